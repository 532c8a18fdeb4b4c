/*
 * Context for deploying a VSC, holding the VSC info, the ID copied from it at construction and an
 * instance number that sets isAbortOnFirstFailure. The constructor needs a non-null vscInfo,
 * because it reads the ID from it before storing it.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * The context for <i>deploy</i>.
 * 
 **/
public class DeployContext extends EnsembleContext {
	
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, " +
    "(C) COPYRIGHT 2009 All Rights Reserved. " +
    "US Government Users restricted Rights - Use, Duplication or Disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corporation.";
	
	private String _vscId;
	private VSCInfo _vscInfo; 
	private int instanceNumber;
	
	public DeployContext(IJobContext jobContext, VSCInfo vscInfo, int instanceNumber, PEEvacuationPlan evacPlan) throws PlacementServiceException {
		super(jobContext, evacPlan);
		// The ID string is captured once here, so a later change to the VSCInfo's ID does not show
		// in getVsgId.
		this._vscId = vscInfo.getId();
		this._vscInfo = vscInfo;
		this.instanceNumber = instanceNumber;
	}
	
	public String getVsgId() {
		return _vscId;
	}
	
	public boolean isAbortOnFirstFailure() {
		// For example, instanceNumber 1 gives true and 3 gives false; zero and negative values
		// also give true.
		return instanceNumber < 2;
	}

	public VSCInfo getVSCInfo() {
		return _vscInfo;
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
		
		buff.append(DeployContext.class.getName());
		
		buff.append("\n Deploy VSG ID: " + _vscId);

		IJobContext jobContext = getJobContext();

		if (jobContext != null) {
			String jobContextValue = jobContext.toString();
			buff.append("\n Deploy Job Context: " + jobContextValue);
		}
		
		buff.append("\n");
		
        return buff.toString(); 	
	}
}
