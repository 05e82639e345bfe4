// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.SortedSet;

public class MIRExpression extends MIRObject {

	private final NodeSet<MIRStatementNode> statements = new NodeSet<>();

	@Override
	public short getElementType() {
		return 105;
	}

	public void addStatementNode(MIRStatementNode statement) {
		statements.add(statement);
		statement.expression = this;
		statement.parent = this;
	}

	public SortedSet<MIRStatementNode> getStatementNodes() {
		return new NodeSet<>(statements);
	}

	public int getStatementNodeCount() {
		return statements.size();
	}

	/** Discards the graph: every statement is emptied, recursively, and detached. */
	public void delete() {
		for (MIRStatementNode statement : statements) {
			statement.discard();
			statement.expression = null;
			statement.parent = null;
		}
		statements.clear();
	}
}
