// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MIRRepository extends MIRObject {

	private final List<MIRPropertyElementTypeScope> scopes = new ArrayList<>();

	@Override
	public short getElementType() {
		return 2;
	}

	/** Adds a model or a mapping model. */
	public void addModel(MIRElement model) {
		model.parent = this;
	}

	public Iterator<MIRPropertyElementTypeScope> getPropertyElementTypeScopeIterator() {
		return scopes.iterator();
	}

	public void addPropertyElementTypeScope(MIRPropertyElementTypeScope scope) {
		scopes.add(scope);
	}
}
