/*
 * Runs queries of database type 6 through MIRParser with tool 0 and checks their trees, statement
 * locations and error handling. The local child helper reads the n-th child of a statement,
 * operation or delimiter node, so each check walks the tree by positions, while op is a plain
 * cast. Each test gets a new parser from parser(recover). The error test compares the result
 * without recovery, which is null, with the result under recovery, which keeps the statement after
 * the failing one.
 */
package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRStatementNode;

import org.junit.jupiter.api.Test;

/**
 * MDX (database type 6) through MIRParser: the generic lexer, MIRMdxRules and MIRMdxParser.
 */
class MIRMdxParserTest {

	/**
	 * Tool 0 comes first and language 6 second; recover becomes the analyzer's last argument.
	 */
	private static MIRParser parser(boolean recover) {
		return new MIRParser(new MIRExpressionAnalyzer(0, 6, false, null, false, recover));
	}

	/**
	 * Picks the child list by node class, trying statement, then operation, and otherwise
	 * delimiter; any other node type fails on the cast, and an index past the end throws from get.
	 */
	private static MIRExpressionNode child(MIRExpressionNode node, int i) {
		return (node instanceof MIRStatementNode
				? ((MIRStatementNode) node).getExpressionNodeByPosition()
				: node instanceof MIROperationNode ? ((MIROperationNode) node).getExpressionNodeByPosition()
				: ((MIRDelimiterNode) node).getExpressionNodeByPosition()).get(i);
	}

	private static MIROperatorNode op(MIRExpressionNode node) {
		return (MIROperatorNode) node;
	}

	@Test
	void queryWithCalculatedMember() {
		MIRParser parser = parser(false);
		// The text spans four lines and ends in a -- comment.
		MIRExpression e = parser.parse("WITH MEMBER [Measures].[Profit] AS [Measures].[Sales] - [Measures].Cost,\n"
				+ "  FORMAT_STRING = 'Currency'\n"
				+ "SELECT NON EMPTY {[Measures].[Profit]} ON COLUMNS, [Date].[Year].&[2020].Children ON ROWS\n"
				+ "FROM [Sales] WHERE ([Geo].[France]) -- slicer");

		MIRStatementNode s = e.getStatementNodes().first();
		assertEquals(1, s.getStatementType());
		assertArrayEquals(new int[] { 1, 1, 4, 35 }, parser.getStatementNodeLocation(s));
		assertEquals("WITH", child(s, 0).getName());
		assertEquals("SELECT", child(s, 1).getName());
		assertEquals("FROM", child(s, 2).getName());
		assertEquals("WHERE", child(s, 3).getName());

		// MEMBER: "AS" of the formula and the new member's name, then the properties
		MIRExpressionNode member = child(child(s, 0), 0);
		assertEquals("MEMBER", member.getName());
		MIROperatorNode as = op(child(member, 0));
		assertEquals("AS", as.getName());
		MIRElementNode name = (MIRElementNode) as.getRightExpressionNode();
		// Bracketed parts are joined with dots and without brackets, and the second part keeps a
		// quoted flag; the unbracketed Cost in the formula also joins as Measures.Cost.
		assertEquals("Measures.Profit", name.getName());
		assertEquals(2, name.getElementNamePartCount());
		assertTrue(name.getElementNamePartByPosition().get(1).getQuoted());
		assertEquals("-", as.getLeftExpressionNode().getName());
		assertEquals("Measures.Cost", op(as.getLeftExpressionNode()).getRightExpressionNode().getName());
		// FORMAT_STRING = 'Currency' after the comma is the member's second child, an = operator.
		assertEquals("=", child(member, 1).getName());
		assertEquals("FORMAT_STRING", op(child(member, 1)).getLeftExpressionNode().getName());

		// axes: ON of the set and the axis; a method word is a call on what precedes the dot
		MIROperatorNode columns = op(child(child(s, 1), 0));
		assertEquals("ON", columns.getName());
		assertEquals("COLUMNS", columns.getRightExpressionNode().getName());
		// NON EMPTY is an operator whose right side is the braced set, an operator named {}.
		assertEquals("NON EMPTY", columns.getLeftExpressionNode().getName());
		assertEquals("{}", op(columns.getLeftExpressionNode()).getRightExpressionNode().getName());
		MIROperatorNode children = op(op(child(child(s, 1), 1)).getLeftExpressionNode());
		assertEquals(".", children.getName());
		// &[2020] keeps its ampersand in the joined name Date.Year.&2020.
		assertEquals("Date.Year.&2020", children.getLeftExpressionNode().getName());
		assertEquals("Children", children.getRightExpressionNode().getName());

		MIRElementNode cube = (MIRElementNode) child(child(s, 2), 0);
		assertEquals("Sales", cube.getName());
		// The cube named in FROM gets destination element type 75.
		assertEquals(75, cube.getDestinationElementType());
		assertEquals("Geo.France", child(child(s, 3), 0).getName());
	}

	@Test
	void expressionsAndSubSelect() {
		// AXIS(0) and the plain number 1 both serve as axis names.
		MIRStatementNode s = parser(false).parse("SELECT IIF(1 <= 2, CASE WHEN [A] THEN 1 ELSE -1 END, NULL) ON AXIS(0), "
				+ "{[A] : [B]} * [C].Members ON 1 FROM (SELECT FROM [Cube])").getStatementNodes().first();

		MIROperatorNode axis0 = op(child(child(s, 0), 0));
		MIROperationNode iif = (MIROperationNode) axis0.getLeftExpressionNode();
		assertEquals("IIF", iif.getName());
		// IIF keeps its three arguments in order: the comparison, the CASE with its WHEN and ELSE
		// children, and NULL.
		assertEquals("<=", child(iif, 0).getName());
		MIRExpressionNode caseNode = child(iif, 1);
		assertEquals("CASE", caseNode.getName());
		assertEquals("WHEN", child(caseNode, 0).getName());
		assertEquals("ELSE", child(caseNode, 1).getName());
		assertEquals("NULL", child(iif, 2).getName());
		assertEquals("AXIS", axis0.getRightExpressionNode().getName());

		// The second axis item is an ON whose left side is the * of the {[A] : [B]} range and
		// [C].Members.
		MIROperatorNode cross = op(op(child(child(s, 0), 1)).getLeftExpressionNode());
		assertEquals("*", cross.getName());
		assertEquals(":", child(cross.getLeftExpressionNode(), 0).getName());
		assertEquals("Members", op(cross.getRightExpressionNode()).getRightExpressionNode().getName());

		// FROM (SELECT FROM [Cube]) gives a statement as the FROM child, and that statement's FROM
		// delimiter sits at position 1 and holds Cube.
		MIRStatementNode sub = (MIRStatementNode) child(child(s, 1), 0);
		assertEquals("Cube", child(child(sub, 1), 0).getName());
	}

	@Test
	void syntaxErrors() {
		// The first statement lacks its closing }, so ON at columns 13 to 14 is unexpected.
		String text = "SELECT {[A] ON COLUMNS FROM [C];\nSELECT {[B]} ON 0 FROM [D]";

		MIRParser parser = parser(false);
		assertNull(parser.parse(text));
		assertEquals(1, parser.getErrorCount());
		assertEquals("(1,13,1,14)", parser.getError(0).getLocation());
		assertTrue(parser.getError(0).getMessage().contains("unexpected ON"));

		// with recovery the statement in error is dropped up to ';' and the next one kept
		parser = parser(true);
		MIRExpression e = parser.parse(text + " extra");
		assertEquals(2, parser.getErrorCount());
		assertEquals("(2,28,2,32)", parser.getError(1).getLocation());
		assertEquals(1, e.getStatementNodeCount());
		MIRStatementNode s = e.getStatementNodes().first();
		assertEquals("D", child(child(s, 1), 0).getName());
		assertArrayEquals(new int[] { 2, 1, 2, 26 }, parser.getStatementNodeLocation(s));
	}
}
