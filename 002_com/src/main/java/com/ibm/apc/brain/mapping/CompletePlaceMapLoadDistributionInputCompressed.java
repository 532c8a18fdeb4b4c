/*
 * Builds the array form of a load-distribution problem from a place map, grouping bottom-level
 * container instances into equivalence classes that each act as one aggregate row.
 * configurePlacement drives the steps in a fixed order. getEquivalentBLCISets forms the classes,
 * and class rows take the first ids. Pinned higher-level instances and their containing instances
 * then get the ids that follow. The guests, host, limit, threshold and overhead arrays are sized
 * to that total and filled, class rows first and then the other rows, and finally each
 * application's allowed placements are set to class ids. Each helper reads maps filled by the one
 * before it.
 */
package com.ibm.apc.brain.mapping;

import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Load distribution input in which equivalent bottom level container
 * instances are compressed into classes.
 */

public class CompletePlaceMapLoadDistributionInputCompressed extends PlaceMapLoadDistributionInput {

	/**
	 * Ids for instances that get their own row outside the class rows; ids are handed out as
	 * entries are put, so insertion order equals ascending id order when
	 * configurePlacement_nextBit walks it.
	 */
	private final Map<PrimInstName<PrimCntr>, Integer> cntrNameMapNotIgnored = VSPGenericsHelpers.newLinkedHashMap();
	private final boolean considerAllocationRestrictions;
	/**
	 * Bottom-level instance to its class name; the tree order fixes the order in which
	 * configurePlacement_groups collects placement ids.
	 */
	private final Map<PrimInstName<PrimCntr>, String> blciClassNameMap;
	/**
	 * Class name to row id; classes take ids 0 to classCount-1, below every id in
	 * cntrNameMapNotIgnored.
	 */
	private final Map<String, Integer> classNameMap;

	public CompletePlaceMapLoadDistributionInputCompressed(
		PlaceMapWrapper map,
		boolean considerAllocationRestrictions
	)
	{
		super(map);
		this.considerAllocationRestrictions = considerAllocationRestrictions;
		this.blciClassNameMap = VSPGenericsHelpers.newTreeMap();
		this.classNameMap = VSPGenericsHelpers.newTreeMap();
		return;
	}

	/**
	 * Walks eSet once, giving each class the next id and recording each member's class.
	 * configurePlacement_hostsguestsetc later walks values() of the same unchanged map, so its
	 * running classId lands on the same rows. Three classes give ids 0, 1 and 2 and a return value
	 * of 3.
	 */
	private int configurePlacement_classNameMap(Map<String, Collection<PrimInstName<PrimCntr>>> eSet)
	{
		int cntrInstsCountNotIgnored = 0;
		for (Map.Entry<String, Collection<PrimInstName<PrimCntr>>> entry : eSet.entrySet()) {
			String className = entry.getKey();
			this.classNameMap.put(className,cntrInstsCountNotIgnored);
			cntrInstsCountNotIgnored++;
			for (PrimInstName<PrimCntr> blciName : entry.getValue()) {
				this.blciClassNameMap.put(blciName,className);
			}
		}
		return cntrInstsCountNotIgnored;
	}

	/**
	 * Continues numbering from the class count. Each pinned instance that is not bottom-level gets
	 * an id, then its containing instances until getContainingInstName gives null. Example: class
	 * count 2, and pinned A inside B inside C, where C has no container, gives A=2, B=3, C=4. A
	 * second pinned instance inside B gets 5 and stops at B. processed is indexed by cntrNameMap
	 * values, so those must lie in 0 to size-1.
	 */
	private int configurePlacement_cntrMapNotIgnored(int cntrInstsCountNotIgnored)
	{

		boolean[] processed = new boolean[this.cntrNameMap.size()];
		for (Map.Entry<PrimInstName<PrimCntr>, Integer> e : this.cntrNameMap.entrySet()) {

			PrimInstName<PrimCntr> cntrInstName = e.getKey();
			CntrInstance cntrInst = this.map.getCntrInst(cntrInstName);
			int id = e.getValue().intValue();
			if (processed[id]) {
				// do nothing
			} else if (cntrInst.isPinned()) {
				if (cntrInst.isBottomLevelCntrInst()) {
					/*
					 * do nothing -- the class name has been set already during the blciList loop and
					 * will be dealt with later
					 */
				} else {
					this.cntrNameMapNotIgnored.put(cntrInstName,cntrInstsCountNotIgnored);
					cntrInstsCountNotIgnored++;
					processed[id] = true;
					// process up to root as well!
					PrimInstName<PrimCntr> instName = cntrInst.getContainingInstName();
					while (instName != null) {
						id = this.cntrNameMap.get(instName).intValue();
						// Stopping at a processed instance is enough, because its ancestors were
						// numbered when it was.
						if (processed[id]) {
							break; // from while loop
						} else {
							processed[id] = true;
							this.cntrNameMapNotIgnored.put(instName,cntrInstsCountNotIgnored);
							cntrInstsCountNotIgnored++;
							instName = this.map.getCntrInst(instName).getContainingInstName();
						}
					}
				}
			} else {
				// do nothing
			}

		}
		return cntrInstsCountNotIgnored;
	}

	/**
	 * Fills the class rows in the same eSet order that gave the class ids.
	 */
	private void configurePlacement_hostsguestsetc(Map<String, Collection<PrimInstName<PrimCntr>>> eSet)
	{

		int classId = 0;
		for (Collection<PrimInstName<PrimCntr>> eClass:eSet.values()) {

			// guests
			int notIgnored = 0;
			for (PrimInstName<PrimCntr> cntrName:eClass) {
				if (!this.cntrNameMapNotIgnored.containsKey(cntrName)) {
					continue;
				}
				notIgnored++;
			}

			// guests holds only the members that also have their own row, so a class with no
			// pinned chain gets an empty array.
			this.guests[classId] = new int[notIgnored];
			int position = 0;
			for (PrimInstName<PrimCntr> cntrName:eClass) {
				if (!this.cntrNameMapNotIgnored.containsKey(cntrName)) {
					continue;
				}
				int cntdIndex = this.cntrNameMapNotIgnored.get(cntrName).intValue();
				this.guests[classId][position] = cntdIndex;
				position++;
			}

			// host
			this.host[classId] = -1;

			// capacity and threshold
			Demand demand = this.map.getExtantDemands().getDrivingLDdemand();
			// limit sums the effective capacity of every member. threshold is the
			// capacity-weighted mean of their threshold fractions: capacities 100 and 300 with
			// fractions 0.5 and 0.9 give limit 400, usable 50+270=320 and threshold 0.8.
			this.limit[classId][0] = 0.0f;
			float usableCapacity = 0.0f;
			for (PrimInstName<PrimCntr> cntrName:eClass) {
				CntrInstance inst = this.map.getCntrInst(cntrName);
				float capacity = CapacityHelpersWrapper.getEffectiveCapacity(this.map.getInside(),inst,demand);
				this.limit[classId][0] += capacity;
				usableCapacity += inst.getThresholdFraction(this.map.getExtantDemands().getDrivingLDdemand()) * capacity;
			}
			// A class with zero total capacity would divide by zero, so its threshold falls back
			// to 0.
			if (this.limit[classId][0] > 0.0f) {
				this.threshold[classId][0] = usableCapacity / this.limit[classId][0];
			} else {
				this.threshold[classId][0] = 0.0f;
			}

			// set overhead
			this.overhead[classId][0] = 0.0f;
			// Unlike the limit, overhead counts only members that have their own row.
			for (PrimInstName<PrimCntr> cntrName:eClass) {
				if (!this.cntrNameMapNotIgnored.containsKey(cntrName)) {
					continue;
				}
				CntrInstance inst = this.map.getCntrInst(cntrName);
				this.overhead[classId][0] += inst.getOverhead(demand);
			}

			classId++;
		}
	}

	/**
	 * Fills every row in cntrNameMapNotIgnored. Guests are the contained instances that also have
	 * rows, and the host links each row into the tree that ends at a class row, whose host is -1.
	 */
	private void configurePlacement_nextBit()
	{

		for (Map.Entry<PrimInstName<PrimCntr>, Integer> e : this.cntrNameMapNotIgnored.entrySet()) {

			PrimInstName<PrimCntr> instName = e.getKey();
			int notIgnoredID = e.getValue().intValue();

			CntrInstance inst = this.map.getCntrInst(instName);

			Collection<PrimInstName<PrimCntr>> contained = this.map.getCntrInstsInCntrInst(inst);
			int notIgnored = 0;
			for (PrimInstName<PrimCntr> cntd:contained) {
				if (!this.cntrNameMapNotIgnored.containsKey(cntd)) {
					continue;
				}
				notIgnored++;
			}

			this.guests[notIgnoredID] = new int[notIgnored];
			int position = 0;
			for (PrimInstName<PrimCntr> cntd:contained) {
				if (!this.cntrNameMapNotIgnored.containsKey(cntd)) {
					continue;
				}
				int cntdIndex = this.cntrNameMapNotIgnored.get(cntd).intValue();
				this.guests[notIgnoredID][position] = cntdIndex;
				position++;
			}

			// A bottom-level instance with its own row is hosted by its class row.
			if (inst.isBottomLevelCntrInst()) {
				String className = this.blciClassNameMap.get(instName);
				this.host[notIgnoredID] = this.classNameMap.get(className).intValue();
			} else {
				PrimInstName<PrimCntr> contdInstName = inst.getContainingInstName();
				CntrInstance cntdInst = this.map.getCntrInst(contdInstName);
				// A bottom-level container without its own row is represented by its class row.
				// Any other container is looked up directly, so it must have a row.
				if (cntdInst.isBottomLevelCntrInst() && !this.cntrNameMapNotIgnored.containsKey(contdInstName)) {
					String className = this.blciClassNameMap.get(contdInstName);
					this.host[notIgnoredID] = this.classNameMap.get(className).intValue();
				} else {
					this.host[notIgnoredID] = this.cntrNameMapNotIgnored.get(contdInstName).intValue();
				}
			}

			Demand demand = this.map.getExtantDemands().getDrivingLDdemand();

			if (inst.isBottomLevelCntrInst()) {
				// A bottom-level row takes the full effective capacity of its instance.
				this.limit[notIgnoredID][0] = CapacityHelpersWrapper.getEffectiveCapacity(this.map.getInside(),inst,demand);
			} else {
				// inst is never bottom-level here, so the loop below climbs at least one level, up
				// to the bottom-level ancestor. limit = own threshold fraction × each ancestor's
				// capacity fraction × that ancestor's effective capacity, e.g. 0.8 × 0.5 × 100 = 40.
				float fraction = inst.getThresholdFraction(demand);
				CntrInstance containingInst = inst;
				while (!containingInst.isBottomLevelCntrInst()) {
					containingInst = this.map.getCntrInst(containingInst.getContainingInstName());
					fraction *= containingInst.getCapacityFraction(demand);
				}
				this.limit[notIgnoredID][0] = fraction * CapacityHelpersWrapper.getEffectiveCapacity(this.map.getInside(),containingInst,demand);
			}

			// The row keeps its own threshold fraction here even though the limit above already
			// includes it for higher rows.
			this.threshold[notIgnoredID][0] = inst.getThresholdFraction(this.map.getExtantDemands().getDrivingLDdemand());
			this.overhead[notIgnoredID][0] = inst.getOverhead(this.map.getExtantDemands().getDrivingLDdemand());
		}
	}

	/**
	 * For each group, orders the applications by the group's comparator. Each application may be
	 * placed only on class rows: the distinct classes of bottom-level instances, filtered by
	 * allocation restriction when considerAllocationRestrictions is set. Rows from
	 * cntrNameMapNotIgnored are never offered. Each allowed row gets thickness Float.MAX_VALUE,
	 * and minAlloc is left at its default zeros.
	 */
	private void configurePlacement_groups()
	{

		// groups
		int groupId = 0;
		for (ApplGroup group : this.map.getApplGroupList()) {

			Collection<Appl> orderedAppls = VSPGenericsHelpers.<Appl>newTreeSet(group.getComparator());

			for (PrimName<PrimAppl> applName : group.getApplications()) {
				orderedAppls.add(this.map.getAppl(applName));
			}

			this.placement3D[groupId] = new int[orderedAppls.size()][];
			this.thickness4D[groupId] = new float[orderedAppls.size()][][];
			this.minAlloc[groupId] = new float[orderedAppls.size()][][];
			int[][] placement_groupId = this.placement3D[groupId];
			float[][][] thickness_groupId = this.thickness4D[groupId];
			float[][][] minAlloc_groupId = this.minAlloc[groupId];

			int applId = 0;
			for (Appl appl : orderedAppls) {

				// placement
				int noPlacements = 0;
				Collection<Integer> interestedIDs = VSPGenericsHelpers.newArrayList();
				// Many instances share one class, so interestedIDs keeps each class id once, in
				// order of first appearance. With restrictions on, getEquivalentBLCISets split
				// classes so that all members of a class answer alike for every application, so a
				// class is admitted or excluded as a whole.
				for (Map.Entry<PrimInstName<PrimCntr>, String> blciEntry : this.blciClassNameMap.entrySet()) {
					PrimInstName<PrimCntr> blciName = blciEntry.getKey();
					if (this.considerAllocationRestrictions) {
						if (!appl.getAllocationRestriction(blciName)) {
							continue;
						}
					}
					String className = blciEntry.getValue();
					if (className != null) {
						Integer ii = this.classNameMap.get(className);
						if (!interestedIDs.contains(ii)) {
							noPlacements++;
							interestedIDs.add(ii);
						}
					}
				}

				// An application allowed nowhere gets zero-length arrays, not null.
				placement_groupId[applId] = new int[noPlacements];
				thickness_groupId[applId] = new float[noPlacements][1];
				minAlloc_groupId[applId] = new float[noPlacements][1];

				if (noPlacements > 0) {

					int[] placement_groupId_applId = placement_groupId[applId];
					float[][] thickness_groupId_applId = thickness_groupId[applId];

					noPlacements = 0;

					for (Integer cntrInstNameID: interestedIDs) {

						placement_groupId_applId[noPlacements] = cntrInstNameID.intValue();
						thickness_groupId_applId[noPlacements][0] = Float.MAX_VALUE;

						noPlacements++;
					}
				}

				applId++;

			} // for-all appls in group

			groupId++;

		} // for-all groups
	}

	@Override
	public void configurePlacement()
	{
		Map<String, Collection<PrimInstName<PrimCntr>>> eSet = this.getEquivalentBLCISets();

		int cntrInstsCountNotIgnored = this.configurePlacement_classNameMap(eSet);
		cntrInstsCountNotIgnored = this.configurePlacement_cntrMapNotIgnored(cntrInstsCountNotIgnored);

		// setup host-guest
		guests = new int[cntrInstsCountNotIgnored][];
		// The total row count is the class count plus the rows for pinned instances and their
		// containing instances.
		host = new int[cntrInstsCountNotIgnored];
		limit = new float[cntrInstsCountNotIgnored][1];
		overhead = new float[cntrInstsCountNotIgnored][1];
		threshold = new float[cntrInstsCountNotIgnored][1];

		// bottom equivalence classes
		this.configurePlacement_hostsguestsetc(eSet);

		// next bit
		this.configurePlacement_nextBit();

		// I need this for every application
		placement3D = new int[map.getNumApplGroups()][][];
		thickness4D = new float[map.getNumApplGroups()][][][];
		minAlloc = new float[map.getNumApplGroups()][][][];
		this.configurePlacement_groups();

		return;
	}

	/**
	 * Starts with one class holding all bottom-level instances. When restrictions are considered,
	 * each application splits every class into its allowed and not-allowed members. Afterwards,
	 * two instances share a class only if every application treats them alike. Example: with X, Y
	 * and Z, where app1 allows X and Y and app2 allows Y and Z, app1 gives {X,Y} and {Z}, and app2
	 * then gives {X}, {Y} and {Z}. With no bottom-level instances the map is empty and there are
	 * no class rows.
	 */
	private Map<String, Collection<PrimInstName<PrimCntr>>> getEquivalentBLCISets()
	{
		Map<String, Collection<PrimInstName<PrimCntr>>> eSet = VSPGenericsHelpers.newHashMap();
		Set<PrimInstName<PrimCntr>> allBLCIs = VSPGenericsHelpers.newHashSet();
		for (CntrInstance inst : this.map.getCntrInstBottomList()) {
			allBLCIs.add(inst.getInstName());
		}

		if (!allBLCIs.isEmpty()) {
			eSet.put(getUniqueClassName(allBLCIs.iterator().next())+".",Collections.unmodifiableCollection(allBLCIs));
			if (this.considerAllocationRestrictions) {
				for (Appl appl : this.map.getApplList()) {

					Map<String, Collection<PrimInstName<PrimCntr>>> eSetNew = VSPGenericsHelpers.newHashMap();
					for (Collection<PrimInstName<PrimCntr>> BLCIset:eSet.values()) {

						Collection<PrimInstName<PrimCntr>> okBLCIs = null;
						Collection<PrimInstName<PrimCntr>> notOkBLCIs = null;

						for (PrimInstName<PrimCntr> blciName:BLCIset) {
							if (appl.getAllocationRestriction(blciName)) {
								if (okBLCIs == null) {
									okBLCIs = VSPGenericsHelpers.newHashSet();
								}
								okBLCIs.add(blciName);
							} else {
								if (notOkBLCIs == null) {
									notOkBLCIs = VSPGenericsHelpers.newHashSet();
								}
								notOkBLCIs.add(blciName);
							}
						}

						if (okBLCIs != null) {
							// A subset is added only when it has members, so a class that an
							// application leaves whole carries over unsplit under a name taken
							// from one of its members.
							eSetNew.put(getUniqueClassName(okBLCIs.iterator().next()),Collections.unmodifiableCollection(okBLCIs));
						}
						if (notOkBLCIs != null) {
							eSetNew.put(getUniqueClassName(notOkBLCIs.iterator().next()),Collections.unmodifiableCollection(notOkBLCIs));
						}

					}
					eSet = eSetNew;
				}
			}
		}

		// The hash map leaves class order unspecified, but the returned map is not changed
		// afterwards, so repeated walks over it agree.
		return Collections.unmodifiableMap(eSet);

	}

	private String getUniqueClassName(PrimInstName<PrimCntr> memberName)
	{
		// The name joins a member's string form with its hash code.
		return memberName.toString()+memberName.hashCode();
	}

}
