/*
 * Serves simulated CPU and memory samples for virtual and host servers from the Cloud simulator as
 * MetricsData, answering time-window queries. getMetricsByTime reads per-resource sample arrays
 * for each requested VM and then each host over the window ending at upToTime. It stamps each
 * sample by its position in the window and keeps only the requested CPU and MEMORY metric IDs. The
 * update check always answers true, and count-based queries return null.
 */
package com.ibm.ensemble.test.metrics;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.common.metrics.MetricsKey;
import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.test.env.Environment.ResourceType;
import com.ibm.vrps.iface.Environment;

import java.util.IllegalFormatException;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class SimulatedMetricRetriever implements MetricDataRetriever {

	/**
	 * Obtained from Cloud.getInstance() when the retriever is built; it supplies both the cycle
	 * length and every sample array.
	 */
	private Cloud cloud = Cloud.getInstance();

	/**
	 * The simulator generates a new sample every metrics cycle, so an update is always available.
	 */
	@Override
	public boolean anyAvailableMetricUpdate(Set<String> vsIDs, Set<String> hsIDs, Set<String> vsMetricIDs,
			Set<String> hsMetricIDs, Environment env, IJobContext jobContext) {
		return true;
	}

	// Not implemented by the simulator; always returns null.
	@Override
	public MetricsData getMetricsByCount(IJobContext jobContext, Set<String> vsIdSet, Set<String> hsIdSet, Set<String> vsMetricIdSet,
			Set<String> hsMetricIdSet, long upToTime, long recordCount, Environment env) throws NoSuchFieldException,
			NoSuchElementException, IllegalFormatException {
		return null;
	}

	@Override
	public MetricsData getMetricsByTime(IJobContext jobContext, Set<String> vsIdSet, Set<String> hsIdSet, Set<String> vsMetricIdSet,
			Set<String> hsMetricIdSet, long upToTime, long timeDelta, Environment env) throws NoSuchFieldException,
			NoSuchElementException, IllegalFormatException {

		// Every simulator query is scoped by this ensemble ID, so the job context must carry a job
		// with that property.
		String ensembleId = (String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
		MetricsData metricsData = new MetricsData();
		// Spacing between consecutive samples, used to rebuild each sample's timestamp from its
		// array index.
		Long sampleInterval = cloud.getMetricsCycle(); // the duration of
														// recording a single
														// metric

		// for each VM
		for (String vsId : vsIdSet) {
			Map<ResourceType, long[]> metrics = cloud.getVMMetrics(ensembleId, vsId, upToTime, timeDelta);

			long[] cpuMetricValues = metrics.get(ResourceType.CPU);
			long[] memoryMetricValues = metrics.get(ResourceType.MEMORY);

			// The loop is bounded by the memory array, and the CPU array is read at the same
			// index, so it must be at least as long.
			for (int i = 0; i < memoryMetricValues.length; i++) {

				long currentMemoryValue = memoryMetricValues[i];
				long currentCpuValue = cpuMetricValues[i];
				// Samples start at the window's beginning, e.g. upToTime 1000, timeDelta 300,
				// interval 60 gives index 0 at 700 and index 2 at 820.
				long timestamp = (upToTime - timeDelta) + (i * sampleInterval);

				// add values to retrieved metricsdata

				if (vsMetricIdSet.contains("CPU")) {
					metricsData.addVSMetrics(new MetricsKey(vsId, "CPU"), new MetricsValue(
							timestamp, String.valueOf(currentCpuValue)));
				}

				if (vsMetricIdSet.contains("MEMORY")) {
					metricsData.addVSMetrics(new MetricsKey(vsId, "MEMORY"), new MetricsValue(
							timestamp, String.valueOf(currentMemoryValue)));
				}

			}

		}

		// for each Host
		for (String hsId : hsIdSet) {
			// Hosts follow the VM steps exactly but are stored through addHSMetrics.
			Map<ResourceType, long[]> metrics = cloud.getHostMetrics(ensembleId, hsId, upToTime, timeDelta);

			long[] cpuMetricValues = metrics.get(ResourceType.CPU);
			long[] memoryMetricValues = metrics.get(ResourceType.MEMORY);

			for (int i = 0; i < memoryMetricValues.length; i++) {

				long currentMemoryValue = memoryMetricValues[i];
				long currentCpuValue = cpuMetricValues[i];
				long timestamp = (upToTime - timeDelta) + (i * sampleInterval);

				// add values to retrieved metricsdata

				if (hsMetricIdSet.contains("CPU")) {
					metricsData.addHSMetrics(new MetricsKey(hsId, "CPU"), new MetricsValue(
							timestamp, String.valueOf(currentCpuValue)));
				}

				if (hsMetricIdSet.contains("MEMORY")) {
					metricsData.addHSMetrics(new MetricsKey(hsId, "MEMORY"), new MetricsValue(
							timestamp, String.valueOf(currentMemoryValue)));
				}

			}

		}

		// With empty VM and host sets this is an empty MetricsData, not null.
		return metricsData;
	}

}
