/*
 * Static helpers that the expression analyzer uses to resolve names against MIR model objects,
 * classify the statement around an expression node, and record synonym lineage as property values.
 * Name lookups go through getItems, which filters a collection with match. match compares against
 * the physical name when one is set and follows the collation mode; setCollationLineageOption
 * marks objects with lineage option 4096 so that later matches on them need exact case. Most
 * statement predicates climb the parent chain with getStatementNode and test the statement type or
 * its expression nodes. getClassifier follows synonym chains to a classifier and appends the chain
 * text to a property on the classifier map, using the property-type and property-value helpers
 * near the end.
 */
package MITI.expression.analyzer;

import MITI.expression.analyzer.engine.CollationMode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRRepository;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRSynonym;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds only static members and constants, so callers share no mutable state through it.
 */
public final class MIRExpressionAnalyzerHelper {

	/**
	 * Joins the successive names of a synonym chain in the lineage text that getClassifier builds;
	 * whole chains are separated by CRLF in the stored property.
	 */
	private static final String SEPARATOR = "\u2028";

	/**
	 * Unquoted names are folded to upper case for language codes 1, 3, 4 and 20 and to lower case
	 * for 5 and 21. Quoted names, null names and any other language are returned unchanged; for
	 * example, with language 5 the unquoted name Orders becomes orders.
	 */
	public static String getCanonicalName(String name, boolean isQuoted,
			int language) {
		if (name != null && !isQuoted) {
			switch (language) {
			case 1:
			case 3:
			case 4:
			case 20:
				return name.toUpperCase();
			case 5:
			case 21:
				return name.toLowerCase();
			default:
				// no case sensitivity
			}
		}
		return name;
	}

	/**
	 * Returns the first match in the collection's iteration order, or null when nothing matches or
	 * when name or items is null.
	 */
	public static <T extends MIRObject> T getItem(String name,
			boolean isObjectNameQuoted, Collection<T> items,
			CollationMode collationMode) {
		List<T> itemList = getItems(name, isObjectNameQuoted, items,
				collationMode);
		return itemList != null && !itemList.isEmpty() ? itemList.get(0) : null;
	}

	/**
	 * Returns null, not an empty list, when name or items is null; otherwise returns a new list,
	 * possibly empty, of every item that match accepts, in iteration order.
	 */
	public static <T extends MIRObject> List<T> getItems(String name,
			boolean isObjectNameQuoted, Collection<T> items,
			CollationMode collationMode) {
		if (name != null && items != null) {
			List<T> matchItems = new ArrayList<>();
			for (T item : items) {
				if (match(name, isObjectNameQuoted, item, collationMode)) {
					matchItems.add(item);
				}
			}
			return matchItems;
		}
		return null;
	}

	/**
	 * Compares name with the item's physical name, or with its plain name when the physical name
	 * is empty, or with an empty string for a null item.
	 */
	public static boolean match(String name, boolean isObjectNameQuoted,
			MIRObject item, CollationMode collationMode) {
		final String physicalName = getPhysicalName(item);

		// CaseSensitive needs an exact match; any mode other than the two tested here falls
		// through to a case-insensitive compare.
		if (collationMode == CollationMode.CaseSensitive) {
			return name.equals(physicalName);
		} else if (collationMode == CollationMode.QuotedCaseSensitive) {
			// In QuotedCaseSensitive mode a quoted name must match exactly.
			if (isObjectNameQuoted) {
				if (name.equals(physicalName)) {
					return true;
				}
			} else {
				// An unquoted name matches ignoring case, unless the item is a classifier or
				// feature that carries lineage option 4096; then exact case is still required. For
				// example, unquoted orders matches a table named ORDERS only when that option is
				// not set on it.
				if (name.equalsIgnoreCase(physicalName)) {
					if (item instanceof MIRClassifier
							&& ((MIRClassifier) item)
									.hasLineageOption(4096)
							|| item instanceof MIRFeature
							&& ((MIRFeature) item)
									.hasLineageOption(4096)) {
						return name.equals(physicalName);
					} else {
						return true;
					}
				}
			}
			return false;
		} else {
			return name.equalsIgnoreCase(physicalName);
		}
	}

	/**
	 * Sets lineage option 4096 on a feature or classifier: always in CaseSensitive mode, and in
	 * QuotedCaseSensitive mode only for a quoted name. Other object types are left unchanged.
	 */
	public static void setCollationLineageOption(MIRObject object,
			boolean isObjectNameQuoted, CollationMode collationMode) {
		if (collationMode == CollationMode.CaseSensitive) {
			if (object instanceof MIRFeature) {
				((MIRFeature) object)
						.setLineageOption(4096);
			} else if (object instanceof MIRClassifier) {
				((MIRClassifier) object)
						.setLineageOption(4096);
			}
		} else if (collationMode == CollationMode.QuotedCaseSensitive
				&& isObjectNameQuoted) {
			if (object instanceof MIRFeature) {
				((MIRFeature) object)
						.setLineageOption(4096);
			} else if (object instanceof MIRClassifier) {
				((MIRClassifier) object)
						.setLineageOption(4096);
			}
		}
	}

	/**
	 * Only statements of type 5 qualify. For language 11, a first expression node whose text is
	 * CACHE is enough; for language 2 the answer depends only on whether the element name starts
	 * with #, with no keyword check.
	 */
	public static boolean isCreateTmpTable(MIRObject element, int language) {
		MIRStatementNode statementNode = MIRExpressionAnalyzerHelper
				.getStatementNode(element);
		if (statementNode != null
				&& statementNode.getStatementType() == 5) {
			if (language == 11
					&& statementNode
							.getExpressionNodeByPosition().get(0)
							.getOriginalText().equalsIgnoreCase("CACHE")) {
				return true;
			} else if (language == 2) {
				return element.getName().startsWith("#");
			}
			// Language 4 looks for VOLATILE; every other language looks for TEMP.
			final String tmpKeyword;
			if (language == 4) {
				tmpKeyword = "VOLATILE";
			} else {
				tmpKeyword = "TEMP";
			}
			// The last expression node's text is upper-cased and split on single spaces. Any word
			// that starts with the keyword counts, so TEMPORARY also matches TEMP.
			String[] keywords = statementNode
					.getExpressionNodeByPosition().get(
							statementNode.getExpressionNodeCount() - 1)
					.getOriginalText().toUpperCase().split(" ");
			for (String keyword : keywords) {
				if (keyword.startsWith(tmpKeyword)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True for statement types 5, 35, 36 and 37; false when the element is not inside a statement.
	 */
	public static boolean isCreateStatement(MIRObject element) {
		MIRStatementNode statementNode = MIRExpressionAnalyzerHelper
				.getStatementNode(element);
		return statementNode != null
				&& (statementNode.getStatementType() == 5
				|| statementNode.getStatementType() == 36
				|| statementNode.getStatementType() == 37
				|| statementNode.getStatementType() == 35);
	}

	/**
	 * Delegates unchanged to isCreateStatement, so it accepts all four statement types that method
	 * accepts.
	 */
	public static boolean isCreateTable(MIRObject element) {
		return isCreateStatement(element);
	}

	/**
	 * Requires type 5, and requires the name of the statement's last expression node to be exactly
	 * VIEW, compared case-sensitively.
	 */
	public static boolean isCreateView(MIRObject element) {
		MIRStatementNode statementNode = getStatementNode(element);
		return statementNode != null
				&& statementNode.getStatementType() == 5
				&& "VIEW"
						.equals(statementNode
								.getExpressionNodeByPosition().get(
										statementNode.getExpressionNodeCount() - 1)
								.getName());
	}

	/**
	 * A null element yields false; otherwise the result is true only for statement type 36.
	 */
	public static boolean isCreateOperation(MIRObject element) {
		if (element == null) {
			return false;
		}
		MIRStatementNode statementNode = MIRExpressionAnalyzerHelper
				.getStatementNode(element);
		return statementNode != null
				&& statementNode.getStatementType() == 36;
	}

	public static boolean isDropTable(MIRObject element) {
		MIRStatementNode statementNode = getStatementNode(element);
		return statementNode != null
				&& statementNode.getStatementType() == 13;
	}

	public static boolean isCreateSynonym(MIRObject element) {
		MIRStatementNode statementNode = getStatementNode(element);
		return statementNode != null
				&& statementNode.getStatementType() == 37;
	}

	/**
	 * Reads the first expression node under the statement's FOR delimiter and returns its name.
	 * Requires the synonym to sit in a statement that has a FOR delimiter whose first child is an
	 * element node; otherwise a cast or dereference throws.
	 */
	public static String getSynonymReferencedTable(MIRElementNode synonym) {
		MIRStatementNode statementNode = MIRExpressionAnalyzerHelper
				.getStatementNode(synonym);
		MIRExpressionNode forNode = statementNode.getExpressionNode("FOR");
		MIRElementNode referencedTableNode = (MIRElementNode) ((MIRDelimiterNode) forNode)
				.getExpressionNodes().first();
		return referencedTableNode.getName();
	}

	public static boolean isRenameTable(MIRObject object) {
		MIRStatementNode statementNode = getStatementNode(object);
		return statementNode != null
				&& statementNode.getStatementType() == 31;
	}

	/**
	 * True only when the object is a query table whose first element node sits directly under a
	 * delimiter named SWAP WITH, inside a statement of type 29.
	 */
	public static boolean isSwapTable(MIRObject object) {
		if (object instanceof MIRQueryTable) {
			MIRQueryTable rhsTable = (MIRQueryTable) object;
			if (rhsTable != null) {
				MIRElementNode elementNode = rhsTable
						.getElementNodes().first();
				if (elementNode != null) {
					MIRStatementNode statementNode = MIRExpressionAnalyzerHelper
							.getStatementNode(elementNode);
					if (statementNode != null
							&& statementNode.getStatementType() == 29
							&& elementNode.getParent() instanceof MIRDelimiterNode
							&& ((MIRDelimiterNode) elementNode.getParent())
									.getName().equals("SWAP WITH")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static boolean isRemoveFile(MIRObject element) {
		MIRStatementNode statementNode = getStatementNode(element);
		return statementNode != null
				&& statementNode.getStatementType() == 33;
	}

	/**
	 * Steps up past an AS operator around the expression, so both FROM t and FROM t AS x are
	 * recognised. It then requires the enclosing delimiter to be named FROM within a statement of
	 * type 1.
	 */
	public static boolean isInClassifierContext(MIRExpressionNode expr) {
		MIRStatementNode statementNode = MIRExpressionAnalyzerHelper
				.getStatementNode(expr);
		MIRExpressionNode delimiterNODE = (MIRExpressionNode) expr.getParent();
		if (delimiterNODE instanceof MIROperatorNode
				&& "AS".equals(delimiterNODE.getName())) {
			delimiterNODE = (MIRExpressionNode) delimiterNODE.getParent();
		}
		return statementNode != null
				&& statementNode.getStatementType() == 1
				&& "FROM".equals(delimiterNODE.getName());
	}

	/**
	 * Checks only the direct parent: the operation node must be an immediate child of a statement
	 * of type 11.
	 */
	public static boolean isInCallContext(MIROperationNode node) {
		return node.getParent() instanceof MIRStatementNode
				&& ((MIRStatementNode) node.getParent()).getStatementType() == 11;
	}

	/**
	 * A classifier is returned as is. A synonym is resolved by following getModelObject until a
	 * non-synonym is reached, and the result is that object if it is a classifier, else null. Any
	 * other element yields null.
	 */
	public static MIRClassifier getClassifier(MIRElement element,
			MIRClassifierMap classifierMap, boolean isSource) {
		if (element instanceof MIRClassifier) {
			return (MIRClassifier) element;
		} else if (element instanceof MIRSynonym) {
			// Links the synonym as a supplier of the map's database operation, or of its
			// destination classifier when there is none. It reuses the first element map that
			// operation is a client of, or creates a new one, and adds the supplier only once.
			MIRElement dbOperation = classifierMap.getDatabaseOperation();
			if (dbOperation == null) {
				dbOperation = classifierMap.getDestinationClassifier();
			}
			MIRElementMap elementMap;
			if (dbOperation != null) {
				if (dbOperation.getClientOfElementMapCount() > 0) {
					elementMap = dbOperation.getClientOfElementMapIterator()
							.next();
				} else {
					elementMap = new MIRElementMap();
					elementMap.addClientElement(dbOperation);
				}
				if (!elementMap.containsSupplierElement(element)) {
					elementMap.addSupplierElement(element);
				}
			}
			// Builds package.name for the synonym and for each object in its chain, joined by the
			// separator; escapeName quotes names that are not plain identifiers. For example, a
			// synonym S in package P pointing to table T in package Q gives P.S, the separator,
			// then Q.T.
			StringBuilder info = new StringBuilder();
			info.append(escapeName(getPackageName(element)) + "."
					+ escapeName(element.getName()));
			MIRModelObject referencedElement = (MIRModelObject) element;
			while (referencedElement instanceof MIRSynonym) {
				info.append(SEPARATOR);
				referencedElement = ((MIRSynonym) referencedElement)
						.getModelObject();
				if (referencedElement != null)
					info.append(escapeName(getPackageName(referencedElement)) + "."
							+ escapeName(referencedElement.getName()));
			}
			// Lineage is recorded only when the chain ended in a non-null object other than the
			// synonym itself and a classifier map is given.
			if (referencedElement != null && referencedElement != element
					&& classifierMap != null && info.length() > 0) {
				// Fetches or creates the SQL_VARCHAR property SourceSynonyms or DestinationSynonym
				// for the map's element type at design level 0, in the scope held by the synonym's
				// root model.
				MIRPropertyType synonymPropertyType = _fetchPropertyType(element.getRootModel(),
						classifierMap.getElementType(),
						isSource ? "SourceSynonyms"
								: "DestinationSynonym",
						(byte) 0, "Synonym Lineage", "",
						"SQL_VARCHAR", true, null);
				String synonyms = getPropertyValueValue(synonymPropertyType, classifierMap);
				// The stored value keeps one chain per CRLF-separated line. The new chain is
				// appended only if no line equals it exactly, so repeated calls do not add
				// duplicate entries.
				String[] splitSynonyms = synonyms.split("\r\n");
				boolean newSynonyms = true;
				for (String synonym : splitSynonyms) {
					if (synonym.equals(info.toString())) {
						newSynonyms = false;
						break;
					}
				}
				if (newSynonyms) {
					setPropertyValue(
							synonymPropertyType,
							(!synonyms.isEmpty() ? synonyms + "\r\n" : "")
									+ info.toString(), classifierMap);
				}
			}
			return referencedElement instanceof MIRClassifier ? (MIRClassifier) referencedElement
					: null;
		}
		return null;
	}

	/**
	 * Skips enclosing synonyms and classifiers and returns the name of the first other ancestor,
	 * or null when the parent chain runs out.
	 */
	private static String getPackageName(MIRObject element) {
		MIRObject parent = element.getParent();
		while (parent instanceof MIRSynonym || parent instanceof MIRClassifier) {
			parent = parent.getParent();
		}
		return parent != null ? parent.getName() : null;
	}

	/**
	 * Prefers a non-empty physical name on model objects and otherwise uses the plain name; a null
	 * object gives an empty string, which match then compares against.
	 */
	private static String getPhysicalName(MIRObject object) {
		if (object != null) {
			if (object instanceof MIRModelObject) {
				MIRModelObject modelObject = (MIRModelObject) object;
				if (!modelObject.getPhysicalName().isEmpty()) {
					return modelObject.getPhysicalName();
				}
			}
			return object.getName();
		} else {
			return "";
		}
	}

	/**
	 * Gets the statement {@link MIRStatementNode} by given {@link MIRObject}.
	 * 
	 * Go up in the hierarchy {@link MIRObject#getParent()}. Returns
	 * <code>null</code> if a non {@link MIRExpressionNode} instance is found.
	 * 
	 * @param element
	 *            The input element.
	 * @return Returns {@link MIRStatementNode} or <code>null</code>.
	 * @see MIRExpressionNode
	 */
	public static MIRStatementNode getStatementNode(MIRObject element) {
		// The loop tests the starting element itself first, so a statement node returns itself.
		// Each step moves to the parent and stops with null as soon as that parent is null or is
		// not an expression node.
		while (element.getElementType() != 134) {
			element = element.getParent();
			if (element == null || !(element instanceof MIRExpressionNode)) {
				return null;
			}
		}
		return (MIRStatementNode) element;
	}

	/**
	 * Unlike getStatementNode, this keeps climbing past statements of other types while the
	 * parents remain expression nodes. It returns the TABLE delimiter of the first type 5
	 * statement it finds, or null.
	 */
	private static MIRDelimiterNode getTableDelimiterNode(MIRObject element) {
		do {
			if (element.getElementType() == 134
					&& ((MIRStatementNode) element).getStatementType() == 5) {
				return (MIRDelimiterNode) ((MIRStatementNode) element).getExpressionNode("TABLE");
			}
			element = element.getParent();
		} while (element != null && element instanceof MIRExpressionNode);

		return null;
	}

	public static final String LIVE_TABLE = "LIVE";

	/**
	 * True when the upper-cased original text of the TABLE delimiter contains LIVE anywhere, so a
	 * longer word containing those letters also matches.
	 */
	public static boolean isLiveTable(MIRObject element) {
		MIRDelimiterNode delimiterNode = getTableDelimiterNode(element);
		if (delimiterNode != null
				&& delimiterNode.getOriginalText().toUpperCase()
						.contains(LIVE_TABLE)) {
			return true;
		}
		return false;
	}

	/**
	 * Takes the first node under the TABLE delimiter, which must be a query node, and returns its
	 * classifier element when that is a query table, else null.
	 */
	public static MIRQueryTable getQueryTableOfCreateStmnt(MIRObject element) {
		MIRDelimiterNode delimiterNode = getTableDelimiterNode(element);
		if (delimiterNode != null) {
			final MIRElement targetElement = ((MIRQueryNode) delimiterNode
					.getExpressionNodeByPosition().get(0))
					.getClassifierElementNode().getElement();
			if (targetElement instanceof MIRQueryTable) {
				return (MIRQueryTable) targetElement;
			}
		}
		return null;
	}
	
	/**
	 * A plain identifier: an ASCII letter followed by letters, digits or underscores.
	 */
	private static final Pattern NAME_PATTERN = Pattern
			.compile("[a-zA-Z][a-zA-Z0-9_]*");
	
	/**
	 * Leaves null and plain identifiers unchanged. Anything else is wrapped in double quotes with
	 * embedded quotes backslash-escaped, so the name my table becomes "my table".
	 */
	private static String escapeName(String name) {
		if (name == null) {
			return name;
		}
		if (!NAME_PATTERN.matcher(name).matches()) {
			return "\"" + name.replace("\"", "\\\"") + "\"";
		}
		return name;
	}
	
	/**
	 * A type matches on name, usage and group. A type at design level 0 or equal to designLevel
	 * is returned at once. When level 0 is requested, the last type at another level is the
	 * fallback. If nothing matches, a type is created only when create is true.
	 */
	private static MIRPropertyType _fetchPropertyType(MIRObject owner, short elementType,
			String name, byte designLevel, String usage, String group,
			String dataType, boolean create, String initialValue) {
		// Without a scope for the element type on the owner nothing can be found or created, and
		// null is returned.
		MIRPropertyElementTypeScope propertyElementTypeScope = fetchPropertyElementTypeScope(
				owner, elementType, create);
		if (propertyElementTypeScope != null) {
			MIRPropertyType propertyType = null;
			MIRPropertyType backupPropertyType = null;
			for (Iterator<MIRPropertyType> j = propertyElementTypeScope.getPropertyTypeIterator(); j
					.hasNext();) {
				propertyType = j.next();
				if (propertyType.getName().compareTo(name) == 0
						&& propertyType.getUsage().compareTo(usage) == 0
						&& propertyType.getGroup().compareTo(group) == 0) {
					// A design level of 0 on the stored type acts as a wildcard and wins
					// immediately, whatever level was requested.
					if (propertyType.getDesignLevel() == 0
							|| propertyType.getDesignLevel() == designLevel) {
						return propertyType;
					} else if (designLevel == 0) {
						backupPropertyType = propertyType;
					}
				}
			}
			if (backupPropertyType != null) {
				return backupPropertyType;
			} else {
				// The new type is attached to the scope, and its initial value is set only when
				// non-empty.
				if (create) {
					propertyType = new MIRPropertyType();
					propertyType.setName(name);
					propertyType.setDesignLevel(designLevel);
					propertyType.setUsage(usage);
					propertyType.setGroup(group);
					propertyType.setDataType(dataType);
					propertyType
							.addPropertyElementTypeScope(propertyElementTypeScope);
					if (initialValue != null && initialValue.length() != 0) {
						propertyType.setInitialValue(initialValue);
					}
					return propertyType;
				} else {
					return null;
				}
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Searches the scopes of a model, repository or mapping model for one whose scope equals
	 * elementType; any other owner gives null. With create true and no match, a new scope is made
	 * and added to a model or repository owner.
	 */
	static MIRPropertyElementTypeScope fetchPropertyElementTypeScope(
			MIRObject owner, short elementType, boolean create) {
		MIRPropertyElementTypeScope propertyElementTypeScope = null;
		Iterator<MIRPropertyElementTypeScope> i = null;
		if (owner instanceof MIRModel) {
			i = ((MIRModel) owner).getPropertyElementTypeScopeIterator();
		} else if (owner instanceof MIRRepository) {
			i = ((MIRRepository) owner).getPropertyElementTypeScopeIterator();
		} else if (owner instanceof MIRMappingModel) {
			i = ((MIRMappingModel) owner).getPropertyElementTypeScopeIterator();
		} else {
			return null;
		}
		while (i.hasNext()) {
			propertyElementTypeScope = i.next();
			if (propertyElementTypeScope.getScope() == elementType) {
				return propertyElementTypeScope;
			}
		}
		if (create) {
			propertyElementTypeScope = new MIRPropertyElementTypeScope();
			propertyElementTypeScope.setScope(elementType);
			if (owner instanceof MIRModel) {
				((MIRModel) owner)
						.addPropertyElementTypeScope(propertyElementTypeScope);
			} else if (owner instanceof MIRRepository) {
				((MIRRepository) owner)
						.addPropertyElementTypeScope(propertyElementTypeScope);
			}
			return propertyElementTypeScope;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the stored text of the element's value for the property type, or an empty string
	 * when the element has none, so callers can split the result without a null check.
	 */
	static String getPropertyValueValue(MIRPropertyType propertyType,
			MIRElement element) {
		MIRPropertyValue propertyValue = getPropertyValue(propertyType, element);
		if (propertyValue != null) {
			return propertyValue.getValue();
		} else {
			return new String("");
		}
	}
	
	/**
	 * Matches by identity of the property type, not by name, and returns the first such value or
	 * null.
	 */
	static MIRPropertyValue getPropertyValue(MIRPropertyType propertyType,
			MIRElement element) {
		for (Iterator<MIRPropertyValue> i = element.getPropertyValueIterator(); i.hasNext();) {
			MIRPropertyValue propertyValue = i.next();
			if (propertyValue.getPropertyType() == propertyType) {
				return propertyValue;
			}
		}
		return null;
	}
	
	/**
	 * Updates an existing value in place. When none exists, a new value is created and linked to
	 * both the type and the element only if the text differs from the type's initial value;
	 * otherwise nothing is stored and null is returned.
	 */
	static MIRPropertyValue setPropertyValue(MIRPropertyType propertyType,
			String value, MIRElement element) {
		MIRPropertyValue propertyValue = getPropertyValue(propertyType, element);
		if (propertyValue == null) {
			if (!propertyType.getInitialValue().equals(value)) {
				propertyValue = new MIRPropertyValue();
				propertyValue.setValue(value);
				propertyValue.addPropertyType(propertyType);
				propertyValue.addElement(element);
			}
		} else {
			propertyValue.setValue(value);
		}
		return propertyValue;
	}
}
