/*
 * A leaf demand whose value for any entity is the stored input, whatever the arguments.
 */
package com.ibm.vrps.resources;

import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceDemands;

/**
 * Represents a base/leaf demand node 
 *
 */
public class FixesResourceDemand extends BasicResourceDemand {

	
	public FixesResourceDemand(Long resourceValue) {
		super(resourceValue);
	}

	@Override
	public Long getDemand(ResourceDemands rd, PhysicalEntity pe) {
		// Ignores rd and pe, so this equals getInput.
		return _value;
	}

}
