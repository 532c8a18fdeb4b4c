/*
 * Creates instances with Class.newInstance, which needs an accessible no-argument constructor.
 * Access and instantiation failures become IllegalStateException.
 */
package com.ibm.vespa.util.factory;

public class VSPStandardInstanceFactory<T> implements VSPInstanceFactory<T> {
	private final Class<T> instanceType;
	
	public VSPStandardInstanceFactory(Class<T> instanceType) {
		// A null type is not rejected here, so createInstance then fails with
		// NullPointerException.
		this.instanceType = instanceType;
	}
	
	public static <T> VSPStandardInstanceFactory<T> create(Class<T> instanceType) {
		return new VSPStandardInstanceFactory<T>(instanceType);
	}
	
	@Override
	public Class<?> getInstanceType() {
		return this.instanceType;
	}
	
	@Override
	public T createInstance() {
		try {
			return this.instanceType.newInstance();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Error during instance creation", e);
		} catch (InstantiationException e) {
			throw new IllegalStateException("Error during instance creation", e);
		}
	}
}
