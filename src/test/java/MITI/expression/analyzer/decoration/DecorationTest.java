package MITI.expression.analyzer.decoration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.parser.MIRParserHelper;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStatementNode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * Decoration and lineage on trees built with the parser helpers, in the layout of the grammar.
 */
class DecorationTest {
	static final MIRClass S = table("S", "x", "y", "z", "*");
	static final MIRClass T = table("T", "a", "b");
	static final MIRClass R = table("R", "c", "x", "z");

	static MIRClass table(String name, String... columns) {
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

	static MIRElementNode name(int type, String dotted) {
		String[] parts = dotted.split("\\.");
		MIRElementNode node = MIRParserHelper.CREATE_ELEMENT_NODE(parts[0], parts[0], false);
		for (int i = 1; i < parts.length; i++) {
			node.setName(node.getName() + ".");
			node.setOriginalText(node.getOriginalText() + ".");
			MIRParserHelper.MERGE(node, MIRParserHelper.CREATE_ELEMENT_NODE(parts[i], parts[i], false));
		}
		MIRParserHelper.SET_ELEMENT_NODE_TYPE(node, (short) type);
		return node;
	}

	static MIRElementNode col(String dotted) {
		return name(77, dotted);
	}

	static MIRElementNode tab(String dotted) {
		return name(75, dotted);
	}

	static <N extends MIRExpressionNode> N add(N parent, MIRExpressionNode... children) {
		for (MIRExpressionNode child : children) {
			MIRParserHelper.ADD_TO_PARENT(parent, child, -1);
		}
		return parent;
	}

	static MIRDelimiterNode delim(String name, MIRExpressionNode... children) {
		return add(MIRParserHelper.CREATE_DELIMITER_NODE(name, name), children);
	}

	static MIRStatementNode stmt(int type, MIRExpressionNode... children) {
		return add(MIRParserHelper.CREATE_STATEMENT_NODE(type), children);
	}

	static MIROperatorNode op(String name, MIRExpressionNode left, MIRExpressionNode right) {
		return MIRParserHelper.CREATE_OPERATOR_NODE(name, name, left, right);
	}

	static MIRExpressionNode[] items(MIRExpressionNode... items) {
		return items;
	}

	static MIRStatementNode select(MIRExpressionNode[] items, MIRExpressionNode... from) {
		return stmt(1, delim("SELECT", items), delim("FROM", from));
	}

	static MIROperationNode call(String name, MIRExpressionNode... arguments) {
		return add(MIRParserHelper.CREATE_OPERATION_NODE(null, name), arguments);
	}

	static MIRExpressionNode one() {
		return MIRParserHelper.CREATE_CONSTANT_NODE("1", "1");
	}

	MIRExpression expression;
	MIRDecors decors;
	MIRExpressionDecorator decorator;

	MIRStatementDecor decorate(int tool, int lang, MIRStatementNode... statements) {
		expression = new MIRExpression();
		for (MIRStatementNode statement : statements) {
			expression.addStatementNode(statement);
		}
		decorator = new MIRExpressionDecorator(new MIRParserOptions(tool, lang), new MIRFunctionMapping(tool, lang));
		decors = decorator.decorate(expression, Arrays.asList(S, T, R));
		return decors.getDecor(statements[statements.length - 1]).getStatementDecor();
	}

	/**
	 * The feature maps into the destination, by column name: sources; controls; operation; flags.
	 */
	Map<String, String> lineage(MIRClassifier destination) {
		MIRClassifierMap map = new MIRClassifierMap();
		map.addDestinationClassifier(destination);
		map.addExpression(expression);
		decorator.buildFeatureMaps(map);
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

	@Test
	void outputsAndQualifiedNames() {
		// SELECT a.x, d.y FROM S AS a, (SELECT y FROM T AS y) AS d
		MIRElementNode ax = col("a.x"), dy = col("d.y"), y = col("y");
		MIRStatementNode derived = select(items(y), tab("T"));
		MIRStatementDecor decor = decorate(0, 2, select(items(ax, dy), op("AS", tab("S"), tab("a")), op("AS", derived, tab("d"))));
		assertEquals(2, decor.getOutputCount());
		assertEquals("x", decor.getOutput(0).getName());
		assertEquals("y", decor.getOutput(1).getName());
		assertSame(f(S, "x"), MIRDecorUtil.getLastReference(ax));
		assertSame(y, MIRDecorUtil.getLastReference(dy));
		assertNull(MIRDecorUtil.getLastReference(y), "T has no column y");

		// UPDATE T SET a = b + 1: the output is the column set, its value is resolved
		MIRElementNode b = col("b");
		decor = decorate(0, 2, stmt(3, tab("T"), delim("SET", op("=", col("a"), op("+", b, one())))));
		assertEquals("a", decor.getOutput(0).getName());
		assertSame(f(T, "b"), MIRDecorUtil.getLastReference(b));

		// SELECT x FROM S UNION SELECT a FROM T: one output named after the left, fed by both
		decor = decorate(0, 2, stmt(6, op("UNION", select(items(col("x")), tab("S")), select(items(col("a")), tab("T")))));
		assertEquals(1, decor.getOutputCount());
		assertEquals("x", decor.getOutput(0).getName());
		assertEquals(2, decor.getOutput(0).features.size());

		// CREATE VIEW V AS SELECT x, y AS w FROM S: the view's columns are built after the outputs
		decor = decorate(0, 2, stmt(5, MIRParserHelper.CREATE_CONSTANT_NODE("CREATE"), delim("VIEW",
				MIRParserHelper.CREATE_QUERY_NODE(tab("V"), null, select(items(col("x"), op("AS", col("y"), col("w"))), tab("S"))))));
		assertEquals("x", decor.getOutput(0).getName());
		assertEquals("w", decor.getOutput(1).getName());
		assertTrue(MIRExpressionAnalyzerHelper.isCreateView(decor.getOutput(1).features.get(0)));

		// SELECT * FROM S: the star is S's bulk column
		decor = decorate(0, 2, select(items(col("*")), tab("S")));
		assertTrue(decor.getOutput(0).hasStar());
	}

	@Test
	void lineage() {
		// INSERT INTO T(a, b) SELECT x + 1, y FROM S
		MIRStatementNode source = select(items(op("+", col("x"), one()), col("y")), tab("S"));
		decorate(0, 2, stmt(2, delim("INTO", MIRParserHelper.CREATE_QUERY_NODE(tab("T"), delim("(", col("a"), col("b")), source))));
		Map<String, String> lineage = lineage(T);
		assertEquals("S.x ; 0; S.x + 1", lineage.get("a"));
		assertEquals("S.y ; 0; ", lineage.get("b"));

		// SELECT 1 AS c
		decorate(0, 2, select(items(op("AS", one(), col("c")))));
		assertEquals("; 0; 1; constant", lineage(R).get("c"));

		// INSERT INTO T SELECT * FROM S: the star reaches S's bulk column
		decorate(0, 2, stmt(2, delim("INTO", MIRParserHelper.CREATE_QUERY_NODE(tab("R"), null, select(items(col("*")), tab("S"))))));
		assertEquals("S.* ; 0; ; bulk", lineage(table("R", "*")).get("*"));

		// DAX: EVALUATE SUMMARIZECOLUMNS(S[x], FILTER(S, S[y] > 1), "z", SUM(S[z])): the filter gives a control
		MIROperationNode summarize = call("SUMMARIZECOLUMNS", col("S.x"), call("FILTER", tab("S"), op(">", col("S.y"), one())),
				MIRParserHelper.CREATE_CONSTANT_NODE("z", "\"z\""), call("SUM", col("S.z")));
		decorate(22, 9, stmt(14, summarize));
		assertEquals("S.x S.z ; 1; SUMMARIZECOLUMNS( = S.x, FILTER(S, S.y > 1), z = SUM(S.z))", lineage(R).get("c"));
	}

	@Test
	void scriptTables() {
		// CREATE TEMPORARY TABLE tmp AS SELECT x FROM S; INSERT INTO tmp(x) SELECT z FROM S;
		// INSERT INTO T(a) SELECT x FROM tmp; ALTER TABLE T SWAP WITH U
		MIRElementNode created = tab("tmp"), swapped = tab("U");
		MIRStatementNode create = stmt(5, MIRParserHelper.CREATE_CONSTANT_NODE("CREATE"),
				delim("TABLE", MIRParserHelper.CREATE_QUERY_NODE(created, null, select(items(col("x")), tab("S")))));
		MIRStatementNode fill = stmt(2, delim("INTO", MIRParserHelper.CREATE_QUERY_NODE(tab("tmp"), delim("(", col("x")),
				select(items(col("z")), tab("S")))));
		MIRStatementNode insert = stmt(2, delim("INTO", MIRParserHelper.CREATE_QUERY_NODE(tab("T"), delim("(", col("a")),
				select(items(col("x")), tab("tmp")))));
		decorate(0, 2, create, fill, insert, stmt(29, tab("T"), delim("SWAP WITH", swapped)));
		assertEquals("S.x S.z ; 0; ", lineage(T).get("a"), "lineage through the temporary table");

		MIRQueryTable table = MIRExpressionAnalyzerHelper.getQueryTableOfCreateStmnt(created);
		assertEquals("tmp", table.getName());
		assertFalse(MIRExpressionAnalyzerHelper.isSwapTable(table));
		assertTrue(MIRExpressionAnalyzerHelper.isSwapTable(swapped.getElement()));
	}

	@Test
	void namesThatMatchNothing() {
		// SELECT q.x, z FROM V: V is not in the model, q names no table
		MIRElementNode qx = col("q.x"), z = col("z");
		decorate(0, 2, select(items(qx, z), tab("V")));
		assertNull(MIRDecorUtil.getLastReference(qx));
		assertNull(MIRDecorUtil.getLastReference(z));
		// the output is kept; with no source its written text is a constant operation
		assertEquals("; 0; z; constant", lineage(R).get("z"));

		// INSERT INTO T(a) SELECT x FROM S feeds no other destination
		decorate(0, 2, stmt(2, delim("INTO", MIRParserHelper.CREATE_QUERY_NODE(tab("T"), delim("(", col("a")), select(items(col("x")), tab("S"))))));
		assertTrue(lineage(R).isEmpty());
	}
}
