package com.ibm.vespa.util;

/**
 * Passes a thing on, changed or not, or drops it by returning null.
 */
public interface VSPModifyingFilter<T> {

	/** The thing to keep, possibly changed, or null to drop it. */
	public T test(T t);
}
