/*
 * Describes one host for a test environment: scalar attributes set once through the Builder, plus
 * two insertion-ordered maps filled afterwards by addHostResource and addVirtualServer. Power
 * state starts at ON unless the Builder gives another value. Besides the maps, hostId and
 * powerState are the only fields with setters. The getters return the live maps and list, so
 * changes made through them alter the setting itself.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.env.Environment.PowerState;
import com.ibm.ensemble.test.env.Environment.ResourceType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A host of the environment: its attributes, its resources and the virtual servers on it (keyed by
 * virtual server name).
 */
public class HostSetting {

	/**
	 * Used as the field initializer below, so a host built without PowerState(...) reports ON;
	 * passing null to the Builder replaces it with null.
	 */
	public static final PowerState defaultPowerState = PowerState.ON;

	private String hostId;
	private String hostName;
	private PlatformType hostType;
	private Integer coreNum;
	private Integer mpioCount;
	private Long pageSize;
	private Integer activeMigration;
	private Integer inActiveMigration;
	private String cpuFamily;
	private String osType;
	private String osVersion;
	private Long swapSize;
	/** How many virtual servers may be remote-restarted onto the host, and how many SSP-backed ones it may hold. */
	private long maxRRHosting;
	/**
	 * Primitive like maxRRHosting, so both limits read 0 when the Builder never sets them.
	 */
	private long maxSSPHosting;
	private PowerState powerState = defaultPowerState;
	/**
	 * Stays null unless the Builder sets it; the Builder keeps the caller's list object itself
	 * rather than a copy.
	 */
	private List<PowerState> supportedPowerStates;
	/** Milliseconds between two power readings; 0 or less means the host reports no power usage. */
	private long samplingInterval;
	/**
	 * Keyed by each resource's own type: a second resource of the same type replaces the first but
	 * keeps its original place in iteration order.
	 */
	private Map<ResourceType, HostResourceSetting> hostResources = new LinkedHashMap<ResourceType, HostResourceSetting>();
	/**
	 * Keyed by the virtual server name; a server with the same name replaces the earlier one, and
	 * a server with a null name is kept under the null key.
	 */
	private Map<String, VirtualServerSetting> virtualServers = new LinkedHashMap<String, VirtualServerSetting>();

	public static class Builder {
		/**
		 * build() hands out this one instance, so later Builder calls keep changing the host
		 * already built.
		 */
		private final HostSetting setting = new HostSetting();

		public Builder HostID(String hostId) { setting.hostId = hostId; return this; }
		public Builder HostName(String hostName) { setting.hostName = hostName; return this; }
		public Builder HostType(PlatformType hostType) { setting.hostType = hostType; return this; }
		public Builder CoreNum(Integer coreNum) { setting.coreNum = coreNum; return this; }
		public Builder MPIOCount(Integer mpioCount) { setting.mpioCount = mpioCount; return this; }
		public Builder PageSize(Long pageSize) { setting.pageSize = pageSize; return this; }
		public Builder ActiveMigration(Integer activeMigration) { setting.activeMigration = activeMigration; return this; }
		public Builder InActiveMigration(Integer inActiveMigration) { setting.inActiveMigration = inActiveMigration; return this; }
		public Builder CPUFamily(String cpuFamily) { setting.cpuFamily = cpuFamily; return this; }
		public Builder OSType(String osType) { setting.osType = osType; return this; }
		public Builder OSVersion(String osVersion) { setting.osVersion = osVersion; return this; }
		public Builder SwapSize(Long swapSize) { setting.swapSize = swapSize; return this; }
		public Builder MaxRRHosting(long max) { setting.maxRRHosting = max; return this; }
		public Builder MaxSSPHosting(long max) { setting.maxSSPHosting = max; return this; }
		public Builder PowerState(PowerState powerState) { setting.powerState = powerState; return this; }
		public Builder SupportedPowerStates(List<PowerState> states) { setting.supportedPowerStates = states; return this; }
		public Builder SamplingInterval(long samplingInterval) { setting.samplingInterval = samplingInterval; return this; }
		public HostSetting build() { return setting; }
	}

	public String getHostId() { return hostId; }
	/**
	 * The only setter among the identity fields; the Builder sets hostName and hostType, but
	 * neither has a setter.
	 */
	public void setHostId(String hostId) { this.hostId = hostId; }
	public String getHostName() { return hostName; }
	public PlatformType getHostType() { return hostType; }
	public Integer getCoreNum() { return coreNum; }
	public Integer getMpioCount() { return mpioCount; }
	public Long getPageSize() { return pageSize; }
	public Integer getActiveMigration() { return activeMigration; }
	public Integer getInActiveMigration() { return inActiveMigration; }
	public String getCpuFamily() { return cpuFamily; }
	public String getOsType() { return osType; }
	public String getOsVersion() { return osVersion; }
	public Long getSwapSize() { return swapSize; }
	public long getMaxRRHosting() { return maxRRHosting; }
	public long getMaxSSPHosting() { return maxSSPHosting; }
	public PowerState getPowerState() { return powerState; }
	public void setPowerState(PowerState powerState) { this.powerState = powerState; }
	public List<PowerState> getSupportedPowerStates() { return supportedPowerStates; }
	public long getSamplingInterval() { return samplingInterval; }
	public Map<ResourceType, HostResourceSetting> getHostResources() { return hostResources; }
	/**
	 * Returns null when no resource of that type was added.
	 */
	public HostResourceSetting getResourceByType(ResourceType type) { return hostResources.get(type); }
	public Map<String, VirtualServerSetting> getVirtualServers() { return virtualServers; }

	/**
	 * The resource type must be set first, since it becomes the key; resource must not be null, or
	 * getResourceType() throws.
	 */
	public void addHostResource(HostResourceSetting resource) {
		hostResources.put(resource.getResourceType(), resource);
	}

	/**
	 * Reads the name at insertion time, so the virtual server's name must be set through its
	 * Builder before it is added.
	 */
	public void addVirtualServer(VirtualServerSetting vs) {
		virtualServers.put(vs.getVirtualServerName(), vs);
	}
}
