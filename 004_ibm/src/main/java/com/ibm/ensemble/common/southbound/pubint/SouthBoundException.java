/*
 * Failure declared by ISouthBoundService calls. Each constructor fixes the execution point to
 * OPERATION_EXECUTION and optionally passes a message or a cause.
 */
package com.ibm.ensemble.common.southbound.pubint;

import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;

public class SouthBoundException extends PivotExecutionException {
	
	private static final long serialVersionUID = 3627939732262254637L;

	public SouthBoundException() {super(PivotException.ExecutionPoint.OPERATION_EXECUTION);}
	
	public SouthBoundException(String message) {super(PivotException.ExecutionPoint.OPERATION_EXECUTION, message);}
	
	/**
	 * Wraps a lower-level Throwable as the cause.
	 */
	public SouthBoundException (Throwable t){super(PivotException.ExecutionPoint.OPERATION_EXECUTION, t);}

}
