// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MIRMappingModel extends MIRElement {

	// callers only read the scopes of a mapping model; none are added here
	private final List<MIRPropertyElementTypeScope> scopes = new ArrayList<>();

	@Override
	public short getElementType() {
		return 3;
	}

	public void addClassifierMap(MIRClassifierMap map) {
		map.parent = this;
	}

	public Iterator<MIRPropertyElementTypeScope> getPropertyElementTypeScopeIterator() {
		return scopes.iterator();
	}
}
