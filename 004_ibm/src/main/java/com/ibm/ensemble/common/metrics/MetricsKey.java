/*
 * Identifies one metric of one entity, ordered first by entity ID and then by metric ID, and
 * printed as "id:metricId".
 */
package com.ibm.ensemble.common.metrics;

public class MetricsKey implements Comparable<MetricsKey>{
    public final static String CPU_METRIC_ID = "CPU";
    public final static String CPU_ESTIMATED_DEMAND_ID = "CPUEstimatedDemand";
    public final static String MEMORY_METRIC_ID = "MEMORY";
    private String id;
    private String metricId;
    
    public MetricsKey(String id, String metricId) {
        this.id = id;
        this.metricId = metricId;
    }
    
    public String getId() {
        return id;
    }
    
    public String getMetricId() {
        return metricId;
    }
    
    @Override
    public String toString() {
        return id + ":"  + metricId;
    }
    
    /**
     * Sorted maps match keys through this method; for example, ("vm1","CPU") sorts before
     * ("vm1","MEMORY"), which sorts before ("vm2","CPU").
     */
    @Override
    public int compareTo(MetricsKey other) {
        int idComparison = id.compareTo(other.id); 
        if (idComparison != 0) {
            return idComparison;
        }
        return metricId.compareTo(other.metricId);
    }
}
