package com.ibm.apc.execer;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.execer.constants.APCChangesConstants;
import com.ibm.apc.execer.permission.types.APCPerm;
import com.ibm.apc.execer.sequencer.APCChgSequencer;
import com.ibm.apc.execer.sequencer.APCChgSequencerCountProvider;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.apc.executor.splitting.APCExecutorReturnImpl;
import com.ibm.vespa.util.VSPCollectionJoiner;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Execution manager for APC changes.
 */
public class APCChangesExecutor
    implements APCPermCallback, APCChangeCallback, APCChgSequencerCountProvider {

    private final static String fullClassName = APCChangesExecutor.class.getName();
    private final static Logger logger =
        Logger.getLogger(fullClassName, APCChangesConstants.RESOURCE_BUNDLE_NAME);

    /**
     * Registry of executors that have not finished goGoExecute. stop() fails the changes of
     * everything in it.
     */
    private static Collection<APCChangesExecutor> apcChangerMakers =
        VSPGenericsHelpers.newHashSet();

    private final Collection<APCChangeFinderFromSimpleChanges> allChangeFinders;

    /**
     * A static lock, so the bookkeeping of all executors is serialized together, not per instance.
     */
    private static final int[] callbackSync = new int[0];

    /*
     * These fields track changes that are/have been in the system. Access synchronizes on
     * 'callbackSync'.
     */
    private final Collection<APCExecerChange> changesPermitted = VSPGenericsHelpers.newHashSet();
    private final Collection<APCExecerChange> changesNotPermitted = VSPGenericsHelpers.newHashSet();

    private final Collection<APCExecerChange> changesExecuting = VSPGenericsHelpers.newHashSet();

    private final Map<APCExecerChange, APCSimpleChangeRet> changesDone =
        VSPGenericsHelpers.newHashMap();

    private CountDownLatch changesCDL;
    private int originalLatchValue;

    /*
     * Shared sequencer that executes the permitted changes.
     */
    private static final int[] apcChgSequencerSync = new int[0];
    private static APCChgSequencer apcChgSequencer = null;

    // Other listeners
    private static final Collection<APCChangeCallback> otherListenersCallbackSet =
        VSPGenericsHelpers.newHashSet();

    /**
     * Constructor.
     *
     * @param allChangeFinders Things that know where the changes originated from.
     */
    public APCChangesExecutor(Collection<APCChangeFinderFromSimpleChanges> allChangeFinders) {
        this.allChangeFinders = allChangeFinders;

        // Registered so that stop() can fail this executor's changes.
        synchronized (apcChangerMakers) {
            apcChangerMakers.add(this);
        }
    }

    /**
     * Called to fully stop all processing (fails all pending changes).
     */
    public static void stop() {
        String mtdName = "stop";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        // Changes are failed before the sequencer is stopped. This releases every waiting
        // goGoExecute even while stopWait blocks.
        failAllChanges();

        synchronized (apcChgSequencerSync) {
            if (apcChgSequencer != null) {
                // this call will block.
                apcChgSequencer.stopWait();
                // Cleared so that the next launchChanges starts a new sequencer.
                apcChgSequencer = null;
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
    }

    /**
     * Fails all changes of all registered executors.
     */
    private static void failAllChanges() {
        APCSimpleChangeRet result = APCSimpleChangeRet.NOTPERMITTED;

        // Snapshot taken so that changeComplete, which takes other locks, never runs while the
        // registry lock is held.
        Collection<APCChangesExecutor> changers = VSPGenericsHelpers.newHashSet();

        // Snapshot the registered executors
        synchronized (apcChangerMakers) {
            changers.addAll(apcChangerMakers);
        }

        for (APCChangesExecutor apcXDChangerMaker : changers) {
            for (APCExecerChange apcChange : apcXDChangerMaker.getAllChanges()) {
                // Every unfinished change of every started executor is completed as NOTPERMITTED.
                // Changes that already finished keep their recorded result.
                if (apcXDChangerMaker.isUnfinishedForStop(apcChange)) {
                    apcXDChangerMaker.changeComplete(apcChange, result);
                }
            }
        }

        synchronized (apcChangerMakers) {
            apcChangerMakers.clear();
        }
    }

    /**
     * @param change A change of this executor.
     * @return True if this executor has started waiting and the change has no recorded result.
     */
    private boolean isUnfinishedForStop(APCExecerChange change) {
        synchronized (callbackSync) {
            return changesCDL != null && !changesDone.containsKey(change);
        }
    }

    /**
     * Adds the given callback to the list of entities that are notified that changes are done.
     *
     * @param callback Interested party.
     */
    public static void addChangeCbks(APCChangeCallback callback) {
        // This lock is the same one launchChanges uses to create the sequencer. So a callback is
        // either in the set before creation or added to the existing sequencer.
        synchronized (apcChgSequencerSync) {
            otherListenersCallbackSet.add(callback);

            // If this is coming after the fact, need to also add it to the
            // sequencer, if present.
            if (apcChgSequencer != null) {
                apcChgSequencer.addCallbacks(callback);
            }
        }
    }

    /**
     * Adds the given callback to the list of entities that are notified that changes are done.
     *
     * @param callbacks Interested parties.
     */
    public static void addChangeCbks(Collection<APCChangeCallback> callbacks) {
        synchronized (apcChgSequencerSync) {
            otherListenersCallbackSet.addAll(callbacks);

            // If this is coming after the fact, need to also add it to the
            // sequencer, if present.
            if (apcChgSequencer != null) {
                apcChgSequencer.addCallbacks(callbacks);
            }
        }
    }

    /**
     * Runs through the built up set of changes and returns the results.
     *
     * @return The results of the execution.
     */
    public APCExecutorReturnImpl goGoExecute() {

        String mtdName = "goGoExecute";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        int numChangesTotal;

        // We want to be protected against new ones coming in.
        synchronized (callbackSync) {
            VSPCollectionJoiner<APCExecerChange> allChanges = getAllChanges();

            numChangesTotal = allChanges.size();
            changesCDL = new CountDownLatch(numChangesTotal);
            originalLatchValue = numChangesTotal;

            // Put the changes in through the register as permission only ...
            for (APCExecerChange change : allChanges) {
                permissionsSignup(change);
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "Waiting for latch to click (needs "
                                                             + numChangesTotal + " decrements)...");
        }

        // Look out for interrupts in waiting.

        try {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException("Safety");
            }

            changesCDL.await();

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName, "Latch clicked.");
            }
        } catch (InterruptedException ie) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    "Interrupted before latch clicked, stopping executor.");
            }

            // An interrupt stops the shared sequencer. The sequencer is static, so this also stops
            // work launched by every other executor. The next launch creates a new one.
            synchronized (apcChgSequencerSync) {
                if (apcChgSequencer != null) {
                    apcChgSequencer.stopWait();
                    apcChgSequencer = null;
                }
            }
        } finally {

            // Completing ... so, don't notify me (or .stop() won't kill me).
            synchronized (apcChangerMakers) {
                apcChangerMakers.remove(this);
            }

        }

        APCExecutorReturnImpl retVal = new APCExecutorReturnImpl();

        synchronized (callbackSync) {
            for (APCExecerChange change : changesNotPermitted) {
                retVal.putAll(change.getSimpleChanges(), APCSimpleChangeRet.NOTPERMITTED);
            }
            for (Map.Entry<APCExecerChange, APCSimpleChangeRet> e : changesDone.entrySet()) {
                for (APCSimpleChange sChange : e.getKey().getSimpleChanges()) {
                    retVal.put(sChange, e.getValue());
                }
            }
            // Only changes still underway when the wait ended land here, for example after an
            // interrupt. They are reported as TIMEOUT. Permitted changes that never started and
            // never finished get no entry at all.
            for (APCExecerChange change : changesExecuting) {
                retVal.putAll(change.getSimpleChanges(), APCSimpleChangeRet.TIMEOUT);
            }

            // The permission helpers of all changes are shut down here, whatever their outcome.
            for (APCExecerChange change : getAllChanges()) {
                change.getPermissionHelper().shutdown();
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName, retVal);
        }

        return retVal;
    }

    /**
     * Launches the given change(s) into the underlying execution framework.
     *
     * @param changes Changes to execute.
     */
    private synchronized void launchChanges(Collection<APCExecerChange> changes) {
        String mtdName = "launchChanges";

        if (changes != null && changes.size() > 0) {

            if (logger.isLoggable(Level.FINER)) {
                logger.entering(fullClassName, mtdName, changes);
            }

            APCChgSequencer sequencer;
            synchronized (apcChgSequencerSync) {

                /*
                 * If needed, kick up a brand new sequencer.
                 */

                if (apcChgSequencer == null) {
                    apcChgSequencer = new APCChgSequencer();
                    apcChgSequencer.addCallbacks(otherListenersCallbackSet);
                }

                // This executor wants to know about its changes, too.
                apcChgSequencer.addCallbacks(this);

                // The shared sequencer has one count provider, and it is the executor that
                // launched most recently.
                apcChgSequencer.setCountProvider(this);
                sequencer = apcChgSequencer;

            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    "Sending changes into the executor: " + changes);
            }

            sequencer.addChanges(changes);

            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(fullClassName, mtdName);
            }
        }
    }

    @Override
    public int getCountOfChangesPendingApproval() {
        synchronized (callbackSync) {
            // Every change is counted once in originalLatchValue and leaves "pending" once it is
            // permitted or denied. For example, 5 changes with 2 permitted and 1 denied leave 2
            // pending approval.
            int i = originalLatchValue - changesPermitted.size() - changesNotPermitted.size();
            return i;
        }
    }

    /**
     * Called to set up the "permission only" callback for a change, which will take it all the way
     * through to execution (if needed).
     *
     * @param change The APCChange to register.
     */
    private void permissionsSignup(APCExecerChange change) {

        String mtdName = "permissionsSignup";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "APCChange=" + change.toString());
        }

        APCPerm permHelp = change.getPermissionHelper();
        // Set up callback
        permHelp.registerInterestedParty(this);
    }

    /**
     * Recursively permits every change whose preceders have all been permitted, starting from the
     * given change.
     *
     * @param change A change that has been permitted for execution.
     * @return The collection of changes related to the given change that were also permitted as a
     *         result of this call.
     */
    private Collection<APCExecerChange> markPermittedAllPossibleConnectedTo(APCExecerChange change) {

        String mtdName = "markPermittedAllPossibleConnectedTo";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "APCChange=" + change.toString());
        }

        Collection<APCExecerChange> related = onePassPermit(change);

        Collection<APCExecerChange> retVal = VSPGenericsHelpers.newHashSet(related);

        for (APCExecerChange checkChange : related) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    " related APCChange=" + checkChange.toString());
            }
            // Each change can be permitted only once, because onePassPermit skips changes already
            // in changesPermitted. This keeps the recursion finite. The depth is bounded by the
            // longest chain of preceders.
            retVal.addAll(markPermittedAllPossibleConnectedTo(checkChange));
        }

        return retVal;
    }

    /**
     * Does one pass ("below this pass") of the "permit all possible" recursion.
     *
     * @param change Root change of pass.
     * @return As many permitted changes as possible.
     */
    private Collection<APCExecerChange> onePassPermit(APCExecerChange change) {

        String mtdName = "onePassPermit";

        Collection<APCExecerChange> retVal = VSPGenericsHelpers.newHashSet();

        // Only changes still undecided are considered. The change that was just permitted is
        // skipped. A change whose preceder count drops to zero here is permitted at once, and its
        // preceder list decides this.
        for (APCExecerChange checkChange : this.getAllChanges()) {
            if (!checkChange.equals(change)) {
                if (!changesPermitted.contains(checkChange)
                    && !changesNotPermitted.contains(checkChange)) {
                    boolean r = checkChange.moveFromMustBePrecededByToPermitted(change);
                    if (r) {
                        if (checkChange.getMustBePrecededBySize() == 0) {
                            // All preceders permitted, so this one is permitted too.
                            retVal.add(checkChange);
                            addToPermitted(checkChange);
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(Level.FINER, fullClassName, mtdName, "PERMITTING "
                                                                                 + checkChange
                                                                                 + ", preceder list now empty.");
                            }
                        }
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Adds the given change to the permitted list.
     *
     * @param change The change to mark as permitted.
     */
    private void addToPermitted(APCExecerChange change) {

        String mtdName = "addToPermitted";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "APCChange=" + change.toString());
        }

        // No countdown when a change is permitted. It still owes exactly one decrement, made by
        // changeComplete when it finishes.
        if (changesPermitted.add(change)) {
            // No latch countdown here: that only happens when
            // the changes complete.
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    "NOT decrementing latch (permitted) -- permitted list currently has "
                                                                 + changesPermitted.size()
                                                                 + " item(s).");
            }
        }
    }

    /**
     * Adds the given change to the not-permitted list. Also updates the latch count.
     *
     * @param change The change to mark as not permitted.
     */
    private void addToNotPermitted(APCExecerChange change) {

        String mtdName = "addToNotPermitted";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "APCChange=" + change.toString());
        }

        // add returns false for a change already denied, so this path counts each change down at
        // most once.
        if (changesNotPermitted.add(change)) {
            decrementTheCountDownLatch();
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    "Decrementing latch (not permitted).");
            }
        }
    }

    /**
     * Called under both this executor's monitor and apcChgSequencerSync. When the count is 1, this
     * countdown is the last one, so the callback comes off the shared sequencer before the latch
     * opens. After that the sequencer stops reporting to an executor whose goGoExecute is
     * returning. Counting down a latch already at zero has no effect.
     */
    private synchronized void decrementTheCountDownLatch() {
        synchronized (apcChgSequencerSync) {
            // If this one is last, take this executor's callback off the sequencer.

            if (1 == changesCDL.getCount()) {
                if (apcChgSequencer != null) {
                    apcChgSequencer.removeCallback(this);
                }
            }
            changesCDL.countDown();
        }
    }

    /**
     * Adds the given change to the executing list.
     *
     * @param change The change to mark as executing (underway).
     */
    private void addToExecuting(APCExecerChange change) {
        synchronized (callbackSync) {
            changesExecuting.add(change);
        }
    }

    /**
     * Removes from the executing list and adds to done list the given change.
     *
     * @param change Change finished.
     * @param result Completion result.
     */
    private void moveFromExecutingToDone(APCExecerChange change, APCSimpleChangeRet result) {
        synchronized (callbackSync) {
            changesExecuting.remove(change);
            changesDone.put(change, result);
        }
    }

    /**
     * Given a change that has failed, looks into the future for related changes and marks them as
     * not permitted as well.
     *
     * @param change Change that is denied.
     * @return All changes that subsequently were denied as a result of this one.
     */
    private Collection<APCExecerChange> markDeniedAllConnectedTo(APCExecerChange change) {

        Collection<APCExecerChange> related = onePassDeny(change);

        Collection<APCExecerChange> retVal = VSPGenericsHelpers.newHashSet(related);

        // Changes denied in one pass are skipped by later passes, because they are already in
        // changesNotPermitted. Each change is denied and counted down once.
        for (APCExecerChange checkChange : related) {
            retVal.addAll(markDeniedAllConnectedTo(checkChange));
        }

        return retVal;
    }

    /**
     * Does one pass ("below this pass") of the "deny connected" recursion.
     *
     * @param change Root change of pass.
     * @return The changes denied in this pass.
     */
    private Collection<APCExecerChange> onePassDeny(APCExecerChange change) {

        String mtdName = "onePassDeny";

        Collection<APCExecerChange> retVal = VSPGenericsHelpers.newHashSet();

        for (APCExecerChange checkChange : this.getAllChanges()) {
            if (!checkChange.equals(change) && !changesPermitted.contains(checkChange)
                && !changesNotPermitted.contains(checkChange)) {
                // One denied preceder is enough to deny the dependent change, whatever its other
                // preceders are. markDeniedAllConnectedTo then carries the denial down the whole
                // chain.
                boolean r = checkChange.moveFromMustBePrecededByToDenied(change);
                if (r) {
                    retVal.add(checkChange);
                    addToNotPermitted(checkChange);
                    if (logger.isLoggable(Level.FINER)) {
                        logger
                            .logp(Level.FINER, fullClassName, mtdName, "DENYING " + checkChange
                                                                       + " based on a dependency on "
                                                                       + change + ".");
                    }
                }
            }

        }

        return retVal;
    }

    /**
     * @see APCChangeCallback#changeUnderway(APCExecerChange)
     */
    @Override
    public void changeUnderway(APCExecerChange change) {

        String mtdName = "changeUnderway";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "Change is underway: " + change);
        }

        // Mark it as executing
        addToExecuting(change);
    }

    /**
     * Records the completed change and decrements the latch; on the last change, this executor's
     * callback is removed from the sequencer.
     *
     * @see APCChangeCallback#changeComplete(APCExecerChange, APCSimpleChangeRet)
     */
    @Override
    public void changeComplete(APCExecerChange change, APCSimpleChangeRet result) {

        String mtdName = "changeComplete";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "Change is complete (" + result + "): "
                                                             + change);
        }

        // Order matters: the after-completion actions and the move to changesDone both happen
        // before the countdown. So when the latch reaches zero, goGoExecute already finds this
        // result in changesDone.
        thingsToDoOnComplete(change, result);

        // Mark it as done, so to speak.
        moveFromExecutingToDone(change, result);

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "Decrementing latch (complete).");
        }

        // Always count down on completion, whatever the result.
        decrementTheCountDownLatch();
    }

    /**
     * Any post-change cleanup goes here.
     *
     * @param change Finished change.
     * @param result Result of change action.
     */
    private void thingsToDoOnComplete(APCExecerChange change, APCSimpleChangeRet result) {
        change.doActionsAfterCompletion(result);
    }

    /**
     * @return A compendium of ALL loaded changes.
     */
    private VSPCollectionJoiner<APCExecerChange> getAllChanges() {
        // A new joiner is built on every call, so it reflects the finders' current contents each
        // time.
        VSPCollectionJoiner<APCExecerChange> retVal = new VSPCollectionJoiner<APCExecerChange>();

        for (APCChangeFinderFromSimpleChanges needed : allChangeFinders) {
            retVal.addAll(needed.getAllChanges());
        }

        return retVal;
    }

    /**
     * @see APCPermCallback#permissionDenied(APCExecerChange)
     */
    @Override
    public void permissionDenied(APCExecerChange change) {

        String mtdName = "permissionDenied";
        synchronized (callbackSync) {

            if (logger.isLoggable(Level.FINER)) {
                logger.entering(fullClassName, mtdName, change);
            }

            if (!changesNotPermitted.contains(change)) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                        "This change is new to the not-permitted list.");
                }

                addToNotPermitted(change);
                // Dependents are denied only the first time this change is denied. A repeated
                // denial changes nothing.
                markDeniedAllConnectedTo(change);
            } else {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                        "This change is already in the not-permitted list.");
                }
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(fullClassName, mtdName);
            }

        }
    }

    /**
     * @see APCPermCallback#permissionTimeout(APCExecerChange)
     */
    @Override
    public void permissionTimeout(APCExecerChange change) {
        // A permission timeout is handled exactly like a denial.
        permissionDenied(change);
    }

    /**
     * @see APCPermCallback#permissionGranted(APCExecerChange)
     */
    @Override
    public void permissionGranted(APCExecerChange change) {

        // The permitted set is worked out under callbackSync, but the launch runs after that lock
        // is released. So the lock is not held while the changes are handed to the sequencer.
        Collection<APCExecerChange> changesNowPermitted = permissionInternal(change);

        if (changesNowPermitted.size() > 0) {
            launchChanges(changesNowPermitted);
        } else {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, "permissionGranted", "No changes!");
            }
        }

    }

    /**
     * Registered for the changes by {@link #permissionsSignup(APCExecerChange)}.
     *
     * @param change Change that passed the permission process.
     * @return All changes related to the passed in change that were then permitted.
     */
    private Collection<APCExecerChange> permissionInternal(APCExecerChange change) {

        String mtdName = "permissionInternal";

        // Will return this for launching.
        Collection<APCExecerChange> changesNowPermitted = VSPGenericsHelpers.newHashSet();

        // Protect the below against receiving permission methods and
        // doing this concurrently.

        synchronized (callbackSync) {
            if (logger.isLoggable(Level.FINER)) {
                logger.entering(fullClassName, mtdName, change);
            }

            if (!changesPermitted.contains(change)) {

                int precSize = change.getMustBePrecededBySize();

                // With preceders still pending nothing is permitted now. This change is permitted
                // later by onePassPermit, when its last preceder is permitted.
                if (precSize == 0) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName, "PERMITTING " + change
                                                                         + ", preceder list now empty.");
                    }

                    addToPermitted(change);
                    changesNowPermitted.addAll(markPermittedAllPossibleConnectedTo(change));
                    // Now add ourselves because we're not in the collection
                    // from the ALL connected.
                    changesNowPermitted.add(change);
                } else {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            "Cannot permit yet, preceder list not empty (contains " + precSize
                                                                     + " preceder(s)).");
                    }
                }
            } else {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                        "This change is already in the permitted list.");
                }
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(fullClassName, mtdName);
            }

        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, changesNowPermitted.size()
                                                             + " change(s) are being returned.");
        }

        return changesNowPermitted;
    }
}
