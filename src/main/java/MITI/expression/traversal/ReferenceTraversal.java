package MITI.expression.traversal;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.expression.analyzer.decoration.MIRDecors;
import MITI.expression.functions.FunctionImplementation;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Walks an expression and the references of its names down to the model features they stand for.
 * A name follows the references of its last part; a name with none that is an alias ("AS") or an
 * assignment target ("=") stands for the value beside it. A statement reached on the way gets its
 * outputs computed. The arguments of a mapped function are walked as its implementation says:
 * condition arguments lead to control features, and arguments that are neither data nor condition
 * are skipped.
 */
public class ReferenceTraversal {
	protected final MIRDecors decors;
	private final MIRFunctionMapping functions;
	private final Set<MIRExpressionNode> visited = new HashSet<MIRExpressionNode>();

	protected ReferenceTraversal(MIRDecors decors, MIRFunctionMapping functions) {
		this.decors = decors;
		this.functions = functions;
	}

	public static void traverse(MIRExpressionNode node, MIRDecors decors) {
		new ReferenceTraversal(decors, null).traverseExpression(node);
	}

	public void traverseExpression(MIRExpressionNode node) {
		visit(node, false);
	}

	/**
	 * Called for each model feature reached; control is set below a condition argument.
	 */
	protected void onFeature(MIRFeature feature, boolean control) {
	}

	private void visit(MIRExpressionNode node, boolean control) {
		if (node == null || !visited.add(node)) {
			return;
		}
		switch (node.getElementType()) {
		case 111:
			visitElement((MIRElementNode) node, control);
			break;
		case 115:
			MIROperatorNode operator = (MIROperatorNode) node;
			visit(operator.getLeftExpressionNode(), control);
			if (!"AS".equals(operator.getName())) {
				visit(operator.getRightExpressionNode(), control);
			}
			break;
		case 118:
			visit(((MIRPredicateNode) node).getExpressionNode(), control);
			break;
		case 114:
			visitOperation((MIROperationNode) node, control);
			break;
		case 339:
			MIRQueryNode query = (MIRQueryNode) node;
			visit(query.getClassifierElementNode(), control);
			visit(query.getFeatureDelimiterNode(), control);
			visit(query.getQueryStatementNode(), control);
			break;
		case 134:
			decors.getDecor(node).getStatementDecor().computeOutputFeatures(false);
			visitAll(((MIRStatementNode) node).getExpressionNodeByPosition(), control);
			break;
		case 107:
			visitAll(((MIRDelimiterNode) node).getExpressionNodeByPosition(), control);
			break;
		default:
			if (node instanceof MIRBranchingNode) {
				visitAll(((MIRBranchingNode) node).getExpressionNodeByPosition(), control);
			}
		}
	}

	private void visitAll(List<MIRExpressionNode> nodes, boolean control) {
		for (MIRExpressionNode node : nodes) {
			visit(node, control);
		}
	}

	private void visitElement(MIRElementNode node, boolean control) {
		if (MIRDecorUtil.getLastPart(node).getReferencedElementCount() == 0) {
			MIROperatorNode operator = node.getRightOfOperatorNode();
			if (operator != null && "AS".equals(operator.getName())) {
				visit(operator.getLeftExpressionNode(), control);
			} else if ((operator = node.getLeftOfOperatorNode()) != null && "=".equals(operator.getName())) {
				visit(operator.getRightExpressionNode(), control);
			}
			return;
		}
		for (MIRElement reference : MIRDecorUtil.getLastPart(node).getReferencedElements()) {
			if (reference instanceof MIRFeature) {
				onFeature((MIRFeature) reference, control);
			} else if (reference instanceof MIRExpressionNode) {
				visit((MIRExpressionNode) reference, control);
			}
		}
	}

	private void visitOperation(MIROperationNode node, boolean control) {
		// The implementation may rewrite the arguments, so they are read after it.
		FunctionImplementation impl = functions == null ? null : functions.getImplementation(node, node.getExpressionNodeCount());
		List<MIRExpressionNode> arguments = node.getExpressionNodeByPosition();
		for (int i = 0; i < arguments.size(); i++) {
			// argument positions are 1-based
			boolean condition = control || (impl != null && impl.isConditionArgument(i + 1));
			if (impl == null || condition || impl.isDataArgument(i + 1)) {
				visit(arguments.get(i), condition);
			}
		}
	}
}
