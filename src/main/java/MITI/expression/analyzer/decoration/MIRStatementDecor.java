/*
 * Tracks, for one statement node, the element nodes it refers to and its ordered list of outputs
 * (MIRStatementOutput), and uses them to link element name parts to the elements they resolve to.
 * computeOutputFeatures builds the outputs once, by statement type, from delimiter items, query
 * column lists and sub statement outputs, which are merged by position or by name.
 * qualifyClassifier, qualifyFeature and buildQualifierList resolve names against classifiers and
 * outputs, and the propagateFeatures overloads build or link feature nodes in a target delimiter.
 * Decors of other statements are reached through the shared MIRDecors, and propagate passes
 * hasCondition and outputs up to the parent statement's decor.
 */
package MITI.expression.analyzer.decoration;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.functions.FunctionImplementation;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

public class MIRStatementDecor {
	/**
	 * Shared registry through which getDecor(...).getStatementDecor() reaches the decor of any
	 * other statement, sub query or operand that this class follows.
	 */
	private MIRDecors decors = null;
	private MIRStatementNode statement = null;
	private final MIRParserOptions options;
	/**
	 * Nodes whose destination type is 23, 66, 75 or 209. They are matched by suffix in
	 * qualifyClassifier, searched as fallback roots in qualifyFeature, and walked in
	 * propagateFeatures(MIRElementNode, boolean) and buildQualifierList.
	 */
	private ArrayList<MIRElementNode> classifiers = new ArrayList<MIRElementNode>();
	private ArrayList<MIRElementNode> features = new ArrayList<MIRElementNode>();
	/**
	 * Order matters: processStatementNode and the update branches of propagateFeatures pair
	 * outputs with other lists by index.
	 */
	private ArrayList<MIRStatementOutput> outputFeatures = new ArrayList<MIRStatementOutput>();
	/**
	 * Every node made by buildFeatureNode lands here, plus the generated nodes taken over from
	 * merged sub statements. hasStar uses the list to tell a real star output from one whose first
	 * feature was built here.
	 */
	ArrayList<MIRElementNode> generatedFeatures = new ArrayList<MIRElementNode>();
	/**
	 * OR-ed into the parent decor by propagate. qualifyClassifier reads it to decide whether a
	 * type 1 statement should also ask its parent to qualify a name.
	 */
	boolean hasCondition;
	
	/**
	 * Collects the statement decor that owns every feature of every output. The LinkedHashSet
	 * drops repeats and keeps first-seen order, so the result follows the order of the outputs.
	 */
	Set<MIRStatementDecor> getOutputStatementDecors() {
		Set<MIRStatementDecor> decorSet = new LinkedHashSet<MIRStatementDecor>();
		for (MIRStatementOutput output : outputFeatures) {
			for (MIRExpressionNode expressionNode : output.features) {
				decorSet.add(decors.getDecor(expressionNode).getStatementDecor());
			}
		}
		return decorSet;
	}
	
	public MIRStatementDecor(MIRDecors decors, MIRStatementNode statement, final MIRParserOptions options) {
		this.decors = decors;
		this.statement = statement;
		this.options = options;
	}

	public int getStatementType() {
		return statement.getStatementType();
	}
	
	ArrayList<MIRElementNode> getClassifiers() {
		return classifiers;
	}
	
	/**
	 * A null node is ignored and other destination types are dropped. Nothing checks for
	 * duplicates, so adding the same node twice lists it twice and it is then matched twice.
	 */
	public void addElementNode(MIRElementNode elementNode) {
		if (elementNode == null) {
			return;
		}
		switch(elementNode.getDestinationElementType()) {
			case 23:
			case 66:
			case 75:
			case 209:
				classifiers.add(elementNode);
				break;
			case 77:
				features.add(elementNode);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Appends without any check. Because computeOutputFeatures returns at once when outputs exist,
	 * calling this before it stops the type-based computation entirely.
	 */
	public void addOutputElementNode(MIRElementNode elementNode) {
		MIRStatementOutput output = new MIRStatementOutput(elementNode, null, options.supportExpressionNameComputation());
		outputFeatures.add(output);
	}

	/**
	 * For a type 4 statement whose first referenced node has element type 134, the call recurses
	 * into that statement's decor. A chain of such type 4 statements therefore resolves to the
	 * first statement in it that has no such reference; every other statement returns itself.
	 */
	public MIRStatementNode getOutputStatement() {
		if(statement.getStatementType() == 4) {
			// Unwrap the referenced statement node
			MIRExpressionNode referencedNode = statement.getReferencedExpressionNodes().first();
			if (referencedNode != null && referencedNode.getElementType() == 134) {
				return decors.getDecor(referencedNode).getStatementDecor().getOutputStatement();
			}
		}
		return statement;
	}
	
	@SuppressWarnings("unchecked")
	public void computeOutputFeatures(boolean recursive) {
		if (!outputFeatures.isEmpty()) {
			return;
		}
		int statementType = statement.getStatementType();
		if(statementType == 1) {
			// The FOR delimiter takes precedence: when it exists, the SELECT delimiter is not read
			// at all.
			MIRExpressionNode delimiterNode = statement.getExpressionNode("FOR");
			if (delimiterNode != null) {
				processDelimiterNode((MIRDelimiterNode)delimiterNode);
			} else {
				delimiterNode = statement.getExpressionNode("SELECT");
				processDelimiterNode((MIRDelimiterNode)delimiterNode);
			}
		} else if(statementType == 6) {
			// The first positional node is taken as the union operator. The left side is merged
			// first, so on an empty decor its outputs create the slots and the right side's
			// outputs are then added into those slots by index.
			MIROperatorNode unionNode = (MIROperatorNode) statement.getExpressionNodeByPosition().get(0);
			MIRExpressionNode leftExpressionNode = unionNode.getLeftExpressionNode();
			if (leftExpressionNode.getElementType() == 134) {
				processStatementNode((MIRStatementNode)leftExpressionNode);
			}
			MIRExpressionNode rightExpressionNode = unionNode.getRightExpressionNode();
			if (rightExpressionNode.getElementType() == 134) {
				processStatementNode((MIRStatementNode)rightExpressionNode);
			}
		} else if(statementType == 5 || statementType == 36) {
			MIRExpressionNode delimiterNode = null;
			// The second positional node contributes only when it is a delimiter named exactly
			// TABLE, VIEW or RECORD. The RETURN delimiter, when present, appends its outputs after
			// those.
			if (statement.getExpressionNodeCount() > 1) {
				delimiterNode = statement.getExpressionNodeByPosition().get(1);
				if (delimiterNode instanceof MIRDelimiterNode) {
					if (delimiterNode.getName().equals("TABLE") || 
							delimiterNode.getName().equals("VIEW") ||
							delimiterNode.getName().equals("RECORD")) {
						processDelimiterNode((MIRDelimiterNode)delimiterNode);
					}
				}
			}
			delimiterNode = statement.getExpressionNode("RETURN");
			if (delimiterNode != null)
				processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if(statementType == 2) {
			// A missing INTO delimiter is passed as null, which processDelimiterNode ignores.
			MIRExpressionNode delimiterNode = statement.getExpressionNode("INTO");
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if(statementType == 3) {
			MIRExpressionNode delimiterNode = statement.getExpressionNode("SET");
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if(statementType == 9) {
			// For type 9 the last positional node is taken as the delimiter holding the outputs.
			MIRExpressionNode delimiterNode = statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount()-1);
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if (statementType == 10) {
			// The first item of FROM, or the left operand when it is an operator, is inspected.
			// From a sub statement, only outputs none of whose features is referenced by some name
			// part are copied; the IN delimiter then appends its own outputs.
			MIRExpressionNode expressionFrom = ((MIRDelimiterNode)statement.getExpressionNode("FROM")).getExpressionNodeByPosition().get(0);
			if(expressionFrom instanceof MIROperatorNode) {
				expressionFrom = ((MIROperatorNode)expressionFrom).getLeftExpressionNode();
			}
			if (expressionFrom instanceof MIRStatementNode) {
				MIRStatementDecor stmtDecor = decors.getDecor(expressionFrom).getStatementDecor();
				for (int idx = 0; idx < stmtDecor.getOutputCount(); idx++) {
					MIRStatementOutput output = stmtDecor.getOutput(idx);
					boolean referenced = false;
					for (MIRExpressionNode expressionNode : output.features) {
						if (expressionNode.getReferencedByElementNamePartCount() > 0) {
							referenced = true;
							break;
						}
					}
					if (!referenced) {
						outputFeatures.add(new MIRStatementOutput(output));
					}
				}
				
			}
			MIRExpressionNode delimiterNode = statement.getExpressionNode("IN");
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if(statementType == 28) {
			// Same copy of unreferenced sub statement outputs as for type 10, followed by the
			// SELECT and then the FOR delimiter, in that order.
			MIRExpressionNode expressionFrom = ((MIRDelimiterNode)statement.getExpressionNode("FROM")).getExpressionNodeByPosition().get(0);
			if(expressionFrom instanceof MIROperatorNode) {
				expressionFrom = ((MIROperatorNode)expressionFrom).getLeftExpressionNode();
			}
			if (expressionFrom instanceof MIRStatementNode) {
				MIRStatementDecor stmtDecor = decors.getDecor(expressionFrom).getStatementDecor();
				for (int idx = 0; idx < stmtDecor.getOutputCount(); idx++) {
					MIRStatementOutput output = stmtDecor.getOutput(idx);
					boolean referenced = false;
					for (MIRExpressionNode expressionNode : output.features) {
						if (expressionNode.getReferencedByElementNamePartCount() > 0) {
							referenced = true;
							break;
						}
					}
					if (!referenced) {
						outputFeatures.add(new MIRStatementOutput(output));
					}
				}
				
			}
			MIRExpressionNode delimiterNode = statement.getExpressionNode("SELECT");
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
			processDelimiterNode((MIRDelimiterNode)statement.getExpressionNode("FOR"));
		} else if(statementType == 4) {
			// Each referenced expression node becomes a separate output, in the order the set
			// yields them.
			for (MIRExpressionNode expressionNode : statement.getReferencedExpressionNodes()) {
				MIRStatementOutput output = new MIRStatementOutput(expressionNode, null, options.supportExpressionNameComputation());
				outputFeatures.add(output);	
			}
		} else if(statementType == 14) {
			// The last positional node decides the outputs. A type 1 or 6 sub statement merges by
			// position, an element node goes through processElementNode, and an operation of data
			// type "table" contributes the right operands of its operator arguments that are
			// element nodes. Other nodes of type 115, 104 or 114 become one output.
			MIRExpressionNode expressionNode = statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount()-1);
			if (expressionNode.getElementType() == 134 &&
				(((MIRStatementNode)expressionNode).getStatementType() == 1 || 
				 ((MIRStatementNode)expressionNode).getStatementType() == 6)) {
				processStatementNode((MIRStatementNode)expressionNode);
			} else if (expressionNode.getElementType() == 111) {
				processElementNode((MIRElementNode)expressionNode);
			} else if (expressionNode.getElementType() == 115 || 
					expressionNode.getElementType() == 104 || 
					expressionNode.getElementType() == 114) {
				if (expressionNode.getElementType() == 114 && "table".equals(expressionNode.getDataType())) {
					for (MIRExpressionNode argument : ((MIROperationNode)expressionNode).getExpressionNodes()) {
						if (argument instanceof MIROperatorNode) {
							argument = ((MIROperatorNode)argument).getRightExpressionNode();
							if (argument instanceof MIRElementNode) {
								processElementNode((MIRElementNode)argument);
							}
						}
					}
				} else {
					MIRStatementOutput output = new MIRStatementOutput(expressionNode, null, options.supportExpressionNameComputation());
					outputFeatures.add(output);
				}
			}
		} else if(statementType == 17) {
			List<MIRExpressionNode> expressions = statement.getExpressionNodeByPosition();
			// The third positional node is processed unless it is named INTO. With fewer than
			// three nodes, get(2) throws IndexOutOfBoundsException.
			if (!expressions.get(2).getName().equals("INTO")) {
				processDelimiterNode((MIRDelimiterNode)expressions.get(2));
			}
		} else if(statementType == 18) {
			MIRExpressionNode delimiterNode = statement.getExpressionNode("MERGE");
			// The MERGE node is a branching node whose children are branching nodes. The first
			// node of each child is a statement whose outputs are merged by name, so same-named
			// outputs from different branches end up in one output.
			for (MIRExpressionNode expressionNode : ((MIRBranchingNode)delimiterNode).getExpressionNodeByPosition()) {
				processStatementNodeByName((MIRStatementNode)((MIRBranchingNode)expressionNode).getExpressionNodeByPosition().get(0));
			}
			
		} else if(statementType == 20) {
			List<MIRExpressionNode> expressions = statement.getExpressionNodeByPosition();
			// Only top-level operation and element nodes become outputs; other node kinds at the
			// top level are skipped.
			for(MIRExpressionNode expressionNode : expressions) {
				if(expressionNode instanceof MIROperationNode || expressionNode instanceof MIRElementNode) {
					MIRStatementOutput output = new MIRStatementOutput(expressionNode, null, options.supportExpressionNameComputation());
					outputFeatures.add(output);
				}
			}
		} else if (statementType == 21) {
			// Type 21 reads its outputs from the last positional node, like type 9.
			MIRExpressionNode delimiterNode = statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount()-1);
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if (statementType == 32) {
			// Type 32 reads its outputs from the last positional node as well.
			MIRExpressionNode delimiterNode = statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount()-1);
			processDelimiterNode((MIRDelimiterNode)delimiterNode);
		} else if (statementType == 23) {
			// Type 23 has outputs only when a second positional node exists.
			if (statement.getExpressionNodeCount() > 1)	{
				MIRExpressionNode delimiterNode = statement.getExpressionNodeByPosition().get(1);
				processDelimiterNode((MIRDelimiterNode)delimiterNode);
			}
		} else if(statementType == 11 || (recursive && statementType == 0)) {
			// An assignment at the top level is replaced by its right side. Operation nodes count
			// only when their data type is "table" or their last name part references something.
			// Their "=" arguments add the left side, but only if its decor reports data; every
			// other argument adds itself.
			for (MIRExpressionNode expressionNode : statement.getExpressionNodeByPosition()) {
				if (expressionNode instanceof MIROperatorNode) {
					expressionNode = ((MIROperatorNode)expressionNode).getRightExpressionNode();
				}
				if (expressionNode instanceof MIROperationNode && 
					("table".equals(expressionNode.getDataType()) ||
							MIRDecorUtil.getLastPart((MIROperationNode)expressionNode).getReferencedElementCount() > 0)) {
					for(MIRExpressionNode argument : ((MIROperationNode)expressionNode).getExpressionNodeByPosition()) {
						if (argument instanceof MIROperatorNode && "=".equals(argument.getName())) {
							MIRExpressionNode leftExpressionNode = ((MIROperatorNode)argument).getLeftExpressionNode();
							if (decors.getDecor(leftExpressionNode).isData()) {
								outputFeatures.add(new MIRStatementOutput(leftExpressionNode, null, options.supportExpressionNameComputation()));
							}
						} else {
							outputFeatures.add(new MIRStatementOutput(argument, null, options.supportExpressionNameComputation()));
						}
					}
				}
			}
		} else if (statementType == 34) {
			List<MIRExpressionNode> expressions = statement.getExpressionNodeByPosition();
			// Only a query node in the first position contributes, through its feature delimiter.
			if (expressions.get(0) instanceof MIRQueryNode) {
				processQueryNode((MIRQueryNode)expressions.get(0));
			}
		}
	}
	
	/**
	 * The scan from the end stops at the last part with source type 75. If that part already has
	 * references, null is returned and nothing changes. If no part has type 75, processIndex
	 * reaches 0, the search loop is skipped and only the single-classifier fallback at the end can
	 * apply.
	 */
	public MIRElementNode qualifyClassifier(MIRElementNode elementNode, MIRVariables variables, boolean checkSingle) {
		List<MIRElementNamePart> parts = elementNode.getElementNamePartByPosition();
		int processIndex = parts.size();
		// Find the last name part that stands for a classifier
		while (processIndex > 0) {
			MIRElementNamePart elementNamePart = parts.get(processIndex - 1);
			if (elementNamePart.getSourceElementType() != 75) {
				processIndex--;
				continue;
			}
			if (elementNamePart.getReferencedElementCount() > 0) {
				return null;
			}
			break;
		}
		MIRElementNode classifer = null;
		// Each pass matches the name prefix that ends at processIndex against the trailing parts
		// of each classifier. Example: parts [s, t, col] with processIndex 2 compare t with the
		// classifier's last part and s with its second last. Both "x.s.t" and "t" match, because
		// the comparison stops at the shorter length. A candidate replaces the current match only
		// when it has strictly more parts, so "x.s.t" wins and ties keep the first found.
		for ( ; processIndex > 0; processIndex--) {
			for (MIRElementNode nextClassifier : classifiers) {
				if (classifer != null && classifer.getElementNamePartCount() >= nextClassifier.getElementNamePartCount()) {
					continue;
				}
				List<MIRElementNamePart> nextNameParts = nextClassifier.getElementNamePartByPosition();
				int nextNamePartCount = nextNameParts.size();
				int checkLimit = Math.min(processIndex, nextNamePartCount);
				int nameIndex = 0;
				for ( ; nameIndex < checkLimit; nameIndex++) {
					MIRElementNamePart namePart = parts.get(processIndex - 1 - nameIndex);
					MIRElementNamePart nextNamePart = nextNameParts.get(nextNamePartCount - 1 - nameIndex);
					if(!variables.getOptions().compareNames(namePart.getName(), namePart.getQuoted(), nextNamePart.getName(), nextNamePart.getQuoted())) {
						break;
					}
				}
				if(nameIndex == checkLimit) {
					classifer = nextClassifier;
				}
			}
			// For a one-part prefix with no classifier match, the variables are asked for that
			// part. A variable that is the node itself is discarded.
			if(classifer == null && processIndex == 1) {
				classifer = variables.get(parts.get(processIndex - 1));
				if (classifer == elementNode) {
					classifer = null;
				}
			}
			// The search stops on a match or for nodes whose destination type is not 77. Nodes of
			// type 77 retry with a prefix one part shorter, down to the first part.
			if(classifer != null || elementNode.getDestinationElementType() != 77) { 
				break;
			}
			// The parent's result is discarded, but the parent may still tag the name parts of the
			// node, since it works on the same part list.
			if(classifer == null && hasCondition && statement.getStatementType() == 1) {
				MIRStatementDecor parentDecor = getParent();
				if (parentDecor != null) {
					parentDecor.qualifyClassifier(elementNode, variables, checkSingle);
				}
			}
		}
		// On a match, the matching part becomes type 75 and references the classifier once, and
		// every part after it becomes type 77. Example: parts [t, col] matched at index 1 gives t
		// type 75 and col type 77.
		if(classifer != null) {
			MIRElementNamePart namePart = parts.get(processIndex - 1);
			namePart.setSourceElementType((short) 75);
			if(!namePart.containsReferencedElement(classifer)) {
				namePart.addReferencedElement(classifer);
			}
			while(processIndex < parts.size()) {
				parts.get(processIndex++).setSourceElementType((short) 77);
			}
		} else if((checkSingle || statement.getExpression() != null) && classifiers.size() == 1) {
			classifer = classifiers.get(0);
		}
		return classifer;
	}
	
	@SuppressWarnings("unchecked")
	public List<MIRElement> qualifyFeature(MIRElementNode elementNode, boolean doOutputFeatures, MIRFunctionMapping functions) {
		List<MIRElement> modelItems = new LinkedList<MIRElement>();
		MIRElementNamePart namePart = MIRDecorUtil.getFirstNotQualifiedPart(elementNode);
		// Outputs are computed non-recursively here, so a type 0 statement has none to match
		// against.
		if(doOutputFeatures && elementNode.getElementNamePartCount() == 1) {
			computeOutputFeatures(false);
			MIRStatementOutput output = getOutput(namePart.getName(), namePart.getQuoted());
			if(output != null) {
				output.qualifyFeature(namePart);
				modelItems.addAll(output.features);
				return modelItems;
			}
		}
		
		boolean supportHierarchies = options.supportHierarchies();
		
		if(options.supportStructuralOperations()) {
			// Argument indexes count every positional argument. For an "=" argument the left side
			// becomes the reference. Example: f(a, x = b) with index 1 as a return value links the
			// name part to x.
			MIROperationNode operation = getOperationQualitifer(elementNode);
			if(operation != null) {
				FunctionImplementation functionImpl = functions.getImplementation(operation, operation.getExpressionNodeCount());
				if(functionImpl != null) {
					int argumentIndex = 0;
					for(MIRExpressionNode argumentExpressionNode : operation.getExpressionNodeByPosition()) {
						if(functionImpl.isReturnValueArgument(argumentIndex++)) {
							MIRExpressionNode reference = argumentExpressionNode instanceof MIROperatorNode && "=".equals(argumentExpressionNode.getName()) ? ((MIROperatorNode)argumentExpressionNode).getLeftExpressionNode() : argumentExpressionNode;
							namePart.addReferencedElement(reference);
							modelItems.add(reference);
						}
					}
				}
			}
		}
		
		if (modelItems.isEmpty()) {
			// Recursion is requested only when hierarchies are supported and the part being
			// resolved is not the last one, so intermediate parts are followed through sub query
			// features.
			boolean recursion = supportHierarchies && namePart != MIRDecorUtil.getLastPart(elementNode);
			MIRElementNamePart classifierPart = MIRDecorUtil.getClassifierPart(elementNode);
			if(classifierPart != null && classifierPart.getReferencedElementCount() > 0) {
				for(MIRElement modelObject : classifierPart.getReferencedElements()) {
					modelItems.addAll(qualifyFeature(namePart, modelObject, recursion));
				}
				// Every other part of source type 77 receives the same resolved elements as the
				// first unqualified part.
				if (!supportHierarchies) {
					// Propagate the qualifiers to intermediate name-parts that were not resolved
					for(MIRElementNamePart part : elementNode.getElementNamePartByPosition()) {
						if(part.getSourceElementType() == 77) {
							if (part != namePart) {
								for(MIRElement modelObject : modelItems) {
									part.addReferencedElement(modelObject);
								}
							}
						}
					}
				}
			} else {
				// Results from all classifiers are concatenated. The part is marked type 77 only
				// when something was found.
				for(MIRElementNode classifier : classifiers) {
					modelItems.addAll(qualifyFeature(namePart, classifier, recursion));
				}
				if(!modelItems.isEmpty()) {
					namePart.setSourceElementType((short) 77);
				}
			}
		}
		return modelItems;
	}
	
	/**
	 * A dot operator to the right of the node makes its left operand the start, searched for type
	 * 75. A node of destination type 77 starts from its type 75 reference, or else its type 23
	 * reference. Any other node searches type 144 from this statement. Each call starts with a new
	 * visited set.
	 */
	public <T extends MIRElement> void buildQualifierList(MIRElementNode elementNode, Set<T> result, boolean recursive, boolean searchSubQueries) {
		if (elementNode == null) {
			return;
		}
		short modelType = 75;
		MIRElement lastReference = null;
		if (elementNode.getRightOfOperatorNode() != null && ".".equals(elementNode.getRightOfOperatorNode().getName())) {
			lastReference = elementNode.getRightOfOperatorNode().getLeftExpressionNode();
		} else if (elementNode.getDestinationElementType() == 77) {
			lastReference = MIRDecorUtil.getReference(elementNode, (short) 75);
			if (lastReference == null) {
				lastReference = MIRDecorUtil.getReference(elementNode, (short) 23);
			}
		} else {
			modelType = 144;
		}
		if (lastReference != null) {
			buildQualifierList(modelType, lastReference, result, recursive, searchSubQueries, new HashSet<MIRElement>());
		} else {
			buildQualifierList(modelType, statement, result, recursive, searchSubQueries, new HashSet<MIRElement>());
		}
	}

	/**
	 * The operation node serves only as a visited marker, so a second call with the same node and
	 * set returns at once. The search itself starts from this statement for type 144, without
	 * recursion or sub query search.
	 */
	public <T extends MIRElement> void buildQualifierList(MIROperationNode operationNode, Set<T> result, HashSet<MIRElement> visitedObjects) {
		if (operationNode == null || !visitedObjects.add(operationNode)) {
			return;
		}
		buildQualifierList((short) 144, statement, result, false, false, visitedObjects);
	}

	/**
	 * Nothing happens without a parent decor. Own types 0, 7, 14 and 19 under parents 0, 19 or 7
	 * merge their outputs into the parent unless skipped, and pass hasCondition only if they have
	 * outputs. Own types 1, 6, 9, 17 and 34 just pass the condition to parents 1, 6, 2, 5 or 36.
	 * Under parents 7, 0, 19 or 14 they do so only when they have outputs, and may also merge.
	 * Type 10 passes the condition to a type 1 parent.
	 */
	public void propagate(boolean skipProcessStatementNode) {
		MIRStatementDecor parentDecor = getParent();
		if (parentDecor == null) {
			return;
		}
		int parentStmtType = parentDecor.getStatementType();
		switch (statement.getStatementType()) {
			case 0:
			case 7:
			case 14:
			case 19:
				if (parentStmtType == 0 ||
					parentStmtType == 19 ||
				    parentStmtType == 7) {
					if (!skipProcessStatementNode)
						parentDecor.processStatementNode(statement);
					if (getOutputCount() > 0)
						parentDecor.hasCondition |= hasCondition;
				}		
				break;
			case 1:
			case 6:
			case 9:
			case 17:
			case 34:
				if (parentStmtType == 1 ||
						parentStmtType == 6 ||
					    parentStmtType == 2 ||
					    parentStmtType == 5 ||
					    parentStmtType == 36) {
						parentDecor.hasCondition |= hasCondition;
					}
				else if ((parentStmtType == 7 ||
						parentStmtType == 0 ||
						parentStmtType == 19 ||
						parentStmtType == 14) && getOutputCount() > 0) {
					// The condition is OR-ed before the test below, so a child's own condition can
					// enable the merge into a type 7 parent that already has outputs.
					parentDecor.hasCondition |= hasCondition;
					if (!skipProcessStatementNode && (parentDecor.hasCondition || parentStmtType != 7 ||
							parentDecor.getOutputCount() == 0))
						parentDecor.processStatementNode(statement);
				}
				break;
			case 10:
				if (parentStmtType == 1) {
					parentDecor.hasCondition |= hasCondition;
				}
				break;
			default:
				break;
        }
	}
	
	/**
	 * Returns null when the statement has no parent or when the parent is not an expression node.
	 */
	MIRStatementDecor getParent() {
		MIRStatementDecor parentDecor = null;
		MIRObject parent = statement.getParent();
		if (parent != null && parent instanceof MIRExpressionNode) {
			parentDecor = decors.getDecor((MIRExpressionNode)parent).getStatementDecor();
		}
		return parentDecor;

	}
	/**
	 * This propagates any output features from the select statement node down to the delimiter node (can be insert, update or table).
	 */
	public boolean propagateFeatures(MIRElementNode selectNode, MIRDelimiterNode delimiter, MIRElementNode owner, boolean update) {
		// A fresh visited set per call lets the recursion through element references stop on
		// cycles.
		Set<MIRExpressionNode> visitedElementNodes = new HashSet<MIRExpressionNode>();
		return propagateFeaturesInternal(selectNode, delimiter, owner, update, visitedElementNodes);
	}
	
	/**
	 * This propagates any output features from the select statement node down to the delimiter node (can be insert, update or table).
	 */
	@SuppressWarnings("unchecked")
	public boolean propagateFeaturesInternal(MIRElementNode selectElementNode, MIRDelimiterNode delimiter, MIRElementNode owner, boolean update, Set<MIRExpressionNode> visitedElementNodes) {
		boolean usedParameters = false;
		if (selectElementNode == null || !visitedElementNodes.add(selectElementNode)) {
			return usedParameters;
		}
		SortedSet<MIRElement> referenceElements = MIRDecorUtil.getLastPart(selectElementNode).getReferencedElements();
		// output features
		for (MIRElement modelObject : referenceElements) {
			if (modelObject == null) continue;
			if (modelObject.getElementType() == 111) {
				if (((MIRElementNode)modelObject).getDestinationElementType() == 77) {
					// Example: a delimiter holding p and q and a referenced column c gives both p
					// and q a reference to c; an empty delimiter links nothing but still sets no
					// flag.
					for (MIRExpressionNode expressionNode : delimiter.getExpressionNodes()) {
						MIRElementNode elementNode = (MIRElementNode)expressionNode;
						MIRElementNamePart namePart = MIRDecorUtil.getLastPart(elementNode);
						namePart.addReferencedElement(modelObject);
						usedParameters = true;
					}
				} else {
					usedParameters |= propagateFeaturesInternal((MIRElementNode) modelObject, delimiter, owner, update, visitedElementNodes);
				}
			} else if (modelObject.getElementType() == 339) {
				usedParameters |= propagateFeatures((MIRQueryNode) modelObject, delimiter, owner, update);
			} else if (modelObject.getElementType() == 134) {
				usedParameters |= propagateFeatures((MIRStatementNode) modelObject, delimiter, owner, update);
			}
		}
		return usedParameters;
	}

	@SuppressWarnings("unchecked")
	public boolean propagateFeatures(MIRQueryNode queryNode, MIRDelimiterNode delimiter, MIRElementNode owner, boolean update) {
		if (queryNode == null) {
			return false;
		}
		// A query with no column list (WITH c AS (...)) has its statement's outputs.
		if (queryNode.getFeatureDelimiterNode() == null) {
			return propagateFeatures(queryNode.getQueryStatementNode(), delimiter, owner, update);
		}
		// An empty target gets one new feature per column-list entry, named after it (quoted
		// false) and referencing it. In update mode a filled target is paired with the column list
		// by position, stopping at the shorter list; otherwise a filled target is left alone.
		if(delimiter.getExpressionNodeCount() == 0) {
			// Build a feature for each output of the query node
			for (MIRExpressionNode expressionNode : queryNode.getFeatureDelimiterNode().getExpressionNodeByPosition()) {
				MIRElementNode elementNode = buildFeatureNode(delimiter, expressionNode.getName(), false, owner);
				MIRElementNamePart namePart = MIRDecorUtil.getLastPart(elementNode);
				namePart.addReferencedElement(expressionNode);
			}
		} else if (update) {
			Iterator<MIRExpressionNode> lhsI = delimiter.getExpressionNodeByPosition().iterator();
			Iterator<MIRExpressionNode> rhsI = queryNode.getFeatureDelimiterNode().getExpressionNodeByPosition().iterator();
			while(lhsI.hasNext() && rhsI.hasNext()) {
				MIRElementNode elementNode = (MIRElementNode) lhsI.next();
				MIRElementNamePart leftNamePart = MIRDecorUtil.getLastPart(elementNode);
				leftNamePart.addReferencedElement(rhsI.next());
			}
		}
		return true;
	}
	
	@SuppressWarnings("unchecked")
	public boolean propagateFeatures(MIRStatementNode statementNode, MIRDelimiterNode delimiter, MIRElementNode owner, boolean update) {
		if (statementNode == null) {
			return false;
		}
		MIRStatementDecor statementDecor = decors.getDecor(statementNode).getStatementDecor();
		// A type 4 source is replaced by the statement it resolves to, so its real outputs are
		// used.
		if (statementNode.getStatementType() == 4) {
			MIRStatementNode outputNode = statementDecor.getOutputStatement();
			if (outputNode != statementNode) {
				statementNode = outputNode;
				statementDecor = decors.getDecor(statementNode).getStatementDecor();
			}
		}

		// Climbs past union (type 6) ancestors of this decor, not of the source, to the nearest
		// non-union parent.
		MIRStatementDecor parentStmt = this;
		do {
			parentStmt = parentStmt.getParent();
		} while (parentStmt != null && parentStmt.getStatementType() == 6);
		
		Set<MIRStatementOutput> starOutputs = new LinkedHashSet<MIRStatementOutput>(); 
		// Outputs that count as stars are held back unless the nearest non-union parent is type 1.
		// In that case they become ordinary features named after the output. Kind 2 marks update
		// targets and 3 the others.
		if(delimiter.getExpressionNodeCount() == 0) {
			Iterator<MIRStatementOutput> iterator = statementDecor.outputFeatures.iterator();
			// Build a feature for each output of the statement
			while (iterator.hasNext()) {
				MIRStatementOutput output = iterator.next();
				if (hasStar(output, statementDecor) 
						&& (parentStmt == null || parentStmt.getStatementType() != 1)) {
					starOutputs.add(output);
					continue;
				}
				MIRElementNode elementNode = buildFeatureNode(delimiter, output.getName(), output.isQuoted(), owner);
				elementNode.setKind(update ? (byte) 2 : (byte) 3);
				MIRElementNamePart namePart = MIRDecorUtil.getLastPart(elementNode);
				output.qualifyFeature(namePart);
			}
			// When this decor is type 32, a built feature stays in this decor's generated list
			// only if everything its last part references was generated by the source statement.
			if (getStatementType() == 32) {
				for (MIRExpressionNode expressionNode : delimiter.getExpressionNodes()) {
					// Features that do not only reference generated features of the statement are no longer generated
					Collection<?> referencedElements = MIRDecorUtil.getLastPart((MIRElementNode)expressionNode).getReferencedElements();
					if (!statementDecor.generatedFeatures.containsAll(referencedElements))
						generatedFeatures.remove(expressionNode);
				}
			}
		}
		MIRStatementDecor grandParentStmt = null;
		if (parentStmt != null) {
			grandParentStmt = parentStmt.getParent();
		}
		// Exactly one held-back star yields a single "*" feature, unless the grandparent is type 4
		// or 7. Removing it from the generated list lets hasStar treat it as a real star later.
		// With two or more held-back stars, none of them gets a feature.
		if(delimiter.getExpressionNodeCount() == 0 && starOutputs.size() == 1 && (grandParentStmt == null || 
				(grandParentStmt != null && grandParentStmt.getStatementType() != 4 &&
						grandParentStmt.getStatementType() != 7))) {
			MIRElementNode elementNode = buildFeatureNode(delimiter, "*", false, owner);
			generatedFeatures.remove(elementNode);
			elementNode.setKind(update ? (byte) 2 : (byte) 3);
			for (MIRStatementOutput starOutput : starOutputs) {
				MIRElementNamePart namePart = MIRDecorUtil.getLastPart(elementNode);
				starOutput.qualifyFeature(namePart);
			}
		}
		
		// Target nodes and source outputs advance in step, and held-back star outputs are skipped
		// without using a target node. Example: outputs [a, *, b] with the star held back and
		// targets [x, y] give x to a and y to b. For source types 20 and 4, the output does not
		// advance after a link, so later targets link to the same output. Targets left over once
		// the outputs run out stay unlinked.
		if (update && statementDecor.outputFeatures.size() > 0) {
			MIRStatementOutput output; 
			Iterator<MIRStatementOutput> iterator = statementDecor.outputFeatures.iterator();
			output = iterator.next();

			Iterator<MIRExpressionNode> lhsI = delimiter.getExpressionNodeByPosition().iterator();
			while(lhsI.hasNext()) {
				if (!starOutputs.contains(output)) {
					MIRExpressionNode expressionNode = lhsI.next();
					if (output != null && expressionNode instanceof MIRElementNode) {
						MIRElementNamePart namePart = MIRDecorUtil.getLastPart((MIRElementNode)expressionNode);
						output.qualifyFeature(namePart);
					}
					if (statementNode.getStatementType() == 20 ||
							statementNode.getStatementType() == 4) {
						continue;
					}
				}
				output = iterator.hasNext() ? iterator.next() : null;
			}
		}	
		return true;
	}
	
	@SuppressWarnings("unchecked")
	public boolean propagateFeatures(MIRDelimiterNode sourceDelimiter, MIRDelimiterNode delimiter, MIRElementNode owner, boolean update) {
		if (sourceDelimiter == null || delimiter == null) {
			return false;
		}
		if(delimiter.getExpressionNodeCount() == 0) {
			for (MIRExpressionNode expressionNode : sourceDelimiter.getExpressionNodeByPosition()) {
				MIRStatementOutput output = new MIRStatementOutput(expressionNode, null, options.supportExpressionNameComputation());
				MIRElementNode elementNode = buildFeatureNode(delimiter, output.getName(), output.isQuoted(), owner);
				elementNode.setKind(update ? (byte) 2 : (byte) 3);
				MIRElementNamePart namePart = MIRDecorUtil.getLastPart(elementNode);
				if (!namePart.containsReferencedElement(expressionNode)) {
					namePart.addReferencedElement(expressionNode);
				}
			}
		}
		// Pairs targets and sources by index. Targets beyond the source count, and targets that
		// are not element nodes, are untouched. When the target was just filled above, the
		// contains checks keep the same reference from being added twice.
		if (update) {
			// Match the features by position
			int expressionNodeCount = delimiter.getExpressionNodeCount();
			for (int i = 0; i < expressionNodeCount; i++) {
				if (i < sourceDelimiter.getExpressionNodeCount()) {
					MIRExpressionNode expressionNode = delimiter.getExpressionNodeByPosition().get(i);
					if (expressionNode instanceof MIRElementNode) {
						MIRElementNamePart namePart = MIRDecorUtil.getLastPart((MIRElementNode)expressionNode);
						MIRExpressionNode sourceNode = sourceDelimiter.getExpressionNodeByPosition().get(i);
						if (!namePart.containsReferencedElement(sourceNode)) {
							namePart.addReferencedElement(sourceNode);
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * A throwaway delimiter per classifier collects the features built while following it. Its
	 * nodes are kept only when the walk reports a link, then detached so that the returned nodes
	 * no longer sit in it. The element node acts as owner, so its name parts prefix every built
	 * feature. Every built node also stays in generatedFeatures.
	 */
	public List<MIRExpressionNode> propagateFeatures(MIRElementNode elementNode, boolean update) {
		List<MIRExpressionNode> expressionNodes = new LinkedList<MIRExpressionNode>();
		for (MIRElementNode classifier : classifiers) {
			MIRDelimiterNode delimiter = new MIRDelimiterNode();
			Set<MIRExpressionNode> visitedElementNodes = new HashSet<MIRExpressionNode>();
			if (propagateFeaturesInternal(classifier, delimiter, elementNode, update, visitedElementNodes)) {
				expressionNodes.addAll(delimiter.getExpressionNodes());
				delimiter.removeExpressionNodes();
			}
		}
		return expressionNodes;
	}
	
	/**
	 * The owner's name parts become the leading parts of the built node; a null owner gives a
	 * single-part name.
	 */
	public MIRElementNode buildFeatureNode(MIRDelimiterNode delimiter, String name, boolean quoted, MIRElementNode owner) {
		Collection<MIRElementNamePart> parameters = owner == null ? null : owner.getElementNamePartByPosition();
		return buildFeatureNode(delimiter, name, quoted, parameters);
	}
	
	MIRElementNode buildFeatureNode(MIRDelimiterNode delimiter, String name, boolean quoted, MIROperationNode owner) {
		Collection<MIRElementNamePart> parameters = owner == null ? null : owner.getElementNamePartByPosition();
		return buildFeatureNode(delimiter, name, quoted, parameters);
	}
	
	@SuppressWarnings("unchecked")
	private MIRElementNode buildFeatureNode(MIRDelimiterNode delimiter, String name, boolean quoted, Collection<MIRElementNamePart> parameters) {
		MIRElementNode elementNode = new MIRElementNode();
		elementNode.setName(name);
		elementNode.setDestinationElementType((short) 77);
		elementNode.setKind((byte) 3);
		if(parameters != null) {
			for(MIRElementNamePart namePart : parameters) {
				if(namePart.getSourceElementType() == 77) {
					continue;
				}
				MIRElementNamePart newParametersNamePart = new MIRElementNamePart(namePart);

				elementNode.addElementNamePart(newParametersNamePart);
				
				for (MIRElement modelObject : namePart.getReferencedElements()) {
					newParametersNamePart.addReferencedElement(modelObject);
				}
			}
		}
		MIRElementNamePart lastNamePart = new MIRElementNamePart();
		lastNamePart.setName(name);
		lastNamePart.setQuoted(quoted);
		lastNamePart.setSourceElementType((short) 77);
		lastNamePart.setPosition((short) elementNode.getElementNamePartCount());
		
		elementNode.addElementNamePart(lastNamePart);
	
		// The node position is the generated-list size before adding, so successive builds on one
		// decor get 0, 1, 2 and so on, whichever delimiter they go to.
		elementNode.setPosition((short) generatedFeatures.size());
		if(delimiter != null) {
			delimiter.addExpressionNode(elementNode);
		}

		generatedFeatures.add(elementNode);
		
		return elementNode;
	}
	
	public int getOutputCount() {
		return outputFeatures.size();
	}
	
	/**
	 * Out-of-range indexes return null instead of throwing, which callers such as
	 * getOperationQualitifer check for.
	 */
	public MIRStatementOutput getOutput(int index) {
		if(index < 0 || index >= outputFeatures.size()) {
			return null;
		}
		return outputFeatures.get(index);		
	}
	
	public void addStatementOutput(MIRStatementOutput output) {
		outputFeatures.add(output);
	}
	
	/**
	 * Unlike getOutput, a bad index here throws IndexOutOfBoundsException from List.remove.
	 */
	MIRStatementOutput removeOutput(int index) {
		return outputFeatures.remove(index);
	}


	/**
	 * A null delimiter adds nothing. For an operator item, "=" takes its left side and "." its
	 * right side; any other operator stays as it is.
	 */
	private void processDelimiterNode(MIRDelimiterNode delimiterNode) {
		if (delimiterNode == null) {
			return;
		}
		List<MIRExpressionNode> selectExpressionNodes = delimiterNode.getExpressionNodeByPosition();

		for(MIRExpressionNode expressionNode : selectExpressionNodes) {
			MIRExpressionNode classifierNode = expressionNode;
			if (expressionNode.getElementType() == 115) {
				if (expressionNode.getName().equals("=")) {
					classifierNode = ((MIROperatorNode)expressionNode).getLeftExpressionNode();
				} else if (expressionNode.getName().equals(".")) {
					classifierNode = ((MIROperatorNode)expressionNode).getRightExpressionNode();
				}
				// In a type 1 statement, processing of the whole delimiter stops at the first such
				// operand, while outputs added for earlier items remain.
				if (this.getStatementType() == 1 && decors.getDecor(classifierNode).isVariable) {
					// ignore variables from SELECT statements
					return;
				}
			}
			// A nested "*" delimiter is flattened by recursion and a query node contributes its
			// column list. In type 9 statements, element nodes with destination type 75 are
			// resolved through processElementNode. Everything else becomes one output built with
			// the decors, unlike the other call sites, which pass null.
			if(classifierNode.getElementType() == 107 && classifierNode.getName().equals("*")) {
				processDelimiterNode((MIRDelimiterNode)classifierNode);
			} else if (classifierNode.getElementType() == 339) {
				processQueryNode((MIRQueryNode)classifierNode);
			} else if (getStatementType() == 9 && classifierNode instanceof MIRElementNode &&
					((MIRElementNode)classifierNode).getDestinationElementType() == 75) {
				processElementNode((MIRElementNode)classifierNode);
			} else {
				MIRStatementOutput output = new MIRStatementOutput(classifierNode, decors, options.supportExpressionNameComputation());
				outputFeatures.add(output);
			}
		}		
	}
	
	private void processQueryNode(MIRQueryNode queryNode) {
		if (queryNode == null) {
			return;
		}
		processDelimiterNode(queryNode.getFeatureDelimiterNode());
	}
	
	/**
	 * Merges a sub statement's outputs into this decor by position, expanding one star in the sub
	 * statement across surplus slots. Outputs past the end of this list are appended as copies, so
	 * on an empty decor this simply copies every output. The sub statement's generated features
	 * are appended without a duplicate check.
	 */
	private void processStatementNode(MIRStatementNode subQueryNode) {
		if (subQueryNode == null) {
			return;
		}
		
		MIRStatementDecor subQueryStmtDecor = decors.getDecor(subQueryNode).getStatementDecor();
		// Find the single star output of the sub query; more than one star output disables the expansion
		int starOutputIndex = -1;
		for(int outputFeatureIndex = 0; outputFeatureIndex < subQueryStmtDecor.outputFeatures.size(); outputFeatureIndex++) {
			MIRStatementOutput output = subQueryStmtDecor.getOutput(outputFeatureIndex);
			if(hasStar(output, subQueryStmtDecor)) {
				if (starOutputIndex == -1) {
					starOutputIndex = outputFeatureIndex;
				} else {
					starOutputIndex = -1;
					break;
				}
			}
		}

		// Example: five outputs o0..o4 here and sub outputs [s0, *, s2] with the star at index 1.
		// s0 joins o0. The surplus is 5 - 3 = 2, so the star joins o1 and o2, then o3 by the add
		// below. s2 then joins o4.
		int starOutputOffset = 0;
		for(int outputFeatureIndex = 0; outputFeatureIndex < subQueryStmtDecor.outputFeatures.size(); outputFeatureIndex++) {
			MIRStatementOutput output = subQueryStmtDecor.outputFeatures.get(outputFeatureIndex);
			if(outputFeatureIndex < outputFeatures.size()) {
				if (outputFeatureIndex == starOutputIndex) {
					// Runs only on the star's index. It fills the surplus slots, then the add below
					// adds the star once more at the shifted index. Every later sub output then
					// lands starOutputOffset places further on.
					while (starOutputOffset < outputFeatures.size() - subQueryStmtDecor.outputFeatures.size()) {
						MIRStatementOutput starOutput = outputFeatures.get(outputFeatureIndex + starOutputOffset); 
						starOutput.add(output);
						starOutputOffset++;
					}
				}
				
				MIRStatementOutput starOutput = outputFeatures.get(outputFeatureIndex + starOutputOffset); 
				starOutput.add(output);
			} else {
				outputFeatures.add(new MIRStatementOutput(output));
			}
		}
		this.generatedFeatures.addAll(subQueryStmtDecor.generatedFeatures);
	}
	
	// Merges the outputs of a sub statement by name; outputs holding generated features are kept separate
	private void processStatementNodeByName(MIRStatementNode subQueryNode) {
		if (subQueryNode == null) {
			return;
		}
		MIRDecor decor = decors.getDecor(subQueryNode);
		if (decor == null) {
			return;
		}
		MIRStatementDecor subQueryStmtDecor = decor.getStatementDecor();
		Map<String,MIRStatementOutput> myStatementOutputs = new HashMap<String,MIRStatementOutput>();
		for(MIRStatementOutput output : outputFeatures) {
			myStatementOutputs.put(output.getName(), output);
		}
		for(MIRStatementOutput subQueryNodeOutput : subQueryStmtDecor.outputFeatures) {
			boolean hasGenerated = false;
			// Generated features of the sub statement are registered as generated here too. Their
			// outputs are appended as separate copies even when an output of that name already
			// exists.
			for (MIRExpressionNode expression : subQueryNodeOutput.features) {
				if (subQueryStmtDecor.generatedFeatures.contains(expression)) {
					generatedFeatures.add((MIRElementNode) expression);
					hasGenerated = true;
				}
			}
			if (hasGenerated) {
				MIRStatementOutput output = new MIRStatementOutput(subQueryNodeOutput);
				outputFeatures.add(output);
				continue;
			}
			MIRStatementOutput output = myStatementOutputs.get(subQueryNodeOutput.getName());
			if(output == null) {
				// A new name is added to the map, so later sub outputs with the same name merge
				// into this copy rather than creating another output.
				output = new MIRStatementOutput(subQueryNodeOutput);
				myStatementOutputs.put(output.getName(), output);
				outputFeatures.add(output);
			} else {
				output.add(subQueryNodeOutput);
			}
		}
	}

	/**
	 * Destination type 77 yields one output. Type 75 follows the last reference: element, query
	 * and statement references are expanded, and a 115 or 104 reference makes the node itself the
	 * output. Other reference types, a missing reference and other destination types add nothing,
	 * apart from the type 24 case below.
	 */
	private void processElementNode(MIRElementNode elementNode) {
		if (elementNode == null) {
			return;
		}
		if(elementNode.getDestinationElementType() == 77) {
			outputFeatures.add(new MIRStatementOutput(elementNode, null, options.supportExpressionNameComputation()));
		} else if(elementNode.getDestinationElementType() == 75) {
			MIRElement reference = MIRDecorUtil.getLastReference(elementNode);
			if(reference != null) {
				if(reference.getElementType() == 111) {
					processElementNode((MIRElementNode) reference);
				} else if (reference.getElementType() == 339) {
					processQueryNode((MIRQueryNode) reference);
				} else if(reference.getElementType() == 134) {
					processStatementNode((MIRStatementNode) reference);
				} else if (reference.getElementType() == 115 || reference.getElementType() == 104) {
					MIRStatementOutput output = new MIRStatementOutput(elementNode, null, options.supportExpressionNameComputation());
					outputFeatures.add(output);
				} 
			}
		} else if(elementNode.getDestinationElementType() == 24) {
			// A type reference with the COMPLEX_DATATYPE_FORMAT predicate yields one output per feature of the type
			if(elementNode.getPredicateNode() != null && elementNode.getPredicateNode().getName() != null &&
					elementNode.getPredicateNode().getName().equals("COMPLEX_DATATYPE_FORMAT")) {
				MIRElement reference = MIRDecorUtil.getLastReference(elementNode);
				if(reference != null) {
					if(reference instanceof MIRDataAttribute) {
						MIRType referenceDataType = ((MIRDataAttribute)reference).getType();
						if (referenceDataType != null && referenceDataType instanceof MIRClassType) {
							MIRClass datatypeClass = ((MIRClassType)referenceDataType).getAssociatedClass();
							// Each output appended here wraps the same element node, so a class
							// with three features gives three outputs. That gives positional
							// merging in processStatementNode one slot per feature.
							for (int i = 0; i < datatypeClass.getFeatureCount(); i ++)
								outputFeatures.add(new MIRStatementOutput(elementNode, null, options.supportExpressionNameComputation()));
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Find all of the possible features.
	 */
	@SuppressWarnings("unchecked")
	private List<MIRElement> qualifyFeature(MIRElementNamePart namePart, MIRElement model, boolean recursive) {
		List<MIRElement> results = new LinkedList<MIRElement>();
		if(namePart == null) {
			return results;
		}
		Stack<MIRElement> processStack = new Stack<MIRElement>();
		processStack.push(model);
		int pos = 0;
		while (processStack.size() > pos++ && processStack.peek() != null) {
			MIRElement referencedElement = processStack.peek();
			
			if(referencedElement.getElementType() == 111) {
				MIRElementNode elementNode = (MIRElementNode) referencedElement;
				// Typed references are preferred in the order 77, 75, 23, 24. A one-part name with
				// no typed reference takes the last element its part references. A null push ends
				// the walk on the next test.
				MIRElement reference = MIRDecorUtil.getReference(elementNode, (short) 77);
				if(reference == null) {
					reference = MIRDecorUtil.getReference(elementNode, (short) 75);
				}
				if(reference == null) {
					reference = MIRDecorUtil.getReference(elementNode, (short) 23);
				}
				if(reference == null) {
					reference = MIRDecorUtil.getReference(elementNode, (short) 24);
				}
				if(reference == null && elementNode.getElementNamePartCount() == 1) {
					MIRElementNamePart lastNamePart = MIRDecorUtil.getLastPart(elementNode);
					for(MIRElement modelObject : lastNamePart.getReferencedElements()) {
						reference = modelObject;
					}
				}
				processStack.push(reference);
				continue;
			}

			if(referencedElement.getElementType() == 114) {
				MIROperationNode operationNode = (MIROperationNode) referencedElement;
				MIRElementNamePart lastNamePart = MIRDecorUtil.getLastPart(operationNode);
				// An operation is followed only when its last part references exactly one element;
				// otherwise nothing is pushed and the walk ends.
				if(lastNamePart.getReferencedElementCount() == 1) {
					processStack.push(lastNamePart.getReferencedElementIterator().next());
				}
				continue;
			}

			if(referencedElement.getElementType() == 339) {
				MIRQueryNode queryNode = (MIRQueryNode) referencedElement;
				MIRDelimiterNode selectDelimiterNode = queryNode.getFeatureDelimiterNode();
				boolean found = false;
				if (null != selectDelimiterNode) {
					for(MIRExpressionNode feature : selectDelimiterNode.getExpressionNodes()) {
						boolean quoted = false;
						if (feature instanceof MIRElementNode) {
							quoted = MIRDecorUtil.getLastPart((MIRElementNode)feature).getQuoted();
						}
						// The first column whose name matches, taking quoting into account, wins.
						// In recursive mode it is pushed to be followed further; otherwise it is
						// linked once and returned.
						if(options.compareNames(namePart.getName(), namePart.getQuoted(), feature.getName(), quoted)) {
							found = true;
							if(recursive) {
								processStack.add(feature);
							} else if (!namePart.containsReferencedElement(feature)) {
								namePart.addReferencedElement(feature);
								results.add(feature);
							}
							break;
						}
					}
					// With nothing linked yet, a "*" column is linked as a catch-all. If no
					// quote-aware match was found, names are compared again with both quoted flags
					// false, so a star and a name match can both be returned.
					if (results.isEmpty()) {
						MIRExpressionNode starNode = selectDelimiterNode.getExpressionNode("*");
						if (starNode != null && !namePart.containsReferencedElement(starNode)) {
							namePart.addReferencedElement(starNode);
							results.add(starNode);
						}
					}
					if (!found) {
						for(MIRExpressionNode modelObject : selectDelimiterNode.getExpressionNodes()) {
							if(options.compareNames(namePart.getName(), false, modelObject.getName(), false)) {
								if (!namePart.containsReferencedElement(modelObject)) {
									namePart.addReferencedElement(modelObject);
									results.add(modelObject);
								}
								break;
							}
						}
					}
				}
				
				// With nothing found, the walk descends into the query's own statement, unless the
				// element below the query on the stack is one of the query's children.
				if(!found && processStack.size() > 1) {
					MIRElement parent = (MIRElement) processStack.get(processStack.size() - 2).getParent();
					if (parent != referencedElement) {
						processStack.push(queryNode.getQueryStatementNode());
						continue;
					}
				}
				continue;
			}

			if(referencedElement.getElementType() == 134) {
				MIRStatementNode subStatement = (MIRStatementNode) referencedElement;
				MIRStatementDecor subStatementDecor = decors.getDecor(subStatement).getStatementDecor();

				// The output is looked up by name first; failing that, the first output that
				// counts as a star is used. Recursive mode pushes its features, and otherwise all
				// of them are linked through the output and returned.
				MIRStatementOutput output = subStatementDecor.getOutput(namePart.getName(), namePart.getQuoted());
				if(output == null) {
					for(MIRStatementOutput candidate : subStatementDecor.outputFeatures) {
						if(hasStar(candidate, subStatementDecor)) {
							output = candidate;
							break;
						}
					}
				}
				if(output != null) {
					if(recursive) {
						processStack.addAll(output.features);
					} else {
						output.qualifyFeature(namePart);
						results.addAll(output.features);
					}
				}
				continue;
			}
			
			// A model feature ends the chain and is linked once. Elements of other types push
			// nothing, so the walk ends.
			if(referencedElement instanceof MIRFeature) {
				if (!namePart.containsReferencedElement(referencedElement)) {
					namePart.addReferencedElement(referencedElement);
					results.add(referencedElement);
				}
				continue;
			}
		}
		return results;	
	}

	/**
	 * The first pass honors quoting and the second compares with both quoted flags false. Within a
	 * pass, the first output in list order wins.
	 */
	private MIRStatementOutput getOutput(String name, boolean quoted) {
		for (MIRStatementOutput output : outputFeatures) {
			if(options.compareNames(output.getName(), output.isQuoted(), name, quoted)) {
				return output;
			}
		}
		for (MIRStatementOutput output : outputFeatures) {
			if(options.compareNames(output.getName(), false, name, false)) {
				return output;
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	<T extends MIRElement> void  buildQualifierList(short modelType, MIRElement model, Set<T> result, boolean recursive, boolean searchSubQueries, HashSet<MIRElement> visitedObjects) {
		if (model == null || !visitedObjects.add(model)) {
			return;
		}
		if (model.getElementType() == 111) {
	    	MIRElementNamePart lastPart = MIRDecorUtil.getLastPart((MIRElementNode)model);
	    	if (lastPart != null) {
	    		for(MIRElement modelItem : lastPart.getReferencedElements()) {
	    			buildQualifierList(modelType, modelItem, result, recursive, searchSubQueries, visitedObjects);
	    		}
	    	}
		} else if (model.getElementType() == 114) {
	    	MIRElementNamePart lastPart = MIRDecorUtil.getLastPart((MIROperationNode)model);
	    	if (lastPart != null) {
	    		for(MIRElement modelItem : lastPart.getReferencedElements()) {
	    			// When searching type 75, a referenced stored procedure is replaced by its
	    			// result data set before recursing.
	    			if (modelItem instanceof MIRStoredProcedure && modelType == 75) {
	    				modelItem = ((MIRStoredProcedure)modelItem).getResultDataSet();
	    			}
	    			buildQualifierList(modelType, modelItem, result, recursive, searchSubQueries, visitedObjects);
	    		}
	    	}
		} else if (model.getElementType() == 134) {
			MIRStatementNode prevStatement = (MIRStatementNode)model;
			// For a union, both sides that are statements are searched; the union's own
			// classifiers are not used.
			if (prevStatement.getStatementType() == 6) {
				MIROperatorNode union = (MIROperatorNode) prevStatement.getExpressionNodeByPosition().get(0);
				MIRExpressionNode leftExpressionNode = union.getLeftExpressionNode();
				if (leftExpressionNode.getElementType() == 134) {
					buildQualifierList(modelType, (MIRStatementNode)leftExpressionNode, result, recursive, searchSubQueries, visitedObjects);
				}
				MIRExpressionNode rightExpressionNode = union.getRightExpressionNode();
				if (rightExpressionNode.getElementType() == 134) {
					buildQualifierList(modelType, (MIRStatementNode)rightExpressionNode, result, recursive, searchSubQueries, visitedObjects);
				}
			} else {
		    	MIRStatementDecor subQueryDecor = decors.getDecor(prevStatement).getStatementDecor();
		    	// When sub queries are searched and the statement is another decor of a type other
		    	// than 28 or 10, only the classifiers referenced by its star outputs' features are
		    	// searched, not all its classifiers.
		    	boolean processParameters = 
		    			!searchSubQueries || 
		    			subQueryDecor == this ||
		    			subQueryDecor.getStatementType() == 28 ||
		    			subQueryDecor.getStatementType() == 10;
		    	List<MIRElementNode> elements = processParameters ? subQueryDecor.classifiers : new LinkedList<MIRElementNode>();
	
	    		int pos = 0;
		    	while (!processParameters && pos < subQueryDecor.getOutputCount()) {
		    		MIRStatementOutput output = subQueryDecor.getOutput(pos++);
		    		if (!output.hasStar()) {
		    			continue;
		    		}
		    		int size = elements.size();
		    		for (MIRExpressionNode expressionNode : output.features) {
		    			if (expressionNode instanceof MIRElementNode) {
		    				MIRElementNamePart lastPart = MIRDecorUtil.getClassifierPart((MIRElementNode)expressionNode);
		    				if (lastPart != null) {
				    			for(MIRElement modelItem : lastPart.getReferencedElements()) {
				    				if (modelItem instanceof MIRElementNode)
				    					elements.add((MIRElementNode)modelItem);
				    			}
		    				}
		    			}
		    		}
		    		// A star output that contributes no element node switches to the full
		    		// classifier list and stops the scan. Any elements gathered from earlier star
		    		// outputs are then dropped.
		    		if (size == elements.size()) {
		    			elements = subQueryDecor.classifiers;
		    			break;
		    		}
		    	}
		    	for(MIRElement modelItem : elements) {
		    		buildQualifierList(modelType, modelItem, result, recursive, searchSubQueries, visitedObjects);
		    	}
			}
		} else if (model.getElementType() == 49) {
			// In recursive search for type 75 the synonym itself is the result; otherwise its
			// target model is searched.
			if (recursive && modelType == 75) {
				result.add((T)model);
			} else {
				buildQualifierList(modelType, ((MIRSynonym)model).getModelObject(), result, recursive, searchSubQueries, visitedObjects);
			}
		} else if (model.getElementType() == 67) {
			buildQualifierList(modelType, ((MIRStoredProcedure)model).getParametersDataSet(), result, recursive, searchSubQueries, visitedObjects);
		} else if (model.getElementType() == 339) {
			MIRQueryNode queryNode = (MIRQueryNode) model;
			MIRDelimiterNode delimiterNode = queryNode.getDelimiterNode();
			// A query node is searched only when its delimiter is named WITH, through its
			// statement; other query nodes add nothing.
			if (delimiterNode != null && delimiterNode.getName().equals("WITH")) {
				buildQualifierList(modelType, queryNode.getQueryStatementNode(), result, recursive, searchSubQueries, visitedObjects);
			}
		} else if(model.isInstanceOf(modelType)) {
			result.add((T)model);
		}

	}
	
	
	private boolean hasStar(MIRStatementOutput output, MIRStatementDecor subQueryStmtDecor) {
		boolean starOutput = false;
		// An output counts as a star only if it has no features or its first feature is not one
		// the given decor generated. This keeps a "*" node built by buildFeatureNode, still listed
		// as generated, from being expanded again.
		if (output.hasStar()) {
			if (output.features.isEmpty() || !subQueryStmtDecor.generatedFeatures.contains(output.features.get(0))) {
				starOutput = true;
			}
		}
		return starOutput;
	}
	
	
	/**
	 * Finds the operation node (for example a table function) that qualifies the element node.
	 */
	@SuppressWarnings("unchecked")
	private MIROperationNode getOperationQualitifer(MIRElementNode elementNode) {
		 MIROperatorNode lastOperation; 
		 // A dot operator whose left operand is an operation returns that operation directly.
		 if((lastOperation = elementNode.getRightOfOperatorNode()) != null && ".".equals(lastOperation.getName())) {
			 if(lastOperation.getLeftExpressionNode() instanceof MIROperationNode) {
				 return (MIROperationNode) lastOperation.getLeftExpressionNode(); 
			 }
		 }
		 
		// Otherwise a depth-first walk over references starts at the last qualified part. Element
		// nodes add the references of their own last qualified part, and statements add every
		// feature of every output. The first operation node popped is returned, and null if the
		// walk runs out.
		MIRElementNamePart qualifiedPart = MIRDecorUtil.getLastQualifiedPart(elementNode);
		if(qualifiedPart != null) {
			Stack<MIRElement> stack = new Stack<MIRElement>();
			stack.addAll(qualifiedPart.getReferencedElements());
			while(!stack.isEmpty()) {
				MIRElement expressionNode = stack.pop();
				if(expressionNode instanceof MIRElementNode) {
					MIRElementNamePart lastQualifiedPart = MIRDecorUtil.getLastQualifiedPart((MIRElementNode)expressionNode);
					if(lastQualifiedPart != null) {
						stack.addAll(lastQualifiedPart.getReferencedElements());
					}
				} else if(expressionNode instanceof MIROperationNode) {
					return (MIROperationNode) expressionNode;
				} else {
					if(expressionNode instanceof MIRStatementNode) {
						MIRStatementDecor subQueryDecor = decors.getDecor((MIRStatementNode)expressionNode).getStatementDecor();
						for(int outputIndex = 0; outputIndex < subQueryDecor.getOutputCount(); outputIndex++) {
							MIRStatementOutput output = subQueryDecor.getOutput(outputIndex);
							if(output == null) {
								continue;
							}
							stack.addAll(output.features);
						}
					}
				}
			}
		}
		
		return null;
	}
}
