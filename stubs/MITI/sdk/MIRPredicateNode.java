// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRPredicateNode extends MIRExpressionNode {

	private MIRExpressionNode node;

	@Override
	public short getElementType() {
		return 118;
	}

	/** The wrapped node. */
	public MIRExpressionNode getExpressionNode() {
		return node;
	}

	public void addExpressionNode(MIRExpressionNode node) {
		this.node = node;
		node.parent = this;
	}
}
