package com.ibm.ensemble.test.env;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A whole simulated environment: its ensembles keyed by ensemble name, and the script of recorded
 * test steps.
 */
public class EnvironmentSetting {

	private Map<String, EnsembleSetting> ensembles = new LinkedHashMap<String, EnsembleSetting>();
	private ScriptSetting scriptSetting = new ScriptSetting();

	public Map<String, EnsembleSetting> getEnsembles() { return ensembles; }
	public EnsembleSetting getEnsembleSetting(String ensembleName) { return ensembles.get(ensembleName); }
	public ScriptSetting getScriptSetting() { return scriptSetting; }

	public void addEnsemble(EnsembleSetting ensemble) {
		ensembles.put(ensemble.getEnsembleName(), ensemble);
	}

	/**
	 * Whether the other environment places the same virtual servers (by name and id) on the same
	 * hosts (by name) of the same ensembles, and groups them into the same VSCs (by id).
	 */
	public boolean consistentWith(EnvironmentSetting other) {
		return placements().equals(other.placements());
	}

	private Map<String, Object> placements() {
		Map<String, Object> result = new TreeMap<String, Object>();
		for (EnsembleSetting ensemble : ensembles.values()) {
			Map<String, Set<String>> hosts = new TreeMap<String, Set<String>>();
			for (HostSetting host : ensemble.getHosts().values()) {
				Set<String> servers = new TreeSet<String>();
				for (VirtualServerSetting vs : host.getVirtualServers().values()) {
					servers.add(vs.getVirtualServerName() + "#" + vs.getVirtualServerId());
				}
				hosts.put(host.getHostName(), servers);
			}
			Map<String, Set<String>> vscs = new TreeMap<String, Set<String>>();
			for (VSCSetting vsc : ensemble.getVirtualSystemCollections().values()) {
				vscs.put(vsc.getVscId(), new TreeSet<String>(vsc.getVirtualServerNames()));
			}
			result.put(ensemble.getEnsembleName(), hosts + "/" + vscs);
		}
		return result;
	}
}
