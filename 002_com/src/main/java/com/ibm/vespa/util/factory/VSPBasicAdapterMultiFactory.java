/*
 * A registry from an adapter class to the factory that builds that adapter from an instance of T.
 * Lookups use the exact Class key and return null when no entry exists. Adding a type that is
 * already present replaces its factory.
 */
package com.ibm.vespa.util.factory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VSPBasicAdapterMultiFactory<T> implements VSPAdapterMultiFactory<T> {
	private final Map<Class<?>, VSPAdapterFactory<?, ? super T>> adapterFactories;
	
	public VSPBasicAdapterMultiFactory() {
		super();
		this.adapterFactories = new HashMap<Class<?>, VSPAdapterFactory<?, ? super T>>();
	}
	
	@Override
	@SuppressWarnings("unchecked") // Internal unchecked cast
	public <A> VSPAdapterFactory<? extends A, ? super T> getAdapterFactory(Class<A> type) {
		VSPAdapterFactory<?, ? super T> aFac = adapterFactories.get(type);
		// The cast matches how entries are stored, because addAdapterFactory puts a factory of A
		// under the key A.
		return (VSPAdapterFactory<? extends A, ? super T>)aFac;
	}
	
	@Override
	public <A> void addAdapterFactory(Class<A> type, VSPAdapterFactory<? extends A, ? super T> factory) {
		adapterFactories.put(type, factory);
	}
	
	@Override
	public void removeAdapterFactory(Class<?> type) {
		adapterFactories.remove(type);
	}
	
	@Override
	public Set<Class<?>> getAdapterTypes() {
		// Returns a new set, so callers' changes don't touch the registry and later registrations
		// don't show up in it.
		Set<Class<?>> copy = new HashSet<Class<?>>();
		copy.addAll(adapterFactories.keySet());
		return copy;
	}
	
	@Override
	public <A> A getAdapter(T instance, Class<A> adapterType) {
		VSPAdapterFactory<?, ? super T> aFac = adapterFactories.get(adapterType);
		if (aFac == null) {
			return null;
		}
		@SuppressWarnings("unchecked") // Internal unchecked cast
		VSPAdapterFactory<? extends A, ? super T> aFac2 = (VSPAdapterFactory<? extends A, ? super T>)aFac;
		return aFac2.createAdapter(instance);
	}
}
