// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRPropertyType {

	private String name = "";

	private String usage = "";

	private String group = "";

	private byte designLevel;

	private String dataType = "";

	private String initialValue = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public byte getDesignLevel() {
		return designLevel;
	}

	public void setDesignLevel(byte designLevel) {
		this.designLevel = designLevel;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(String initialValue) {
		this.initialValue = initialValue;
	}

	public void addPropertyElementTypeScope(MIRPropertyElementTypeScope scope) {
		scope.propertyTypes.add(this);
	}
}
