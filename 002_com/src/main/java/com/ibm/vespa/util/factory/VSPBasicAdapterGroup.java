/*
 * Pairs one non-null instance with an adapter multi-factory and caches one adapter for each
 * adapter type. Repeated getAdapter calls for a type return the same object until discardAdapter
 * removes it. Adapter types come straight from the multi-factory.
 */
package com.ibm.vespa.util.factory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VSPBasicAdapterGroup<T> implements VSPAdapterGroup {
	private final T instance;
	private final VSPAdapterMultiFactory<T> aFac;
	private final Map<Class<?>, Object> adapters;
	
	/**
	 * The one factory both creates the instance and supplies its adapters.
	 */
	public VSPBasicAdapterGroup(VSPBasicInstanceFactory<T> iFac) {
		this(iFac.createInstance(), iFac);
	}
	
	public VSPBasicAdapterGroup(T instance, VSPAdapterMultiFactory<T> adapterFactory) {
		if (instance == null) {
			throw new IllegalArgumentException("Argument \"instance\" cannot be null");
		}
		if (adapterFactory == null) {
			throw new IllegalArgumentException("Argument \"adapterFactory\" cannot be null");
		}

		this.instance = instance;
		this.aFac = adapterFactory;
		this.adapters = new HashMap<Class<?>, Object>();
	}
	
	public T getInstance() { return instance; }
	
	@Override
	public Set<Class<?>> getAdapterTypes() {
		return aFac.getAdapterTypes();
	}
	
	@Override
	public <A> A getAdapter(Class<A> adapterType) {
		A adapter = null;
		// Lookup and creation run under the group's monitor, so two threads asking for one type
		// can't each build an adapter.
		synchronized (this) {
			Object obj = adapters.get(adapterType);
			if (obj != null) {
				adapter = uncheckedCast(obj, adapterType);
			} else {
				T inst = getInstance();
				if (inst != null) {
					adapter = aFac.getAdapter(inst, adapterType);
					// A null adapter from the factory is stored as null, so the next call finds
					// nothing and asks the factory again.
					adapters.put(adapterType, adapter);
				}
			}
		}
		return adapter;
	}
	
	@Override
	public void discardAdapter(Class<?> adapterType) {
		synchronized (this) {
			adapters.remove(adapterType);
		}
	}
	
	private static <A> A uncheckedCast(Object obj, Class<A> type) {
		@SuppressWarnings("unchecked")
		A retVal = (A)obj;
		return retVal;
	}
}
