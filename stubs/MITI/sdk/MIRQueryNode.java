// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRQueryNode extends MIRExpressionNode {

	private MIRElementNode classifierElementNode;

	private MIRDelimiterNode featureDelimiterNode;

	private MIRStatementNode queryStatementNode;

	@Override
	public short getElementType() {
		return 339;
	}

	public MIRElementNode getClassifierElementNode() {
		return classifierElementNode;
	}

	public void addClassifierElementNode(MIRElementNode node) {
		classifierElementNode = node;
		node.parent = this;
	}

	public MIRDelimiterNode getFeatureDelimiterNode() {
		return featureDelimiterNode;
	}

	public void addFeatureDelimiterNode(MIRDelimiterNode node) {
		featureDelimiterNode = node;
		node.parent = this;
	}

	public MIRStatementNode getQueryStatementNode() {
		return queryStatementNode;
	}

	public void addQueryStatementNode(MIRStatementNode node) {
		queryStatementNode = node;
		node.parent = this;
	}

	/** The delimiter that introduces the query (e.g. WITH): the enclosing delimiter, or null. */
	public MIRDelimiterNode getDelimiterNode() {
		return parent instanceof MIRDelimiterNode ? (MIRDelimiterNode) parent : null;
	}
}
