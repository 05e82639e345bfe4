package MITI.expression.analyzer.engine;

/**
 * One syntax error: its location "(l1,c1,l2,c2)", its message and the source text of the last
 * tokens read before it.
 */
public class MIRParserError {

	private final String location;
	private final String message;
	private final String context;

	public MIRParserError(String location, String message, String context) {
		this.location = location;
		this.message = message;
		this.context = context;
	}

	public String getLocation() {
		return this.location;
	}

	public String getMessage() {
		return this.message;
	}

	public String getContext() {
		return this.context;
	}
}
