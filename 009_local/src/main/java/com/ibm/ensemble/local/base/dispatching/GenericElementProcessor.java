/*
 * Runnable wrapper that delivers a GenericElement's payload to its GenericMessageListener on the
 * thread that runs it. Unlike ElementProcessor, it records nothing in the dispatch history and
 * does not check for a missing listener. Any Throwable, including the NullPointerException that a
 * null listener causes, is caught and logged at SEVERE.
 */
package com.ibm.ensemble.local.base.dispatching;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

public class GenericElementProcessor 
    implements java.lang.Runnable
{
    //----------
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp"
          + "\nProgram License Number: L-LHIH-7RRKU8"
          + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\nUS Government Users Restricted Rights - Use, duplication or"
          + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    //---------- tracing ---------- 
    private static final String CLASS = GenericElementProcessor.class.getName();

    /**
     * Chosen by the constructor: the shared base logger name by default, or the caller's logger.
     * run uses it before the try block, so it must not be null.
     */
    private transient Logger LOGGER = null;
    
    //---------- locals ---------- 
    private transient GenericElement element = null;
        
    //---------- public --------------------------------------
    public GenericElementProcessor(GenericElement element)
    {
        //--- get assigned logger ---
        LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
        
        this.element = element;
    }    
    
    //---------- public --------------------------------------
    public GenericElementProcessor(GenericElement element, Logger logger)
    {
        //--- get assigned logger ---
        LOGGER = logger;
    
        //--- instance variables ---
        this.element = element;
    }    
    
    //---------- public --------------------------------------
    public void run()
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "run()");
        
        try
        {
            
            if (LOGGER.isLoggable(Level.INFO))
            {
                LOGGER.log(Level.INFO, CLASS+"."+"run()"
                                       +"\n"
                                       +" messageListener:    " + element.getMessageListener()
                                       +"\n"
                                       +" elementObject:      " + element.getObjectMessage());
            }
            
            GenericMessageListener messageListener = element.getMessageListener();
            messageListener.onMessage(element.getObjectMessage());
        }
        catch (Throwable t)            
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "run()");
    }
    
    //---------- public --------------------------------------
    public GenericElement getElement()
    {
        return element;
    }
}
