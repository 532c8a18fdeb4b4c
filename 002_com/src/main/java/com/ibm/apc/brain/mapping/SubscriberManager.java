/*
 * Passes instance lifecycle events (change, creation and removal, each before and after, for appl
 * and cntr instances) to the registered Subscribers, which are keyed by getSubsName. Depressing
 * the clutch swaps the active map with a parked empty one, so events reach no registered
 * subscriber. Releasing swaps back and calls setMapForcibly on each subscriber so it resyncs with
 * the given map. Depress and release must alternate; a repeated call throws a RuntimeException.
 */
package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.subscriber.Subscriber;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collections;
import java.util.Map;

public class SubscriberManager {
  // While the clutch is depressed, the active map is swapped out for the "not now" one.
  private Map<String, Subscriber> thoseInterestedInChanges = VSPGenericsHelpers.newLinkedHashMap();
  /**
   * The immutable empty map is the active map whenever the clutch is depressed, since the two
   * swaps put it back here on release; addSubscriber during that time would throw
   * UnsupportedOperationException from put.
   */
  private Map<String, Subscriber> thoseInterestedInChangesNotNow = Collections.emptyMap();
  private boolean clutchState = false;

  /**
   * Swaps rather than clears, so the registered subscribers are kept intact for releaseClutch to
   * restore.
   */
  public void depressClutch() {
    if (clutchState) {
      throw new RuntimeException("Program check: Attempting to depress a clutch that is already depressed.");
    }

    final Map<String, Subscriber> flip = thoseInterestedInChanges;
    thoseInterestedInChanges = thoseInterestedInChangesNotNow;
    thoseInterestedInChangesNotNow = flip;

    clutchState = true;
  }

  /**
   * Resyncing each subscriber is needed because every event raised while the clutch was depressed
   * went to the empty map and was lost.
   */
  public void releaseClutch(PlaceMapWrapper map) {
    if (!clutchState) {
      throw new RuntimeException("Program check: Attempting to release a clutch that is already released.");
    }

    final Map<String, Subscriber> flip = thoseInterestedInChangesNotNow;
    thoseInterestedInChangesNotNow = thoseInterestedInChanges;
    thoseInterestedInChanges = flip;

    clutchState = false;

    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.setMapForcibly(map);
    }
  }

  /**
   * Each notifier walks the active map only, so while the clutch is depressed all of them do
   * nothing.
   */
  public void preChange(ApplInstance applInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instPropertiesAboutToChange(applInst);
    }
  }

  public void preChange(CntrInstance cntrInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instPropertiesAboutToChange(cntrInst);
    }
  }

  public void postChange(ApplInstance applInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instPropertiesHaveChanged(applInst);
    }
  }

  public void postChange(CntrInstance cntrInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instPropertiesHaveChanged(cntrInst);
    }
  }

  public void preCreation(ApplInstance applInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instAboutToBeCreated(applInst);
    }
  }

  public void preCreation(CntrInstance cntrInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instAboutToBeCreated(cntrInst);
    }
  }

  public void postCreation(ApplInstance applInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instHasBeenCreated(applInst);
    }
  }

  public void postCreation(CntrInstance cntrInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instHasBeenCreated(cntrInst);
    }
  }

  public void preRemoval(ApplInstance applInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instAboutToBeRemoved(applInst);
    }
  }

  public void preRemoval(CntrInstance cntrInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instAboutToBeRemoved(cntrInst);
    }
  }

  public void postRemoval(ApplInstance applInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instHasBeenRemoved(applInst);
    }
  }

  public void postRemoval(CntrInstance cntrInst) {
    for (Subscriber sub : thoseInterestedInChanges.values()) {
      sub.instHasBeenRemoved(cntrInst);
    }
  }

  /**
   * Returns false for null or for a name already registered; the existing subscriber is kept, not
   * replaced.
   */
  public boolean addSubscriber(Subscriber impl) {
    return this.addWorker(impl, thoseInterestedInChanges);
  }

  /**
   * Always returns true, even for null or a name that was never registered.
   */
  public boolean removeSubscriber(Subscriber impl) {
    boolean instRem = true;
    if (impl != null) {
      instRem = this.removeWorker(impl, thoseInterestedInChanges);
    }

    return instRem;
  }

  /**
   * Same resync as releaseClutch but with no clutch change; with no subscribers it does nothing.
   */
  public void reinitAllSubscribers(PlaceMapWrapper map) {
    if (this.anySubscribers()) {
      for (Subscriber sub : thoseInterestedInChanges.values()) {
        sub.setMapForcibly(map);
      }
    }
  }

  private boolean anySubscribers() {
    if (thoseInterestedInChanges.size() > 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Clears only the active map, so while the clutch is depressed the parked subscribers survive
   * and come back on release.
   */
  public void removeAllSubscribers() {
    thoseInterestedInChanges.clear();
  }

  private <T extends Subscriber> boolean addWorker(T impl, Map<String, T> thisMap) {
    boolean retVal = false;

    if (impl != null) {
      final String subName = impl.getSubsName();
      if (!thisMap.containsKey(subName)) {
        thisMap.put(subName, impl);
        retVal = true;
      }
    }

    return retVal;
  }

  /**
   * Removes by name, so a different Subscriber object with the same getSubsName is removed too.
   */
  private <T extends Subscriber> boolean removeWorker(T impl, Map<String, T> thisMap) {
    boolean retVal = true;

    if (impl != null) {
      final String subName = impl.getSubsName();
      thisMap.remove(subName);
    }

    return retVal;
  }

}
