package com.ibm.ensemble.common.metrics;

/**
 * One sample of a metric: the time it was taken and its value as text. Samples sort by time, so a
 * series kept in a SortedSet runs from the earliest to the latest; two samples with the same time
 * count as one.
 */
public class MetricsValue implements Comparable<MetricsValue> {
    private final long timestamp;
    private final String value;

    public MetricsValue(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(MetricsValue other) {
        return Long.compare(timestamp, other.timestamp);
    }

    @Override
    public String toString() {
        return timestamp + "=" + value;
    }
}
