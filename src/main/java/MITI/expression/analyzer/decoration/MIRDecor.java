package MITI.expression.analyzer.decoration;

/**
 * The decoration of one expression node: the statement decor that the node belongs to. All nodes
 * of a statement share the decor of that statement. The trust and naming flags that buildDecor
 * passes are not kept: nothing reads them.
 */
public class MIRDecor {
	private final MIRStatementDecor statementDecor;
	/**
	 * A name that stands for a declared variable: its assignment is not data. The decoration
	 * driver sets it for the names of the variables that the script declares.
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
