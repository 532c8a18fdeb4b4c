package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.BasicLocationGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * This class holds information for basic location group
 *
 * @see BasicLocationGroup
 */
public class BasicLocationGroupImpl
  implements BasicLocationGroup
{
  /**
   * Both sets start empty and only grow, and adding an id already present has no effect. The
   * getters return the live sets, so callers' changes affect this group.
   */
  private Set<String> vsId;
  private Set<String> possibleTargetHostsID;

  /**
   * Constructor for basic location group implementation.
   */
  public BasicLocationGroupImpl()
  {
    vsId = new HashSet<String>();
    possibleTargetHostsID = new HashSet<String>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<String> getVSID()
  {
    return vsId;
  }

  /**
   * Adds the vs id.
   *
   * @param vsId the id of the vs
   */
  public void addVSID(final String vsId)
  {
    this.vsId.add(vsId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<String> getPossibleTargetHostsID()
  {
    return possibleTargetHostsID;
  }

  /**
   * Adds the possible target hosts id.
   *
   * @param hostId the id of the possible target host
   */
  public void addPossibleTargetHostsID(final String hostId)
  {
    possibleTargetHostsID.add(hostId);
  }
}
