// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MIRClassifierMap extends MIRElement {

	private MIRElement databaseOperation;

	private MIRClassifier destinationClassifier;

	private MIRExpression expression;

	private final List<MIRFeatureMap> featureMaps = new ArrayList<>();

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

	public Iterator<MIRFeatureMap> getFeatureMapIterator() {
		return new ArrayList<>(featureMaps).iterator();
	}

	public void addFeatureMap(MIRFeatureMap featureMap) {
		featureMaps.add(featureMap);
		featureMap.classifierMap = this;
		featureMap.parent = this;
	}
}
