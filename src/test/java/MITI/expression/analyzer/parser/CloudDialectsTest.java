/*
 * Parses multi-statement scripts for several database language types and checks the statement type
 * of each kept statement. It also checks chosen nodes of the trees, reached through
 * ParserTrees.kid child paths. The parse helper keeps its parser in a field, so types and the
 * error assertions read the errors of the last parse; parse must run first. The error cases check
 * where the error is placed and how many statements survive it.
 */
package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static MITI.expression.analyzer.parser.ParserTrees.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Database types 20, 24, 13, 15-19, 22 and 12: their rule tables meet the grammar. */
class CloudDialectsTest {

	/**
	 * Replaced by each parse call, so the helpers always read the most recent parse.
	 */
	private MIRParser parser;

	private List<MIRStatementNode> parse(int lang, String text) {
		// This helper does not assert zero errors, so the error tests can inspect both the errors
		// and the statements that were kept.
		this.parser = new MIRParser(new MIRExpressionAnalyzer(0, lang, false, null, false, true));
		MIRExpression expression = this.parser.parse(text);
		return new ArrayList<MIRStatementNode>(expression.getStatementNodes());
	}

	/** Parses without errors and returns the statement types. */
	private int[] types(List<MIRStatementNode> script) {
		// The message supplier runs only on failure and reports the first error with its location.
		assertEquals(0, this.parser.getErrorCount(), () -> this.parser.getError(0).getMessage() + " " + this.parser.getError(0).getLocation());
		int[] types = new int[script.size()];
		for (int i = 0; i < types.length; i++)
			types[i] = script.get(i).getStatementType();
		return types;
	}


	private static MIRExpressionNode right(MIRExpressionNode operator) {
		return ((MIROperatorNode) operator).getRightExpressionNode();
	}

	@Test
	void snowflakeScript() {
		List<MIRStatementNode> script = parse(20, "COPY INTO t (a, b) FROM @st/x.csv FILE_FORMAT = (TYPE = CSV) ON_ERROR = 'CONTINUE';\n"
				+ "COPY INTO @st/out/ FROM (SELECT t.$1, v:x::string FROM t, LATERAL FLATTEN(input => t.arr) f);\n"
				+ "REMOVE @st/x.csv;\n"
				+ "SELECT * EXCLUDE (a, b), c::number(10,2), v['k'] FROM @st (FILE_FORMAT => 'f') s QUALIFY ROW_NUMBER() OVER (ORDER BY c) = 1;\n"
				+ "SELECT id FROM emp START WITH mgr IS NULL CONNECT BY PRIOR id = mgr;\n"
				+ "MERGE INTO t USING s ON t.id = s.id WHEN NOT MATCHED THEN INSERT (id) VALUES (s.id);\n"
				+ "ALTER TABLE a SWAP WITH b;\n"
				+ "CREATE OR REPLACE TASK k WAREHOUSE = wh SCHEDULE = '5 MINUTE' AS INSERT INTO t SELECT 1;\n"
				+ "CREATE OR REPLACE PROCEDURE f(x INT) RETURNS STRING NOT NULL LANGUAGE SQL EXECUTE AS CALLER AS $$ x || 'a' $$;\n"
				+ "DECLARE x INT DEFAULT 0; c CURSOR FOR SELECT a FROM t;\n"
				+ "BEGIN LET y INT := 5; x := :y + 1; IF (x > 3) THEN INSERT INTO u SELECT * FROM t; ELSEIF (x > 1) THEN RETURN 1;"
				+ " ELSE RETURN 2; END IF; FOR i IN 1 TO 3 DO DELETE FROM u; END FOR; END;");
		// The DECLARE line yields two entries (21, 21) and the whole BEGIN ... END block one (19),
		// so twelve types come out.
		assertArrayEquals(new int[] { 2, 2, 33, 1, 1, 18, 29, 36, 36, 21, 21, 19 }, types(script));

		// In a load the query node names the target table. Its query statement, of type 20, holds
		// the stage as an element of destination type 75.
		MIRQueryNode load = (MIRQueryNode) kid(script.get(0), 0, 0);
		assertEquals("t", load.getClassifierElementNode().getName());
		MIRStatementNode stage = load.getQueryStatementNode();
		assertEquals(20, stage.getStatementType());
		assertEquals("@st/x.csv", kid(stage, 0).getName());
		assertEquals(75, ((MIRElementNode) kid(stage, 0)).getDestinationElementType());
		// In an unload the stage path is the target and the query is a SELECT, type 1.
		MIRQueryNode unload = (MIRQueryNode) kid(script.get(1), 0, 0);
		assertEquals("@st/out/", unload.getClassifierElementNode().getName());
		assertEquals(1, unload.getQueryStatementNode().getStatementType());

		// "*" stays the first select item despite EXCLUDE, and the stage in FROM sits on the left
		// of the alias operator. QUALIFY and CONNECT BY become named clause nodes.
		assertEquals("*", kid(script.get(3), 0, 0).getName());
		assertEquals("@st", ((MIROperatorNode) kid(script.get(3), 1, 0)).getLeftExpressionNode().getName());
		assertEquals("QUALIFY", kid(script.get(3), 2).getName());
		assertEquals("CONNECT BY", kid(script.get(4), 3).getName());
		// The MERGE insert target lies five levels down the tree, under the WHEN clause.
		assertEquals("t", ((MIRQueryNode) kid(script.get(5), 3, 0, 0, 0, 0)).getClassifierElementNode().getName());
		assertEquals("CURSOR", kid(script.get(10), 1).getName());

		MIRStatementNode block = script.get(11);
		// LET gives an assignment with y on the left. In the next assignment ":y" reads as the
		// name y on the left of the "+" operator.
		assertEquals("y", ((MIROperatorNode) kid(block, 0, 0, 0)).getLeftExpressionNode().getName());
		assertEquals("y", ((MIROperatorNode) right(kid(block, 1, 0, 0))).getLeftExpressionNode().getName());
		MIRStatementNode branches = (MIRStatementNode) kid(block, 2);
		// The IF with its branches is a type-7 statement, with ELSEIF and ELSE as its third and
		// fourth children.
		assertEquals(7, branches.getStatementType());
		assertEquals("ELSEIF", kid(branches, 2).getName());
		assertEquals("ELSE", kid(branches, 3).getName());
		assertEquals("FOR", kid(block, 3, 0).getName());
	}

	@Test
	void bigQueryScript() {
		List<MIRStatementNode> script = parse(24, "SELECT LAST_VALUE(b IGNORE NULLS) OVER (ORDER BY c) l, R'\\d+', SAFE_CAST(a AS INT64)"
				+ " FROM `my-project.dataset.table` t WHERE d > DATE_SUB(CURRENT_DATE(), INTERVAL 1 QUARTER);\n"
				+ "SELECT * EXCEPT (a, b) FROM t;\n"
				+ "CREATE OR REPLACE TABLE `p.d.t2` PARTITION BY DATE(ts) CLUSTER BY a OPTIONS (description = 'x') AS SELECT 1 a;\n"
				+ "CREATE MATERIALIZED VIEW d.v AS SELECT a FROM d.t;\n"
				+ "DECLARE x INT64 DEFAULT 0; SET x = (SELECT COUNT(*) FROM t);\n"
				+ "CREATE TABLE IF NOT EXISTS d.u (a ARRAY<STRING>, s STRUCT<x INT64, y ARRAY<INT64>>)");
		// Six lines give seven types because "DECLARE ...; SET ..." splits into 21 and 3. The last
		// statement needs no closing ";".
		assertArrayEquals(new int[] { 1, 1, 5, 5, 21, 3, 5 }, types(script));
		MIRStatementNode select = script.get(0);
		// LAST_VALUE sits two operator levels below the select item, under the window clause. The
		// raw string keeps its R prefix and quotes in its name.
		assertEquals("LAST_VALUE", ((MIROperatorNode) ((MIROperatorNode) kid(select, 0, 0)).getLeftExpressionNode()).getLeftExpressionNode().getName());
		assertEquals("R'\\d+'", kid(select, 0, 1).getName());
		// The backticked path with dashes splits into three name parts, the last one "table".
		MIRElementNode table = (MIRElementNode) ((MIROperatorNode) kid(select, 1, 0)).getLeftExpressionNode();
		assertEquals(3, table.getElementNamePartCount());
		assertEquals("table", table.getElementNamePartByPosition().get(2).getName());
		// The interval stays one node with the text "INTERVAL 1 QUARTER".
		assertEquals("INTERVAL 1 QUARTER", kid(right(kid(select, 2, 0)), 1).getName());
		assertEquals("*", kid(script.get(1), 0, 0).getName());
		// The created table's name also has three parts, so "t2" is found at position 2.
		assertEquals("t2", ((MIRQueryNode) kid(script.get(2), 1, 0)).getClassifierElementNode().getElementNamePartByPosition().get(2).getName());
		assertEquals("VIEW", kid(script.get(3), 1).getName());
		assertEquals("INT64", ((MIRElementNode) kid(script.get(4), 0, 0)).getDataType());
	}

	@Test
	void relativeAndPoundDates() {
		List<MIRStatementNode> script = parse(17, "SELECT Id, TYPEOF What WHEN Account THEN Phone ELSE Name END FROM Event"
				+ " WHERE CreatedDate = LAST_N_DAYS:30 AND d > NEXT_N_FISCAL_QUARTERS:2 AND e < 2020-01-01T00:00:00Z"
				+ " WITH DATA CATEGORY Geo__c AT usa__c ORDER BY Name ASC NULLS LAST LIMIT 10 OFFSET 5 FOR VIEW");
		// TYPEOF ... END, relative dates such as LAST_N_DAYS:30 and the ISO timestamp each parse
		// inside a single SELECT.
		assertArrayEquals(new int[] { 1 }, types(script));
		MIRStatementNode soql = script.get(0);
		MIRExpressionNode where = kid(soql, 2, 0);
		// The relative date is the right side of the first comparison, two AND levels down on the
		// left.
		assertEquals("LAST_N_DAYS:30", right(((MIROperatorNode) ((MIROperatorNode) where).getLeftExpressionNode()).getLeftExpressionNode()).getName());
		assertEquals("2020-01-01T00:00:00Z", right(right(where)).getName());
		assertEquals("WITH DATA CATEGORY", kid(soql, 3).getName());

		script = parse(12, "UPDATE t SET d = #2021-05-01# WHERE e BETWEEN #1/1/2020# AND #12/31/2020 10:00:00#");
		assertArrayEquals(new int[] { 3 }, types(script));
		MIRStatementNode pound = script.get(0);
		// A pound date keeps its # delimiters in the original text.
		assertEquals("#2021-05-01#", right(kid(pound, 1, 0)).getOriginalText());
	}

	@Test
	void otherDialectScripts() {
		// Flat triples: language type, script, and the expected statement types joined by blanks.
		String[] scripts = {
				"13", "CALL VECTORWISE (COMBINE 't1-t2'); SELECT X'0AFF', PERCENTILE_CONT(0.5) WITHIN GROUP (ORDER BY a) FROM t;"
						+ " CREATE TABLE t (ts TIMESTAMP WITH TIME ZONE) WITH STRUCTURE = VECTORWISE", "1 5",
				"15", "CREATE MATERIALIZED VIEW ks.mv AS SELECT a, b FROM ks.t WHERE a IS NOT NULL PRIMARY KEY (a, b)"
						+ " WITH CLUSTERING ORDER BY (b DESC); CREATE TABLE ks.t (a int, PRIMARY KEY (a)) WITH comment = 'x'", "5 5",
				"16", "SELECT a::INT FROM t WHERE c ~~ 'x%' AND d !~~ 'y' AND e ILIKE 'z' AND f = ANY (SELECT b FROM s)"
						+ " WINDOW w AS (PARTITION BY a) LIMIT 10; SELECT CASE a WHEN NULLSEQUAL b THEN 1 END, MAPLOOKUP(m, 'k' USING PARAMETERS x = 1),"
						+ " ROW_NUMBER() OVER (ORDER BY b) FROM t LIMIT 3 OVER (PARTITION BY a ORDER BY b);"
						+ " CREATE LOCAL TEMPORARY TABLE tt (a INT) ON COMMIT PRESERVE ROWS", "1 1 5",
				"18", "CREATE PROCEDURE p (IN x INT, OUT y INT) LANGUAGE SQLSCRIPT SQL SECURITY INVOKER READS SQL DATA AS BEGIN"
						+ " DECLARE v INT; DECLARE CURSOR c FOR SELECT 1 FROM DUMMY; v := :x ** 2; IF v > 10 THEN y := v; END IF; lt = SELECT a FROM t WHERE b = :x; SELECT * FROM :lt; END;"
						+ " SELECT TOP 10 a FROM t LEFT OUTER MANY TO ONE JOIN s ON t.id = s.id", "36 1",
				"19", "SELECT IF(a > 1, 'x', 'y'), TRY_CAST(b AS BIGINT), transform(c, x -> x + 1) FROM t CROSS JOIN UNNEST(arr) AS u(x);"
						+ " CREATE TABLE IF NOT EXISTS t (a BIGINT) WITH (format = 'ORC'); SELECT DEFAULT FROM t", "1 5 1",
				"22", "SELECT a FROM v ORDER BY a OFFSET 10 ROWS FETCH FIRST 5 ROWS ONLY CONTEXT ('i18n' = 'us') TRACE;"
						+ " CREATE OR REPLACE VIEW v2 AS SELECT a FROM v LIMIT 10; CREATE MATERIALIZED TABLE m AS SELECT a FROM v", "1 5 5" };
		for (int i = 0; i < scripts.length; i += 3) {
			StringBuilder b = new StringBuilder();
			// types asserts that each script parses without errors before the types are joined.
			for (int type : types(parse(Integer.parseInt(scripts[i]), scripts[i + 1])))
				b.append(b.length() == 0 ? "" : " ").append(type);
			// The language type is the failure message, so a failing triple names itself.
			assertEquals(scripts[i + 2], b.toString(), scripts[i]);
		}
		MIRStatementNode hana = parse(18, "BEGIN lt = SELECT a FROM t; END").get(0);
		// Inside the block, "lt = SELECT ..." is an assignment whose right side is a whole SELECT
		// statement.
		MIROperatorNode assign = (MIROperatorNode) kid(hana, 0, 0, 0);
		assertEquals("lt", assign.getLeftExpressionNode().getName());
		assertEquals(1, ((MIRStatementNode) assign.getRightExpressionNode()).getStatementType());
	}

	@Test
	void statementsADialectDoesNotAllow() {
		// Presto has no LIMIT entry: the limit is read as an alias followed by a number
		parse(19, "SELECT a FROM t LIMIT 5;\nSELECT b FROM u");
		// Locations read as (start line, start column, end line, end column). Column 23 is the
		// "5", and only one error is recorded even though a second statement follows.
		assertEquals(1, this.parser.getErrorCount());
		assertEquals("(1,23,1,23)", this.parser.getError(0).getLocation());
		// QUALIFY is a Snowflake entry only
		parse(24, "SELECT a FROM t QUALIFY x = 1");
		// Column 25 is the "x" after QUALIFY, where the error is raised.
		assertEquals("(1,25,1,25)", this.parser.getError(0).getLocation());
		// a stage is a name, not a value
		List<MIRStatementNode> kept = parse(20, "SELECT @st FROM t; COPY INTO t FROM @st ON_ERROR = 'CONTINUE'; SELECT 1");
		assertEquals(1, this.parser.getErrorCount());
		// The error covers "st" after "@", columns 9 to 10. The failing SELECT is dropped while
		// the COPY and "SELECT 1" are kept.
		assertEquals("(1,9,1,10)", this.parser.getError(0).getLocation());
		assertEquals(2, kept.size());
		// statements the rules mark to be skipped, and CREATE <word> <name>, are read to their end
		assertArrayEquals(new int[] { 1 }, types(parse(20, "ALTER SESSION SET TIMEZONE = 'UTC'; TRUNCATE TABLE t;"
				+ " CREATE OR REPLACE STAGE st URL = 's3://b/p'; SELECT 1")));
		// Other COPY statements are read to their end and not kept
		assertTrue(parse(5, "COPY t (a) FROM STDIN WITH (FORMAT csv)").isEmpty());
	}
}
