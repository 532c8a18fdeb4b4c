/*
 * Shifts the driving load-dependent demand of each application that has several instances so that
 * it sits on the least crowded bottom containers. A first pass over the bottom container instances
 * builds indexes: which instances and applications sit above each one, where each application's
 * instances are, and how much positive demand each application carries. Applications with only one
 * instance are then dropped, because they have nothing to shift. For each remaining application,
 * every instance is lowered to its minimum, and the freed demand is added back to its instances on
 * bottom containers ordered by fewest instances, then fewest hostable applications. Changes are
 * applied to the map as they are made and go to the caller's pretext, lowering changes first, only
 * when the whole amount is placed within 0.1; otherwise they are undone in reverse order.
 */
package com.ibm.apc.brain.packing;

import com.ibm.apc.brain.mapping.CapacityHelpersWrapper;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.application.ApplWrapper;
import com.ibm.apc.brain.mapping.changes.change.impl.ApplInstDemandChangeImpl;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.change.ApplInstDemandChange;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.impl.changes.pretext.PretextScratchImpl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, so each call to shiftLoad builds all of its indexes from the map it is given.
 */
public class LoadShifterImpl
{
  /**
   * Edits demands on the map directly and appends only the kept changes to yourPretext; changes
   * for an application whose demand could not be fully placed are undone before the next
   * application starts.
   */
  public void shiftLoad(
    PlaceMapWrapper map,
    Pretext yourPretext)
  {
    if(map.getNumApplInsts() == 0)
      return;
    
    // This is the map from a CI to the ApplInsts above it.
    Map<PrimInstName<PrimCntr>, Collection<PrimInstName<PrimAppl>>> applInstsAboveBLCI = VSPGenericsHelpers.newHashMap();
    
    // This is the map from a CI to the Apps which have ApplInsts above it.
    Map<PrimInstName<PrimCntr>, Collection<PrimName<PrimAppl>>> applsAboveBLCI = VSPGenericsHelpers.newHashMap();
    
    // This is the map from an Appl to all instances across the placemap.
    Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> applInstsByAppl = VSPGenericsHelpers.newHashMap();
    
    // This is the map from an Appl to the CIs on which it has instances.
    Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimCntr>>> blcisByAppl = VSPGenericsHelpers.newHashMap();
    
    // This is the set of all apps which have exactly one appl inst.
    Collection<PrimName<PrimAppl>> singletons = VSPGenericsHelpers.newHashSet();
    
    // This tracks how much LDdemand each Appl is assigned.
    Map<PrimName<PrimAppl>, Float> totalAssignedLoadPerAppl = VSPGenericsHelpers.newHashMap();
    
    // This is the driving load demand type of the map.
    Demand LDdemandType = map.getExtantDemands().getDrivingLDdemand();
    
    // This sums all positive LD demand throughout.
    float totalAssignedLDtoEverything = 0f;

    // Build up the initial maps and collections with respect to each CI.
    for(CntrInstance blci : map.getCntrInstBottomList())
    {
      // Created only when an instance is found, so a bottom container with nothing above it gets
      // no entry in either per-container map.
      Collection<PrimInstName<PrimAppl>> applInstNamesHere = null;
      Collection<PrimName<PrimAppl>> applNamesHere = null;
      for(ApplInstance applInst : map.getApplInstsAboveCntrInst(blci))
      {
        if(applInstNamesHere == null) applInstNamesHere = VSPGenericsHelpers.newHashSet();
        if(applNamesHere == null) applNamesHere = VSPGenericsHelpers.newHashSet();
        
        PrimInstName<PrimAppl> applInstName = applInst.getInstName();
        PrimName<PrimAppl> applName = applInst.getPrimName();
        
        applInstNamesHere.add(applInstName);
        applNamesHere.add(applName);
        
        // Fill in the maps across application, from application to instances, and blcis.
        Collection<PrimInstName<PrimCntr>> blcisForThisAppl = blcisByAppl.get(applName);
        if(blcisForThisAppl == null) 
        {
          blcisForThisAppl = VSPGenericsHelpers.newHashSet();
          blcisByAppl.put(applName, blcisForThisAppl);
        }
        blcisForThisAppl.add(blci.getInstName());
        
        float assignedLD = 0f;
        
        Collection<PrimInstName<PrimAppl>> instNames = applInstsByAppl.get(applName);
        if(instNames == null)
        {
          instNames = VSPGenericsHelpers.newHashSet();
          applInstsByAppl.put(applName, instNames);
          // Added on the first sighting and removed on any later one, so after the loop the set
          // holds exactly the applications with one instance.
          singletons.add(applName);
        }
        else
        {
          singletons.remove(applName);
          Float assignedLoadBoxed = totalAssignedLoadPerAppl.get(applName);
          if(assignedLoadBoxed != null)
            assignedLD = assignedLoadBoxed.floatValue();
        }
        instNames.add(applInst.getInstName());
        
        float thisAssignedLD = applInst.getDemand(LDdemandType);
        // Only positive demand counts, so an application whose instances all have zero or negative
        // demand never gets an entry in totalAssignedLoadPerAppl.
        if(thisAssignedLD > 0)
        {
          totalAssignedLDtoEverything += thisAssignedLD;
          assignedLD += thisAssignedLD;
          totalAssignedLoadPerAppl.put(applName, assignedLD);
        }
      }
      if(applInstNamesHere != null && applInstNamesHere.size() > 0)
        applInstsAboveBLCI.put(blci.getInstName(), applInstNamesHere);
      if(applNamesHere != null && applNamesHere.size() > 0)
        applsAboveBLCI.put(blci.getInstName(), applNamesHere);
    }

    // Shortcut: everybody has at most one inst.
    if(singletons.size() == applInstsByAppl.size())
      return;
    
    // Shortcut: everybody has 0 load.
    if(0 == totalAssignedLDtoEverything)
      return;

    // Left singletons alone, we cannot improve them anyway...
    for(PrimName<PrimAppl> singletonApplName : singletons)
    {
      // A singleton's set holds exactly one name, so next() returns its only instance.
      PrimInstName<PrimAppl> singletonApplInstName = applInstsByAppl.get(singletonApplName).iterator().next();
      
      applInstsByAppl.remove(singletonApplName);
      totalAssignedLoadPerAppl.remove(singletonApplName);
      blcisByAppl.remove(singletonApplName);
      
      // The singleton's instance is removed from its bottom container's indexes, and emptied
      // entries are deleted, so a container that hosted only singletons has no entry afterwards
      // and is later dropped from the sorted list.
      PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(singletonApplInstName);
      Collection<PrimInstName<PrimAppl>> instNames = applInstsAboveBLCI.get(blciName);
      if(instNames != null)
      {
        instNames.remove(singletonApplInstName);
        if(instNames.size() == 0)
          applInstsAboveBLCI.remove(blciName);
      }
      Collection<PrimName<PrimAppl>> applNames = applsAboveBLCI.get(blciName);
      if(applNames != null)
      {
        applNames.remove(singletonApplName);
        if(applNames.size() == 0)
          applsAboveBLCI.remove(blciName);
      }
    }
    // Only applications with two or more instances and positive demand remain here, so an empty
    // map means no load can be shifted.
    if(totalAssignedLoadPerAppl.size() == 0)
      return;

    // This is the map from a CI to the appls which could be hosted above it.
    Map<PrimInstName<PrimCntr>, Collection<PrimName<PrimAppl>>> potentialHostees = VSPGenericsHelpers.newHashMap();
    
    // This is the map from an appl name to the CIs where its insts may be moved.
    Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimCntr>>> potentialHosters = VSPGenericsHelpers.newHashMap();
    
    totalAssignedLDtoEverything = -1f;
    singletons.clear();
    
    // For each appl, find the bottom CIs above which it could be placed.
    for(Appl appl : map.getApplList())
    {
      ApplWrapper applWrapper = map.getApplWrapper(appl.getName());
      for(CntrInstance blci : map.getCntrInstBottomList())
      {
        PrimInstName<PrimCntr> blciName = blci.getInstName();
        // A container where no application has any chance gets no key in potentialHostees and is
        // therefore never sorted or visited.
        boolean anyChance = applWrapper.anyChanceAboveBLCI(map, blciName, null);
        if(anyChance)
        {
          Collection<PrimName<PrimAppl>> applsPotentialHere = potentialHostees.get(blciName);
          if(applsPotentialHere == null)
          {
            applsPotentialHere = VSPGenericsHelpers.newArrayList();
            potentialHostees.put(blciName, applsPotentialHere);
          }
          applsPotentialHere.add(appl.getName());
          Collection<PrimInstName<PrimCntr>> potentialHostsForAppl = potentialHosters.get(appl.getName());
          if(potentialHostsForAppl == null)
          {
            potentialHostsForAppl = VSPGenericsHelpers.newArrayList();
            potentialHosters.put(appl.getName(), potentialHostsForAppl);
          }
          potentialHostsForAppl.add(blciName);
        }
      }
    }
    
    // CIs sorted by their current inst count, then by the number of appls they could host.
    List<PrimInstName<PrimCntr>> blcisSortedByHostableAppls = VSPGenericsHelpers.newArrayList();
    blcisSortedByHostableAppls.addAll(potentialHostees.keySet());
    // Sorts in ascending order, so the container with the fewest counted instances is tried first;
    // counts exclude singleton instances. Example: two containers with 1 instance each and 3
    // versus 5 hostable applications put the one with 3 first, and equal counts fall back to the
    // name, which gives a total order.
    Collections.sort(blcisSortedByHostableAppls, new Comparator<PrimInstName<PrimCntr>>()
    {
      @Override
      public int compare(PrimInstName<PrimCntr> first, PrimInstName<PrimCntr> second)
      {
        int retVal;
        Collection<PrimInstName<PrimAppl>> firstCurrInsts = applInstsAboveBLCI.get(first);
        int firstCurrInstCount = (firstCurrInsts != null) ?
           firstCurrInsts.size() : 0;
        Collection<PrimInstName<PrimAppl>> secondCurrInsts = applInstsAboveBLCI.get(second);
        int secondCurrInstCount = (secondCurrInsts != null) ?
            secondCurrInsts.size() : 0;
        // Both sizes are non-negative counts, so the subtraction cannot overflow.
        retVal = firstCurrInstCount - secondCurrInstCount;
        if(retVal == 0)
        {
          retVal = potentialHostees.get(first).size() - potentialHostees.get(second).size();
        }
        if(retVal == 0)
        {
          retVal = first.compareTo(second);
        }
        return retVal;
      }
    });

    // Appls sorted by their current inst count, then by the number of CIs that could host them.
    List<PrimName<PrimAppl>> applsSortedByPotentialHosts = VSPGenericsHelpers.newArrayList();
    applsSortedByPotentialHosts.addAll(potentialHosters.keySet());
    Collections.sort(applsSortedByPotentialHosts, new Comparator<PrimName<PrimAppl>>()
    {
      @Override
      public int compare(PrimName<PrimAppl> first, PrimName<PrimAppl> second)
      {
        int retVal;
        Collection<PrimInstName<PrimAppl>> firstCurrInsts = applInstsByAppl.get(first);
        int firstCurrInstCount = (firstCurrInsts != null) ?
           firstCurrInsts.size() : 0;
        Collection<PrimInstName<PrimAppl>> secondCurrInsts = applInstsByAppl.get(second);
        int secondCurrInstCount = (secondCurrInsts != null) ?
            secondCurrInsts.size() : 0;
        retVal = firstCurrInstCount - secondCurrInstCount;
        if(retVal == 0)
        {
          retVal = potentialHosters.get(first).size() - potentialHosters.get(second).size();
        }
        if(retVal == 0)
        {
          retVal = first.compareTo(second);
        }
        return retVal;
      }
    });
    
    // The map is changed as each application is handled, so later applications see the capacity
    // already used by earlier ones.
    for(PrimName<PrimAppl> applName : applsSortedByPotentialHosts)
    {
      Collection<PrimInstName<PrimAppl>> applInstsToSpreadAcross = applInstsByAppl.get(applName);
      if(applInstsToSpreadAcross == null || applInstsToSpreadAcross.isEmpty())
        continue;
      
      Collection<PrimInstName<PrimCntr>> blcisForThisAppl = blcisByAppl.get(applName);
      if(blcisForThisAppl == null || blcisForThisAppl.isEmpty())
        continue;
      
      float LDdemandToSpread = 0f;
      
      // Lowering and raising changes are kept in separate pretexts so each group can be committed
      // or undone as a unit.
      Pretext zeroPretext = new PretextScratchImpl(map.getConfig().getNameFactories().getChangeIDCreator());
      
      for(PrimInstName<PrimAppl> applInstName : applInstsToSpreadAcross)
      {
        ApplInstance applInst = map.getApplInst(applInstName);
        float prevInstDemand = applInst.getDemand(LDdemandType);
        // Lowers each instance to the least demand the map allows and adds only what successful
        // changes freed, for example 6 when an instance goes from 8 to 2.
        float newLD = map.howLittleLDDemandCanBeAssigned(applInst, LDdemandType);
        ApplInstDemandChange toZeroChange = new ApplInstDemandChangeImpl(map.getConfig().getNameFactories().getChangeIDCreator(), applName, applInstName, 
            applInst.getContainingInstName(), LDdemandType, newLD, prevInstDemand);
        Change.ChangeReturn<Void> changeRet = toZeroChange.performChangeOnMap(map.getInside());
        if(changeRet.didItWork)
        {
          zeroPretext.addChange(toZeroChange);
          LDdemandToSpread += (prevInstDemand - newLD);
        }
      }
    
      Pretext upPretext = new PretextScratchImpl(map.getConfig().getNameFactories().getChangeIDCreator());
      
      // Removals are gathered and applied after the loop, because removing from the list during
      // the for-each would throw ConcurrentModificationException.
      Collection<PrimInstName<PrimCntr>> blcisToRemove = null;
      
      boolean didItForThisAppl = false;
      
      int blcisVisitedForThisAppl = 0;
      
      for(PrimInstName<PrimCntr> blciName : blcisSortedByHostableAppls)
      {
        // Stops once every bottom container that hosts this application has been counted;
        // containers without it are skipped uncounted.
        if(blcisVisitedForThisAppl == blcisForThisAppl.size())
          break;

        Collection<PrimName<PrimAppl>> applsHere = applsAboveBLCI.get(blciName);
        if(applsHere == null || applsHere.isEmpty())
        {
          if(blcisToRemove == null)
            blcisToRemove = VSPGenericsHelpers.newArrayList();
          // A container with no applications left above it is removed from the list for all later
          // applications too.
          blcisToRemove.add(blciName);
          continue;
        }
        else if(!blcisForThisAppl.contains(blciName))
        {
          continue;
        }
        blcisVisitedForThisAppl++;
        CntrInstance blci = map.getCntrInst(blciName);
        // A container without positive effective available capacity still counts as visited but
        // receives nothing.
        if(CapacityHelpersWrapper.
            getEffectiveAvailableCapacityForVirt(map.getInside(), blci, LDdemandType) <= 0)
          continue;
        Appl appl = map.getAppl(applName);
        Collection<ApplInstance> applInstsHere = map.getApplInstsAboveCntrInstNonMaintenance(blci, appl);
        for(ApplInstance applInst : applInstsHere)
        {
          // This is the new absolute demand, capped by what the map allows and by the current demand
          // plus what is still to spread. Example: 10 to spread, current 2, maximum 6 gives 6, and
          // the remainder drops by 4 to 6.
          float curr = applInst.getDemand(LDdemandType);
          float assignable = Math.min(map.howMuchLDDemandCanBeAssigned(applInst, LDdemandType), curr + LDdemandToSpread);
          // Skip negligible changes.
          if(Math.abs(assignable - curr) > 0.1f)
          {
            ApplInstDemandChange upChange = new ApplInstDemandChangeImpl( 
                    map.getConfig().getNameFactories().getChangeIDCreator(), applName, applInst.getInstName(), 
                    applInst.getContainingInstName(), LDdemandType, assignable, curr);
            Change.ChangeReturn<Void> changeRet = upChange.performChangeOnMap(map.getInside());
            if(changeRet.didItWork)
            {
              upPretext.addChange(upChange);
              // Reduces the remainder by the real change; if the allowed maximum is below the
              // current demand, the difference is negative and the remainder grows.
              LDdemandToSpread -= (assignable - curr);
            }
          }
        }
        // Uses the same 0.1 tolerance as the skip test, so a leftover smaller than one skipped
        // step counts as fully placed.
        if(Math.abs(LDdemandToSpread) < 0.1f)
        {
          didItForThisAppl = true;
          break;
        }
      }
      if(blcisToRemove != null)
        blcisSortedByHostableAppls.removeAll(blcisToRemove);
      if(didItForThisAppl)
      {
        // Lowering changes go first so the caller's pretext keeps the order in which they were
        // applied to the map.
        yourPretext.addAllChanges(zeroPretext.getOrderedChanges());
        yourPretext.addAllChanges(upPretext.getOrderedChanges());
      }
      else
      {
        // Roll back the changes made for this appl.
        PretextHelpers.undoAllChangesInPretext(map.getInside(), upPretext, true);
        // Raising changes are undone before lowering ones, which reverses the order of application
        // so each undo starts from the state its change produced.
        PretextHelpers.undoAllChangesInPretext(map.getInside(), zeroPretext, true);
      }
    }
  }
}
