package com.ibm.apc.licence.mapper.fakeimpl;

import com.ibm.apc.licence.mapper.APCLMManager;
import com.ibm.apc.licence.mapper.APCLMMap;
import com.ibm.apc.mapper.APCMapManagerPreExistingMapImpl;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A dummy implementation for the APCLM map.  Used for testing
 * and simple impls.
 */
public class APCLMManagerFakeImpl
		extends APCMapManagerPreExistingMapImpl<APCLMMap>
		implements APCLMManager {

	
	///////////////////////////////////////////////////////////////////////////
	// CONSTANTS                                                             //
	///////////////////////////////////////////////////////////////////////////
	
	/** The full class name -- used for getting the logger. */
    private final static String fullClassName =
    			APCLMManagerFakeImpl.class.getName();
	
    /** The standard logger */
    private final static Logger logger = Logger.getLogger(fullClassName, null);
    
    
    /** Our singleton. */
    private static APCLMManagerFakeImpl instance = null;
	
	/** A singleton helper. */
	private static VSPSingletonHelper singletonHelper = null;
	
	
	///////////////////////////////////////////////////////////////////////////
	// CREATION AND CONTROL                                                  //
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Get the LM manager.
	 * 
	 * @param originID The origin ID for the map.
	 * 
	 * @return The LM manager.
	 */
	public synchronized static APCLMManagerFakeImpl getInstance(int originID) {
		// The originID is used only when the instance is first created. Later calls return the
		// existing instance whatever ID they pass.
		if (instance==null) {
			instance = new APCLMManagerFakeImpl(originID);
			singletonHelper = new VSPSingletonHelper(instance);
		}
		
		// Every call runs inc on the helper, including the call that created the instance. Pair
		// each getInstance with one unhook, which runs dec.
		singletonHelper.inc();
		return instance;
	}
	
	@Override
	public void unhook() {
		// This is the same class lock that the static synchronized getInstance holds, so dec
		// cannot interleave with a creation or an inc.
		synchronized(APCLMManagerFakeImpl.class) {
			singletonHelper.dec();
		}
	}
	
	/**
	 * Do an actual unhook, bypassing the decrement
	 * operation.
	 */
	public void reallyUnhook() {
		final String mtdName = "reallyUnhook";
		
	    if (logger.isLoggable(Level.FINER)){
	    	logger.entering(fullClassName, mtdName);
	    }
		
		// Only the static instance is cleared. The next getInstance builds a new map and a new
		// helper.
		synchronized(APCLMManagerFakeImpl.class) {
			instance = null;
		}
		
	    if (logger.isLoggable(Level.FINER)){
	    	logger.exiting(fullClassName, mtdName);
	    }
	}
	
	/**
	 * Constructor.
	 */
	private APCLMManagerFakeImpl(int originID) {
		super(new APCLMMapFakeImpl(originID));
	}
	
	

}
