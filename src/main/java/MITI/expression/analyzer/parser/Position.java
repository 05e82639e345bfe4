package MITI.expression.analyzer.parser;

/**
 * A point in the parsed text for the generated parsers' locations: 1-based line and column.
 */
public class Position {

	private final int line;
	private final int column;

	public Position(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public int getLine() {
		return this.line;
	}

	public int getColumn() {
		return this.column;
	}
}
