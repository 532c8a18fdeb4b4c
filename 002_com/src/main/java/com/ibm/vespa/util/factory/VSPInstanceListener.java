package com.ibm.vespa.util.factory;

/**
 * Told when the instance held by a {@link VSPInstanceHolder} changes.
 */
public interface VSPInstanceListener<T> {

	/** Either instance may be null. */
	public void instanceChanged(T oldInstance, T newInstance);
}
