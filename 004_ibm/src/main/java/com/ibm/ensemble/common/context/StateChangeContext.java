/*
 * Carries a request to move one VSG from an assumed operational state to a target state. The
 * constructor hands the job context and evacuation plan to EnsembleContext and keeps the
 * identifier and both states. The getters return these values unchanged, and toString renders them
 * as a multi-line dump.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * This is the context for PEs that tries to place VSGs to another 
 * state without involving migration
 *
 */
public class StateChangeContext extends EnsembleContext 
{
    public static final String COPYRIGHT = 
    		"Licensed Materials - Property of Examplesoft, " +
            "(C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure " +
            "restricted by GSA ADP Schedule Contract with Examplesoft.";
	
    /**
     * Returned by getVsgId and printed as the VSG ID in toString. It is stored as given, so it may
     * be null.
     */
    private String _vscId;
    /**
     * The state the caller expects the VSG to be in now. Nothing in this class checks it against
     * the target state or any other value.
     */
    private IPlacementService.VsOperationalState assumedCurrentState;
    private IPlacementService.VsOperationalState targetState;
   
    
    /**
     * 
     * @param jobContext
     * @param evacPlan
     * @param vscId
     * @param assumedCurrentState
     * @param targetState
     */
    public StateChangeContext(IJobContext jobContext, 
    		                     PEEvacuationPlan evacPlan,
    		                     String vscId, 
    		                     IPlacementService.VsOperationalState assumedCurrentState, 
    		                     IPlacementService.VsOperationalState targetState) throws PlacementServiceException
    {
    	super(jobContext, evacPlan);
    	_vscId = vscId ;
    	this.assumedCurrentState = assumedCurrentState;
    	this.targetState = targetState;
    	
     }


    
	public String getVsgId()
	{
		return _vscId;
	}
    
	/**
	 * 
	 * dump self
	 * 
	 */
	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		buff.append(StateChangeContext.class.getName());

		buff.append("\n Deploy VSG ID: " + _vscId);
		buff.append("\n assumed current state: " + assumedCurrentState );
		buff.append("\n target state: " + this.targetState);
		
		// The job context comes from the superclass and may be null, so it is appended only when
		// present. With a null context the dump ends after the target state line and the trailing
		// newline.
		IJobContext jobContext = getJobContext();
		if (jobContext != null)
		{
		  String jobContextValue = jobContext.toString(); 	
		  buff.append("\n StateChange Job Context: " + jobContextValue);
		}
		buff.append("\n");
		
		return buff.toString();
	}



	public IPlacementService.VsOperationalState getAssumedCurrentState() {
		return assumedCurrentState;
	}



	public IPlacementService.VsOperationalState getTargetState() {
		return targetState;
	}

    
}
