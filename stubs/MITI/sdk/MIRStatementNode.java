// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.SortedSet;

public class MIRStatementNode extends ContainerNode {

	private int statementType;

	private boolean block;

	private final NodeSet<MIRExpressionNode> referencedNodes = new NodeSet<>();

	MIRExpression expression;

	@Override
	public short getElementType() {
		return 134;
	}

	public int getStatementType() {
		return statementType;
	}

	public void setStatementType(int statementType) {
		this.statementType = statementType;
	}

	public boolean getBlock() {
		return block;
	}

	public void setBlock(boolean block) {
		this.block = block;
	}

	public SortedSet<MIRExpressionNode> getReferencedExpressionNodes() {
		return new NodeSet<>(referencedNodes);
	}

	public void addReferencedExpressionNode(MIRExpressionNode node) {
		referencedNodes.add(node);
		node.referencedByStatement = this;
	}

	public MIRExpression getExpression() {
		return expression;
	}
}
