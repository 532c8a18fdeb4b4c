package com.ibm.ensemble.local.base.timer;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.events.advise.AdviseManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>The TimerManager class is used to establish a timer to monitor 
 * for conditions that are out of the norm.  It serves two functions:
 * Advise timeouts, and advise removals.
 * </p>
 */
public class TimerManager
extends TimerTask
{
    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Corp\n" +
    "Program License Number: L-LHIH-7RRKU8\n" +
    "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	private static final String CLASS = TimerManager.class.getName();
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");   
    
	private static TimerManager timerManager = null;
	/**
	 * Milliseconds between checks: 900000 is 15 minutes, and the first check also waits one full
	 * interval after scheduling.
	 */
	private static long TIME_OUT_INTERVAL = 900000; // Wait period between checks  (for local timeout)
	/**
	 * Milliseconds a job may wait for confirmation: 3600000 is 60 minutes. establishTimer
	 * overwrites this from configuration unless simulation mode is on.
	 */
	private static long WAIT_TIME = 3600000; // Length of time before removing advise request
	/**
	 * Guards against scheduling the task a second time, since java.util.Timer throws
	 * IllegalStateException when a TimerTask is scheduled again.
	 */
	private transient boolean timerActive = false;
	private transient Timer timer = new java.util.Timer();
	private transient Long numberOfTimersBuilt = new Long("0");
	private static boolean simulation = false;
    
	/**
	 * <p>Returns the singleton instance.
	 * </p>
	 * 
	 * @return TimerManager
	 * 
	 */
	public static TimerManager getInstance() {
		// cancelTimer resets this to null, so the next call builds a fresh instance with its own
		// Timer, because a cancelled Timer or TimerTask cannot be scheduled again.
		if (timerManager == null) {
			timerManager = new TimerManager();
		}
		return timerManager;
	}

	/**
	 * <p>This method is used to establish a timeout timer specifically 
	 * related to advise requests.
	 * </p>
	 * 
	 * @param job: A job object which defines the job being timed out.
	 * @return void;
	 * 
	 */
	public void establishTimer (IJob job) { 
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "establishTimer()", new Object [] {
				  "\n" +
			      " timeOutInterval:    "  + TIME_OUT_INTERVAL });
		}
		
		// get internal local timeout parameters if not in simulation mode (set externally)
		try {
			if (!simulation) {
				// The value is unboxed from Integer. A missing or non-Integer property throws, and
				// the catch below then skips both the job stamping and the scheduling.
				int adviseDeleteTime = (Integer) ConfigurationProperties.getProperty("lrtm.advise.delete.time");
				if (WAIT_TIME != adviseDeleteTime) {
					WAIT_TIME = adviseDeleteTime;
				}
			}
			synchronized (this) {
			// run() selects jobs by these two properties: the stamp time and the
			// WAITING_FOR_CONFIRMATION state.
			JobUtils.setJobProperties(job, 
				new JobProperty[] { 
				new JobProperty(IJob.Property.ADVISE_TIME_ID.toString(), (String.valueOf(System.currentTimeMillis()))),
				new JobProperty(IJob.Property.JOB_STATE_ID.toString(), (IJob.JobStateProperty.WAITING_FOR_CONFIRMATION.toString()))});  
			if (!timerActive) {
				if (timerManager != this) {
					// This instance was cancelled; schedule on the current instance.
					getInstance().establishTimer(job);
					return;
				}
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO, CLASS + "." + "establishTimer()" + "\n" +
							" Scheduling job timer. " + "\n" +
							" timeOutInterval:    "  + TIME_OUT_INTERVAL + "\n"
							+ " toOldTime:          " + WAIT_TIME);
				}
				// Schedule the timer. 
				timer.schedule(timerManager, TIME_OUT_INTERVAL, TIME_OUT_INTERVAL );
				// Per-instance count, so a fresh instance created after cancelTimer starts again
				// at zero.
				numberOfTimersBuilt = numberOfTimersBuilt + 1;
				timerActive = true;
			}
			}
		} catch (Exception e) {
			// Used in the log when the job is null or its id cannot be read.
			String jobId = "unknown";
			if (job != null) {
				try { 
					Long lJobId = job.getId();
					jobId = lJobId.toString();
				} catch (Exception e2) {}
			}
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						" jobId:              ".trim() + jobId + "  " +
						" Could not establish timer. ".trim() + "  " +
						" exception:          ".trim() + e, e, LOGGER);
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "establishTimer()"); 
		}
	}

	/**
	 * <p>Clean up and terminate timer.
	 * </p>
	 * 
	 * @return always false
	 */	
	public boolean cleanUp () {
		if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.entering(CLASS, "cleanUp()");
		}
		
		// Nothing sets this, so cleanUp always returns false.
		boolean result = false;
		
		try {
	          cancelTimer();
		}	catch (Exception e) {
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "cleanUp()" + "\n" +
		            " exception:          " + e);
		       }
	    }
	    
	    if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "cleanUp()",
				  "\n result:             " + result);
		}
		
		return result; 
	}
	
	/**
	 * <p>Run method for processing timer alarms.
	 * </p>
	 */
	public void run() {         
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "run()");
		}
		
		// Stays false unless some waiting job has not yet expired. With no such job, the timer is
		// cancelled after the scan.
		boolean stillAround = false;  
		
		synchronized (this) {
		try {
			Hashtable<String,JobImpl> jobTable = ((JobServiceImpl) JobServiceImpl.getInstance()).getJobTable();
			Enumeration<?> keys = jobTable.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				IJob job = jobTable.get(key);
				String stringLong = (String) job.getProperty(IJob.Property.ADVISE_TIME_ID);
				String stringState = (String) job.getProperty(IJob.Property.JOB_STATE_ID);
				// A job needs both properties, with the waiting state, to time out or to keep the
				// timer alive. Any other job is ignored.
				if (stringLong != null) {
					if (stringState != null) {
						if  (stringState.equals(IJob.JobStateProperty.WAITING_FOR_CONFIRMATION.toString())) {
							// A non-numeric stamp throws here, and the outer catch cancels the
							// timer.
							long originalTime = Long.valueOf(stringLong).longValue();
							long currentTime = System.currentTimeMillis();
							long difference = currentTime - originalTime;
							// The comparison is strict. A job stamped at 1000 with WAIT_TIME
							// 3600000 expires only at a check after 3601000. With checks every 15
							// minutes, expiry is detected up to about 75 minutes after stamping.
							if (difference > WAIT_TIME) { // remove this entry it has been here to long
								if (LOGGER.isLoggable(Level.FINEST)) {
									LOGGER.log(Level.FINEST, CLASS + "." + "run()" + "\n" +
										" Advise request on queue longer than wait time. Request being removed. " + "\n" +
										" originalTime:       " + originalTime + "\n" +
										" currentTime:        " + currentTime + "\n" +
										" difference:         " + difference);
									// This context is built only for tracing at FINEST.
									IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job.getId());
									JobUtils.traceJobContext(jobContext, CLASS + "." + "run()"); 
								}
								try {
									// If this throws, the job is set to DISPATCHED_BACK, so later
									// scans no longer select it. Failures in the message, event or
									// task log below are only logged.
									AdviseManager.getInstance().handleAdviseRequest (job.getId(), IJob.ConfirmationIdProperty.TIMED_OUT.toString());
									try {
										String messageKey = "ADVISE_PROCESS_TIMED_OUT_TEXT";
										((JobImpl)job).logMessage(messageKey, null, 200);
										// Now issue a timed out event.
										if (job != null) {
											BaseEventUtils.createTimeOutEvent(job);
											TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), 
													"Job timed out occurred.  jobId:   " + job.getId() + " jobName: "
													+ job.getName(), LOGGER);
										}
									} catch (Exception e2) {
										if (LOGGER.isLoggable(Level.SEVERE)) {
											ErrorLog.logSevereMessage(
													" jobId:              ".trim() + job.getId() + "  " +
													" exception:          ".trim() + e2, e2, LOGGER);
										} 
									}
								} catch (Exception e) {
									// Advise handling failed; mark the job as dispatched back.
									if (LOGGER.isLoggable(Level.SEVERE)) {
										ErrorLog.logSevereMessage(
												" jobId:              ".trim() + job.getId() + "  " +
												" exception:          ".trim() + e, e, LOGGER);
									}
									job.setProperty(IJob.Property.JOB_STATE_ID,IJob.JobStateProperty.DISPATCHED_BACK.toString() );
								} 
							} else { 
								// There are more entries this timer needs to wait to timeout
							    stillAround = true;
							}
						}
					}
				}
			}
			// No job is still waiting within its time, so the timer is cancelled.
			if (stillAround) {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "run()" + "\n" +
						" Timer continues to exist. ");
				}
			} else {
				// Advises no longer being processed.  Cancel timer.
				cancelTimer();				
			}
		} catch (Exception e) {
			// Cancel timer on any failure.
			if (LOGGER.isLoggable(Level.SEVERE)) { 
				ErrorLog.logSevereMessage(
						" Timer problem. ".trim() + "  " +
						" exception:          ".trim() + e, e, LOGGER);
			}
			// Any failure during the scan stops the periodic checks.
			cancelTimer();
		}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "run()"); 
		}
	}
     
    /**
     *<p>Method used to cancel timer.</p>
     *
     */
    public void cancelTimer(){
		 // Cancels both the Timer thread and this task, then drops the singleton so getInstance
		 // builds a new one.
		 if (timer != null) { 
	    	if (timer != null) {
	    		timer.cancel();
			}
			if (timerManager != null) {
				timerManager.cancel();
			}
			timerManager = null;
			timerActive = false;
	    }  
    }
    
    /**
     *<p>This method returns the timer timeout value.</p>
     *
     */
	public long getTIME_OUT_INTERVAL() {
		return TIME_OUT_INTERVAL;
	}

    /**
     *<p>This method sets the timer timeout value.</p>
     *
     */
	public void setTIME_OUT_INTERVAL(long time_out_interval) {
		// A running schedule keeps the period it was given. The new value applies only to the next
		// scheduling.
		TIME_OUT_INTERVAL = time_out_interval;
	}

    /**
     *<p>This method sets the timer wait time.</p>
     *
     */
	public void set_WAIT_TIME(long wait_time) {
		// establishTimer overwrites this from configuration unless simulation mode is on.
		WAIT_TIME = wait_time;
	}

    /**
     *<p>This method gets the timer wait time.</p>
     *
     */
	public long get_WAIT_TIME() {
		return WAIT_TIME;
	}

    /**
     *<p>This method returns true if the timer is active or false if not.</p>
     *
     */
	public boolean isTimerActive() {
		return timerActive;
	}

    /**
     *<p>This method returns the number of timers built.</p>
     *
     */
	public Long getNumberOfTimersBuilt() {
		return numberOfTimersBuilt;
	}

    /**
     * <p>Enables or disables simulation mode.</p>
     *
     * @param value True enables simulation mode, false disables it.
     */
    public static void setSimulationMode(boolean value) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n" +
				" value:              " + value);
		}

		// Static, so it affects every instance. Once true, the configured wait time is no longer
		// read.
		simulation = value;
	}
}
