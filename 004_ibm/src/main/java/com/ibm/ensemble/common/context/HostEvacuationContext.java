package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.Set;

/**
 * The context implementation for host evacuation requests. 
 * 
 **/
public class HostEvacuationContext extends EvacuationContext {

	/**
	 * Kept by reference, so changes the caller makes to the set afterwards are seen through
	 * getEvacSet.
	 */
	private Set<PhysicalEntityID> evacSet;

	/**
	 * Constructs a {@linkplain HostEvacuationContext} for the given job context and evacuation plan.
	 * 
	 * @param jobContext the job context
	 * @param evacPlan the evacuation plan
	 * @param evacSet the set of {@link PhysicalEntityID}s of the <i>physical entities</i> that are to be evacuated
	 * @param method the requested migration method for this evacuation call.
	 * @param allowToRemainOnHost allow to leave guests on the host
	 * @param noRelocation do not relocate guests
	 * 
	 * @throws PlacementServiceException
	 */
	public HostEvacuationContext(IJobContext jobContext, PEEvacuationPlan evacPlan, Set<PhysicalEntityID> evacSet, IPlacementService.MigrationMethod method,
			boolean allowToRemainOnHost, boolean noRelocation)
	        throws PlacementServiceException
	{
		// The migration method and both flags are handled by EvacuationContext; only the set of
		// hosts to evacuate is added here.
		super(jobContext, evacPlan, method, allowToRemainOnHost, noRelocation);
		this.evacSet = evacSet;
	}

	public Set<PhysicalEntityID> getEvacSet() {
		return evacSet;
	}
}
