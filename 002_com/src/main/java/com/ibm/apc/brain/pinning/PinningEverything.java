/*
 * Reports that every application instance is pinned: no instance is ever listed as unpinned, the
 * node passed to thisIsYourNode is ignored, and stopping any instance yields a new group utility
 * that sets only that instance's appl to negative infinity.
 */
package com.ibm.apc.brain.pinning;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.brain.utility.GroupUtilityImpl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;

import java.util.Collection;
import java.util.Collections;

/**
 * Pin everything.
 */
public class PinningEverything implements Pinning
{

  private final PlaceMapWrapper map;

  PinningEverything(PlaceMapWrapper map)
  {
    this.map = map;
  }

  public Collection<ApplInstance> getUnpinnedInstancesList()
  {
    return Collections.emptyList();
  }

  public boolean isAnythingUnpinned()
  {
    return false;
  }

  public boolean doesBlindlyPinEverything()
  {
    return true;
  }

  public void thisIsYourNode(CntrInstance cntrInst)
  {
  }

  public GroupUtility getUtilityOfStopping(ApplInstance inst)
  {
    GroupUtility ut = new GroupUtilityImpl();
    // Only the instance's own appl is given a value; every other appl keeps what the new
    // GroupUtilityImpl starts with.
    ut.setApplUtility(inst.getPrimName(), Float.NEGATIVE_INFINITY);
    return ut;
  }
}
