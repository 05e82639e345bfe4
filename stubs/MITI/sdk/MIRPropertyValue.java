// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRPropertyValue {

	private String value = "";

	private MIRPropertyType propertyType;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public MIRPropertyType getPropertyType() {
		return propertyType;
	}

	public void addPropertyType(MIRPropertyType propertyType) {
		this.propertyType = propertyType;
	}

	/** The value then shows up in the element's property values. */
	public void addElement(MIRElement element) {
		element.propertyValues.add(this);
	}
}
