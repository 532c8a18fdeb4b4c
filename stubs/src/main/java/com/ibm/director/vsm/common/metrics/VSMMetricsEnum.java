/*
 * Stand-in for the virtualization manager's metric names.
 */
package com.ibm.director.vsm.common.metrics;

public enum VSMMetricsEnum {

	CPU_ESTIMATED_DEMAND("CPUEstimatedDemand");

	private final String name;

	private VSMMetricsEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
