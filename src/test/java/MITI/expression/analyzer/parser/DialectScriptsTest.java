/*
 * Feeds multi-statement scripts of several database types through MIRParser and checks the
 * sequence of statement types and selected parts of each resulting tree. Each test calls script,
 * which builds a fresh parser through parse, fails on the first recorded error and compares the
 * statement types in order. The tests then walk into the returned statements with kid, names, op
 * and target. The parser field holds the latest parser so its errors can be read after a call, and
 * each parse replaces it, so every check must follow the call it belongs to. The last test calls
 * parse directly to expect exactly one error and a given statement count.
 */
package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static MITI.expression.analyzer.parser.ParserTrees.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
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

/** Typical scripts of database types 4 (Teradata), 5 and 21 (Postgres, Redshift), 10 and 23 (MySQL,
 *  Aurora), 11 and 25 (Hive) through their rule tables and the generic grammar. */
class DialectScriptsTest {

	/**
	 * Last parser built by parse; script and constructsOfOtherDialects read its error list right
	 * after the call that set it.
	 */
	private MIRParser parser;

	/**
	 * Builds a new analyzer and parser on each call. The analyzer takes the tool before the
	 * language, and its last argument is true here, the position the generic test names recover,
	 * so every script in this class parses with recovery on. The statements are copied into a list
	 * so they can be read by index.
	 */
	private List<MIRStatementNode> parse(int lang, int tool, String text) {
		this.parser = new MIRParser(new MIRExpressionAnalyzer(tool, lang, false, null, false, true));
		MIRExpression expression = this.parser.parse(text);
		return new ArrayList<MIRStatementNode>(expression.getStatementNodes());
	}

	/** Parses without errors and checks the statement types. */
	private List<MIRStatementNode> script(int lang, int tool, String text, int... types) {
		List<MIRStatementNode> script = parse(lang, tool, text);
		// The message lambda runs only when the count is not zero, so getError(0) is never read on
		// a parse without errors; on failure it shows the language, the location and the message
		// of the first error.
		assertEquals(0, this.parser.getErrorCount(), () -> lang + ": " + this.parser.getError(0).getLocation() + " " + this.parser.getError(0).getMessage());
		// Collects the type of each top-level statement in order; with more or fewer statements
		// than expected types, assertArrayEquals fails on the length.
		int[] actual = new int[script.size()];
		for (int i = 0; i < actual.length; i++)
			actual[i] = script.get(i).getStatementType();
		assertArrayEquals(types, actual);
		return script;
	}




	/**
	 * Unchecked cast: a ClassCastException here means the tree shape differs from what the test
	 * expects.
	 */
	private static MIROperatorNode op(MIRExpressionNode node) {
		return (MIROperatorNode) node;
	}

	/**
	 * Casts the node that kid reaches at position 0 under the given delimiter position to a query
	 * node; the tests pass 0 for INSERT targets and 1 for CREATE targets.
	 */
	private static MIRQueryNode target(MIRStatementNode statement, int delimiter) {
		return (MIRQueryNode) kid(statement, delimiter, 0);
	}

	@Test
	void teradata() {
		// Nine statements in database type 4 with tool 0, using abbreviated keywords such as SEL,
		// INS, UPD, DEL, CT and CV; the expected list has one type per statement in text order.
		List<MIRStatementNode> s = script(4, 0, "SEL a (NAMED x), b NAMED y, c (TITLE 'C') FROM db.t WHERE a NE 1 AND b EQ 2 OR c LT 3"
				+ " QUALIFY ROW_NUMBER() OVER (PARTITION BY a ORDER BY b) = 1;\n"
				+ "INS INTO db.t (a) VALUES (1);\n"
				+ "UPD t FROM db.t t, db.s s SET b = s.b WHERE t.a = s.a;\n"
				+ "DEL FROM db.t WHERE (a, b) IN (SEL a, b FROM db.s);\n"
				+ "CT db.n (a INTEGER, b VARCHAR(10)) UNIQUE PRIMARY INDEX (a);\n"
				+ "CREATE MULTISET VOLATILE TABLE vt AS (SEL a FROM db.t) WITH DATA PRIMARY INDEX (a) ON COMMIT PRESERVE ROWS;\n"
				+ "CV db.v AS SEL CASE WHEN a GT 1 THEN 'x' ELSE 'y' END AS c FROM db.t;\n"
				+ "CREATE PROCEDURE db.p (IN a INTEGER) BEGIN DECLARE x INTEGER DEFAULT 0;"
				+ " WHILE x < a DO SET x = x + 1; END WHILE; END;\n"
				+ "EXEC db.m(1)", 1, 2, 3, 8, 5, 5, 5, 36, 11);
		// QUALIFY is kept as its own delimiter after WHERE.
		assertEquals("SELECT,FROM,WHERE,QUALIFY", names(s.get(0)));
		// Each of the three select items, whether written (NAMED x), NAMED y or (TITLE 'C'),
		// becomes an AS operator; the next two lines check the alias on the right of the first
		// two.
		assertEquals("AS,AS,AS", names(kid(s.get(0), 0)));
		assertEquals("x", op(kid(s.get(0), 0, 0)).getRightExpressionNode().getName());
		assertEquals("y", op(kid(s.get(0), 0, 1)).getRightExpressionNode().getName());
		// NE, EQ and LT map to the usual operators and AND binds tighter than OR, so the tree is
		// OR(AND(a NE 1, b EQ 2), c LT 3): the left of the left of OR is "<>" and the right of OR
		// is "<".
		MIROperatorNode where = op(kid(s.get(0), 2, 0));
		assertEquals("OR", where.getName());
		assertEquals("<>", op(op(where.getLeftExpressionNode()).getLeftExpressionNode()).getName());
		assertEquals("<", where.getRightExpressionNode().getName());

		assertEquals("db.t", target(s.get(1), 0).getClassifierElementNode().getName());
		// The SET delimiter comes before FROM in the tree even though the text has FROM first.
		assertEquals("UPDATE,SET,FROM,WHERE", names(s.get(2)));
		// The left side of the first SET assignment must be an element node of kind 2, the same
		// kind the generic test expects for an UPDATE SET target.
		assertEquals((byte) 2, ((MIRElementNode) op(kid(s.get(2), 1, 0)).getLeftExpressionNode()).getKind());
		// The row value (a, b) before IN keeps both columns on the left of the IN operator.
		assertEquals("a,b", names(op(kid(s.get(3), 1, 0)).getLeftExpressionNode()));
		// CT lists its column definitions a and b as the feature delimiter of the created target.
		assertEquals("a,b", names(target(s.get(4), 1).getFeatureDelimiterNode()));
		// The MULTISET VOLATILE form, checked with database type 4, counts as a temporary table.
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(target(s.get(5), 1).getClassifierElementNode(), 4));
		MIRElementNode view = target(s.get(6), 1).getClassifierElementNode();
		assertTrue(MIRExpressionAnalyzerHelper.isCreateView(view));
		// The view's query keeps the CASE expression on the left of the AS item under its first
		// delimiter.
		assertEquals("CASE", op(kid(target(s.get(6), 1).getQueryStatementNode(), 0, 0)).getLeftExpressionNode().getName());
		// The procedure body under delimiter 2 is a statement of type 19.
		assertEquals(19, ((MIRStatementNode) kid(s.get(7), 2)).getStatementType());
		assertTrue(MIRExpressionAnalyzerHelper.isInCallContext((MIROperationNode) kid(s.get(8), 0)));
		// EXPAND ON: a delimiter holding "AS"; FOREIGN TABLE (query)@server: the query as a sub-query
		s = script(4, 0, "SELECT a, p FROM t EXPAND ON pd AS p BY INTERVAL '1' DAY;\n"
				+ "SELECT d.c FROM FOREIGN TABLE (SELECT c FROM s.t)@srv AS d;\n"
				+ "SELECT q FROM t WHERE b > 0 EXPAND ON pd q BY ANCHOR MONDAY_BEGIN_WEEK", 1, 1, 1);
		// EXPAND ON follows FROM as its own delimiter; its first child is an AS operator with p on
		// the right.
		assertEquals("SELECT,FROM,EXPAND ON", names(s.get(0)));
		assertEquals("p", op(kid(s.get(0), 2, 0)).getRightExpressionNode().getName());
		// Without AS, and after a WHERE, the alias q still ends up on the right of an operator,
		// now under delimiter 3 since WHERE takes position 2.
		assertEquals("q", op(kid(s.get(2), 3, 0)).getRightExpressionNode().getName());
		// The alias d is on the right of the FROM item, and the inner query's FROM item s.t is
		// reached from its left side.
		MIROperatorNode foreign = op(kid(s.get(1), 1, 0));
		assertEquals("d", foreign.getRightExpressionNode().getName());
		assertEquals("s.t", kid(foreign.getLeftExpressionNode(), 1, 0).getName());
	}

	@Test
	void postgresAndRedshift() {
		// Types 5 and 21 share the same script and assertions.
		for (int lang : new int[] { 5, 21 }) {
			// The text holds seven statements but six types are expected, so one of them produces
			// no statement node.
			List<MIRStatementNode> s = script(lang, 0, "SELECT a::int, $1, E'x\\'y' FROM t WHERE c ISNULL AND d NOTNULL"
					+ " AND e IS DISTINCT FROM f WINDOW w AS (PARTITION BY a);\n"
					+ "INSERT INTO t (a, b) VALUES (1, $2) ON CONFLICT (a) DO NOTHING RETURNING a, b;\n"
					+ "DELETE FROM t USING s WHERE t.id = s.id RETURNING t.a;\n"
					+ "SELECT count(*) FILTER (WHERE a > 1), now() AT TIME ZONE 'UTC'"
					+ " FROM t JOIN LATERAL (SELECT 1 AS one) x ON true;\n"
					+ "CREATE FUNCTION f(a integer) RETURNS integer AS $$ BEGIN RETURN a + 1; END; $$ LANGUAGE plpgsql;\n"
					+ "DO $$ BEGIN PERFORM 1; END $$;\n"
					+ "TRUNCATE TABLE t", 1, 17, 17, 1, 36, 19);
			// a::int becomes a CAST, $1 stays an element, and the escape string keeps its
			// backslash in the name.
			assertEquals("CAST,$1,x\\'y", names(kid(s.get(0), 0)));
			// ISNULL and NOTNULL become the IS and IS NOT operators; the top of the WHERE tree is
			// the last AND, so its left is the AND of the first two tests.
			MIROperatorNode and = op(op(kid(s.get(0), 2, 0)).getLeftExpressionNode());
			assertEquals("IS", op(and.getLeftExpressionNode()).getName());
			assertEquals("IS NOT", op(and.getRightExpressionNode()).getName());
			// The replace drops "null" so that the first, unnamed entry compares as empty; the
			// VALUES part under position 0 is a type 2 statement and RETURNING lists a and b.
			assertEquals(",RETURNING,SELECT", names(s.get(1)).replace("null", ""));
			assertEquals("a,b", names(kid(s.get(1), 2)));
			assertEquals(2, ((MIRStatementNode) kid(s.get(1), 0)).getStatementType());
			// DELETE with USING nests FROM, USING and WHERE one level down, under position 0.
			assertEquals("FROM,USING,WHERE", names(kid(s.get(2), 0)));
			assertEquals("count,AT TIME ZONE", names(kid(s.get(3), 0)));
			// The JOIN LATERAL sub-query is the left side of the second FROM item's operator and
			// is a type 1 statement.
			assertEquals(1, ((MIRStatementNode) op(kid(s.get(3), 1, 1)).getLeftExpressionNode()).getStatementType());
			// The dollar-quoted body is kept as one element whose name starts with the quoted
			// text.
			assertTrue(kid(s.get(4), 2).getName().startsWith("$$ BEGIN"));
			// Two ALIAS FOR lines in a DECLARE section give one type 21 statement each, plus the
			// block.
			s = script(lang, 0, "DECLARE x ALIAS FOR $1; y ALIAS FOR $2; BEGIN RETURN x + y; END", 21, 21, 19);
			assertEquals("x", names(kid(s.get(0), 0)));
			assertEquals("y", names(kid(s.get(1), 0)));
		}
		// the Postgres lexer reads [ as a character (Redshift: a quoted name)
		assertEquals("[,ARRAY", names(kid(script(5, 0, "SELECT arr[1], ARRAY[1, 2] FROM t", 1).get(0), 0)));
		// Type 21 only: CALL, column options such as ENCODE and DISTKEY, table options, and SELECT
		// TOP; four statements give three types, so one of them produces no node.
		List<MIRStatementNode> s = script(21, 0, "CALL p(1, 'x'); TRUNCATE s.t;\n"
				+ "CREATE TABLE n (a INT ENCODE zstd, b VARCHAR(10) DISTKEY) DISTSTYLE KEY COMPOUND SORTKEY (a, b);\n"
				+ "SELECT TOP 10 a FROM n", 11, 5, 1);
		// The options after the column list still leave columns a and b as the created table's
		// feature delimiter.
		assertEquals("a,b", names(target(s.get(1), 1).getFeatureDelimiterNode()));
	}

	@Test
	void mySqlAndAurora() {
		// Types 10 and 23 share the same script and assertions.
		for (int lang : new int[] { 10, 23 }) {
			// Ten statements covering backquoted names, session variables with :=, INSERT ... SET,
			// REPLACE, ON DUPLICATE KEY UPDATE, UPDATE with JOIN, table options, LOAD DATA,
			// GROUP_CONCAT and CONVERT, and a procedure with IF, ELSEIF and ELSE.
			List<MIRStatementNode> s = script(lang, 0, "SELECT `a`, @x := @x + 1 AS n FROM `db`.`t` USE INDEX (i) WHERE b > @y LIMIT 10;\n"
					+ "SET @x := 0;\n"
					+ "INSERT INTO t SET a = 1, b = @x;\n"
					+ "REPLACE INTO t (a) VALUES (1);\n"
					+ "INSERT INTO t (a, b) SELECT x, y FROM s ON DUPLICATE KEY UPDATE b = VALUES(b);\n"
					+ "UPDATE t JOIN s ON t.id = s.id SET t.a = s.a;\n"
					+ "CREATE TABLE IF NOT EXISTS n (a INT NOT NULL AUTO_INCREMENT, PRIMARY KEY (a)) ENGINE=InnoDB DEFAULT CHARSET=utf8;\n"
					+ "LOAD DATA LOCAL INFILE '/tmp/x.csv' INTO TABLE t FIELDS TERMINATED BY ',' (a, b);\n"
					+ "SELECT GROUP_CONCAT(b ORDER BY b SEPARATOR ','), CONVERT(c, CHAR) FROM t;\n"
					+ "CREATE PROCEDURE p(IN a INT) BEGIN IF a > 1 THEN SET @v = 1; ELSEIF a = 0 THEN SET @v = 2;"
					+ " ELSE SET @v = 3; END IF; END", 1, 3, 2, 2, 2, 3, 5, 2, 1, 36);
			// `db`.`t` keeps two name parts, and the second is marked quoted.
			MIRElementNode table = (MIRElementNode) kid(s.get(0), 1, 0);
			assertEquals(2, table.getElementNamePartCount());
			assertTrue(table.getElementNamePartByPosition().get(1).getQuoted());
			assertEquals("@y", op(kid(s.get(0), 2, 0)).getRightExpressionNode().getName());
			// SET @x := 0 puts @x on the left of the first assignment.
			assertEquals("@x", ((MIRElementNode) op(kid(s.get(1), 0, 0)).getLeftExpressionNode()).getName());
			// INSERT ... SET becomes an INSERT whose target lists the assigned columns a and b and
			// whose query holds the values 1 and @x under position 1.
			MIRQueryNode set = target(s.get(2), 0);
			assertEquals("a,b", names(set.getFeatureDelimiterNode()));
			assertEquals("1,@x", names(kid(set.getQueryStatementNode(), 1)));
			// REPLACE keeps its original text, although it gets statement type 2 like the INSERTs.
			assertEquals("REPLACE", kid(s.get(3), 0).getOriginalText());
			assertEquals("UPDATE,SET", names(s.get(5)));
			// The JOIN of the UPDATE lands under its first delimiter as t, s and ON.
			assertEquals("t,s,ON", names(kid(s.get(5), 0)));
			assertEquals("n", target(s.get(6), 1).getClassifierElementNode().getName());
			// LOAD DATA: an INSERT from a type 20 statement holding the file
			MIRQueryNode load = target(s.get(7), 0);
			// The column list (a, b) at the end of LOAD DATA becomes the target's feature
			// delimiter, and the file name is the first child of the type 20 statement.
			assertEquals("a,b", names(load.getFeatureDelimiterNode()));
			assertEquals(20, load.getQueryStatementNode().getStatementType());
			assertEquals("/tmp/x.csv", kid(load.getQueryStatementNode(), 0).getName());
			// CONVERT(c, CHAR) becomes a CAST, while GROUP_CONCAT with ORDER BY and SEPARATOR
			// stays one item.
			assertEquals("GROUP_CONCAT,CAST", names(kid(s.get(8), 0)));
			// The procedure body under delimiter 2 holds a type 7 block whose branches are IF,
			// ELSEIF and ELSE once unnamed entries are removed.
			MIRStatementNode block = (MIRStatementNode) kid(s.get(9), 2, 0);
			assertEquals(7, block.getStatementType());
			assertEquals("IF,ELSEIF,ELSE", names(block).replace("null,", ""));
		}
		// Type 23 only: the LOAD DATA FROM ... FILE form also parses, as type 2 followed by the
		// SELECT.
		script(23, 0, "LOAD DATA FROM S3 FILE 's3://b/x.csv' INTO TABLE t (a, b); SELECT 1", 2, 1);
	}

	@Test
	void hive() {
		// Types 11 and 25 share the same script and assertions.
		for (int lang : new int[] { 11, 25 }) {
			// Seven statements but six expected types; one of them produces no node.
			List<MIRStatementNode> s = script(lang, 0, "INSERT OVERWRITE TABLE db.t PARTITION (dt = '1')"
					+ " SELECT a, c FROM db.s LATERAL VIEW OUTER EXPLODE(b) v AS c WHERE a <=> c;\n"
					+ "SELECT k, w FROM s LATERAL VIEW POSEXPLODE(m) v AS k, w DISTRIBUTE BY k SORT BY w;\n"
					+ "CREATE TEMPORARY FUNCTION f AS 'x.F';\n"
					+ "CREATE EXTERNAL TABLE IF NOT EXISTS e (a ARRAY<STRING>, m MAP<STRING,INT>) PARTITIONED BY (dt STRING)"
					+ " ROW FORMAT DELIMITED FIELDS TERMINATED BY ',' STORED AS TEXTFILE LOCATION '/p';\n"
					+ "FROM s INSERT INTO TABLE t SELECT a, b[0] WHERE a RLIKE 'x';\n"
					+ "SELECT a, COUNT(*) FROM s GROUP BY a GROUPING SETS ((a), ());\n"
					+ "LOAD DATA LOCAL INPATH '/tmp/x' OVERWRITE INTO TABLE t PARTITION (dt = '1')", 2, 1, 5, 2, 1, 2);
			// The INSERT OVERWRITE target is db.t, and its query is the SELECT.
			MIRQueryNode into = target(s.get(0), 0);
			assertEquals("db.t", into.getClassifierElementNode().getName());
			MIRStatementNode select = into.getQueryStatementNode();
			// The FROM delimiter holds the table db.s and then the lateral view as an AS operator.
			assertEquals("db.s,AS", names(kid(select, 1)));
			// a lateral view with columns: "AS" (type 34 statement: query node of the columns, the call; alias)
			MIROperatorNode view = op(kid(select, 1, 1));
			assertEquals("v", view.getRightExpressionNode().getName());
			assertEquals(34, ((MIRStatementNode) view.getLeftExpressionNode()).getStatementType());
			assertEquals("c", names(((MIRQueryNode) kid(view.getLeftExpressionNode(), 0)).getFeatureDelimiterNode()));
			assertEquals("EXPLODE", kid(view.getLeftExpressionNode(), 1).getName());
			// The <=> comparison in WHERE is expected as an operator named "=".
			assertEquals("=", kid(select, 2, 0).getName());
			// POSEXPLODE with two column aliases gives k and w in the lateral view's column list.
			MIRExpressionNode lateral = op(kid(s.get(1), 1, 1)).getLeftExpressionNode();
			assertEquals("k,w", names(((MIRQueryNode) kid(lateral, 0)).getFeatureDelimiterNode()));
			// s.get(2) is the CREATE EXTERNAL TABLE, so the CREATE TEMPORARY FUNCTION line
			// produced no statement; the ARRAY<...> and MAP<...> types still leave columns a and
			// m.
			assertEquals("a,m", names(target(s.get(2), 1).getFeatureDelimiterNode()));
			// A script that starts with FROM s INSERT INTO TABLE t is rebuilt into a query whose
			// delimiters read SELECT, WHERE, FROM.
			assertEquals("SELECT,WHERE,FROM", names(target(s.get(3), 0).getQueryStatementNode()));
			// GROUPING SETS leaves the delimiter at position 2 named GROUP BY.
			assertEquals("GROUP BY", kid(s.get(4), 2).getName());
			// CACHE TABLE comes with the Spark tool rules
			assertEquals("CACHE", kid(script(lang, 24, "CACHE TABLE c AS SELECT 1", 5).get(0), 0).getName());
		}
	}

	/** A construct of another dialect is a syntax error at its place; the next statement is kept,
	 *  and so is the failing one when it could end before the error. */
	@Test
	void constructsOfOtherDialects() {
		// Each row is {language, text, expected error location, expected statement count}, the
		// location being start line, start column, end line, end column of the offending token.
		// For example, in "SELECT a FROM t WHERE a NE 1", NE covers columns 25 to 26, giving
		// (1,25,1,26).
		String[][] cases = { { "5", "SELECT a FROM t WHERE a NE 1;\nSELECT 2", "(1,25,1,26)", "2" },
				{ "10", "SELECT a FROM t WHERE b NOTNULL;\nSELECT 2", "(1,25,1,31)", "2" },
				{ "11", "SELECT a::int FROM t;\nSELECT 2", "(1,9,1,9)", "2" },
				{ "5", "SELECT a FROM t EXPAND ON pd AS p;\nSELECT 2", "(1,24,1,25)", "2" },
				{ "4", "SEL a NAMED FROM t;\nSELECT 2", "(1,13,1,16)", "1" },
				// a word before INTO is MySQL's REPLACE only
				{ "10", "FOO INTO t VALUES (1);\nSELECT 2", "(1,1,1,3)", "1" } };
		// Since parse runs with recovery on, the text after the error is still read: a count of 2
		// keeps the failing statement as cut before the error, and a count of 1 keeps a single
		// statement.
		for (String[] c : cases) {
			List<MIRStatementNode> s = parse(Integer.parseInt(c[0]), 0, c[1]);
			assertEquals(1, this.parser.getErrorCount(), c[1]);
			assertEquals(c[2], this.parser.getError(0).getLocation(), c[1]);
			assertEquals(Integer.parseInt(c[3]), s.size(), c[1]);
		}
	}
}
