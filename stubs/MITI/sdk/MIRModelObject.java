// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public abstract class MIRModelObject extends MIRElement {

	private String physicalName = "";

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}
}
