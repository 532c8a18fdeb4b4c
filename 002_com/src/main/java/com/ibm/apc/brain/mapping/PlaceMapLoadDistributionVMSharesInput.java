package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.mapping.application.instances.ApplInstanceWrapper;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * PlaceMapLoadDistributionVMSharesInput
 * Implementation of LoadDistributionInput which uses VM shares to set capacity targets.
 */
public class PlaceMapLoadDistributionVMSharesInput extends PlaceMapLoadDistributionInput {

    /**
     * Constructor
     * @param map PlaceMap
     */
    public PlaceMapLoadDistributionVMSharesInput(PlaceMapWrapper map) {
        super(map);
    }
    
    @Override
    public void configureDemand(boolean capped, boolean considerSatisfiedDemand) {
        // Ids follow the order of getApplGroupWrapperList, not the sorted order built below. The
        // arrays are indexed by these ids, while target slots follow the sorted position.
        int groupId = 0;
        // enumerate groups
        for( ApplGroupWrapper group : map.getApplGroupWrapperList() ) {
            groupNameMap.put(group.getName(), groupId);
            groupId++;
        }
        
        // order groups by costs, then LD demand, then instance counts, then name
        final boolean gotCosts = map.getCostsOfChanges().hasAnyCostsOfChanges();
        Comparator<ApplGroupWrapper> comparator = new Comparator<ApplGroupWrapper>() {
            @Override
            public int compare(ApplGroupWrapper group1, ApplGroupWrapper group2) {
                int retVal = 0;
                // When there are no costs of changes at all, ordering starts directly with LD
                // demand.
                if (gotCosts) {
                    // compare the costs of the appl groups, but use the *average*
                    // costs of all instances of each group as the value to compare
                    // with the opposing group
                    float costGroup1 = 0;
                    int instsGroup1 = 0;
                    float costGroup2 = 0;
                    int instsGroup2 = 0;
                    for (PrimName<PrimAppl> applName : group1.getApplications()) {
                        for (PrimInstName<PrimAppl> instName : map.getApplInstNames(applName)) {
                            costGroup1 += map.getCostsOfChanges().getCostOfOneApplInstStopForSorting(
                                    map.getInside(),
                                    map.getCntrInst(map.getBottomCntrInstance(instName)), 
                                    map.getApplInst(instName));
                            instsGroup1++;
                        }
                    }
                    // A group without instances averages to 0 instead of dividing by zero.
                    if (instsGroup1 > 0) {
                        costGroup1 /= instsGroup1;
                    } else {
                        costGroup1 = 0;
                    }
                    for (PrimName<PrimAppl> applName : group2.getApplications()) {
                        for (PrimInstName<PrimAppl> instName : map.getApplInstNames(applName)) {
                            costGroup2 += map.getCostsOfChanges().getCostOfOneApplInstStopForSorting(
                                    map.getInside(),
                                    map.getCntrInst(map.getBottomCntrInstance(instName)), 
                                    map.getApplInst(instName));
                            instsGroup2++;
                        }
                    }
                    if (instsGroup2 > 0) {
                        costGroup2 /= instsGroup2;
                    } else {
                        costGroup2 = 0;
                    }
                    // higher average cost comes first
                    if (costGroup1 > costGroup2) {
                        retVal = -1;
                    } else {
                        if (costGroup2 > costGroup1) {
                            retVal = 1;
                        }
                    }
                }
                if (retVal == 0) {
                    // not decided by costs, compare LD demand, go for higher demand first
                    float LDdiff = group1.getCappedLDDemand() - group2.getCappedLDDemand();
                    // differences below 5% of the smaller demand count as equal
                    float smallerLD = Math.min(group1.getCappedLDDemand(), group2.getCappedLDDemand());
                    // Example: capped demands 100 and 104 differ by 4, which is below 5% of 100
                    // (5). They tie and fall through to instance counts, while 100 and 106 do not.
                    // If the smaller demand is 0, no difference counts as equal.
                    if (Math.abs(LDdiff) < (smallerLD * 0.05)) {// take absolute value
                        LDdiff = 0;
                    }
                    if (LDdiff < 0) {
                        retVal = 1;
                    } else {
                        if (LDdiff > 0) {
                            retVal = -1;
                        } else {
                            // same demand: compare instance counts
                            int group1Count = 0;
                            int group2Count = 0;
                            int newGroup1Count = 0;
                            int newGroup2Count = 0;
                            for (PrimName<PrimAppl> group1ApplName : group1.getApplications()) {
                                // count instances of group 1
                                for (PrimInstName<PrimAppl> instName : map.getApplInstNames(group1ApplName)) {
                                    group1Count++;
                                    ApplInstanceWrapper inst = map.getApplInstWrapper(instName);
                                    // Instances not in the input map count as new, and new counts
                                    // are compared before totals.
                                    if (!inst.wasInInputMap()) {
                                        newGroup1Count++;
                                    }
                                }
                            }                                
                            for (PrimName<PrimAppl> group2ApplName : group2.getApplications()) {
                                // count instances of group 2
                                for (PrimInstName<PrimAppl> instName : map.getApplInstNames(group2ApplName)) {
                                    group2Count++;
                                    ApplInstanceWrapper inst = map.getApplInstWrapper(instName);
                                    if (!inst.wasInInputMap()) {
                                        newGroup2Count++;
                                    }
                                }
                            }
                            // first compare the *new* instances - fewer new instances come first
                            int newInstCountDiff = newGroup1Count - newGroup2Count;
                            if (newInstCountDiff < 0) {
                                retVal = -1;
                            } else if (newInstCountDiff > 0) {
                                retVal = +1;
                            } else {
                                // then compare all instances - fewer instances come first
                                int instCountDiff = group1Count - group2Count;
                                if (instCountDiff < 0) {
                                    retVal = -1;
                                } else if (instCountDiff > 0) {
                                    retVal = 1;
                                } else {
                                    // finally order by name to stay consistent
                                    retVal = group1.getName().compareTo(group2.getName());
                                }
                            }
                        }                            
                    }
                }
                return retVal;
            }
        };
        // The TreeSet keeps only one of two groups that compare as 0. This is why the comparator
        // ends with a name comparison that separates distinct groups.
        TreeSet<ApplGroupWrapper> orderedApplGroups = VSPGenericsHelpers.newTreeSet(comparator);
        orderedApplGroups.addAll(map.getApplGroupWrapperList());
        // allocate arrays
        minAllocForAppl  = new float[targetUtilities.length][map.getNumApplGroups()][];
        // First index is the target, second the group id. targetUtilities needs at least one entry
        // per group, because the zero loop below reads up to targetIndex.
        avgAllocForGroup = new float[targetUtilities.length][map.getNumApplGroups()];
        maxAllocForAppl = new float[map.getNumApplGroups()][];
        // Sorted position of the current group. It gets zero demand in earlier targets and its
        // allocation from this target on. Example with 3 groups: the first sorted group is active
        // in targets 0..2, the second in 1..2 and the third only in 2, so target k carries the k+1
        // top-ranked groups.
        int targetIndex = 0;
        for (ApplGroupWrapper group : orderedApplGroups) {
            groupId = groupNameMap.get(group.getName());
            // prepare a list of applications of this group
            Collection<PrimName<PrimAppl>> applNames = group.getApplications();
            // appls are ordered by the group's comparator
            Set<Appl> orderedAppls = VSPGenericsHelpers.newTreeSet(group.getComparator());
            int applId = 0;
            for (PrimName<PrimAppl> applName : applNames) {
                Appl appl = map.getAppl(applName);
                orderedAppls.add(appl);
                // applNameMap is shared by all groups, but ids restart at 0 per group. Entries are
                // only meaningful for the group being processed.
                applNameMap.put(applName,applId);
                applId++;
            }
            // max alloc is the same for all targets, so cache it
            maxAllocForAppl[groupId] = new float[applNames.size()];
            float[] maxAllocForAppl_groupId = maxAllocForAppl[groupId];
            for (Appl appl : orderedAppls) {
                PrimName<PrimAppl> applName = appl.getName();
                applId = applNameMap.get(applName);
                // calculate remaining space
                float satisfiedDemand = 0;
                if (considerSatisfiedDemand) {
                    satisfiedDemand = map.getSatisfiedDemandAppl(applName, map.getExtantDemands().getDrivingLDdemand());
                }
                // Not clamped at zero. If satisfied demand exceeds the max allocation, the entry
                // is negative.
                maxAllocForAppl_groupId[applId] = group.getMaxAllocation(applName) - satisfiedDemand;
            }
            // for targets before this group's index, group gets zero allocation in all appls
            for (int i = 0; i < targetIndex; i++) {
                float[][] minApplDemand_i = minAllocForAppl[i];
                float[] totalGroupDemand_i = avgAllocForGroup[i];
                minApplDemand_i[groupId] = new float[applNames.size()];
                totalGroupDemand_i[groupId] = 0;
                float[] minApplDemand_i_groupId = minApplDemand_i[groupId];
                for (Appl appl : orderedAppls) {
                    // every single application gets zero demand
                    PrimName<PrimAppl> applName = appl.getName();
                    applId = applNameMap.get(applName);
                    minApplDemand_i_groupId[applId] = 0;
                }
            }
            // for targets from this group's index on, group gets its total allocation
            for (int i = targetIndex; i < targetUtilities.length; i++) {
                float[][] minApplDemand_i = minAllocForAppl[i];
                float[] totalGroupDemand_i = avgAllocForGroup[i];
                minApplDemand_i[groupId] = new float[applNames.size()];
                totalGroupDemand_i[groupId] = group.getTotalAllocation(1);
                float[] minApplDemand_i_groupId = minApplDemand_i[groupId];
                Iterator<Appl> iterator = orderedAppls.iterator();
                // Only the first appl in the group comparator's order receives demand. For a group
                // with no appls, the total stays at getTotalAllocation(1) with nothing subtracted.
                if (iterator.hasNext()) {
                    // first appl gets the group total less its satisfied demand
                    Appl appl = iterator.next();
                    PrimName<PrimAppl> applName = appl.getName();
                    applId = applNameMap.get(applName);
                    float satisfiedDemand = 0;
                    if (considerSatisfiedDemand) {
                        satisfiedDemand = map.getSatisfiedDemandAppl(applName, map.getExtantDemands().getDrivingLDdemand());
                    }
                    // Only the first appl's satisfied demand is subtracted from the group total.
                    totalGroupDemand_i[groupId] -= satisfiedDemand;
                }
                // other appls keep zero demand
                // make sure group gets not negative demand
                if (totalGroupDemand_i[groupId] < 0) {
                    // Clamped before capping, since Math.min could only keep a negative total
                    // negative.
                    totalGroupDemand_i[groupId] = 0;
                }
                // Capping only lowers the total. Example: total 80 with capped LD demand 50 gives
                // 50.
                if (capped) {
                    totalGroupDemand_i[groupId] = Math.min(totalGroupDemand_i[groupId], group.getCappedLDDemand());
                }
                // the first appl's minimum follows the clamped and capped group total
                if (!orderedAppls.isEmpty()) {
                    minApplDemand_i_groupId[applId] = totalGroupDemand_i[groupId];
                }
            }
            targetIndex++;
        }
    } // void configureDemand(boolean,boolean) 

    @Override
    float[] getTargetUtilities(PlaceMapWrapper _map) {
        // one negative target per appl group: -n .. -1
        float[] _targetUtilities = new float[_map.getApplGroupList().size()];
        for (int i = 0 ; i < _targetUtilities.length ; i++) {
            // Example: 3 groups give targets -3, -2, -1, and index k matches sorted position k in
            // configureDemand.
            _targetUtilities[i] = -_map.getApplGroupList().size() + i;
        }
        return _targetUtilities;
    } // float[] getTargetUtilities(PlaceMapWrapper) 
    
}
