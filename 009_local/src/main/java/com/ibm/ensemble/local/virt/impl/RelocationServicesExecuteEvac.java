package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.local.data.syncup.SynchronizeEnsemble;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.members.impl.EnsembleMemberControllerImpl;
import com.ibm.ensemble.local.members.impl.MaintenanceModeImpl;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs an evacuation plan for one member or a set of members, either synchronously or by handing
 * it to a job. The plan result's TASK property then picks how the action completes: "RELOCATION",
 * "ENTER_MAINTENANCE", or member removal for any other value.
 */
public class RelocationServicesExecuteEvac {
    // Trace stuff.
    private static final Logger LOGGER =
        Logger.getLogger("com.ibm.ensemble.local.virt");
    /**
     * Used as the source class in trace entries and as the prefix of the method names passed to
     * the error reports.
     */
    private static final String CLASS =
        RelocationServicesExecuteEvac.class.getName();
    
    // When set, requests are always handled synchronously.
    private static boolean simulation = false;
    
    /**
     * Chooses between the synchronous path and the job path for a single source member. The job
     * path passes on only the source OID and the plan result, not the activation context.
     */
    public static void executeEvacuation(long sourceOID, PlanResult planResult, IActivationContext actContext)
        throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS,"executeEvacuation()",
                new Object[]{"\n sourceOID:          " + sourceOID,
                             "\n PlanResult:         " + planResult.toString()});
        } // end if

        // Get the configuration property that tells us whether or not
        // to handle the request by job.
        Boolean enabled = (Boolean) ConfigurationProperties
                          .getProperty("lrtm.relocation.job");
        
        // A non-null activation context always forces synchronous handling, because the
        // RelocationObject built below has no field for it. Simulation mode also forces it,
        // whatever the configuration property says.
        if (actContext != null || !enabled || simulation) {
            // Handle synchronously.
            handleExecuteEvacuation(sourceOID, planResult, actContext);
        } else {
            // Handle by job.
            RelocationObject rObject = new RelocationObject();
            // Only these two fields are filled; sourceOIDSet stays unset for a single-member
            // request.
            rObject.sourceOID = sourceOID;
            rObject.planResult = planResult;
            handleExecuteEvacuationByJob(rObject);
        } // end if
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"handleExecuteEvacuation()");
        } // end if
    } // end executeEvacuation()

    /**
     * Runs the plan for one source member and completes the action according to TASK. Unlike the
     * set variant, this method deletes the job only on the no-action path.
     */
    public static void handleExecuteEvacuation(long sourceOID, PlanResult planResult, IActivationContext actContext)
        throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS,"handleExecuteEvacuation()",
                new Object[]{"\n sourceOID:          " + sourceOID,
                             "\n PlanResult:         " + planResult.toString()});
        } // end if
        
        // The PlanResult may specify a relocation, an enter maintenance mode
        // or a remove member operation.
        // Get the execution task to perform from the planResult.
        PlanResultImpl planResultImpl = (PlanResultImpl) planResult;
        // TASK is read from the plan result before any job exists. It is compared with equals
        // further down on every path that gets past the early returns.
        String task = (String) planResultImpl.
                      getProperty(PlanResultImpl.Property.TASK.toString());
        
        // Establish a job to hold the plan result...
        IJobContext jobContext = RelocationServicesUtils.
                                 establishJob(planResult, actContext, true);
        
        // Get the LRTM job so that we can mutate it...
        IJob job = jobContext.getJob();

        // If a no action property was put on the job, and we are
        // entitled to system pools... then just return.
        String noAction = (String)
                        ((JobImpl) job).
                        getProperty("NO_ACTION_ID");
        
        // Both conditions must hold. If a no-action marker is present but there is no system-pool
        // entitlement, the plan is still executed.
        if (noAction != null && LicenseInfo.
                                isEntitledToSystemPools(false)) {
            // Must delete the job to keep lrtm environment
            // free of unwanted artifacts...
            JobServiceImpl.getInstance().deleteJob(jobContext);
            
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS,"handleExecuteEvacuation()" +
                               "\n No action identified in the executeEvaucation request.");
            } // end if
            return;
        } // end if
        
        // Without a license the member is just removed.
        if(planResultImpl.isNoLicenseRemoveHost()){
        	// Without a license, no plan is executed. The member is removed and the action
        	// completes as a success. If building the result or the removal throws, the error is
        	// reported and the return is skipped, so execution carries on with the steps below.
        	try{
        		PlanExecutionResult per = 
        			BasePlanUtils.
        			buildPlanExecutionResult(jobContext, BaseConstants.NO_EXCEPTION_RETURN_SUCCESS);
        		removeMember(jobContext, per);
        		return;
        	} catch(Exception e){
        		// Handle the exception...
        		BaseUtils.errorOccured(LOGGER, CLASS + "." + 
        				"handleExecuteEvacuation()", Level.SEVERE, 
        				new LocalEnsembleException(" Failed to create the PlanExecutionResult object.  exception:          "
        						+ e.toString(), "BASE_FAILED_TO_CREATE_PER_TEXT"),
						" Failed to create the PlanExecutionResult object. ", "BASE_FAILED_TO_CREATE_PER_TEXT", jobContext);
        		
        	}
        }
        
        // Mutate the job state...
        ((JobImpl) job).setName("ExecuteRelocationJob");
        ((JobImpl) job).removeProperty("PIVOT_COMPLETED");
        
        // Dump the job context...
        if (jobContext != null && LOGGER.isLoggable(Level.FINEST)) {
            JobUtils.traceJobContext(jobContext, CLASS + "." +
                                "handleExecuteEvacuation()");
        } // end if
  
        // The MEMBER_EVACUATION flag is read only for this FINEST debug dump and has no effect on
        // execution.
        if (LOGGER.isLoggable(Level.FINEST)) {
            // Guarding the "MEMBER_EVACUATION" = "FALSE" case.
            String value = (String) planResultImpl.getProperty
                           (PlanResultImpl.Property.MEMBER_EVACUATION.toString());
            // Defaults to true. Only the exact string "FALSE" clears it, so null, "false" or any
            // other value keeps it true.
            boolean memberEvac = true;
            if ("FALSE".equals(value)) {
                memberEvac =  false;
            } // end if
            String ensembleId = (String) job.
                                getProperty(IJob.Property.ENSEMBLE_ID);
            BasePlanUtils.debugPlanResult(planResult, jobContext,
                                          ensembleId,
                                          sourceOID, null, memberEvac, false);
        } // end if

        // Extract the plan computation result...
        // This should exist but let's guard against missing it.
        PlanResult pr = (PlanResult) job.
                        getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        // A missing plan computation result is completed as a failure and then reported. Failures
        // while building or completing that result are only logged, so the report below still
        // runs.
        if (pr == null) {
            try {
                String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
                PlanExecutionResult per = BasePlanUtils.
                                          buildPlanExecutionResult(jobContext,
                                                                   new LocalEnsembleException(
                                                                   " No plan computation result found. "));
                BaseCompletion.processCompletion(job, per, actionId);
            } catch (Exception e2) {
                // Logged...
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".
                                              trim() + e2, e2, LOGGER);
                } // end if
            } // end try

            // Handle the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                "handleExecuteEvacuation()", Level.SEVERE,
                new LocalEnsembleException(" No plan computation result found. ",
                                           "BASE_NO_PLAN_COMPUTATION_TEXT"),
                                           " No plan computation result found. ",
                                           "BASE_NO_PLAN_COMPUTATION_TEXT",
                                           jobContext);
        } // end if

        PlanExecutionResult per = null;
        // Tracks whether a "relocationStarted" event was emitted. The catch block emits
        // "relocationFailed" only when this is true, so a failure event never appears without a
        // start event.
        boolean beginEventCreated = false;
        try {
            // Mutate the job state.
            job.setProperty
                (IJob.Property.JOB_STATE_ID,
                 IJob.JobStateProperty.ACTIVE.toString());
            
            // Create an event recording the beginning of moving a workload...
            if (planResult.isOperationsExist()) {
                BaseEventUtils.createRelocationEvent(job,
                                                     "relocationStarted",
                                                     "MSG_2028",
                                                     false);
                beginEventCreated = true;
            } // end if

            // Get the ensemble id.
            String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);

            ((JobImpl) job).setStatusForTarget(1);
                
            // When the ensemble is not worth checking, no plan is run. The result is built with no
            // exception instead.
            if (EnsembleImplUtils.worthChecking(ensembleId, true)) {
                // Synchronously execute the plan.
                per =
                    BaseVSIServiceUtils.executePlan
                        (jobContext, false, false);

                // Diagnose when trace is at FINEST or a report to file is requested.
                boolean processReport = ConfigurationProperties.
                                isDiagnosticReportToFileSpecified();

                // Diagnosis runs when tracing is at FINEST or a diagnostic report to file is
                // configured, whichever holds.
                if (LOGGER.isLoggable(Level.FINEST) || processReport) {
                    DiagnosticManager.
                        diagnose(jobContext, null, Level.FINEST, 
                                 CLASS, "handleExecuteEvacuation()");
                } // end if
            } else {
                per =
                    BasePlanUtils.buildPlanExecutionResult(jobContext, null);
            } // end if

            // Create an event recording the completion of the evacuation operation...
            if (per != null && planResult.isOperationsExist()) {
                // Any status other than COMPLETED_OK, including the failed-safe states, produces
                // the "relocationFailed" event.
                if (per.getStatus().equals(TaskStatus.COMPLETED_OK)) {
                    BaseEventUtils.createRelocationEvent(job,
                                                         "relocationCompleted",
                                                         "MSG_2029",
                                                         false);
                } else {
                    BaseEventUtils.createRelocationEvent(job,
                                                         "relocationFailed",
                                                         "MSG_2030",
                                                         false);
                } // end if
            } // end if
            
        } catch (Exception e) {
            // Any exception from the execution block ends up here. The result is rebuilt from that
            // exception and then flows on to the task-specific completion after this block.
            try {
                // Create an event recording the failure to move a workload...
                if (beginEventCreated) {
                    BaseEventUtils.createRelocationEvent(job,
                                                         "relocationFailed",
                                                         "MSG_2030",
                                                         false);
                } // end if
                
                // Handle the exception.
                String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
                // This replaces whatever result executePlan may already have produced, so the
                // completion below carries the exception.
                per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);

                // An enter maintenance mode request is still answered.
                if (task.equals("ENTER_MAINTENANCE")) {  
                    // Maintenance mode is requested even though the plan failed, and any error
                    // from that request is ignored. For ENTER_MAINTENANCE it is requested again in
                    // the completion step below.
                    try {
                        MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
                    } catch (Exception e2) {
                        // Ignored.
                    } // end try
                } // end if
                
                // Completes under the action id stored on the job. This happens before, and
                // separately from, the completion under the task's own action id below.
                BaseCompletion.processCompletion(job, per, actionId);
                BaseUtils.performActions(false, true, true, true, false,
                                         jobContext, e, Level.SEVERE,
                                         CLASS, "handleExecuteEvacuation()");
            } catch (Exception e2) {
                // Logged...
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".
                                              trim() + e2, e2, LOGGER);
                } // end if
            } // end try

            // Record the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                "handleExecuteEvacuation()", Level.SEVERE,
                new LocalEnsembleException
                    (" Encountered an exception while executing plan.  exception:          " + e,
                          "BASE_GENERIC_EXCEPTION_CP_TEXT"),
                          " Encountered an exception while executing plan. ",
                          "BASE_GENERIC_EXCEPTION_EP_TEXT",
                          jobContext);
        } // end try
            
        // Complete according to the task.
        if (task.equals("RELOCATION")) {
            // A relocation completes under the RELOCATE action id. The ensemble is then
            // resynchronized, and any exception from that synchronization is swallowed.
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.RELOCATE.toString());
            
            // Synchronize this ensemble.
            try {
            	String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
            	SynchronizeEnsemble.synchronizeEnsemble(ensembleId, false, false, false, 
            		                                    true, 4);
			} catch (Exception e) {
				// Ignore. There's nothing we can do about the internal
				// synchronization exception.
			} 
        } else if (task.equals("ENTER_MAINTENANCE")) {
       		try {
       			// Maintenance mode is entered before completing. If entering it throws, the result
       			// is marked COMPLETED_FAILED_SAFE and completed in the catch instead, so this
       			// branch always reaches a completion call.
       			MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
               BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
            } catch (Exception e) {
            	// Mark the result as failed and complete it.
            	BasePlanUtils.setPerStatus(per, e, TaskStatus.COMPLETED_FAILED_SAFE);
            	BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
            	
                // Report the error.
                BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                       "handleExecuteEvacuation()", Level.SEVERE,
                                       new LocalEnsembleException(e),
                                       " Exception occured when executing an evacuation plan. ",
                                       "BASE_EXCEPTION_EXECUTE_EVAC_KEY",
                                       jobContext);
		    } // end try
        } else {
            // Every TASK value other than RELOCATION and ENTER_MAINTENANCE is treated as member
            // removal.
            removeMember(jobContext, per);
        } // end if
        
        // Log the plan details if the request came from
        // the job service
        if (job.isDirectorJobBacked()) {
            // Plan details are written only to director-backed jobs whose status is anything other
            // than complete. An empty details list writes nothing, not even the headers.
            String status = job.getStatus().toString();
            List<Details> details = planResult.getDetails();
            if (details.size() > 0) {
                // Only when the job did not complete
                if (status != null && !status.equals(IJob.StatusProperty.ACT_STATUS_COMPLETE.toString())) {

            		// Service the header details...
            		String header = BaseLocales.getFormattedString ("PLAN_DETAILS_HEADER_1",
                            BaseLocales.current(), new String[]{});
                	((JobImpl) job).logMessage(header, null, 200);

                	// The three headers are always written in this order, before the details.
                	header = BaseLocales.getFormattedString ("PLAN_DETAILS_HEADER_2",
                            BaseLocales.current(), new String[]{});
                	((JobImpl) job).logMessage(header, null, 200);

                	header = BaseLocales.getFormattedString ("PLAN_DETAILS_HEADER_3",
                            BaseLocales.current(), new String[]{});
                	((JobImpl) job).logMessage(header, null, 200);
	                
                	// Dump the plan details contained in the result...        	
	                for (Details detail : details) {
	                	// Each detail is logged through its toString, one message per detail.
	                	String messageKey = detail.toString();	                	
	                	((JobImpl) job).logMessage(messageKey, null, 200);
	                }
	            }
            }
        }               
        
        // Perform the actions...
        BaseUtils.performActions(false, false, false, true, false,
                                 jobContext, null, Level.INFO,
                                 CLASS, "handleExecuteEvacuation()");

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"handleExecuteEvacuation()");
        } // end if
    } // end handleExecuteEvacuation()
    
    /**
     * Hands the request to RelocationServicesAsJob; nothing is executed in this method.
     */
    public static void handleExecuteEvacuationByJob(RelocationObject rObject)
        throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS,"handleExecuteEvacuationByJob()");
        } // end if
        
        RelocationServicesAsJob.handleRequest(rObject);
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"handleExecuteEvacuationByJob()");
        } // end if
    } // end handleExecuteEvacuationByJob()
    
    /**
     * Set variant of the routing above, with the same rules. A non-null activation context, a
     * disabled property or simulation mode forces synchronous handling.
     */
    public static void executeEvacuation(Set<Long> sourceOIDSet,
                                  PlanResult planResult,
                                  IActivationContext actContext)
        throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS,"executeEvacuation()",
                new Object[]{"\n sourceOIDSet:       " + sourceOIDSet});
        } // end if
    
        // Get the configuration property that tells us whether or not
        // to handle the request by job.
        Boolean enabled = (Boolean) ConfigurationProperties
                          .getProperty("lrtm.relocation.job");
    
        if (actContext != null || !enabled || simulation) {
            // Handle synchronously.
            handleExecuteEvacuation(sourceOIDSet, planResult, actContext);
        } else {
            // Handle by job.
            RelocationObject rObject = new RelocationObject();
            // Only the set and the plan result are carried; the single sourceOID field stays
            // unset.
            rObject.sourceOIDSet = sourceOIDSet;
            rObject.planResult = planResult;
            handleExecuteEvacuationByJob(rObject);
        } // end if
    
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"executeEvacuation()");
        } // end if
    } // end executeEvacuation().


    /**
     * Runs the plan for a set of source members. Unlike the single-member variant, it deletes the
     * job once completion and detail logging are done.
     */
    public static void handleExecuteEvacuation(Set<Long> sourceOIDSet,
                                        PlanResult planResult,
                                        IActivationContext actContext)
        throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS,"handleExecuteEvacuation()",
                new Object[]{"\n sourceOIDSet:       " + sourceOIDSet});
        } // end if
        
        // The PlanResult may specify a relocation, an enter maintenance mode
        // or a remove member operation.
        // Get the execution task to perform from the planResult.
        PlanResultImpl planResultImpl = (PlanResultImpl) planResult;
        String task = (String) planResultImpl.
                      getProperty(PlanResultImpl.Property.TASK.toString());
        
        // Establish a job to hold the plan result...
        IJobContext jobContext = RelocationServicesUtils.
                                 establishJob(planResult, actContext, true);
        
        // Get the LRTM job so that we can mutate it...
        IJob job = jobContext.getJob();

        // If a no action property was put on the job, and we are
        // entitled to system pools... then just return.
        String noAction = (String)
                        ((JobImpl) job).
                        getProperty("NO_ACTION_ID");
        
        if (noAction != null && LicenseInfo.
                                isEntitledToSystemPools(false)) {
            // Must delete the job to keep lrtm environment
            // free of unwanted artifacts...
            JobServiceImpl.getInstance().deleteJob(jobContext);
            
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS,"handleExecuteEvacuation()" +
                               "\n No action identified in the executeEvaucation request.");
            } // end if
            return;
        } // end if
            
        // Without a license the members are just removed.
        if(planResultImpl.isNoLicenseRemoveHost()){
        	try{
        		PlanExecutionResult per = 
        			BasePlanUtils.
        			buildPlanExecutionResult(jobContext, BaseConstants.NO_EXCEPTION_RETURN_SUCCESS);
        		            	
        		// Removal uses the MEMBER_ID_SET property stored on the job, not the sourceOIDSet
        		// argument.
        		removeMemberSet(jobContext, per);
    			return;
        	} catch(Exception e){
        		// Handle the exception...
        		BaseUtils.errorOccured(LOGGER, CLASS + "." + 
        				               "handleExecuteEvacuation()", Level.SEVERE, 
        				               new LocalEnsembleException(" Failed to create the PlanExecutionResult object.  exception:          "
        				               + e.toString(), 
						               "BASE_FAILED_TO_CREATE_PER_TEXT"),
						               " Failed to create the PlanExecutionResult object. ", "BASE_FAILED_TO_CREATE_PER_TEXT", 
						               jobContext);       		
        	}
        }
    
        // Mutate the job state...
        ((JobImpl) job).setName("ExecuteRelocationJob");
        ((JobImpl) job).removeProperty("PIVOT_COMPLETED");
        
        // See if monitor performance property set.
        Integer startKey = 0;
        // A begin performance record is taken only when monitoring is on. The matching end record
        // is written only on the executed-plan path, not when the ensemble is skipped or an
        // exception occurs.
        if (ConfigurationProperties.isMonitorPerformance()) {
            try {
        	    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext,
                                                                                "RELOCATION_EXECUTION",
                                                                                "ENTRY");
            } catch (Exception e) {
                // Null signals that no begin record exists, which keeps the end record from being
                // written.
                startKey = null;
            } // end try
        } // end if
        
        // Dump the job context...
        if (jobContext != null && LOGGER.isLoggable(Level.FINEST)) {
            JobUtils.traceJobContext(jobContext, CLASS + "." +
                                     "handleExecuteEvacuation()");
        } // end if
      
        if (LOGGER.isLoggable(Level.FINEST)) {
            // Guarding the "MEMBER_EVACUATION" = "FALSE" case.
            String value = (String) planResultImpl.getProperty
                           (PlanResultImpl.Property.MEMBER_EVACUATION.toString());
            boolean memberEvac = true;
            if ("FALSE".equals(value)) {
                memberEvac =  false;
            } // end if
            String ensembleId = (String) job.
                                getProperty(IJob.Property.ENSEMBLE_ID);
            // The set is passed in place of the single OID, which is null here.
            BasePlanUtils.debugPlanResult(planResult, jobContext,
                                          ensembleId,
                                          null, sourceOIDSet, memberEvac, false);
        } // end if
    
        // Extract the plan computation result...
        // This should exist but let's guard against missing it.
        PlanResult pr = (PlanResult) job.
                        getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        if (pr == null) {
            try {
                String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
                PlanExecutionResult per = BasePlanUtils.
                                          buildPlanExecutionResult(jobContext,
                                                                   new LocalEnsembleException(
                                                                   " No plan computation result found. "));
                BaseCompletion.processCompletion(job, per, actionId);
            } catch (Exception e2) {
                // Logged...
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".
                                              trim() + e2, e2, LOGGER);
                } // end if
            } // end try
    
            // Handle the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                "handleExecuteEvacuation()", Level.SEVERE,
                new LocalEnsembleException(" No plan computation result found. ",
                                           "BASE_NO_PLAN_COMPUTATION_TEXT"),
                                           " No plan computation result found. ",
                                           "BASE_NO_PLAN_COMPUTATION_TEXT",
                                           jobContext);
        } // end if
    
        PlanExecutionResult per = null;
        boolean beginEventCreated = false;
        try {
            // Mutate the job state.
            job.setProperty
                (IJob.Property.JOB_STATE_ID,
                 IJob.JobStateProperty.ACTIVE.toString());
            
            // Create an event recording the beginning of moving a workload...
            if (planResult.isOperationsExist()) {
                BaseEventUtils.createRelocationEvent(job,
                                                     "relocationStarted",
                                                     "MSG_2028",
                                                     false);
                beginEventCreated = true;
            } // end if
    
            // Get the ensemble id.
            String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
    
            ((JobImpl) job).setStatusForTarget(1);
                
            if (EnsembleImplUtils.worthChecking(ensembleId, true)) {
                // Synchronously execute the plan...
                per =
                    BaseVSIServiceUtils.executePlan
                        (jobContext, false, false);
                
                // Handle performance monitor...
                if (ConfigurationProperties.isMonitorPerformance() && startKey != null) {
                    PerformanceManagerUtils.
                      createEndPerformanceObject(startKey, jobContext,
                                                 "RELOCATION_EXECUTION", 
                                                 "EXIT");								
                } // end if
                
                // Diagnose when trace is at FINEST or a report to file is requested.
                boolean processReport = ConfigurationProperties.
                                    isDiagnosticReportToFileSpecified();
    
                if (LOGGER.isLoggable(Level.FINEST) || processReport) {

                    // Have the diagnosis run synchronously.
                    JobImpl jobImpl = (JobImpl) job;

                    // Only this set variant sets this property before diagnosing.
                    jobImpl.setProperty("DIAG_ASYNCH", Boolean.FALSE.toString());
                    
                    DiagnosticManager.
                        diagnose(jobContext, null, Level.FINEST, 
                                 CLASS, "handleExecuteEvacuation()");
                } // end if
            } else {
                per =
                    BasePlanUtils.buildPlanExecutionResult(jobContext, null);
            } // end if
    
            // Create an event recording the completion of the evacuation operation...
            if (planResult.isOperationsExist()) {
                // Any status other than COMPLETED_OK produces "relocationFailed".
                if (per.getStatus().equals(TaskStatus.COMPLETED_OK)) {
                    BaseEventUtils.createRelocationEvent(job,
                                                         "relocationCompleted",
                                                         "MSG_2029",
                                                         false);
                } else {
                    BaseEventUtils.createRelocationEvent(job,
                                                         "relocationFailed",
                                                         "MSG_2030",
                                                         false);
                } // end if
            } // end if
            
        } catch (Exception e) {
            try {
                // Create an event recording the failure to move a workload...
                if (beginEventCreated) {
                    BaseEventUtils.createRelocationEvent(job,
                                                         "relocationFailed",
                                                         "MSG_2030",
                                                         false);
                } // end if
                
                // Handle the exception.
                String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
                per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);

                // An enter maintenance mode request is still answered.
                if (task.equals("ENTER_MAINTENANCE")) {
                    try {
                        // The loop stops at the first member that fails, and that error is
                        // ignored. Members earlier in the set stay in maintenance mode, and later
                        // ones are never requested.
                        for (Long sourceOID : sourceOIDSet) {
                            MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
                        } // end for
                    } catch (Exception e2) {
                        // Ignored.
                    } // end try
                } // end if
                
                BaseCompletion.processCompletion(job, per, actionId);
                BaseUtils.performActions(false, true, true, true, false,
                                         jobContext, e, Level.SEVERE,
                                         CLASS, "handleExecuteEvacuation()");
            } catch (Exception e2) {
                // Logged...
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".
                                              trim() + e2, e2, LOGGER);
                } // end if
            } // end try
    
            // Record the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                "handleExecuteEvacuation()", Level.SEVERE,
                new LocalEnsembleException
                    (" Encountered an exception while executing plan.  exception:          " + e,
                          "BASE_GENERIC_EXCEPTION_CP_TEXT"),
                          " Encountered an exception while executing plan. ",
                          "BASE_GENERIC_EXCEPTION_EP_TEXT",
                          jobContext);
        } // end try
            
        // Complete according to the task.
        if (task.equals("RELOCATION")) {            
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.RELOCATE.toString());
            
            // Synchronize this ensemble.
            try {
            	String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
            	SynchronizeEnsemble.synchronizeEnsemble(ensembleId, false, false, false, 
            		                                    true, 4);
			} catch (Exception e) {
				// Ignore. There's nothing we can do about the internal
				// synchronization exception.
			}
		} else if (task.equals("ENTER_MAINTENANCE")) {
       		  try {
        		  // The first failing member ends the loop. Members handled before it remain in
        		  // maintenance mode, while the whole result is marked failed-safe.
        		  for (Long sourceOID : sourceOIDSet) {
        			  MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
        		  } // end for
                 BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
            } catch (Exception e) {
            	// Mark the result as failed and complete it.
            	per.setStatus(TaskStatus.COMPLETED_FAILED_SAFE);
            	// The exception is attached to the result so that the completion carries it.
            	per.addException(e);
            	BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
            	
                // Report the error.
                BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                       "handleExecuteEvacuation()", Level.SEVERE,
                                       new LocalEnsembleException(e),
                                       " Exception occured when executing an evacuation plan. ",
                                       "BASE_EXCEPTION_EXECUTE_EVAC_KEY",
                                       jobContext);			
            } // end try
        } else {
            // The members removed come from the job's MEMBER_ID_SET property, not from
            // sourceOIDSet.
            removeMemberSet(jobContext, per);
        } // end if
      
        // Log the plan details if the request came from
        // the job service
        if (job.isDirectorJobBacked()) {
            String status = job.getStatus().toString();
            List<Details> details = planResult.getDetails();
            if (details.size() > 0) {
                // Only when the job did not complete
                if (status != null && !status.equals(IJob.StatusProperty.ACT_STATUS_COMPLETE.toString())) {

            		// Service the header details...
            		String header = BaseLocales.getFormattedString ("PLAN_DETAILS_HEADER_1",
                            BaseLocales.current(), new String[]{});
                	((JobImpl) job).logMessage(header, null, 200);

                	header = BaseLocales.getFormattedString ("PLAN_DETAILS_HEADER_2",
                            BaseLocales.current(), new String[]{});
                	((JobImpl) job).logMessage(header, null, 200);

                	header = BaseLocales.getFormattedString ("PLAN_DETAILS_HEADER_3",
                            BaseLocales.current(), new String[]{});
                	((JobImpl) job).logMessage(header, null, 200);
                	
                	// Dump the plan details contained in the result...        	
	                for (Details detail : details) {
	                	String messageKey = detail.toString();	                	
	                	((JobImpl) job).logMessage(messageKey, null, 200);
	                }
	            }
            }
        }
        
        // Must delete the job to keep lrtm environment
        // free of unwanted artifacts...
        JobServiceImpl.getInstance().deleteJob(jobContext);
        
        // The job has already been deleted at this point, on every path that reaches here.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"handleExecuteEvacuation()");
        } // end if
    } // end handleExecuteEvacuation()

    /**
     * Remove a given member.
     */
    public static void removeMember(IJobContext jobContext, PlanExecutionResult per)
            throws LocalEnsembleException {

        // Removes the member named by the job's MEMBER_ID property and completes under
        // REMOVE_MEMBER. Exceptions inside the try do not propagate: they mark the result
        // COMPLETED_FAILED_SAFE and complete it before the error is reported.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "removeMember()");
        } // end if
        
        try {
            EnsembleMemberController emc = AMOSGiServices
                    .getEnsembleMemberController();
            IJob job = jobContext.getJob();
            // If errorOccured returns, execution continues. The later removeMember call on the
            // null controller then throws and ends in the catch, which marks the result
            // failed-safe.
            if (emc == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                       "removeMember()", Level.SEVERE,
                                       new LocalEnsembleException
                                       (" Ensemble member controller service is unavailable. "),
                                         " Exception occured when executing an evacuation plan. ",
                                         "BASE_EXCEPTION_EXECUTE_EVAC_KEY",
                                         jobContext);
            } // end if
            
            
            String memberId = (String) job.getProperty(IJob.Property.MEMBER_ID);
            // MEMBER_ID is stored as a string. A null or non-numeric value makes Long.valueOf
            // throw NumberFormatException, which lands in the catch below.
            Long longMemberId = Long.valueOf(memberId);
            
            // Take the member out of maintenance mode if it is still in service.
            if (MemberImplUtils.isMemberInService(Long.valueOf(longMemberId))) {
                // An in-service member is taken out of maintenance mode before it is removed.
                MaintenanceModeImpl.exitMaintenanceMode(longMemberId, null);
            } // end if
            ((EnsembleMemberControllerImpl) emc).removeMember(longMemberId,
                                                              false, jobContext,
                                                              true);    
            // On success, the result is completed exactly as passed in, so the caller decides its
            // status.
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
        } catch (Exception e) {
        	// Mark the result as failed and complete it.
        	BasePlanUtils.setPerStatus(per, e, TaskStatus.COMPLETED_FAILED_SAFE);
           	// A failure in exiting maintenance mode, in the removal, or in the first completion
           	// call leads to completion here with the failed-safe status.
           	BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
        	
            // Report the error.
	        BaseUtils.errorOccured(LOGGER, CLASS + "." +
	                               "removeMember()", Level.SEVERE,
	                               new LocalEnsembleException(e),
	                               " Exception occured when executing an evacuation plan. ",
	                               "BASE_EXCEPTION_EXECUTE_EVAC_KEY",
	                               jobContext);
        } // end try.

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"removeMember()");
        } // end if
    } // end removeMember()
    
    /**
     * Remove a set of given members.
     */
    public static void removeMemberSet(IJobContext jobContext, PlanExecutionResult per)
            throws LocalEnsembleException {

        // Removes every member in the job's MEMBER_ID_SET property and completes once under
        // REMOVE_MEMBER for the whole set.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "removeMemberSet()");
        } // end if
        
        try {
            EnsembleMemberController emc = AMOSGiServices
                    .getEnsembleMemberController();
            // As in removeMember, if errorOccured returns, the first call through the null
            // controller throws into the catch. With a null or empty set, no such call is made and
            // the action completes normally.
            if (emc == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                       "removeMemberSet()", Level.SEVERE,
                                       new LocalEnsembleException
                                       (" Ensemble member controller service is unavailable. "),
                                         " Exception occured when executing an evacuation plan. ",
                                         "BASE_EXCEPTION_EXECUTE_EVAC_KEY",
                                         jobContext);
            } // end if

            // Remove each of the members from the set...
            IJob job = jobContext.getJob();
        	// The set holds member ids as strings, and each one is parsed with Long.valueOf. A
        	// value that does not parse fails the whole set from that point on.
        	JobImpl jobImpl = (JobImpl) job;
        	@SuppressWarnings("unchecked")
			Set<String> memberOIDSet =
        	    (Set<String>)jobImpl.getProperty(IJob.Property.MEMBER_ID_SET);
        	// A missing set removes nothing, but the action still completes with the result as
        	// given.
        	if (memberOIDSet != null) {
                for (String memberId : memberOIDSet) {
                	// The first member that fails ends the loop. Members removed before it stay
                	// removed, and the entire result becomes failed-safe.
                	Long longMemberId = Long.valueOf(memberId);
                    // Take the member out of maintenance mode if it is still in service.
                    if (MemberImplUtils.isMemberInService(Long.valueOf(longMemberId))) {
                        MaintenanceModeImpl.exitMaintenanceMode(longMemberId, null);
                    } // end if
                    ((EnsembleMemberControllerImpl) emc).removeMember(longMemberId,
                                                                      true, jobContext,
                                                                      false);   
                } // end for
            } // end if
                    
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
        } catch (Exception e) {
            // Mark the result as failed, complete it and report the error.
            per.setStatus(TaskStatus.COMPLETED_FAILED_SAFE);
            per.addException(e);
            // Unlike removeMember, the exception is also recorded as the result's cause.
            per.setCause(e);
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
			BaseUtils.errorOccured(LOGGER, CLASS + "."
					+ "removeMemberSet()", Level.SEVERE,
					new LocalEnsembleException(e),
					" Exception occured when executing an evacuation plan. ",
					"BASE_EXCEPTION_EXECUTE_EVAC_KEY",
					jobContext);
        } // end try.

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"removeMemberSet()");
        } // end if
    } // end removeMemberSet()

    /**
     * Affects every later call to either executeEvacuation overload. While true, all requests run
     * synchronously, whatever the configuration property says.
     */
    public static void setSimulationMode (boolean value) {
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." +
                       "setSimulationMode" + "\n" +
                       " value:              " + value);
        } // end if
        simulation = value;
    } // end setSimulationMode()

}
