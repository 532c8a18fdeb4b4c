/*
 * Holds a fixed snapshot of an entitlement observer's per-BoE results: the usage, the amount over,
 * the per-BLCI maxima, the stoppable and unstoppable contributing instances, the BoEs being acted
 * on and a summary figure. The constructor reads all of it once through the source observer's
 * getters and stores it in this object's own maps. The getters then answer from those maps, mostly
 * as read-only views, with defaults for BoEs that have no entry. deepCopy reuses the same
 * constructor, with this object as the source.
 */
package com.ibm.apc.brain.entitlements;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Static copy of an entitlement observer's results.
 * 
 */
public class EntitlementObserverStaticImpl implements EntitlementObserver {

  /**
   * Per BoE, the usage of each instance if that BoE ran alone; filled in the constructor from the
   * source's map of the same shape.
   */
  private final Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> ifAloneWouldUse = VSPGenericsHelpers
      .newHashMap();
  private final Map<BoEID, Collection<PrimInstName<? extends PrimType>>> stoppableByBoE = VSPGenericsHelpers
      .newHashMap();
  private final Map<BoEID, Collection<PrimInstName<? extends PrimType>>> notStoppableByBoE = VSPGenericsHelpers
      .newHashMap();
  /**
   * Per BoE, the max for each BLCI container; the inner maps are built fresh in the constructor,
   * so they belong to this object.
   */
  private final Map<BoEID, Map<PrimInstName<PrimCntr>, Float>> maxPerBoEPerBLCI = VSPGenericsHelpers
      .newHashMap();
  private final Map<BoEID, Float> overUsedBuckets = VSPGenericsHelpers
      .newHashMap();
  private final Map<BoEID, Float> usedPerBucket = VSPGenericsHelpers
      .newHashMap();
  /**
   * The one constructor always overwrites this zero with the source's value.
   */
  private float simplisticSummary = 0.0f;
  private final Collection<BoEID> bucketsWeAreTakingActionOn = VSPGenericsHelpers
      .newHashSet();

  /**
   * This constructor clones the observer that is passed in based on their dynamic dispatch methods.
   * 
   * @param that
   *          The observer with the data the callee wants to expose.
   */
  public EntitlementObserverStaticImpl(EntitlementObserver that) {
    this.simplisticSummary = that.getSimplisticSummary();
    this.overUsedBuckets.putAll(that.getBoEsOver());
    this.usedPerBucket.putAll(that.getPerBucketUsage());
    this.bucketsWeAreTakingActionOn
        .addAll(that.whichBoEsAreWeTakingActionsBasedOn());
    // The nested maps are rebuilt entry by entry, not shared, so later changes to the source's
    // per-BLCI maps do not reach this snapshot.
    for (Map.Entry<BoEID, Map<PrimInstName<PrimCntr>, Float>> entry : that
        .getMaxForBoEs().entrySet()) {
      Map<PrimInstName<PrimCntr>, Float> perBLCI = VSPGenericsHelpers
          .newHashMap();
      this.maxPerBoEPerBLCI.put(entry.getKey(), perBLCI);
      for (Map.Entry<PrimInstName<PrimCntr>, Float> blciEntry : entry.getValue()
          .entrySet()) {
        perBLCI.put(blciEntry.getKey(), blciEntry.getValue());
      }
    }
    // Each collection is passed to newArrayList and stored under the same BoE key;
    // getContributingStoppableInsts later reads from here.
    for (Map.Entry<BoEID, Collection<PrimInstName<? extends PrimType>>> entry : that
        .getStoppableByBoE().entrySet()) {
      this.stoppableByBoE.put(entry.getKey(),
          VSPGenericsHelpers.newArrayList(entry.getValue()));
    }
    for (Map.Entry<BoEID, Collection<PrimInstName<? extends PrimType>>> entry : that
        .getUnstoppableByBoE().entrySet()) {
      this.notStoppableByBoE.put(entry.getKey(),
          VSPGenericsHelpers.newArrayList(entry.getValue()));
    }
    for (Map.Entry<BoEID, Map<PrimInstName<? extends PrimType>, Float>> entry : that
        .getBoEUsagesIfAlone().entrySet()) {
      this.ifAloneWouldUse.put(entry.getKey(),
          VSPGenericsHelpers.newHashMap(entry.getValue()));
    }
  }

  @Override
  public Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> getBoEUsagesIfAlone() {
    // Only the outer map is wrapped read-only; the inner per-instance maps reached through it are
    // the same objects stored here.
    Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> retVal;
    if (ifAloneWouldUse == null) {
      retVal = Collections.emptyMap();
    } else {
      retVal = Collections.unmodifiableMap(ifAloneWouldUse);
    }
    return retVal;
  }

  @Override
  public Collection<BoEID> whichBoEsAreWeTakingActionsBasedOn() {
    // Returns the stored set itself, not a view, so changes a caller makes to it show up in this
    // object and in any later deepCopy.
    return bucketsWeAreTakingActionOn;
  }

  @Override
  public float getAmountOver(BoEID boeID) {
    // Reads through the read-only view; a BoE with no entry in overUsedBuckets reports 0.0f over,
    // not null.
    Float value = getBoEsOver().get(boeID);
    return value != null ? value : 0.0f;
  }

  @Override
  public float getUsage(BoEID boeID) {
    Float value = usedPerBucket.get(boeID);
    return value != null ? value : 0.0f;
  }

  @Override
  public Map<BoEID, Float> getBoEsOver() {
    return Collections.unmodifiableMap(overUsedBuckets);
  }

  @Override
  public Map<BoEID, Map<PrimInstName<PrimCntr>, Float>> getMaxForBoEs() {
    // The outer map is wrapped, but the inner per-BLCI maps are still the stored ones;
    // getMaxForBoEPerBLCI wraps the inner map as well.
    Map<BoEID, Map<PrimInstName<PrimCntr>, Float>> retVal = maxPerBoEPerBLCI;
    if (retVal == null) {
      retVal = Collections.emptyMap();
    } else {
      retVal = Collections.unmodifiableMap(retVal);
    }
    return retVal;
  }

  @Override
  public Map<PrimInstName<PrimCntr>, Float> getMaxForBoEPerBLCI(BoEID boeID) {
    Map<PrimInstName<PrimCntr>, Float> retVal = maxPerBoEPerBLCI.get(boeID);
    if (retVal == null) {
      retVal = Collections.emptyMap();
    } else {
      retVal = Collections.unmodifiableMap(retVal);
    }
    return retVal;
  }

  @Override
  public float getMaxForBoEOnBLCI(BoEID boeID, PrimInstName<PrimCntr> blciName) {
    Map<PrimInstName<PrimCntr>, Float> perBLCI = maxPerBoEPerBLCI.get(boeID);
    Float max = perBLCI != null ? perBLCI.get(blciName) : null;
    // If no max is recorded, whether for the BoE or only for the BLCI, the result is
    // Float.MAX_VALUE, which is larger than any finite usage it is compared with.
    return max != null ? max : Float.MAX_VALUE;
  }

  @Override
  public Collection<PrimInstName<? extends PrimType>> getContributingStoppableInsts(
      BoEID boeID) {
    // An unknown BoE gets an empty immutable list instead of null, so callers can iterate without
    // a check.
    Collection<PrimInstName<? extends PrimType>> retVal = stoppableByBoE
        .get(boeID);
    if (retVal == null) {
      retVal = Collections.emptyList();
    } else {
      retVal = Collections.unmodifiableCollection(retVal);
    }
    return retVal;
  }

  @Override
  public Collection<PrimInstName<? extends PrimType>> getContributingUnstoppableInsts(
      BoEID boeID) {
    Collection<PrimInstName<? extends PrimType>> retVal = notStoppableByBoE
        .get(boeID);
    if (retVal == null) {
      retVal = Collections.emptyList();
    } else {
      retVal = Collections.unmodifiableCollection(retVal);
    }
    return retVal;
  }

  @Override
  public Map<BoEID, Float> getPerBucketUsage() {
    return Collections.unmodifiableMap(this.usedPerBucket);
  }

  @Override
  public Map<BoEID, Collection<PrimInstName<? extends PrimType>>> getStoppableByBoE() {
    return Collections.unmodifiableMap(this.stoppableByBoE);
  }

  @Override
  public Map<BoEID, Collection<PrimInstName<? extends PrimType>>> getUnstoppableByBoE() {
    return Collections.unmodifiableMap(this.notStoppableByBoE);
  }

  public float getSimplisticSummary() {
    return this.simplisticSummary;
  }

  @Override
  public EntitlementObserverStaticImpl deepCopy() {
    // The constructor reads this object through its own getters, so the copy gets fresh outer maps
    // and rebuilt per-BLCI maps.
    return new EntitlementObserverStaticImpl(this);
  }
}
