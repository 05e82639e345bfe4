// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.List;

public class MIROperationNode extends ContainerNode {

	final NodeSet<MIRElementNamePart> parts = new NodeSet<>();

	private MIRElementNode from;

	@Override
	public short getElementType() {
		return 114;
	}

	public List<MIRElementNamePart> getElementNamePartByPosition() {
		return MIRElementNode.byPosition(parts);
	}

	public void addElementNamePart(MIRElementNamePart part) {
		parts.add(part);
		part.operationNode = this;
		part.parent = this;
	}

	/** The element node the operation name was taken from. */
	public void setFrom(MIRElementNode from) {
		this.from = from;
	}

	// References of an operation are kept on its last name part, where readers look for them.

	public void addReferencedElement(MIRExpressionNode node) {
		MIRElementNamePart last = lastPart();
		if (last != null) {
			last.addReferencedElement(node);
		}
	}

	public boolean containsReferencedElement(MIRExpressionNode node) {
		MIRElementNamePart last = lastPart();
		return last != null && last.containsReferencedElement(node);
	}

	private MIRElementNamePart lastPart() {
		List<MIRElementNamePart> list = getElementNamePartByPosition();
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}
}
