/*
 * Lets callers set or clear the single event subscription held by LocalEventActivator: subscribe
 * stores the given string and unsubscribe resets it to null.
 */
package com.ibm.ensemble.local.events.impl;

import com.ibm.ensemble.local.events.EnsembleEventController;
import com.ibm.ensemble.local.events.LocalEventActivator;

import java.util.logging.Level;
import java.util.logging.Logger;

/***
 * Ensemble Event Controller Implementation
 * 
 */
public class EnsembleEventControllerImpl implements EnsembleEventController
{

    // Logger Init **************************
    protected static final String CLASSNAME = EnsembleEventControllerImpl.class.getName();
    /**
     * Uses the same logger name as the advise code, so both classes log under one category.
     */
    protected static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.events");

    // ****************************************

    public void subscribe( String eventSubscription )
    {
        if ( LOGGER.isLoggable(Level.FINER) ) LOGGER.entering(CLASSNAME, "subscribe()", eventSubscription );
        
        // The new string overwrites any earlier subscription rather than adding to it.
        LocalEventActivator.setEventSubscription(eventSubscription);
        
        if ( LOGGER.isLoggable(Level.FINER) ) LOGGER.exiting(CLASSNAME, "subscribe()" );
    }       

    public void unsubscribe( String eventSubscription )
    {
        if ( LOGGER.isLoggable(Level.FINER) ) LOGGER.entering(CLASSNAME, "unsubscribe()", eventSubscription );
        
        // The argument is not consulted; every call clears the stored subscription to null.
        LocalEventActivator.setEventSubscription(null);
        
        if ( LOGGER.isLoggable(Level.FINER) ) LOGGER.exiting(CLASSNAME, "unsubscribe()" );
    }       
}
