package com.ibm.vrps.iface;

/**
 * PlacementElement:
 * interface for class assigning VEs to PEs as part of a general Placement
 */
public interface PlacementElement
{

  /**
   * Redeclaring toString does not force implementations to write one, because Object's public
   * toString already satisfies it.
   */
  @Override
  public String toString();

  /**
   * @return The assigned virtual entity ID
   */
  public VirtualEntityID getVEID();

  /**
   * @return The assigned physical entity ID
   */
  public PhysicalEntityID getPEID();

  /**
   * @return The resources assigned to the VEID on the PEID
   */
  public ResourceValues getAllocation();

}
