// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRElementNamePart extends MIRObject {

	private boolean quoted;

	private short sourceElementType;

	private short position;

	private final NodeSet<MIRElement> referencedElements = new NodeSet<>();

	MIRElementNode elementNode;

	MIROperationNode operationNode;

	public MIRElementNamePart() {
	}

	/** Copies name, quoted flag, source element type and position, not the references. */
	public MIRElementNamePart(MIRElementNamePart part) {
		name = part.name;
		quoted = part.quoted;
		sourceElementType = part.sourceElementType;
		position = part.position;
	}

	@Override
	public short getElementType() {
		return 112;
	}

	public boolean getQuoted() {
		return quoted;
	}

	public void setQuoted(boolean quoted) {
		this.quoted = quoted;
	}

	public short getSourceElementType() {
		return sourceElementType;
	}

	public void setSourceElementType(short sourceElementType) {
		this.sourceElementType = sourceElementType;
	}

	public short getPosition() {
		return position;
	}

	public void setPosition(short position) {
		this.position = position;
	}

	public int getReferencedElementCount() {
		return referencedElements.size();
	}

	public SortedSet<MIRElement> getReferencedElements() {
		return new NodeSet<>(referencedElements);
	}

	public Iterator<MIRElement> getReferencedElementIterator() {
		return getReferencedElements().iterator();
	}

	/** With a null key, the first (for a single reference: the only) referenced element. */
	public MIRElement getReferencedElement(MIRElement key) {
		if (key == null) {
			return referencedElements.first();
		}
		return referencedElements.contains(key) ? key : null;
	}

	public boolean containsReferencedElement(MIRElement element) {
		return referencedElements.contains(element);
	}

	public void addReferencedElement(MIRElement element) {
		if (referencedElements.add(element) && element instanceof MIRExpressionNode) {
			((MIRExpressionNode) element).referencedByPartCount++;
		}
	}

	public void removeElementNode() {
		if (elementNode != null) {
			elementNode.parts.remove(this);
			elementNode = null;
			parent = null;
		}
	}

	public void removeOperationNode() {
		if (operationNode != null) {
			operationNode.parts.remove(this);
			operationNode = null;
			parent = null;
		}
	}
}
