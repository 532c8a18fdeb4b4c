package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of PerformanceData.
 * 
 */
public class PerformanceDataImpl implements PerformanceData {
	private static final long serialVersionUID = -7310944751181597626L;

	// Stores a copy of the original Date object
	private final Date intervalStart;

	// Stores a copy of the original Date object
	private final Date intervalEnd;

	/*
	 * The ID of the endpoint from which VM and PM performance data is being collected.
	 */
	private final String endpointId;

	/*
	 * flag indicate that the object is having samples
	 */
	private final boolean hasValidSamples;

	/*
	 * Map containing the state of each of the VMs being monitored. The Map key is the VM ID
	 * and the Map value is the VMState object for that VM.
	 */
	private final Map<String, VMState> vmStates;

	/*
	 * Map containing the performance statistics for each of the VMs being monitored. The Map 
	 * key is the VM ID and the Map value is the VMStats object containing performance statistics 
	 * for that VM. 
	 */
	private final Map<String, VMStats> vmPerformanceData;

	/*
	 * Map containing the performance statistics for each of the PMs being monitored. The Map 
	 * key is the PM ID and the Map value is the PMStats object containing performance statistics 
	 * for that PM. 
	 */
	private final Map<String, PMStats> pmPerformanceData;

	/**
	 * Constructor
	 */
	public PerformanceDataImpl(String endpointId, Date intervalStart, Date intervalEnd, boolean containsSample) {
		// Both dates and the endpoint ID are required. The boolean only records whether samples
		// are present and is not checked against the maps.
		if (intervalStart == null) {
			throw new IllegalArgumentException("Argument \"intervalStart\" cannot be null");
		}
		if (intervalEnd == null) {
			throw new IllegalArgumentException("Argument \"intervalEnd\" cannot be null");
		}
		if (endpointId == null) {
			throw new IllegalArgumentException("Argument \"endpointId\" cannot be null");
		}
		this.endpointId = endpointId;

		// Date is mutable, so it is copied here and again in the getters. Changing the caller's
		// Date afterwards leaves this interval unchanged.
		this.intervalStart = new Date(intervalStart.getTime());
		this.intervalEnd = new Date(intervalEnd.getTime());

		this.hasValidSamples = containsSample;

		// All three maps start empty and are filled only through the add methods.
		this.vmStates = new HashMap<String, VMState>();
		this.vmPerformanceData = new HashMap<String, VMStats>();
		this.pmPerformanceData = new HashMap<String, PMStats>();
	}

	/**
	 * Copy constructor
	 */
	public PerformanceDataImpl(PerformanceData data) {
		if (data == null) {
			throw new IllegalArgumentException("Argument \"data\" cannot be null");
		}

		// The maps are new, so adding or removing entries on the copy leaves the source untouched.
		// The VMState and stats values are the same objects in both.
		this.endpointId = data.getEndpointId();

		// The getter result is stored directly. This class's own getters already return fresh Date
		// copies.
		this.intervalStart = data.getIntervalStart();

		this.intervalEnd = data.getIntervalEnd();

		this.hasValidSamples = data.containsSample();

		this.vmStates = new HashMap<String, VMState>();
		this.vmStates.putAll(data.getVMStates());

		this.vmPerformanceData = new HashMap<String, VMStats>();
		this.vmPerformanceData.putAll(data.getVMPerformanceData());

		this.pmPerformanceData = new HashMap<String, PMStats>();
		this.pmPerformanceData.putAll(data.getPMPerformanceData());
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#getIntervalStart()
	 */
	@Override
	public Date getIntervalStart() {
		// Returns a fresh copy on each call, so callers may modify it freely.
		return (new Date(this.intervalStart.getTime()));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#getIntervalEnd()
	 */
	@Override
	public Date getIntervalEnd() {
		return (new Date(this.intervalEnd.getTime()));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#getEndpointId()
	 */
	@Override
	public String getEndpointId() {
		return this.endpointId;
	}

	@Override
	public boolean containsSample() {
		return hasValidSamples;
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#getVMStates()
	 */
	@Override
	public Map<String, VMState> getVMStates() {
		// This is a read-only view that reflects later add, remove and clear calls.
		return Collections.unmodifiableMap(this.vmStates);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#addVMStates(java.lang.String, com.ibm.venture.vm.performance.VMState)
	 */
	@Override
	public void addVMStates(String vmId, VMState state) {
		// Unlike the Map overload, this rejects a null ID or state with an exception. An existing
		// entry for the same ID is replaced.
		if (vmId == null) {
			throw new IllegalArgumentException("Argument \"vmId\" cannot be null");
		}
		if (state == null) {
			throw new IllegalArgumentException("Argument \"state\" cannot be null");
		}

		this.vmStates.put(vmId, state);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#addVMStates(java.util.Map)
	 */
	@Override
	public void addVMStates(Map<String, VMState> vmMap) {
		if (vmMap == null) {
			throw new IllegalArgumentException("Argument \"vmMap\" cannot be null");
		}

		// Validate Map contents prior to storing
		for (Map.Entry<String, VMState> e : vmMap.entrySet()) {
			String vmId = e.getKey();
			VMState state = e.getValue();

			// Entries with a null key or value are skipped silently instead of failing the whole
			// call. Later entries overwrite earlier states for the same ID.
			if ((vmId != null) && (state != null)) {
				this.vmStates.put(vmId, state);
			}
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#removeVMStates(java.lang.String)
	 */
	@Override
	public VMState removeVMStates(String vmId) {
		// Returns the removed state, or null if the ID had none.
		return (this.vmStates.remove(vmId));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#clearVMStates()
	 */
	@Override
	public void clearVMStates() {
		this.vmStates.clear();
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#getVMPerformanceData()
	 */
	@Override
	public Map<String, VMStats> getVMPerformanceData() {
		return Collections.unmodifiableMap(this.vmPerformanceData);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#addVMPerformanceData(java.lang.String, com.ibm.venture.vm.performance.VMStats)
	 */
	@Override
	public void addVMPerformanceData(String vmId, VMStats stats) {
		// Same rules as addVMStates: nulls throw, and an existing ID is overwritten.
		if (vmId == null) {
			throw new IllegalArgumentException("Argument \"vmId\" cannot be null");
		}
		if (stats == null) {
			throw new IllegalArgumentException("Argument \"stats\" cannot be null");
		}

		this.vmPerformanceData.put(vmId, stats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#addVMPerformanceData(java.util.Map)
	 */
	@Override
	public void addVMPerformanceData(Map<String, VMStats> vmMap) {
		if (vmMap == null) {
			throw new IllegalArgumentException("Argument \"vmMap\" cannot be null");
		}

		// Validate Map contents prior to storing
		for (Map.Entry<String, VMStats> e : vmMap.entrySet()) {
			String vmId = e.getKey();
			VMStats stats = e.getValue();

			// Null entries are dropped without error, as in addVMStates(Map).
			if ((vmId != null) && (stats != null)) {
				this.vmPerformanceData.put(vmId, stats);
			}
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#removeVMPerformanceData(java.lang.String)
	 */
	@Override
	public VMStats removeVMPerformanceData(String vmId) {
		return (this.vmPerformanceData.remove(vmId));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#clearVMPerformanceData()
	 */
	@Override
	public void clearVMPerformanceData() {
		this.vmPerformanceData.clear();
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#getPMPerformanceData()
	 */
	@Override
	public Map<String, PMStats> getPMPerformanceData() {
		return Collections.unmodifiableMap(this.pmPerformanceData);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#addPMPerformanceData(java.lang.String, com.ibm.venture.vm.performance.PMStats)
	 */
	@Override
	public void addPMPerformanceData(String pmId, PMStats stats) {
		// A null ID or stats object throws. An existing PM ID is overwritten.
		if (pmId == null) {
			throw new IllegalArgumentException("Argument \"pmId\" cannot be null");
		}
		if (stats == null) {
			throw new IllegalArgumentException("Argument \"stats\" cannot be null");
		}

		this.pmPerformanceData.put(pmId, stats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#addPMPerformanceData(java.util.Map)
	 */
	@Override
	public void addPMPerformanceData(Map<String, PMStats> pmMap) {
		if (pmMap == null) {
			throw new IllegalArgumentException("Argument \"pmMap\" cannot be null");
		}

		// Validate Map contents prior to storing
		for (Map.Entry<String, PMStats> e : pmMap.entrySet()) {
			String pmId = e.getKey();
			PMStats stats = e.getValue();

			// Null entries are dropped without error.
			if ((pmId != null) && (stats != null)) {
				this.pmPerformanceData.put(pmId, stats);
			}
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#removePMPerformanceData(java.lang.String)
	 */
	@Override
	public PMStats removePMPerformanceData(String pmId) {
		return (this.pmPerformanceData.remove(pmId));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#clearPMPerformanceData()
	 */
	@Override
	public void clearPMPerformanceData() {
		this.pmPerformanceData.clear();
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceData#deepCopy()
	 */
	@Override
	public PerformanceDataImpl deepCopy() {
		// Copies the maps but shares their values, as the copy constructor does.
		return (new PerformanceDataImpl(this));
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();

		sbuf.append("{");
		sbuf.append(this.getClass().getSimpleName());
		sbuf.append(" endpointId=");
		sbuf.append(this.getEndpointId());
		sbuf.append(" intervalStart=");
		sbuf.append(this.getIntervalStart());
		sbuf.append(" intervalEnd=");
		sbuf.append(this.getIntervalEnd());
		sbuf.append(" containsSample=");
		sbuf.append(this.containsSample());
		sbuf.append(" vmStates=");
		VSPPrintUtils.print(sbuf, this.vmStates);
		sbuf.append(" vmPerformanceData=");
		VSPPrintUtils.print(sbuf, this.vmPerformanceData);
		sbuf.append(" pmPerformanceData=");
		VSPPrintUtils.print(sbuf, this.pmPerformanceData);
		sbuf.append("}");

		return (sbuf.toString());
	}
}
