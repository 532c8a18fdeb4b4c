/*
 * Models one ensemble: identity fields set once through the nested Builder, then hosts, VSCs and
 * constraints added afterwards. Hosts and VSCs sit in insertion-ordered maps keyed by name, so
 * Environment writes them back in the order they were read. Lookups by virtual server name scan
 * the hosts in that order.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.PlatformType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An ensemble of the environment: its hosts (keyed by host name), its virtual system collections
 * (keyed by VSC name) and its placement constraints.
 */
public class EnsembleSetting {

	private String ensembleId;
	private String ensembleName;
	private PlatformType ensembleType;
	private Boolean energyPolicy;
	/**
	 * With LinkedHashMap, putting a host under a name already present replaces the value but keeps
	 * the entry's original position.
	 */
	private Map<String, HostSetting> hosts = new LinkedHashMap<String, HostSetting>();
	private Map<String, VSCSetting> virtualSystemCollections = new LinkedHashMap<String, VSCSetting>();
	private List<ConstraintSetting> constraints = new ArrayList<ConstraintSetting>();

	/**
	 * The Builder fills a single instance, and build returns that same object, not a copy. Builder
	 * calls made after build still change the ensemble already handed out.
	 */
	public static class Builder {
		private final EnsembleSetting setting = new EnsembleSetting();

		public Builder EnsembleId(String id) { setting.ensembleId = id; return this; }
		public Builder EnsembleName(String name) { setting.ensembleName = name; return this; }
		public Builder EnsembleType(PlatformType type) { setting.ensembleType = type; return this; }
		public Builder EnergyPolicy(Boolean energyPolicy) { setting.energyPolicy = energyPolicy; return this; }
		public EnsembleSetting build() { return setting; }
	}

	public String getEnsembleId() { return ensembleId; }
	public void setEnsembleId(String ensembleId) { this.ensembleId = ensembleId; }
	public String getEnsembleName() { return ensembleName; }
	public PlatformType getEnsembleType() { return ensembleType; }
	public Boolean getEnergyPolicy() { return energyPolicy; }
	public Map<String, HostSetting> getHosts() { return hosts; }
	public HostSetting getHostSetting(String hostName) { return hosts.get(hostName); }
	public Map<String, VSCSetting> getVirtualSystemCollections() { return virtualSystemCollections; }
	public List<ConstraintSetting> getConstraints() { return constraints; }

	public void addHost(HostSetting host) {
		// Duplicate names are not rejected here; the reader checks for them before calling.
		hosts.put(host.getHostName(), host);
	}

	public void addVirtualSystemCollection(VSCSetting vsc) {
		virtualSystemCollections.put(vsc.getVscName(), vsc);
	}

	public void addConstraint(ConstraintSetting constraint) {
		constraints.add(constraint);
	}

	/** The host that holds the named virtual server, or null. */
	public HostSetting getHostSettingByVsName(String vsName) {
		// This is a linear scan over every host. The first host whose servers contain the name
		// wins, so if two hosts held the same name, the earlier-added host is returned.
		for (HostSetting host : hosts.values()) {
			if (host.getVirtualServers().containsKey(vsName)) {
				return host;
			}
		}
		return null;
	}

	/** The named virtual server on whichever host holds it, or null. */
	public VirtualServerSetting getVirtualServerSettingByName(String vsName) {
		HostSetting host = getHostSettingByVsName(vsName);
		// This returns null when no host holds the name; otherwise it returns the server from that
		// host's own map.
		return host == null ? null : host.getVirtualServers().get(vsName);
	}
}
