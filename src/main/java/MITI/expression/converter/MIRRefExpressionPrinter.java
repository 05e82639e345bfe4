package MITI.expression.converter;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

/**
 * Prints an expression with its names resolved: a name that stands for a model feature prints as
 * classifier.feature, a name that stands for another expression prints that expression, and any
 * other name prints as written. All text goes through addText. Whether the output is selected
 * changes nothing in the text.
 */
public class MIRRefExpressionPrinter {
	private final StringBuilder text = new StringBuilder();
	/**
	 * The feature that the resolved text being added stands for.
	 */
	private MIRFeature feature;
	private int resolvedCount;
	private int otherCount;

	public MIRRefExpressionPrinter(boolean selected) {
	}

	/**
	 * The operation of a feature map: its expression's first statement's referenced nodes.
	 */
	public String convertExpression(MIRFeatureMap featureMap) {
		MIRStatementNode statement = featureMap.getExpression().getStatementNodes().first();
		printList(statement.getReferencedExpressionNodes());
		return toString();
	}

	/**
	 * True when the text is one resolved name and nothing else: a plain copy of a feature.
	 */
	public boolean isSimple() {
		return resolvedCount == 1 && otherCount == 0;
	}

	public void printExpressionNode(MIRExpressionNode node) {
		if (node instanceof MIRElementNode) {
			printElement((MIRElementNode) node, true);
		} else if (node instanceof MIROperatorNode) {
			MIROperatorNode operator = (MIROperatorNode) node;
			if (operator.getLeftExpressionNode() instanceof MIRElementNode) {
				printElement((MIRElementNode) operator.getLeftExpressionNode(), false);
			} else if (operator.getLeftExpressionNode() != null) {
				printExpressionNode(operator.getLeftExpressionNode());
			}
			if ("AS".equals(node.getName())) {
				return;
			}
			addText(".".equals(node.getName()) ? "." : " " + node.getName() + " ", false);
			if (operator.getRightExpressionNode() != null) {
				printExpressionNode(operator.getRightExpressionNode());
			}
		} else if (node instanceof MIROperationNode) {
			addText(node.getName() + "(", false);
			printList(((MIROperationNode) node).getExpressionNodeByPosition());
			addText(")", false);
		} else if (node instanceof MIRPredicateNode) {
			printExpressionNode(((MIRPredicateNode) node).getExpressionNode());
		} else if (node instanceof MIRStatementNode) {
			MIRStatementNode statement = (MIRStatementNode) node;
			addText("(SELECT ", false);
			MIRExpressionNode select = statement.getExpressionNode("SELECT");
			printExpressionNode(select != null ? select : statement.getExpressionNodeByPosition().get(0));
			addText(")", false);
		} else if (node instanceof MIRQueryNode) {
			printExpressionNode(((MIRQueryNode) node).getClassifierElementNode());
		} else if (node instanceof MIRConstantNode) {
			String original = node.getOriginalText();
			addText(original == null || original.isEmpty() ? node.getName() : original, false);
		} else if (node instanceof MIRDelimiterNode) {
			printList(((MIRDelimiterNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIRBranchingNode) {
			printList(((MIRBranchingNode) node).getExpressionNodeByPosition());
		}
	}

	private void printList(Iterable<MIRExpressionNode> nodes) {
		boolean first = true;
		for (MIRExpressionNode node : nodes) {
			if (!first) {
				addText(", ", false);
			}
			first = false;
			printExpressionNode(node);
		}
	}

	/**
	 * An unresolved alias prints its value; so does an assignment target, unless it is printed as
	 * the left side of its assignment.
	 */
	private void printElement(MIRElementNode node, boolean assigned) {
		if (MIRDecorUtil.getLastPart(node).getReferencedElementCount() == 0) {
			MIROperatorNode operator = node.getRightOfOperatorNode();
			if (operator != null && "AS".equals(operator.getName())) {
				printExpressionNode(operator.getLeftExpressionNode());
			} else if (assigned && (operator = node.getLeftOfOperatorNode()) != null && "=".equals(operator.getName())) {
				printExpressionNode(operator.getRightExpressionNode());
			} else {
				addText(node.getName(), false);
			}
			return;
		}
		boolean first = true;
		for (MIRElement reference : MIRDecorUtil.getLastPart(node).getReferencedElements()) {
			if (!first) {
				addText(", ", false);
			}
			first = false;
			if (reference instanceof MIRFeature) {
				feature = (MIRFeature) reference;
				addText(node.getName(), true);
			} else if (reference instanceof MIRExpressionNode) {
				printExpressionNode((MIRExpressionNode) reference);
			} else {
				addText(node.getName(), false);
			}
		}
	}

	/**
	 * Resolved text is replaced by the qualified name of the feature it stands for.
	 */
	protected void addText(String text, boolean resolved) {
		if (resolved) {
			this.text.append(feature.getParent().getName()).append('.').append(feature.getName());
			resolvedCount++;
		} else {
			this.text.append(text);
			if (!text.trim().isEmpty()) {
				otherCount++;
			}
		}
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
