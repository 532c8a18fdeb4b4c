package com.ibm.vrps.ae.iface;

/**
 * Advice element that carries a maximum concurrency for a physical entity.
 */
public interface PhysicalEntityConcurrencyCapacityAdviceElement extends AdviceElement {

	/**
	 * Get the maximum allowed concurrency for the PhysicalEntity.
	 * 
	 * @return The maximum concurrency allowed.
	 */
	public int getMaxConcurrency();
}
