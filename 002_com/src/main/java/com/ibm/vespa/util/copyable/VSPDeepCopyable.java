package com.ibm.vespa.util.copyable;

/**
 * A thing that can hand out a copy of itself that shares no mutable state with the original.
 */
public interface VSPDeepCopyable<T> {

	/** Returns a deep copy of this object. */
	public T deepCopy();
}
