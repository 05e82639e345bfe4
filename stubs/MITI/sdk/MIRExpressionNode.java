// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public abstract class MIRExpressionNode extends MIRElement {

	private String originalText = "";

	private String dataType = "";

	private short position;

	private MIRExpressionNode next;

	private MIRExpressionNode previous;

	MIROperatorNode leftOf;

	MIROperatorNode rightOf;

	MIRStatementNode referencedByStatement;

	int referencedByPartCount;

	public String getOriginalText() {
		return originalText;
	}

	public void setOriginalText(String originalText) {
		this.originalText = originalText;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public MIRExpressionNode getNextExpressionNode() {
		return next;
	}

	public void addNextExpressionNode(MIRExpressionNode node) {
		if (next != null) {
			next.previous = null;
		}
		next = node;
		node.previous = this;
	}

	/** Unlinks this node from its predecessor; its own successor stays. */
	public void removePreviousExpressionNode() {
		if (previous != null) {
			previous.next = null;
			previous = null;
		}
	}

	public MIROperatorNode getLeftOfOperatorNode() {
		return leftOf;
	}

	public MIROperatorNode getRightOfOperatorNode() {
		return rightOf;
	}

	public void removeLeftOfOperatorNode() {
		if (leftOf != null) {
			leftOf.removeLeftExpressionNode();
		}
	}

	public void removeRightOfOperatorNode() {
		if (rightOf != null) {
			rightOf.removeRightExpressionNode();
		}
	}

	public int getReferencedByElementNamePartCount() {
		return referencedByPartCount;
	}

	public MIRStatementNode getReferencedByStatementNode() {
		return referencedByStatement;
	}
}
