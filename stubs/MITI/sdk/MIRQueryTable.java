// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.SortedSet;

public class MIRQueryTable extends MIRClassifier {

	/** The element nodes whose element is this table (see MIRElementNode.addElement). */
	final NodeSet<MIRElementNode> elementNodes = new NodeSet<>();

	@Override
	public short getElementType() {
		return 81;
	}

	public SortedSet<MIRElementNode> getElementNodes() {
		return new NodeSet<>(elementNodes);
	}
}
