package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles the establishment or removal of a simple timer that handles routine tasks
 * around the job repository for the LRTM.
 */
public class JobsTimer extends TimerTask {

  private static final String           CLASS            = JobsTimer.class.getName() ;
  //
  //  Set up the logger for use.
  private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  //
  // This makes it possible for this object to be endlessly replaced by
  // the run time.
  private static JobsTimer jobsTimer              = null ;
  /**
   * This count belongs to the instance, so it goes back to zero whenever a new singleton replaces
   * the cancelled one.
   */
  private transient Long   numberOfTimersBuilt    = Long.valueOf("0") ;
  //
  //  Set up time out interval and the too old time for a job. Used for jobs that are no longer
  //  being updated for whatever reason.
  private static long      TIME_OUT_INTERVAL      = 20*60*1000 ;      // 20 minutes, Reset on startup of timer
  /**
   * 12 hours is 43,200,000 ms and 50 minutes is 3,000,000 ms. Both are compared against the age of
   * a job in milliseconds.
   */
  private static long      TOO_OLD_TIME           = 12*60*60*1000 ;   // 12 hours, Reset on startup of timer
  private static long      QUICK_TOO_OLD_TIME     = 50*60*1000 ;      // 50 minutes
  //
  //
  //  Keep track of whether the timer is established or not.
  private transient boolean timerActive            = false ;
  //
  // This is the timer for the LRTM.
  private Timer timer                              = new Timer();
  //
  //  This is the minimum number of jobs on its queue for the job repository service
  //  before the timer should be established.
  public static int    JOB_THRESHOLD               = 10 ;
  //
  // This is for simulation mode.
  private static boolean simulation                = false ;
  //
  //  This is the method for getting the only instance of the object.
  public static synchronized JobsTimer getInstance() {
    // The field is cleared by cancelTimer, so a new instance is built after each cancel. A
    // cancelled TimerTask cannot be scheduled again, so each new schedule needs a new instance.
    if ( null == jobsTimer ) {
      jobsTimer = new JobsTimer() ;
    }
    return (jobsTimer);
  }
  //
  /**
   * This method starts the timer. Note the threshold is tested even for a recovered timer.
   */
  public void establishTimer() {
    if ( LOGGER.isLoggable(Level.FINER) ) {
      LOGGER.entering(CLASS,"establishTimer()" ,
                        new Object[] {"\n"+
                        " timeOutInterval:    "+TIME_OUT_INTERVAL+"\n"+
                        " jobThreshold:       "+JOB_THRESHOLD
                        });
    }
    //
    synchronized (JobsTimer.class) {
    // A stale instance, left over from a cancel, hands the call to the current singleton.
    if ( jobsTimer != this ) {
      getInstance().establishTimer() ;
    } else
    try {
      int numberActiveJobs = JobServiceImpl.getInstance().numberActiveJobs();
      // The timer is only started when the count is strictly above the threshold. With the default
      // of 10, the 11th active job is needed. It is also not started if it is already running.
      if ( ( !timerActive ) &&
           ( numberActiveJobs > JOB_THRESHOLD ) ) {
        //
        if ( !simulation ) {
          //
          // During live run, we obtain the time out interval and the job delete time from the configuration properties.
          try {
            // These values are read only outside simulation and only when the timer is about to be
            // scheduled. A missing property or an unexpected type throws here, and the current
            // values are kept.
            long jobIntervalTime  = (Long) ConfigurationProperties.getProperty("lrtm.job.interval.time.minutes") ;
            int  jobDeleteTime    = (Integer) ConfigurationProperties.getProperty("lrtm.job.delete.time") ;
            if ( TIME_OUT_INTERVAL != jobIntervalTime ) {
              TIME_OUT_INTERVAL = jobIntervalTime ;
            }
            if ( TOO_OLD_TIME != jobDeleteTime ) {
              TOO_OLD_TIME = jobDeleteTime ;
            }
          } catch ( Exception e ) {
            if ( LOGGER.isLoggable(Level.SEVERE) ) {
              ErrorLog.logSevereMessage((" exception:          ".trim() + e),e,LOGGER) ;
            }
          }
        }
        //
        if ( LOGGER.isLoggable(Level.INFO) ) {
          LOGGER.log(Level.INFO,
                     CLASS+"."+"establishTimer()"+" Scheduling job timer. "+"\n"+
                     " timeOutInterval:    "+TIME_OUT_INTERVAL+"\n"+
                     " toOldTime:          "+TOO_OLD_TIME);
        }

        // The first run and the repeat period are both TIME_OUT_INTERVAL. The task scheduled is
        // the shared singleton, which is this object. Scheduling the same TimerTask twice
        // throws IllegalStateException, which the outer catch logs.
        timer.schedule( jobsTimer, TIME_OUT_INTERVAL, TIME_OUT_INTERVAL );
        numberOfTimersBuilt = new Long( numberOfTimersBuilt.longValue() + 1L );
        timerActive         = true ;
      }
    }
    catch (Exception e ) {
      if ( LOGGER.isLoggable(Level.SEVERE) ) {
        ErrorLog.logSevereMessage((" Could not establish timer. ".trim() + "  "+ " exception:          ".trim() + e),e,LOGGER) ;
      }
    }
    }
    //
    if ( LOGGER.isLoggable(Level.FINER) ) {
      LOGGER.exiting(CLASS,"establishTimer()" );
    }
  }
  //
  /**
   * This method performs the following cleanup
   * tasks:
   * <ul>
   * <li> Cancel the timer.
   * </ul>
   * @return   boolean     result of the change.
   */
  public boolean cleanUp() {
    if ( LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "cleanUp()") ;
    }
    boolean result = false ;
    try {
      cancelTimer() ;
      result = true ;
    } catch (Exception e) {
      if ( LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.log(Level.FINEST,
                   CLASS+"."+"cleanUp()"+"\n"+
                   " exception:          "+e) ;
      }
    }
    if ( LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "cleanUp()", "\n result:             "+result) ;
    }
    return result ;
  }
  //
  /**
   * This is the timer routine.
   */
  @Override
  public void run() {
    if ( LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "run()") ;
    }
    boolean stillAround = false ;
    //
    //  We use a hashtable to keep track of compliance jobs runs. We will only delete
    //  a compliance job if there are two runs for the same ensemble.
    Hashtable<String,Integer> complianceProblems = new Hashtable<String,Integer>() ;
    //
    // Check if the timeout for this job has occurred.
    try {
      Hashtable<String,JobImpl> jobTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable() ;
      for ( Enumeration<?> keys = jobTable.keys(); keys.hasMoreElements(); ) {
        //
        String key = (String) keys.nextElement() ;
        IJob job   = (IJob) jobTable.get(key) ;
        JobImpl jobImp = (JobImpl) job;
        // This holds the job's start time in milliseconds as a decimal string. A non-numeric value
        // throws in the age check below, which reaches the outer catch and stops the timer.
        String stringLong = (String) jobImp.getProperty("JOBIMPL_STATE_ID") ;
        String jobName    = jobImp.getName() ;
        boolean complianceJobOKToDelete = false ;
        //
        //  Here we check for possibility of excess of compliance problem runs for an ensemble.
        if ( "ComplianceProblemJob".equals(jobName) ) {
          try {
            // The table is rebuilt on every pass. Hashtable rejects a null key, so a compliance
            // job without an ensemble id is never marked deletable. Such a job also does not keep
            // the timer alive.
            String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID) ;
            Integer value     = complianceProblems.get(ensembleId) ;
            if ( value == null ) {
              //
              //  The first job for this ensemble is not considered for deletion.
              complianceProblems.put(ensembleId, 1) ;
            } else {
              //
              //  A further job for this ensemble is marked for processing.
              value = value.intValue() + 1 ;
              complianceProblems.put(ensembleId,value) ;
              // Worked example: with three compliance jobs for one ensemble, the first seen is
              // stored as 1 and kept. The second and third become 2 and 3 and go on to the age
              // check. Which job is seen first follows the Hashtable enumeration order.
              complianceJobOKToDelete = true ;
            }
          } catch (Exception e) {
            if ( LOGGER.isLoggable(Level.FINEST)) {
              LOGGER.log(Level.FINEST,
                         CLASS+"."+"run()"+"\n"+
                         " exception:          ".trim()+e) ;
            }
          }
        }
        //
        //  This next step in processing filters out certain  jobs.
        if ( ( stringLong != null ) &&
               ( ( !"ComplianceProblemJob".equals(jobName) ) ||
                 ( ( "ComplianceProblemJob".equals(jobName) )  &&
                   ( complianceJobOKToDelete ) ) ) ) {
            //
            //  This next step in processing sees whether a job has been around for too long.
            Long longValue = new Long(stringLong) ;
            long originalTime = longValue.longValue() ;
            //
            // Get the current time. The difference is the elapsed time.
            longValue = new Long(System.currentTimeMillis()) ;
            long currentTime  = longValue.longValue() ;
            long difference   = currentTime - originalTime ;
            //
            //  If the time difference is greater then deemed to be too old, then
            //  the job is removed and plan execution ended.
            long timeToCheck  = TOO_OLD_TIME ;
            //
            // We use a shorter time out period for a job that is COMPLETE, unless it is a short test time.
            String jobState =(String)job.getProperty(IJob.Property.JOB_STATE_ID) ;
            // A COMPLETE job uses the 50-minute limit when TOO_OLD_TIME is longer than that. A
            // duplicate compliance job in state COMPLETE always uses it. Otherwise TOO_OLD_TIME
            // applies.
            if ( ( jobState != null ) &&
                 ( jobState     != null) &&
                 jobState.equals(IJob.JobStateProperty.COMPLETE.toString()) &&
                 ( ( TOO_OLD_TIME > QUICK_TOO_OLD_TIME ) ||
                   ( ( "ComplianceProblemJob".equals(jobName) )  &&
                     ( complianceJobOKToDelete ) ) ) ) {
              //
              // Really only use this on live LRTM.
              timeToCheck = QUICK_TOO_OLD_TIME ;
            }
            // Expiry needs the age to be strictly greater than the limit.
            if ( difference > timeToCheck )  {
              //
              //  Trace for diagnostics.
              if ( LOGGER.isLoggable(Level.FINEST) ) {
                LOGGER.log(Level.FINEST,
                           CLASS+"."+"run()"+"\n"+
                           " Internal LRTM job on queue too long. Job being removed. "+"\n"+
                           " originalTime:       "+originalTime+"\n"+
                           " currentTime:        "+currentTime+"\n"+
                           " difference:         "+difference);
              }
              //
              //  Trace for diagnostics.
              if ( LOGGER.isLoggable(Level.FINEST) ) {
                IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job) ;
                JobUtils.traceJobContext(jobContext,CLASS+"."+"run()" ) ;           
              }
              //
              try {
                //
                // If a plan has been computed, but the plan execution has not finished, we should finish it up.
                PlanResult planResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID) ;
                // Only an ACTIVE job with a computed plan gets a timeout completion. Any failure
                // here is logged at FINEST only. The allocation cleanup and the task message below
                // still run for every expired job.
                jobState =(String)job.getProperty(IJob.Property.JOB_STATE_ID) ;
                if ( ( planResult != null   ) &&
                     ( jobState   != null ) &&
                       ( jobState.equals(IJob.JobStateProperty.ACTIVE.toString()) ) ) {
                  //
                  // Get the action id.
                  String actionId = (String)job.getProperty(IJob.Property.ACTION_ID) ;
                  //
                  // Build a time out result and run the completion for the job.
                  LocalEnsembleException lee = new LocalEnsembleException(" Job time out. ") ;
                  IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job.getId()) ;
                  PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext,lee) ;
                  String messageToLog = "Job timer cleaning up the job." ;
                  jobImp.logMessage(messageToLog, 200, false) ;
                  BaseCompletion.processCompletion(job,per,actionId) ;
                }
              } catch (Exception e) {
                if ( LOGGER.isLoggable(Level.FINEST) ) {
                  LOGGER.log(Level.FINEST,
                             CLASS+"."+"run()"+"\n"+
                             " exception:          "+e,e) ;
                }
              }
              //
              IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job) ;
              //
              // Clean up allocations for this job.
              BaseUtils.performActions(false,false,false,true,false,jobContext,null,Level.INFO,CLASS,"run()") ;
              //
              // Log the information.
              TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                                        "Job timer cleaning up the job. "+
                                        "jobId:   "+job.getId()+" "+
                                        "jobName: "+job.getName()  ,
                                        LOGGER) ;
            } else {
              // Any job that is tracked but not yet expired keeps the timer running. Jobs without
              // a start time, and the first compliance job per ensemble, do not count.
              stillAround = true ;
            }
        }
      }
      //
      // If there are still jobs on the queue, then we do this again later.
      // Otherwise, we exit. This may terminate the JobsTimer.
      if ( stillAround ) {
        if ( LOGGER.isLoggable(Level.FINEST) ) {
          LOGGER.log(Level.FINEST,
                     CLASS+"."+"run()"+"\n"+
                     " Timer continues to exist. ") ;
        }
      } else {
        // This cancels both the Timer thread and this task, and clears the singleton. A later
        // establishTimer must go through getInstance, because a cancelled Timer cannot schedule
        // again.
        cancelTimer() ;
      }
      //
      BaseUtils.performActions(true, false, false, false, false, null, null, Level.INFO, CLASS, "run()") ;
    }
    catch (Exception e ) {
      if ( LOGGER.isLoggable(Level.SEVERE) ) {
        ErrorLog.logSevereMessage(" Timer problem. ".trim() + "  "+ " exception:          ".trim() + e,e,LOGGER) ;
      }
      // Any failure during a pass stops the timer.
      cancelTimer() ;
    }
    if ( LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "run()") ;
    }
  }
  //
  public void cancelTimer() {
    synchronized (JobsTimer.class) {
    // The state is reset even if cancelling throws. When the singleton was already cleared, the
    // call on it fails and the catch still resets and logs.
    if ( timer != null ) {
      try {
        timer.cancel();
        jobsTimer.cancel();
        jobsTimer  = null ;
        timerActive = false ;
      }
      catch (Exception e ) {
        jobsTimer  = null ;
        timerActive = false ;
        if ( LOGGER.isLoggable(Level.SEVERE) ) {
          ErrorLog.logSevereMessage(" Timer problem. ".trim() + "  "+ " exception:          ".trim() + e,e,LOGGER) ;
        }
      }
    }
    }
  }
  //
  public Long getNumberOfTimersBuilt() {
    return (numberOfTimersBuilt) ;
  }
  public long getTIME_OUT_INTERVAL() {
    return TIME_OUT_INTERVAL;
  }
  /**
   * These are static and shared. The interval only affects the next scheduling, while TOO_OLD_TIME
   * is read on every pass. Outside simulation, establishTimer replaces both with configured
   * values.
   */
  public void setTIME_OUT_INTERVAL(long time_out_interval) {
    TIME_OUT_INTERVAL = time_out_interval;
  }
  /**
   * The int parameter limits this to about 24.8 days in milliseconds.
   */
  public void setTO_OLD_TIME(int to_old_time) {
    TOO_OLD_TIME = to_old_time;
  }
  public long getTO_OLD_TIME() {
    return TOO_OLD_TIME;
  }
  /**
   * The threshold is read on each establishTimer call.
   */
  public void setJOB_THRESHOLD(int job_threshold) {
    JOB_THRESHOLD = job_threshold;
  }
  public int getJOB_THRESHOLD() {
    return JOB_THRESHOLD;
  }
  public boolean isTimerActive() {
    return timerActive;
  }
  //
  //  This is to switch on simulation mode.
  public static void setSimulationMode(boolean value) {
    if ( LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, CLASS+"."+"setSimulationMode"+"\n"+
                             " value:              "+value);
    }
    // Simulation only decides whether establishTimer reads the configuration.
    simulation = value ;
  }
  //
  // This is to set the logger.
  public static void setLogger(Logger xLogger) { LOGGER = xLogger; }

}
