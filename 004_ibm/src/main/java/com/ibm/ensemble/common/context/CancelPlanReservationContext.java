package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * The context of CancelPlanReservation operation
 * 
 **/
public class CancelPlanReservationContext extends EnsembleContext {

	/**
	 * True means the invocation asked for every reservation to be cancelled, not just the one tied
	 * to the given plan.
	 */
	private boolean cancelAll;
	private Plan theComputedPlan;

	/**
	 * The base constructor rejects a null job context or job before these two values are stored.
	 */
	public CancelPlanReservationContext(IJobContext jobContext,
			PEEvacuationPlan evacPlan, boolean cancelAll, Plan theComputedPlan)
			throws PlacementServiceException {
		super(jobContext, evacPlan);
		this.cancelAll = cancelAll;
		this.theComputedPlan = theComputedPlan;
	}

	/** 
	 * @return the boolean param of the invocation
	 */
	public boolean isCancelAll() {
		return cancelAll;
	}

	/** 
	 * @return the Plan to delete
	 */
	public Plan getTheComputedPlan() {
		return theComputedPlan;
	}
}
