package MITI.expression.analyzer;

import MITI.expression.analyzer.decoration.MIRExpressionDecorator;
import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRExpression;

import java.util.Collection;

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

	/**
	 * Parses the text, decorates the tree with table names taken from the given model classifiers,
	 * and gives the classifier map the tree and one feature map per destination column that the
	 * text fills. The returned parser holds the syntax errors; with errors and no recovery, the
	 * map gets nothing.
	 */
	public MIRParser analyze(String text, Collection<? extends MIRClassifier> model) {
		MIRParser parser = new MIRParser(this);
		MIRExpression expression = parser.parse(text);
		if (expression != null) {
			this.classifierMap.addExpression(expression);
			MIRExpressionDecorator decorator = new MIRExpressionDecorator(parser.getOptions(),
					new MIRFunctionMapping(this.parserType, this.databaseType));
			decorator.decorate(expression, model);
			decorator.buildFeatureMaps(this.classifierMap);
		}
		return parser;
	}
}
