package com.ibm.ensemble.common.imagehandler.pubint;

/**
 * Exception raised when an image ID is encountered that has an invalid format.
 *
 */
public class BadImageIdFormatException extends RuntimeException {

    /**
     * Standard serialization UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so it can propagate from methods that do not declare it.
     */
    public BadImageIdFormatException(String msg) {
        super(msg);
    }

    public BadImageIdFormatException(Throwable th) {
        super(th);
    }
}
