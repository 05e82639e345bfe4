// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MIRClassifier extends MIRModelObject {

	private int lineageOptions;

	final List<MIRFeature> features = new ArrayList<>();

	@Override
	public short getElementType() {
		return 75;
	}

	@Override
	public boolean isInstanceOf(short elementType) {
		return elementType == 75 || super.isInstanceOf(elementType);
	}

	/** Options are bit flags. */
	public boolean hasLineageOption(int option) {
		return (lineageOptions & option) == option;
	}

	public void setLineageOption(int option) {
		lineageOptions |= option;
	}

	public Iterator<MIRFeature> getFeatureIterator() {
		return new ArrayList<>(features).iterator();
	}

	public void addFeature(MIRFeature feature) {
		features.add(feature);
		feature.parent = this;
	}
}
