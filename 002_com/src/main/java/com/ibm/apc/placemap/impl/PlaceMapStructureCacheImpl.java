/*
 * Keeps lookup tables over a PlaceMap's application and container instances so that queries need
 * not scan the whole map. Each table stays null until its first query, which builds it from the
 * map's instance lists. After that, the create and remove callbacks update only the tables already
 * built, and reset drops all of them. Container instances form a hosting chain through
 * getContainingInstName, and two tables are derived from that chain: one lists every container at
 * or above a given container, and the other caches the bottom container of any instance. Container
 * callbacks walk that chain through the map, so the lower containers must still be resolvable
 * there when they are called.
 */
package com.ibm.apc.placemap.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.helpers.PrimConverters;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.collections.VSPMultipleValueMap;
import com.ibm.vespa.util.collections.VSPMultipleValueMapCreators;
import com.ibm.vespa.util.collections.VSPUnmodifiableMapWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Helper class for the placemap. Eliminates searches based on constant data.
 */
public class PlaceMapStructureCacheImpl implements PlaceMapStructureCache {

   /**
    * Both flags are false, so every update guard reduces to a null check, and only caches that a
    * query has already built are maintained.
    */
   private static final boolean AGGRESSIVELY_BUILD_CACHES_ON_ADD = false;
   private static final boolean AGGRESSIVELY_BUILD_CACHES_ON_DEL = false;

   /**
    * Maps an application name to the names of all its instances. It stays null until
    * getSetOfApplInsts first needs it.
    */
   private VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> applInstsByAppl;

   /**
    * Maps a container name to the names of all its instances. It stays null until
    * getSetOfCntrInsts first needs it.
    */
   private VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> cntrInstsByCntr;

   /**
    * Maps a container instance to the application instances it directly contains, grouped by
    * application name. A container with no applications has no entry.
    */
   private Map<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>>> applInstsByCntrInst;

   /**
    * Maps a hosting container instance to the containers it directly hosts, grouped by container
    * name. Bottom-level containers never appear as values because they have no hoster.
    */
   private Map<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>>> cntrInstsByCntrInst;

   // map from lower cntr inst name to hosting cntr inst names
   private VSPMultipleValueMap<PrimInstName<PrimCntr>, PrimInstName<PrimCntr>> cntrInstsAboveCntrInst;

   /**
    * Holds the bottom container instance found by getBottomCntrInstance, keyed by the application
    * or container instance that was asked about. Only the entry of a removed instance is evicted.
    */
   private Map<PrimInstName<? extends PrimType>, PrimInstName<PrimCntr>> blciCache;

   /**
    * Starts with every cache unbuilt.
    */
   PlaceMapStructureCacheImpl() {
      reset();
   }

   /**
    * Nulling a field is what marks a cache unbuilt. Each query rebuilds its own cache from the map
    * on next use, and getBottomCntrInstance recreates blciCache empty.
    */
   public void reset() {
      this.applInstsByAppl = null;
      this.cntrInstsByCntr = null;
      this.applInstsByCntrInst = null;
      this.cntrInstsByCntrInst = null;
      this.cntrInstsAboveCntrInst = null;
      this.blciCache = null;

   }

   /**
    * Adds the new application instance to whichever of its two caches exist. Unbuilt caches are
    * skipped because a later rebuild reads the map directly. The blci cache is not touched, since
    * its entries are computed on demand.
    */
   public void applInstCreated(ApplInstance applInst, PlaceMap map) {

      PrimInstName<PrimAppl> applInstName = applInst.getInstName();
      PrimName<PrimAppl> applName = applInst.getPrimName();
      PrimInstName<PrimCntr> cntrInstName = applInst.getContainingInstName();

      if (applInstsByAppl != null || applInstsByCntrInst != null
            || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
         if (applInstsByAppl != null || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
            addOneToApplInstsByAppl(applInstName, applName);

         }
         if (applInstsByCntrInst != null || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
            addOneToApplInstsByCntrInst(applInstName, applName, cntrInstName);
         }

      }
   }

   /**
    * Undoes applInstCreated for the built caches. It then evicts the instance's blci entry, and
    * does so even when neither application cache exists.
    */
   public void applInstRemoved(ApplInstance applInst, PlaceMap map) {

      PrimInstName<PrimAppl> applInstName = applInst.getInstName();
      PrimName<PrimAppl> applName = applInst.getPrimName();
      PrimInstName<PrimCntr> cntrInstName = applInst.getContainingInstName();

      if (applInstsByAppl != null || applInstsByCntrInst != null
            || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
         if (applInstsByAppl != null || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
            // Removes only this name pair from the application's value list, so other instances of
            // the same application stay listed.
            applInstsByAppl.remove(applName, applInstName);
         }
         if (applInstsByCntrInst != null || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
            // The grouping is looked up by the containing container read from the instance now.
            // That must be the same container it was filed under when it was added.
            VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> applsHere =
                  applInstsByCntrInst.get(cntrInstName);

            if (applsHere != null) {  
               applsHere.remove(applName, applInstName);
               if (applsHere.isEmpty()) { //Optimization so that empty sub-maps are eliminated
                  applInstsByCntrInst.remove(cntrInstName);       
               }            
            }
         }

      }

      // remove this item from the blci cache
      removeInstFromBLCIcache(applInstName);
   }

   /**
    * Records a new container instance in each built container cache. For the hosted-containers
    * table, the new instance is appended under itself and under every container below it. Example:
    * a new T hosted on M, which is hosted on bottom B, gives the stack [T, M, B], so T is added to
    * the entries for T, M and B.
    */
   public void cntrInstCreated(CntrInstance cntrInst, PlaceMap map) {

      PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
      PrimName<PrimCntr> cntrName = cntrInst.getPrimName();

      if (cntrInstsByCntr != null || cntrInstsByCntrInst != null || cntrInstsAboveCntrInst != null
            || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
         if (cntrInstsByCntr != null || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
            addOneToCntrInstsByCntr(cntrInstName, cntrName);
         }
         if (cntrInstsByCntrInst != null || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
            addOneToCntrInstsByCntrInst(cntrInst, cntrInstName, cntrName);
         }
         if (cntrInstsAboveCntrInst != null || AGGRESSIVELY_BUILD_CACHES_ON_ADD) {
            // The walk resolves each lower container through the map, so those containers must
            // already be present there.
            Collection<PrimInstName<PrimCntr>> orderedStack =
                  computeDownwardStackFromFirstPrinciples(map, cntrInst);

            for (PrimInstName<PrimCntr> currentInstName : orderedStack) {
               cntrInstsAboveCntrInst.put(currentInstName, cntrInstName);
            }
         }
      }

   }

   /**
    * Mirrors cntrInstCreated. It removes the instance from the by-name table, from its hoster's
    * grouping and from the hosted-containers table, then evicts its own blci entry. Cached bottoms
    * stored for other instances are kept.
    */
   public void cntrInstRemoved(CntrInstance cntrInst, PlaceMap map) {

      PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
      PrimName<PrimCntr> cntrName = cntrInst.getPrimName();
      PrimInstName<PrimCntr> lowerCntrInstName = cntrInst.getContainingInstName();

      if (cntrInstsByCntr != null || cntrInstsByCntrInst != null || cntrInstsAboveCntrInst != null
            || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
         if (cntrInstsByCntr != null || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
            cntrInstsByCntr.remove(cntrName, cntrInstName);
         }
         if (cntrInstsByCntrInst != null || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
            // Drops the grouping keyed by this instance as hoster, which holds the containers it
            // directly hosted.
            cntrInstsByCntrInst.remove(cntrInstName);
            // Next, removes the instance from its own hoster's grouping. For a bottom-level
            // container the hoster is null, and no grouping is ever stored under a null key, so
            // the lookup finds nothing and no further step runs.
            VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> cntrsInLowerHere =
                  cntrInstsByCntrInst.get(lowerCntrInstName);

            if (cntrsInLowerHere != null) {
               cntrsInLowerHere.remove(cntrName, cntrInstName);
               if (cntrsInLowerHere.isEmpty()) { //Optimization so that empty maps do not hang around
                  cntrInstsByCntrInst.remove(lowerCntrInstName);
               }

            }

         }
         if (cntrInstsAboveCntrInst != null || AGGRESSIVELY_BUILD_CACHES_ON_DEL) {
            // Drops the entry keyed by this instance, which is its list of containers at or above
            // it.
            cntrInstsAboveCntrInst.removeAll(cntrInstName);
            // Recomputes the stack from the map and removes the instance from each lower
            // container's list, reversing the additions made on creation. The first stack element
            // is the instance itself, whose entry removeAll has already cleared.
            Collection<PrimInstName<PrimCntr>> orderedStack =
                  computeDownwardStackFromFirstPrinciples(map, cntrInst);

            for (PrimInstName<PrimCntr> currentInstName : orderedStack) {
               cntrInstsAboveCntrInst.remove(currentInstName, cntrInstName);
            }
         }

      }
      // remove this item from the blci cache
      removeInstFromBLCIcache(cntrInstName);

   }

   /**
    * Builds applInstsByAppl on first use, then returns a read-only view of the application's
    * instance list, or an empty set for an unknown name. Collections.unmodifiableCollection wraps
    * rather than copies, so later callback updates show through the returned view.
    */
   public Collection<PrimInstName<PrimAppl>> getSetOfApplInsts(PrimName<PrimAppl> applName,
                                                               PlaceMap map) {
      if (applInstsByAppl == null) {
         rebuildApplInstsByAppl(map);
      }
      Collection<PrimInstName<PrimAppl>> retVal;
      Collection<PrimInstName<PrimAppl>> instsOfAppl = applInstsByAppl.get(applName);
      if (instsOfAppl != null) {
         retVal = Collections.unmodifiableCollection(instsOfAppl);
      } else {
         retVal = Collections.emptySet();
      }
      return retVal;
   }

   /**
    * Follows the same pattern as getSetOfApplInsts, over cntrInstsByCntr.
    */
   public Collection<PrimInstName<PrimCntr>> getSetOfCntrInsts(PrimName<PrimCntr> cntrName,
                                                               PlaceMap map) {
      if (cntrInstsByCntr == null) {
         rebuildCntrInstsByCntr(map);
      }
      Collection<PrimInstName<PrimCntr>> retVal;
      Collection<PrimInstName<PrimCntr>> instsOfCntr = cntrInstsByCntr.get(cntrName);
      if (instsOfCntr != null) {
         retVal = Collections.unmodifiableCollection(instsOfCntr);
      } else {
         retVal = Collections.emptySet();
      }
      return retVal;
   }

   /**
    * Returns all application instances directly inside the container, grouped by application name
    * and wrapped in VSPUnmodifiableMapWrapper. A container with no applications yields an empty
    * map.
    */
   public Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> getApplInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName,
                                                                                                     PlaceMap map) {

      if (applInstsByCntrInst == null) {
         rebuildApplInstsByCntrInst(map);
      }

      Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> retVal;

      VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> applMap =
            applInstsByCntrInst.get(cntrInstName);

      if (applMap != null) {
         retVal = new VSPUnmodifiableMapWrapper<PrimName<PrimAppl>, PrimInstName<PrimAppl>>(
                                                                                                        applMap);
      } else {
         retVal = Collections.emptyMap();
      }

      return retVal;

   }

   /**
    * Narrows the lookup to one application name. Either a container missing from the table or a
    * name missing from its grouping gives an empty set.
    */
   public Collection<PrimInstName<PrimAppl>> getApplInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName,
                                                                            PrimName<PrimAppl> applName,
                                                                            PlaceMap map) {

      if (applInstsByCntrInst == null) {
         rebuildApplInstsByCntrInst(map);
      }

      VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> applMap =
            applInstsByCntrInst.get(cntrInstName);

      Collection<PrimInstName<PrimAppl>> retVal = null;

      if (applMap != null) {
         retVal = applMap.get(applName);
      }

      if (retVal != null) {
         retVal = Collections.unmodifiableCollection(retVal);
      } else {
         retVal = Collections.emptySet();
      }

      return retVal;

   }

   /**
    * Returns the containers directly hosted by the given one, grouped by container name, or an
    * empty map if it hosts none.
    */
   public Map<PrimName<PrimCntr>, Collection<PrimInstName<PrimCntr>>> getCntrInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName,
                                                                                                     PlaceMap map) {

      if (cntrInstsByCntrInst == null) {
         rebuildCntrInstsByCntrInst(map);
      }

      VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> cntrInsts =
            cntrInstsByCntrInst.get(cntrInstName);

      Map<PrimName<PrimCntr>, Collection<PrimInstName<PrimCntr>>> retVal;

      if (cntrInsts != null) {
         retVal = new VSPUnmodifiableMapWrapper<PrimName<PrimCntr>, PrimInstName<PrimCntr>>(
                                                                                                        cntrInsts);
      } else {
         retVal = Collections.emptyMap();
      }

      return retVal;

   }

   /**
    * Does the same two-level lookup as the application variant, over the containers hosted
    * directly on the given container.
    */
   public Collection<PrimInstName<PrimCntr>> getCntrInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName,
                                                                            PrimName<PrimCntr> cntrName,
                                                                            PlaceMap map) {

      if (cntrInstsByCntrInst == null) {
         rebuildCntrInstsByCntrInst(map);
      }

      VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> cntrMap =
            cntrInstsByCntrInst.get(cntrInstName);

      Collection<PrimInstName<PrimCntr>> retVal = null;

      if (cntrMap != null) {
         retVal = cntrMap.get(cntrName);
      }

      if (retVal != null) {
         retVal = Collections.unmodifiableCollection(retVal);
      } else {
         retVal = Collections.emptySet();
      }

      return retVal;

   }

   /**
    * Returns every container at or above the given one in the hosting chain, including the given
    * container. Example: with B hosting M and M hosting T, B maps to B, M and T, while T maps to T
    * alone.
    */
   public Collection<PrimInstName<PrimCntr>> getAllHostedCntrInstances(PrimInstName<PrimCntr> cntrInstName,
                                                                       PlaceMap map) {

      if (cntrInstsAboveCntrInst == null) {
         rebuildCntrInstsAboveCntrInst(map);
      }

      Collection<PrimInstName<PrimCntr>> retVal = cntrInstsAboveCntrInst.get(cntrInstName);

      if (retVal != null) {
         retVal = Collections.unmodifiableCollection(retVal);
      } else {
         retVal = Collections.emptySet();
      }

      return retVal;

   }

   /**
    * Resolves the instance to a starting container, which is an application's containing container
    * or the container itself. It then follows getContainingInstName until that returns null; the
    * last non-null name is the bottom container, which is cached. Example: application A sits in
    * T, T on M, and M on B. The name starts at T, then becomes M, then B, whose containing name is
    * null, so B is returned and stored under A.
    */
   public PrimInstName<PrimCntr> getBottomCntrInstance(PrimInstName<? extends PrimType> instName,
                                                       PlaceMap map) {
      PrimInstName<PrimCntr> retVal = null;
      // On the first call the cache is only created, so the lookup is skipped and the result is
      // computed.
      if (this.blciCache == null) {
         this.blciCache = VSPGenericsHelpers.newHashMap();
      } else {
         retVal = this.blciCache.get(instName);
      }

      if (retVal == null) {
         PrimInstName<PrimCntr> name = null;
         // Types are compared by identity with the objects returned by getInstance.
         if (instName.getPrimType() == PrimAppl.getInstance()) {
            PrimInstName<PrimAppl> applInstName = PrimConverters.crossConvertPrimInstName(instName);
            name = map.getApplInst(applInstName).getContainingInstName();
         } else if (instName.getPrimType() == PrimCntr.getInstance()) {
            name = PrimConverters.crossConvertPrimInstName(instName);
         }

         // In the do-while, the starting container is always a candidate, so a bottom container
         // asked about directly returns itself.
         do {
            retVal = name;
            name = map.getCntrInst(name).getContainingInstName();
         } while (name != null);
         this.blciCache.put(instName, retVal);
      }
      return retVal;

   }

   /*
    * Helper method - precomputes the stack under (above) the containment hierarchy provided
    * via first principles.
    * 
    */
   private static List<PrimInstName<PrimCntr>> computeDownwardStackFromFirstPrinciples(PlaceMap map,
                                                                                       CntrInstance cntrInst) {

      // Collects the given container first, then each container below it, ending at the one that
      // reports isBottomLevelCntrInst, so the list runs top to bottom. If the map returns null for
      // a containing name, the loop stops with the stack built so far.
      List<PrimInstName<PrimCntr>> orderedList = VSPGenericsHelpers.newArrayList();

      CntrInstance currentInstance = cntrInst;

      // find the list of cntr insts above.
      while (currentInstance != null) {
         orderedList.add(currentInstance.getInstName());

         if (currentInstance.isBottomLevelCntrInst()) {
            break;
         } else {
            currentInstance = map.getCntrInst(currentInstance.getContainingInstName());
         }
      }
      return orderedList;
   }

   // Initialize
   private void rebuildApplInstsByAppl(PlaceMap map) {
      // Rebuilds the table from the full application list; the callbacks keep it current
      // afterwards.
      applInstsByAppl = VSPMultipleValueMapCreators.newHashMapArrayListMVM();

      for (ApplInstance applInstance : map.getApplInstList()) {
         PrimName<PrimAppl> applName = applInstance.getPrimName();
         PrimInstName<PrimAppl> applInstName = applInstance.getInstName();
         addOneToApplInstsByAppl(applInstName, applName);
      }

   }

   // Add one item
   private void addOneToApplInstsByAppl(PrimInstName<PrimAppl> applInstName,
                                        PrimName<PrimAppl> applName) {
      applInstsByAppl.put(applName, applInstName);
   }

   // Initialize
   private void rebuildCntrInstsByCntr(PlaceMap map) {
      cntrInstsByCntr = VSPMultipleValueMapCreators.newHashMapArrayListMVM();

      for (CntrInstance cntrInstance : map.getCntrInstList()) {
         PrimName<PrimCntr> cntrName = cntrInstance.getPrimName();
         PrimInstName<PrimCntr> cntrInstName = cntrInstance.getInstName();

         addOneToCntrInstsByCntr(cntrInstName, cntrName);
      }

   }

   // Add one item
   private void addOneToCntrInstsByCntr(PrimInstName<PrimCntr> cntrInstName,
                                        PrimName<PrimCntr> cntrName) {
      cntrInstsByCntr.put(cntrName, cntrInstName);
   }

   /**
    * Files each application instance under its containing container.
    */
   private void rebuildApplInstsByCntrInst(PlaceMap map) {

      applInstsByCntrInst = VSPGenericsHelpers.newHashMap();

      for (ApplInstance applInst : map.getApplInstList()) {

         PrimInstName<PrimAppl> applInstName = applInst.getInstName();
         PrimName<PrimAppl> applName = applInst.getPrimName();
         PrimInstName<PrimCntr> cntrInstName = applInst.getContainingInstName();

         addOneToApplInstsByCntrInst(applInstName, applName, cntrInstName);

      }

   }

   private void addOneToApplInstsByCntrInst(PrimInstName<PrimAppl> applInstName,
                                            PrimName<PrimAppl> applName,
                                            PrimInstName<PrimCntr> cntrInstName) {
      VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> applsHere =
            applInstsByCntrInst.get(cntrInstName);
      // A container's grouping is created on its first application, so containers without
      // applications get no entry.
      if (applsHere == null) {
         applsHere = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
         applInstsByCntrInst.put(cntrInstName, applsHere);
      }

      applsHere.put(applName, applInstName);
   }

   // convenience method to combine rebuilds into one method.
   // combines rebuildApplInstsByAppl(PlaceMap) and rebuildApplInstsByCntrInst(PlaceMap)
   private void rebuildAllApplInstsHelpers(PlaceMap map) {

      // reset all the appl inst helper maps
      applInstsByAppl = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
      // Both tables are replaced before the single pass, so both reflect the same snapshot of the
      // application list.
      applInstsByCntrInst = VSPGenericsHelpers.newHashMap();

      // go through all appl insts in the map , and rebuild the maps.
      for (ApplInstance applInst : map.getApplInstList()) {

         PrimInstName<PrimAppl> applInstName = applInst.getInstName();
         PrimName<PrimAppl> applName = applInst.getPrimName();
         PrimInstName<PrimCntr> cntrInstName = applInst.getContainingInstName();

         addOneToApplInstsByAppl(applInstName, applName);
         addOneToApplInstsByCntrInst(applInstName, applName, cntrInstName);

      }

   }

   /**
    * Files each container under its hoster. Bottom-level containers add nothing to this table.
    */
   private void rebuildCntrInstsByCntrInst(PlaceMap map) {
      // reset the cntr inst helper map
      cntrInstsByCntrInst = VSPGenericsHelpers.newHashMap();

      for (CntrInstance cntrInst : map.getCntrInstList()) {

         PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
         PrimName<PrimCntr> cntrName = cntrInst.getPrimName();

         addOneToCntrInstsByCntrInst(cntrInst, cntrInstName, cntrName);

      }

   }

   /**
    * The grouping key is the container's hoster, not the container itself.
    */
   private void addOneToCntrInstsByCntrInst(CntrInstance cntrInst,
                                            PrimInstName<PrimCntr> cntrInstName,
                                            PrimName<PrimCntr> cntrName) {
      // get the lower cntr inst name
      PrimInstName<PrimCntr> hoster = cntrInst.getContainingInstName();

      // bottom level cntr insts have no hoster
      if (hoster != null) {
         VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> cntrsThere =
               cntrInstsByCntrInst.get(hoster);

         if (cntrsThere == null) {
            cntrsThere = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
            cntrInstsByCntrInst.put(hoster, cntrsThere);
         }

         cntrsThere.put(cntrName, cntrInstName);

      }

   }

   // Initialize - when including all recursively
   private void rebuildCntrInstsAboveCntrInst(PlaceMap map) {
      // For every container, its own name is appended under itself and under each container below
      // it.
      cntrInstsAboveCntrInst = VSPMultipleValueMapCreators.newHashMapArrayListMVM();

      // go through all cntr insts in the map , and rebuild the map.
      for (CntrInstance cntrInst : map.getCntrInstList()) {

         PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();

         List<PrimInstName<PrimCntr>> orderedStack =
               computeDownwardStackFromFirstPrinciples(map, cntrInst);

         // order items from bottom to top of hierarchy.
         ListIterator<PrimInstName<PrimCntr>> upwardsIt =
               orderedStack.listIterator(orderedStack.size());

         // Walks the stack from the bottom container upward, using a ListIterator that starts at
         // the end of the list.
         while (upwardsIt.hasPrevious()) {
            cntrInstsAboveCntrInst.put(upwardsIt.previous(), cntrInstName);
         }
      }
   }

   // Initialize
   private void rebuildAllCntrInstsHelpers(PlaceMap map) {
      // reset all the cntr inst helper maps
      cntrInstsByCntr = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
      cntrInstsByCntrInst = VSPGenericsHelpers.newHashMap();
      // Rebuilds all three container tables in one pass over the container list, using the same
      // per-instance steps as the separate rebuilds.
      cntrInstsAboveCntrInst = VSPMultipleValueMapCreators.newHashMapArrayListMVM();

      for (CntrInstance cntrInst : map.getCntrInstList()) {

         PrimName<PrimCntr> cntrName = cntrInst.getPrimName();
         PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();

         addOneToCntrInstsByCntr(cntrInstName, cntrName);
         addOneToCntrInstsByCntrInst(cntrInst, cntrInstName, cntrName);

         List<PrimInstName<PrimCntr>> orderedStack =
               computeDownwardStackFromFirstPrinciples(map, cntrInst);

         // order items from bottom to top of hierarchy.
         ListIterator<PrimInstName<PrimCntr>> upwardsIt =
               orderedStack.listIterator(orderedStack.size());

         while (upwardsIt.hasPrevious()) {
            cntrInstsAboveCntrInst.put(upwardsIt.previous(), cntrInstName);
         }
      }
   }

   /**
    * A null blciCache means nothing has been cached yet, so there is nothing to evict.
    */
   private void removeInstFromBLCIcache(PrimInstName<? extends PrimType> instName) {
      if (this.blciCache != null) {
         this.blciCache.remove(instName);
      }
   }

}
