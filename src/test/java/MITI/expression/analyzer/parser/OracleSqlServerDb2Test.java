/*
 * Parses scripts of database types 1, 2, 26 and 3 and checks the statement trees that come back,
 * by statement type, by child names and by paths of child positions. The private parse helper
 * builds a new parser for each script and stores it in a field, so later assertions in the same
 * test can read its errors, statement locations and extra options. Scripts that are expected to
 * fail build their own parser, because parse asserts that there are no errors. Paths and statement
 * types come from the ParserTrees helpers, while the local names prints statement children as
 * their type numbers.
 */
package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static MITI.expression.analyzer.parser.ParserTrees.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.sdk.MIRDelimiterNode;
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

/** Scripts of database types 1, 2, 26 and 3 through their rule tables and the generic grammar. */
class OracleSqlServerDb2Test {

	/**
	 * The parser of the most recent parse, kept so a test can ask it for errors, statement
	 * locations or extra options after the tree is returned.
	 */
	private MIRParser parser;

	/**
	 * A new analyzer and parser are built on every call, so no state carries over between scripts.
	 * The failure message is a supplier, so getError(0) is read only when the error count is not
	 * zero. The returned list is a copy that can be indexed by position.
	 */
	private List<MIRStatementNode> parse(int lang, String text) {
		this.parser = new MIRParser(new MIRExpressionAnalyzer(0, lang, false, null, false, true));
		MIRExpression expression = this.parser.parse(text);
		assertEquals(0, this.parser.getErrorCount(), () -> this.parser.getError(0).getLocation() + this.parser.getError(0).getMessage());
		return new ArrayList<MIRStatementNode>(expression.getStatementNodes());
	}


	/**
	 * Takes precedence over the statically imported ParserTrees.names. Unlike that method, a child
	 * that is a statement shows as its statement type number, so "PACKAGE,36" is a name followed
	 * by a type-36 statement. Any node that is not a statement is cast to a delimiter.
	 */
	private static String names(MIRExpressionNode node) {
		StringBuilder b = new StringBuilder();
		List<MIRExpressionNode> kids = node instanceof MIRStatementNode ? ((MIRStatementNode) node).getExpressionNodeByPosition()
				: ((MIRDelimiterNode) node).getExpressionNodeByPosition();
		for (MIRExpressionNode child : kids)
			b.append(b.length() == 0 ? "" : ",").append(child instanceof MIRStatementNode ? ((MIRStatementNode) child).getStatementType() : child.getName());
		return b.toString();
	}


	@Test
	void oracleScript() {
		List<MIRStatementNode> script = parse(1, "PROMPT creating the package\nSET DEFINE OFF\n"
				+ "CREATE OR REPLACE PACKAGE BODY pkg AS\n"
				+ "  PROCEDURE load(p_id IN emp.empno%TYPE) IS\n"
				+ "    CURSOR c IS SELECT ename FROM emp WHERE empno = p_id;\n"
				+ "    TYPE t_ids IS TABLE OF NUMBER;\n"
				+ "    l_ids t_ids;\n"
				+ "  BEGIN\n"
				+ "    SELECT empno BULK COLLECT INTO l_ids FROM emp;\n"
				+ "    IF l_ids.COUNT > 0 THEN l_ids(1) := 0; END IF;\n"
				+ "    FORALL i IN 1 .. l_ids.COUNT\n"
				+ "      UPDATE emp SET sal = sal * 1.1 WHERE empno = l_ids(i);\n"
				+ "  EXCEPTION\n"
				+ "    WHEN NO_DATA_FOUND OR TOO_MANY_ROWS THEN\n"
				+ "      NULL;\n"
				+ "  END load;\n"
				+ "END pkg;\n/\n"
				+ "MERGE INTO h USING e ON (h.id = e.id) WHEN MATCHED THEN UPDATE SET h.n = e.n;\n"
				+ "SELECT q'[it's]' s, LEVEL FROM emp e, dept d WHERE e.deptno = d.deptno(+)\n"
				+ "START WITH mgr IS NULL CONNECT BY PRIOR empno = mgr;\n"
				+ "GRANT SELECT ON emp TO scott WITH GRANT OPTION;\n"
				+ "DECLARE\n  v_n emp.ename%TYPE;\nBEGIN\n  CASE WHEN v_n IS NULL THEN v_n := 'x'; END CASE;\nEND;\n/\nEXIT\n"
				+ "CREATE TABLE t (a VARCHAR2(10 BYTE), CONSTRAINT pk PRIMARY KEY (a) USING INDEX TABLESPACE ts ENABLE)\n"
				+ "  PCTFREE 10 NOLOGGING TABLESPACE \"USERS\";\n"
				+ "INSERT INTO t SELECT ename FROM emp LOG ERRORS INTO err$_t ('x') REJECT LIMIT UNLIMITED;\n"
				+ "CREATE TRIGGER trg BEFORE INSERT ON t FOR EACH ROW\nBEGIN\n  :NEW.a := UPPER(:NEW.a);\nEND;\n/\n");
		// Seven entries: the package, MERGE, SELECT, the anonymous block, CREATE TABLE, INSERT and
		// the trigger. The PROMPT, SET DEFINE, GRANT and EXIT lines add no entry, which is why
		// script.get(3) is the block whose location is checked below.
		assertArrayEquals(new int[] { 19, 18, 1, 19, 5, 2, 19 }, types(script));

		// the package: its name, then the procedure of type 36 with its body
		assertEquals("PACKAGE,36", names(script.get(0)));
		MIRStatementNode procedure = (MIRStatementNode) kid(script.get(0), 1);
		MIRElementNode load = (MIRElementNode) kid(procedure, 1, 0);
		assertTrue(MIRExpressionAnalyzerHelper.isCreateOperation(load));
		// The parameter keeps its anchored type emp.empno%TYPE as its data type.
		assertEquals("emp.empno%TYPE", kid(procedure, 1, 1).getDataType());
		MIRStatementNode body = (MIRStatementNode) kid(procedure, 2);
		// Body children, in order: a type-21 statement whose child 1 is CURSOR, the l_ids element
		// typed t_ids, the type-1 BULK COLLECT query, the type-7 IF, the type-19 FORALL and the
		// EXCEPTION delimiter. The checks below walk them in that order.
		assertEquals("21,l_ids,1,7,19,EXCEPTION", names(body));
		assertEquals("CURSOR", kid(body, 0, 1).getName());
		assertEquals("t_ids", kid(body, 1).getDataType());
		assertEquals("INTO", kid(body, 2, 1).getName());
		assertEquals("IF,3", names(kid(body, 3)));
		assertEquals("FOR,3", names(kid(body, 4)));
		assertEquals("WHEN", kid(body, 5, 0).getName());
		// The two exception names sit beside the type-0 statement made from NULL;.
		assertEquals("NO_DATA_FOUND,TOO_MANY_ROWS,0", names(kid(body, 5, 0)));

		assertEquals("SELECT,FROM,WHERE,START WITH,CONNECT BY", names(script.get(2)));
		// The q'[...]' literal comes back as it's, the left side of the operator that carries the
		// alias s.
		assertEquals("it's", ((MIROperatorNode) kid(script.get(2), 0, 0)).getLeftExpressionNode().getName());
		assertEquals("=", kid(script.get(2), 2, 0).getName());
		// PRIOR is the left side of the CONNECT BY condition.
		assertEquals("PRIOR", ((MIROperatorNode) kid(script.get(2), 4, 0)).getLeftExpressionNode().getName());
		assertEquals("WHEN", names(kid(script.get(3), 1)));
		assertArrayEquals(new int[] { 23, 1, 27, 3 }, this.parser.getStatementNodeLocation(script.get(3)));
		// Only the column a appears; the constraint and the storage options add no column.
		assertEquals("a", names(((MIRQueryNode) kid(script.get(4), 1, 0)).getFeatureDelimiterNode()));
		// the trigger's header is skipped, its body kept
		assertEquals(":NEW.a", ((MIROperatorNode) kid(script.get(6), 0, 0, 0)).getLeftExpressionNode().getName());

		// a MODEL clause is read and dropped, SET ROW sets the record, a wrapped package is read to its end
		script = parse(1, "SELECT c, s FROM t MODEL PARTITION BY (c) DIMENSION BY (y) MEASURES (s) IGNORE NAV\n"
				+ "  RULES UPSERT ALL AUTOMATIC ORDER (s[2001] = s[2000] * 2) ORDER BY c;\n"
				+ "UPDATE t SET ROW = r WHERE id = 1;\n"
				+ "CREATE OR REPLACE PACKAGE BODY p WRAPPED\na000000\nb2\nabcd\n/\nCREATE FUNCTION f WRAPPED\nabcd\n/\nSELECT 1 FROM dual;\n");
		// The two wrapped units add no entry, which leaves the SELECT, the UPDATE and the closing
		// SELECT from dual.
		assertArrayEquals(new int[] { 1, 3, 1 }, types(script));
		assertEquals("SELECT,FROM,ORDER BY", names(script.get(0)));
		assertEquals("UPDATE,SET,WHERE", names(script.get(1)));
		assertEquals("r", names(kid(script.get(1), 1)));
	}

	@Test
	void sqlServerAndSybaseScripts() {
		String batch = "CREATE TABLE #t (id INT, v NVARCHAR(10))\nGO\n"
				+ "DECLARE @n INT = 0, @s VARCHAR(20)\nSET @n += 1\n"
				+ "BEGIN TRY\n"
				+ "  INSERT INTO #t (id, v) OUTPUT inserted.id SELECT TOP 5 o.id, x.v FROM o CROSS APPLY f(o.id) x\n"
				+ "  UPDATE t SET v = 'a' OUTPUT deleted.v INTO @log (v) WHERE id = @n\n"
				+ "  EXEC dbo.p @a = 1, @b = @n OUTPUT\n"
				+ "  IF @n > 1 BREAK\n"
				+ "END TRY\n"
				+ "BEGIN CATCH\n"
				+ "  PRINT 'failed: ' + ERROR_MESSAGE()\n"
				+ "END CATCH\n"
				+ "GO\n"
				+ "CREATE TRIGGER tr ON t AFTER INSERT, UPDATE AS\nBEGIN TRAN\nUPDATE t SET v = 'b' FROM inserted i WHERE t.id = i.id\n"
				+ "COMMIT TRAN\nGO\n"
				+ "SELECT n.c.value('.', 'INT') AS v FROM d CROSS APPLY d.x.nodes('/a') AS n(c)\n";
		// Both types read the same batch into the same trees, and the GO lines add no statement.
		for (int lang : new int[] { 2, 26 }) {
			List<MIRStatementNode> script = parse(lang, batch);
			// Seven entries: CREATE TABLE, DECLARE, SET, the TRY and CATCH blocks, the trigger's
			// UPDATE of type 3 and the final SELECT. BEGIN TRAN and COMMIT TRAN add none.
			assertArrayEquals(new int[] { 5, 21, 3, 19, 19, 3, 1 }, types(script));
			MIRQueryNode table = (MIRQueryNode) kid(script.get(0), 1, 0);
			assertTrue(MIRExpressionAnalyzerHelper.isCreateTmpTable(table.getClassifierElementNode(), 2));
			assertEquals("@n,@s", names(kid(script.get(1), 0)));
			// The compound += comes back as the operator =.
			assertEquals("=", kid(script.get(2), 0, 0).getName());

			MIRStatementNode tryBlock = script.get(3);
			// Type 17 wraps each DML statement together with its OUTPUT clause; EXEC is type 11
			// and IF is type 7.
			assertEquals("17,17,11,7", names(tryBlock));
			// OUTPUT without INTO: the result set is child 2; with INTO, child 2 is the target
			assertEquals("2,OUTPUT,SELECT", names(kid(tryBlock, 0)));
			// The first column of the OUTPUT result set is id, from inserted.id.
			assertEquals("id", kid(tryBlock, 0, 2, 0).getName());
			// Path 0,0,0,0 leads from the wrapper through the INSERT to the query node that holds
			// the SELECT. Its FROM lists o and the CROSS APPLY, which becomes an AS node for the
			// alias x.
			MIRStatementNode select = ((MIRQueryNode) kid(tryBlock, 0, 0, 0, 0)).getQueryStatementNode();
			assertEquals("o,AS", names(kid(select, 1)));
			assertEquals("3,SELECT,INTO", names(kid(tryBlock, 1)));
			assertEquals("@log", ((MIRQueryNode) kid(tryBlock, 1, 2, 0)).getClassifierElementNode().getName());
			MIROperationNode call = (MIROperationNode) kid(tryBlock, 2, 0);
			assertTrue(MIRExpressionAnalyzerHelper.isInCallContext(call));
			// There are two arguments, for @a and @b; the OUTPUT marker adds none.
			assertEquals(2, call.getExpressionNodeCount());
			assertEquals("PRINT", kid(script.get(4), 0, 0).getName());
			assertEquals("+", kid(script.get(4), 0, 0, 0).getName());
			// In n.c.value(...) AS v, the left side of the AS operator is itself an operator,
			// whose right side is the XML$VALUE function.
			MIROperatorNode value = (MIROperatorNode) ((MIROperatorNode) kid(script.get(6), 0, 0)).getLeftExpressionNode();
			assertEquals("XML$VALUE", value.getRightExpressionNode().getName());
			// FROM child 1 is the AS of the CROSS APPLY. Its left side holds the column list c of
			// n(c) and the d.x nodes(...) call.
			MIROperatorNode nodes = (MIROperatorNode) kid(script.get(6), 1, 1);
			assertEquals("c", names(((MIRQueryNode) kid(nodes.getLeftExpressionNode(), 0)).getFeatureDelimiterNode()));
			assertEquals("d.x", ((MIROperatorNode) kid(nodes.getLeftExpressionNode(), 1)).getLeftExpressionNode().getName());
		}
		// an external data source is read to its end, an external table is a new table; OPTIMIZE FOR is a hint
		List<MIRStatementNode> external = parse(2, "CREATE EXTERNAL DATA SOURCE s WITH (TYPE = HADOOP, LOCATION = 'hdfs://x')\n"
				+ "CREATE EXTERNAL TABLE e (a INT) WITH (LOCATION = '/x', DATA_SOURCE = s)\n"
				+ "SELECT a FROM e WHERE a = @p OPTION (OPTIMIZE FOR (@p = 1))\nDROP EXTERNAL DATA SOURCE s");
		// The data source statements add no entry, which leaves the external table (type 5) and
		// the SELECT.
		assertArrayEquals(new int[] { 5, 1 }, types(external));
		assertEquals("e", ((MIRQueryNode) kid(external.get(0), 1, 0)).getClassifierElementNode().getName());
		// The OPTION clause is kept as text in the parser's extra options.
		assertEquals("[OPTION(OPTIMIZE FOR (@p = 1))]", this.parser.getExtraOptions().toString());
		// *= and =* are outer joins for 26 only
		String join = "SELECT a FROM t, u WHERE t.x *= u.y AND u.z =* t.z";
		// For type 26, t.x *= u.y becomes an operator whose left side is =.
		assertEquals("=", ((MIROperatorNode) kid(parse(26, join).get(0), 2, 0)).getLeftExpressionNode().getName());
		// The parser is built directly because parse would fail on the expected error.
		this.parser = new MIRParser(new MIRExpressionAnalyzer(0, 2, false, null, false, true));
		this.parser.parse(join);
		// Column 31 is the = of *= in t.x *= u.y, where type 2 stops.
		assertEquals("(1,31,1,31)", this.parser.getError(0).getLocation());
	}

	@Test
	void db2Script() {
		List<MIRStatementNode> script = parse(3, "CREATE TABLE s.o (id INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1),"
				+ " d DATE NOT NULL WITH DEFAULT CURRENT DATE) IN ts1;\n"
				+ "INSERT INTO s.o (id, d) VALUES (NEXTVAL FOR s.seq, CURRENT DATE);\n"
				+ "SELECT id, VARCHAR(d), CURRENT DATE - 3 DAYS FROM s.o ORDER BY id FETCH FIRST 10 ROWS ONLY WITH UR;\n"
				+ "CREATE PROCEDURE s.p (IN p_id INTEGER)\nLANGUAGE SQL\nBEGIN\n"
				+ "  DECLARE v INTEGER DEFAULT 0;\n"
				+ "  DECLARE CONTINUE HANDLER FOR NOT FOUND SET v = -1;\n"
				+ "  IF p_id > 0 THEN\n    SET v = p_id;\n  ELSEIF p_id < 0 THEN\n    SET v = 0;\n  END IF;\n"
				+ "  WHILE v > 0 DO\n    SET v = v - 1;\n  END WHILE;\n"
				+ "END\n@\n"
				+ "CREATE FUNCTION s.f (x INTEGER) RETURNS INTEGER LANGUAGE SQL DETERMINISTIC RETURN x * YEAR(CURRENT DATE)\n@\n");
		// The procedure and the function are both type 36, and each ends at its @ line.
		assertArrayEquals(new int[] { 5, 2, 1, 36, 36 }, types(script));
		assertEquals("id,d", names(((MIRQueryNode) kid(script.get(0), 1, 0)).getFeatureDelimiterNode()));
		MIRStatementNode values = ((MIRQueryNode) kid(script.get(1), 0, 0)).getQueryStatementNode();
		// NEXTVAL FOR s.seq reduces to s.seq, beside CURRENT DATE.
		assertEquals("s.seq,CURRENT DATE", names(kid(values, 1)));
		// FETCH FIRST ... ROWS ONLY and WITH UR leave no delimiter after ORDER BY.
		assertEquals("SELECT,FROM,ORDER BY", names(script.get(2)));
		assertEquals("VARCHAR", kid(script.get(2), 0, 1).getName());
		// In CURRENT DATE - 3 DAYS, the register is the left side of the operator.
		assertEquals("CURRENT DATE", ((MIROperatorNode) kid(script.get(2), 0, 2)).getLeftExpressionNode().getName());
		MIRStatementNode body = (MIRStatementNode) kid(script.get(3), 2);
		// Body children: the DECLARE (21), the handler and the IF/ELSEIF (both type 7), and the
		// WHILE block (19).
		assertEquals("21,7,7,19", names(body));
		assertEquals("WHILE,19", names(kid(body, 3)));
		assertEquals("RETURN", kid(script.get(4), 2).getName());
		// In x * YEAR(CURRENT DATE), the call is the right side of *.
		assertEquals("YEAR", ((MIROperatorNode) kid(script.get(4), 2, 0)).getRightExpressionNode().getName());
		assertEquals("DECLARE", kid(body, 0, 0).getName());
		assertEquals("HANDLER,3", names(kid(body, 1)));
		assertEquals("IF,3,ELSEIF", names(kid(body, 2)));
	}

	@Test
	void statementsOtherDialectsAllow() {
		// T-SQL TOP in Oracle, CONNECT BY in DB2: the error is at the offending token, the
		// statement after it is kept
		for (Object[] c : new Object[][] { { 1, "SELECT TOP 5 a FROM t;\nSELECT b FROM u;", "(1,12,1,12)" },
				{ 3, "SELECT a FROM t CONNECT BY PRIOR a = b;\nSELECT b FROM u;", "(1,25,1,26)" } }) {
			this.parser = new MIRParser(new MIRExpressionAnalyzer(0, (Integer) c[0], false, null, false, true));
			MIRExpression expression = this.parser.parse((String) c[1]);
			// Each case gives exactly one error, and the second SELECT is still parsed, with u in
			// its FROM.
			assertEquals(1, this.parser.getErrorCount());
			assertEquals(c[2], this.parser.getError(0).getLocation());
			assertEquals("u", kid(expression.getStatementNodes().last(), 1, 0).getName());
		}
		// a T-SQL word pair that is not DEALLOCATE, and a DB2 declaration that is not DECLARE
		this.parser = new MIRParser(new MIRExpressionAnalyzer(0, 2, false, null, false, true));
		assertEquals(1, this.parser.parse("SELECT 1;\nRELEASE c;\nDEALLOCATE c;").getStatementNodes().size());
		assertEquals("(2,9,2,9)", this.parser.getError(0).getLocation());
		this.parser = new MIRParser(new MIRExpressionAnalyzer(0, 3, false, null, false, true));
		this.parser.parse("DEFINE v INTEGER;");
		// Column 8 is v, the word after DEFINE.
		assertEquals("(1,8,1,8)", this.parser.getError(0).getLocation());
	}
}
