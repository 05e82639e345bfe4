// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.SortedSet;

public class MIRFeatureMap extends MIRElement {

	private MIRFeature destinationFeature;

	private MIRExpression expression;

	MIRClassifierMap classifierMap;

	private final NodeSet<MIRFeature> sourceFeatures = new NodeSet<>();

	private final NodeSet<MIRFeature> controlFeatures = new NodeSet<>();

	private String operation = "";

	private boolean constant;

	private boolean bulk;

	@Override
	public short getElementType() {
		return 86;
	}

	public MIRFeature getDestinationFeature() {
		return destinationFeature;
	}

	public void addDestinationFeature(MIRFeature destinationFeature) {
		this.destinationFeature = destinationFeature;
	}

	public MIRExpression getExpression() {
		return expression;
	}

	public void addExpression(MIRExpression expression) {
		this.expression = expression;
		expression.parent = this;
	}

	public MIRClassifierMap getClassifierMap() {
		return classifierMap;
	}

	public SortedSet<MIRFeature> getSourceFeatures() {
		return new NodeSet<>(sourceFeatures);
	}

	public int getSourceFeatureCount() {
		return sourceFeatures.size();
	}

	public void addSourceFeature(MIRFeature feature) {
		sourceFeatures.add(feature);
	}

	public int getControlFeatureCount() {
		return controlFeatures.size();
	}

	public void addControlFeature(MIRFeature feature) {
		controlFeatures.add(feature);
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public boolean isConstant() {
		return constant;
	}

	public void setConstant(boolean constant) {
		this.constant = constant;
	}

	public boolean isBulk() {
		return bulk;
	}

	public void setBulk(boolean bulk) {
		this.bulk = bulk;
	}
}
