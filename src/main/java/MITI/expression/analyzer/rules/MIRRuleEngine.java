package MITI.expression.analyzer.rules;

import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the lexer's tokens for the parser. A token read from the lexer first meets the flex
 * rules, which match one or more adjacent tokens by their joined text and put the words of their
 * replacement in their place. Then the bison rules merge a sequence of tokens into one: the
 * longest pattern wins, then the one with more literal words, then the one loaded last; a rule
 * whose MIRParserFlags do not hold is left out. Whitespace and comments between the words of a
 * pattern are skipped and go into the merged token; a pattern ending in "(" leaves it in the
 * stream. A token no rule takes gets getBisonCode of its lexer code.
 */
public abstract class MIRRuleEngine {

	private static final Map<String, int[]> KINDS = new HashMap<String, int[]>();
	static {
		KINDS.put("<STRING>", new int[] { 258 });
		KINDS.put("<NAME>", new int[] { 258, 257, 270 });
		KINDS.put("<QUOTED_NAME>", new int[] { 270 });
		KINDS.put("<INT>", new int[] { 263 });
		KINDS.put("<FLOAT>", new int[] { 262 });
		KINDS.put("<REAL>", new int[] { 264 });
		KINDS.put("<CONST_STRING>", new int[] { 265 });
		KINDS.put("<EOL>", new int[0]);
	}

	private static final Pattern REFERENCE = Pattern.compile("\\$\\{(\\d+)\\}");

	private MIRParser parser;
	MIRParserOptions options;
	MIRParserFlags flags;

	private final ArrayList<MIRBisonRule> bisonRules = new ArrayList<MIRBisonRule>();
	private final ArrayList<MIRFlexRule> flexRules = new ArrayList<MIRFlexRule>();
	// positions in bisonRules by the first pattern word (upper case) or token class ("#" flex code)
	private final HashMap<String, ArrayList<Integer>> byFirst = new HashMap<String, ArrayList<Integer>>();

	// tokens read from the lexer and not yet through the flex rules
	private final ArrayList<MIRToken> raw = new ArrayList<MIRToken>();
	// tokens through the flex rules and not yet through the bison rules
	private final ArrayList<MIRToken> ahead = new ArrayList<MIRToken>();
	private final ArrayDeque<MIRToken> pushedBack = new ArrayDeque<MIRToken>();

	public static MIRRuleEngine createGenericRuleEngine(MIRParser parser) {
		return bind(new MIRGenericRules(), parser);
	}

	public static MIRRuleEngine createMdxRuleEngine(MIRParser parser) {
		return bind(new MIRMdxRules(), parser);
	}

	private static MIRRuleEngine bind(MIRRuleEngine rules, MIRParser parser) {
		rules.parser = parser;
		rules.options = parser.getOptions();
		rules.flags = parser.getFlags();
		rules.init(true);
		return rules;
	}

	/**
	 * Drops the tokens read ahead and pushed back; reload also loads the rules again from the
	 * options, as after a change of language type.
	 */
	public void init(boolean reload) {
		if (reload) {
			this.bisonRules.clear();
			this.flexRules.clear();
			loadRules(this.options);
			this.byFirst.clear();
			for (int r = 0; r < this.bisonRules.size(); r++) {
				for (String word : this.bisonRules.get(r).pattern[0]) {
					int[] codes = kind(word);
					if (codes == null)
						first(word.toUpperCase(Locale.ROOT)).add(r);
					else
						for (int code : codes)
							first("#" + code).add(r);
				}
			}
		}
		this.raw.clear();
		this.ahead.clear();
		this.pushedBack.clear();
	}

	private ArrayList<Integer> first(String key) {
		ArrayList<Integer> rules = this.byFirst.get(key);
		if (rules == null)
			this.byFirst.put(key, rules = new ArrayList<Integer>());
		return rules;
	}

	protected abstract void loadRules(MIRParserOptions parserOptions);

	protected abstract int getBisonCode(int flexCode);

	protected void ADD_ALL_BISON_RULES(MIRBisonRule[] rules) {
		for (MIRBisonRule rule : rules)
			this.bisonRules.add(rule);
	}

	protected void ADD_ALL_FLEX_RULES(MIRFlexRule[] rules) {
		for (MIRFlexRule rule : rules)
			this.flexRules.add(rule);
	}

	protected MIRToken readFlexToken() {
		return this.parser.getFlexToken();
	}

	/**
	 * The token is the next one getNextToken returns.
	 */
	public void unput(MIRToken token) {
		this.pushedBack.push(token);
	}

	public MIRToken getNextToken() {
		if (!this.pushedBack.isEmpty())
			return this.pushedBack.pop();

		MIRToken token = get(this.ahead, 0);
		MIRBisonRule best = null;
		int[] bestAt = null;
		int bestIndex = -1;
		if (token.getCode() > 0 && !isSpace(token)) {
			for (String key : new String[] { "#" + token.getCode(), token.getText().toUpperCase(Locale.ROOT) }) {
				ArrayList<Integer> rules = this.byFirst.get(key);
				for (int r = 0; rules != null && r < rules.size(); r++) {
					int index = rules.get(r);
					MIRBisonRule rule = this.bisonRules.get(index);
					int[] at = this.flags.holds(rule.flags) ? match(rule) : null;
					if (at != null && (best == null || better(rule, index, best, bestIndex))) {
						best = rule;
						bestAt = at;
						bestIndex = index;
					}
				}
			}
		}

		if (best == null) {
			this.ahead.remove(0);
			boolean space = isSpace(token);
			token.setCode(getBisonCode(token.getCode()));
			this.flags.flagToken(token, space);
			return token;
		}

		String text = replace(best.replacement, bestAt);
		int end = bestAt[bestAt.length - 1];
		for (int i = 1; i < end; i++)
			token.merge(this.ahead.get(i));
		this.ahead.subList(0, end).clear();
		if (best.restOfLine) {
			for (MIRToken next = get(this.ahead, 0); next.getCode() > 0; next = get(this.ahead, 0)) {
				token.merge(this.ahead.remove(0));
				if (next.getOriginalText().indexOf('\n') >= 0)
					break;
			}
		}
		if (!best.replacement.isEmpty())
			token.setText(text);
		token.setCode(best.code);
		this.flags.flagToken(token, false);
		return token;
	}

	private static boolean better(MIRBisonRule rule, int index, MIRBisonRule best, int bestIndex) {
		if (rule.pattern.length != best.pattern.length)
			return rule.pattern.length > best.pattern.length;
		if (rule.literals != best.literals)
			return rule.literals > best.literals;
		return index > bestIndex;
	}

	/**
	 * @return the index in ahead of the token each pattern element matched, then the number of
	 *         tokens the match consumes; null when the rule does not match here
	 */
	private int[] match(MIRBisonRule rule) {
		int n = rule.pattern.length;
		int[] at = new int[n + 1];
		int i = 0;
		for (int e = 0; e < n; e++) {
			String[] element = rule.pattern[e];
			if (element[0].equals("<EOL>")) {
				// a space token holding a line end, or the end of input, which stays in the stream
				MIRToken token = get(this.ahead, i);
				for (; token.getCode() > 0; token = get(this.ahead, ++i)) {
					if (!isSpace(token))
						return null;
					if (token.getOriginalText().indexOf('\n') >= 0)
						break;
				}
				at[e] = i;
				if (token.getCode() > 0)
					i++;
				continue;
			}
			boolean lineEnd = false;
			if (e > 0)
				while (isSpace(get(this.ahead, i)))
					lineEnd |= get(this.ahead, i++).getOriginalText().indexOf('\n') >= 0;
			// a trailing name (BEGIN TRAN <NAME>) is not taken from the next line, where a
			// statement starts
			if (lineEnd && e == n - 1 && element[0].equals("<NAME>"))
				return null;
			if (!matches(element, get(this.ahead, i)))
				return null;
			at[e] = i++;
		}
		// a trailing "(" is right context
		at[n] = n > 1 && rule.pattern[n - 1][0].equals("(") ? at[n - 2] + 1 : i;
		return at;
	}

	private static boolean matches(String[] element, MIRToken token) {
		int code = token.getCode();
		for (String word : element) {
			int[] codes = kind(word);
			if (codes == null) {
				if (code > 0 && code != 256 && code != 261 && code != 265 && code != 267 && code != 270
						&& word.equalsIgnoreCase(token.getText()))
					return true;
			} else {
				for (int c : codes)
					if (c == code)
						return true;
			}
		}
		return false;
	}

	static int[] kind(String word) {
		return KINDS.get(word);
	}

	private static boolean isSpace(MIRToken token) {
		return token.getCode() == 256 || token.getCode() == 267;
	}

	private String replace(String replacement, int[] at) {
		StringBuilder text = new StringBuilder();
		Matcher m = REFERENCE.matcher(replacement);
		int last = 0;
		while (m.find()) {
			text.append(replacement, last, m.start());
			text.append(this.ahead.get(at[Integer.parseInt(m.group(1)) - 1]).getText());
			last = m.end();
		}
		return text.append(replacement.substring(last)).toString();
	}

	/**
	 * The i-th token of list, reading more as needed; at the end of input its token repeats.
	 */
	private MIRToken get(ArrayList<MIRToken> list, int i) {
		while (list.size() <= i) {
			if (!list.isEmpty() && list.get(list.size() - 1).getCode() <= 0)
				return list.get(list.size() - 1);
			if (list == this.raw)
				list.add(readFlexToken());
			else
				scan();
		}
		return list.get(i);
	}

	/**
	 * Moves the next lexer token to ahead, or the words of the flex rule with the longest match.
	 */
	private void scan() {
		MIRFlexRule best = null;
		int n = 0;
		String text = "";
		for (int i = 0; !this.flexRules.isEmpty() && isWordOrChar(get(this.raw, i)); i++) {
			text += this.raw.get(i).getText();
			boolean longer = false;
			for (MIRFlexRule rule : this.flexRules) {
				if (rule.pattern.equalsIgnoreCase(text)) {
					best = rule;
					n = i + 1;
				} else if (rule.pattern.regionMatches(true, 0, text, 0, text.length())) {
					longer = true;
				}
			}
			if (!longer)
				break;
		}

		MIRToken token = get(this.raw, 0);
		this.raw.remove(0);
		if (best == null) {
			this.ahead.add(token);
			return;
		}
		for (int i = 1; i < n; i++)
			token.merge(this.raw.remove(0));
		String[] words = best.replacement.split(" +");
		for (int i = 0; i < words.length; i++) {
			int code = i == 0 && best.flexCode != 0 ? best.flexCode : scanCode(words[i]);
			this.ahead.add(new MIRToken(code, words[i], i == 0 ? token.getOriginalText() : "",
					token.getStartLine(), token.getStartColumn(), token.getEndLine(), token.getEndColumn()));
		}
	}

	private static boolean isWordOrChar(MIRToken token) {
		return token.getCode() == 258 || (token.getCode() > 0 && token.getCode() < 256);
	}

	// the lexer code of a replacement word: a token class, a number, a word or a character
	private static int scanCode(String word) {
		int[] codes = kind(word);
		if (codes != null)
			return codes[0];
		char c = word.charAt(0);
		if (Character.isDigit(c))
			return 263;
		return Character.isLetter(c) || c == '_' ? 258 : c;
	}
}
