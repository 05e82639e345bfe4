// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

/** A mapping model of a data-integration tool. */
public class MIRDiModel extends MIRMappingModel {

	@Override
	public short getElementType() {
		return 4;
	}
}
