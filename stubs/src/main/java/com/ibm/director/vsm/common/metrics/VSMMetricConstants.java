/*
 * Stand-in for the virtualization manager's metric names.
 */
package com.ibm.director.vsm.common.metrics;

public class VSMMetricConstants {

	public static final String CPU_UTILIZATION = "CPUUtilization";
	public static final String MEMORY_ALLOCATION = "MemoryAllocation";
}
