package com.ibm.ensemble.local.data.syncup;

import com.ibm.sysmgmt.resource.collection.ResourceInstance;

import java.util.logging.Level;
import java.util.logging.Logger;

/** POJO Data holder class used to hold information for RAS logging. 
 *  See the ResourceAllocationResourceChanged classes for documentation.
 * 
 */
public class LRTMRasObject {

    private static final String COPYRIGHT = 
    	"\n\nLicensed Materials - Property of Example Corp\n" +
    	"Program License Number: L-LHIH-7RRKU8\n" +
    	"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
    	"US Government Users Restricted Rights - Use, duplication or\n" +
    	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


	//Class name for log/trace
	private static final Class<LRTMRasObject> CLASS = LRTMRasObject.class;
	/**
	 * Trace from this holder is recorded under its own class name.
	 */
	private static final String CLASSNAME = CLASS.getName();
	
	/**
	 * Fixed parent-package logger, so FINER tracing here follows the level set for
	 * com.ibm.ensemble.local.data.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

	/**
	 * Fields are public and also set by the constructor; getters return the same references, not
	 * copies.
	 */
	public transient ResourceInstance oldResourceInstance = null;	
	public transient ResourceInstance newResourceInstance = null;	
	public transient int resourceType = 0;	
	
	/**
	 * Accepts null instances; the type is stored but not traced, and the entry trace is recorded
	 * under the method name "LRTMRasObject()".
	 */
	public LRTMRasObject(ResourceInstance oldRI, ResourceInstance newRI, int type){
		if ( LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASSNAME,
					"LRTMRasObject()",
					new Object[] {
							 "\n resourceInstance:   " + oldRI					 
							,"\n resourceInstance:   " + newRI					 
							});
		}
		oldResourceInstance = oldRI;
		newResourceInstance = newRI;
		resourceType = type;
	}
	public ResourceInstance getOldResourceInstance(){
		return oldResourceInstance;
	}
	public ResourceInstance getNewResourceInstance(){
		return newResourceInstance;
	}
	public int getResourceType(){
		return resourceType;
	}
}
