package com.ibm.ensemble.northboundbroker.result;

/**
 * This identifies the different types of statuses that a {@link FlowResult} may have. 
 * 
 *
 */
public enum TaskStatus {

	INITIALIZED("initialized", false), 
	
	//Indicates that the new task was received by the NB,
	//its entry was registered in the enqueue, but tasks prior to it are still
	//enqueued and waiting.
	//Hence, the Task isn't yet validated or validating, it simply waits.
	
	ENQUEUED("enqueued", false), 
	
	VALIDATING("validating", false), 
	EXECUTING("executing", false), 
	VALIDATED_EXECUTING("validated_now_executing", false), 
	COMPLETED_OK("completed_ok", true), 
	COMPLETED_SOFT_FAILED("completed_soft_failed", true), 
	COMPLETED_FAILED_SAFE("completed_failed_safe", true), // AKA TASK FAILURE
	COMPLETED_FAILED_UNSAFE("completed_failed_unsafe", true), 
	COMPLETED_PARTIAL_SAFE("completed_partial_safe", true), //Completed but partially.<br>Will not lead to a "dirty" state if resubmitted.
	COMPLETED_PARTIAL_UNSAFE("completed_partial_unsafe", true), //Completed but partially.<br>Might lead to a "dirty" state if resubmitted.
	
	INTERRUPTED("interrupted", true),

	//Indicates that the received task has failed during validation. As result, 
	// it is not executed and no PRM's were made.
	REJECTED("rejected", true), //AKA VALIDATION FAILURE
	
	//Indicates that the task has reached the engine later than the task id of
	//latest checkpoint id.<br>
	STALE("stale", true);

	private TaskStatus(String theName, boolean isFinalTask) {
	
		name = theName;
		isFinal = isFinalTask;
	}
	
	private String name;
	private boolean isFinal;
	
	public String getName() {
		return name;
	}
	
	public boolean isFinal() {
		
		return isFinal;
	}
	
}
