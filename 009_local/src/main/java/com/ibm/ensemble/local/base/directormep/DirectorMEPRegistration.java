/*
 * Registers a manageable element listener in two stages, with shared static state holding the
 * singleton and a flag that records success. registerMEPListener does no registration itself: it
 * wraps this singleton, as a JMS MessageListener, together with an empty ObjectMessageImpl into an
 * Element and hands an ElementProcessor for it to the Dispatcher, returning the Future. onMessage
 * looks up the data layer and the manageable element service and passes both to handleEvent.
 * handleEvent starts base support, registers the DirectorMEPMemberListener singleton with a
 * filter, and then sets serviceRegistered. deregisterMEPListener acts only once that flag is set.
 */
package com.ibm.ensemble.local.base.directormep;

import com.ibm.ensemble.local.base.common.BaseActivator;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.manageableelement.IManageableElementService;

import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * DirectorMEPRegistration class is used to establish and register a message listener 
 * that will wait for the JMS/MEP service to become available and register a 
 * MEP event listener.  
 * 
 * 
 */
public class DirectorMEPRegistration implements MessageListener
{
    private static final String COPYRIGHT       = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor. All Rights Reserved.\n\n"; 
    private static final Logger LOGGER          = Logger.getLogger("com.ibm.ensemble.local.base"); 
    private static final String CLASS           = DirectorMEPRegistration.class.getName();
    
    /**
     * Lazily created singleton; registerMEPListener puts this same instance into the dispatched
     * element.
     */
    private static DirectorMEPRegistration directorMepRegistration  = null;
    /**
     * Set to true only in handleEvent, and only after registerNotificationListener returns
     * normally. deregisterMEPListener reads it so that it never tries to unregister a listener
     * that was never registered.
     */
    private static boolean serviceRegistered = false;

    /** 
     * Get the DirectorMEPRegistration singleton instance.
     * 
     * @return the one and only DirectorMEPRegistration instance.
     */
    public static DirectorMEPRegistration getInstance()
    {
        // The first call creates the instance, and every later call returns that same object.
        if (directorMepRegistration == null)
        {   
            directorMepRegistration = new DirectorMEPRegistration();
        }
        
        return directorMepRegistration;
    }
    
    /**
     * Establish the MEP listener and register it to get MEP events.  The
     * request will be dispatched for later processing since this should 
     * not be done in an event handler.
     */
    public Future<?> registerMEPListener()
    {
        // The trace entry and exit names say establishMEPListener() rather than this method's
        // name, matching the DISPATCHING_METHOD property set below.
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                "establishMEPListener()"); 
        }
        
        // Go send this off to the Dispatcher
        Future<?> future = null; 
        // Any exception while building or dispatching the element is logged as severe and not
        // rethrown. In that case the caller gets a null Future and must be ready for it.
        try
        {
            // Estalishes the MEP listener
            DirectorMEPRegistration eventListener = DirectorMEPRegistration.getInstance();
            // The message is created empty; the only thing set on it here is the
            // DISPATCHING_METHOD string property.
            ObjectMessageImpl objectMessage = new ObjectMessageImpl();
            Element element = new Element(eventListener, objectMessage);
            objectMessage.setStringProperty("DISPATCHING_METHOD", 
                "DirectorMEPRegistration.establishMEPListener()");
            
            // Create the processor and dispatch it.
            // Make sure to return the future to the caller.
            ElementProcessor processor = new ElementProcessor(element, LOGGER);
            // The Future returned by the Dispatcher is passed back unchanged, so a caller can wait
            // for the dispatched work to finish.
            future = Dispatcher.getInstance().dispatcher
                (4, processor);
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage
					(" OID monitor has not initialized properly. ".trim()
					 + "  " 
					 + " exception:          ".trim() + e,
					 e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.exiting
                (CLASS, 
                "establishMEPListener()", 
                future); 
        }  
        
        return future;
    }

    /**
     * If the MEP listener is registered, deregister it.
     *
     */
    public void deregisterMEPListener()
    {
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                "deregisterMEPListener()"); 
        }     
        
        try 
        {
            // If registration never completed, this method does nothing beyond its trace logging.
            if (serviceRegistered)
            {
                // Deregister notification listener
                IManageableElementService eventService =
                        BaseOSGiServices.getManageableElementService();
                // The service is looked up again here rather than cached, because it may have gone
                // away since registration.
                if (eventService == null)
                {
                    // While the activator is stopping, a missing service is treated as expected
                    // and logged at INFO level. At any other time it is reported as a severe error
                    // through BaseUtils.
                    if (BaseActivator.isStopping())
                    {
                        if (LOGGER.isLoggable(Level.INFO))
                        {
                            LOGGER.log
                                (Level.INFO, 
                                 new StringBuilder()
                                    .append(CLASS).append(".")
                                    .append("deregisterMEPListener()")
                                    .append(": ")
                                    .append(" IManageableElementService service is unavailable. ")
                                    .toString());
                        } // end of if log INFO
                    }
                    else
                    {
                        BaseUtils.errorOccured
                            (LOGGER,
                             new StringBuilder()
                                 .append(CLASS).append(".")
                                 .append("deregisterMEPListener()")
                                 .toString(),
                             Level.SEVERE,
                             new LocalEnsembleException
                                 (" IManageableElementService service is unavailable. "));
                    }
                } // end of if eventService == null
                else
                {
                    // Unregisters the same DirectorMEPMemberListener singleton that handleEvent
                    // registered. getInstance returns one shared object, so the listener passed
                    // here is the one the service holds.
                    eventService.unregisterNotificationListener
                        (DirectorMEPMemberListener.getInstance());
                }   
            } // end of if serviceRegistered
        } catch (Exception e) 
        {
            // Failures during deregistration are logged and swallowed, so callers such as a
            // shutdown path keep running.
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
                "deregisterMEPListener()"); 
        } 
    }
    
    /**
     * Implements the JMS <code>MessageListener</code> interface.  When this method is
     * invoked, this class will create an MEP element listener and then register this
     * listener with the manageable element service.
     * 
     * @param message
     */
    public void onMessage(Message message)
    {    
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                "onMessage()"); 
        }
        
        // Any exception from the lookups or from handleEvent ends up in the catch below. When that
        // happens, serviceRegistered keeps its previous value.
        try 
        {
            
            // A missing data layer is reported through BaseUtils with the BASE_NO_EDL_TEXT key
            // before the code moves on to the service lookup.
            EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
            if (edl == null)
            {
                BaseUtils.errorOccured
                    (LOGGER,
                     new StringBuilder()
                         .append(CLASS).append(".")
                         .append("onMessage()")
                         .toString(),
                     Level.SEVERE,
                     new LocalEnsembleException(
                         " Ensemble data layer service is unavailable.  edl:                "
					 + edl, 
                         "BASE_NO_EDL_TEXT"));   
            }
            
            IManageableElementService eventService = 
                BaseOSGiServices.getManageableElementService();
            // A missing manageable element service is reported with the BASE_NO_ME_SERVICE_TEXT
            // key. The message is passed through to handleEvent, but handleEvent does not read it.
            if (eventService == null)
            {
                BaseUtils.errorOccured
                    (LOGGER,
                     new StringBuilder()
                         .append(CLASS).append(".")
                         .append("onMessage()")
                         .toString(),
                     Level.SEVERE,
                     new LocalEnsembleException
                         (" IManageableElementService service is unavailable. ", 
                          "BASE_NO_ME_SERVICE_TEXT"));
            }

            // Both services go to handleEvent exactly as they were looked up, including when
            // either one is null.
            handleEvent(message, edl, eventService); 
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
                 "onMessage()"); 
        } 
        
        // The method returns normally whether or not registration succeeded; the only sign of
        // failure is in the logs.
        return;
    }
    
    /**
     * Start up base support and register the member listener with the
     * manageable element service to get MEP events.
     * 
     * @param message the JMS message
     * @throws LocalEnsembleException
     */
    public void handleEvent
    (Message message,
     EnsembleDataLayer edl,
     IManageableElementService eventService)
    throws LocalEnsembleException
    {     
        // Base startup runs first, and the listener is registered only afterwards, so events can
        // only reach the dispatcher once base support has been started with the same data layer.
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.entering
                (CLASS, 
                 "handleEvent()"); 
        }
        
        // Start up base support
        BaseStartup.startUp(edl, true);

        /*
         * The notification listener filters for the "Server", "WorkloadInstance"
         * and "SystemPool" classes.
         */

        ResourceCollectionCriteria criteria = new ResourceCollectionCriteria();
        // The criteria name three resource classes, Server, WorkloadInstance and SystemPool, and
        // the service uses them to filter the events it delivers to the member listener.
        ResourceListCriteria listCriteria1 =
            new ResourceListCriteria("Server");
        criteria.addResourceListCriteria(listCriteria1);
        ResourceListCriteria listCriteria2 =
            new ResourceListCriteria("WorkloadInstance");
        criteria.addResourceListCriteria(listCriteria2);
        ResourceListCriteria listCriteria3 =
            new ResourceListCriteria("SystemPool");
        criteria.addResourceListCriteria(listCriteria3);
        
        if (LOGGER.isLoggable(Level.FINEST)) 
        {
            LOGGER.log
                (Level.FINEST, 
                 new StringBuilder()
                     .append(CLASS).append(".")
                     .append("handleEvent()")
					.append("\n")
                     .append(" Registering DirectorMEPMemberListener. ")
                     .append("\n")
                     .append(" ResourceCollectionCriteria: ")
                     .append(criteria.toString())
                     .toString());
        }
        // If this call throws, the flag below is not set and the exception travels up to
        // onMessage.
        eventService.registerNotificationListener
            (DirectorMEPMemberListener.getInstance(), criteria);

        // Recording success only after the registration call returns means a failed registration
        // leaves deregistration as a no-op.
        serviceRegistered = true;
        
        if (LOGGER.isLoggable(Level.FINER)) 
        {
            LOGGER.exiting
                (CLASS, 
                 "handleEvent()"); 
        }
    }
}
