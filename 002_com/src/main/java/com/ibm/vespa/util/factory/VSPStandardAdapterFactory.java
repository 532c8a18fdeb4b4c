/*
 * Builds an adapter by reflection, calling the public constructor of the adapter class that takes
 * exactly the instance class as its only parameter. Every failure is wrapped in
 * IllegalStateException.
 */
package com.ibm.vespa.util.factory;

import java.lang.reflect.Constructor;

public class VSPStandardAdapterFactory<A, T> implements VSPAdapterFactory<A, T> {
	private final Class<A> adapterType;
	private final Class<T> instanceType;

	public VSPStandardAdapterFactory(Class<A> adapterType, Class<T> instanceType) {
		if (adapterType == null) {
			throw new IllegalArgumentException("Argument \"adapterType\" cannot be null");
		}
		if (instanceType == null) {
			throw new IllegalArgumentException("Argument \"instanceType\" cannot be null");
		}

		this.adapterType = adapterType;
		this.instanceType = instanceType;
	}
	
	public static <A, T> VSPStandardAdapterFactory<A, T> create(Class<A> adapterType, Class<T> instanceType) {
		return new VSPStandardAdapterFactory<A, T>(adapterType, instanceType);
	}

	@Override
	public A createAdapter(T instance) {
		try {
			// getConstructor matches parameter types exactly, so a constructor declared to take a
			// supertype of instanceType is not found.
			Constructor<A> ctor = adapterType.getConstructor(instanceType);
			return ctor.newInstance(instance);
		} catch (Exception e) {
			// This also wraps an exception thrown inside the adapter's constructor, which arrives
			// as InvocationTargetException.
			throw new IllegalStateException("Error during instance creation", e);
		}
	}
}
