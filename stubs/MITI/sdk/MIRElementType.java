// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public final class MIRElementType {

	private MIRElementType() {
	}

	/** The code of an element type name as function XML files write it, ignoring case; 0 if unknown. */
	public static short getByName(String name) {
		switch (name.toLowerCase()) {
		case "operation":
			return 23;
		case "datatype":
			return 24;
		case "classifier":
			return 75;
		case "feature":
			return 77;
		case "package":
			return 144;
		default:
			return 0;
		}
	}
}
