/*
 * Mutable holder pairing an application id with a capacity amount and its capacity type from
 * ContextCapacityAdviceElement. The fields stay zero and null until the setters run.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.vrps.ae.iface.ContextCapacityAdviceElement;

public class AppLicensingCapacity {
	private long capacity;
	private ContextCapacityAdviceElement.CTX_CAPACITY_TYPE licType;
	private String appId;
	
	public long getCapacity() {
		return capacity;
	}
	public void setCapacity(long capacity) {
		this.capacity = capacity;
	}
	public ContextCapacityAdviceElement.CTX_CAPACITY_TYPE getLicType() {
		return licType;
	}
	public void setLicType(ContextCapacityAdviceElement.CTX_CAPACITY_TYPE licType) {
		this.licType = licType;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
}
