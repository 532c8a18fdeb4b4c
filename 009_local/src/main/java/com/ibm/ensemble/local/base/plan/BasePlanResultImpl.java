/*
 * Looks up the job whose plan-computation-result property matches a plan id, then either reads the
 * plan result stored on that job or passes a process or cancel confirmation for it to the advise
 * manager. Each public method finds the job through the JobServiceImpl singleton and checks the
 * job's state property before it acts. Execute and cancel act only on a job waiting for
 * confirmation, and return 4 when the job is missing or in another state. Any exception raised
 * inside a method is caught and reported through BaseUtils.errorOccured, together with whatever
 * job context has been built by then.
 */
package com.ibm.ensemble.local.base.plan;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.events.advise.AdviseManager;
import com.ibm.ensemble.local.events.advise.AdviseManagerUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has only static members and keeps no per-call state, so the three methods depend on each other
 * only through the shared job service and advise manager.
 */
public class BasePlanResultImpl {

    
    // Standard IBM Copyright variable.
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" + 
        "Program License Number: L-LHIH-7RRKU8\n" + 
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // Logging variables.
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Used as the source class in the entering and exiting trace calls, and as the prefix of the
     * location string passed to errorOccured.
     */
    private static final String CLASS = BasePlanResultImpl.class.getName();

    public static PlanResult getPlanResult(String planId) throws LocalEnsembleException {
        // The level check skips building the concatenated planId string when FINER tracing is off.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "getPlanResult()", 
                     new Object[] { "\n planId:             " + planId });
        }
        // Stays null if no job is found, if the job has no state, or if an exception is caught
        // before the read below.
        PlanResult planResult = null;

        // Declared outside the try so the catch can hand it to errorOccured; it is still null if
        // findJob or createJobContext threw.
        IJobContext jobContext = null;
        try {
            // Find the job via the plan id.
            IJob job = JobServiceImpl.getInstance().findJob(
                                IJob.Property.PLAN_COMPUTATION_RESULT_ID, planId);
            if (job != null) {
                // Create a job context based off of the found job.    
                jobContext = JobServiceImpl.getInstance().createJobContext(job.getId());

                String ensembleJobState = 
                    (String)job.getProperty(IJob.Property.JOB_STATE_ID);
                // Only checks that a state is present, not which state it is, unlike executePlan
                // and cancelPlan, which require WAITING_FOR_CONFIRMATION.
                if ((ensembleJobState != null)) {
                        
                    // Report an error if there is no system pool id.
                    String ensembleId = (String)jobContext.getJob().getProperty(
                                              IJob.Property.ENSEMBLE_ID);
                    // A missing ensemble id is reported, but nothing returns or breaks afterwards,
                    // so the plan result is still read below.
                    if (ensembleId == null) {
                        BaseUtils.errorOccured(LOGGER, 
                              CLASS + "." + "getPlanResult()", Level.SEVERE, 
                              new LocalEnsembleException(" No System Pool found. ",
                              "BASE_NO_ENSEMBLE_TEXT"),
                              " No System Pool found. ",
                                "BASE_NO_ENSEMBLE_TEXT", jobContext);
                    }
                    // The property used as the search key in findJob is read back here and cast to
                    // PlanResult, so it serves as both the lookup key and the stored result; a
                    // wrong type raises ClassCastException, which lands in the catch.
                    planResult = (PlanResult)jobContext.getJob().getProperty(
                                         IJob.Property.PLAN_COMPUTATION_RESULT_ID);

                } else {              
                    if (LOGGER.isLoggable(Level.WARNING)) {  
                        ErrorLog.logWarningMessage( " Job no longer valid to process. ".trim(),                           
                                                    null,
                                                    LOGGER);
                     }       
                 } // if (ensembleJobState != null)    
                
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) {  
                    String message = 
                        " No local job found. ".trim() + "  " + 
                        " planId:             " .trim() + planId;
                    ErrorLog.logWarningMessage(message, null, 
                                               LOGGER);
                }
            } // if (job != null)
            
        } catch (Exception e) {
            // Catches every Exception, including cast failures from the property reads, and wraps
            // it with the original as cause.
            BaseUtils.errorOccured(LOGGER, 
                    CLASS + "." + "getPlanResult()", Level.SEVERE, 
                    new LocalEnsembleException(
                            " exception:          " + e, e),
            		" Exception occured when getting plan result from LRTM.", 
            		"BASE_EXCEPTION_GET_PLANRESULT_TEXT", jobContext);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getPlanResult()");
        }
        return planResult;
    }


    /**
     * This method will be called to initiate the execution of a plan.
     *
     * @param planId  This is the Plan Id
     * @return returnCode  This is the return code value
     *
     * @throws LocalEnsembleException
     */
    public static int executePlan(String planId) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "executePlan()", 
                     new Object[] { "\n planId:             " + planId });
        }
        // Is 0 when the confirmation was passed on and 4 when the job is missing or not waiting;
        // it also stays 0 when an exception is caught.
        int returnCode = 0;

        IJobContext jobContext = null;
        try {
            // Find the job via the plan id.
            IJob job = JobServiceImpl.getInstance().findJob(
                                IJob.Property.PLAN_COMPUTATION_RESULT_ID, planId);
            if (job != null) {
                String ensembleJobState = 
                    (String)job.getProperty(IJob.Property.JOB_STATE_ID);

                // The null check comes first so equals is never called on null; the state is
                // compared with the enum constant's toString form.
                if ((ensembleJobState != null) &&
                    (ensembleJobState.equals(IJob.JobStateProperty.WAITING_FOR_CONFIRMATION.toString()))) {
                        
                    String confirmId = 
                        IJob.ConfirmationIdProperty.PROCESS_REQUEST.toString();
                    // PROCESS_REQUEST marks this confirmation as approval of the plan, in contrast
                    // to CANCEL_REQUEST in cancelPlan.
                    AdviseManager.getInstance().handleAdviseRequest(
                                                  job.getId(), confirmId);                                        
                    // The context is created only after the advise call succeeds, so if
                    // handleAdviseRequest throws, the catch receives a null context.
                    jobContext = JobServiceImpl.getInstance().createJobContext(job);
                        
                } else {              
                    if (LOGGER.isLoggable(Level.WARNING)) {  
                        ErrorLog.logWarningMessage(
                            " Job no longer valid to process. ".trim(), 
                            null, LOGGER);
                    }   
                    // 4 is the code shared by the wrong-state case and the missing-job case;
                    // callers cannot tell the two apart from the return value.
                    returnCode = 4;
                    
                } // if (ensembleJobState != null)                   
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) {  
                    ErrorLog.logWarningMessage(" No local job found. ".trim(), 
                                               null, LOGGER);
                }
                returnCode = 4;
            } // if (job != null)

        } catch (Exception e) { 
            BaseUtils.errorOccured(LOGGER, 
            CLASS + "." + "executePlan()", Level.SEVERE, 
                    new LocalEnsembleException(
                            " exception:          " + e, e),
                            " Placement encountered an exception when executing plan.", 
                            "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            // convertToString adds a readable name for the code to the exit trace, for example 4
            // followed by its text in parentheses.
            String para2 = " returnCode:         " + returnCode    + 
                           " (" + AdviseManagerUtils.convertToString(returnCode) + ") ";
            LOGGER.exiting(CLASS, "executePlan()" + para2);
        }
        return returnCode;
    }
        

    /**
     * This method will be called to cancel the execution of a plan.
     *
     * @param planId  This is the Plan Id
     * @return returnCode  This is the return code value
     *
     * @throws LocalEnsembleException
     */
    public static int cancelPlan(String planId) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "cancelPlan()", 
                            new Object[] { "\n planId:             " + planId });
        }
        int returnCode = 0;
        
        // Declared outside the try so the catch can build a context from it; it is still null here
        // if findJob threw.
        IJob job = null;
        try {
            // Find the job via the plan id.
            job = JobServiceImpl.getInstance().findJob(
                                IJob.Property.PLAN_COMPUTATION_RESULT_ID, planId);
            if (job != null) {
                String ensembleJobState = 
                    (String)job.getProperty(IJob.Property.JOB_STATE_ID);
                    
                // Same gate as in executePlan: only a job in WAITING_FOR_CONFIRMATION receives a
                // confirmation, and every other state returns 4.
                if ((ensembleJobState != null) && 
                    (ensembleJobState.equals(IJob.JobStateProperty.WAITING_FOR_CONFIRMATION.toString()))) {
                           
                    String confirmId = 
                        IJob.ConfirmationIdProperty.CANCEL_REQUEST.toString(); 
                    // CANCEL_REQUEST tells the advise manager to drop the pending plan rather than
                    // run it.
                    AdviseManager.getInstance().handleAdviseRequest(job.getId(), 
                                                                      confirmId);
                } else {
                    if (LOGGER.isLoggable(Level.WARNING)) {  
                        ErrorLog.logWarningMessage(
                            " Job no longer valid to process. ".trim(), 
                            null, LOGGER);
                    }
                    returnCode = 4;

                }
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) {  
                    ErrorLog.logWarningMessage(
                        " No local job found. ".trim(), 
                        null, LOGGER);
                }
                returnCode = 4;
            } // if (job != null)

        } catch (Exception e) {
            IJobContext jobContext = null;
            // Unlike the other two methods, the context is built only on the error path, from
            // whatever job was found before the failure.
            jobContext = JobServiceImpl.getInstance().createJobContext(job);

            // The wrapped exception also carries the message key, which is passed again as
            // errorOccured's own key argument.
            BaseUtils.errorOccured(LOGGER, 
                    CLASS + "." + "cancelPlan()", Level.SEVERE, 
                            new LocalEnsembleException(
                                    " exception:          " + e, e, "BASE_GENERIC_EXCEPTION_CP_TEXT"), 
                                    " Encountered an exception while canceling plan. ", 
                                    "BASE_GENERIC_EXCEPTION_CP_TEXT", jobContext);
        }
        // Logs the final code whichever way it was set, including 0 after a caught exception.
        if (LOGGER.isLoggable(Level.FINER)) {
            String para2 = " returnCode:         " + returnCode +
                           " (" + AdviseManagerUtils.convertToString(returnCode) + ") ";
            LOGGER.exiting(CLASS, "cancelPlan()" + para2 );
        }
        return returnCode;
    }    
}
