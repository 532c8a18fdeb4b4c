package com.ibm.vespa.vmpublisher;

/**
 * An endpoint, shim or shim factory could not be created.
 */
public class CreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public CreationException(String message) {
        super(message);
    }

    public CreationException(Throwable cause) {
        super(cause);
    }

    public CreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
