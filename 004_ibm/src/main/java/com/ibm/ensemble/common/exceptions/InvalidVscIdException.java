/*
 * Checked exception for an invalid VSC id, whose constructors forward any message and cause
 * unchanged to Exception, so callers must catch or declare it.
 */
package com.ibm.ensemble.common.exceptions;

public class InvalidVscIdException extends Exception {
    private static final long serialVersionUID = 8628457809579217289L;

    public InvalidVscIdException()
    {
        super();
    }

    public InvalidVscIdException(String message)
    {
        super(message);
    }

    public InvalidVscIdException(Throwable cause)
    {
        super(cause);
    }

    public InvalidVscIdException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
