// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

public class MIRElementNode extends MIRExpressionNode {

	final NodeSet<MIRElementNamePart> parts = new NodeSet<>();

	private short destinationElementType;

	private byte kind;

	private MIRElement element;

	private MIRPredicateNode predicateNode;

	@Override
	public short getElementType() {
		return 111;
	}

	/** A new list of the name parts, ascending by position. */
	public List<MIRElementNamePart> getElementNamePartByPosition() {
		return byPosition(parts);
	}

	static List<MIRElementNamePart> byPosition(NodeSet<MIRElementNamePart> parts) {
		List<MIRElementNamePart> list = new ArrayList<>(parts);
		list.sort(Comparator.comparingInt(MIRElementNamePart::getPosition));
		return list;
	}

	public SortedSet<MIRElementNamePart> getElementNameParts() {
		return new NodeSet<>(parts);
	}

	public int getElementNamePartCount() {
		return parts.size();
	}

	public void addElementNamePart(MIRElementNamePart part) {
		parts.add(part);
		part.elementNode = this;
		part.parent = this;
	}

	public void removeElementNameParts() {
		for (MIRElementNamePart part : getElementNamePartByPosition()) {
			part.removeElementNode();
		}
	}

	public short getDestinationElementType() {
		return destinationElementType;
	}

	public void setDestinationElementType(short destinationElementType) {
		this.destinationElementType = destinationElementType;
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public MIRElement getElement() {
		return element;
	}

	public void addElement(MIRElement element) {
		this.element = element;
		if (element instanceof MIRQueryTable) {
			((MIRQueryTable) element).elementNodes.add(this);
		}
	}

	public MIRPredicateNode getPredicateNode() {
		return predicateNode;
	}

	public void addPredicateNode(MIRPredicateNode predicateNode) {
		this.predicateNode = predicateNode;
		predicateNode.parent = this;
	}
}
