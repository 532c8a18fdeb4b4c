package com.ibm.ensemble.local.events;

import java.util.Map;

//*************************************************************************************************************************
/**                                                 INTERFACE EnsembleEvent                                               **/
//*************************************************************************************************************************

/**
 *
 * The interface EnsembleEvent defines the Event Map that is provided by the Local Ensemble Tendency Manager (LTM) Event
 * Manager.
 * <p/>
 *
 * The Event Map contains the name / value pairs to describe the event.
 *
 */

public interface EnsembleEvent extends Map<String, Object>
{
  /**
   * The event is itself a Map<String, Object>, so its name/value pairs are read and written with
   * the ordinary Map operations. Because postEvent and createEventStructure sit on the event type,
   * a registered instance acts as the entry point: createEventStructure gives an event to fill in,
   * and that event is then handed to postEvent for the LTM Event Manager to dispatch.
   */
  public static final String COPYRIGHT = "\n\n(C) Copyright Acme Corp. 2009, 2013.\n\n";
  
//===========================================================================================================================
// METHOD: toString
//===========================================================================================================================

  /**
   * Returns a string representation of the EnsembleEvent object.
   *
   * @return String representation of the Ensemble Event object.
   *
   */

  public String toString();
  
//===========================================================================================================================
// METHOD: postEvent
//===========================================================================================================================

  /**
   * This method is used to post an event for the LTM Event Manager to dispatch.
   *
   * @param event - an instance to the EnsembleEvent object to be used for posting the event to
   * the Event Manager
   *
   */

  public void postEvent(EnsembleEvent event);
  
//===========================================================================================================================
// METHOD: createEventStructure
//===========================================================================================================================

  /**
   * This method is used by event drivers to create an EnsembleEvent object for posting to the LTM Event Manager.  This
   * object is then filled out and submitted to the LTM Event Manager via the postEvent method for processing.
   *
   * @return EnsembleEvent - an instance to the EnsembleEvent object to be used for posting the event to
   * the Event Manager
   *
   */

  public EnsembleEvent createEventStructure();

}
