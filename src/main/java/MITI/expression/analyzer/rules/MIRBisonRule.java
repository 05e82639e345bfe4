package MITI.expression.analyzer.rules;

/**
 * Rewrites a sequence of tokens into one parser token: the pattern's words (see MIRGenericRules),
 * the new text ("" keeps the matched text), the bison code, the MIRParserFlags that must hold, and
 * whether the token takes the rest of its line.
 */
public class MIRBisonRule {

	// each pattern element with its alternatives
	final String[][] pattern;
	final String replacement;
	final int code;
	final int flags;
	final boolean restOfLine;
	// elements that are not token classes: the more, the more specific the rule
	final int literals;

	public MIRBisonRule(String pattern, String replacement, int code) {
		this(pattern, replacement, code, 0, false);
	}

	public MIRBisonRule(String pattern, String replacement, int code, int flags) {
		this(pattern, replacement, code, flags, false);
	}

	public MIRBisonRule(String pattern, String replacement, int code, int flags, boolean restOfLine) {
		String[] words = pattern.trim().split(" +");
		this.pattern = new String[words.length][];
		int literals = 0;
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			if (word.length() > 2 && word.startsWith("{") && word.endsWith("}"))
				this.pattern[i] = word.substring(1, word.length() - 1).split("\\|");
			else
				this.pattern[i] = new String[] { word };
			if (MIRRuleEngine.kind(word) == null)
				literals++;
		}
		this.replacement = replacement;
		this.code = code;
		this.flags = flags;
		this.restOfLine = restOfLine;
		this.literals = literals;
	}
}
