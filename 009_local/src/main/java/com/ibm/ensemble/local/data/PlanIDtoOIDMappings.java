package com.ibm.ensemble.local.data;

/**
 * Maps plan IDs to VSO OIDs.
 */
public interface PlanIDtoOIDMappings {
    /**
     * Interface fields are implicitly public static final; this compile-time constant string is
     * copied into any class that reads it.
     */
    public static final String COPYRIGHT = "\n\n(C) Copyright Example Vendor 2009, 2012.\n\n";

    /**
     * 
     * @param planID
     *            the plan ID to look up
     * @return the VSO OID mapped to the plan ID
     */
    public abstract String getVSOID(String planID);

    /**
     * Records the VSO OID for a plan ID.
     * 
     * @param planID
     *            the plan ID
     * 
     * @param OID
     *            the VSO OID to map to the plan ID
     */
    public abstract void addVSOID(String planID, String OID);
}
