/*
 * Wraps an Element as a Runnable so that a dispatcher handler can deliver its message on whatever
 * thread runs it. run stamps the element with the current time, records it in Dispatcher's history
 * table, and then calls the listener's onMessage with the element's message. A missing listener is
 * logged at SEVERE instead. Failures inside the try block are caught as Throwable and logged, so
 * they do not propagate out of run.
 */
package com.ibm.ensemble.local.base.dispatching;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.messaging.MessageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

public class ElementProcessor 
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
    private static final String CLASS = ElementProcessor.class.getName();

    /**
     * Set per instance: the one-argument constructor looks up the shared base logger name, while
     * the two-argument one keeps the caller's logger. That logger must not be null, because run
     * uses it before its try block.
     */
    private transient Logger LOGGER = null;
    
    //---------- locals ---------- 
    private transient Element element = null;
        
    //---------- public --------------------------------------
    public ElementProcessor(Element element)
    {
        //--- get assigned logger ---
        LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
        
        this.element = element;
    }    
    
    //---------- public --------------------------------------
    public ElementProcessor(Element element, Logger logger)
    {
        // this will give us the calling classes unique logger
        LOGGER = logger;
    
        // set up the element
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
            
            // Put in circular table, for later diagnostics dump if needed
            try {
                // The time must be set before putInTable, which copies it into the history entry.
                // Recording happens before onMessage, so an element appears in the history even if
                // its listener then fails.
                element.time = System.currentTimeMillis();
                Dispatcher.putInTable(element);
            } catch (Exception e) {
                // not important enough to tell a customer
            }
            
            // Reached even when recording failed, because that failure is caught separately just
            // above.
            MessageListener messageListener = element.getMessageListener();
            if (messageListener != null)
            {
                messageListener.onMessage(element.getObjectMessage());
            }
            else
            {
                // log a message, this is very serious.
                // try to make a meaningful string from what may be messed up data
                Message message = element.getObjectMessage(); 
                // The message is cast to MessageImpl to print its properties; a message of another
                // class throws here and is handled by the outer catch.
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logMessage(" Message listener is not dispathed because there is none.".trim());
                    LOGGER.log(Level.SEVERE, CLASS+"."+"run()" 
                                             +"\n"
                                             +" Message listener is not dispathed because there is none."
                                             +"\n"
                                             +" message:            " + (message != null ? ((MessageImpl)message).propertiesToString() : " NULL "));
                                            
                }
            }
        }
        catch (Throwable t)            
        {
            // this is a catch all for the seriously unthinkable
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                // The Throwable is reported through ErrorLog only when SEVERE is loggable;
                // otherwise nothing is recorded.
                ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "run()");
    }
    
    //---------- public --------------------------------------
    public Element getElement()
    {
        return element;
    }
}
