package com.ibm.vespa.util.factory;

import java.util.Set;

/**
 * Makes instances of several types, chosen by type name, and their adapters.
 */
public interface VSPInstanceMultiFactory<T> {

	/** The names of the types that can be made. */
	public Set<String> getInstanceTypes();

	public boolean containsInstanceType(String type);

	/** A new instance of the type of that name. */
	public T createInstance(String instanceType);

	/** The adapter types known for the type of instance. */
	public Set<Class<?>> getAdapterTypes(T instance);

	/** A new adapter of adapterType for instance, or null. */
	public <A> A getAdapter(T instance, Class<A> adapterType);
}
