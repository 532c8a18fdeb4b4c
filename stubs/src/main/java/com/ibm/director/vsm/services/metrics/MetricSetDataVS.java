/*
 * Stand-in for the virtualization manager's metric set of a virtual server.
 */
package com.ibm.director.vsm.services.metrics;

import java.util.Date;
import java.util.Map;

import com.ibm.usmi.services.metric.persistence.MetricSetData;

public class MetricSetDataVS extends MetricSetData {

	private static final long serialVersionUID = 1L;

	public MetricSetDataVS(Date timeEnd, Map<String, Object> values) {
		super(timeEnd, values);
	}
}
