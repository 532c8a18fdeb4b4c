/*
 * Holds one physical machine's CPU, memory and network statistics, each of which is null until
 * set. The CPU list stays private to this object: the copy constructor and setCpuStats copy the
 * incoming list, and getCpuStats hands out a read-only view. Memory and network stats objects are
 * stored and returned by reference. deepCopy goes through the copy constructor, so the copy gets a
 * new list but shares the CpuStats elements and the other stats objects.
 */
package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of PMStats.
 * 
 */
public class PMStatsImpl implements PMStats {
	private static final long serialVersionUID = 979050629802564223L;

	/**
	 * Null means CPU stats were never set or were set to null, which is a different state from an
	 * empty list.
	 */
	private List<CpuStats> cpuStats;

	private MemoryStats memStats;

	private NetworkStats netStats;

	/**
	 * Constructor
	 */
	public PMStatsImpl() {
		this.cpuStats = null;
		this.memStats = null;
		this.netStats = null;
	}

	/**
	 * Copy constructor
	 */
	public PMStatsImpl(PMStats stats) {
		if (stats == null) {
			throw new IllegalArgumentException("Argument \"stats\" cannot be null");
		}

		Collection<CpuStats> tmpCpuStats = stats.getCpuStats();
		// Copies into a new list so that later changes to the source's list do not reach this
		// copy; a null list stays null.
		this.cpuStats = (tmpCpuStats == null) ? null : (new ArrayList<CpuStats>(tmpCpuStats));

		this.memStats = stats.getMemoryStats();
		this.netStats = stats.getNetworkStats();
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#getCpuStats()
	 */
	@Override
	public List<CpuStats> getCpuStats() {
		// The view is backed by the field's list, so a caller holding it sees later setCpuStats
		// calls, because that method refills the same list once it exists.
		return ((this.cpuStats == null) ? null : Collections.unmodifiableList(this.cpuStats));
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#setCpuStats(java.util.List)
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
				// own getCpuStats. Clearing first would empty the source and leave the list empty.
				List<CpuStats> tmpStats = new ArrayList<CpuStats>(stats);
				this.cpuStats.clear();
				this.cpuStats.addAll(tmpStats);
			}
		}
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#getMemoryStats()
	 */
	@Override
	public MemoryStats getMemoryStats() {
		return (this.memStats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#setMemoryStats(com.ibm.venture.vm.performance.MemoryStats)
	 */
	@Override
	public void setMemoryStats(MemoryStats stats) {
		this.memStats = stats;
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#getNetworkStats()
	 */
	@Override
	public NetworkStats getNetworkStats() {
		return (this.netStats);
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#setNetworkStats(com.ibm.venture.vm.performance.NetworkStats)
	 */
	@Override
	public void setNetworkStats(NetworkStats stats) {
		this.netStats = stats;
	}

	/**
	 * @see com.ibm.venture.vm.performance.PMStats#deepCopy()
	 */
	@Override
	public PMStats deepCopy() {
		return (new PMStatsImpl(this));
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
		// The CPU list is formatted by VSPPrintUtils. Memory and network stats are appended
		// through their own toString, and a null one prints as null.
		VSPPrintUtils.print(sbuf, this.cpuStats);
		sbuf.append(" memStats=");
		sbuf.append(this.memStats);
		sbuf.append(" netStats=");
		sbuf.append(this.netStats);
		sbuf.append("}");

		return (sbuf.toString());
	}
}
