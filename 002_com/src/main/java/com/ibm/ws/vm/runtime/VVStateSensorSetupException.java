package com.ibm.ws.vm.runtime;

/**
 * An Exception occured setting up the VVStateSensor.
 * 
 */
public class VVStateSensorSetupException extends RuntimeException {

    /**
     * Unchecked, so the factory constructor can throw it without callers declaring it.
     */
    private static final long serialVersionUID = 1L;

    public VVStateSensorSetupException() {
    }

    /**
     * @param message
     */
    public VVStateSensorSetupException(String message) {
        super(message);
    }

    /**
     * @param cause
     */
    public VVStateSensorSetupException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message
     * @param cause
     */
    public VVStateSensorSetupException(String message, Throwable cause) {
        super(message, cause);
    }

}
