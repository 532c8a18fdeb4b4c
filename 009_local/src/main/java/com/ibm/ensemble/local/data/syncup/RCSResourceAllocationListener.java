package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Listener on the resource caching service for changes of
 *  Resource Allocation Settings resources.
 *  
 */
public class RCSResourceAllocationListener implements ResourceCachingListener {
  
	private static final Class<RCSResourceAllocationListener> CLASS       = RCSResourceAllocationListener.class;	
	private static final String            CLASSNAME       = RCSResourceAllocationListener.class.getName (); 
	/**
	 * The logger is named after the parent package, so its level settings are shared with that
	 * package.
	 */
	private static final Logger            LOGGER          = Logger.getLogger ("com.ibm.ensemble.local.data");
	
	private static final String resourceType = "ResourceAllocationSettings";
	
	// Instance variables, private to this class
	private transient ResourceCachingService resourceCachingService = null;

	public static final int NO_VALUE = 99999;	
	/**
	 *  Obtains the resource caching service and registers the listener.
	 */		
	public RCSResourceAllocationListener () {
		// Constructing the listener registers it at once. Each instance receives every change, so
		// two instances process each change twice. Call removeListener to undo the registration.
		super ();
	// Obtain the resource caching service and call 'init' method to 
	// initialize/register the listener  
		resourceCachingService = BaseOSGiServices.getResourceCachingService();
        init();
	}
		
	/** Registers this listener for Resource Allocation Settings resources.
	 * 
	 */
	private void init() {

        if (LOGGER.isLoggable(Level.FINER)) { 
            LOGGER.entering (CLASSNAME, "init()", new Object[0] );
        }      

		try {
			// If the service was missing at construction, the listener is never registered, never
			// gets events, and removeListener does nothing.
			if (resourceCachingService == null) {
        if (LOGGER.isLoggable(Level.SEVERE)) { 
					ErrorLog.logSevereMessage (" " + "Could not obtain the " +
					                           "resource caching service. ", null, LOGGER);
        }
				return;
			}
			
			ResourceListCriteria rlc = new ResourceListCriteria(resourceType);
			// The query restricts events to this ObjectType. The third argument to
			// registerListener is passed as given.
			rlc.setQueryString( "ObjectType='ResourceAllocationSettings'");
			
			resourceCachingService.registerListener( this, rlc, 3 );

        if (LOGGER.isLoggable(Level.INFO)) { 
					LOGGER.info("\n" + " Server Listener registered. ");
				}
		} catch (Exception e) {
			ErrorLog.logSevereMessage("Failed to initialize listeners for Resource Allocation Settings resource. " + 
					"exception:" + e, e, LOGGER);
		}

        if (LOGGER.isLoggable(Level.FINER)) { 
            LOGGER.exiting(CLASSNAME, "init()"); 
        }
	}


	/*
	 * none of the following methods is used by this listener
	 */
	public void relationshipsRemoved(RelationshipInstance[] arg0) {
		// NOP
	}

	public void relationshipsAdded(RelationshipInstance[] arg0) {
		// NOP
	}

	public void relationshipsChanged(RelationshipInstance[] arg0, RelationshipInstance[] arg1) {
		// NOP
	}

	public void resourcesAdded(ResourceInstance[] arg0) {
		// NOP
	}

	public void resourcesRemoved(ResourceInstance[] arg0) {
		// NOP
	}

	/*
	 * This method is called upon resource change. Changed resources of
	 * resource type 2 or 3 are dispatched for processing.
	 */
	public void resourcesChanged(ResourceInstance[] oldResources, ResourceInstance[] newResources) {

        if (LOGGER.isLoggable(Level.FINER)) {
	            LOGGER.entering(CLASSNAME, "resourcesChanged()", 
	                            new Object[] { "\n" + oldResources,
	            		               "\n" + newResources });
	        }
		
		try {
		// Find out which of the two arrays is the shortest. The 'lesser' will indicate the number of iterations
			
			int length = (oldResources.length < newResources.length) ? 
					oldResources.length :
						newResources.length;
		// Collect the changed resources to be dispatched.
			
			ArrayList<LRTMRasObject> lrasList = new ArrayList<LRTMRasObject>();
			
			// The arrays are paired by index, up to the shorter length, and extra entries in the
			// longer array are ignored. A null array throws, and the outer catch logs it.
			for (int i = 0; i < length; i++) {
				
				try {					
					// A failure on one pair is logged and the loop moves on to the next pair.
					Object oldObj = getPropValueAsObject(oldResources[i], 
							"ResourceType");
					Object newObj = getPropValueAsObject(newResources[i], 
							"ResourceType");
					
					if (oldObj != null && newObj != null) {
						
						// ResourceType must be an Integer. Any other type throws
						// ClassCastException, which is caught for this pair only.
						int type1 = ((Integer)oldObj).intValue();
						int type2 = ((Integer)newObj).intValue();
						
	                    if (LOGGER.isLoggable(Level.FINER)) {
	                        LOGGER.log(Level.FINER, CLASS + "." + "getResourceAllocationsForLpar()" + "\n" + 
	                        		" type:               " + type1	 + "\n" +
	                        		" type:               " + type2);
	                    }
	                    
						// Only the old type is tested. The pair is kept even if the new type
						// differs, and the old type is what gets recorded.
						if (type1 == 2 || type1 == 3) {
	        			// Add the old and new resource pair to the list.
							lrasList.add(new LRTMRasObject(oldResources[i], newResources[i], type1));
						}
						
					} // if
	                
				} catch (Exception e) {
	                if (LOGGER.isLoggable(Level.SEVERE)) { 
					ErrorLog.logSevereMessage ("exception:" + e, e, LOGGER);
	                }
				}
				
			} // for
			
			// Nothing is dispatched when no pair qualifies. Otherwise all qualifying pairs go out
			// in one dispatch.
			if (!lrasList.isEmpty()) {
        
      // An Element must contain two parts: 
      //   one is the object to be dispatched, 
      //   the other is the header area whose fields will control how the Dispatcher behaves
      // The dispatching method is placed into the header section of the ObjectMessage
			  
				ResourceAllocationResourceChanged rsc = new ResourceAllocationResourceChanged(lrasList);
				ObjectMessageImpl objectMessage = new ObjectMessageImpl();
				Element element = new Element(rsc, objectMessage);
				objectMessage.setStringProperty("DISPATCHING_METHOD", 
						"RCSResourceAllocationListener.resourcesChanged");
        
				ElementProcessor processor = new ElementProcessor(element, LOGGER);      
				Dispatcher.getInstance().dispatcher(8, processor);   
				
			} // if
			
		} catch (Exception e) {
	        if (LOGGER.isLoggable(Level.SEVERE)) { 
	            ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
	        }
		}

        if (LOGGER.isLoggable(Level.FINER)) { 
            LOGGER.exiting(CLASSNAME, "resourcesChanged()" ); 
        }        
	}


	/*
	 *          H E L 	P E R S
	 * 
	 */
	public static Object getPropValueAsObject (ResourceInstance ri, String propString) {
		Object value = null;
		// A null resource, or one without the named property, gives null.
		if (ri == null) {
			return value;
		}
		Property prop = ri.getProperty(propString);
		if (prop != null) {
			value = prop.getValueObject();
		}
		return value;
	}
	 
	public void removeListener() {
		if (resourceCachingService == null) {
			return;
		}
		try {			
			// A failure to deregister is logged as a warning, not thrown.
			resourceCachingService.deregisterListener(this);			
		} catch (Exception e) {
		  ErrorLog.logWarningMessage(" Failed to remove listener.   " + 
		    "exception:" + e, e, LOGGER);
		}
	}
}
