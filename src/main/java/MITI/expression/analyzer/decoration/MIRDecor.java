package MITI.expression.analyzer.decoration;

/**
 * The decoration of one expression node: the statement decor that the node belongs to. All nodes
 * of a statement share the decor of that statement.
 */
public class MIRDecor {
	private final MIRStatementDecor statementDecor;
	/**
	 * Set on a name that stands for a declared variable, whose assignment is not data.
	 */
	boolean isVariable;

	MIRDecor(MIRStatementDecor statementDecor, boolean trusted_decor, boolean original_name_to_parent) {
		this.statementDecor = statementDecor;
	}

	public MIRStatementDecor getStatementDecor() {
		return statementDecor;
	}

	boolean isData() {
		return !isVariable;
	}
}
