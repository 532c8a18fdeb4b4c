/*
 * Collects metric values for virtual and host entities in two separate maps, each keyed by entity
 * and metric and holding its values in a sorted set. Values are added one at a time, and a key's
 * set is created when its first value arrives. Lookups return the live sets and entry views, so
 * changes made through them reach this object.
 */
package com.ibm.ensemble.common.metrics;

import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public class MetricsData {
    /**
     * The TreeMap orders entries by MetricsKey.compareTo, entity ID first and then metric ID.
     */
    private Map<MetricsKey, SortedSet<MetricsValue>> vsMetrics = new TreeMap<MetricsKey, SortedSet<MetricsValue>>();
    private Map<MetricsKey, SortedSet<MetricsValue>> hsMetrics = new TreeMap<MetricsKey, SortedSet<MetricsValue>>();
    
    /**
     * @return the vsMetrics
     */
    public Set<Map.Entry<MetricsKey, SortedSet<MetricsValue>>> getVSMetrics() {
        return vsMetrics.entrySet();
    }
    
    /**
     * @return the hsMetrics
     */
    public Set<Map.Entry<MetricsKey, SortedSet<MetricsValue>>> getHSMetrics() {
        return hsMetrics.entrySet();
    }
    
    public SortedSet<MetricsValue> getVSMetrics(MetricsKey metricsKey) {
        return getValues(metricsKey, vsMetrics);
    }
    
    public SortedSet<MetricsValue> getHSMetrics(MetricsKey metricsKey) {
        return getValues(metricsKey, hsMetrics);
    }
    
    private SortedSet<MetricsValue> getValues(MetricsKey metricsKey, Map<MetricsKey, SortedSet<MetricsValue>> metrics) {
        // A key that was never added gives null, not an empty set.
        return metrics.get(metricsKey);
    }
    
    public void addVSMetrics(MetricsKey metricsKey, MetricsValue metricsValue) {
        addMetrics(metricsKey, metricsValue, vsMetrics);
    }
    
    public void addHSMetrics(MetricsKey metricsKey, MetricsValue metricsValue) {
        addMetrics(metricsKey, metricsValue, hsMetrics);
    }

    private void addMetrics(MetricsKey metricsKey, MetricsValue metricsValue, Map<MetricsKey, SortedSet<MetricsValue>> metrics) {
        SortedSet<MetricsValue> values = getValues(metricsKey, metrics);
        if (values == null) {
            values = new TreeSet<MetricsValue>();
            metrics.put(metricsKey, values);
        }
        // TreeSet relies on MetricsValue ordering, so a value that compares equal to one already
        // present is not added.
        values.add(metricsValue);
    }
    
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("Metrics data:");
        stringBuffer.append("\n\tHS -> " + hsMetrics);
        stringBuffer.append("\n\tVS -> " + vsMetrics);
        return stringBuffer.toString();
    }
}
