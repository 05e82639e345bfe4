// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRFeature extends MIRModelObject {

	private int lineageOptions;

	@Override
	public short getElementType() {
		return 77;
	}

	@Override
	public boolean isInstanceOf(short elementType) {
		return elementType == 77 || super.isInstanceOf(elementType);
	}

	/** Options are bit flags. */
	public boolean hasLineageOption(int option) {
		return (lineageOptions & option) == option;
	}

	public void setLineageOption(int option) {
		lineageOptions |= option;
	}
}
