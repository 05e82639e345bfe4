// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

/** Children kept by statement, delimiter, branching and operation nodes. */
abstract class ContainerNode extends MIRExpressionNode {

	private final NodeSet<MIRExpressionNode> children = new NodeSet<>();

	/** A new list of the children, ascending by position. */
	public List<MIRExpressionNode> getExpressionNodeByPosition() {
		List<MIRExpressionNode> list = new ArrayList<>(children);
		list.sort(Comparator.comparingInt(MIRExpressionNode::getPosition));
		return list;
	}

	public SortedSet<MIRExpressionNode> getExpressionNodes() {
		return new NodeSet<>(children);
	}

	public int getExpressionNodeCount() {
		return children.size();
	}

	/** The first child, by position, with that name, or null. */
	public MIRExpressionNode getExpressionNode(String name) {
		for (MIRExpressionNode child : getExpressionNodeByPosition()) {
			if (name.equals(child.getName())) {
				return child;
			}
		}
		return null;
	}

	public void addExpressionNode(MIRExpressionNode node) {
		children.add(node);
		node.parent = this;
	}

	public void removeExpressionNodes() {
		for (MIRExpressionNode child : children) {
			if (child.parent == this) {
				child.parent = null;
			}
		}
		children.clear();
	}

	void discard() {
		for (MIRExpressionNode child : children) {
			if (child instanceof ContainerNode) {
				((ContainerNode) child).discard();
			}
		}
		removeExpressionNodes();
	}
}
