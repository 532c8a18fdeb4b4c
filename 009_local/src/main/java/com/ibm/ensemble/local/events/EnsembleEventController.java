package com.ibm.ensemble.local.events;

//*************************************************************************************************************************
/**                                     INTERFACE THAT THE EVENT GENERATORS WILL USE                                    **/
//*************************************************************************************************************************

public interface EnsembleEventController
{
  /**
   * Both subscribe and unsubscribe take a single string that carries a list of subscription items.
   * This interface does not fix the list format, so the two methods must be given strings in the
   * same form the event manager expects.
   */
  public static final String COPYRIGHT = "\n\n(C) Copyright Acme Corp. 2009, 2013.\n\n";
  
//===========================================================================================================================
// METHOD: subscribe
//===========================================================================================================================

  /**
   * This method will allow subscription of events from the global tendency manager to the event manager processing
   * (e.g. request data for predetermined events from the event driver).
   *
   * @param subscription - string representing a list of the subscription items.
   *
   */

  public void subscribe( String subscription);
  
//===========================================================================================================================
// METHOD: unsubscribe
//===========================================================================================================================

  /**
   * This method will allow subscription of events from the global tendency manager to be removed from the event manager
   * processing.
   *
   * @param unsubscription - string representing a list of the subscription items.
   *
   */

  public void unsubscribe(String unsubscription);
  
}
