// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.concurrent.atomic.AtomicLong;

public abstract class MIRObject implements Comparable<MIRObject> {

	private static final AtomicLong created = new AtomicLong();

	// creation order: distinct objects never compare equal
	private final long sequence = created.getAndIncrement();

	String name;

	MIRObject parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MIRObject getParent() {
		return parent;
	}

	public abstract short getElementType();

	@Override
	public int compareTo(MIRObject other) {
		return Long.compare(sequence, other.sequence);
	}
}
