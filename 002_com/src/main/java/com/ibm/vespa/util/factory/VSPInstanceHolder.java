package com.ibm.vespa.util.factory;

import java.util.Set;

/**
 * Holds one instance of a selected type, made on demand, with its adapters; listeners are told
 * when the instance changes.
 */
public interface VSPInstanceHolder<T> {

	public Set<String> getInstanceTypes();

	/** The name of the selected type, or null. */
	public String getSelectedType();

	/** Selects the type that the next instance is made of. */
	public void selectInstanceType(String type);

	/** The instance held, or null; never makes one. */
	public T getInstanceNoCreate();

	/** The instance held, made first when there is none. */
	public T getInstance();

	/** Makes a new instance of the selected type and holds it. */
	public T createInstance();

	/** Selects type and holds an instance of it. */
	public T createInstance(String type);

	/** Drops the instance held. */
	public void discardInstance();

	public Set<Class<?>> getAdapterTypes();

	/** The adapter of adapterType for the instance held, or null. */
	public <A> A getAdapter(Class<A> adapterType);

	public void addInstanceListener(VSPInstanceListener<? super T> listener);

	public void removeInstanceListener(VSPInstanceListener<? super T> listener);
}
