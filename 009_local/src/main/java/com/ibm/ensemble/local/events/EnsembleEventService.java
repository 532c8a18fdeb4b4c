/*
 * Declares the event service that LocalEventActivator tracks: one method posts an OSGi Event and
 * one handles it.
 */
package com.ibm.ensemble.local.events;

import org.osgi.service.event.Event;

public interface EnsembleEventService
{
  public static final String COPYRIGHT = "\n\n(C) Copyright Acme Corp. 2009, 2013.\n\n";
  
  public void postEvent  (Event event);
  public void handleEvent(Event event);
  
}
