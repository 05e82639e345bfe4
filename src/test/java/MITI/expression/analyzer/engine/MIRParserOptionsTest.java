/*
 * Checks how MIRParserOptions, built from a tool type and a language type in that order, picks a
 * collation mode and answers name comparisons and dialect naming questions. Each test builds fresh
 * option objects for chosen pairs of numbers and asserts on their answers, with no state shared
 * between tests.
 */
package MITI.expression.analyzer.engine;

import static org.junit.jupiter.api.Assertions.*;

import MITI.sdk.MIROperatorNode;
import MITI.expression.analyzer.parser.MIRParserHelper;

import org.junit.jupiter.api.Test;

class MIRParserOptionsTest {

	@Test
	void collationFollowsLanguageAndTool() {
		// Both types zero give CaseInsensitive, while tool 16 alone or language 1 alone gives
		// QuotedCaseSensitive, so either argument can decide the mode.
		assertEquals(CollationMode.CaseInsensitive, new MIRParserOptions(0, 0).getCollationMode());
		assertEquals(CollationMode.QuotedCaseSensitive, new MIRParserOptions(16, 0).getCollationMode());
		assertEquals(CollationMode.QuotedCaseSensitive, new MIRParserOptions(0, 1).getCollationMode());
		// Tool 12 with language 7 is case sensitive but tool 10 with language 9 is not, so the
		// mode comes from the pair. Languages 2 and 99 fall back to CaseInsensitive instead of
		// failing.
		assertEquals(CollationMode.CaseSensitive, new MIRParserOptions(12, 7).getCollationMode());
		assertEquals(CollationMode.CaseInsensitive, new MIRParserOptions(10, 9).getCollationMode());
		assertEquals(CollationMode.CaseInsensitive, new MIRParserOptions(0, 2).getCollationMode());
		assertEquals(CollationMode.CaseInsensitive, new MIRParserOptions(0, 99).getCollationMode());
		assertTrue(MIRParserOptions.isConfigurableCollation(2, 0));
		assertFalse(MIRParserOptions.isConfigurableCollation(1, 0));
	}

	@Test
	void namesCompareUnderEachMode() {
		MIRParserOptions insensitive = new MIRParserOptions(0, 2);
		// Under case-insensitive rules the quote flags do not matter: a quoted "Emp" matches an
		// unquoted "EMP".
		assertTrue(insensitive.compareNames("Emp", true, "EMP", false));

		MIRParserOptions sensitive = new MIRParserOptions(0, 8);
		// Under (0, 8) case matters even when neither name is quoted, and equal text matches
		// whatever the quote flags say.
		assertFalse(sensitive.compareNames("Emp", false, "EMP", false));
		assertTrue(sensitive.compareNames("Emp", false, "Emp", true));

		MIRParserOptions quoted = new MIRParserOptions(0, 1);
		// Two unquoted names compare without case, a quoted name on either side forces an exact
		// match, and two quoted names with equal text match.
		assertTrue(quoted.compareNames("Emp", false, "EMP", false));
		assertFalse(quoted.compareNames("Emp", true, "EMP", false));
		assertFalse(quoted.compareNames("Emp", false, "EMP", true));
		assertTrue(quoted.compareNames("Emp", true, "Emp", true));
	}

	@Test
	void dialectNamingRules() {
		MIRParserOptions oracle = new MIRParserOptions(0, 1);
		// For (0, 1) the reserved-word check is case sensitive in these cases: "ROWID" is reserved
		// but "rowid" is not, and (0, 2) does not reserve "ROWID" at all.
		assertTrue(oracle.isReservedFeatureKeyword("ROWID"));
		assertFalse(oracle.isReservedFeatureKeyword("rowid"));
		assertTrue(oracle.isReservedClassifierKeyword("pls_integer"));
		assertFalse(new MIRParserOptions(0, 2).isReservedFeatureKeyword("ROWID"));

		MIROperatorNode value = MIRParserHelper.CREATE_OPERATOR_NODE("AS", "AS",
				MIRParserHelper.CREATE_CONSTANT_NODE("1"), MIRParserHelper.CREATE_CONSTANT_NODE("q1"));
		// The pivot value is an AS node whose right side "q1" is the alias. Under (0, 1) the
		// column name is the upper-cased prefix, an underscore and the upper-cased alias, so
		// "sales" and "q1" give "SALES_Q1". Under (0, 2) the prefix comes back unchanged.
		assertEquals("SALES_Q1", oracle.getPivotColumnName("sales", value));
		assertEquals("sales", new MIRParserOptions(0, 2).getPivotColumnName("sales", value));

		// Only some language types give a function two default column names or name a parameter:
		// position 0 becomes "$1" under (0, 5), and the other pairs here return null.
		assertArrayEquals(new String[] {"val", "pos"}, new MIRParserOptions(0, 11).getFunctionAlias("PosExplode"));
		assertNull(new MIRParserOptions(0, 10).getFunctionAlias("explode"));
		assertEquals("$1", new MIRParserOptions(0, 5).getParameterAlias(0));
		assertNull(new MIRParserOptions(0, 1).getParameterAlias(0));
	}
}
