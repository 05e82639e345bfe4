// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

public class MIRDelimiterNode extends ContainerNode {

	private String delimiter;

	private boolean block;

	@Override
	public short getElementType() {
		return 107;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	public void setBlock(boolean block) {
		this.block = block;
	}
}
