// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MIRElement extends MIRObject {

	final List<MIRElementMap> clientOfElementMaps = new ArrayList<>();

	final List<MIRPropertyValue> propertyValues = new ArrayList<>();

	/** The topmost owner: the repository, or the outermost model or mapping model. */
	public MIRObject getRootModel() {
		MIRObject o = this;
		while (o.getParent() != null) {
			o = o.getParent();
		}
		return o;
	}

	public int getClientOfElementMapCount() {
		return clientOfElementMaps.size();
	}

	public Iterator<MIRElementMap> getClientOfElementMapIterator() {
		return clientOfElementMaps.iterator();
	}

	public Iterator<MIRPropertyValue> getPropertyValueIterator() {
		return propertyValues.iterator();
	}

	/** Subclasses add the codes of the kinds they belong to. */
	public boolean isInstanceOf(short elementType) {
		return elementType == getElementType();
	}
}
