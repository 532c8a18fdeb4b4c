/*
 * Wraps a long task id so it can be compared, hashed and used as a key, with -1 meaning invalid.
 * Equality, ordering and hashing all derive from the id alone. As a result, createTaskID(-1) gives
 * an invalid id equal to the shared one from createInvalidTaskID.
 */
package com.ibm.apc.execer;

/**
 * Wrapper around a primitive task ID, with a shared instance for the invalid ID.
 */
public class APCTaskID implements Comparable<APCTaskID> {

    @SuppressWarnings("unused")
    private static final String fullClassName = APCTaskID.class.getName();
    @SuppressWarnings("unused")
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    private static final long INVALID_REAL_ID = -1L;

    public static APCTaskID createTaskID(long realID) {
        return new APCTaskID(realID);
    }

    /**
     * Created lazily under the class lock in createInvalidTaskID.
     */
    private static APCTaskID INVALID_TASK_ID = null;

    private final long realID;

    /**
     * Preserves singleton nature.
     */
    public static synchronized APCTaskID createInvalidTaskID() {
        if (INVALID_TASK_ID == null) {
            INVALID_TASK_ID = new APCTaskID(INVALID_REAL_ID);
        }
        return INVALID_TASK_ID;
    }

    /**
     * True if this is a valid ID.
     */
    public boolean isValidTaskID() {
        if (realID != INVALID_REAL_ID) {
            return true;
        } else {
            return false;
        }
    }

    private APCTaskID(long realID) {
        this.realID = realID;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{").append(shortClassName);
        // For example, id 42 prints "{APCTaskID realID=42}", and -1 prints "{APCTaskID INVALID}".
        sb.append(" ").append(isValidTaskID() ? "realID=" + realID : "INVALID");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int compareTo(APCTaskID that) {
        // Long.compare avoids the overflow that subtraction would hit, for example comparing
        // Long.MIN_VALUE with 1.
        return Long.compare(this.realID, that.realID);
    }

    @Override
    public boolean equals(Object o) {
        boolean retVal = false;
        if (o == this) {
            retVal = true;
        } else if (o instanceof APCTaskID) {
            // Defining equality through compareTo keeps it consistent with ordering and with the
            // id-based hashCode.
            retVal = this.compareTo((APCTaskID)o) == 0;
        }
        return retVal;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(realID).hashCode();
    }

    public long getRealTaskID() {
        return realID;
    }
}
