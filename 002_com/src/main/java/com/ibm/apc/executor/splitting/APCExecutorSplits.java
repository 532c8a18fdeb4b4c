/*
 * Groups changes by origin ID in prime, then enactChanges runs one freshly made executor per
 * origin on a thread pool and merges each origin's return into one combined result keyed by
 * change. Origins with no registered factory get a FAILED return and nothing is run for them.
 * Returns are taken in completion order under one overall deadline: a thrown error marks that
 * origin FAILED, an interrupt marks a taken origin INTERRUPTED, and any origin not reported when
 * collection stops is cancelled and marked TIMEOUT. prime must come before enactChanges, and each
 * prime replaces the previous grouping.
 */
package com.ibm.apc.executor.splitting;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.executor.APCExecutorReturn;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.apc.executor.impl.APCExecutorReturnComboImpl;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Laboriously split up changes according to non-errant origin-based functionality, and call one
 * (other) executor per origin (with a (quite) high threadcount), and bring everything back
 * together.
 */
public class APCExecutorSplits implements APCExecutor {
	/**
	 * Builds a splitting executor from a map of origin ID to the factory that makes that origin's
	 * executor.
	 */
	public static class APCExecutorSplitsFactory implements VSPThingFactory<APCExecutor> {
		private final Map<Integer, VSPThingFactory<APCExecutor>> executorsPerOrigin;

		public APCExecutorSplitsFactory(Map<Integer, VSPThingFactory<APCExecutor>> executorsPerOrigin) {
			this.executorsPerOrigin = executorsPerOrigin;
		}

		@Override
		public APCExecutorSplits create() {
			return APCExecutorSplits.create(executorsPerOrigin);
		}
	}

	/**
	 * Work for one origin: call makes a new executor from the factory, primes it with only this
	 * origin's changes and returns what its enactChanges reports; anything it throws reaches the
	 * collector as an ExecutionException from the future.
	 */
	private static class APCExecutorSplitsOneOrigin implements Callable<APCExecutorReturn> {
		private final String tracingDisambiguator;
		private final VSPThingFactory<APCExecutor> bridgeToExecutor;
		private final Collection<APCSimpleChange> changes;

		public APCExecutorSplitsOneOrigin(VSPThingFactory<APCExecutor> bridgeToExecutor, Collection<APCSimpleChange> changes, String tracingDisambiguator) {
			this.tracingDisambiguator = tracingDisambiguator;
			this.bridgeToExecutor = bridgeToExecutor;
			this.changes = changes;
		}

		@Override
		public APCExecutorReturn call() throws Exception {
			// The origin ID is appended so trace entries from origins running at the same time can
			// be told apart.
			final String mtdName = "call_" + tracingDisambiguator;
			if (logger.isLoggable(Level.FINER)) {
				logger.entering(fullClassName, mtdName);
			}
			final APCExecutor execer = bridgeToExecutor.create();
			execer.prime(changes);
			final APCExecutorReturn real = execer.enactChanges();
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(fullClassName, mtdName, real);
			}
			return real;
		}

	}

	/**
	 * This is the simplest thing that knows a particular outcome, so, just tell any instances of
	 * this guy what an outcome is going to be.
	 */
	private static final class APCExecutorReturnAllOneStatus implements APCExecutorReturn {
		private final Collection<APCSimpleChange> changes;
		private final APCSimpleChangeRet status;

		public APCExecutorReturnAllOneStatus(Collection<APCSimpleChange> changes, APCSimpleChangeRet stat) {
			// Changes are held in a hash set so getChangeRet is a set lookup, wrapped read-only so
			// the collection returned by getChangesRecorded cannot be altered.
			this.changes = Collections.unmodifiableCollection(VSPGenericsHelpers.<APCSimpleChange> newHashSet(changes));
			status = stat;
		}

		@Override
		public boolean anyChangesAttempted() {
			return true;
		}

		@Override
		public boolean any(APCSimpleChangeRet ret) {
			// Compares by identity, so only the very same status object matches.
			if (status == ret) {
				return true;
			}
			return false;
		}

		@Override
		public APCSimpleChangeRet getChangeRet(APCSimpleChange change) {
			// Changes outside the set get null; e.g. a FAILED instance built for changes A and B
			// answers FAILED for A and null for C.
			return (changes.contains(change)) ? status : null;
		}

		@Override
		public Collection<APCSimpleChange> getChangesRecorded() {
			return changes;
		}
	}

	private final static String fullClassName = APCExecutorSplits.class.getName();
	private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private final static Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

	private static APCExecutorSplits create(Map<Integer, VSPThingFactory<APCExecutor>> executorsPerOrigin) {
		return new APCExecutorSplits(executorsPerOrigin);
	}

	/**
	 * Filled by prime: origin ID to the changes carrying that ID, in the order they were given.
	 */
	private final Map<Integer, Collection<APCSimpleChange>> changesPerOrigin = VSPGenericsHelpers.newHashMap();

	private final Map<Integer, VSPThingFactory<APCExecutor>> executorsPerOrigin;

	private APCExecutorSplits(Map<Integer, VSPThingFactory<APCExecutor>> executorsPerOrigin) {
		this.executorsPerOrigin = VSPGenericsHelpers.newHashMap(executorsPerOrigin);
	}

	@Override
	public void prime(Collection<APCSimpleChange> changes) {
		// Clearing first makes a second prime replace, not extend, the earlier grouping.
		changesPerOrigin.clear();
		for (APCSimpleChange c : changes) {
			Integer OriginID = c.getOriginID();
			Collection<APCSimpleChange> cs = changesPerOrigin.get(OriginID);
			if (cs == null) {
				cs = VSPGenericsHelpers.newArrayList();
				changesPerOrigin.put(OriginID, cs);
			}
			cs.add(c);
		}
	}

	/**
	 * Tell me, everyone who cares, what changes do you think am I planning on trying to enact?
	 */
	@Override
	public Collection<APCSimpleChange> showMeTheChanges() {
		// Gathers the changes of every origin group into one collection.
		final Collection<APCSimpleChange> i = VSPGenericsHelpers.newCollectionJoiner();
		for (Collection<APCSimpleChange> c : changesPerOrigin.values()) {
			i.addAll(c);
		}
		return i;
	}

	/**
	 * True once prime has grouped at least one change; priming with an empty collection leaves the
	 * map empty.
	 */
	@Override
	public boolean anythingToDo() {
		// Check to see whether the executor has any changes to work on.
		if (changesPerOrigin.size() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public APCExecutorReturn enactChanges() {

		final String mtdName = "enactChanges";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, "enactChanges");
		}
		// Collects each change's outcome, both from real origin runs and from the FAILED,
		// INTERRUPTED and TIMEOUT returns built below.
		final APCExecutorReturnComboImpl retVal = new APCExecutorReturnComboImpl();

		ExecutorCompletionService<APCExecutorReturn> completionService = null;
		int numCallables = 0;
		// Maps each submitted future to the changes it covers; an entry is removed once its
		// outcome is merged, so whatever remains after collection is what gets cancelled and
		// marked TIMEOUT.
		final Map<Future<APCExecutorReturn>, Collection<APCSimpleChange>> futureToChanges = VSPGenericsHelpers.newHashMap();

		for (Map.Entry<Integer, Collection<APCSimpleChange>> changesForOneOrigin : changesPerOrigin.entrySet()) {

			final Collection<APCSimpleChange> simpleChanges = changesForOneOrigin.getValue();
			final VSPThingFactory<APCExecutor> bridgeToExecutor = executorsPerOrigin.get(changesForOneOrigin.getKey());

			// Groups built by prime always hold at least one change, so this only guards against
			// an empty collection.
			if (simpleChanges == null || simpleChanges.size() == 0)
				continue;

			// No factory for this origin: its changes are recorded as FAILED at once and nothing
			// is submitted for them.
			if (bridgeToExecutor == null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Got changes for an origin ("
							+ changesForOneOrigin.getKey()
							+ ") for which we don't have an executor.  Genning up fake returns for them indicating failure.");
				}
				final APCExecutorReturn fakeReturn = new APCExecutorReturnAllOneStatus(simpleChanges, APCSimpleChangeRet.FAILED);
				retVal.addNewInfo(simpleChanges, fakeReturn);
				continue;
			}

			final APCExecutorSplitsOneOrigin goer = new APCExecutorSplitsOneOrigin(bridgeToExecutor, simpleChanges, changesForOneOrigin.getKey()
					.toString());

			// The pool is made for the first origin that has a factory, so if every origin lacks
			// one no threads start and numCallables stays 0; the thread name carries that first
			// origin's ID.
			if (completionService == null) {
				final String threadName = shortClassName + "_" + changesForOneOrigin.getKey();
				// be creating a completion service of our very own, we ensure that we only poll for
				// _OUR_ callables << that_semantic is somewhat important if we have multiple
				// threads.
				@SuppressWarnings("resource")
				final ExecutorService executorService = Executors.newCachedThreadPool(new VSPNamedThreadFactory(threadName));
				completionService = new ExecutorCompletionService<APCExecutorReturn>(executorService);
			}

			// numCallables counts submissions so the loop below knows how many completed futures
			// to take.
			final Future<APCExecutorReturn> fut = completionService.<APCExecutorReturn> submit(goer);
			futureToChanges.put(fut, simpleChanges);
			numCallables++;
		}
		if (numCallables > 0) {
			// 20 * 60 * 1000 = 1,200,000 ms, one 20-minute budget shared by all origins rather
			// than given to each.
			final long timeoutMS = 20 * 60 * 1000L;
			final long startTimeMS = APCEnvironmentHolder.getEnvironment().accessTimeBridge().currentTimeMillis();
			final long lastPossibleEndTimeMS = startTimeMS + timeoutMS;
			long remainingMS = 0L;
			boolean timedout = false;
			for (int num = 0; num < numCallables; num++) {
				// Remaining time is recomputed on each pass; e.g. with a start of 0, if the first
				// result arrives at 1,199,000 the next poll waits at most 1,000 ms.
				remainingMS = lastPossibleEndTimeMS - APCEnvironmentHolder.getEnvironment().accessTimeBridge().currentTimeMillis();
				if (remainingMS < 0L) {
					timedout = true;
				} else {
					Future<APCExecutorReturn> retFuture = null;
					try {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Waiting at most " + VSPPrintUtils.getPrintableInterval(timeoutMS) + ".");
						}
						// Hands back whichever origin finishes next, not the submission order, or
						// null if none finishes within the remaining time.
						retFuture = completionService.poll(remainingMS, TimeUnit.MILLISECONDS);
						if (retFuture == null) {
							// short-timeout, presumably.
							timedout = true;
						} else {
							APCExecutorReturn callableSaid = null;
							// poll hands back only completed futures, so get returns at once or
							// throws ExecutionException if that origin's call threw.
							callableSaid = retFuture.get();
							if (callableSaid != null) {
								final Collection<APCSimpleChange> changesOut = futureToChanges.get(retFuture);
								if (changesOut != null) {
									// Only a non-null return is merged and its entry removed; a
									// null return leaves the entry in place, so those changes are
									// later marked TIMEOUT.
									if (changesOut.size() > 0) {
										retVal.addNewInfo(changesOut, callableSaid);
										futureToChanges.remove(retFuture);
									}
								}
							}
						}
					} catch (ExecutionException ee) {
						// The cause is reported, and only this origin's changes become FAILED, so
						// the loop goes on collecting the other origins.
						FFDCShim.processException(ee.getCause(), fullClassName + "." + mtdName, "212");
						if (retFuture != null) {
							final Collection<APCSimpleChange> changesFailed = futureToChanges.get(retFuture);
							if (changesFailed != null) {
								if (changesFailed.size() > 0) {
									final APCExecutorReturn fakeReturn = new APCExecutorReturnAllOneStatus(changesFailed, APCSimpleChangeRet.FAILED);
									retVal.addNewInfo(changesFailed, fakeReturn);
								}
							}
							futureToChanges.remove(retFuture);
						}
					} catch (InterruptedException ie) {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Waiting interrupted.");
						}
						// The interrupt flag is restored for callers and the wait ends as if the
						// deadline had passed.
						Thread.currentThread().interrupt();
						timedout = true;
						// Changes are marked INTERRUPTED only if a future had already been taken.
						// Either way the loop stops, and origins that have not reported fall to
						// the TIMEOUT sweep.
						if (retFuture != null) {
							final Collection<APCSimpleChange> changesFailed = futureToChanges.get(retFuture);
							if (changesFailed != null) {
								if (changesFailed.size() > 0) {
									final APCExecutorReturn fakeReturn = new APCExecutorReturnAllOneStatus(changesFailed, APCSimpleChangeRet.INTERRUPTED);
									retVal.addNewInfo(changesFailed, fakeReturn);
								}
							}
							futureToChanges.remove(retFuture);
						}
					}
				}
				// Breaking early leaves every unreported future in futureToChanges for the sweep
				// below.
				if (timedout) {
					break;
				}
			}
			// whatever has not reported back by now is marked as timed out and cancelled
			for (Map.Entry<Future<APCExecutorReturn>, Collection<APCSimpleChange>> e : futureToChanges.entrySet()) {
				if (e.getValue() != null) {
					if (e.getValue().size() > 0) {
						final APCExecutorReturn fakeReturn = new APCExecutorReturnAllOneStatus(e.getValue(), APCSimpleChangeRet.TIMEOUT);
						retVal.addNewInfo(e.getValue(), fakeReturn);
					}
				}
				// cancel(true) interrupts an origin still running; on a future that already
				// completed it has no effect.
				e.getKey().cancel(true);
			}
			futureToChanges.clear();
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, "enactChanges", retVal);
		}
		// Each change maps to the return covering it, so getChangeRet on the result asks that
		// origin's return for the change.
		return retVal;
	}

	/**
	 * This is just for logging.
	 */
	@Override
	public void logChanges() {
		final String mtdName = "logChanges";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, toString());
		}
	}

	@Override
	public String toString() {
		// Shows the per-origin grouping from the last prime.
		return new StringBuilder("{").append(shortClassName).append(" changesPerOrigin=").append(changesPerOrigin).append("}").toString();
	}

	/**
	 * Nothing to flush, as this class holds no tracker of its own.
	 */
	@Override
	public void flushTracker() {
	}

}
