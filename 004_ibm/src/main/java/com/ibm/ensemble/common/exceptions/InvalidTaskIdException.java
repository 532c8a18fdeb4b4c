/*
 * Unchecked exception whose message is the rejected task id followed by NOT_VALID, for example "t1
 * is not a valid pending taskId".
 */
package com.ibm.ensemble.common.exceptions;

public class InvalidTaskIdException extends PivotException {
	private static final long serialVersionUID = 5905941817544621681L;
	public static final String NOT_VALID = " is not a valid pending taskId";

	public InvalidTaskIdException(String taskId) {
		super(taskId + NOT_VALID);
	}

}
