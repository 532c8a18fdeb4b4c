package com.ibm.ensemble.common.exceptions;

/**
 * Thrown when the data model cannot be read or changed as asked. Unchecked, like the rest of
 * the PivotException hierarchy.
 */
public class DataModelException extends PivotException {
	private static final long serialVersionUID = -2406412468826413542L;

	public DataModelException() {
		super();
	}

	public DataModelException(String message) {
		super(message);
	}

	public DataModelException(Throwable cause) {
		super(cause);
	}

	public DataModelException(String message, Throwable cause) {
		super(message, cause);
	}
}
