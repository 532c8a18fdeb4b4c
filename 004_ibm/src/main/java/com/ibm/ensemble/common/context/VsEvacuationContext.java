/*
 * Adds a set of virtual entities to EvacuationContext, which receives the job context, plan,
 * migration method and the two placement flags. The set is stored by reference and returned
 * unchanged by getEvacSet.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

public class VsEvacuationContext extends EvacuationContext 
{

    private Set<VirtualEntityID> evacSet;
	
   
	public VsEvacuationContext(IJobContext jobContext,
			PEEvacuationPlan evacPlan,
			Set<VirtualEntityID> _evacSet,
			IPlacementService.MigrationMethod migrationMethod,
			boolean allowToRemainOnHost,
			boolean noRelocation) throws PlacementServiceException
	{
		super(jobContext, evacPlan, migrationMethod, allowToRemainOnHost, noRelocation);
        evacSet = _evacSet;
	}



	public Set<VirtualEntityID> getEvacSet() 
	{
		return evacSet;
	}

}
