package com.ibm.vrps.iface;

/**
 * Demands are evaluated per PhysicalEntity, so the same inputs can yield different values on
 * different PEs. createFromInputs returns a new object and leaves this one unchanged.
 */
public interface ResourceDemands {

	/**
	 * 
	 * @param pe
	 * @return demands for all resources for the given PE
	 */
	ResourceValues getDemands(PhysicalEntity pe);

	/**
	 * 
	 * @param type
	 * @param pe
	 * @return demand for a given resource type for a given PE
	 */
	Long getDemand(ResourceType type, PhysicalEntity pe);

	/**
	 * 
	 * @return inputs of the resource demand object
	 */
	ResourceValues getInputDemands();

	/**
	 * Uses the inputs of the current ResourceDemands object to create a new
	 * ResourceDemands object. The new object has the same computer interface as
	 * the current ResourceDemands object (and the same input demands), but it
	 * has the new values from the inputDemands.
	 * 
	 * @param inputDemands
	 *            A ResourceValues object whose values are supposed to replace
	 *            the values in the current ResourceDemands object
	 * @return A new resource demands object with the given inputs and the same
	 *         computational structure.
	 */
	ResourceDemands createFromInputs(ResourceValues inputDemands);

}
