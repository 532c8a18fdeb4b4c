/*
 * Wraps one map supplied at construction and hands back that same instance from each map accessor,
 * with no visitors applied. The lock methods do nothing and report success, and executeUnderLock
 * just runs the callable on the calling thread, so a subclass gets a manager with no real
 * concurrency control. The origin ID and the map type are read straight from the wrapped map.
 */
package com.ibm.apc.mapper;

import com.ibm.vespa.util.access.VSPLocker;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A base impl for a map manager.
 */
public abstract class APCMapManagerPreExistingMapImpl<M extends APCMap>
											implements APCMapManager<M> {

	
	///////////////////////////////////////////////////////////////////////////
	// CONSTANTS                                                             //
	///////////////////////////////////////////////////////////////////////////
	
	/** The full class name. */
    private final static String fullClassName =
    			APCMapManagerPreExistingMapImpl.class.getName();
    
    /** The short class name. */
    private final static String shortClassName =
    			fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	
	///////////////////////////////////////////////////////////////////////////
	// INTERNAL DATA STRUCTURES                                              //
	///////////////////////////////////////////////////////////////////////////
	
	/** The map. */
	private final M map;
	
	
	///////////////////////////////////////////////////////////////////////////
	// LIFECYCLE MANAGEMENT                                                  //
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 * 
	 * @param preExistingMap A pre-existing map for the manager
	 *                       to manage.
	 */
	protected APCMapManagerPreExistingMapImpl(M preExistingMap) {
		// The map is fixed for the manager's lifetime; null is not checked here and would surface
		// later as a NullPointerException in getMapType or getOriginID.
		this.map = preExistingMap;
	}

	@Override
	public Class<M> getMapType() {
		// The unchecked cast returns the runtime class, so for example an APCLMMapFakeImpl is
		// reported rather than the APCLMMap interface.
		return (Class<M>) map.getClass();
	}
	

	///////////////////////////////////////////////////////////////////////////
	// ACCOUNTING FUNCTIONS -- GETTERS AND INCREMENTERS                      //
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public int getOriginID() {
		return map.getOriginID();
	}

	
	///////////////////////////////////////////////////////////////////////////
	// INTERNAL DATA MANAGEMENT II -- GET (UNCONDITIONAL) MAPS               //
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public M applyMapStructureOnlyVisitors() {
		// All three accessors return the one shared instance, so a change made through any of them
		// is seen by every caller.
		return map;
	}

	@Override
	public M applyMapVisitors() {
		return map;
	}

	@Override
	public M applyNoVisitors() {
		return map;
	}

	@Override
	public boolean doesCurrentThreadHaveWriteAccess() {
		return true;
	}

	@Override
	public <R> VSPLocker.ExecuteReturn<R> executeUnderLock(VSPLocker.VSPLockSubtype subType,
			Callable<R> callable) {

		VSPLocker.ExecuteReturn<R> retVal = 
						new VSPLocker.ExecuteReturn<R>();
		
		// didRun is set before the call, so it stays true even when the callable throws.
		retVal.didRun = true;
		try {
			retVal.returnVal = callable.call();
		} catch (Exception e) {
			// Exceptions are stored in thrown instead of propagating; Errors still propagate.
			retVal.thrown = e;
		}
		
		return retVal;
	}

	@Override
	public boolean gainAccess(VSPLocker.VSPLockSubtype subType) {
		return true;
	}

	@Override
	public boolean gainAccess(VSPLocker.VSPLockSubtype subType, long timeout, TimeUnit unit) {
		// The timeout is ignored and access is granted at once.
		return true;
	}

	@Override
	public String getMediatorName() {
		// shortClassName is private to this base class, so every subclass reports
		// "APCMapManagerPreExistingMapImpl".
		return shortClassName;
	}

	@Override
	public boolean relinquishAccess(VSPLocker.VSPLockSubtype subType) {
		return true;
	}

	@Override
	public boolean degradeWriteToReadLock() {
		return true;
	}

	@Override
	public boolean degradeWriteToReadLock(long timeout, TimeUnit unit) {
		return true;
	}
}
