package MITI.expression.analyzer.engine;

/**
 * A token as it flows from the lexer through the rule engine to the parser: its code, its text,
 * the source text it was read from, and its location (1-based lines and columns, the end column
 * being the column of its last character).
 */
public class MIRToken {

	private int code;
	private String text;
	private String originalText;

	private int startLine;
	private int startColumn;
	private int endLine;
	private int endColumn;

	public MIRToken(int code, String text, String originalText, int startLine, int startColumn, int endLine, int endColumn) {
		this.code = code;
		this.text = text;
		this.originalText = originalText;
		this.startLine = startLine;
		this.startColumn = startColumn;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}

	public MIRToken(MIRToken token) {
		this(token.code, token.text, token.originalText, token.startLine, token.startColumn, token.endLine, token.endColumn);
	}

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getOriginalText() {
		return this.originalText;
	}

	public int getStartLine() {
		return this.startLine;
	}

	public int getStartColumn() {
		return this.startColumn;
	}

	public int getEndLine() {
		return this.endLine;
	}

	public int getEndColumn() {
		return this.endColumn;
	}

	/**
	 * Appends the source text of a following token to this one and stretches the location over
	 * it; merging a token into itself changes nothing.
	 */
	public void merge(MIRToken token) {
		if (token == this)
			return;
		this.text = this.text + token.originalText;
		this.originalText = this.originalText + token.originalText;
		mergePositions(token);
	}

	/**
	 * Stretches this token's location so that it also covers the other token's location.
	 */
	public void mergePositions(MIRToken token) {
		if (token.startLine < this.startLine || (token.startLine == this.startLine && token.startColumn < this.startColumn)) {
			this.startLine = token.startLine;
			this.startColumn = token.startColumn;
		}
		if (token.endLine > this.endLine || (token.endLine == this.endLine && token.endColumn > this.endColumn)) {
			this.endLine = token.endLine;
			this.endColumn = token.endColumn;
		}
	}

	@Override
	public String toString() {
		return this.code + ":" + this.text;
	}
}
