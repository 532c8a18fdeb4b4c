/*
 * Holds one host resource total as a resource type, allocation units and a nullable total, filled
 * in through the Builder, which sets the fields directly and returns its single instance from
 * build().
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.AllocationUnits;
import com.ibm.ensemble.test.env.Environment.ResourceType;

/**
 * The total amount of one resource a host offers.
 */
public class HostResourceSetting {

	private ResourceType resourceType;
	private AllocationUnits allocationUnits;
	private Long total;

	public static class Builder {
		/**
		 * build() returns this same object, so calls made on the Builder after build() still
		 * change the setting already handed out.
		 */
		private final HostResourceSetting setting = new HostResourceSetting();

		public Builder ResourceType(ResourceType resourceType) { setting.resourceType = resourceType; return this; }
		public Builder AllocationUnits(AllocationUnits allocationUnits) { setting.allocationUnits = allocationUnits; return this; }
		public Builder Total(Long total) { setting.total = total; return this; }
		public HostResourceSetting build() { return setting; }
	}

	public ResourceType getResourceType() { return resourceType; }
	public AllocationUnits getAllocationUnits() { return allocationUnits; }
	public void setAllocationUnits(AllocationUnits allocationUnits) { this.allocationUnits = allocationUnits; }
	public Long getTotal() { return total; }
	public void setTotal(Long total) { this.total = total; }
}
