package com.ibm.ensemble.common.exceptions;

import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.Vector;

/**
 * this exception is basically an exception that contains exceptions. It is a convenient
 * container to encapsulate a list of exceptions thrown by one or more handlers.
 * @see HandlerException
 * 
 */
public class CompositeHandlerException extends PlacementServiceException {
	private static final long serialVersionUID = -6769751328823867183L;
	private Vector<PivotExecutionException> _causes;
	private TaskStatus _status;

	/**
	 * @param status
	 *            the current step status
	 * @param causes
	 *            the list of HandlerExceptions that are causes for this exception to be thrown
	 */
	public CompositeHandlerException(TaskStatus status, Vector<PivotExecutionException> causes) {
		super(PivotException.ExecutionPoint.NOT_SPECIFIED, "", new PivotCompositeException(causes));
		_status = status;
		if (causes == null) {
			throw new PivotSoftwareErrorException("Bad usage of HandlerException constructor! causes is null");
		} else {
			_causes = causes;
		}
	}

	public Vector<PivotExecutionException> getCauses() {
		return _causes;
	}

	/**
	 * override to include the list of encapsulated exceptions
	 * 
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int index = 0; index < _causes.size(); index++) {
			sb.append("\nException#" + index + " =" + _causes.elementAt(index));
		}
		sb.append("\n----- End of CompositeHandlerException -----------");
		return " CompositeHandlerException which contains:" + sb;
	}

	public TaskStatus getStatus() {
		return _status;
	}

}
