/*
 * Describes one virtual server: identity and platform attributes set through the Builder, plus a
 * map of per-resource settings filled with addVmResources. Only the id and the operational state
 * have setters after building. HostSetting.addVirtualServer files a server under its
 * virtualServerName, so that name must be set before the server is added to a host.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.IsolationPolicy;
import com.ibm.ensemble.test.env.Environment.OperationalState;
import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.env.Environment.ResourceType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A virtual server of the environment: its identity, platform attributes and resources.
 */
public class VirtualServerSetting {

	private PlatformType platformType;
	private String virtualServerId;
	private String virtualServerName;
	private Integer numOfCPUs;
	/**
	 * Primitive, so it reads false when never set; the Builder maps a null or FALSE argument to
	 * false.
	 */
	private boolean encapsulated;
	private String securityLabel;
	/**
	 * No default: it stays null until the Builder or setOperationalState gives one.
	 */
	private OperationalState operationalState;
	private Integer mpioDemand;
	/**
	 * Unlike VSCSetting, this field has no default policy and stays null when not set.
	 */
	private IsolationPolicy isolationPolicy;
	private Long corePercent;
	private String osType;
	private String osVersion;
	private Integer numDisks;
	private Integer numNICs;
	/**
	 * An Integer, not a boolean; it is stored and returned exactly as given, null included.
	 */
	private Integer isMover;
	/**
	 * Keyed by each resource's type; adding a second resource of the same type replaces the first
	 * in place, and getResourceByType returns null for a type never added.
	 */
	private Map<ResourceType, VMResourceSetting> vmResources = new LinkedHashMap<ResourceType, VMResourceSetting>();

	public static class Builder {
		/**
		 * build() hands out this one instance, so Builder calls made afterwards still change it.
		 */
		private final VirtualServerSetting setting = new VirtualServerSetting();

		public Builder PlatformType(PlatformType platformType) { setting.platformType = platformType; return this; }
		public Builder ServerID(String id) { setting.virtualServerId = id; return this; }
		public Builder ServerName(String name) { setting.virtualServerName = name; return this; }
		public Builder NumOfCPUs(Integer numOfCPUs) { setting.numOfCPUs = numOfCPUs; return this; }
		/**
		 * Boolean.TRUE.equals avoids unboxing a null argument, which would throw
		 * NullPointerException; null is treated as false.
		 */
		public Builder Encapsulated(Boolean encapsulated) { setting.encapsulated = Boolean.TRUE.equals(encapsulated); return this; }
		public Builder SecurityLabel(String securityLabel) { setting.securityLabel = securityLabel; return this; }
		public Builder OperationalState(OperationalState state) { setting.operationalState = state; return this; }
		public Builder MPIODemand(Integer mpioDemand) { setting.mpioDemand = mpioDemand; return this; }
		public Builder IsolationPolicy(IsolationPolicy policy) { setting.isolationPolicy = policy; return this; }
		public Builder CorePercent(Long corePercent) { setting.corePercent = corePercent; return this; }
		public Builder OsType(String osType) { setting.osType = osType; return this; }
		public Builder OsVersion(String osVersion) { setting.osVersion = osVersion; return this; }
		public Builder NumDisks(Integer numDisks) { setting.numDisks = numDisks; return this; }
		public Builder NumNICs(Integer numNICs) { setting.numNICs = numNICs; return this; }
		public Builder IsMover(Integer isMover) { setting.isMover = isMover; return this; }
		public VirtualServerSetting build() { return setting; }
	}

	public PlatformType getPlatformType() { return platformType; }
	public String getVirtualServerId() { return virtualServerId; }
	public void setVirtualServerId(String virtualServerId) { this.virtualServerId = virtualServerId; }
	public String getVirtualServerName() { return virtualServerName; }
	public Integer getNumOfCPUs() { return numOfCPUs; }
	public boolean isEncapsulated() { return encapsulated; }
	public String getSecurityLabel() { return securityLabel; }
	public OperationalState getOperationalState() { return operationalState; }
	public void setOperationalState(OperationalState operationalState) { this.operationalState = operationalState; }
	public Integer getMpioDemand() { return mpioDemand; }
	public IsolationPolicy getIsolationPolicy() { return isolationPolicy; }
	public Long getCorePercent() { return corePercent; }
	public String getOsType() { return osType; }
	public String getOsVersion() { return osVersion; }
	public Integer getNumDisks() { return numDisks; }
	public Integer getNumNICs() { return numNICs; }
	public Integer getIsMover() { return isMover; }
	public Map<ResourceType, VMResourceSetting> getVmResources() { return vmResources; }
	public VMResourceSetting getResourceByType(ResourceType type) { return vmResources.get(type); }

	public void addVmResources(VMResourceSetting resource) {
		// resource must be non-null; its type becomes the key, so a resource with no type is
		// stored under the null key.
		vmResources.put(resource.getResourceType(), resource);
	}
}
