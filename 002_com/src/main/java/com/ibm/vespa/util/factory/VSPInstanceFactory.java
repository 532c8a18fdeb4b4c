package com.ibm.vespa.util.factory;

/**
 * Makes instances of one type.
 */
public interface VSPInstanceFactory<T> {

	/** The class of the instances made. */
	public Class<?> getInstanceType();

	public T createInstance();
}
