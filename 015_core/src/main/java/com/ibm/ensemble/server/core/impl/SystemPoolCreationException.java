package com.ibm.ensemble.server.core.impl;

import com.ibm.ensemble.server.core.api.EMException;

/**
 * This class extends EMException but enables appending of additinal
 * data in the exception that pertains to a partial success or failure
 * of a SystemPool creation operation. For example if a SystemPool was
 * successfully recorded in the resource catalog, but its LEM counterpart
 * failed in creation, this class provides a container for returning the
 * 'half baked' data to the calling code so it can issue a clean up action
 * if appropriate.
 *
 */
public class SystemPoolCreationException extends EMException  {
	
	/**
	 * Generated serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * LEM Id for SystemPool that was created by LEM subsystem
	 * but somehow failed to get registered internally in ensembles
	 * in resource catalog. In this case we might require a cleanup action
	 */
	private String lemId = null;
	
	/**
	 * SystemPool object id as known to the Ensembles system.
	 * This will be set in cases when an Ensembles SystemPool
	 * object was persisted, but the attempt to create the LEM
	 * ensemble failed, so that error handling code can clean it up.
	 */
	private long ensembleId = -1;
	
	/**
	 * Constructor
	 * 
	 * @param cause
	 *            cause of the creation failure
	 */
	public SystemPoolCreationException(Throwable cause)
	{
		// Both partial ids start unset, with ensembleId at -1 and lemId at null, until a setter
		// records what was actually created.
		super(cause);
	}
	
	/**
	 * Records the id of the ensemble object that was persisted, so error handling can remove it.
	 */
	public void setPartialEnsembleId(long ensId) {
		ensembleId = ensId;
	}
	
	public long getPartialEnsembleId() {
		return ensembleId;
	}
	
	/**
	 * Records the id of the LEM ensemble that was created, so error handling can remove it.
	 */
	public void setPartialLEMEnsembleId(String tlemId) {
		lemId = tlemId;
	}
	
	public String getPartialLEMEnsembleId() {
		return lemId;
	}	
}
