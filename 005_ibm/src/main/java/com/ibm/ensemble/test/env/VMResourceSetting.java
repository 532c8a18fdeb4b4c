/*
 * Holds one virtual server's claim on a resource type: units, a nullable reservation and limit,
 * and a share weight that only the Builder can set, as shares has no setter.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.AllocationUnits;
import com.ibm.ensemble.test.env.Environment.ResourceType;

/**
 * What a virtual server reserves of one resource, the most it may take and its share weight.
 */
public class VMResourceSetting {

	private ResourceType resourceType;
	private AllocationUnits allocationUnits;
	private Long reservation;
	private Long limit;
	private Integer shares;

	public static class Builder {
		/**
		 * build() returns this single instance, not a copy, so later Builder calls change the
		 * object already returned.
		 */
		private final VMResourceSetting setting = new VMResourceSetting();

		public Builder ResourceType(ResourceType resourceType) { setting.resourceType = resourceType; return this; }
		public Builder AllocationUnits(AllocationUnits allocationUnits) { setting.allocationUnits = allocationUnits; return this; }
		public Builder Reservation(Long reservation) { setting.reservation = reservation; return this; }
		public Builder Limit(Long limit) { setting.limit = limit; return this; }
		public Builder Shares(Integer shares) { setting.shares = shares; return this; }
		public VMResourceSetting build() { return setting; }
	}

	public ResourceType getResourceType() { return resourceType; }
	public AllocationUnits getAllocationUnits() { return allocationUnits; }
	public void setAllocationUnits(AllocationUnits allocationUnits) { this.allocationUnits = allocationUnits; }
	public Long getReservation() { return reservation; }
	/**
	 * Unlike resourceType, which VirtualServerSetting.addVmResources uses as the map key and which
	 * has no setter, reservation and limit can be changed after building.
	 */
	public void setReservation(Long reservation) { this.reservation = reservation; }
	public Long getLimit() { return limit; }
	public void setLimit(Long limit) { this.limit = limit; }
	public Integer getShares() { return shares; }
}
