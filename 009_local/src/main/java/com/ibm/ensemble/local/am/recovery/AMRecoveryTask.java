package com.ibm.ensemble.local.am.recovery;

import static java.util.logging.Level.FINER;
import static java.util.logging.Level.FINEST;
import static java.util.logging.Level.INFO;
import static java.util.logging.Level.SEVERE;
import static java.util.logging.Level.WARNING;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMUtils;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.members.impl.MaintenanceModeImpl;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hidden task that receives availability management recovery events,
 * creates a job for each of them and drives the recovery processing.
 */
public class AMRecoveryTask extends DefaultNoninteractiveTask implements ITask,
		ITaskDisplayInfo {

	private static final Logger	LOGGER				= Logger.getLogger("com.ibm.ensemble.local.am");
	private static final String	CLASS				= AMRecoveryTask.class.getName();

	
	//
	// Initiate execution consistently at this point
	//
	private static int	INITIAL_FOOTPRINT	 	= 0;
	
	/**
	 * Footprints are ordered steps; performRecoveryCleanup tests 24 and 16 by equality before its
	 * ">= JOB_FOOTPRINT" test, so 8, 12 and 20 share one branch while 0 and 4 fall to the last
	 * one. Keep the values ascending when adding steps.
	 */
	private static int	ARA_FOOTPRINT			= 4;
	private static int	JOB_FOOTPRINT			= 8;
    public static final int ADVISE_PROCESSING_FOOTPRINT = 12;
	public static final int ADVISE_INITIATED_FOOTPRINT	= 16;
	public static final int RECOVERY_PROCESSING_FOOTPRINT = 20;
	public static final int RECOVERY_INITIATED_FOOTPRINT = 24;
	
	private static final String  taskID 		= "com.ibm.ensemble.local.am.recovery.AMRecoveryTask";

	public void execute(IActivationContext actContext) {
		if (LOGGER.isLoggable(FINER))
			LOGGER.entering(CLASS, "execute()", new Object[] { "\n actContext:         " + actContext });

		try {
			// Expected order: index 0 is the member OID as a Long, index 1 the action String,
			// index 2 optional event data. A short list or wrong type throws and is handled by the
			// catch below.
			List<Property> properties = actContext.getData();
			
			Property oidProperty 	= properties.get(0);
			Long sourceOID 			= (Long)oidProperty.getValueObject();
			
			Property actionProperty = properties.get(1);
			String action 			= (String)actionProperty.getValueObject();
			
			// With only two properties the event data is logged and passed on as "unknown".
			String eventData = "unknown";
			if ( properties.size() > 2 ) {
				Property eventDataProperty = properties.get(2);
				eventData	= (String)eventDataProperty.getValueObject();
			}

			handleEvent(sourceOID, action, actContext, eventData);
			
		} catch (Exception e) {
			if (LOGGER.isLoggable(SEVERE))
				ErrorLog.logSevereMessage(" exception:          ".trim() + e,e, LOGGER);
			
			// The diagnostic job is best effort; any failure here is dropped, so execute never
			// throws.
			try {
				IJobContext jobContext = BaseUtils.createDiagnosticJob(null);
				JobImpl jobImpl = (JobImpl)jobContext.getJob();
				jobImpl.setProperty("BASE_CREATE_DIAG_REPORT", "true");			
				BaseUtils.performActions(false, false, true, true, false, jobContext, e, Level.SEVERE, CLASS, "execute()" );
			}
			catch (Exception ex) {
				// do nothing
			}
		}

		if (LOGGER.isLoggable(FINER))
			LOGGER.exiting(CLASS, "execute()");
		return;
	}

	public void terminateExecution(IActivationContext actContext) {
		//
		// Extend method as required. Default implementation does nothing.
		//
		return;
	}

	public ITaskDisplayInfo getDisplayInfo() {
		return this;
	}

	public ResourceListCriteria getTargetSpec() {
		return null;
	}

	@Override
	public String getTaskID() {
		return taskID;
	}

	public boolean isCustomTask() {
		return true;
	}

	public boolean isMultiTargeted() {
		return false;
	}

	public int isTargeted() {
		return 1;
	}

	public String getContextChooserDescription(Locale locale) {
		return BaseLocales.getString("RECOVERY_DESC_CHOOSER_TEXT");
	}

	public boolean isHidden() {
		return true;
	}

	public boolean isTaskMapEntry() {
		return false;
	}

	public String getTitle(Locale locale) {
		return BaseLocales.getString("RECOVERY_DESC_CHOOSER_TEXT");
	}

	public String getDescription(Locale locale) {
		return BaseLocales.getString("RECOVERY_DESC_CHOOSER_TEXT");
	}

	/**
	 * Handle a recovery event for a member.
	 * 
	 * @param sourceOID
	 *            Object id from event
	 * @param inputAction
	 *            An indication of the failure type
	 * @param actContext
	 *            Activation context of the task
	 * @param eventData
	 *            Additional data delivered with the event
	 * @return the job context created to run the workflow
	 */
	public static IJobContext handleEvent(Long sourceOID,
			String inputAction, IActivationContext actContext, String eventData) 
					throws LocalEnsembleException {
	
		if (LOGGER.isLoggable(FINER))
			LOGGER.entering(CLASS, "handleEvent()");

		String actionString = null;
		String memberID = null;
		int footprint = INITIAL_FOOTPRINT;
		
		IJobContext jobContext = null;

		/*
		 * set the member id based on information from the input event
		 */
		memberID  = Long.toString(sourceOID.longValue());
		actionString = inputAction;

		if (LOGGER.isLoggable(INFO))
			LOGGER.log(INFO, new StringBuilder(CLASS)	.append(".").append("handleEvent()").append("\n")
							.append(" Availability Management will process Director IEvent. ").append("\n")
							.append(" OID:                ").append(sourceOID)	.append("\n")
							.append(" AMRecoveryAction:   ").append(actionString).append("\n")
							.append(" eventData:          ").append(eventData).toString());

		//
		// Get a recovery action object for this host.
		//
		AMRecoveryAction ara = AMRecoveryActionUtils.obtainRecoveryAction(memberID, actionString);
		// Records that a recovery action object exists; no job exists yet at this point.
		footprint = ARA_FOOTPRINT;
		
		//
		// Map the action string to an Action for LRTM and plan retrieval to run
		// with. 
		//
		
		// set the action label into the ara
		String action = actionString;
		ara.setRecoveryAction(action);
		
		// Both branches create the LRTM job. Only a non-empty action can run recovery, and only
		// when it is not pending; a pending action leaves the job created but unprocessed.
		if (!ara.isEmpty()) {
			//
			// Recovery action has work to process, need an Action
			//
			String actionValue = AMUtils.convertAction(action);
			
			// Update recoveryAction for this member
			jobContext = AMRecoveryUtils.createLRTMJob(actContext, memberID, ara, actionValue, eventData);

			//
			// While the recovery action is pending the job is created
			// but its processing is delayed.
			//
			if (!ara.getPending()) {

				// The footprint is not used again on this path, because recoveryJob keeps its own
				// footprint and does its own cleanup.
				footprint = JOB_FOOTPRINT;
				recoveryJob(jobContext.getJob(), ara);
				
			} else {
				if (LOGGER.isLoggable(INFO))
					LOGGER.log(INFO, new StringBuilder(CLASS)
									.append(".").append("handleEvent()").append("\n")
									.append(" The processing of this recovery action is delayed. ").append("\n")
									.append(" AMRecoveryAction:   ").append(ara.toString()).toString());
			}

		} else {
			
			// 
			// Update recoveryAction for this member
			//
			String actionValue = AMUtils.convertAction(action);
			// With nothing to recover, the job is still created so the result can be reported,
			// completed and deleted.
			jobContext = AMRecoveryUtils.createLRTMJob(actContext, memberID, ara, actionValue, eventData);

			//
			// Nothing to recover: put the member into maintenance mode,
			// complete the job and output a warning that no recovery
			// was performed.
			//
			footprint = JOB_FOOTPRINT;
			String ensembleId = null;
			Exception e = null;
			
			try {
				//
				// Start maintenance mode for the member.
				//
				com.ibm.ensemble.local.members.impl.MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
			}
			catch (Exception ex){
				// A maintenance mode failure is kept rather than thrown, so cleanup marks the job
				// failed instead of successful.
				e = ex;
			}
			
			try {
				ensembleId = (String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
			}
			catch (Exception ex){
				
			}
			// With JOB_FOOTPRINT, cleanup ends the job as success if e is null and as failed
			// otherwise, marks it complete and deletes it. This happens before performActions
			// runs.
			performRecoveryCleanup(jobContext, ara, e, footprint);
			BaseUtils.performActions(true, true, true, false, false, jobContext, e, Level.INFO, CLASS, "handleEvent()");

			if (LOGGER.isLoggable(WARNING))
				ErrorLog.logWarningMessage(" memberId:           ".trim() + memberID + "  "
						+ " No recovery performed. ".trim(), null, LOGGER);
		}

		if (LOGGER.isLoggable(FINER))
			LOGGER.exiting(CLASS, "handleEvent()");

		return jobContext;
	}

	/**
	 * Do job clean up processing, including notification of errors and
	 * completion.
	 * 
	 * @param jobContext
	 * @param ara
	 * @param exception
	 * @param footprint
	 */
	public static void performRecoveryCleanup(IJobContext jobContext,
			AMRecoveryAction ara, Exception exception, int footprint) {

		if (LOGGER.isLoggable(FINER))
			LOGGER.entering(CLASS, "performRecoveryCleanup()", new Object[] {
					"\n footprint:          " + footprint});

		// A null context leaves job null. Every branch checks job before using it.
		IJob job = null;
		if (jobContext != null)
			job = jobContext.getJob();

		try {

			//
			// Log data for diagnostic processing.
			//
			if (job != null && LOGGER.isLoggable(FINEST))
				LOGGER.log(FINEST, new StringBuilder(CLASS)
								.append(".").append("performRecoveryCleanup()").append("\n")
								.append(" job:                ").append(job.toString()).toString());

			if (ara != null && LOGGER.isLoggable(FINEST))
				LOGGER.log(FINEST, new StringBuilder(CLASS)
								.append(".").append("performRecoveryCleanup()").append("\n")
								.append(" AMRecoveryAction:   ").append(ara.toString()).toString());

			//
			// The footprint tells how far processing got
			//
			if (footprint == RECOVERY_INITIATED_FOOTPRINT
					&& jobContext != null && job != null) {

				//
				// Recovery initiated but not done for all virtual servers.
				//
				if (ara != null && !ara.isAutomateVirtualServerAllDone()) {
					//
					// Write message that a failure was encountered.
					//
					String messageKey = "ENCOUNTERED_FAILURE_TEXT";

					((JobImpl) job).logMessage(messageKey, null, 200);

					messageKey = " Availability management has initiated recovery for some virtual severs. ";

					((JobImpl) job).logMessage(messageKey, null, 200);

					if (exception != null) {
						String message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " "+ exception.toString();
						((JobImpl) job).logMessage(message, 200);
					}

					JobUtils.setPropertyStatusToHighestLevel(job);
					
				} else if (LOGGER.isLoggable(SEVERE)) {
					// Only logged; the job state and ara are left unchanged here.
					ErrorLog.logSevereMessage(" No AM recovery object or recovery has completed. ".trim(), null, LOGGER);
				}

			} else if (footprint == ADVISE_INITIATED_FOOTPRINT && jobContext != null
					&& job != null) {

				//
				// Advise initiated but not done for all virtual servers
				//
				if (ara != null && !ara.isAdviseVirtualServerAllDone()) {

					//
					// Write message that a failure was encountered.
					//
					String messageKey = "ENCOUNTERED_FAILURE_TEXT";

					((JobImpl) job).logMessage(messageKey, null, 200);

					if (exception != null) {
						String message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " "+ exception.toString();
						((JobImpl) job).logMessage(message, 200);
					}

					JobUtils.setPropertyStatusToHighestLevel(job);
					
				} else {
					
					//
					// Write message that recovery did not complete
					//
					String messageKey = "ENCOUNTERED_FAILURE_TEXT";

					((JobImpl) job).logMessage(messageKey, null, 200);

					if (exception != null) {
						String message = BaseLocales.getString("EXCEPTION_ENCOUNTERED")  + " " + exception.toString();
						((JobImpl) job).logMessage(message, 200);
					}

					// Set job status as failed.
                     job.setStatusForExecution(-2);
					((JobImpl) job).setStatusForTarget(3);
					
					job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
					
					//
					// Cleanup the ara as well end processing
					//
					if (ara != null) {
						ara.cleanUp();
						ara = null;
					}
				}

			} else if (footprint >= JOB_FOOTPRINT && jobContext != null
					&& job != null) {

				if (exception == null) {

					//
					// Set status of job to be success, normal completion
					//
					job.setStatusForExecution(-1);
					((JobImpl) job).setStatusForTarget(2);

				} else {

					//
					// Write message that a failure was encountered.
					//
					String messageKey = "ENCOUNTERED_FAILURE_TEXT";
					String message;
					((JobImpl) job).logMessage(messageKey, null, 200);

					message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " "+ exception.toString();
					((JobImpl) job).logMessage(message, 200);

					//
					// Point to the FFDC log if FFDC data has been written
					//
					JobImpl jobImpl = (JobImpl)job;
					// Any non-null value counts as FFDC data having been written.
					String value = (String)jobImpl.getProperty("FFDC_DATA_WRITTEN");
					if ( value != null ) {
						message = BaseLocales.getString("CHECK_FFDC_LOG");						
						job.logMessage(message, 100);
					}

					//
					// Set job status as failed.
					//
					job.setStatusForExecution(-2);
					((JobImpl) job).setStatusForTarget(3);

				}

				//
				// Set the job execution state to indicate it is complete
				//
				job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
				
				//
				// Cleanup the ara as well end processing
				//
				if (ara != null) {
					ara.cleanUp();
					ara = null;
				}
				
			} else {

				// Reached for footprints 0 and 4, before any job step was recorded.
				if (job == null) {
					// No job to update; only the recovery action is cleaned up.
				} else if (exception == null) {

					//
					// Set status of job to be success, normal completion
					//
					job.setStatusForExecution(-1);
					((JobImpl) job).setStatusForTarget(2);

				} else {

					//
					// Write message with the exception encountered.
					//
					String message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " "+ exception.toString();
					((JobImpl) job).logMessage(message, 200);

					//
					// Set job status as failed.
					//
					job.setStatusForExecution(-2);
					((JobImpl) job).setStatusForTarget(3);
					
				}

				//
				// Set the job execution state to indicate it is complete
				//
				if (jobContext != null && job != null)
					job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
				
				//
				// Cleanup the ara as well end processing
				//
				if (ara != null) {
					ara.cleanUp();
					ara = null;
				}
			}

		} catch (Exception e) {
			//
			// Log message and continue
			//
			if (LOGGER.isLoggable(SEVERE))
				ErrorLog.logSevereMessage(" Failure occurred while cleaning up for an error condition. ".trim() + "  "
								+ " exception:          ".trim() + e, e, LOGGER);
		}


        // Remove the job once it is complete
		try {
			// Kept in a separate try so deletion is still attempted after a failure above. The job
			// is removed only when its state was set to COMPLETE; partial advise or recovery keeps
			// it.
			if (jobContext != null && job != null) {
				String state = (String) job.getProperty(IJob.Property.JOB_STATE_ID);
				if (state.equals(IJob.JobStateProperty.COMPLETE.toString())) {
					JobServiceImpl.getInstance().deleteJob(jobContext);
				}
			}
		}
		catch (Exception e) {
			//
			// Log message and continue
			//
			if (LOGGER.isLoggable(SEVERE))
				ErrorLog.logSevereMessage(" Failure occurred while cleaning up for an error condition. ".trim() + "  "
								+ " exception:          ".trim() + e, e, LOGGER);
		}
		

        if (LOGGER.isLoggable(FINER))
			LOGGER.exiting(CLASS, "performRecoveryCleanup()");
    }

	/**
	 * Processes a single recovery job.
	 * 
	 * This method traps any errors at a high level halting the recovery
	 * processing for this job and runs the cleanup based on how far the
	 * processing got prior to the error.
	 * 
	 * @param jobInQueue 
	 * @param ara (Availability Recovery Action)
	 */
	public static void recoveryJob(IJob jobInQueue, AMRecoveryAction ara) {

		int footprint = INITIAL_FOOTPRINT;
		// These flags show whether an exception came before either step returned.
		boolean obtainAdviseIssued = false;
		boolean performRecoveryIssued = false;
		
		IJobContext jobContext = null;
		
		String memberID = (String)jobInQueue.getProperty(IJob.Property.MEMBER_ID);
		
		if (LOGGER.isLoggable(FINER))
			LOGGER.entering(CLASS, "recoveryJob()");

		try {
			// A context is rebuilt from the queued job's id rather than taken from the caller.
			jobContext = JobServiceImpl.getInstance().createJobContext(jobInQueue.getId());
			
			//
			// Register performance data collection based on global flag.
			//
			if ( ConfigurationProperties.isMonitorPerformance() ) {
				// A performance data failure is swallowed so it never stops recovery.
				try {
					String actionID = (String)jobInQueue.getProperty(IJob.Property.ACTION_ID);			
					Integer startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, actionID, "ENTRY");
					JobImpl jobImpl = (JobImpl)jobInQueue;
					jobImpl.setProperty("START_KEY", startKey.toString());
				}
				catch (Exception ex) {
					//
					// There is some problem just ignore performance data.
					//
				}
			}
			
			//
			// Create recovery events for this job
			//
			String actionID = (String)jobInQueue.getProperty(IJob.Property.ACTION_ID);			
			// MSG_2025 applies only to EVACUATE_REMOTE_RESTART actions; all others use MSG_2022.
			String message = "MSG_2022";
			if ( actionID != null && actionID.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()) )
				message = "MSG_2025";
			BaseEventUtils.createRecoveryEvent(jobInQueue, "recoveryStarted", message);
			
			//
			// Mark the job target as in progress
			//
			((JobImpl)jobInQueue).setStatusForTarget(1);

			//
			// Obtain advise unless done for all virtual servers
			//
			if (!ara.isAdviseVirtualServerAllDone()) {
				
				// The footprint is set before and after the call. If obtainAdvise throws, cleanup
				// sees 12 and fails the job; if it returns, cleanup would see 16.
				footprint = ADVISE_PROCESSING_FOOTPRINT;
				AMRecoveryUtils.obtainAdvise(jobContext, ara);
				footprint = ADVISE_INITIATED_FOOTPRINT;
				obtainAdviseIssued = true;
			}
			
			//
			// Perform recovery unless done for all virtual servers
			//
			if (!ara.isAutomateVirtualServerAllDone()) {

				footprint = RECOVERY_PROCESSING_FOOTPRINT;
				AMRecoveryUtils.performRecovery(jobContext, ara);
				footprint = RECOVERY_INITIATED_FOOTPRINT;
				performRecoveryIssued = true;
			}

		} catch (Exception e) {
			if (LOGGER.isLoggable(SEVERE))
				ErrorLog.logSevereMessage(" memberId:           ".trim() + memberID + "  "
						+ " exception:          ".trim() + e, e, LOGGER);

			//
			// Cleanup job errors and activate cleanup processing logic
			//
			performRecoveryCleanup(jobContext, ara, e, footprint);
			
			String exception = e.toString();
			
			// The match is on exception text, including its spaces. It applies only when neither
			// step returned.
			if ( exception.contains(" retrieveUrgentEvacuationPlan return an empty plan with no operations. ") &&
					!obtainAdviseIssued &&
					!performRecoveryIssued ) {
				//
				// An empty plan: put the member into maintenance mode.
				//
				try {
					JobImpl jobImpl = (JobImpl)jobInQueue;
					IActivationContext actContext = jobImpl.getDirectorActContext();
					String memberId = ara.getMemberId();
					// The member id must parse as a long; a NumberFormatException is swallowed
					// with the other failures.
					Long sourceOID = Long.valueOf(memberId);
					com.ibm.ensemble.local.members.impl.MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
				}
				catch (Exception ex) {
					// completing normal cleanup
				}
			}
		}

		if (LOGGER.isLoggable(FINER))
			LOGGER.exiting(CLASS, "recoveryJob()");
		
		return;
	}
}
