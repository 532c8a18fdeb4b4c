package com.ibm.vrps.iface;

/**
 * getValue is a primitive long, so it is never null.
 */
public interface Resource {
	
	/**
	 * 
	 * @return specific resource type
	 */
	ResourceType getType();
	
	/**
	 * 
	 * @return the specific resource value
	 */
	long getValue();
	
	/**
	 * 
	 * @return the unit type for the given resource type
	 */
	ResourceUnitType getUnitType();
	
}
