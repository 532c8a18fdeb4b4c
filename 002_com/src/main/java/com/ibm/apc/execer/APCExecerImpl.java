/*
 * Collects simple changes, splits them into per-domain change finders built by the execer
 * environment, and applies them on a background thread, merging the results for each change. prime
 * must run before enactChanges: prime stores the changes and computes each finder, keyed by its
 * name. enactChanges wraps every finder in one callable and runs it through a new cached thread
 * pool and completion service. The factory and flushTracker copy the general environment into a
 * static execer holder, which prime, flushTracker and xdExecuteEndpoint read. xdExecuteEndpoint
 * handles a task approval by releasing that task's permission wait and recording its token.
 */
package com.ibm.apc.execer;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.execer.tasks.APCTaskProgressTracker;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.executor.APCExecutorReturn;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.apc.executor.splitting.APCExecutorReturnImpl;
import com.ibm.apc.msgformatter.APCMsgFormatter;
import com.ibm.vespa.util.VSPCollectionJoiner;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCExecerImpl implements APCExecutor {
    /**
     * Builds the instance first, then requires the current general environment to be an
     * APCEnvironmentExecer and stores it in the execer holder. Otherwise it throws, and the new
     * instance is dropped.
     */
    public static class APCExecerImplFactory implements VSPThingFactory<APCExecutor> {
        @Override
        public APCExecerImpl create() {
            final APCExecerImpl retVal = APCExecerImpl.create();
            if (APCEnvironmentHolder.getEnvironment() instanceof APCEnvironmentExecer) {
                APCExecerEnvironmentHolder.setEnvironment((APCEnvironmentExecer) APCEnvironmentHolder.getEnvironment());
            } else {
                throw new RuntimeException("Program check: incompatible environment");
            }
            return retVal;
        }
    }

    @SuppressWarnings("unused")
    private static final String fullClassName = APCExecerImpl.class.getName();
    @SuppressWarnings("unused")
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    /**
     * Messages logged through this logger can be keys looked up in the controller resource bundle.
     */
    private static final Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

    private boolean initialised = false;
    /**
     * Grows with every prime call and is not reset by enactChanges, so a task failure marks
     * changes from all earlier primes as FAILED.
     */
    private final Collection<APCSimpleChange> changesProvided = VSPGenericsHelpers.newArrayList();
    /**
     * Keyed by finder name, so a finder from a later prime call replaces an earlier one with the
     * same name.
     */
    private final Map<String, APCChangeFinderFromSimpleChanges> allDomainChanges = VSPGenericsHelpers.newHashMap();
    /**
     * A zero-length array that serves only as the lock object while the executor and completion
     * service are swapped.
     */
    private final int[] executorGuard = new int[0];
    private ExecutorService currentExecutor = null;
    private CompletionService<APCExecutorReturnImpl> currentCompSrv = null;
    /**
     * Holds the futures of the latest enactChanges call; it is cleared before each new submission.
     */
    private final List<Future<APCExecutorReturnImpl>> results = VSPGenericsHelpers.newArrayList();

    private static APCExecerImpl create() {
        return new APCExecerImpl();
    }

    private APCExecerImpl() {
    }

    /**
     * Static, so every APCExecerImpl shares one environment. getEnvironment throws until
     * setEnvironment has run, which the factory or flushTracker does.
     */
    public static class APCExecerEnvironmentHolder {
        private static APCEnvironmentExecer environment = null;

        private APCExecerEnvironmentHolder() {
        }

        public static synchronized void setEnvironment(APCEnvironmentExecer newEnvironment) {
            environment = newEnvironment;
        }

        public static synchronized APCEnvironmentExecer getEnvironment() {
            if (environment == null) {
                throw new RuntimeException("Program check: null environment!");
            }
            return environment;
        }
    }

    /**
     * Re-copies the general environment on each call, so the tracker flushed is the one belonging
     * to the environment current at that moment. It throws if that environment is not an execer
     * environment.
     */
    public void flushTracker() {
        if (APCEnvironmentHolder.getEnvironment() instanceof APCEnvironmentExecer) {
            APCExecerEnvironmentHolder.setEnvironment((APCEnvironmentExecer) APCEnvironmentHolder.getEnvironment());
        } else {
            throw new RuntimeException("Program check: incompatible environment");
        }
        APCExecerEnvironmentHolder.getEnvironment().accessTaskProgressTracker().flushTracker();
    }

    @Override
    public void prime(Collection<APCSimpleChange> changes) {
        final String mtdName = "prime";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        // The stored collection accumulates across calls, but each finder below computes only from
        // this call's argument.
        changesProvided.addAll(changes);
        // Create and compute the domain-specific sets of changes.
        final Collection<APCChangeFinderFromSimpleChanges> allChangesNeededIns =
            APCExecerEnvironmentHolder.getEnvironment().createAPCFromSimpleChangesChangeFinders();
        // Each prime call asks the environment for fresh finders; computing and registering them
        // is what makes anythingToDo and enactChanges see work.
        for (APCChangeFinderFromSimpleChanges changesNeeded : allChangesNeededIns) {
            changesNeeded.compute(changes);
            allDomainChanges.put(changesNeeded.getName(), changesNeeded);
        }
        initialised = true;

        if (logger.isLoggable(Level.FINER)) {
            // The exit log uses the multi-line form, with one finder per line.
            logger.exiting(fullClassName, mtdName, toPrettyString());
        }
    }

    @Override
    public Collection<APCSimpleChange> showMeTheChanges() {
        // A read-only view, so later prime calls show through it.
        return Collections.unmodifiableCollection(changesProvided);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{").append(shortClassName);
        sb.append(" changesNeededs=");
        sb.append(allDomainChanges.toString());
        sb.append("}");
        return sb.toString();
    }

    public String toPrettyString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{").append(shortClassName);
        sb.append(" changesNeededs=");
        // If no finder has work, this prints "(none)" even when finders exist.
        if (anythingToDo()) {
            final Iterator<APCChangeFinderFromSimpleChanges> it = allDomainChanges.values().iterator();
            while (it.hasNext()) {
                final APCChangeFinderFromSimpleChanges cf = it.next();
                sb.append(VSPPrintUtils.NEWLINE);
                sb.append("  ");
                sb.append(cf.toString());
                // Puts a comma only between entries, never after the last one.
                if (it.hasNext()) {
                    sb.append(",");
                }
            }
        } else {
            sb.append("(none)");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean anythingToDo() {
        // Returns true at the first finder with work. An empty map, for example before prime,
        // gives false.
        for (APCChangeFinderFromSimpleChanges needed : allDomainChanges.values()) {
            if (needed.anythingToDo()) {
                return true;
            }
        }
        return false;
    }

    public Collection<APCExecerChange> getAllChanges() {
        // Gathers each finder's changes in one joiner; their order follows the hash map's
        // iteration.
        final VSPCollectionJoiner<APCExecerChange> retVal = VSPGenericsHelpers.newCollectionJoiner();
        for (APCChangeFinderFromSimpleChanges needed : allDomainChanges.values()) {
            retVal.addAll(needed.getAllChanges());
        }
        return retVal;
    }

    @Override
    public APCExecutorReturn enactChanges() {
        final String mtdName = "engageForChanges";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        final Collection<APCChangeCallable> submitMe = VSPGenericsHelpers.newArrayList();
        // One callable covers all finders, so exactly one task is submitted and numThings below is
        // 1.
        final APCChangeCallable changer = new APCChangeCallableImpl(allDomainChanges.values());
        submitMe.add(changer);

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName,
                        "Creating executor, submitting tasks.");
        }
        synchronized (executorGuard) {
            // shutdown lets a task from an earlier call finish but stops the old pool from taking
            // new ones, before the pool is replaced.
            if (currentExecutor != null) {
                currentExecutor.shutdown();
            }
            // Create thread pool, using a factory that names the threads in case log files are examined.
            currentExecutor = Executors.newCachedThreadPool(new VSPNamedThreadFactory(shortClassName));
            // Create a completion service, this makes it easier for us to gather results as they become available.
            currentCompSrv = new ExecutorCompletionService<APCExecutorReturnImpl>(currentExecutor);
        }
        results.clear();
        // Submit all the changes for execution. Note that this will not force the tasks
        // to complete. We await their results as they become completed by blocking on the
        // completion service.
        for (APCChangeCallable sub : submitMe) {
            results.add(currentCompSrv.submit(sub));
        }

        // With the single callable above, this is 1, so the loop takes one result.
        final int numThings = results.size();

        APCExecutorReturnImpl allRets = new APCExecutorReturnImpl();
        for (int i = 0; i < numThings; i = i + 1) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                            "Waiting for tasks (" + (numThings - i) + " of " +
                            numThings + " left).");
            }
            Future<APCExecutorReturnImpl> completedTask = null;
            try {
                // Block here until the next result comes back.
                // NOTE: No timeout. If a task does not return...
                // NOTE: If the result had an exception, an ExecutionException is thrown,
                // which is caught below.  The information of the exception is inside the
                // thrown exception object.
                completedTask = currentCompSrv.take();
                // Ok, we got one...
                final APCExecutorReturn cr = completedTask.get(); // this line will not block
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                                "Task has completed, exit value: " + cr);
                }
                // Copies the outcome of each change the task recorded into the merged return.
                for (APCSimpleChange sChange : cr.getChangesRecorded()) {
                    allRets.put(sChange, cr.getChangeRet(sChange));
                }
            }
            catch (InterruptedException ie) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                                "Caught interruption, shutting down executor.");
                }
                // Here we are being very rude, passing back whatever we have.
                currentExecutor.shutdownNow();
                // Restores the interrupt flag, which the catch cleared, so callers can still see
                // it.
                Thread.currentThread().interrupt();
                break;
            }
            // In case a thrown exception occurs
            catch (ExecutionException ee) {
                // A failed task is logged at FINER, and the changes given to prime are recorded as
                // FAILED, as the single task covers them all.
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                                "Caught ExecutionException: " + VSPPrintUtils.getStackTraceStr(ee));
                }
                // Marks every change passed to prime as FAILED, even if the task recorded some
                // before it threw.
                allRets.putAll(changesProvided, APCSimpleChangeRet.FAILED);
            }
        }

        // Lets the pool's idle threads end once the task is done; the next call creates a new pool
        // anyway.
        currentExecutor.shutdown();

        // The "none left" message is logged only when at least one task was waited on.
        if (numThings > 0) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                            "Finished waiting for tasks, none left.");
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
        return allRets;
    }

    @Override
    public void logChanges() {
        final String mtdName = "logChanges";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }
        // A throw from any finder is passed to FFDC with probe id "250" and swallowed, so finders
        // after the failing one are not logged.
        try {
            for (APCChangeFinderFromSimpleChanges needed : allDomainChanges.values()) {
                needed.logChanges();
            }
        } catch (Throwable e) {
            FFDCShim.processException(e, fullClassName, "250");
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
    }

    /**
     * Works only when the execer environment has a task progress tracker; without one it just logs
     * at FINER. The execer holder must already be set, or getEnvironment throws.
     */
    public void xdExecuteEndpoint(Object actionPlan, long token, long taskId) {
        final String mtdName = "xdExecuteEndpoint";
        final APCTaskProgressTracker xdTaskProgressTracker = APCExecerEnvironmentHolder.getEnvironment().accessTaskProgressTracker();
        if (xdTaskProgressTracker != null) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    "Received execute directive for task " + taskId + ", passing down.");
            }
            APCMsgFormatter msgFormatter = APCEnvironmentHolder.getEnvironment().createAPCMsgFormatter();
            if (logger.isLoggable(Level.INFO)) {
                // The INFO message comes from the "PC_TaskApproved" key, formatted with the task
                // id as text.
                logger.log(Level.INFO, msgFormatter.formatMessage("PC_TaskApproved", "" + taskId));
            }
            // Wraps the raw id in APCTaskID, which matches by value, and grants the waiting
            // permission. The returned changes are only logged here, and null is allowed.
            final Collection<APCExecerChange> changes = APCExecerEnvironmentHolder.getEnvironment().accessPermWaits().permissionGranted(APCTaskID.createTaskID(taskId));
            if (logger.isLoggable(Level.FINER)) {
                if (changes != null) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                        "Change count for taskId=" + taskId + " is " + changes.size());
                    for (APCExecerChange change : changes) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            " taskId=" + taskId + " has change=" + change);
                    }
                } else {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                         "WARNING: APCXDPermWaits.getAPCXDPermWaits().permissionGranted return null for taskId="+taskId);
                }
            }
            // Records which token belongs to this task id, after the permission has been granted.
            xdTaskProgressTracker.addTaskTokenMapping(taskId, token);
        } else {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                        "Could not process execute directive for task " + taskId + ", no task progress tracker.");
            }
        }
    }
}
