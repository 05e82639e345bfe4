/*
 * Runs one MIRParser through several parses and resets. The checks show that comments, extra
 * options and the error count describe only the latest parse, and that reset(tool, language)
 * replaces the rules used on the next parse.
 */
package MITI.expression.analyzer.engine;

import static org.junit.jupiter.api.Assertions.*;

import MITI.expression.analyzer.MIRExpressionAnalyzer;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MIRParserTest {

	@Test
	void commentsAndExtraOptionsOfEachParse() {
		MIRParser parser = new MIRParser(new MIRExpressionAnalyzer(0, 2, false, null, false, false));
		assertNotNull(parser.parse("SELECT a /* x */ FROM t OPTION (MAXDOP 4) -- end"));
		// Comments are joined in the order they occur, and the line comment keeps a line end even
		// though the text has none. The OPTION clause is stored with the blank before "(" removed.
		assertEquals("/* x */-- end\n", parser.getComments());
		assertEquals(Arrays.asList("OPTION(MAXDOP 4)"), parser.getExtraOptions());

		// A second parse on the same parser clears the comments and options of the first one.
		// Empty text yields null.
		assertNotNull(parser.parse("SELECT b FROM u"));
		assertEquals("", parser.getComments());
		assertTrue(parser.getExtraOptions().isEmpty());
		assertNull(parser.parse(""));
	}

	@Test
	void resetToAnotherLanguageChangesTheRules() {
		MIRParser parser = new MIRParser(new MIRExpressionAnalyzer(0, 0, false, null, false, false));
		// With language 0 the TOP clause is a syntax error, so parse returns null and records one
		// error. After reset to language 2 the same text parses cleanly.
		assertNull(parser.parse("SELECT TOP 5 a FROM t"));
		assertEquals(1, parser.getErrorCount());

		parser.reset(0, 2);
		assertEquals(2, parser.getOptions().getLangType());
		assertNotNull(parser.parse("SELECT TOP 5 a FROM t"));
		assertEquals(0, parser.getErrorCount());
		// the tool type comes with the language: Web Intelligence's InList
		parser.reset(4, 9);
		assertNotNull(parser.parse("=[Country] InList(\"US\";\"FR\")"));
		assertEquals(0, parser.getErrorCount());
	}
}
