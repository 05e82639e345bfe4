// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRStoredProcedure extends MIRModelObject {

	private MIRClassifier resultDataSet;

	private MIRClassifier parametersDataSet;

	@Override
	public short getElementType() {
		return 67;
	}

	public MIRClassifier getResultDataSet() {
		return resultDataSet;
	}

	public void addResultDataSet(MIRClassifier dataSet) {
		resultDataSet = dataSet;
		dataSet.parent = this;
	}

	public MIRClassifier getParametersDataSet() {
		return parametersDataSet;
	}

	public void addParametersDataSet(MIRClassifier dataSet) {
		parametersDataSet = dataSet;
		dataSet.parent = this;
	}
}
