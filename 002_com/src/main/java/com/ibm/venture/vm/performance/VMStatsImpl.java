/*
 * Holds one VM's CPU, memory, network and storage statistics, each of which is null until set. The
 * CPU list is kept private: the copy constructor and setCpuStats copy whatever list they are
 * given, and getCpuStats returns a read-only view of it. Memory, network and storage stats objects
 * are stored and returned by reference. deepCopy goes through the copy constructor, so the copy
 * gets a new CPU list but shares the CpuStats elements and the other three stats objects with the
 * original.
 */
package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of VMStats.
 * 
 */
public class VMStatsImpl implements VMStats {
	private static final long serialVersionUID = 2585186549142771343L;

	/**
	 * Null means CPU stats were never set or were set to null, which getCpuStats reports as null
	 * rather than as an empty list.
	 */
	private List<CpuStats> cpuStats;

	private MemoryStats memStats;

	private NetworkStats netStats;

	private StorageStats diskStats;

	/**
	 * Constructor
	 */
	public VMStatsImpl() {
		this.cpuStats = null;
		this.memStats = null;
		this.netStats = null;
		this.diskStats = null;
	}

	/**
	 * Copy constructor
	 */
	public VMStatsImpl(VMStats stats) {
		if (stats == null) {
			throw new IllegalArgumentException("Argument \"stats\" cannot be null");
		}

		Collection<CpuStats> tmpCpuStats = stats.getCpuStats();
		// Copies into a new list so that the source's later changes to its own list do not show up
		// here; a null list stays null.
		this.cpuStats = (tmpCpuStats == null) ? null : (new ArrayList<CpuStats>(tmpCpuStats));

		this.memStats = stats.getMemoryStats();
		this.netStats = stats.getNetworkStats();
		// Only the reference is copied, so the copy and the source hold the same StorageStats
		// object.
		this.diskStats = stats.getStorageStats();
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#getCpuStats()
	 */
	@Override
	public List<CpuStats> getCpuStats() {
		// The view is backed by the field's list, so a caller holding it sees later setCpuStats
		// calls, because that method refills the same list once it exists.
		return ((this.cpuStats == null) ? null : Collections.unmodifiableList(this.cpuStats));
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#setCpuStats(java.util.List)
	 */
	@Override
	public void setCpuStats(List<CpuStats> stats) {
		if (stats == null) {
			this.cpuStats = null;

		} else {
			if (this.cpuStats == null) {
				this.cpuStats = new ArrayList<CpuStats>(stats);

			} else {
				// Copies before clearing because stats may be the view returned by this object's
				// own getCpuStats. Clearing first would empty that view too, and the list would
				// end up empty.
				List<CpuStats> tmpStats = new ArrayList<CpuStats>(stats);
				this.cpuStats.clear();
				this.cpuStats.addAll(tmpStats);
			}
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#getMemoryStats()
	 */
	@Override
	public MemoryStats getMemoryStats() {
		return (this.memStats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#setMemoryStats(com.ibm.venture.vm.performance.MemoryStats)
	 */
	@Override
	public void setMemoryStats(MemoryStats stats) {
		this.memStats = stats;
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#getNetworkStats()
	 */
	@Override
	public NetworkStats getNetworkStats() {
		return (this.netStats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#setNetworkStats(com.ibm.venture.vm.performance.NetworkStats)
	 */
	@Override
	public void setNetworkStats(NetworkStats stats) {
		this.netStats = stats;
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#getStorageStats()
	 */
	@Override
	public StorageStats getStorageStats() {
		return (this.diskStats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#setStorageStats(com.ibm.venture.vm.performance.StorageStats)
	 */
	@Override
	public void setStorageStats(StorageStats stats) {
		this.diskStats = stats;
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMStats#deepCopy()
	 */
	@Override
	public VMStats deepCopy() {
		return (new VMStatsImpl(this));
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();

		sbuf.append("{");
		sbuf.append(this.getClass().getSimpleName());
		sbuf.append(" cpuStats=");
		// The CPU list goes through VSPPrintUtils, while the disk, memory and network stats use
		// their own toString; each null one prints as null.
		VSPPrintUtils.print(sbuf, this.cpuStats);
		sbuf.append(" diskStats=");
		sbuf.append(this.diskStats);
		sbuf.append(" memStats=");
		sbuf.append(this.memStats);
		sbuf.append(" netStats=");
		sbuf.append(this.netStats);
		sbuf.append("}");

		return (sbuf.toString());
	}
}
