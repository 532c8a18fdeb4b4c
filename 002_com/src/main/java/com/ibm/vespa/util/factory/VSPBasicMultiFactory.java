/*
 * A registry of instance factories keyed by the fully qualified name of the class each one
 * produces. createInstance looks a factory up by name. getAdapterTypes and getAdapter look one up
 * by the runtime class name of an existing instance, so an instance of a subclass that has no
 * factory of its own is rejected. createSubFactory builds a new registry holding only the
 * factories whose type fits a narrower class. FINEST logging is checked first, so the message
 * strings are built only when that level is enabled.
 */
package com.ibm.vespa.util.factory;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VSPBasicMultiFactory<T> implements VSPInstanceMultiFactory<T> {
	private static final Logger logger = Logger.getLogger(VSPBasicMultiFactory.class.getName());
	
	private final Map<String, VSPBasicInstanceFactory<? extends T>> instanceFactories;
	
	// For creating a statically-typesafe VSPBasicMultiFactory
	public static <S> VSPBasicMultiFactory<S> create(Class<S> type) {
		return new VSPBasicMultiFactory<S>();
	}
	
	public VSPBasicMultiFactory() {
		this.instanceFactories = new HashMap<String, VSPBasicInstanceFactory<? extends T>>();
	}

	public VSPBasicInstanceFactory<? extends T> getInstanceFactory(String instanceType) {
		return instanceFactories.get(instanceType);
	}
	
	/**
	 * Returns null for an unknown type and otherwise the registered factory's multi-factory.
	 */
	public VSPAdapterMultiFactory<? extends T> getAdapterMultiFactory(String instanceType) {
		VSPBasicInstanceFactory<? extends T> bFac = instanceFactories.get(instanceType);
		return bFac == null ? null : bFac.getAdapterMultiFactory();
	}
	
	public void addInstanceFactory(VSPBasicInstanceFactory<? extends T> instanceFactory) {
		// A second factory for the same class replaces the first. For example, a factory for
		// java.util.ArrayList is keyed "java.util.ArrayList".
		String instanceType = instanceFactory.getInstanceType().getName();
		this.instanceFactories.put(instanceType, instanceFactory);
	}
	
	public void removeInstanceFactory(String instanceType) {
		this.instanceFactories.remove(instanceType);
	}
	
	public void removeAllInstanceFactories() {
		this.instanceFactories.clear();
	}
	
	public boolean containsInstanceType(String type) {
		return this.instanceFactories.containsKey(type);
	}
	
	public Set<String> getInstanceTypes() {
		// A read-only view of the live key set, so it reflects later additions and removals.
		return Collections.unmodifiableSet(instanceFactories.keySet());
	}
	
	public T createInstance(String instanceType) {
		final String mtd = "createInstance";
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, new StringBuilder(mtd)
			.append(": enter. instanceType=\"").append(instanceType).append("\". ")
			.append(VSPPrintUtils.print("registeredTypes", instanceFactories.keySet()))
			.toString());
		}
		
		VSPBasicInstanceFactory<? extends T> ifac = instanceFactories.get(instanceType);
		// Null and unknown names both end here, since every key comes from Class.getName and is
		// non-null.
		if (ifac == null) {
			throw new IllegalArgumentException(new StringBuilder("Unrecognized instance type \"")
				.append(instanceType)
				.append("\"")
				.toString());
		}
		T t = ifac.createInstance();
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, new StringBuilder(mtd)
				.append(": exit. instance=")
				.append(t)
				.toString());
		}
		
		return t;
	}
	
	@Override
	public Set<Class<?>> getAdapterTypes(T instance) {
		final String mtd = "getAdapterTypes";
		
		// Keyed by the instance's runtime class; a null instance throws NullPointerException here.
		String instanceType = instance.getClass().getName();
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, new StringBuilder(mtd)
			.append(": instanceType=\"").append(instanceType).append("\". ")
			.append(VSPPrintUtils.print("registeredTypes", instanceFactories.keySet()))
			.toString());
		}
		VSPBasicInstanceFactory<? extends T> ifac = instanceFactories.get(instanceType);
		if (ifac == null) {
			throw new IllegalArgumentException(new StringBuilder("Unrecognized instance type \"")
				.append(instanceType)
				.append("\"")
				.toString());
		}
		// May be null if that factory has no multi-factory.
		Set<Class<?>> aTypes = ifac.getAdapterTypes();

		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, new StringBuilder(mtd)
				.append(": exit. ")
				.append(VSPPrintUtils.print("registeredTypes", aTypes))
				.toString());
		}
		
		return aTypes;
	}

	@Override
	public <A> A getAdapter(T instance, Class<A> adapterType) {
		final String mtd = "getAdapter";
		
		String instanceType = instance.getClass().getName();
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, new StringBuilder(mtd)
			.append(": instanceType=\"").append(instanceType).append("\"")
			.append(VSPPrintUtils.print("registeredTypes", instanceFactories.keySet()))
			.toString());
		}
		VSPBasicInstanceFactory<? extends T> ifac = instanceFactories.get(instanceType);
		if (ifac == null) {
			throw new IllegalArgumentException(new StringBuilder("Unrecognized instance type \"")
				.append(instanceType)
				.append("\"")
				.toString());
		}
		
		@SuppressWarnings("unchecked")
		VSPBasicInstanceFactory<T> tfac = (VSPBasicInstanceFactory<T>)ifac;
		return tfac.getAdapter(instance, adapterType);
	}
	
	// For creating a VSPBasicMultiFactory that works with a subtype of T  
	public <S extends T> VSPBasicMultiFactory<S> createSubFactory(Class<S> narrowedType) {
		VSPBasicMultiFactory<S> narrowed = new VSPBasicMultiFactory<S>();
		for (VSPBasicInstanceFactory<?> iFac : instanceFactories.values()) {
			if (isNarrowable(iFac, narrowedType)) {
				Class<?> iType = iFac.getInstanceType();
				Class<? extends S> subType = narrowType(iType, narrowedType);  
				VSPBasicInstanceFactory<? extends S> subFac = narrowFactory(iFac, subType);
				narrowed.addInstanceFactory(subFac);
			}
		}
		return narrowed;
		
	}
	
	private static <S> boolean isNarrowable(VSPInstanceFactory<?> iFac, Class<S> nType) {
		Class<?> iType = iFac.getInstanceType();
		// True for the class itself and for any subclass or implementing class.
		return nType.isAssignableFrom(iType);
	}
	
	@SuppressWarnings("unchecked")
	private static <S>Class<? extends S> narrowType(Class<?> rawType, Class<S> nType) {
		// Guarded by isNarrowable; the result serves only to type the factory cast that follows.
		return (Class<? extends S>)rawType;
	}
	
	@SuppressWarnings("unchecked")
	private static <S> VSPBasicInstanceFactory<S> narrowFactory(VSPBasicInstanceFactory<?> iFac, Class<S> type) {
		return (VSPBasicInstanceFactory<S>)iFac;
	}
	
}
