/*
 * Limit demands built from resource values: CPU and CORE_PERCENT get demands that return their
 * input, and createFromInputs builds a new object of the same kind.
 */
package com.ibm.vrps.resources;

import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

public class LimitDemands extends BasicResourceDemands {

	public LimitDemands(ResourceValues rv) {
		super(rv);
		// Replaces the fixed entry the superclass put for CPU; the override ignores rd and pe.
		_demands.put(ResourceType.CPU, new BasicResourceDemand(rv.getValue(ResourceType.CPU)) {

			@Override
			public Long getDemand(ResourceDemands rd, PhysicalEntity pe) {
				return getInput();
			}
	
		});
		_demands.put(ResourceType.CORE_PERCENT, new BasicResourceDemand(rv.getValue(ResourceType.CORE_PERCENT)) {

			@Override
			public Long getDemand(ResourceDemands rd, PhysicalEntity pe) {
				return getInput();
			}
	
		});
	}
	
	@Override
	public ResourceDemands createFromInputs(ResourceValues other) {
		return new LimitDemands(other);
	}

}
