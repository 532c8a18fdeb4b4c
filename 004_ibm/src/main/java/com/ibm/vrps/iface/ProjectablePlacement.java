package com.ibm.vrps.iface;

/**
 * ProjectablePlacement
 * extension of Placement that provides get/set access to placed results;
 */
public interface ProjectablePlacement extends Placement {

  /**
   * Add a new PE/VE assignment.
   * It is the callers responsibility to ensure that :
   * 1. That the given peid and veid exist
   * 2. That the assignment does not exceed PE resources
   */
  public void addPlacementElement(PlacementElement pe, boolean replaceExisting) throws ProjectableEnvironment.ElementAlreadyExistsException;

  /**
  * Remove a PlacementElement assignment.
  */
  public void removePlacementElement(PlacementElement pe, boolean strictMatch) throws ProjectableEnvironment.ElementDoesNotExistException;

  //
  /// NOTE/TERM: No getvalid* calls; the ProjectablePlacement merely reflects the
  ///            results of computed placements. All host reservations should 
  ///            already be accounted for.
  //
}
