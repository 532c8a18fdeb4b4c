/*
 * Stand-in for the platform's metric set (the values of one interval).
 */
package com.ibm.usmi.services.metric.persistence;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class MetricSetData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Date timeEnd;
	private final Map<String, Object> values;

	public MetricSetData(Date timeEnd, Map<String, Object> values) {
		this.timeEnd = timeEnd;
		this.values = values;
	}

	/** The end of the interval that the values cover. */
	public Date getTimeEnd() {
		return timeEnd;
	}

	public Object getProperty(String metric) {
		return values.get(metric);
	}

	public String toString() {
		return timeEnd + " " + values;
	}
}
