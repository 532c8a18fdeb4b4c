/*
 * Exposes one demand's input value and its value for a given physical entity, evaluated against a
 * ResourceDemands object.
 */
package com.ibm.vrps.iface;

public interface ResourceDemand {

	Long getInput();
	
	Long getDemand(ResourceDemands randomPoint, PhysicalEntity pe);
}
