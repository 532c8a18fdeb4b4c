/*
 * Carries the outcome of a task flow. A reporter built from the task and VSC ids supplies the
 * message header, while the inherited result holds the job context, ensemble id, status and task
 * id. Failures seen along the flow collect in one composite exception, and an evacuation plan can
 * be attached for callers to read back.
 */
package com.ibm.ensemble.northboundbroker.result;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PivotCompositeException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;

public class FlowResult extends Result {

	public static final String INVALID_ENSEMBLE_ID = " is an invalid ensemble id! ";
	public static final String FLOW_HEADER = " Starting task with id ";
	public static final String VSC_HEADER = " VSC id = ";
	private TaskFlowReporter flowReporter;
	private PivotCompositeException theException;
	private PEEvacuationPlan evacPlan;
	public static final String DATE_HEADER = " invoked at ";

	/**
	 * Passes ignoreThrowables as false, so an invalid request surfaces as an exception to the
	 * caller.
	 */
	protected FlowResult(IJobContext jobContext, String taskId,
			TaskStatus status, String vscId) throws PlacementServiceException,
			InvalidEnsembleIdException {
		this(jobContext, taskId, status, vscId, false);
	}

	public FlowResult(IJobContext jobContext, String taskId,
			TaskStatus status, String vscId, boolean ignoreThrowables) throws PlacementServiceException,
			InvalidEnsembleIdException {
		
		// this operation throws exceptions in the case that the request is not
		// valid, unless ignoreThrowables is set, in which case a dummy ensemble
		// id is used instead
		
		try {
			flowReporter = new TaskFlowReporter(taskId, vscId);
			setJobContext(jobContext);
			String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);

			setEnsembleId(ensembleId);
			setStatus(status); // now it is created, we can set the status of the request	
			setTaskId(taskId);

		} catch (Throwable th) {
			// Without ignoreThrowables, the two declared checked exceptions are rethrown unchanged
			// and anything else is wrapped in a RuntimeException. With it, the same fields are set
			// again using a fixed dummy ensemble id, so construction still completes.
			if(!ignoreThrowables ){
				if( th instanceof PlacementServiceException)
					throw (PlacementServiceException) th;
				else if( th instanceof InvalidEnsembleIdException)
					throw (InvalidEnsembleIdException) th;
				else throw new RuntimeException(th);
			}
			else{
				flowReporter = new TaskFlowReporter(taskId, vscId);
				setJobContext(jobContext);
				String ensembleId = "DummyEnsembleId";

				setEnsembleId(ensembleId);
				setStatus(status); // now it is created, we can set the status of the request	

				setTaskId(taskId);
			}

		}
	}

	public String getMessageHeader() {
		return flowReporter.getMessageHeader();
	}

	/**
	 * @return the flowReporter
	 */
	public TaskFlowReporter getFlowReporter() {
		return flowReporter;
	}

	public String toString() {
		if (getFlowReporter() != null) {
			// Refreshes the flow details from the reporter header just before the inherited
			// toString renders them.
			setFlowDetails(getFlowReporter().getMessageHeader());
		}
		return super.toString();
	}

	public PivotCompositeException getException() {
		return theException;
	}

	public void addException(Throwable th) {
		// The first exception creates the composite and later ones are appended to it, so
		// getException returns null until something is added.
		if (theException == null)
			theException = new PivotCompositeException(th);
		else
			theException.addException(th);
	}

	public void setEvacuationPlan(PEEvacuationPlan evacuationPlan) {
		evacPlan = evacuationPlan;
	}

	public PEEvacuationPlan getUpdatedEvacPlan() {
		return evacPlan;
	}
}
