// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRSynonym extends MIRModelObject {

	private MIRModelObject modelObject;

	@Override
	public short getElementType() {
		return 49;
	}

	/** The object the synonym stands for, or null. */
	public MIRModelObject getModelObject() {
		return modelObject;
	}

	public void addModelObject(MIRModelObject modelObject) {
		this.modelObject = modelObject;
	}
}
