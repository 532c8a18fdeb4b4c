/*
 * Checked exception for an invalid resiliency state; each of its four constructors passes the
 * message and cause unchanged to Exception, so callers must catch or declare it.
 */
package com.ibm.ensemble.common.exceptions;

public class InvalidResiliencyStateException extends Exception {
    private static final long serialVersionUID = 1151027472122502291L;

    public InvalidResiliencyStateException()
    {
        super();
    }

    public InvalidResiliencyStateException(String message)
    {
        super(message);
    }

    public InvalidResiliencyStateException(Throwable cause)
    {
        super(cause);
    }

    public InvalidResiliencyStateException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
