// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.List;

public class MIRElementMap extends MIRElement {

	private final List<MIRElement> clients = new ArrayList<>();

	private final List<MIRElement> suppliers = new ArrayList<>();

	@Override
	public short getElementType() {
		return 87;
	}

	public void addClientElement(MIRElement client) {
		clients.add(client);
		client.clientOfElementMaps.add(this);
	}

	public boolean containsSupplierElement(MIRElement supplier) {
		return suppliers.contains(supplier);
	}

	public void addSupplierElement(MIRElement supplier) {
		suppliers.add(supplier);
	}
}
