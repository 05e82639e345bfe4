/*
 * Builds and rewires the parser's expression trees. Factory methods create element, operation,
 * delimiter, operator, query, statement and constant nodes, and the other static methods link and
 * adjust them. Nodes form sibling chains through next and previous links: ADD_TO_PARENT moves a
 * whole chain into a parent's ordered children, and ADD_TO_LAST_NODE hangs a node on a chain's
 * tail. The kind, type and reference setters walk such chains, unwrap predicate nodes and descend
 * into a query node's classifier element. MERGE, TRIM and resolveHierarchicalNode change an
 * element's name parts, their positions and its dotted name together.
 */
package MITI.expression.analyzer.parser;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods, so callers use it without an instance.
 */
public class MIRParserHelper {

	/**
	 * The -1 makes ADD_TO_PARENT number each chained node from the child list size instead of from
	 * a fixed slot.
	 */
	public static void ADD_ALL_NODES(MIRExpressionNode sourceNode, MIRExpressionNode nodeToAdd) {

		ADD_TO_PARENT(sourceNode, nodeToAdd, -1);

	}

	/**
	 * Moves nodeToAdd and every node reached through its next links into sourceNode's children, if
	 * sourceNode is a delimiter, statement, branching or operation node. With a non-negative
	 * position the i-th chained node gets position plus i: a chain a, b inserted at 2 puts a at 2
	 * and b at 3, and older children are renumbered after the loop.
	 */
	public static void ADD_TO_PARENT(MIRExpressionNode sourceNode, MIRExpressionNode nodeToAdd, int position) {

		List<MIRExpressionNode> nodeList = null;
		// Holds the child list read on the first pass, which the renumbering step below walks.
		List<MIRExpressionNode> olderNodes = null;
		MIRExpressionNode nextNodeToAdd = nodeToAdd;

		int inc = 0;

		while (nextNodeToAdd != null) {

			if (sourceNode instanceof MIRDelimiterNode) {
				nodeList = ((MIRDelimiterNode) sourceNode).getExpressionNodeByPosition();
				((MIRDelimiterNode) sourceNode).addExpressionNode(nextNodeToAdd);
			} else if (sourceNode instanceof MIRStatementNode) {
				nodeList = ((MIRStatementNode) sourceNode).getExpressionNodeByPosition();
				((MIRStatementNode) sourceNode).addExpressionNode(nextNodeToAdd);
			} else if (sourceNode instanceof MIRBranchingNode) {
				nodeList = ((MIRBranchingNode) sourceNode).getExpressionNodeByPosition();
				((MIRBranchingNode) sourceNode).addExpressionNode(nextNodeToAdd);
			} else if (sourceNode instanceof MIROperationNode) {
				nodeList = ((MIROperationNode) sourceNode).getExpressionNodeByPosition();
				((MIROperationNode) sourceNode).addExpressionNode(nextNodeToAdd);
			}
			if (inc == 0)
				olderNodes = nodeList;

			nextNodeToAdd.setPosition((short) (position < 0 ? nodeList.size() : (position + inc)));

			// The next link is read before that node's back link is cut, so the loop can still
			// follow the chain.
			nextNodeToAdd = nextNodeToAdd.getNextExpressionNode();

			if (nextNodeToAdd != null) {
				// The back link of the next node is removed before that node is added, because
				// each chained node becomes a child of its own.
				nextNodeToAdd.removePreviousExpressionNode();
			}

			inc++;
		}

		// After an insert at a fixed position, older children in the slots the added nodes take
		// are pushed up by inc, the number of nodes added. lastPosition keeps them ascending:
		// children at 2 and 3, with one node inserted at 2, become 3 and 4.
		if (olderNodes != null && position >= 0) {

			nodeToAdd.setPosition((short) position);

			int lastPosition = -1;

			for (MIRExpressionNode expressionNode : olderNodes) {

				// The second test shifts children that the earlier shifts have run into. With two
				// nodes inserted at 1 over old children at 1, 2 and 3, the first two become 3 and
				// 4. The child at 3 lies outside the range 1 to 2 but is at or below 4, so it
				// becomes 5.
				if ((expressionNode.getPosition() >= position && expressionNode.getPosition() < position + inc)
						|| (lastPosition >= position && expressionNode.getPosition() <= lastPosition)) {

					expressionNode
							.setPosition((short) Math.max(lastPosition + 1, expressionNode.getPosition() + inc));

				}

				lastPosition = expressionNode.getPosition();
			}

		}

	}

	/**
	 * Nothing happens on a null argument or when both arguments are the same node, which would
	 * form a cycle.
	 */
	public static void ADD_TO_LAST_NODE(MIRExpressionNode sourceNode, MIRExpressionNode nodeToAdd) {

		if (nodeToAdd == null || sourceNode == null || (nodeToAdd == sourceNode)) {
			return;
		}
		MIRExpressionNode lastNode = sourceNode;
		while (lastNode.getNextExpressionNode() != null) {
			lastNode = lastNode.getNextExpressionNode();
		}
		// nodeToAdd drops its previous link before it is hung after lastNode.
		nodeToAdd.removePreviousExpressionNode();
		lastNode.addNextExpressionNode(nodeToAdd);

	}

	/**
	 * Unwraps one level. An item of element type 118, which the code casts to MIRPredicateNode, is
	 * replaced by the expression it wraps, and any other item or null is returned unchanged.
	 */
	public static MIRExpressionNode SKIP_PREDICATE_NODE(MIRExpressionNode item) {

		if (item != null && item.getElementType() == 118) {
			return ((MIRPredicateNode) item).getExpressionNode();
		}

		return item;
	}

	/**
	 * Returns the right operand of an operator node of type 115 named AS, and otherwise returns
	 * the item itself. item must not be null.
	 */
	public static MIRExpressionNode GET_OUTPUT_NODE(MIRExpressionNode item) {

		if (item.getElementType() != 115 || !item.getName().equals("AS")) {
			return item;
		}

		return ((MIROperatorNode) item).getRightExpressionNode();
	}

	/**
	 * Records refItem as a reference on item after unwrapping predicates on both and replacing an
	 * AS operator in refItem by its right operand. A query node takes the reference on its
	 * statement only when that statement's type is 4. Element and operation nodes take it along
	 * their whole next chain, and other node kinds and null arguments are ignored.
	 */
	public static void ADD_REFERENCED_NODE(MIRExpressionNode item, MIRExpressionNode refItem) {
		if (item == null) {
			return;
		}

		if (refItem == null) {
			return;
		}

		item = SKIP_PREDICATE_NODE(item);

		refItem = SKIP_PREDICATE_NODE(refItem);
		if (refItem instanceof MIROperatorNode && "AS".equals(refItem.getName())) {
			refItem = ((MIROperatorNode) refItem).getRightExpressionNode();
		}

		if (item instanceof MIRQueryNode) {

			MIRStatementNode statementNode = ((MIRQueryNode) item).getQueryStatementNode();
			if (statementNode != null && statementNode.getStatementType() == 4) {

				statementNode.addReferencedExpressionNode(refItem);

			}

			return;
		} else if (item instanceof MIRElementNode) {

			do {
				List<MIRElementNamePart> list = ((MIRElementNode) item).getElementNamePartByPosition();
				// Only the last name part of each element holds the reference, and the contains
				// check keeps it from being added twice.
				MIRElementNamePart p = list.get(list.size() - 1);
				if (!p.containsReferencedElement(refItem)) {
					p.addReferencedElement(refItem);
				}
				item = item.getNextExpressionNode();
			} while (item != null);

			return;
		} else if (item instanceof MIROperationNode) {

			// Operation nodes get no duplicate check.
			do {
				((MIROperationNode) item).addReferencedElement(refItem);
				item = item.getNextExpressionNode();
			} while (item != null);

			return;
		}
	}

	/**
	 * Sets a destination type on each element node in the chain and source types on its name
	 * parts. A query node of type 339 passes the type on to its classifier element. Only the first
	 * item is unwrapped from a predicate.
	 */
	public static void SET_ELEMENT_NODE_TYPE(MIRExpressionNode item, short type) {

		item = SKIP_PREDICATE_NODE(item);

		while (item != null) {

			if (item.getElementType() == 339) {
				MIRElementNode eRoot = ((MIRQueryNode) item).getClassifierElementNode();
				if (eRoot != null) {
					SET_ELEMENT_NODE_TYPE(eRoot, type);
				}

			} else if (item.getElementType() == 111) {


				((MIRElementNode) item).setDestinationElementType(type);

				List<MIRElementNamePart> items = ((MIRElementNode) item).getElementNamePartByPosition();

				short finalType = type;

				// the last part gets the requested type, the parts before it get their container type
				for (int i = items.size(); i > 0; i--) {
					// Walking back from the last part, type 77 on three parts gives 144, 75, 77,
					// another non-zero type such as 5 gives 144, 144, 5, and type 0 leaves every
					// part at 0.
					items.get(i - 1).setSourceElementType(finalType);
					if (finalType == 77) {
						finalType = 75;
					} else if (finalType != 0) {
						finalType = 144;
					}
				}

			}

			item = item.getNextExpressionNode();
		}
	}

	/**
	 * Sets the kind on element nodes and unwraps a predicate at every step, so the walk goes on
	 * from the wrapped node's next link rather than the predicate's.
	 */
	public static void SET_ELEMENT_NODE_KIND(MIRExpressionNode item, byte kind) {
		while (item != null) {
			item = SKIP_PREDICATE_NODE(item);
			if (item.getElementType() == 339) {
				MIRElementNode eRoot = ((MIRQueryNode) item).getClassifierElementNode();
				if (eRoot != null) {
					SET_ELEMENT_NODE_KIND(eRoot, kind);
				}
			} else if (item.getElementType() == 111) {
				((MIRElementNode) item).setKind(kind);
			}

			item = item.getNextExpressionNode();
		}
	}

	/**
	 * Shifts each name part one position up: parts at 0 and 1 move to 1 and 2.
	 */
	public static void INCREMENT_PART_POSITION(MIRElementNode eRoot) {

		for (MIRElementNamePart p : eRoot.getElementNameParts()) {
			p.setPosition((short) (p.getPosition() + 1));
		}

	}

	/**
	 * When getFirstLeaf finds nothing, unionNode simply takes leftNode and rightNode as its
	 * operands and is returned. Otherwise the union is moved inside leftNode's tree around the
	 * node found, and the operator that headed leftNode is returned as the new top.
	 */
	public static MIROperatorNode ADD_TO_UNION(MIROperatorNode unionNode, MIRExpressionNode leftNode,
			MIRExpressionNode rightNode) {

		List<MIRExpressionNode> leftNodeItems = new ArrayList<>();
		leftNodeItems.add(leftNode);

		MIRExpressionNode lastLeftNode = getFirstLeaf(leftNodeItems);

		if (lastLeftNode == null) {
			unionNode.addLeftExpressionNode(leftNode);
			unionNode.addRightExpressionNode(rightNode);
			return unionNode;
		}

		// A non-null result from getFirstLeaf means leftNode passed its type-6 statement test, so
		// these casts hold and its first child is the heading operator.
		MIRStatementNode mainNode = (MIRStatementNode) leftNode;
		MIROperatorNode targetNode = (MIROperatorNode) mainNode.getExpressionNodeByPosition().get(0);
		// leftNode is emptied and reused as the statement that holds unionNode. Its old operator
		// is kept in targetNode for the return.
		mainNode.removeExpressionNodes();

		mainNode.addExpressionNode(unionNode);

		MIROperatorNode testNode = null;

		// Climbs while the node is a left operand, moving to the parent of the operator it belongs
		// to.
		do {
			testNode = lastLeftNode.getLeftOfOperatorNode();

			if (testNode != null) {
				lastLeftNode = (MIRExpressionNode) testNode.getParent();
			}

		} while (testNode != null && lastLeftNode.getLeftOfOperatorNode() != null);

		MIROperatorNode lastOperatorNode = lastLeftNode.getRightOfOperatorNode();

		// In both branches the node reached is detached and becomes unionNode's left operand, with
		// rightNode on the right. leftNode, which now holds unionNode, becomes the right operand
		// of lastOperatorNode.
		if (testNode != null) {
			lastOperatorNode.removeRightExpressionNode();
			lastOperatorNode.addRightExpressionNode(leftNode);

			unionNode.addLeftExpressionNode(removeFromOperator(lastLeftNode));
			unionNode.addRightExpressionNode(rightNode);
		} else if (lastOperatorNode != null) {

			unionNode.addLeftExpressionNode(removeFromOperator(lastLeftNode));
			unionNode.addRightExpressionNode(rightNode);

			lastOperatorNode.addRightExpressionNode(leftNode);
		}

		return targetNode;

	}

	/**
	 * Returns 15 when, for language type 5, node is an = operator whose left side is an element
	 * node. In that case the left chain gets kind 2 and a reference to the right side. Every other
	 * case returns 0 and changes nothing.
	 */
	public static int POSTPROCESS_EXPRESSION(MIRExpressionNode node, MIRParserOptions options) {

		int opt = 0;

		if (options.getLangType() == 5) {

			if (node.getElementType() == 115 && "=".equals(node.getName())) {

				MIROperatorNode op = (MIROperatorNode) node;

				if (op.getLeftExpressionNode().getElementType() == 111) {

					SET_ELEMENT_NODE_KIND(op.getLeftExpressionNode(), (byte) 2);

					ADD_REFERENCED_NODE(op.getLeftExpressionNode(), op.getRightExpressionNode());

					opt = 15;

				}

			}
		}

		return opt;
	}

	/**
	 * A token with code 404 yields a quoted name part, and a null token yields an element with one
	 * unnamed part.
	 */
	public static MIRElementNode CREATE_ELEMENT_NODE(MIRToken token) {
		if (token != null) {
			return CREATE_ELEMENT_NODE(token.getText(), token.getOriginalText(), token.getCode() == 404);
		}
		return CREATE_ELEMENT_NODE(null, null, false);
	}

	/**
	 * The new node always has exactly one name part carrying the same name. The quoted flag is set
	 * only when original text is given.
	 */
	public static MIRElementNode CREATE_ELEMENT_NODE(String text, String originalText, boolean quoted) {


		MIRElementNode n = new MIRElementNode();
		MIRElementNamePart p = new MIRElementNamePart();
		n.addElementNamePart(p);

		if (text != null) {
			n.setName(text);

			p.setName(text);
			if (originalText != null) {
				n.setOriginalText(originalText);
				p.setQuoted(quoted);
			}
		}

		return n;
	}

	/**
	 * The single part copies only the name and is not marked quoted.
	 */
	public static MIRElementNode CONVERTTO_ELEMENT_NODE(MIRExpressionNode node) {

		MIRElementNode n = new MIRElementNode();
		MIRElementNamePart p = new MIRElementNamePart();
		n.addElementNamePart(p);

		if (node != null) {
			n.setName(node.getName());
			n.setOriginalText(node.getOriginalText());

			p.setName(node.getName());
		}

		return n;
	}

	/**
	 * Gives the new operation node a new part built from each of element's parts, in position
	 * order. Only the last of these parts gets source type 23.
	 */
	public static MIROperationNode CREATE_OPERATION_NODE(MIRElementNode element) {
		MIROperationNode n = new MIROperationNode();
		n.setFrom(element);
		MIRElementNamePart last = null;
		for (MIRElementNamePart p : element.getElementNamePartByPosition()) {
			last = new MIRElementNamePart(p);
			n.addElementNamePart(last);
		}

		if (last != null) {
			last.setSourceElementType((short) 23);
		}

		return n;
	}

	/**
	 * A null token gives an operation named by the empty string.
	 */
	public static MIROperationNode CREATE_OPERATION_NODE(MIRToken token) {
		return CREATE_OPERATION_NODE(token, token != null ? token.getText() : "");
	}

	/**
	 * The single part always gets source type 23. A token with code 270, unlike the 404 used for
	 * element nodes, marks it quoted.
	 */
	public static MIROperationNode CREATE_OPERATION_NODE(MIRToken token, String name) {


		MIROperationNode n = new MIROperationNode();
		MIRElementNamePart p = new MIRElementNamePart();
		n.addElementNamePart(p);

		n.setName(name);
		p.setName(name);
		p.setSourceElementType((short) 23);

		if (token != null) {
			n.setOriginalText(token.getOriginalText());
			p.setQuoted(token.getCode() == 270);
		}

		return n;
	}

	public static MIRDelimiterNode CREATE_DELIMITER_NODE(String name, String originalText) {
		MIRDelimiterNode n = new MIRDelimiterNode();

		n.setName(name);
		n.setOriginalText(originalText);

		return n;
	}

	public static MIRDelimiterNode CREATE_DELIMITER_NODE(String name, String originalText, String delimiter) {
		MIRDelimiterNode n = CREATE_DELIMITER_NODE(name, originalText);
		n.setDelimiter(delimiter);
		return n;
	}

	/**
	 * Each longer overload builds on the shorter one and sets one more field.
	 */
	public static MIRDelimiterNode CREATE_DELIMITER_NODE(String name, String originalText, String delimiter,
			boolean block) {
		MIRDelimiterNode n = CREATE_DELIMITER_NODE(name, originalText, delimiter);
		n.setBlock(block);

		return n;
	}

	public static MIROperatorNode CREATE_OPERATOR_NODE(String name, String originalText) {
		MIROperatorNode n = new MIROperatorNode();

		n.setName(name);
		n.setOriginalText(originalText);

		return n;
	}

	public static MIROperatorNode CREATE_OPERATOR_NODE(String name, String originalText, MIRExpressionNode leftNode,
			MIRExpressionNode rightNode) {
		MIROperatorNode n = CREATE_OPERATOR_NODE(name, originalText);
		n.addLeftExpressionNode(leftNode);
		n.addRightExpressionNode(rightNode);

		return n;
	}

	/**
	 * Null pieces are skipped, so a query can be built from any subset of classifier, delimiter
	 * and statement.
	 */
	public static MIRQueryNode CREATE_QUERY_NODE(MIRElementNode eRoot, MIRDelimiterNode delimiter,
			MIRStatementNode statement) {


		MIRQueryNode n = new MIRQueryNode();

		if (eRoot != null) {
			n.addClassifierElementNode(eRoot);
		}

		if (delimiter != null) {
			n.addFeatureDelimiterNode(delimiter);
		}

		if (statement != null) {
			n.addQueryStatementNode(statement);
		}

		return n;
	}

	public static MIRStatementNode CREATE_STATEMENT_NODE(int statementType) {

		MIRStatementNode n = new MIRStatementNode();

		n.setStatementType(statementType);

		return n;
	}

	/**
	 * token must not be null.
	 */
	public static MIRConstantNode CREATE_CONSTANT_NODE(MIRToken token) {

		MIRConstantNode n = new MIRConstantNode();

		n.setName(token.getText());
		n.setOriginalText(token.getOriginalText());

		return n;
	}

	public static MIRConstantNode CREATE_CONSTANT_NODE(MIRElementNode element) {

		MIRConstantNode n = new MIRConstantNode();

		n.setName(element.getName());
		n.setOriginalText(element.getOriginalText());

		return n;
	}

	public static MIRConstantNode CREATE_CONSTANT_NODE(String Name, String originalName) {

		MIRConstantNode n = new MIRConstantNode();

		n.setName(Name);
		n.setOriginalText(originalName);

		return n;
	}

	/**
	 * Leaves original text unset, unlike the other constant factories.
	 */
	public static MIRConstantNode CREATE_CONSTANT_NODE(String Name) {

		MIRConstantNode n = new MIRConstantNode();

		n.setName(Name);

		return n;
	}


	/**
	 * Joins names and original texts with no separator. resolveHierarchicalNode adds the dot
	 * itself before calling this.
	 */
	public static void MERGE(MIRElementNode e1, MIRElementNode e2) {

		MERGE(e1, e2.getElementNamePartByPosition());

		e1.setName(e1.getName() + e2.getName());
		e1.setOriginalText(e1.getOriginalText() + e2.getOriginalText());
	}

	/**
	 * Each part is detached from its element and operation nodes and offset by e1's part count,
	 * which is read before the loop. With two existing parts, moved parts at 0 and 1 become 2 and
	 * 3. The returned dotted name is not written to e1.
	 */
	public static String MERGE(MIRElementNode e1, List<MIRElementNamePart> list) {

		StringBuilder buffer = new StringBuilder();

		short added = (short)e1.getElementNamePartCount();

		for (MIRElementNamePart p: list) {

			p.removeElementNode();
			p.removeOperationNode();

			p.setPosition((short)(added + p.getPosition()));

			e1.addElementNamePart(p);

			if (buffer.length() != 0) {
				buffer.append(".");
			}
			buffer.append(p.getName());
		}

		return buffer.toString();
	}

	/**
	 * Keeps the first pos name parts and renames e from them, so a.b.c trimmed to 2 becomes a.b.
	 * The original text is left as it was, and nothing happens when e has pos parts or fewer.
	 */
	public static void TRIM(MIRElementNode e, int pos) {

		if (e.getElementNamePartCount() <= pos) {
			return;
		}

		StringBuilder buffer = new StringBuilder();

		// The list is read before the parts are removed, so the kept parts can be re-added from
		// it.
		List<MIRElementNamePart> list = e.getElementNamePartByPosition();

		e.removeElementNameParts();

		int i = 0;

		for (MIRElementNamePart p: list) {

			if (i >= pos) {
				break;
			}

			if (i++ > 0) {
				buffer.append('.');
			}

			buffer.append(p.getName());

			e.addElementNamePart(p);
		}

		e.setName(buffer.toString());
	}

	/**
	 * Searches level by level through nested non-block statements of type 6, reading each one's
	 * first child operator for its left and right operands. It returns the first other node met on
	 * a level, or null if that node is the first on its level. For a statement whose left operand
	 * is such a statement and whose right operand is not, the right operand is returned.
	 */
	private static MIRExpressionNode getFirstLeaf(List<MIRExpressionNode> nodeItems) {

		List<MIRExpressionNode> list = new ArrayList<>();

		MIRExpressionNode testNode;

		for (int i = 0; i < nodeItems.size(); i++) {

			testNode = nodeItems.get(i);

			if (!(testNode instanceof MIRStatementNode)
					|| ((MIRStatementNode) testNode).getStatementType() != 6
					|| ((MIRStatementNode) testNode).getBlock()) {
				return i == 0 ? null : testNode;
			}

			MIROperatorNode opNode = (MIROperatorNode) ((MIRStatementNode) testNode).getExpressionNodeByPosition()
					.get(0);

			list.add(opNode.getLeftExpressionNode());
			list.add(opNode.getRightExpressionNode());

		}

		return getFirstLeaf(list);
	}

	/**
	 * Clears both operand links so the node can be attached under unionNode.
	 */
	private static MIRExpressionNode removeFromOperator(MIRExpressionNode lastLeftNode) {

		lastLeftNode.removeLeftOfOperatorNode();
		lastLeftNode.removeRightOfOperatorNode();

		return lastLeftNode;
	}

	/**
	 * An empty child list makes get throw.
	 */
	public static MIRExpressionNode GET_FIRST_CHILD(MIRStatementNode node) {

		return node.getExpressionNodeByPosition().get(0);
	}

	/**
	 * The index comes from getExpressionNodeCount, so that count must match the list's length.
	 */
	public static MIRExpressionNode GET_LAST_CHILD(MIRBranchingNode node) {

		return node.getExpressionNodeByPosition().get(node.getExpressionNodeCount() - 1);

	}

	public static String GET_POSITIONAL() {
		return "POSITIONAL";
	}

	/**
	 * For each = operator on originExpression's sibling chain whose left side is an element,
	 * builds a new element node. It keeps that element's name, its original text and the quoted
	 * flag of its last part, gets kind 2 and references the operator's right side. These nodes are
	 * chained in order and the first is returned, or null when none match.
	 */
	public static MIRExpressionNode GET_FEATURES(MIRExpressionNode originExpression) {

		MIRExpressionNode item = originExpression, testItem;
		MIRElementNode eRoot = null;

		do {

			testItem = item;

			if (testItem instanceof MIROperatorNode && testItem.getName().equals("=")) {

				MIROperatorNode opNode = (MIROperatorNode) testItem;
				testItem = opNode.getLeftExpressionNode();

				if (testItem instanceof MIRElementNode) {

					MIRElementNamePart p = MIRDecorUtil.getLastPart((MIRElementNode)testItem);

					// The copy has a single part even when the source name has several, since the
					// whole name goes into one part.
					MIRElementNode eItem = MIRParserHelper.CREATE_ELEMENT_NODE(testItem.getName(), testItem.getOriginalText(), p.getQuoted());
			
					MIRParserHelper.SET_ELEMENT_NODE_KIND(eItem, (byte) 2);
					MIRParserHelper.ADD_REFERENCED_NODE(eItem, opNode.getRightExpressionNode());

					if (eRoot == null) {
						eRoot = eItem;
					} else {
						MIRParserHelper.ADD_TO_LAST_NODE(eRoot, eItem);
					}
				}
			}

			item = item.getNextExpressionNode();

		} while (item != null);

		return eRoot;
	}

	public static MIRElementNamePart GET_FIRST_NAME_PART(MIRElementNode node) {

		return node.getElementNamePartByPosition().get(0);
	}

	public static MIRElementNamePart GET_LAST_NAME_PART(MIRElementNode node) {

		// An element with no name parts makes get throw.
		return node.getElementNamePartByPosition().get(node.getElementNamePartCount() - 1);
	}

	/**
	 * Appends the dot-separated pieces of the constant's name, read from its third character on,
	 * as new name parts of node. A dot is added to node's name and original text before MERGE
	 * appends each piece, so a node named t with pieces x and y ends up named t.x.y.
	 */
	public static void resolveHierarchicalNode(MIRElementNode node, MIRConstantNode constantNode) {

		String[] nameParts = constantNode.getName().substring(2).split("\\.");

		int index = node.getElementNamePartCount();

		for (int i=0; i<nameParts.length; i++) {

			String name = nameParts[i];

			MIRElementNode ePart = MIRParserHelper.CREATE_ELEMENT_NODE(name, name, false);

			ePart.setPosition((short)index++);

			node.setName(node.getName() + ".");
			node.setOriginalText(node.getOriginalText() + ".");

			MIRParserHelper.MERGE(node, ePart);
		}
	}

}
