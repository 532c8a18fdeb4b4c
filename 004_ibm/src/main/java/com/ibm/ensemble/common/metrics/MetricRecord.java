package com.ibm.ensemble.common.metrics;

/**
 * Defines an interface for a VSI metrics data record.  Used for both 
 * historical and predicted data.
 */
public interface MetricRecord {
	
	/**
	 * These are the same strings as the constants in MetricsKey. Keep both sets in step so that
	 * metric IDs match across the two.
	 */
	public static final String CPU_METRIC_ID = "CPU";
	public static final String CPU_ESTIMATED_DEMAND_ID = "CPUEstimatedDemand";
	public static final String MEMORY_METRIC_ID = "MEMORY";
			
	/**
	 * Get metric value for the given VS metric ID
	 * 
	 * @param id the VS ID for which to return the value
	 * @param metricID the metric ID for which to return the value
	 * @return a metric value
	 * @throws NoSuchFieldException
	 */
	public String getVSMetricValue(String id, String metricID) throws NoSuchFieldException;

	/**
	 * Get metric value for the given HS metric ID
	 * 
	 * @param id the HS ID for which to return the value
	 * @param metricId the metric ID for which to return the value
	 * @return a metric value
	 * @throws NoSuchFieldException
	 */
	public String getHSMetricValue(String id, String metricId) throws NoSuchFieldException;

	/**
	 * Get the time stamp when this metric was recorded
	 * 
	 * @return the time stamp of this metric
	 */
	public long getTimeStamp();
		
}
