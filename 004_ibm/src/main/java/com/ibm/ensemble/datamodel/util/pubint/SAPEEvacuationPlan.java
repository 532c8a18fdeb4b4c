/*
 * Holds, for one ensemble, a map from each protected VE to the PE it should be relocated to, plus
 * a set of soft advice-element violations. Targets are set and removed one VE at a time and read
 * back singly or as copied sets of keys or values. Violations can be added only when every one has
 * WANT rigor. The copy constructor duplicates both collections, so a copy can be changed without
 * affecting its source.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Static implementation of PEEvacuationPlan
 * 
 *
 */
public class SAPEEvacuationPlan implements PEEvacuationPlan {
	/**
	 * Replaced by a fresh map in every constructor.
	 */
	private HashMap<VirtualEntityID,PhysicalEntityID> evacMap = new HashMap<VirtualEntityID, PhysicalEntityID>();

	private String ensembleId;
	
	/**
	 * Public and mutable, and returned directly by getAeViolationSet.
	 */
	public Set<AdviceElementViolation> aeViolationSet;

	public SAPEEvacuationPlan(String ensembleId) {
		this.ensembleId = ensembleId;
		evacMap = new HashMap<VirtualEntityID, PhysicalEntityID>();
		aeViolationSet = new HashSet<AdviceElementViolation>();
	}
	
	public SAPEEvacuationPlan(String ensembleId, PhysicalEntityID specificHost) {
		this.ensembleId = ensembleId;
		evacMap = new HashMap<VirtualEntityID, PhysicalEntityID>();
		aeViolationSet = new HashSet<AdviceElementViolation>();
	}
	
	/**
	 * New collections receive the source's entries, so later puts and removes do not cross between
	 * the plans, though the entries themselves are shared.
	 */
	public SAPEEvacuationPlan (SAPEEvacuationPlan evacuationPlan) {
		ensembleId = evacuationPlan.ensembleId;
		
		evacMap = new HashMap<VirtualEntityID, PhysicalEntityID>();
		evacMap.putAll(evacuationPlan.evacMap);
		
		aeViolationSet = new HashSet<AdviceElementViolation>();
		aeViolationSet.addAll(evacuationPlan.getAeViolationSet());
	}
	
	@Override
	public Set<VirtualEntityID> getProtectedVEs() {
		return new HashSet<VirtualEntityID>(evacMap.keySet());
	}
	
	/**
	 * Values collapse into a set, so three VEs sent to the same host yield a single target.
	 */
	@Override
	public Set<PhysicalEntityID> getRelocationTargets() {
		return new HashSet<PhysicalEntityID>(evacMap.values());
	}

	/**
	 * returns null if no target is found for this evacuated VE.
	 * 
	 */
	@Override
	public PhysicalEntityID getRelocationTarget(VirtualEntityID veId) {
		return evacMap.get(veId);
	}
	
	/**
	 * A null target is rejected, so a null from getRelocationTarget always means that the VE has
	 * no entry.
	 */
	public void setRelocationTarget(VirtualEntityID veId, PhysicalEntityID peId) {
		if (peId == null) {
			throw new RuntimeException ("peId should not be null!");
		}
		evacMap.put(veId, peId);
	}
	
	/**
	 * Removing a VE without an entry leaves the map unchanged.
	 */
	public void removeRelocationTarget(VirtualEntityID veId) {
		evacMap.remove(veId);
	}
	
	/**
	 * Omits the map and violation parts when they are empty, giving just "SAPEEvacPlan
	 * [ensembleId=...]".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SAPEEvacPlan [ensembleId="+ensembleId);
		if (!evacMap.isEmpty()) {
			sb.append(", evacMap="+printMap(evacMap));
		}
		if (aeViolationSet != null && !aeViolationSet.isEmpty()) {
			sb.append(", AE violation set="+ SetUtil.stringify(aeViolationSet, " ,"));
		}

		sb.append("]");
		return sb.toString();
	}

	/**
	 * Writes each entry as "ve->pe" followed by a space, in the map's iteration order.
	 */
	private String printMap(HashMap<VirtualEntityID, PhysicalEntityID> theMap) {
		StringBuffer sb = new StringBuffer();
		for (VirtualEntityID nextKey : theMap.keySet()) {
			sb.append(nextKey+"->"+theMap.get(nextKey)+" ");
		}
		return sb.toString();
	}

	public String getEnsembleId() {
		return ensembleId;
	}

	/**
	 * Returns the live set rather than a copy, unlike the getters for targets and protected VEs.
	 */
	@Override
	public Set<AdviceElementViolation> getAeViolationSet() {
		return aeViolationSet;
	}
	
	/**
	 * Checks every violation before adding any, so one with a rigor other than WANT throws
	 * PivotSoftwareErrorException and leaves the set unchanged.
	 */
	public void addAeViolationSet(Set<AdviceElementViolation> moreViolations) {
		final String METHOD = "addAeViolationSet";
		for (AdviceElementViolation nextViol: moreViolations) {
			if (!nextViol.getViolatedAdviceElement().getAdviceRigor()
					.equals(AdviceRigorType.WANT)) {
				throw new PivotSoftwareErrorException(
						METHOD + " invoked with a non soft AE Violation! "
								+ nextViol.getViolatedAdviceElement());
			}
		}
		aeViolationSet.addAll(moreViolations);
	}

}
