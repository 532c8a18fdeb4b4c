/*
 * Declares prediction of metric records for a job, either for a set of virtual entities or for
 * chosen entity and metric ID sets, with an optional cache that can be cleared per job.
 */
package com.ibm.ensemble.common.metrics;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

public interface Predictor {

	public MetricRecord predict(IJobContext jobContext, boolean useCache, 
			Environment env, 
			Set<VirtualEntityID> vsIDs) throws PredictionException;

	public void clearCachedMetrics(IJobContext jobContext);

	public MetricRecord predict(IJobContext jobContext, boolean useCache, 
			long t,
			Set<String> vsIDs, 
			Set<String> hsIDs,
			Set<String> vsMetricIDs,
			Set<String> hsMetricIDs,
			Environment env) throws NoSuchFieldException, PredictionException;

}
