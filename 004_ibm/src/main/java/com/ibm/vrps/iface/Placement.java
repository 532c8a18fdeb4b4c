package com.ibm.vrps.iface;

import java.util.Set;

/**
 * Placement: interface for a computed placement,
 */
public interface Placement
{

  /**
   * Redeclaring toString does not force implementations to write one, because Object's public
   * toString already satisfies it.
   */
  @Override
  public String toString(); // mainly for logging info..

  /**
   * @return The PlacementElements of this placement
   */
  public Set<PlacementElement> getPlacementElements();

  /**
   * @param peid The PhysicalEntityID to get PlacementElement info for
   * @return The set of PlacementElement instances associated with the specified PEID
   */
  public Set<PlacementElement> getPlacementElementsByPE(PhysicalEntityID peid);

  /**
   * @param veid The VE to get placement info for
   * @return The PlacementElement for the specified VEID
   */
  public PlacementElement getVEPlacementElement(VirtualEntityID veid);
  
  /**
   * @param peid the PEID get placement info for
   * @param veid The VEID to get placement info for
   * @return The PlacementElement associated with the specified peid for the specified veid
   */
  public PlacementElement getPlacementElementByPEandVE(PhysicalEntityID peid, VirtualEntityID veid);


  /**
   * @return Set of placed VEIDs
   */
  public Set<VirtualEntityID> getPlacedVEIDs();

/**
 * @return The unique set of placed PEIDs
 */
public Set<PhysicalEntityID> getPlacedPEIDs();

}
