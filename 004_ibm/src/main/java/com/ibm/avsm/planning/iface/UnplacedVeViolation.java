package com.ibm.avsm.planning.iface;

/**
 * Value object to represent a violation where one or more VE's is not placed.
 */
public interface UnplacedVeViolation extends Violation {
    /** Represents an unknown VE priority. */
    static final int UNKNOWN_PRIORITY = -999;

    /**
     * Allows client to fetch VE priority if there is only a single VE. For
     * other planners, priority will generally be unknown.
     */
    int getVEPriority();
}
