/*
 * Declares how metric samples for virtual and host entities are checked for and fetched, each call
 * taking entity ID sets, metric ID sets, an environment and a job context.
 */
package com.ibm.ensemble.common.metrics;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.vrps.iface.Environment;

import java.util.IllegalFormatException;
import java.util.NoSuchElementException;
import java.util.Set;

public interface MetricDataRetriever {

    boolean anyAvailableMetricUpdate(Set<String> vsIDs, Set<String> hsIDs, Set<String> vsMetricIDs, 
            Set<String> hsMetricIDs, Environment env, IJobContext jobContext);

    /**
     * Results come back in a MetricsData, which groups values by entity and metric key.
     */
    MetricsData getMetricsByTime(IJobContext jobContext, Set<String> vsIDs, Set<String> hsIDs, Set<String> vsMetricIDs, 
            Set<String> hsMetricIDs, long since, long until, Environment env) 
                    throws NoSuchFieldException, NoSuchElementException, IllegalFormatException;

    /**
     * Takes the same arguments, in the same order, as the time-based variant.
     */
    MetricsData getMetricsByCount(IJobContext jobContext,Set<String> vsIDs, Set<String> hsIDs, Set<String> vsMetricIDs, 
            Set<String> hsMetricIDs, long since, long until, Environment env) 
                    throws NoSuchFieldException, NoSuchElementException, IllegalFormatException;

}
