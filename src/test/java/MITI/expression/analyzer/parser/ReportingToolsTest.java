package MITI.expression.analyzer.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static MITI.expression.analyzer.parser.ParserTrees.*;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Formulas and queries of the reporting tools (tool types 1-5, 7, 14, 16, 17, 22, 25-27, 29, 30). */
class ReportingToolsTest {

	private MIRParser parser;

	private List<MIRStatementNode> parse(int tool, int lang, String text) {
		this.parser = new MIRParser(new MIRExpressionAnalyzer(tool, lang, tool == 22, null, false, false));
		MIRExpression expression = this.parser.parse(text);
		assertEquals(0, this.parser.getErrorCount(), text);
		return new ArrayList<MIRStatementNode>(expression.getStatementNodes());
	}

	/** The expression of a one-formula text. */
	private MIRExpressionNode formula(int tool, int lang, String text) {
		MIRStatementNode statement = parse(tool, lang, text).get(0);
		assertEquals(0, statement.getStatementType());
		return kid(statement, 0);
	}




	private static MIRExpressionNode left(MIRExpressionNode node) {
		return ((MIROperatorNode) node).getLeftExpressionNode();
	}

	private static MIRExpressionNode right(MIRExpressionNode node) {
		return ((MIROperatorNode) node).getRightExpressionNode();
	}

	/** The name parts of an element with their source types and quoting, e.g. "Sales:75 Amount:77q". */
	private static String parts(MIRExpressionNode element) {
		StringBuilder b = new StringBuilder();
		for (MIRElementNamePart part : ((MIRElementNode) element).getElementNamePartByPosition())
			b.append(b.length() == 0 ? "" : " ").append(part.getName()).append(':').append(part.getSourceElementType())
					.append(part.getQuoted() ? "q" : "");
		return b.toString();
	}

	private static String function(MIRExpressionNode operation) {
		return MIRDecorUtil.getLastPart((MIROperationNode) operation).getName();
	}

	@Test
	void cognos() {
		// IF without END, hyphenated functions, CAST with a comma, ?parameters?, AUTO and FOR in aggregates
		MIRExpressionNode f = formula(1, 9, "if ([Country] = ?Country Param?) then (running-total([Revenue]))"
				+ " else (cast([Cost], integer) + total([x] auto for [Region]))");
		assertEquals("IF", f.getName());
		assertEquals("=,running-total,+", names(f));
		assertEquals("?Country Param?", right(kid(f, 0)).getName());
		assertEquals("running-total", function(kid(f, 1)));
		assertEquals("CAST", function(left(kid(f, 2))));
		assertEquals("x,Region", names(right(kid(f, 2))));
		// an IF inside a CASE and as an argument gets its END before ELSE, FOR or ')'
		f = formula(1, 9, "case when [a] > 1 then if ([b] > 1) then (1) else (2) else total(if ([c] = 1) then ([x]) else (0) for [y]) end");
		assertEquals(">,IF,total", names(f));
		assertEquals("IF,y", names(kid(f, 2)));
	}

	@Test
	void businessObjects() {
		// Reporter: a formula after '=', ';' separators, <Object> names, InList as IN
		MIRExpressionNode f = formula(2, 9, "=If(Sum(<Revenue>) > 1000; \"High\"; <Customer Name>)");
		assertEquals(">,High,Customer Name", names(f));
		assertEquals("Customer Name:77", parts(kid(f, 2)));
		assertEquals("IN", formula(2, 9, "=<Country> InList(\"US\"; \"France\")").getName());
		assertEquals("Year:77", parts(right(formula(2, 9, "=Sum(<Revenue>) ForEach <Year>"))));
		// Designer: @Select/@Where objects are dotted names, @Prompt a name, {fn ...} a plain call, *= an outer join
		MIRStatementNode select = parse(3, 2, "SELECT @Select(Customer\\Name), {fn ucase(t.n)} FROM t, u"
				+ " WHERE @Where(Cust\\Country) AND t.d > @Prompt('Date','D',,mono,free) AND t.id *= u.id").get(0);
		assertEquals("SELECT,FROM,WHERE", names(select));
		assertEquals("Customer:75 Name:77", parts(kid(select, 0, 0)));
		assertEquals("ucase", function(kid(select, 0, 1)));
		assertEquals("=", right(kid(select, 2, 0)).getName());
		// Web Intelligence: If ... Then ... ElseIf ... Else without END, If(;;), InList, ForEach, Where
		f = formula(4, 0, "=If [x] > 1 Then \"a\" ElseIf [x] > 0 Then \"b\" Else \"c\"");
		assertEquals(">,a,IF", names(f));
		assertEquals(">,b,c", names(kid(f, 2)));
		f = formula(4, 9, "=If([Country] InList(\"US\";\"FR\"); Sum([Revenue]) ForEach ([Year]); 0)");
		assertEquals("IN,IN,0", names(f));
		assertEquals("US,FR", names(right(kid(f, 0))));
		assertEquals("LIST", right(kid(f, 1)).getName());
		// InList and the contexts read IN lists, of one value too, with ';' between values
		assertEquals("LIST", right(formula(4, 0, "=[Country] Not InList(\"US\")")).getName());
		assertEquals("Year,Quarter", names(right(formula(4, 0, "=Sum([Revenue]) ForEach ([Year];[Quarter])"))));
		assertEquals("WHERE", formula(4, 9, "=Sum([Revenue]) Where ([Country] = \"US\")").getName());
		assertEquals("Report", right(formula(4, 0, "=Sum([Revenue]) In Report")).getName());
	}

	@Test
	void analysisServicesOracleBiAndMicroStrategy() {
		// {...} sets are arrays
		MIRExpressionNode f = formula(5, 9, "Sum({[Time].[2020], [Time].[2021]}, [Measures].[Sales])");
		assertEquals("ARRAY,Measures.Sales", names(f));
		// a cube script: CREATE MEMBER is the delimiter "MEMBER" holding AS (formula, member), then the properties
		List<MIRStatementNode> script = parse(5, 9, "CALCULATE; CREATE MEMBER CURRENTCUBE.[Measures].[X] AS [Measures].[A] * 2,"
				+ " FORMAT_STRING = \"0.0\", VISIBLE = 1; WITH MEMBER [Measures].[Y] AS 1");
		assertEquals("AS,=,=", names(kid(script.get(0), 0)));
		assertEquals("*", left(kid(script.get(0), 0, 0)).getName());
		assertEquals("CURRENTCUBE:0 Measures:0q X:0q", parts(right(kid(script.get(0), 0, 0))));
		assertEquals("FORMAT_STRING", left(kid(script.get(0), 0, 1)).getName());
		assertEquals("AS", names(kid(script.get(1), 0)));
		assertEquals("MEMBER", kid(parse(5, 2, "CREATE MEMBER x AS 1").get(0), 0).getName());
		// BY and USING separate aggregate arguments; the Oracle BI WHERE keeps the delimiter "WHERE"
		assertEquals("Sales.Revenue,Time.Year", names(formula(7, 14, "SUM(\"Sales\".\"Revenue\" BY \"Time\".\"Year\")")));
		assertEquals("Sales.Revenue,=", names(formula(7, 14, "FILTER(\"Sales\".\"Revenue\" USING \"Region\".\"Name\" = 'East')")));
		assertEquals("SELECT,FROM,WHERE", names(parse(0, 14, "SELECT \"Time\".\"Year\" FROM \"Sales\" WHERE \"Time\".\"Year\" = 2020").get(0)));
		// MicroStrategy: levels are dropped, ':' and '@' qualify
		f = formula(14, 9, "Sum(Revenue) {~+, Year} / Customer@ID + Customer:DESC");
		assertEquals("Sum", function(left(left(f))));
		assertEquals("Customer:75 ID:77", parts(right(left(f))));
	}

	@Test
	void tableauAndQlik() {
		// {FIXED dims: aggregate} is the operation FIXED with the dimensions and the aggregate
		MIRExpressionNode f = formula(16, 9, "{FIXED [Region], [State]: SUM([Sales])} / { SUM([Sales]) }");
		assertEquals("FIXED", function(left(f)));
		assertEquals("Region,State,SUM", names(left(f)));
		assertEquals("SUM", names(right(f)));
		f = formula(16, 9, "IF [Sales] > 100 THEN \"High\" ELSEIF [Sales] > 50 THEN \"Mid\" ELSE \"Low\" END");
		assertEquals(">,High,>,Mid,Low", names(f));
		// a load script: labels, LOAD ... RESIDENT as a SELECT from the table, LET, $(variables)
		List<MIRStatementNode> script = parse(17, 9, "T1: LOAD a, Sum({<Year = {2020}, Region = {'East'}>} b) AS c RESIDENT t"
				+ " WHERE a > $(vMin);\nLET v = 1;\nSET x = 'a';");
		assertEquals(3, script.size());
		assertEquals("SELECT,FROM,WHERE", names(script.get(0)));
		assertEquals("t:75", parts(kid(script.get(0), 1, 0)));
		assertEquals("b", names(left(kid(script.get(0), 0, 1))));
		assertEquals("$", function(right(kid(script.get(0), 2, 0))));
		assertEquals(3, script.get(1).getStatementType());
		assertEquals((byte) 2, ((MIRElementNode) left(kid(script.get(1), 0, 0))).getKind());
		// a file's format spec: the URL is dropped
		assertEquals("txt", names(kid(parse(17, 9, "LOAD a FROM [x.csv] (txt, URL is [http://h/x.csv])").get(0), 1, 0)));
		MIRStatementNode select = parse(17, 2, "SELECT a FROM $(vTable) WHERE b = $(v)").get(0);
		assertEquals("$(vTable):75", parts(kid(select, 1, 0)));
	}

	@Test
	void dax() {
		// 'Table'[Column] and Table[Column] are dotted column names; EVALUATE gives type 14
		MIRStatementNode evaluate = parse(22, 9, "EVALUATE SUMMARIZECOLUMNS('Date'[Year], \"Total\", SUM(Sales[Amount]),"
				+ " FILTER(Sales, Sales[Qty] > 1 && Sales[Region] IN {\"East\", \"West\"}))").get(0);
		assertEquals(14, evaluate.getStatementType());
		MIROperationNode summarize = (MIROperationNode) kid(evaluate, 0);
		assertEquals("Date:75q Year:77q", parts(kid(summarize, 0)));
		assertTrue(kid(summarize, 1) instanceof MIRConstantNode);
		assertEquals("Sales:75 Amount:77q", parts(kid(summarize, 2, 0)));
		assertEquals("LIST", right(kid(summarize, 3, 1)).getName());
		// the function mapping meets its node: columns and named values become "=" arguments
		assertNotNull(new MIRFunctionMapping(22, 9).getImplementation(summarize, summarize.getExpressionNodeCount()));
		assertEquals("=,=,FILTER", names(summarize));
		assertEquals("Total", left(kid(summarize, 1)).getName());
		// VAR ... RETURN: type 14, the assignments then the result
		MIRStatementNode vars = parse(22, 9, "VAR x = SUM(Sales[Amount]) VAR y = 2 RETURN x * y").get(0);
		assertEquals(14, vars.getStatementType());
		assertEquals("=,=,*", names(vars));
		assertEquals((byte) 2, ((MIRElementNode) left(kid(vars, 0))).getKind());
		assertEquals("=,ROW", names(parse(22, 9, "EVALUATE VAR x = 1 RETURN ROW(\"a\", x)").get(0)));
	}

	@Test
	void otherTools() {
		assertEquals("IN", right(formula(25, 9, "not [x] in (\"a\", \"b\")")).getName());
		assertEquals("${orders.total}", left(formula(26, 0, "${orders.total} * 2")).getName());
		assertEquals("SELECT,FROM,WHERE,GROUP BY", names(parse(26, 0, "SELECT ${TABLE}.id, SUM(${orders.amount}) FROM t"
				+ " WHERE {% parameter p %} = 1 GROUP BY 1").get(0)));
		assertEquals("Fields:144 Revenue:75 Value:77", parts(left(formula(27, 9, "=Fields!Revenue.Value * 2"))));
		assertEquals("SELECT,FROM,WHERE", names(parse(27, 2, "SELECT a FROM t WHERE b = ?").get(0)));
		assertEquals(":p_date", right(kid(parse(29, 1, "SELECT a FROM t WHERE b = :p_date").get(0), 2, 0)).getName());
		MIRExpressionNode f = formula(30, 9, "a ** 2 + b > 1 AND c = 3");
		assertEquals("AND", f.getName());
		assertEquals("^", left(left(left(f))).getName());
	}

	@Test
	void errors() {
		String[][] cases = { { "22", "9", "VAR x = 1", "(1,10,1,10)" }, { "4", "0", "=If [x] > 1 Then \"a\" Else", "(1,26,1,26)" },
				{ "16", "9", "{FIXED [Region] SUM([Sales])}", "(1,17,1,19)" }, { "17", "9", "LOAD a RESIDENT;", "(1,16,1,16)" },
				{ "5", "9", "DROP MEMBER x AS 1", "(1,6,1,11)" } };
		for (String[] c : cases) {
			MIRParser parser = new MIRParser(new MIRExpressionAnalyzer(Integer.parseInt(c[0]), Integer.parseInt(c[1]), false, null, false, false));
			assertNull(parser.parse(c[2]), c[2]);
			assertEquals(c[3], parser.getError(0).getLocation(), c[2]);
		}
	}
}
