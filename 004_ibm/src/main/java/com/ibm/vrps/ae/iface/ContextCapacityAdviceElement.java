package com.ibm.vrps.ae.iface;

/**
 * Context capacity advice element. Specifies the maximum context capacity -
 * either in PVU or instance-based capacity units.
 * 
 * 
 */
public interface ContextCapacityAdviceElement extends AdviceElement {

	/**
	 * Names the units of getContextCapacity: PVU or instance-based. getContextCapacityType may
	 * return null when the type is unspecified.
	 */
	public enum CTX_CAPACITY_TYPE {
		PVU, INSTANCE_BASED
	};

	/**
	 * Get the context capacity type in question (either PVU or
	 * INSTANCE_BASED).
	 * 
	 * @return The capacity units type (or null for unspecified).
	 */
	public CTX_CAPACITY_TYPE getContextCapacityType();

	/**
	 * Get the context capacity which specifies this maximum limit.
	 * 
	 * @return The maximum capacity.
	 */
	public Long getContextCapacity();

	/**
	 * Get the context to which this maximum capacity limitation applies.
	 * 
	 * @return The context name to which the maximum capacity applies.
	 */
	public String getContext(); // Scope is implicitly Ensemble in this
								// interface!
}
