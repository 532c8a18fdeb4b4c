/*
 * Combines an instance factory and an adapter multi-factory behind both interfaces, passing each
 * call to one of them. The adapter methods cope with a null multi-factory: lookups return null,
 * removal does nothing and adding throws IllegalStateException. The instance methods call iFac
 * without a check, so a null instance factory fails with NullPointerException in getInstanceType
 * or createInstance.
 */
package com.ibm.vespa.util.factory;

import java.util.Set;

public class VSPBasicInstanceFactory<T> implements VSPInstanceFactory<T>, VSPAdapterMultiFactory<T> {
	private final VSPInstanceFactory<T> iFac;	// May be null
	private final VSPAdapterMultiFactory<T> aFac;	// May be null
	
	// Class constructor uses a VSPStandardInstanceFactory for creating the instance and a no-adapter multi-factory
	public VSPBasicInstanceFactory(Class<T> instanceType) {
		this.iFac = new VSPStandardInstanceFactory<T>(instanceType);
		this.aFac = new VSPBasicAdapterMultiFactory<T>();
	}
	
	// Instance-factory constructor produces a factory with no adapters
	public VSPBasicInstanceFactory(VSPInstanceFactory<T> instanceFactory) {
		this.iFac = instanceFactory;
		this.aFac = new VSPBasicAdapterMultiFactory<T>();
	}
	
	// Two-arg constructor produces a full-fledged factory
	public VSPBasicInstanceFactory(VSPInstanceFactory<T> instanceFactory, VSPAdapterMultiFactory<T> adapterMultiFactory) {
		this.iFac = instanceFactory;
		this.aFac = adapterMultiFactory;
	}
	
	/**
	 * Same as the Class constructor, but with the type parameter inferred from the argument.
	 */
	public static <T> VSPBasicInstanceFactory<T> create(Class<T> instanceType) {
		return new VSPBasicInstanceFactory<T>(instanceType);
	}
	
	public Class<?> getInstanceType() {
		return iFac.getInstanceType();
	}
	
	public T createInstance() {
		return iFac.createInstance();
	}

	public VSPAdapterMultiFactory<T> getAdapterMultiFactory() {
		return aFac;
	}
	
	public Set<Class<?>> getAdapterTypes() {
		// Returns null, not an empty set, when there is no multi-factory.
		return aFac == null ? null : aFac.getAdapterTypes();
	}
	
	public <A> VSPAdapterFactory<? extends A, ? super T> getAdapterFactory(Class<A> type) {
		if (aFac == null) {
			return null;
		} else {
			return aFac.getAdapterFactory(type);
		}
	}
	
	public <A> void addAdapterFactory(Class<A> type, VSPAdapterFactory<? extends A, ? super T> factory) {
		if (aFac == null) {
			throw new IllegalStateException("adapter multi-factory is null");
		} else {
			aFac.addAdapterFactory(type, factory);
		}
	}
	
	public void removeAdapterFactory(Class<?> type) {
		if (aFac != null) {
			aFac.removeAdapterFactory(type);
		}
	}
	
	public <A> A getAdapter(T instance, Class<A> adapterType) {
		if (aFac == null) {
			return null;
		} else {
			return aFac.getAdapter(instance, adapterType);
		}
	}
}
