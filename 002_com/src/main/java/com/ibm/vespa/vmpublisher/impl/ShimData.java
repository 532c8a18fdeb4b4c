/*
 * Tracks which PM, VM, data store and endpoint ids one shim reports, polls the shim on a timer
 * thread, publishes what comes back, and keeps each endpoint connected. firstService starts a
 * daemon timer thread, and noServices or stop ends it. On each round the thread sends an
 * asynchronous property request to every logged-in endpoint and collects the results within one
 * runtime interval. It updates the id sets in the shared ShimMap through set and hands the data to
 * the publish object, which may be followed by VM storage-usage and VM demand queries. Endpoint
 * status events keep the logged-in set current and drive the per-endpoint METD helper, which
 * serializes configuration and runs reconnect retries. Errors from every path go to process, which
 * records them on the endpoint's METD and publishes them.
 */
package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.EndpointEvent;
import com.ibm.venture.vm.ManagementEndpointData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.PropertyRequest;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.VirtualizationShimException;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.impl.ManagementEndpointDataImpl;
import com.ibm.venture.vm.impl.PropertyRequestImpl;
import com.ibm.venture.vm.performance.CpuStats;
import com.ibm.venture.vm.performance.PerformanceConstants;
import com.ibm.venture.vm.performance.PerformanceData;
import com.ibm.venture.vm.performance.PerformanceRequestImpl;
import com.ibm.venture.vm.performance.PerformanceSupport2;
import com.ibm.venture.vm.performance.VMState;
import com.ibm.venture.vm.performance.VMStats;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskStatus;
import com.ibm.vespa.vmpublisher.CreationException;
import com.ibm.ws.vm.runtime.transfer.ExtraRuntimeProperties;
import com.ibm.ws.vm.runtime.transfer.ManagementEndpointTransferData;
import com.ibm.ws.vm.runtime.transfer.VMStorageUsage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ShimData is responsible for collecting and updating shim data.  ShimData 
 * knows which VM, PM, Data Store, and Endpoint IDs are contained or associated 
 * with the underlying shim.
 */
public class ShimData extends ShimWrapper {
	/**
	 * Logger shared by the class and its inner classes; almost every message is guarded by
	 * isLoggable, so message strings are only built when that level is enabled.
	 */
	static final Logger fsLog = Logger.getLogger(ShimData.class.getName(), null);

	/**
	 * Supplies the publish object and the managed PM id and display-name lists used to filter;
	 * startTimer does nothing while it is null.
	 */
	private ActivityPublisherImpl fPublisher = null;

	/**
	 * Last id set seen for each kind of entity; set compares new ids against these so that only
	 * the differences reach the ShimMap, and compareAndUpdate locks each set while it rewrites it.
	 */
	private Collection<String> fPMIDs = new HashSet<String>();
	private Collection<String> fVMIDs = new HashSet<String>();
	private Collection<String> fDSIDs = new HashSet<String>();
	private Collection<String> fEPIDs = new HashSet<String>();

	/**
	 * Read fresh on every round, both as the sleep between rounds and as the time limit for
	 * collecting results, so a changed value takes effect on the next round.
	 */
	private Configuration.LongProperty fRuntimeInterval = null;

	/**
	 * The current timer thread; timerThread keeps looping only while this still refers to itself,
	 * so an old loop ends once it wakes and finds fTimer cleared or replaced.
	 */
	private volatile Thread fTimer = null;
	/**
	 * True means no timer is running; it starts true so the first startTimer can start one, and
	 * getData, getMEIdForEntity, processResults and checkForReconnect all return early while it is
	 * true.
	 */
	boolean fDone = true;

	// protected by fLoggedInSet
	private Collection<String> fLoggedInSet = new HashSet<String>();

	// inflight GetProperty requests
	private Map<String, Poll> fPollTaskHandle = new HashMap<String, Poll>();

	/**
	 * Taken from the publisher once, at construction; every publish in this class, configuration,
	 * errors, storage usage and extra runtime data, goes through it.
	 */
	private ActivityPublisherImpl.PublishObject fPO = null;

	/**
	 * Short property lists used for utilization-only polls; they are static and filled once in the
	 * static block below.
	 */
	private static Collection<Constants.VmProperty> fsVMUtilProps = new ArrayList<Constants.VmProperty>();
	private static Collection<Constants.PmProperty> fsPMUtilProps = new ArrayList<Constants.PmProperty>();

	static {
		fsPMUtilProps.add(Constants.PmProperty.CPU_CAPACITY);
		fsPMUtilProps.add(Constants.PmProperty.CPU_USAGE);
		fsPMUtilProps.add(Constants.PmProperty.MEMORY_USAGE);

		fsVMUtilProps.add(Constants.VmProperty.CPU_USAGE);
		fsVMUtilProps.add(Constants.VmProperty.MEMORY_USAGE);
		fsVMUtilProps.add(Constants.VmProperty.HOST_ID);
		fsVMUtilProps.add(Constants.VmProperty.TEMPLATE);
	}

	private Object fLockOnGetMEId = new Object();	// serializes the property requests in getMEIdForEntity

	/**
	 * The publisher must be non-null here, because its publish object is read at once; the
	 * configuration values are kept as LongProperty objects and their current values are read each
	 * time they are used.
	 */
	public ShimData (String type, ShimMap map, GlobalConfiguration config, ActivityPublisherImpl publisher) throws CreationException {
		super(type, map, config);

		this.fPublisher = publisher;
		this.fPO = this.fPublisher.getPublishObject();
		this.fRuntimeInterval = fConfig.getRuntimeInterval();

		if (fsLog.isLoggable(Level.FINE)) {
    		fsLog.log(Level.FINE, "Creating a full ShimData, id is " + this.getShimId() + ", " + this.getShim().getClass().getName());
		}

		// METD reads the retry, yoyo and notify settings when an endpoint reconnects; the two
		// interval settings decide whether processResults starts storage and demand queries.
		this.fConfigMaxRetry = this.fConfig.getConnectionMaxRetry();
		this.fConfigYoYoTimeout = this.fConfig.getYoYoTimeout();
		this.fConfigNotifyOnRetry = this.fConfig.getNotifyOnRetry();

		this.fConfigVMStorageUsageInterval = this.fConfig.getVMStorageUsageInterval();
		this.fConfigVMDemandInterval = this.fConfig.getVMDemandInterval();
	}

	/**
	 * First passes empty lists to set, so every id this shim had added to the map is removed, then
	 * stops the timer before the superclass stops the shim.
	 */
	@Override
	public void stop() {
		set(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
		stopTimer();
		super.stop();
	}

	/**
	 * The timer runs only while at least one service is present: it starts when the first service
	 * arrives and stops when none are left.
	 */
	@Override
	protected void firstService() {
		startTimer();
	}

	@Override
	protected void noServices() {
		stopTimer();
	}

	/**
	 * Starts a thread only when none is running and a publisher exists; the thread is a daemon, so
	 * it does not keep the JVM alive.
	 */
	private void startTimer() {
	    if ((fPublisher != null) && (fDone == true)) {
	    	fDone = false;
	    	fTimer = new Thread(this.getShimId() + "Timer(" + this.getType() + ")") {
				public void run() {
					timerThread();
				}
			};
			fTimer.setDaemon(true);
			fTimer.start();
	    }
	}

	/**
	 * Setting fDone and notifying the timer thread's own monitor wakes it from its interval wait
	 * or its one-second result wait, so it exits at its next check instead of sleeping out the
	 * full wait; the thread is not joined.
	 */
	private void stopTimer() {
		if (fDone == false) {
			fDone = true;
			synchronized (fTimer) {
				fTimer.notify();
			}
			fTimer = null;
		}
	}

	/**
	 * Only endpoints that already have a METD, which add creates through getMETD, get an initial
	 * connection; if the first connect fails, the retry thread starts.
	 */
	@Override
	public void initConnect(String serviceName) throws InterruptedException, ExecutionException {
		METD metd = accessMETD(serviceName);
		if (metd != null)
			metd.initialConnection();
	}
	
	/**
	 * Timer thread loop: it sleeps one runtime interval on its own monitor, then runs one round
	 * while holding the fPollTaskHandle monitor. fDone and fTimer are checked both before and
	 * after the wait, so a stop during the sleep ends the thread without running another round. An
	 * exception from a round is logged and the loop continues; an interrupt ends the thread
	 * without logging.
	 */
	void timerThread() {
		Thread me = Thread.currentThread();
		try {
			while ((fDone == false) && (fTimer == me)) {
	    		long interval = fRuntimeInterval.getValue();
				synchronized (me) {
					me.wait(interval);
				}
				if ((fDone == true) || (fTimer != me))
					return;
				try {
					synchronized (fPollTaskHandle) {
				    	this.timerPopped();
					}
				}
				catch (Exception e) {
					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Uncaught exception in timerPopped: ", e);
					}
				}
			}
		}
		catch (java.lang.InterruptedException ie) {
		}
	}

	// copy of the logged in host ids
	public Collection<String> getLoggedIn() {
		// A copy is returned, so callers can iterate over it without holding the lock while
		// meStatusChanged changes the set.
		synchronized (fLoggedInSet) {
			return new ArrayList<String>(fLoggedInSet);
		}
	}
	

	/**
	 * One polling round. Results left over from the previous round are processed first. Every
	 * logged-in endpoint without an outstanding poll then gets a new request, and the thread
	 * collects results for up to one runtime interval. The publish mode is read once here and
	 * stored in each Poll, so each result is published in the mode it was requested in.
	 */
	private void timerPopped() throws InterruptedException {

		boolean publishConfig = this.fPO.isPublishConfig();    

		if (fsLog.isLoggable(Level.FINE)) {
			fsLog.log(Level.FINE, this.getShimId() + ": Timer popped, publishConfig=" + publishConfig);
		}

		// Leftover polls may have finished while the thread slept; handling them now removes them
		// from the map, so their endpoints can be polled again below.
		if (fPollTaskHandle.isEmpty() == false) {
			if (fsLog.isLoggable(Level.FINER)) {
				fsLog.log(Level.FINER, "Checking for results from last run");
			}
			processResults();
		}

		// 1. get logged in hosts
		Collection<String> hmeids = getLoggedIn();  // return a copy, become shadow, could contain logged off HMEIDs
		if (fsLog.isLoggable(Level.FINER)) {
			fsLog.log(Level.FINER, "Logged in HMEs: " + hmeids);
		}

		// 2. send out poll request for getProperty in an async manner
		boolean onlyUtilData = !publishConfig;

		for (String hmeid : hmeids) {
			// Both branches skip the endpoint, so each endpoint has at most one outstanding poll;
			// check also increments the poll's counter that toString shows.
			Poll p = fPollTaskHandle.get(hmeid);
			if (p != null) {
				if (p.check() == true) {			// expired
					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Terminating poll request to " + p);
					}
					continue;
				}
				else {
					if (fsLog.isLoggable(Level.FINER)) {
						fsLog.log(Level.FINER, "Outstanding poll on " + p);
					}
					continue; // do not send another request if there is an outstanding one that has not yet timed out.
				}
			}

			if (fsLog.isLoggable(Level.FINER)) {
				fsLog.log(Level.FINER, "Polling " + hmeid);
			}

			// getData returns null when the timer is stopping or the request failed; that endpoint
			// is then skipped until the next round.
			VSPTaskHandle<PropertyData> handle = getData(hmeid, onlyUtilData);
			if (handle == null)
				continue;
			p = new Poll(hmeid, handle, publishConfig); // extract health information only part for normal publish
			fPollTaskHandle.put(hmeid, p);
		}

		// 3. retrieve the PropertyData from the queries, and process the data
		long interval = fRuntimeInterval.getValue();
		long currentTime = System.currentTimeMillis();
		long endTime = currentTime + interval;

		if (fsLog.isLoggable(Level.FINER)) {
			fsLog.log(Level.FINER, "Starting to look for results, current=" + currentTime + ", end=" + endTime);
		}

		// The loop stops early once every poll has been handled, when the window ends, or when the
		// timer is stopped; the one-second wait is on the thread's own monitor, so stopTimer's
		// notify ends it early.
		while (currentTime <= endTime) {
			processResults();
			if (fPollTaskHandle.isEmpty() == true)
				break;
			if (System.currentTimeMillis() >= endTime)
				break;			
			Thread me = Thread.currentThread();
			synchronized (me) {
				me.wait(1000);
			}
			if ((fDone == true) || (fTimer != me))
				break;
		}

		// Polls still pending stay in the map and are checked at the start of the next round, so
		// their endpoints are not polled again until these finish.
		if (fPollTaskHandle.isEmpty() == false)	{
			if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Some endpoints did not respond to the poll: " + fPollTaskHandle);
			}
		}
	}

	/**
	 * Removes each finished poll and, while the timer is running, updates the id sets from its
	 * data, publishes it, and may start VM storage and VM demand queries for the same endpoint.
	 * Polls that are not finished stay in the map. The ExecutionException of a failed poll goes to
	 * process, so the error is recorded against its endpoint.
	 */
	private void processResults () {

		VirtualApplianceSupport2 vas = this.getVirtualApplianceSupport();

		// fPollTaskHandle is used only from the timer thread, through timerPopped and
		// processResults, and timerThread holds its monitor for each round.
		for (Iterator<Poll> it = fPollTaskHandle.values().iterator(); it.hasNext(); ) {

			Poll p = it.next();
			if (p.isDone() == true) {
				// The poll is removed before get, so a poll that fails is not looked at again; its
				// endpoint gets a new request in the next round.
				it.remove();
				try {
					// isDone was true, so get returns without waiting.
					PropertyData r = p.get();
					if (r != null) {
						if (fsLog.isLoggable(Level.FINEST)) {
							fsLog.log(Level.FINEST, this.getShimId() + ": Got propertydata for " + p.getHMEID() + ", publishConfig=" + p.isPublishConfig() + ": " + r.toVerboseString(""));
						}
						// Data that arrives after the timer stops is dropped, so it cannot add
						// back ids that stop has just cleared.
						if (this.fDone == false) {
		    			    processData(r);

		    				boolean publishConfig = p.isPublishConfig();			// get the publish mode when the task is created
		    				Collection<String> vmids = new ArrayList<String>();
		    				Collection<String> runningVMs = new ArrayList<String>();				
		    				// publish fills vmids with every non-template VM hosted on a kept PM,
		    				// and runningVMs with the powered-on ones among them; these two lists
		    				// decide the queries below.
		    				publish(publishConfig, r, vmids, runningVMs);

		    				// Now, get VM datastore usage for all these VM ids					
		    				if (this.fConfigVMStorageUsageInterval.getValue() > 0L) {
			    				if (publishConfig && (vas != null) && (vmids.size() > 0)) {
			    					QueryVMStorage qvms = this.getQueryVMStorage(p.getHMEID());
			    					long t = System.currentTimeMillis();
			    					if (qvms.checkForQuery(t)) {
			    						qvms.submit(vmids, t);
			    					}
			    				}
			    				else if (vas == null) {
				    				if (fsLog.isLoggable(Level.FINEST)) {
				    					fsLog.log(Level.FINEST, "Not getting VM storage usage, no VirtualApplianceAdapter was found");
				    				}
			    				}
			    				else {
			    					if (fsLog.isLoggable(Level.FINEST)) {
			    						fsLog.log(Level.FINEST, "Not getting VM storage usage, no VMs were found");
			    					}
			    				}
		    				}

		    				// Now, get VM demand for all running VMs					
		    				PerformanceSupport2 ps = this.getPerformanceSupport();
		    				// Demand uses the same gating as storage, but it needs performance
		    				// support and powered-on VMs, and it runs whether or not this was a
		    				// configuration publish.
		    				if (this.fConfigVMDemandInterval.getValue() > 0L) {
			    				if (ps != null && (runningVMs.size() > 0)) {
			    					QueryVMDemand qvms = this.getQueryVMDemand(p.getHMEID());
			    					long t = System.currentTimeMillis();
			    					if (qvms.checkForQuery(t)) {
			    						qvms.submit(runningVMs, t);
			    					}
			    				}
			    				else if (ps == null) {
				    				if (fsLog.isLoggable(Level.FINEST)) {
				    					fsLog.log(Level.FINEST, "Not getting VM demand, no PerformanceSupport2 was found");
				    				}
			    				}
			    				else {
			    					if (fsLog.isLoggable(Level.FINEST)) {
			    						fsLog.log(Level.FINEST, "Not getting VM demand, no VMs were found");
			    					}
			    				}
		    				}
	    				}
					} 
				}
				catch (ExecutionException ee) {
					this.process(ee);
				}
				catch (InterruptedException ie) {
				}
			}
			else {
				if (fsLog.isLoggable(Level.FINER)) {
					fsLog.log(Level.FINER, "Did not get response for " + p);
				}
			}
		}
	}

	/**
	 * Builds one publish instance from a property result, then publishes it. It holds every
	 * endpoint, the PMs the filter keeps, the non-template VMs hosted on kept PMs, and the data
	 * stores named by kept PMs. reset is called with the mode before anything is added.
	 */
	private void publish(boolean publishConfig, PropertyData pd, Collection<String> vmids, Collection<String> runningVMs) {

		ActivityPublisherImpl.PublishObject.PublishInstance pi = this.fPO.getPublishInstance(publishConfig);
		pi.reset(publishConfig);
		
		// PMs are filtered by id, by display name, or by either of them
		Filter pmFilter = null;

		// Null means no filter on that key, but an empty list is a real filter: FilterFromIdList
		// with an empty list keeps no PM at all.
		Collection<String> pmFilterList = fPublisher.getManagedPMs();
		Collection<String> pmDnFilterList = fPublisher.getManagedPMDNs();

		if (pmFilterList == null) {
			if (pmDnFilterList == null) {
				pmFilter = new Filter();				// No filter
			}
			else {
				pmFilter = new FilterFromDnList(pmDnFilterList);
			}
		}
		else {
			if (pmDnFilterList == null) {
				pmFilter = new FilterFromIdList(pmFilterList);
			}
			else {
				pmFilter = new FilterFromIdDnList(pmFilterList, pmDnFilterList);
			}
		}
		if (fsLog.isLoggable(Level.FINE)) {
			fsLog.log(Level.FINE, this.getShimId() + " PM Filter is " + pmFilter);
		}

		// Endpoints are added without filtering.
		for (ManagementEndpointData me : pd.getManagementEndpointDataMap().values()) {
			pi.addEP(me);            
		}

		Collection<String> dataStores = new HashSet<String>();

		// Data store ids are collected from kept PMs only, into a set, so a store shared by
		// several PMs is added once.
		for (PmData pm : pd.getPmDataMap().values()) {
			if (pmFilter.usePM(pm)) {
				pi.addPM(pm);
				List<String> ids = pm.getStorageIds();
				if (ids != null)
					dataStores.addAll(ids);
			}
		}

		for (VmData vm : pd.getVmDataMap().values()) {
			// A VM is kept only if its host id resolves to a PM in this same result and that PM
			// passes the filter; a VM whose host is not in the result is logged at FINE and
			// skipped.
			PmData pm = getVMHost(pd, vm);
			if (pm != null) {
				if (pmFilter.usePM(pm)) {					
					// isTemplate is a Boolean, so null counts as not a template.
					Boolean template = vm.isTemplate();
					if ((template != null) && template) {
						if (fsLog.isLoggable(Level.FINEST)) {
							fsLog.log(Level.FINEST, "Ignoring template " + vm);
						}
					}
					else {
						pi.addVM(vm, pm, pm);
						vmids.add(vm.getId());
						// runningVMs may be null; then only vmids is filled.
						if ( (runningVMs != null) && (vm.getPowerState() == Constants.PowerState.POWERED_ON))
							runningVMs.add(vm.getId());
					}
				}
			}
			else if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Unable to find the physical machine for " + vm);
			}
		}

		Map<String, StorageData> stores = pd.getStorageDataMap();

		// A store id that is missing from the storage map gives null, and that null is passed on
		// to addStorage.
		for (String sdid : dataStores) {
			StorageData sd = stores.get(sdid);
			pi.addStorage(sd);
		}

		pi.publish();
	}

	/**
	 * Looks the host up in the same result; returns null when the VM has no host id or its host
	 * was not returned.
	 */
	private PmData getVMHost (PropertyData pd, VmData vm) {
		PmData pm = null;
		String hostId = vm.getHostId();
		if (hostId != null) {
			pm = pd.getPmData(hostId);
		}
		return pm;
	}

	private void publishEmpty(String endpointId) {
		this.fPO.publishEmpty(endpointId);
	}

	/**
	 * Remove configuration information to this ShimData
	 * 
	 * @param serviceName ID of the service requesting its data be removed
	 * 
	 * @return true if configuration found and removed
	 */
	@Override
	public final boolean remove(String serviceName) {

		// The order matters. The service's demand and storage trackers are marked deleted first,
		// so late callbacks publish nothing. The METD is then told to stop, ending retries and
		// configure loops, before the superclass removes the configuration. The METD is then
		// dropped and stopped again; done only sets a flag and wakes a waiter. Last, an empty data
		// set is published for the endpoint.
		this.removeQueryVMDemand(serviceName);
		this.removeQueryVMStorage(serviceName);
		METD metd = this.accessMETD(serviceName);
		if (metd != null)
			metd.done();			
		boolean rc = super.remove(serviceName);
		metd = this.removeMETD(serviceName);
		if (metd != null)
			metd.done();
		this.publishEmpty(serviceName);
		return rc;
	}

	// Callback used by compareAndUpdate
	private interface Updater  {
		/**
		 * remove receives the ids that disappeared and add receives the new ones; both run while
		 * the old set is locked.
		 */
		public void remove(Collection<String> ids);
		public void add(Collection<String> ids);
	}

	/**
	 * Replaces the contents of old with ids and reports the difference. Example: with old {a,b}
	 * and ids {b,c}, keysToRemove starts as {a,b}; b is found there and dropped, and c is not, so
	 * it goes into keysToAdd. remove then gets {a} and add gets {c}. Ids present in both are
	 * reported to neither, and duplicates in ids collapse because both targets are sets.
	 */
	private void compareAndUpdate(Collection<String> old,  Collection<String> ids, Updater update) {
		// update the cache
		synchronized (old) {
			Collection<String> keysToRemove = new HashSet<String>(old);
			Collection<String> keysToAdd = new HashSet<String>();

			old.clear();
			old.addAll(ids);
			for (Iterator<String> it = ids.iterator(); it.hasNext(); ) {
				String id = it.next();
				if (keysToRemove.remove(id)) {	// id already there, leave it alone, remove from both lists
				}
				else {		// id not there, add it
					keysToAdd.add(id);
				}
			}

			// Both callbacks are called even when their collection is empty, removals before
			// additions.
			update.remove(keysToRemove);
			update.add(keysToAdd);
		}
	}

	/**
	 * Each of the four kinds of id is compared against its cache, and only the changed ids are
	 * passed to the ShimMap together with this ShimData. With no map nothing happens, and the
	 * caches are not updated either.
	 */
	protected void set (Collection<String> pms, Collection<String> vms, Collection<String> dss, Collection<String> eps) {

		if (fMap != null) {

			compareAndUpdate(this.fPMIDs, pms, new Updater() {
				public void remove(Collection<String> ids) {
					fMap.removePM(ids, ShimData.this);
				}
				public void add(Collection<String> ids) {
					fMap.addPM(ids, ShimData.this);
				}
			}); 

			compareAndUpdate(fVMIDs, vms, new Updater() {
				public void remove(Collection<String> ids) {
					fMap.removeVM(ids, ShimData.this);
				}
				public void add(Collection<String> ids) {
					fMap.addVM(ids, ShimData.this);
				}
			});

			compareAndUpdate(fDSIDs, dss, new Updater() {
				public void remove(Collection<String> ids) {
					fMap.removeDataStore(ids, ShimData.this);
				}
				public void add(Collection<String> ids) {
					fMap.addDataStore(ids, ShimData.this);
				}
			});

			compareAndUpdate(fEPIDs, eps, new Updater() {
				public void remove(Collection<String> ids) {
					fMap.removeEndPoint(ids, ShimData.this);
				}
				public void add(Collection<String> ids) {
					fMap.addEndPoint(ids, ShimData.this);
				}
			});
		}
	}

	/**
	 * Produce a String representation of the object
	 * 
	 * @return a String representation of the object
	 */
	public String toString() {
	return "ShimData " + this.getShimId() + " " + this.toStringShim();
	}

	/**
	 * Starts an asynchronous property request to one endpoint and returns its task handle, or null
	 * when the timer is stopped or the request throws; when it throws, the exception also goes to
	 * process so the endpoint's METD records it.
	 */
	public VSPTaskHandle<PropertyData> getData(String hmeId, boolean onlyUtilData) {

		if (fDone == true)
			return null;

		PropertyRequest pr = new PropertyRequestImpl();

		// Get only the properties required for health monitoring.
		if (onlyUtilData == true) {
			if (fsLog.isLoggable(Level.FINEST)) {
				fsLog.log(Level.FINEST, this.getShimId() + ": Only getting utilization data");
			}

			// Utilization mode asks for all endpoints, PMs and VMs, with every endpoint property
			// but only the short PM and VM property lists. The PM list adds the display name when
			// PMs are filtered by it.
			pr.includeAllEntities(Constants.EntityType.MANAGEMENT_ENDPOINT);
			pr.includeAllEntities(Constants.EntityType.PM);
			pr.includeAllEntities(Constants.EntityType.VM);
            pr.includeAllProperties(Constants.EntityType.MANAGEMENT_ENDPOINT);

    		// A copy, so adding the display name does not change the shared static list.
    		Collection<Constants.PmProperty> pmProps = new ArrayList<Constants.PmProperty>(fsPMUtilProps);
    		if (fPublisher.getManagedPMDNs() != null)
    			pmProps.add(Constants.PmProperty.DISPLAY_NAME);	// the PM filter needs display names
    		pr.setPmProperties(pmProps);
    		pr.setVmProperties(fsVMUtilProps);
		}
		else {
			if (fsLog.isLoggable(Level.FINEST)) {
				fsLog.log(Level.FINEST, this.getShimId() + ": Getting everything");
			}
			pr.includeEverything();
		}

		try {
			return fShim.getPropertyData(hmeId, pr, null);
		}
		catch (Exception e) {
			if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Error getting property data:", e);
			}
			this.process(e);
		}
		return null;		
	}

	/**
	 *  Get the ManagementEndpoint ID for the entity with the provided entityId of the provided type.
	 *  It would be more efficient to get this information from a locally stashed map.
	 */
	public String getMEIdForEntity(Constants.EntityType type, String entityId) throws InterruptedException {
		
		// Blocks on a property request for one entity and reads the endpoint id from the map that
		// matches the type. It returns null when the timer is stopped, for any type other than VM,
		// PM or DATA_STORE, when the entity is absent, or when the request fails, which is logged
		// at FINE. Only an interrupt is rethrown.
		if (fDone == true)
			return null;

		PropertyRequest pr = new PropertyRequestImpl();
		Collection<String> ids = new ArrayList<String>();
		ids.add(entityId);
		pr.setEntityIds(type, ids);
		// The request names the entity by type and id, but narrows only the storage properties, to
		// the endpoint id.
		Collection<Constants.StorageProperty> properties = new ArrayList<Constants.StorageProperty>();
		properties.add(Constants.StorageProperty.MANAGEMENT_ENDPOINT_ID);
		pr.setStorageProperties(properties);
		String ep = null;

		PropertyData r = null;
		try {
			// The lock covers the whole blocking get, so a slow reply holds up every other lookup.
			synchronized(this.fLockOnGetMEId) {
				r = fShim.getPropertyData(pr, null).get();
			}

			switch (type) {
			case VM:
				VmData vd = r.getVmData(entityId);
				if (vd != null) {
					ep = vd.getManagementEndpointId();
				}
				break;
			case PM:
				PmData pd = r.getPmData(entityId);
				if (pd != null) {
					ep = pd.getManagementEndpointId();
				}
				break;
			case DATA_STORE:
				StorageData sd = r.getStorageData(entityId);
				if (sd != null) {
					ep = sd.getManagementEndpointId();
				}
				break;
			}
		}
		catch (InterruptedException e) {
			throw e;
		}
		catch (Exception e) {
			if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Error getting property data:", e);
			}
		}
		return ep;
	}

	/**
	 * The key sets of the result become the new id sets, so any id missing from this result is
	 * removed from the ShimMap, even one that an earlier result reported.
	 */
	private void processData(PropertyData r) {		
		set(r.getPmDataMap().keySet(), r.getVmDataMap().keySet(),
				r.getStorageDataMap().keySet(), r.getManagementEndpointDataMap().keySet()); 
	}



	/**
	 * One METD per endpoint id, created on first use by getMETD; every access is synchronized on
	 * the map.
	 */
	private Map<String, METD> fLastErrors = new HashMap<String, METD>();

	/**
	 * Creates the entry when needed, so it never returns null; accessMETD only looks up and
	 * returns null for unknown endpoints, and the status and error paths use it so they never
	 * create entries.
	 */
	public METD getMETD (String epid) {
		synchronized (fLastErrors) {
			METD found = fLastErrors.get(epid);
			if (found == null) {
				found = new METD(epid);
				fLastErrors.put(epid, found);
			}
			return found;
		}
	}

	public METD removeMETD (String epid) {
		synchronized (fLastErrors) {
			return fLastErrors.remove(epid);
		}			
	}

	public METD accessMETD (String epid) {
		synchronized (fLastErrors) {
			return fLastErrors.get(epid);
		}			
	}


	/**
	 * Wakes every endpoint whose retry thread is waiting, so it tries to connect now instead of at
	 * the end of its backoff.
	 */
	public void kickRetryingEndPoints () {
		synchronized (fLastErrors) {
			for (METD metd : fLastErrors.values()) {
				metd.kick();
			}
		}
	}


	/**
	 * Overridden to handle calling add no more than once at a time.
	 */
	@Override
	public void add(String serviceName, Properties props) {
		// All configuration for an endpoint goes through its METD, which runs addPrivate for one
		// call at a time and collapses calls that arrive in the meantime into the newest
		// properties.
		METD metd = getMETD(serviceName);
		metd.configure(props);
	}

	/**
	 * Called only from METD.configure; it goes to the superclass and skips the override above.
	 */
	void addPrivate(String serviceName, Properties props) {
		super.add(serviceName, props);
	}

	/**
	 * Keeps fLoggedInSet in step with endpoint events, which decides which endpoints the timer
	 * polls, then passes the status to the endpoint's METD if it has one; the method is
	 * synchronized, so events are handled one at a time.
	 */
	@Override
	public synchronized void meStatusChanged(EndpointEvent event) {

		if (fsLog.isLoggable(Level.FINE)) {
			fsLog.log(Level.FINE, "Status change " + event);
		}

		String epid = event.getEndpointId();
		Constants.ConnectionStatus newstatus = event.getStatus();

		if (newstatus == Constants.ConnectionStatus.LOGGED_IN) {
			synchronized (fLoggedInSet) {
				fLoggedInSet.add(epid);
			}
		}
		else { // any status other than LOGGED_IN
			synchronized (fLoggedInSet) {
				fLoggedInSet.remove(epid);
			}
		}

		METD metd = this.accessMETD(epid);
		if (metd != null)
			metd.statusChange(newstatus);
	}



	/**
	 * Per-endpoint connection state. It keeps the last error and status for publishing in
	 * fTransfer, serializes configure calls, and runs reconnect retries on a separate thread, with
	 * fIsWorking allowing only one such thread at a time. done stops both the retries and the
	 * configure loop.
	 */
	private class METD  {

		public String fEndpointID = null;
		/**
		 * Record published through publishMEError; statusChange and publishCurrentStatus replace
		 * its data, and process fills in the last error and its timestamp.
		 */
		public ManagementEndpointTransferData fTransfer = null;

		private boolean fConnected = true;
		private boolean fIsWorking = false;
		/**
		 * Counts the attempts in the current retry run; it is reset to zero when a run starts and
		 * on success, and waitForTimeout uses it to grow the backoff.
		 */
		private int fRetryNumber = 0;
		private boolean fMETDDone = false;
		/**
		 * Monitor the retry thread waits on between attempts; done and kick notify it.
		 */
		private Object fWaitLock = new Object();					

		/**
		 * fIsAddActive marks a configure loop in progress; fNewConfig holds the latest properties
		 * handed over by calls that arrived during it.
		 */
		private boolean fIsAddActive = false;
		private Properties fNewConfig = null;
		/**
		 * Set only when a retry succeeds, and zero until then; doRetry uses it to detect an
		 * endpoint that drops again within the yoyo timeout.
		 */
		private long fLastConnectTime = 0l;

		public METD (String epid) {
			fEndpointID = epid;

			fTransfer = new ManagementEndpointTransferData();
			fTransfer.fEndpointId = fEndpointID;
		}

		public boolean isConnected() {
			return fConnected;
		}

		/**
		 * Used after an error: if the endpoint is not logged in, retries start even though no
		 * status event arrived.
		 */
		public void checkIfConnectionLost() {

			Constants.ConnectionStatus currentStatus = this.getCurrentStatus();

			if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Current status of endpoint " + fEndpointID + " is " + currentStatus);
			}

			if (currentStatus != Constants.ConnectionStatus.LOGGED_IN) {
				checkForReconnect(currentStatus, false);			// no status change event triggered, using current status
			}
		}

		/**
		 * Does nothing once the endpoint or the timer is done. Logged in with no lost connection
		 * counts as connected and resets the retry count; in every other case retries start,
		 * unless a retry thread is already running.
		 */
		public synchronized void checkForReconnect (Constants.ConnectionStatus currentStatus, boolean lostConnection) {

			if (this.fMETDDone || ShimData.this.fDone)
				return;

			// check current status and error indicating lost connection
			boolean isConnected = ((currentStatus == Constants.ConnectionStatus.LOGGED_IN) && (!lostConnection));
			if (isConnected) {				
				// got connection ok
				this.fConnected = isConnected;
				fRetryNumber = 0;

			} else {
				startRetries();
			}
		}

		/**
		 * The flag is set under fWaitLock, so a retry thread waiting in waitForTimeout wakes at
		 * once and stops at its next check.
		 */
		public synchronized void done() {
			if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Stopping retries on endpoint " + fEndpointID);
			}

			// wake up the retry if it is waiting
			synchronized (this.fWaitLock) {
				fMETDDone = true;
				fWaitLock.notify();
			}
		}

		public boolean isDone () {
			return fMETDDone;
		}

		/**
		 * fIsWorking keeps a second retry thread from starting; doRetry clears it when its run
		 * ends, whether it succeeded, gave up, was stopped or was interrupted.
		 */
		private synchronized void startRetries () {
			// if someone else is working on it, return
			if (fIsWorking == true)
				return;

			fIsWorking = true;
			fRetryNumber = 0;
			new Thread("Retry " + fEndpointID) {	// run this in a new thread by itself
				public void run() {
					doRetry();
				}
			}.start();				
		}

		/**
		 * One direct attempt on the caller's thread; the retry thread starts only if it fails.
		 */
		public void initialConnection() throws InterruptedException {
			boolean c = connect();
			if (c == false)
				startRetries();
		}

		public final long getMaxRetry() {
			return ShimData.this.fConfigMaxRetry.getValue();
		}

		/**
		 * Build a ManagementEndpointData with the current status in it, and publish it.
		 */
		public void publishCurrentStatus() {
			// A new data object holding only the id and the live status replaces any earlier data
			// in fTransfer.
			ManagementEndpointDataImpl medi = new ManagementEndpointDataImpl(fEndpointID);
			medi.setConnectionStatus(this.getCurrentStatus());
			fTransfer.fData = medi;
			publishMEError(fTransfer);
		}

		/**
		 * Try to reconnect on a background thread
		 */
		void doRetry () {						

			// Retry loop. Each pass counts an attempt, gives up once the count passes the maximum,
			// tries to connect, and on failure waits a growing backoff; a negative maximum means
			// no limit. Example with a maximum of 3: attempts 1 to 3 connect, and the fourth pass
			// finds 4 > 3, publishes the status and ends. done is checked both before and after
			// each connect.
			try {
				/**
				 * If the last successful connect happened less than the 
				 * yoyo timeout ago, the connection is bouncing up and down; 
				 * publish the current status.
				 */
				final Configuration.LongProperty fConfigYoYoTimeout = ShimData.this.fConfigYoYoTimeout;
				long yoyotimeout = fConfigYoYoTimeout.getValue();
				long currentTime = System.currentTimeMillis();
				// Example: with the last connect at 10000 ms, a yoyo timeout of 30000 and the time
				// now 25000, 10000 + 30000 > 25000, so the status is published at once instead of
				// waiting for the notify threshold.
				if ( (fLastConnectTime > 0)&& ((fLastConnectTime + yoyotimeout) > currentTime)) {
					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "I've got a yoyo, currentTime=" + currentTime + ", fLastConnectTime=" + fLastConnectTime + ", yoyotimeout=" + yoyotimeout + ", " + this);
					}
					publishCurrentStatus();
				}

				while (true) {

					if (fMETDDone) {
						if (fsLog.isLoggable(Level.FINE)) {
							fsLog.log(Level.FINE, "Stopping retries on " + fEndpointID);
						}
						break;
					}

					// The count lives in the field, so it keeps growing across passes and
					// lengthens each backoff.
					fRetryNumber++;
					long maxretry = this.getMaxRetry();
					if (maxretry < 0)
						maxretry = Long.MAX_VALUE;

					if (fRetryNumber > maxretry) {		// check if have to stop retries
						if (fsLog.isLoggable(Level.FINE)) {
							fsLog.log(Level.FINE, "Unable to reconnect to endpoint after " + maxretry + " retries: " + fEndpointID);
						}

						publishCurrentStatus();
						break;
					}

					boolean rc = this.connect();

					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Connect on retry " + fRetryNumber + "/" + maxretry + " returned " + rc + " on endpoint " + fEndpointID);
					}

					// Success resets the state under the METD lock, the same lock startRetries
					// uses to read fIsWorking; returning here skips the reset at the end, which is
					// already done.
					if (rc) {
						synchronized (this) {
							fConnected = rc;
							fRetryNumber = 0;
							fIsWorking = false;
							fLastConnectTime = System.currentTimeMillis();
						}
						return;
					}
					if (fMETDDone) {
						if (fsLog.isLoggable(Level.FINE)) {
							fsLog.log(Level.FINE, "Stopping retries on " + fEndpointID);
						}
						break;
					}

					final Configuration.LongProperty fConfigNotifyOnRetry = ShimData.this.fConfigNotifyOnRetry;
					long notifyOnRetry = fConfigNotifyOnRetry.getValue();

					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Starting wait after retry " + fRetryNumber + "/" + maxretry + ", notify on " + notifyOnRetry + " on endpoint " + fEndpointID);
					}

					/**
					 * If number of retries exceeds the notification level, create a status update with the current retry information.
					 */
					if (fRetryNumber >= notifyOnRetry) {
						// Example with a notify-on-retry value of 3: the status is published after
						// failed attempts 3, 4 and later, but not after 1 or 2.
						publishCurrentStatus();
					}
					/**
					 * Wait for the configured retry period.
					 */
					waitForTimeout();

					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Done waiting after retry " + fRetryNumber + "/" + maxretry + " on endpoint " + fEndpointID);
					}
				}
			}
			catch (java.lang.InterruptedException ie) {
				if (fsLog.isLoggable(Level.FINE)) {
					fsLog.log(Level.FINE, "Got interrupted", ie);
				}
			}
			// No return, mark workers on here as not working
			synchronized (this) {
				fIsWorking = false;
			}
		}

		/**
		 * Example with a retry wait of 1000 and a maximum of 8000: retry 1 waits 1000, retry 2
		 * waits 2000, retry 3 waits 4000, retry 4 waits 8000, and later retries stay at 8000
		 * because the loop stops at the cap. A base above the maximum is used as is on retry 1 and
		 * capped from retry 2 on. A timeout of zero makes the wait last until done or kick
		 * notifies.
		 */
		private void waitForTimeout() throws InterruptedException {

			/*
			 * The wait starts at the retry wait and doubles with every 
			 * retry, capped at the max wait.
			 */
			final Configuration.LongProperty fConfigRetryWait = ShimData.this.fConfigRetryWait;
			final Configuration.LongProperty fConfigMaxWait = ShimData.this.fConfigMaxWait;

			long timeout = fConfigRetryWait.getValue();
			long maxtimeout = fConfigMaxWait.getValue();

			for (int i=1; i<fRetryNumber; ++i) {
				timeout = timeout + timeout;
				if (timeout >= maxtimeout) {
					timeout = maxtimeout;
					break;
				}
			}

			// Actually wait for timeout
			if (fsLog.isLoggable(Level.FINE)) {
				fsLog.log(Level.FINE, "Waiting for " + timeout + " on endpoint " + this.fEndpointID);
			}
			// Only fWaitLock is held during the wait, so synchronized METD methods such as done
			// can still run and wake it.
			synchronized (this.fWaitLock) {
				this.fWaitLock.wait(timeout);
			}	
		}

		/**
		 * Wakes the retry thread only while a run is active; the notify cuts the current wait
		 * short, but the attempt count does not change.
		 */
		public void kick () {
			if (this.fIsWorking) {
				if (fsLog.isLoggable(Level.FINE)) {
					fsLog.log(Level.FINE, "Kicking endpoint " + this.fEndpointID);
				}
				synchronized (this.fWaitLock) {					
					this.fWaitLock.notify();
				}
			}
		}

		/**
		 * Blocks until the connect task ends, then relies only on the reported status and returns
		 * true only when the endpoint is logged in. A task failure goes to process, which records
		 * it on this endpoint's METD, and counts as false.
		 */
		private boolean connect () throws InterruptedException {
			try {

				fEndpointSupport.connectEndpoint(fEndpointID, null).get();// may not have a connection datum
				Constants.ConnectionStatus status = fEndpointSupport.getConnectionStatus(fEndpointID);
				if ((status != Constants.ConnectionStatus.LOGGED_IN) && fsLog.isLoggable(Level.FINE)) {
					fsLog.log(Level.FINE, "connectEndpoint returned, but connection is in state " + status);
				}

				if (status == Constants.ConnectionStatus.LOGGED_IN)  
					return true;
				
				return false;
			}
			catch (ExecutionException e) {
				if (fsLog.isLoggable(Level.FINE)) {
					fsLog.log(Level.FINE, "Error connecting to " + fEndpointID, e);
				}
				ShimData.this.process(e);
			}
			return false;
		}

		/**
		 * Only one thread runs addPrivate for an endpoint at a time. A call that arrives meanwhile
		 * stores its properties and returns at once, and the running thread then loops to apply
		 * the newest stored set: if B and C both arrive while A runs, only A and C are applied.
		 * The last RuntimeException seen in the loop is rethrown to the running thread once the
		 * loop ends.
		 */
		public void configure (Properties config) {
			Properties p = null;
			RuntimeException lastException = null;
			synchronized (this) {
				// if someone else is running the add routine, hand the new config to it.
				if (fIsAddActive == true) {
					fNewConfig = config;
					return;
				}

				p = config;
				fIsAddActive = true;
			}

			while (true) {
				// After done, the loop returns with fIsAddActive still set, so any later configure
				// call only stores its properties.
				if (this.fMETDDone)
					return;

				// Add routine is not really reentrant, but if set to do more,
				// call it again.
				try {
					addPrivate(fEndpointID, p);
				}
				catch (RuntimeException e) {
					if (fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Exception configuring " + fEndpointID + ", props=" + p, e);
					}
					lastException = e;
				}

				// Taking the pending properties and clearing fIsAddActive happen under one lock,
				// so a concurrent call is either picked up here or becomes the next runner.
				synchronized (this) {
					p = fNewConfig;
					fNewConfig = null;
					if (p != null)
						continue;
					fIsAddActive = false;
				}

				if (lastException != null)
					throw lastException;
				else
					return;
			}
		}

		/**
		 * A lost connection is a change from logged in, as recorded in fTransfer's data, to any
		 * other status. A logged-in status is written into fTransfer and published; a lost
		 * connection rechecks the live status and starts retries. Other statuses that are not
		 * logged in are neither published nor retried here.
		 */
		public void statusChange (Constants.ConnectionStatus newstatus) {

			boolean lostConnection = false;
			// Null until this METD first publishes data; then no loss can be detected.
			ManagementEndpointDataImpl olddata = (ManagementEndpointDataImpl) fTransfer.fData;
			if (olddata != null) {
				Constants.ConnectionStatus oldstatus = olddata.getConnectionStatus();
				if (oldstatus == Constants.ConnectionStatus.LOGGED_IN) {
					if (newstatus != Constants.ConnectionStatus.LOGGED_IN) {
						lostConnection = true;
					}
				}
			}

			if (newstatus == Constants.ConnectionStatus.LOGGED_IN) {
				ManagementEndpointDataImpl medi = new ManagementEndpointDataImpl(fEndpointID);
				medi.setConnectionStatus(newstatus);
				fTransfer.fData = medi;
				publishMEError(fTransfer);
			}

			if (lostConnection) {
				Constants.ConnectionStatus currentStatus = this.getCurrentStatus();
				checkForReconnect(currentStatus, lostConnection);			
			}
		}

		private Constants.ConnectionStatus getCurrentStatus() {
			return ShimData.this.fEndpointSupport.getConnectionStatus(fEndpointID);
		}

		@Override
		public String toString() {
			return "{METD: id=" + this.fEndpointID + ", connected=" + fConnected + ", fIsWorking=" + fIsWorking + ", fLastConnectTime=" + this.fLastConnectTime + "}";
		}
	}


	/**
	 * Publish an error to the main shim.  Method introduced to support generating 
	 * asynchronous events such as when a connection error gets returned by the shim.
	 * 
	 *  @param transfer object 
	 */
	void publishMEError(ManagementEndpointTransferData transfer) {
		this.fPO.publishMEError(transfer);
		return;
	}

	/**
	 * Unwraps nested ExecutionExceptions to the root cause. Only a VirtualizationShimException
	 * carries an endpoint id, and only an endpoint whose METD exists and is not done gets the
	 * error recorded, published and followed by a connection check that may start retries. Any
	 * other error is only logged, at FINER, with an extra trace showing the caller.
	 */
	@Override
	public synchronized void process (Throwable e) {
		if (fsLog.isLoggable(Level.FINER)) {
			fsLog.log(Level.FINER, this.getShimId() + ": saving lasterror", e);
			fsLog.log(Level.FINER, this.getShimId() + ": called from", new Exception("no error"));
		}

		Throwable t = e;

		// Example: an ExecutionException wrapping another one that wraps a shim exception is
		// unwrapped twice; a null cause ends the loop with t null, which matches no case below.
		while (t instanceof ExecutionException) {
			t = t.getCause();
		}

		if (t instanceof VirtualizationShimException) {
			VirtualizationShimException vse = (VirtualizationShimException) t;
			String epid = vse.getEndpointId();
			METD metd = this.accessMETD(epid);

			if (metd != null) {
				if (metd.isDone()==false) {
					metd.fTransfer.fLastError = t;
					metd.fTransfer.fLastErrorTimestamp = new Date();
					this.publishMEError(metd.fTransfer);
					metd.checkIfConnectionLost();
				}
			}
		}
	}

	// ---------------------------------------
	// Handling the queries for VM Storage
	// ---------------------------------------
	Configuration.LongProperty fConfigMaxRetry = null;				// accessed outside the class
	Configuration.LongProperty fConfigYoYoTimeout = null;			// accessed in METD 
	Configuration.LongProperty fConfigNotifyOnRetry = null;			// accessed in METD 

	Configuration.LongProperty fConfigVMStorageUsageInterval = null;	// getting VM datastore usages, accessed in ShimData and QueryVMStorage
	Configuration.LongProperty fConfigVMDemandInterval = null;			// getting VM demand, accessed in ShimData and QueryVMDemand

	/**
	 * Storage and demand trackers, one per endpoint, created on first use from the timer thread
	 * and removed along with the service.
	 */
	private Map<String, QueryVMStorage> fQueries = new HashMap<String, QueryVMStorage>();
	private Map<String, QueryVMDemand> fDemands = new HashMap<String, QueryVMDemand>();
	
	private synchronized QueryVMStorage getQueryVMStorage(String hme) {
		QueryVMStorage qvms = fQueries.get(hme);
		if (qvms == null) {
			qvms = new QueryVMStorage(hme);
			fQueries.put(hme, qvms);
		}
		return qvms;
	}

	/**
	 * Marking the removed tracker deleted keeps a query that is already running from publishing
	 * its result.
	 */
	private synchronized void removeQueryVMStorage(String hme) {

		QueryVMStorage qvms = fQueries.remove(hme);
		if (qvms != null)
			qvms.setDeleted();
	}

	/**
	 * An empty result publishes nothing.
	 */
	void processVMStorageSizeUsage(String hmeid, Map<String, Map<String, Float>> usage) {
		if (usage.size() > 0) {
			VMStorageUsage u = new VMStorageUsage(hmeid, usage);
			this.fPO.publishVMStorageUsage(u);
		}
	}

	private synchronized QueryVMDemand getQueryVMDemand(String hme) {
		QueryVMDemand qvms = fDemands.get(hme);
		if (qvms == null) {
			qvms = new QueryVMDemand(hme);
			fDemands.put(hme, qvms);
		}
		return qvms;
	}

	private synchronized void removeQueryVMDemand(String hme) {

		QueryVMDemand qvms = fDemands.remove(hme);
		if (qvms != null)
			qvms.setDeleted();
	}

	/**
	 * Tracks one endpoint's uncached disk-size query. submit starts it and marks it running, and
	 * statusChanged clears the running flag when the query completes, fails or is cancelled.
	 * checkForQuery allows a new query only when none is running, the tracker is not deleted, and
	 * more than one interval has passed since the last submit.
	 */
	private class QueryVMStorage implements VSPTaskCallback<Map<String, Map<String, Float>>> {
		
		String fMEID = null;
		private VSPTaskHandle<Map<String, Map<String, Float>>> fHandle = null;
		private boolean fRunning = false;
		private boolean fDeleted = false;
		private long fLastSubmit = 0l;

		public QueryVMStorage (String hme) {
			this.fMEID = hme;	
		}

		public synchronized void submit (Collection<String> vmsInME, long time) {
			if (fsLog.isLoggable(Level.FINER)) {
				fsLog.log(Level.FINER, "Getting VM storage info for VMs for HME " + this.fMEID + ": " + vmsInME);
			}
			this.fRunning = true;
			VirtualApplianceSupport2 vas = ShimData.this.getVirtualApplianceSupport();
			if (vas != null) {
				this.fHandle = vas.getUncachedVirtualDiskSize(vmsInME, this);
				this.fLastSubmit = time;
			}
		}
		
		public synchronized boolean isRunning() {
			return fRunning;
		}

		public synchronized boolean isDeleted() {
			return this.fDeleted;
		}

		public synchronized void setDeleted() {
			this.fDeleted = true;
		}

		/**
		 * Example: with an interval of 300000 and the last submit at 1000000, a check at 1300000
		 * is false because the comparison is strict, and one at 1300001 is true. Because
		 * fLastSubmit starts at zero, the first check passes as soon as the time exceeds the
		 * interval.
		 */
		public synchronized boolean checkForQuery(long time) {
			boolean rc = false;
		
			long interval = ShimData.this.fConfigVMStorageUsageInterval.getValue();

			if ((this.isDeleted() == false) && (this.isRunning() == false) && (interval > 0L) && ((this.fLastSubmit + interval) < time) ) {
				return true;
			}
			if (fsLog.isLoggable(Level.FINER)) {
				fsLog.log(Level.FINER, "Checking if VM storage info for VMs for HME should be obtained" + 
						this.fMEID + ": rc=" + rc + ", lasttime=" + this.fLastSubmit + ", time=" + time + ", interval=" + interval + ", deleted=" + this.fDeleted + ", running=" + this.fRunning);
			}
			return rc;
		}
		
		@Override
		public void progressChanged(VSPTaskData arg0) {
		}

		/**
		 * Runs under this tracker's lock. A completed result is handed to a new thread, so
		 * publishing happens outside the lock; a deleted tracker drops the result and logs no
		 * error. Any other status leaves the tracker running.
		 */
		@Override
		public synchronized void statusChanged(VSPTaskData data,
				final Map<String, Map<String, Float>> result, Throwable error) {
			if (fsLog.isLoggable(Level.FINER)) {
				fsLog.log(Level.FINER, "Got VM storage info for VMs for HME " + this.fMEID + ": " + data + ", result=" + result + ", error=" + error);
			}
			switch (data.getStatus()) {
			case COMPLETED:
				if (this.fDeleted == false) {
					Thread t = new Thread ("processVMStorageUsageThread " + this.fMEID) {
						public void run() {
							ShimData.this.processVMStorageSizeUsage(fMEID, result);
						}
					};
					t.start();
				}
				fRunning = false;
				this.fHandle = null;
				break;
			case CANCELLED:
			case FAILED:
				if (this.fDeleted == false) {
					if (error != null) {
						Throwable e = error;
						if (error instanceof ExecutionException) {
							e = error.getCause();
						}

						// a NotSupportedException is only logged at FINER
						if ((e != null) && e.getClass().getName().equals("com.ibm.rainmaker.ensemble.exceptions.NotSupportedException")) {
							if (fsLog.isLoggable(Level.FINER)) {
								fsLog.log(Level.FINER, "Error getting VM datastore usage from endpoint " + this.fMEID + " status is " + data.getStatus() + ", error=" + e);
							}
						}
						else {
							if (fsLog.isLoggable(Level.FINE)) {
								fsLog.log(Level.FINE, "Error getting VM datastore usage from endpoint " + this.fMEID + " status is " + data.getStatus(), error);
							}
						}
					}
					else {
						if (fsLog.isLoggable(Level.FINE)) {
							fsLog.log(Level.FINE, "Error getting VM datastore usage from endpoint " + this.fMEID + " status is " + data.getStatus());
						}
					}
				}
				fRunning = false;
				this.fHandle = null;
				break;
			default:
			}
		}

	}
	
	// Publishes an estimated CPU demand, 100 * used / (used + wait), for every powered-on VM.
	void processVMDemand(String hmeid, PerformanceData pd) {
    	// Only VMs marked powered on in the state map are considered, and their statistics are
    	// looked up by the same id.
    	final Map<String, VMStats>allVmsPerfData = pd.getVMPerformanceData();
    	final Map<String, VMState> allVmsStates = pd.getVMStates();
    	ExtraRuntimeProperties props = new ExtraRuntimeProperties();
    	int count = 0;
    	for (Map.Entry<String, VMState> e : allVmsStates.entrySet()) {
    		final String vmid = e.getKey();
    		final VMState state = e.getValue();  
    		if (state.getVMState() == PerformanceConstants.VMPowerState.POWEREDON) {
    			VMStats stats = allVmsPerfData.get(vmid);
				final List<CpuStats> thisVmStatsCpu = stats.getCpuStats();
				int vcpu = 0;
				float totalUsed = 0;
				float totalWait = 0;
				float totalDemand = 0;
				// Example for one vcpu with used 0.3 and wait 0.1: estimated demand is 0.3 / 0.4 =
				// 75%.
				for (CpuStats c : thisVmStatsCpu) {
					final float ready = c.getReadyRate();
					final float used = c.getUsedRate();
					final float wait = c.getWaitRate();
					final float system = c.getSystemRate();
					final float extra = c.getExtraRate();
					totalUsed += used;
					totalWait += wait;
					// estimated demand = used/(used+wait); with no wait cycles the vcpu is fully used
					final float estimatedDemand = used/(used+wait);
					if (fsLog.isLoggable(Level.FINER)) {
						fsLog.log(Level.FINER, "VCPU(" + vmid + "): " + vcpu + ", EstDemand==" + (estimatedDemand*100) + "% Used=" + used*100 + "%, Wait=" + wait*100 + "%, Ready=" + ready*100 + "%, System=" + system*100 + "%, Extra=" + extra*100 + "%");
					}
					totalDemand += estimatedDemand*100;
					vcpu++;
				}
				// Example with two vcpus, one at used 0.6 and wait 0.2 and the other at used 0.1
				// and wait 0.1: the totals 0.7 and 0.3 give 70%, where averaging 75% and 50% would
				// give 62.5%. A VM with no CPU entries gets no value.
				if (vcpu > 0) {
					float demand = totalDemand/vcpu;
					// overall demand is calculated from the totals, usage/(usage + wait), not as the average of the vcpus
					demand = ((totalUsed+totalWait) > 0) ? 100*totalUsed/(totalUsed+totalWait) : 0;
					if ((vcpu != 1) && fsLog.isLoggable(Level.FINER)) {
						fsLog.log(Level.FINER,  "VCPU(" + vmid + "): total, EstDemand==" + demand + "% Used=" + (totalUsed*100) + "%, Wait=" + (totalWait*100) + "%");
					}
					props.set("VM", vmid, "EstimatedDemand", demand);
					count++;
				}
    		}
    	}
    	// Nothing is published unless at least one VM got a value.
    	if (count > 0) {
    		this.fPO.publishExtraRuntime(props);
    	}
    	return;
	}
	 
	/**
	 * Same lifecycle as QueryVMStorage, but it asks performance support for the listed VMs'
	 * statistics on one endpoint, and a completed result goes to processVMDemand.
	 */
	private class QueryVMDemand implements VSPTaskCallback<PerformanceData> {
			
			String fMEID = null;
			private VSPTaskHandle<PerformanceData> fHandle = null;
			private boolean fRunning = false;
			private boolean fDeleted = false;
			private long fLastSubmit = 0l;

			public QueryVMDemand (String hme) {
				this.fMEID = hme;	
			}

			public synchronized void submit (Collection<String> vmsInME, long time) {
				if (fsLog.isLoggable(Level.FINER)) {
					fsLog.log(Level.FINER, "Getting VM storage info for VMs for HME " + this.fMEID + ": " + vmsInME);
				}
				this.fRunning = true;
				PerformanceSupport2 vas = ShimData.this.getPerformanceSupport();
				if (vas != null) {  
	    			PerformanceRequestImpl pr = new PerformanceRequestImpl();
	       			pr.excludeAllPMs();
	       			pr.removeAllPMStatTypes();
	       			pr.excludeAllVMs();
	       			pr.includeVMs(vmsInME);
	       			pr.removeAllVMStatTypes();
	       			pr.addVMStatType(PerformanceConstants.StatType.CPU);
	       			pr.addAllVMStatTypes();
	       			// request the data for the last minute
	       			Date startTime = new Date();
	       			// The start time is 60000 ms before the submit.
	       			startTime.setTime(startTime.getTime() - 60*1000);
					this.fHandle = vas.getPerformanceData(this.fMEID, pr, startTime, 60, this);
					this.fLastSubmit = time;
				}
			}
			
			public synchronized boolean isRunning() {
				return fRunning;
			}

			public synchronized boolean isDeleted() {
				return this.fDeleted;
			}

			public synchronized void setDeleted() {
				this.fDeleted = true;
			}

			/**
			 * Same rule as the storage tracker, but measured against the demand interval.
			 */
			public synchronized boolean checkForQuery(long time) {
				boolean rc = false;
			
				long interval = ShimData.this.fConfigVMDemandInterval.getValue();

				if ((this.isDeleted() == false) && (this.isRunning() == false) && (interval > 0L) && ((this.fLastSubmit + interval) < time) ) {
					return true;
				}
				if (fsLog.isLoggable(Level.FINER)) {
					fsLog.log(Level.FINER, "Checking if VM demand for VMs for HME should be obtained" + 
							this.fMEID + ": rc=" + rc + ", lasttime=" + this.fLastSubmit + ", time=" + time + ", interval=" + interval + ", deleted=" + this.fDeleted + ", running=" + this.fRunning);
				}
				return rc;
			}
			
			@Override
			public void progressChanged(VSPTaskData arg0) {
			}

			@Override
			public synchronized void statusChanged(VSPTaskData data,
					final PerformanceData result, Throwable error) {
				if (fsLog.isLoggable(Level.FINER)) {
					fsLog.log(Level.FINER, "Got VM demand for VMs for HME " + this.fMEID + ": " + data + ", result=" + result + ", error=" + error);
				}
				switch (data.getStatus()) {
				case COMPLETED:
					if (this.fDeleted == false) {
						Thread t = new Thread ("processVMDemandThread " + this.fMEID) {
							public void run() {
								ShimData.this.processVMDemand(fMEID, result);
							}
						};
						t.start();
					}
					fRunning = false;
					this.fHandle = null;
					break;
				case CANCELLED:
				case FAILED:
					if (this.fDeleted == false) {
						if (error != null) {
							Throwable e = error;
							if (error instanceof ExecutionException) {
								e = error.getCause();
							}

							// a NotSupportedException is only logged at FINER
							if ((e != null) && e.getClass().getName().equals("com.ibm.rainmaker.ensemble.exceptions.NotSupportedException")) {
								if (fsLog.isLoggable(Level.FINER)) {
									fsLog.log(Level.FINER, "Error getting VM demand from endpoint " + this.fMEID + " status is " + data.getStatus() + ", error=" + e);
								}
							}
							else {
								if (fsLog.isLoggable(Level.FINE)) {
									fsLog.log(Level.FINE, "Error getting VM demand from endpoint " + this.fMEID + " status is " + data.getStatus(), error);
								}
							}
						}
						else {
							if (fsLog.isLoggable(Level.FINE)) {
								fsLog.log(Level.FINE, "Error getting VM demand from endpoint " + this.fMEID + " status is " + data.getStatus());
							}
						}
					}
					this.fRunning = false;
					this.fHandle = null;
					break;
				default:
				}
			}

		}

	
	/**
	 * Accepts every PM; the subclasses filter by id and/or display name.
	 */
	private class Filter {

		public Filter () {			
		}

		/**
		 * Base filter, used when neither list is configured.
		 */
		public boolean usePM(PmData pm) {
			return true;
		}
		
		public String toString() {
			return "<No PM filter>";
		}

	}

	/**
	 * Keeps a PM only when its id is in the list.
	 */
	private class FilterFromIdList extends Filter {

		private Collection<String> fPmFilter = null;

		public FilterFromIdList (Collection<String> list) {
			super();
			fPmFilter = list;
		}

		public boolean usePM(PmData pm) {
			if (fPmFilter.contains(pm.getId())) {
				return true;
			}
			return false;
		}
		
		public String toString() {
			return "<ID," + fPmFilter.toString() + ">";
		}
	}

	/**
	 * Keeps a PM only when its display name is in the list.
	 */
	private class FilterFromDnList extends Filter {

		private Collection<String> fPmFilter = null;

		public FilterFromDnList (Collection<String> list) {
			super();
			fPmFilter = list;
		}

		public boolean usePM(PmData pm) {
			if (fPmFilter.contains(pm.getDisplayName())) {
				return true;
			}
			return false;
		}

		public String toString() {
			return "<DN," + fPmFilter.toString() + ">";
		}

	}

	/**
	 * A PM passes on its id first, then on its display name.
	 */
	private class FilterFromIdDnList extends FilterFromIdList {

		private Collection<String> fPmDnFilter = null;

		public FilterFromIdDnList (Collection<String> ids, Collection<String> dns) {
			super(ids);
			fPmDnFilter = dns;
		}

		public boolean usePM(PmData pm) {
			if (super.usePM(pm) == true) {
				return true;
			}
			if (fPmDnFilter.contains(pm.getDisplayName())) {
				return true;
			}
			return false;
		}

		public String toString() {
			return "<" + super.toString() + "<DN," + fPmDnFilter.toString() + ">>";
		}

	}

	/**
	 * One outstanding property request to an endpoint, together with the publish mode it was
	 * started in; the timer thread keeps at most one per endpoint in fPollTaskHandle.
	 */
	class Poll {
		
		private String fHMEID = null;
		private VSPTaskHandle<PropertyData> fHandle = null;
		private int fCounter = 0;
		private String fTaskId = null;
		private boolean fPublishConfig = false;

		public Poll (String hmeid, VSPTaskHandle<PropertyData> handle, boolean publishConfig) {
			this.fHMEID = hmeid;
			fHandle = handle;
			// The handle must be non-null, which timerPopped checks before it builds a Poll; the
			// task id is read once, here.
			fTaskId = handle.getTaskData().getId();
			fPublishConfig = publishConfig;
		}
		
		public boolean check() {
			++fCounter;
			return false;
		}
		public boolean isDone() {
			return this.fHandle.isDone();
		}

		public boolean cancel(boolean mayInterruptIfRunning) {
			return this.fHandle.cancel(mayInterruptIfRunning);
		}

		public PropertyData get() throws InterruptedException, ExecutionException {
			return this.fHandle.get();
		}

		public PropertyData get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
			return this.fHandle.get(timeout, unit);
		}

		public VSPTaskData getTaskData() {
			return this.fHandle.getTaskData();
		}

		public String getTaskId() {
			return this.fTaskId;
		}

		public boolean isCancelled() {
			return this.fHandle.isCancelled();
		}

		public String getHMEID() {
			return fHMEID;
		}

		public String toString() {
			return this.fHMEID + ",publishConfig=" + this.fPublishConfig + ",counter=" + this.fCounter;
		}

		public boolean isPublishConfig() {
			return this.fPublishConfig;
		}
	}

}
