package com.ibm.vrps.iface;

/**
 * A Placement that also exposes its PEEvacuationPlan.
 */
public interface ResilientPlacement extends Placement {
	
	/**
	 * 
	 * @return the evacuation plan for given placement
	 */
	PEEvacuationPlan getEvacuationPlan();

}
