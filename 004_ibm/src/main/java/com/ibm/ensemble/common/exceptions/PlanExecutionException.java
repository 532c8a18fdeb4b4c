package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * this exception encapsulates the failed plan and the corresponding stepInfos which contains 
 * all of the exceptions that have occurred during a plan execution. The plan's status is the task's status (completed, incomplete, cancelled).
 *
 *
 */
public class PlanExecutionException extends PlacementServiceException {

	private static final long serialVersionUID = -553874011364292877L;

	private Plan thePlan;
	private TaskStatus taskStatus;
	private List<PivotExecutionException> causes;

	/**
	 * @param thePlan
	 *            the failed plan
	 * @param status
	 *            the plan's status when it's failed
	 * @param causes
	 *            the exceptions related to the plan handling
	 */
	public PlanExecutionException(Plan thePlan, TaskStatus status,
			Vector<PivotExecutionException> causes) {
		super(PivotException.ExecutionPoint.NOT_SPECIFIED, "", new PivotCompositeException(causes));
		this.thePlan = thePlan;
		this.taskStatus = status;
		// The Vector is stored as given, so addException appends to the caller's list and
		// getCauses() returns it live.
		this.causes = causes;
	}

	public Plan getPlan() {
		return this.thePlan;
	}

	/*
	 * retrieve all stepInfos associated to this plan. A stepInfo is local to its operation.
	 */
	@Deprecated
	public Vector<StepInfo> getStepInfos() {
		Vector<StepInfo> stepInfos = new Vector<StepInfo>();
		for (Operation nextOp : thePlan.getOperations()){
			stepInfos.add(nextOp.getStepInfo());
		}
		return stepInfos;
	}

	public List<PivotExecutionException> getCauses() {
		return this.causes;
	}

	public void addException(PivotExecutionException pee) {
		this.causes.add(pee);
	}

	public TaskStatus getTaskStatus() {
		return this.taskStatus;
	}

	public void setTaskStatus(TaskStatus taskStatus) {
		this.taskStatus = taskStatus;
	}
	
	/**
	 * return all failed operations related to this plan
	 */
	public Set<Operation> getFailedOperations(){
		Set<Operation> failedSet = new HashSet<Operation>();
		for (Operation nextOp : this.thePlan.getOperations()){
			if (nextOp.getStatus() != Operation.OperationStatus.COMPLETE_OK){
				failedSet.add(nextOp);
			}
		}
		return failedSet;
	}

	/**
	 * returns all PivotExecutionException related to this plan
	 */
	public Set<PivotExecutionException>  getPivotExecutionExceptions(){
		Set<PivotExecutionException> failedSet = new HashSet<PivotExecutionException>();
		for (Operation nextOp : this.thePlan.getOperations()){
			if (nextOp.getStatus() != Operation.OperationStatus.COMPLETE_OK){
				StepInfo si = nextOp.getStepInfo();
				failedSet.addAll(si.getExceptions());
			}
		}
		return failedSet;
	}

	/**
	 * {@inheritDoc} Override to include all the operation's stepInfo's information
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(" Following are the plan stepInfo: ");
		for (Operation nextOp : thePlan.getOperations()){
			VirtualEntityID veId = (VirtualEntityID)nextOp.getParam(ParamNames.VEID_PARAM).getValue();
			if (nextOp.getStatus() == Operation.OperationStatus.COMPLETE_OK) {
				sb.append("\n operation with veId= " +veId + " completed OK");
			} else {
				StepInfo si = nextOp.getStepInfo();

				sb.append("\n operation with veId= " +veId + " failed --");
				int index = 1;
				if (si != null) {
					Vector<PivotExecutionException> siEx = si.getExceptions();
					if (siEx != null) {
						for (PivotExecutionException nextPee : siEx){
							sb.append("\n      exception#" + index++ + " = " + nextPee );
						}
					}
				}
			}
		}
		if (this.causes.isEmpty()){
			sb.append ("\n No exception related to plan handling: ");
		}else {
			sb.append ("\n Following are the exceptions related to plan handling: ");
			int index = 1;
			for (PivotExecutionException nextPee : this.causes) {
				sb.append("\n      cause#" + index++ + " = " + nextPee);
			}
		}
		return sb.toString();
	}
}
