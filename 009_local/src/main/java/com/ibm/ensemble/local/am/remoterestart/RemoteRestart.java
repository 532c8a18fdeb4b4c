/*
 * Keeps one periodic timer for reserved storage device retrieval in static fields.
 * setRemoteRestartTimer creates and dispatches the task once, reading its interval from
 * configuration. cancelRemoteRestartTimer stops the task and clears the field so that a later call
 * to set can create a new one. isTimerActive and the diagnostic report read the same static task
 * and interval.
 */
package com.ibm.ensemble.local.am.remoterestart;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;
import com.ibm.ensemble.local.basegenerictimer.LRTMTimerTask;
import com.ibm.ensemble.local.basegenerictimer.TimerDispatcher;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoteRestart {

	private static final Class<RemoteRestart> rrCLASS	= RemoteRestart.class;
	private static final Logger LOGGER		= Logger.getLogger(rrCLASS.getPackage().getName());
	private static final String CLASS		= RemoteRestart.class.getName();

	public static final String SUPPORTED_HMC_VERSION = "7.7.5.0.0";
	public static final String SUPPORTED_SDMC_VERSION = "7.7.7.0.0";

	/**
	 * Starts at 1,800,000 ms and is overwritten with the configured value each time a task is
	 * created.
	 */
	private static long TIMER_INTERVAL = 30 * 60 * 1000L; // 30 minutes
	private static long WAIT_INTERVAL = 2 * 60 * 1000L; // 2 minutes
	private static ITimerToRun 		rrTimer 		= null;
	private static LRTMTimerTask 	rrTimerTask 	= null;
	

	public static void initializeRemoteRestart() {}
	/**
	 * Stop Reserved Storage Device Timer for Remote Restart. 
	 */

	 public static void cancelRemoteRestartTimer() {
		if( LOGGER.isLoggable(Level.FINER)) 
			LOGGER.entering(CLASS, "cancelRemoteRestartTimer()", new Object[] { rrTimerTask });

		if (rrTimerTask != null) {
			// Clearing the field after cancelling is what lets setRemoteRestartTimer create a
			// fresh task later; when no task exists, the field is simply left null.
			rrTimerTask.cancelTimer();
		}
		rrTimerTask = null;
		
		if( LOGGER.isLoggable(Level.FINER)) 
			LOGGER.exiting(CLASS, "cancelRemoteRestartTimer()");

	}

	 /**
	 * Start Reserved Storage Device Timer for Remote Restart. 
	 *  Does nothing if the timer has already been created.
	  */
	 public static void setRemoteRestartTimer() {
		if( LOGGER.isLoggable(Level.FINER)) 
			LOGGER.entering(CLASS, "setRemoteRestartTimer()");

		// Calls made while a task exists keep that task and its interval unchanged.
		if (rrTimerTask == null) {
			rrTimer = new RemoteRestartTimer();
			long timerInterval = 
					(Long) ConfigurationProperties.getProperty("lrtm.reserved.storage.device.retrieval.interval");
			// Stored so that getTimerInformationForDiagReport can show the interval the current
			// task was created with.
			TIMER_INTERVAL = timerInterval;

			rrTimerTask = new LRTMTimerTask(timerInterval, 
					WAIT_INTERVAL, rrTimer, "remoteRestartTimer", 
					false);
			
			TimerDispatcher.dispatchTimer(rrTimerTask);
			if (LOGGER.isLoggable(Level.FINEST))
				LOGGER.log(Level.FINEST, CLASS + " Remote restart timer created. " +
							" Timer interval = " + timerInterval );

		} else {
			if (LOGGER.isLoggable(Level.FINEST))
				LOGGER.log(Level.FINEST, CLASS + " Remote restart timer already created. Not creating new one");
		}
		if( LOGGER.isLoggable(Level.FINER)) 
			LOGGER.exiting(CLASS, "setRemoteRestartTimer()");

		return;
	}

	// return true while a timer task exists
	public static boolean isTimerActive() {
		boolean ret = false;
		// Shows only whether the field is set, that is, between setRemoteRestartTimer and
		// cancelRemoteRestartTimer, and not whether the task has run yet.
		if (rrTimerTask != null) {
			ret = true;
		}

		return ret;
	}
	
	public static String getTimerInformationForDiagReport () {
		StringBuffer sb = new StringBuffer( 1000 );
		
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer Interval  ",25));
		// This reports TIMER_INTERVAL, which holds the configured interval of the last created task.
		sb.append(TIMER_INTERVAL);
		sb.append(" (Milliseconds)");
		long longValue = TIMER_INTERVAL;
		// Integer division drops any remainder: 1,800,000 ms gives 30 minutes and 90,000 ms gives
		// 1.
		long longMinutes = longValue / 60000; // 60 seconds per minute, 1000 milliseconds per second
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer Interval  ",25));
		sb.append(longMinutes);
		sb.append(" (Minutes)");
		
		String isRunning = "Not Currently Running";
		// "Currently Running" means a task object exists, the same test isTimerActive uses.
		if( rrTimerTask != null) {
			isRunning = "Currently Running";
		}
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer status:",25));
		sb.append(isRunning);

		return sb.toString();
	}
}
