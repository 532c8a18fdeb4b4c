package com.ibm.vespa.util.factory;

import java.util.Set;

/**
 * The adapters of one instance, each made once and then kept.
 */
public interface VSPAdapterGroup {

	public Set<Class<?>> getAdapterTypes();

	/** The adapter of adapterType, made on first use; null when none can be made. */
	public <A> A getAdapter(Class<A> adapterType);

	/** Forgets the adapter of adapterType, so the next request makes a new one. */
	public void discardAdapter(Class<?> adapterType);
}
