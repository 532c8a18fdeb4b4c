package com.ibm.ensemble.server.core.api;

/**
 * This has no setters. The unit is supplied separately and is not checked against the type's unit
 * label.
 */
public class MetricData {
	
	private EMConstants.MetricDataType type;
	private long value;
	private EMConstants.MetricDataUnit unit;
	
	/**
	 * Wrapper object which includes MetricDataType and the value represented
	 * @param type
	 * @param value
	 * @param unit
	 */
	public MetricData(EMConstants.MetricDataType type, long value, EMConstants.MetricDataUnit unit) {
		super();
		this.type = type;
		this.value = value;
		this.unit = unit;
	}
	
	public EMConstants.MetricDataUnit getUnit() {
		return unit;
	}
	
	public long getValue() {
		return value;
	}
	
	public EMConstants.MetricDataType getType() {
		return type;
	}
	
	public String toString() {
		return "[" + type + " " + value + " " + unit + "]";
	}

}
