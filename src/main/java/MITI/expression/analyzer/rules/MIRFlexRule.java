package MITI.expression.analyzer.rules;

/**
 * Rewrites lexer tokens, matched by their joined text, into the words of the replacement, which
 * are scanned again; flexCode, when given, is the lexer code of the first of them.
 */
public class MIRFlexRule {

	final String pattern;
	final String replacement;
	final int flexCode;

	public MIRFlexRule(String pattern, String replacement) {
		this(pattern, replacement, 0);
	}

	public MIRFlexRule(String pattern, String replacement, int flexCode) {
		this.pattern = pattern;
		this.replacement = replacement;
		this.flexCode = flexCode;
	}
}
