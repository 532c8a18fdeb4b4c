/*
 * Runs the controller loop on its own thread. After init and a first sleep, each pass reloads the
 * remote gate endpoints and opens the gates. It then runs a full or a load-spread-only cycle,
 * records when that cycle type is next due, and sleeps with the gates closed until the soonest
 * type is due. Other threads steer the loop through volatile flags: stop() ends it, and prod() or
 * awake() mark it disturbed. aboutToChange and doneChange bracket applied changes. On any exit,
 * normal or by a Throwable, the gates are closed, the server gate is dismantled and the awakers
 * are torn down.
 */
package com.ibm.apc.controller;

import com.ibm.apc.awake.APCAwakee;
import com.ibm.apc.awake.APCAwaker;
import com.ibm.apc.awake.APCAwakerDelay;
import com.ibm.apc.awake.APCAwakerNoDelay;
import com.ibm.apc.configuration.APCConfigurationOneOff;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.gate.APCGateInteractor;
import com.ibm.apc.controller.specifics.APCRunnableSpecifics;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.ffdc.FFDCShim;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCRunnable extends APCCore implements Runnable, APCAwakee {

	private static final String fullClassName = APCRunnable.class.getName();
	/**
	 * Keeps the text after the last dot, e.g. "com.ibm.apc.controller.APCRunnable" gives
	 * "APCRunnable", which run() uses as the thread name.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private static final Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

	/**
	 * These flags are volatile because stop(), prod() and awake() set them from other threads
	 * while run() reads them on the loop thread.
	 */
	private volatile boolean amAskedToStop = false;
	/**
	 * Set by awake() and cleared by run() after the next sleep.
	 */
	private volatile boolean amOffCycle = false;
	/**
	 * True only while nightNight runs, so stop() and awake() interrupt the thread only when it is
	 * sleeping.
	 */
	private volatile boolean insideSleep = false;
	/**
	 * Cleared before each cycle and on entry to each sleep; if it is set during a cycle, the next
	 * cycle is a full one with no sleep.
	 */
	private volatile boolean isThreadDisturbed = false;
	/**
	 * True between aboutToChange and doneChange; while set, awake() is ignored.
	 */
	private volatile boolean currentlyExecing = false;
	private volatile Thread myThread = null;

	private final APCRunnableSpecifics specifics;

	/**
	 * Due time in milliseconds for each cycle type; run() seeds both entries before the loop and
	 * computeNextInterval picks the earliest.
	 */
	private final Map<APCRunnableCycleType, Long> nextExecutionTimeMS = VSPGenericsHelpers.newHashMap();

	public APCRunnable(APCRunnableSpecifics specifics) {
		super(specifics);
		this.specifics = specifics;
	}

	@Override
	public synchronized void init() {
		/*
		 * Overridden to make the method synchronized
		 */
		if (!canDoInit())
			return;
		final String mtdName = "init";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, "init");
		}

		// Reached only when canDoInit() returns true, so a repeat call returns before any logging.
		super.init();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, "init");
		}
	}

	@Override
	public synchronized void finalise() {
		/*
		 * Overridden to make the method synchronized
		 */
		if (!canDoFinalise())
			return;
		final String mtdName = "finalise";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, "finalise");
		}

		super.finalise();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, "finalise");
		}
	}

	synchronized void aboutToChange() {
		super.aboutToChange();
		// Marks that changes are being applied, so awake() does nothing until doneChange clears
		// the flag.
		currentlyExecing = true;
		/*
		 * No blacked-out awakers are passed in, only the specifics are inhibited
		 */
		inhibitAwakes(null);
	}

	synchronized void doneChange() {
		super.doneChange();
		currentlyExecing = false;
		/*
		 * No blacked-out awakers are passed in, only the specifics are permitted
		 */
		permitAwakes(null);
	}

	public void run() {
		final String mtdName = "run";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, "run");
		}

		// Recorded so that stop() and awake() can interrupt this thread's sleep.
		myThread = Thread.currentThread();
		myThread.setName(shortClassName);
		init();

		// Gathers every awaker built here so both exit paths can remove their awakees.
		final Collection<APCAwaker> allAwakers = VSPGenericsHelpers.newHashSet();

		try {
			// The no-delay awaker wakes this object directly; the delay awaker, built with the
			// config change window length, feeds the no-delay one, so its wake also reaches
			// awake().
			final APCAwakerNoDelay noDelayAwaker = new APCAwakerNoDelay();
			noDelayAwaker.addAwakee(this);
			allAwakers.add(noDelayAwaker);

			final APCAwakerDelay delayAwaker = new APCAwakerDelay(apcConfig.getConfigChangeWindowLengthMS(), timeBridge);
			delayAwaker.addAwakee(noDelayAwaker);
			allAwakers.add(delayAwaker);

			try {
				// Specifics may hook further sources onto these two awakers; if that fails, the
				// loop still runs.
				specifics.createAwakers(noDelayAwaker, delayAwaker);
			} catch (final Exception e) {
				/*
				 * The problem is recorded and the loop carries on
				 */
				FFDCShim.processException(e, fullClassName, "151");
			}

			final long timeNowMS = APCEnvironmentHolder.getEnvironment().accessTimeBridge().currentTimeMillis();
			// Example: now 1000, inter-cycle sleep 60000 and load-spread sleep 10000 give FULL due
			// at 61000 and LOAD_SPREAD due at 11000.
			nextExecutionTimeMS.put(APCRunnableCycleType.FULL, timeNowMS + apcConfig.getInterCycleSleepMS());
			nextExecutionTimeMS.put(APCRunnableCycleType.LOAD_SPREAD, timeNowMS + apcConfig.getLoadSpreadOnlySleepMS());
			/*
			 * Special sleep before the first cycle
			 */
			long sleepTimeMS = apcConfig.getInterCycleSleepMS();
			// The first cycle is always FULL after this sleep, whatever the seeded due times say.
			nightNight(sleepTimeMS, mtdName, true);
			APCRunnableCycleType thisCycleType = APCRunnableCycleType.FULL;

			while (true) {

				if (amAskedToStop) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Asked-to-stop flag is set, no more APC iterations.");
					}
					break;
				}

				// Endpoints are refreshed on every pass before the gates open; each step has its
				// own catch so a failure in one still lets the other run.
				final Collection<APCGateInteractor> interactors = specifics.getGateInteractors();
				try {
					specifics.getGateNetClient().replaceListOfRemoteGateEndpoints(interactors);
				} catch (final Exception e) {
					FFDCShim.processException(e, fullClassName, "188");
				}
				try {
					specifics.getGateNetClient().openAllGates(specifics.getGateNetServer());
				} catch (final Exception e) {
					FFDCShim.processException(e, fullClassName, "194");
				}

				/*
				 * Gates are open, so "awake" can act from now on
				 */
				currentlyExecing = false;
				// Cleared here so that only a prod() or awake() arriving during this cycle forces
				// an immediate full rerun.
				isThreadDisturbed = false;
				APCEnvironmentHolder.getEnvironment().accessTimeBridge().currentTimeMillis();

				final APCCoreOneCycleMakeSolver makeSolver;
				// Any type other than LOAD_SPREAD gets the normal solver.
				switch (thisCycleType) {
				case LOAD_SPREAD:
					makeSolver = new APCCoreOneCycleMakeSolverLoadSpread();
					break;
				case FULL:
				default:
					makeSolver = new APCCoreOneCycleMakeSolverNormal();
					break;
				}
				final APCRunnableOneCycleReturn oneRet = runOneCycle(makeSolver);

				final long timeAfterMS = APCEnvironmentHolder.getEnvironment().accessTimeBridge().currentTimeMillis();

				final long nextIntervalForThisTypeMS;
				switch (thisCycleType) {
				case LOAD_SPREAD:
					nextIntervalForThisTypeMS = apcConfig.getLoadSpreadOnlySleepMS();
					break;
				case FULL:
				default:
					// After a full cycle whose attempted changes all succeeded, the after-change
					// sleep applies; otherwise the regular inter-cycle sleep applies.
					if (oneRet.didAttemptToMakeActualChanges() && !oneRet.didSomeChangesFail()) {
						/*
						 * Changes were attempted and none failed
						 */
						nextIntervalForThisTypeMS = apcConfig.getAfterChangeSleepMS();
					} else {
						/*
						 * No changes attempted, or some of them failed
						 */
						nextIntervalForThisTypeMS = apcConfig.getInterCycleSleepMS();
					}
					break;
				}
				/*
				 * for whatever just executed its next execution time is the
				 * current time plus the target interval
				 */
				nextExecutionTimeMS.put(thisCycleType, nextIntervalForThisTypeMS + timeAfterMS);

				if (isThreadDisturbed) {
					/*
					 * This thread has been disturbed by awake(), prod() or
					 * stop(), so run a full cycle right away.
					 */
					thisCycleType = APCRunnableCycleType.FULL;
					// The due times are not consulted here, so a full cycle runs even if a
					// load-spread one is overdue.
					sleepTimeMS = 0;
				} else {
					/*
					 * Not disturbed, decide which type of cycle to run next
					 */
					final APCRunnableInterval interval = computeNextInterval(timeAfterMS);
					/* Decide on next type and computed sleep interval */
					thisCycleType = interval.type;
					sleepTimeMS = interval.sleepTimeMS;
				}
				// A zero or negative sleep skips nightNight entirely, including its closeAllGates
				// and the specifics sleep callbacks.
				if (sleepTimeMS > 0) {
					/* Only sleep if we need some sleeping */
					nightNight(sleepTimeMS, mtdName, false);
				}
				// The cycle type chosen before the sleep is kept even when awake() cut the sleep
				// short; any prod() that arrived during the sleep is dropped here.
				isThreadDisturbed = false;

				// Checked again after the sleep, so a stop() during the sleep ends the loop
				// without one more cycle.
				if (amAskedToStop) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Asked-to-stop flag is set, no more APC iterations.");
					}
					break;
				}
				if (amOffCycle) {
					/* Only want one off cycle */
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Run-off-cycle flag is set.");
					}
					// Nothing else in the loop reads this flag; it is only reset.
					amOffCycle = false;
				}
			}
		} catch (final Throwable e) {
			/* If anything goes horrifically wrong... */
			try {
				// Same close-down as the normal exit. One try covers all four steps, so a failure
				// skips the remaining ones; the awakees are still removed and the Throwable is
				// rethrown.
				if (1 != specifics.getGateNetClient().getGateState()) {
					specifics.getGateNetClient().closeAllGates();
				}
				specifics.getGateNetServer().dismantleGate();
				finalise();
				specifics.destroyAwakers();
			} catch (final Exception e1) {
				/*
				 * Record the problem; the original error is rethrown below.
				 */
				FFDCShim.processException(e1, fullClassName, "380");
			}
			for (final APCAwaker awaker : allAwakers) {
				awaker.removeAllAwakees();
			}
			throw e;
		}
		/* Finished running, so logout/close-down */
		try {
			// A gate state of 1 skips closeAllGates; the other steps always run unless one of them
			// throws.
			if (1 != specifics.getGateNetClient().getGateState()) {
				specifics.getGateNetClient().closeAllGates();
			}
			specifics.getGateNetServer().dismantleGate();
			finalise();
			specifics.destroyAwakers();
		} catch (final Exception e) {
			/*
			 * Record the problem and carry on with the close-down.
			 */
			FFDCShim.processException(e, fullClassName, "380");
		}
		for (final APCAwaker awaker : allAwakers) {
			awaker.removeAllAwakees();
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, "run");
		}
	}

	private void inhibitAwakes(Collection<APCAwaker> blackedOutAwakers) {
		// With null, only the specifics are inhibited, which is how aboutToChange calls it.
		if (null != blackedOutAwakers) {
			for (final APCAwaker aw : blackedOutAwakers) {
				aw.inhibitAwake();
			}
		}
		specifics.inhibitAwakes();
	}

	private void permitAwakes(Collection<APCAwaker> blackedOutAwakers) {
		if (null != blackedOutAwakers) {
			for (final APCAwaker aw : blackedOutAwakers) {
				aw.permitAwake();
			}
		}
		specifics.permitAwakes();
	}

	/**
	 * Picks the entry with the smallest due time and returns its type with the time left until it
	 * is due. Example at 70000 with FULL due at 130000 and LOAD_SPREAD due at 11000: LOAD_SPREAD
	 * wins and is overdue by 59000, so the sleep becomes 500. It relies on run() having seeded the
	 * map, since an empty map leaves soonestSoFar null.
	 */
	private APCRunnableInterval computeNextInterval(long timeNowMS) {
		Map.Entry<APCRunnableCycleType, Long> soonestSoFar = null;
		for (final Map.Entry<APCRunnableCycleType, Long> entry : nextExecutionTimeMS.entrySet()) {
			final long thisNextMS = entry.getValue();
			final long fromNowMS = thisNextMS - timeNowMS;
			if (null == soonestSoFar || fromNowMS < soonestSoFar.getValue() - timeNowMS) {
				soonestSoFar = entry;
			}
		}
		final APCRunnableInterval retVal = new APCRunnableInterval();
		retVal.sleepTimeMS = soonestSoFar.getValue() - timeNowMS;
		if (retVal.sleepTimeMS < 0) {
			retVal.sleepTimeMS = 500;
		}
		retVal.type = soonestSoFar.getKey();
		return retVal;
	}

	/**
	 * Clears the disturbed flag and closes the gates, then sleeps through timeBridge. It repeats
	 * for as long as endingBetweenCycleSleep returns a positive time. Once one slice is
	 * interrupted, wasInterrupted stays true for every later call in this sleep.
	 */
	private void nightNight(long sleepTimeMS, final String mtdName, boolean isSpecialBeforeFirstCycleSleep) {
		isThreadDisturbed = false;
		insideSleep = true;
		boolean wasInterrupted = false;
		/*
		 * Sleeping, so close all gates to the outside world
		 */
		try {
			specifics.getGateNetClient().closeAllGates();
		} catch (final Exception e) {
			FFDCShim.processException(e, fullClassName, "454");
		}

		try {
			specifics.startingBetweenCycleSleep(sleepTimeMS, isSpecialBeforeFirstCycleSleep);
		} catch (Exception e) {
			FFDCShim.processException(e, fullClassName, "460");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(
					Level.FINER,
					fullClassName,
					mtdName,
					new StringBuilder().append("Next MAPE B iteration fires at ")
							.append(VSPPrintUtils.getPrintableTime(sleepTimeMS, timeBridge.getDate())).append(" [inter-iteration delay: ")
							.append(VSPPrintUtils.getPrintableInterval(sleepTimeMS)).append("].").toString());
		}
		long sleepAgain = 0;
		do {
			try {
				timeBridge.sleep(sleepTimeMS);
			} catch (InterruptedException ie) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Caught interrupt, stopping sleep.");
				}
				wasInterrupted = true;
			}

			sleepAgain = specifics.endingBetweenCycleSleep(wasInterrupted);
			sleepTimeMS = sleepAgain;
			if (sleepAgain > 0 && logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder().append("Sleeping for another ")
						.append(VSPPrintUtils.getPrintableInterval(sleepAgain)).append(".").toString());
			}
		} while (sleepAgain > 0);
		insideSleep = false;
	}

	/**
	 * Sets the flags and, if the loop is sleeping, interrupts it; otherwise the loop sees the stop
	 * at its next check, after the current cycle.
	 */
	public void stop() {
		final String mtdName = "stop";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, "stop", "Stop triggered.");
		}
		amAskedToStop = true;
		isThreadDisturbed = true;
		try {
			specifics.stopRequested();
		} catch (final Exception e) {
			/* Don't let the Specifics cause us problems */
			FFDCShim.processException(e, fullClassName, "522");
		}

		if (null != myThread && insideSleep) {
			myThread.interrupt();
		}
	}

	/**
	 * Only sets the disturbed flag and never interrupts the thread, so it takes effect only when
	 * it arrives while a cycle is running.
	 */
	public void prod() {
		final String mtdName = "prod";
		if ((new APCConfigurationOneOff()).getAreWakingUpForChanges()) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, "prod", "Prod triggered.");
			}
			isThreadDisturbed = true;
		} else if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, "prod", "Ignoring prod(), configuration says no waking up.");
		}
	}

	/**
	 * Ignored while changes are applied or when configuration forbids waking. Otherwise it
	 * requests a full cycle and cuts the current sleep short.
	 */
	public void awake() {
		final String mtdName = "awake";
		if ((new APCConfigurationOneOff()).getAreWakingUpForChanges()) {
			if (!currentlyExecing) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, "awake", "Awake triggered.");
				}
				amOffCycle = true;
				isThreadDisturbed = true;
				specifics.awakeRequested();
				if (null != myThread && insideSleep) {
					myThread.interrupt();
				}
			} else if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, "awake", "Ignoring awake as we are currently executing changes.");
			}
		} else if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, "awake", "Ignoring awake(), configuration says no waking up.");
		}
	}

	private enum APCRunnableCycleType {
		FULL,
		LOAD_SPREAD
	}

	/**
	 * Result of computeNextInterval: how long to sleep and which cycle type to run afterwards.
	 */
	private static class APCRunnableInterval {
		long sleepTimeMS;
		APCRunnableCycleType type;
	}

}
