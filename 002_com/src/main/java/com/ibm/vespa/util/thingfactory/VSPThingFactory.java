package com.ibm.vespa.util.thingfactory;

/**
 * Hands out a T each time it is asked.
 */
public interface VSPThingFactory<T> {

	public T create();
}
