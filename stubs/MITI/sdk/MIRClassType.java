// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRClassType extends MIRType {

	private MIRClass associatedClass;

	@Override
	public short getElementType() {
		return 25;
	}

	@Override
	public boolean isInstanceOf(short elementType) {
		return elementType == 24 || super.isInstanceOf(elementType);
	}

	public MIRClass getAssociatedClass() {
		return associatedClass;
	}

	public void addAssociatedClass(MIRClass associatedClass) {
		this.associatedClass = associatedClass;
	}
}
