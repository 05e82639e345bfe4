package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the JFlex lexers: each yylex() call ends one token whose value the actions leave in
 * text and whose source slice they leave in originalText; readFlexToken() turns it into an
 * MIRToken. The lexer for the options (createLexer), first match wins:
 * database type 8 (Basic) the Basic lexer; tool type 3 (BO Designer) the BO Designer lexer, for
 * the @Select/@Where/@Prompt functions; tool type 2 (BO Reporter) the BO Reporter lexer, for a
 * formula after '='; tool types 18, 19 and 20 (BTEQ, FastLoad, FastExport) the Teradata FastLoad
 * lexer, for their dot commands; database type 20 (Snowflake) the Snowflake lexer, for $$ strings,
 * $ variables and @ stages; the generic lexer otherwise.
 */
public abstract class MIRFlexLexer {

	protected final MIRParserOptions options;
	protected final LexBuffer text = new LexBuffer();
	protected final LexBuffer originalText = new LexBuffer();

	private final StringBuilder comments = new StringBuilder();
	private final List<String> extraOptions = new ArrayList<String>();

	// 1-based location of the next character to read
	private int line;
	private int column;
	// location just after the last character of the text, without the line end added to it
	private int lastLine;
	private int lastColumn;

	MIRFlexLexer(MIRParserOptions options) {
		this.options = options;
	}

	public static MIRFlexLexer createLexer(MIRParserOptions options) {
		Reader in = new StringReader("");
		int tool = options.getToolType();
		if (options.getLangType() == 8)
			return new MIRBasicFlexLexer(in, options);
		if (tool == 3)
			return new MIRBoDesignerFlexLexer(in, options);
		if (tool == 2)
			return new MIRBoReporterFlexLexer(in, options);
		if (tool == 18 || tool == 19 || tool == 20)
			return new MIRTeradataFastLoadFlexLexer(in, options);
		if (options.getLangType() == 20)
			return new MIRSnowflakeFlexLexer(in, options);
		return new MIRGenericFlexLexer(in, options);
	}

	protected abstract void init(Reader reader);

	protected abstract int getLineNumber();

	/** @return the whole scan buffer; the match is [matchPos(), matchPos() + matchLength()) */
	protected abstract char[] matchText();

	protected abstract int matchLength();

	protected abstract int matchPos();

	public abstract int yylex() throws IOException;

	/**
	 * Starts on a new text; nothing of the previous one stays. A text is read as ending with a
	 * line end, which closes a line comment or a dot command on its last line.
	 */
	public void init(String s) {
		this.text.empty();
		this.originalText.empty();
		this.comments.setLength(0);
		this.extraOptions.clear();
		this.line = 1;
		this.column = 1;
		this.lastLine = s.split("\n", -1).length;
		this.lastColumn = s.length() - s.lastIndexOf('\n');
		init(new StringReader(s.endsWith("\n") ? s : s + "\n"));
	}

	/**
	 * @return the next token; at the end of the text its code is <= 0 and its original text is
	 *         what an unterminated string, name or comment left
	 */
	public MIRToken readFlexToken() {
		int code;
		try {
			code = yylex();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String original = this.originalText.toString();
		int startLine = this.line;
		int startColumn = this.column;
		int endLine = startLine;
		int endColumn = startColumn;
		for (int i = 0; i < original.length(); i++) {
			endLine = this.line;
			endColumn = this.column;
			if (original.charAt(i) == '\n') {
				this.line++;
				this.column = 1;
			} else {
				this.column++;
			}
		}
		// the end of a text read with an added line end is at the end of its last line
		if (code <= 0 && startLine > this.lastLine) {
			startLine = endLine = this.lastLine;
			startColumn = endColumn = this.lastColumn;
		}
		if (code == 267)
			this.comments.append(original);
		MIRToken token = new MIRToken(code, this.text.toString(), original, startLine, startColumn, endLine, endColumn);
		// the actions that go on with a token append to these, so each token starts empty
		this.text.empty();
		this.originalText.empty();
		return token;
	}

	/** @return the comments read so far, as they appear in the text */
	public String getComments() {
		return this.comments.toString();
	}

	/** @return the live list the parser adds the options found in the text to */
	public List<String> getExtraOptions() {
		return this.extraOptions;
	}

	/**
	 * A token's text being built from the matches of the scanner.
	 */
	protected class LexBuffer {

		private final StringBuilder buffer = new StringBuilder();

		/** Appends the current match of the scan buffer. */
		void append(char[] chars) {
			this.buffer.append(chars, matchPos(), matchLength());
		}

		/** Appends the first n characters of the current match. */
		void append(char[] chars, int n) {
			this.buffer.append(chars, matchPos(), n);
		}

		/** Replaces the content with the current match. */
		void set(char[] chars) {
			this.buffer.setLength(0);
			append(chars);
		}

		void set(String s) {
			this.buffer.setLength(0);
			this.buffer.append(s);
		}

		void empty() {
			this.buffer.setLength(0);
		}

		String substring(int begin, int end) {
			return this.buffer.substring(begin, end);
		}

		int length() {
			return this.buffer.length();
		}

		@Override
		public String toString() {
			return this.buffer.toString();
		}
	}
}
