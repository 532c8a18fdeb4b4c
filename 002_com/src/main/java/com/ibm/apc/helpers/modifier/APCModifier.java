/*
 * Defines a named singleton modifier, STRUCTURE or CAPACITY, that visits and returns a T, with
 * refresh.
 */
package com.ibm.apc.helpers.modifier;

import com.ibm.vespa.util.singleton.VSPSingleton;

public interface APCModifier <T> extends VSPSingleton {
	public static enum APCModifierType{
		STRUCTURE,
		CAPACITY;
	}
	
	public String getName();
	public APCModifierType getTypeOfModifier();
	public T visit(T t);
	public void refresh();
}
