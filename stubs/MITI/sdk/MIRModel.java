// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A model: the container (code 144) of packages, classifiers, synonyms and procedures. */
public class MIRModel extends MIRModelObject {

	private final List<MIRPropertyElementTypeScope> scopes = new ArrayList<>();

	@Override
	public short getElementType() {
		return 1;
	}

	@Override
	public boolean isInstanceOf(short elementType) {
		return elementType == 144 || super.isInstanceOf(elementType);
	}

	public void addModelObject(MIRModelObject object) {
		object.parent = this;
	}

	public Iterator<MIRPropertyElementTypeScope> getPropertyElementTypeScopeIterator() {
		return scopes.iterator();
	}

	public void addPropertyElementTypeScope(MIRPropertyElementTypeScope scope) {
		scopes.add(scope);
	}
}
