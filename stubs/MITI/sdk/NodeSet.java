// Stand-in for the outside model SDK, written from its callers.
package MITI.sdk;

import java.util.Collection;
import java.util.TreeSet;

/**
 * The sets handed out in MIRObject order. Callers null-check first(), so an empty set answers
 * null instead of throwing.
 */
class NodeSet<E> extends TreeSet<E> {

	private static final long serialVersionUID = 1L;

	NodeSet() {
	}

	NodeSet(Collection<? extends E> c) {
		super(c);
	}

	@Override
	public E first() {
		return isEmpty() ? null : super.first();
	}
}
