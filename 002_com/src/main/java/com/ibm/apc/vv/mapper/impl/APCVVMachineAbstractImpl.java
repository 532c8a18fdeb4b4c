package com.ibm.apc.vv.mapper.impl;

import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.vv.mapper.APCVVMachine;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.nym.VSPPolyonymousSimpleImpl;
import com.ibm.vespa.util.nym.VSPSourcedPolyonymousesSimpleImpl;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;

import java.util.Collection;

/**
 * Code shared by the VV machine implementations.
 */
public abstract class APCVVMachineAbstractImpl
implements APCVVMachine,
Comparable<APCVVMachine>
{
  private final VSPSourcedPolyonymousesSimpleImpl<String, String> poly = new VSPSourcedPolyonymousesSimpleImpl<String, String>();
  private int originID;
  private APCVVType mType;
  /**
   * A new machine starts STOPPED and not marked for evacuation.
   */
  private APCThingState state = APCThingState.STOPPED;
  private boolean markedForEvacuation = false;

  /**
   * The "VV" source holds mName as its primary nym and pName as an extra nym. getFullName and
   * getPrintableName both rely on this layout.
   */
  public APCVVMachineAbstractImpl(int originID, String mName, String pName, APCVVType mType)
  {
    VSPPolyonymousSimpleImpl<String> q = new VSPPolyonymousSimpleImpl<String>(mName);
    q.addNewNym(pName);
    poly.addNewPoly("VV", q);
    poly.setSourceWithPrimary("VV");
    this.mType = mType;
    this.originID = originID;
  }

  /**
   * @return the poly
   */
  VSPSourcedPolyonymousesSimpleImpl<String, String> getPoly()
  {
    return poly;
  }

  /**
   * Returns the id associated with this machine.
   */
  public int getOriginID()
  {
    return originID;
  }

  /**
   * Returns the full version of the name for this machine.
   */
  public String getFullName()
  {
    return poly.getPrimaryNym();
  }

  /**
   * Returns the printable version of the name for this machine.
   */
  public String getPrintableName()
  {
    // Returns the first non-primary "VV" nym; pName is the only one the constructor adds. If there
    // is none, next() throws NoSuchElementException.
    return poly.getNyms("VV").getNonPrimaryNyms().iterator().next();
  }

  public String getPrimaryNym()
  {
    return getFullName();
  }

  public Collection<String> getAllNyms()
  {
    return poly.getAllNyms();
  }

  public Collection<String> getNonPrimaryNyms()
  {
    return poly.getNonPrimaryNyms();
  }

  /**
   * Returns true if the passed in name is any nym of this machine.
   */
  public boolean isYourNym(String nym)
  {
    return poly.isYourNym(nym);
  }

  public boolean isAtLeastOneOfTheseNymsYours(Collection<String> coll)
  {
    return poly.isAtLeastOneOfTheseNymsYours(coll);
  }

  public VSPPolyonymous<String> getNyms(String s)
  {
    return poly.getNyms(s);
  }

  public boolean isYourNymFromGivenSource(String nymToTest, String source)
  {
    return poly.isYourNymFromGivenSource(nymToTest, source);
  }

  /**
   * Returns the current type of the machine.
   */
  public APCVVType getType()
  {
    return mType;
  }

  /**
   * Sets the type for the machine.
   */
  public void setType(APCVVType newType)
  {
    mType = newType;
  }

  /**
   * Returns the APCThingState of the machine.
   */
  public APCThingState getState()
  {
    return state;
  }

  /**
   * Set the state of the machine.
   */
  public void setState(APCThingState newState)
  {
    state = newState;
  }

  /**
   * Set the marker indicating whether or not this machine is marked for evacuation.
   */
  public synchronized void setEvacuationMarker(boolean newEvacuationMarker)
  {
    markedForEvacuation = newEvacuationMarker;
  }

  /**
   * Return the marker that indicates whether or not this machine is marked for evacuation.
   */
  public synchronized boolean getEvacuationMarker()
  {
    return markedForEvacuation;
  }

  /**
   * Shared text for subclasses' toString. It calls getPrintableName, so it throws in the same
   * case.
   */
  String toStringAbstractHelper()
  {
    return new StringBuilder("originID=").
        append(getOriginID()).
        append(", name=").
        append(getFullName()).
        append(", printName=").
        append(getPrintableName()).
        append(", type=").
        append(getType()).
        append(", evac=").
        append(VSPReplayerStringHelpers.dumpBoolean(getEvacuationMarker())).
        toString();
  }
  /**
   * Orders by full name only, so two machines with the same full name compare as equal even when
   * their originIDs differ. The lock is held on this machine only.
   */
  public synchronized int compareTo(APCVVMachine o)
  {
    return getFullName().compareTo(o.getFullName());
  }
}
