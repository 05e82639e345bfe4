/*
 * Wires a lexer, a Bison-style parser and a rule engine around one shared MIRParserOptions and
 * MIRParserFlags, and picks the MDX or generic grammar once at construction. Each parse call
 * re-initialises all three components and runs the parser. The expression, the lexer's comments
 * and extra options, and the recorded errors stay readable until the next call. Parser and rule
 * engine call back into this object for options, flags, tokens and error recording, so pushed-back
 * tokens return to the rule engine through unput.
 */
package MITI.expression.analyzer.engine;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.lexer.MIRFlexLexer;
import MITI.expression.analyzer.parser.MIRBisonParser;
import MITI.expression.analyzer.rules.MIRRuleEngine;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

public class MIRParser {

	private final MIRParserOptions options;
	private final MIRParserFlags flags;

	private final MIRBisonParser parser;
	private final MIRFlexLexer lexer;
	private final MIRRuleEngine rules;

	/**
	 * Errors from the most recent parse in report order; cleared at the start of each parse, so
	 * getError indexes run from 0 to getErrorCount() - 1.
	 */
	private final ArrayList<MIRParserError> errors = new ArrayList<MIRParserError>();

	public MIRParser(MIRExpressionAnalyzer expAnalyzer) {
		// The analyzer's parser type becomes the tool type and its database type the lang type,
		// matching the MIRParserOptions(toolType, langType) parameter order.
		this.options = new MIRParserOptions(expAnalyzer.getParserType(), expAnalyzer.getDatabaseType());

		this.options.supportDoubleQuoteString = expAnalyzer.supportDoubleQuoteStrings();

		MIRClassifierMap map = expAnalyzer.getClassifierMap();
		this.options.isOperation = expAnalyzer.isOperation() ||
				 (map != null && map.getParent() instanceof MIRDiModel);

		// Options and flags must be assigned before the factories below, because createParser
		// reads them back through getOptions and getFlags.
		this.flags = new MIRParserFlags();

		this.lexer = MIRFlexLexer.createLexer(this.options);
		// database type 6 uses the MDX grammar
		if (expAnalyzer.getDatabaseType() == 6) {
			this.parser = MIRBisonParser.createMdxParser(this, expAnalyzer.getRecoverFromSyntaxErrors());
			this.rules = MIRRuleEngine.createMdxRuleEngine(this);
		} else {
			this.parser = MIRBisonParser.createGenericParser(this, expAnalyzer.getRecoverFromSyntaxErrors());
			this.rules = MIRRuleEngine.createGenericRuleEngine(this);
		}
	}

	/**
	 * Only a change of lang type applies the new tool type, re-initialises the rule engine and
	 * clears flags; the same lang type keeps all state.
	 */
	public void reset(int toolType, int langType) {
		if (this.options.getLangType() != langType) {
			this.options.setLangType(langType);
			this.options.setToolType(toolType);

			// need to recreate the rule engine
			this.rules.init(true);

			// reset flags
			this.flags.reset();
		}
	}

	public MIRParserOptions getOptions() {
		return this.options;
	}

	public MIRParserFlags getFlags() {
		return this.flags;
	}

	public MIRExpression parse(String exp) {
		// An empty string returns null without touching lexer, parser, rule or error state; exp
		// must be non-null.
		if (exp.isEmpty()) return null;

		this.lexer.init(exp);
		this.parser.init();
		this.rules.init(false);
		this.errors.clear();

		MIRExpression expression = this.parser.parseExpression();

		// Flags are reset after parsing, but the errors stay available for getErrorCount and
		// getError.
		this.flags.reset();
		return expression;
	}

	public String getComments() {
		return this.lexer.getComments();
	}

	public List<String> getExtraOptions() {
		return this.lexer.getExtraOptions();
	}

	public void addParsingError(String loc, String msg, String context) {
		this.errors.add(new MIRParserError(loc, msg, context));
	}

	public void removeLastError() {
		if (!this.errors.isEmpty()) {
			this.errors.remove(this.errors.size() - 1);
		}
	}

	public int getErrorCount() {
		return this.errors.size();
	}

	public MIRParserError getError(int index) {
		return this.errors.get(index);
	}

	public MIRToken getBisonToken() {
		return this.rules.getNextToken();
	}

	public MIRToken getFlexToken() {
		return this.lexer.readFlexToken();
	}

	public void unput(MIRToken token) {
		this.rules.unput(token);
	}

	/**
	 * Returns {start line, start column, end line, end column} as registered during the last
	 * parse, or null for a node that was not registered.
	 */
	public int[] getStatementNodeLocation(MIRStatementNode node) {
		return parser.getStatementNodeLocation(node);
	}
}
