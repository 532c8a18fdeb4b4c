/*
 * Each set method looks an object up by id in its own map. On first sight it creates and announces
 * the object with notifyAdd; after that it updates it and calls notifyChange only when update
 * reports a change. The utilization setters skip unknown ids and call notifyUtil. createNode links
 * nodes by MAC to known VMs, or else to real machines kept apart from the published PMs. Queries
 * return copies of the map values taken under the same lock.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMUtilization;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.ManagementEndpoint;
import com.ibm.ws.vm.runtime.Node;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.Storage;
import com.ibm.ws.vm.runtime.VM;
import com.ibm.ws.vm.runtime.VVStateSensor;
import com.ibm.ws.vm.runtime.transfer.ExtraRuntimeProperties;
import com.ibm.ws.vm.runtime.transfer.ManagementEndpointTransferData;
import com.ibm.ws.vm.runtime.transfer.VMStorageUsage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the model (PMs, VMs, storage, management endpoints, and nodes linked to them by MAC
 * address) from the data the shims publish, and tells the listeners of every add, change and
 * removal. All state is guarded by the sensor's lock.
 */
public class VVStateSensorImpl extends VVStateSensor {

	/**
	 * This is only written out by toString, and it is null with the no-argument constructor.
	 */
	private final String fCellName;
	private final Map<String, PMPub> fPMs = new HashMap<String, PMPub>();
	/**
	 * Holds real machines made from nodes, keyed by PMWithUtilization.createPMId. getPM falls back
	 * to them and getAllPMs includes them, but getAllPMsWithVMs and removePM do not touch them.
	 */
	private final Map<String, PMPub> fReals = new HashMap<String, PMPub>();
	private final Map<String, VMPub> fVMs = new HashMap<String, VMPub>();
	private final Map<String, StoragePub> fStorages = new HashMap<String, StoragePub>();
	/**
	 * Keyed by the transfer data's fEndpointId.
	 */
	private final Map<String, ManagementEndpointPub> fMEs = new HashMap<String, ManagementEndpointPub>();
	/**
	 * Keyed by node name, so a second node with the same name replaces the first.
	 */
	private final Map<String, NodePub> fNodes = new HashMap<String, NodePub>();

	public VVStateSensorImpl() {
		this(null);
	}

	public VVStateSensorImpl(String cellName) {
		fCellName = cellName;
	}

	// --- model from the published data

	protected synchronized PMPub setPM(PmData pmd) {
		PMPub pm = fPMs.get(pmd.getId());
		if (pm == null) {
			pm = new PMPub(pmd);
			fPMs.put(pmd.getId(), pm);
			// A new PM is announced only as an add, never also as a change.
			notifyAdd(pm);
		} else if (pm.update(pmd)) {
			// When update returns false, as for a repeat of identical data, nobody is notified.
			notifyChange(pm);
		}
		return pm;
	}

	/**
	 * The VM's host is a VM when one has the host id, else a PM. The VM's share of its host's CPU
	 * is limited by its cores: 2 cores on an 8-core host give at most 25 percent.
	 */
	protected synchronized VMPub setVM(VmData vmd) {
		String hostId = vmd.getHostId();
		// A host id found among the VMs makes the ContainerId a VM id. Otherwise it becomes a PM
		// id, even when no PM with that id is known.
		VM hostVM = hostId == null ? null : fVMs.get(hostId);
		PM hostPM = hostId == null ? null : getPM(hostId);
		ContainerId host = new ContainerId(hostId, hostId, hostVM != null);
		// CPU capacity comes only from a host PM, so a VM hosted in a VM, or one whose host is
		// unknown, gets 0.
		float capacity = hostPM != null ? hostPM.getCPUSpeed() : 0;
		int hostCores = hostVM != null ? hostVM.getCoreCount() : (hostPM != null ? hostPM.getCoreCount() : 0);
		Integer cores = vmd.getCoreCount();
		// 3 cores on a 4-core host give 75. A missing core count, or a host with no known cores,
		// gives 100.
		float limitFromCores = (cores != null && hostCores > 0) ? 100f * cores / hostCores : 100f;

		VMPub vm = fVMs.get(vmd.getId());
		if (vm == null) {
			vm = new VMPub(vmd, host, capacity, limitFromCores);
			fVMs.put(vmd.getId(), vm);
			notifyAdd(vm);
		} else if (vm.update(vmd, host, capacity, limitFromCores)) {
			notifyChange(vm);
		}
		return vm;
	}

	protected synchronized StoragePub setStorage(StorageData sd) {
		StoragePub s = fStorages.get(sd.getId());
		if (s == null) {
			s = new StoragePub(sd);
			fStorages.put(sd.getId(), s);
			notifyAdd(s);
		} else if (s.update(sd)) {
			notifyChange(s);
		}
		return s;
	}

	protected synchronized void setME(ManagementEndpointTransferData metd) {
		ManagementEndpointPub me = fMEs.get(metd.fEndpointId);
		if (me == null) {
			me = new ManagementEndpointPub(metd);
			fMEs.put(metd.fEndpointId, me);
			// Endpoints report both first sight and change through notifyMEStatus, not through
			// notifyAdd or notifyChange.
			notifyMEStatus(me);
		} else if (me.update(metd)) {
			notifyMEStatus(me);
		}
	}

	protected synchronized void setPMUtilization(PMUtilization u) {
		PMPub pm = fPMs.get(u.getId());
		if (pm != null) {
			// The result of update is not checked, so every sample for a known PM reaches
			// notifyUtil.
			pm.update(u);
			notifyUtil(pm);
		}
	}

	protected synchronized void setVMUtilization(VMUtilization u) {
		VMPub vm = fVMs.get(u.getId());
		if (vm != null) {
			vm.update(u);
			notifyUtil(vm);
		}
	}

	/** The usage maps are keyed by VM id, then by storage id. */
	protected synchronized void setVMStorageUsage(VMStorageUsage usage) {
		for (Map.Entry<String, Map<String, Float>> e : usage.getUsage().entrySet()) {
			VMPub vm = fVMs.get(e.getKey());
			// Listeners are notified only when setPerStorageUsage reports a change.
			if (vm != null && vm.setPerStorageUsage(e.getValue())) {
				notifyUtil(vm);
			}
		}
	}

	protected synchronized void setExtraRuntimeProperties(ExtraRuntimeProperties props) {
		Map<String, Map<String, Object>> vms = props.getObjects(ExtraRuntimeProperties.EntityTypeVM);
		// With no VM entries there is nothing to apply.
		if (vms == null) return;
		for (Map.Entry<String, Map<String, Object>> e : vms.entrySet()) {
			VMPub vm = fVMs.get(e.getKey());
			Object demand = e.getValue().get(ExtraRuntimeProperties.EstimatedDemand);
			// A demand that is absent or not a Number is ignored. Any Number is widened to double,
			// so an Integer 2 becomes 2.0.
			if (vm != null && demand instanceof Number && vm.setEstimatedCpuDemand(((Number) demand).doubleValue())) {
				notifyUtil(vm);
			}
		}
	}

	protected synchronized void removeVM(String id) {
		// Removing an id that is not present is a no-op with no notification.
		VMPub vm = fVMs.remove(id);
		if (vm != null) notifyRemove(vm);
	}

	protected synchronized void removePM(String id) {
		// Only published PMs are removed here, so a real machine with the same id stays in fReals.
		PMPub pm = fPMs.remove(id);
		if (pm != null) notifyRemove(pm);
	}

	protected synchronized void removeStorage(String id) {
		StoragePub s = fStorages.remove(id);
		if (s != null) notifyRemove(s);
	}

	// --- nodes

	/**
	 * Links the node to the VM carrying one of its MAC addresses; a node that no VM carries runs on
	 * a real machine, which is created from the node the first time.
	 */
	@Override
	protected synchronized Node createNode(String cellName, String nodeName, String machineName, Collection<String> macs,
			float cpuSpeed, long memSize) {
		NodePub node = new NodePub(cellName, nodeName, machineName, new ArrayList<String>(macs), cpuSpeed, memSize);
		for (String mac : macs) {
			for (VMPub vm : fVMs.values()) {
				// A link is added for each matching MAC and VM pair, so two MACs on one VM give
				// two links. VMs with null MACs are skipped.
				if (vm.getMACs() != null && vm.getMACs().contains(mac)) node.addLink(new Link(mac, vm, null));
			}
		}
		// This branch runs only when the loop added no link.
		if (node.getLink() == null) {
			String realId = PMWithUtilization.createPMId(node);
			// Nodes that map to the same real id share one real machine, which is announced only
			// the first time.
			PMPub real = fReals.get(realId);
			if (real == null) {
				real = new PMPub(node);
				fReals.put(realId, real);
				notifyAdd(real);
			}
			// The link carries the first MAC in iteration order, or null for a node with no MACs.
			String mac = macs.isEmpty() ? null : macs.iterator().next();
			Link link = new Link(mac, null, real);
			node.addLink(link);
			// The same Link object goes to both the node and the real machine.
			real.addLink(link);
		}
		// The node is stored and announced only after its links are set.
		fNodes.put(node.getNodeName(), node);
		notifyAdd(node);
		return node;
	}

	// --- queries

	@Override
	public synchronized PM getPMWithVMs(String pmId) { return fPMs.get(pmId); }

	/** The PMs the shims published, without the real machines made from nodes. */
	public synchronized Collection<PM> getAllPMsWithVMs() { return new ArrayList<PM>(fPMs.values()); }

	@Override
	public synchronized VM getVM(String vmId) { return fVMs.get(vmId); }

	@Override
	public synchronized Node getNode(String fqn) { return fNodes.get(fqn); }

	@Override
	public synchronized PM getReal(String realId) { return fReals.get(realId); }

	@Override
	public synchronized PM getPM(String id) {
		// A published PM wins over a real machine with the same id.
		PM pm = fPMs.get(id);
		return pm != null ? pm : fReals.get(id);
	}

	@Override
	public synchronized Storage getStorage(String storageId) { return fStorages.get(storageId); }

	@Override
	public synchronized Collection<Node> getAllNodes() { return new ArrayList<Node>(fNodes.values()); }

	@Override
	public synchronized Collection<VM> getAllVMs() { return new ArrayList<VM>(fVMs.values()); }

	@Override
	public synchronized boolean hasVMs() { return !fVMs.isEmpty(); }

	@Override
	public synchronized Collection<PM> getAllPMs() {
		// Published PMs come first, followed by the real machines.
		Collection<PM> r = new ArrayList<PM>(fPMs.values());
		r.addAll(fReals.values());
		return r;
	}

	@Override
	public synchronized Collection<Storage> getAllStorages() { return new ArrayList<Storage>(fStorages.values()); }

	@Override
	public synchronized Collection<ManagementEndpoint> getAllManagementEndpoints() {
		return new ArrayList<ManagementEndpoint>(fMEs.values());
	}

	@Override
	public synchronized ManagementEndpoint getManagementEndpoint(String id) { return fMEs.get(id); }

	@Override
	public synchronized ManagementEndpoint getManagementEndpointFromOtherID(String otherId) {
		// Runs a linear scan, and the first endpoint whose other ids contain the value wins, in
		// the map's unordered iteration.
		for (ManagementEndpointPub me : fMEs.values()) {
			if (me.getOtherIDs().contains(otherId)) return me;
		}
		return null;
	}

	@Override
	protected StringBuilder toString(StringBuilder b) {
		// The cell line is written before whatever the superclass adds.
		b.append("cell=").append(fCellName).append(fsCRLF);
		return super.toString(b);
	}
}
