// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRType extends MIRModelObject {

	@Override
	public short getElementType() {
		return 24;
	}
}
