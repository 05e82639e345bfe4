// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRDataAttribute extends MIRFeature {

	private MIRType type;

	@Override
	public short getElementType() {
		return 82;
	}

	public MIRType getType() {
		return type;
	}

	public void addType(MIRType type) {
		this.type = type;
	}
}
