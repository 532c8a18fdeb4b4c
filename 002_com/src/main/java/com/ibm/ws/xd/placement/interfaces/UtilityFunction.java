package com.ibm.ws.xd.placement.interfaces;

import java.io.Serializable;

/**
 * The UtilityFunction interface represents a mapping between response time
 * and allocation of resources into utility.
 *
 */
public interface UtilityFunction extends Serializable{
	/**
	 * Calculates an application's utility, given the system configuration
	 * that is to be evaluated (represented by the parameters given to
	 * the function).
	 * 
	 */
	public float getUtility(float responseTime);
	
	/**
	 * Returns a value that represents the amount of CPU power needed by 
	 * the given utility level.
	 *  
	 * @param utility A value that represents a given level of utility.
	 * @return A value that represents the amount of CPU power needed to achieve
	 * the given level of utility.
	 */
	public float getAllocation(float utility);
	
	
	/**
	 * Returns the first derivative of the allocation that is needed to get the
	 * given level of utility, at the given level of utility.
	 */
	public float getAllocationDerivative(float utility);
	
	/**
	 * Calculates the absolute maximum allocation to this application
	 * (in this version, the absolute maximum CPU power).
	 * 
	 * @return A value that represents the maximum CPU power.
	 */
	public float getMaxAllocation();
	
	/**
	 * Calculates the current maximum allocation to this application
	 * (in this version, the current maximum CPU power).
	 * 
	 * @return The maximum allocation that can be achieved at this time.
	 */
	public float getEffectiveMaxAllocation();
	
	/**
	 * Returns a value between 0 and 1 that represents the minimal capacity needed 
	 * to avoid an overly low utility value. Mathematically: floor >= min(max_power, 
	 * getAllocation(-1))
	 * 
	 */
	public float getDemandFactor();
	
	/**
	 * Returns a verbose description of the utility function. This is useful when
	 * we can output a very expensive string construction operation.
	 * 
	 */
	public String verboseToString();
}
