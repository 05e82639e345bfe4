/*
 * Builds the two tables in memory, analyzes the SQL against them with T as the destination, then
 * prints what analysis left behind: the statement tree, the parser errors, and one line per
 * feature map. Analysis has to run first, since it fills the classifier map that the later
 * printing reads.
 */
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.analyzer.engine.MIRParserError;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Analyzes an SQL text (the argument, or @file) against a small model, the tables S(x, y, z) and
 * T(a, b), and prints the tree, the errors and the lineage into T.
 */
public class Lineage {
	public static void main(String[] args) throws Exception {
		// An argument starting with "@" names a file read as UTF-8, so "@q.sql" reads q.sql; any
		// other argument is itself the SQL text.
		String sql = args[0].startsWith("@") ? new String(Files.readAllBytes(Paths.get(args[0].substring(1))), "UTF-8") : args[0];
		MIRClass s = table("S", "x", "y", "z"), t = table("T", "a", "b");
		MIRClassifierMap map = new MIRClassifierMap();
		// T is the only destination, so feature maps are built only for T's columns; S serves only
		// as a model table to resolve names against.
		map.addDestinationClassifier(t);
		// tool type 0, database type 2, recovering from syntax errors
		MIRParser parser = new MIRExpressionAnalyzer(0, 2, false, map, false, true).analyze(sql, Arrays.asList(s, t));
		// The map gets an expression only when parsing returned one, so without this check a
		// failed parse would leave nothing to walk.
		if (map.getExpression() != null) {
			for (MIRStatementNode statement : map.getExpression().getStatementNodes()) {
				print(statement, "");
			}
		}
		// With recovery on, these errors can sit alongside a printed tree rather than replace it.
		for (int i = 0; i < parser.getErrorCount(); i++) {
			MIRParserError error = parser.getError(i);
			System.out.println("error " + error.getLocation() + " " + error.getMessage() + " near: " + error.getContext());
		}
		for (Iterator<MIRFeatureMap> i = map.getFeatureMapIterator(); i.hasNext();) {
			MIRFeatureMap featureMap = i.next();
			// The prefix "T." is fixed because T is the map's only destination.
			StringBuilder line = new StringBuilder("T." + featureMap.getDestinationFeature().getName() + " <-");
			for (MIRFeature source : featureMap.getSourceFeatures()) {
				// A source column is printed through its parent table, for example "S.x".
				line.append(" ").append(source.getParent().getName()).append(".").append(source.getName());
			}
			// Each suffix is added only when its flag or value is set, so a plain copy prints just
			// "T.a <- S.x".
			line.append(featureMap.getOperation().isEmpty() ? "" : "  operation: " + featureMap.getOperation());
			line.append(featureMap.getControlFeatureCount() > 0 ? "  controls: " + featureMap.getControlFeatureCount() : "");
			line.append(featureMap.isConstant() ? "  constant" : "").append(featureMap.isBulk() ? "  bulk" : "");
			System.out.println(line);
		}
	}

	/**
	 * Columns are added in argument order, which matters because a nameless output is matched to a
	 * destination column by position.
	 */
	static MIRClass table(String name, String... columns) {
		MIRClass table = new MIRClass();
		table.setName(name);
		for (String column : columns) {
			MIRFeature feature = new MIRFeature();
			feature.setName(column);
			table.addFeature(feature);
		}
		return table;
	}

	/**
	 * One line per node: its kind and name, and for a name what its last part refers to.
	 */
	static void print(MIRExpressionNode node, String indent) {
		if (node == null) {
			return;
		}
		// substring(3) drops the "MIR" prefix, so MIRStatementNode prints as "StatementNode".
		String line = indent + node.getClass().getSimpleName().substring(3) + (node.getName() != null ? " " + node.getName() : "");
		List<MIRExpressionNode> children = new ArrayList<>();
		if (node instanceof MIRStatementNode) {
			line += " (type " + ((MIRStatementNode) node).getStatementType() + ")";
			children.addAll(((MIRStatementNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIRElementNode) {
			List<MIRElementNamePart> parts = ((MIRElementNode) node).getElementNamePartByPosition();
			// The last name part carries the resolution, so for S.x it is x that refers to column
			// x of S.
			MIRElementNamePart last = parts.get(parts.size() - 1);
			if (last.getReferencedElementCount() > 0) {
				// Only the first reference is shown; a column prints as table.column, anything
				// else by its class name.
				Object reference = last.getReferencedElements().first();
				line += " -> " + (reference instanceof MIRFeature ? ((MIRFeature) reference).getParent().getName() + "."
						+ ((MIRFeature) reference).getName() : reference.getClass().getSimpleName().substring(3));
			}
		} else if (node instanceof MIRDelimiterNode) {
			children.addAll(((MIRDelimiterNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIROperationNode) {
			children.addAll(((MIROperationNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIROperatorNode) {
			// A missing side is added as null; the null check at the top of print skips it.
			children.add(((MIROperatorNode) node).getLeftExpressionNode());
			children.add(((MIROperatorNode) node).getRightExpressionNode());
		} else if (node instanceof MIRQueryNode) {
			children.add(((MIRQueryNode) node).getClassifierElementNode());
			children.add(((MIRQueryNode) node).getFeatureDelimiterNode());
			children.add(((MIRQueryNode) node).getQueryStatementNode());
		}
		System.out.println(line);
		// Children print after their parent, two spaces deeper, so indentation shows nesting.
		for (MIRExpressionNode child : children) {
			print(child, indent + "  ");
		}
	}
}
