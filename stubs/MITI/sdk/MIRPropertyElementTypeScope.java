// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The property types that apply to one element type (the scope). */
public class MIRPropertyElementTypeScope {

	private short scope;

	final List<MIRPropertyType> propertyTypes = new ArrayList<>();

	public short getScope() {
		return scope;
	}

	public void setScope(short scope) {
		this.scope = scope;
	}

	public Iterator<MIRPropertyType> getPropertyTypeIterator() {
		return propertyTypes.iterator();
	}
}
