package com.ibm.apc.brain.packing;

import com.ibm.apc.brain.mapping.CapacityHelpersWrapper;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.mapping.application.instances.CompareApplInstDemand;
import com.ibm.apc.brain.mapping.changes.change.impl.ApplInstDemandChangeImpl;
import com.ibm.apc.brain.subscriber.impls.BLCIsSortedByMaxStoppingUtility;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.change.ApplInstDemandChange;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeSet;

/**
 * Moves driving-demand load between instances of the same appl across bottom container instances,
 * one container at a time, recording each applied change in the pretext.
 */
public class LoadShifterOriginal{
  public void shiftLoad(PlaceMapWrapper map, Pretext yourPretext){
    BLCIsSortedByMaxStoppingUtility sn = new BLCIsSortedByMaxStoppingUtility(map, false, null);
    Map <PrimInstName<PrimCntr>,Boolean> blciFlag = VSPGenericsHelpers.newHashMap();
    for (CntrInstance blci : map.getCntrInstBottomList()) {
      blciFlag.put(blci.getInstName(), true);
    }
    // Per appl, the number of bottom containers it runs on. Decremented below each time a
    // container is processed for that appl, but never to zero.
    Map <PrimName<PrimAppl>,Integer> blciCount = VSPGenericsHelpers.newTreeMap();
    for (Appl appl : map.getApplList()) {
      blciCount.put(appl.getName(), map.getBottomCntrInstsWithApplAbove(appl.getName()).size());
    }
    // Reset once before the loop, not per container.
    for (ApplGroupWrapper group : map.getApplGroupWrapperList()) {
      group.resetInstanceRemoveSupport();
    }
    boolean changedOverallLastCycle = false;

    while(sn.size() > 0) {
      if (changedOverallLastCycle) {
    	// Only refreshed after a cycle that changed demands; an unchanged cycle leaves the map as
    	// it was.
    	sn.setMap(map);
        changedOverallLastCycle = false;
      }
      BLCIsSortedByMaxStoppingUtility.MaxStoppingUtilityHelper helper = sn.removeLast();
      PrimInstName<PrimCntr> blciName = helper.blciName;
      // Cleared before the inner step, so this container is never drained back onto its own
      // instances. Processed containers stop being sources from then on.
      blciFlag.put(blciName,false);
      changedOverallLastCycle = shiftLoadInner(map, yourPretext, blciName, blciFlag, blciCount);
    }
  }

  private boolean shiftLoadInner(PlaceMapWrapper map, Pretext yourPretext, PrimInstName<PrimCntr> blciName, Map <PrimInstName<PrimCntr>,Boolean> blciFlag, Map <PrimName<PrimAppl>,Integer> blciCount) {
    CntrInstance blci = map.getCntrInst(blciName);

    Demand ldDemand = map.getExtantDemands().getDrivingLDdemand();
    // With no effective capacity left here, nothing can be pulled onto this container.
    if (CapacityHelpersWrapper.getEffectiveAvailableCapacityForVirt(map.getInside(), blci, ldDemand) <= 0.0F) { 
      return false;
    }

    // The following set (orderedApplList) was calculated just to get it in a
    // canonical order.
    TreeSet<Appl> orderedApplList = VSPGenericsHelpers.newTreeSet(new ShiftLoadComparator(map));
    orderedApplList.addAll(map.getApplsAboveCntrInst(blci));
    // Natural order of UtilHelper: ascending utility after stopping, then appl name.
    TreeSet<UtilHelper> orderedInstanceList = VSPGenericsHelpers.newTreeSet();
    for (Appl appl : orderedApplList) {
        // See if I can make the blci zero.  We select one blci and find an instance to remove.
        int remainingNodesNo = blciCount.get(appl.getName()) - 1; // make sure there's a node left at the top of the blci.
        if (remainingNodesNo == 0) continue;
        blciCount.put(appl.getName(),remainingNodesNo);
        PrimName<PrimGrup> applGroupName = appl.getApplGroupName();
        ApplGroupWrapper applGroup = map.getApplGroupWrapper(applGroupName);

        // Now we order the application instances by descending demand.
        // Optimizations:
        // 1. we could order by "capacity remaining" after adding the instance to the
        //    same capacity on the blci.  This adds complexity, and we believe that
        //    if we copied capacity on the blci to the application instance, Demand
        //    will be a good proxy.
        // 2. if it turns out that descending demand is too high an overhead, then
        //    we could sort then refine by the effect on the individual blci. This
        //    would be a partial sort with and an insertion sort from below.
        TreeSet<ApplInstance> instsSet = VSPGenericsHelpers.newTreeSet(new CompareApplInstDemand(ldDemand));
        instsSet.addAll(map.getApplInstsAboveCntrInst(blci, appl));
        for (ApplInstance inst : instsSet) {
          // Calculate when we can stop this instance and still satisfy the application group.
          GroupUtility groupUtility = applGroup.considerRemovingInstance(inst);
          orderedInstanceList.add(new UtilHelper(inst, groupUtility));
        }
    }
    // Now we try to stop the node with the highest utility
    boolean changesMade = false;
    // Each instance tries to pull demand in turn; stop as soon as this container is full.
    for (UtilHelper uh : orderedInstanceList) {
      // Stays true once any instance received demand.
      changesMade |= shiftLoad(map,yourPretext, uh.applInstance, blciFlag);
      if (CapacityHelpersWrapper.getEffectiveAvailableCapacityForVirt(map.getInside(), blci, ldDemand) <= 0.0F) { 
       break;
      }
    }
    return changesMade;
  }

  /**
   * Pulls demand onto applInst from same-appl instances on containers still flagged true, up to
   * applInst's assignable headroom. Returns true if any demand was shifted.
   */
  private boolean shiftLoad(PlaceMapWrapper map, Pretext yourPretext, ApplInstance applInst, Map <PrimInstName<PrimCntr>,Boolean> blciFlag)
  {
    boolean changesMade = false;

    Appl appl = map.getAppl(applInst.getPrimName());

    Demand ldDemand = map.getExtantDemands().getDrivingLDdemand();

    float totalDemand = appl.getDemand(ldDemand);

    // For every still flagged blci, try to move the demand of its instances onto applInst
    for (CntrInstance blci : map.getBottomCntrInstsWithApplAbove(applInst.getPrimName())) {
      if (!blciFlag.get(blci.getInstName())) continue;
      // Measures applInst's own bottom container, not the source; once it is full, no more can be
      // taken.
      if (CapacityHelpersWrapper.getEffectiveAvailableCapacityForVirt(map.getInside(), map.getCntrInst(map.getBottomCntrInstance(applInst.getInstName())), ldDemand) <= 0.0F) { 
        return changesMade;
      }
      Collection<ApplInstance> instsOfApplAboveBLCI = map.getApplInstsAboveCntrInst(blci, appl);
      for (ApplInstance inst : instsOfApplAboveBLCI) {
         float prevInstDemand = inst.getDemand(ldDemand);
         // The source is zeroed first, so the headroom measured below is taken with its demand
         // already removed.
         ApplInstDemandChange toZeroChange = new ApplInstDemandChangeImpl(map.getConfig().getNameFactories().getChangeIDCreator(), appl.getName(), inst.getInstName(), inst.getContainingInstName(), ldDemand, 0, prevInstDemand);
         Change.ChangeReturn<Void> changeRet = toZeroChange.performChangeOnMap(map.getInside());
         if (changeRet.didItWork) yourPretext.addChange(toZeroChange);
         // Now increase as much demand as you can from this original instance
         float shiftableDemand = Math.min(map.howMuchLDDemandCanBeAssigned(applInst, ldDemand) - applInst.getDemand(ldDemand), prevInstDemand);
         if (shiftableDemand > 0)
         {
           float prevApplInstDemand = applInst.getDemand(ldDemand);
           float newApplInstDemand = prevApplInstDemand + shiftableDemand;
           ApplInstDemandChange applInstChange = new ApplInstDemandChangeImpl(map.getConfig().getNameFactories().getChangeIDCreator(), applInst.getPrimName(), applInst.getInstName(), applInst.getContainingInstName(), ldDemand, newApplInstDemand, prevApplInstDemand);
           Change.ChangeReturn<Void> applInstChangeRet = applInstChange.performChangeOnMap(map.getInside());
           if (applInstChangeRet.didItWork) yourPretext.addChange(applInstChange);
           // Now diminish as much demand as you can from the current instance
           float prevInstDemand2 = inst.getDemand(ldDemand);
           // Computed from the demand before zeroing. Example: 4 minus 2 leaves 2 on the source.
           float newInstDemand2  = prevInstDemand - shiftableDemand;
           // But round up and down for demand so as to always keep a reasonably
           // precise "tip" or buoyancy for the instance.
           if (newInstDemand2 > 0) {
             // Example with total 10: a result of 9.95 becomes 10, and 0.05 becomes 0.
             if (Math.abs(totalDemand - newInstDemand2) < 0.1F) {
               newInstDemand2 = totalDemand;
             } else if (newInstDemand2 < totalDemand && newInstDemand2 < 0.1F) {
               newInstDemand2 = 0F;
             }
           }
           ApplInstDemandChange instChange = new ApplInstDemandChangeImpl(map.getConfig().getNameFactories().getChangeIDCreator(), inst.getPrimName(), inst.getInstName(), inst.getContainingInstName(), ldDemand, newInstDemand2, prevInstDemand2);
           Change.ChangeReturn<Void> instChangeRet = instChange.performChangeOnMap(map.getInside());
           if (instChangeRet.didItWork) yourPretext.addChange(instChange);
           // Set even if one of the changes above did not apply.
           changesMade = true;
         }
         else
         {
           // Nothing could move, so the zeroing is reverted on the map and dropped from the
           // pretext.
           toZeroChange.undoChangeOnMap(map.getInside());
           yourPretext.removeChange(toZeroChange);
         }
      }
    }

    return changesMade;
  }

  /**
   * Pairs an instance with the group utility of stopping it. Equality and hash use the instance
   * only.
   */
  private static class UtilHelper implements Comparable<UtilHelper>{
    public final GroupUtility utilityAfterStopping;
    public final ApplInstance applInstance;
    public UtilHelper(ApplInstance inst, GroupUtility utility) {
      applInstance = inst;
      utilityAfterStopping = utility;
    }
    public String toString() {
      return applInstance + "[utility=" + utilityAfterStopping + "]";
    }
    public boolean equals(Object t) {
      boolean retVal = false;
      if ( t != null && t instanceof UtilHelper) {
        ApplInstance cThat = ((UtilHelper)t).applInstance;
        if (cThat != null && (applInstance.equals(cThat))) {
          retVal = true;
        }
      }
      return retVal;
    }
    public int hashCode() {
      return applInstance.hashCode();
    }

    public int compareTo(UtilHelper that) {
      // The smallest utility means that this one needs to be far above in the list (that is, numerically "below" that)
      int diff;
      // Equal instances compare 0 regardless of utility.
      if (this.equals(that)) diff = 0;
      else {
        diff = this.utilityAfterStopping.compareTo(that.utilityAfterStopping);
        if (diff == 0) {
           diff = this.applInstance.getPrimName().compareTo(that.applInstance.getPrimName());
        }
        if (diff == 0) {
           diff = this.applInstance.getInstName().toString().compareTo(that.applInstance.getInstName().toString());
        }
      }
      return diff;
    }
  }

  /**
   * Appls in one group follow the reverse of the group's comparator. Appls in different groups
   * follow appl name.
   */
  private static class ShiftLoadComparator implements Comparator<Appl> {
    private final PlaceMapWrapper map;
    private ShiftLoadComparator(PlaceMapWrapper map) {
      this.map = map;
    }
    public int compare(Appl a, Appl b) {
      if (a.getApplGroupName().equals(b.getApplGroupName())) {
        ApplGroup group = map.getApplGroup(a.getApplGroupName());
        Comparator<Appl> comp = group.getComparator();
        return -(comp.compare(a, b));
      }
      else {
        return a.getName().compareTo(b.getName());
      }
    }
  }
}
