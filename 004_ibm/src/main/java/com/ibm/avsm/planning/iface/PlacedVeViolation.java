package com.ibm.avsm.planning.iface;

/**
 * Value object to represent a violation concerning one or more placed VE's.
 */
public interface PlacedVeViolation extends Violation {
    /** Represents an unknown VE priority. */
    static final int UNKNOWN_PRIORITY = -999;

    /**
     * Allows client to fetch VE priority if there is only a single VE. For
     * other planners, priority will generally be unknown.
     */
    int getVEPriority();
}
