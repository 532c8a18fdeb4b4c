package com.ibm.vrps.resources;

import com.ibm.vrps.iface.ResourceDemand;

/**
 * @see com.ibm.vrps.iface.ResourceDemand
 * 
 */
abstract public class BasicResourceDemand implements ResourceDemand {

	/**
	 * The input value, stored exactly as passed; it may be null.
	 */
	protected Long _value;

	/**
	 * Creates a leaf - i.e. a demand with absolute value
	 * 
	 * @param resourceValue
	 *            The absolute value of the demand
	 */
	public BasicResourceDemand(Long resourceValue) {
		_value = resourceValue;
	}

	@Override
	public Long getInput() {
		// Returns the stored value as-is, so a null input comes back as null.
		return _value;
	}

}
