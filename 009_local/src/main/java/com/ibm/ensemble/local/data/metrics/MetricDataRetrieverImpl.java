/*
 * Fetches CPU and memory metrics for an ensemble's hosts and virtual servers from the base metric
 * service over a time window. It turns them into a MetricsData keyed by element OID and metric
 * name, and caches that result per job id in a static MetricTable so repeated calls for one job
 * reuse it. getMetricsByCount turns a record count into a window of 30000 ms per record and
 * delegates to getMetricsByTime. dumpToDiagnosticReport separately reads the last ten minutes of
 * data, formats it as a table for the diagnostic report, and writes summary warnings when host or
 * virtual server data is missing. All state is static: the metric service, the cache, the
 * simulation flag and the demand flag, so setSimulationMode(true) must precede construction for a
 * service injected through setMetricService to survive.
 */
package com.ibm.ensemble.local.data.metrics;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.metrics.VSMMetricConstants;
import com.ibm.director.vsm.common.metrics.VSMMetricsEnum;
import com.ibm.director.vsm.services.metrics.MetricSetDataHost;
import com.ibm.director.vsm.services.metrics.MetricSetDataVS;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.common.metrics.MetricsKey;
import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagManagerHowTo;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManager;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.performance.PerformanceObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.icu.text.DateFormat;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.BaseMetricService;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.BaseMetricServiceImpl;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.ManagedElementMetricSetData;
import com.ibm.usmi.services.metric.persistence.MetricSetData;
import com.ibm.vrps.iface.Environment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every field is static, so all instances and the static report method share one metric service,
 * one cache and one CPU demand setting.
 */
public class MetricDataRetrieverImpl implements MetricDataRetriever
{
    private static final String COPYRIGHT = "\n\n" + //
            "Licensed Materials - Property of Example Corp\n" + //
            "Program License Number: L-LHIH-7RRKU8\n" + //
            "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or\n" + //
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + //
            "\n\n";

    /**
     * Assigned by the constructor when not in simulation mode, by setMetricService, or lazily by
     * dumpToDiagnosticReport when it is still null at report time.
     */
    private static BaseMetricService metricService;
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
    /**
     * Used as the source class name in entering and exiting traces and as the prefix of every log
     * message this class builds.
     */
    private static String CLASSNAME = MetricDataRetrieverImpl.class.getName();
    /**
     * Milliseconds assumed between two metric records; getMetricsByCount multiplies the requested
     * record count by it to get the length of the time window.
     */
    private static final int POLLING_INTERVAL = 30000;
    /**
     * Ten minutes in milliseconds: the diagnostic dump always asks for data from now minus this
     * value up to now.
     */
    private static final long DEFAULT_HISTORY_PERIOD = 600000;

    /**
     * Read only by the constructor: while true, construction leaves metricService as it is instead
     * of fetching the shared service implementation.
     */
    private static boolean simulation = false;
    /**
     * Per-job cache of MetricsData, keyed by the job id as a decimal string; filled by
     * getMetricsByTime and emptied entry by entry through cleanMetricTableByJobId.
     */
    private static MetricTable metricTable;
    /**
     * Only ever assigned true, by the constructor; nothing shown resets it, so once one instance
     * reads the property as true every later call uses estimated demand.
     */
    private static boolean useEstimatedCPUeDemand = false; // or else report the observed CPU Utilization 
    
    /**
     * Runs at class load, so the cache exists before any instance is built and the static
     * cleanMetricTableByJobId can use it without construction.
     */
    static
    {
        // Create the metricTable
        metricTable = new MetricTable(MetricTable.SIZE_OF_TABLE_TO_CHECK, 
                                      MetricTable.AGE_TO_REMOVE, 
                                      MetricTable.TIMER_INTERVAL);
    }

    // *****************************1*******1*******2*******3*******4*******5*******6
    // =============================================================================
    // Description : Constructor
    // =============================================================================
    public MetricDataRetrieverImpl()
    {
        // In simulation mode the service set earlier through setMetricService is kept; otherwise
        // it is replaced here on every construction.
        if (simulation == false)
        {
            // Overwrites any service injected before this instance was created, since the field is
            // shared by all instances.
            metricService = BaseMetricServiceImpl.getBaseMetricServiceImpl();
        }
        
        // determine if CPU utilization (aka CPU observed demand) or 
        // the CPU Estimated Demand should always be reported
        if( (Boolean) ConfigurationProperties.getProperty("lrtm.use.estimated.cpu.demand"))
        {
            // Only a true property turns the flag on; a false property leaves it at the value an
            // earlier instance set.
            useEstimatedCPUeDemand = true;
        }
    }

    // *****************************1*******1*******2*******3*******4*******5*******6
    // =============================================================================
    // Description : get metric by count
    // 
    // return : Metric Data
    // =============================================================================
    @Override
    public MetricsData getMetricsByCount(final IJobContext jobContext, 
                                          final Set<String> vsIdSet, 
                                          final Set<String> hsIdSet, 
                                          final Set<String> vsMetricIdSet, 
                                          final Set<String> hsMetricIdSet, 
                                          final long upToTime, 
                                          final long recordCount,
                                          final Environment env) throws NoSuchFieldException, 
                                                          NoSuchElementException,
                                                          IllegalFormatException
    {
        // method name
        final String methodName = "getMetricsByCount()";

        //Debug
        if (LOGGER.isLoggable(Level.FINER))
        {
            // The entering trace records the end time, the record count and the fixed interval, so
            // the derived window can be checked from the log.
            LOGGER.entering(CLASSNAME, methodName, new Object[]{
                    "\n time:               " + upToTime,
                    "\n count:              " + recordCount,
                    "\n pollingInterval:    " + POLLING_INTERVAL});
        }

        // The int interval is multiplied by the long count, so the product is computed in long
        // arithmetic; for example 20 records give 20 × 30000 = 600000 ms, a ten-minute window
        // ending at upToTime.
        final int pollingInterval = POLLING_INTERVAL;

        // timeDelta is pollingInterval multiplied by the record count (milliseconds)
        final long timeDelta = pollingInterval * recordCount;

        // Retrieve metric data from the director
        final MetricsData md = getMetricsByTime
                                               (jobContext,
                                                vsIdSet, 
                                                hsIdSet,
                                                vsMetricIdSet, 
                                                hsMetricIdSet, 
                                                upToTime, 
                                                timeDelta,
                                                env);

        // Debug
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASSNAME, methodName);
        }

        // Returns whatever getMetricsByTime returns, including a MetricsData cached earlier for
        // the same job, which may cover a different window than this count implies.
        return md;
    }

    // *****************************1*******1*******2*******3*******4*******5*******6
    // =============================================================================
    // Description : "getMetricsByTime()" method gets metric data by time.
    // 
    // Return :
    // ======
    // MetricsData, taken from the metric table when cached for the job.
    // =============================================================================
    @Override
    public MetricsData getMetricsByTime(final IJobContext jobContext, 
            final Set<String> vsIdSet, 
            final Set<String> hsIdSet, 
            final Set<String> vsMetricIdSet, 
            final Set<String> hsMetricIdSet, 
            final long upToTime, 
            final long timeDelta,
            final Environment env) throws NoSuchFieldException, NoSuchElementException,
            IllegalFormatException {
        // method name
        final String methodName = "getMetricsByTime()";
        // Set from the Ensemble lookup or from the EnsembleInfo; it decides the demand column in
        // the trace and the fallback for P-prefixed types, and stays null if no ensemble is found.
        String ensembleType = null;

        // Get an string of the Set objects for logging/tracing
        String vsIdSetInString = "None";
        // Each set is rendered once as text, whatever the log level, because the same strings are
        // reused in SEVERE messages when fetching or processing fails; a null set renders as
        // "None".
        String hsIdSetInString = "None";
        String vsMetricIdSetInString = "None";
        String hsMetricIdSetInString = "None";

        // One scratch array reused for each conversion; only the resulting strings are kept.
        Object stringArray[] = null;

        // Null sets are tolerated here, but the processing loops below call contains on vsIdSet
        // and hsIdSet, so a null set there throws into that block's catch.
        if (vsIdSet != null) {
            stringArray = vsIdSet.toArray();
            vsIdSetInString = Arrays.toString(stringArray);
        }

        if (hsIdSet != null) {
            stringArray = hsIdSet.toArray();
            hsIdSetInString = Arrays.toString(stringArray);
        }

        if (vsMetricIdSet != null) {
            stringArray = vsMetricIdSet.toArray();
            vsMetricIdSetInString = Arrays.toString(stringArray);
        }

        if (hsMetricIdSet != null) {
            stringArray = hsMetricIdSet.toArray();
            hsMetricIdSetInString = Arrays.toString(stringArray);
        }

        // Debug
        if (LOGGER.isLoggable(Level.FINER)) {
            // The entering trace lists all four sets plus the window end and length before any
            // cache or service access.
            LOGGER.entering(CLASSNAME, methodName, new Object[] {
                    "\n vsIdSet:            " + vsIdSetInString,
                    "\n hsIdSet:            " + hsIdSetInString,
                    "\n vsMetricIdSet:      " + vsMetricIdSetInString,
                    "\n hsMetricIdSet:      " + hsMetricIdSetInString,
                    "\n time:               " + upToTime,
                    "\n timeDelta:          " + timeDelta });
        }

        // Debug
        if (jobContext != null && LOGGER.isLoggable(Level.FINEST)) {
            // Job context details are traced only at FINEST, and only when a context was passed.
            JobUtils.traceJobContext(jobContext, CLASSNAME + "." + methodName);
        }

        // We will first check the local metric table to see if the metric data has
        // already been retrieved for this job.
        
        MetricsData metricsData = null;
        // These stay 0 and null if reading the job fails; a null jobId later keeps the freshly
        // fetched result out of the cache.
        long longId = 0;
        String jobId = null;

        // Any exception while reading the job id or probing the cache, including a null
        // jobContext, is logged and the method falls through to a fresh fetch.
        try
        {
            // Get the job id
            longId = jobContext.getJob().getId();
            // The cache key is the decimal text of the job id, for example job 42 gives "42"; put
            // and cleanMetricTableByJobId must use the same form.
            jobId = Long.valueOf(longId).toString();

            // A hit ends the call here: this call's sets and time window are ignored, and the data
            // stored by the first call for the job is returned unchanged.
            metricsData = (MetricsData) metricTable.findByJobId(jobId);

            // If metric data not null return the data
            if (metricsData != null) {

                // Trace info
                if (LOGGER.isLoggable(Level.FINEST)) {
                    // The cached data is dumped in full at FINEST so a maintainer can tell a cache
                    // hit from a fresh fetch in the trace.
                    LOGGER.log(Level.FINEST,
                            CLASSNAME + "." + methodName + "\n"
                                    + " Metric cache being used. " + "\n"
                                    + " Metrics Data Dump Report. " + "\n"
                                    + " metricData:         "
                                    + metricsData.toString());
                }

                /*
                 * Conditionally collect performance data
                 */
                final boolean collectPerformanceData = ConfigurationProperties
                        .isMonitorPerformance();
                // On a cache hit only one performance record is written, with phase
                // GET_METRIC_CACHE_USED, instead of the begin and end pair written around a real
                // fetch.
                if (collectPerformanceData) {
                    // Need to get an performance object and write an entry to it 
                    try {

                        // Get the Action for the job
                        IJob job = jobContext.getJob();
                        // The record's timestamp is the current time in milliseconds, stored as
                        // decimal text.
                        long currentTime = System.currentTimeMillis();
                        String time = Long.valueOf(currentTime).toString();

                        String action = (String) job
                                .getProperty(IJob.Property.ACTION_ID);
                        // A job without an action id is recorded under "unknown" so the
                        // performance entry still has all its keys.
                        if (action == null) {
                            action = "unknown";
                        }
                        final String task = "GET_METRIC_INFO";

                        // create the object with a key and append it to the TIMES table
                        final PerformanceObject pObject = new PerformanceObject(
                                new JobProperty("JOB_ID_KEY",
                                        jobId), new JobProperty(
                                        "JOB_ACTIONKEY",
                                        action), new JobProperty(
                                        "TIME_STAMP_KEY",
                                        time), new JobProperty(
                                        "TASK_KEY", task),
                                new JobProperty(
                                        "TASK_PHASE_KEY",
                                        "GET_METRIC_CACHE_USED"));
                        // Any failure building or storing the record is swallowed by the catch
                        // below, so performance tracking never blocks returning cached data.
                        PerformanceManager.getInstance()
                                .putInTable(pObject);

                    } catch (final Exception e) {
                    	// exception is not fatal, just don't log this info //
                    }
                }

                // Debug
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, methodName);
                }

                // The cached object itself is returned, not a copy made here.
                return metricsData;
            }
        } catch (final Exception e) {

            // Trace info
            if (LOGGER.isLoggable(Level.SEVERE)) {
                // The whole cache step is logged as one severe message with the exception; the
                // method then continues as if nothing was cached.
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e,
                        LOGGER);
            }

            // Exception is not fatal, just don't use cached metric data
        }

        // Create metrics data instance for return
        metricsData = new MetricsData();

    	// get metric data from the director for the composite element (ensemble)
        final EnsembleInfo ensembleInfo = (EnsembleInfo) env;
        // Stays null when the job's ensemble cannot be found; the null is then passed on to the
        // metric service unchanged.
        Long ensembleOID = null;

        // Without environment info the ensemble is looked up from the job
        if (ensembleInfo == null) {
            // Without an Environment the ensemble id must come from the job, so jobContext is
            // required here; this step sits outside any try block.
            IJob job = jobContext.getJob();
            String ensembleId = (String) job
                    .getProperty(IJob.Property.ENSEMBLE_ID);

            // Get the OID of the ensemble

            Ensemble ensemble = Ensemble.get(ensembleId);
            // A missing ensemble leaves both the OID and the type null, which later makes the CPU
            // demand rules below fall to their defaults.
            if (ensemble != null) {
                ensembleOID = ensemble.getOid();
                ensembleType = ensemble.getType();
            }

            // The ensemble is closed right after its OID and type are copied out, so only those
            // copied values are used below.
            EnsembleDataLayerImpl.close(ensemble);

        } else {
            // With an Environment the OID is taken straight from the EnsembleInfo and no Ensemble
            // lookup is done.
            ensembleOID = getVspIdFromEnsembleId(ensembleInfo);
            // The type comes from the info's enum text, the same form compared against the KVM and
            // P type names below.
            ensembleType = ensembleInfo.getType().toString();
        }

        // Debug
        if (LOGGER.isLoggable(Level.FINEST)) {
            // Traces the OID that will be sent to the metric service, which is null when the
            // lookup failed.
            LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName + "\n"
                    + " Retrieving metrics data from director. " + "\n"
                    + " systemPoolOid:      " + ensembleOID);
        }

        /*
        * Conditionally collect performance data
        */
        Integer startKey = 0;
        // startKey stays 0 when monitoring is off and becomes null when the begin record fails;
        // both values affect whether an end record is written.
        boolean collectPerformanceData = ConfigurationProperties
                .isMonitorPerformance();
        if (collectPerformanceData) {
            // Need to get an performance object and write an entry to it 
            try {
                // The returned key pairs this BEFORE_GET_METRIC record with the AFTER_GET_METRIC
                // record written after the fetch.
                startKey = PerformanceManagerUtils
                        .createBeginPerformanceObject(jobContext,
                                "GET_METRICS", "BEFORE_GET_METRIC");
            } catch (final Exception e) {
                // Performance data is not critical //
                // startKey will be null in this case //
                startKey = null;
            }
        }

        // Get the metric data from the director
        Collection<ManagedElementMetricSetData> metricsRawData = null;
        // The window runs from upToTime minus timeDelta to upToTime; for example upToTime 1000000
        // and timeDelta 300000 ask for 700000 to 1000000 ms. A failure leaves metricsRawData null,
        // which leads to the empty-result branch.
        try {

            metricsRawData = metricService.
                    getMetricSetDataForCompositeElement
                    (ensembleOID,
                     new Date(upToTime - timeDelta),
                     new Date(upToTime));
        } catch (final Exception e) {
            // Log severe message  
            if (LOGGER.isLoggable(Level.SEVERE)) {
                // All inputs are put into one severe line so the failed request can be reproduced
                // from the log.
                ErrorLog
                        .logSevereMessage(
                                " vsIdSet:            ".trim() + vsIdSetInString
                                        + "  " + " hsIdSet:            ".trim()
                                        + hsIdSetInString + "  "
                                        + " vsMetricIdSet:      ".trim()
                                        + vsMetricIdSetInString + "  "
                                        + " hsMetricIdSet:      ".trim()
                                        + hsMetricIdSetInString + "  "
                                        + " time:               ".trim()
                                        + upToTime + "  "
                                        + " timeDelta:          ".trim()
                                        + timeDelta + "  "
                                        + " Metrics data was not obtained. ".trim()
                                        + "  "
                                        + " exception:          ".trim() + e,
                                e, LOGGER);
            }
        }

        /*
         * Conditionally collect performance data
         */
        collectPerformanceData = ConfigurationProperties
                .isMonitorPerformance();
        // Monitoring is read again, so the end record is written only if it is still on and a
        // begin key was obtained; a null startKey from a failed begin skips it.
        if (collectPerformanceData && startKey != null) {
            // Closes the timing pair opened before the fetch, under the same GET_METRICS task
            // name.
            PerformanceManagerUtils.createEndPerformanceObject(startKey,
                    jobContext, "GET_METRICS", "AFTER_GET_METRIC");

        }
        // Process the metrics raw data
        if (metricsRawData != null
                && (metricsRawData.isEmpty() == false)) {
            // Debug
            if (LOGGER.isLoggable(Level.FINEST)) {
                // Reached only with a non-null, non-empty collection; an empty result is handled
                // like a failed fetch.
                LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName + "\n"
                        + " Metrics data retrieved from director. ");
            }

            // One try covers both the trace table and the conversion loop, so an exception midway
            // keeps the entries added so far, which are still cached and returned.
            try {
                // Write data to log debug
                if (LOGGER.isLoggable(Level.FINEST)) {

                    // StringBuffer for data dump
                    final StringBuffer metricsRawDataDump = new StringBuffer(
                            5000);

                    // Six right-aligned columns: ID width 11, type width 5, then timestamp, CPU,
                    // memory and CPU demand at width 21 each.
                    final String metricRecordFormat = "| %1$11s | %2$5s | %3$21s | %4$21s | %5$21s | %6$21s |\n";
                    // Passed as the varargs array of the same format, this prints one dashed rule
                    // line across all six columns.
                    final Object[] separators = { "---------- ", "---- ",
                            "-------------------- ", "-------------------- ",
                            "-------------------- ", "-------------------- " };

                    // The header and top rule are written before the rows; the closing rule
                    // follows the loop.
                    metricsRawDataDump.append(" metrics:            \n");
                    metricsRawDataDump.append(String.format(metricRecordFormat,
                            "ID ", "Type ", "Timestamp ", "CPU ", "MEM ",
                            "CPUDemand "));
                    metricsRawDataDump.append(String.format(metricRecordFormat,
                            separators));

                    // This first pass only builds the trace table; the data returned to callers is
                    // built in the second loop below.
                    for (final ManagedElementMetricSetData managedElementMetricSetData : metricsRawData) {
                        // Get the OID to check if in vsIdSet or hsIdSet
                        final String oidStr = String
                                .valueOf(managedElementMetricSetData.getMoid());

                        final MetricSetData metricSetData = managedElementMetricSetData
                                .getMetricSetData();

                        // if value is null then log it and continue
                        String entityType = " ?? ";

                        // The row type comes first from the requested sets, so an OID listed in
                        // vsIdSet is shown as VS even if its metric data is of the host class.
                        if (vsIdSet.contains(oidStr)) {
                            entityType = " VS ";
                        } else if (hsIdSet.contains(oidStr)) {
                            entityType = " HS ";
                        }

                        // Not in the requested sets, so take the type from the metric data class
                        if (entityType.equals(" ?? ")) {
                            // Elements outside both requested sets take their type from the metric
                            // data class; any other class keeps the " ?? " marker.
                            if (metricSetData instanceof MetricSetDataHost) {
                                entityType = " HS ";
                            } else if (metricSetData instanceof MetricSetDataVS) {
                                entityType = " VS ";
                            }
                        }

                        // A record without metric data gets a placeholder in every value column
                        // and is skipped, so the missing record is still visible in the table.
                        if (metricSetData == null) {
                            final String missingValue = " metricDataSetNull";
                            metricsRawDataDump
                                    .append(String.format(metricRecordFormat,
                                            oidStr, entityType, missingValue,
                                            missingValue, missingValue, missingValue));
                            continue;
                        }

                        // Debug loggable 
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            // Each record's full metric set is also traced on its own, next to its
                            // OID.
                            LOGGER.log(Level.FINEST, CLASSNAME + "."
                                    + methodName + "\n" + " OID:                "
                                    + oidStr + "\n" + " metricSetData:      "
                                    + metricSetData.toString());
                        }

                        // Set the values by getting them from the Map
                        final long timeStamp = metricSetData.getTimeEnd()
                                .getTime();                        
                        
                        // "n/a" remains when the record is not a virtual server, or when the
                        // ensemble type is null or matches neither KVM nor a P-prefixed type.
                        String cpuDemandValue = "n/a";
                        
                        // For KVM virtual servers the demand column follows the flag: estimated
                        // demand when it is on, observed CPU utilization when it is off.
                        if (metricSetData instanceof MetricSetDataVS &&  ensembleType != null &&
                             ensembleType.equals(Ensemble.EnsembleType.KVM.toString())) 
                        {    
                            // use the LRTM logic to determine the CPU Estimated demand value
                            // Model the report for diagnostics to be easily consumable by 
                            // LRTM consumers
                            
                            if (useEstimatedCPUeDemand == true)
                            {
                                // A missing estimated demand prints as "null", since
                                // String.valueOf of a null object yields that text.
                                Double value = (Double)metricSetData.getProperty(VSMMetricsEnum.CPU_ESTIMATED_DEMAND.getName());
                                cpuDemandValue = String.valueOf(value);
                            }
                            else
                            {   // property has been set to always report the CPU Observed value
                                // With the flag off, a missing utilization keeps "n/a" rather than
                                // printing "null".
                                Double value = (Double)metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                                if( value != null)
                                {
                                    cpuDemandValue = String.valueOf(value);
                                }
                            }
                        }
                        else if (metricSetData instanceof MetricSetDataVS &&  ensembleType != null &&
                                     ensembleType.startsWith(EnsembleInfo.EnsembleType.P.toString())) 
                        {   
                            // Any ensemble type starting with the P type's text matches, and such
                            // virtual servers always show observed CPU utilization here, whatever
                            // the flag says.
                            Double value = (Double)metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                            if( value != null)
                            {
                                cpuDemandValue = String.valueOf(value);
                            }
                        }
                        
                        // The CPU and memory columns go through String.valueOf, so a missing value
                        // prints as "null" instead of failing the row.
                        metricsRawDataDump
                                .append(String
                                        .format(
                                                metricRecordFormat,
                                                oidStr + " ",
                                                entityType,
                                                String.valueOf(timeStamp),
                                                String.valueOf((Double) metricSetData
                                                        .getProperty(VSMMetricConstants.CPU_UTILIZATION)) + " ",
                                                String.valueOf((Double) metricSetData
                                                        .getProperty(VSMMetricConstants.MEMORY_ALLOCATION)) + " ",
                                                cpuDemandValue + " "));
                    }

                    // The closing rule line frames the rows before the table is logged.
                    metricsRawDataDump.append(String.format(metricRecordFormat,
                            separators));

                    // Debug
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        // The table is logged in one entry so its rows stay together in the trace.
                        LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName
                                + "\n" + metricsRawDataDump.toString());
                    }
                }

                // Save MOID number to avoid multiple writes of the same info
                // but only if the CPU or memory value is null.
                long savedMoidValueCPU = 0;
                // Only runs of the same MOID are suppressed: null CPU values for MOIDs 5, 5, 7, 5
                // log three times, for 5, 7 and 5. Because both start at 0, a null value for MOID
                // 0 is never logged on its first occurrence.
                long savedMoidValueMemory = 0;

                // Build key:value pairs for the metric data.

                for (final ManagedElementMetricSetData managedElementMetricSetData : metricsRawData) {
                    // Records are read in the collection's order, so a job's entries keep the
                    // order the metric service returned them in.
                    final MetricSetData metricSetData = managedElementMetricSetData
                            .getMetricSetData();

                    // A record without metric data is reported as severe and left out of the
                    // result; it adds no keys.
                    if (metricSetData == null) {
                        // Trace info
                        if (LOGGER.isLoggable(Level.SEVERE)) {
                            ErrorLog.logSevereMessage(
                                    " Metric Set data is null. ".trim() + "  "
                                            + " OID:                "
                                            + managedElementMetricSetData
                                                    .getMoid(), null, LOGGER);
                        }

                        // Skipping here keeps getTimeEnd and getProperty from being called on a
                        // null metric set.
                        continue;
                    }

                    // Set the values by getting them from the Map
                    final long timeStamp = metricSetData.getTimeEnd().getTime();
                    // The MOID text is both the set lookup key and the first part of each
                    // MetricsKey, so requested IDs must be decimal OID strings.
                    final long entityOID = managedElementMetricSetData
                            .getMoid();
                    final String oidStr = String.valueOf(entityOID);

                    // Properties are cast to Double; a value of another type throws
                    // ClassCastException into the catch below, ending the loop with what was added
                    // so far.
                    final Double cpuValue = (Double) metricSetData
                            .getProperty(VSMMetricConstants.CPU_UTILIZATION);
                    
                    final Double memValue = (Double) metricSetData
                            .getProperty(VSMMetricConstants.MEMORY_ALLOCATION);
                    
                    // With the flag on, estimated demand is used; if it is missing only P-prefixed
                    // types fall back to observed CPU, and others add no demand entry. With the
                    // flag off, observed CPU is used for every type.
                    Double cpuDemandValue = null;
                    if (useEstimatedCPUeDemand == true)
                    {
                        cpuDemandValue = (Double) metricSetData
                                .getProperty(VSMMetricsEnum.CPU_ESTIMATED_DEMAND.getName());
                        
                        // P ensembles without an estimated demand use the CPU observed demand value instead
                        if(cpuDemandValue == null &&  ensembleType != null &&
                           ensembleType.startsWith(EnsembleInfo.EnsembleType.P.toString())) 
                        {
                            // The fallback reuses the already read CPU value, so for these
                            // ensembles the demand and CPU entries carry the same number.
                            cpuDemandValue = cpuValue; 
                        }             
                    }
                    else
                    {
                        // use the CPU observed demand value
                        cpuDemandValue = cpuValue;
                    }

                    // save moid value field
                    final long moidValue = managedElementMetricSetData.getMoid();

                    // Write to log only if value is null and is a different MOID
                    if (cpuValue == null && moidValue != savedMoidValueCPU) {
                        // save the moid
                        savedMoidValueCPU = moidValue;

                        // Logged at INFO, not SEVERE, because a missing CPU value only drops that
                        // one entry while the rest of the record is still used.
                        if (LOGGER.isLoggable(Level.INFO)) {
                            LOGGER.log(Level.INFO, CLASSNAME + "."
                                    + methodName + "\n"
                                    + " CPU metric value is null. " + "\n"
                                    + " OID:                "
                                    + managedElementMetricSetData.getMoid()
                                    + "\n" + " timeStamp:          "
                                    + metricSetData.getTimeEnd());
                        }
                    }

                    // Write to log only if value is null and is a different MOID
                    if (memValue == null && moidValue != savedMoidValueMemory) {
                        // save the moid                        
                        savedMoidValueMemory = moidValue;

                        // The memory check keeps its own saved MOID, so a record missing both
                        // values can log both messages.
                        if (LOGGER.isLoggable(Level.INFO)) {
                            LOGGER.log(Level.INFO, CLASSNAME + "."
                                    + methodName + "\n" + "\n"
                                    + " Memory metric value is null. " + "\n"
                                    + " OID:                "
                                    + managedElementMetricSetData.getMoid()
                                    + "\n" + " timeStamp:          "
                                    + metricSetData.getTimeEnd());
                        }
                    }

                    // Place into the vsIdSet or hsIdSet

                    // Virtual Server
                    if (vsIdSet.contains(oidStr)) {

                        // CPU metric
                        if (cpuValue != null
                                && vsMetricIdSet.contains("CPU")) {

                            // An entry is added only when its value is present and its name,
                            // "CPU", "MEMORY" or "CPUEstimatedDemand", is in the requested metric
                            // set; each value keeps its record's end timestamp.
                            metricsData.addVSMetrics(
                                                   new MetricsKey(oidStr, "CPU"),
                                                   new MetricsValue(timeStamp, cpuValue.toString()));
                        }

                        // Memory metric
                        if (memValue != null
                                && vsMetricIdSet.contains("MEMORY")) {

                            // Memory is recorded under the same OID key with the name "MEMORY" and
                            // the same record timestamp.
                            metricsData.addVSMetrics(
                                                   new MetricsKey(oidStr, "MEMORY"),
                                                   new MetricsValue(timeStamp, memValue.toString()));
                        }

                        // CPU Estimated Demand
                        if (cpuDemandValue != null
                                && vsMetricIdSet.contains("CPUEstimatedDemand")) {

                            // CPUEstimatedDemand is only ever added for virtual servers; the host
                            // branch below offers only CPU and MEMORY.
                            metricsData.addVSMetrics(new MetricsKey(oidStr, "CPUEstimatedDemand"),
                                                   new MetricsValue(timeStamp, cpuDemandValue.toString()));
                        }

                        // An OID listed in both sets is treated only as a virtual server, because
                        // this continue skips the host branch.
                        continue;

                    }
                    // Hypervisor Server
                    else if (hsIdSet.contains(oidStr)) {
                        // CPU metric
                        if (cpuValue != null
                                && hsMetricIdSet.contains("CPU")) {

                            // Host entries go into the separate host map of MetricsData but use
                            // the same key and value shapes as virtual server entries.
                            metricsData.addHSMetrics(
                                                   new MetricsKey(oidStr, "CPU"),
                                                   new MetricsValue(timeStamp, cpuValue.toString()));
                        }

                        // Memory metric
                        if (memValue != null
                                && hsMetricIdSet.contains("MEMORY")) {

                            // Host memory is added only when "MEMORY" is requested in
                            // hsMetricIdSet.
                            metricsData.addHSMetrics(
                                                   new MetricsKey(oidStr, "MEMORY"),
                                                   new MetricsValue(timeStamp, memValue.toString()));
                        }

                        // OIDs found in neither requested set reach the end of the loop body
                        // without adding anything.
                        continue;

                    }

                }
            } catch (Exception e) {
                // Log severe message  
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    // The message says partial data was returned because entries added before the
                    // exception stay in metricsData.
                    ErrorLog
                            .logSevereMessage(
                                    " vsIdSet:            ".trim() + vsIdSetInString
                                            + "  " + " hsIdSet:            ".trim()
                                            + hsIdSetInString + "  "
                                            + " vsMetricIdSet:      ".trim()
                                            + vsMetricIdSetInString + "  "
                                            + " hsMetricIdSet:      ".trim()
                                            + hsMetricIdSetInString + "  "
                                            + " time:               ".trim()
                                            + upToTime + "  "
                                            + " timeDelta:          ".trim()
                                            + timeDelta + "  "
                                            + " Metrics data was retrieved and returned what we can.".trim()
                                            + "  "
                                            + " exception:          ".trim() + e,
                                            e, LOGGER);
                }
            }

            // Dump the metric data
            if (metricsData != null && LOGGER.isLoggable(Level.FINEST)) {
                // Dumps the final result at FINEST after both passes, whether or not the
                // conversion finished.
                LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName + "\n"
                        + " Metrics Data Dump Report. " + "\n"
                        + " metricData:         " + metricsData.toString());
            }

            /*Put metric data in cache */
            if (metricsData != null && jobId != null) {
                // Cached only when the job id was read; even a result with no entries is then
                // served to later calls for this job until cleanMetricTableByJobId removes it.
                metricTable.put(jobId, metricsData);
            }

            // Debug
            if (LOGGER.isLoggable(Level.FINER)) {
                // The exiting trace is written only on this path and on the cache-hit path, not
                // after an empty result.
                LOGGER.exiting(CLASSNAME, methodName);
            }

            // Returns the same object that was just cached, so later changes to it would also show
            // in the cache.
            return metricsData;
        } else {
            // Trace info
            if (LOGGER.isLoggable(Level.SEVERE)) {
                // This branch covers both a failed fetch and an empty result; it reads jobContext
                // again, so a context is required here too.
                final IJob job = jobContext.getJob();
                final String ensembleId = (String) job
                        .getProperty(IJob.Property.ENSEMBLE_ID);
                // The severe message names the ensemble id from the job and the resolved type,
                // which helps tell a failed lookup from a service without data.
                ErrorLog
                        .logSevereMessage(
                                " Metrics data was not obtained. ".trim() + "  "
                                        + " systemPoolId:       ".trim()
                                        + ensembleId + "  "
                                        + " type:               ".trim()
                                        + ensembleType + "  "
                                        + " time:               ".trim()
                                        + upToTime + "  "
                                        + " timeDelta:          ".trim()
                                        + timeDelta, null, LOGGER);
            }
        }

        // An empty MetricsData is returned and nothing is cached, so the next call for the same
        // job tries the metric service again.
        return metricsData;

    }

    // *****************************1*******1*******2*******3*******4*******5*******6
    // =============================================================================
    // Description : Utility method to get the VSP OID from the Ensembe ID
    // 
    // Return : Long Object
    // =============================================================================
    private Long getVspIdFromEnsembleId(final EnsembleInfo ensembleInfo) {
        // Wraps the info's OID in a Long so both lookup paths give the same type to the metric
        // service call.
        return Long.valueOf(ensembleInfo.getOid());
    }

    // *****************************1*******1*******2*******3*******4*******5*******6
    // =============================================================================
    // Description : Public method to remove an entry from the metric table
    // =============================================================================
    public static void cleanMetricTableByJobId(final String jobId) {
        // method name
        final String methodName = "cleanMetricTableByJobId()";

        // Static so job cleanup can drop a cached entry without an instance; the key must be the
        // decimal job id text used when caching.
        try {

            // The null check covers a table that was never created; after a successful static
            // block it always exists.
            if (metricTable != null) {

                // After removal the next getMetricsByTime call for this job fetches fresh data
                // from the metric service.
                metricTable.remove(jobId);
            }

        } catch (final Exception e) {
            // Debug
            if (LOGGER.isLoggable(Level.FINEST)) {
                // Failures are traced only at FINEST with the exception and are never passed to
                // the caller.
                LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName + "\n"
                        + " OID:                " + jobId + "\n"
                        + " exception:          " + e, e);
            }
        }

    }

    // *****************************1*******1*******2*******3*******4*******5*******6
    // =============================================================================
    // Description : This method should indicate if new metrics are available
    //
    // Currently it always returns true. 
    //
    // =============================================================================
    @Override
    public boolean anyAvailableMetricUpdate(final Set<String> vsIdSet,
            final Set<String> hsIdSet, final Set<String> vsMetricIdSet,
            final Set<String> hsMetricIdSet, final Environment env,
            IJobContext jobContext) {
        // Returns true for any input, so callers always treat new metrics as available and
        // retrieve them.
        return true;
    }

    /**
     * Dump (marshall) this objects current state into the diagnostic report.
     * 
     * This method represents the diagnostic manager and provides the data
     * reported in the Metric Data Information section of the diagnostic
     * report.
     * 
     * @param diagObject
     *            The current DiagnosticObject associated with the report.
     * @param allData
     *            include virtual server metric data if true
     * @return String
     * @throws LocalEnsembleException
     */
    public static String dumpToDiagnosticReport(
            final DiagnosticObject diagObject, boolean allData) throws LocalEnsembleException {
        
        // method name
        final String methodName = "dumpToDiagnosticReport()";

        // Debug level
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            // Entry and exit are traced only when both the logger and the diagnostic manager allow
            // it.
            LOGGER.entering(CLASSNAME, methodName,
                    new Object[] { "\n value:              " + allData });
        }

        // Dump current state to the log
        final StringBuffer sb = new StringBuffer(5000);

        //*************************1*******1*******2*******3*******4*******5*******6**********
        try {

            // Performance Manager obtain a start key
            Integer startKey = 0;
            // The job context is built from the report's current job only to tag the performance
            // records.
            final IJobContext jobContext = JobServiceImpl.getInstance()
                    .createJobContext(diagObject.currentJob);

            boolean collectPerformanceData = ConfigurationProperties
                    .isMonitorPerformance();
            // As in getMetricsByTime, startKey stays 0 when monitoring is off and becomes null
            // when the begin record fails.
            if (collectPerformanceData) {
                try {
                    startKey = PerformanceManagerUtils
                            .createBeginPerformanceObject(jobContext,
                                    "DIAG_GET_METRICS", "BEFORE_GET_METRIC");
                } catch (final Exception e) {
                    // Performance data is not critical //
                    // startKey will be null in this case //
                    startKey = null;
                }
            }

            // Without an ensemble the type stays Unknown, so no virtual server row can get a KVM
            // or P-based demand value.
            final Ensemble ensemble = diagObject.ensemble;
            String ensembleType = Ensemble.EnsembleType.Unknown.toString();
            if (ensemble != null) {
                ensembleType = ensemble.getType();
            }

            // The section header is appended first, so every return path, including early ones,
            // yields at least the header.
            sb.append("\n\n Metric Data Information             "
                    + "\n -----------------------             ");

            // Get the OID of the ensemble(local ensemble OID)
            final Long ensembleOID = (ensemble != null) ? ensemble.getOid() : null;

            // A missing or zero OID returns only the section header, with no summary warnings.
            if (ensembleOID == null || ensembleOID.longValue() == 0) {
                // A missing or zero OID still writes the end performance record, but skips the
                // exiting trace on this path.
                if (collectPerformanceData && startKey != null) {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey,
                            jobContext, "DIAG_GET_METRICS", "AFTER_GET_METRIC");
                }
                return sb.toString();
            }

            // Use static metricService
            if (metricService == null) {
                // The static method may run before any instance exists, so it fetches the shared
                // service itself when none is set.
                metricService = BaseMetricServiceImpl.getBaseMetricServiceImpl();
                if (metricService == null) {
                    // The report states the missing service instead of throwing.
                    sb.append("\n Metric service is not set up.  ");
                    if (collectPerformanceData && startKey != null) {
                        PerformanceManagerUtils.createEndPerformanceObject(startKey,
                                jobContext, "DIAG_GET_METRICS", "AFTER_GET_METRIC");
                    }

                    // Debug level
                    if (LOGGER.isLoggable(Level.FINER)
                            && DiagnosticManager.isLoggable()) {
                        // This early return writes the exiting trace, unlike the other early
                        // returns.
                        LOGGER.exiting(CLASSNAME, "dumpToDiagnosticReport()");
                    }

                    return sb.toString();
                }
            }

            // Get the metric data from the director or agent
            Collection<ManagedElementMetricSetData> metricsRawData = null;
            // Uses the current time rather than a caller's time, so the report always covers the
            // ten minutes before it was generated.
            final long currentTime = System.currentTimeMillis();

            // The window is now minus 600000 ms to now; an exception from the service goes to the
            // outer catch, which writes its text into the report.
            metricsRawData = metricService
                    .getMetricSetDataForCompositeElement(ensembleOID,
                            new Date(currentTime - DEFAULT_HISTORY_PERIOD),
                            new Date(currentTime));

            // Process the metric data
            if (metricsRawData == null || (metricsRawData.isEmpty() == true)) {
                // Without data only the header is returned. No summary warnings are written, and
                // the exiting trace is skipped.
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    // The ensemble is non-null here, because a null ensemble returned earlier
                    // through the null OID check.
                    ErrorLog.logSevereMessage(
                            " systemPoolId:       ".trim() + ensemble.getId()
                                    + "  " + " OID:                ".trim()
                                    + ensembleOID + "  "
                                    + " Metrics data was not obtained. ".trim(),
                            null, LOGGER);
                }
                // The end performance record is written before the early return, so the timing
                // pair is still closed.
                if (collectPerformanceData && startKey != null) {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey,
                            jobContext, "DIAG_GET_METRICS", "AFTER_GET_METRIC");
                }

                // An empty result returns the header only; neither the summary warnings below nor
                // the exiting trace run.
                return sb.toString();
            }

            // Loop through the returned metrics data returning formatted output for the current
            // report as well as debug to log
            final StringBuffer metricsRawDataDump = new StringBuffer(2000);

            // Dump the metric data to the log
            final String metricRecordFormat = "| %1$11s | %2$5s | %3$21s | %4$25s | %5$21s | %6$21s | %7$21s |\n";

            // Seven columns this time, adding a readable timestamp of width 25; each row is
            // indented by three spaces to sit under the section header.
            final Object[] separators = { "---------- ", "---- ",
                    "-------------------- ", "------------------------ ",
                    "-------------------- ", "-------------------- ",
                    "-------------------- " };
                
            // The header and first rule go into the table buffer; the table is added to the report
            // only after all rows are built.
            metricsRawDataDump.append("   "
                    + String.format(metricRecordFormat, "ID", "Type",
                            "Timestamp (milli)", "Timestamp", "CPU", "MEM",
                            "CPUDemand"));
            // The rule line uses the same separator array, so the columns stay aligned with the
            // header.
            metricsRawDataDump.append("   "
                    + String.format(metricRecordFormat, separators));

            // This rule goes straight into the report before the table, so the report shows a rule
            // line above the header row.
            sb.append("\n   "
                    + String.format(metricRecordFormat, separators));
 
            // The two flags drive the DRVMC0058 and DRVMC0059 warnings after the loop and count
            // only records with CPU or memory values.
            boolean hostDataExists = false;
            boolean vsDataExists = false;

            // Process the metric data
            for (final ManagedElementMetricSetData managedElementMetricSetData : metricsRawData) {

                // OID
                final String oidStr = String.valueOf(managedElementMetricSetData
                        .getMoid());
               
                final MetricSetData metricSetData = managedElementMetricSetData
                        .getMetricSetData();

                String entityType = " ?? ";
                // A record without metric data gets a placeholder row, counts toward neither flag,
                // and always shows the " ?? " type.
                if (metricSetData == null) {
                    final String missingValue = " metricDataSetNull";
                    metricsRawDataDump.append("   "
                            + String.format(metricRecordFormat, oidStr,
                                    entityType, missingValue, missingValue,
                                    missingValue, missingValue, missingValue));
                    continue;
                }
                else if (metricSetData instanceof MetricSetDataHost) {
                    entityType = " HS ";
                }
                else if (metricSetData instanceof MetricSetDataVS) {
                    entityType = " VS ";
                }
                
                // Skip virtual server information unless all data is requested
                if ((metricSetData instanceof MetricSetDataVS) && (allData == false))
                {
                    // With allData false, virtual server rows are left out of the report but still
                    // count toward vsDataExists when they carry CPU or memory.
                    if (metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION) != null
                            || metricSetData.getProperty(VSMMetricConstants.MEMORY_ALLOCATION) != null)
                    {
                        vsDataExists = true;
                    }
                    continue;
                }  
                
                if (metricSetData instanceof MetricSetDataHost)
                {
                    // Only hosts are checked for a null CPU value; each such host record writes
                    // its own warning and how-to entry.
                    Double value = (Double) metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                    
                    if (value == null) 
                    {
                            // DRVMC0021
                        String summary = "DRVMC0021" + " Incomplete utilization data retrieved.  Null value received. ";

                        // Write the summary to the report
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject,
                                summary, "WARNING", Level.WARNING);
                        
                        // Create how to for diagnostic report
                        DiagManagerHowTo.createHowToForMetricsNull(diagObject);
                    }
                }
                
                // The end time of the record's interval is used as its timestamp, both raw and
                // formatted.
                final long timeStamp = metricSetData.getTimeEnd().getTime();

                // Format the timestamp
                String time = "";
                // The readable column uses the library's default date and time format for the
                // default locale; any failure leaves the column empty.
                try {
                    final Long startLongTime = Long.valueOf(timeStamp);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startLongTime);
                    Date date = calendar.getTime();

                    time = DateFormat.getDateTimeInstance().format(date);
                } catch (final Exception e) {
                    // Datetime fraction is not fatal, just don't write it //
                }
                
                // The demand rules here differ from the trace in getMetricsByTime: with the flag
                // on, non-KVM and non-P virtual servers stay "n/a"; with it off, every virtual
                // server shows observed CPU, whatever the ensemble type.
                String cpuDemandValue = "n/a";
                if (metricSetData instanceof MetricSetDataVS)
                {
                    if (useEstimatedCPUeDemand == true)
                    {
                        if (ensembleType != null && ensembleType.equals(Ensemble.EnsembleType.KVM.toString())) 
                        {    
                            // A missing estimated demand prints as "null" through String.valueOf,
                            // while the other branches keep "n/a" when their value is missing.
                            Double value = (Double)metricSetData.getProperty(VSMMetricsEnum.CPU_ESTIMATED_DEMAND.getName());
                            
                            cpuDemandValue = String.valueOf(value);
                        } 
                        else if (ensembleType != null && ensembleType.startsWith(EnsembleInfo.EnsembleType.P.toString())) 
                        {
                            Double value = (Double)metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                            if( value != null)
                            {
                                cpuDemandValue = String.valueOf(value);
                            }
                        }
                    }
                    else
                    {   // property has been set to always report the CPU Observed value
                        Double value = (Double)metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                        if( value != null)
                        {
                            cpuDemandValue = String.valueOf(value);
                        }
                    }
                }

                // Values are read again for counting and display, independent of the demand column
                // chosen above.
                final Double cpuValue = (Double) metricSetData
                        .getProperty(VSMMetricConstants.CPU_UTILIZATION);

                final Double memValue = (Double) metricSetData
                        .getProperty(VSMMetricConstants.MEMORY_ALLOCATION);
 
                // One present value, CPU or memory, is enough to count the record as having data.
                if (cpuValue != null || memValue != null)
                {
                    if (metricSetData instanceof MetricSetDataVS)
                    {
                        vsDataExists = true;
                    }
                    else
                    {
                        // Every record that is not of the virtual server class counts as host data
                        // here, including other metric set classes shown as " ?? ".
                        hostDataExists = true;
                    }
                }        
                
                // Missing CPU or memory values print as "null" in their columns, as in the trace
                // table.
                metricsRawDataDump
                        .append("   "
                                + String.format(
                                        metricRecordFormat,
                                        oidStr,
                                        entityType,
                                        String.valueOf(timeStamp),
                                        time,
                                        String.valueOf((Double) metricSetData
                                                .getProperty(VSMMetricConstants.CPU_UTILIZATION)),
                                        String.valueOf((Double) metricSetData
                                                .getProperty(VSMMetricConstants.MEMORY_ALLOCATION)),
                                        cpuDemandValue));
            }

            // The closing rule is added before the whole table is appended to the report in one
            // step.
            metricsRawDataDump.append("   "
                    + String.format(metricRecordFormat, separators));

            sb.append(metricsRawDataDump.toString());

            //*****************************************************************************1*****

            /*
             * Conditionally collect performance data
             */
            collectPerformanceData = ConfigurationProperties
                    .isMonitorPerformance();
            // Monitoring is read again, as in getMetricsByTime; the end record is written only if
            // it is still on and a begin key exists.
            if (collectPerformanceData && startKey != null) {
                PerformanceManagerUtils.createEndPerformanceObject(startKey,
                        jobContext, "DIAG_GET_METRICS", "AFTER_GET_METRIC");
            }
            
            // With allData false this still reflects virtual servers counted from rows that were
            // skipped, so the warning is not triggered just by hiding them.
            if (vsDataExists == false) 
            {
                // DRVMC0059
                String summary = "DRVMC0059" + " No virtual servers with metric data retrieved.  Check that virtual servers are powered on to obtain metric data.";

                // Write the summary to the report
                DiagnosticManagerUtils.writeSummaryInfo(diagObject,
                        summary, "WARNING", Level.WARNING);
            }
            
            // Raised when no host row carried a CPU or memory value, including when only virtual
            // servers returned data.
            if (hostDataExists == false) 
            {
                // DRVMC0058
                String summary = "DRVMC0058" + " No hosts with metric data retrieved.";

                // Write the summary to the report
                DiagnosticManagerUtils.writeSummaryInfo(diagObject,
                        summary, "WARNING", Level.WARNING);
            }
        } catch (final Exception e) {
            // Trace info
            if (LOGGER.isLoggable(Level.SEVERE)) {
                // Any exception from the steps above is logged here, and no end performance record
                // is written on this path.
                ErrorLog.logSevereMessage(
                        " exception:          ".trim() + e, e, LOGGER);
            }

            // The exception text is appended to the report rather than thrown, so the caller still
            // receives the sections built so far.
            sb.append("\n exception:          " + e);
        }
        
        //*****************************************************************************1*****

        // Debug level
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            // The exiting trace is written both after normal completion and after a caught
            // exception.
            LOGGER.exiting(CLASSNAME, "dumpToDiagnosticReport()");
        }

        // Returns the header plus the table or messages built so far; summary warnings go to the
        // diagnostic object, not to this string.
        return sb.toString();

    }

    /**   
     * @param inputMetricService the metric service to set
     */
    public static void setMetricService(BaseMetricService inputMetricService) 
    {           
        // Takes effect until the next construction outside simulation mode, which replaces it with
        // the shared service implementation.
        metricService = inputMetricService;
    }

    /**   
     * @param value
     */
    public static void setSimulationMode(boolean value) 
    {
        // method name
        final String methodName = "setSimulationMode";

        // The change of mode is logged at INFO so test or simulation runs can be told apart in the
        // log.
        if (LOGGER.isLoggable(Level.INFO)) 
        {
            LOGGER.log(Level.INFO, 
                    CLASSNAME + "." + methodName + "\n" + 
                    " value:              " + value);
        }

        // Affects only instances constructed afterwards; a service already assigned stays until it
        // is replaced.
        simulation = value;
    }
}
