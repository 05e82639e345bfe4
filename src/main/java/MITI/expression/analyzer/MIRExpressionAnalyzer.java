package MITI.expression.analyzer;

import MITI.sdk.MIRClassifierMap;

/**
 * The start of the library: what to parse (tool type and database type) and how, handed to the
 * MIRParser it drives.
 */
public class MIRExpressionAnalyzer {

	private final int parserType;
	private final int databaseType;
	private final boolean supportDoubleQuoteStrings;
	private final MIRClassifierMap classifierMap;
	private final boolean isOperation;
	private final boolean recoverFromSyntaxErrors;

	/**
	 * @param parserType the tool type
	 * @param databaseType the database (language) type
	 * @param classifierMap the map whose expressions are analyzed, or null
	 */
	public MIRExpressionAnalyzer(int parserType, int databaseType, boolean supportDoubleQuoteStrings,
			MIRClassifierMap classifierMap, boolean isOperation, boolean recoverFromSyntaxErrors) {
		this.parserType = parserType;
		this.databaseType = databaseType;
		this.supportDoubleQuoteStrings = supportDoubleQuoteStrings;
		this.classifierMap = classifierMap;
		this.isOperation = isOperation;
		this.recoverFromSyntaxErrors = recoverFromSyntaxErrors;
	}

	public int getParserType() {
		return this.parserType;
	}

	public int getDatabaseType() {
		return this.databaseType;
	}

	public boolean supportDoubleQuoteStrings() {
		return this.supportDoubleQuoteStrings;
	}

	public MIRClassifierMap getClassifierMap() {
		return this.classifierMap;
	}

	public boolean isOperation() {
		return this.isOperation;
	}

	public boolean getRecoverFromSyntaxErrors() {
		return this.recoverFromSyntaxErrors;
	}
}
