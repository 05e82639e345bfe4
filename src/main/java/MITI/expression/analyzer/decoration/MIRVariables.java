package MITI.expression.analyzer.decoration;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;

import java.util.ArrayList;

/**
 * The names a script declares (common table expressions, or the tables it creates), found by
 * their last name part, such as when a qualifier matches no table of its statement.
 */
public class MIRVariables {
	private final MIRParserOptions options;
	private final ArrayList<MIRElementNode> variables = new ArrayList<MIRElementNode>();

	public MIRVariables(MIRParserOptions options) {
		this.options = options;
	}

	public MIRParserOptions getOptions() {
		return options;
	}

	void add(MIRElementNode variable) {
		variables.add(variable);
	}

	/**
	 * The latest declared name that matches the part, or null.
	 */
	MIRElementNode get(MIRElementNamePart part) {
		for (int i = variables.size() - 1; i >= 0; i--) {
			MIRElementNamePart name = MIRDecorUtil.getLastPart(variables.get(i));
			if (options.compareNames(part.getName(), part.getQuoted(), name.getName(), name.getQuoted())) {
				return variables.get(i);
			}
		}
		return null;
	}
}
