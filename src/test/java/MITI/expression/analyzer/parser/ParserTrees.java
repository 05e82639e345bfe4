/*
 * Walks parsed trees for the parser tests: kids picks the child list by node kind, kid follows a
 * path of child positions, names joins child names and types lists statement types.
 */
package MITI.expression.analyzer.parser;

import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRStatementNode;

import java.util.List;

/**
 * Reading parsed trees in the parser tests: children by position, paths, child names, statement types.
 */
final class ParserTrees {

	static List<MIRExpressionNode> kids(MIRExpressionNode node) {
		if (node instanceof MIRStatementNode)
			return ((MIRStatementNode) node).getExpressionNodeByPosition();
		if (node instanceof MIRDelimiterNode)
			return ((MIRDelimiterNode) node).getExpressionNodeByPosition();
		if (node instanceof MIRBranchingNode)
			return ((MIRBranchingNode) node).getExpressionNodeByPosition();
		// Any other kind is cast to an operation node, so other node kinds throw
		// ClassCastException.
		return ((MIROperationNode) node).getExpressionNodeByPosition();
	}

	/**
	 * An empty path returns the node itself; for example, kid(s, 1, 0) is child 0 of child 1.
	 */
	static MIRExpressionNode kid(MIRExpressionNode node, int... path) {
		for (int i : path)
			node = kids(node).get(i);
		return node;
	}

	static String names(MIRExpressionNode node) {
		StringBuilder b = new StringBuilder();
		for (MIRExpressionNode child : kids(node))
			b.append(b.length() == 0 ? "" : ",").append(child.getName());
		return b.toString();
	}

	static int[] types(List<MIRStatementNode> script) {
		int[] types = new int[script.size()];
		for (int i = 0; i < types.length; i++)
			types[i] = script.get(i).getStatementType();
		return types;
	}
}
