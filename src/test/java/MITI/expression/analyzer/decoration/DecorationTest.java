package MITI.expression.analyzer.decoration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStatementNode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * Decoration and lineage of SQL texts and a DAX formula parsed by the generic grammar.
 */
public class DecorationTest {
	static final MIRClass S = table("S", "x", "y", "z", "*");
	static final MIRClass T = table("T", "a", "b");
	static final MIRClass R = table("R", "c", "x", "z");

	public static MIRClass table(String name, String... columns) {
		MIRClass table = new MIRClass();
		table.setName(name);
		for (String column : columns) {
			MIRFeature feature = new MIRFeature();
			feature.setName(column);
			if (column.equals("*")) {
				feature.setLineageOption(256);
			}
			table.addFeature(feature);
		}
		return table;
	}

	static MIRFeature f(MIRClassifier table, String name) {
		for (Iterator<MIRFeature> i = table.getFeatureIterator(); i.hasNext();) {
			MIRFeature feature = i.next();
			if (feature.getName().equals(name)) {
				return feature;
			}
		}
		return null;
	}

	MIRExpression expression;
	MIRExpressionDecorator decorator;
	MIRClassifierMap map;
	MIRParser parser;

	/**
	 * Parses and decorates the text; the decor of its last statement.
	 */
	MIRStatementDecor decorate(int lang, String sql) {
		MIRParser parser = new MIRParser(new MIRExpressionAnalyzer(0, lang, false, null, false, false));
		expression = parser.parse(sql);
		decorator = new MIRExpressionDecorator(parser.getOptions(), new MIRFunctionMapping(0, lang));
		MIRDecors decors = decorator.decorate(expression, Arrays.asList(S, T, R));
		return decors.getDecor(expression.getStatementNodes().last()).getStatementDecor();
	}

	/**
	 * The feature maps into the destination, by column name: sources; controls; operation; flags.
	 */
	static Map<String, String> lineage(MIRClassifierMap map) {
		Map<String, String> lineage = new TreeMap<String, String>();
		for (Iterator<MIRFeatureMap> i = map.getFeatureMapIterator(); i.hasNext();) {
			MIRFeatureMap fm = i.next();
			StringBuilder text = new StringBuilder();
			for (MIRFeature source : fm.getSourceFeatures()) {
				text.append(source.getParent().getName()).append('.').append(source.getName()).append(' ');
			}
			text.append("; ").append(fm.getControlFeatureCount()).append("; ").append(fm.getOperation());
			text.append(fm.isConstant() ? "; constant" : "").append(fm.isBulk() ? "; bulk" : "");
			lineage.put(fm.getDestinationFeature().getName(), text.toString());
		}
		return lineage;
	}

	Map<String, String> analyze(int tool, int lang, MIRClassifier destination, String sql) {
		map = new MIRClassifierMap();
		map.addDestinationClassifier(destination);
		parser = new MIRExpressionAnalyzer(tool, lang, tool == 22, map, false, false).analyze(sql, Arrays.asList(S, T, R));
		return lineage(map);
	}

	static MIRElementNode node(MIRStatementOutput output) {
		return (MIRElementNode) output.features.get(0);
	}

	@Test
	void outputsAndQualifiedNames() {
		MIRStatementDecor decor = decorate(5, "SELECT a.x, d.y FROM S AS a, (SELECT y FROM T) AS d");
		assertEquals("x", decor.getOutput(0).getName());
		assertEquals("y", decor.getOutput(1).getName());
		assertSame(f(S, "x"), MIRDecorUtil.getLastReference(node(decor.getOutput(0))));
		MIRElementNode y = (MIRElementNode) MIRDecorUtil.getLastReference(node(decor.getOutput(1)));
		assertEquals("y", y.getName(), "d.y is the derived table's output");
		assertNull(MIRDecorUtil.getLastReference(y), "T has no column y");

		assertEquals("a", decorate(5, "UPDATE T SET a = b + 1").getOutput(0).getName());
		decor = decorate(5, "INSERT INTO T(a, b) SELECT x, y FROM S");
		assertEquals("b", decor.getOutput(1).getName());
		// the table an INSERT writes is the model's
		MIRElementNode target = ((MIRQueryNode) ((MIRDelimiterNode) expression.getStatementNodes().first().getExpressionNode("INTO"))
				.getExpressionNodes().first()).getClassifierElementNode();
		assertSame(T, MIRDecorUtil.getLastReference(target));
		// the built columns of a created table or view are named after the outputs
		for (String create : new String[] { "CREATE TABLE N AS SELECT x, y AS w FROM S", "CREATE VIEW N AS SELECT x, y AS w FROM S" }) {
			decor = decorate(5, create);
			assertEquals("x", decor.getOutput(0).getName());
			assertEquals("w", decor.getOutput(1).getName());
		}
		decor = decorate(5, "SELECT x FROM S UNION SELECT a FROM T");
		assertEquals(1, decor.getOutputCount());
		assertEquals(2, decor.getOutput(0).features.size());

		assertTrue(decorate(5, "SELECT * FROM S").getOutput(0).hasStar());
		decor = decorate(5, "SELECT S.* FROM S");
		assertTrue(decor.getOutput(0).hasStar());
		assertSame(f(S, "*"), MIRDecorUtil.getLastReference(node(decor.getOutput(0))), "S's bulk column");
	}

	@Test
	void lineage() {
		Map<String, String> lineage = analyze(0, 5, T, "INSERT INTO T(a, b) SELECT x + 1, y FROM S");
		assertEquals("S.x ; 0; S.x + 1", lineage.get("a"));
		assertEquals("S.y ; 0; ", lineage.get("b"), "a plain copy has no operation");
		assertEquals("T.b ; 0; T.b + 1", analyze(0, 5, T, "UPDATE T SET a = b + 1 WHERE b > 0").get("a"));
		assertEquals("; 0; 1; constant", analyze(0, 5, R, "SELECT 1 AS c").get("c"));
		assertEquals("S.* ; 0; ; bulk", analyze(0, 5, table("B", "*"), "INSERT INTO B SELECT S.* FROM S").get("*"));
		// an unqualified star: S's bulk column, else the columns of R by position
		assertEquals("S.* ; 0; ; bulk", analyze(0, 2, table("B", "*"), "INSERT INTO B SELECT * FROM S").get("*"));
		assertEquals("{a=R.c ; 0; , b=R.x ; 0; }", analyze(0, 2, T, "INSERT INTO T SELECT * FROM R").toString());
		// a qualified column of a WITH query is the FROM's, not the WITH's own name
		assertEquals("{a=S.z ; 0; , b=S.x ; 0; }", analyze(0, 2, T, "WITH c AS (SELECT x, z FROM S) INSERT INTO T SELECT c.z, c.x FROM c").toString());

		// DAX: the filter of SUMMARIZECOLUMNS gives a control
		assertEquals("S.x S.z ; 1; SUMMARIZECOLUMNS( = S.x, FILTER(S, S.y > 1), z = SUM(S.z))",
				analyze(22, 9, R, "EVALUATE SUMMARIZECOLUMNS(S[x], FILTER(S, S[y] > 1), \"z\", SUM(S[z]))").get("c"));
	}

	@Test
	void scriptTables() {
		String script = "CREATE TEMPORARY TABLE tmp AS SELECT x FROM S; INSERT INTO tmp(x) SELECT z FROM S;"
				+ " INSERT INTO T(a) SELECT x FROM tmp; ALTER TABLE T SWAP WITH U";
		assertEquals("S.x S.z ; 0; ", analyze(0, 20, T, script).get("a"), "lineage through the temporary table");
		MIRQueryTable table = MIRExpressionAnalyzerHelper.getQueryTableOfCreateStmnt(map.getExpression().getStatementNodes().first());
		assertEquals("tmp", table.getName());
		assertFalse(MIRExpressionAnalyzerHelper.isSwapTable(table));
		MIRStatementNode swap = map.getExpression().getStatementNodes().last();
		MIRElementNode swapped = (MIRElementNode) ((MIRDelimiterNode) swap.getExpressionNode("SWAP WITH")).getExpressionNodes().first();
		assertTrue(MIRExpressionAnalyzerHelper.isSwapTable(swapped.getElement()));

		// a table created with its columns and filled by an INSERT
		script = "CREATE TEMPORARY TABLE tmp (x INT); INSERT INTO tmp(x) SELECT z FROM S; INSERT INTO T(a) SELECT x FROM tmp";
		assertEquals("S.z ; 0; ", analyze(0, 5, T, script).get("a"));
		// filled without a column list, the created columns take the INSERT's by position
		script = "CREATE TABLE #t (k INT, v INT); INSERT INTO #t SELECT x, y + z FROM S; INSERT INTO T (a, b) SELECT v, k FROM #t";
		assertEquals("{a=S.y S.z ; 0; , b=S.x ; 0; }", analyze(0, 2, T, script).toString());
		// T-SQL's SELECT INTO creates the table that a later statement reads; Oracle's sets variables
		script = "SELECT x AS k, y + z AS v INTO #tmp FROM S; INSERT INTO T (a, b) SELECT v, k FROM #tmp";
		assertEquals("{a=S.y S.z ; 0; , b=S.x ; 0; }", analyze(0, 2, T, script).toString());
		assertEquals("{a=S.y ; 0; }", analyze(0, 1, T, "BEGIN SELECT x INTO v FROM S; INSERT INTO T (a) SELECT y FROM S; END;").toString());
	}

	@Test
	void statementsInBlocksAndRoutines() {
		assertEquals("{a=S.y ; 0; , b=S.x ; 0; }", analyze(0, 2, T, "BEGIN INSERT INTO T (a, b) SELECT y, x FROM S WHERE z > 0 END").toString());
		assertEquals("{a=S.y ; 0; , b=S.x ; 0; }", analyze(0, 2, T, "CREATE PROCEDURE p AS BEGIN INSERT INTO T (a, b) SELECT y, x FROM S END").toString());
		// a table created and filled in a block is read later in the block
		String script = "BEGIN CREATE TABLE #t (k INT); INSERT INTO #t (k) SELECT x FROM S; IF 1 = 1 INSERT INTO T (b) SELECT k FROM #t END";
		assertEquals("{b=S.x ; 0; }", analyze(0, 2, T, script).toString());
	}

	@Test
	void variablesPivotAndLateralViewColumns() {
		// a SELECT that assigns a declared variable gives no output; Snowflake's variables live in their block
		assertEquals("{a=S.y ; 0; }", analyze(0, 2, T, "DECLARE @v INT; SELECT @v = x FROM S; INSERT INTO T (a) SELECT y FROM S").toString());
		assertEquals("{a=S.y ; 0; }", analyze(0, 20, T, "BEGIN LET v INT := 1; SELECT v = x FROM S; END; SELECT v = y FROM S").toString());
		// Oracle names a pivot column after the value and the aggregate, which reads the pivot's source
		assertEquals("{a=S.x ; 0; SUM(S.x), b=S.x ; 0; SUM(S.x)}", analyze(0, 1, T, "INSERT INTO T (a, b) SELECT q1_sales, q2_sales"
				+ " FROM (SELECT x, y FROM S) PIVOT (SUM(x) AS sales FOR y IN ('q1' AS q1, 'q2' AS q2))").toString());
		// a Hive LATERAL VIEW's columns, its aliases or else the function's defaults, read its argument
		for (String view : new String[] { "col, y FROM S LATERAL VIEW explode(x) v", "v.e, y FROM S LATERAL VIEW explode(x) v AS e" }) {
			assertEquals("{a=S.x ; 0; , b=S.y ; 0; }", analyze(0, 11, T, "INSERT INTO T (a, b) SELECT " + view).toString());
		}
	}

	@Test
	void starsStandForTheColumnsOfTheirTables() {
		assertEquals("{a=R.c ; 0; , b=R.x ; 0; }", analyze(0, 2, T, "INSERT INTO T (a, b) SELECT R.* FROM R").toString());
		// a derived table's outputs in order, one table after the other
		assertEquals("{a=S.y ; 0; , b=S.x ; 0; }", analyze(0, 2, T, "INSERT INTO T (b, a) SELECT * FROM (SELECT x, y FROM S) q").toString());
		assertEquals("{a=S.z ; 0; , b=S.y ; 0; }", analyze(0, 2, T, "INSERT INTO T SELECT * FROM (SELECT z FROM S) q, (SELECT y FROM S) r").toString());
		assertEquals("{a=S.x ; 0; , b=S.y ; 0; }", analyze(0, 2, T, "WITH c AS (SELECT x, y FROM S) INSERT INTO T SELECT c.* FROM c").toString());
		String script = "CREATE TABLE #t (k INT, v INT); INSERT INTO #t SELECT * FROM R; INSERT INTO T SELECT * FROM #t";
		assertEquals("{a=R.c ; 0; , b=R.x ; 0; }", analyze(0, 2, T, script).toString());
		// the outputs that no column takes go to a bulk column
		assertEquals("{*=S.x S.y ; 0; S.x, S.y; bulk}", analyze(0, 2, table("B", "*"), "INSERT INTO B SELECT x, y FROM S").toString());
	}

	@Test
	void withColumnListTakesItsQueryOutputs() {
		String with = "WITH c (m, n) AS (SELECT x, y FROM S) INSERT INTO T ";
		assertEquals("{a=S.x ; 0; , b=S.y ; 0; }", analyze(0, 2, T, with + "SELECT m, n FROM c").toString());
		assertEquals("{a=S.x ; 0; , b=S.y ; 0; }", analyze(0, 2, T, with + "SELECT * FROM c").toString());
	}

	@Test
	void errors() {
		// V is not in the model and q names no table: the outputs stay, with their written text
		Map<String, String> lineage = analyze(0, 5, T, "SELECT q.x, w FROM V");
		assertEquals("; 0; q.x; constant", lineage.get("a"));
		assertEquals("; 0; w; constant", lineage.get("b"));
		assertTrue(analyze(0, 5, R, "INSERT INTO T(a) SELECT x FROM S").isEmpty(), "another table is written");

		assertTrue(analyze(0, 5, T, "SELECT x FROM").isEmpty());
		assertEquals(1, parser.getErrorCount());
		assertNull(map.getExpression());
	}
}
