/*
 * Carries out an optimization advise job once its confirmation arrives, choosing between running
 * the optimization and closing the job. handleAdviseRequest reads the job's confirmation id and
 * routes process requests to handleAdviseRequestProcess and cancel, time-out and unrecognized
 * values to handleAdviseRequestCancel. The process path brackets
 * OMOptimizationUtils.executeOptimization with relocation started and ended events, then completes
 * the job; the cancel path checks for a stored plan computation result and completes the job. On a
 * LocalEnsembleException each path uses local flags to decide which compensating steps still
 * apply, then reports through BaseUtils.errorOccured.
 */
package com.ibm.ensemble.local.om.advise;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.om.optimization.OMOptimizationUtils;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.logging.Logger;

import static java.util.logging.Level.FINER;
import static java.util.logging.Level.FINEST;
import static java.util.logging.Level.INFO;
import static java.util.logging.Level.SEVERE;

/**
 * Perform the advise processing for the JobService.
 */
public class OMAdviseProcessing {

    // *****************************************************************************
    // *  CONSTANTS
    // *****************************************************************************
    /** Copyright statement. */
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";


 
    // *****************************************************************************
    // *****************************************************************************
    // *  PUBLIC MEMBER METHODS
    // *****************************************************************************
    // *****************************************************************************
    
    // *****************************************************************************
    // *  OMAdviseProcessing
    // *  Perform the advise processing for the JobService.
    // *
    // *****************************************************************************

    /**
     * handleAdviseRequest
     * Handle an advise request.
     * Based on the job's confirmation, perform the appropriate action.
     *
     * @param  job              to be processed
     *
     * @exception  LocalEnsembleException   error
     */
    public static void handleAdviseRequest(IJob job)
                                               throws LocalEnsembleException {
        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(FINER))
            LOGGER.entering(CLASS, "handleAdviseRequest()", 
                new Object [] { 
                    "\n job:                " + job.toString() });

        // *****************************************************************************
        // * declare variables
        // *****************************************************************************  
        IJobContext jobContext = null;
              
        // *****************************************************************************
        // * trace the job context if finest traceing is enabled
        // *****************************************************************************            
        if (LOGGER.isLoggable(FINEST)) {
            // The context is built here only when FINEST is enabled, solely for tracing; otherwise
            // jobContext stays null, and that null is what the error reports below receive.
            jobContext = JobServiceImpl.getInstance().createJobContext(job);
            JobUtils.traceJobContext(
                jobContext, 
                CLASS + "." + "handleAdviseRequest()");
        }

        // *****************************************************************************
        // * get the confirmation id
        // *****************************************************************************            
        String confirmation = (String)
            job.getProperty(
                IJob.Property.CONFIRMATION_ID);         
        if (LOGGER.isLoggable(INFO))
            LOGGER.log(INFO, CLASS + "." + "handleAdviseRequest()" + "\n" +
                " confirmation:       " + confirmation);                        
            
        // A missing confirmation completes the job with a new LocalEnsembleException and the flag
        // false, then reports it at SEVERE with the advise-request message key, before any
        // dispatch is attempted.
        if (confirmation == null) {
            LocalEnsembleException lee = new LocalEnsembleException(" No confirmation value.");
            OMOptimizationUtils.completeJob(job, lee, false);
            BaseUtils.errorOccured(LOGGER, 
                CLASS + "." + "handleAdviseRequest()", SEVERE, lee, 
                " Exception occured while handling an advise response. ", 
                                   "BASE_EXCEPTION_HADVISE_REQ_TEXT", 
                                   jobContext);
        }
        // Values are compared with the toString forms of the IJob.ConfirmationIdProperty
        // constants. PROCESS_REQUEST runs the optimization; CANCEL_REQUEST and TIMED_OUT both go
        // to the cancel handler, each passing its own constant's string as the reason.
        if (confirmation.equals(IJob.ConfirmationIdProperty.PROCESS_REQUEST.toString()))           
            handleAdviseRequestProcess(job);
        else if (confirmation.equals(IJob.ConfirmationIdProperty.CANCEL_REQUEST.toString()))
            handleAdviseRequestCancel(job, 
                IJob.ConfirmationIdProperty.CANCEL_REQUEST.toString());
        else if (confirmation.equals(IJob.ConfirmationIdProperty.TIMED_OUT.toString()))
            handleAdviseRequestCancel(job, 
                IJob.ConfirmationIdProperty.TIMED_OUT.toString());
        else {
            // Any other value is closed through the cancel handler with the literal reason
            // INTERNAL_ERROR and only afterwards reported, so the job is completed before the
            // error is logged.
            handleAdviseRequestCancel(job, "INTERNAL_ERROR");
            // The exception built here carries the BASE_INCORRECT_CONFIRMATION_TEXT key itself, as
            // well as the same key being passed to errorOccured.
            BaseUtils.errorOccured(LOGGER, 
                CLASS + "." + "handleAdviseRequest()", SEVERE, 
                new LocalEnsembleException(" Incorrect confirmation value. " + 
                    " confirmationValue:  " + confirmation, "BASE_INCORRECT_CONFIRMATION_TEXT"), 
                " Incorrect confirmation value. ", 
                "BASE_INCORRECT_CONFIRMATION_TEXT", 
                jobContext);  
        }

        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(FINER))
            LOGGER.exiting(CLASS, "handleAdviseRequest()", 
                "\n confirmationValue:  " + confirmation);
    }

   
    /**
     * handleAdviseRequestProcess
     * Handle an advise request.
     * Perform the optimization and issue the appropriate events.
     *
     * @param  job              to be processed
     *
     * @exception  LocalEnsembleException   error
     */
    public static void handleAdviseRequestProcess(IJob job)
                                                     throws LocalEnsembleException {
        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(FINER))
            LOGGER.entering(CLASS, "handleAdviseRequestProcess()", 
                new Object [] { 
                    "\n job:                " + job.toString() });

        // *****************************************************************************
        // * declare variables
        // *****************************************************************************  
        boolean cleanUpIssued = false;
        // The two flags record progress through the try block: beginEventCreated turns true once
        // the started event exists, and cleanUpIssued turns true just before the job is completed.
        // The catch block reads both to decide which compensating steps still apply.
        boolean beginEventCreated = false; // true if the begin event is created
        // The context is created from the job id rather than the job object, and outside the try,
        // so an exception from creating it is not handled by the catch below and goes to the
        // caller.
        IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job.getId());
              
        // *****************************************************************************
        // * process the request
        // *****************************************************************************            
        try {
            // *****************************************************************************
            // * create the relocation started event
            // *****************************************************************************
            BaseEventUtils.createRelocationEvent(job,
                "relocationStarted", 
                "MSG_2075", 
                true);                    
            // Set only after the started event returns, so a failure while creating that event
            // produces no matching relocationFailed event.
            beginEventCreated = true;
            
            // *****************************************************************************
            // * perform the optimization
            // ***************************************************************************** 
            PlanExecutionResult per = OMOptimizationUtils.executeOptimization(jobContext);    
            
            // *****************************************************************************
            // * create the relocation ended event with the correct reason
            // *****************************************************************************
            if (per != null) {
                // Only TaskStatus.COMPLETED_OK yields relocationCompleted with MSG_2076; any other
                // status yields relocationFailed with MSG_2077. A null result creates no ended
                // event, yet the job is still completed below with no exception and the flag true.
                if (per.getStatus().equals(TaskStatus.COMPLETED_OK)) 
                    BaseEventUtils.createRelocationEvent(job, 
                        "relocationCompleted", 
                        "MSG_2076",
                        true);
                else
                    BaseEventUtils.createRelocationEvent(job, 
                        "relocationFailed", 
                        "MSG_2077",
                        true);
            }

            // *****************************************************************************
            // * complete the job
            // ***************************************************************************** 
            cleanUpIssued = true;
            // cleanUpIssued is set before this call, so if completeJob itself throws, the catch
            // does not complete the job a second time with the exception.
            OMOptimizationUtils.completeJob(job, null, true);
        } catch (LocalEnsembleException lee) { 
            // Worked cases: if executeOptimization throws, the failed event and a completion with
            // the exception are both issued; if the started event throws, only the completion is;
            // if the final completeJob throws, only the failed event is.
            if (beginEventCreated)
                BaseEventUtils.createRelocationEvent(job, 
                    "relocationFailed", 
                    "MSG_2077",
                    true);
            if (! cleanUpIssued)
                OMOptimizationUtils.completeJob(job, lee, false);
            // The error is reported after the compensating steps. Only LocalEnsembleException is
            // handled here, so runtime exceptions skip these steps and reach the caller.
            BaseUtils.errorOccured(LOGGER, 
                CLASS + "." + "handleAdviseRequestProcess()", SEVERE, lee, 
                " Exception occured while handling an advise response. ", 
                                   "BASE_EXCEPTION_HADVISE_REQ_TEXT", 
                                   jobContext);                    
        } 

        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(FINER))
            LOGGER.exiting(CLASS, "handleAdviseRequestProcess()");
    }

   
    /**
     * handleAdviseRequestCancel
     * Handle an advise request.
     * Perform the appropriate cleanup for the job.
     *
     * @param  job              to be processed
     *
     * @exception  LocalEnsembleException   error
     */
    public static void handleAdviseRequestCancel(IJob job, String reason) 
                                                                             throws LocalEnsembleException {
        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(FINER))
            LOGGER.entering(CLASS, "handleAdviseRequestCancel()", 
                new Object [] { 
                    "\n job:                " + job.toString() + 
                    "\n" + 
                    " reason:             " + reason });

        // *****************************************************************************
        // * declare variables
        // *****************************************************************************  
        IJobContext jobContext = null;
        
        // *****************************************************************************
        // * check that a plan computation result exists
        // *****************************************************************************
        PlanResult pr = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        // A job without a plan computation result is completed with the exception and the flag
        // false, then reported at SEVERE; a context is created from the job only in this case, for
        // the report.
        if (pr == null) {
            LocalEnsembleException lee = new LocalEnsembleException(" No plan computation result found. ");
            jobContext = JobServiceImpl.getInstance().createJobContext(job);
            OMOptimizationUtils.completeJob(job, lee, false);
            BaseUtils.errorOccured(LOGGER, 
                CLASS + "." + "handleAdviseRequestCancel()", SEVERE, lee, 
                " Exception occured while handling an advise response. ", 
                                   "BASE_EXCEPTION_HADVISE_REQ_TEXT", 
                                   jobContext);                    
        }

        // *****************************************************************************
        // * process the request
        // *****************************************************************************
        boolean cleanUpIssued = false;
        // Unlike the process path, no relocation events are created here; the job is completed
        // with no exception and the flag true, the same call the process path makes on success.
        try {
            // *****************************************************************************
            // * complete the job with appropriate status
            // ***************************************************************************** 
            cleanUpIssued = true;
            // cleanUpIssued is already true when this runs, so a failure from completeJob is
            // reported but not followed by a completion with the exception.
            OMOptimizationUtils.completeJob(job, null, true);
        } catch (LocalEnsembleException lee) {  
            if (! cleanUpIssued)
                OMOptimizationUtils.completeJob(job, lee, false);            
            // jobContext is non-null here only when the missing-result branch above created it.
            BaseUtils.errorOccured(LOGGER, 
                CLASS + "." + "handleAdviseRequestCancel()", SEVERE, lee, 
                " Exception occured while handling an advise response. ", 
                                   "BASE_EXCEPTION_HADVISE_REQ_TEXT", 
                                   jobContext);                    } 

        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(FINER))
            LOGGER.exiting(CLASS, "handleAdviseRequestCancel()");
    }


    // *****************************************************************************
    // * PRIVATE FIELDS
    // *****************************************************************************
    private static final Logger LOGGER =  Logger.getLogger("com.ibm.ensemble.local.om");
    /**
     * CLASS names this class in entering and exiting traces and prefixes log messages; the logger
     * above shares its name with the one in OMAdviseOnMessage, so both classes trace under one
     * level setting.
     */
    private static final String  CLASS  = OMAdviseProcessing.class.getName();

} // end OMAdviseProcessing
