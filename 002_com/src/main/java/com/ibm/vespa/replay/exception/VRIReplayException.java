/*
 * Checked exception for replay failures; its four constructors only pass message and cause through
 * to Exception and add no state of their own.
 */
package com.ibm.vespa.replay.exception;

public class VRIReplayException extends Exception {
    private static final long serialVersionUID = -2866867435637642355L;

    public VRIReplayException() {
        super();
    }

    public VRIReplayException(String message) {
        super(message);
    }

    public VRIReplayException(String message, Throwable cause) {
        super(message, cause);
    }

    public VRIReplayException(Throwable cause) {
        super(cause);
    }


}
