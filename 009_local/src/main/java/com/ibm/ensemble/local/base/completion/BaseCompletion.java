/*
 * Turns the result of a finished asynchronous plan execution into job bookkeeping.
 * processCompletion picks a handler from the action ID, and each handler writes job-log messages,
 * execution and target status and problem or recovery events, then marks the job COMPLETE. Failure
 * paths share obtainErrorInformation, which turns the result's cause text into job-log lines and
 * can call processActiveJobs to report other jobs running in the ensemble. The evacuate handler
 * tracks recovery progress across calls, deletes finished jobs together with their parent or
 * child, and uses checkPendingJob to start a queued job for the same member. Two static fields are
 * shared by every call: the simulation flag, which suppresses host-state and compliance side
 * effects, and the last completion code read by tests.
 */
package com.ibm.ensemble.local.base.completion;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.ensemble.local.am.recovery.AMRecoveryAction;
import com.ibm.ensemble.local.am.recovery.AMRecoveryTask;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.failures.FailureManager;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.base.vsi.CheckCompliance;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.PlanStatus;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.recommendation.RecommendationUtils;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* <p>
* This class represents the processing that needs to be done when an asynchronous call has completed.
*/

public class BaseCompletion
{
    private static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Example Corp\n" + "Program License Number: L-LHIH-7RRKU8\n"
                                            + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
                                            + "US Government Users Restricted Rights - Use, duplication or\n"
                                            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Shared by every method here; its FINER and FINEST levels decide whether entry and exit
     * traces, job-context dumps and diagnostic reports are built, so raising the log level changes
     * what work is done, not just what is printed.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * Fully qualified class name, used as the source class in entering and exiting traces and as
     * the prefix of the method names passed to error and diagnostic reports.
     */
    private static final String CLASS = BaseCompletion.class.getName();

    /**
     * This value defines the initial setting for a completion code.
     */
    public static final int NOT_SET = 9999;

    /**
     * This value represents the completion code to be returned.
     */
    private static int JUnitCompletionCode = NOT_SET;

    /**
     * Flag to indicate simulation mode.
     */
    private static boolean simulation = false;

    /**
     * This method checks the action and processes accordingly.
     *
     * @param job      // this parameter is the job being processed
     * @param per      // this parameter is the plan execution result
     * @param actionId // this parameter is the action ID that corresponds to the action that has completed
     */

    public static void processCompletion(IJob job, PlanExecutionResult per, String actionId) throws LocalEnsembleException
    {
        // The argument array for the entry trace is only built when FINER is enabled, so no string
        // concatenation happens with tracing off.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processCompletion()", new Object[]
            {
                "\n action:             " + actionId
            });
        }

        // Create a job context when detailed tracing is enabled
        IJobContext jobContext = null;

        // With FINEST off, the context stays null, and the null-action error report below then
        // receives a null context.
        if ((job != null) && (LOGGER.isLoggable(Level.FINEST)))
        {
            jobContext = JobServiceImpl.getInstance().createJobContext(job);
            JobUtils.traceJobContext(jobContext, new StringBuilder().append(CLASS).append(".").append("processCompletion()").toString());
        }

        // A missing action ID is reported at SEVERE through BaseUtils.errorOccured, with the
        // message key BASE_NO_ACTIONID_TEXT, before the dispatch chain is reached.
        if (actionId == null)
        {
            BaseUtils.errorOccured(LOGGER, new StringBuilder().append(CLASS).append(".").append("processCompletion()").toString(),
                                   Level.SEVERE, // severity
                                   new LocalEnsembleException(" No action ID found. ", " No action ID found. "),
                                   " No action ID found. ", "BASE_NO_ACTIONID_TEXT", jobContext);
        }

        // Dispatch compares the action ID with the string form of each IJob.ACTIONIdProperty
        // constant, so a match must be exact and is case-sensitive. Optimization is matched by the
        // literal "OPTIMIZATION" instead of a constant. An ID that matches none of the branches
        // falls through with no handler, so the job is neither logged nor marked COMPLETE.
        if (actionId.equals(IJob.ACTIONIdProperty.RELOCATE.toString()))
        {
            processRelocationCompletion(job, per);
        }
        else if (actionId.equals(IJob.ACTIONIdProperty.EVACUATE.toString()) || actionId.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))
        {
            // Both evacuate variants share one handler, and it is the only one that receives the
            // action ID, which it traces and forwards to obtainErrorInformation.
            processAMCompletion(job, per, actionId);
        }
        else if (actionId.equals(IJob.ACTIONIdProperty.DEPLOY.toString()))
        {
            processDeployCompletion(job, per);
        }
        else if (actionId.equals(IJob.ACTIONIdProperty.REMOVE.toString()))
        {
            processUnDeployCompletion(job, per);
        }
        else if (actionId.equals(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString()))
        {
            processEnterMaintenanceModeCompletion(job, per);
        }
        else if (actionId.equals(IJob.ACTIONIdProperty.EXIT_MAINTENACE_MODE.toString()))
        {
            processExitMaintenanceModeCompletion(job, per);
        }
        else if (actionId.equals(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString()))
        {
            processRemoveMemberCompletion(job, per);
        }
        else if (actionId.equals("OPTIMIZATION"))
        {
            processOptimizationCompletion(job, per);
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processCompletion()");
        }
    }

    /*******************************************************************************************
     *
     * The following methods represent specific action types and how we process them.
     *
     *******************************************************************************************/

    /**
     * This method processes the logic when the automate virtual server is done.
     *
     * @param job
     */

    private static void processAMCompletion(IJob job, PlanExecutionResult per, String actionId) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processAMCompletion()", new Object[]
            {
                "\n action:             " + actionId
            });
        }

        // These three job properties are written elsewhere. The recovery action object can be seen
        // by several completion calls for one job: setStatus records this call's outcome, and
        // isRecoveryActionAllDone decides whether this call finishes the job.
        AMRecoveryAction recoveryAction = (AMRecoveryAction) job.getProperty(IJob.Property.RECOVERY_ID);
        String statusId = (String) job.getProperty(IJob.Property.STATUS_ID);

        // Unchecked cast: VS_ID must hold a Set of strings, otherwise a ClassCastException leaves
        // the method.
        Set<String> vsSet = (Set<String>) job.getProperty(IJob.Property.VS_ID);

        // Every server in vsSet is marked "Successful" only when this result is COMPLETED_OK; any
        // other TaskStatus counts as "NotSuccessful". Nothing is recorded when either the recovery
        // action or the set is missing.
        if (recoveryAction != null && vsSet != null)
        {
            if (per.getStatus().equals(TaskStatus.COMPLETED_OK))
            {
                recoveryAction.setStatus(vsSet, "Successful");
            }
            else
            {
                recoveryAction.setStatus(vsSet, "NotSuccessful");
            }
        }

        // A job without STATUS_ID is treated as status 8, so it cannot take the success branches
        // below, which require exactly 4.
        if (statusId == null)
        {
            Long longValue = new Long(8);
            statusId = longValue.toString();
        }
        // new Long(String) throws NumberFormatException for a non-numeric STATUS_ID, and nothing
        // in this method catches it. The value is read once here, so later updates to the property
        // in this call do not change it.
        Long status = new Long(statusId);

        // There are three outcomes. When all recovery work is done, the final result is decided.
        // When a recovery action exists but is not done, only failures and progress are logged and
        // the job stays open. Without a recovery action, the call is treated as a failure and the
        // job completes at once.
        if (recoveryAction != null && recoveryAction.isRecoveryActionAllDone())
        {
            // Check if everything was successful for evacuate and set strings appropriately.

            if (per.getStatus().equals(TaskStatus.COMPLETED_OK) && status == 4)
            {
                // Success needs both this call's result to be COMPLETED_OK and a stored status of
                // 4. For example, if an earlier partial call failed and raised STATUS_ID to "8", a
                // final call returning COMPLETED_OK still reads 8 and takes the failure branch.
                String messageKey = "PROCESSING_HAS_COMPLETED";

                ((JobImpl) job).logMessage(messageKey, null, 200);

                // Execution status -1 with target status 2 is the same pair the relocation,
                // maintenance and optimization handlers write on success, and the test code
                // mirrors the -1.
                job.setStatusForExecution(-1);
                ((JobImpl) job).setStatusForTarget(2);
                JUnitCompletionCode = -1;
            }
            else
            {
                // On failure, the diagnostics are gathered before the status is written, inside a
                // try. An exception thrown while collecting them cannot skip the -2 execution
                // status and target status 3 that follow.
                String messageKey = "PROCESSING_HAS_NOT_COMPLETED";

                ((JobImpl) job).logMessage(messageKey, null, 200);

                //  Obtain some diagnostic information to be put into the job log

                try
                {
                    // Exceptions here are logged without a stack trace and swallowed.
                    obtainErrorInformation(job, per, actionId);
                }
                catch (Exception e)
                {
                    if (LOGGER.isLoggable(Level.SEVERE))
                    {
                        ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                                  null, LOGGER);
                    }
                }

                // Update status to indicate that the job has failed.

                job.setStatusForExecution(-2);
                JUnitCompletionCode = -2;
                ((JobImpl) job).setStatusForTarget(3);
            }

            // Setting COMPLETE is what later lets the deletion block at the end of this method
            // remove this job and its relative.
            job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

            /**
             * Mark the related parent or child job as complete too.
             */
            JobImpl jobImpl = (JobImpl) job;

            // A child job marks its parent COMPLETE, and a parent job marks its child, so both
            // halves of the pair read as finished. A missing relative is skipped.
            if (!jobImpl.isParentJob())
            {
                JobImpl jobImplParent = jobImpl.getParent();

                if (jobImplParent != null)
                {
                    jobImplParent.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
                }
            }
            else
            {
                JobImpl jobImplChild = jobImpl.getChild();

                if (jobImplChild != null)
                {
                    jobImplChild.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
                }
            }
        }
        else if (recoveryAction != null)
        {
            // Still waiting for more to be done...

            if (!per.getStatus().equals(TaskStatus.COMPLETED_OK))
            {
                // One or more of the outstanding "virtual server" actions failed.

                Long value = new Long(8);

                // Worked example: with a stored status of 4, 8 > 4 holds, so STATUS_ID becomes
                // "8". A stored value of 8 or more is left unchanged, so this step only ever
                // raises the property.
                if (value > status)
                {
                    job.setProperty(IJob.Property.STATUS_ID, value.toString());
                }

                String messageKey = "ENCOUNTERED_FAILURE_TEXT";

                ((JobImpl) job).logMessage(messageKey, null, 200);

                // Unlike the all-done branch, this call is not wrapped in a local try, but
                // obtainErrorInformation catches failures inside its own body.
                obtainErrorInformation(job, per, actionId);
            }

            // Each progress message is logged only when its group of virtual servers has entries
            // and is not all done. When both conditions fail for both groups, this call logs
            // nothing beyond any failure text above.
            if (!recoveryAction.isEmptyAutomateVirtualServer() && !recoveryAction.isAutomateVirtualServerAllDone())
            {
                // We are still waiting for the evacuate to complete.

                String messageKey = "STILL_EVACUTING_TEXT";

                ((JobImpl) job).logMessage(messageKey, null, 200);
            }

            if (!recoveryAction.isEmptyAdviseVirtualServer() && !recoveryAction.isAdviseVirtualServerAllDone())
            {
                // We are still waiting for the outstanding advise to complete.

                String messageKey = "STILL_OUTSTANDING_ADVISE_TEXT";

                ((JobImpl) job).logMessage(messageKey, null, 200);
            }
        }
        else
        {
            // One or more steps failed.

            Long value = new Long(8);

            // Without a recovery action, the call always counts as a failure. The status is raised
            // to at least 8, the job is completed, and only a parent is marked COMPLETE; a child
            // is not touched on this path.
            if (value > status)
            {
                job.setProperty(IJob.Property.STATUS_ID, value.toString());
            }

            String messageKey = "ENCOUNTERED_FAILURE_TEXT";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            obtainErrorInformation(job, per, actionId);

            job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

            /**
             * Mark the parent job as complete too.
             */
            JobImpl jobImpl = (JobImpl) job;

            if (!jobImpl.isParentJob())
            {
                JobImpl jobImplParent = jobImpl.getParent();

                if (jobImplParent != null)
                {
                    jobImplParent.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
                }
            }
        }

        // This is the same condition as the first branch. Events, host state, pending-job
        // handling, the compliance check and performance logging all happen only once the whole
        // recovery is finished.
        if (recoveryAction != null && recoveryAction.isRecoveryActionAllDone())
        {
            // Create the recovery problem and resolution events.

            String actionID = (String) job.getProperty(IJob.Property.ACTION_ID);
            // Default event message key. The branches below choose among four keys. A successful
            // EVACUATE keeps this one. A successful EVACUATE_REMOTE_RESTART switches to MSG_2026.
            // Failures use MSG_2027 for remote restart and MSG_2024 otherwise.
            String action = "MSG_2023";

            if (per.getStatus().equals(TaskStatus.COMPLETED_OK) && status == 4)
            {
                // The choice reads the job's ACTION_ID property, not the actionId argument passed
                // in, although the success test is the same as in the first branch.
                if (actionID != null && actionID.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))
                {
                    action = "MSG_2026";
                }

                // The event type is "recoveryCompleted" or "recoveryFailed", following the same
                // success test as the first branch, so the event always agrees with the status
                // written there.
                BaseEventUtils.createRecoveryEvent(job, "recoveryCompleted", action);
            }
            else
            {
                if (actionID != null && actionID.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))
                {
                    action = "MSG_2027";
                }
                else
                {
                    action = "MSG_2024";
                }

                BaseEventUtils.createRecoveryEvent(job, "recoveryFailed", action);
            }

            // Inform DirectorSI that this host is unable to accept any more virtual servers if appropriate.

            recoveryAction.isEmpty();

            // In simulation mode, setHostMemberState is skipped, and the only observable effect is
            // an INFO line carrying the isKVMHost result.
            if (!simulation)
            {
                MemberImplUtils.setHostMemberState(job, 2);
            }
            else
            {
                boolean isKVM = MemberImplUtils.isKVMHost(job);

                if (LOGGER.isLoggable(Level.INFO))
                {
                    LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".").append("processAMCompletion()").append("\n").append(
                        " simulationMode ").append("\n").append(" setHostMemberState not called. ").append("\n").append(" isKVM:              ").append(
                        isKVM).toString());
                }
            }

            String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);

            // This context is built after the host-state update and is reused by the compliance
            // check and the performance record below.
            IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);

            // Find out if there is another job pending for this member and process it if so.

            boolean jobPending = checkPendingJob(job);

            // checkPendingJob runs even in simulation mode. The ensemble compliance check runs
            // only when not simulating and when checkPendingJob activated no queued job for this
            // member; otherwise an INFO line is logged instead.
            if (!simulation && !jobPending)
            {
                EnsembleImplUtils.checkCompliance(ensembleId, "AMCompletionProcessing", jobContext);
            }
            else
            {
                if (LOGGER.isLoggable(Level.INFO))
                {
                    LOGGER
                        .log(Level.INFO, new StringBuilder().append(CLASS).append(".").append("processAMCompletion()").append("\n").append(
                            " simulationMode ").append("\n").append(" checkCompliance not called. ").toString());
                }
            }

            /**
             * If performance monitoring is enabled, log the end of this job.
             */
            if (ConfigurationProperties.isMonitorPerformance())
            {
                try
                {
                    // ACTION_ID is read again here, and a missing value is recorded under the
                    // label "unknown".
                    actionID = (String) job.getProperty(IJob.Property.ACTION_ID);

                    if (actionID == null)
                    {
                        actionID = "unknown";
                    }

                    // START_KEY is stored on the job as a string and parsed with Integer.valueOf.
                    // A missing key becomes "0". A non-numeric key throws, and the empty catch
                    // drops it, so performance logging can never change the outcome of the
                    // completion.
                    String startKey = (String) ((JobImpl) job).getProperty("START_KEY");

                    if (startKey == null)
                    {
                        startKey = "0";
                    }

                    PerformanceManagerUtils.createEndPerformanceObject(Integer.valueOf(startKey), jobContext, actionID, "EXIT");

                    JobImpl jobImpl = (JobImpl) job;
                    // The same key is written back to the job as a string.
                    jobImpl.setProperty("START_KEY", startKey.toString());
                }
                catch (Exception iPME)
                {
                }
            }
        }

        // A separate context for the diagnostic report. The report is produced when FINEST is
        // enabled or when a diagnostic report file is configured, whichever recovery branch ran.
        IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);

        // see if a diagnostic report needs to be written to the task log or file

        boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();

        if (LOGGER.isLoggable(Level.FINEST) || processReport)
        {
            DiagnosticManager.diagnose(jobContext, null, Level.FINEST, CLASS,
                                       "processAMCompletion()");
        }

        try
        {
            // Jobs are deleted only once they are marked COMPLETE, which excludes the
            // partial-recovery path above. Any exception during deletion is logged.
            String state = (String) job.getProperty(IJob.Property.JOB_STATE_ID);

            // Jobs left open by the still-running branch keep a non-COMPLETE state and are skipped
            // here.
            if (state != null && IJob.JobStateProperty.COMPLETE.toString().equals(state))
            {
                // The job's own record is deleted first, then its relative is handled.
                jobContext = JobServiceImpl.getInstance().createJobContext(job);
                JobServiceImpl.getInstance().deleteJob(jobContext);

                /**
                 * Delete the related job as well.
                 */
                JobImpl jobImpl = (JobImpl) job;

                if (!jobImpl.isParentJob())
                {
                    JobImpl jobImplParent = jobImpl.getParent();

                    if (jobImplParent != null)
                    {
                        // For a child job with a parent, jobContext now refers to the parent, so
                        // reservation cancellation and the second delete act on the parent.
                        // Without a parent, reservations are cancelled using the context of the
                        // job just deleted, and nothing more is deleted.
                        jobContext = JobServiceImpl.getInstance().createJobContext(jobImplParent);
                    }

                    // Cancel any reservations used by this job.

                    try
                    {
                        // Exceptions from cancellation are dropped silently so that the parent
                        // deletion still runs.
                        BaseVSIServiceUtils.cancelPlanReservations(jobContext, false,
                            "BaseCompletion", "processAMCompletion");
                    }
                    catch (Exception bE)
                    {
                    }

                    // Delete the job in the repository

                    if (jobImplParent != null)
                    {
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }
                }
                else
                {
                    // For a parent job, only the child is deleted, and this path cancels no
                    // reservations.
                    JobImpl jobImplChild = jobImpl.getChild();

                    if (jobImplChild != null)
                    {
                        jobContext = JobServiceImpl.getInstance().createJobContext(jobImplChild);

                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while deleting is logged with its stack trace. The method still finishes
            // normally, so the completion status already written stands.
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                          e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processAMCompletion()");
        }
    }

    /**
     * This method processes the logic when the relocation has completed. Basically, the completion code is set.
     *
     * @param job
     */

    private static void processRelocationCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processRelocationCompletion()");
        }

        // A null result takes the failure branch. obtainErrorInformation then fails on the cause
        // lookup and logs that inside its own catch.
        if (per != null && per.getStatus().equals(TaskStatus.COMPLETED_OK))
        {
            String messageKey = "RL_PROCESSING_HAS_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            // On success, the execution status is -1, the test code is -1 and the target status is
            // 2. No problem event is raised.
            job.setStatusForExecution(-1);
            JUnitCompletionCode = -1;

            // Update status for target to indicate that the target is now online.

            ((JobImpl) job).setStatusForTarget(2);
        }
        else
        {
            String messageKey = "RL_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            //  Obtain some diagnostic information to be put into the job log

            try
            {
                // No action ID is passed, so the diagnostic trace shows null for it.
                obtainErrorInformation(job, per, null);
            }
            catch (Exception e)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                              null, LOGGER);
                }
            }

            // Update status to indicate that the job has failed.

            job.setStatusForExecution(-2);
            JUnitCompletionCode = -2;

            // Update status for target to indicate that the target has failed.

            ((JobImpl) job).setStatusForTarget(3);

            // The problem event is raised after the failure status is written.
            BaseEventUtils.createProblemEvent(job, per);
        }

        // COMPLETE is written on both branches, so a relocation job never stays open after one
        // call.
        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processRelocationCompletion()");
        }
    }

    /**
     * This method processes the logic when the deploy has completed. Basically, the completion code is set.
     *
     * @param job
     */

    private static void processDeployCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processDeployCompletion()");
        }

        // Successful completion could include the setting of a recommendation.

        if (per.getStatus().equals(TaskStatus.COMPLETED_OK))
        {
            // A successful deploy can still carry an invalid placement from plan computation. When
            // that placement has recommendations, they are reported even though the task itself
            // succeeded.
            PlanResult planResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);

            if (planResult != null)
            {
                InvalidPlacementException invalidPlacement = planResult.getInvalidPlacementException();

                if (invalidPlacement != null)
                {
                    AddResourcesRecommendation addResourcesRecommendation = invalidPlacement.getRecommendations();

                    if (addResourcesRecommendation != null)
                    {
                        // Only hard placement violations (not soft-only) become the result's
                        // cause. That makes obtainErrorInformation log the exception and report
                        // the status as COMPLETED_FAILED_SAFE instead of COMPLETED_OK.
                        if (!invalidPlacement.softOnly())
                        {
                            per.setCause(invalidPlacement);
                        }

                        obtainErrorInformation(job, per, null);

                        // A problem event is raised only when the plan result has more than soft
                        // violations. Exceptions from event creation are logged so the deploy
                        // still completes.
                        if (!planResult.isSoftViolationOnly())
                        {
                            try
                            {
                                BaseEventUtils.createProblemEvent(job, per);
                            }
                            catch (Exception e)
                            {
                                if (LOGGER.isLoggable(Level.SEVERE))
                                {
                                    ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                                              e, LOGGER);
                                }
                            }
                        }
                    }
                }
            }

            // The test code is -1 for any COMPLETED_OK task, even when placement problems were
            // reported. The execution status is not written on this branch.
            JUnitCompletionCode = -1;
        }
        else
        {
            String messageKey = "DP_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);
            // The failure-checking property is cast to Boolean and unboxed. When it is true,
            // FailureManager inspects the failed result before diagnostics are logged.
            Boolean enabled = (Boolean) ConfigurationProperties.getProperty("lrtm.failure.checking");

            if (enabled)
            {
                FailureManager.checkFailure(per, job);
            }

            //  Obtain some diagnostic information to be put into the job log

            obtainErrorInformation(job, per, null);

            // Update status to indicate that the job has failed.

            job.setStatusForExecution(-2);
            // The failure branch writes execution status -2 but leaves the target status and the
            // test code unchanged.
            BaseEventUtils.createProblemEvent(job, per);
        }

        // The job's ACTION_ID can be more specific than the DEPLOY argument that routed here, and
        // only DEPLOY_EXECUTE triggers the compliance check below.
        String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);

        // Mark the job as being complete.

        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        // When a deploy execute completes, a check compliance has to be kicked off.

        if (per.getStatus().equals(TaskStatus.COMPLETED_OK) && (actionId != null))
        {
            if (IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(actionId))
            {
                try
                {
                    // The check is dispatched only when the recovery compliance property is false
                    // and JobUtils reports no deploy execute in progress for this job's context.
                    Boolean enabled = (Boolean) ConfigurationProperties.getProperty("lrtm.recovery.run.check.compliance");
                    IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);

                    if (!enabled && !JobUtils.isDeployExecuteInProgress(jobContext))
                    {
                        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
                        // The check is not run inline. A CheckCompliance listener and a message
                        // carrying the ensemble ID are wrapped in an Element and an
                        // ElementProcessor and handed to the Dispatcher with the value 4, so this
                        // method returns without waiting for the check.
                        CheckCompliance elementListener = new CheckCompliance();

                        ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
                        objectMessage.setStringProperty("ENSEMBLE", ensembleId);
                        Element elementObj = new Element(elementListener, objectMessage);
                        // The property is set after the Element is created, but it goes on the
                        // same message object, so the processor still sees it.
                        objectMessage.setStringProperty("DISPATCHING_METHOD", "BaseCompletion.processDeployCompletion()");
                        ElementProcessor processor = new ElementProcessor(elementObj, LOGGER);
                        Dispatcher.getInstance().dispatcher(4, processor);
                    }
                }
                catch (Exception e)
                {
                    // A failure to build or dispatch the check is logged, and the job stays
                    // COMPLETE.
                    if (LOGGER.isLoggable(Level.SEVERE))
                    {
                        ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                                  e, LOGGER);
                    }
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processDeployCompletion()");
        }
    }

    /**
     * This method processes the logic when the undeploy has completed. Basically, the completion code is set.
     *
     * @param job
     */

    private static void processUnDeployCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processUnDeployCompletion()");
        }

        // Success only sets the test code. Neither execution nor target status is written, and
        // failure sets execution status -2 without a target status.
        if (per.getStatus().equals(TaskStatus.COMPLETED_OK))
        {
            JUnitCompletionCode = -1;
        }
        else
        {
            String messageKey = "UDP_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            //  Obtain some diagnostic information to be put into the job log

            obtainErrorInformation(job, per, null);

            // Update status to indicate that the job has failed.

            job.setStatusForExecution(-2);
            BaseEventUtils.createProblemEvent(job, per);
        }

        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processUnDeployCompletion()");
        }
    }

    /**
     * This method processes the logic when the enter maintenance mode has completed.
     *
     * @param job
     */

    private static void processEnterMaintenanceModeCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processEnterMaintenanceCompletion()");
        }

        // Success writes target status 2 and execution status -1. Failure writes target status 3
        // and execution status -2 and raises a problem event. Neither branch writes the test code.
        if (per.getStatus().equals(TaskStatus.COMPLETED_OK))
        {
            String messageKey = "EM_PROCESSING_HAS_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            ((JobImpl) job).setStatusForTarget(2);
            job.setStatusForExecution(-1);
        }
        else
        {
            String messageKey = "EM_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            //  Obtain some diagnostic information to be put into the job log

            obtainErrorInformation(job, per, null);

            // Update metadata to reflect the failure

            ((JobImpl) job).setStatusForTarget(3);
            job.setStatusForExecution(-2);

            // Create a problem event for the UI.

            BaseEventUtils.createProblemEvent(job, per);
        }

        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processEnterMaintenanceCompletion()");
        }
    }

    /**
     * This method processes the logic when the exit maintenance mode has completed.
     *
     * @param job
     */

    private static void processExitMaintenanceModeCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processExitMaintenanceCompletion()");
        }

        // Only the execution status is written here: -1 on success and -2 on failure. The target
        // status and the test code are left unchanged.
        if (per.getStatus().equals(TaskStatus.COMPLETED_OK))
        {
            String messageKey = "EX_PROCESSING_HAS_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            // Update status to indicate that the job has succeeded.

            job.setStatusForExecution(-1);
        }
        else
        {
            String messageKey = "EX_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            //  Obtain some diagnostic information to be put into the job log

            obtainErrorInformation(job, per, null);

            // Update metadata to reflect the failure

            job.setStatusForExecution(-2);

            // Create a problem event for the UI.

            BaseEventUtils.createProblemEvent(job, per);
        }

        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processExitMaintenanceCompletion()");
        }
    }

    /**
     * This method processes the logic when the remove member has completed. Since the member is being removed no member information is set.
     *
     * @param job
     */

    private static void processRemoveMemberCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processRemoveMemberCompletion()");
        }

        // A null result counts as success here, unlike in relocation, and success only sets the
        // test code. Failure also writes a diagnostic request to the job log at SEVERE.
        if ((per != null) && (!per.getStatus().equals(TaskStatus.COMPLETED_OK)))
        {
            String messageKey = "RM_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            //  Obtain some diagnostic information to be put into the job log

            obtainErrorInformation(job, per, null);

            DiagnosticManager.diagnoseRequestToJobLog(job, Level.SEVERE, "BaseCompletion",
                "processRemoveMemberCompletion()");

            // Update status to indicate that the job has failed.

            job.setStatusForExecution(-2);

            BaseEventUtils.createProblemEvent(job, per);

            // Update status for target to indicate that the target has failed.

            ((JobImpl) job).setStatusForTarget(3);
        }
        else
        {
            JUnitCompletionCode = -1;
        }

        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processRemoveMemberCompletion()");
        }
    }

    /**
     * This method processes the logic when the optimization job has completed.
     *
     * @param job
     */

    private static void processOptimizationCompletion(IJob job, PlanExecutionResult per) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processOptimizationCompletion()");
        }

        // The diagnostic level depends on the outcome: FINEST on success, SEVERE on failure. For
        // example, with the logger at INFO, a failed optimization produces a diagnostic report,
        // while a successful one does so only when a report file is configured.
        Level levelToUse = Level.FINEST;

        if (per.getStatus().equals(TaskStatus.COMPLETED_OK))
        {
            String messageKey = "OPT_PROCESSING_HAS_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            job.setStatusForExecution(-1);
            ((JobImpl) job).setStatusForTarget(2);
        }
        else
        {
            levelToUse = Level.SEVERE;
            String messageKey = "OPT_PROCESSING_HAS_NOT_COMPLETED";

            ((JobImpl) job).logMessage(messageKey, null, 200);

            //  Obtain some diagnostic information to be put into the job log

            obtainErrorInformation(job, per, null);

            // Update status to indicate that the job has failed.

            job.setStatusForExecution(-2);
            ((JobImpl) job).setStatusForTarget(3);

            BaseEventUtils.createProblemEvent(job, per);
        }

        job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();

        if (LOGGER.isLoggable(levelToUse) || processReport)
        {
            IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);
            DiagnosticManager.diagnose(jobContext, null, levelToUse, CLASS, "processOptimizationCompletion()");
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processOptimizationCompletion()");
        }
    }

    /**
     *
     * The following methods support the previous ones.
     *
     */

    /**
     * This method obtains any appropriate information from the PlanExecutionResult.
     *
     * @param job
     * @param per
     */

    public static void obtainErrorInformation(IJob job, PlanExecutionResult per, String actionId) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "obtainErrorInformation()", new Object[]
            {
                "\n action:             " + actionId
            });
        }

        // Get the exception information.

        try
        {
            // A null result throws here, and the outer catch logs it, so nothing is written to the
            // job log.
            Exception exception = per.getCause();

            if (exception != null)
            {
                String exceptionString = exception.toString();

                // The cause's text is matched by plain substring search. The step form needs both
                // markers, the rejection form needs "Task rejected.", and any other text goes
                // straight to the generic lines below.
                if ((exceptionString.indexOf("Failed Step:") != -1) && (exceptionString.indexOf("stepOperation:") != -1))
                {
                    try
                    {
                        // Each field is the text between two markers, with spaces kept. For "x
                        // Failed Step: stepOperation:MOVE stepStatus:FAILED stepEnvironment:E",
                        // the operation is "MOVE " and the status is "FAILED ". If stepStatus or
                        // stepEnvironment is absent, indexOf gives -1 and substring throws; the
                        // inner catch logs it and the generic lines still follow.
                        int index1Begin = exceptionString.indexOf("stepOperation:");
                        int index1End = index1Begin + "stepOperation:".length();

                        int index2Begin = exceptionString.indexOf("stepStatus:");
                        int index2End = index2Begin + "stepStatus:".length();

                        int index3Begin = exceptionString.indexOf("stepEnvironment:");

                        String stepOperation = exceptionString.substring(index1End, index2Begin);
                        String stepStatus = exceptionString.substring(index2End, index3Begin);

                        String message = BaseLocales.getString("PLACEMENT_ERROR");
                        job.logMessage(message, 200);

                        message = BaseLocales.getString("PLACEMENT_OPERATION") + " " + stepOperation;
                        job.logMessage(message, 200);

                        message = BaseLocales.getString("PLACEMENT_STATUS") + " " + stepStatus;
                        job.logMessage(message, 200);

                        if (exception != null)
                        {
                            message = BaseLocales.getString("PLACEMENT_EXPLANATION1");
                            job.logMessage(message, 200);

                            message = BaseLocales.getString("PLACEMENT_EXPLANATION2");
                            job.logMessage(message, 200);
                        }

                        JobImpl jobImpl = (JobImpl) job;
                        // Any value at all under FFDC_DATA_WRITTEN adds a pointer to the FFDC log,
                        // logged with 100 rather than the 200 used for the other lines.
                        String value = (String) jobImpl.getProperty("FFDC_DATA_WRITTEN");

                        if (value != null)
                        {
                            message = BaseLocales.getString("CHECK_FFDC_LOG");
                            job.logMessage(message, 100);
                        }
                    }
                    catch (Exception e)
                    {
                        if (LOGGER.isLoggable(Level.SEVERE))
                        {
                            ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                                      e, LOGGER);
                        }
                    }
                }
                else if (exceptionString.indexOf("Task rejected.") != -1)
                {
                    String message = BaseLocales.getString("PLACEMENT_ERROR");
                    job.logMessage(message, 200);

                    message = BaseLocales.getString("TASK_REJECTED");
                    job.logMessage(message, 200);

                    // For a rejected task, processActiveJobs logs which conflicting job is
                    // running, between the rejection text and the suggested solution.
                    processActiveJobs(job);

                    message = BaseLocales.getString("TASK_REJECTED_SOLUTION");
                    job.logMessage(message, 200);
                }
            }

            if (exception != null)
            {
                // The first cause seen is stored under ROOT_CAUSE_EXCEPTION with the prefix
                // "EXCEPTION_ENCOUNTERED:  ". Later calls on the same job log that stored text
                // instead of the new exception, so the job log repeats the first root cause.
                String message = (String) ((JobImpl) job).getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION);

                if (message == null)
                {
                    message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " " + exception.toString();

                    String msg = "EXCEPTION_ENCOUNTERED:  ";

                    ((JobImpl) job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, msg + exception);
                }

                job.logMessage(message, 200);
            }

            if (exception != null)
            {
                TaskStatus taskStatus = per.getStatus();

                // A cause attached to a COMPLETED_OK result, as in the deploy placement case, is
                // reported as COMPLETED_FAILED_SAFE. The status then passes through convertStatus
                // to a number, translate to a key, and BaseLocales to text.
                if (TaskStatus.COMPLETED_OK.equals(taskStatus))
                {
                    taskStatus = TaskStatus.COMPLETED_FAILED_SAFE;
                }

                long longStatus = PlanStatus.convertStatus(taskStatus);
                String taskStatusKey = PlanStatus.translate(longStatus);

                String taskStatusOutput = BaseLocales.getString(taskStatusKey);

                String problemText = BaseLocales.getString("STATUS") + " " + taskStatusOutput;

                job.logMessage(problemText, 200);
            }

            // If there is a recommendation associated with the plan result, we need to put the output in the job log.

            PlanResult planResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);

            // Recommendations are dumped only for hard violations that have recommendations, on
            // jobs where isDirectorJobBacked is true. This runs whether or not the result had a
            // cause.
            if (planResult != null)
            {
                InvalidPlacementException invalidPlacement = planResult.getInvalidPlacementException();

                if (invalidPlacement != null && !invalidPlacement.softOnly())
                {
                    AddResourcesRecommendation addResourcesRecommendation = invalidPlacement.getRecommendations();

                    if (addResourcesRecommendation != null && job.isDirectorJobBacked())
                    {
                        RecommendationUtils.dumpVSIRecommendationToJobLog(invalidPlacement, job);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Every exception from this body is logged and swallowed, so callers continue with
            // their status updates whatever happens here.
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                          e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "obtainErrorInformation()");
        }
    }

    /**
     * This method returns to the caller information about what is running on the member related to the target.
     *
     * @param job
     */

    public static void processActiveJobs(IJob job) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "processActiveJobs()");
        }

        // These five action IDs limit which active jobs are fetched. They do not set a priority
        // among the actions.
        List<String> potentialjobIDList = new Vector<String>();

        potentialjobIDList.add(IJob.ACTIONIdProperty.RELOCATE.toString());
        potentialjobIDList.add(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
        potentialjobIDList.add(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
        potentialjobIDList.add(IJob.ACTIONIdProperty.EVACUATE.toString());
        potentialjobIDList.add(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString());

        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);

        // The lookup is scoped to the failed job's ensemble. A null list means there is nothing to
        // report.
        List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(ensembleId, potentialjobIDList);

        if (jobList != null)
        {
            String jobMessage = null;

            // The first job in jobList order whose action matches sets the message, and the loop
            // stops, so at most one line is logged. Both evacuate kinds share the recovery
            // message.
            for (IJob jobToCheck : jobList)
            {
                String jobAction = (String) jobToCheck.getProperty(IJob.Property.ACTION_ID);

                if (jobAction.equals(IJob.ACTIONIdProperty.RELOCATE.toString()))
                {
                    jobMessage = BaseLocales.getString("JOB_MESSAGE_RELOCATION");
                    break;
                }

                if (jobAction.equals(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString()))
                {
                    jobMessage = BaseLocales.getString("JOB_MESSAGE_ENTER_MAINTENANCE_MODE");
                    break;
                }

                if (jobAction.equals(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString()))
                {
                    jobMessage = BaseLocales.getString("JOB_MESSAGE_REMOVE_HOST");
                    break;
                }

                if (jobAction.equals(IJob.ACTIONIdProperty.EVACUATE.toString()))
                {
                    jobMessage = BaseLocales.getString("JOB_MESSAGE_RECOVERY");
                    break;
                }

                if (jobAction.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))
                {
                    jobMessage = BaseLocales.getString("JOB_MESSAGE_RECOVERY");
                    break;
                }
            }

            // When no job matched, nothing is logged.
            if (jobMessage != null)
            {
                String message = jobMessage;
                job.logMessage(message, 200);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "processActiveJobs()");
        }
    }

    /**
     * This JUnit method returns the completion code.
     *
     * @return int
     */

    public static int getJUnitCompletionCode()
    {
        // Returns the last value any handler wrote, shared across all jobs and threads. Handlers
        // that do not write it, such as exit maintenance mode, leave the previous value in place.
        return JUnitCompletionCode;
    }

    /**
     * This JUnit method sets the completion code.
     *
     * @param value
     */

    public static void setJUnitCompletionCode(int value)
    {
        // Lets a caller reset the code, for example to NOT_SET, before exercising a handler, so a
        // stale value cannot be mistaken for a result.
        JUnitCompletionCode = value;
    }

    /**
     * This method sets the mode of operation. If mode is true, the operation is done in simulation mode.
     *
     * @param value
     */

    public static void setSimulationMode(boolean value)
    {
        if (LOGGER.isLoggable(Level.INFO))
        {
            LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".").append("setSimulationMode").append("\n").append(" value:              ").append(
                value).toString());
        }

        // The flag is static and starts false. It affects every later processAMCompletion call
        // until it is set again.
        simulation = value;
    }

    /**
     * This method will check to see if there is a pending job for this member. If so, it should execute it.
     *
     * @param finishedJob
     * @return true if a pending job was found
     */

    public static boolean checkPendingJob(IJob finishedJob)
    {
        boolean jobPending = false;

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "checkPendingJob()", new Object[]
            {
                "finishedJob: " + finishedJob
            });
        }

        // The lookup is keyed by the finished job's MEMBER_ID, and a null value is passed through
        // unchanged.
        String memberID = (String) finishedJob.getProperty(IJob.Property.MEMBER_ID);

        // See if there is a pending job for this member.

        IJob jobInQueue = JobServiceImpl.getInstance().findPendingJob(memberID);

        // If a pending job was found, move it to the active state and proceed with processing it.

        if (jobInQueue != null)
        {
            jobPending = true;

            // The pending job is moved to ACTIVE before any recovery is started.
            jobInQueue.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.ACTIVE.toString());

            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".").append("checkPendingJob()").append("\n").append(
                    " Found a pending remote restart job. ").append("\n").append(" jobId:              ").append(jobInQueue.getId()).toString());
            }

            // Only a pending job with a recovery action is actually started: its pending flag is
            // cleared, then AMRecoveryTask.recoveryJob is called. A pending job without one is
            // only marked ACTIVE, yet the method still returns true.
            AMRecoveryAction recoveryAction = (AMRecoveryAction) jobInQueue.getProperty(IJob.Property.RECOVERY_ID);

            if (recoveryAction != null)
            {
                // Need to set LRTM in "non" pending mode.

                recoveryAction.setPending(false);

                // Send a message to LRTM to do recovery.

                AMRecoveryTask.recoveryJob(jobInQueue, recoveryAction);
            }
        }
        else
        {
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".").append("checkPendingJob()").append("\n").append(
                    " No pending job found. ").toString());
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "checkPendingJob()");
        }

        // A true result makes processAMCompletion skip the ensemble compliance check.
        return jobPending;
    }

}
