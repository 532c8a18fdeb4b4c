package com.ibm.apc.awake;

/**
 * Something an awaker wakes.
 */
public interface APCAwakee {

	public void awake();
}
