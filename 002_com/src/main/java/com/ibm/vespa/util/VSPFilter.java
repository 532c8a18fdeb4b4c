package com.ibm.vespa.util;

/**
 * Says whether a thing passes.
 */
public interface VSPFilter<T> {

	/** True when t passes the filter. */
	public boolean test(T t);
}
