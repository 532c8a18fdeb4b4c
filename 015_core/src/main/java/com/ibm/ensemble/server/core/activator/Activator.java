/*
 * Wires this bundle to the OSGi service registry. start registers a ServerEnsembleManager and
 * opens one ServiceTracker per needed service interface, with this object as the customizer for
 * all of them. As each service arrives, addingService stores it in a static field that the static
 * getters expose to the rest of the bundle, and removedService clears that field when the service
 * goes away. Each arrival also calls initStatusCategory. Once the status, manageable element,
 * group and resource caching services are all present, it starts a daemon thread that adds status
 * listeners, refreshes every ensemble and registers the resilience status category. stop closes
 * the trackers and unregisters that category while the status service is still held.
 */
package com.ibm.ensemble.server.core.activator;

import com.ibm.director.im.common.interfaces.service.ImageService;
import com.ibm.director.im.common.interfaces.service.SystemPoolService;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.events.EnsembleEventController;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.ensemble.server.core.dependency.ResilienceStatusCategory;
import com.ibm.ensemble.server.core.dependency.StatusSynchronizer;
import com.ibm.ensemble.server.core.dependency.StatusSynchronizerListener;
import com.ibm.ensemble.server.core.dependency.rf.ServerEnsembleRFImpl;
import com.ibm.ensemble.server.core.event.LEMEventHandler;
import com.ibm.ensemble.server.core.impl.ServerEnsembleManagerImpl;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.services.events.IEventRouterService;
import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.localsystem.ILocalSystemService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableelement.IRegistrationService;
import com.ibm.usmi.services.persistence.IPersistenceService;
import com.ibm.usmi.services.status.IStatusCategory;
import com.ibm.usmi.services.status.IStatusService;
import com.ibm.usmi.services.task.ITaskService;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator, ServiceTrackerCustomizer
{
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.ensemble.server.core";
	
	/**
	 * One tracker per service interface, created and opened in start and closed in stop. The
	 * trackers are per instance, while the services they deliver are kept in the static fields
	 * below.
	 */
	private ServiceTracker  m_iVirtualizationServiceTracker = null;
    private ServiceTracker  m_resourceCachingTracker = null;
    private ServiceTracker  m_iGroupServiceTracker = null;
    private ServiceTracker  m_iManageableElementServiceTracker = null;
    private ServiceTracker  m_iStatusServiceTracker    = null;
    private ServiceTracker  m_iEventRouterServiceTracker    = null;
    private ServiceTracker  m_iCtsServiceTracker    = null;
    private ServiceTracker  m_iLocalSystemServiceTracker = null;
    private ServiceTracker  m_iPersistenceServiceTracker    = null;
    private ServiceTracker  m_iTaskService = null;
    private ServiceTracker  ensembleServiceTracker = null;
    private ServiceTracker  memberServiceTracker = null;
    private ServiceTracker  m_iRegistrationService  = null;
    private ServiceTracker  m_imageService = null;
    private ServiceTracker  eventServiceTracker = null;
    private ServiceTracker  virtualSystemServiceTracker = null;
    private ServiceTracker  systemPoolServiceTracker = null;
    
	/**
	 * Static holders filled by addingService and set back to null by removedService. The getters
	 * return them as they are, so a caller can get null while a service is absent; only
	 * getResourceCachingService checks for that.
	 */
	private static ResourceCachingService   s_resourceCachingService = null;
    private static IGroupService                 s_GroupService      = null;
    private static IManageableElementService     s_ManageableElementService = null;
    private static IStatusService                s_statusService     = null;
    private static IEventRouterService           s_eventRouterService =null;
    private static ICTS                          s_CtsService       = null;
    private static ILocalSystemService           s_localSystemService = null;
    private static IVirtualizationService        s_virtualizationService = null;
    private static IPersistenceService           s_persistenceService = null;
    private static ITaskService                   s_taskService       = null;
    private static EnsembleController            s_ensembleControllerService = null;
    private static EnsembleMemberController      s_memberControllerService = null;
    private static IRegistrationService          s_registrationService = null;
    private static ImageService                  s_imageService = null;
    private static EnsembleEventController       s_eventControllerService = null;
    private static EnsembleVirtualSystemController s_virtualSystemControllerService = null;
    private static SystemPoolService             systemPoolService = null;
    /**
     * Created in start rather than tracked. The status thread reads it through
     * getServerEnsembleManager to list the ensembles it refreshes.
     */
    private static ServerEnsembleManager         serverEnsembleManager = null;
    
    /**
     * Set to true only inside the status thread while it holds statusCategoryInitializationLock.
     * stop clears it after unregistering the category. initStatusCategory reads it without the
     * lock as a quick exit, and the thread checks it again under the lock.
     */
    private boolean m_statusCategoryInitialized = false;
    /**
     * Guards both the status thread's set-up and the unregistering in stop, so the two can never
     * interleave.
     */
    private Object statusCategoryInitializationLock = new Object();
    private boolean m_metricProviderInitialized = false;
    
    private BundleContext context = null; 
    /**
     * Static copy of the context given to start, returned by getBundleContext; it is null until
     * start runs.
     */
    private static BundleContext staticBundleContext = null; 
    private static final String CLASS_NAME = Activator.class.getName();
    private static final String PACKAGE_NAME = Activator.class.getPackage().getName();
    /**
     * Named after the package rather than the class, so other classes of the package can share it
     * through getLogger.
     */
    private static Logger logger = Logger.getLogger(PACKAGE_NAME);
    private static ClassLoader loader = null;
    
    // Report a failed logger initialization
    static {
    	if (logger == null) {
    		System.out.println(CLASS_NAME + " logger initialization failed");
    	}
    }
    /**
     * The constructor
     */
    public Activator() {
        // Set on every construction, so getLoader returns null until the framework has created an
        // activator.
        loader = getClass().getClassLoader();
    }

    public static ClassLoader getLoader() {
        return loader;
    }

    @SuppressWarnings("unchecked")
    public void start(BundleContext context) throws Exception
    {
        final String METHOD_NAME = "start(BundleContext)";
        logger.logp(Level.FINEST, CLASS_NAME, METHOD_NAME, "#### Activator logger name is ",PACKAGE_NAME);
        logger.entering(CLASS_NAME, METHOD_NAME);

        // The context must be stored before any tracker opens. Opening a tracker can call
        // addingService at once for services already registered, and addingService uses
        // context.getService.
        this.context = context;
        staticBundleContext = this.context;

        // create and register the ServerEnsembleManager as an OSGi service
        serverEnsembleManager = new ServerEnsembleManagerImpl();
        // Registered with no properties before any tracker opens. This guarantees the manager
        // exists before a status thread, which can be started during the tracker openings below,
        // asks it for ensembles.
        context.registerService(ServerEnsembleManager.class.getName(), serverEnsembleManager, null);

        // Every tracker passes this as its customizer, so services of every type go through the
        // one addingService and removedService pair. The opening order also sets the order in
        // which already-registered services reach addingService.
        m_resourceCachingTracker = new ServiceTracker(context,  ResourceCachingService.class.getName(),  this);
        m_resourceCachingTracker.open();
    
        m_iGroupServiceTracker = new ServiceTracker(context, IGroupService.class.getName(), this);
        m_iGroupServiceTracker.open();
    
        m_iManageableElementServiceTracker = new ServiceTracker(context, IManageableElementService.class.getName(), this);
        m_iManageableElementServiceTracker.open();
    
        m_iStatusServiceTracker = new ServiceTracker(context, IStatusService.class.getName(), this);
        m_iStatusServiceTracker.open();
        
        m_iCtsServiceTracker = new ServiceTracker(context, ICTS.class.getName(), this);
        m_iCtsServiceTracker.open();
        
        m_iEventRouterServiceTracker = new ServiceTracker(context, IEventRouterService.class.getName(), this);
        m_iEventRouterServiceTracker.open();
        
        m_iLocalSystemServiceTracker = new ServiceTracker(context, ILocalSystemService.class.getName(), this);
        m_iLocalSystemServiceTracker.open();
        
        m_iVirtualizationServiceTracker = new ServiceTracker(context, IVirtualizationService.class.getName(), this);
        m_iVirtualizationServiceTracker.open();
        
        m_iPersistenceServiceTracker = new ServiceTracker(context, IPersistenceService.class.getName(), this);
        m_iPersistenceServiceTracker.open();
        
        m_iTaskService = new ServiceTracker(context, ITaskService.class.getName(), this);
        m_iTaskService.open();
        
        ensembleServiceTracker = new ServiceTracker(context, EnsembleController.class.getName(), this);        
        ensembleServiceTracker.open();
        
        memberServiceTracker = new ServiceTracker(context, EnsembleMemberController.class.getName(), this);
        memberServiceTracker.open();
        
        eventServiceTracker = new ServiceTracker(context, EnsembleEventController.class.getName(), this);
        eventServiceTracker.open();
        
        m_iRegistrationService = new ServiceTracker(context, IRegistrationService.class.getName(), this);
        m_iRegistrationService.open();
        
        m_imageService = new ServiceTracker(context, ImageService.class.getName(), this);
        m_imageService.open();
        
        // hooks up the resource factory for this bundle context
        new ServerEnsembleRFImpl(context);
        
        virtualSystemServiceTracker = new ServiceTracker(context, EnsembleVirtualSystemController.class.getName(), this);
        virtualSystemServiceTracker.open();
        
        systemPoolServiceTracker = new ServiceTracker(context, SystemPoolService.class.getName(), this);
        systemPoolServiceTracker.open();

        logger.exiting(CLASS_NAME, METHOD_NAME);
    }
    
    public void stop(BundleContext context) throws Exception
    {
        final String METHOD_NAME = "stop";
        logger.entering(CLASS_NAME, "stop");
        
	    // Closing a tracker calls removedService for each service it tracks, which nulls the
	    // matching static field. The status tracker is left open until after the unregister step
	    // below, so s_statusService is still set there.
	    m_resourceCachingTracker.close();
	    m_iGroupServiceTracker.close();
	    m_iManageableElementServiceTracker.close();
	    m_iEventRouterServiceTracker.close();
	    m_iLocalSystemServiceTracker.close();
	    m_iVirtualizationServiceTracker.close();
        m_iTaskService.close();
        ensembleServiceTracker.close();
        memberServiceTracker.close();
        eventServiceTracker.close();
        virtualSystemServiceTracker.close();
        m_iRegistrationService.close();
        m_imageService.close();
        systemPoolServiceTracker.close();
        
        // Uses the same lock as the status thread, so a thread still registering the category
        // finishes before this looks it up. The flag is cleared only when a category was found and
        // unregistered.
        synchronized (statusCategoryInitializationLock) {
        if (m_statusCategoryInitialized) {
            if (s_statusService != null) {
                    // The lookup key must match the one the status thread registers under.
                    IStatusCategory statusCategory = s_statusService.getStatusCategory("SYSTEMPOOL_RESILIENCE_CATEGORY");
                    if (statusCategory != null) {
    	                s_statusService.unregisterStatusCategory(statusCategory);
        	            m_statusCategoryInitialized = false;
                    }
            }
        }
        }
	    // Closing the status tracker here is what finally sets s_statusService to null through
	    // removedService.
	    m_iStatusServiceTracker.close();
        m_iCtsServiceTracker.close();
	    m_iPersistenceServiceTracker.close();
        logger.exiting(CLASS_NAME, "stop");
    }
    
    /**
     * Throws EMException with the key SERVICE_MISSING and the class as its argument when instance
     * is null; otherwise it returns normally.
     */
    private static void checkService(Class cl, Object instance)
    {
        if (instance == null)
            throw new EMException("SERVICE_MISSING", new Object[]{cl});
    }
    
    /**
     * Unlike the other getters, this fails fast with EMException when the resource caching service
     * has not yet been delivered or has been removed.
     */
    public static ResourceCachingService getResourceCachingService()
    {
        checkService(ResourceCachingService.class, s_resourceCachingService);
    	return s_resourceCachingService;  // start bundle must have been called
    }

    @SuppressWarnings("unchecked")
    public Object addingService(ServiceReference servRef)
    {
    	// The first instanceof match in the chain below decides which static field is set. A
    	// service implementing several of these interfaces fills only the earliest one listed,
    	// apart from IRegistrationService, which is checked on its own afterwards. Returning null
    	// tells the tracker not to track the service.
    	Object service = context.getService(servRef);
        Object result = service;
        
    	if (service instanceof ResourceCachingService)
        {
            s_resourceCachingService = (ResourceCachingService) service;
    	}
        else if (service instanceof IGroupService)
        {
            s_GroupService = (IGroupService) service;
    	}
        else if (service instanceof IManageableElementService)
        {
            s_ManageableElementService = (IManageableElementService) service;
    	}
        else if (service instanceof IStatusService)
        {
            s_statusService = (IStatusService) service;
    	}
        else if (service instanceof IEventRouterService) 
        {
            s_eventRouterService = (IEventRouterService) service;
            
            // registers as an event listener on USMi.
   	        new LEMEventHandler(context);
        }
        else if (service instanceof ICTS)
        {
            s_CtsService = (ICTS) service;
        }
        else if (service instanceof ILocalSystemService) 
        {
            s_localSystemService = (ILocalSystemService) service;
        }
        else if (service instanceof IVirtualizationService)
        {
            s_virtualizationService = (IVirtualizationService) service;
        }
        else if (service instanceof IPersistenceService)
        {
            s_persistenceService = (IPersistenceService) service;
        }
        else if (service instanceof ITaskService)
        {
            s_taskService = (ITaskService) service;
        }
        else if (service instanceof EnsembleController)
        {
            s_ensembleControllerService = (EnsembleController) service;
        }
        else if (service instanceof EnsembleMemberController)
        {
            s_memberControllerService = (EnsembleMemberController) service;
        }
        else if (service instanceof ImageService)
        {
            s_imageService = (ImageService) service;
        }
        else if (service instanceof EnsembleEventController)
        {
            // This runs on every delivery of an EnsembleEventController, including a fresh
            // delivery after the service was removed, so each delivery requests the subscription
            // again.
            s_eventControllerService = (EnsembleEventController) service;
            // create a subscription to GEM events at this point
            s_eventControllerService.subscribe("GEMeventSubscription");
        }
        else if (service instanceof EnsembleVirtualSystemController)
        {
            s_virtualSystemControllerService = (EnsembleVirtualSystemController) service;
        }
        else if (service instanceof SystemPoolService)
        {
           systemPoolService = (SystemPoolService) service; 
        }
        else
        {
            // Nothing matched, so the result is null and the tracker ignores the service, unless
            // the registration check below claims it.
            result = null;
        }

    	/*
    	 * IRegistrationService is checked separately from the list above;
    	 * if nothing else matched, the registration service itself becomes
    	 * the return value of this method.
    	 */
        if (service instanceof IRegistrationService)
        {
            s_registrationService = (IRegistrationService) service;
            // For example, an object that is both an IGroupService and an IRegistrationService
            // sets both fields and is returned as itself. A plain registration service reaches
            // here with result null and is returned as well.
            if (result == null)
                result = service;
    	}
    	
        // Runs after every arrival, so set-up begins as soon as the last of its four prerequisites
        // appears, in whatever order they come.
        initStatusCategory();

        return result;
    }

    public void modifiedService(ServiceReference servRef, Object service)
    {
    }

    /**
     * Called by a tracker when a tracked service goes away or the tracker closes. The checks form
     * two chains. The first ends with ImageService. The second starts with IRegistrationService
     * and reaches the event, virtual system and system pool controllers only when the service is
     * not a registration service.
     */
    public void removedService(ServiceReference servRef, Object service)
    {
        if (service instanceof ResourceCachingService)
        {
            s_resourceCachingService = null;
    	}
        else if (service instanceof IGroupService)
        {
            s_GroupService = null;
    	}
        else if (service instanceof IManageableElementService)
        {
            s_ManageableElementService = null;
    	}
        else if (service instanceof IStatusService)
        {
            s_statusService = null;
    	}
        else if (service instanceof IEventRouterService) 
        {
            if (s_eventRouterService != null)
            {
                // we should create some code here to unhook from route
            }
            s_eventRouterService = null;            
        }
        else if (service instanceof ICTS)
        {
            s_CtsService = null;
        }
        else if (service instanceof ILocalSystemService) 
        {
            s_localSystemService = null;
        }
        else if (service instanceof IVirtualizationService)
        {
            s_virtualizationService = null;
        }
        else if (service instanceof IPersistenceService)
        {
            s_persistenceService = null;
        }
        else if (service instanceof ITaskService)
        {
            s_taskService = null;
        }
        else if (service instanceof EnsembleController)
        {
            s_ensembleControllerService = null;
        }
        else if (service instanceof EnsembleMemberController)
        {
            s_memberControllerService = null;
        }
        else if (service instanceof ImageService)
        {
            s_imageService = null;
        }
        if (service instanceof IRegistrationService)
        {
            s_registrationService = null;
        }
        else if (service instanceof EnsembleEventController)
        {
            s_eventControllerService = null;
        }
        else if (service instanceof EnsembleVirtualSystemController)
        {
            s_virtualSystemControllerService = null;
        }
        else if (service instanceof SystemPoolService)
        {
           systemPoolService = null; 
        }
    	// Balances the getService call in addingService. Trackers call this only for services that
    	// addingService returned as non-null.
    	context.ungetService(servRef);
    }

    /**
     * This getter and those that follow return the static field directly, without the check that
     * getResourceCachingService makes. Each can therefore return null before its service arrives,
     * after it is removed, or after stop.
     */
    public static IGroupService getGroupService()
    {
        return s_GroupService;
    }

    public static IManageableElementService getManageableElementService()
    {
        return s_ManageableElementService;
    }

    public static IStatusService getStatusService()
    {
        return s_statusService;
    }
    
    public static ICTS getCts() {
        return s_CtsService;
    }

    public static IEventRouterService getEventRouterService() 
    {
        return s_eventRouterService;
    }

    public static ILocalSystemService getLocalSystemService() 
    {
        return s_localSystemService;
    }


    public static IPersistenceService getPersistenceService()
    {
        return s_persistenceService;
    }
    
    public static ITaskService getTaskService()
    {
        return s_taskService;
    }
    
    public static IRegistrationService getRegistrationService()
    {
        return s_registrationService;
    }
    
    /**
     * Lets other classes log under the package-named logger.
     */
    public static Logger getLogger() {
    	return logger;
    }

    /**
     * Non-null only from the start of start onward, since the field is assigned there.
     */
    public static ServerEnsembleManager getServerEnsembleManager() {
        return serverEnsembleManager;
    }
    
    /**
     * Null until start has run.
     */
    public static BundleContext getBundleContext() {
        return staticBundleContext;
    }
    
    public static IVirtualizationService getVirtualizationService()
    {
        return s_virtualizationService;
    }

	public static EnsembleController getEnsembleControllerService() 
    {
		return s_ensembleControllerService;
	}

	/**
	 * Returns the same field as getMemberControllerService.
	 */
	public static EnsembleMemberController getEnsembleMemberControllerService ()
    {
		return s_memberControllerService;
	}

    public static ImageService getImageService()
    {
        return s_imageService;
    }

    public static EnsembleMemberController getMemberControllerService ()
    {
		return s_memberControllerService;
	}

	public static EnsembleEventController getEventControllerService() 
    {
		return s_eventControllerService;
	}
	
	public static EnsembleVirtualSystemController getEnsembleVirtualSystemService() 
	{
	    return s_virtualSystemControllerService;
	}

    public static SystemPoolService getSystemPoolService() 
    {
        return systemPoolService;
    }

    /**
     * Returns quietly until the status, manageable element, group and resource caching services
     * have all been delivered. A single missing one postpones set-up to a later addingService
     * call. The real work runs on a separate thread so that the tracker callback that triggered it
     * returns at once.
     */
    private void initStatusCategory() {
    	final String METHOD = "initStatusCategory";
    	
    	// This check is made without the lock, so several calls can pass it and each start a
    	// thread. That is why run checks the flag again under the lock.
    	if (m_statusCategoryInitialized) return;	
    	
        if (s_statusService == null     ||
            s_ManageableElementService == null ||
            s_GroupService == null) 
        {
            return;
        }
        
        if (s_resourceCachingService == null) 
        {
            return;
        }
        
    	if (logger.isLoggable(Level.INFO)) {
    		logger.logp(Level.INFO, CLASS_NAME, METHOD, "All the services are registered for " + PLUGIN_ID + ".  Initializing the Ensemble problem status category.");
    	}
    	
    	/*
    	 * Start this asynchronously so that it doesn't block the current thread.
    	 */
    	Thread t = new Thread(new Runnable() {
    		
    		public void run()
    		{
	    		try {
					synchronized (statusCategoryInitializationLock) {
			    		// Once one thread has finished set-up, any thread that was started later
			    		// or was waiting on the lock returns here without repeating the work.
			    		if (m_statusCategoryInitialized) return;
			    		
					    // One listener is shared by every status category present at this moment.
					    // Categories registered afterwards, including a resilience category
					    // created below, are not given it here.
					    StatusSynchronizerListener statusListener = new StatusSynchronizerListener();

					    List<IStatusCategory> statusCategories = s_statusService.getAllStatusCategories();
					    for (IStatusCategory statusCategory : statusCategories) {
					    	statusCategory.addListener(statusListener);
					    }

					    // This relies on serverEnsembleManager having been set in start before any
					    // tracker opened.
					    for (ServerEnsemble ensemble : Activator.getServerEnsembleManager().getEnsembles()) {
					    	new StatusSynchronizer(ensemble).refresh();
					    }
					    // A category already registered under this key is reused. Otherwise a new
					    // one is created, registered and then initialized, in that order.
					    ResilienceStatusCategory statusCategory = 
		                	(ResilienceStatusCategory) s_statusService.getStatusCategory("SYSTEMPOOL_RESILIENCE_CATEGORY");
					    if (statusCategory == null) {
					        statusCategory = new ResilienceStatusCategory();  
					        s_statusService.registerStatusCategory(statusCategory);
					        statusCategory.init();
					    }

					    // Set only after every step has succeeded. If any step throws, the flag
					    // stays false and the next addingService call can start another attempt.
					    m_statusCategoryInitialized = true;
				    	if (logger.isLoggable(Level.INFO)) {
				    		logger.logp(Level.INFO, CLASS_NAME, METHOD, "Initialization of SYSTEMPOOL_RESILIENCE_CATEGORY completed.");
				    	}
					}
	    		} catch (Throwable ex) {
			    	// Catching Throwable logs any failure instead of letting it end the thread
			    	// unseen; the bundle keeps running without the category.
			    	logger.logp(Level.WARNING, CLASS_NAME, METHOD, "[SEM Warning] Unable to initialize the ensemble problem status category.", ex);
	    		} 
    		}
    		
    	}, "Initialize Ensemble Status Thread");
    	
    	// A daemon thread does not keep the JVM alive if set-up is still running when the JVM
    	// exits.
    	t.setDaemon(true);
    	t.start();
    } 
}
