/*
 * Routes an availability-management advise response, chosen by the job's confirmation property,
 * into recovery or into cancellation. handleAdviseRequest dispatches on the confirmation value.
 * The process path checks each host targeted by the job's computed plan, then runs the recovery on
 * that plan, or retrieves a fresh plan first and runs that. The cancel path and the error branches
 * call cleanUp, which releases the recovery action's advise state and reports a plan execution
 * result, ok or failed-safe, through completion processing. State travels on the job's properties
 * (confirmation, recovery action, plan computation result, action and ensemble ids); the class
 * itself holds only a logger.
 */
package com.ibm.ensemble.local.am.advise;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.local.am.recovery.AMRecoveryAction;
import com.ibm.ensemble.local.am.recovery.AMRecoveryUtils;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles advise requests for availability management recovery jobs.
 */
public class AMAdviseProcessing {
    
    /**
     * Shared by all methods for entry and exit tracing and severe logging; tracing calls are
     * guarded by isLoggable, so their message strings are built only when that level is enabled.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
    /**
     * Class name used as the source class in entering and exiting records and as the prefix of
     * each logged method tag.
     */
    private static final String CLASS = AMAdviseProcessing.class.getName();
    
    /**
     * Handle advise requests.
     * 
     * @param job Job
     * @throws LocalEnsembleException
     */
    public static void handleAdviseRequest(IJob job)
      throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "handleAdviseRequest()",
                    new Object[] {"\n job:                " + job.toString()});
        }
        
        // The context is created only when FINEST is enabled, for tracing; otherwise the error
        // reports below receive a null context.
        IJobContext jobContext = null;
        if (LOGGER.isLoggable(Level.FINEST)) {
            jobContext = JobServiceImpl.getInstance().createJobContext(job);
            JobUtils.traceJobContext(jobContext, CLASS + "." +
                    "handleAdviseRequest()");
        }
        
        // The confirmation id selects the branch below: process, cancel, timed out, or anything
        // else, which is handled as an internal error.
        String confirmation = (String)
          job.getProperty(IJob.Property.CONFIRMATION_ID);
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "handleAdviseRequest()" + "\n"
                    + " confirmation:       " + confirmation);
        }

        // A missing confirmation finishes the job as failed-safe before the error is reported.
        if (confirmation == null) {
            LocalEnsembleException lee = new LocalEnsembleException
              (" No confirmation value.");
            
            // The recovery action may itself be null here; cleanUp only releases advise state when
            // it is not.
            AMRecoveryAction ara = (AMRecoveryAction)
              job.getProperty(IJob.Property.RECOVERY_ID);
            
            cleanUp(job, ara, lee, false);
            
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "handleAdviseRequest()",
                    Level.SEVERE,
                    lee,
                    " Exception occured while handling an advise response. ",
                    "BASE_EXCEPTION_HADVISE_REQ_TEXT",
                    jobContext);
        }
        
        // Values are compared with the enum constants' toString forms, so the property must hold
        // those exact strings. For example, a value equal to TIMED_OUT's string goes to the cancel
        // handler with that same reason, which later selects a failed-safe status.
        if (confirmation.equals(IJob.ConfirmationIdProperty.PROCESS_REQUEST.toString())) {
            handleAdviseRequestProcess(job);
        } else if (confirmation.equals(IJob.ConfirmationIdProperty.CANCEL_REQUEST.toString())) {
            handleAdviseRequestCancel(job, IJob.ConfirmationIdProperty.CANCEL_REQUEST.toString());
        } else if (confirmation.equals(IJob.ConfirmationIdProperty.TIMED_OUT.toString())) {
            handleAdviseRequestCancel(job, IJob.ConfirmationIdProperty.TIMED_OUT.toString());
        } else {
            // An unrecognised value still cancels the job, with the reason INTERNAL_ERROR. That
            // reason is not the timed-out one, so cleanUp reports the job as completed ok, and
            // only afterwards is the bad value reported as severe.
            handleAdviseRequestCancel(job, "INTERNAL_ERROR");
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "handleAdviseRequest()",
                    Level.SEVERE,
                    new LocalEnsembleException((" Incorrect confirmation value" +
                    "." +
                    "  confirmationValue:  " + confirmation),
                    "BASE_INCORRECT_CONFIRMATION_TEXT"),
                    " Incorrect confirmation value. ",
                    "BASE_INCORRECT_CONFIRMATION_TEXT",
                    jobContext);
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "handleAdviseRequest()" +
                    "\n" +
                    " confirmationValue:  " + confirmation);
        }
    }
    
    /**
     * Handle the plan request advise. The request is processed if the plan is
     * ok to execute, or a new plan is made.
     * 
     * @param job Job
     * @throws LocalEnsembleException
     */
    public static void handleAdviseRequestProcess(IJob job)
      throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "handleAdviseRequestProcess()",
                    new Object[] {"\n job:                " + job.toString()});
        }
        
        // Unlike the dispatcher, this path always builds a context, so its error reports get a
        // non-null one.
        IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);
        
        // The recovery action is what the advise state and the recovery run against; when it is
        // absent, cleanUp is called with null so nothing is released.
        AMRecoveryAction ara = (AMRecoveryAction)
          job.getProperty(IJob.Property.RECOVERY_ID);
        if (ara == null) {
            LocalEnsembleException lee = new LocalEnsembleException
              (" No AMRecoveryAction found. ");
            
            cleanUp(job, null, lee, false);
            
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "handleAdviseRequestProcess()",
                    Level.SEVERE,
                    lee,
                    " Exception occured while handling an advise response. ",
                    "BASE_EXCEPTION_HADVISE_REQ_TEXT",
                    jobContext);
        }
        
        // A LocalEnsembleException escaping the check-and-execute step finishes the job as
        // failed-safe before the exception is reported.
        try {
            processAdviceRequest(job, ara);
        } catch (LocalEnsembleException lee) {
            cleanUp(job, ara, lee, false);
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "handleAdviseRequestProcess()",
                    Level.SEVERE,
                    lee,
                    " Exception occured while handling an advise response. ",
                    "BASE_EXCEPTION_HADVISE_REQ_TEXT",
                    jobContext);
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "handleAdviseRequestProcess()");
        }
    }
    
    /**
     * Handle the plan request advise that is canceled. Since no plan to execute
     * the cleanUp should stop all activities within our control.
     * 
     * @param job Job
     * @param reason reason for the cancellation
     * @throws LocalEnsembleException
     */
    public static void handleAdviseRequestCancel(IJob job,
            String reason)
      throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "handleAdviseRequestCancel()",
                    new Object[] {"\n job:                " + job.toString() +
                    "\n" +
                    " reason:             " + reason});
        }
        
        // Built up front because each error report in this method passes it.
        IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);
        
        // Records the reason in the job's own messages as well as in the trace; the cast requires
        // the job to be a JobImpl.
        String messageToLog = "Advise request cancelled.  Advise Reason: " +
          reason;
        ((JobImpl) job).logMessage(messageToLog,
                200,
                false);
        
        // The plan computation result is only checked for presence here; a missing one is reported
        // as an error, and the job is finished as failed-safe first.
        PlanResult pr = (PlanResult)
          job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        if (pr == null) {
            LocalEnsembleException lee = new LocalEnsembleException
              (" No plan computation result found. ");
            
            AMRecoveryAction ara = (AMRecoveryAction)
              job.getProperty(IJob.Property.RECOVERY_ID);
            
            cleanUp(job, ara, lee, false);
            
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "handleAdviseRequestCancel()",
                    Level.SEVERE,
                    lee,
                    " Exception occured while handling an advise response. ",
                    "BASE_EXCEPTION_HADVISE_REQ_TEXT",
                    jobContext);
        }
        // Read again because the earlier variable is scoped to the block above.
        AMRecoveryAction ara = (AMRecoveryAction)
          job.getProperty(IJob.Property.RECOVERY_ID);
        
        if(ara == null){
        	LocalEnsembleException lee = new LocalEnsembleException
        			(" No AMRecoveryAction found. ");

        	cleanUp(job, null, lee, false);

        	BaseUtils.errorOccured(LOGGER,
        			CLASS + "." + "handleAdviseRequestCancel()",
        			Level.SEVERE,
        			lee,
        			" Exception occured while handling an advise response. ",
        			"BASE_EXCEPTION_HADVISE_REQ_TEXT",
        			jobContext);
        }
        
        
        // Releases the action's advise state before tracing whether the action regards its virtual
        // server work as done; cleanUp below calls cleanUpAdvise on the same action as well.
        if (ara != null) {
            ara.cleanUpAdvise();
        }
        
        // Trace only: the all-done flag is reported but has no effect on which cleanUp variant
        // runs.
        if (ara != null && LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "handleAdviseRequestCancel()"
                    + "\n"
                    + " AMRecoveryAction:   " + ara.toString());
            if (ara != null && ara.isAdviseVirtualServerAllDone()) {
                LOGGER.log(Level.FINEST, CLASS + "." +
                        "handleAdviseRequestCancel()" +
                        "\n" +
                        " Avaialability management thinks job is all done. ");
            } else {
                LOGGER.log(Level.FINEST, CLASS + "." +
                        "handleAdviseRequestCancel()" +
                        "\n" +
                        " Avaialability management DOES NOT thinks job is all done. ");
            }
        }
        
        // The flag is set before the call, so when cleanUp throws, the catch block does not start
        // a second cleanUp and only reports the exception.
        boolean cleanUpIssued = false;
        try {
            cleanUpIssued = true;
            // Timed-out requests finish as failed-safe; explicit cancellations and the
            // INTERNAL_ERROR reason finish as completed ok. For example, a reason equal to
            // CANCEL_REQUEST's string passes success true, which gives TaskStatus.COMPLETED_OK.
            if (reason.equals(IJob.ConfirmationIdProperty.TIMED_OUT.toString())) {
                cleanUp(job, ara, null, false);
            } else {
                cleanUp(job, ara, null, true);
            }
        } catch (LocalEnsembleException lee) {
            if (!cleanUpIssued) {
                cleanUp(job, ara, lee, false);
            }
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "handleAdviseRequestCancel()",
                    Level.SEVERE,
                    lee,
                    " Exception occured while handling an advise response. ",
                    "BASE_EXCEPTION_HADVISE_REQ_TEXT",
                    jobContext);
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "handleAdviseRequestCancel()");
        }
    }
    
    /**
     * Clean up resources within the advising request processing, and then
     * process completion.
     * 
     * @param job        Job
     * @param ara        AMRecoveryAction
     * @param exception  LocalEnsembleException: null if successful completion
     * @param success    boolean if successful request
     * @throws LocalEnsembleException
     */
    public static void cleanUp(IJob              job,
                               AMRecoveryAction  ara,
                               LocalEnsembleException  exception,
                               boolean           success)
      throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "cleanUp()");
        }

        // The outer catch logs and swallows any failure, so callers go on to their own error
        // reporting even when completion could not be processed.
        try {
            
            // A failure releasing the advise state is logged but does not stop the job's
            // completion from being reported.
            try {
                if (ara != null) {
                    ara.cleanUpAdvise();
                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage((" exception:          ").trim() + e,
                            e,
                            LOGGER);
                }
            }
            
            // The context is looked up by job id here rather than from the job object.
            IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job.getId());
            
            // The exception, null for a normal finish, is put into the execution result; the
            // status is then set from the success flag alone, whether or not an exception was
            // given.
            PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, exception);
            
            // For example, the error branches pass false and get COMPLETED_FAILED_SAFE, while a
            // non-timed-out cancellation passes true and gets COMPLETED_OK.
            if (success) {
                per.setStatus(TaskStatus.COMPLETED_OK);
            } else {
                per.setStatus(TaskStatus.COMPLETED_FAILED_SAFE);
            }
            
            // The action id stored on the job is handed to completion processing along with the
            // built result.
            String actionId = ((String) job.getProperty(IJob.Property.ACTION_ID));
            BaseCompletion.processCompletion(job, per, actionId);
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage((" Could not perform clean up processing. ").trim() +
                        "  " +
                        (" exception:          ").trim() + e,
                        e,
                        LOGGER);
            }
        }
                               
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "cleanUp()");
        }
    }
    
    /**
     * Before any execution is done we must first check to see if the plan is still
     * valid. If so then we process the recovery with the plan execution. But if
     * hosts are not usable we must recompute the plan and then process it.
     * 
     * @param job Job
     * @param ara Availability Management Recovery Action
     * @throws LocalEnsembleException
     */
    public static void processAdviceRequest(IJob job, AMRecoveryAction ara)
      throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "processAdviceRequest()");
        }
        
        // Declared outside the try so the catch can pass it to the error report; it stays null
        // when the failure comes before it is created.
        IJobContext jobContext = null;
        boolean isPlanOk = true;
        try {
            if (job == null) {
                BaseUtils.errorOccured(LOGGER,
                        CLASS + "." + "processAdviceRequest()",
                        Level.SEVERE,
                        new LocalEnsembleException(" No job exists. "));
            }
            
            jobContext = JobServiceImpl.getInstance().createJobContext(job);
            
            // Only the plan's validity chooses the route; both routes end in
            // performAdviseRecovery, the second after replacing the stored plan.
            isPlanOk = isPlanOkToExecute(job, ara);
            
            if (isPlanOk) {
                AMRecoveryUtils.performAdviseRecovery(jobContext, ara);
            } else {
                executeNewPlan(job, ara);
            }
        } catch (Exception e) {
            // Full stack traces are logged only for exceptions whose text names
            // NullPointerException; every caught exception is then wrapped, with its cause, into a
            // LocalEnsembleException for reporting.
            if (LOGGER.isLoggable(Level.SEVERE) &&
                    e.toString().contains("NullPointerException")) {
                ErrorLog.logSevereMessage((" exception:          ").trim() + e,
                        e,
                        LOGGER);
            }
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "processAdviceRequest()",
                    Level.SEVERE,
                    new LocalEnsembleException
                      (" exception:          " + e, e),
                    " Exception occured while handling an advise response. ",
                    "BASE_EXCEPTION_HADVISE_REQ_TEXT",
                    jobContext);
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "processAdviceRequest()");
        }
    }
    
    /**
     * Processing for determining if the created plan is valid to execute.
     * 
     * @param job Job
     * @param ara Availability Management Recovery Action
     * @return boolean = true plan is ok to execute, else false
     * @throws LocalEnsembleException
     */
    public static boolean isPlanOkToExecute(IJob job, AMRecoveryAction ara)
      throws LocalEnsembleException{
        
        // Read once, so the entry, exit and per-host traces all use the same decision.
        boolean logFiner = LOGGER.isLoggable(Level.FINER);
        if (logFiner) {
            LOGGER.entering(CLASS, "isPlanOkToExecute()");
        }
        
        PlanComputationResult pcr = null;
        Plan plan = null;
        String message = null;
        
        // Starts true, so a job with no plan result, no computation result or no plan is judged
        // executable.
        boolean isPlanOkToExecute = true;
        
        if (job == null) {
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "isPlanOkToExecute()",
                    Level.SEVERE,
                    new LocalEnsembleException(" No job exists. "));
        }
        
        String failing_hostId = ((String)job.getProperty(IJob.Property.MEMBER_ID));
        
        // The plan comes from the result stored on the job when it was computed; executeNewPlan
        // later replaces this same property.
        PlanResult pr = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        if (pr != null) {
            
            try {
                pcr = pr.getPlanComputationResult();
                if (pcr != null) {
                    plan = pcr.getPlan();
                    if (plan != null) {
                        
                        Set<Operation> operationSet = plan.getOperations();
                        
                        // The loop does not stop at the first unusable host, so every inactive
                        // host in the plan is written to the job log. For example, operations
                        // targeting members 5 and 7, with 5 active and 7 inactive, return false
                        // and log three messages, all about 7.
                        for (Operation operation : operationSet) {
                            if (operation != null) {
                            	Parameter peId = null;
                            	// A failure reading the target parameter is ignored, which leaves
                            	// peId null, so that operation is skipped and counts as usable.
                            	try{
                            		peId = operation.getParam(ParamNames.TRG_PE_PARAM);
                            	}catch(Exception e){} 
                                
                                // ParamNames.TRG_PE_PARAM
                                if (peId != null) {
                                    // The parameter value must be a decimal member id; a
                                    // non-numeric value makes parseLong throw, and the outer catch
                                    // reports it.
                                    String hostId = peId.getValue().toString();
                                    if (hostId != null) { 
                                        long memberId = Long.parseLong(hostId);
                                        
                                        
                                        Member member = Member.get(memberId, false);
                                        if (member == null) {
                                            // hosts that are no longer managed are skipped
                                            continue;
                                        }
                                        // The state is copied out first because the member is
                                        // closed on the next line.
                                        Integer state = member.getState();
                                        EnsembleDataLayerImpl.close(member);
                                        // A null state counts as usable; only a known state that
                                        // DirectorUtils does not treat as active marks the plan
                                        // unfit.
                                        if (state != null && !DirectorUtils.isMemberActive(state)) {
                                            isPlanOkToExecute = false;
                                            // The manageable element is looked up only to resolve
                                            // a readable host name for the job log and trace.
                                            IManageableElement me = DirectorUtils.getME(memberId);
                                            
                                            String hostName = DirectorUtils.getName(me);
                                            message = BaseLocales.getString("HOST_UNAVAILABLE_TO_USE");
                                            job.logMessage(message, 200);
                                            message = BaseLocales.getString("HOST_OID") + "    " + hostId;
                                            job.logMessage(message, 200);
                                            message = BaseLocales.getString("HOST_NAME") + "    " + hostName;
                                            job.logMessage(message, 200);
                                            if (logFiner) {
                                                LOGGER.log(Level.FINER, CLASS + "." + "isPlanOkToExecute()" +
                                                        " Host is unavailable to use. " +
                                                        "\n" +
                                                        " OID:                " + hostId +
                                                        "\n" +
                                                        " name:               " + hostName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Created only here, since the normal path of this method needs no context.
                IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);

                BaseUtils.errorOccured(LOGGER,
                        CLASS + "." + "isPlanOkToExecute()",
                        Level.SEVERE,
                        new LocalEnsembleException(" exception:          " + e, e),
                        " Exception occured while checking a plan, to see if hosts are available or not. ",
                        "BASE_EXCEPTION_CHKPLAN_OK_TEXT",
                        jobContext);
            }
        }
        
        if (logFiner) {
            LOGGER.exiting(CLASS, "isPlanOkToExecute()");
        }
        // True unless at least one targeted, still-managed host had a known inactive state; if the
        // catch branch returns normally, the value reflects only the hosts checked before the
        // failure.
        return isPlanOkToExecute;
    }
    
    /**
     * Get the new plan and execute it.
     * 
     * @param job Job
     * @param ara Availability Management Recovery Action
     * @throws LocalEnsembleException
     */
    private static void executeNewPlan(IJob job, AMRecoveryAction ara)
      throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "executeNewPlan()");
        }
        
        String ensembleId = null;
        
        IJobContext jobContext = null;
        PlanResult planResult = null;
        String message = null;
        boolean complianceIssue = false;
        
        try {
            if (job == null) {
                BaseUtils.errorOccured(LOGGER,
                        CLASS + "." + "executeNewPlan()",
                        Level.SEVERE,
                        new LocalEnsembleException(" No job exists. "));
            }
            
            jobContext = JobServiceImpl.getInstance().createJobContext(job);
            
            ensembleId = ((String)job.getProperty(IJob.Property.ENSEMBLE_ID));
            
            if (LOGGER.isLoggable(Level.INFO)) {
                LOGGER.log(Level.INFO, CLASS + "." +
                        " Perform a check compliance for " + ensembleId);
            }
            
            // The compliance result only adds a message to the job log; the new plan is retrieved
            // and run whether or not there is an issue.
            complianceIssue = EnsembleImplUtils.checkCompliance(ensembleId, "getPlanResult()", jobContext);
            
            // Compliance in general
            if (complianceIssue) {
                message = BaseLocales.getString("COMPLIANCE_ISSUE");
                
                job.logMessage(message, 200);
            }
            
            // The recomputed plan replaces the job's stored plan computation result, so later
            // readers of that property see the new plan rather than the rejected one.
            planResult = AMRecoveryUtils.retrievePlan(jobContext, ara);
            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);
            
            // Recovery runs against the same action as on the first route, now with the
            // replacement plan stored on the job.
            AMRecoveryUtils.performAdviseRecovery(jobContext, ara);
        } catch (Exception e) {
            // A failure anywhere in this method, including the compliance check or plan retrieval,
            // is wrapped with its cause and reported as a placement exception.
            BaseUtils.errorOccured(LOGGER,
                    CLASS + "." + "executeNewPlan()",
                    Level.SEVERE,
                    new LocalEnsembleException
                      (" exception:          " + e, e),
                    " Placement encountered an exception when executing plan.",
                    "BASE_PLACEMENT_EXCEPTION_EP_TEXT",
                    jobContext);
        } 
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "executeNewPlan()");
        }
    }
}
