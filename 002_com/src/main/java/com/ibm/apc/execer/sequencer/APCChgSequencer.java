/*
 * A background thread runs queued changes one pass at a time. Callers queue changes through
 * addChanges, which wakes the thread through the notified flag. On each pass the thread takes a
 * snapshot of the waiting changes and reorders it. It builds structure-only views of the two map
 * managers under write locks, then downgrades those locks to read. It asks the allowances whether
 * each change may run now and submits the allowed ones to a cached thread pool. Finished changes
 * come back through execerComplete, which informs the registered callbacks and wakes the thread
 * again.
 */
package com.ibm.apc.execer.sequencer;

import static com.ibm.apc.execer.constants.APCChangesConstants.RESOURCE_BUNDLE_NAME;
import static com.ibm.vespa.util.VSPGenericsHelpers.newArrayList;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashMap;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashSet;

import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.execer.APCChangeCallback;
import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.execer.APCExecerImpl;
import com.ibm.apc.execer.allow.APCAllowance;
import com.ibm.apc.execer.allow.APCAllowance.APCAllowed;
import com.ibm.apc.execer.sequencer.exec.APCExecOne;
import com.ibm.apc.execer.sequencer.exec.APCExecerCallback;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.xd.mapper.APCXDMap;
import com.ibm.apc.xd.mapper.APCXDMapManager;
import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.access.VSPLocker.VSPLockSubtype;
import com.ibm.vespa.util.ffdc.FFDCShim;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance owns one sequencer thread, started in the constructor and ended by stopWait;
 * execerComplete may run on pool threads as well as on that thread.
 */
public class APCChgSequencer implements Runnable, APCExecerCallback 
{
	private static final String fullClassName = APCChgSequencer.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private static final Logger logger = Logger.getLogger(fullClassName, RESOURCE_BUNDLE_NAME);
	
	private final Collection<APCChangeCallback> clients = newHashSet();
	private final Collection<APCAllowance> allowers = newArrayList();

	/**
	 * The monitor of this list also guards changesExecuting, so any move of a change between the
	 * two collections happens under one lock.
	 */
	private final Collection<APCExecerChange> changesWaiting = newArrayList();
	/**
	 * Maps each submitted change to its Future. When it is empty, run may choose a preferably-not
	 * change or reject the definitely-not ones.
	 */
	private final Map<APCExecerChange, Future<APCSimpleChangeRet>> changesExecuting = newHashMap();
	
	/**
	 * awakeThread sets this flag and run consumes it with compareAndSet, so a wake-up that arrives
	 * while the thread is busy still triggers one more pass. Its monitor also serves for wait and
	 * notifyAll.
	 */
	private AtomicBoolean notified = new AtomicBoolean(false);
	/**
	 * Volatile, so the sequencer thread sees a stop request made on another thread.
	 */
	private volatile boolean stopLoop = false;
	private final Thread myThread;
	/**
	 * Created on the first change that gets an execer, inside executeChange under the
	 * changesWaiting lock.
	 */
	private ExecutorService currentExecutor = null;

	/**
	 * Optional; while it is null, run treats the number of changes pending approval as 0.
	 */
	private APCChgSequencerCountProvider countProvider = null;
	
	/**
	 * The allowers are added before the thread starts, so the first pass sees them. A count
	 * provider set later may not be there for the earliest passes.
	 */
	public APCChgSequencer() {
		addAllowers(APCExecerImpl.APCExecerEnvironmentHolder.getEnvironment().createAllowers());
		myThread = new Thread(this);
		myThread.setName(shortClassName);
		myThread.start();
	}
	
	public void setCountProvider(final APCChgSequencerCountProvider newCountProvider) {
		countProvider = newCountProvider;
	}
	
	public void addCallbacks(APCChangeCallback otherChangeCbk) {
		synchronized(clients) {
			clients.add(otherChangeCbk);
		}
	}

    public void removeCallback(APCChangeCallback callback)
    {
		synchronized(clients) {
			clients.remove(callback);
		}
    }
    
	public void addCallbacks(Collection<APCChangeCallback> otherChangeCbks) {
		synchronized(clients) {
			clients.addAll(otherChangeCbks);
		}
	}

	private void addAllowers(Collection<APCAllowance> otherAllowers) {
		synchronized(allowers) {
			allowers.addAll(otherAllowers);
		}
	}
	
	/**
	 * Sets the flag before waking the thread, so the woken loop sees it and breaks. It returns
	 * without joining the thread or waiting for executing changes.
	 */
	public void stopWait() {
		final String mtdName = "stopWait";
		stopLoop = true;
		
		if ( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, fullClassName, mtdName, "Awaking thread.");
		awakeThread();
	}
	
	/**
	 * The flag is set under the same monitor that run waits on, so a wake-up sent before run
	 * reaches wait is kept in the flag rather than lost.
	 */
	private void awakeThread() {
		synchronized(notified) {
			notified.set(true);
			notified.notifyAll();
		}
	}
	
	public void addChange(APCExecerChange change) {
		addChanges(newArrayList(change));
	}
	
	/**
	 * Only queues the changes; whether and when each one runs is decided on the sequencer thread.
	 */
	public void addChanges(Collection<APCExecerChange> changes) {
		final String mtdName = "addChanges";
		if ( logger.isLoggable(Level.FINER) )
			logger.entering(fullClassName, mtdName);
		
		synchronized (changesWaiting) {
			changesWaiting.addAll(changes);
		}
		awakeThread(); // wake the sequencer thread so it looks at the new changes
		
		if ( logger.isLoggable(Level.FINER) )
			logger.exiting(fullClassName, mtdName);
	}

	/**
	 * Removes the change from both collections, then reports it to the callbacks. The sequencer
	 * thread also calls this with DISALLOWED or FAILED for changes that never ran.
	 */
	@Override
	public void execerComplete(APCExecerChange change, APCSimpleChangeRet retVal) {
		final String mtdName = "execerComplete";
		if ( logger.isLoggable(Level.FINER) ) {
			logger.entering(fullClassName, mtdName,
					"clients.size()=" + clients.size());
		}
		
		synchronized (changesWaiting) {
			changesExecuting.remove(change);
			changesWaiting.remove(change); // we may have already removed it (if so, this won't matter)
		}
		
		// The callbacks run on a copy taken outside the clients lock, so a callback can add or
		// remove callbacks without blocking or disturbing this loop.
		Collection<APCChangeCallback> callbackClients = newHashSet();
		synchronized(clients) {
			callbackClients.addAll(clients);
		}
		for ( APCChangeCallback cbck : callbackClients ) {
			try {
				if ( logger.isLoggable(Level.FINER) ) {
					logger.logp(Level.FINER, fullClassName, mtdName,
							" begin - calling changeComplete() on client=" + cbck);
				}
				cbck.changeComplete(change, retVal);
				if ( logger.isLoggable(Level.FINER) ) {
					logger.logp(Level.FINER, fullClassName, mtdName,
							" end -   calling changeComplete() on client=" + cbck);
				}
			} catch (Throwable e) {
				// A Throwable from one callback is reported here and the remaining callbacks are
				// still called.
				FFDCShim.processException(e, fullClassName + "." + mtdName,
						"706", this);
			}
		}

		if ( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, fullClassName, mtdName, "Awaking thread.");
		// A finished change can make waiting changes allowable, so the thread must run another
		// pass.
		awakeThread(); // after having fired report
		
		if ( logger.isLoggable(Level.FINER) )
			logger.exiting(fullClassName, mtdName);
	}

	private void executeChange(APCExecerChange change) {
		final String mtdName = "executeChange";
		
		if ( logger.isLoggable(Level.FINER) )
			logger.entering(fullClassName, mtdName, change);
		
		// The lock is held from submit until put. An execer that finishes at once must wait for
		// this lock in execerComplete, so its remove comes after the put and no finished change is
		// left in changesExecuting.
		synchronized (changesWaiting) {
			final APCExecOne execer = APCExecerImpl.APCExecerEnvironmentHolder.getEnvironment().createChangeExecer(change);
			if ( execer != null ) {
				execer.setCallback(this);
				
				if ( currentExecutor == null )
					currentExecutor = Executors.newCachedThreadPool(
							new VSPNamedThreadFactory(shortClassName));
				final Future<APCSimpleChangeRet> futureRet = currentExecutor.submit(execer);
				changesWaiting.remove(change);
				changesExecuting.put(change, futureRet);
				
				// The callbacks are called here under both locks. An exception from changeUnderway
				// leaves this method and ends the current pass in run's catch.
				synchronized(clients) {
					for ( APCChangeCallback cbck : clients ) {
						cbck.changeUnderway(change);
					}
				}
			} else {
				if ( logger.isLoggable(Level.FINER) )
					logger.logp(Level.FINER, fullClassName, mtdName,
							"Could not create execer for change: " + change);
				// With no execer, the change is reported FAILED right away instead of staying
				// queued.
				changesWaiting.remove(change);
				execerComplete(change, APCSimpleChangeRet.FAILED);
			}
		}
		
		if ( logger.isLoggable(Level.FINER) )
			logger.exiting(fullClassName, mtdName);
	}
	
	/**
	 * Copies under the lock and reorders outside it, so addChanges is not blocked while
	 * reorderChanges runs. The returned order is the order in which allowers are asked.
	 */
	private Collection<APCExecerChange> getChangesWaitingSafe() {
		Collection<APCExecerChange> changes;
		synchronized (changesWaiting) {
			changes = newArrayList(changesWaiting);
		}
		Collection<APCExecerChange> retChanges = APCExecerImpl.APCExecerEnvironmentHolder.getEnvironment().reorderChanges(changes);
		return retChanges;
	}
	
	@Override
	public void run() {
		final String mtdName = "run";
		if ( logger.isLoggable(Level.FINER) )
			logger.entering(fullClassName, mtdName);
		
		// Fetched once for the life of the loop and unhooked in the outer finally.
		final APCXDMapManager xdMapMgr = APCEnvironmentHolder.getEnvironment().getAPCXDMapManager();
		final APCVVMapManager vvMapMgr = APCEnvironmentHolder.getEnvironment().getAPCVVMapManager();
		
		try {
			while ( true ) {
				boolean proceed = false;
				
				synchronized (notified) {
					
					// Consumes a wake-up that arrived while the previous pass was running, so the
					// thread does not wait.
					if ( notified.compareAndSet(true, false) ) {
						//we were notified, we don't need to wait
						if ( logger.isLoggable(Level.FINER) )
							logger.logp(Level.FINER, fullClassName, mtdName, "Changes already waiting for me.");
						proceed = true;
					} else {
						if ( logger.isLoggable(Level.FINER) )
							logger.logp(Level.FINER, fullClassName, mtdName, "Waiting for changes to arrive.");
						try {
							// An interrupt is swallowed. If wait returns without the flag set,
							// proceed stays false and the loop waits again.
							notified.wait();
						} catch (InterruptedException e) {
							/* NOOP */
						}
						
						if ( notified.compareAndSet(true, false) ) {
							//we were notified while waiting
							if ( logger.isLoggable(Level.FINER) )
								logger.logp(Level.FINER, fullClassName, mtdName, "Changes have arrived.");
							proceed = true;
						}
					}
				}
	
				// Stop is checked before any processing, so the wake-up sent by stopWait does not
				// start a pass.
				if ( stopLoop ) {
					if ( logger.isLoggable(Level.FINER) )
						logger.logp(Level.FINER, fullClassName, mtdName, "StopLoop demanded.");
						
					break;
				} else if ( proceed ) {
					APCXDMap xdView = null;
					APCVVMap vvView = null;
					try {
						//execute our waiting changes!
						Collection<APCExecerChange> changesW = getChangesWaitingSafe();
						
						Collection<APCExecerChange> preferrablyNoChanges = newArrayList();
						Collection<APCExecerChange> definitelyNoChanges = newArrayList();
						
						boolean foundAnyToExecute = false;
						for ( APCExecerChange change : changesW ) {
							// The views are built once per pass and only when at least one change
							// waits. A null vvView also means no map locks are held. They are
							// built under write locks, and read locks are then held across all
							// allowance checks, so the maps keep one state for the whole pass.
							if ( vvView == null ) {
								lockItUpForWrite(vvMapMgr, xdMapMgr);
								try {
									xdView = xdMapMgr.applyMapStructureOnlyVisitors();
									vvView = vvMapMgr.applyMapStructureOnlyVisitors();
									if ( !degradeWriteToReadLock(vvMapMgr, xdMapMgr) ) {
										vvView = null;
										xdView = null;
										throw new IllegalStateException("Could not downgrade map locks to read.");
									}
								} catch(RuntimeException re) {
									// Releases the write locks before rethrowing. The finally
									// releases read locks only when vvView is non-null, and the
									// failed-downgrade path clears it.
									unlockItDownWrite(vvMapMgr, xdMapMgr);
									throw re;
								}
							}

							APCAllowed canRun = canChangeRunNow(change, vvView, xdView);
							switch(canRun) {
							case NEVER:
								// NEVER is reported as DISALLOWED at once, which also removes the
								// change from the waiting list.
								execerComplete(change, APCSimpleChangeRet.DISALLOWED);
								break;
								
							case YES:
								if ( logger.isLoggable(Level.FINER) ) {
									logger.logp(Level.FINER, fullClassName, mtdName, "Found an executable change: " + change);
								}
								foundAnyToExecute = true;
								// foundAnyToExecute is set even if executeChange then reports
								// FAILED for lack of an execer.
								executeChange(change); // removes it from the waitable list
								break;
							case PREFERABLY_NO:
								preferrablyNoChanges.add(change);
								break;
							case DEFINITELY_NO:
								definitelyNoChanges.add(change);
								break;
							}
						}
						
						// changes are waiting, but NONE allowed just now
						if ( changesW.size() > 0 && !foundAnyToExecute ) {
							
							// Applies only when nothing is executing and nothing is pending
							// approval, because otherwise a completion or a new change will wake
							// the thread again. Example: 3 waiting, 0 executing, 0 pending, 2
							// preferably-not and 1 definitely-not: one preferably-not change runs
							// and the other two stay queued.
							boolean emptyOfChanges = false;
							synchronized(changesWaiting) {
								emptyOfChanges = changesExecuting.size() == 0;
							}
							
							if ( emptyOfChanges ) {
								// A null provider counts as 0 pending, so the special procedures
								// can start at once.
								int changesNotYetApproved = countProvider != null ?
										countProvider.getCountOfChangesPendingApproval()
										: 0;

								if ( changesNotYetApproved == 0 ) {
									if ( logger.isLoggable(Level.FINER) )
										logger.logp(Level.FINER, fullClassName, mtdName,
												"No changes executing, none currently permitted (of "
												+ changesW.size() + " change(s) waiting), no changes pending -- activating special procedures.");
									
									if ( preferrablyNoChanges.size() > 0 ) {
										// nothing else can run and nothing is pending, so run a preferably-not change anyway

										if ( logger.isLoggable(Level.FINER) ) {
											logger.logp(Level.FINER, fullClassName, mtdName,
													"We have " + preferrablyNoChanges.size() + " preferably-not change(s).");
										}

										// Takes the first entry, which follows the order returned
										// by reorderChanges. Its completion wakes the thread for
										// the next pass.
										APCExecerChange change = preferrablyNoChanges.iterator().next();

										if ( logger.isLoggable(Level.FINER) ) {
											logger.logp(Level.FINER, fullClassName, mtdName,
													"Picking (randomly) a change to execute from the preferably-not list: " +
														change);
										}

										executeChange(change);
									} else {

										if ( logger.isLoggable(Level.FINER) ) {
											logger.logp(Level.FINER, fullClassName, mtdName,
													"We have no preferably-not changes, only definitely-not changes, and no more changes are pending."
													+ "  We're in real trouble now, moving all definitely-not changes to the never list.");
										}
										
										// Each definitely-not change is reported DISALLOWED and
										// leaves the waiting list, so no changes are left that can
										// never run.
										for ( APCExecerChange defChange : definitelyNoChanges ) {
											execerComplete(defChange, APCSimpleChangeRet.DISALLOWED);
										}
									}
								} else {
									if ( logger.isLoggable(Level.FINER) )
										logger.logp(Level.FINER, fullClassName, mtdName,
												"No executable changes here yet, but '" + changesNotYetApproved
												+ "' change(s) are pending permission, not yet panicing.");
								}
							}
						}
					} catch (Exception e) {
						// The pass is abandoned and the loop waits again. Changes not yet handled
						// stay in the waiting list for the next wake-up.
						FFDCShim.processException(e, fullClassName + "." + mtdName, "706");
					} finally {
						// Read locks are released whenever the views were built, whether the pass
						// ended normally or by exception.
						if ( vvView != null ) {
							unlockItDownRead(vvMapMgr, xdMapMgr);
							vvView = null;
							xdView = null;
						}
					}
				}
			}
		} finally {
			// Runs even if the loop ends through a Throwable that the inner catch does not take.
			vvMapMgr.unhook();
			xdMapMgr.unhook();
		}
			
		if ( logger.isLoggable(Level.FINER) )
			logger.exiting(fullClassName, mtdName);
	}
	
	/**
	 * Allowers are asked in the order they were added, against a snapshot of the executing
	 * changes. The first answer other than YES is returned and later allowers are not asked. With
	 * no allowers the answer is YES.
	 */
	private APCAllowed canChangeRunNow(APCExecerChange change, APCVVMap vvMap, APCXDMap xdMap) {
		final String mtdName = "canChangeRunNow";
		APCAllowed retVal = APCAllowed.YES;
		
		Collection<APCExecerChange> changesExecutingNow = newHashSet();
		synchronized(changesWaiting) {
			changesExecutingNow.addAll(changesExecuting.keySet());
		}
		
		synchronized (allowers) {
			for ( APCAllowance allow : allowers ) {
				APCAllowed allowVal = allow.isAllowed(change, vvMap, xdMap, changesExecutingNow);
				if ( allowVal == APCAllowed.YES ) {
					continue;
				} else {
					if ( logger.isLoggable(Level.FINER) )
						logger.logp(Level.FINER, fullClassName, mtdName, 
								"Otherwise okay change rejected [" + allowVal + "] by allower '" + allow.getName() + "': " + change);
					retVal = allowVal;
					break;
				}
			}
		}
		
		return retVal;
	}

	/**
	 * A null manager counts as granted. The vv lock is taken before xd, and if xd is refused the
	 * vv lock is released so that half the pair is not held. Returns true only when both are held.
	 */
	private boolean lockItUpForWrite(APCVVMapManager vvMapMgr, APCXDMapManager xdMapMgr) {
		boolean vv = false, xd = false;
		
		if ( vvMapMgr != null ) {
			vv = vvMapMgr.gainAccess(VSPLockSubtype.WRITE);
		} else {
			vv = true;
		}
		if ( vv ) {
			if ( xdMapMgr != null ) {
				xd = xdMapMgr.gainAccess(VSPLockSubtype.WRITE);
				if ( !xd )
					vvMapMgr.relinquishAccess(VSPLockSubtype.WRITE);
			} else {
				xd = true;
			}
		}
		
		if ( vv && xd ) {
			return true;
		}
		return false;
	}

	/**
	 * Same order and rollback as lockItUpForWrite, for read locks.
	 */
	private boolean lockItUpForRead(APCVVMapManager vvMapMgr, APCXDMapManager xdMapMgr) {
		boolean vv = false, xd = false;
		
		if ( vvMapMgr != null ) {
			vv = vvMapMgr.gainAccess(VSPLockSubtype.READ);
		} else {
			vv = true;
		}
		if ( vv ) {
			if ( xdMapMgr != null ) {
				xd = xdMapMgr.gainAccess(VSPLockSubtype.READ);
				if ( !xd )
					vvMapMgr.relinquishAccess(VSPLockSubtype.READ);
			} else {
				xd = true;
			}
		}
		
		if ( vv && xd ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Read locks are taken while the write locks are still held, and only then are the write locks
	 * released, so the maps are never unlocked in between. The result reflects only the read
	 * acquisition; a failed write release is only logged.
	 */
	private boolean degradeWriteToReadLock(APCVVMapManager vvMapMgr, APCXDMapManager xdMapMgr) {
		final String mtdName = "degradeWriteToReadLock";
		boolean gotReads = lockItUpForRead(vvMapMgr, xdMapMgr);
		if ( gotReads ) {
			if ( logger.isLoggable(Level.FINEST) )
				logger.logp(Level.FINEST, fullClassName, mtdName, "Got read lock.");
			final boolean writeUnlock = unlockItDownWrite(vvMapMgr, xdMapMgr);
			if ( logger.isLoggable(Level.FINEST) ) {
				logger.logp(Level.FINEST, fullClassName, mtdName,
						writeUnlock ? "Relinquished write lock." : "Failed to relinquish write lock.");
			}
		} else {
			if ( logger.isLoggable(Level.FINEST) )
				logger.logp(Level.FINEST, fullClassName, mtdName, "Failed to get write lock.");
		}
		return gotReads;
	}
	
	/**
	 * Tries both releases even if the first fails; returns true only if both succeed or are
	 * skipped for a null manager.
	 */
	private boolean unlockItDownWrite(APCVVMapManager vvMapMgr, APCXDMapManager xdMapMgr) {
		boolean vv = vvMapMgr != null ? vvMapMgr.relinquishAccess(VSPLockSubtype.WRITE) : true;
		boolean xd = xdMapMgr != null ? xdMapMgr.relinquishAccess(VSPLockSubtype.WRITE) : true;
		if ( vv && xd ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Read-lock counterpart of unlockItDownWrite, with the same both-tried rule.
	 */
	private boolean unlockItDownRead(APCVVMapManager vvMapMgr, APCXDMapManager xdMapMgr) {
		boolean vv = vvMapMgr != null ? vvMapMgr.relinquishAccess(VSPLockSubtype.READ) : true;
		boolean xd = xdMapMgr != null ? xdMapMgr.relinquishAccess(VSPLockSubtype.READ) : true;
		if ( vv && xd ) {
			return true;
		}
		return false;
	}
}
