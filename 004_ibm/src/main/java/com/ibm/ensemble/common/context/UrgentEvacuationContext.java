/*
 * Sets up an evacuation of a given set of virtual entities with a chosen migration method. Both
 * are passed to VsEvacuationContext with its two boolean flags fixed to false, and the class
 * reports that it does not abort on the first failure.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * This is the context for SS that tries to place VSGs to another host as part of an evacuation-type
 * operation
 *
 */
public class UrgentEvacuationContext extends VsEvacuationContext 
{
    public static final String COPYRIGHT = 
    		"Licensed Materials - Property of Examplesoft, " +
            "(C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure " +
            "restricted by GSA ADP Schedule Contract with Examplesoft.";    
    
    /**
     * 
     * @param jobContext
     * @param evacPlan
     * @param migrationMethod
     * @param _evacSet
     */
    public UrgentEvacuationContext(IJobContext jobContext, 
                                   PEEvacuationPlan evacPlan,
                                   IPlacementService.MigrationMethod migrationMethod,
                                   Set<VirtualEntityID> _evacSet) throws PlacementServiceException
    {
    	// The two false arguments fill allowToRemainOnHost and noRelocation, so callers of this
    	// class cannot turn either option on.
    	super(jobContext, evacPlan, _evacSet, migrationMethod, false, false);

     }

	/**
	 * 
	 * dump self
	 * 
	 */
	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		buff.append(UrgentEvacuationContext.class.getName());
		
		// Only the job context is printed, and only when it is not null. The evacuation set and
		// migration method held by the superclasses are left out of this dump.
		IJobContext jobContext = getJobContext();
		if (jobContext != null)
		{
		  String jobContextValue = jobContext.toString(); 	
		  buff.append("\n Urgent evacuation Job Context: " + jobContextValue);
		}
		buff.append("\n");
		
		return buff.toString();
	}

	/**
	 * Always false, whatever was passed to the constructor.
	 */
	public boolean isAbortOnFirstFailure()
	{
		return false;
	}
 
}
