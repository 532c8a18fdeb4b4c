/*
 * Stands in for MetricDataRetriever in the predictor tests, answering from static fields the tests
 * set directly. These fields are a map from virtual server id to CPU values, the time of the last
 * sample, a switch that makes queries return null, and a counter of queries. Queries by time and
 * by count answer the same way, giving each series timestamps one second apart that end at
 * lastSample.
 */
package com.ibm.ensemble.metrics.predictor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.common.metrics.MetricsKey;
import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.vrps.iface.Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The metric history the predictor tests give: CPU series of virtual servers, set by each test,
 * ending at the time the test sets them. Counts the queries it answers.
 */
public class SeriesRetriever implements MetricDataRetriever {

    /**
     * Static, so tests reach the values whichever instance the predictor ends up using.
     */
    static final Map<String, double[]> series = new HashMap<String, double[]>();
    static long lastSample;
    static boolean noData;
    static int queries;

    /**
     * One value a second, the last one a second ago.
     */
    static void set(String vsId, double... values) {
        // One lastSample serves every series, so setting a later series moves the end of the
        // earlier ones too.
        lastSample = System.currentTimeMillis() - 1000;
        series.put(vsId, values);
    }

    public boolean anyAvailableMetricUpdate(Set<String> vsIDs, Set<String> hsIDs, Set<String> vsMetricIDs,
            Set<String> hsMetricIDs, Environment env, IJobContext jobContext) {
        return true;
    }

    public MetricsData getMetricsByTime(IJobContext jobContext, Set<String> vsIDs, Set<String> hsIDs,
            Set<String> vsMetricIDs, Set<String> hsMetricIDs, long since, long until, Environment env) {
        // Counted before the noData check, so a query answered with null still counts.
        queries++;
        if (noData) {
            return null;
        }
        MetricsData data = new MetricsData();
        for (String vsId : vsIDs) {
            double[] values = series.get(vsId);
            // A server with no series is skipped by the null check in the loop condition.
            for (int i = 0; values != null && i < values.length; i++) {
                // Timestamps run backwards from lastSample: with three values and lastSample L
                // they are L-2000, L-1000 and L.
                long t = lastSample - 1000L * (values.length - 1 - i);
                // Only CPU entries are produced, whatever metric ids are asked for, and since and
                // until are not applied.
                data.addVSMetrics(new MetricsKey(vsId, MetricsKey.CPU_METRIC_ID), new MetricsValue(t, String.valueOf(values[i])));
            }
        }
        return data;
    }

    public MetricsData getMetricsByCount(IJobContext jobContext, Set<String> vsIDs, Set<String> hsIDs,
            Set<String> vsMetricIDs, Set<String> hsMetricIDs, long since, long until, Environment env) {
        // Count-based queries give the same answer and add to the same counter.
        return getMetricsByTime(jobContext, vsIDs, hsIDs, vsMetricIDs, hsMetricIDs, since, until, env);
    }
}
