/*
 * Unchecked PivotException subtype that carries only a caller-supplied message.
 */
package com.ibm.ensemble.common.exceptions;

public class InvalidEnsembleIdException extends PivotException {
	private static final long serialVersionUID = -1480887667502790405L;

	public InvalidEnsembleIdException(String message) {
		super(message);
	}
}
