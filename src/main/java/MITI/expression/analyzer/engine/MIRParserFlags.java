package MITI.expression.analyzer.engine;

/**
 * Where the next token stands, shared by parser and rule engine: whether a statement may start
 * there (set by the parser), and whether it is the first token of its line or of the script (kept
 * by the rule engine). A rewrite rule carrying NEW_STATEMENT, NEW_LINE or NEW_SCRIPT applies only
 * where all its flags hold.
 */
public class MIRParserFlags {

	public static final int NEW_STATEMENT = 1;
	public static final int NEW_LINE = 2;
	public static final int NEW_SCRIPT = 4;

	private boolean newStatement;
	private boolean newLine;
	private boolean newScript;

	public MIRParserFlags() {
		reset();
	}

	/**
	 * Back to the start of a script, where a statement may start.
	 */
	public void reset() {
		this.newStatement = true;
		this.newLine = true;
		this.newScript = true;
	}

	public void flagNewStatement(boolean newStatement) {
		this.newStatement = newStatement;
	}

	/**
	 * Moves past a token passed on to the parser. Whitespace and comments (space) keep the script
	 * at its start; a line starts after a token whose source text ends a line, and after a space
	 * token within the leading space of a line.
	 */
	public void flagToken(MIRToken token, boolean space) {
		String text = token.getOriginalText();
		boolean lineEnd = text.endsWith("\n") || text.endsWith("\r");
		this.newLine = lineEnd || (space && this.newLine && text.trim().isEmpty());
		if (!space)
			this.newScript = false;
	}

	/**
	 * @return whether every flag set in ruleFlags holds for the next token
	 */
	public boolean holds(int ruleFlags) {
		return ((ruleFlags & NEW_STATEMENT) == 0 || this.newStatement)
				&& ((ruleFlags & NEW_LINE) == 0 || this.newLine)
				&& ((ruleFlags & NEW_SCRIPT) == 0 || this.newScript);
	}
}
