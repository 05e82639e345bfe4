/*
 * Derives dialect feature switches for the lexer, parser and rules from two integers, a tool type
 * and a lang type, plus two booleans that MIRParser sets at construction. Most predicates test
 * only the lang type, and a few also consult the tool type or isOperation. The collation mode
 * decides how compareNames matches identifiers. The setters are package-private, so after
 * construction only engine-package code such as MIRParser.reset changes the types. The
 * reserved-keyword tables are static and shared by every instance.
 */
package MITI.expression.analyzer.engine;

import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperatorNode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MIRParserOptions {

	private int toolType;
	private int langType;

	/**
	 * Set directly by MIRParser; it is ORed into supportDoubleQuoteString(), so it can add
	 * double-quote strings on top of the lang and tool rules but never remove them.
	 */
	boolean supportDoubleQuoteString;
	/**
	 * Set by MIRParser from the analyzer or from a classifier map whose parent is a MIRDiModel;
	 * here it only matters for supportVariableAssignmentThroughSelectInto.
	 */
	boolean isOperation;

	public MIRParserOptions(int toolType, int langType) {
		this.toolType = toolType;
		this.langType = langType;
	}

	public int getToolType() {
		return this.toolType;
	}

	void setToolType(int toolType) {
		this.toolType = toolType;
	}

	public int getLangType() {
		return this.langType;
	}

	void setLangType(int langType) {
		this.langType = langType;
	}

	public boolean supportPoundDate() {
		return this.langType == 12;
	}

	public boolean supportQuoteString() {
		return true;
	}

	public boolean supportBackslashEscaping() {
		return (this.toolType == 4
			|| this.toolType == 28
			|| this.langType == 10
			|| this.langType == 11
			|| this.langType == 20
			|| this.langType == 7
			|| this.langType == 23
			|| this.langType == 21
			|| (this.langType == 9 && this.toolType == 13)
			|| this.langType == 24);
	}

	public boolean supportDoubleQuoteString() {
		return (this.langType == 7
			|| this.langType == 24
			|| (this.langType == 9 && (this.toolType == 16 || this.toolType == 25))
			|| this.supportDoubleQuoteString
			);
	}

	public boolean supportDoubleDotOperator() {
		return (this.langType == 1) ||
			   (this.langType == 5) ||
			   (this.langType == 21);
	}

	public boolean supportDoubleQuoteName() {
		return true;
	}

	public boolean supportSquareBracketName() {
		// False for lang types 1, 5, 16, 11, 20 and 7, and for the single pair lang type 0 with
		// tool type 0; every other pair allows square-bracket names.
		return (this.langType != 1) &&
			   (this.langType != 5) &&
			   (this.langType != 16) &&
			   (this.langType != 11) &&
			   (this.langType != 20) &&
			   (this.langType != 7) &&
			   !(this.langType == 0 && this.toolType == 0);
	}

	public boolean supportEscapeStringConstants() {
		return (this.langType == 5) ||
			   (this.langType == 21);
	}

	public boolean supportAtOperator() {
		return (this.langType != 2);
	}

	public boolean supportNestedStarComments() {
		return (this.langType == 2);
	}

	public boolean supportVariableBlockScope() {
		return (this.langType != 2);
	}

	public boolean supportPseudoBacktickName() {
		return this.langType == 24;
	}

	public boolean supportVariableAssignmentThroughSelectInto() {
		// Lang types 1, 4 and 18 always allow it; lang types 5 and 21 allow it only when
		// isOperation was set.
		return (this.langType == 1) ||
			    this.langType == 4 ||
				this.langType == 18 ||
				((this.langType == 5 ||
				  this.langType == 21) && this.isOperation);
	}

	public boolean supportNamedParameters() {
		// True for every lang type except 9, where tool types 22 and 10 turn named parameters off.
		return ((this.langType != 9) ||
				(this.toolType != 22 && this.toolType != 10));
	}

	public boolean supportSetVarDecl() {
		return (this.langType == 20 ||
				this.langType == 18);
	}

	public String[] getFunctionAlias(String name) {
		// Only lang type 11 has aliases and the match ignores case, so "PosExplode" yields {"val",
		// "pos"}; name must be non-null, and any other name or lang type gives null.
		if (this.langType == 11) {
			if ("explode".equals(name.toLowerCase())) {
				return new String[] {"col", ""};
			} else if ("posexplode".equals(name.toLowerCase())) {
				return new String[] {"val", "pos"};
			}
		}
		return null;
	}

	public CollationMode getCollationMode() {
		return getCollationMode(langType, toolType);
	}
	
	public static CollationMode getCollationMode(int langType, int toolType) {
		// Example: lang type 8 gives CaseInsensitive with tool type 30 and CaseSensitive with tool
		// type 5. Lang type 0 is CaseInsensitive only for tool type 0. Any unlisted lang type
		// falls to the default and is CaseInsensitive.
		switch (langType) {
		case 0:
			return (toolType == 0) ?
						CollationMode.CaseInsensitive :
						CollationMode.QuotedCaseSensitive;

		case 1:
		case 3:
		case 5:
		case 20:
		case 21:
		case 25:
			return CollationMode.QuotedCaseSensitive;

		case 7:
		case 8:
		case 9:
		case 26:
			if (toolType == 10) {
				return CollationMode.CaseInsensitive;
			} else if (toolType == 30) {
				return CollationMode.CaseInsensitive;
			} else {
				return CollationMode.CaseSensitive;
			}

		case 2:
		case 4:
		case 10:
		case 23:
		case 24:
		default:
			return CollationMode.CaseInsensitive;
		}
	}

	public static boolean isConfigurableCollation(int langType, int toolType) {
		return (langType == 2) ||
				(langType == 10) ||
				(langType == 23) ||
				(langType == 11) ||
				(langType == 20) ||
				(langType == 0);
	}

	public boolean supportPackages() {
		return (this.langType == 1);
	}

	public String getParameterAlias(int index) {
		if (this.langType == 5 ||
			this.langType == 21) {
			// Aliases are one-based: index 0 becomes "$1", index 2 becomes "$3".
			return "$" + String.valueOf(index + 1);
		}
		return null;
	}

	/**
	 * Under QuotedCaseSensitive, "Emp" and "EMP" match only when both quoted1 and quoted2 are false.
	 */
	public boolean compareNames(String n1, boolean quoted1, String n2, boolean quoted2) {
		// The mode is recomputed on every call, so a reset that changes the lang type changes
		// matching immediately; n1 must be non-null.
		CollationMode mode = getCollationMode();
		if (mode == CollationMode.CaseSensitive)
			return n1.equals(n2);
		if (mode == CollationMode.QuotedCaseSensitive)
			return (quoted1 || quoted2) ? n1.equals(n2) : n1.equalsIgnoreCase(n2);

		// CaseInsensitive
		return n1.equalsIgnoreCase(n2);
	}

	public boolean supportStructuralOperations() {
		return (this.langType == 20);
	}

	public boolean supportExpressionNameComputation() {
		return (this.langType == 20);
	}

	/**
	 * Keyed by lang type; only lang type 1 has entries, so every other lang type reports no
	 * reserved keywords.
	 */
	private static Map<Integer, Set<String>> reservedFeatureKeywords = new HashMap<Integer, Set<String>>();
	private static Map<Integer, Set<String>> reservedClassifierKeywords = new HashMap<Integer, Set<String>>();
	static {
		reservedFeatureKeywords.put(1, new HashSet<String>(Arrays.asList("FIRST", "LAST", "COUNT", "ROWID", "NEXTVAL")));
		reservedClassifierKeywords.put(1, new HashSet<String>(Arrays.asList("PLS_INTEGER", "V$NLS_PARAMETERS")));
	}
	public boolean isReservedFeatureKeyword(String value) {
		if (value == null)
			return false;
		// Matching is exact-case here: for lang type 1 "FIRST" is reserved but "first" is not.
		Set<String> set = reservedFeatureKeywords.get(this.langType);
		return set == null ? false : set.contains(value);
	}
	public boolean isReservedClassifierKeyword(String value) {
		if (value == null)
			return false;
		Set<String> set = reservedClassifierKeywords.get(this.langType);
		// Unlike the feature check, the value is upper-cased first, so "pls_integer" matches
		// "PLS_INTEGER".
		return set == null ? false : set.contains(value.toUpperCase());
	}
	
	public boolean supportCastColumnNameAlias() {
		return (this.langType == 5);
	}

	public boolean supportTableValuedExpressions() {
		return (this.langType == 9) &&
			   (this.toolType == 22);
	}

	public boolean supportHierarchies() {
		switch (this.langType) {
		case 11:
		case 17:
		case 24:
			return true;
		default:
			return false;
		}
	}
	
	public String getPivotColumnName(String name, MIRExpressionNode value) {
		if ((this.langType == 1) &&
				value instanceof MIROperatorNode) {
			MIROperatorNode operatorNode = (MIROperatorNode) value;
			// Joins with an underscore and upper-cases the whole result: name "Sal" with a right
			// operand named "q1" gives "SAL_Q1". The operator node must have a right expression
			// node.
			return (name + "_" + operatorNode.getRightExpressionNode().getName()).toUpperCase();
		} else {
			return name;
		}
	}
}
