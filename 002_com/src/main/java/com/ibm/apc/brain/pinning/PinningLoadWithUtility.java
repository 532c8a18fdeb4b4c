/*
 * Finds the application instances above a bottom container that stay unpinned because their
 * driving load demand is below their appl's threshold, and keeps each in a sorted set with its
 * stopping cost and group utility. thisIsYourNode drives the work: for a new node it clears the
 * set and recalculates each appl group that has instances above that node's bottom container, once
 * per group. The other methods only read that cached set, so they reflect the last node given.
 * Before any node is set, getUtilityOfStopping returns null.
 */
package com.ibm.apc.brain.pinning;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.mapping.application.instances.CompareApplInstDemand;
import com.ibm.apc.brain.pinning.helpers.CompareMeAbstract;
import com.ibm.apc.brain.pinning.helpers.CompareMeUtilityDescending;
import com.ibm.apc.brain.pinning.helpers.CompareMeUtilityWithCost;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Leaves unpinned the instances whose driving load is below the per-appl pinning
 * threshold, and keeps the group utility of stopping each of them.
 */
public class PinningLoadWithUtility implements Pinning
{

  protected CntrInstance cntrInst = null;
  protected CntrInstance blci = null;
  protected final PlaceMapWrapper map;
  /**
   * Indexed by the appl's type index; the constructor overwrites every entry, so the caller's
   * array itself is changed.
   */
  protected final float[] pinningThresholds;
  /**
   * Sorted by CompareMeAbstract's natural order; entries are added only during group recalculation
   * and removed only when the node changes.
   */
  protected final Set<CompareMeAbstract> unpinnedInstances = VSPGenericsHelpers.newTreeSet();

  PinningLoadWithUtility(PlaceMapWrapper map, float[] pinningThresholds, float initialValueForAllPinningThresholds)
  {
    this.map = map;
    this.pinningThresholds = pinningThresholds;
    for (int i = 0; i < this.pinningThresholds.length; i++)
    {
      this.pinningThresholds[i] = initialValueForAllPinningThresholds;
    }
  }

  public void thisIsYourNode(CntrInstance newBLCI)
  {
    // A repeated call with an equal node keeps the cached set; only the first call or a different
    // node triggers a full recalculation.
    if (cntrInst == null || !newBLCI.equals(cntrInst))
    {
      // we differ, do a full recalculation.
      cntrInst = newBLCI;
      // The candidates come from what runs above the bottom container under the node, not from the
      // node itself.
      blci = map.getCntrInst(map.getBottomCntrInstance(newBLCI.getInstName()));
      unpinnedInstances.clear();
      internalNodeSet();
    }
  }

  protected void internalNodeSet()
  {
    Collection<ApplGroup> groupsHere = null;
    for (ApplInstance inst : map.getApplInstsAboveCntrInst(blci))
    {
      Appl appl = map.getAppl(inst.getPrimName());
      PrimName<PrimGrup> applGroupName = appl.getApplGroupName();
      ApplGroupWrapper applGroup = map.getApplGroupWrapper(applGroupName);
      // The set is created lazily, so a bottom container with no instances above it allocates
      // nothing.
      if (groupsHere == null)
      {
        groupsHere = VSPGenericsHelpers.newHashSet();
      }
      // add returns false for a group already seen, so a group with many instances here is still
      // recalculated only once.
      if (groupsHere.add(applGroup))
      {
        recalculateForAllInstsInGroup(applGroup);
      }
    }
  }

  private void recalculateForAllInstsInGroup(ApplGroupWrapper applGroup)
  {
    PrimName<PrimGrup> applGroupName = applGroup.getName();
    // Numbering continues from the current set size, so order stays unique across groups; with two
    // entries already present, this group's first instance gets 2.
    int instanceOrder = unpinnedInstances.size();

    // Clears the group's removal bookkeeping before considerRemovingInstance is called for each
    // candidate below.
    applGroup.resetInstanceRemoveSupport();
    // Order the appls in reverse of the group's comparator.
    TreeSet<Appl> orderedApplList = VSPGenericsHelpers.newTreeSet(Collections.reverseOrder(applGroup.getComparator()));

    // Optimization: if there is exactly one appl in the group, then put it directly into the orderedApplList.
    if (1 != applGroup.getApplications().size())
    {
      for (Appl appl : map.getApplsAboveCntrInst(blci))
      {
        if (appl.getApplGroupName().equals(applGroupName))
        {
          orderedApplList.add(appl);
        }
      }
    }
    else
    {
      // With a single appl in the group, that appl is taken straight from the group instead of
      // scanning every appl above the container.
      orderedApplList.add(map.getAppl(applGroup.getApplications().iterator().next()));
    }

    for (Appl appl : orderedApplList)
    {
      int applID = appl.getName().getTypeIndex();
      // Instances are visited in CompareApplInstDemand order on the driving load demand, which
      // fixes the order numbers they receive.
      TreeSet<ApplInstance> instsHereInGroup = VSPGenericsHelpers.newTreeSet(new CompareApplInstDemand(map.getExtantDemands().getDrivingLDdemand()));
      instsHereInGroup.addAll(map.getApplInstsAboveCntrInst(blci, appl));
      for (ApplInstance instHere : instsHereInGroup)
      {
        float LDloadOnThisInstance = instHere.getDemand(map.getExtantDemands().getDrivingLDdemand());
        // Pinned instances are skipped even when their load is below the threshold.
        if (LDloadOnThisInstance < pinningThresholds[applID] && !instHere.isPinned())
        {
          float costOfStop = map.getCostsOfChanges().getCostOfOneApplInstStopForSorting(map.getInside(), blci, instHere);
          CompareMeUtilityWithCost cm = new CompareMeUtilityWithCost(instHere, costOfStop,
          applGroupName, applGroup.considerRemovingInstance(instHere), instanceOrder);
          instanceOrder++;
          unpinnedInstances.add(cm);
        }
      }
    }
  }

  public Collection<ApplInstance> getUnpinnedInstancesList()
  {
    // Builds a new list in the set's sort order, so the caller can change it without touching the
    // cache.
    List<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
    for (CompareMeAbstract cma : unpinnedInstances)
    {
      retVal.add(cma.inst);
    }
    return retVal;
  }

  public boolean isAnythingUnpinned()
  {
    return !unpinnedInstances.isEmpty();
  }

  public boolean doesBlindlyPinEverything()
  {
    return false;
  }

  public GroupUtility getUtilityOfStopping(ApplInstance inst)
  {
    GroupUtility retVal = null;
    if (cntrInst != null)
    { // if one requests stopping with no default temporary cntrInst set, null is returned.
      // Not pretty, but we have to have a fast tie-breaker for a lot of non-meaningful
      // comparisons and partial comparisons.
      PrimInstName<PrimCntr> instCntrInst = map.getBottomCntrInstance(inst.getInstName());
      // A utility is looked up only when the instance's bottom container has the same name as the
      // node last passed to thisIsYourNode; otherwise null is returned.
      if (cntrInst.getInstName().equals(instCntrInst))
      {
        // Linear scan over the set; an instance that was never added, being pinned or at or above
        // its threshold, leaves the result null.
        for (CompareMeAbstract cma : unpinnedInstances)
        {
          if (cma.inst.equals(inst))
          {
            CompareMeUtilityDescending cmu = (CompareMeUtilityDescending) cma;
            retVal = cmu.getUtility();
          }
        }
        return retVal;
      }
    }
    return retVal;
  }
}
