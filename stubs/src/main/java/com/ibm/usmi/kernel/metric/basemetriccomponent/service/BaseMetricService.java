/*
 * Stand-in for the platform's metric service.
 */
package com.ibm.usmi.kernel.metric.basemetriccomponent.service;

import java.util.Collection;
import java.util.Date;

public interface BaseMetricService {

	/** The metric sets, between two times, of the members of a composite element (a pool). */
	Collection<ManagedElementMetricSetData> getMetricSetDataForCompositeElement(Long compositeOid, Date start, Date end);
}
