// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRClass extends MIRClassifier {

	@Override
	public short getElementType() {
		return 80;
	}

	public int getFeatureCount() {
		return features.size();
	}
}
