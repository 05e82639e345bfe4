/*
 * Checks the generic path of MIRParser across several language codes and one tool code: tree
 * shapes of queries and scripts, data-change and procedural statements, error reporting with and
 * without recovery, statement locations, and the helper predicates that classify definitions. Each
 * check builds a fresh parser through parse, which stores it in the parser field so that errors,
 * locations and extra options can be read after the call; any later parse replaces it. parse
 * returns null when the parser gives no expression, which the no-recovery error check relies on.
 * created picks the classifier element of a CREATE-like statement for the classification checks.
 */
package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static MITI.expression.analyzer.parser.ParserTrees.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MIRGenericParserTest {

	/**
	 * Most recent parser; getErrorCount, getError, getStatementNodeLocation and getExtraOptions
	 * all refer to the last parse.
	 */
	private MIRParser parser;

	/**
	 * recover is the analyzer's last argument; with it false, a syntax error makes the parser give
	 * no expression, so this returns null instead of a list.
	 */
	private List<MIRStatementNode> parse(int lang, int tool, boolean recover, String text) {
		this.parser = new MIRParser(new MIRExpressionAnalyzer(tool, lang, false, null, false, recover));
		MIRExpression expression = this.parser.parse(text);
		return expression == null ? null : new ArrayList<MIRStatementNode>(expression.getStatementNodes());
	}




	private static MIROperatorNode operator(MIRExpressionNode node) {
		return (MIROperatorNode) node;
	}

	@Test
	void expressionAndQueryInSeveralLanguagesAndATool() {
		// Languages 1, 2 and 5 must give the same tree for the same SELECT ... UNION query.
		for (int lang : new int[] { 1, 2, 5 }) {
			MIRStatementNode select = parse(lang, 0, false, "SELECT a, SUM(b) AS s FROM t x JOIN u ON x.id = u.id"
					+ " WHERE a >= 1 AND b IS NOT NULL GROUP BY a UNION SELECT 1, 2 FROM v").get(0);
			// With UNION, the top statement is type 6 and holds one UNION operator whose left side
			// is the first SELECT, of type 1.
			assertEquals(6, select.getStatementType());
			MIROperatorNode union = operator(kid(select, 0));
			assertEquals("UNION", union.getName());
			MIRStatementNode left = (MIRStatementNode) union.getLeftExpressionNode();
			assertEquals(1, left.getStatementType());
			assertEquals("SELECT,FROM,WHERE,GROUP BY", names(left));
			assertEquals("a,AS", names(kid(left, 0)));
			assertEquals("SUM", operator(kid(left, 0, 1)).getLeftExpressionNode().getName());
			// The FROM delimiter holds t x as an AS operator, then u and the ON condition; the kid
			// path (1, 2, 0) reaches the ON equality, whose left side is x.id.
			assertEquals("AS,u,ON", names(kid(left, 1)));
			MIROperatorNode where = operator(kid(left, 2, 0));
			assertEquals("AND", where.getName());
			assertEquals(">=", where.getLeftExpressionNode().getName());
			assertEquals("IS NOT", where.getRightExpressionNode().getName());
			assertEquals("x.id", operator(kid(left, 1, 2, 0)).getLeftExpressionNode().getName());
		}
		// a formula of a tool: IF ... THEN ... ELSE ... END is an operation named IF
		MIRStatementNode formula = parse(9, 16, false, "IF a > 1 THEN b * 2 ELSE c END + 1").get(0);
		// The formula is a statement of type 0 whose single child is the + operator; the IF
		// operation holds the condition, the THEN value and the ELSE value.
		assertEquals(0, formula.getStatementType());
		MIROperatorNode plus = operator(kid(formula, 0));
		assertEquals("+", plus.getName());
		assertEquals("IF", plus.getLeftExpressionNode().getName());
		assertEquals(">,*,c", names(plus.getLeftExpressionNode()));
		// the first word of a T-SQL batch is a procedure call only when arguments follow it
		assertEquals("+", kid(parse(2, 0, false, "a + b").get(0), 0).getName());
		assertEquals(11, parse(2, 0, false, "p 1, @b = 2").get(0).getStatementType());
		// where a statement may start, Oracle reads CASE as a statement: one holding only expressions is the expression
		assertEquals(">,x,y", names(kid(parse(1, 0, false, "CASE WHEN a > 1 THEN 'x' ELSE 'y' END").get(0), 0)));
	}

	@Test
	void scriptOfDataChangesAndProceduralStatements() {
		// Only the MERGE ends with ';', so the other statements are split without a terminator;
		// the expected array has one type per statement.
		List<MIRStatementNode> script = parse(2, 0, false, "INSERT INTO t (a, b) SELECT x, y FROM s\n"
				+ "UPDATE t SET a = 1 WHERE b = 2\n"
				+ "MERGE INTO t USING s ON t.id = s.id WHEN MATCHED THEN UPDATE SET a = s.a"
				+ " WHEN NOT MATCHED THEN INSERT (a) VALUES (s.a);\n"
				+ "EXEC @rc = p 1, @b = 2\n"
				+ "IF @v > 0 BEGIN DECLARE @t TABLE (c INT) SET @v = @v - 1 END ELSE RETURN 1");
		int[] types = new int[script.size()];
		for (int i = 0; i < types.length; i++)
			types[i] = script.get(i).getStatementType();
		assertArrayEquals(new int[] { 2, 3, 18, 11, 7 }, types);

		// The INSERT's target is a query node at kid path (0, 0) under the INTO delimiter, and its
		// query is the SELECT.
		MIRQueryNode into = (MIRQueryNode) kid(script.get(0), 0, 0);
		assertEquals("INTO", kid(script.get(0), 0).getName());
		assertEquals("t", into.getClassifierElementNode().getName());
		assertEquals("a,b", names(into.getFeatureDelimiterNode()));
		assertEquals(1, into.getQueryStatementNode().getStatementType());

		assertEquals("UPDATE,SET,WHERE", names(script.get(1)));
		MIROperatorNode set = operator(kid(script.get(1), 1, 0));
		assertEquals("=", set.getName());
		// The SET target's element kind is 2.
		assertEquals((byte) 2, ((MIRElementNode) set.getLeftExpressionNode()).getKind());

		// MERGE becomes INTO, USING, ON and a MERGE delimiter holding the branches at position 3.
		assertEquals("INTO,USING,ON,MERGE", names(script.get(2)));
		// each branch is a statement of its own, with copies of the target and the source
		assertEquals("UPDATE,SET,FROM", names(kid(script.get(2), 3, 0, 0)));
		// The kid path (3, 1, 0, 0, 0) walks into the second branch down to the INSERT target,
		// whose query reads SELECT ... FROM.
		MIRQueryNode insert = (MIRQueryNode) kid(script.get(2), 3, 1, 0, 0, 0);
		assertEquals("t", insert.getClassifierElementNode().getName());
		assertEquals("SELECT,FROM", names(insert.getQueryStatementNode()));

		// EXEC @rc = p ... becomes an operator with @rc on the left and the call's arguments on
		// the right.
		MIROperatorNode call = operator(kid(script.get(3), 0));
		assertEquals("@rc", call.getLeftExpressionNode().getName());
		assertEquals("1,=", names(call.getRightExpressionNode()));
		// The argument operation on the right is not marked as being in call context.
		assertFalse(MIRExpressionAnalyzerHelper.isInCallContext((MIROperationNode) call.getRightExpressionNode()));
		// IF, an unnamed BEGIN block and ELSE; the block is type 19, its DECLARE @t TABLE is type
		// 21 with TABLE as second child, and ELSE holds RETURN as type 14.
		assertEquals("IF,,ELSE", names(script.get(4)).replace("null", ""));
		MIRStatementNode block = (MIRStatementNode) kid(script.get(4), 1);
		assertEquals(19, block.getStatementType());
		assertEquals(21, ((MIRStatementNode) kid(block, 0)).getStatementType());
		assertEquals("TABLE", kid(block, 0, 1).getName());
		assertEquals(14, ((MIRStatementNode) kid(script.get(4), 2, 0)).getStatementType());

		// WITH comes before the uses of its names: in the source query of an INSERT
		MIRStatementNode with = parse(2, 0, false, "WITH c AS (SELECT 1 x) INSERT INTO t SELECT x FROM c").get(0);
		// The WITH clause is moved into the INSERT's source query, ahead of SELECT and FROM.
		assertEquals("WITH,SELECT,FROM", names(((MIRQueryNode) kid(with, 0, 0)).getQueryStatementNode()));
		// a chain inserted at a position takes the slots from there on, before the older children
		MIRExpressionNode parent = MIRParserHelper.CREATE_DELIMITER_NODE("P", ""), x = MIRParserHelper.CREATE_ELEMENT_NODE("x", "x", false);
		MIRParserHelper.ADD_ALL_NODES(parent, MIRParserHelper.CREATE_ELEMENT_NODE("a", "a", false));
		MIRParserHelper.ADD_ALL_NODES(parent, MIRParserHelper.CREATE_ELEMENT_NODE("b", "b", false));
		MIRParserHelper.ADD_TO_LAST_NODE(x, MIRParserHelper.CREATE_ELEMENT_NODE("y", "y", false));
		MIRParserHelper.ADD_TO_PARENT(parent, x, 1);
		assertEquals("a,x,y,b", names(parent));
	}

	@Test
	void syntaxErrorsWithAndWithoutRecovery() {
		// With recovery the statement ending in WHERE; is dropped and the next one kept; the error
		// points at ';' in column 22, after the 21 characters of SELECT a FROM t WHERE, and the
		// context runs from FROM through ';'.
		List<MIRStatementNode> kept = parse(5, 0, true, "SELECT a FROM t WHERE;\nSELECT b FROM u");
		assertEquals(1, this.parser.getErrorCount());
		assertEquals("(1,22,1,22)", this.parser.getError(0).getLocation());
		assertTrue(this.parser.getError(0).getMessage().contains("unexpected END_STATEMENT"));
		assertEquals(" FROM t WHERE;", this.parser.getError(0).getContext());
		assertEquals(1, kept.size());
		assertArrayEquals(new int[] { 2, 1, 2, 15 }, this.parser.getStatementNodeLocation(kept.get(0)));

		// Without recovery the result is null and only the first error is counted, though the
		// second statement is also wrong.
		assertNull(parse(5, 0, false, "SELECT a FROM t WHERE;\nSELECT b FROM FROM"));
		assertEquals(1, this.parser.getErrorCount());

		// statements the rules mark to be skipped, and ALTER TABLE forms not kept, are read to their end
		List<MIRStatementNode> rest = parse(11, 0, false, "SET hive.x = 1; ALTER TABLE t ADD COLUMNS (c INT); SELECT 1");
		assertEquals(0, this.parser.getErrorCount());
		assertEquals(1, rest.size());
		assertEquals(1, rest.get(0).getStatementType());

		// query hints are read and recorded as extra options
		parse(2, 0, false, "SELECT a FROM t ORDER BY a OPTION (MAXDOP 1)");
		// The hint is recorded as OPTION(MAXDOP 1), with no space before the parenthesis.
		assertEquals("[OPTION(MAXDOP 1)]", this.parser.getExtraOptions().toString());
		// the hint's last token, read again after it, is in the context once; the end of the text is on its last line
		parse(2, 0, true, "SELECT a FROM t OPTION (MAXDOP 2) FROM");
		assertEquals("OPTION (MAXDOP 2) FROM", this.parser.getError(0).getContext());
		parse(0, 0, true, "SELECT a FROM t WHERE");
		assertEquals("(1,22,1,22)", this.parser.getError(0).getLocation());
	}

	@Test
	void statementLocationsAndClassifierContext() {
		List<MIRStatementNode> script = parse(5, 0, false, "SELECT 1;\nSELECT a\n  FROM t x, u");
		assertArrayEquals(new int[] { 1, 1, 1, 8 }, this.parser.getStatementNodeLocation(script.get(0)));
		assertArrayEquals(new int[] { 2, 1, 3, 13 }, this.parser.getStatementNodeLocation(script.get(1)));
		MIROperatorNode alias = operator(kid(script.get(1), 1, 0));
		// The table names in FROM, both the aliased t and the bare u, are in classifier context,
		// while a select item is not.
		assertTrue(MIRExpressionAnalyzerHelper.isInClassifierContext(alias.getLeftExpressionNode()));
		assertTrue(MIRExpressionAnalyzerHelper.isInClassifierContext(kid(script.get(1), 1, 1)));
		assertFalse(MIRExpressionAnalyzerHelper.isInClassifierContext(kid(script.get(1), 0, 0)));
	}

	/**
	 * Parses one statement and returns the classifier element of the query node at kid path (1,
	 * 0), where CREATE-like statements keep their target.
	 */
	private MIRElementNode created(int lang, int tool, String text) {
		MIRStatementNode statement = parse(lang, tool, false, text).get(0);
		return ((MIRQueryNode) kid(statement, 1, 0)).getClassifierElementNode();
	}

	@Test
	void classificationOfDefinitions() {
		// isCreateTmpTable takes the language, and each temporary form is checked with its own
		// language: GLOBAL TEMPORARY in 1, a # name in 2, VOLATILE in 4, and CACHE TABLE with tool
		// 24 in 11.
		MIRElementNode view = created(1, 0, "CREATE OR REPLACE VIEW v (c) AS SELECT 1 FROM dual");
		MIRElementNode table = created(1, 0, "CREATE TABLE p (a NUMBER(5) NOT NULL, PRIMARY KEY (a))");
		assertTrue(MIRExpressionAnalyzerHelper.isCreateView(view));
		assertFalse(MIRExpressionAnalyzerHelper.isCreateView(table));
		assertFalse(MIRExpressionAnalyzerHelper.isCreateTmpTable(table, 1));
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(created(1, 0, "CREATE GLOBAL TEMPORARY TABLE g (a INT)"), 1));
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(created(2, 0, "CREATE TABLE #t (a INT)"), 2));
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(created(4, 0, "CREATE VOLATILE TABLE v AS (SEL 1 a) WITH DATA"), 4));
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(created(11, 24, "CACHE TABLE c AS SELECT 1"), 11));
		assertTrue(MIRExpressionAnalyzerHelper.isLiveTable(created(11, 24, "CREATE LIVE TABLE l AS SELECT 1")));
		assertFalse(MIRExpressionAnalyzerHelper.isLiveTable(table));

		// A table-valued function counts as a create-operation; the statement reached back from
		// its element has RETURN at position 2.
		MIRElementNode function = created(2, 0, "CREATE FUNCTION f (@a INT) RETURNS TABLE AS RETURN (SELECT @a AS x)");
		assertTrue(MIRExpressionAnalyzerHelper.isCreateOperation(function));
		assertFalse(MIRExpressionAnalyzerHelper.isCreateOperation(view));
		assertEquals("RETURN", kid(MIRExpressionAnalyzerHelper.getStatementNode(function), 2).getName());

		// A type 2 script with a synonym, DROP TABLE IF EXISTS, CALL and a function call inside
		// SELECT.
		List<MIRStatementNode> script = parse(2, 0, false, "CREATE SYNONYM s FOR db.dbo.t; DROP TABLE IF EXISTS t;"
				+ " CALL p(1); SELECT f(1)");
		MIRElementNode synonym = (MIRElementNode) kid(script.get(0), 1, 0);
		assertTrue(MIRExpressionAnalyzerHelper.isCreateSynonym(synonym));
		// The synonym's referenced table keeps all three name parts.
		assertEquals("db.dbo.t", MIRExpressionAnalyzerHelper.getSynonymReferencedTable(synonym));
		assertTrue(MIRExpressionAnalyzerHelper.isDropTable(kid(script.get(1), 0, 0)));
		assertFalse(MIRExpressionAnalyzerHelper.isDropTable(synonym));
		assertFalse(MIRExpressionAnalyzerHelper.isCreateSynonym(kid(script.get(1), 0, 0)));
		// CALL p(1) is in call context, while f(1) inside a SELECT is not.
		assertTrue(MIRExpressionAnalyzerHelper.isInCallContext((MIROperationNode) kid(script.get(2), 0)));
		assertFalse(MIRExpressionAnalyzerHelper.isInCallContext((MIROperationNode) kid(script.get(3), 0, 0)));

		// Type 20: RENAME TO counts as a rename and SWAP WITH does not; the SWAP statement is type
		// 29 with the other table under a SWAP WITH delimiter, and REMOVE keeps the stage path as
		// one element name.
		script = parse(20, 0, false, "ALTER TABLE a RENAME TO b; ALTER TABLE a SWAP WITH b; REMOVE @st/x.csv;");
		assertTrue(MIRExpressionAnalyzerHelper.isRenameTable(kid(script.get(0), 0, 0)));
		assertFalse(MIRExpressionAnalyzerHelper.isRenameTable(kid(script.get(1), 0, 0)));
		assertEquals(29, script.get(1).getStatementType());
		assertEquals("SWAP WITH", kid(script.get(1), 1).getName());
		assertEquals("b", kid(script.get(1), 1, 0).getName());
		assertTrue(MIRExpressionAnalyzerHelper.isRemoveFile(kid(script.get(2), 0)));
		assertFalse(MIRExpressionAnalyzerHelper.isRemoveFile(kid(script.get(0), 0, 0)));
		assertEquals("@st/x.csv", kid(script.get(2), 0).getName());
	}
}
