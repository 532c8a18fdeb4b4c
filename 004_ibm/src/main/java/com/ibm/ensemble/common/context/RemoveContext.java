/*
 * Context for a delete request, carrying the VSCInfo to remove alongside the base ensemble
 * context. Its toString lists that VSCInfo, the ensemble ID and the job context.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * The context for <i>delete</i>.
 * 
 **/
public class RemoveContext extends EnsembleContext {
	
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, " +
    "(C) COPYRIGHT 2009 All Rights Reserved. " +
    "US Government Users restricted Rights - Use, Duplication or Disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corporation.";
	
	private VSCInfo _vscInfo; 
	
	/**
	 * vscInfo is stored as given without a null check, so getVscInfo may return null.
	 */
	public RemoveContext(IJobContext jobContext, PEEvacuationPlan evacPlan, VSCInfo vscInfo) throws PlacementServiceException {
		super(jobContext, evacPlan);
		this._vscInfo = vscInfo;
	}
	
	public VSCInfo getVscInfo() {
		return this._vscInfo;
	}
	
	/**
	 * Returns a string representation of the reference implementation of this context.
	 * 
	 * {@inheritDoc}
	 */
	@Override
    public String toString()
    {
		StringBuffer buff = new StringBuffer();
		
		buff.append(RemoveContext.class.getName());

		// The concatenation uses the VSCInfo's toString and prints "null" when none was supplied.
		buff.append("\n Remove VSCInfo: " + this._vscInfo);
		
		// The ensemble ID was read from the job's ENSEMBLE_ID property in the base constructor.
		buff.append("\n Ensemble Id:   " + getEnsembleId());

		IJobContext jobContext = getJobContext();

		if (jobContext != null) {
			String jobContextValue = jobContext.toString();
			buff.append("\n Remove Job Context: " + jobContextValue);
		}
		
		buff.append("\n");
		
        return buff.toString(); 	
	}
}
