package com.ibm.vespa.util.nym;

import com.ibm.vespa.util.VSPCollectionJoiner;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Anything, or at least any Collection, that has a primary nym of type T as
 * well as some alternate secondary nyms, all of the same type T.
 *
 * @param <T> Type of the nyms.
 */
public class VSPPolyonymousSimpleImpl<T> implements VSPPolyonymous<T>,
                                                    VSPReplayable {
  private static final long serialVersionUID = -7022482608619218140L;

  private static final String fullClassName = VSPPolyonymousSimpleImpl.class.
      getName();
  private static final String shortClassName =
      fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  /**
   * This is a set, so duplicate secondaries collapse. The primary is not kept out of it, so the
   * same value can be both primary and secondary.
   */
  private final Collection<T> secondaryNyms;
  private T primaryNym;


  /**
   * Constructor.  Dynamically adding secondary nyms after construction is
   * allowed.
   *
   * @param primaryNym The primary nym.
   */
  public VSPPolyonymousSimpleImpl(T primaryNym) {
    this.secondaryNyms = VSPGenericsHelpers.<T>newLinkedHashSet();

    // Input the initial values of data members.
    changePrimaryNym(primaryNym);
  }


  /**
   * Constructor.  Dynamically adding secondary nyms after construction is
   * allowed.
   *
   * @param allNyms Whatever order the iterator gives them, that first one is
   * primary.  Subsequent nyms will go into the secondary nyms.
   */
  public VSPPolyonymousSimpleImpl(Collection<T> allNyms) {
    // An empty collection leaves primaryNym null, which equals and hashCode accept as a
    // primary.
    this.secondaryNyms = VSPGenericsHelpers.<T>newLinkedHashSet();

    // Input the initial values of data members.
    changeAllNyms(allNyms);
  }


  /**
   * Add a secondary nym.
   *
   * @param newNym Added to the secondary nyms.
   */
  public void addNewNym(T newNym) {
    secondaryNyms.add(newNym);
  }


  /**
   * Add secondary nyms.
   *
   * @param newNyms Added to the secondary nyms.
   */
  public void addNewNyms(Collection<T> newNyms) {
    secondaryNyms.addAll(newNyms);
  }


  /**
   * Change the primary nym.  The secondary nyms are left as they are.
   *
   * @param newPrimaryNym The new primary nym.
   */
  public void changePrimaryNym(T newPrimaryNym) {
    primaryNym = newPrimaryNym;
  }


  /**
   * Set all nyms for this object.  This will replace any previous secondary
   * nyms.
   *
   * @param allNyms Whatever order the iterator gives them, that first one is
   * primary.  Subsequent nyms will go into the secondary nyms.  If this is
   * empty, the secondary nyms are cleared and the primary is left unchanged.
   */
  public void changeAllNyms(Collection<T> allNyms) {
    boolean donePrimary = false;
    // The secondaries are cleared before the loop, so an empty argument still wipes them while the
    // primary stays.
    secondaryNyms.clear();
    for(T nym : allNyms) {
      if(!donePrimary) {
        changePrimaryNym(nym);
        donePrimary = true;
      } else {
        secondaryNyms.add(nym);
      }
    }
  }


  /**
   * Equality is decided by the primary nyms alone; secondary nyms are not
   * compared.
   */
  @Override
  public boolean equals(Object o) {
    // Any VSPPolyonymous with an equal primary counts as equal, including the other
    // implementations. hashCode uses the same primary, which keeps the two consistent.
    if(!(o instanceof VSPPolyonymous)) {
      return false;
    }
    Object other = ((VSPPolyonymous)o).getPrimaryNym();
    return getPrimaryNym() == null ? other == null : getPrimaryNym().equals(other);
  }


  @Override
  public int hashCode() {
    return getPrimaryNym() == null ? 0 : getPrimaryNym().hashCode();
  }


  @Override
  public String toString() {
    // replay reads this format back through the keys primary and secondary; secondary holds the
    // set's bracketed list.
    return
        new StringBuilder()
            .append("{").append(shortClassName).append(" primary=")
            .append(primaryNym).append(", secondary=")
            .append(secondaryNyms.toString()).append("}").toString();
  }


  /**
   * Get all nyms for this object.  This collection's internal data should
   * not be able to be changed.
   *
   * @return Read-only collection of all this object's nyms, primary first,
   * but the order of secondary nyms is not guaranteed.  (At current, the
   * secondaries will be in the order of insertion but do not depend on
   * that.)
   */
  @Override
  public Collection<T> getAllNyms() {
    // The primary is added before the secondaries, even when it is null.
    VSPCollectionJoiner<T> retVal = VSPGenericsHelpers.<T>newCollectionJoiner();
    retVal.add(primaryNym);
    retVal.addAll(secondaryNyms);
    return Collections.unmodifiableCollection(retVal);
  }


  /**
   * Equivalent to getAllNyms() but with primary removed.
   *
   * @return Read-only collection of this object's secondary nyms.  If this
   * object has no nyms except for the primary, returns an empty collection.
   */
  @Override
  public Collection<T> getNonPrimaryNyms() {
    // This is a live read-only view, so later additions appear in it.
    return Collections.unmodifiableCollection(secondaryNyms);
  }


  /**
   * Return this object's "primary" nym.
   *
   * @return The preferred or "primary" nym for this object.
   */
  @Override
  public T getPrimaryNym() {
    return primaryNym;
  }


  @Override
  public boolean isAtLeastOneOfTheseNymsYours(Collection<T> nyms) {
    boolean retVal = false;
    // This stops at the first match. An empty collection gives false.
    for(T nym : nyms) {
      retVal = isYourNym(nym);
      if(retVal) {
        return retVal;
      }
    }
    return retVal;
  }


  @Override
  public boolean isYourNym(T nym) {
    // The null test avoids calling equals on a null primary.
    if((primaryNym != null && primaryNym.equals(nym)) ||
       secondaryNyms.contains(nym)) {
      return true;
    }
    return false;
  }



  /*


  REPLAY



  */
  public static Collection<String> replayGetReplayIDs() {
    return (Collections.singleton(shortClassName));
  }


  public static VSPReplayResponse<VSPPolyonymousSimpleImpl<? extends Serializable>> replayFromWholeToString(String whole,
                                                                                                           VSPReplayerHolder
                                                                                                               rHelper) {
    String s = VSPPruningHelpers.pruneSquiggles(whole);
    Map<String, String> map = VSPSplitter.splitString(s);
    return replayFromTypedSplit(map, rHelper);
  }

  public static VSPReplayResponse<VSPPolyonymousSimpleImpl<? extends Serializable>> replayFromTypedSplit(Map<String, String>
                                                                                                           whole,
                                                                                                           VSPReplayerHolder
                                                                                                               rHelper) {
    // Returns null unless the __NO_KEY__ entry names this class.
    String type = whole.get("__NO_KEY__");
    if(replayGetReplayIDs().contains(type)) {
      return replayFromTypedSplitInternal(whole, rHelper);
    } else {
      return null;
    }
  }

  private static VSPReplayResponse<VSPPolyonymousSimpleImpl<? extends Serializable>> replayFromTypedSplitInternal(Map<String,
      String> map,
                                                                                                                    VSPReplayerHolder
                                                                                                                        rHelper) {
    VSPPolyonymousSimpleImpl<String> retVal = null;
    // A missing primary entry makes new String throw NullPointerException.
    String primStr = map.get("primary");
    String scndStr = map.get("secondary");

    String prim = new String(primStr);
    Collection<String> secondaries = VSPGenericsHelpers.<String>newArrayList();
    // The secondary nyms are written as a bracketed, comma-separated list.
    String s = VSPPruningHelpers.pruneMatching(scndStr, "[", "]");

    // Splits on a comma followed by any number of spaces, matching the ", " separator in the set's
    // toString.
    for(String part : s.isEmpty() ? new String[0] : s.split(", *")) {
      secondaries.add(new String(part));
    }
    // The result holds Strings, whatever the original nym type was.
    retVal = new VSPPolyonymousSimpleImpl<String>(prim);
    retVal.addNewNyms(secondaries);

    return new
        VSPReplayResponse<VSPPolyonymousSimpleImpl<? extends Serializable>>(retVal, null);
  }


}
