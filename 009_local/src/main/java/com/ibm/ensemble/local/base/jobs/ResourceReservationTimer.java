package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles the establishment or removal of a simple timer that handles routine tasks
 * around the removal of resource reservations in the event that a start request does not come in.
 */
public class ResourceReservationTimer extends TimerTask {

  private static final String           CLASS            = ResourceReservationTimer.class.getName() ;
  //
  //  Set up the logger for use.
  private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  //
  // This makes it possible for this object to be endlessly replaced by
  // the run time.
  private static ResourceReservationTimer resourceReservationTimer  = null ;
  private transient Long   numberOfTimersBuilt    = Long.valueOf("0") ;
  //
  //  Set up the time out interval for a reservation and the interval at which the timer wakes up.
  private static long      timeOutInterval        = 30*60*1000 ;     // 30 minutes, Reset on startup of timer
  /**
   * This is an int holding 600,000 ms.
   */
  private static int       timerInterval          = 10*60*1000 ;     // 10 minutes
   //
  //  Keep track of whether the timer is established or not.
  private transient boolean timerActive            = false ;
  //
  // This is the timer for the LRTM.
  private Timer timer                              = new Timer();
  //
  // This is for simulation mode.
  private static boolean simulation                = false ;
  //
  //  This is the method for getting the only instance of the object.
  public static synchronized ResourceReservationTimer getInstance() {
    // The field is cleared by cancelTimer, because a cancelled TimerTask cannot be scheduled
    // again. The next call builds a new instance.
    if ( null == resourceReservationTimer ) {
      resourceReservationTimer = new ResourceReservationTimer() ;
    }
    return (resourceReservationTimer);
  }
  //
  /**
   * This method starts the timer.
   */
  public synchronized void establishTimer() {
    if ( resourceReservationTimer != this ) {
      getInstance().establishTimer() ;
      return ;
    }
    if ( LOGGER.isLoggable(Level.FINER) ) {
      LOGGER.entering(CLASS,"establishTimer()" ,new Object[] {});
    }
    //
    try {
      if ( !timerActive ) {
        //
        // Get the time out interval for this timer from the configuration parameters, if possible.
        Integer timeOut = (Integer)ConfigurationProperties.getProperty("lrtm.reserve.resources.on.compute.timeout") ;
        // The property is read even in simulation but only applied outside it. It is in minutes,
        // so 30 gives 1,800,000 ms. A missing value throws here and leaves the timer unscheduled.
        // The product is int arithmetic, so values above 35,791 minutes wrap.
        if ( !simulation  ) {
          timeOutInterval = 1000*60*timeOut.intValue() ;
        }
        //
        if ( LOGGER.isLoggable(Level.INFO) ) {
          LOGGER.log(Level.INFO,
                     CLASS+"."+"establishTimer()"+" Scheduling resource reservation timer. "+"\n"+
                     " timerInterval:      "+timerInterval+"\n"+
                     " timeOutInterval:    "+timeOutInterval);
        }
        //
        // Get an appropriate timing interval.
        int  timeToWakeUp = timerInterval ;
        // The wake-up is the smaller of the two intervals, so a reservation is checked within one
        // period of its timeout. For example, a 5-minute timeout with a 10-minute interval wakes
        // every 5 minutes.
        if ( ( Long.valueOf(timeOutInterval).intValue() < timeToWakeUp ) ) {
          timeToWakeUp = Long.valueOf(timeOutInterval).intValue() ;
        }
        //
        // Schedule the timer.
        timer.schedule(this, timeToWakeUp,timeToWakeUp);
        // The count and the active flag change only after schedule has succeeded.
        numberOfTimersBuilt = new Long( numberOfTimersBuilt.longValue() + 1L );
        timerActive         = true ;
      }
    }
    catch (Exception e ) {
      //
      // This is needed to be careful when there is a startup during a restart that restores existing timers.
      String exception = e.toString() ;
      // java.util.Timer throws IllegalStateException with this text when the same task is
      // scheduled twice. That case is logged as a warning, and any other failure as severe.
      if ( ( exception != null   ) && 
           ( exception.contains("TimerTask is scheduled already")) ) {
        if ( LOGGER.isLoggable(Level.WARNING) ) {
          String stackTrace = BaseUtils.getStackTrace(e,0) ;
          ErrorLog.logWarningMessage((" Could not establish timer. ".trim() + "  "+ " exception:          ".trim() + e + "  " +" stackTrace:         ".trim() + stackTrace),e,LOGGER) ;
        }
      } else {
        if ( LOGGER.isLoggable(Level.SEVERE) ) {
          String stackTrace = BaseUtils.getStackTrace(e,0) ;
          ErrorLog.logSevereMessage((" Could not establish timer. ".trim() + "  "+ " exception:          ".trim() + e + "  " +" stackTrace:         ".trim() + stackTrace),e,LOGGER) ;
        }
        // The timer thread is stopped so that it does not outlive a failed start.
        cancelTimer() ;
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
    // Check if the timeout for this job has occurred.
    try {
      Hashtable<String,JobImpl> jobTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable() ;
      for ( Enumeration<?> keys = jobTable.keys(); keys.hasMoreElements(); ) {
        //
        //  This is the target of the timer.
        String key = (String) keys.nextElement() ;
        IJob job   = (IJob) jobTable.get(key) ;
        //
        //  If the job cannot be found, it is skipped.
        if ( job == null ) {
          continue ;
        }
        JobImpl jobImp = (JobImpl) job;
        String stringLong = (String) jobImp.getProperty("JOBIMPL_STATE_ID") ;
        String reserveForCompute = (String) jobImp.getProperty("RESERVE_FOR_PLAN") ;
        // Only jobs with both a start time and the RESERVE_FOR_PLAN marker are checked. Other jobs
        // never keep the timer alive.
        if ( ( stringLong != null ) &&
             ( reserveForCompute != null ) ) {
          //
          // Get the original time. The jobImplStateId contains this.
          Long longValue = new Long(stringLong) ;
          long originalTime = longValue.longValue() ;
          //
          // Get the current time. The difference is the elapsed time.
          longValue = new Long(System.currentTimeMillis()) ;
          long currentTime  = longValue.longValue() ;
          long difference   = currentTime - originalTime ;
          //
          // Routine tracing. 
          if ( LOGGER.isLoggable(Level.FINEST) ) {
            LOGGER.log(Level.FINEST,
                       CLASS+"."+"run()"+"\n"+
                       " originalTime:       "+originalTime+"\n"+
                       " currentTime:        "+currentTime+"\n"+
                       " difference:         "+difference+"\n"+
                       " timeOutInterval:    "+timeOutInterval);
          }
          //
          //  If the time difference is greater then deemed to be too old, then
          //  the plan reservations of the job are canceled.
          if ( difference > timeOutInterval )  {
            //
            //  This routine trace can be helpful in some problems.
            if ( LOGGER.isLoggable(Level.FINEST) ) {
              LOGGER.log(Level.FINEST,
                         CLASS+"."+"run()"+"\n"+
                         " Job with computed plan that has reserved resources being canceled. "+"\n"+
                         " originalTime:       "+originalTime+"\n"+
                         " currentTime:        "+currentTime+"\n"+
                         " difference:         "+difference);
            }
            //
            //  This routine trace can be helpful in some problems.
            if ( LOGGER.isLoggable(Level.FINEST) ) {
              IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job) ;
              JobUtils.traceJobContext(jobContext,CLASS+"."+"run()" ) ;           
            }
            //
            try {
              //
              // Get the job context.
              IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job) ;
              //
              // Remove the temp prop. We do this now so that we are guaranteed it will be done.
              jobImp.removeProperty("RESERVE_FOR_PLAN") ;
              //
              // Log a message for this event.
              String messageToLog = "Resource reservation timer timed out resource reservation." ;
              // The marker has already been removed, so a failing cancel does not make this job
              // expire again on the next pass.
              jobImp.logMessage(messageToLog, 200, false) ;
              //
              // Cancel the plan reservation.
              BaseVSIServiceUtils.cancelPlanReservations(jobContext,false,"ResourceReservationTimer","run") ;
            } catch (Exception e) {
              if ( LOGGER.isLoggable(Level.FINEST) ) {
                LOGGER.log(Level.FINEST,
                           CLASS+"."+"run()"+"\n"+
                           " exception:          "+e,e) ;
              }
            }
          } else {
            // A reservation still within its timeout keeps the timer running.
            stillAround = true ;
          }
        }
      }
      //
      // If there are still reservations pending, then we do this again later.
      // Otherwise, we exit. This may terminate the timer.
      if ( stillAround ) {
        if ( LOGGER.isLoggable(Level.FINEST) ) {
          LOGGER.log(Level.FINEST,
                     CLASS+"."+"run()"+"\n"+
                     " Timer continues to exist. ") ;
        }
      } else {
        // Nothing is pending, so the thread and task are stopped and the singleton is cleared.
        // getInstance must be used to start again.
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
  public synchronized void cancelTimer() {
    // The state is reset even if cancelling throws, including when the singleton was already
    // cleared.
    if ( timer != null ) {
      try {
        timer.cancel();
        resourceReservationTimer.cancel();
        resourceReservationTimer   = null ;
        timerActive = false ;
      }
      catch (Exception e ) {
        resourceReservationTimer   = null ;
        timerActive = false ;
        if ( LOGGER.isLoggable(Level.SEVERE) ) {
          ErrorLog.logSevereMessage(" Timer problem. ".trim() + "  "+ " exception:          ".trim() + e,e,LOGGER) ;
        }
      }
    }
  }
  //
  public boolean isTimerActive() {
    return timerActive;
  }
  //
  //  Sets both the timer interval and the time out interval.
  public static void setTimeOutInterval(int  value) {
    // The value is in milliseconds and sets both intervals. Outside simulation, establishTimer
    // later replaces timeOutInterval from configuration, but keeps timerInterval.
    timerInterval = value ;
    timeOutInterval = value ;
  }
  public long getTimeOutInterval() {
    return timeOutInterval ;
  }
  public int getTimerInterval() {
    return timerInterval ;
  }
  public Long getNumberOfTimersBuilt() {
    return (numberOfTimersBuilt) ;
  }
  //
  //  This is to switch on simulation mode.
  public static void setSimulationMode(boolean value) {
    if ( LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, CLASS+"."+"setSimulationMode"+"\n"+
                             " value:              "+value);
    }
    simulation = value ;
  }
  //
  // This is to set the logger.
  public static void setLogger(Logger xLogger) { LOGGER = xLogger; }
  //
}
