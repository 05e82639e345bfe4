/*
 * Parses expressions and SQL for several tool types with a fresh MIRParser each time, and checks
 * operator trees by node names and statement types. parse asserts that the text has no errors.
 * error asserts that the text fails with exactly one error and returns "location message" so the
 * whole message can be compared. The last test also runs MIRExpressionAnalyzer.analyze on a
 * mapping and reads the feature maps it adds to a classifier map.
 */
package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static MITI.expression.analyzer.decoration.DecorationTest.table;
import static MITI.expression.analyzer.parser.ParserTrees.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Tool types 10-13, 15, 18-21, 23, 24 and 28: their rule tables meet the generic grammar. */
class DataIntegrationToolsTest {

	/**
	 * Replaced by every parse or error call.
	 */
	private MIRParser parser;

	private List<MIRStatementNode> parse(int tool, int lang, boolean doubleQuoteStrings, String text) {
		this.parser = new MIRParser(new MIRExpressionAnalyzer(tool, lang, doubleQuoteStrings, null, false, false));
		MIRExpression expression = this.parser.parse(text);
		// The text is the failure message, so a failing case shows its input.
		assertEquals(0, this.parser.getErrorCount(), text);
		return new ArrayList<MIRStatementNode>(expression.getStatementNodes());
	}

	/** The error of a text that does not parse, as "location message". */
	private String error(int tool, int lang, String text) {
		this.parser = new MIRParser(new MIRExpressionAnalyzer(tool, lang, false, null, false, false));
		// A text that does not parse gives null, and exactly one error must be recorded.
		assertNull(this.parser.parse(text));
		assertEquals(1, this.parser.getErrorCount());
		return this.parser.getError(0).getLocation() + " " + this.parser.getError(0).getMessage();
	}




	private static MIRExpressionNode left(MIRExpressionNode node) {
		return ((MIROperatorNode) node).getLeftExpressionNode();
	}

	private static MIRExpressionNode right(MIRExpressionNode node) {
		return ((MIROperatorNode) node).getRightExpressionNode();
	}


	@Test
	void informaticaLookupsParametersAndJoinBraces() {
		List<MIRStatementNode> script = parse(10, 9, false, "IIF(ISNULL(a), :LKP.LKP_C(b), $$P || 'x');\n"
				+ "DECODE(TRUE, a <> 1 AND NOT b, DEFAULT)");
		assertEquals(2, script.size());
		// The lookup call becomes an operation named ":LKP" whose children are the lookup name and
		// its argument. The lookup name is an element of destination type 75.
		MIROperationNode lookup = (MIROperationNode) kid(script.get(0), 0, 1);
		assertEquals(":LKP", lookup.getName());
		assertEquals("LKP_C,b", names(lookup));
		assertEquals(75, ((MIRElementNode) kid(lookup, 0)).getDestinationElementType());
		// "$$P" stays one name on the left of "||".
		assertEquals("$$P", left(kid(script.get(0), 0, 2)).getName());
		assertEquals("TRUE,AND,DEFAULT", names(kid(script.get(1), 0)));

		// in SQL, {...} is a join written as EXISTS (SELECT ... FROM ...)
		MIRStatementNode select = parse(10, 1, false, "SELECT a FROM t WHERE {u LEFT OUTER JOIN v ON u.id = v.id} AND d > $$LAST").get(0);
		// The braced join becomes an EXISTS on the left of the AND. Its right side holds u, v and
		// the ON condition.
		MIROperatorNode exists = (MIROperatorNode) left(kid(select, 2, 0));
		assertEquals("EXISTS", exists.getName());
		assertEquals("u,v,ON", names(kid(exists.getRightExpressionNode(), 1)));
		// After the first argument only ORDER_BY or ")" may follow, so the name b at column 7
		// fails.
		assertEquals("(1,7,1,7) syntax error, unexpected NAME, expecting ORDER_BY or ')'", error(10, 9, "IIF(a b)"));
	}

	@Test
	void dataStageBasicAndSql() {
		// IF ... THEN ... ELSE is one operation with three children. ":" joins strings, and
		// "lnk.b[1, 3]" becomes a "[" operator with the name on its left and the two bounds on its
		// right.
		MIROperationNode basic = (MIROperationNode) kid(parse(11, 8, false, "IF lnk.a > 1 THEN 'x' : lnk.b[1, 3] ELSE @NULL").get(0), 0);
		assertEquals("IF", basic.getName());
		assertEquals(">,:,@NULL", names(basic));
		MIRExpressionNode substring = right(kid(basic, 1));
		assertEquals("[", substring.getName());
		assertEquals("lnk.b", left(substring).getName());
		assertEquals("1,3", names(right(substring)));
		// "@" system variables are plain names among the arguments.
		assertEquals("@INROWNUM,@LOGNAME", names(kid(parse(11, 8, false, "F(@INROWNUM, @LOGNAME)").get(0), 0)));

		// "%" functions and the "%CONCAT" operator keep the percent sign in their names, and ":1"
		// is a parameter on the right.
		MIRStatementNode select = parse(11, 1, false, "SELECT %CurrentDate(), a %CONCAT b FROM t WHERE c = ? AND d = :1").get(0);
		assertEquals("%CurrentDate,%CONCAT", names(kid(select, 0)));
		assertEquals(":1", right(right(kid(select, 2, 0))).getName());
		// The error is at column 12, one past the end of the text, because an IF must close with
		// ELSE, ELSEIF or END.
		assertEquals("(1,12,1,12) syntax error, unexpected end of file, expecting ELSE or ELSEIF or END", error(11, 8, "IF a THEN b"));
	}

	@Test
	void talendJavaExpressions() {
		List<MIRStatementNode> script = parse(12, 7, false, "row1.name == null ? \"x\" : row1.name.trim();\n"
				+ "i++; (Integer) globalMap.get(\"n\"); StringHandling.UPCASE(new BigDecimal(\"1\").toString());\n"
				+ "Integer.parseInt(row1.a) > Integer.MIN_VALUE && !\"Y\".equals(row1.b)");
		// The ternary becomes an IF operation. The method call in its third branch is a "."
		// operator whose left side is an element of destination type 77.
		MIROperationNode ternary = (MIROperationNode) kid(script.get(0), 0);
		assertEquals("IF", ternary.getName());
		MIRExpressionNode method = kid(ternary, 2);
		assertEquals(".", method.getName());
		assertEquals(77, ((MIRElementNode) left(method)).getDestinationElementType());
		assertEquals("trim", right(method).getName());
		assertEquals("i", left(kid(script.get(1), 0)).getName());
		// "++" is a postfix operator with i on its left.
		assertEquals("++", kid(script.get(1), 0).getName());
		// The cast "(Integer)" becomes a node whose children are the call and the type name.
		assertEquals("globalMap.get,Integer", names(kid(script.get(2), 0)));
		MIROperationNode upcase = (MIROperationNode) kid(script.get(3), 0);
		assertEquals("StringHandling.UPCASE", upcase.getName());
		assertEquals("BigDecimal", left(kid(upcase, 0)).getName());
		// "&&" becomes an AND with the comparison on its left and "!" as NOT on its right. The
		// equals call sits three right sides down.
		MIRExpressionNode and = kid(script.get(4), 0);
		assertEquals("Integer.parseInt", left(left(and)).getName());
		assertEquals("NOT", right(and).getName());
		assertEquals("equals", right(right(right(and))).getName());
		// SQL of a database component: ? parameters
		assertEquals(1, parse(12, 5, false, "SELECT a FROM t WHERE id = ?").get(0).getStatementType());
		// A "?" with no ":" reaches the end of the text at column 6.
		assertEquals("(1,6,1,6) syntax error, unexpected end of file, expecting AND or OR or ':' or '?'", error(12, 7, "a ? b"));
	}

	@Test
	void integrationServicesCastsAndVariables() {
		// The third constructor argument is true here. The cast with a length becomes CAST, with
		// the variable (brackets and "@" removed) and the type text "DT_WSTR, 10" as children,
		// while a cast of a literal stays one node.
		MIRExpressionNode plus = kid(parse(13, 9, true, "(DT_WSTR, 10) @[User::V] + (DT_I4) 12").get(0), 0);
		MIROperationNode cast = (MIROperationNode) left(plus);
		assertEquals("CAST", cast.getName());
		assertEquals("User::V,DT_WSTR, 10", names(cast));
		assertEquals("(DT_I4) 12", right(plus).getName());
		// NULL(DT_I4) is an operation whose only child is the type.
		MIROperationNode ternary = (MIROperationNode) kid(parse(13, 9, true, "ISNULL(a) ? NULL(DT_I4) : !b && @v == 1").get(0), 0);
		assertEquals("ISNULL,NULL,&&", names(ternary));
		assertEquals("DT_I4", kid(ternary, 1, 0).getName());
		// && and || are AND and OR: below the comparisons, above the ternary
		assertEquals("NOT,==", left(kid(ternary, 2)).getName() + "," + right(kid(ternary, 2)).getName());
		assertEquals("v", left(right(kid(ternary, 2))).getName());
		// With language 2 the same tool parses plain SQL with "?" parameters.
		assertEquals(1, parse(13, 2, false, "SELECT a FROM t WHERE b = ?").get(0).getStatementType());
		// The stray ")" at column 9 fails right after the cast.
		assertEquals("(1,9,1,9) syntax error, unexpected ')'", error(13, 9, "(DT_I4) ) a"));
	}

	@Test
	void oracleDiSqoopSasQualifiedTablesConditionsAndPassThrough() {
		// "QUALIFY(T_CUST)" reads as the table name T_CUST, and the node is marked as being in a
		// classifier context.
		MIRStatementNode odi = parse(15, 1, false, "SELECT c.a FROM QUALIFY(T_CUST) c WHERE c.x = 1").get(0);
		MIRExpressionNode table = kid(odi, 1, 0);
		assertEquals("T_CUST", left(table).getName());
		assertTrue(MIRExpressionAnalyzerHelper.isInClassifierContext(left(table)));

		MIRStatementNode sqoop = parse(21, 10, false, "SELECT a FROM t WHERE a > 1 AND $CONDITIONS").get(0);
		// "$CONDITIONS" is a name on the right of the AND.
		assertEquals("$CONDITIONS", right(kid(sqoop, 2, 0)).getName());

		// PROC SQL, CONNECT and DISCONNECT produce no statements. EXECUTE (...) BY keeps the inner
		// CREATE as type 5. CONNECTION TO ora (...) q becomes an AS operator with a SELECT on its
		// left and the alias q on its right.
		List<MIRStatementNode> sas = parse(23, 0, false, "PROC SQL;\nCONNECT TO oracle AS ora (USER=u PATH=x);\n"
				+ "EXECUTE (CREATE TABLE s.t AS SELECT a FROM u) BY ora;\n"
				+ "SELECT q.a FORMAT = 'date9.' FROM CONNECTION TO ora (SELECT a FROM t) q;\nDISCONNECT FROM ora;");
		assertArrayEquals(new int[] { 5, 1 }, types(sas));
		MIRExpressionNode passThrough = kid(sas.get(1), 1, 0);
		assertEquals("AS", passThrough.getName());
		assertEquals(1, ((MIRStatementNode) left(passThrough)).getStatementType());
		assertEquals("q", right(passThrough).getName());
		// CONNECTION TO must be followed by "(", so the name t at column 33 fails.
		assertEquals("(1,33,1,33) syntax error, unexpected NAME, expecting '('", error(23, 0, "SELECT a FROM CONNECTION TO ora t"));
		// Tool 0 has no CONNECT statement, so TO is unexpected.
		assertEquals("(1,9,1,10) syntax error, unexpected TO", error(0, 0, "CONNECT TO ora"));
		// PROC SQL, with or without options, skips nothing after its ';'
		assertArrayEquals(new int[] { 5 }, types(parse(23, 0, false, "proc sql;\ncreate table t as select x, y from s;")));
		// With an option after PROC SQL and a closing quit, the SELECT gives 1 and the quit gives
		// type 0.
		assertArrayEquals(new int[] { 1, 0 }, types(parse(23, 0, false, "proc sql noprint; select x from s; quit;")));
	}

	@Test
	void teradataUtilitiesDotCommands() {
		List<MIRStatementNode> bteq = parse(18, 4, false, ".LOGON tdpid/user,pwd;\n.SET WIDTH 200;\nSELECT a FROM t;\n"
				+ ".IF ACTIVITYCOUNT = 0 THEN .QUIT 1;\n.EXPORT REPORT FILE=out.txt;\nSELECT b FROM u;\n.EXPORT RESET\n.LABEL ERR\n"
				+ ".IMPORT VARTEXT ',' FILE = data.txt;\n.REPEAT *\nUSING (a VARCHAR(10)) INSERT INTO t VALUES (:a);\n.EXIT 8");
		// The dot commands give no statements; only the two SELECTs and the USING ... INSERT, type
		// 2, are kept.
		assertArrayEquals(new int[] { 1, 1, 2 }, types(bteq));
		assertEquals("t", ((MIRQueryNode) kid(bteq.get(2), 0, 0)).getClassifierElementNode().getName());

		List<MIRStatementNode> load = parse(19, 4, false, "SESSIONS 4;\nDATABASE db;\n.LOGON tdpid/user,pwd;\nBEGIN LOADING db.t ERRORFILES db.e1, db.e2;\n"
				+ "SET RECORD VARTEXT \",\";\nDEFINE a (VARCHAR(10)) FILE=data.txt;\nINSERT INTO db.t VALUES (:a);\nEND LOADING;\nLOGOFF;");
		// Of the whole load script only the INSERT is kept, with db.t as its target.
		assertArrayEquals(new int[] { 2 }, types(load));
		MIRQueryNode into = (MIRQueryNode) kid(load.get(0), 0, 0);
		assertEquals("db.t", into.getClassifierElementNode().getName());

		List<MIRStatementNode> export = parse(20, 0, false, ".LOGTABLE db.log;\nDATABASE db;\n.BEGIN EXPORT SESSIONS 4;\n"
				+ ".EXPORT OUTFILE out.txt MODE RECORD FORMAT TEXT;\nSELECT a FROM t WHERE b = :p;\n.END EXPORT;\n.LOGOFF;");
		// Only the SELECT between the export commands is kept, and ":p" is a parameter in its
		// WHERE.
		assertArrayEquals(new int[] { 1 }, types(export));
		assertEquals(":p", right(kid(export.get(0), 2, 0)).getName());
		assertEquals("(2,14,2,14) syntax error, unexpected END_STATEMENT", error(18, 4, ".LOGON x;\nSELECT a FROM;").substring(0, 50));
	}

	/**
	 * Returns the element that a CREATE statement creates, found under child path 1, 0.
	 */
	private static MIRElementNode created(MIRStatementNode statement) {
		return ((MIRQueryNode) kid(statement, 1, 0)).getClassifierElementNode();
	}

	@Test
	void sparkLiveTablesViewsAndCache() {
		List<MIRStatementNode> script = parse(24, 11, false, "CREATE OR REFRESH STREAMING LIVE TABLE s (id INT,"
				+ " CONSTRAINT v EXPECT (id IS NOT NULL) ON VIOLATION DROP ROW) COMMENT 'x' AS SELECT * FROM STREAM(LIVE.raw);\n"
				+ "CREATE TEMPORARY VIEW v USING JSON OPTIONS (path '/x', multiLine 'true');\n"
				+ "CACHE TABLE c AS SELECT 1 AS x;\nCREATE TABLE p USING DELTA LOCATION '/d' AS SELECT a FROM parquet.`/d/x`;\n"
				+ "CREATE OR REFRESH MATERIALIZED VIEW m AS SELECT a FROM p");
		// Live tables, a temporary view, CACHE TABLE, a table with a location and a refreshed
		// materialized view are all create statements, type 5.
		assertArrayEquals(new int[] { 5, 5, 5, 5, 5 }, types(script));
		assertTrue(MIRExpressionAnalyzerHelper.isCreateView(created(script.get(4))));
		MIRStatementNode files = ((MIRQueryNode) kid(script.get(3), 1, 0)).getQueryStatementNode();
		// The backticks around the file path are dropped, giving the name "parquet./d/x".
		assertEquals("parquet./d/x", kid(files, 1, 0).getName());
		assertTrue(MIRExpressionAnalyzerHelper.isLiveTable(created(script.get(0))));
		// The column list holds only id; the CONSTRAINT ... EXPECT clause adds no column.
		assertEquals("id", names(((MIRQueryNode) kid(script.get(0), 1, 0)).getFeatureDelimiterNode()));
		assertTrue(MIRExpressionAnalyzerHelper.isCreateView(created(script.get(1))));
		// isCreateTmpTable also takes the language type, here 11.
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(created(script.get(2)), 11));
		// USING must be followed by a format or a name, so the ";" at column 26 fails.
		assertEquals("(1,26,1,26) syntax error, unexpected END_STATEMENT, expecting FILE_FORMAT or NAME",
				error(24, 11, "CREATE LIVE TABLE t USING;"));
	}

	@Test
	void dataMappingScripts() {
		List<MIRStatementNode> script = parse(28, 9, false, "CREATE CONNECTION c TYPE oracle;\n"
				+ "CREATE MAPPING m COMMENT 'x' AS SELECT a FROM src@c x WHERE b = 1 UNION SELECT c FROM d");
		// CREATE CONNECTION gives no statement. The mapping is kept as one type-5 statement that
		// isCreateTable accepts.
		assertArrayEquals(new int[] { 5 }, types(script));
		MIRElementNode mapping = created(script.get(0));
		assertEquals("m", mapping.getName());
		assertTrue(MIRExpressionAnalyzerHelper.isCreateTable(mapping));
		MIRStatementNode union = ((MIRQueryNode) kid(script.get(0), 1, 0)).getQueryStatementNode();
		MIRStatementNode first = (MIRStatementNode) left(kid(union, 0));
		// "src@c" yields the table name "src" on the left of its alias.
		assertEquals("src", left(kid(first, 1, 0)).getName());
		// Only the location and the first part of the message are compared.
		assertEquals("(1,12,1,12) syntax error, unexpected NAME", error(28, 9, "SELECT a b c").substring(0, 41));

		// lineage: the mapping fills its columns from the table at the connection
		MIRClass source = table("S", "x", "y");
		MIRClass target = table("R", "c", "x");
		MIRClassifierMap map = new MIRClassifierMap();
		map.addDestinationClassifier(target);
		// analyze fills the classifier map from the mapping. Each listed target column takes the
		// select item at the same position, so R.c comes from S.y and R.x from S.x.
		new MIRExpressionAnalyzer(28, 9, false, map, false, false).analyze("CREATE MAPPING R (c, x) AS SELECT y, x FROM S@conn",
				Arrays.asList(source, target));
		StringBuilder lineage = new StringBuilder();
		for (Iterator<MIRFeatureMap> i = map.getFeatureMapIterator(); i.hasNext();) {
			MIRFeatureMap featureMap = i.next();
			// Only the first source feature of each map is read, which is enough here because each
			// column has one source.
			lineage.append(featureMap.getDestinationFeature().getName()).append('=').append(featureMap.getSourceFeatures().first().getName()).append(' ');
		}
		assertEquals("c=y x=x ", lineage.toString());
	}
}
