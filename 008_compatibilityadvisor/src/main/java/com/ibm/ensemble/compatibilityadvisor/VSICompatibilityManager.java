/*
 * Tracks which hosts each VM must not be placed on and turns that into placement advice for a
 * planner. Lifecycle callbacks (host added or removed, VM added or removed, placement changed)
 * keep three incompatibility tables up to date by asking the comparator about pairs of hosts and
 * VM-host pairs. From those tables the code builds one REQUIRE "may not locate" advice element per
 * VM, cached in the advice map. getAdviceElements hands out copies of that cache, or builds a
 * separate remote-restart set on request. The tables and the cache are plain HashMaps shared by
 * every callback, and the accessors expose them directly.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.compatibilityadvisor.pubint.ICompatibilityAdvisorService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vrps.util.EnvUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class VSICompatibilityManager implements IVSICompatibilityManager {

	public static final float CORE_PER_VCPU_UPPER_BOUND = 1;

	public static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	/**
	 * Host id to (other host id to reason) for host pairs the comparator rejected; its key set is
	 * also the list of known hosts that later checks iterate over.
	 */
	private Map<String, HashMap<String, String>> hostToHostsIncompat = new HashMap<String, HashMap<String, String>>();
	/**
	 * VM id to (host id to reason) from the plain VM-host check; its key set is the list of known
	 * VMs, filled by onAddVS.
	 */
	private Map<String, HashMap<String, String>> vmToHostsIncompat = new HashMap<String, HashMap<String, String>>();
	/**
	 * Same shape as the VM table, but built from the environment-aware check; onAddHost expects a
	 * row here for every VM in the VM table.
	 */
	private Map<String, HashMap<String, String>> vmToHostsMigrationIncompat = new HashMap<String, HashMap<String, String>>();

	/**
	 * One advice element per VM id, rebuilt whenever its host set or reasons change.
	 */
	private Map<String, AdviceElement> advices = new HashMap<String, AdviceElement>();
	private String ensembleID = "";

	private IVSICompatibilityComparator comparator = null;

	public VSICompatibilityManager(String ensembleId, IVSICompatibilityComparator comparator) {
		this.ensembleID = ensembleId;
		this.comparator = comparator;
	}

	/**
	 * Builds a fresh element per VM from the plain VM-host table only, labelled "Remote_Restart";
	 * VMs whose row is empty get no element, and the cached advice map is not touched.
	 */
	public Set<AdviceElement> createRemoteRestartAE() {
		Set<AdviceElement> ret = new HashSet<AdviceElement>();

		for (String vm : vmToHostsIncompat.keySet()) {
			Set<PhysicalEntityID> advicePeids = new HashSet<PhysicalEntityID>();
			Set<VirtualEntityID> adviceVeids = new HashSet<VirtualEntityID>();
			adviceVeids.add(new SAVirtualEntityID(vm));
			String reason = "";
			for (Map.Entry<String, String> vhEnt : vmToHostsIncompat.get(vm).entrySet()) {
				PhysicalEntityID peid = new SAPhysicalEntityID(vhEnt.getKey());
				if (!advicePeids.contains(peid)) {
					advicePeids.add(peid);
				}
				reason += vhEnt.getValue();
			}
			if (advicePeids.size() > 0) {
				MayNotLocateAdviceElement advice = ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ICompatibilityAdvisorService.ADVISOR_ID,
						advicePeids, adviceVeids, "Remote_Restart", false);
				ret.add(advice);
			}
		}
		return ret;

	}

	@Override
	public Set<AdviceElement> getAdviceElements(HashSet<IJob.InvocationQualifier> qualSet) {
		// Only a qualifier set holding exactly REMOTE_RESTART takes this path; null, empty or
		// mixed sets fall through to the cached advice.
		if (qualSet != null && qualSet.size() == 1 && qualSet.contains(IJob.InvocationQualifier.REMOTE_RESTART)) {
			return createRemoteRestartAE();
		}
		// Copying the values means callers can change the returned set without changing the cache.
		Set<AdviceElement> ret = new HashSet<AdviceElement>(advices.values());
		sLOGGER.info("$$$$$$$$$$$$$$$ Advice $$$$$$$$$$$$$$$$ " + createString(ret));

		return ret;
	}

	/**
	 * Produces one line per element with its type, VM ids and host ids, for the log only.
	 */
	private static String createString(Set<AdviceElement> set) {
		String ret = "";
		for (AdviceElement ae : set) {
			ret += "\n" + ae.getAdviceElementType() + " {VM " + ae.getVirtualEntityIDs() + " - PS " + ae.getPhysicalEntityIDs() + "}";
		}
		return ret;
	}

	/**
	 * Adds to the VM's advice the hosts recorded as incompatible with host hsId, the host it now
	 * sits on. Existing advice supplies the starting host set, VM set and reason; otherwise it
	 * starts from just this VM. A reason is appended only for a host not already in the set, so
	 * with reason "" and rows h1 "cpu" and h2 "mem" the text becomes " cpu -  mem - ". The element
	 * is then rebuilt and replaces the cached one.
	 */
	private void updateHSCompAdvice(String hsId, String vsId) {
		if (!hostToHostsIncompat.containsKey(hsId))
			return;
		AdviceElement ae = advices.get(vsId);
		Set<PhysicalEntityID> advicePeids = null;
		Set<VirtualEntityID> adviceVeids = null;
		String allReasons = "";
		if (ae != null) {
			advicePeids = ae.getPhysicalEntityIDs();
			adviceVeids = ae.getVirtualEntityIDs();
			allReasons = ae.getReason();
		} else {
			advicePeids = new HashSet<PhysicalEntityID>();
			adviceVeids = new HashSet<VirtualEntityID>();
			adviceVeids.add(new SAVirtualEntityID(vsId));
		}

		for (Map.Entry<String, String> hhEntry : hostToHostsIncompat.get(hsId).entrySet()) {
			PhysicalEntityID peid = new SAPhysicalEntityID(hhEntry.getKey());
			if (!advicePeids.contains(peid)) {
				advicePeids.add(peid);
				allReasons += " " + hhEntry.getValue() + " - ";
			}
		}
		if (advicePeids.size() > 0) {
			MayNotLocateAdviceElement advice = ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ICompatibilityAdvisorService.ADVISOR_ID,
					advicePeids, adviceVeids, allReasons, false);
			advices.put(vsId, advice);
		}
	}

	/**
	 * Same merge as updateHSCompAdvice, but taking hosts from the environment-aware migration
	 * table row of this VM; returns at once if the VM has no row.
	 */
	private void updateVMMigCompAdvice(String hsId, String vsId) {
		if (!vmToHostsMigrationIncompat.containsKey(vsId))
			return;

		AdviceElement ae = advices.get(vsId);
		Set<PhysicalEntityID> advicePeids = null;
		Set<VirtualEntityID> adviceVeids = null;
		String allReasons = "";
		if (ae != null) {
			advicePeids = ae.getPhysicalEntityIDs();
			adviceVeids = ae.getVirtualEntityIDs();
			allReasons = ae.getReason();
		} else {
			advicePeids = new HashSet<PhysicalEntityID>();
			adviceVeids = new HashSet<VirtualEntityID>();
			adviceVeids.add(new SAVirtualEntityID(vsId));
		}

		for (Map.Entry<String, String> vhEntry : vmToHostsMigrationIncompat.get(vsId).entrySet()) {
			PhysicalEntityID peid = new SAPhysicalEntityID(vhEntry.getKey());
			if (!advicePeids.contains(peid)) {
				advicePeids.add(peid);
				allReasons += " " + vhEntry.getValue() + " - ";
			}
		}
		if (advicePeids.size() > 0) {
			MayNotLocateAdviceElement advice = ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ICompatibilityAdvisorService.ADVISOR_ID,
					advicePeids, adviceVeids, allReasons, false);
			advices.put(vsId, advice);
		}
	}

	/**
	 * Same merge again, taking hosts from the plain VM-host table row of this VM.
	 */
	private void updateVMCompAdvice(String hsId, String vsId) {
		if (!vmToHostsIncompat.containsKey(vsId))
			return;
		AdviceElement ae = advices.get(vsId);

		Set<PhysicalEntityID> advicePeids = null;
		Set<VirtualEntityID> adviceVeids = null;
		String allReasons = "";

		if (ae != null) {
			advicePeids = ae.getPhysicalEntityIDs();
			adviceVeids = ae.getVirtualEntityIDs();
			allReasons = ae.getReason();
		} else {
			advicePeids = new HashSet<PhysicalEntityID>();
			adviceVeids = new HashSet<VirtualEntityID>();
			adviceVeids.add(new SAVirtualEntityID(vsId));
		}

		for (Map.Entry<String, String> vhEntry : vmToHostsIncompat.get(vsId).entrySet()) {
			PhysicalEntityID peid = new SAPhysicalEntityID(vhEntry.getKey());
			if (!advicePeids.contains(peid)) {
				advicePeids.add(peid);
				allReasons += " " + vhEntry.getValue() + " - ";
			}
		}
		if (advicePeids.size() > 0) {
			MayNotLocateAdviceElement advice = ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ICompatibilityAdvisorService.ADVISOR_ID,
					advicePeids, adviceVeids, allReasons, false);
			advices.put(vsId, advice);
		}
	}

	@Override
	public void onPlacementChange(IJobContext iJobCtx, String hsId, String vsId, Environment env) {
		// The hosts of any existing advice are cleared and the advice is dropped, so the updates
		// rebuild its hosts and reason text for the new placement.
		AdviceElement ae = advices.get(vsId);
		Set<PhysicalEntityID> advicePeids = null;

		if (ae != null) {
			advicePeids = ae.getPhysicalEntityIDs();
			advicePeids.clear();
			advices.remove(vsId);
		}

		// If the lookup fails, vs stays null, so the advice removed above is not rebuilt and the
		// VM has no advice until a later event.
		VSInfo vs = null;
		try {
			vs = (VSInfo) (env.getVirtualConfiguration().getVE(new SAVirtualEntityID((vsId))));
		} catch (ServiceNotAvailableException e) {
			e.printStackTrace();
		}
		// Non-encapsulated VMs get no advice at all. The three updates each read the advice left
		// by the one before, so a host found by more than one of them keeps only the reason from
		// the first.
		if (vs != null && vs.getIsEncapsulated()) {
			updateHSCompAdvice(hsId, vsId);
			updateVMCompAdvice(hsId, vsId);
			updateVMMigCompAdvice(hsId, vsId);
		}
	}

	/**
	 * Re-keys an HSInfo-keyed result by host id; two entries with the same id would collapse, the
	 * later one winning.
	 */
	private static HashMap<String, String> getHSInfoIDs(HashMap<HSInfo, String> entities) {
		HashMap<String, String> ret = new HashMap<String, String>();
		for (Map.Entry<HSInfo, String> hsEnt : entities.entrySet()) {
			ret.put(hsEnt.getKey().getHsId(), hsEnt.getValue());
		}
		return ret;
	}

	@Override
	public void onAddHost(IJobContext iJobCtx, String hostId, Environment env) {
		HSInfo host = null;
		try {
			// On lookup failure no table changes, so the host stays unknown to every later check.
			host = (HSInfo) env.getPhysicalConfiguration().getPE(new SAPhysicalEntityID(hostId));
		} catch (ServiceNotAvailableException e) {
			e.printStackTrace();
			return;
		}
		// Candidates come only from hosts and VMs already registered, so the new host is compared
		// against existing entries before it gets a row of its own.
		HashMap<HSInfo, String> unCmpHosts = getInCompatibleHosts(iJobCtx, host, env, false);
		HashMap<String, String> unCmpVMs = getInCompatibleVMs(iJobCtx, host, env, false);
		HashMap<String, String> unCmpMigrationVMs = getInCompatibleVMs(iJobCtx, host, env, true);

		hostToHostsIncompat.put(hostId, getHSInfoIDs(unCmpHosts));

		// The comparison is repeated in the other direction because the comparator may not be
		// symmetric: the new host can be recorded in an existing host's row only if that host
		// rejects it too. VMs placed on that host are then refreshed so their advice includes the
		// new host.
		for (HSInfo targetHSInfo : unCmpHosts.keySet()) {
			String targetHost = targetHSInfo.getHsId();
			if (hostToHostsIncompat.containsKey(targetHost)) {
				StringBuffer reason = new StringBuffer();
				if (!isCompatible(targetHSInfo, host, reason)) {
					hostToHostsIncompat.get(targetHost).put(hostId, reason.toString());
					for (VirtualEntityID vm : (Set<VirtualEntityID>) (Set) EnvUtil.placedVEsOf(env.getPlacement(), new SAPhysicalEntityID(targetHost))) {
						if (vmToHostsIncompat.containsKey(vm.toString())) {
							updateHSCompAdvice(targetHost, vm.toString());
						}
					}
				}
			}
		}

		// An existing reason for this host is kept rather than overwritten; the advice is
		// refreshed either way.
		for (String vm : unCmpVMs.keySet()) {
			if (!vmToHostsIncompat.get(vm).containsKey(hostId)) {
				vmToHostsIncompat.get(vm).put(hostId, unCmpVMs.get(vm));
			}
			updateVMCompAdvice(hostId, vm);
		}

		for (String vm : unCmpMigrationVMs.keySet()) {
			// The VM ids came from the plain VM table, so this relies on onAddVS having created a
			// migration row for each of them; a missing row would throw here.
			if (!vmToHostsMigrationIncompat.get(vm).containsKey(hostId)) {
				vmToHostsMigrationIncompat.get(vm).put(hostId, unCmpMigrationVMs.get(vm));
			}
			updateVMMigCompAdvice(hostId, vm);
		}

	}

	@Override
	public void onRemoveHost(IJobContext iJobCtx, String hostId) {

		// The host is removed as a target from every row first, then its own row is dropped.
		for (HashMap<String, String> hhMap : hostToHostsIncompat.values()) {
			hhMap.remove(hostId);
		}

		for (HashMap<String, String> vmMap : vmToHostsIncompat.values()) {
			vmMap.remove(hostId);
		}

		for (HashMap<String, String> vmMap : vmToHostsMigrationIncompat.values()) {
			vmMap.remove(hostId);
		}

		hostToHostsIncompat.remove(hostId);

		// Replacing the value for a key that already exists does not change the map's structure,
		// so iterating over the key set can continue. Rigor, advisor, VM ids and reason text are
		// carried over; an element whose host set becomes empty is not rebuilt and stays in the
		// map.
		for (String vmId : advices.keySet()) {
			AdviceElement advice = advices.get(vmId);
			Set<PhysicalEntityID> peids = advice.getPhysicalEntityIDs();
			peids.remove(new SAPhysicalEntityID(hostId));
			if (peids.size() > 0) {
				MayNotLocateAdviceElement newAdvice = ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(advice.getAdviceRigor(),
						advice.getAdvisorID(), peids, advice.getVirtualEntityIDs(), advice.getReason(), false);
				advices.put(vmId, newAdvice);
			}
		}

		Set<AdviceElement> ret = new HashSet<AdviceElement>(advices.values());
		sLOGGER.info("$$$$$$$$$$$$$$$ Advice in remove host $$$$$$$$$$$$$$$$ " + createString(ret));
	}

	@Override
	public void onAddVS(IJobContext iJobCtx, String vm, Environment env) {
		VSInfo vs = null;
		try {
			// On lookup failure the VM is not registered, so onAddHost will not check it either.
			vs = (VSInfo) env.getVirtualConfiguration().getVE(new SAVirtualEntityID(vm));
		} catch (ServiceNotAvailableException e) {
			e.printStackTrace();
			return;
		}
		// Both lists come back empty for a non-encapsulated VM, since getInCompatibleHosts only
		// checks encapsulated ones. A host in both lists appears once in the host set, but its
		// reason text is appended twice.
		HashMap<HSInfo, String> unCmpHosts = getInCompatibleHosts(iJobCtx, vs, env, false);
		HashMap<HSInfo, String> unCmpMigrationHosts = getInCompatibleHosts(iJobCtx, vs, env, true);

		String allReasons = "";
		HashSet<VirtualEntityID> veridSet = new HashSet<VirtualEntityID>();
		veridSet.add(new SAVirtualEntityID(vm));
		HashSet<PhysicalEntityID> peidSet = new HashSet<PhysicalEntityID>();
		for (Map.Entry<HSInfo, String> vhEntry : unCmpHosts.entrySet()) {
			peidSet.add(new SAPhysicalEntityID(vhEntry.getKey().getHsId()));
			allReasons += " " + vhEntry.getValue() + " - ";
		}
		for (Map.Entry<HSInfo, String> vhEntry : unCmpMigrationHosts.entrySet()) {
			peidSet.add(new SAPhysicalEntityID(vhEntry.getKey().getHsId()));
			allReasons += " " + vhEntry.getValue() + " - ";
		}
		// Rows are stored even when empty so that onAddHost later finds the VM and can add hosts
		// to both tables.
		vmToHostsIncompat.put(vm, getHSInfoIDs(unCmpHosts));
		vmToHostsMigrationIncompat.put(vm, getHSInfoIDs(unCmpMigrationHosts));
		if (peidSet.size() > 0) {
			MayNotLocateAdviceElement advice = ServicesFactory.getAdviceElementFactory().getMayNotLocateAE(AdviceRigorType.REQUIRE, ICompatibilityAdvisorService.ADVISOR_ID,
					peidSet, veridSet, allReasons, false);
			// This replaces any earlier advice for the VM rather than merging with it.
			advices.put(vm, advice);
		}
		// The fixed text marks a VM with no host yet; only a placed, encapsulated VM picks up the
		// hosts that are incompatible with its current host.
		if (!(vs.getHsId().equals("Not allocated to any host for now")) && vs.getIsEncapsulated()) {
			updateHSCompAdvice(vs.getHsId(), vm);
		}
	}

	@Override
	public void onRemoveVS(IJobContext iJobCtx, String vm) {
		// Host rows never name VMs, so dropping the VM's two rows and its advice is all it takes
		// to forget it.
		vmToHostsIncompat.remove(vm);
		vmToHostsMigrationIncompat.remove(vm);
		advices.remove(vm);
	}

	/**
	 * Checks source against every registered host, skipping any host whose lookup fails. An HSInfo
	 * source always uses the plain host check and ignores useEnv. An encapsulated VSInfo uses the
	 * environment-aware check when useEnv is set, the plain one otherwise. Any other source yields
	 * an empty map.
	 */
	private HashMap<HSInfo, String> getInCompatibleHosts(IJobContext iJobCtx, Object source, Environment env, boolean useEnv) {
		HashMap<HSInfo, String> ret = new HashMap<HSInfo, String>();
		for (String host : hostToHostsIncompat.keySet()) {
			HSInfo target = null;
			try {
				target = (HSInfo) env.getPhysicalConfiguration().getPE(new SAPhysicalEntityID(host));
			} catch (ServiceNotAvailableException e) {
				e.printStackTrace();
				continue;
			}
			StringBuffer reason = new StringBuffer();
			if (source instanceof HSInfo) {
				if (!isCompatible((HSInfo) source, target, reason)) {
					ret.put(target, reason.toString());
				}
			} else if ((source instanceof VSInfo) && ((VSInfo) source).getIsEncapsulated()) {
				if (useEnv) {
					if (!isCompatible((VSInfo) source, target, env, reason)) {
						ret.put(target, reason.toString());
					}
				} else {
					if (!isCompatible((VSInfo) source, target, reason)) {
						ret.put(target, reason.toString());
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Checks every registered VM against target, skipping failed lookups and non-encapsulated VMs;
	 * useEnv picks between the plain and environment-aware check.
	 */
	private HashMap<String, String> getInCompatibleVMs(IJobContext iJobCtx, HSInfo target, Environment env, boolean useEnv) {
		HashMap<String, String> ret = new HashMap<String, String>();
		for (String vm : vmToHostsIncompat.keySet()) {
			VSInfo source = null;
			try {
				source = (VSInfo) env.getVirtualConfiguration().getVE(new SAVirtualEntityID(vm));
			} catch (ServiceNotAvailableException e) {
				e.printStackTrace();
				continue;
			}
			StringBuffer reason = new StringBuffer();
			if (source.getIsEncapsulated()) {
				if (useEnv) {
					if (!isCompatible(source, target, env, reason)) {
						ret.put(vm, reason.toString());
					}
				} else {
					if (!isCompatible(source, target, reason)) {
						ret.put(vm, reason.toString());
					}
				}
			}
		}
		return ret;
	}

	/**
	 * The accessors below return and install the live maps without copying. setVmCompatibility
	 * does not touch the migration table, so a replaced VM table must still match its rows for
	 * onAddHost.
	 */
	public Map<String, HashMap<String, String>> getHostCompatibility() {
		return hostToHostsIncompat;
	}

	public void setHostCompatibility(Map<String, HashMap<String, String>> hostCompatibility) {
		this.hostToHostsIncompat = hostCompatibility;
	}

	public Map<String, HashMap<String, String>> getVmCompatibility() {
		return vmToHostsIncompat;
	}

	public void setVmCompatibility(Map<String, HashMap<String, String>> vmCompatibility) {
		this.vmToHostsIncompat = vmCompatibility;
	}

	public Map<String, AdviceElement> getAdvices() {
		return advices;
	}

	public void setAdvices(Map<String, AdviceElement> advices) {
		this.advices = advices;
	}

	public static void main(String[] args) {
	}

	@Override
	public boolean isCompatible(HSInfo hs1, HSInfo hs2, StringBuffer reason) {
		return comparator.isCompatible(hs1, hs2, reason);
	}

	@Override
	public boolean isCompatible(VSInfo vs, HSInfo hs, StringBuffer reason) {
		// the test comparator treats every VM as compatible with every host
		if (comparator instanceof TESTCompatibilityComparator)
			return true;
		return comparator.isCompatible(vs, hs, reason);
	}

	@Override
	public long createUniqueIdentifier(VSInfo vsInfo) {
		return comparator.createUniqueIdentifier(vsInfo);
	}

	@Override
	public long createUniqueIdentifier(HSInfo hsInfo) {
		return comparator.createUniqueIdentifier(hsInfo);
	}

	/**
	 * Uses standard Java serialization, so an object that is not Serializable causes an
	 * IOException. Closing the object stream flushes it, and the byte array can still be read
	 * after the byte stream is closed.
	 */
	public static byte[] getBytes(Object obj) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(obj);
		oos.flush();
		oos.close();
		bos.close();
		return bos.toByteArray();
	}

	/**
	 * Unlike the two-argument VM check, this one is passed to the comparator even when the
	 * comparator is the test comparator.
	 */
	@Override
	public boolean isCompatible(VSInfo vs, HSInfo hs, Environment env, StringBuffer reason) {
		return comparator.isCompatible(vs, hs, env, reason);
	}

}
