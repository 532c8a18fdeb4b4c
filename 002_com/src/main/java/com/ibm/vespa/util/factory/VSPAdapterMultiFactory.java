package com.ibm.vespa.util.factory;

import java.util.Set;

/**
 * Holds one {@link VSPAdapterFactory} per adapter type for instances of type T.
 */
public interface VSPAdapterMultiFactory<T> {

	/** The factory for adapters of type, or null. */
	public <A> VSPAdapterFactory<? extends A, ? super T> getAdapterFactory(Class<A> type);

	public <A> void addAdapterFactory(Class<A> type, VSPAdapterFactory<? extends A, ? super T> factory);

	public void removeAdapterFactory(Class<?> type);

	/** The adapter types a factory is held for. */
	public Set<Class<?>> getAdapterTypes();

	/** A new adapter of adapterType for instance, or null when no factory is held for it. */
	public <A> A getAdapter(T instance, Class<A> adapterType);
}
