package com.ibm.ensemble.local.impl;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.base.vsi.CheckCompliance;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.syncup.SynchronizeEnsemble;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/****************************************************************************//**
 * Purpose:
 * The Ensemble Housekeeping Timer periodically synchronizes every ensemble
 * known to the local server and dispatches a compliance check for each.
 ****************************************************************************/
public class EnsembleHousekeepingTimer implements ITimerToRun {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
			"Program License Number: L-LHIH-7RRKU8\n" +
			"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	private static final Class<EnsembleHousekeepingTimer> utCLASS = EnsembleHousekeepingTimer.class;
	private static final Logger LOGGER = Logger.getLogger(utCLASS.getPackage().getName());
	private static final String CLASS = EnsembleHousekeepingTimer.class.getName();


	/** Timer Interval. */
	//  Milliseconds.
	private static long TIMER_INTERVAL = 60 * 120 * 1000;

	/** Wait Interval. */
	//  Milliseconds.
	private static long WAIT_INTERVAL = 60 * 120 * 1000;  //two hours

	/****************************************************************************//**
	 * <br>Purpose:  This method is invoked when the timer goes off. It will invoke the SynchronizeEnsemble
	 * for all ensembles known to the local server.
	 ****************************************************************************/

	@Override
	public boolean onMessage() {
		String methodName = "onMessage()";

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName);
		}
		try {
			// find out which ensembles are known to this local EM server
			EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
			if (edl != null) {
				// Each ensemble is handled on its own. A sync failure is logged and the
				// compliance check is still dispatched. A dispatch failure is only logged, and the
				// loop goes on to the next id.
				Iterator<String> ensembleIds = edl.listEnsembles();
				while (ensembleIds.hasNext()) {
					String systemPoolId = ensembleIds.next();
					if (LOGGER.isLoggable(Level.FINEST)) {
			              LOGGER.log(Level.FINEST, CLASS
									+ '.' + methodName
									+ "\n" + " systemPoolId:       " + systemPoolId + "\n"
									+ "Server system pool housekeeping being performed. "
									);
			          }
					// This call differs from the diagnostics path only in its last three arguments
					// (false, false, 5 versus true, true, 6).
					try {
						// Invoke synchronizeEnsemble for each such ensemble; failures are logged.
						SynchronizeEnsemble.synchronizeEnsemble(systemPoolId, true, false, false, false, 5);
					} catch(Exception e) {
						if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(
									" exception:          ".trim()
									+ e, e,
									LOGGER);
						}
					}	
					// Dispatch a compliance check for the ensemble
					try {
						CheckCompliance elementListener = new CheckCompliance();
						// The ensemble id travels to CheckCompliance in the "ENSEMBLE" string
						// property.
						ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);	
						objectMessage.setStringProperty("ENSEMBLE", systemPoolId);
						Element elementObj = new Element(elementListener,  objectMessage);
						objectMessage.setStringProperty("DISPATCHING_METHOD", "BaseStartup.propertyChanged()");

						ElementProcessor processor = new ElementProcessor(elementObj, LOGGER);
						Dispatcher.getInstance().dispatcher(4, processor);
						
					}catch (Exception ee){
						if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(
									" exception:          ".trim()
									+ ee, ee,
									LOGGER);
						}
					}
				}
			} else {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(
							" Ensemble data layer service is unavailable. ".trim(), null,
							LOGGER);
				}
			}

		} catch (Throwable t) {
			// Any Throwable ends the whole run, and the ensembles not yet reached are skipped
			// until the next tick. The method still returns true on every path, including when the
			// data layer is missing.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						CLASS
						+ ' '
						+ " Throwable:          "
						+ t, t,
						LOGGER);
			}
			return true;
		} finally {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, methodName);
			}
		}
		return true;
	}

	/****************************************************************************//**
	 * <br>Purpose:  Invoked for a diagnostics report request. It synchronizes all
	 * ensembles, or only the one given by the diagObject when it names one.
	 *
	 * Parameter:  DiagnosticObject
	 *
	 * Returns:    boolean (always true)
	 ****************************************************************************/

	public boolean onMessageFromDiagReport(DiagnosticObject diagObject) {
		String methodName = "onMessageFromDiagReport()";

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName);
		}
		String specificEnsembleId = null;
		// The filter is set only when diagObject.ensemble is non-null, but its value comes from
		// ensembleId. If ensembleId is null, every ensemble is processed.
		if (diagObject != null && diagObject.ensemble != null) {
			specificEnsembleId = diagObject.ensembleId;
		}
		try {
			// find out which ensembles are known to this local EM server
			EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
			if (edl != null) {
				Iterator<String> ensembleIds = edl.listEnsembles();
				while (ensembleIds.hasNext()) {
					String systemPoolId = ensembleIds.next();
					if (specificEnsembleId != null && !specificEnsembleId.equals(systemPoolId))
						continue;
					if (LOGGER.isLoggable(Level.FINEST)) {
			              LOGGER.log(Level.FINEST, CLASS
									+ '.' + methodName
									+ "\n" + " systemPoolId:       " + systemPoolId + "\n"
									+ "Server system pool housekeeping being performed. "
									);
			          }
					// Unlike onMessage(), this path dispatches no compliance check.
					try {
						// Invoke synchronizeEnsemble for each such ensemble; failures are logged.
						SynchronizeEnsemble.synchronizeEnsemble(systemPoolId, true, false, true, true, 6);
					} catch(Exception e) {
						if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(
									" exception:          ".trim()
									+ e, e,
									LOGGER);
						}
					}	
				}
			} else {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(
							" Ensemble data layer service is unavailable. ".trim(), null,
							LOGGER);
				}
			}

		} catch (Throwable t) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						" Throwable:          "
						+ t, t,
						LOGGER);
			}
			return true;
		} finally {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, methodName);
			}
		}
		return true;
	}

	/****************************************************************************//**
	 * <br>Purpose:  Get the timer intervals.
	 *
	 *
	 * @return     The timer information
	 ****************************************************************************/

	public static String getTimerInformationForDiagReport() {
		StringBuffer sb = new StringBuffer(1000);
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer Interval  ", 25));
		sb.append(TIMER_INTERVAL ).append(" (Milliseconds)"); 

		long longValue = TIMER_INTERVAL;
		// The value is in minutes. For example, 7,200,000 / 60,000 = 120. Integer
		// division truncates, so 90,000 ms shows as 1.
		long longMinutes =  longValue / (1000 * 60);		
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer Interval  ", 25));
		sb.append(longMinutes).append(" (Minutes)"); 
		
		String isRunning = "Not Currently Running";
		// This status depends only on whether BaseStartup.get_ITimerToRun() is non-null.
		if (BaseStartup.get_ITimerToRun() != null) {
			isRunning = "Currently Running";
		}
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer status:", 25));
		sb.append(isRunning); 

		return sb.toString();
	}

	/**
	 * Get the timer interval.
	 * @return the timer interval in milliseconds
	 */
	public static long get_TIMER_INTERVAL() {
		// The default is 60 * 120 * 1000 = 7,200,000 ms, which is two hours.
		return TIMER_INTERVAL;
	}

	/**
	 * Set the timer interval.
	 * @param value the timer interval in milliseconds
	 */
	public static void set_TIMER_INTERVAL(long value) {
		// Any value is accepted, including zero or negative. The diagnostics report shows it as
		// given.
		TIMER_INTERVAL = value;
	}
	/**
	 * Get the wait interval.
	 * @return the wait interval in milliseconds
	 */
	public static long get_WAIT_INTERVAL() {
		return WAIT_INTERVAL;
	}

	/**
	 * Set the wait interval.
	 * @param wait_time the wait interval in milliseconds
	 */
	public static void set_WAIT_INTERVAL(long wait_time) {
		// Any value is accepted; there is no range check.
		WAIT_INTERVAL = wait_time;
	}
}
