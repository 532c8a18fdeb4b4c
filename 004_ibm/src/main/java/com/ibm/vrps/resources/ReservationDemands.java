/*
 * Reservation demands built from resource values: CPU and CORE_PERCENT get demands returning their
 * input, and createFromInputs builds a new reservation object from other values.
 */
package com.ibm.vrps.resources;

import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

public class ReservationDemands extends BasicResourceDemands {

	public ReservationDemands(ResourceValues rv) {
		super(rv);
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
		// Returns a new ReservationDemands, so the result keeps the reservation kind, with the CPU
		// and CORE_PERCENT entries replaced again.
		return new ReservationDemands(other);
	}
}
