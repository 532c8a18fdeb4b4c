/*
 * Receives published messages from the in-process publisher and applies them to the sensor state
 * held by the superclass. init registers an anonymous listener, and destroy unregisters it. Each
 * message goes through newHandler: a collection is handled as a batch by processAM, and anything
 * else goes to oldHandler, which applies one utilization sample. For each endpoint id a batch
 * names, processAM records which entities are known for that endpoint, strikes off each one the
 * batch reports, and afterwards removes the ones left over.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vmshimactivitypublisher.messaging.ActivityMessage;
import com.ibm.venture.vmshimactivitypublisher.messaging.ManagementEndPointId;
import com.ibm.venture.vmshimactivitypublisher.messaging.MessageListener;
import com.ibm.venture.vmshimactivitypublisher.messaging.MessagingClient;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.publish.InProcessPublisher;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.Storage;
import com.ibm.ws.vm.runtime.VM;
import com.ibm.ws.vm.runtime.transfer.ExtraRuntimeProperties;
import com.ibm.ws.vm.runtime.transfer.ManagementEndpointTransferData;
import com.ibm.ws.vm.runtime.transfer.VMStorageUsage;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VVStateSensorManagerNoNode extends VVStateSensorImpl
{
	/**
	 * Shared with the nested MEData class, which logs every change to its sets at FINEST.
	 */
	final static  Logger fsLog1 = Logger.getLogger(VVStateSensorManagerNoNode.class.getName(), null);
	
	/**
	 * Kept so destroy can unregister fListener from the same client it was registered with.
	 */
	private MessagingClient fClient = null;
	private MessageListener fListener = null;
	
	/**
	 * The publisher constructor is invoked before getInstance fetches the client. init passes
	 * false, so the listener reports an interest value of 3; true would give 1.
	 */
	private void createInProcessListener(boolean configOnly) {
		new InProcessPublisher();
		fClient = InProcessPublisher.getInstance();

		// interest flags for the listener
		int type = configOnly ? 1 : 3;

		addListener(type);
	}

	/**
	 * The anonymous listener forwards every arriving message to newHandler, drops reported
	 * exceptions, and returns the captured type from interested(). It is registered only when
	 * fClient is non-null, but it is stored in fListener either way.
	 */
	private void addListener(final int type) {
		fListener = new MessageListener() {

			@Override
			public void notifyMessageArrival(ActivityMessage am) {
				newHandler(am);
			}

			@Override
			public void notifyException(Exception e) {
			}

			@Override
			public int interested() {
				return type;
			}
			
		};
		
		if (fClient != null) {
			fClient.registerMessageListener(fListener);
		}
	}

	/**
	 * Applies a single PMUtilization or VMUtilization body through the superclass setters. Any
	 * other body type is silently ignored.
	 */
	void oldHandler(ActivityMessage am) {
		Object body = am.getData();
		if (body instanceof PMUtilization) {
			PMUtilization u = (PMUtilization)body;
			setPMUtilization(u);
		}
		else if (body instanceof VMUtilization) {
			VMUtilization u = (VMUtilization)body;
			setVMUtilization(u);
		}
	}

	/**
	 * Any Collection body is treated as a batch and passed to processAM unchecked; every other
	 * body falls back to single-sample handling.
	 */
	void newHandler(ActivityMessage am) {
		Object body = am.getData();
		if (body instanceof Collection){
			Collection col = (Collection)body;
			processAM(col);
		}
		else {
			oldHandler(am);
		}
	}

	/**
	 * Per-endpoint removal set: the ids of PMs, VMs and storages known for one endpoint that the
	 * current batch has not yet reported. HashSets collapse duplicates, and removing an id that is
	 * not present does nothing. The getters return the live sets, not copies.
	 */
	private static class MEData{
		private ManagementEndPointId fMEID = null;
		
		private Collection<String> fPMs = new HashSet<String>();
		private Collection<String> fVMs = new HashSet<String>();
		private Collection<String> fSDs = new HashSet<String>();
		
		public MEData(ManagementEndPointId id) {
			fMEID = id;
		}
		
		public ManagementEndPointId getId() {
			return fMEID;
		}
		
		public void addVM(String vm) {
			fVMs.add(vm);
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("addVM").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(vm);
				fsLog1.log(Level.FINEST, b.toString());
			}
		}
		
		public void addPM(String pm) {
			fPMs.add(pm);
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("addPM").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(pm);
				fsLog1.log(Level.FINEST, b.toString());
			}
		}

		public void addStorage(String sd) {
			fSDs.add(sd);
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("addStorage").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(sd);
				fsLog1.log(Level.FINEST, b.toString());
			}
		}
		
		public void removeVM(String vm) {
			fVMs.remove(vm);
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("removeVM").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(vm);
				fsLog1.log(Level.FINEST, b.toString());
			}
		}
		
		public void removePM(String pm) {
			fPMs.remove(pm);
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("removePM").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(pm);
				fsLog1.log(Level.FINEST, b.toString());
			}
		}

		public void removeStorage(String sd) {
			fSDs.remove(sd);
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("removeStorage").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(sd);
				fsLog1.log(Level.FINEST, b.toString());
			}
		}
		
		public Collection<String> getVMs() {
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("getVMs").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(fVMs);
				fsLog1.log(Level.FINEST, b.toString());
			}
			return fVMs;
		}
		
		public Collection<String> getPMs(){
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("getPMs").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(fPMs);
				fsLog1.log(Level.FINEST, b.toString());
			}
			return fPMs;
		}

		public Collection<String> getStorages(){
			if (fsLog1.isLoggable(Level.FINEST)) {
				StringBuilder b = new StringBuilder();
				b.append("RemoveSet").append(" ");
				b.append("getStorages").append(" ");
				b.append(fMEID.toString()).append(" ");
				b.append(fSDs);
				fsLog1.log(Level.FINEST, b.toString());
			}
			return fSDs;
		}

	}

	/**
	 * Applies a batch of activity or configuration messages. Known entities of a
	 * reported endpoint that are not part of the batch are removed afterwards.
	 */
	private synchronized void processAM(Collection<Object> col) {
		Map<ManagementEndPointId,MEData> entities = new HashMap<ManagementEndPointId,MEData>();
		boolean gotConfig = false;
		FMIS:
		{
			if (col.size()>0){
				Object first = col.iterator().next();
				// Only the first element is inspected: if it is an ActivityMessage, every element
				// is cast to ActivityMessage and applied as a utilization sample.
				if (first instanceof ActivityMessage){
					for (Object obj:col){
						ActivityMessage am = (ActivityMessage)obj;
						oldHandler(am);
					}
					break FMIS; // done processing
				}
				for (Object obj:col){
					if (obj instanceof ManagementEndPointId){
						gotConfig = true;
						ManagementEndPointId id = (ManagementEndPointId)obj;
						MEData data = entities.get(id);
						// The snapshot is taken only the first time an endpoint id appears in a
						// batch, so repeated ids do not rebuild the set. Order within the batch
						// matters. Suppose PmData for p1 of endpoint E comes before E's id. Then
						// p1 is struck from no set, because none exists yet. When E's id arrives,
						// the snapshot includes p1, and p1 is removed at the end.
						if (data == null){
							data = new MEData(id);
							entities.put(id, data);
							// look for missing pm, vm, sd entities
							{
								Collection<PM> pms = getAllPMsWithVMs();
								for (PM pm:pms){
									if (pm instanceof PMPub){
										PMPub p = (PMPub)pm;
										if (p.isEndPointId(id)){
											data.addPM(pm.getPMId());
										}
									}
								}
							}
							{
								Collection<VM> vms = getAllVMs();
								for (VM vm:vms){
									if (vm instanceof VMPub){
										VMPub v = (VMPub)vm;
										if (v.isEndPointId(id)){
											data.addVM(vm.getVMId());
										}
									}
								}
							}
							{
								Collection<Storage> sds = getAllStorages();
								for (Storage sd:sds){
									if (sd instanceof StoragePub){
										StoragePub s = (StoragePub)sd;
										if (s.isEndPointId(id)){
											data.addStorage(sd.getId().getId());
										}
									}
								}
							}
						}
						continue;
					}
					else
					if (obj instanceof ManagementEndpointTransferData){
						ManagementEndpointTransferData metd = (ManagementEndpointTransferData)obj;
						// Endpoint data is applied but does not set gotConfig.
						setME(metd);
						continue;
					}
					else
					if (obj instanceof PmData){
						PmData pmd = (PmData)obj;
						// The entity is stored first, and its endpoint is then read from the
						// stored object. Its id is struck from that endpoint's removal set, so
						// reported entities survive the final cleanup.
						PMPub pm = setPM(pmd);
						ManagementEndPointId id = pm.getEndPointId();
						MEData data = entities.get(id);
						if (data != null){
							data.removePM(pmd.getId());
						}
						gotConfig = true;
						continue;
					}
					else
					if (obj instanceof VmData){
						VmData vmd = (VmData)obj;
						VMPub vm = setVM(vmd);
						ManagementEndPointId id = vm.getEndPointId();
						// Unlike the PM and storage branches, this branch checks the VM's endpoint
						// id for null before looking up the removal set.
						if (id != null){
							MEData data = entities.get(id);
							if (data != null){
								data.removeVM(vmd.getId());
							}
						}
						gotConfig = true;
						continue;
					}					
					else
					if (obj instanceof StorageData){
						StorageData sd = (StorageData)obj;
						StoragePub s = setStorage(sd);
						ManagementEndPointId id = s.getEndPointId();
						MEData data = entities.get(id);
						if (data != null){
							data.removeStorage(s.getId().getId());
						}
						gotConfig = true;
						continue;
					}
					else
					if (obj instanceof VMStorageUsage) {
						VMStorageUsage vmsu = (VMStorageUsage)obj;
						setVMStorageUsage(vmsu);
						continue;
					}
					else
					if (obj instanceof ExtraRuntimeProperties) {
						ExtraRuntimeProperties props = (ExtraRuntimeProperties)obj;
						setExtraRuntimeProperties(props);
						continue;
					}
					else if (fsLog1.isLoggable(Level.FINE)){
						StringBuilder b = new StringBuilder();
						b.append("Ignoring unknown object").append(" ");
						b.append("of class").append(" ").append(obj.getClass().getName());
						fsLog1.log(Level.FINE, b.toString());
					}
				}
			}
			else {
				break FMIS; // done
			}

			if (fsLog1.isLoggable(Level.FINEST)){
				StringBuilder b = new StringBuilder();
				b.append("After config update").append(" ");
				b.append(this.toString());
				fsLog1.log(Level.FINEST, b.toString());
			}
		}

		// Whatever remains in each endpoint's set was known before but absent from this batch, so
		// it is removed from the superclass state. Example: endpoint E had VMs v1 and v2, and the
		// batch carries E's id and VmData for v1 only, so v2 is removed.
		if (gotConfig){
			for (MEData data : entities.values()){
				Collection<String> vms = data.getVMs();
				for (String vm : vms){
					removeVM(vm);
				}
				Collection<String> pms = data.getPMs();
				for (String pm : pms){
					removePM(pm);
				}
				Collection<String> sds = data.getStorages();
				for (String sd : sds){
					removeStorage(sd);
				}
			}
		}
	}
	
	
	@Override
	protected void init() throws Exception
	{		
		super.init();
		createInProcessListener(false);
	}
	
	@Override
	synchronized protected void destroy()
	{
		if (fListener != null && fClient != null)
			fClient.unregisterMessageListener(fListener);
		fListener = null;
		fClient = null;
		super.destroy();
	}	
	
	@Override
	public synchronized StringBuilder toString(StringBuilder b) 
	{
		super.toString(b);
		return b;
	}
}
