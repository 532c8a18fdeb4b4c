/*
 * Records the container and application instances that are removed from the map, but only those
 * that were in the input map, so that callers can later look them up and reuse them. Each one is
 * stored by instance name. When it has a containing container instance, it is also indexed by that
 * parent and then by primitive name. The lookups resolve indexed names back through the by-name
 * maps. The two reuse methods undo both records, so an instance that has been reused is never
 * returned again.
 */
package com.ibm.apc.brain.mapping;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.collections.VSPMultipleValueMap;
import com.ibm.vespa.util.collections.VSPMultipleValueMapCreators;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class RemovedInstancesBucket implements VSPDeepCopyable<RemovedInstancesBucket> {
  private static final String fullClassName = RemovedInstancesBucket.class.getName();
  /**
   * Everything after the last dot, e.g. "com.ibm.apc.brain.mapping.RemovedInstancesBucket" gives
   * "RemovedInstancesBucket"; a name with no dot gives -1 + 1 = 0 and so the whole name.
   */
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  /**
   * Holds every recorded container instance, including those with no containing instance, which
   * appear in no index.
   */
  private final Map<PrimInstName<PrimCntr>, CntrInstance> removedCntrInstances = VSPGenericsHelpers.newLinkedHashMap();
  private final Map<PrimInstName<PrimAppl>, ApplInstance> removedApplInstances = VSPGenericsHelpers.newLinkedHashMap();
  /**
   * Index from containing container instance to (appl primitive name -> removed instance names);
   * getApplInstsLikeThis answers from this index.
   */
  private final Map<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>>> removedApplInstancesByContainingInst = VSPGenericsHelpers.newLinkedHashMap();
  private final Map<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>>> removedCntrInstancesByContainingInst = VSPGenericsHelpers.newLinkedHashMap();
  /**
   * Empties both the by-name maps and both indexes, so no index entry is left pointing at a
   * dropped instance.
   */
  public void wipeContents() {
    removedApplInstances.clear();
    removedApplInstancesByContainingInst.clear();
    removedCntrInstances.clear();
    removedCntrInstancesByContainingInst.clear();
  }

  @Override
  public RemovedInstancesBucket deepCopy() {
    // Starts from an empty bucket so that replaceContents deep-copies every stored instance into
    // the new one.
    RemovedInstancesBucket retVal = new RemovedInstancesBucket();
    retVal.replaceContents(this);

    return retVal;
  }

  /**
   * Replaces this bucket's state with a copy of that's: instances are deep-copied, and index
   * entries go into fresh inner maps. That must be a different bucket, since each clear() would
   * otherwise empty the map before it is read.
   */
  public void replaceContents(RemovedInstancesBucket that) {
    removedCntrInstances.clear();
    for (Map.Entry<PrimInstName<PrimCntr>, CntrInstance> e : that.removedCntrInstances.entrySet()) {
      removedCntrInstances.put(e.getKey(), e.getValue().deepCopy());
    }

    removedApplInstances.clear();
    for (Map.Entry<PrimInstName<PrimAppl>, ApplInstance> e : that.removedApplInstances.entrySet()) {
      removedApplInstances.put(e.getKey(), e.getValue().deepCopy());
    }

    removedCntrInstancesByContainingInst.clear();
    for (Map.Entry<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>>> e : that.removedCntrInstancesByContainingInst.entrySet()) {
      final VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> mThat = e.getValue();
      // Null or empty inner maps are dropped, so the copy never carries empty parent entries.
      if ((mThat == null) || (mThat.size() <= 0)) {
        continue;
      }

      // A new inner map, so later puts and removes on this bucket's index leave that's index
      // untouched.
      final VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> mThis =
        VSPMultipleValueMapCreators.newLinkedHashMapLinkedHashSetMVM();
      mThis.putAll(mThat);
      removedCntrInstancesByContainingInst.put(e.getKey(), mThis);
    }

    removedApplInstancesByContainingInst.clear();
    for (Map.Entry<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>>> e : that.removedApplInstancesByContainingInst.entrySet()) {
      final VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> mThat = e.getValue();
      if ((mThat == null) || (mThat.size() <= 0)) {
        continue;
      }

      final VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> mThis =
        VSPMultipleValueMapCreators.newLinkedHashMapLinkedHashSetMVM();
      mThis.putAll(mThat);
      removedApplInstancesByContainingInst.put(e.getKey(), mThis);
    }
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("{");
    sb.append(shortClassName).append(VSPPrintUtils.NEWLINE);

    for (Map.Entry<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>>> e : removedCntrInstancesByContainingInst.entrySet())
    {
      final VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> m = e.getValue();
      if ((m == null) || (m.size() <= 0)) {
        continue;
      }

      sb.append("  ").append(e.getKey()).append(":").append(VSPPrintUtils.NEWLINE);

      for (PrimName<PrimCntr> cntrName : m.keySet()) {
        final Collection<PrimInstName<PrimCntr>> c = m.get(cntrName);
        if ((c == null) || (c.size() <= 0)) {
          continue;
        }

        sb.append("    ").append(cntrName).append(": ");

        for (Iterator<PrimInstName<PrimCntr>> cIt = c.iterator(); cIt.hasNext();) {
          final PrimInstName<PrimCntr> cn = cIt.next();
          sb.append(cn);
          // The separator is written only when another name follows, so the list has no trailing
          // comma.
          if (cIt.hasNext()) {
            sb.append(", ");
          }
        }

        sb.append(VSPPrintUtils.NEWLINE);
      }
    }

    for (Map.Entry<PrimInstName<PrimCntr>, VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>>> e : removedApplInstancesByContainingInst.entrySet())
    {
      final VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> m = e.getValue();
      if ((m == null) || (m.size() <= 0)) {
        continue;
      }

      sb.append("  ").append(e.getKey()).append(":").append(VSPPrintUtils.NEWLINE);

      for (PrimName<PrimAppl> applName : m.keySet()) {
        final Collection<PrimInstName<PrimAppl>> c = m.get(applName);
        if ((c == null) || (c.size() <= 0)) {
          continue;
        }

        sb.append("    ").append(applName).append(": ");

        for (Iterator<PrimInstName<PrimAppl>> cIt = c.iterator(); cIt.hasNext();) {
          final PrimInstName<PrimAppl> cn = cIt.next();
          sb.append(cn);
          if (cIt.hasNext()) {
            sb.append(", ");
          }
        }

        sb.append(VSPPrintUtils.NEWLINE);
      }
    }

    sb.append("}");
    return sb.toString();
  }

  /**
   * Instances that were not in the input map are ignored entirely; recording one again under the
   * same instance name replaces the stored instance.
   */
  public void cntrInstRemoved(CntrInstance cntrInst) {
    final PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();

    // Register the fact that a Cntr instance has been removed, if it came from the input map
    if (cntrInst.wasInInputMap()) {
      removedCntrInstances.put(cntrInstName, cntrInst);

      final PrimName<PrimCntr> cntrName = cntrInst.getPrimName();
      final PrimInstName<PrimCntr> containingCntrInstName = cntrInst.getContainingInstName();

      // With no containing instance, the instance is kept only by name and can be found only
      // through its name map, never by the lookups.
      if (containingCntrInstName != null) {
        VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> map = removedCntrInstancesByContainingInst.get(containingCntrInstName);
        // Inner maps are created lazily, one per containing instance, on that parent's first
        // removal.
        if (map == null) {
          map = VSPMultipleValueMapCreators.newLinkedHashMapLinkedHashSetMVM();
          removedCntrInstancesByContainingInst.put(containingCntrInstName, map);
        }

        map.put(cntrName, cntrInstName);
      }
    }
  }

  /**
   * Returns the recorded instances named cntrName under containingCntrInstName, as an unmodifiable
   * snapshot; an indexed name whose instance is no longer in removedCntrInstances is skipped, and
   * an unknown parent or name gives an empty list.
   */
  public Collection<CntrInstance> getCntrInstsLikeThis(PrimName<PrimCntr> cntrName, PrimInstName<PrimCntr> containingCntrInstName) {
    Collection<CntrInstance> retVal = null;

    VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> map = removedCntrInstancesByContainingInst.get(containingCntrInstName);
    if (map != null) {
      Collection<PrimInstName<PrimCntr>> insts = map.get(cntrName);
      if ((insts != null) && (!insts.isEmpty())) {
        retVal = VSPGenericsHelpers.newLinkedHashSet();
        for (PrimInstName<PrimCntr> n : insts) {
          final CntrInstance cI = removedCntrInstances.get(n);
          if (cI != null) {
            retVal.add(cI);
          }
        }

        // The set is built fresh on each call, so the result does not follow later removals or
        // reuse.
        retVal = Collections.unmodifiableCollection(retVal);
      }
    }

    if (retVal == null) {
      retVal = Collections.emptyList();
    }
    return retVal;
  }

  /**
   * The name and parent must be the ones the instance was recorded with; with other values the
   * index entry stays, but lookups still skip it because the by-name entry is gone.
   */
  public void cntrInstHasBeenReused(PrimInstName<PrimCntr> instName, PrimName<PrimCntr> cntrName, PrimInstName<PrimCntr> containingCntrInstName) {
    removedCntrInstances.remove(instName);
    if (containingCntrInstName != null) {
      final VSPMultipleValueMap<PrimName<PrimCntr>, PrimInstName<PrimCntr>> map = removedCntrInstancesByContainingInst.get(containingCntrInstName);
      if (map != null) {
        map.remove(cntrName, instName);
        // Dropping a parent whose inner map is now empty keeps toString and replaceContents from
        // seeing empty entries.
        if (map.size() == 0) {
          removedCntrInstancesByContainingInst.remove(containingCntrInstName);
        }
      }
    }
  }

  /**
   * Mirrors cntrInstRemoved for applications: only input-map instances are kept, and only those
   * with a containing instance are indexed.
   */
  public void applInstRemoved(ApplInstance applInst) {
    final PrimInstName<PrimAppl> applInstName = applInst.getInstName();

    // Register the fact that an Appl instance has been removed, if it came from the input map
    if (applInst.wasInInputMap()) {
      removedApplInstances.put(applInstName, applInst);

      final PrimName<PrimAppl> applName = applInst.getPrimName();
      final PrimInstName<PrimCntr> containingCntrInstName = applInst.getContainingInstName();

      if (containingCntrInstName != null) {
        VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> map = removedApplInstancesByContainingInst.get(containingCntrInstName);
        if (map == null) {
          map = VSPMultipleValueMapCreators.newLinkedHashMapLinkedHashSetMVM();
          removedApplInstancesByContainingInst.put(containingCntrInstName, map);
        }

        map.put(applName, applInstName);
      }
    }
  }

  /**
   * Covers every recorded application instance, including those with no containing instance, which
   * getApplInstsLikeThis can never return.
   */
  public Collection<ApplInstance> getAllApplInsts() {
    return VSPGenericsHelpers.newCollectionJoiner(removedApplInstances.values());
  }

  /**
   * Same lookup as getCntrInstsLikeThis, over the application maps: indexed names without a stored
   * instance are skipped, and the result is an unmodifiable snapshot or an empty list.
   */
  public Collection<ApplInstance> getApplInstsLikeThis(PrimName<PrimAppl> applName, PrimInstName<PrimCntr> containingCntrInstName) {
    Collection<ApplInstance> retVal = null;

    VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> map = removedApplInstancesByContainingInst.get(containingCntrInstName);
    if (map != null) {
      Collection<PrimInstName<PrimAppl>> insts = map.get(applName);
      if ((insts != null) && (!insts.isEmpty())) {
        retVal = VSPGenericsHelpers.newLinkedHashSet();
        for (PrimInstName<PrimAppl> n : insts) {
          final ApplInstance aI = removedApplInstances.get(n);
          if (aI != null) {
            retVal.add(aI);
          }
        }

        retVal = Collections.unmodifiableCollection(retVal);
      }
    }

    if (retVal == null) {
      retVal = Collections.emptyList();
    }
    return retVal;
  }

  /**
   * Undoes applInstRemoved for one instance; the name and parent must match those it was recorded
   * with for its index entry to be cleared.
   */
  public void applInstHasBeenReused(PrimInstName<PrimAppl> instName, PrimName<PrimAppl> applName, PrimInstName<PrimCntr> containingCntrInstName) {
    removedApplInstances.remove(instName);
    if (containingCntrInstName != null) {
      final VSPMultipleValueMap<PrimName<PrimAppl>, PrimInstName<PrimAppl>> map = removedApplInstancesByContainingInst.get(containingCntrInstName);
      if (map != null) {
        map.remove(applName, instName);
        if (map.size() == 0) {
          removedApplInstancesByContainingInst.remove(containingCntrInstName);
        }
      }
    }
  }

}
