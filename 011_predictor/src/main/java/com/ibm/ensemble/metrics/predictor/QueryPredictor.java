/*
 * Predicts current host and virtual server metric values for a placement environment and returns
 * them in a MetricRecordImpl. The environment-based predict gathers the host IDs and the placed
 * virtual entity IDs, leaving out those being placed, and passes them to the ID-based predict.
 * That method first checks a per-job cache. It then fetches ten minutes of history from the metric
 * data retriever and runs the PredictionStrategy on each series. The strategy is chosen once in
 * the constructor and shared by all calls. For a non-null job context, results are kept until
 * clearCachedMetrics drops them.
 */
package com.ibm.ensemble.metrics.predictor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.common.metrics.MetricsKey;
import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.common.metrics.PredictionException;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.hcup.util.AbstractFactory;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class QueryPredictor implements Predictor {
    
    private static final String STRATEGY_CLASS = "PredictionStrategy";

    protected static final String PROPS_PREFIX = "vsi.config.metrics";
    
    /**
     * Ten minutes of history in milliseconds, passed to the retriever on every query.
     */
    private static final long DEFAULT_HISTORY_PERIOD = 600*1000;
    private static final int DEFAULT_HISTORY_COUNT = 60;
    
    private static final Logger sLOGGER = Logger.getLogger("vsilogger");

    private static String className = QueryPredictor.class.getName();

    private MetricDataRetriever metricDataRetriever;
    
    /**
     * The metric IDs requested by the environment-based predict; they are fixed in the
     * constructor.
     */
    private Set<String> hsMetricIds;
    private Set<String> vsMetricIds;
    PredictionStrategy strategy;

    /** Predictions kept per job context, by the ID sets they were made for. */
    private final Map<IJobContext, Map<List<Set<String>>, MetricRecord>> cache =
            new ConcurrentHashMap<IJobContext, Map<List<Set<String>>, MetricRecord>>();
    
    private static final String MACHINE_TYPE_HOST = "HS";
    private static final String MACHINE_TYPE_VIRTUAL = "VS";

    Comparator<Integer> distanceComparator  = new Comparator<Integer>() {
        
        @Override
        public int compare(Integer first, Integer second) {
            
            // Orders integers by absolute value, nearest to zero first.
            return Math.abs(first)-Math.abs(second);
        }
    };
    
    public QueryPredictor(){
        
        metricDataRetriever = ServicesFactory.getMetricDataRetriever();
        hsMetricIds = new HashSet<String>();
        hsMetricIds.add("CPU");
        hsMetricIds.add("MEMORY");

        vsMetricIds = new HashSet<String>();
        vsMetricIds.add("CPU");
        vsMetricIds.add("CPUEstimatedDemand");
        vsMetricIds.add("MEMORY");
        
        // The strategy class named by vsi.config.metrics.PredictionStrategy is created with no
        // arguments. If anything in this fails, the default from VsiDefaults is tried. If that
        // fails too, the constructor throws RuntimeException.
        try {
            Properties props = Configuration.getInstance().getServiceConfigProperties();
            String strategyClass = props.getProperty(PROPS_PREFIX + "." + STRATEGY_CLASS);
            strategy = (PredictionStrategy) AbstractFactory.createObject(strategyClass, new Object[]{});
            sLOGGER.info("Using prediction strategy " + strategyClass);

        } catch (Exception e) {
            String defaultPredictionStrategy = VsiDefaults.getDefaultPredictionStrategy();
            sLOGGER.warning("Switching to default prediction strategy " + defaultPredictionStrategy);
            
            try {
                strategy = (PredictionStrategy) AbstractFactory.createObject(defaultPredictionStrategy, new Object[]{});
            } catch (Exception e1) {
                sLOGGER.severe("Failed to instantiate default strategy");
                
                throw new RuntimeException(e1);
            } 
        }
    }

    public MetricRecord predict(
            IJobContext jobContext,
            boolean useCache,
            Environment env,
            Set<VirtualEntityID> placingVEIDs) throws PredictionException {

        final String METHOD = "predict";
        sLOGGER.entering(className, METHOD);
        
        Set<String> vsIds = new HashSet<String>();
        Set<String> hsIds = new HashSet<String>();
        
        // Every physical entity of the environment becomes a host ID.
        Set<PhysicalEntity> pes = env.getPhysicalConfiguration().getAllPEs();
        for (PhysicalEntity pe: pes) {
            hsIds.add(pe.getID().toString());
        }
        
        // VEs that are currently being placed are left out of the prediction
        Set<VirtualEntityID> ves = env.getPlacement().getPlacedVEIDs();
        for(VirtualEntityID virtualEntityID : ves){
            // A null placingVEIDs keeps every placed VE.
            if (placingVEIDs != null && placingVEIDs.contains(virtualEntityID)) {
                continue;
            }

            vsIds.add(virtualEntityID.toString());
        }

        try {
            // Predictions are made for the present moment. A NoSuchFieldException from the lower
            // method is rewrapped as PredictionException.
            return predict(jobContext, useCache, System.currentTimeMillis(), vsIds, hsIds, vsMetricIds, hsMetricIds, env);
        } catch (NoSuchFieldException e) {
            throw new PredictionException(e);
        }
    }

    /**
     * Drops the predictions kept for this job context.
     */
    public void clearCachedMetrics(IJobContext jobContext) {
        // Entries stay in the cache until this is called for their context.
        cache.remove(jobContext);
    }

    /**
     * With useCache, a prediction made earlier in the same job for the same IDs is returned
     * again instead of querying the metrics anew; every new prediction is kept for the job.
     */
    public MetricRecord predict(
            IJobContext jobContext,
            boolean useCache,
            long timeStamp,
            Set<String> vsIDSet,
            Set<String> hsIDSet,
            Set<String> vsMetricIDSet,
            Set<String> hsMetricIDSet,
            Environment env) throws NoSuchFieldException, PredictionException {

        final String METHOD = "predict2";
        sLOGGER.entering(className, METHOD);
        // List equality compares the four sets by content, so sets with the same members hit the
        // same entry even when they are different instances.
        List<Set<String>> cacheKey = Arrays.asList(vsIDSet, hsIDSet, vsMetricIDSet, hsMetricIDSet);
        Map<List<Set<String>>, MetricRecord> jobCache = null;
        // ConcurrentHashMap takes no null keys, so a null context gets neither lookup nor caching.
        // When two threads arrive together, computeIfAbsent still creates only one map for the
        // job.
        if (jobContext != null) {
            jobCache = cache.computeIfAbsent(jobContext, k -> new ConcurrentHashMap<List<Set<String>>, MetricRecord>());
            // This return sits outside the try, so it logs its own exit.
            if (useCache && jobCache.containsKey(cacheKey)) {
                sLOGGER.exiting(className, METHOD);
                return jobCache.get(cacheKey);
            }
        }
        
        try {
            MetricRecordImpl metricRecordImpl = new MetricRecordImpl();
            metricRecordImpl.setTimeStamp(timeStamp);

            MetricsData metricsData = metricDataRetriever.getMetricsByTime(
                    jobContext, vsIDSet, hsIDSet, vsMetricIDSet, hsMetricIDSet, timeStamp, DEFAULT_HISTORY_PERIOD, env);
            // This exception is caught below and wrapped in another PredictionException.
            if (metricsData == null) {
                throw new PredictionException("No metrics history found");
            }
            
            sLOGGER.finest(metricsData.toString());
            
            String predictionFormat = "%s=%s";

            // TreeSets keep the logged predictions sorted.
            Set<String> vsPredictions = new TreeSet<String>();
            for (Map.Entry<MetricsKey, SortedSet<MetricsValue>> entry : metricsData.getVSMetrics()) {
                
                MetricsKey metricsKey = entry.getKey();
                try {
                    // A series the strategy rejects, for example one that is too short, is logged
                    // and left out, so the record lacks that pair. Other exceptions, such as a
                    // non-numeric value, reach the outer catch and fail the whole call.
                    String prediction = strategy.predict(entry.getValue());
                    metricRecordImpl.addVSMetric(metricsKey.getId(), metricsKey.getMetricId(), prediction);
    
                    // Each entry logs as key=prediction, using the key's toString.
                    vsPredictions.add(String.format(predictionFormat, metricsKey, prediction));
                } catch (PredictionException pe) {
                    sLOGGER.warning("Failed to predict metric for VS " + metricsKey + ": " + entry.getValue() + " (" + pe.getMessage() + ")");
                }
            }
            
            Set<String> hsPredictions = new TreeSet<String>();
            for (Map.Entry<MetricsKey, SortedSet<MetricsValue>> entry : metricsData.getHSMetrics()) {
                
                MetricsKey metricsKey = entry.getKey();
                try {
                    String prediction = strategy.predict(entry.getValue());
                    metricRecordImpl.addHSMetric(metricsKey.getId(), metricsKey.getMetricId(), prediction);
    
                    hsPredictions.add(String.format(predictionFormat, metricsKey, prediction));
                } catch (PredictionException pe) {
                    sLOGGER.warning("Failed to predict metric for HS " + metricsKey + ": " + entry.getValue() + " (" + pe.getMessage() + ")");
                }

            }
            
            if (sLOGGER.isLoggable(Level.INFO)) {
                sLOGGER.info("Metrics prediction:\n\tHS -> " + hsPredictions + "\n\tVS -> " + vsPredictions);
            }
            
            // A new result is stored even when useCache is false, replacing any earlier entry for
            // the same key.
            if (jobCache != null) {
                jobCache.put(cacheKey, metricRecordImpl);
            }
            return metricRecordImpl;
            
        } catch (Exception e) {
            
            // Every failure, including the ones thrown above, skips the cache store and reaches
            // the caller as PredictionException.
            throw new PredictionException(e);
        } finally {
            sLOGGER.exiting(className, METHOD);
        }
    }

    /**
     * Writes each key followed by its values, each value followed by a comma, with one key per
     * line.
     */
    private String dumpMetrics(Map<MetricsKey, MetricsValue[]> metrics) {
       
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<MetricsKey, MetricsValue[]> entry : metrics.entrySet()) {
            stringBuffer.append(entry.getKey() + " = ");
            for (MetricsValue value : entry.getValue()) {
                stringBuffer.append(value + ",");
            }
            stringBuffer.append("\n");
        }

        return stringBuffer.toString();
    }
}
