/*
 * OSGi bundle activator that opens three service trackers, for the data layer, the event service
 * and the manageable endpoint service, all using this object as customizer. Each tracked service
 * is kept in a static field that static getters expose. When all three are held and simulation
 * mode is off, addingService registers an EnsembleEventController service and an EnsembleEvent
 * service, once, and dispatches an EnsembleEventInitialization listener that checks base
 * initialization. Losing the data layer unregisters both services. start also initializes the
 * AdviseManager and ignores its failure.
 */
package com.ibm.ensemble.local.events;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.events.advise.AdviseManager;
import com.ibm.ensemble.local.events.impl.EnsembleEventControllerImpl;
import com.ibm.ensemble.local.events.impl.EnsembleEventImpl;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointService;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

//*************************************************************************************************************************
/**                                     ENSEMBLE EVENT BUNDLE ACTIVATOR CLASS                                         **/
//*************************************************************************************************************************

public class LocalEventActivator implements BundleActivator, ServiceTrackerCustomizer
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n"
          + "Program License Number: L-LHIH-7RRKU8\n"
          + "(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

  /**
   * CLASS_NAME, taken from this, is used for entering and exiting traces; INFO messages
   * concatenate the Class itself, so they begin with "class " and then the name.
   */
  public static final Class<LocalEventActivator> CLASS = LocalEventActivator.class;
  public static final String PLUGIN_ID = "com.ibm.ensemble.local.events.LocalEventActivator";
  private static final String CLASS_NAME = CLASS.getName();

  private static final Logger logger = Logger.getLogger("com.ibm.ensemble.local.events");

  /**
   * Non-null only while the controller service is registered; addingService uses null as its
   * guard, so registration happens once until removedService clears it.
   */
  private transient ServiceRegistration eventControllerRegistration = null;
  /**
   * Registered and unregistered together with the controller registration.
   */
  private transient ServiceRegistration ensembleEventRegistration = null;

  private transient org.osgi.util.tracker.ServiceTracker dataLayerTracker = null;
  private transient org.osgi.util.tracker.ServiceTracker ensembleEventServiceTracker = null;
  private transient org.osgi.util.tracker.ServiceTracker resourceIManageableEndpointServiceTracker = null;

  /**
   * Set in start, or through setContext, before any tracker callback, because addingService and
   * removedService use it to get, unget and register services.
   */
  private transient BundleContext context = null;

  /**
   * Static, so the getters work without an activator instance; the tracker callbacks fill and
   * clear these fields.
   */
  private static transient String ensembleEventSubscription = null;
  private static transient EnsembleDataLayer ensembleDataLayerService = null;
  private static transient EnsembleEventService ensembleEventService = null;

  private static IManageableEndpointService manageableEndpointService = null;

  /**
   * When true, addingService stores services but registers nothing; this flag is separate from the
   * one in EnsembleEventInitialization.
   */
  private static boolean simulation = false;

  //===========================================================================================================================
//  METHOD: START
//===========================================================================================================================

  public void start(BundleContext context)
  {
    final String METHOD = "start()";

    if ( logger.isLoggable(Level.FINER) )
      logger.entering(CLASS_NAME, METHOD, context);

    // Must be set before the trackers open, because open can call addingService right away for
    // services that are already present.
    this.context = context;

    // Passing this as customizer sends adding and removed callbacks from all three trackers to
    // this class, which tells the services apart with instanceof.
    dataLayerTracker = new ServiceTracker(context, EnsembleDataLayer.class.getName(), this);
    dataLayerTracker.open();
    if (logger.isLoggable(Level.INFO))
      logger.log(Level.INFO, CLASS + "." + "openServices()" + " ServiceTracker opened for EnsembleDataLayer. ");

    ensembleEventServiceTracker = new ServiceTracker(context, EnsembleEventService.class.getName(), this);
    ensembleEventServiceTracker.open();
    if (logger.isLoggable(Level.INFO))
      logger.log(Level.INFO, CLASS + "." + "openServices()" + " ServiceTracker opened for EnsembleEventService. ");


    resourceIManageableEndpointServiceTracker = new ServiceTracker(context, IManageableEndpointService.class.getName(), this);
    resourceIManageableEndpointServiceTracker.open();
    if (logger.isLoggable(Level.INFO))
      logger.log(Level.INFO, CLASS + "." + "openServices()" + " ServiceTracker opened for IManageableEndpointService.");

    // Any LocalEnsembleException reaching here is ignored, so the trackers stay open and start
    // completes.
    try
    {
      initializeAdviseManager();
    }
    catch (LocalEnsembleException e)
    {
      //do nothing
    }

    if ( logger.isLoggable(Level.FINER) )
      logger.exiting(CLASS_NAME, METHOD);
  }

//===========================================================================================================================
//  METHOD: STOP
//===========================================================================================================================

  public void stop(BundleContext context)
  {
    final String METHOD = "stop()";

    if ( logger.isLoggable(Level.FINER) )
      logger.entering(CLASS_NAME, METHOD, context);

    // The null checks allow stop to run even if the trackers were never opened; closing a tracker
    // calls removedService for each service it still tracks, so closing the data layer tracker
    // also unregisters the event services.
    if (dataLayerTracker != null)
      dataLayerTracker.close();

    if (ensembleEventServiceTracker != null)
      ensembleEventServiceTracker.close();

    if (resourceIManageableEndpointServiceTracker != null)
      resourceIManageableEndpointServiceTracker.close();

    if ( logger.isLoggable(Level.FINER) )
      logger.exiting(CLASS_NAME, METHOD);
  }


  //===========================================================================================================================
//  METHOD: ADDINGSERVICE
//===========================================================================================================================

  public synchronized Object addingService(ServiceReference servRef)
  {
    final String METHOD = "addingService()";

    if ( logger.isLoggable(Level.FINER) )
      logger.entering(CLASS_NAME, METHOD, new Object[] {"\n servRef:            " + servRef.toString()});

    // getService raises the use count of the service; removedService balances it with
    // ungetService.
    Object service = context.getService(servRef);

    // The branches are checked in order, so a service implementing more than one interface is
    // stored only in the first matching field.
    if (service instanceof EnsembleDataLayer)
    {
      logger.log(Level.INFO, CLASS_NAME + "." + METHOD + "\n" + " Adding service for EnsembleDataLayer. ");
      ensembleDataLayerService = (EnsembleDataLayer)service;
    }
    else if (service instanceof EnsembleEventService)
    {
      logger.log(Level.INFO, CLASS_NAME + "." + METHOD + " Adding service for EnsembleEventService. ");
      ensembleEventService = (EnsembleEventService) service;
    }
    else if (service instanceof IManageableEndpointService)
    {
      logger.log(Level.INFO, CLASS_NAME + "." + METHOD + " Adding service for IManageableEndpointService. ");
      manageableEndpointService = (IManageableEndpointService) service;
    }

    // For example, if the data layer and the endpoint service arrive first and the event service
    // third, only the third call passes; a replacement event service arriving later finds the
    // registration non-null and registers nothing.
    if (allServicesAvailable()  &&  !simulation  &&  eventControllerRegistration == null)
    {
      EnsembleEventController ensembleEventController = new EnsembleEventControllerImpl();
      EnsembleEvent ensembleEvent = new EnsembleEventImpl();
      // Empty properties; the cast works because Properties extends Hashtable, which is a
      // Dictionary.
      Properties props = new Properties();
      eventControllerRegistration = context.registerService(EnsembleEventController.class.getName(),
                                                            ensembleEventController, (java.util.Dictionary) props);

      ensembleEventRegistration = context.registerService(EnsembleEvent.class.getName(), ensembleEvent, (java.util.Dictionary) props);

      // A failure while building or dispatching the message is only logged at SEVERE, and both
      // registrations stay in place.
      try
      {
        // Dispatch a message that checks base initialization.
        EnsembleEventInitialization elementListener = new EnsembleEventInitialization();
        // The message has a null body; its only content is the DISPATCHING_METHOD property naming
        // where it came from.
        ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
        Element element = new Element(elementListener, objectMessage);
        objectMessage.setStringProperty("DISPATCHING_METHOD", "LocalEventActivator.checkAllServices()");
        ElementProcessor processor = new ElementProcessor(element, logger);
        Dispatcher.getInstance().dispatcher(4, processor);
      }
      catch (Exception e)
      {
        if (logger.isLoggable(Level.SEVERE))
        {
          String eventErrorMsg =  " Availability Management has not initialized properly. ".trim() + "  " + " exception:          ".trim() + e;
          ErrorLog.logSevereMessage(eventErrorMsg, e, logger);
        }
      }
    }

    if ( logger.isLoggable(Level.FINER) )
      logger.exiting(CLASS_NAME, METHOD);

    // Returning the non-null service makes the tracker track it and later pass it to
    // removedService; services matching no branch are tracked as well.
    return service;
  }

  //===========================================================================================================================
//  METHOD: REMOVEDSERVICE
//===========================================================================================================================

  public synchronized void removedService(ServiceReference servRef, Object service)
  {
    final String METHOD = "removedService()";

    if ( logger.isLoggable(Level.FINER) )
      logger.entering(CLASS_NAME, METHOD, service.toString());

    // Only losing the data layer unregisters the two services. Losing the event service or the
    // endpoint service sets its static reference to the one still tracked, or null.
    Object serviceRef = service;

    // The data layer reference is cleared without falling back to another tracked one, and the
    // services are not registered again until a later addingService finds all three present.
    if (serviceRef instanceof EnsembleDataLayer)
    {
      if (eventControllerRegistration != null)
      {
        eventControllerRegistration.unregister();
        eventControllerRegistration = null;
      }

      if (logger.isLoggable(Level.FINEST))
        logger.log(Level.FINEST,CLASS_NAME + "." + METHOD +
                   " Unregistered EnsembleEventController Service. ");


      if (ensembleEventRegistration != null)
      {
        ensembleEventRegistration.unregister();
        ensembleEventRegistration = null;
      }

      if (logger.isLoggable(Level.FINEST))
        logger.log(Level.FINEST,"." + METHOD +
                   " Unregistered EnsembleEvent Service. ");

      ensembleDataLayerService = null;
    }
    else if (serviceRef instanceof EnsembleEventService)
    {
      // The removed service is no longer in the tracker at this point, so getService yields
      // another tracked one or null; either way the registrations stay in place.
      ensembleEventService = (EnsembleEventService) ensembleEventServiceTracker.getService();
    }
    else if (serviceRef instanceof IManageableEndpointService)
    {
      manageableEndpointService = (IManageableEndpointService) resourceIManageableEndpointServiceTracker.getService();
    }
    // Balances the getService call made in addingService.
    context.ungetService(servRef);
    if ( logger.isLoggable(Level.FINER) )
      logger.exiting(CLASS_NAME, METHOD);
  }

  //===========================================================================================================================
//  METHOD: MODIFIEDSERVICE
//===========================================================================================================================

  public void modifiedService(ServiceReference servRef, Object service)
  {
  }

  //===========================================================================================================================
//  METHOD: GETENSEMBLEDATALAYERSERVICE
//===========================================================================================================================

  public static EnsembleDataLayer getEnsembleDataLayerService()
  {
    // Null until a data layer is tracked, and again after it is removed.
    return ensembleDataLayerService;
  }


  //===========================================================================================================================
//  METHOD: GETENSEMBLEEVENTSERVICE
//===========================================================================================================================

  public static EnsembleEventService getEnsembleEventService()
  {
    // Null until an event service is tracked or set, and after the last one is removed.
    return ensembleEventService;
  }


  //===========================================================================================================================
//  METHOD: GETEVENTSUBSCRIPTION
//===========================================================================================================================

  public static String getEventSubscription()
  {
    return ensembleEventSubscription;
  }

  //===========================================================================================================================
//  METHOD: SETEVENTSUBSCRIPTION
//===========================================================================================================================

  public static void setEventSubscription(String eventSubscription)
  {
    // Only stored here; within this class, getEventSubscription is the only reader.
    ensembleEventSubscription = eventSubscription;
  }

  //===========================================================================================================================
//  METHOD: INITIALIZEADVISEMANAGER
//===========================================================================================================================

  public void initializeAdviseManager()
    throws LocalEnsembleException
  {
    final String METHOD = "initializeAdviseManager()";

    if ( logger.isLoggable(Level.FINER) )
      logger.entering(CLASS_NAME, METHOD);

    try
    {
      // A failure is wrapped with a message, keeping the original as cause, and passed to
      // BaseUtils.errorOccured at SEVERE.
      AdviseManager.getInstance().initialize();
    }
    catch (LocalEnsembleException e)
    {
      LocalEnsembleException exception =
        new LocalEnsembleException(" Error initializing the advise manager. " + " exception:          " + e, e);
      BaseUtils.errorOccured(logger, CLASS_NAME + "." + METHOD, Level.SEVERE, exception);
    }

    if ( logger.isLoggable(Level.FINER) )
      logger.exiting(CLASS_NAME, METHOD);
  }

  //=======================================================================================================================
//METHOD: ALLSERVICESAVAILABLE
//=======================================================================================================================

  public boolean allServicesAvailable()
  {
    // All three references must be non-null; when they are, the INFO message is logged on every
    // call, including repeat calls from addingService.
    if ((ensembleDataLayerService != null) &&
        (ensembleEventService != null)     &&
        (manageableEndpointService != null))
    {
      if (logger.isLoggable(Level.INFO))
        logger.log(Level.INFO, CLASS + "." + "allServicesAvailable()" + " LRTM Event Services completed waiting for OSGi services. ");

      return true;
    }
    else
      return false;
  }

  //=======================================================================================================================
// METHOD: - S E T E N S E M B L E E V E N T S E R V I C E
//=======================================================================================================================
/**
 *
 * Sets the ensemble event service passed to it.
 *
 */
  public static void setEnsembleEventService(EnsembleEventService inputEnsembleEventService)
  {
    // Replaces the tracked reference directly; a later removedService for an event service can
    // overwrite it with the tracker's current service.
    ensembleEventService = inputEnsembleEventService;
  }


  //=======================================================================================================================
// METHOD: - S E T C O N T E X T
//=======================================================================================================================
/**
 *
 * Sets the bundle context passed to it.
 *
 */
  public void setContext(BundleContext context)
  {
    // Lets callers set the context without running start, which addingService and removedService
    // need before they can work.
    this.context = context;
  }


  //=======================================================================================================================
// METHOD: - S E T S I M U L A T I O N M O D E
//=======================================================================================================================
/**
 *
 * Sets the simulation mode; when true, the event services are not registered once all services are available.
 *
 */
  public static void setSimulationMode(boolean value)
  {
    final String METHOD = "setSimulationMode";

    if (logger.isLoggable(Level.INFO))
      logger.log(Level.INFO, CLASS + "." + METHOD + "\n" + " value:              " + value);

    // Affects only later addingService calls; services that are already registered stay
    // registered.
    simulation = value;
  }


}
