package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * The context implementation for evacuation requests.
 * 
 **/
public class EvacuationContext extends RelocationContext {
	
	/**
	 * All three options are stored as given; nothing here checks them against each other or
	 * against the plan.
	 */
	private IPlacementService.MigrationMethod method;
	private boolean allowToRemainOnHost;
	private boolean noRelocation;
	
	/**
	 * Constructs an {@linkplain EvacuationContext} for the given job context and evacuation plan.
	 * 
	 * @param jobContext the job context
	 * @param evacPlan the evacuation plan
	 * @param method the requested migration method for this evacuation call.
	 * @param allowToRemainOnHost allow to leave guests on the host
	 * @param noRelocation do not relocate guests
	 * @throws PlacementServiceException
	 */
	public EvacuationContext(IJobContext jobContext, PEEvacuationPlan evacPlan, IPlacementService.MigrationMethod method,
                                boolean allowToRemainOnHost, boolean noRelocation)
	        throws PlacementServiceException
	{
		super(jobContext, evacPlan);
		this.method              = method;
		this.allowToRemainOnHost = allowToRemainOnHost;
		this.noRelocation 	     = noRelocation;
	}
	
	public IPlacementService.MigrationMethod getMethod() {
		return this.method;
	}

	/**
	 * True lets guests stay on their current host, so an evacuation can finish without moving
	 * every guest.
	 */
	public boolean isAllowToRemainOnHost() {
		return allowToRemainOnHost;
	}
	
	public boolean isNoRelocation() {
		return noRelocation;
	}
}
