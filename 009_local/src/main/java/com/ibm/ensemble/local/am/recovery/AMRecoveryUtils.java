package com.ibm.ensemble.local.am.recovery;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.events.advise.AdviseManager;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for recovery jobs. They create the job, compute an urgent evacuation plan, check
 * how well it covers the affected virtual servers, and execute it or send it as advice.
 */
public class AMRecoveryUtils
{
	/** Copyright */
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Examplecorp\n" + 
	        "Program License Number: L-LHIH-7RRKU8\n"+
		"(C) Copyright Examplecorp 2009, 2013. All Rights Reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with Examplecorp.\n"+
		"\n";

	/** Standard class name */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am" );
	private static final String CLASS = AMRecoveryUtils.class.getName();

	// Result of checking if a plan covers all of the virtual
	// servers needing to be relocated.
	private static final int UNKNOWN_PLAN = 0;
	/**
	 * These values are returned by checkPlanCoverage and compared by callers, so they must stay
	 * distinct.
	 */
	public static final int EMPTY_PLAN = 1;
	public static final int PARTIAL_PLAN = 2;
	public static final int FULL_PLAN = 3;


	/**
	 * This method has three main parts:
	 *   Create a job in order to have the LRTM get called.
	 *   Set properties in the job.
	 *   Log TRACE statements
	 *
	 * @param   actContext
	 *            IActivationContext 
	 * @param   memberId
	 *            String indicating member that has generated the error.
	 * @param   ara
	 *            A pointer to the AMRecoveryAction object.
	 * @param   actionId
	 *            The action stored on the job.
	 * @param   eventData
	 *            Optional event data stored on the job, or null.
	 * @return  the jobContext correspond to the newly created job.
	 * @throws  LocalEnsembleException
	 */
	public static IJobContext createLRTMJob( IActivationContext actContext,
	                                         String memberId, AMRecoveryAction ara, 
						 String actionId, String eventData ) 
	  throws LocalEnsembleException
	{

		if( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering( CLASS, "createLRTMJob()", new Object[] {
				 "\n memberId:           "+memberId+"\n"+
				 " actionId:           "+actionId+"\n"+
				 " eventData:          "+eventData } );
		}
		if( ara != null )
		{
			if( LOGGER.isLoggable(Level.FINEST) ) {
				LOGGER.log( Level.FINEST, CLASS+"."+"createLRTMJob()"+
				   " AMRecoveryAction:   "+ara.toString() );
			}
		}


		// Create a job which triggers the LRTM. 
		JobServiceImpl jobServiceInstance = (JobServiceImpl) JobServiceImpl.getInstance();
		IJobContext jobContext = jobServiceInstance.createJob(actContext, actionId, "createJob()");

		IJob job = jobContext.getJob();

		// Without a recovery action the job has no RECOVERY_ID or ENSEMBLE_ID and is always put in
		// ACTIVE state.
		if( ara != null )
		{
			JobUtils.setJobProperties( job, 
				new JobProperty( IJob.Property.RECOVERY_ID.toString(), 
				    ara ),
				new JobProperty( IJob.Property.ENSEMBLE_ID.toString(), 
				    ara.getEnsembleId() ) );
		}

		// The initial job status is stored as the decimal string "4". setJobToNotSuccessful only
		// ever raises it.
		Long value = 4L;

		JobUtils.setJobProperties( job, 
		    new JobProperty( IJob.Property.MEMBER_ID.toString(), 
					 memberId ),
		    new JobProperty( IJob.Property.STATUS_ID.toString(), 
				     value.toString() ),
		    new JobProperty( IJob.Property.ACTION_ID.toString(),
				     actionId ) );
		// The event data is stored only when present, so readers of EVENTDATAID must allow for its
		// absence.
		if( eventData != null )
		{
			((com.ibm.ensemble.local.base.jobs.JobImpl)job).
			    setProperty( "EVENTDATAID", eventData );
		}

		// The job returned by createJob must be a JobImpl for these casts to succeed.
		if(ara != null && ara.getPending())
		{
			// The pending branch logs a message key, while the active branch logs literal text
			// through a different logMessage overload.
			String messageKey = "JOB_PUT_IN_PENDING_STATE"; 
			((com.ibm.ensemble.local.base.jobs.JobImpl)job).
				logMessage( messageKey, null, 200 );

			job.setProperty( IJob.Property.JOB_STATE_ID, 
					 IJob.JobStateProperty.PENDING.toString() );
		}
		else
		{
			String messageKey = "This job is being put in ACTIVE state.";
			((com.ibm.ensemble.local.base.jobs.JobImpl)job).
				logMessage( messageKey, 200 );

			job.setProperty( IJob.Property.JOB_STATE_ID, 
					 IJob.JobStateProperty.ACTIVE.toString() );
		}

		if( LOGGER.isLoggable(Level.FINER) ) { 
			LOGGER.exiting( CLASS, "createLRTMJob()"+
			    "\n job:                "+job.toString() ); 
		}
		return( jobContext );

	} // createLRTMJob


	/**
	 * This method performs automated recovery for a failed node.
	 * An URGENT_EVACUATION plan is required to continue. If no
	 * plan is obtained, even after a retry, an error is raised.
	 * A plan that covers only some of the virtual servers marks
	 * the job as not successful. The plan is then executed.
	 *
	 * @param   jobContext  
	 *            IJobContext 
	 * @param   ara
	 *            A pointer to the AMRecoveryAction object.
	 * @throws  LocalEnsembleException
	 */
	public static void performRecovery( IJobContext jobContext,
		AMRecoveryAction ara )
	  throws LocalEnsembleException
	{

		if( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering( CLASS, "performRecovery()" ); 
		}
		if( ara != null )
		{
			if( LOGGER.isLoggable(Level.FINEST) ) {
				LOGGER.log( Level.FINEST, CLASS+"."+"performRecovery()"+"\n"+
				    " AMRecoveryAction:   "+ara.toString() );
			}
		}
		IJob job = jobContext.getJob();
		if( job != null )
		{
			if( LOGGER.isLoggable(Level.FINEST) ) {
				LOGGER.log( Level.FINEST, CLASS+"."+"performRecovery()"+"\n"+
				    " job:                "+job.toString() );
			}
		}

		if( ara == null )
		{
			BaseUtils.errorOccured( LOGGER, CLASS+"."+
			    "performRecovery()", Level.SEVERE, 
			    new LocalEnsembleException( " No AMRecoveryAction found. " ),
				" No AMRecoveryAction found. ",
				"BASE_NO_AM_RECOVERY_ACTION_TEXT", jobContext );
		}

		try
		{
			PlanComputationResult computeResult = null;  
			PlanExecutionResult executeResult = null;
			IPlacementService.MigrationMethod action = ara.getRecoveryAction();
			
			// Optionally run a check compliance first so that the
			// state is accurate and known.
			boolean runCompliance = (Boolean)ConfigurationProperties.getProperty( "lrtm.recovery.run.check.compliance" );

			if(runCompliance) {
				try
				{
					String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
					// Set this before the check compliance, and remove it in the finally.
					JobImpl j = (JobImpl)job;
					// The flag is set only for this check compliance and removed in the finally
					// block. That keeps it off the later check compliance in the empty-plan retry,
					// which runs without it.
					j.setProperty( "BASE_ONLY_MEMBER_VS_RESILIENT", true );
					EnsembleImplUtils.checkCompliance( ensembleId, "AMCompletionProcessing",
						jobContext);
				}
				catch(Exception e)
				{
					if( LOGGER.isLoggable(Level.SEVERE) )
					{
						ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
					}
				}
				finally
				{
					JobUtils.removeProperties( job, new JobProperty( "BASE_ONLY_MEMBER_VS_RESILIENT", 
					   "NotApplicable") );
				}
			}

			// Retrieve an urgent evacuation plan using the AUTOMATE policy.
			computeResult = BaseVSIServiceUtils.retrieveUrgentEvacuationPlan( jobContext,
											  ara, action,
							 		    VirtualSystemCollection.AUTOMATE );
			if( computeResult.getStatus() == com.ibm.ensemble.northboundbroker.result.TaskStatus.COMPLETED_OK )
			{
				if( LOGGER.isLoggable(Level.FINER) ) {
					LOGGER.log(Level.FINEST, CLASS+"."+"performRecovery()",
					    "\n Urgent Evacuation Plan: "+computeResult.toString());
				}

				Set<String> vsSet = ara.getAutomateVirtualServer();
				int planCoverage = 0;

				planCoverage = checkPlanCoverage(computeResult, vsSet,
						jobContext, false, ara);
				if (planCoverage == EMPTY_PLAN) {
					// The plan is empty. Run the check compliance again,
					// regenerate the collection of virtual servers that need
					// to be accounted for and recheck if a new plan covers it.
						boolean retryFailed = false;
					try
					{
						String ensembleId = (String)(job.getProperty(IJob.Property.ENSEMBLE_ID));
						EnsembleImplUtils.checkCompliance( ensembleId, "AMCompletionProcessing", jobContext);

						computeResult =
							BaseVSIServiceUtils.retrieveUrgentEvacuationPlan( jobContext, ara,
												  action,
									VirtualSystemCollection.AUTOMATE );
						
						if( computeResult.getStatus() == com.ibm.ensemble.northboundbroker.result.TaskStatus.COMPLETED_OK)
						{
							// The server set is read again after the fresh check compliance. The
							// set stored as VS_ID below is therefore the regenerated one, not the
							// one from the first attempt.
							vsSet = ara.getAutomateVirtualServer();
							planCoverage = 0;
						
							// The retry passes processEmptyPlan true, so a second empty plan still
							// logs every server it cannot relocate before the job is failed.
							planCoverage = checkPlanCoverage(computeResult, vsSet,
							jobContext, true, ara);
							if (planCoverage == EMPTY_PLAN) {
								// Unable to determine plan.
								retryFailed = true;
							} else {
								// it found an intersection. continue.
								if( LOGGER.isLoggable(Level.FINEST) ) {
									DiagnosticManager.diagnose( jobContext, null, Level.FINEST, CLASS, "performRecovery()");
								}
							}
						}
						else
						{
							// unable to determine plan.
							retryFailed = true;
						}
					} // try urgent recompute evac plan
					catch(Exception e)
					{
						retryFailed = true;
						if( LOGGER.isLoggable(Level.SEVERE) )
						{
							ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
						}
					}

					if(retryFailed )
					{
						String output = " ";
						if( LOGGER.isLoggable(Level.FINER) ) {
							output = ara.toString();
						}
						BaseUtils.errorOccured( LOGGER, CLASS+"."+
						"performRecovery()", Level.SEVERE, 
						new LocalEnsembleException(" retrieveUrgentEvacuationPlan return an empty " +
							"plan with no operations. "+output ),
							 " Exception occured while initiating the recovery processing for the error. ",
							 "BASE_EXCEPTION_PER_ADVREC_TEXT", jobContext );
					}
				}
				if ( planCoverage == PARTIAL_PLAN) {
					setJobToNotSuccessful(job);
				}
				if( LOGGER.isLoggable(Level.FINEST) ) {
					DiagnosticManager.diagnose( jobContext, null, Level.FINEST, CLASS, "performRecovery()");
				}
				// VS_ID and the plan result must be on the job before executeUrgentEvacuationPlan,
				// which receives only the job context.
				job.setProperty( IJob.Property.VS_ID, vsSet);

				// Set plan on Job
				String ensembleId = (String)(job.getProperty(IJob.Property.ENSEMBLE_ID));
				PlanResult  planResult = com.ibm.ensemble.local.base.plan.BasePlanUtils.buildPlanResult(
				   jobContext, ensembleId, computeResult, null );

				job.setProperty( IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

				executeResult = BaseVSIServiceUtils.executeUrgentEvacuationPlan( jobContext );
				// Only a REJECTED execution status is reported. A null result or any other status
				// lets recovery finish normally.
				if( executeResult != null )
				{
					if( executeResult.getStatus() == com.ibm.ensemble.northboundbroker.result.TaskStatus.REJECTED )
					{
						// Specifically state that this is the executeResult
						// status that is not ok, as opposed to the computeResult
						// status. 
						BaseUtils.errorOccured( LOGGER, CLASS+"."+
						"performRecovery()", Level.SEVERE, 
						new LocalEnsembleException( " executeUrgentEvacuationPlan return status is not ok. " +
							 " status:             "+executeResult.getStatus() ),
						" Exception occured while initiating the recovery processing for the error. ",
							 "BASE_EXCEPTION_PER_ADVREC_TEXT", jobContext );
					}
				}
			} // got an urgent evacuation plan back
			else
			{
				BaseUtils.errorOccured( LOGGER, CLASS+"."+
				"performRecovery()", Level.SEVERE, 
				new LocalEnsembleException( " retrieveUrgentEvacuationPlan return status is not ok. "),
					 " Exception occured while initiating the recovery processing for the error. ",
					 "BASE_EXCEPTION_PER_ADVREC_TEXT", jobContext );
			}
		}
		catch(LocalEnsembleException e)
		{
			BaseUtils.performActions( true, true, true, false, false, 
						  jobContext, e, Level.SEVERE, 
						  CLASS, "performRecovery()" );
			throw e;
		}
		if( LOGGER.isLoggable(Level.FINER) ) { LOGGER.exiting( CLASS, "performRecovery()" ); }
	} // performRecovery


	/**
	 * This method optionally runs a check compliance and then retrieves
	 * an urgent evacuation plan for the ADVISE policy: live migration
	 * for an evacuate action, remote restart otherwise. An empty plan
	 * is recomputed once after another check compliance.
	 *         
	 * @param   jobContext  
	 *            IJobContext 
	 * @param   ara
	 *            A pointer to the AMRecoveryAction object.
	 * @return  the PlanResult built from the plan computation result
	 * @throws  LocalEnsembleException
	 */
	public static PlanResult retrievePlan( IJobContext jobContext, AMRecoveryAction ara )
	  throws LocalEnsembleException
	{

		if( LOGGER.isLoggable(Level.FINER) ) { LOGGER.entering( CLASS, "retrievePlan()" ); }


		IJob job = jobContext.getJob();

		// What are we working on?
		String actionID = (String)job.getProperty(IJob.Property.ACTION_ID);

		// Optionally run a check compliance first so that the
		// state is accurate and known.
		boolean runCompliance = (Boolean)ConfigurationProperties.getProperty( "lrtm.recovery.run.check.compliance" );

		if(runCompliance) {
			try
			{
				String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
				// Set this before the check compliance, and remove it in the finally.
				com.ibm.ensemble.local.base.jobs.JobImpl j = (com.ibm.ensemble.local.base.jobs.JobImpl)job;
				j.setProperty( "BASE_ONLY_MEMBER_VS_RESILIENT", true );
				EnsembleImplUtils.checkCompliance( ensembleId, "AMCompletionProcessing",
					jobContext);
			}
			catch(Exception e)
			{
				if( LOGGER.isLoggable(Level.SEVERE) )
				{
					ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
				}
			}
			finally
			{
				JobUtils.removeProperties( job, new JobProperty( "BASE_ONLY_MEMBER_VS_RESILIENT", 
				   "NotApplicable") );
			}
		} // if run compliance

		// Retrieve desired plan from planner. Live migrate if evacuate,
		// remote restart otherwise.

		PlanComputationResult pcr = null;
		// ACTION_ID must be set on the job. An evacuate action is planned as live migration, and
		// any other action is planned as remote restart.
		if( actionID.equals(IJob.ACTIONIdProperty.EVACUATE.toString()) )
		{
			pcr = BaseVSIServiceUtils.retrieveUrgentEvacuationPlan( jobContext, ara,
			    IPlacementService.MigrationMethod.LIVE_MIGRATION, VirtualSystemCollection.ADVISE );
		}
		else
		{
			pcr = BaseVSIServiceUtils.retrieveUrgentEvacuationPlan( jobContext, ara,
			    IPlacementService.MigrationMethod.REMOTE_RESTART, VirtualSystemCollection.ADVISE );
		}

		if( pcr.getStatus() != com.ibm.ensemble.northboundbroker.result.TaskStatus.COMPLETED_OK ) 
		{
			BaseUtils.errorOccured( LOGGER, CLASS+"."+
			    "obtainAdvice()", Level.SEVERE, 
			    new LocalEnsembleException( " retrieveUrgentEvacuationPlan return status is not ok. ",
							"BASE_RET_PLACEMENT_NOT_OK_TEXT" ),
						" retrieveUrgentEvacuationPlan return status is not ok. ",
						"BASE_RET_PLACEMENT_NOT_OK_TEXT", jobContext );
		}

		Set<String> vsSet = ara.getAdviseVirtualServer();
		int planCoverage = 0;

		planCoverage = checkPlanCoverage(pcr, vsSet,
					jobContext, false, ara);
		if (planCoverage == EMPTY_PLAN) {
			// The plan is empty. Run the check compliance again,
			// regenerate the collection of virtual servers that need
			// to be accounted for and recheck if a new plan covers it.
			boolean retryFailed = false;
			try
			{
				String ensembleId = (String)(job.getProperty(IJob.Property.ENSEMBLE_ID));
				EnsembleImplUtils.checkCompliance( ensembleId, "AMCompletionProcessing", jobContext);

				// Retrieve desired plan from planner. Live migrate if evacuate,
				// remote restart otherwise.

				if( actionID.equals(IJob.ACTIONIdProperty.EVACUATE.toString()) )
				{
					pcr = BaseVSIServiceUtils.retrieveUrgentEvacuationPlan( jobContext, ara,
					    IPlacementService.MigrationMethod.LIVE_MIGRATION, VirtualSystemCollection.ADVISE );
				}
				else
				{
					pcr = BaseVSIServiceUtils.retrieveUrgentEvacuationPlan( jobContext, ara,
					    IPlacementService.MigrationMethod.REMOTE_RESTART, VirtualSystemCollection.ADVISE );
				}

				// The retry recomputes the plan with the same migration method as the first
				// attempt.
				if( pcr.getStatus() == com.ibm.ensemble.northboundbroker.result.TaskStatus.COMPLETED_OK ) 
				{
					vsSet = ara.getAdviseVirtualServer();
					planCoverage = 0;
						
					planCoverage = checkPlanCoverage(pcr, vsSet,
						jobContext, true, ara);
					if (planCoverage == EMPTY_PLAN) {	
						// Unable to determine plan.
						retryFailed = true;
					} else {
						// it found an intersection. continue.
						if( LOGGER.isLoggable(Level.FINEST) ) {
							DiagnosticManager.diagnose( jobContext, null, Level.FINEST, CLASS, "computeOptimizationPlan()");
						}
					}
				}
				else
				{
					// unable to determine plan.
					retryFailed = true;
				}
			} // try urgent recompute evac plan
			catch(Exception e)
			{
				retryFailed = true;
				if( LOGGER.isLoggable(Level.SEVERE) )
				{
					ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
				}
			}

			if(retryFailed )
			{

				BaseUtils.errorOccured( LOGGER, CLASS+"."+
				    "performRecovery()", Level.SEVERE, 
				    new LocalEnsembleException( " retrieveUrgentEvacuationPlan return an empty plan with " + 
								"no operations. ",
								"BASE_RET_PLACEMENT_EMPTY_PLAN"),
						 " retrieveUrgentEvacuationPlan return an empty plan with " + 
						 "no operations. ",
						 "BASE_RET_PLACEMENT_EMPTY_PLAN", jobContext );	
			}
		}
		if (planCoverage == PARTIAL_PLAN) {
			setJobToNotSuccessful(job);
		}

		// Build the plan result
		String ensembleId = (String)(jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID));
		PlanResult  pr = null; 

		pr = com.ibm.ensemble.local.base.plan.BasePlanUtils.buildPlanResult(
		    jobContext, ensembleId, pcr, null );

		if( LOGGER.isLoggable(Level.FINEST) )
		{
			DiagnosticManager.diagnose( jobContext, null, Level.FINEST, CLASS, "retrievePlan()");
		}

		if( LOGGER.isLoggable(Level.FINER) ) { LOGGER.exiting( CLASS, "retrievePlan()" ); }
		return( pr );
	} // retrievePlan



	/**
	 * This method retrieves a plan, stores it on a new child job
	 * and sends the advice for it to Director.
	 *         
	 * @param   jobContext  
	 *            IJobContext 
	 * @param   ara
	 *            A pointer to the AMRecoveryAction object.
	 * @throws  LocalEnsembleException
	 */
	public static void obtainAdvise( IJobContext jobContext, AMRecoveryAction ara )
	  throws LocalEnsembleException
	{
		if( LOGGER.isLoggable(Level.FINER) ) { LOGGER.entering( CLASS, "obtainAdvice()" ); }
		if( LOGGER.isLoggable(Level.FINEST) )
		{
			LOGGER.log( Level.FINEST, CLASS+"."+"obtainAdvice()"+"\n"+
			    " AMRecoveryAction:   "+ara.toString() );
		}
		IJob job = jobContext.getJob();
		if( job != null )
		{
			if( LOGGER.isLoggable(Level.FINEST) ) {
				LOGGER.log( Level.FINEST, CLASS+"."+"obtainAdvice()"+"\n"+
				    " job:                "+job.toString() );
			}
		}
		if( job == null )
		{
			BaseUtils.errorOccured( LOGGER, CLASS+"."+
			    "obtainAdvice()", Level.SEVERE, 
			    new LocalEnsembleException( " No job exists. ", "BASE_NO_JOB_EXISTS_TEXT" ),
						" No job exists. ",
						"BASE_NO_JOB_EXISTS_TEXT", jobContext );
		}

		// Event detail properties sent to Director with the advice.
		String[] props = new String[4];
		props[0] = "ensembleNameEventDetail";
		props[1] = "jobIDEventDetail";
		props[2] = "planIdEventDetail";
		props[3] = "taskIdEventDetail";

		// Ok now go after the plan. 
		job.setProperty( IJob.Property.FUNCTION_ID, "ADVISE_REQUEST" );
		PlanResult planResult = retrievePlan( jobContext, ara );

		// Create a child job that holds the plan.
		JobServiceImpl jobServiceInstance = (JobServiceImpl) JobServiceImpl.getInstance();
		// The plan is held on a child job. The parent job keeps the recovery properties.
		IJobContext childJobContext = jobServiceInstance.createChildJob( job );
		IJob childJob = childJobContext.getJob();
		childJob.setProperty( IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

		// The child job ID serves as the plan ID.
		com.ibm.ensemble.local.data.impl.PlanResultImpl planResultImpl = (com.ibm.ensemble.local.data.impl.PlanResultImpl)planResult;
		Long longChildId = childJob.getId();

		planResultImpl.setPlanId( longChildId.toString() ); 

		AdviseManager.getInstance().sendToDirector( childJob, props, "MSG_2018", "critical" ); 


		if( LOGGER.isLoggable(Level.FINEST) )
		{
			BaseUtils.performActions( false, false, true, false, false, 
						  jobContext, null, Level.SEVERE, 
						  CLASS, "obtainAdvice()" );
		}
		if( job != null )
		{
			if( LOGGER.isLoggable(Level.FINEST) ) {
				LOGGER.log( Level.FINEST, CLASS+"."+"obtainAdvice()"+"\n"+
					    " job:                "+job.toString() );
			}
		}

		if( LOGGER.isLoggable(Level.FINER) ) { LOGGER.exiting( CLASS, "obtainAdvice()" ); }
	} // obtainAdvise


	/**
	 * This method executes the plan that is stored on the job
	 * for the virtual servers of the ADVISE policy.
	 *         
	 * @param   jobContext  
	 *            IJobContext 
	 * @param   ara
	 *            A pointer to the AMRecoveryAction object.
	 * @throws  LocalEnsembleException
	 */
	public static void performAdviseRecovery( IJobContext jobContext, 
						  AMRecoveryAction ara )
	  throws LocalEnsembleException
	{
		if( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.entering( CLASS, "performAdviseRecovery()" ); }

		IJob job = jobContext.getJob();
		if( job != null )
		{
			if( LOGGER.isLoggable(Level.FINEST) ) {
				LOGGER.log( Level.FINEST, CLASS+"."+"performAdviseRecovery()"+"\n"+
					    " job:                "+job.toString() );
			}
		}
		else
		{
			if( job == null )
			{
				BaseUtils.errorOccured( LOGGER, CLASS+"."+
				    "performAdviseRecovery()", Level.SEVERE, 
				    new LocalEnsembleException( " No job exists. ", "BASE_NO_JOB_EXISTS_TEXT" ),
			    			" No job exists. ",
			    						"BASE_NO_JOB_EXISTS_TEXT", jobContext );
			}
		}

		// The plan must already be stored on the job.
		PlanResult pcr = (com.ibm.ensemble.local.data.PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID );
		if( pcr == null )
		{
			BaseUtils.errorOccured( LOGGER, CLASS+"."+
			"performAdviseRecovery()", Level.SEVERE, 
			new LocalEnsembleException( " No plan computation result found. "),
						" Exception occured while initiating the recovery processing for the error. ",
						"BASE_EXCEPTION_PER_ADVREC_TEXT", jobContext );
		}

		// The ADVISE server set is stored as VS_ID before execution, matching the set used when
		// the plan was computed in retrievePlan.
		Set<String> vsSet = ara.getAdviseVirtualServer();
		job.setProperty( IJob.Property.VS_ID, vsSet);
		PlanExecutionResult executeResult = null;
		executeResult = BaseVSIServiceUtils.executeUrgentEvacuationPlan( jobContext );
		if( executeResult != null )
		{
			if( executeResult.getStatus() == com.ibm.ensemble.northboundbroker.result.TaskStatus.REJECTED )
			{
				BaseUtils.errorOccured( LOGGER, CLASS+"."+
				    "performAdviseRecovery()", Level.SEVERE, 
				    new LocalEnsembleException( " executeUrgentEvacuationPlan "+
							"return status is not ok. "+
							" status:             "+executeResult.getStatus() ),
						" Exception occured while initiating the recovery processing for the error. ",
						"BASE_EXCEPTION_PER_ADVREC_TEXT", jobContext );
			}
		}
		if( LOGGER.isLoggable(Level.FINER) ) { LOGGER.exiting( CLASS, "performAdviseRecovery()" ); }
	} // performAdviseRecovery


	/**
	 * This method will dump pertinent details related to the
	 * PlanComputationResult and return how well the plan covers
	 * the virtual servers. The empty plan indication is when the
	 * plan size is 0.
	 * If plan is not empty, then for each operation, the virtual
	 * server name is extracted. This is collected in a Set. Thus, 
         * with a duplicate, it is removed from the Set. 
	 * The Set of virtual servers that is passed in is then
	 * compared with this Set to see if the plan coveres the set.
	 *
	 * @param   pcr
	 *            PlanComputationResult
	 * @param   vsSet
	 *            Set of virtual servers being quiesced for a 
	 *            particular node having an issue.
	 * @param   jobContext
	 *            Job context
	 * @param   processEmptyPlan      
	 *            Should an empty plan lead to further processing
	 *            or should it be discarded?
	 * @param   ara
	 *            The recovery action whose suspended or halted
	 *            virtual servers are displayed, or null.
	 * @return  EMPTY_PLAN if the plan has no operations,
	 *          FULL_PLAN if the plan covers every virtual server in vsSet,
	 *          PARTIAL_PLAN otherwise
	 */
	public static int checkPlanCoverage(PlanComputationResult pcr, Set<String> vsSet, 
			IJobContext jobContext, boolean processEmptyPlan, AMRecoveryAction ara)
	{
		// UNKNOWN_PLAN is only the starting value. Every return path replaces it with EMPTY_PLAN,
		// PARTIAL_PLAN or FULL_PLAN.
		int result = UNKNOWN_PLAN;
		Parameter aParameter = null;
		String aVS = null;
		boolean foundAll=true;
		boolean foundOne=false;
		Set<String> inPlan = new HashSet<String>();
		boolean logFinest = LOGGER.isLoggable(Level.FINEST);

		if (logFinest) LOGGER.entering( CLASS, "checkPlanCoverage()");

		com.ibm.avsm.planning.iface.Plan aPlan = pcr.getPlan();
		int planSize = aPlan.length();
		String planId = aPlan.getPlanId();


		if( logFinest )
		{
			LOGGER.log( Level.FINEST, CLASS+"."+"checkPlanCoverage()"+
				"\n"+
				" Number of operations in plan: "+planSize+
				"\n"+
				" pivotPlanId:        "+planId);
		}
		// A caller that passes processEmptyPlan false gets EMPTY_PLAN back at once for a plan with
		// no operations. No source host line, per-server messages, plan dump or suspended/halted
		// display is written to the job in that case. Passing true runs the full check and still
		// ends in EMPTY_PLAN, but logs every uncovered server.
		if (planSize == 0 && !processEmptyPlan) {
                	result = EMPTY_PLAN;
			if ( logFinest ) LOGGER.exiting( CLASS, "checkPlanCoverage()"+
					"\n"+
					"Return when caller does not want error messages. "+
					"\n"+
					" result:             "+result );
			return result;
		}

		// cycle through the plan and compare
		Set<Operation> operationSet = aPlan.getOperations();
		for(Operation anOperation : operationSet)
		{
			if (anOperation != null)
			{
				// Get the virtual server for this operation
				aParameter = anOperation.getParam( ParamNames.VEID_PARAM );
				// Operations without a VEID parameter name no virtual server, so they add nothing
				// to coverage. Because inPlan is a Set, several operations on one server count
				// once.
				if (aParameter != null)
				{
					aVS = aParameter.getValue().toString();
					if ( logFinest )
					{
						LOGGER.log( Level.FINEST, CLASS+"."+"checkPlanCoverage()"+
							"\n"+
							" Found operation in plan for  VS: "+aVS);
					}
					inPlan.add ( aVS );
				}
			}
		}
		// vsSet must not be null, because Collections.enumeration iterates it at once.
		Enumeration vsEnumerate = Collections.enumeration(vsSet);
		Enumeration planEnumerate = Collections.enumeration(inPlan);
		String message = null;
		IJob job = null;
		if ( jobContext != null )
		{
			job = jobContext.getJob();
		}
		// Writing the source host line is best effort. A missing job or a member ID that is not a
		// decimal long ends up in the catch below and is traced only at FINEST.
		try{

			String memberId =(String)job.getProperty(IJob.Property.MEMBER_ID );
			if (memberId != null ) {
				long longMemberId = Long.parseLong( memberId );

				//Lookup source  hostName
				com.ibm.usmi.services.manageableelement.IManageableElement me = DirectorUtils.getME( longMemberId );
				String hostName = DirectorUtils.getName( me );
				message = BaseLocales.getString("SOURCE_HOST") + hostName + " (" + memberId + ")";
				
			}
			else 
			{
				message = BaseLocales.getString("SOURCE_HOST") + memberId;
			}
			((JobImpl)job).logMessage( message, 200);
		}
		catch(Exception e ){
			if( logFinest ) { LOGGER.log( Level.FINEST, CLASS+"."+"checkPlanCoverage()"+" job log processing caught exception: " +e);
			}
		}

		while(vsEnumerate.hasMoreElements())
		{
			// cycled through the passed in VS Set
			String oneVS = (String)vsEnumerate.nextElement();
			foundOne = false;

			// A fresh enumeration is taken for each virtual server because an Enumeration cannot
			// be rewound. Reusing the one created earlier would leave every server after the first
			// uncovered.
			planEnumerate = Collections.enumeration(inPlan);
			while (planEnumerate.hasMoreElements())
			{
				// cycled through the passed in planned VS Set
				String anotherVS = (String) planEnumerate.nextElement();
				if (oneVS.equals(anotherVS))
				{
					if( logFinest && foundOne!=true )
					{
						LOGGER.log( Level.FINEST, CLASS+"."+"checkPlanCoverage()"+
							"\n"+
							" Plan covers VS: "+oneVS);
					}
					// the existing VS in plan matches
					// with a VS in the Set, so we are good
					foundOne = true;
					break;
				}
			} // plan enumeration

			if (!foundOne)
			{
				// one of the VS in the original Set was not found.
				if ( logFinest )
				{
					LOGGER.log( Level.FINEST, CLASS+"."+"checkPlanCoverage()"+
						"\n"+
						" Plan does not cover VS: "+oneVS);
				}
				foundAll = false;
				message =  BaseLocales.getString ("UNABLE_TO_RELOCATE") + " " + oneVS + "." + " " + BaseLocales.getString ("NOT_ENOUGH_RESOURCES");
				((JobImpl)job).logMessage( message, 200);
			}
		} // initial VS enumeration

		// Coverage is decided only after every server has been checked, so the job log lists all
		// uncovered servers. For example, vsSet {a, b} with operations for a, a and c gives inPlan
		// {a, c}. Server b is logged as not relocated and the result is PARTIAL_PLAN. An empty
		// vsSet with a non-empty plan gives FULL_PLAN.
		if (planSize == 0) {
			result = EMPTY_PLAN;
		} else {
			if(foundAll) {
				result = FULL_PLAN;
			} else {
				result = PARTIAL_PLAN;
			}
		}

		// The buffer grows past its initial capacity of 2000 if the dump is longer. The dump is
		// built even when FINEST logging is off.
		StringBuffer buff = new StringBuffer(2000);
		com.ibm.ensemble.local.base.plan.BasePlanUtils.dumpPlanOperation(buff, aPlan, job);
		if ( logFinest ) LOGGER.log( Level.FINEST, CLASS+"."+"checkPlanCoverage()"+" Dump PlanResult. "+buff.toString() );
		// Suspended or halted servers are shown only when both the recovery action and the job are
		// known.
		if ( ara != null && job != null && !ara.isEmptySuspendHaltedVirtualServer())
		{
			ara.displaySuspendHaltedVirtualServers( ara, job );
		}

	
		if ( logFinest ) LOGGER.exiting( CLASS, "checkPlanCoverage()"+
				"\n"+
				" result:             "+result );
		return result;
	} // checkPlanCoverage


	/**
	 * Set Job status to Not Successful unless the job already has
	 * an equal or higher status.
	 *
	 * @param   job
	 *            class IJob
	 */
	public static void setJobToNotSuccessful(IJob job)
	{

		String value = (String)job.getProperty(IJob.Property.STATUS_ID);
		
		Long longValue = 8L;

		if( LOGGER.isLoggable(Level.FINEST) )
		{
			LOGGER.log( Level.FINEST, CLASS+"."+"setJobToNotSuccessful()"+
			    "\n"+
			    " status:             "+value);
		}

		// The status is stored as a decimal string. A missing status becomes "8", a lower one such
		// as "4" becomes "8", and "8" or higher is kept. A value that is not a decimal long throws
		// NumberFormatException.
		if (value == null)
		{
			// the value is not currently set.
			job.setProperty( IJob.Property.STATUS_ID, longValue.toString() );
		}
		else
		{
			Long currentLongValue = Long.valueOf(value);
			// Only raise the status; a lower status is replaced.
			if (currentLongValue < 8L) {
				job.setProperty( IJob.Property.STATUS_ID, longValue.toString() );
			}
		}
	} // setJobToNotSuccessful


	/**
	 * This method will search the jobs to see if there
	 * is another recovery action occurring for the
	 * same node.
	 *         
	 * @param   sourceOID
	 *            MED of the source system that is in error state.
	 * @param   action
	 *            the requested action, such as "remoteRestart", or null
	 * @return  if jobs are found which indicate the AM is already performing 
	 *		 a recovery action on the same node event, then return true
	 *          otherwise return false
	 * @throws  LocalEnsembleException
	 */
	public static boolean isRecoveryInProgress( long sourceOID,
						    String action)
	  throws LocalEnsembleException
	{
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering( CLASS, "isRecoveryInProgress()",
			    new Object[] { "\n OID:                "+sourceOID,
					   "\n action:             "+action } );
		}

		boolean inProgress = false;

		// Get member for OID
		Member member = null;
		try
		{
			// The member is looked up only to get its ensemble ID. Active jobs are searched within
			// that ensemble alone.
			member = Member.get( Long.valueOf(sourceOID), false ); 
			if (member == null )
			{
				// Corrective action
				BaseUtils.errorOccured( LOGGER, CLASS+"."+
				    "obtainRecoveryAction()", Level.SEVERE, 
				    new LocalEnsembleException(" Member could not be found. "+
							       " OID:                ".trim()+sourceOID,
							       "BASE_MEMBER_COULD_NOT_BE_FND_TEXT"));
			}
		}
		catch( LocalEnsembleException e )
		{
			BaseUtils.errorOccured( LOGGER, CLASS+"."+
						"obtainRecoveryAction()", Level.SEVERE, e );
		}

		{
			Long longSourceOID = (Long)sourceOID;
			String stringSourceOID = longSourceOID.toString();

			// Get the associated jobs for the member
			try
			{
				// Look for evacuate and remote restart.
				List<String> potentialJobIDList = new Vector<String>();
				potentialJobIDList.add(IJob.ACTIONIdProperty.EVACUATE.toString());
				potentialJobIDList.add(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString());
				// If member is null here, the call on it throws inside this try. The exception is
				// logged as a warning and the result stays false.
				List<IJob> jobList = JobServiceImpl.getInstance()
				.getActiveJobs(member.getEnsembleId(),
					       potentialJobIDList);		
				if( jobList != null )
				{
					// There is a job. Now is it for this member
					// and is it complete.
					
					Iterator jobIterator = jobList.iterator(); 
					while( jobIterator.hasNext())
					{
						IJob job = (IJob)jobIterator.next();
						String memberId = (String)job.getProperty(IJob.Property.MEMBER_ID );
						String state = (String)job.getProperty(IJob.Property.JOB_STATE_ID );
				 		String actionId = (String)job.getProperty(IJob.Property.ACTION_ID );

						if( memberId != null ) 
						{
							// Jobs store the member ID as a decimal string, so the OID is compared
							// in that form.
							if( stringSourceOID.equals(memberId ) )
							{
								// A completed job does not block a new recovery. The search moves
								// on to the next job. A job without a state throws here, and the
								// exception is caught below.
								if( state.equals(IJob.JobStateProperty.COMPLETE.toString()) )
								{
									// Job completed. Proceed.
									continue;
								}
								else
								{
									if( action != null )
									{
										// A remote restart supersedes a
										// running evacuate.
										if(( actionId.equals( IJob.ACTIONIdProperty.EVACUATE.toString())) &&
									   	   ( action.equals("remoteRestart") ) )
										{
											if( LOGGER.isLoggable(Level.FINEST) )

											{
												LOGGER.log( Level.FINEST,
												    "\nNeed to process since remote restart supercedes HWPFA." );
											}
										}
										else
										{
											inProgress = true;
											if( LOGGER.isLoggable(Level.FINEST) )
											{
												LOGGER.log( Level.FINEST,
												    "\n Ignoring this recovery action. " );
											}
										}
									}
									else
									{
										inProgress = true;
									}
									if( LOGGER.isLoggable(Level.FINEST) ) {
										LOGGER.log( Level.FINEST, CLASS+"."+
										"isRecoveryInProgress()"+"\n"+
										" Found job that indicates recovery in progress. " );
									}
									// The job context is created only for tracing and has no
									// effect on the result.
									IJobContext jobContext = JobServiceImpl.getInstance().createJobContext( job );
									if( jobContext != null && LOGGER.isLoggable(Level.FINEST) )
									{
										JobUtils.traceJobContext( jobContext,
										CLASS+"."+"isRecoveryInProgress()" );
									}
									// Only the first active job for this member is examined.
									break;
								}
							}
						}
					} // While jobs
				}
			}
			catch(Exception e )
			{
				if( LOGGER.isLoggable(Level.WARNING) )
				{
					ErrorLog.logWarningMessage(
					    (" Error trying to find out if another recovery event"+
					    " in progress. ").trim()+"  "+" exception:          ".trim()+e,
					    e, LOGGER);
				}
			}
		} // try

		// The member is closed after the search whether or not any job was found.
		com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl.close( member );
		if( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting( CLASS, "isRecoveryInProgress()" );
		}
		return( inProgress );

	} // isRecoveryInProgress



} // AMRecoveryUtils
