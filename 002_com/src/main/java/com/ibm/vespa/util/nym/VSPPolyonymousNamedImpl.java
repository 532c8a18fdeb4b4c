package com.ibm.vespa.util.nym;

import com.ibm.vespa.util.VSPFilter;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Anything, or at least any collection, that has a primary nym of type T as
 * well as any number of other secondary nyms of type T, each identified by a
 * name.
 *
 * @param <T> Type of the nyms.
 */
public class VSPPolyonymousNamedImpl<T> implements VSPPolyonymousNamed<T>,
                                                   VSPReplayable {
  /**
   * The short name is used by toString and as the replay ID, so renaming the class changes which
   * input replay accepts.
   */
  private static final String fullClassName = VSPPolyonymousNamedImpl.class.
      getName();
  private static final String shortClassName =
      fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
  /**
   * Maps name to nym. The primary is just the entry under nameOfPrimaryNym, so any name's nym can
   * be overwritten, including the primary's.
   */
  private final Map<String, T> namedNyms;
  private String nameOfPrimaryNym;


  /**
   * Constructor.  Dynamically adding and changing named nyms after
   * construction is allowed.
   *
   * @param nameOfPrimaryNym The name under which the primary nym is stored.
   * @param primaryNym The primary nym.
   */
  public VSPPolyonymousNamedImpl(String nameOfPrimaryNym, T primaryNym) {
    // The primary is put first so that an insertion-ordered map lists it first in getAllNyms.
    this.namedNyms = VSPGenericsHelpers.<String, T>newLinkedHashMap();
    this.nameOfPrimaryNym = null;

    // Input the initial values of data members.
    namedNyms.put(nameOfPrimaryNym, primaryNym);
    this.nameOfPrimaryNym = nameOfPrimaryNym;
  }


  /**
   * Copy constructor.  The nyms themselves are shared with the original.
   *
   * @param that  Cannot be null.
   */
  public VSPPolyonymousNamedImpl(VSPPolyonymousNamedImpl<T> that) {
    this.namedNyms = VSPGenericsHelpers.<String, T>newLinkedHashMap();

    // Input the initial values of data members.
    this.nameOfPrimaryNym = that.nameOfPrimaryNym;
    // The entries go into a new map, so later puts on either object do not affect the other, but
    // the nym objects themselves are shared.
    this.namedNyms.putAll(that.namedNyms);
  }


  /**
   * Get the nym indexed by the given name.
   *
   * @param nymName The name to look up.
   * @return Nym that matches the given name, or else null if there is no nym
   * indexed by that name.
   */
  @Override
  public T getNamedNym(String nymName) {
    return namedNyms.get(nymName);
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
    // This is a read-only view of the live values, so later setNamedNym calls show through it.
    return Collections.unmodifiableCollection(namedNyms.values());
  }


  /**
   * Equivalent to getAllNyms() but with primary removed.
   *
   * @return Collection of this object's nyms with every nym equal to the
   * primary nym excluded.  If this object has no nyms except for the
   * primary, returns an empty collection.
   */
  @Override
  public Collection<T> getNonPrimaryNyms() {
    // Filtering uses equals, so every secondary equal to the primary is dropped, not only the
    // primary's own entry.
    final T primaryNym = getPrimaryNym();
    Collection<T> retVal =
        VSPGenericsHelpers.newCollectionFilter(namedNyms.values(), new
                                                   VSPFilter<T>() {
          @Override
          public boolean test(T obj) {
            // Return true to allow in, false to exclude.  So if the obj is
            // the primary, must return false;
            return obj == null ? primaryNym != null : !obj.equals(primaryNym);
          }
        });
    return retVal;
  }


  /**
   * Return this object's "primary" nym, the one stored under the primary
   * name.
   *
   * @return The preferred or "primary" nym for this object.
   */
  @Override
  public T getPrimaryNym() {
    return namedNyms.get(nameOfPrimaryNym);
  }


  /**
   * Answer the question of whether any of these is (an alternate nym for)
   * this object.  Checks each candidate in turn.
   *
   * @param nyms The candidates.
   * @return Whether any of the nyms is one of this object's nyms or an equal
   * object.
   */
  @Override
  public boolean isAtLeastOneOfTheseNymsYours(Collection<T> nyms) {
    // This stops at the first match. An empty collection gives false.
    for(T nym : nyms) {
      if(isYourNym(nym)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Answer the question of whether this is a nym for this object.
   *
   * @param nym The candidate.
   * @return Whether nym, or an object equal to it, is one of this object's
   * nyms.
   */
  @Override
  public boolean isYourNym(T nym) {
    // Matches by equals across all entries, the primary included.
    return namedNyms.containsValue(nym);
  }


  /**
   * Set the nym stored under the given name.
   *
   * @param nymName The name to store the nym under.
   * @param nym The new nym.  Using the primary's name replaces the primary
   * nym.
   */
  @Override
  public void setNamedNym(String nymName, T nym) {
    namedNyms.put(nymName, nym);
  }


  @Override
  public String toString() {
    // replay reads this format back through the keys nameOfPrimary and nyms.
    return
        new StringBuilder()
            .append("{").append(shortClassName).append(" nameOfPrimary=")
            .append(nameOfPrimaryNym).append(", nyms=")
            .append(namedNyms.toString()).append("}").toString();
  }


  /*


  REPLAY


  */

  public static Collection<String> replayGetReplayIDs() {
    return (Collections.singleton(shortClassName));
  }

  public static VSPReplayResponse<VSPPolyonymousNamedImpl<? extends Serializable>> replayFromWholeToString(String whole,
                                                                                                           VSPReplayerHolder
                                                                                                               rHelper) {
    String s = VSPPruningHelpers.pruneSquiggles(whole);
    Map<String, String> map = VSPSplitter.splitString(s);
    return replayFromTypedSplit(map, rHelper);
  }


  public static VSPReplayResponse<VSPPolyonymousNamedImpl<? extends Serializable>> replayFromTypedSplit(Map<String, String>
                                                                                                           whole,
                                                                                                           VSPReplayerHolder
                                                                                                               rHelper) {
    // Returns null unless the __NO_KEY__ entry equals this class's short name.
    String type = whole.get("__NO_KEY__");
    if(replayGetReplayIDs().contains(type)) {
      return replayFromTypedSplitInternal(whole, rHelper);
    } else {
      return null;
    }
  }

  private static VSPReplayResponse<VSPPolyonymousNamedImpl<? extends Serializable>> replayFromTypedSplitInternal(Map<String,
      String> map,
                                                                                                                   VSPReplayerHolder
                                                                                                                       rHelper) {
    // The nyms come back as Strings, whatever their type was when written.
    VSPPolyonymousNamedImpl<String> retVal = null;
    String primaryNameStr = map.get("nameOfPrimary");
    Map<String, String> nyms = VSPGenericsHelpers.<String, String>newLinkedHashMap();
    // A missing nameOfPrimary entry makes new String throw NullPointerException.
    String primaryName = new String(primaryNameStr);

    String s = map.get("nyms");
    if(!VSPReplayerStringHelpers.isNullOrNotThere(s)) {
      Map<String, String> ss = VSPSplitter.splitString(s);
      for(Map.Entry<String, String> e : ss.entrySet()) {
        String k = e.getKey();
        String v = e.getValue();
        // Entries whose key or value the helper reports as null or not there are dropped.
        if(!VSPReplayerStringHelpers.isNullOrNotThere(k) && !VSPReplayerStringHelpers.isNullOrNotThere(v)) {
          nyms.put(new String(k), new String(v));
        }
      }
    }

    // If the primary's entry was dropped, the primary nym becomes null.
    retVal = new VSPPolyonymousNamedImpl<String>(primaryName, nyms.get(primaryName));

    // The primary is skipped because the constructor already stored it. The remaining entries are
    // added in map order.
    for(Map.Entry<String, String> e : nyms.entrySet()) {
      if(!e.getKey().equals(primaryName)) {
        retVal.setNamedNym(e.getKey(), e.getValue());
      }
    }

    return new
        VSPReplayResponse<VSPPolyonymousNamedImpl<? extends
            Serializable>>(retVal, null);
  }


}
