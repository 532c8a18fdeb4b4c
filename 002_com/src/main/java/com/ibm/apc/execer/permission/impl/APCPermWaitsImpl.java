package com.ibm.apc.execer.permission.impl;

import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.execer.APCTaskID;
import com.ibm.apc.execer.constants.APCChangesConstants;
import com.ibm.apc.execer.permission.APCPermWaits;
import com.ibm.apc.execer.permission.types.APCPerm;
import com.ibm.apc.msgformatter.APCMsgFormatter;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.time.VSPTimeBridge;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stores a Map of APCExecerChanges by taskID. All computations are done relative to time (the timeBridge is used to get now).
 * Changes whose wait has ended are expired (or granted, for automatic changes) when the next approval time is recomputed.
 */
public class APCPermWaitsImpl implements APCPermWaits {
	
	// Needed for logging
	private static final String fullClassName = APCPermWaitsImpl.class.getName();
	/**
	 * The text after the last dot, e.g. "a.b.APCPermWaitsImpl" gives "APCPermWaitsImpl".
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private static final Logger logger = Logger.getLogger(fullClassName, APCChangesConstants.RESOURCE_BUNDLE_NAME);
	
	// Internal constants
	private static final boolean PERMISSION_GRANTED = true;
	private static final boolean PERMISSION_DENIED = !PERMISSION_GRANTED;
	
	// Singleton
	public static synchronized APCPermWaitsImpl getAPCPermWaits() {
		// The instance is created lazily under the class lock, so concurrent first calls share one
		// instance; the constructor reads APCEnvironmentHolder, so the environment must already be
		// set.
		if (theInstance == null) {
			theInstance = new APCPermWaitsImpl();
		}
		return theInstance;
	}
	private static APCPermWaitsImpl theInstance = null;
	
	private final Map<APCTaskID, Collection<APCExecerChange>> taskIDToChg = VSPGenericsHelpers.newHashMap();
	/**
	 * This is the earliest future endOfWait among stored changes, and whoAtNextApprovalTime is its
	 * task; both are null when nothing is pending. They are read and written under the taskIDToChg
	 * monitor.
	 */
	private Date nextApprovalTime = null;
	private APCTaskID whoAtNextApprovalTime = null;
	/**
	 * exec is created on first schedule and shut down when no deadline remains; fut is the single
	 * pending expiry run.
	 */
	private ScheduledExecutorService exec = null;
	private Future<Void> fut = null;
	
	private final APCMsgFormatter msgFormatter;
	private final VSPTimeBridge timeBridge;
	
	private APCPermWaitsImpl() {
		msgFormatter = APCEnvironmentHolder.getEnvironment().createAPCMsgFormatter();
		timeBridge = APCEnvironmentHolder.getEnvironment().accessTimeBridge();
	}
	
	public void addTask(final APCTaskID taskID, final APCExecerChange change) {
		final String mtdName = "addTask";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName, new Object[]{taskID, change});
		}
		
		final APCPerm apcPerm = change.getPermissionHelper();
		final Date endOfWait = apcPerm.getEndOfWait();
		// A missing endOfWait is only traced; the change is still stored, and the recompute scan
		// skips it.
		if (endOfWait == null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: APCChange has no endOfWait. Check StdErr for thread dump.");
				Thread.dumpStack();
			}
		}
		
		acquireSendLock();
		try {
		synchronized(taskIDToChg) {
			// Add the change to the map
			Collection<APCExecerChange> ch = taskIDToChg.get(taskID);
			// The first change for a task creates its list; later changes for the same task append
			// to it.
			if (ch == null) {
				ch = VSPGenericsHelpers.newArrayList();
				taskIDToChg.put(taskID, ch);
			}
			ch.add(change);
			
			// Update the next approval time
			Date nowDate = null;
			// If the current deadline has already passed, the whole map is rescanned, which also
			// expires overdue changes. Otherwise only the new endOfWait is compared against it.
			if (hasNextApprovalTimeExpired(nowDate)) {
				resetNextApprovalTime(nowDate);
			} else {
				final boolean didChange = endOfWait != null && resetApprovalTimeIfAppropriate(endOfWait, taskID);
				if (didChange) {
					// The timer will have to be reset to the new next approval time.
					rescheduleExecutor(nowDate);
				}
			}
			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "Updated waiter: " + this);
			}
		} // End synchronized(taskIDToChg)
		} finally {
			releaseSendLock();
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName);
		}
	}
	
	/**
	 * @param apcXDTaskID
	 * @return the collection of APCExecerChanges that correspond to the apcXDTaskID that is passed in.
	 */
	public Collection<APCExecerChange> permissionGranted(final APCTaskID apcXDTaskID) {
		return permissionGranted(apcXDTaskID, false);
	}
	private Collection<APCExecerChange> permissionGranted(final APCTaskID apcXDTaskID, final boolean inhibitCallToExpiry) {
		final String mtdName = "permissionGranted";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName, apcXDTaskID);
		}
		final Collection<APCExecerChange> changes;

		boolean isMyTaskID = false;
		synchronized (taskIDToChg) {
			isMyTaskID = taskIDToChg.containsKey(apcXDTaskID);
		}
		
		// Unknown task IDs give null, not an empty collection.
		if (isMyTaskID) {
			changes = permissionInternal(apcXDTaskID, PERMISSION_GRANTED, inhibitCallToExpiry);
		} else {
			changes = null;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, changes);
		}
		return changes;
	}
	
	/**
	 * @param apcXDTaskID
	 * @return the collection of APCExecerChanges that correspond to the apcXDTaskID that is passed in.
	 */
	public Collection<APCExecerChange> permissionDenied(final APCTaskID apcXDTaskID) {
		return permissionDenied(apcXDTaskID, false);
	}
	private Collection<APCExecerChange> permissionDenied(final APCTaskID apcXDTaskID, final boolean inhibitCallToExpiry) {
		final String mtdName = "permissionDenied";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName, apcXDTaskID);
		}
		final Collection<APCExecerChange> changes;

		boolean isMyTaskID = false;
		synchronized (taskIDToChg) {
			isMyTaskID = taskIDToChg.containsKey(apcXDTaskID);
		}
		
		if (isMyTaskID) {
			changes = permissionInternal(apcXDTaskID, PERMISSION_DENIED, inhibitCallToExpiry);
			
			if (logger.isLoggable(Level.INFO)) {
				logger.log(Level.INFO, msgFormatter.formatMessage("PC_TaskDenied", "" + apcXDTaskID.getRealTaskID()));
			}
		} else {
			changes = null;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, changes);
		}
		
		return changes;
	}

	private Collection<APCExecerChange> permissionInternal(final APCTaskID taskID, final boolean grantOrDeny, final boolean inhibitCallToExpiry) {
		final String mtdName = "permissionInternal";
		// Read once so the recompute and every callback below use the same instant.
		final Date nowDate = timeBridge.getDate();
		Collection<APCExecerChange> changes = null;
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, "Waiting for send lock...");
		}
		// The send lock is taken before the map monitor, so a caller holding it through
		// acquireSendLock holds off this removal.
		acquireSendLock();
		try {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "Acquired send lock.");
			}
			synchronized (taskIDToChg) {
				// All changes of the task are removed at once; a second grant or deny for the same
				// ID returns null.
				changes = taskIDToChg.remove(taskID);
				
				if (changes != null) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Got change collection with size of " + changes.size() + " for taskId=" + taskID.getRealTaskID() + " with whoAtNextApprovalTime=" + whoAtNextApprovalTime);
						for (final APCExecerChange change : changes) {
							logger.logp(Level.FINER, fullClassName, mtdName, "ChangeCollection entry for taskID " + taskID.getRealTaskID() + " change=" + change);
						}
					}
					
					// Recompute the next approval time if this task held it or if it has already passed.
					if ((whoAtNextApprovalTime != null) && (whoAtNextApprovalTime.equals(taskID) || hasNextApprovalTimeExpired(nowDate))) {
						resetNextApprovalTime(nowDate);
					}
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "No change collection for: " + taskID);
					}
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Updated waiter: " + this);
				}
			} // End synchronized(taskIDToChg)
		} finally {
			releaseSendLock();
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "Released send lock.");
			}
		}
		
		// Do the permission callback outside of the waiter lock
		if (changes != null) {
			// Callbacks get the time read on entry, not the time they actually run.
			for (final APCExecerChange change : changes) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Calling permission " + (grantOrDeny ? "granted" : "denied") + " on change: " + change);
				}
				if (grantOrDeny) {
					change.getPermissionHelper().permissionGranted(nowDate);
				} else {
					change.getPermissionHelper().permissionDenied(nowDate);
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, changes);
		}
		return changes;
	}
	
	private boolean hasNextApprovalTimeExpired(Date nowDate) {
		if (nowDate == null) {
			nowDate = timeBridge.getDate();
		}
		
		if (nextApprovalTime != null) {
			if (isInPast(nowDate, nextApprovalTime)) {
				// The next approval time has already passed.
				return true;
			}
		}
		return false;
	}

	/**
	 * @param nowDate
	 * @param dateToTest
	 * @return true if dateToTest is BEFORE nowDate and false if not.
	 */
	private boolean isInPast(Date nowDate, Date dateToTest) {
		// The comparison is strict: with endOfWait at 1000 ms and now at 1000 ms the wait has not
		// ended; at 1001 ms it has.
		return dateToTest.before(nowDate);
	}
	
	/**
	 * @param candidateDate
	 * @param candidateTaskID
	 * @return true if a change was made and false if not.
	 */
	private boolean resetApprovalTimeIfAppropriate(final Date candidateDate, final APCTaskID candidateTaskID) {
		boolean retVal = false;

		// We will change the next approval time if the candidateDate is new or is before the existing one.
		// If it is the same time, but is a different task ID, we will not reset it.
		if (nextApprovalTime == null || candidateDate.before(nextApprovalTime)) {
			nextApprovalTime = candidateDate;
			whoAtNextApprovalTime = candidateTaskID;
			retVal = true;
		}
		
		return retVal;
	}

	/**
	 * Recomputes the nextApprovalTime field by iterating over the entire map of APCExecerChanges,
	 * handling the changes whose wait has already ended.
	 */
	private void resetNextApprovalTime(Date nowDate) {
		final String mtdName = "resetNextApprovalTime";
		// Both fields are cleared so the scan rebuilds the minimum from scratch; with an empty map
		// they stay null and the executor is shut down.
		nextApprovalTime = null;
		whoAtNextApprovalTime = null;
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, "Attempting to recompute next approval to expire.");
		}
		
		// During the course of this method, we may try and update nextApprovalTime and/or remove items from the changes map.
		// Since we are recomputing nextApprovalTime from scratch here, defer calls to the permission callback if it expires.
		if (taskIDToChg.size() > 0) {
			if (nowDate == null) {
				nowDate = timeBridge.getDate();
			}
			
			// We are going to call the expired() method on all the changes that need it, but we need to do it outside of this loop, because
			// calling the expired method can also change our list of changes. So we place the change as the key in our map
			// where the corresponding value is the APCTaskID. That way, we do not have to loop again later searching for the task ID since we have it
			// already to call the expired() callback.
			final Map<APCExecerChange, APCTaskID> changesExpired = VSPGenericsHelpers.newHashMap();
			for (Map.Entry<APCTaskID, Collection<APCExecerChange>> e : taskIDToChg.entrySet()) {
				APCTaskID tID = e.getKey();
				for (APCExecerChange c : e.getValue()) {
					Date endOfWait = c.getPermissionHelper().getEndOfWait();
					if (endOfWait != null) {
						if (isInPast(nowDate, endOfWait)) {
							// Overdue changes never become the next deadline; only future
							// endOfWait values compete for it.
							changesExpired.put(c, tID);
						} else {
							resetApprovalTimeIfAppropriate(endOfWait, tID);
						}
					} else {
						// Shouldn't happen, log this fact
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: APCXDChange contains a null endOfWait. Check for prior APCPerm.setNowState().");
						}
					}
				}
			}
			
			if (changesExpired.size() > 0) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Changes have expired:");
					for (Map.Entry<APCExecerChange, APCTaskID> e : changesExpired.entrySet()) {
						logger.logp(Level.FINER, fullClassName, mtdName, "  Expired [at " + VSPPrintUtils.getPrintableTime(e.getKey().getPermissionHelper().getEndOfWait()) + "]: " + e.getKey());
					}
				}
				
				// permissionExpired gets a fresh time, which can be later than the nowDate used to
				// decide expiry.
				final Date d = timeBridge.getDate();
				for (Map.Entry<APCExecerChange, APCTaskID> e : changesExpired.entrySet()) {
					APCExecerChange change = e.getKey();
					APCTaskID id = e.getValue();
					APCPerm perm = change.getPermissionHelper();
					if (perm.isAutomatic()) {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "An automatic mode change has expired, granting permission for it anyway: " + change);
						}
						// This grants every change still stored under the task, not only this one,
						// and removes the task. The send lock and monitor are reentrant, so this
						// also runs from ExpiryCallable, which already holds the send lock.
						permissionGranted(id, true);
					} else if (taskIDToChg.containsKey(id)) {
						// A task already granted through an automatic change is no longer stored.
						if (logger.isLoggable(Level.INFO)) {
							logger.log(Level.INFO, msgFormatter.formatMessage("PC_TaskExpired", "" + id.getRealTaskID()));
						}
						final Collection<APCExecerChange> changesOnTask = taskIDToChg.get(id);
						// Only this change is dropped. The task key goes once its list is empty,
						// so permissionGranted and permissionDenied then treat it as unknown.
						changesOnTask.remove(change);
						change.getPermissionHelper().permissionExpired(d);
						if (changesOnTask.size() == 0) {
							taskIDToChg.remove(id);
							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, fullClassName, mtdName, "Empty task id, removing: " + id);
							}
						}
					}
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "End of expired changes.");
				}
			} // End if changesExpired.
		}
		if (logger.isLoggable(Level.FINER)) {
			if (nextApprovalTime == null) {
				logger.logp(Level.FINER, fullClassName, mtdName, "There is no next approval timeout.");
			} else {
				logger.logp(Level.FINER, fullClassName, mtdName, "Next approval timeout is at " + VSPPrintUtils.getPrintableTime(nextApprovalTime) + " [in " + VSPPrintUtils.getPrintableInterval(nextApprovalTime.getTime() - timeBridge.currentTimeMillis()) + "] (" + whoAtNextApprovalTime + ").");
			}
		}
		
		// The old future is always cancelled and replaced, even when the deadline is unchanged.
		rescheduleExecutor(nowDate);
	}
	
	/**
	 * Cancels any pending expiry future and schedules a new one for nextApprovalTime, if there is one.
	 */
	private void rescheduleExecutor(Date nowDate) {
		final String mtdName = "rescheduleExecutor";
		synchronized (taskIDToChg) {
			if (fut != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Cancelling existing expiry future.");
				}
				// cancel(true) interrupts a run in progress; when called from within
				// ExpiryCallable, this is the running task's own future.
				fut.cancel(true);
				fut = null;
			}
			if (nextApprovalTime != null) {
				if (nowDate == null) {
					nowDate = timeBridge.getDate();
				}
				// For example, a deadline of 09:00:05 and a now of 09:00:02 give 3000 ms. A
				// negative delay makes the executor run the task immediately.
				final long msToGo = nextApprovalTime.getTime() - nowDate.getTime();
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Scheduling new expiry future to go off at " + VSPPrintUtils.getPrintableTime(nextApprovalTime) + " [in " + VSPPrintUtils.getPrintableInterval(msToGo) + "].");
				}
				if (exec == null) {
					// A single thread, so expiry runs never overlap each other.
					exec = timeBridge.newScheduledThreadPool(1);
				}
				fut = exec.schedule(new ExpiryCallable(), msToGo, TimeUnit.MILLISECONDS);
			} else {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "No need to create new expiry future, no next approval timeout.");
				}
				if (exec != null) {
					// shutdown lets a running expiry finish; the next schedule creates a fresh
					// pool.
					exec.shutdown();
					exec = null;
				}
			}
		}
	}

	/**
	 * Callback for when the nextApprovalTime arrives
	 */
	private class ExpiryCallable implements Callable<Void> {

		public Void call() throws Exception {
			final String mtdName = "call";
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "(ExpiryCallable) is executing.");
			}

			acquireSendLock();
			try {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "(ExpiryCallable) Acquired send lock.");
				}
				
				// Passing null makes the recompute read the clock when the timer fires, not when
				// it was scheduled.
				synchronized (taskIDToChg) {
					resetNextApprovalTime(null);
				}
			} finally {
				releaseSendLock();
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "(ExpiryCallable) Released send lock.");
				}
			}
			return null;
		}
	}
	
	/* Send lock infrastructure*/
	private final Lock sendLock = new ReentrantLock();
	public void acquireSendLock() { sendLock.lock(); }
	/**
	 * Calling this without holding the lock throws IllegalMonitorStateException.
	 */
	public void releaseSendLock() { sendLock.unlock(); }
	
	@Override
	public String toString() {
		String retVal;
		// The lock is reentrant, so logging "this" while the send lock is already held does not
		// block.
		acquireSendLock();
		try {
			retVal = ("{" + shortClassName + " taskIDs=" + taskIDToChg.keySet() + "}");
		} finally {
			releaseSendLock();
		}
		return retVal;
	}

}
