// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRConstantNode extends MIRExpressionNode {

	@Override
	public short getElementType() {
		return 104;
	}
}
