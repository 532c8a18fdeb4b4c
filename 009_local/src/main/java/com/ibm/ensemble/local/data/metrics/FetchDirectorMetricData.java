/*
 * Pulls CPU and memory samples for one system pool from the metric service over a time window. It
 * reshapes them into a MetricsData keyed by element id and metric name, and caches the result
 * under the pool id through MetricServices.getMetricManager(), unless the job's action id is
 * OPTIMIZATION. filterDirectorMetricsData reads that cache: it first hands back, and removes, any
 * result already parked for the calling job in the manager's job table. Otherwise it takes the
 * pool's cached entry and, while that entry is younger than the manager's timer interval, returns
 * it whole or a new MetricsData holding only recent samples for the requested ids, then parks that
 * result in the job table. Retrieval problems are reported by setting the job property
 * metricsOptimizationfail to a status string rather than by throwing.
 */
package com.ibm.ensemble.local.data.metrics;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.metrics.VSMMetricConstants;
import com.ibm.director.vsm.common.metrics.VSMMetricsEnum;
import com.ibm.director.vsm.services.metrics.MetricSetDataHost;
import com.ibm.director.vsm.services.metrics.MetricSetDataVS;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.common.metrics.MetricsKey;
import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.BaseMetricService;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.ManagedElementMetricSetData;
import com.ibm.usmi.services.metric.persistence.MetricSetData;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All working methods are static; the state they share lives in the metric manager and metric
 * service reached through MetricServices, so calls for different pools or jobs meet only there.
 */
public class FetchDirectorMetricData {
    @SuppressWarnings("unused")
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Most messages below are built only after an isLoggable check on this logger, so the level
     * set for this logger name decides how much string work each call does.
     */
    private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.data" );
  
    /**
     * Class name passed as the source class to entering and exiting, and used as the prefix of
     * trace messages.
     */
    private static String CLASS = FetchDirectorMetricData.class.getName();
    MetricManager metricManager = new MetricManager();
    /**
     * This method is used to call the director to get the metrics.  It will
     * also log performance if needed and get metrics for CPU and memory.
     *
     * @param systemPoolOid
     * @param jobContext
     * @param time
     * @param timeDelta
     * @param systemPoolId
     * @param type
     * @return
     */
    public static MetricsData fetchDirectorMetricData(Long systemPoolOid, IJobContext jobContext, long time, long timeDelta,
                                                      String systemPoolId, String type)
    {
        // The entry trace with all arguments is produced only at FINER, so the argument strings
        // are not concatenated at lower levels.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "fetchDirectorMetricData()", new Object[] {
                            "\n systemPoolOid:      " + systemPoolOid,
                            "\n jobContext:         " + jobContext,
                            "\n systemPoolId:       " + systemPoolId,
                            "\n systemPoolType:     " + type,
                            "\n time:               " + time,
                            "\n timeDelta:          " + timeDelta });
        }
        // Created up front and returned from every exit of this method, so callers receive an
        // empty container rather than null when the service is missing or the fetch fails.
        MetricsData metricsData = new MetricsData();
        BaseMetricService baseMetricService = MetricServices.getMetricService();
        // Read once per call; when true the estimated CPU demand property supplies the demand
        // series, otherwise CPU utilization stands in for it (see the conversion loop below).
        boolean metricsCpuDemand =  MetricServices.getUseEstimatedCPUDemand();
        // Without a service nothing is fetched, no job property is set and nothing is cached; the
        // empty container goes straight back to the caller.
        if (baseMetricService == null) {
            ErrorLog.logSevereMessage(new StringBuilder()
                .append("Metrics data was not obtained.").append("  ")
                .append("Metrics service does not exist.").append("  ")
                .append("systemPoolId:").append(systemPoolId).append("  ")
                .append("type:").append(type).append("  ")
                .append("time:").append(time).append("  ")
                .append("timeDelta:").append(timeDelta)
                .toString(), null, LOGGER);

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
            }
            return metricsData;
        }
        // Create a performance metric location
        Integer perfId = 0;
        // Performance markers are opened only when monitoring is configured; if opening fails
        // perfId becomes null, which makes the closing call after the fetch skip itself.
        if ( ConfigurationProperties.isMonitorPerformance() ) {
            try {
                perfId = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, "GET_METRICS", "BEFORE_GET_METRIC");
            } catch (Exception ex) {
                perfId = null;
            }
        }

        IJob ijob = jobContext.getJob();
        // The status flags below are written through this JobImpl reference, so the context's job
        // has to be a JobImpl for the cast to succeed.
        JobImpl job = (JobImpl) ijob;
        Collection<ManagedElementMetricSetData> rawData = null;
        try {
            // The window ends at time and starts timeDelta earlier: time=1,000,000 and
            // timeDelta=300,000 ask for samples between 700,000 and 1,000,000 milliseconds.
            rawData = baseMetricService.getMetricSetDataForCompositeElement( systemPoolOid,
                                                                            new Date(time-timeDelta), 
                                                                            new Date(time));
        } catch (Exception ex) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(new StringBuilder()
                        .append("  ").append("time:").append(time).append("  ")
                        .append("timeDelta:").append(timeDelta).append("  ")
                        .append("Metrics data was not obtained.").append("  ")
                        .append("exception:").append(ex)
                        .toString(), ex, LOGGER);
            }
            // A fetch failure returns the empty container at once, before the closing performance
            // marker and before anything is cached for the pool.
            job.setProperty("metricsOptimizationfail", "metricsFailureRetrievingDataFromDS");
            return metricsData;
        }

        // Closes the marker opened above only after a successful fetch; a null perfId means
        // opening failed.
        if ( ConfigurationProperties.isMonitorPerformance() && perfId != null) {
            PerformanceManagerUtils.createEndPerformanceObject(perfId, jobContext, "GET_METRICS", "AFTER_GET_METRIC");
        }

        // No samples means nothing to convert: the job is flagged and the empty container
        // returned, again without touching the pool cache.
        if( rawData == null || rawData.isEmpty() ) {
            // Write to diagnostic if we are initialized
            boolean initializationComplete = BaseInitialization.isBaseInitializationComplete();
            // The severe message is suppressed until base initialization has completed, so empty
            // results while the system is still starting up are not reported.
            if ((LOGGER.isLoggable(Level.SEVERE)) && (initializationComplete)) {
                ErrorLog.logSevereMessage(new StringBuilder()
                        .append("Metrics data was not obtained.").append("  ")
                        .append("systemPoolId:").append(systemPoolId).append("  ")
                        .append("type:").append(type).append("  ")
                        .append("time:").append(time).append("  ")
                        .append("timeDelta:").append(timeDelta)
                        .toString(), null, LOGGER);
            }
            //set flag indicating metrics optimization could not be performed
            String metricsDataStatus = "metricsDataNull";
            // Distinguishes a null collection (metricsDataNull) from an empty one
            // (metricsDataEmpty) in the job flag.
            if( rawData != null && rawData.isEmpty()) {
                metricsDataStatus = "metricsDataEmpty"; 
            }
            job.setProperty("metricsOptimizationfail", metricsDataStatus);
            return metricsData;
        }
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, new StringBuilder()
                .append(CLASS).append(".").append("getMetricsByTime()").append("\n")
                .append(" Metrics data retrieved from director. ")
                .toString());
        }


        // Log a Metric data dump for diagnostic
        try
        {
            // The tabular dump is assembled only at FINEST; the conversion into MetricsData after
            // this block runs at any level.
            if ( (LOGGER.isLoggable(Level.FINEST)) ) {
                StringBuffer data = new StringBuffer(5000);

                // Six right-aligned columns of widths 11, 5 and four times 21; header, divider and
                // each sample row share this pattern so the columns line up.
                String str = "| %1$11s | %2$5s | %3$21s | %4$21s | %5$21s | %6$21s |\n";

                // Create table header
                data.append(" metrics:            \n");
                data.append(String.format(str,
                    "ID ", "Type ","Timestamp ",
                    "CPU ", "MEM ", "CPUDemand "));

                data.append(String.format(str,
                    "---------- ", "---- ","-------------------- ",
                    "-------------------- ", "-------------------- ", "-------------------- "));

                for (ManagedElementMetricSetData mesd : rawData) {
                    String id = String.valueOf(mesd.getMoid());
                    MetricSetData mdata = mesd.getMetricSetData();
                    // Type tag for the table: HS for host metric sets, VS for virtual server sets,
                    // and ?? for anything else, including a null metric set.
                    String typeId = " ?? ";
                    if (typeId.equals(" ?? ")) {
                       if (mdata instanceof MetricSetDataHost) {
                           typeId = " HS ";
                       }
                       else if (mdata instanceof MetricSetDataVS) {
                           typeId = " VS ";
                       }
                    }

                    // A sample without a metric set still gets a row, filled with a marker, so the
                    // dump shows each returned element id.
                    if (mdata == null) {
                        String no = " metricDataSetNull";
                        data.append(String.format(str,
                            id, typeId, no, no, no, no));
                        continue;
                    }

                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, new StringBuilder()
                           .append(CLASS).append(".").append("getMetricsByTime()").append("\n")
                           .append(" OID:                ").append(id).append("\n")
                           .append(" metricSetData:      ").append(mdata.toString())
                           .toString());
                    }

                    // The end time of the sample interval is used as the sample's timestamp, here
                    // and in the conversion loop.
                    long ts = mdata.getTimeEnd().getTime();
                    String cpuDemandValue = "n/a";

                    // Demand column for KVM pools: the estimated demand property when estimated
                    // demand is enabled, else CPU utilization; the estimated value is printed even
                    // when absent (as null), the utilization only when present.
                    if ( ((mdata instanceof MetricSetDataVS)) &&
                         (type != null) && (type.equals(Ensemble.EnsembleType.KVM.toString())) ) {
                       if ( metricsCpuDemand ) {
                           cpuDemandValue = String.valueOf((Double) mdata.getProperty(VSMMetricsEnum.CPU_ESTIMATED_DEMAND.getName()));
                       }
                       else {
                           Double cpuDemand = (Double) mdata.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                           if (cpuDemand != null) {
                               cpuDemandValue = String.valueOf(cpuDemand);
                           }
                       }
                    }
                    // For P type ensembles the CPU demand is the CPU utilization
                    else if ( ((mdata instanceof MetricSetDataVS)) &&
                           (type != null) && (type.startsWith(EnsembleInfo.EnsembleType.P.toString())) ) {
                           // For pools whose type starts with the P type name the demand column
                           // shows CPU utilization; host rows and other pool types keep n/a.
                           Double cpuDemand = (Double) mdata.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                           if (cpuDemand != null) {
                               cpuDemandValue = String.valueOf(cpuDemand);
                           }
                    }

                    // Missing CPU or memory properties print as the text null, since
                    // String.valueOf of a null Double goes to the Object overload.
                    data.append(String.format(str,
                        id + " ", typeId,
                        String.valueOf(ts),
                        String.valueOf((Double) mdata.getProperty(VSMMetricConstants.CPU_UTILIZATION))+ " ",
                        String.valueOf((Double) mdata.getProperty(VSMMetricConstants.MEMORY_ALLOCATION)) + " ",
                        cpuDemandValue + " "));
                }

                data.append(String.format(str,
                    "---------- ", "---- ","-------------------- ",
                    "-------------------- ", "-------------------- ", "-------------------- "));
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                        .append(CLASS).append(".").append("getMetricsByTime()").append("\n")
                        .append(data.toString())
                        .toString());
                }

            }

            // Place data into internal format
            Long previousCPUKey = 0L;// Key indicates OID
            // Both keys start at 0, so the first missing-value message for an element is
            // suppressed only if that element's oid is itself 0.
            Long previousMemoryKey = 0L;
            // Set as soon as any VS sample carries a CPU value; stays false when all VS samples
            // lack CPU or there are no VS samples at all.
            boolean VsMetricsDataComplete = false;
            for ( ManagedElementMetricSetData mesd : rawData) {
                MetricSetData mdata = mesd.getMetricSetData();
                // Null metric sets appeared in the dump; here they are logged as severe and
                // skipped, contributing no entries.
                if (mdata == null) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(new StringBuilder()
                            .append("Metric Set data is null.").append("  ")
                            .append(" OID:                ").append(mesd.getMoid())
                            .toString(), null, LOGGER);
                    }
                    continue;
                }

                long ts = mdata.getTimeEnd().getTime();
                long oid = mesd.getMoid();
                String hsvsId = String.valueOf(oid);
                Double cpuValue = (Double)mdata.getProperty(VSMMetricConstants.CPU_UTILIZATION);
                Double memoryValue = (Double)mdata.getProperty(VSMMetricConstants.MEMORY_ALLOCATION);
                Double cpuDemandValue = null;

                // With estimated demand enabled the estimated property is taken, and only P-type
                // pools fall back to CPU utilization when it is missing, so other pool types can
                // end with a null demand; with it disabled demand equals CPU utilization.
                if ( metricsCpuDemand ) {
                    cpuDemandValue = (Double)mdata.getProperty(VSMMetricsEnum.CPU_ESTIMATED_DEMAND.getName());
                    // For P type ensembles fall back to the CPU utilization
                    if( cpuDemandValue == null && type != null && (type.startsWith(EnsembleInfo.EnsembleType.P.toString())) ) {
                        cpuDemandValue = cpuValue;
                    }
                }
                //else use CPU utilization
                else {
                    cpuDemandValue = cpuValue;
                }
                long key = mesd.getMoid();
                // The null-CPU message is written once per run of consecutive samples from the
                // same element: null-CPU samples with oids 5, 5, 7 log for 5 and 7, while 5, 7, 5
                // log three times, because only the last logged oid is remembered.
                if ((cpuValue == null) && (key != previousCPUKey) ){
                   previousCPUKey = key;
                   if (LOGGER.isLoggable(Level.INFO)) {
                      LOGGER.log(Level.INFO, new StringBuilder()
                              .append(CLASS).append(".").append("getMetricsByTime()").append("\n")
                              .append(" CPU metric value is null. ").append("\n")
                              .append(" OID:                ").append(mesd.getMoid()).append("\n")
                              .append(" timeStamp:          ").append(mdata.getTimeEnd())
                              .toString());
                   }
                }
                // Same once-per-run rule for missing memory, tracked separately, so a sample
                // lacking both values logs both messages.
                if ((memoryValue == null) && (key != previousMemoryKey)) {
                   previousMemoryKey  = key;
                   if (LOGGER.isLoggable(Level.INFO)) {
                      LOGGER.log(Level.INFO, new StringBuilder()
                              .append(CLASS).append(".").append("getMetricsByTime()").append("\n")
                              .append("\n")
                              .append(" Memory metric value is null. ").append("\n")
                              .append(" OID:                ").append(mesd.getMoid()).append("\n")
                              .append(" timeStamp:          ").append(mdata.getTimeEnd())
                              .toString());
                   }
                }
                // VS samples produce up to three series (CPU, MEMORY, CPUEstimatedDemand) keyed by
                // the oid string; host samples produce at most CPU and MEMORY, and other metric
                // set types add nothing. Values are stored as text with the sample timestamp.
                if (mdata instanceof MetricSetDataVS) {
                    LOGGER.log(Level.FINEST, "in fetchDirectorDataMetrics inside vs ");
                    if (cpuValue != null) {
                        metricsData.addVSMetrics(new MetricsKey(hsvsId, "CPU"), 
                                new MetricsValue(ts, cpuValue.toString()));
                        VsMetricsDataComplete = true;
                   }
                   if (memoryValue != null) {
                        metricsData.addVSMetrics(new MetricsKey(hsvsId, "MEMORY"),
                                new MetricsValue(ts, memoryValue.toString()));
                   }
                   if (cpuDemandValue != null) {
                    metricsData.addVSMetrics(new MetricsKey(hsvsId, "CPUEstimatedDemand"),
                            new MetricsValue(ts, cpuDemandValue.toString()));
                    }
                }
                else if (mdata instanceof MetricSetDataHost) {
                    if (cpuValue != null) {
                        metricsData.addHSMetrics(new MetricsKey(hsvsId, "CPU"), 
                                new MetricsValue(ts, cpuValue.toString()));
                    }
                    if (memoryValue != null) {
                        metricsData.addHSMetrics(new MetricsKey(hsvsId, "MEMORY"),
                                new MetricsValue(ts, memoryValue.toString()));
                    }
                }
            }
            //if VsMetrics data is not complete then set job property
            if( !VsMetricsDataComplete ) {
                // Flags the job when no VS sample supplied CPU; this value can be replaced below
                // when no VS metrics were collected at all.
                job.setProperty("metricsOptimizationfail", "VsMetricsDataIncomplete");
            }
        } catch ( Exception ex) {
            // An exception part way through keeps whatever samples were already added; execution
            // continues, so the partial result is still cached and returned.
            if ( LOGGER.isLoggable( Level.SEVERE ) ) {
                ErrorLog.logSevereMessage(new StringBuilder()
                    .append("time:").append(time).append("  ")
                    .append("timeDelta:").append(timeDelta).append("  ")
                    .append("Metrics data was retrieved and returned what we can.").append("  ")
                    .append("exception:").append(ex)
                    .toString(), ex, LOGGER);
            }
        }

        // Log a Metric data dump for diagnostic
        if ( metricsData != null && (LOGGER.isLoggable(Level.FINEST)) ) {
           if ( LOGGER.isLoggable( Level.FINEST ) ) {
               LOGGER.log(Level.FINEST, new StringBuilder()
                 .append(CLASS).append(".").append("fetchDirectorMetricData()").append("\n")
                 .append(" Metrics Data Dump Report. ").append("\n")
                 .append(" metricData:         ").append(metricsData.toString())
                 .toString());
           }
       }
       // Mark the job when no VS metrics were collected
       if( metricsData.getVSMetrics().isEmpty()) {
           // Written after the other flags, so an entirely empty VS result reports vsMetricsEmpty
           // even if VsMetricsDataIncomplete was set just before.
           job.setProperty("metricsOptimizationfail", "vsMetricsEmpty");
       }
       //put metrics data in the cache against poolId unless this is an optimization job
       String actionId = null;
       if (ijob != null) {
           // The action id decides whether this fetch refreshes the pool cache.
           actionId = (String) ijob.getProperty(IJob.Property.ACTION_ID);
       }
       // Results fetched for an OPTIMIZATION action are returned but not cached; any other or
       // absent action id replaces the pool's cache entry, which filterDirectorMetricsData later
       // reads.
       if ((metricsData != null) 
               && ((actionId == null) || 
                      (actionId != null && !"OPTIMIZATION".equals(actionId)))){
           MetricServices.getMetricManager().put(systemPoolId, metricsData);
       }
       if ( LOGGER.isLoggable( Level.FINER ) ) {
           LOGGER.exiting(CLASS, "fetchDirectorMetricData()");
       }
       return metricsData;
   }


    /**
     * This method filters the cached metrics data of a system pool for the given VS and HS IDs.
     * Data already filtered for the job is returned and removed from the job table.
     * 
     * @param systemPoolId
     *            This is the system pool ID against which metrics data was requested.
     * @param time
     *            This is the time for which metrics data to be retrieved.
     * @param vsIdSet
     *            This is the VS ID set for which data to be retrieved.
     * @param hsIdSet
     *            This is the HS ID set for which data to be retrieved.
     * @param jobContext
     *            This is the context of the requesting job.
     *            
     * @return MetricsData
     *             Metric data is returned against IDs passed by caller.
     */
      public static MetricsData filterDirectorMetricsData (String systemPoolId, long time, Set<String> vsIdSet, Set<String> hsIdSet, IJobContext jobContext) {
          // The requested time is formatted for the entry trace only; a formatting failure leaves
          // an empty string and does not stop the call.
          if ( LOGGER.isLoggable( Level.FINER ) ) {
              String formattedTime = "";
              try {
                  Long startLongTime = time;
                  Calendar cal = Calendar.getInstance();
                  cal.setTimeInMillis(startLongTime);
                  Date date = cal.getTime();
                  formattedTime = DateFormat.getDateTimeInstance().format(date);
              } catch (Exception ex) {
                  // Ignore on purpose.
              }
              
              LOGGER.entering(CLASS, "filterDirectorMetricsData()", new Object[] {
                               "\n systemPoolId:       " + systemPoolId,
                              "\n" + "time:" + formattedTime
                             });
          }
          MetricsData metricData;
          // These four tables record, per key, which samples were kept and which were dropped;
          // they are read only by dumpHSVSMetricData.
          Hashtable<MetricsKey, List<MetricsValue>> vSStoredData = new Hashtable<MetricsKey, List<MetricsValue>>();
          Hashtable<MetricsKey, List<MetricsValue>> vSRemovedData = new Hashtable<MetricsKey, List<MetricsValue>>();
          Hashtable<MetricsKey, List<MetricsValue>> hSRemovedData = new Hashtable<MetricsKey, List<MetricsValue>>();
          Hashtable<MetricsKey, List<MetricsValue>> hSStoredData = new Hashtable<MetricsKey, List<MetricsValue>>();
          List<MetricsValue> vsTimeArrayList = null;
          List<MetricsValue> vsRemovedArrayList = null;
          List<MetricsValue> hSTimeArrayList = null;
          List<MetricsValue> hSRemovedArrayList = null;
          
          Long jobId = jobContext.getJob().getId();
          // A job id of 0 skips the job-table lookup, so such calls go straight to the pool cache.
          if (jobId != 0l) {
              boolean isPresent = MetricServices.getMetricManager().getJobHashTable().containsKey(jobId);
              // A result already stored for this job is returned and removed, so each stored
              // result is handed out once; a second call for the same job filters the pool cache
              // again.
              if (isPresent) {
                  MetricSSPElement sspEle = (MetricSSPElement) MetricServices.getMetricManager().getFromJobTable(jobId);
                  MetricsData mD = (MetricsData) sspEle.getMetricSSPElementObject();
                  MetricServices.getMetricManager().removeFromJobTable(jobId);
                  if ( LOGGER.isLoggable( Level.FINER ) ) {
                        LOGGER.exiting(CLASS, "filterDirectorMetricsData()");
                    }
                    return mD;
              }
              
          }
          metricData = null;
          // The pool's cache entry, written by fetchDirectorMetricData; without one the method
          // logs and returns null.
          MetricSSPElement mElement = (MetricSSPElement) MetricServices.getMetricManager().get(systemPoolId);
          if (mElement != null) {
              // The timer interval serves both as the maximum age of a usable cache entry and as
              // the look-back span for the sample cut-off below.
              long intervalProperty = MetricServices.getMetricManager().getTimerInterval();
              LOGGER.log(Level.FINEST, "Interval time " +intervalProperty);
              long intervalTime = intervalProperty;
              // Age of the cached entry relative to the requested time: an entry stamped 900,000
              // queried at 1,000,000 is 100,000 ms old.
              long diffTime = time - mElement.getMetricSSPElementTime();
              LOGGER.log(Level.FINEST, " Time difference is " +diffTime);
              MetricsData cachedData = (MetricsData) mElement.getMetricSSPElementObject();     
              // A null cached object skips filtering and the job table entirely, leaving the
              // result null.
              if (cachedData != null) {
                  
                  if ( LOGGER.isLoggable( Level.FINEST ) ) {
                      LOGGER.log(Level.FINEST, new StringBuilder()
                        .append(CLASS).append(".").append("filterDirectorMetricsData()").append("\n")
                        .append(" Metric cache being used. ").append("\n")
                        .append(" Metrics Data Dump Report. ").append("\n")
                        .append(" metricData:         ").append(cachedData.toString())
                        .toString());
                  }
             
                  // Create a metric location
                  Integer perfId = 0;
                  if ( ConfigurationProperties.isMonitorPerformance() ) {
                      try {
                          perfId = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, "GET_METRICS", "BEFORE_FILTER METRICS");
                      } catch (Exception ex) {
                          perfId = null;
                      }
                  }

                  /* the cached elements are only used if they were created less than the timer interval ago,
                   * otherwise no data is returned
                   */
                  if (diffTime < intervalTime) {
                      /* without a requested VS or HS set and with data younger than 2 minutes
                       * the cached data is used unfiltered
                       */
                      if (vsIdSet == null && hsIdSet == null && diffTime < 120000) {
                          LOGGER.log(Level.FINEST, new StringBuilder()
                                  .append(CLASS).append(".").append("filterDirectorMetricsData()")
                                  .append("Time difference between the time the data was fetched and current call is less than 2 mins, ")
                                  .append("don't filter data").toString());
                          // Both id sets null and an entry under two minutes old (and younger than
                          // the interval): the cached MetricsData object itself is returned,
                          // shared with the cache, and the entry's access time and new-data flag
                          // are left unchanged.
                          metricData = cachedData;
                      }
                      else {
                          Set<Map.Entry<MetricsKey, SortedSet<MetricsValue>>> vsStore = cachedData.getVSMetrics();
                          Set<Map.Entry<MetricsKey, SortedSet<MetricsValue>>> hsStore = cachedData.getHSMetrics();
                          // Samples must be newer than the requested time minus one timer
                          // interval: with interval 300,000 and time 1,000,000 the cut-off is
                          // 700,000, so a sample at 700,000 is dropped and one at 700,001 kept.
                          long times = time - intervalTime;
                          String timeOfSample = "";
                          try {
                              Long startLongTime = times;
                              Calendar cal = Calendar.getInstance();
                              cal.setTimeInMillis(startLongTime);
                              Date date = cal.getTime();
                              timeOfSample = DateFormat.getDateTimeInstance().format(date);
                          } catch (Exception ex) {
                              // Ignore on purpose.
                          }
                          LOGGER.log(Level.FINEST, " UpToTime is " +time+ " data should begin from " +timeOfSample);
                          MetricsKey mKey;
                          
                          // A fresh container, so the filtered result does not alter the cached
                          // data.
                          metricData = new MetricsData();
                          
                          // process if the VS data is present
                          for (Map.Entry entry : vsStore) {
                              // New kept and dropped lists per key, so each key's dump entry shows
                              // only its own samples.
                              vsRemovedArrayList = new ArrayList<MetricsValue>();
                              vsTimeArrayList = new ArrayList<MetricsValue>();
                              mKey = (MetricsKey) entry.getKey();
                              SortedSet<MetricsValue> value = (SortedSet<MetricsValue>) entry.getValue();
                              Iterator<MetricsValue> sortedMetrics = value.iterator();
                              while (sortedMetrics.hasNext()) {
                                  MetricsValue mValue = sortedMetrics.next();
                                  long timeStamp = mValue.getTimestamp();
                              
                                  String timeStampDate = "";
                                  try {
                                      Long startLongTime = timeStamp;
                                      Calendar cal = Calendar.getInstance();
                                      cal.setTimeInMillis(startLongTime);
                                      Date date = cal.getTime();
                                      timeStampDate = DateFormat.getDateTimeInstance().format(date);
                                  } catch (Exception ex) {
                                      // Ignore on purpose.
                                  }
                                  
                                  if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                  LOGGER.log(Level.FINEST, "VS Metrics, timeStamp of element. timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate);
                                  }
                                  if (timeStamp > times) {
                                      // A null VS set means no id filtering for VS samples; the HS
                                      // set is judged separately, so one kind can be filtered
                                      // while the other is not.
                                      if (vsIdSet != null) {
                                          if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                              String []oidArray = null;
                                              String displayArray = Arrays.toString(oidArray);
                                              LOGGER.log(Level.FINEST, "VS Metrics, TimeStamp of element > checkTime  timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate+ " oid is : " +mKey.getId()+ " vsId Set is : " +displayArray);
                                          }
                                          // Ids are matched against the key's id, which for
                                          // fetched data is the element oid as a string.
                                          if (vsIdSet.contains(mKey.getId())) {
                                                  metricData.addVSMetrics(mKey, mValue);
                                                  vsTimeArrayList.add(mValue);
                                          }   
                                          else {
                                              if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                                  LOGGER.log(Level.FINEST, "VS Metrics, Inside TimeStamp > checkTime, vsIdSet doesn't contai oid  timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate+ " oid is : " +mKey.getId());
                                                  }
                                              vsRemovedArrayList.add(mValue);
                                              
                                          }
                                              
                                      }
                                      else {
                                          metricData.addVSMetrics(mKey, mValue);
                                          vsTimeArrayList.add(mValue);
                                          
                                      }
                                  }
                                  else {
                                      if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                          LOGGER.log(Level.FINEST, "VS Metrics, Inside TimeStamp < checkTime  timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate);
                                      }
                                  // Samples at or before the cut-off go to the dropped list
                                  // whatever their id.
                                  vsRemovedArrayList.add(mValue);
                                  }
                                }
                              vSStoredData.put(mKey, vsTimeArrayList);
                              vSRemovedData.put(mKey, vsRemovedArrayList);
                          }
                          // process if the HS data is present
                          for (Map.Entry entry : hsStore) {
                              // Same kept/dropped split for host samples, checked against hsIdSet.
                              hSTimeArrayList = new ArrayList<MetricsValue>();
                              hSRemovedArrayList = new ArrayList<MetricsValue>();
                              mKey = (MetricsKey) entry.getKey();
                              SortedSet<MetricsValue> value = (SortedSet<MetricsValue>) entry.getValue();
                              Iterator<MetricsValue> sortedMetrics = value.iterator();
                              while (sortedMetrics.hasNext()) {
                                  MetricsValue mValue = sortedMetrics.next();
                                  long timeStamp = mValue.getTimestamp();
                                  String timeStampDate = "";
                                  try {
                                      Long startLongTime = timeStamp;
                                      Calendar cal = Calendar.getInstance();
                                      cal.setTimeInMillis(startLongTime);
                                      Date date = cal.getTime();
                                      timeStampDate = DateFormat.getDateTimeInstance().format(date);
                                  } catch (Exception ex) {
                                      // Ignore on purpose.
                                  }
                                  
                                  if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                      LOGGER.log(Level.FINEST, " HS Metrics, timeStamp of element. timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate);
                                  }
                                  if (timeStamp > times) {
                                      if (hsIdSet != null) {
                                          if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                              String []oidArray = null;
                                              String displayArray = Arrays.toString(oidArray);
                                              LOGGER.log(Level.FINEST, "HS Metrics, Inside TimeStamp > checkTime  timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate+ " oid is : " +mKey.getId()+ " hsId Set is : " +displayArray);
                                          }
                                          if (hsIdSet.contains(mKey.getId())) {
                                                  metricData.addHSMetrics(mKey, mValue);
                                                  hSTimeArrayList.add(mValue);
                                          }   
                                          else {
                                              if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                                  LOGGER.log(Level.FINEST, "HS Metrics, Inside TimeStamp > checkTime, hsIdSet doesn't contai oid  timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate+ " oid is : " +mKey.getId());
                                              }
                                              hSRemovedArrayList.add(mValue);
                                          }
                                      }
                                      else {
                                          metricData.addHSMetrics(mKey, mValue);
                                          hSTimeArrayList.add(mValue);
                                      }
                                  }
                                  else {
                                      if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                          LOGGER.log(Level.FINEST, "HS Metrics, Inside TimeStamp < checkTime  timeMilliseconds: " +timeStamp+ " timeDate: " +timeStampDate);
                                      }
                                  hSRemovedArrayList.add(mValue);
                                      
                                  }
                              }
                              hSStoredData.put(mKey, hSTimeArrayList);
                              hSRemovedData.put(mKey, hSRemovedArrayList);
                          }
                          // Producing a filtered result marks the cache entry as accessed now and
                          // as no longer new; the unfiltered path above does not.
                          mElement.setMetricSSPElementLastAccessTime(System.currentTimeMillis());
                          mElement.setIsNewData(Boolean.FALSE);
                          if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                              dumpHSVSMetricData(vSStoredData, vSRemovedData, hSStoredData, hSRemovedData);
                          }
                      }
                  }
                  // The result is parked under the job id, including null when the cached entry
                  // was older than the timer interval, so a later call for the same job can be
                  // answered from the job table.
                  jobId = jobContext.getJob().getId();
                  MetricServices.getMetricManager().putInJobTable(jobId, metricData);
                  // Log a Metric data dump for diagnostic
                  if ( metricData != null && (LOGGER.isLoggable(Level.FINEST)) ) {
                      LOGGER.log(Level.FINEST, new StringBuilder()
                    		  .append(CLASS).append(".").append("filterDirectorMetricsData()").append("\n")
                    		  .append(" Metrics Data Dump Report. ").append("\n")
                    		  .append(" metricData:         ").append(metricData.toString())
                    		  .toString());
                  }
                  // Closes the filtering marker when it was opened; reached only when cached data
                  // existed.
                  if (ConfigurationProperties.isMonitorPerformance() && perfId != null) {
                      PerformanceManagerUtils.createEndPerformanceObject(perfId, jobContext, "GET_METRICS", "AFTER_FILTER_METRICS");
                  }
              }
          }
          else {
              if (LOGGER.isLoggable(Level.FINEST)) {
              LOGGER.log(Level.FINEST, new StringBuilder()
                      .append(CLASS).append(".").append("filterDirectorMetricsData()").append("\n")
                      .append("MetricSSPElement not found in the hashtable for ensemble ").append(systemPoolId)
                      .toString());
              }
          }
          if ( LOGGER.isLoggable( Level.FINER ) ) {
              LOGGER.exiting(CLASS, "filterDirectorMetricsData()");
          }      
          // Null when no cache entry or cached object exists or the entry has aged past the timer
          // interval; otherwise the shared cached data or the filtered copy.
          return metricData;
    }

    /**
     * Logs four tables at FINEST: HS kept, HS dropped, VS kept and VS dropped samples. It treats
     * each key's text as an id and a type separated by the first colon, and each value's text as a
     * value and a millisecond timestamp separated by the first @. Its caller here invokes it only
     * when FINEST and diagnostic logging are both on.
     */
    public static void dumpHSVSMetricData (Hashtable<MetricsKey, List<MetricsValue>> vSStoredData, Hashtable<MetricsKey, List<MetricsValue>> vSRemovedData,
                                           Hashtable<MetricsKey, List<MetricsValue>> hSStoredData, Hashtable<MetricsKey, List<MetricsValue>> hSRemovedData ) {
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering(CLASS, "dumpHSVSMetricData()");
        }
        String metricsDump = null;
        String value = null;
        String stringVal = null;
        String timeDate = null;
        String timeStamp = null;
        String id = null;
        String type = null;
        // Header row built with the same padRight widths as the data rows so the columns line up
        // under it.
        metricsDump =  "   " + BaseUtils.padRight("ID", 10)  + BaseUtils.padRight("Type", 9) + BaseUtils.padRight("TimeStamp", 25) + BaseUtils.padRight("Formated time", 30) + BaseUtils.padRight("value", 30) + "\n" + "\n";
        for (Object key : hSStoredData.keySet()) {
        // Text before the first colon becomes the id and the rest the type; when the colon is the
        // first character, id and type keep the values from the previous key.
        int index = key.toString().indexOf(":");
        if (index != 0) {
        id = key.toString().substring(0, index);
        type = key.toString().substring(index+1, key.toString().length());
        }
        List hSStoreVal = (List) hSStoredData.get(key);
        ListIterator li = hSStoreVal.listIterator();
        while (li.hasNext()) {
           value = li.next().toString();
           // Text before the first @ becomes the value and the rest the timestamp; when @ is the
           // first character, the previous value, timestamp and date text are reused for the row.
           index = value.indexOf("@");
           if (index != 0) {
           stringVal = value.substring(0, index);
           timeStamp = value.substring(index+1, value.length());
           timeDate = "";
           try {
               // The timestamp text is parsed as epoch milliseconds for a readable date; if
               // parsing fails the date column stays empty.
               Long startLongTime = Long.valueOf(timeStamp);
               Calendar cal = Calendar.getInstance();
               cal.setTimeInMillis(startLongTime);
               Date date = cal.getTime();
               timeDate = DateFormat.getDateTimeInstance().format(date);
           } catch (Exception ex) {
               // Ignore on purpose.
           }

           }
           metricsDump += "   " + BaseUtils.padRight(id, 10) + BaseUtils.padRight(type, 9) + BaseUtils.padRight(timeStamp, 25) + BaseUtils.padRight(timeDate, 30) + BaseUtils.padRight(stringVal, 30) + "\n";
       }
      } 
        
      LOGGER.log(Level.FINEST, " HS Stored data dump " + "\n" +metricsDump );
      
      metricsDump = null;
      metricsDump =  "   " + BaseUtils.padRight("ID", 10)  + BaseUtils.padRight("Type", 9) + BaseUtils.padRight("TimeStamp", 25) + BaseUtils.padRight("Formated time", 30) + BaseUtils.padRight("value", 30) + "\n" + "\n";
      for (Object key : hSRemovedData.keySet()) {
             
                  int index = key.toString().indexOf(":");
                  if (index != 0) {
                  id = key.toString().substring(0, index);
                  type = key.toString().substring(index+1, key.toString().length());
                  }
                  List hSStoreVal = (List) hSRemovedData.get(key);
                  ListIterator li = hSStoreVal.listIterator();
                  while (li.hasNext()) {
                     value = li.next().toString();
                     index = value.indexOf("@");
                     if (index != 0) {
                     stringVal = value.substring(0, index);
                     timeStamp = value.substring(index+1, value.length());
                     timeDate = "";
                     try {
                         Long startLongTime = Long.valueOf(timeStamp);
                         Calendar cal = Calendar.getInstance();
                         cal.setTimeInMillis(startLongTime);
                         Date date = cal.getTime();
                         timeDate = DateFormat.getDateTimeInstance().format(date);
                     } catch (Exception ex) {
                         // Ignore on purpose.
                     }

                     }
                     metricsDump += "   " + BaseUtils.padRight(id, 10) + BaseUtils.padRight(type, 9) + BaseUtils.padRight(timeStamp, 25) + BaseUtils.padRight(timeDate, 30) + BaseUtils.padRight(stringVal, 30) + "\n";
                 }
                } 
          LOGGER.log(Level.FINEST, " HS Removed data dump " + "\n" +metricsDump );
          metricsDump = null;
          // The VS tables widen the type column to 22 because VS keys include the longer
          // CPUEstimatedDemand series name.
          metricsDump =  "   " + BaseUtils.padRight("ID", 10)  + BaseUtils.padRight("Type", 22) + BaseUtils.padRight("TimeStamp", 25) + BaseUtils.padRight("Formated time", 30) + BaseUtils.padRight("value", 30) + "\n" + "\n";
        for (Object key : vSStoredData.keySet()) {
               
                    int index = key.toString().indexOf(":");
                    if (index != 0) {
                    id = key.toString().substring(0, index);
                    type = key.toString().substring(index+1, key.toString().length());
                    }
                    List vSStoreVal = (List) vSStoredData.get(key);
                    ListIterator li = vSStoreVal.listIterator();
                    while (li.hasNext()) {
                       value = li.next().toString();
                       index = value.indexOf("@");
                       if (index != 0) {
                       stringVal = value.substring(0, index);
                       timeStamp = value.substring(index+1, value.length());
                       timeDate = "";
                       try {
                           Long startLongTime = Long.valueOf(timeStamp);
                           Calendar cal = Calendar.getInstance();
                           cal.setTimeInMillis(startLongTime);
                           Date date = cal.getTime();
                           timeDate = DateFormat.getDateTimeInstance().format(date);
                       } catch (Exception ex) {
                           // Ignore on purpose.
                       }
                       // In this table the row is appended inside the @ branch, so a value
                       // beginning with @ adds no row.
                       metricsDump += "   " + BaseUtils.padRight(id, 10) + BaseUtils.padRight(type, 22) + BaseUtils.padRight(timeStamp, 25) + BaseUtils.padRight(timeDate, 30) + BaseUtils.padRight(stringVal, 30) + "\n";
                   }
               } 
         }
        LOGGER.log(Level.FINEST, " VS Stored data dump " + "\n" +metricsDump );
        
        metricsDump = null;
        metricsDump =  "   " + BaseUtils.padRight("ID", 10)  + BaseUtils.padRight("Type", 22) + BaseUtils.padRight("TimeStamp", 25) + BaseUtils.padRight("Formated time", 30) + BaseUtils.padRight("value", 30) + "\n" + "\n";
        for (Object key : vSRemovedData.keySet()) {
              
              int index = key.toString().indexOf(":");
              if (index != 0) {
              id = key.toString().substring(0, index);
              type = key.toString().substring(index+1, key.toString().length());
              }
              List vSStoreVal = (List) vSRemovedData.get(key);
              ListIterator li = vSStoreVal.listIterator();
              while (li.hasNext()) {
                 value = li.next().toString();
                 index = value.indexOf("@");
                 if (index != 0) {
                 stringVal = value.substring(0, index);
                 timeStamp = value.substring(index+1, value.length());
                 timeDate = "";
                 try {
                     Long startLongTime = Long.valueOf(timeStamp);
                     Calendar cal = Calendar.getInstance();
                     cal.setTimeInMillis(startLongTime);
                     Date date = cal.getTime();
                     timeDate = DateFormat.getDateTimeInstance().format(date);
                 } catch (Exception ex) {
                     // Ignore on purpose.
                 }
                 }
                 metricsDump += "   " + BaseUtils.padRight(id, 10) + BaseUtils.padRight(type, 22) + BaseUtils.padRight(timeStamp, 25) + BaseUtils.padRight(timeDate, 30) + BaseUtils.padRight(stringVal, 30) + "\n";
             }
         } 
      
        // Four separate log records are written, one per table, each with its own header.
        LOGGER.log(Level.FINEST, " VS Removed data dump " + "\n" +metricsDump );
    
        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting(CLASS, "dumpHSVSMetricData()");
        }
    }
}
