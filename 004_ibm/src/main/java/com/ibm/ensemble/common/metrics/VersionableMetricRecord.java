package com.ibm.ensemble.common.metrics;

public interface VersionableMetricRecord extends MetricRecord {
	/**
	 * Sentinel marking a version that was never set. Check for it before comparing versions.
	 */
	public final static Long UNSET_VERSION = -999999999L;
	
	/**
	 * Get version number for this metric, which can be used for comparing the versions of different
	 * objects.
	 * 
	 * @return a version number for this metric, which is comparable between objects
	 */
	public long getVersion();
	
	/**
	 * Set this object's version.
	 * 
	 * @param version the version number for this object 
	 */
	public void setVersion(long version);
	
}
