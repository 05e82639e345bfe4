/*
 * Checks how MIRFunctionMapping, built from two integer codes, turns a function name and an
 * argument count into a FunctionImplementation and a format, and what it logs along the way. Calls
 * are built with MIRParserHelper through small helpers, and log output is caught by a temporary
 * handler on the root logger. Some lookups rewrite the call node in place, so several tests read
 * the node's arguments or name parts only after getImplementation returns. The last test loads the
 * class again in a separate class loader so that it reads a function table from a temporary home
 * folder.
 */
package MITI.expression.functions;

import static org.junit.jupiter.api.Assertions.*;

import MITI.expression.analyzer.engine.MIRToken;
import MITI.expression.analyzer.parser.MIRParserHelper;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MIRFunctionMappingTest {

	/**
	 * Each argument is appended in the order given, and the tests index arguments() assuming that
	 * order is kept.
	 */
	private static MIROperationNode call(String name, MIRExpressionNode... args) {
		MIROperationNode node = MIRParserHelper.CREATE_OPERATION_NODE((MIRToken) null, name);
		for (MIRExpressionNode arg : args)
			MIRParserHelper.ADD_ALL_NODES(node, arg);
		return node;
	}

	private static MIRElementNode column(String name) {
		return MIRParserHelper.CREATE_ELEMENT_NODE(name, name, false);
	}

	private static List<MIRExpressionNode> arguments(MIROperationNode node) {
		// Read after getImplementation, this shows any rewrite the lookup made to the call's
		// arguments.
		return node.getExpressionNodeByPosition();
	}

	/** Log records written while the action runs. */
	private static List<String> logged(Runnable action) {
		List<String> messages = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { messages.add(record.getMessage()); }
			public void flush() { }
			public void close() { }
		};
		Logger root = Logger.getLogger("");
		// The handler goes on the root logger so that records from any logger that passes them up
		// reach it. It is removed in finally so that a failing action leaves nothing attached for
		// later tests.
		root.addHandler(handler);
		try {
			action.run();
		} finally {
			root.removeHandler(handler);
		}
		return messages;
	}

	@Test
	void implementationsAndFormatsOfTheTable() {
		MIRFunctionMapping oracle = new MIRFunctionMapping(0, 1);
		// The name is given in lower case yet still resolves, and getMirName returns the
		// upper-case name that getFormat is keyed by.
		FunctionImplementation substr = oracle.getImplementation(call("substring", column("a"), column("b"), column("c")), 3);
		assertEquals("SUBSTR", substr.getName());
		assertEquals("SUBSTRING", substr.getMirName());
		assertTrue(substr.isDataArgument(1));
		assertFalse(substr.isDataArgument(2));
		assertTrue(substr.isDataArgument(4), "an undeclared position is data");
		assertFalse(substr.isConditionArgument(1));
		assertEquals(77, substr.getArgumentElementType(1));
		assertTrue(substr.isReturnTypeArgument(1));
		assertEquals("", substr.getReturnType());
		assertEquals("SUBSTR($1, $2, $3)", oracle.getFormat("SUBSTRING", 3).getFormat());
		// This node has no arguments, so lookups go by the count passed in, not by the node's
		// children; the CAST and :LKP lookups below rely on this too.
		assertEquals("SUBSTRING", new MIRFunctionMapping(0, 2).getImplementation(call("SUBSTRING"), 3).getName());

		// argc "n" serves any count; a tool's entry serves its own formula language
		assertEquals("VARCHAR", new MIRFunctionMapping(0, 10).getImplementation(call("CONCAT"), 5).getReturnType());
		assertEquals("STRING", new MIRFunctionMapping(16, 9).getImplementation(call("CONCAT"), 2).getReturnType());

		// a format-only entry has no implementation
		assertEquals("TRIM($1)", oracle.getFormat("TRIM", 1).getFormat());
		// Callers of getImplementation must handle null even for a function whose format exists.
		assertNull(oracle.getImplementation(call("TRIM", column("a")), 1));

		FunctionImplementation cast = oracle.getImplementation(call("CAST"), 2);
		assertTrue(cast.isReturnValueArgument(1));
		assertTrue(cast.isReturnTypeArgument(2));
		assertEquals(24, cast.getArgumentElementType(2));

		FunctionImplementation lookup = new MIRFunctionMapping(10, 9).getImplementation(call(":LKP"), 2);
		assertTrue(lookup.isLookupFunction());
		assertEquals(75, lookup.getArgumentElementType(1));
		assertTrue(lookup.isConditionArgument(2));
		assertFalse(lookup.isDataArgument(2));

		assertTrue(oracle.isAggregation("SUM", 1));
		assertFalse(oracle.isAggregation("SUBSTRING", 3));
		assertTrue(oracle.isCast("CAST", 2));
		assertFalse(oracle.isCast("SUM", 1));

		// both types 0: not initialized
		assertNull(new MIRFunctionMapping(0, 0).getImplementation(call("SUBSTRING"), 3));
		// With both codes 0, every lookup yields null instead of throwing.
		assertNull(new MIRFunctionMapping(0, 0).getFormat("SUBSTRING", 3));
	}

	@Test
	void daxSummarizeColumnsRewritesItsArguments() {
		MIROperationNode filter = call("FILTER", column("Sales"));
		MIROperationNode node = call("SUMMARIZECOLUMNS", column("Region"),
				MIRParserHelper.CREATE_CONSTANT_NODE("Total"), column("Amount"), filter);
		// getImplementation is given the count before the rewrite (4), and it changes the node:
		// Region, "Total", Amount, FILTER become ("" = Region), ("Total" = Amount), FILTER. A bare
		// column gets an empty name on the left of "=", and a constant becomes the name of the
		// column after it. The FILTER stays the same object and moves to the third place, and the
		// role checks below use these new positions.
		FunctionImplementation impl = new MIRFunctionMapping(22, 9).getImplementation(node, 4);

		assertTrue(impl.isDynamicFunction());
		assertEquals(FunctionImplementation.TYPE_TABLE, impl.getReturnType());
		List<MIRExpressionNode> args = arguments(node);
		assertEquals(3, args.size());
		MIROperatorNode first = (MIROperatorNode) args.get(0);
		assertEquals("=", first.getName());
		assertEquals("", first.getLeftExpressionNode().getName());
		assertEquals("Region", first.getRightExpressionNode().getName());
		MIROperatorNode named = (MIROperatorNode) args.get(1);
		assertEquals("Total", named.getLeftExpressionNode().getName());
		assertEquals("Amount", named.getRightExpressionNode().getName());
		assertSame(filter, args.get(2));
		assertTrue(impl.isDataArgument(2));
		assertTrue(impl.isConditionArgument(3));
		assertFalse(impl.isDataArgument(3));
		assertEquals(75, impl.getArgumentElementType(3));
		// a column before a FILTER keeps its place
		filter = call("FILTER", column("Sales"));
		node = call("SUMMARIZECOLUMNS", column("Region"), filter);
		new MIRFunctionMapping(22, 9).getImplementation(node, 2);
		assertSame(filter, arguments(node).get(1));
	}

	@Test
	void hiveExplodeAndSnowflakeTable() {
		MIRElementNode items = column("items");
		// The lookup adds a second name part to the argument column itself, so the check reads the
		// column's parts afterwards.
		FunctionImplementation explode = new MIRFunctionMapping(0, 11).getImplementation(call("explode", items), 1);
		assertTrue(explode.isReturnValueArgument(1));
		List<MIRElementNamePart> parts = items.getElementNamePartByPosition();
		assertEquals(2, parts.size());
		assertEquals("$nameless_array_item", parts.get(1).getName());
		assertEquals(77, parts.get(1).getSourceElementType());

		MIRElementNode source = column("src");
		MIROperationNode table = call("TABLE", source);
		FunctionImplementation impl = new MIRFunctionMapping(0, 20).getImplementation(table, 1);
		assertEquals("1", impl.getArgc());
		assertTrue(impl.isReturnValueArgument(1));
		// The lookup links the call node to its argument column, which containsReferencedElement
		// reports.
		assertTrue(table.containsReferencedElement(source));
		// without arguments TABLE is not mapped
		assertNull(new MIRFunctionMapping(0, 20).getImplementation(call("TABLE"), 0));
	}

	@Test
	void anUnknownFunctionIsLoggedOncePerInstance() {
		MIRFunctionMapping mapping = new MIRFunctionMapping(0, 1);
		List<String> messages = logged(() -> {
			// Two counts and a getFormat call for the same unknown name still yield one message,
			// because the mapping remembers names it has already reported.
			mapping.getImplementation(call("NO_SUCH_FN"), 1);
			mapping.getImplementation(call("NO_SUCH_FN"), 2);
			mapping.getFormat("NO_SUCH_FN", 1);
		});
		assertEquals(1, messages.stream().filter(m -> m.contains("NO_SUCH_FN")).count());
		// A new instance reports the name again, so that memory is per instance. The action logs
		// exactly one record in all.
		assertEquals(1, logged(() -> new MIRFunctionMapping(0, 1).getFormat("NO_SUCH_FN", 1)).size());
	}

	/** A table under the home folder replaces the resource; its bad entries are reported. */
	@Test
	void theHomeFolderTableIsReadInstead(@TempDir Path home) throws Exception {
		Path conf = Files.createDirectories(home.resolve("conf/MIRFunctionMapping"));
		// The table holds two implementations of MYAGG for the same target and count, one
		// implementation for an unknown target, and a function EMPTY with none, and each of these
		// should be reported while the table is read.
		Files.write(conf.resolve("MIR_Neutral_Function.xml"), ("<Functions><Section>"
				+ "<fn name='MYAGG' aggregate='true'><impls argc='1'>"
				+ "<impl target='Oracle' name='AGG1'/><impl target='Oracle' name='AGG2'/>"
				+ "<impl target='Nowhere' name='AGG3'/></impls></fn>"
				+ "<fn name='EMPTY'/></Section></Functions>").getBytes(StandardCharsets.UTF_8));
		List<URL> urls = new ArrayList<URL>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			urls.add(new File(entry).toURI().toURL());
		// The old value is restored in finally. clearProperty is needed when there was no old
		// value, since setProperty rejects a null value.
		String previous = System.setProperty("mimb.home", home.toString());
		// With a null parent, this loader defines its own copy of MIRFunctionMapping from the
		// class path. That copy reads the table under the new mimb.home without touching the copy
		// this test uses, as the last assertion checks.
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), null)) {
			List<String> messages = new ArrayList<String>();
			messages.addAll(logged(() -> {
				try {
					Class<?> type = loader.loadClass(MIRFunctionMapping.class.getName());
					// Reflection is needed because the class from the other loader is a distinct
					// type that cannot be cast to the one imported here.
					Object mapping = type.getConstructor(int.class, int.class).newInstance(0, 1);
					messages.add("loaded " + type.getMethod("isAggregation", String.class, int.class).invoke(mapping, "MYAGG", 1));
				} catch (ReflectiveOperationException e) {
					// Runnable cannot throw checked exceptions, so reflective failures are
					// rethrown as assertion errors.
					throw new AssertionError(e);
				}
			}));
			assertTrue(messages.contains("loaded true"), messages.toString());
			String all = String.join("\n", messages);
			assertTrue(all.contains("Nowhere"), all);
			assertTrue(all.contains("AGG2"), all);
			assertTrue(all.contains("one of function MYAGG"), all);
			assertTrue(all.contains("EMPTY"), all);
		} finally {
			if (previous == null)
				System.clearProperty("mimb.home");
			else
				System.setProperty("mimb.home", previous);
		}
		assertFalse(new MIRFunctionMapping(0, 1).isAggregation("MYAGG", 1));
	}
}
