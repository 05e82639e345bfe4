// Stand-in for the outside messages library, written from its callers.
package MITI.messages.MIRExpressionLib;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Messages of the expression library, logged as warnings. */
public enum EXPLIB {

	IMPL_NOT_FOUND("No implementation of function {0} with {1} arguments for tool {2} and language {3}"),
	FUNC_NOT_FOUND("Function {0} with {1} arguments is not known for tool {2} and language {3}"),
	MISSING_ARGC("Function {0} has implementations without an argument count"),
	INVALID_TARGET("Function {0} has an implementation for the unknown target {1}"),
	CANNOT_BUILD_IMPLEMENTATION("Cannot add implementation {2} of function {0} with {3} arguments for target {1}: it is already defined"),
	PREVIOUS_IMPLEMENTATION("The implementation already defined is the one of function {0}"),
	CANNOT_BUILD_FORMAT("Cannot add format {2} of function {0} for target {1}: it is already defined"),
	PREVIOUS_FORMAT("The format already defined is the one of function {0}"),
	RES_IGNORED("Function {0}: the result of target {1} is ignored, it has no implementation name (format {2})"),
	ARG_IGNORED("Function {0}: the arguments of target {1} are ignored, it has no implementation name (format {2})"),
	TARGET_IGNORED("Function {0}: target {1} is ignored, it has neither an implementation name nor a format"),
	NO_IMPLEMENTATION("Function {0} has no implementation");

	private static final Logger LOGGER = Logger.getLogger("MITI.expression");

	private final String text;

	EXPLIB(String text) {
		this.text = text;
	}

	public void log(String... args) {
		LOGGER.log(Level.WARNING, MessageFormat.format(text, (Object[]) args));
	}
}
