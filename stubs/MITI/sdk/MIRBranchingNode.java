// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRBranchingNode extends ContainerNode {

	@Override
	public short getElementType() {
		return 106;
	}
}
