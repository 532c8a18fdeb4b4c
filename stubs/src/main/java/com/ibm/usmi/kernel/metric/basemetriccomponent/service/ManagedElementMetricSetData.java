/*
 * Stand-in for the platform's metric set of one managed element.
 */
package com.ibm.usmi.kernel.metric.basemetriccomponent.service;

import java.io.Serializable;

import com.ibm.usmi.services.metric.persistence.MetricSetData;

public class ManagedElementMetricSetData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long moid;
	private final MetricSetData metricSetData;

	public ManagedElementMetricSetData(long moid, MetricSetData metricSetData) {
		this.moid = moid;
		this.metricSetData = metricSetData;
	}

	/** The object id of the element that the metrics are of. */
	public long getMoid() {
		return moid;
	}

	public MetricSetData getMetricSetData() {
		return metricSetData;
	}
}
