package com.ibm.ensemble.northboundbroker.result;

import java.util.Calendar;

/**
 * This class aids the task's flow components in the report of their execution.
 * Each component knows its own internal nuances and needs.
 * It has access to its own logic and can construct smart log messages when either
 * execution is successful, or it has encountered problematic flows.
 * The flow should simply report this through the {@link TaskFlowReporter#appendToMessageHeader(String, String)} method.
 * At the end of the flow, this metadata will be sufficient information to intelligently understand
 * the execution of the task, and the cause for outcomes.
 * 
 *
 */
public class TaskFlowReporter {

	public static final String EMPTY_STRING = "";
	private String messageHeader = EMPTY_STRING;
	
	/**
	 * @param taskId
	 * @param vscId
	 */
	public TaskFlowReporter(String taskId, String vscId) {

		appendToMessageHeader(
				" invoked at " + Calendar.getInstance().getTime().toString() + "\n" +
				" Starting task with id " + taskId +
				( 	((vscId != null) && (vscId.length() > 0)) ? " VSC id = " +  vscId: EMPTY_STRING));
	}

	public String getMessageHeader() {
	
		return messageHeader;
	}
	
	public void appendToMessageHeader(String stringToAppend) {

		messageHeader += ((messageHeader.length() > 0) ? "\n" : EMPTY_STRING) +  stringToAppend;
	}

	public void appendToMessageHeader(String methodName, String stringToAppend) {

		messageHeader += "\n in method " + methodName + " " + stringToAppend;
	}

}
