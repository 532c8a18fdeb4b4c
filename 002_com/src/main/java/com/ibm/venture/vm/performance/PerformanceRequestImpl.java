package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of PerformanceRequest.
 * 
 */
public class PerformanceRequestImpl implements PerformanceRequest {
	private static final long serialVersionUID = 1942818272278695975L;

	/*
	 * Set of stat types to include when retrieving VM performance stats.
	 */
	private EnumSet<PerformanceConstants.StatType> vmStatTypes;

	/*
	 * Set of VM IDs for which performance stats are being requested. A null
	 * value means stats should be retrieved for all VMs.
	 */
	private HashSet<String> vmIds;

	/*
	 * Set of stat types to include when retrieving PM performance stats
	 */
	private EnumSet<PerformanceConstants.StatType> pmStatTypes;

	/*
	 * Set of PM IDs for which performance stats are being requested. A null
	 * value means stats should be retrieved for all PMs.
	 */
	private HashSet<String> pmIds;

	/**
	 * Constructor.
	 * 
	 * By default, no VMs, PMs or stat types are requested.
	 */
	public PerformanceRequestImpl() {
		this(false);
	}

	/**
	 * Constructor.
	 * 
	 * @param includeAll If <code>true</code>, stats will be requested for all VMs
	 *                  and PMs. If <code>false</code>, stats will not be
	 *                  requested for the VM and PM and the caller must
	 *                  selectively add those items to be included.
	 */
	public PerformanceRequestImpl(boolean includeAll) {
		// True gives every stat type and null ID sets, meaning all VMs and PMs. False gives no
		// stat types and empty ID sets, so nothing is requested until items are added.
		if (includeAll) {
			this.vmStatTypes = EnumSet.allOf(PerformanceConstants.StatType.class);
			this.vmIds = null;
			this.pmStatTypes = EnumSet.allOf(PerformanceConstants.StatType.class);
			this.pmIds = null;

		} else {
			this.vmStatTypes = EnumSet.noneOf(PerformanceConstants.StatType.class);
			this.vmIds = new HashSet<String>();
			this.pmStatTypes = EnumSet.noneOf(PerformanceConstants.StatType.class);
			this.pmIds = new HashSet<String>();
		}
	}

	/*
	 * Copy constructor
	 */
	public PerformanceRequestImpl(PerformanceRequest r) {
		// EnumSet.copyOf rejects an empty non-EnumSet collection, so copy via addAll
		this.vmStatTypes = EnumSet.noneOf(PerformanceConstants.StatType.class);
		this.vmStatTypes.addAll(r.getVMStatTypes());
		Collection<String> tmpVmIds = r.getVMs();
		// A null ID collection from the source keeps the "all" meaning. Otherwise the IDs are
		// copied, so the two requests change independently.
		this.vmIds = (tmpVmIds == null) ? null : (new HashSet<String>(tmpVmIds));

		this.pmStatTypes = EnumSet.noneOf(PerformanceConstants.StatType.class);
		this.pmStatTypes.addAll(r.getPMStatTypes());
		Collection<String> tmpPmIds = r.getPMs();
		this.pmIds = (tmpPmIds == null) ? null : (new HashSet<String>(tmpPmIds));
	}

	@Override
	public PerformanceRequestImpl deepCopy() {
		return (new PerformanceRequestImpl(this));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#allVMsIncluded()
	 */
	@Override
	public boolean allVMsIncluded() {
		// If we are internally storing a null Set, then
		// all VMs are being requested

		if (this.vmIds == null) {
			return (true);
		} else {
			return (false);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#getVMs()
	 */
	@Override
	public Collection<String> getVMs() {
		// If null, then all VMs are being requested

		return ((this.vmIds == null) ? null : Collections.unmodifiableSet(this.vmIds));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#includeAllVMs()
	 */
	@Override
	public void includeAllVMs() {
		// Null marks all VMs. Any IDs added before are dropped, and includeVM has no effect until
		// excludeAllVMs is called.
		this.vmIds = null;
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#includeVM(java.lang.String)
	 */
	@Override
	public void includeVM(String id) {
		if (id == null) {
			throw new IllegalArgumentException("Argument \"id\" cannot be null");
		}

		if (this.vmIds != null) {
			// While all VMs are included the set is null and the ID is already covered, so nothing
			// is stored.
			this.vmIds.add(id);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#includeVMs(java.util.Collection)
	 */
	@Override
	public void includeVMs(Collection<String> ids) {
		if (ids == null) {
			throw new IllegalArgumentException("Argument \"ids\" cannot be null");
		}

		if (this.vmIds != null) {
			// Has no effect while all VMs are included. The collection itself must not be null.
			this.vmIds.addAll(ids);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#excludeVM(java.lang.String)
	 */
	@Override
	public void excludeVM(String vmId) {
		// Has no effect while all VMs are included. To narrow down from all VMs, call
		// excludeAllVMs first and then add the wanted IDs.
		if (this.vmIds != null) {
			this.vmIds.remove(vmId);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#excludeAllVMs()
	 */
	@Override
	public void excludeAllVMs() {
		// Create a new HashSet if we have a null value, else
		// (the else includes if we have an empty Set) then
		// clear the Set in case it has some names in it.

		if (this.vmIds == null) {
			this.vmIds = new HashSet<String>();
		} else {
			this.vmIds.clear();
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#getVMStatTypes()
	 */
	@Override
	public Set<PerformanceConstants.StatType> getVMStatTypes() {
		// Returns a read-only view of the current set. addAllVMStatTypes assigns a new set, so
		// views taken before it do not show the added types.
		return (Collections.unmodifiableSet(this.vmStatTypes));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#addVMStatType(com.ibm.venture.vm.performance.PerformanceConstants.StatType)
	 */
	@Override
	public void addVMStatType(PerformanceConstants.StatType t) {
		// EnumSet rejects a null type with a NullPointerException.
		this.vmStatTypes.add(t);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#addVMStatTypes(java.util.Collection)
	 */
	@Override
	public void addVMStatTypes(Collection<PerformanceConstants.StatType> types) {
		this.vmStatTypes.addAll(types);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#addAllVMStatTypes()
	 */
	@Override
	public void addAllVMStatTypes() {
		// Assigns a new set rather than adding to the old one, unlike removeAllVMStatTypes.
		this.vmStatTypes = EnumSet.allOf(PerformanceConstants.StatType.class);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#removeAllVMStatTypes()
	 */
	@Override
	public void removeAllVMStatTypes() {
		// Clears in place, so existing views from getVMStatTypes become empty too.
		this.vmStatTypes.clear();
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#allPMsIncluded()
	 */
	@Override
	public boolean allPMsIncluded() {
		// If we are internally storing a null Set, then
		// all PMs are being requested

		if (this.pmIds == null) {
			return (true);
		} else {
			return (false);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#getPMs()
	 */
	@Override
	public Collection<String> getPMs() {
		// If null, then all PMs are being requested

		return ((this.pmIds == null) ? null : Collections.unmodifiableSet(this.pmIds));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#includeAllPMs()
	 */
	@Override
	public void includeAllPMs() {
		// Null marks all PMs. Any IDs added before are dropped.
		this.pmIds = null;
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#includePM(java.lang.String)
	 */
	@Override
	public void includePM(String id) {
		if (id == null) {
			throw new IllegalArgumentException("Argument \"id\" cannot be null");
		}

		if (this.pmIds != null) {
			// As for VMs, nothing is stored while all PMs are included.
			this.pmIds.add(id);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#includePMs(java.util.Collection)
	 */
	@Override
	public void includePMs(Collection<String> ids) {
		if (ids == null) {
			throw new IllegalArgumentException("Argument \"ids\" cannot be null");
		}

		if (this.pmIds != null) {
			this.pmIds.addAll(ids);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#excludePM(java.lang.String)
	 */
	@Override
	public void excludePM(String pmId) {
		if (this.pmIds != null) {
			// Has no effect while all PMs are included. Call excludeAllPMs first to narrow the
			// request.
			this.pmIds.remove(pmId);
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#excludeAllPMs()
	 */
	@Override
	public void excludeAllPMs() {
		// Create a new HashSet if we have a null value, else
		// (the else includes if we have an empty Set) then
		// clear the Set in case it has some names in it.

		if (this.pmIds == null) {
			this.pmIds = new HashSet<String>();
		} else {
			this.pmIds.clear();
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#getPMStatTypes()
	 */
	@Override
	public Set<PerformanceConstants.StatType> getPMStatTypes() {
		// Views taken before addAllPMStatTypes keep showing the replaced set.
		return (Collections.unmodifiableSet(this.pmStatTypes));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#addPMStatType(com.ibm.venture.vm.performance.PerformanceConstants.StatType)
	 */
	@Override
	public void addPMStatType(PerformanceConstants.StatType t) {
		this.pmStatTypes.add(t);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#addPMStatTypes(java.util.Collection)
	 */
	@Override
	public void addPMStatTypes(Collection<PerformanceConstants.StatType> types) {
		this.pmStatTypes.addAll(types);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#addAllPMStatTypes()
	 */
	@Override
	public void addAllPMStatTypes() {
		// Replaces the set object, while removeAllPMStatTypes clears in place.
		this.pmStatTypes = EnumSet.allOf(PerformanceConstants.StatType.class);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PerformanceRequest#removeAllPMStatTypes()
	 */
	@Override
	public void removeAllPMStatTypes() {
		this.pmStatTypes.clear();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();

		sbuf.append("{");
		sbuf.append(this.getClass().getSimpleName());
		sbuf.append(" pmIds=");
		// A null ID set here means all PMs (and below, all VMs) are requested.
		VSPPrintUtils.print(sbuf, this.pmIds);
		sbuf.append(" pmStatTypes=");
		VSPPrintUtils.print(sbuf, this.pmStatTypes);
		sbuf.append(" vmIds=");
		VSPPrintUtils.print(sbuf, this.vmIds);
		sbuf.append(" vmStatTypes=");
		VSPPrintUtils.print(sbuf, this.vmStatTypes);
		sbuf.append("}");

		return (sbuf.toString());
	}
}
