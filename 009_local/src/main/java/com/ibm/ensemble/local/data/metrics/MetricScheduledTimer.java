/*
 * A TimerTask, bound to one ensemble id, that periodically fetches director metric data for that
 * ensemble while its SSP entry keeps being accessed, and removes the entry once it goes idle.
 * MetricManager.establishTimer builds it and attaches it to the element first, and only then calls
 * establishTimer. establishTimer looks up the ensemble, copies the configured interval and idle
 * duration into the manager, and schedules this task on a Timer of its own. Each run either
 * removes the entry, which deletes the job created by the constructor, and cancels the timer, or
 * it fetches data and may dispatch diagnostics. Any exception in run also removes and cancels.
 * diagEnsembleLastAccess is static, so a diagnostic dispatch by any instance delays the time-based
 * dispatch for all the others.
 */
package com.ibm.ensemble.local.data.metrics;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagmonitor.DiagEnsemble;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.EnsembleMemberController;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread running to remove SSP data that has not been accessed
 * in a specified amount of time.
 */
public class MetricScheduledTimer extends TimerTask {

    /******************
     * DEFINE CLASS
     ******************/
    private static final    String      COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final    String      CLASS = MetricScheduledTimer.class.getName();
    private static final    Logger      LOGGER = Logger.getLogger( "com.ibm.ensemble.local.data" );

    /******************
     * DEFINE OBJECTS AND ATTRIBUTES
     ******************/
    private transient MetricManager                              metricManager = null;
    /**
     * Each instance creates its own Timer when it is scheduled, which starts a non-daemon thread.
     * Cancelling through cancelTimer also stops that thread.
     */
    private transient Timer                             timer = null;
    /**
     * Stays null if createJob throws in the constructor. MetricManager.remove checks for null and
     * then skips deleting the job.
     */
    private transient IJobContext                       jobContext = null;

    /**
     * Both values are passed through unchanged to FetchDirectorMetricData on every run; this class
     * never reads them itself.
     */
    private transient long                              upToTime = 0;
    private transient long                              timeDelta = 0;
    private String                              ensembleId = null;
    /**
     * Filled in by establishTimer from the ensemble record, and only when that record is found;
     * otherwise it stays 0 and type stays null.
     */
    private long                                       ensembleOID = 0;
    private String                                     ensembleType = null;

    // Time of the last diagnostic dispatch.
    private static volatile Long               diagEnsembleLastAccess = 0L ;
    /**
     * 1,200,000 ms is 20 minutes, the minimum gap between time-based diagnostic dispatches. A
     * first run still dispatches regardless, through isFirst.
     */
    public static final long                   DIAG_ENSEMBLE_INTERVAL = 1200000L;
    
    /**
     * Per instance: every new timer dispatches diagnostics on its first data-fetching run, even if
     * another timer dispatched one moments earlier.
     */
    private transient boolean                isFirst = true;
    /**
     * These field initializers run before the constructor body, so every instance looks up both
     * services when it is created.
     */
    EnsembleMemberController                       emc = AMOSGiServices.getEnsembleMemberController();
    EnsembleDataLayer                              edl = BaseOSGiServices.getEnsembleDataLayer();
    
    /**
     * Constructor. Creates the metrics job for the ensemble.
     */
    public MetricScheduledTimer(MetricManager metricManager, String ensembleId, IJobContext jobContext, long upToTime, long timeDelta) {

        this.ensembleId = ensembleId;
        this.metricManager = metricManager;

        // The passed context is dereferenced outside the try block, so it and its job must be
        // non-null; otherwise the constructor throws before any job is created.
        String eId = (String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
        
        try {
            // A new job is created for this timer instead of reusing the caller's context. The
            // caller's ensemble id, if it has one, is copied onto the new job below.
            this.jobContext = JobServiceImpl.getInstance().createJob(null, "MetricsJob", "createJob()");

            // Set up the properties. JS call above uses null for the objectId.
            JobUtils.setJobProperties( this.jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), "METRICS_JOB", ensembleId );

            if ( eId != null ) {
                this.jobContext.getJob().setProperty( IJob.Property.ENSEMBLE_ID, eId );                
            }
 
        } catch (Exception e) {

            if( LOGGER.isLoggable( Level.SEVERE )) {
                ErrorLog.logSevereMessage(
                        "MetricScheduledTimer()  " 
                        + " exception:          ".trim() + e,
                        e, LOGGER );
            }
        }
                
        // These are assigned after the try block, so they are set even when job creation failed.
        this.upToTime = upToTime;
        this.timeDelta = timeDelta;
    }

    /**
     * Schedules the timer at the configured interval.
     */
    public void establishTimer() {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "establishTimer()",
                    new Object[] { "\n" + " timeOutInterval:    " +  metricManager.getTimerInterval()
                            + "\n" + " systemPoolId:       " +  ensembleId });
        }

        Ensemble ensemble = null;
        
         try {

        if (LOGGER.isLoggable(  Level.INFO  ))
        LOGGER.log(   Level.INFO  ,
                CLASS + "." + "establishTimer()"
                    + "\n" + " Scheduling job timer. " );

            // Get the Ensemble.
            ensemble = edl.getEnsemble(ensembleId);
            
            // If the ensemble is not found, nothing is scheduled. The task stays attached to its
            // element, and MetricManager.establishTimer creates a new timer only when none is
            // attached, so this entry will not get one later.
            if (ensemble != null) {
                ensembleOID = ensemble.getOid();
                ensembleType = ensemble.getType();
                
                // The casts unbox the property values. A missing or non-Long property throws, the
                // catch below logs the error, and the task is not scheduled.
                long metricIntervalTime = (Long)ConfigurationProperties.getProperty("lrtm.metric.interval");
                long metricDurationTime = (Long)ConfigurationProperties.getProperty("lrtm.metric.idle.duration");
                
                // The manager's interval and duration are shared by every timer. The last timer to
                // start therefore sets the values that every run() uses when it checks for
                // idleness.
                if (metricIntervalTime != metricManager.getTimerInterval()) {
                    metricManager.setTimerInterval(metricIntervalTime);
                }
                
                if (metricDurationTime != metricManager.getTimerDuration()) {
                    metricManager.setTimerDuration(metricDurationTime);
                }
                
                if (timer == null) {
                    timer = new Timer();
                }
                // The first run comes one interval after this call, and then repeats every
                // interval, for example every 600,000 ms with the defaults. A task that is already
                // scheduled or cancelled makes schedule throw, and that error is caught below.
                timer.schedule(this, metricManager.getTimerInterval(), metricManager.getTimerInterval());
            }

        } catch (Exception e) {

            if (LOGGER.isLoggable(  Level.SEVERE  ))
                ErrorLog.logSevereMessage(
                                              " Could not establish timer. ".trim() + "  "
                                                    + " exception:          ".trim() + e,
                                              e,
                                              LOGGER );
        } finally {
        
        // The ensemble handle is closed whether or not scheduling succeeded.
        if ( ensemble != null ) {
            EnsembleDataLayerImpl.close( ensemble );
        }
        }
  
        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.exiting( CLASS , "establishTimer()" );
        }
    }

    /**
     * This method runs when the thread goes off.
     */
    @Override
    public void run() {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "run()" );
        }

        try {

            MetricSSPElement element2 = metricManager.getTimedHashTable().get(ensembleId);

            // If the entry has already been removed, for example by flushTimers, this run does
            // nothing and the timer keeps firing.
            if (element2 != null) {

                // Capture the last access time between the time the timer tripped.
                long lastAccessTime = element2.getMetricSSPElementLastAccessTime();

                // Check if the data has been accessed within the specified interval.
                if ((System.currentTimeMillis()-lastAccessTime) > metricManager.getTimerDuration()) {
                    // Removal comes first so that the job is deleted while its context is still
                    // held. cancelTimer then stops this task and its thread. Example: last access
                    // at 1,000,000 and now at 4,700,000 give 3,700,000, which is more than
                    // 3,600,000, so the entry is removed.
                    metricManager.remove(ensembleId);
                    cancelTimer();

                    if (LOGGER.isLoggable(  Level.FINEST  ))
                        LOGGER.log(   Level.FINEST  ,
                                CLASS + "." 
                                        + "run()"
                                        + "\n" + "Timer is cancelled for server system pool " + ensembleId );

                } else {
                    FetchDirectorMetricData.fetchDirectorMetricData(ensembleOID, jobContext, upToTime, timeDelta, ensembleId, ensembleType);

                    // The cast unboxes the flag, so a missing property throws. That takes the
                    // catch path, which removes the entry and cancels the timer.
                    if ( (Boolean)ConfigurationProperties.getProperty("lrtm.diag.ensemble") ) {
                    
                        // Run the diagnostics on the first pass, afterwards depending on the last dispatch time.
                        if (isFirst) {
                            diagEnsemble();
                            isFirst = false;
                        } else if (diagEnsembleLastAccess + DIAG_ENSEMBLE_INTERVAL <= System.currentTimeMillis()){
                            diagEnsemble();
                        }
                    }
                }
            }

        } catch (Exception e) {

            if (LOGGER.isLoggable(  Level.SEVERE  ))
                ErrorLog.logSevereMessage(
                                              ( (" Timer problem. ").trim() + "  "
                                                    + " exception:          ".trim() + e ),
                                                    e,
                                                    LOGGER );

            // Cancel the timer.
            metricManager.remove(ensembleId);
            // Any failure during a run, including a failed data fetch, removes the entry and ends
            // this timer for good.
            cancelTimer();

            if (LOGGER.isLoggable(  Level.FINEST  ))
                LOGGER.log(   Level.FINEST  ,
                        CLASS + "." 
                                + "run()"
                                + "\n" + "Timer is cancelled for server system pool " + ensembleId );
        }

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.exiting( CLASS , "run()" );
        }
    }

    public void diagEnsemble() {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "diagEnsemble()"  );
        }

        try {
            
            DiagEnsemble elementListener = new DiagEnsemble();
            // The job context must be Serializable for the message. If it is not, the cast throws,
            // the error is logged, and the last-dispatch time is not updated.
            ObjectMessageImpl objectMessage = new ObjectMessageImpl((Serializable)jobContext); 
            
            objectMessage.setStringProperty( "ENSEMBLE", ensembleId );
            Element elementObj = new Element( elementListener, objectMessage );
            ElementProcessor processor = new ElementProcessor( elementObj, LOGGER );
            Dispatcher.getInstance().dispatcher( 4, processor );
            
            // The time is recorded only after dispatch returns without an exception, so a failed
            // dispatch is retried on the next run once the interval has passed.
            diagEnsembleLastAccess = System.currentTimeMillis();

        } catch (Exception e) {

            if (LOGGER.isLoggable(  Level.SEVERE  ))
                ErrorLog.logSevereMessage(
                                              ( (" Timer problem. ").trim() + "  "
                                                    + " exception:          ".trim() + e ),
                                                    e,
                                                    LOGGER );
        }

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.exiting( CLASS , "diagEnsemble()" );
        }
    }

    
    /**
     * This drops the reference without cancelling anything. Any Timer already running keeps its
     * thread, and the next establishTimer creates a new Timer.
     */
    public void clearTimer() {
        timer = null;
    }

    /**
     * Cancels this task and its Timer, which ends the Timer thread.
     */
    public void cancelTimer() {
        // TimerTask.cancel stops future runs of this task and may be called from inside run.
        // Timer.cancel then ends the Timer thread, which serves only this task.
        cancel();
        if (timer != null) {
            timer.cancel();
        }
    }

    public String getEnsembleId() {
        return ensembleId;
    }

    public long getEnsembleOID() {
        return ensembleOID;
    }

    /**
     * Returns null when job creation failed in the constructor.
     */
    public IJobContext getJobContext() {
        return jobContext;
    }

}
