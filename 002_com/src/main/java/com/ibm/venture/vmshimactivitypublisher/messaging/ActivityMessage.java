/*
 * Wraps an arbitrary payload with the wall-clock time in milliseconds taken when the message is
 * built. The constructor is the only place either field is set, so both stay fixed afterwards.
 * Equality is by identity, and the constant hash code stays consistent with that.
 */
package com.ibm.venture.vmshimactivitypublisher.messaging;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Simply an envelope for the data, along with a timestamp.
 * 
 */
public class ActivityMessage implements Serializable {
    private static final Logger log = Logger.getLogger(ActivityMessage.class.getName(), null);
    private static final long serialVersionUID = 1L;

    private Object fData;
    private long fRemoteTimeStamp;

    public ActivityMessage(Object data) {
        if (log.isLoggable(Level.FINEST)) {
            log.log(Level.FINEST, "Type of data is " + data.getClass().getName());
        }
        this.fData = data;
        // The timestamp comes from this JVM's clock at construction time, not from the payload.
        this.fRemoteTimeStamp = System.currentTimeMillis();
    }

    public Object getData() {
        return fData;
    }

    /**
     * Only identical instances are considered equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (log.isLoggable(Level.FINE)) {
            log.log(Level.FINE, "ActivityMessage.equals() called");
        }
        if (this == obj) {
            return true;
        }
        return false;
    }

    /**
     * All instances share the same constant hash code.
     */
    @Override
    public int hashCode() {
        if (log.isLoggable(Level.FINE)) {
            log.log(Level.FINE, "ActivityMessage.hashCode() called");
        }
        // Returning 0 for every instance still meets the hashCode contract, because equals only
        // accepts the very same instance.
        return 0;
    }

    public long getRemoteTime() {
        return fRemoteTimeStamp;
    }

    @Override
    public String toString() {
        String str = null;
        // Example: a payload "x" built at time 1000 gives "<1000, x>", and a null payload prints
        // as "null".
        str = "<" + fRemoteTimeStamp + ", " + fData + ">";
        return str;
    }
}
