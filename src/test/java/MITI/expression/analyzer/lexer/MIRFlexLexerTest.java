/*
 * Feeds text through the lexers that MIRFlexLexer.createLexer picks for a tool type and a language
 * type, and compares their token streams. The lex helper reads tokens the way MIRParser does until
 * a code of zero or less. It writes each token as "code:text|original" and checks that the
 * original texts add up to the input. Lexers are reused across texts: init must clear comments,
 * extra options and anything an unterminated string or comment left behind, and the reuse test
 * checks exactly that.
 */
package MITI.expression.analyzer.lexer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class MIRFlexLexerTest {

	private static MIRFlexLexer lexer(int tool, int lang) {
		return MIRFlexLexer.createLexer(new MIRParserOptions(tool, lang));
	}

	/**
	 * Reads the text to its end as MIRParser does: each token as "code:text", with "|original"
	 * when the original text differs, single blanks and the line end that closes the text left
	 * out. The original texts must rebuild the text.
	 */
	private static List<String> lex(MIRFlexLexer lexer, String s) {
		lexer.init(s);
		List<String> tokens = new ArrayList<String>();
		StringBuilder source = new StringBuilder();
		MIRToken t;
		do {
			t = lexer.readFlexToken();
			String original = t.getOriginalText();
			source.append(original);
			// A token is dropped when its original is one blank. A code-256 token is also dropped
			// when it holds only the line end the lexer adds to text that lacks one; at that point
			// source is one character longer than the input.
			if (!original.equals(" ") && !(t.getCode() == 256 && source.length() == s.length() + 1 && !s.endsWith("\n")))
				tokens.add(t.getCode() + ":" + t.getText() + (original.equals(t.getText()) ? "" : "|" + original));
		} while (t.getCode() > 0);
		// Every character of the input, plus the added closing line end, must belong to exactly
		// one token's original text.
		assertEquals(s.endsWith("\n") ? s : s + "\n", source.toString());
		return tokens;
	}

	private static List<String> lex(int tool, int lang, String s) {
		return lex(lexer(tool, lang), s);
	}

	@Test
	void genericLexer() {
		MIRFlexLexer sql = lexer(0, 0);
		// Quotes are stripped from names and strings, doubled quotes collapse to one, and the N
		// prefix is dropped from the text. "e'x'" splits into a name and a string. "5." splits
		// into an integer and a "." token, while comment tokens have empty text and keep the whole
		// comment as original.
		assertEquals(Arrays.asList("258:select", "258:a1", "44:,", "270:b c|\"b c\"", "44:,", "91:[", "258:x", "93:]",
				"258:from", "258:t", "267:|-- c1\n", "265:it's|'it''s'", "265:n|N'n'", "258:e", "265:x|'x'",
				"262:1.5", "262:.5", "263:5", "46:.", "263:0x1F", "264:1e5", "264:1.5E-3", "-1:"),
				lex(sql, "select a1, \"b c\", [x] from t -- c1\n'it''s' N'n' e'x' 1.5 .5 5. 0x1F 1e5 1.5E-3"));
		// getComments returns the comment originals read since the last init.
		assertEquals("-- c1\n", sql.getComments());
		// a line comment on the last line ends with the text
		assertEquals(Arrays.asList("258:a", "267:|-- end\n", "-1:"), lex(sql, "a -- end"));

		// SQL Server: bracket names, nested comments (closed one level at a time), @ on its own
		MIRFlexLexer sqlServer = lexer(0, 2);
		assertEquals(Arrays.asList("270:a]b|[a]]b]", "267:|/* a /* b */", "267:| c */", "64:@", "258:v", "-1:"),
				lex(sqlServer, "[a]]b] /* a /* b */ c */ @v"));
		assertEquals("/* a /* b */ c */", sqlServer.getComments());
		// MySQL: backslash escapes
		assertEquals(Arrays.asList("265:a\\'b|'a\\'b'", "270:q|\"q\"", "-1:"), lex(0, 10, "'a\\'b' \"q\""));
		// Access dates, Oracle q-quotes and ranges, BigQuery backticks, Postgres escape strings
		assertEquals(Arrays.asList("261:#1/2/2020|#1/2/2020#", "-1:"), lex(0, 12, "#1/2/2020#"));
		// A q-quote with [ ] delimiters may hold a "]" before the closing "]'", and "1..2" gives a
		// ".." token between two integers rather than two decimals.
		assertEquals(Arrays.asList("265:a]b|q'[a]b]'", "263:1", "259:..", "263:2", "-1:"), lex(0, 1, "q'[a]b]' 1..2"));
		// Each backtick becomes a code-256 token with empty text, so the path inside is lexed as
		// plain names and a dot. A double-quoted text here is a string, not a quoted name.
		assertEquals(Arrays.asList("256:|`", "258:p", "46:.", "258:t", "256:|`", "265:s|\"s\"", "-1:"),
				lex(0, 24, "`p.t` \"s\""));
		assertEquals(Arrays.asList("265:a\\'b|E'a\\'b'", "258:x", "-1:"), lex(0, 5, "E'a\\'b' x"));
	}

	@Test
	void basicLexer() {
		// This lexer reads double-quoted strings with doubled quotes, "//" line comments and
		// backtick names. It also gives "[" and "]" their own tokens and splits "%" from the
		// number before it.
		assertEquals(Arrays.asList("258:a", "61:=", "265:x\"y|\"x\"\"y\"", "267:|// c\n", "265:it's|'it''s'", "91:[",
				"258:b", "93:]", "270:c|`c`", "263:10", "37:%", "262:3.5", "264:1e3", "-1:"),
				lex(0, 8, "a = \"x\"\"y\" // c\n'it''s' [b] `c` 10% 3.5 1e3"));
	}

	@Test
	void snowflakeLexer() {
		// A lone "$" is code 36 with empty text, ahead of the number or name that follows.
		// "$$...$$" is a string that may hold single quotes, and the path after "@st" is one
		// string token.
		assertEquals(Arrays.asList("258:select", "36:|$", "263:1", "44:,", "265:a'b|$$a'b$$", "44:,", "36:|$", "258:v",
				"258:from", "64:@", "258:st", "265:/p/f.csv", "267:|// c\n", "270:Q|\"Q\"", "-1:"),
				lex(0, 20, "select $1, $$a'b$$, $v from @st/p/f.csv // c\n\"Q\""));
	}

	@Test
	void fastLoadLexer() {
		// Dot commands begin with a "." token, and the line ends after ";" stay in the stream as
		// tokens. A line starting with "*" is a comment up to its line end.
		assertEquals(Arrays.asList("46:.", "258:LOGON", "258:a", "47:/", "258:b", "59:;", "266:|\n", "258:DEFINE",
				"258:x", "40:(", "258:INTEGER", "41:)", "258:FILE", "61:=", "265:in.txt", "59:;", "256:|\n",
				"267:|* note\n", "258:BEGIN", "258:LOADING", "258:t", "59:;", "256:|\n", "-1:"),
				lex(19, 4, ".LOGON a/b;\nDEFINE x (INTEGER) FILE=in.txt;\n* note\nBEGIN LOADING t;\n"));
	}

	@Test
	void boDesignerLexer() {
		// "@Select(", its ")", "{fn" and "}" become empty-text code-256 tokens, and the names
		// inside are code 257. A backslash becomes a "." token, a whole "@Prompt(...)" call
		// becomes one token with text "@Prompt", and "10%" stays one token.
		assertEquals(Arrays.asList("256:|@Select(", "257:Sales", "46:.|\\", "257:Amount", "256:|)", "43:+",
				"256:|{fn", "258:ucase", "40:(", "258:x", "41:)", "256:|}", "257:@Prompt|@Prompt('a','b')",
				"270:q|[q]", "264:10%", "-1:"),
				lex(3, 0, "@Select(Sales\\Amount) + {fn ucase(x)} @Prompt('a','b') [q] 10%"));
	}

	@Test
	void boReporterLexer() {
		// everything up to the '=' that starts the formula is blank
		assertEquals(Arrays.asList("256:|x", "256:|=", "258:Sum", "40:(", "257:Sales Amount|<Sales Amount>", "41:)",
				"43:+", "265:a\"b|\"a\"\"b\"", "-1:"),
				lex(2, 0, "x =Sum(<Sales Amount>)+\"a\"\"b\""));
	}

	@Test
	void lexerChoice() {
		// Tool 3 wins over language 20, and tools 18 to 20 with language 4 all give the FastLoad
		// lexer. Tool 4 alone and language 4 alone both fall back to Generic.
		int[][] options = { { 0, 8 }, { 3, 0 }, { 3, 20 }, { 2, 0 }, { 18, 4 }, { 19, 4 }, { 20, 4 }, { 0, 20 }, { 4, 0 }, { 0, 4 } };
		String[] lexers = { "Basic", "BoDesigner", "BoDesigner", "BoReporter", "TeradataFastLoad", "TeradataFastLoad",
				"TeradataFastLoad", "Snowflake", "Generic", "Generic" };
		for (int i = 0; i < options.length; i++)
			assertEquals("MIR" + lexers[i] + "FlexLexer", lexer(options[i][0], options[i][1]).getClass().getSimpleName());
	}

	@Test
	void locationsSpanLines() {
		MIRFlexLexer lexer = lexer(0, 0);
		lexer.init("a\n/* x\ny */ 'p\nq' b");
		List<String> locations = new ArrayList<String>();
		MIRToken t;
		do {
			t = lexer.readFlexToken();
			locations.add(t.getCode() + "@" + t.getStartLine() + "." + t.getStartColumn() + "-" + t.getEndLine() + "." + t.getEndColumn());
		} while (t.getCode() > 0);
		assertEquals(Arrays.asList("258@1.1-1.1", "256@1.2-1.2", "267@2.1-3.4", "256@3.5-3.5", "265@3.6-4.2", "256@4.3-4.3",
				"258@4.4-4.4", "256@4.5-4.5", "-1@4.5-4.5"), locations);
	}

	@Test
	void unterminatedTextAndReuse() {
		int[][] options = { { 0, 0 }, { 0, 8 }, { 3, 0 }, { 2, 0 }, { 19, 4 }, { 0, 20 } };
		String next = "=y 'q' /* c */ z";
		for (int[] o : options) {
			MIRFlexLexer lexer = lexer(o[0], o[1]);
			// the end token holds what an unterminated string or comment left
			assertEquals(Arrays.asList("258:x", "-1:ab\n|'ab\n"), lex(lexer, "=x 'ab").subList(1, 3));
			// An extra option is added by hand so that the next init has something to clear.
			lexer.getExtraOptions().add("o");
			// Each result is compared with that of a freshly created lexer, which shows init wiped
			// what the unterminated text left.
			assertEquals(lex(lexer(o[0], o[1]), next), lex(lexer, next));
			assertTrue(lexer.getExtraOptions().isEmpty());
			lex(lexer, "=/* ab");
			assertEquals(lex(lexer(o[0], o[1]), next), lex(lexer, next));
			assertEquals(o[0] == 2 ? "" : "/* c */", lexer.getComments());
		}
	}
}
