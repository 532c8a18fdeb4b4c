package com.ibm.ws.vm.runtime.transfer;

import java.io.Serializable;
import java.util.Map;

/**
 * Transfer object carrying storage usage information.
 *
 */
public class VMStorageUsage implements Serializable {

    private String fHmeId = null;

    /*
     * The storage usage values, held in two levels of maps.
     */
    private final Map<String, Map<String, Float>> fUsage;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     * @param hmeId The HMEID.
     * @param usage The storage usage, must not be null.
     */
    public VMStorageUsage(String hmeId, Map<String, Map<String, Float>> usage) {
    	// A null usage is rejected here, so getUsage never returns null. hmeId may be null.
    	if (usage == null) {
    		throw new NullPointerException("Usage must be non null");
    	}
        this.fHmeId = hmeId;
    	// The map is kept by reference, not copied. Later changes by the caller show through
    	// getUsage and in serialized form.
    	this.fUsage = usage;
    }

    /**
     * Gets the HMEID.
     * @return hmeId
     */
    public String getHMEId() {
        return fHmeId;
    }

    /**
     * Gets the Storage usage data.
     * @return usage
     */
    public Map<String, Map<String, Float>> getUsage() {
        return fUsage;
    }
    
    /**
     * Get a String representation of this VM Storage Usage object.
     * @return String
     */
    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	sb.append(VMStorageUsage.class.getSimpleName()).append('(');
    	sb.append(fHmeId).append(", ").append(fUsage).append(')');
    	return sb.toString();
    }    
}
