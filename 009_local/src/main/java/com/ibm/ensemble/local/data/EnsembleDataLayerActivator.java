/*
 * Starts and stops the data layer bundle. start builds the JPA entity manager factory, using a
 * schema taken from a database properties override file when one qualifies, then initializes the
 * entity implementation classes, registers an EnsembleDataLayer service and opens trackers for six
 * dependency services. All trackers share this object as customizer, so addingService and
 * removedService branch on the service's type and store or clear it in static fields that the
 * static getters expose. stop unregisters the service, closes the factory and then closes the
 * trackers; simulation mode, set before start, skips the file lookup.
 */
package com.ibm.ensemble.local.data;

import com.ibm.director.im.common.interfaces.service.ImageService;
import com.ibm.director.vmc.relocation.client.IVmcRelocationService;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.ImageImpl;
import com.ibm.ensemble.local.data.impl.MemberImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.usmi.client.remotesession.IRemoteSessionService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointService;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Persistence;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 *** Bundle activator of the ensemble data layer. It registers the
 *** EnsembleDataLayer service and tracks the OSGi services the
 *** data layer depends on.
 ***.fh*/
public class EnsembleDataLayerActivator implements BundleActivator, ServiceTrackerCustomizer {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n(C) "
			+ "Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users "
			+ "Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP "
			+ "Schedule Contract with IBM Corp.\n\n";

	private static final Class<EnsembleDataLayerActivator> CLASS = EnsembleDataLayerActivator.class;
	/**
	 * For a top-level class the canonical name equals the binary name, so this holds the same text
	 * as CLASS_NAME.
	 */
	public static final String PLUGIN_ID = CLASS.getCanonicalName();
	private static final String CLASS_NAME = CLASS.getName();

	/**
	 * The logger is named after the package rather than the class.
	 */
	private static final Logger logger = Logger.getLogger(CLASS.getPackage().getName());

	/**
	 * Filled in start and set back to null in stop, so getVsiPlacementService returns null outside
	 * that span.
	 */
	private static IPlacementService ps;
	/**
	 * Set in start or setContext; addingService needs it before any tracker is opened.
	 */
	private transient BundleContext context = null;
	private transient ServiceRegistration registration;
	/**
	 * Each tracker is created and opened in start with this object as its customizer and closed in
	 * stop if it is non-null.
	 */
	private transient ServiceTracker m_iManageableElementServiceTracker = null;
	private transient ServiceTracker m_iVirtualizationServiceTracker = null;
	private transient ServiceTracker m_imageServiceTracker = null;
	private transient ServiceTracker m_iVmcRelocationServiceTracker = null;
	private transient ServiceTracker m_iRemoteSessionServiceTracker = null;
	private transient ServiceTracker m_EventAdminTracker = null;
	private transient ServiceTracker resourceIManageableEndpointServiceTracker = null;
	/**
	 * Static so the static getters can hand the services to code without an activator instance;
	 * each is null until addingService sees a service of its type, and removedService clears it
	 * again.
	 */
	private static IManageableElementService s_ManageableElementService = null;
	private static IVirtualizationService s_virtualizationService = null;
	private static ImageService s_imageService = null;
	private static IVmcRelocationService s_VmcRelocationService = null;
	private static IRemoteSessionService s_RemoteSessionService = null;
	private static IManageableEndpointService manageableEndpointService = null;
	/**
	 * A new implementation is created on each start and the reference is dropped in stop.
	 */
	private EnsembleDataLayer ensembleDataLayer = null;
	/**
	 * When true, getCurrentlyConfiguredDB2UserName returns null without reading any file, so start
	 * creates the factory with no schema property.
	 */
	private static boolean simulation = false;

	/**
	 *** The start method is to wake up EnsembleDataLayer plugin.
	 *** It will open all required OSGi services and register
	 *** EnsembleDataLayer service to make it available to the
	 *** application layer.
	 *** 
	 ***.fh*/
	public void start(BundleContext context) {
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME,"start()", context);
		}

		// Must happen before the trackers are opened, because open may call addingService at once,
		// and that calls context.getService.
		this.context = context;

		// use this bundle's class loader while the entity manager factory is created
		
		ClassLoader oldCL = Thread.currentThread().getContextClassLoader();
	    // The persistence provider looks up the persistence unit through the thread context class
	    // loader; switching to this bundle's loader lets it see the bundle's resources, and the
	    // finally block puts the caller's loader back even if creation throws.
	    Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
	    try {
	    Map<String, String> factoryProperties = new HashMap<String, String>();
	    // A non-null user becomes the schema name; with null the property is left out and the
	    // provider's default schema is used.
	    String dbUser = getCurrentlyConfiguredDB2UserName(); 
	    if(dbUser != null) {
	    	factoryProperties.put("openjpa.jdbc.Schema", dbUser);
	    }
	    // The factory lives in a static field of EntityBase, so entity code anywhere in the bundle
	    // shares it; it is created before the service is registered, so it exists before any
	    // caller can obtain the data layer.
	    EntityBase.entityMgrFactory = Persistence.createEntityManagerFactory( "sema-jpa", factoryProperties);
		// These initializers run after the factory is assigned and while this bundle's class
		// loader is still the context loader.
		EnsembleImpl.initialize();
		MemberImpl.initialize();
		VirtualServerImpl.initialize();
		VirtualSystemCollectionImpl.initialize();
		ImageImpl.initialize();
		
		Object obj =  EntityBase.entityMgrFactory;
		// A missing factory is only logged at SEVERE; start still goes on to register the service
		// and open the trackers.
		if (obj == null) {
            if (logger.isLoggable(Level.SEVERE)) {
	        	ErrorLog.logSevereMessage(
	     	           " EntityBase.entityMgrFactory was not established. ".trim(), null, logger);
	        }
		} else {
            if (logger.isLoggable(Level.FINEST)) {
	        	logger.log(Level.FINEST, CLASS + "." + "openServices()" + "\n" + 
	     	           " EntityBase.entityMgrFactory established. entityMgrFactory: " + obj);
	        }
		}
		
	    } finally {
		Thread.currentThread().setContextClassLoader(oldCL);		
	    }
		
		// get the North Bound Broker's placement service
		ps = ServicesFactory.getNorthBoundBrokerService();
		
		// This instance is the object other bundles get when they look up the EnsembleDataLayer
		// service.
		ensembleDataLayer = new EnsembleDataLayerImpl();
		
		// The empty Properties can be passed as the registration Dictionary because Properties
		// extends Hashtable, which is a Dictionary.
		Properties props = new Properties();
		// register the EnsembleDataLayer as an OSGi service
		this.registration = context.registerService(
				EnsembleDataLayer.class.getName(), ensembleDataLayer, (java.util.Dictionary) props);
	

		// set up IManageableElementServiceTracker
		m_iManageableElementServiceTracker = new ServiceTracker(context, IManageableElementService.class.getName(), this);
		// Opening makes the tracker call addingService for every matching service already
		// registered and later for each new one.
		m_iManageableElementServiceTracker.open();
        if (logger.isLoggable(Level.INFO)) {
        	logger.log(Level.INFO, CLASS + "." + "openServices()" + "\n" + 
     	           " ServiceTracker opened for IManageableElementService. ");
        }
        
		// set up  VirtualizationServiceTracker
		m_iVirtualizationServiceTracker = new ServiceTracker(context, IVirtualizationService.class.getName(), this);
		m_iVirtualizationServiceTracker.open();
        if (logger.isLoggable(Level.INFO)) {
        	logger.log(Level.INFO, CLASS + "." + "openServices()" + "\n" + 
     	           " ServiceTracker opened for IVirtualizationService. ");
        }
		// set up  IImageService ServiceTracker
		m_imageServiceTracker = new ServiceTracker(context, ImageService.class.getName(), this);
		m_imageServiceTracker.open();
        if (logger.isLoggable(Level.INFO)) {
        	logger.log(Level.INFO, CLASS + "." + "openServices()" + "\n" + 
     	           " ServiceTracker opened for ImageService. ");
        }

		// Start vmcRelocationServiceTracker
		m_iVmcRelocationServiceTracker = new ServiceTracker(context, IVmcRelocationService.class.getName(), this);
		m_iVmcRelocationServiceTracker.open();
		if (logger.isLoggable(Level.INFO)) {
        	logger.log(Level.INFO, CLASS + "." + "openServices()" + "\n" + 
     	           " ServiceTracker opened for IVmcRelocationService. ");
        }
		// Start RemoteSessionServiceTracker 
		m_iRemoteSessionServiceTracker = new ServiceTracker(context, IRemoteSessionService.class.getName(), this);
        m_iRemoteSessionServiceTracker.open();
		if (logger.isLoggable(Level.INFO)) {
        	logger.log(Level.INFO, CLASS + "." + "openServices()" + "\n" + 
     	           " ServiceTracker opened for IRemoteSessionService. ");
        }
		
		// Start resourceIManageableEndpointServiceTracker
		resourceIManageableEndpointServiceTracker = new ServiceTracker(context, IManageableEndpointService.class.getName(), this);
		resourceIManageableEndpointServiceTracker.open();
        if (logger.isLoggable(Level.INFO)) {
        	logger.log(Level.INFO, CLASS + "." + "openServices()" + "\n" + 
     	           " ServiceTracker opened for IManageableElementService. ");
        }
	
	
	    if (logger.isLoggable(Level.FINER))
	    {
			logger.exiting(CLASS_NAME,"start()");
		}
	}
	
	/**
	 *** Bundle stop method for EnsembleDataLayerActivator; unregisters
	 *** the service, closes the entity manager factory and the trackers.
	 *** @param context
	 *** 
	 ***.fh*/
	public void stop(BundleContext context) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME,"stop()", context);
		}

		// Each cleanup stage has its own try block, so an exception while unregistering does not
		// stop the factory and trackers from being closed.
		try {
			if (registration != null) {
				registration.unregister();
				// Clearing the field makes a second stop skip the unregister call.
				registration = null;
			}
		} catch (Exception e) {
          if (logger.isLoggable(Level.SEVERE)) {
        	  ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, logger);
          }
		}
		ps = null;
		ensembleDataLayer = null;
		
		try {
            // The static field is not reset, so it keeps pointing at the closed factory until the
            // next start assigns a new one.
            if (EntityBase.entityMgrFactory != null) {
                EntityBase.entityMgrFactory.close();
            }
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                        " exception:          ".trim()
                        + e, e, logger);
            }
        }

		try {
		      // Closing a tracker makes it call removedService for each service it still tracks,
		      // which clears the matching static field and releases the service.
		      if (m_iManageableElementServiceTracker != null) {
		    	  m_iManageableElementServiceTracker.close();
			  }
		      if (m_iVirtualizationServiceTracker != null) {
		    	  m_iVirtualizationServiceTracker.close();
			  }
		      if (m_imageServiceTracker != null) {
		    	  m_imageServiceTracker.close();
			  }
		      if (m_iVmcRelocationServiceTracker != null) {
		    	  m_iVmcRelocationServiceTracker.close();
			  }
		      if (m_iRemoteSessionServiceTracker != null) {
		    	  m_iRemoteSessionServiceTracker.close();
			  }
		      if (m_EventAdminTracker != null) {
		    	  m_EventAdminTracker.close();
			  }
		      if (resourceIManageableEndpointServiceTracker != null) {
		    	  resourceIManageableEndpointServiceTracker.close();
			  }
		} catch (Exception e) {
	          if (logger.isLoggable(Level.SEVERE)) {
	        	  ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, logger);
	          }
		}		
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME,"stop()");
		}
	}
	
	/**
	 *** getVsiPlacementService returns the IPlacementService
	 *** obtained from the North Bound Broker.
	 *** @return
	 ***.fh*/
	public static IPlacementService getVsiPlacementService() {
		// Null before start has fetched the service and after stop.
		return ps;
	}
	
    /**
     * These getters return whatever addingService or a static setter last stored, or null once
     * removedService has cleared it.
     */
    public static IManageableElementService getManageableElementService() {
        return s_ManageableElementService;
    }
	
    public static IVirtualizationService getVirtualizationService() {
        return s_virtualizationService;
    }
    public static ImageService getImageService() {
    	return s_imageService;
    }
    
    public static IVmcRelocationService getVmcRelocationService() {
    	return s_VmcRelocationService;
    }
    
    public static IRemoteSessionService getRemoteSessionService() {
    	return s_RemoteSessionService;
    }
		
	
    /* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#addingService(org.osgi.framework.ServiceReference)
	 */
	@Override
	public Object addingService(ServiceReference servRef) {

		// The matching ungetService is in removedService, so each service obtained here is
		// released when the tracker drops it.
		Object service = context.getService(servRef);
		logger.entering(CLASS_NAME, "addingService()");
        // The instanceof chain stops at the first match, so an object implementing several of
        // these interfaces is stored only in the first matching field; removedService checks them
        // in the same order and clears that same field.
        if (service instanceof IManageableElementService) {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n" + 
                    " IManageableElementService becomes available.");
            s_ManageableElementService = (IManageableElementService) service;
        }
        else if (service instanceof IVirtualizationService) {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n" + 
                    " IVirtualizationService becomes available:");
            s_virtualizationService = (IVirtualizationService) service;
        }
        else if (service instanceof ImageService) {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n" + 
                    " ImageService becomes available:");
            s_imageService = (ImageService) service;
        }
        
        else if (service instanceof IVmcRelocationService) {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n" + 
                    " IVmcRelocationService becomes available:");
            s_VmcRelocationService = (IVmcRelocationService) service;
        }
         
        else if (service instanceof IRemoteSessionService) {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n" + 
                    " IRemoteSessionService becomes available:");
            s_RemoteSessionService = (IRemoteSessionService) service;
        }
        
        else if (service instanceof IManageableEndpointService) {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n" + 
                    " IManageableEndpointService becomes available:");
            manageableEndpointService = (IManageableEndpointService) service;
        }

        // Only a log message: nothing in this class waits on this condition, and the service is
        // returned either way.
        if (allServicesAvailable()) {
        	logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + " All services are now available. " );
        } 
        
        logger.exiting(CLASS_NAME, "addingService()");
        // Returning the service object makes the tracker keep it and pass it back to
        // removedService later; the tracker would ignore the service if null were returned.
        return service;
	}

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#modifiedService(org.osgi.framework.ServiceReference, java.lang.Object)
	 */
	@Override
	public void modifiedService(ServiceReference servRef, Object service) {

	}

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#removedService(org.osgi.framework.ServiceReference, java.lang.Object)
	 */
	@Override
	public void removedService(ServiceReference servRef, Object service) {
        // Clears only the field for the removed service's type, using the same order of checks as
        // addingService.
        if (service instanceof IManageableElementService) {
            s_ManageableElementService = null;
        }
        else if (service instanceof IVirtualizationService)
        {
            s_virtualizationService = null;
        }
        else if (service instanceof ImageService)
        {
            s_imageService = null;
        }
        else if (service instanceof IVmcRelocationService)
        {
            s_VmcRelocationService = null;
        }
        else if (service instanceof IRemoteSessionService)
        {
            s_RemoteSessionService = null;
        }
        else if (service instanceof IManageableEndpointService)
        {
            manageableEndpointService = null;
        }
        // Skipped when no context was ever set.
        if ( context != null )
        {
            context.ungetService(servRef);
        }
	}

	

	/**
	 * @return true when all tracked OSGi services are available
	 */
	public boolean allServicesAvailable() 
	{
		// True only when all six references are non-null, including the three that the static
		// setters can also fill.
		if ((s_ManageableElementService != null) &&
				(s_virtualizationService != null) &&
				(s_imageService != null) &&
				(s_VmcRelocationService != null)&&
				(s_RemoteSessionService != null)&&
				(manageableEndpointService != null))
			
		{
	        if (logger.isLoggable(Level.INFO)) {
	        	logger.log(Level.INFO, CLASS + "." + "allServicesAvailable()" + 
	        			" LRTM Ensemble Data Layer Services completed waiting for OSGi services. ");
	        }
			return true;
		}
		else
			return false;

	}
	
     /**
      * @param m_iVmcRelocationService
      */
   public static void setIVmcRelocationService(
            IVmcRelocationService m_iVmcRelocationService) {
    	// Writes the same static field the relocation tracker manages, so a later addingService or
    	// removedService for that type replaces this value.
    	EnsembleDataLayerActivator.s_VmcRelocationService = m_iVmcRelocationService;
    }

    /**
     * @param m_imageService
     */
    public static void setImageService(
           ImageService m_imageService) {
    	// Shares its field with the image service tracker; a later tracker event overwrites it.
    	EnsembleDataLayerActivator.s_imageService = m_imageService;
    }
    
    /**
	 * @param m_iRemoteSessionService
	 * set iRemoteSessionService 
	 */
	public static void setRemoteSessionService(
            IRemoteSessionService m_iRemoteSessionService) {
		// Shares its field with the remote session tracker; a later tracker event overwrites it.
		EnsembleDataLayerActivator.s_RemoteSessionService = m_iRemoteSessionService;

	}

	public void setContext(BundleContext context) {
		// Lets addingService and removedService work with a context when start has not run.
		this.context = context;
		
	}
	
    /**
     * 
     * Reads the database user from the database.properties override file.
     * @return the database user if a DB2 provider is configured, null otherwise.
     */
    public static  String getCurrentlyConfiguredDB2UserName() {
    	if (logger.isLoggable(Level.FINEST)) {
    			logger.entering(CLASS_NAME, "getCurrentlyConfiguredDB2UserName()");
    	}
    	            	            	            	            	            	            	            	            	     
    	// Returns before any file access, so in simulation mode the data directory is never
    	// consulted.
    	if (simulation) {
    		 if (logger.isLoggable(Level.FINEST)) {
                 logger.exiting(CLASS_NAME, "\nRunning simulation mode");
             }
    		 return null;
    	}

    	    	            	        
    	// The separator is used both to match the data segment and to build the override file
    	// path.
    	String fs = System.getProperty("file.separator");
            
    	String dataDirectory = null;
    	String dbPropFilePath = null;
    	// The override file path is derived from the data directory that the base bundle activator
    	// reports.
    	dataDirectory = com.ibm.ensemble.local.BundleActivator.getDataDirectory(); 
    	String data = "data" + fs;
    	// replace removes every occurrence of the data segment, not just the last one; for example
    	// /opt/app/data/ becomes /opt/app/, and the next line turns it into
    	// /opt/app/lwi/conf/overrides/database.properties.
    	dbPropFilePath = dataDirectory.replace(data, "");
    	dbPropFilePath += "lwi" + fs + "conf" + fs + "overrides" + fs + "database.properties";
    	
    	String dbProvider = null;
    	String dbUser  = null;
    	boolean found = false;
    	try {
        	// A missing file is a normal case: the method returns null and start lets the provider
        	// use its default schema.
        	File testPropFile = new File(dbPropFilePath);
        	if (!testPropFile.exists()) { 
                if (logger.isLoggable(Level.FINEST)) {
                    logger.log(Level.FINEST, CLASS + "." + "getCurrentlyConfiguredDB2UserName()" + 
                            "No such file exists" + dbPropFilePath);
                }
                return null;
            }
    	}
    	catch (Exception e) {
    		// An exception while checking the file is logged as severe and also yields null.
    		ErrorLog.logSevereMessage( " Exception occured when reading the file " + dbPropFilePath , null, logger);
    		return null;
    	}
    	
    	    	
    	// Declared outside the try so the finally block can close it.
    	LineNumberReader in = null;
        try {
        	in = new LineNumberReader(new FileReader(dbPropFilePath));
        	String currLine = in.readLine();
        	while(currLine != null ) {
        		currLine = currLine.trim();
        		// A key matches only in the exact form with one space before the equals sign after
        		// trimming; a line such as rcs.dbprovider=x is ignored.
        		if(currLine.startsWith("rcs.dbprovider =")) { 
        			// split treats the key as a regex; the key starts the line, so part 0 is empty
        			// and part 1 is the value, e.g. rcs.dbprovider = ABC gives ABC after trimming.
        			// A later line with the same key overwrites an earlier value.
        			String[] currProperty = currLine.split("rcs.dbprovider =");
        			if(currProperty != null && currProperty.length >1 ) {
        				dbProvider = currProperty[1].trim();
        				 if (logger.isLoggable(Level.FINEST)) {
                             logger.log(Level.FINEST, CLASS + "." + "getCurrentlyConfiguredDB2UserName()" + 
                                     " db Provider is " + dbProvider);
                         }
        			}
        			
        		} 
        		
        		// Same matching as the provider key; a key with nothing after it splits into fewer
        		// than two parts and is skipped.
        		if(currLine.startsWith("rcs.dbuser =")) { 
        			String[] currProperty = currLine.split("rcs.dbuser =");
        			if(currProperty != null && currProperty.length >1 ) {
        				dbUser = currProperty[1].trim();
        				 if (logger.isLoggable(Level.FINEST)) {
                             logger.log(Level.FINEST, CLASS + "." + "getCurrentlyConfiguredDB2UserName()" + 
                                     " db user is " + dbUser);
                         }
        			}
        			
        		}
        		// Reads the whole file so that the last occurrence of each key wins.
        		currLine = in.readLine();
        	}
    		// Both keys must be present; the provider passes only if indexOf returns a value above
    		// zero, so a provider value that begins with the searched text, at index 0, does not
    		// set found.
    		if(dbProvider != null && dbUser != null)  {
    			if(dbProvider.indexOf("DB2") > 0) {
    				 if (logger.isLoggable(Level.FINEST)) {
                         logger.log(Level.FINEST, CLASS + "." + "getCurrentlyConfiguredDB2UserName()" + 
                                 " all checks done, db2 provider. ");
                     }
    				 found = true;
    			}
    		}
        	
        } catch (IOException ioe) {
            // An IO error is logged as a warning; found stays false, so the method returns null.
            if (logger.isLoggable(Level.WARNING)) {
            	ErrorLog.logWarningMessage(" exception:          ".trim() + ioe, ioe, logger);
            }
        }
        finally {
        	// Runs whether or not reading failed; an error on close is only logged and does not
        	// change the result.
        	if (in != null) {
        		try {
        			in.close();
        		}
        		catch (IOException ioe) {
        			if (logger.isLoggable(Level.WARNING)) {
        				ErrorLog.logWarningMessage(" exception:          ".trim() + ioe, ioe, logger);
        			}
        		}
        		}
        	}
        
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.exiting(CLASS_NAME, "getCurrentlyConfiguredDB2UserName()" + dbUser);
    	}

    	// The user is returned only when the provider check passed, even if rcs.dbuser was read.
    	if(found) return dbUser;
    	else return null;
    }

	// In simulation mode no database user is looked up
	public static void  setSimulationMode(boolean value) {
    	if (logger.isLoggable(Level.INFO)) {
    		logger.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n" + 
    				" value:              " + value);
    	}
    	// Static, so the new value applies to the next call of getCurrentlyConfiguredDB2UserName;
    	// it must be set before start to affect the factory's schema.
    	simulation = value;
    }
}
