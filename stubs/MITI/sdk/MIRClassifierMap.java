// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRClassifierMap extends MIRElement {

	private MIRElement databaseOperation;

	private MIRClassifier destinationClassifier;

	private MIRExpression expression;

	@Override
	public short getElementType() {
		return 85;
	}

	public MIRElement getDatabaseOperation() {
		return databaseOperation;
	}

	public void addDatabaseOperation(MIRElement databaseOperation) {
		this.databaseOperation = databaseOperation;
	}

	public MIRClassifier getDestinationClassifier() {
		return destinationClassifier;
	}

	public void addDestinationClassifier(MIRClassifier destinationClassifier) {
		this.destinationClassifier = destinationClassifier;
	}

	public MIRExpression getExpression() {
		return expression;
	}

	public void addExpression(MIRExpression expression) {
		this.expression = expression;
		expression.parent = this;
	}

	public void addFeatureMap(MIRFeatureMap featureMap) {
		featureMap.classifierMap = this;
		featureMap.parent = this;
	}
}
