package MITI.expression.analyzer.decoration;

import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decorates a parsed expression, one statement of the script after the other (the statements of
 * a block, a branch or a routine's body too), so that a statement sees the tables that the
 * statements before it created. Every node gets its decor (top-down); then for each statement of
 * the script, with its sub statements: the table names get their table (an alias its aliased node,
 * a name declared by WITH its query, a table created earlier in the script its CREATE or SELECT
 * INTO, else the model classifier of that name); then, sub statements first, the column names get
 * their columns, the target columns of an INSERT or CREATE get the outputs they are filled from,
 * the outputs are computed (a star with no column of its own giving the columns of its tables),
 * given by position to the column list of a WITH query, and merged into the parent statement. A
 * created table becomes a MIRQueryTable on its name node.
 * buildFeatureMaps then gives one feature map per destination column.
 */
public class MIRExpressionDecorator {
	private final MIRParserOptions options;
	private final MIRFunctionMapping functions;
	private final MIRVariables variables;
	private final MIRDecors decors = new MIRDecors();
	/**
	 * The column names (destination type 77) of each statement, in tree order.
	 */
	private final Map<MIRStatementDecor, List<MIRElementNode>> columns = new HashMap<MIRStatementDecor, List<MIRElementNode>>();
	/**
	 * The name nodes of the tables created so far (in a CREATE's query, or a SELECT's INTO), in
	 * script order.
	 */
	private final MIRVariables createdTables;
	/**
	 * The statements of the script, of its blocks, branches and routine bodies, in the order they
	 * are done.
	 */
	private final List<MIRStatementNode> scriptStatements = new ArrayList<MIRStatementNode>();
	/**
	 * The variables that the script declares and that are visible where the decoration is.
	 */
	private final List<MIRElementNode> declaredVariables = new ArrayList<MIRElementNode>();

	public MIRExpressionDecorator(MIRParserOptions options, MIRFunctionMapping functions) {
		this.options = options;
		this.functions = functions;
		this.variables = new MIRVariables(options);
		this.createdTables = new MIRVariables(options);
	}

	public MIRDecors decorate(MIRExpression expression, Collection<? extends MIRClassifier> model) {
		for (MIRStatementNode top : expression.getStatementNodes()) {
			List<MIRStatementNode> statements = new ArrayList<MIRStatementNode>();
			decorate(top, statements);
			int start = 0;
			for (int i = 0; i < statements.size(); i++) {
				if (isScriptStatement(statements.get(i))) {
					decorate(statements.subList(start, i + 1), model);
					start = i + 1;
				}
			}
		}
		return decors;
	}

	/**
	 * A statement of the script and its sub statements, in post-order.
	 */
	private void decorate(List<MIRStatementNode> statements, Collection<? extends MIRClassifier> model) {
		for (MIRStatementNode statement : statements) {
			resolveClassifiers(decors.getDecor(statement).getStatementDecor(), model);
		}
		for (MIRStatementNode statement : statements) {
			MIRStatementDecor statementDecor = decors.getDecor(statement).getStatementDecor();
			resolveColumns(statement, statementDecor);
			propagateTargets(statement, statementDecor);
			statementDecor.computeOutputFeatures(false);
			expandStars(statementDecor);
			// a WITH query's column list takes its statement's outputs, by position
			MIRObject parent = statement.getParent();
			if (parent instanceof MIRQueryNode && isWith((MIRQueryNode) parent) && ((MIRQueryNode) parent).getFeatureDelimiterNode() != null) {
				statementDecor.propagateFeatures(statement, ((MIRQueryNode) parent).getFeatureDelimiterNode(), null, true);
			}
			// a SELECT's INTO takes its outputs, which are not those of its block
			if (getSelectInto(statement) == null) {
				statementDecor.propagate(false);
			}
		}
		MIRStatementNode statement = statements.get(statements.size() - 1);
		registerTable(statement);
		scriptStatements.add(statement);
	}

	/**
	 * A statement of the script, or of a block, a branch (IF, ELSE...) or a routine's body, rather
	 * than a part of another statement.
	 */
	private static boolean isScriptStatement(MIRStatementNode statement) {
		MIRObject parent = statement.getParent();
		if (parent instanceof MIRDelimiterNode) {
			parent = parent.getParent();
		}
		if (!(parent instanceof MIRStatementNode)) {
			return statement.getExpression() != null;
		}
		int type = ((MIRStatementNode) parent).getStatementType();
		return type == 7 || type == 19 || type == 36;
	}

	/**
	 * Decorates the node and the nodes below it, marks the names of the declared variables that
	 * are visible there (in their block, where variables have a block scope), and lists the
	 * statements in post-order.
	 */
	private void decorate(MIRExpressionNode node, List<MIRStatementNode> statements) {
		if (node == null) {
			return;
		}
		MIRDecor decor = decors.buildDecor(node, true, false, options);
		int visible = declaredVariables.size();
		List<MIRExpressionNode> children = new ArrayList<MIRExpressionNode>();
		if (node instanceof MIRElementNode) {
			MIRElementNode element = (MIRElementNode) node;
			MIRStatementDecor statementDecor = decor.getStatementDecor();
			if (declaresVariable(element)) {
				declaredVariables.add(element);
			}
			MIRElementNamePart name = MIRDecorUtil.getLastPart(element);
			for (MIRElementNode variable : declaredVariables) {
				MIRElementNamePart part = MIRDecorUtil.getLastPart(variable);
				decor.isVariable |= element.getElementNamePartCount() == 1
						&& options.compareNames(name.getName(), name.getQuoted(), part.getName(), part.getQuoted());
			}
			// a WITH query's name is not a table that its statement reads
			if (!(element.getParent() instanceof MIRQueryNode && isWith((MIRQueryNode) element.getParent()))) {
				statementDecor.addElementNode(element);
			}
			if (element.getDestinationElementType() == 77) {
				if (!columns.containsKey(statementDecor)) {
					columns.put(statementDecor, new ArrayList<MIRElementNode>());
				}
				columns.get(statementDecor).add(element);
			}
			children.add(element.getPredicateNode());
		} else if (node instanceof MIRStatementNode) {
			children.addAll(((MIRStatementNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIRDelimiterNode) {
			children.addAll(((MIRDelimiterNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIROperationNode) {
			children.addAll(((MIROperationNode) node).getExpressionNodeByPosition());
		} else if (node instanceof MIROperatorNode) {
			children.add(((MIROperatorNode) node).getLeftExpressionNode());
			children.add(((MIROperatorNode) node).getRightExpressionNode());
		} else if (node instanceof MIRPredicateNode) {
			children.add(((MIRPredicateNode) node).getExpressionNode());
		} else if (node instanceof MIRQueryNode) {
			MIRQueryNode query = (MIRQueryNode) node;
			if (isWith(query)) {
				// a WITH query's name is declared for what follows
				MIRDecorUtil.getLastPart(query.getClassifierElementNode()).addReferencedElement(query);
				variables.add(query.getClassifierElementNode());
			}
			children.add(query.getClassifierElementNode());
			children.add(query.getFeatureDelimiterNode());
			children.add(query.getQueryStatementNode());
		} else if (node instanceof MIRBranchingNode) {
			children.addAll(((MIRBranchingNode) node).getExpressionNodeByPosition());
		}
		for (MIRExpressionNode child : children) {
			decorate(child, statements);
		}
		if (node instanceof MIRStatementNode) {
			statements.add((MIRStatementNode) node);
			int type = ((MIRStatementNode) node).getStatementType();
			if ((type == 19 || type == 36) && options.supportVariableBlockScope()) {
				declaredVariables.subList(visible, declaredVariables.size()).clear();
			}
		}
	}

	/**
	 * A name that declares a variable: in DECLARE, a routine's parameter, an Oracle declaration
	 * before BEGIN; where the options say so, a name that SET assigns (not in an UPDATE) and a
	 * SELECT's INTO.
	 */
	private boolean declaresVariable(MIRElementNode element) {
		MIRObject parent = element.getParent();
		MIROperatorNode assignment = element.getLeftOfOperatorNode();
		if (assignment != null && "=".equals(assignment.getName()) && assignment.getParent() instanceof MIRDelimiterNode) {
			MIRObject statement = assignment.getParent().getParent();
			return options.supportSetVarDecl() && "SET".equals(assignment.getParent().getName())
					&& ((MIRStatementNode) statement).getExpressionNode("UPDATE") == null;
		}
		if (parent instanceof MIRStatementNode) {
			return ((MIRStatementNode) parent).getStatementType() == 19;
		}
		String name = parent instanceof MIRDelimiterNode ? parent.getName() : null;
		return "DECLARE".equals(name) || ("PROCEDURE".equals(name) || "FUNCTION".equals(name)) && element.getDestinationElementType() != 23
				|| "INTO".equals(name) && ((MIRStatementNode) parent.getParent()).getStatementType() == 1
						&& options.supportVariableAssignmentThroughSelectInto();
	}

	/**
	 * The INTO delimiter of a SELECT, or null.
	 */
	private static MIRExpressionNode getSelectInto(MIRStatementNode statement) {
		return statement.getStatementType() == 1 ? statement.getExpressionNode("INTO") : null;
	}

	private static boolean isWith(MIRQueryNode query) {
		return query.getDelimiterNode() != null && "WITH".equals(query.getDelimiterNode().getName());
	}

	private void resolveClassifiers(MIRStatementDecor statementDecor, Collection<? extends MIRClassifier> model) {
		for (MIRElementNode node : statementDecor.getClassifiers()) {
			MIRElementNamePart part = MIRDecorUtil.getLastPart(node);
			if (node.getDestinationElementType() != 75 || part.getReferencedElementCount() > 0) {
				continue;
			}
			MIROperatorNode alias = node.getRightOfOperatorNode();
			if (alias != null && "AS".equals(alias.getName())) {
				part.addReferencedElement(alias.getLeftExpressionNode());
			} else if (node.getParent() instanceof MIRQueryNode && statementDecor.getStatementType() != 2) {
				// the name that a query defines, but for the table an INSERT writes
				continue;
			} else if (variables.get(part) != null) {
				part.addReferencedElement((MIRElement) variables.get(part).getParent());
			} else if (createdTables.get(part) != null) {
				MIRElementNode created = createdTables.get(part);
				// a CREATE's query, or the SELECT whose INTO names the table
				MIRObject parent = created.getParent();
				part.addReferencedElement((MIRElement) (parent instanceof MIRQueryNode ? parent : parent.getParent()));
				node.addElement(created.getElement());
			} else {
				MIRClassifier classifier = MIRExpressionAnalyzerHelper.getItem(part.getName(), part.getQuoted(), model, options.getCollationMode());
				if (classifier != null) {
					part.addReferencedElement(classifier);
				}
			}
		}
	}

	/**
	 * Column names get their column: through the outputs of sub statements, else in the model
	 * classifiers in scope (for the arguments of a table function, such as a LATERAL VIEW's, those
	 * of the statement that reads it), else among the outputs of a sub statement of FROM that has
	 * no alias (such as a PIVOT). Targets and aliases are left alone, and so is a name whose
	 * qualifier matches no table.
	 */
	private void resolveColumns(MIRStatementNode statement, MIRStatementDecor statementDecor) {
		if (!columns.containsKey(statementDecor)) {
			return;
		}
		for (MIRElementNode node : columns.get(statementDecor)) {
			if (MIRDecorUtil.getLastPart(node).getReferencedElementCount() > 0 || isTarget(node)) {
				continue;
			}
			statementDecor.qualifyClassifier(node, variables, true);
			MIRElementNamePart classifierPart = MIRDecorUtil.getClassifierPart(node);
			if ((classifierPart != null && classifierPart.getReferencedElementCount() == 0)
					|| !statementDecor.qualifyFeature(node, false, functions).isEmpty()) {
				continue;
			}
			Set<MIRElement> qualifiers = new LinkedHashSet<MIRElement>();
			MIRStatementDecor scope = statementDecor.getStatementType() == 34 && statementDecor.getParent() != null
					? statementDecor.getParent() : statementDecor;
			scope.buildQualifierList(node, qualifiers, false, true);
			MIRElementNamePart part = MIRDecorUtil.getFirstNotQualifiedPart(node);
			for (MIRElement qualifier : qualifiers) {
				MIRFeature feature = qualifier instanceof MIRClassifier ? MIRExpressionAnalyzerHelper.getItem(part.getName(),
						part.getQuoted(), getFeatures((MIRClassifier) qualifier), options.getCollationMode()) : null;
				if (feature != null) {
					part.addReferencedElement(feature);
					break;
				}
			}
			MIRExpressionNode from = statement.getExpressionNode("FROM");
			for (MIRExpressionNode source : from instanceof MIRDelimiterNode ? ((MIRDelimiterNode) from).getExpressionNodeByPosition()
					: new ArrayList<MIRExpressionNode>()) {
				MIRStatementDecor sourceDecor = source instanceof MIRStatementNode ? decors.getDecor(source).getStatementDecor() : null;
				for (int i = 0; sourceDecor != null && i < sourceDecor.getOutputCount(); i++) {
					MIRStatementOutput output = sourceDecor.getOutput(i);
					if (part.getReferencedElementCount() == 0
							&& options.compareNames(part.getName(), part.getQuoted(), output.getName(), output.isQuoted())) {
						output.qualifyFeature(part);
					}
				}
			}
		}
	}

	/**
	 * A column that a statement writes or names: in the column list of a query, an alias, or the
	 * left side of an assignment in SET.
	 */
	private static boolean isTarget(MIRElementNode node) {
		if (node.getParent() instanceof MIRDelimiterNode && node.getParent().getParent() instanceof MIRQueryNode) {
			return true;
		}
		MIROperatorNode operator = node.getRightOfOperatorNode();
		if (operator != null && "AS".equals(operator.getName())) {
			return true;
		}
		operator = node.getLeftOfOperatorNode();
		return operator != null && "=".equals(operator.getName()) && operator.getParent() instanceof MIRDelimiterNode
				&& "SET".equals(operator.getParent().getName());
	}

	/**
	 * The target columns of an INSERT or CREATE get the outputs of the statement that fills them:
	 * written ones by position, missing ones are built after the outputs.
	 */
	private void propagateTargets(MIRStatementNode statement, MIRStatementDecor statementDecor) {
		MIRQueryNode query = getTargetQuery(statement);
		if (query == null) {
			return;
		}
		MIRStatementNode source = query.getQueryStatementNode();
		for (MIRExpressionNode child : statement.getExpressionNodeByPosition()) {
			if (source == null && child instanceof MIRStatementNode) {
				source = (MIRStatementNode) child;
			}
		}
		if (source == null) {
			return;
		}
		MIRDelimiterNode targets = query.getFeatureDelimiterNode();
		if (targets == null) {
			targets = new MIRDelimiterNode();
			query.addFeatureDelimiterNode(targets);
			decors.buildDecor(targets, false, false, options);
		}
		statementDecor.propagateFeatures(source, targets, query.getClassifierElementNode(),
				statement.getStatementType() == 2 || targets.getExpressionNodeCount() > 0);
		for (MIRExpressionNode target : targets.getExpressionNodeByPosition()) {
			if (!decors.hasDecor(target)) {
				decors.buildDecor(target, false, false, options);
			}
		}
	}

	/**
	 * A star that stands for no column (no bulk column of its tables) gives, in its place among the
	 * outputs, one output per column of the tables it reads, in order: the table that its qualifier
	 * names, else each table of its statement (an aliased one through its alias). A model table gives
	 * its columns; a derived table, a WITH query or a table that the script created gives its own.
	 */
	@SuppressWarnings("unchecked")
	private void expandStars(MIRStatementDecor statementDecor) {
		List<MIRStatementOutput> outputs = new ArrayList<MIRStatementOutput>();
		while (statementDecor.getOutputCount() > 0) {
			outputs.add(statementDecor.removeOutput(0));
		}
		for (MIRStatementOutput output : outputs) {
			MIRExpressionNode node = output.features.get(0);
			List<MIRElementNode> tables = new ArrayList<MIRElementNode>();
			if (output.hasStar() && node instanceof MIRElementNode && MIRDecorUtil.getLastPart((MIRElementNode) node).getReferencedElementCount() == 0) {
				MIRElementNamePart qualifier = MIRDecorUtil.getClassifierPart((MIRElementNode) node);
				tables = qualifier != null ? new ArrayList(qualifier.getReferencedElements()) : statementDecor.getClassifiers();
			}
			List<MIRExpressionNode> columns = new ArrayList<MIRExpressionNode>();
			for (MIRElementNode table : tables) {
				MIROperatorNode alias = table.getLeftOfOperatorNode();
				if (alias != null && "AS".equals(alias.getName())) {
					continue;
				}
				Set<MIRElement> classifiers = new LinkedHashSet<MIRElement>();
				statementDecor.buildQualifierList((short) 75, table, classifiers, false, true, new HashSet<MIRElement>());
				for (MIRElement classifier : classifiers) {
					for (MIRFeature feature : getFeatures((MIRClassifier) classifier)) {
						MIRElementNode column = statementDecor.buildFeatureNode(null, feature.getName(), false, (MIRElementNode) null);
						MIRDecorUtil.getLastPart(column).addReferencedElement(feature);
						columns.add(column);
					}
				}
				// the columns of a derived table, a WITH query or a created table, built in their own delimiter
				MIRDelimiterNode delimiter = new MIRDelimiterNode();
				statementDecor.propagateFeaturesInternal(table, delimiter, null, false, new HashSet<MIRExpressionNode>());
				columns.addAll(delimiter.getExpressionNodeByPosition());
				delimiter.removeExpressionNodes();
			}
			for (MIRExpressionNode column : columns) {
				statementDecor.addStatementOutput(new MIRStatementOutput(column, null, false));
			}
			if (columns.isEmpty()) {
				statementDecor.addStatementOutput(output);
			}
		}
	}

	/**
	 * The query node of an INSERT's INTO, or of a CREATE's TABLE/VIEW/RECORD delimiter.
	 */
	private static MIRQueryNode getTargetQuery(MIRStatementNode statement) {
		MIRExpressionNode delimiter = null;
		int type = statement.getStatementType();
		if (type == 2) {
			delimiter = statement.getExpressionNode("INTO");
		} else if ((type == 5 || type == 36) && statement.getExpressionNodeCount() > 1) {
			delimiter = statement.getExpressionNodeByPosition().get(1);
		}
		if (delimiter instanceof MIRDelimiterNode && ((MIRDelimiterNode) delimiter).getExpressionNodeCount() > 0) {
			MIRExpressionNode query = ((MIRDelimiterNode) delimiter).getExpressionNodeByPosition().get(0);
			if (query instanceof MIRQueryNode) {
				return (MIRQueryNode) query;
			}
		}
		return null;
	}

	/**
	 * A table that a statement of the script creates (CREATE, a SELECT's INTO where INTO does not
	 * name variables), or swaps in, becomes a query table on its name node. The columns of a
	 * created table that an INSERT fills refer to the INSERT's target columns: a written one by
	 * name, a built one (no column list) by position.
	 */
	private void registerTable(MIRStatementNode statement) {
		MIRElementNode name = null;
		MIRExpressionNode into = getSelectInto(statement);
		if (statement.getStatementType() == 2 && getTargetQuery(statement) != null) {
			MIRQueryNode insert = getTargetQuery(statement);
			MIRElementNode createdName = createdTables.get(MIRDecorUtil.getLastPart(insert.getClassifierElementNode()));
			MIRQueryNode created = createdName != null && createdName.getParent() instanceof MIRQueryNode ? (MIRQueryNode) createdName.getParent() : null;
			if (created != null && created.getFeatureDelimiterNode() != null && insert.getFeatureDelimiterNode() != null) {
				List<MIRExpressionNode> targets = insert.getFeatureDelimiterNode().getExpressionNodeByPosition();
				List<MIRExpressionNode> columns = created.getFeatureDelimiterNode().getExpressionNodeByPosition();
				MIRStatementDecor statementDecor = decors.getDecor(statement).getStatementDecor();
				for (int i = 0; i < targets.size(); i++) {
					MIRElementNamePart targetPart = MIRDecorUtil.getLastPart((MIRElementNode) targets.get(i));
					boolean built = statementDecor.generatedFeatures.contains(targets.get(i));
					for (int j = 0; j < columns.size(); j++) {
						MIRElementNamePart part = MIRDecorUtil.getLastPart((MIRElementNode) columns.get(j));
						if (built ? i == j : options.compareNames(targetPart.getName(), targetPart.getQuoted(), part.getName(), part.getQuoted())) {
							part.addReferencedElement(targets.get(i));
						}
					}
				}
			}
		} else if (statement.getStatementType() == 5 && getTargetQuery(statement) != null) {
			name = getTargetQuery(statement).getClassifierElementNode();
			createdTables.add(name);
		} else if (into instanceof MIRDelimiterNode && ((MIRDelimiterNode) into).getExpressionNodeCount() > 0
				&& !options.supportVariableAssignmentThroughSelectInto()) {
			name = (MIRElementNode) ((MIRDelimiterNode) into).getExpressionNodeByPosition().get(0);
			createdTables.add(name);
		} else if (statement.getStatementType() == 29 && statement.getExpressionNode("SWAP WITH") != null) {
			name = (MIRElementNode) ((MIRDelimiterNode) statement.getExpressionNode("SWAP WITH")).getExpressionNodeByPosition().get(0);
		}
		if (name != null && name.getElement() == null) {
			MIRQueryTable table = new MIRQueryTable();
			table.setName(MIRDecorUtil.getLastPart(name).getName());
			name.addElement(table);
		}
	}

	private static List<MIRFeature> getFeatures(MIRClassifier classifier) {
		List<MIRFeature> features = new ArrayList<MIRFeature>();
		for (Iterator<MIRFeature> iterator = classifier.getFeatureIterator(); iterator.hasNext();) {
			features.add(iterator.next());
		}
		return features;
	}

	/**
	 * One feature map per column of the map's destination classifier that an output of a statement
	 * of the script fills: the output of that name, else the one at the column's position (not a
	 * star); an output that no column takes goes to the bulk column where the destination has one.
	 * Statements that write another table are left out. The map must hold the decorated
	 * expression.
	 */
	public void buildFeatureMaps(MIRClassifierMap classifierMap) {
		MIRClassifier destination = classifierMap.getDestinationClassifier();
		List<MIRFeature> features = getFeatures(destination);
		MIRFeature bulk = null;
		for (MIRFeature feature : features) {
			bulk = feature.hasLineageOption(256) ? feature : bulk;
		}
		Map<MIRFeature, MIRFeatureMap> featureMaps = new HashMap<MIRFeature, MIRFeatureMap>();
		for (MIRStatementNode statement : scriptStatements) {
			MIRStatementDecor statementDecor = decors.getDecor(statement).getStatementDecor();
			if (!isWriting(statement, statementDecor, destination)) {
				continue;
			}
			for (int i = 0; i < statementDecor.getOutputCount(); i++) {
				MIRStatementOutput output = statementDecor.getOutput(i);
				MIRFeature feature = MIRExpressionAnalyzerHelper.getItem(output.getName(), output.isQuoted(), features, options.getCollationMode());
				if (feature == null && !output.hasStar() && i < features.size()) {
					feature = features.get(i);
				}
				if (feature == null) {
					feature = bulk;
				}
				if (feature == null) {
					continue;
				}
				if (!featureMaps.containsKey(feature)) {
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.addDestinationFeature(feature);
					classifierMap.addFeatureMap(featureMap);
					featureMaps.put(feature, featureMap);
				}
				output.buildFeatureMap(decors, featureMaps.get(feature), true, true, functions, false);
			}
		}
	}

	/**
	 * A query of the script, not in a block, feeds the destination; a statement that writes a table
	 * (INSERT, UPDATE, CREATE, a SELECT's INTO) feeds it, at any depth, when that table, its first
	 * name, is the destination. A SELECT whose INTO names variables feeds nothing.
	 */
	private boolean isWriting(MIRStatementNode statement, MIRStatementDecor statementDecor, MIRClassifier destination) {
		int type = statement.getStatementType();
		MIRExpressionNode into = getSelectInto(statement);
		if (type != 2 && type != 3 && type != 5 && type != 36 && into == null) {
			return statement.getExpression() != null;
		}
		List<MIRExpressionNode> tables = into instanceof MIRDelimiterNode ? ((MIRDelimiterNode) into).getExpressionNodeByPosition()
				: new ArrayList<MIRExpressionNode>(statementDecor.getClassifiers());
		if (tables.isEmpty() || into != null && options.supportVariableAssignmentThroughSelectInto()) {
			return false;
		}
		MIRElementNamePart name = MIRDecorUtil.getLastPart((MIRElementNode) tables.get(0));
		return MIRExpressionAnalyzerHelper.match(name.getName(), name.getQuoted(), destination, options.getCollationMode());
	}
}
