/*
 * Runs a periodic optimization pass for one ensemble on a per-instance java.util.Timer.
 * establishTimer schedules the task, using one value as both first delay and period, and registers
 * it in a static table keyed by ensemble id; getTimer, the static cleanUp, cancelTimer and
 * flushTimers look timers up there. Each run loads the ensemble, runs housekeeping, creates a job
 * and computes a plan. It then either starts a non-interactive optimization task or completes the
 * job at once. A run ends the timer through cleanUp, which also removes it from the table, when
 * the ensemble is missing, its optimization policy is not on, anything is thrown, or
 * timerShouldEnd was set.
 */
package com.ibm.ensemble.local.om.common;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.om.optimization.OMOptimizationUtils;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OMOptimizationTimer extends TimerTask {

	private static final String	COPYRIGHT						= "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	@SuppressWarnings("all") private static final String	CLASS	= OMOptimizationTimer.class.getName();
	private static final Logger	LOGGER	= Logger.getLogger("com.ibm.ensemble.local.om");

	/**
	 * Shared by all instances and used from timer threads and callers alike; Hashtable
	 * synchronizes each single call, and flushTimers swaps in a new instance.
	 */
	private static Hashtable<String, OMOptimizationTimer>	timerHashtable	= new Hashtable<String, OMOptimizationTimer>(3);

	/**
	 * Set by establishTimer and reset to null by cleanUp, so a null here means the timer was
	 * removed from the table or never registered.
	 */
	private transient String	ensembleId				= null;

	/**
	 * 3,600,000 / 2 = 1,800,000 ms. Public, static and changeable through setTIME_OUT_INTERVAL, so
	 * a change affects every later establishTimer call that passes 0, not timers already
	 * scheduled.
	 */
	public static long			TIME_OUT_INTERVAL		= (3600*1000)/2;       // 30 minutes
	public static long			MAX_TIME_OUT_INTERVAL	= 1728000000;        // 480 hours ~ 20 days

	/**
	 * Each instance owns one Timer and so one background thread, created with the instance;
	 * cleanUp cancels it.
	 */
	private transient Timer		timer					= new Timer();

	/**
	 * Volatile because run writes it on the timer thread while isRunning is read from other
	 * threads.
	 */
	private transient volatile boolean	isRunning				= false;
	/**
	 * Written by setTimerShouldEnd from other threads and read at the start and end of run.
	 */
	private transient volatile boolean	timerShouldEnd			= false;

	/** Default constructor */
	public OMOptimizationTimer() {
		super();
	}

	/**
	 * Schedules this timer for the given ensemble and registers it.
	 */
	public void establishTimer(String ensembleId, long timeOutInterval) {

		final String methodName = "establishTimer()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName,
					new Object[] { "\n systemPoolId:       "
									+ ensembleId			+ "\n"
									+ " timeOutInterval:    "
									+ timeOutInterval }
					); }

		// A TimerTask can be scheduled only once, so a second establishTimer on the same instance
		// makes schedule throw IllegalStateException; the catch logs it and the table is left as
		// it was.
		try {
			// @formatter:off
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, CLASS + "."		+ methodName	+ "\n"
									+  " Scheduling job timer. "	+ "\n"
									+  " timeOutInterval:    "		+ timeOutInterval + "\n"
									+  " systemPoolId:       "		+ ensembleId
									);
			}
			// @formatter:on

			this.ensembleId = ensembleId;

			// Zero picks the default interval; any other value is both first delay and period. For
			// example, 60000 gives a first run after one minute, then each next run one minute
			// after the previous one actually started. A negative value makes schedule throw
			// IllegalArgumentException, caught below.
			if (timeOutInterval == 0) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO, CLASS + "." + methodName
										+ "\n"
										+ "timer.schedule(this, TIME_OUT_INTERVAL, TIME_OUT_INTERVAL)"
											);
				}
				timer.schedule(this, TIME_OUT_INTERVAL, TIME_OUT_INTERVAL);
			}
			else {
				// @formatter:off
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO, CLASS + "."			+ methodName + "\n"
										+  "timer.schedule(this, timeOutInterval, timeOutInterval)"
										);
				}
				// @formatter:on
				timer.schedule(this, timeOutInterval, timeOutInterval);
			}

			// Registered only after schedule succeeded; put replaces any earlier entry under the
			// same id.
			timerHashtable.put(ensembleId, this);

		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" Could not establish timer. "
						.trim() + "  " + " exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, methodName);
		}
	}

	public static void cleanUp(String ensembleId) {

		final String methodName = "cleanUp()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName,
					new Object[] { "\n systemPoolId:       " + ensembleId });
		}

		// getTimer returns null for a null id, so a null id ends up in the FINEST branch.
		OMOptimizationTimer oot = getTimer(ensembleId);

		if (oot != null) {
			oot.cleanUp();
		}
		else {
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST,
						CLASS
						+ "."
						+ methodName
						+ "\n"
						+ " No optimiziation timer was found. " );
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, methodName);
		}
	}

	public void cleanUp() {

		final String methodName = "cleanUp()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName,
					new Object[] { "\n systemPoolId:       " + ensembleId });
		}

		try {
			// cancel() stops further runs of this task, and timer.cancel() ends the timer's
			// thread. Both may be called from inside run, where the current run still finishes.
			isRunning = false;
			cancel();
			timer.cancel();

			if(this.ensembleId != null) {
				timerHashtable.remove(this.ensembleId);
			}
			else {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST,
							CLASS
							+ "."
							+ methodName
							+ "\n"
							+ " No ensemble ID found to remove from optimization timer hash table. " );
				}
			}

			// Cleared after removal, so a second cleanUp on this instance finds no id and only
			// logs.
			this.ensembleId = null;

		} catch (Exception e) {
			// @formatter:off
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "."		+ methodName
									+ "\n"
									+ " exception:          "		+ e, e
											);
				}
			// @formatter:on
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, methodName);
		}
	}

	@Override
	public void run() {

		final String methodName = "run()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName,
					new Object[] { "\n systemPoolId:       " + ensembleId });
		}

		// Checked before any work, so a timer marked to end does no further optimization once its
		// next run starts.
		if (timerShouldEnd) {
			cleanUp();

			// @formatter:off
			if (LOGGER.isLoggable(Level.WARNING)) {
				ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId	+ "  "
									+ " Optimization timer is going away because it is marked to end. ".trim(),	null, LOGGER);
			}
			// @formatter:on

			return;
		}

		isRunning = true;

		Ensemble ensemble = null;
		IJobContext jobContext = null;
		boolean canceled = false;

		try {
			EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();

			// Without a data layer or an id, ensemble stays null and the check below cancels the
			// timer.
			if ((edl != null) && (ensembleId != null)) {
				ensemble = edl.getEnsemble(ensembleId);

				if (ensemble != null) {

					// check housekeeping for this ensemble before optimizing
					try {
						// A housekeeping failure is ignored; the optimization still runs.
						BaseStartup.checkHousekeeping(ensemble);

					} catch (Exception e) {
						// continue with the optimization regardless
					}
		
					jobContext = OMOptimizationUtils.createLRTMJob(null, ensembleId, "ComputeOptimizationJob");

					PlanResult planResult = OMOptimizationUtils.computeOptimization(jobContext);
					String energyPolicy = ensemble.getEnergyPolicy();

					// if the Job is set to run, then create it!
					if ((OMOptimizationUtils.checkPlanCoverage(planResult, jobContext) == 2) ||
							(energyPolicy.equals(Ensemble.ENERGY_MANAGEMENT_ON))) {

						createJobToExecuteOptimization(planResult, ensemble);
					}
					else {
						if (LOGGER.isLoggable(Level.INFO)) {
							// @formatter:off
							LOGGER.log(Level.INFO, CLASS + "."	+ methodName		+ "\n"
									    + " No optimization job needs to be run. "	+ "\n"
									    + " systemPoolId:       "	+ ensembleId
											 );
						}
						// @formatter:on

						OMOptimizationUtils.completeJob(jobContext.getJob(), null, true);
						// Nulled so the Throwable handler does not complete the same job a second
						// time.
						jobContext = null;

					}
				}
				else {
					if (LOGGER.isLoggable(Level.INFO)) {
						// @formatter:off
						LOGGER.log(Level.INFO, CLASS + "."	+ methodName		+ "\n"
											+ " Server System Pool not found. "	+ "\n"
											+ " systemPoolId:       " 				+ ensembleId
											);
						// @formatter:on
					}
				}
			}

			// determine if this timer still needs to exist
			if (ensemble != null) {

				String optimizationPolicy = ensemble.getOptimizationPolicy();
				// Only a policy equal to OPTIMIZATION_MANAGEMENT_ON keeps the timer; any other
				// value, like a missing ensemble below, ends it after this run.
				if (optimizationPolicy.equals(Ensemble.OPTIMIZATION_MANAGEMENT_ON)) {
					if (LOGGER.isLoggable(Level.FINEST)) {
						// @formatter:off
						LOGGER.log(Level.FINEST, CLASS + "."		+ methodName	+ "\n"
											+ " Timer continues to exist. "	+ "\n"
											+ " systemPoolId:       "				+ ensembleId
											);
						}
						// @formatter:on
				}
				else {
					if (LOGGER.isLoggable(Level.FINEST)) {
						// @formatter:off
						LOGGER.log(Level.FINEST, CLASS + "."		+ methodName	+ "\n"
											+ " Cancel optimization timer. "
											);
						}
						// @formatter:on
					cleanUp();
					// Marks that cleanUp already ran, so the timerShouldEnd check after the try
					// does not repeat it.
					canceled = true;

				}
			}
			else {
				if (LOGGER.isLoggable(Level.FINEST)) {
					// @formatter:off
					LOGGER.log(Level.FINEST, CLASS + "."		+ methodName	+ "\n"
										+ " Cancel optimization timer. "
										);
					}
			// @formatter:on
				cleanUp();
				canceled = true;
			}

		} catch (Throwable t) {
			
			// A job created in this run and not yet completed is completed here before the failure
			// is logged. A failure to complete it is logged separately and does not stop the
			// cleanup.
			if(jobContext != null) {
				try{
					OMOptimizationUtils.completeJob(jobContext.getJob(), null, true);
				}
				catch(Exception e) {
					if (LOGGER.isLoggable(Level.SEVERE)) {
						ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
						}
				}
			}
			
			if (LOGGER.isLoggable(Level.SEVERE)) {
				// @formatter:off
				ErrorLog.logSevereMessage(" Timer problem. ".trim()		+ "  "
							+ " Throwable:          ".trim() +  t,	null, LOGGER);
			}
			// @formatter:on
			cleanUp();
			canceled = true;
		}

		// Catches a setTimerShouldEnd call that arrived while this run was working.
		if (timerShouldEnd && !canceled) {
			cleanUp();
			// @formatter:off
			if(LOGGER.isLoggable(Level.WARNING)) {
				ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId	+ "  "
						+ " Optimization timer is going away because it is marked to end. ".trim(),	null, LOGGER);
			}
			// @formatter:on
		}

		// Reached on every path past the first timerShouldEnd check, including after a Throwable.
		EnsembleDataLayerImpl.close(ensemble);

		isRunning = false;

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, methodName);
		}
	}

	// Starts a non-interactive optimization task for the plan on the ensemble's managed element.
	public void createJobToExecuteOptimization(PlanResult planResult, Ensemble ensemble)
			throws LocalEnsembleException {

		final String methodName = "createJobToExecuteOptimization()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName,
					new Object[] { "\n systemPoolId:       " + ensembleId });
		}

		// get the managed element of the system pool
		try {
			Long ensembleOID = ensemble.getOid();

			IManageableElement meSP = DirectorUtils.getME(ensembleOID);

			if (meSP == null) {
				BaseUtils.errorOccured(LOGGER, CLASS
												+ "."
												+ methodName,
												Level.SEVERE, new LocalEnsembleException(
												" No managed element found. ",
												"BASE_NO_ME_FOUND_TEXT")
						);
			}

			List<Property> propertyList = new ArrayList<Property>();

			// The plan id travels to the task as the single property "PLANID".
			String planId = planResult.getPlanId();
			Property prop1 = new Property("PLANID", planId, 1);
			propertyList.add(prop1);

			List<IManageableElement> targets = new ArrayList<IManageableElement>();
			targets.add(meSP);

			Date startTime = new Date();

			// The task name is "Optimization " plus the start time formatted for the current
			// locale.
			String startTimeString = BaseUtils.getDateTimeString(BaseLocales
					.current(), startTime);

			DirectorUtils.executePlanNonInteractive(targets,
					"com.ibm.ensemble.local.om.optimization.OMOptimizationTask",
					"Optimization " + startTimeString,
					startTime, propertyList);
		} catch (Exception e) {
			// Any failure, including one from the element lookup or the task start, is wrapped
			// with its cause and reported through errorOccured.
			BaseUtils.errorOccured(LOGGER, CLASS + "."
											+ methodName,
											Level.SEVERE,
											new LocalEnsembleException(" exception:          "
											+ e, e)
			);
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, methodName);
		}
	}

	public void cancelTimer() {

		final String methodName = "cancelTimer()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName,
					new Object[] { "\n systemPoolId:       " + ensembleId });
		}

		try {
			// Goes through the table by this instance's ensembleId, so it acts on whichever timer
			// is registered under that id. After cleanUp has cleared the id, getTimer returns null
			// and nothing is cancelled.
			cleanUp(ensembleId);

		} catch (Exception e) {
			// @formatter:off
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage( " systemPoolId:       ".trim()	+ ensembleId	+ "  "
								+ " exception:          ".trim()	+ e, e, LOGGER);
			}
			// @formatter:on

		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, methodName,
					new Object[] { "\n systemPoolId:       " + ensembleId });
		}

	}
	
	public static OMOptimizationTimer getTimer(String ensembleId) {
		// Hashtable rejects null keys, so a null id returns null here instead of throwing
		// NullPointerException.
		if (ensembleId == null) {
			return null;
		}

		if (timerHashtable == null) {
			return null;
		}

		return timerHashtable.get(ensembleId);
	}

	public boolean isRunning() {
		return this.isRunning;
	}

	public void setTimerShouldEnd(boolean timerShouldEnd, String reason) {
		// Only sets the flag; the timer ends at the end of a run in progress or at the start of
		// its next run.
		this.timerShouldEnd = timerShouldEnd;
		
		// @formatter:off
		if(LOGGER.isLoggable(Level.WARNING)) {
			ErrorLog.logWarningMessage(" reason:             ".trim()	+ reason	+ "  "		
				+ " systemPoolId:       ".trim()	+ ensembleId + "  "	
				+ " Optimization timer is currently active but needs to terminate when possible. ".trim(),	null, LOGGER);
			}
		// @formatter:on
	}

	public boolean isTimerShouldEnd() {
		return this.timerShouldEnd;
	}
	public long getTIME_OUT_INTERVAL() {
		return TIME_OUT_INTERVAL;
	}

	public void setTIME_OUT_INTERVAL(long time_out_interval) {
		// Writes the static field, so it changes the default for all instances.
		TIME_OUT_INTERVAL = time_out_interval;
	}

	public static void flushTimers() {
		// copy the keys, since cancelling a timer removes it from the table
		List<String> keys = new ArrayList<String>(timerHashtable.keySet());
		boolean flushed = false;

		for (String key : keys) {
			OMOptimizationTimer ot = timerHashtable.get(key);
			if (ot != null) {
				ot.cancelTimer();
			}
			flushed = true;
		}
		// With at least one key, every listed timer has been cancelled and the table is replaced
		// by an empty one; with an empty table nothing changes.
		if (flushed) {
			timerHashtable = new Hashtable<String, OMOptimizationTimer>();
		}
	}
}
