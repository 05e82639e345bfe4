// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIROperatorNode extends MIRExpressionNode {

	private MIRExpressionNode left;

	private MIRExpressionNode right;

	@Override
	public short getElementType() {
		return 115;
	}

	public MIRExpressionNode getLeftExpressionNode() {
		return left;
	}

	public MIRExpressionNode getRightExpressionNode() {
		return right;
	}

	public void addLeftExpressionNode(MIRExpressionNode node) {
		removeLeftExpressionNode();
		left = node;
		if (node != null) {
			node.leftOf = this;
			node.parent = this;
		}
	}

	public void addRightExpressionNode(MIRExpressionNode node) {
		removeRightExpressionNode();
		right = node;
		if (node != null) {
			node.rightOf = this;
			node.parent = this;
		}
	}

	void removeLeftExpressionNode() {
		if (left != null) {
			left.leftOf = null;
			if (left.parent == this) {
				left.parent = null;
			}
			left = null;
		}
	}

	public void removeRightExpressionNode() {
		if (right != null) {
			right.rightOf = null;
			if (right.parent == this) {
				right.parent = null;
			}
			right = null;
		}
	}
}
