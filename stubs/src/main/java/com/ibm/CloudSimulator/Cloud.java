/* Stand-in for the simulated cloud (see the class comment below). */
package com.ibm.CloudSimulator;

import com.ibm.ensemble.test.env.ConstraintSetting;
import com.ibm.ensemble.test.env.EnsembleSetting;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.Environment.OperationalState;
import com.ibm.ensemble.test.env.Environment.PowerState;
import com.ibm.ensemble.test.env.Environment.ResourceType;
import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.HostSetting;
import com.ibm.ensemble.test.env.MetricsGeneratorSetting;
import com.ibm.ensemble.test.env.VMResourceSetting;
import com.ibm.ensemble.test.env.VSCSetting;
import com.ibm.ensemble.test.env.VirtualServerSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * Stand-in for the simulated cloud: one in-memory environment of ensembles, hosts and virtual
 * servers. It carries out the commands it is given (create, delete, relocate, restart and change
 * the state of virtual servers, change a host's power state), each after the response time set for
 * its command; generates usage series for virtual servers and hosts; models host power; and applies
 * injected failure alerts and user requests once their time has come.
 */
public class Cloud {

	private static final Logger LOGGER = Logger.getLogger("vsilogger");
	private static final Cloud INSTANCE = new Cloud();

	/** Milliseconds between two simulated metric samples. */
	private static final long METRICS_CYCLE = 60000L;
	private static final double IDLE_WATTS = 100.0;
	private static final double BUSY_WATTS = 200.0;
	private static final double STANDBY_WATTS = 10.0;

	private EnvironmentSetting env = new EnvironmentSetting();
	private final AtomicLong nextId = new AtomicLong();
	private final Map<EMCommand, Long> responseTimes = new EnumMap<EMCommand, Long>(EMCommand.class);
	private final Map<String, Map<ResourceType, MetricsGeneratorSetting>> vmMetricsGenerators =
			new HashMap<String, Map<ResourceType, MetricsGeneratorSetting>>();
	private final Map<String, Long> poweredOnSince = new HashMap<String, Long>();
	private final List<InjectedEvent> pendingEvents = new ArrayList<InjectedEvent>();

	/** A failure alert or user request that takes effect at a given time. */
	private static class InjectedEvent {
		final String ensembleId;
		final Set<String> ids;
		final String action;
		final long dueTime;

		InjectedEvent(String ensembleId, Set<String> ids, String action, long dueTime) {
			this.ensembleId = ensembleId;
			this.ids = ids;
			this.action = action;
			this.dueTime = dueTime;
		}
	}

	private Cloud() {
	}

	public static Cloud getInstance() {
		return INSTANCE;
	}

	/** Replaces the whole simulated environment with a copy of the given one. */
	public synchronized boolean init(EnvironmentSetting setting) {
		env = Environment.copy(setting);
		vmMetricsGenerators.clear();
		pendingEvents.clear();
		poweredOnSince.clear();
		long now = System.currentTimeMillis();
		for (HostSetting host : allHosts()) {
			if (host.getPowerState() == PowerState.ON) {
				poweredOnSince.put(host.getHostId(), now);
			}
		}
		return true;
	}

	/** A copy of the current environment, as it stands after every due event. */
	public synchronized EnvironmentSetting getEnvironmentSetting() {
		applyDueEvents();
		return Environment.copy(env);
	}

	public synchronized void createEnsemble(EnsembleSetting ensemble) {
		env.addEnsemble(ensemble);
	}

	public synchronized void removeEnsemble(String ensembleId) {
		env.getEnsembles().values().remove(ensemble(ensembleId));
	}

	public synchronized void createHost(String ensembleId, HostSetting host) {
		ensemble(ensembleId).addHost(host);
		if (host.getPowerState() == PowerState.ON) {
			poweredOnSince.put(host.getHostId(), System.currentTimeMillis());
		}
	}

	public synchronized void removeHost(String ensembleId, String hostId) {
		ensemble(ensembleId).getHosts().values().remove(host(hostId));
		poweredOnSince.remove(hostId);
	}

	public synchronized boolean addConstraint(String ensembleId, ConstraintSetting constraint) {
		EnsembleSetting ensemble = ensemble(ensembleId);
		for (String vsName : constraint.getVsNames()) {
			if (ensemble.getVirtualServerSettingByName(vsName) == null) {
				return false;
			}
		}
		for (String hostName : constraint.getHostNames()) {
			if (ensemble.getHostSetting(hostName) == null) {
				return false;
			}
		}
		ensemble.addConstraint(constraint);
		return true;
	}

	// ------------------------------------------------------------------ commands on virtual servers

	/** Puts a new virtual server on a host, as a member of the VSC with the given id. */
	public void createVirtualServer(String ensembleId, String hostId, String vscId, VirtualServerSetting vs) {
		respond(EMCommand.CREATE_VS);
		synchronized (this) {
			EnsembleSetting ensemble = ensemble(ensembleId);
			HostSetting host = hostIn(ensemble, hostId);
			if (ensemble.getVirtualServerSettingByName(vs.getVirtualServerName()) != null) {
				throw new IllegalStateException("Virtual server " + vs.getVirtualServerName() + " already exists");
			}
			host.addVirtualServer(vs);
			VSCSetting vsc = null;
			for (VSCSetting candidate : ensemble.getVirtualSystemCollections().values()) {
				if (vscId != null && vscId.equals(candidate.getVscId())) {
					vsc = candidate;
				}
			}
			if (vsc == null) {
				vsc = new VSCSetting.Builder().VSCName(vscId).VSCID(vscId).build();
				ensemble.addVirtualSystemCollection(vsc);
			}
			vsc.addVirtualServerName(vs.getVirtualServerName());
		}
	}

	public void deleteVirtualServer(String ensembleId, String vsId) {
		respond(EMCommand.DELETE_VS);
		synchronized (this) {
			EnsembleSetting ensemble = ensemble(ensembleId);
			VirtualServerSetting vs = virtualServer(ensemble, vsId);
			ensemble.getHostSettingByVsName(vs.getVirtualServerName()).getVirtualServers().remove(vs.getVirtualServerName());
			for (Iterator<VSCSetting> it = ensemble.getVirtualSystemCollections().values().iterator(); it.hasNext();) {
				VSCSetting vsc = it.next();
				vsc.getVirtualServerNames().remove(vs.getVirtualServerName());
				if (vsc.getVirtualServerNames().isEmpty()) {
					it.remove();
				}
			}
		}
	}

	public void relocateVirtualServer(String ensembleId, String vsId, String targetHostId) {
		respond(EMCommand.RELOCATE_VS);
		move(ensembleId, vsId, targetHostId);
	}

	/** Starts a virtual server again on the given host (after its own host failed). */
	public void restartVirtualServer(String ensembleId, String vsId, String hostId) {
		respond(EMCommand.RESTART_VS);
		move(ensembleId, vsId, hostId).setOperationalState(OperationalState.VM_STARTED);
	}

	public void setVirtualServerState(String ensembleId, String vsId, OperationalState state) {
		respond(EMCommand.SET_VS_STATE);
		synchronized (this) {
			virtualServer(ensemble(ensembleId), vsId).setOperationalState(state);
		}
	}

	private synchronized VirtualServerSetting move(String ensembleId, String vsId, String targetHostId) {
		EnsembleSetting ensemble = ensemble(ensembleId);
		VirtualServerSetting vs = virtualServer(ensemble, vsId);
		HostSetting target = hostIn(ensemble, targetHostId);
		if (target.getPowerState() != PowerState.ON) {
			throw new IllegalStateException("Host " + target.getHostName() + " is " + target.getPowerState());
		}
		ensemble.getHostSettingByVsName(vs.getVirtualServerName()).getVirtualServers().remove(vs.getVirtualServerName());
		target.addVirtualServer(vs);
		return vs;
	}

	public void setReasponseTime(EMCommand command, long millis) {
		synchronized (responseTimes) {
			responseTimes.put(command, millis);
		}
	}

	/** Waits for the command's simulated response time. */
	private void respond(EMCommand command) {
		Long millis;
		synchronized (responseTimes) {
			millis = responseTimes.get(command);
		}
		LOGGER.fine("simulated cloud: " + command);
		if (millis != null && millis > 0) {
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	// ------------------------------------------------------------------ injected events

	/** A predicted failure of a host: it goes off timeToFailure milliseconds after injectTime. */
	public synchronized void injectHPFA(String ensembleId, String hostId, Set<String> keySet, String action,
			long injectTime, long timeToFailure) {
		LOGGER.info("simulated cloud: failure alert " + keySet + " " + action + " for host " + hostId);
		pendingEvents.add(new InjectedEvent(ensembleId, new HashSet<String>(java.util.Collections.singleton(hostId)),
				PowerState.OFF.name(), injectTime + timeToFailure));
	}

	/**
	 * A user request on hosts or virtual servers, taking effect at injectTime: an action named after
	 * a power state sets the hosts' power state, one named after an operational state sets the
	 * virtual servers' state.
	 */
	public synchronized void injectUserRequest(String ensembleId, Set<String> oidSet, String action, long injectTime) {
		pendingEvents.add(new InjectedEvent(ensembleId, new HashSet<String>(oidSet), action, injectTime));
	}

	private void applyDueEvents() {
		long now = System.currentTimeMillis();
		for (Iterator<InjectedEvent> it = pendingEvents.iterator(); it.hasNext();) {
			InjectedEvent event = it.next();
			if (event.dueTime > now) {
				continue;
			}
			it.remove();
			EnsembleSetting ensemble = ensemble(event.ensembleId);
			for (String id : event.ids) {
				HostSetting host = host(id);
				if (host != null) {
					changePower(host, PowerState.valueOf(event.action));
				} else {
					virtualServer(ensemble, id).setOperationalState(OperationalState.valueOf(event.action));
				}
			}
		}
	}

	// ------------------------------------------------------------------ metrics

	public Long getMetricsCycle() {
		return METRICS_CYCLE;
	}

	public synchronized void setVmMetricsGenerator(String ensembleId, String vsName,
			Map<ResourceType, MetricsGeneratorSetting> generators) {
		vmMetricsGenerators.put(ensembleId + "/" + vsName, generators);
	}

	/**
	 * One sample a metrics cycle over (upToTime - timeDelta, upToTime], per resource. A virtual
	 * server without a generator uses its reservation.
	 */
	public synchronized Map<ResourceType, long[]> getVMMetrics(String ensembleId, String vsId, long upToTime, long timeDelta) {
		return vmMetrics(ensemble(ensembleId), virtualServer(ensemble(ensembleId), vsId), upToTime, timeDelta);
	}

	/** The sum of the host's virtual servers' samples. */
	public synchronized Map<ResourceType, long[]> getHostMetrics(String ensembleId, String hostId, long upToTime, long timeDelta) {
		EnsembleSetting ensemble = ensemble(ensembleId);
		Map<ResourceType, long[]> result = new EnumMap<ResourceType, long[]>(ResourceType.class);
		for (ResourceType type : ResourceType.values()) {
			result.put(type, new long[samples(timeDelta)]);
		}
		for (VirtualServerSetting vs : hostIn(ensemble, hostId).getVirtualServers().values()) {
			for (Map.Entry<ResourceType, long[]> e : vmMetrics(ensemble, vs, upToTime, timeDelta).entrySet()) {
				for (int i = 0; i < e.getValue().length; i++) {
					result.get(e.getKey())[i] += e.getValue()[i];
				}
			}
		}
		return result;
	}

	private Map<ResourceType, long[]> vmMetrics(EnsembleSetting ensemble, VirtualServerSetting vs, long upToTime, long timeDelta) {
		Map<ResourceType, MetricsGeneratorSetting> generators =
				vmMetricsGenerators.get(ensemble.getEnsembleId() + "/" + vs.getVirtualServerName());
		Map<ResourceType, long[]> result = new EnumMap<ResourceType, long[]>(ResourceType.class);
		int count = samples(timeDelta);
		for (ResourceType type : ResourceType.values()) {
			long[] values = new long[count];
			MetricsGeneratorSetting generator = generators == null ? null : generators.get(type);
			VMResourceSetting resource = vs.getResourceByType(type);
			long reservation = resource == null || resource.getReservation() == null ? 0 : resource.getReservation();
			for (int i = 0; i < count; i++) {
				long cycle = (upToTime - timeDelta) / METRICS_CYCLE + i;
				values[i] = generator == null ? reservation : generator.valueAt(cycle);
			}
			result.put(type, values);
		}
		return result;
	}

	private static int samples(long timeDelta) {
		return (int) Math.max(0, timeDelta / METRICS_CYCLE);
	}

	// ------------------------------------------------------------------ hosts and power

	public synchronized Collection<String> getHostIDs() {
		List<String> ids = new ArrayList<String>();
		for (HostSetting host : allHosts()) {
			ids.add(host.getHostId());
		}
		return ids;
	}

	public synchronized HostSetting getHostSetting(String hostId) {
		applyDueEvents();
		return host(hostId);
	}

	public synchronized boolean isHostId(String hostId) {
		return host(hostId) != null;
	}

	public synchronized int getSecondsPoweredOn(String hostId) {
		Long since = poweredOnSince.get(hostId);
		return since == null ? 0 : (int) ((System.currentTimeMillis() - since) / 1000);
	}

	/** Watts: idle power plus a share of busy power by the CPU its virtual servers reserve. */
	public synchronized double getPowerUsage(String hostId) {
		HostSetting host = host(hostId);
		if (host.getPowerState() == PowerState.OFF) {
			return 0;
		}
		if (host.getPowerState() == PowerState.STANDBY) {
			return STANDBY_WATTS;
		}
		long total = host.getResourceByType(ResourceType.CPU).getTotal();
		long used = 0;
		for (VirtualServerSetting vs : host.getVirtualServers().values()) {
			VMResourceSetting cpu = vs.getResourceByType(ResourceType.CPU);
			used += cpu == null || cpu.getReservation() == null ? 0 : cpu.getReservation();
		}
		return IDLE_WATTS + BUSY_WATTS * Math.min(1.0, total > 0 ? (double) used / total : 0);
	}

	public void setHostPowerState(String hostId, PowerState state) {
		respond(EMCommand.SET_HOST_POWER_STATE);
		synchronized (this) {
			changePower(host(hostId), state);
		}
	}

	/** Turns a host off at once; its virtual servers stop. */
	public void setForceOffHostPowerState(String hostId) {
		respond(EMCommand.SET_HOST_POWER_STATE);
		synchronized (this) {
			changePower(host(hostId), PowerState.OFF);
		}
	}

	private void changePower(HostSetting host, PowerState state) {
		if (host.getPowerState() != PowerState.ON && state == PowerState.ON) {
			poweredOnSince.put(host.getHostId(), System.currentTimeMillis());
		} else if (state != PowerState.ON) {
			poweredOnSince.remove(host.getHostId());
			for (VirtualServerSetting vs : host.getVirtualServers().values()) {
				vs.setOperationalState(OperationalState.VM_STOPPED);
			}
		}
		host.setPowerState(state);
	}

	// ------------------------------------------------------------------ ids and look-ups

	public String getNextId() {
		return String.valueOf(nextId.incrementAndGet());
	}

	public void clearId() {
		nextId.set(0);
	}

	private EnsembleSetting ensemble(String ensembleId) {
		for (EnsembleSetting ensemble : env.getEnsembles().values()) {
			if (ensembleId != null && ensembleId.equals(ensemble.getEnsembleId())) {
				return ensemble;
			}
		}
		throw new IllegalArgumentException("No ensemble " + ensembleId + " in the simulated cloud");
	}

	private List<HostSetting> allHosts() {
		List<HostSetting> hosts = new ArrayList<HostSetting>();
		for (EnsembleSetting ensemble : env.getEnsembles().values()) {
			hosts.addAll(ensemble.getHosts().values());
		}
		return hosts;
	}

	private HostSetting host(String hostId) {
		for (HostSetting host : allHosts()) {
			if (hostId != null && hostId.equals(host.getHostId())) {
				return host;
			}
		}
		return null;
	}

	private static HostSetting hostIn(EnsembleSetting ensemble, String hostId) {
		for (HostSetting host : ensemble.getHosts().values()) {
			if (hostId != null && hostId.equals(host.getHostId())) {
				return host;
			}
		}
		throw new IllegalArgumentException("No host " + hostId + " in ensemble " + ensemble.getEnsembleName());
	}

	private static VirtualServerSetting virtualServer(EnsembleSetting ensemble, String vsId) {
		for (HostSetting host : ensemble.getHosts().values()) {
			for (VirtualServerSetting vs : host.getVirtualServers().values()) {
				if (vsId != null && vsId.equals(vs.getVirtualServerId())) {
					return vs;
				}
			}
		}
		throw new IllegalArgumentException("No virtual server " + vsId + " in ensemble " + ensemble.getEnsembleName());
	}
}
