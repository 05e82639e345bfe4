package MITI.expression.analyzer.decoration;

import MITI.expression.functions.MIRFunctionMapping;
import MITI.expression.traversal.ReferenceTraversal;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;

/**
 * Adds to a feature map the model features that an output's expression reads: its source features,
 * and its control features for those read through a condition argument. The reference and
 * strictness flags of the callers change nothing here.
 */
public class MIRFeatureMapBuilder extends ReferenceTraversal {
	private final MIRFeatureMap featureMap;

	public MIRFeatureMapBuilder(MIRDecors decors, MIRFeatureMap featureMap, boolean add_references, MIRFunctionMapping functions, boolean strict) {
		super(decors, functions);
		this.featureMap = featureMap;
	}

	@Override
	protected void onFeature(MIRFeature feature, boolean control) {
		if (control) {
			featureMap.addControlFeature(feature);
		} else {
			featureMap.addSourceFeature(feature);
		}
	}
}
