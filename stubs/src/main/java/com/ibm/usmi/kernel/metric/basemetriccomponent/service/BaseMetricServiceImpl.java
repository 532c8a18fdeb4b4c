/*
 * Stand-in for the platform's metric service (no metric collectors run on this host, so it holds no sets).
 */
package com.ibm.usmi.kernel.metric.basemetriccomponent.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseMetricServiceImpl implements BaseMetricService {

	private static final BaseMetricServiceImpl INSTANCE = new BaseMetricServiceImpl();

	/** Metric sets collected on this host, by the composite element that they belong to. */
	private final Map<Long, List<ManagedElementMetricSetData>> collected = new ConcurrentHashMap<Long, List<ManagedElementMetricSetData>>();

	public static BaseMetricServiceImpl getBaseMetricServiceImpl() {
		return INSTANCE;
	}

	public Collection<ManagedElementMetricSetData> getMetricSetDataForCompositeElement(Long compositeOid, Date start, Date end) {
		List<ManagedElementMetricSetData> found = new ArrayList<ManagedElementMetricSetData>();
		List<ManagedElementMetricSetData> all = collected.get(compositeOid);
		if (all != null) {
			for (ManagedElementMetricSetData data : all) {
				Date at = data.getMetricSetData().getTimeEnd();
				if ((start == null || !at.before(start)) && (end == null || !at.after(end))) {
					found.add(data);
				}
			}
		}
		return found;
	}
}
