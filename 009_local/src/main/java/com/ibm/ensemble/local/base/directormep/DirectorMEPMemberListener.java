package com.ibm.ensemble.local.base.directormep;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.data.syncup.EventProcessor;
import com.ibm.usmi.services.manageableelement.IManageableElementListener;
import com.ibm.usmi.services.manageableelement.ManageableElementEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The DirectorMEPMemberListener class is used for
 * creating a new <code>IManageableElementListener</code> that will be used
 * to receive <code>ManageableElementEvent</code>s and put them on the
 * dispatcher.
 *
 * 
 */
public class DirectorMEPMemberListener implements IManageableElementListener 
{
    private static final String COPYRIGHT       = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor. All Rights Reserved.\n\n"; 
    private static final Logger LOGGER          = Logger.getLogger("com.ibm.ensemble.local.base"); 
    private static final String CLASS           = DirectorMEPMemberListener.class.getName();
    /**
     * The one shared instance, created lazily by getInstance. Registration and deregistration both
     * pass getInstance(), so both refer to this same object.
     */
    private static DirectorMEPMemberListener listener = null;
    
    /**
     * DirectorMEPMemberListener constructor
     */
    private DirectorMEPMemberListener()
    {
        super();
    }
    
    /**
     * Get the instance of DirectorMEPMemberListener.
     * @return the directorMEPMemberListener
     */
    public static DirectorMEPMemberListener getInstance()
    {
        // The first call creates the instance, and every later call returns that same object.
        if (listener == null)
        {
        	listener = new DirectorMEPMemberListener();
        }
        return listener;
    }   

    /**
     * When a manageable element gets created, listed in filters given when registered,
     * put an event on the dispatcher.
     * @param event 
     */
    public void manageableElementCreated(ManageableElementEvent event)
    {
        // Trace calls are guarded so that no entry or exit logging work is done unless FINER is
        // enabled.
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                 "manageableElementCreated()"); 
        }
        
        // Any exception from building or dispatching the processor is logged and dropped here.
        // Nothing is thrown back to whoever delivered the event.
        try
        {
            // Create EventProcessor and dispatch it to be processed.
            EventProcessor eventProcessor = new EventProcessor(event);
            
            // Get the PoolingTP from the Dispatcher and pass the 
            // element to it.
            Dispatcher.getInstance().dispatcher(8, eventProcessor);
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                // The message is the trimmed label followed by the exception's toString(), and the
                // exception is passed along for its stack trace.
                ErrorLog.logSevereMessage
					(" exception:          ".trim() + e,
                     e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.exiting
                (CLASS, 
                 "manageableElementCreated()"); 
        }
    }

    /**
     * When a manageable element gets deleted, put this event
     * on the dispatcher.
     * @param event - event that happened
     */
    public void manageableElementDeleted(ManageableElementEvent event)
    {
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                 "manageableElementDeleted()"); 
        }
        
        // Handled the same way as manageableElementCreated; only the traced method name differs.
        try
        {
            // Create EventProcessor and dispatch it to be processed.
            EventProcessor eventProcessor = new EventProcessor(event);
            
            // Get the PoolingTP from the Dispatcher and pass the 
            // element to it.
            Dispatcher.getInstance().dispatcher(8, eventProcessor);
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage
					(" exception:          ".trim() + e,
                     e, LOGGER);
            }
        }
        
        
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.exiting
                (CLASS, 
                 "manageableElementDeleted()"); 
        }           
    }

    /**
     * When the properties of a manageable element change, put this event
     * on the dispatcher.
     * @param event
     */
    public void manageableElementPropertiesChanged(ManageableElementEvent event)
    {
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                 "manageableElementPropertiesChanged()"); 
        }

        // Handled the same way as manageableElementCreated; only the traced method name differs.
        try
        {
            // Create EventProcessor and dispatch it to be processed.
            EventProcessor eventProcessor = new EventProcessor(event);
            
            // Get the PoolingTP from the Dispatcher and pass the 
            // element to it.
            Dispatcher.getInstance().dispatcher(8, eventProcessor);
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage
					(" exception:          ".trim() + e,
                     e, LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.exiting
                (CLASS, 
                 "manageableElementPropertiesChanged()"); 
        }         
    }

    /**
     * The only value of interest is "OperatingState".
     * @param properties the properties to evaluate.
     * @return <code>true</code> if the Adapter should process the
     * event.
     */
    public boolean interestedInThisPropertyChange(String[] properties)
    {
        // Stays false for an empty array. A null array throws NullPointerException at
        // properties.length.
        boolean result = false;
    
        // The loop does not stop at the first match, so every property is traced at FINEST even
        // after a match is found.
        for (int i = 0; i < properties.length; i++)
        {
            if (LOGGER.isLoggable(Level.FINEST)) 
            {
                LOGGER.log
                    (Level.FINEST, 
                     new StringBuilder()
                     .append(CLASS).append(".")
                     .append("interestedInThisPropertyChange()")
					 .append("\n")
                     .append(" property:           ")
                     .append(properties[i])
                     .toString());
            }
            
            // Only operating state changes are of interest.
            if ("OperatingState".equals(properties[i]))
            {
                // The match is exact and case-sensitive. A null entry simply does not match,
                // because the literal is the receiver of equals.
                result = true;
            }
        }
        
        if (LOGGER.isLoggable(Level.FINEST)) 
        {
            LOGGER.log
                (Level.FINEST, 
                 new StringBuilder()
                     .append(CLASS).append(".")
                     .append("interestedInThisPropertyChange()")
					 .append("\n")
		             .append(" interested:         ")
		             .append(result)
		             .toString());
        }
        
        return result;
    }
}
