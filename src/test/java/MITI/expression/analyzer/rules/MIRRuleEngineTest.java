package MITI.expression.analyzer.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;
import MITI.expression.analyzer.lexer.MIRFlexLexer;

import org.junit.jupiter.api.Test;

/**
 * The rule engine over the real MIRGenericRules tables and lexers, without a parser: the tests
 * set the parser's flags themselves.
 */
class MIRRuleEngineTest {

	static class Rules extends MIRGenericRules {
		private MIRFlexLexer lexer;

		Rules(int tool, int lang) {
			this.options = new MIRParserOptions(tool, lang);
			this.flags = new MIRParserFlags();
			init(true);
		}

		Rules feed(String s) {
			this.lexer = MIRFlexLexer.createLexer(this.options);
			this.lexer.init(s);
			return this;
		}

		@Override
		protected MIRToken readFlexToken() {
			return this.lexer.readFlexToken();
		}

		// the parser's view: code:text of every token but whitespace (430)
		String all() {
			StringBuilder out = new StringBuilder();
			for (MIRToken t = getNextToken(); t.getCode() > 0; t = getNextToken())
				if (t.getCode() != 430)
					out.append(out.length() > 0 ? " " : "").append(t);
			return out.toString();
		}
	}

	private static String rules(int tool, int lang, String text) {
		return new Rules(tool, lang).feed(text).all();
	}

	@Test
	void wordsClassesGroupsAndLongestMatch() {
		assertEquals("377:a 449:UNION 377:b", rules(0, 0, "a union ALL b"));
		assertEquals("377:x 355:IS NOT 380:NULL 388:OR 377:x 355:IS 380:NULL", rules(0, 0, "x IS NOT NULL OR x is null"));
		assertEquals("356:JOIN 377:t 288:3 day 377:a 268:<> 287:true", rules(0, 0, "left outer join t 3 day a<>true"));
		assertEquals("290:42 292:x 289:1.5 404:q", rules(0, 0, "42 'x' 1.5 \"q\""));

		// whitespace and comments between the words go into the token, whose text ("") stays the input
		Rules r = new Rules(0, 0).feed("INTERVAL /* c */ '1'\n DAY ,");
		MIRToken t = r.getNextToken();
		assertEquals("288:INTERVAL /* c */ '1'\n DAY", t.toString());
		assertEquals("INTERVAL /* c */ '1'\n DAY", t.getOriginalText());
		assertEquals("1,1,2,4", t.getStartLine() + "," + t.getStartColumn() + "," + t.getEndLine() + "," + t.getEndColumn());
		assertEquals("44:,", r.all());
	}

	@Test
	void referencesAndLiteralBraces() {
		assertEquals("290:s 280:$1", rules(0, 5, "NEXT VALUE FOR s $1"));
		assertEquals("290:a.b", rules(0, 3, "nextval for a . b"));
		assertEquals("377:${orders} 377:${a.b} 377:{% parameter p %}", rules(26, 0, "${ orders } ${a.b} {% parameter p %}"));
	}

	@Test
	void rightContextAndLoadOrder() {
		// a trailing "(" stays in the stream, a trailing ")" is consumed
		assertEquals("377:TRUNCATE 40:( 377:x 41:) 444:TRUNCATE", rules(0, 0, "truncate (x) truncate"));
		assertEquals("302:NVARCHAR(max) 301:VARCHAR", rules(0, 2, "nvarchar(max) varchar"));
		// the same word later in the load order wins even over a flagged entry
		assertEquals("344:truncate", rules(0, 5, "truncate"));
		assertEquals("444:TRUNCATE", rules(0, 21, "truncate"));
		assertEquals("438:INSERT", rules(0, 4, "ins"));
		// a literal word beats a token class of the same length: SELECT is no implicit call
		assertEquals("422:SELECT 290:1", rules(0, 2, "select 1"));
	}

	@Test
	void flagsRestrictWhereRulesMatch() {
		Rules r = new Rules(0, 10).feed("IF if");
		assertEquals("340:IF", r.getNextToken().toString());
		r.flags.flagNewStatement(false);
		assertEquals("341:if", r.all());

		// NEW_SCRIPT: the first token of the script, after any comments
		assertEquals("343: 272:p 377:q", rules(0, 2, "/* c */ p q"));

		// NEW_LINE: "/" alone on its line ends a statement, elsewhere it divides
		assertEquals("377:a 47:/ 377:b 314:/\n 314:/\n", rules(0, 1, "a / b\n  /\n/"));

		// the fifth argument takes the rest of the line
		assertEquals("343:prompt a; b\n 422:SELECT", rules(0, 1, "prompt a; b\nselect"));
	}

	@Test
	void flexRulesAreScannedAgain() {
		assertEquals("377:a 355:IS NOT 380:NULL", rules(0, 5, "a notnull"));
		assertEquals("271:EXECUTE 377:PRINT 292:x", rules(0, 2, "print 'x'"));
		assertEquals("377:FIXED 40:( 377:a 41:) 377:FIXED 40:( 377:b 41:)", rules(16, 9, "{fixed a} {b}"));

		Rules r = new Rules(0, 5).feed("isnull");
		assertEquals("isnull", r.getNextToken().getOriginalText());
	}

	@Test
	void unputAndInit() {
		Rules r = new Rules(0, 0).feed("a union b");
		MIRToken a = r.getNextToken();
		r.unput(a);
		assertSame(a, r.getNextToken());

		// init(false) drops what was read ahead; init(true) loads the rules of the new language
		r.getNextToken();
		r.options = new MIRParserOptions(0, 1);
		r.init(true);
		assertEquals("377:TABLE 40:(", r.feed("table (").all());
		r.init(false);
		assertEquals("435:TABLE", r.feed("table").all());
	}
}
