/*
 * Manages user confirmation ("advise") for jobs as a lazily created singleton with one static
 * table of registered JMS requests. initialize sets up a publisher on the advise topic.
 * sendToDirector posts a "confirmationPending" alert event for a job, starts a timer for it and
 * logs that the advise process began. handleAdviseRequest later records the confirmation outcome
 * on the job, runs diagnostics, publishes the job on its own topic and posts a matching resolution
 * event. cleanUp traces jobs that still carry an advise time and replaces the registered-request
 * table.
 */
package com.ibm.ensemble.local.events.advise;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.TopicNames;
import com.ibm.ensemble.local.base.timer.TimerManager;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.events.EnsembleEvent;
import com.ibm.ensemble.local.events.impl.EnsembleEventFactory;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AdviseManager
{
	/**
	 * Used as the source class in entering/exiting traces and as the prefix of every error-source
	 * string, such as "...AdviseManager.handleAdviseRequest()".
	 */
	private static final String CLASS = AdviseManager.class.getName();
	/**
	 * The logger is named for the events package, not this class, so its level settings cover the
	 * package; each trace below is guarded by a level check so message strings are only built when
	 * they will be logged.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.events");
	/**
	 * Set on the first getInstance call and never reset by this class.
	 */
	private static AdviseManager adviseManager = null;
	/**
	 * Keyed by string with an initial capacity of 20; cleanUp swaps in a new table rather than
	 * clearing this one, so a reference obtained earlier from getRegisteredRequest keeps the old
	 * contents.
	 */
	private static Hashtable<String, JMSRegisteredRequest> registeredRequest = 
		new Hashtable<String, JMSRegisteredRequest>(20);
	
	/**
	 * Returns the single shared instance, creating it on the first call.
	 */
	public static AdviseManager getInstance()
	{
		if (adviseManager == null)
		{
			adviseManager = new AdviseManager();
		}

		return adviseManager;
	}

	// ************************************************************************
	// Initialize the manager.
	// ************************************************************************
	public void initialize() throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "initialize()");
		}

		// Advise requests are made by publishing an advise topic.
		try
		{
			// Any failure is wrapped in a LocalEnsembleException and handed to errorOccured at
			// SEVERE; what happens after that depends on that helper.
			AdviseManagerUtils.establishPublisher(TopicNames.Advise_Topic.toString());
		}
		catch (Exception e)
		{
			BaseUtils.errorOccured(LOGGER, CLASS + "." + "initialize()", Level.SEVERE,
				new LocalEnsembleException(" Error initializing the advise manager.  exception:          "
					+ e, e));
		}

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "initialize()");
		}
		
	} // initialize

	// ************************************************************************
	// Handle an advise request.  To a job must be logged either a time-out (the
	// confirmation process timed out) or some type of advise request
	// response.
	// 
	// Input:   jobId 
	//          confirmationStatus:  Indicates the result of the advise process
	//                               during the job processing.  The possible
	//                               values are elements of the 
	//                               class ConfirmationIdProperty, such as:  
	//                               
	//                               - CANCEL_REQUEST:   User selected cancelation of
	//                                                   the confirmation.
	//                               - PROCESS_REQUEST:  User completed the confirmation
	//                                                   steps and instructed the manager
	//                                                   to proceed with job processing.
	//                               - TIMED_OUT:        Confirmation timed-out while 
	//                                                   waiting for the user to respond.
	//                
	// Output:  returnCode
	//              0            Request successful
	//              8            Job not found
	// ************************************************************************
	public int handleAdviseRequest(long jobId, String confirmationStatus) 
	throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			// Caller information is only gathered when FINER tracing is on, since it is needed
			// only for the entry trace.
			String callerInformation = BaseUtils.getCallerInformantion();
			LOGGER.entering(CLASS, "handleAdviseRequest()",
				new Object[]{"\n jobId:              " + jobId
				            ,"\n caller:             " + callerInformation
			});
		}

		// Log message indicating the result of the advise process, continue processing the
		// advise request, and return a status code to indicate success or failure of this method.
		int returnCode = 0;
		// Both start null so the catch block below can pass jobContext even when the lookup failed
		// before a context was created.
		IJob job = null;
		IJobContext jobContext = null;
		try
		{
			
			// An unknown job id yields null, giving return code 8; both later blocks test
			// returnCode, so no property is set, nothing is published and no event is sent.
			job = JobServiceImpl.getInstance().getJob(jobId);
			if (job == null)
			{
				returnCode = 8;
			}
			else
			{
				// The context is only created for a job that was found; the error handlers below
				// pass it so their messages are tied to the job.
				jobContext = JobServiceImpl.getInstance().createJobContext(job);
				JobServiceImpl.getInstance().setThreadInJob(job);
			}
		}
		catch (Exception e)
		{
			BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleAdviseRequest()", Level.SEVERE,
				new LocalEnsembleException(" Could not obtain job.  exception:          "
					+ e, e, "BASE_COULD_NOT_OBTAIN_JOB_TEXT"), " Could not obtain job. ",
					"BASE_COULD_NOT_OBTAIN_JOB_TEXT", jobContext);
		}

		// Record the confirmation status on the job and run the diagnostics.
		String stringTopic = null;
		if (returnCode ==0)
		{
			try
			{
				// The job's own topic is read here and later passed to publishRequest, so adapters
				// listening on that topic receive the outcome.
				stringTopic = (String) job.getProperty(IJob.Property.TOPIC_ID);
				// Stored before publishing, so the published job carries the user's decision.
				job.setProperty(IJob.Property.CONFIRMATION_ID, confirmationStatus);

				// A timeout is always diagnosed at WARNING; any other outcome is only diagnosed at
				// FINEST, and only when FINEST tracing is on or a diagnostic report file is
				// configured. For example, CANCEL_REQUEST with FINE logging and no report file
				// runs no diagnosis.
				if (confirmationStatus.equals(IJob.ConfirmationIdProperty.TIMED_OUT.toString()))
				{
					DiagnosticManager.diagnose(jobContext, null, Level.WARNING, CLASS, "handleAdviseRequest()");
				}
				else
				{
					boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();
					if (LOGGER.isLoggable(Level.FINEST) || processReport)
					{
						DiagnosticManager.diagnose(jobContext, null, Level.FINEST, CLASS, "handleAdviseRequest()");
					}
				}
			}
			catch (Exception e)
			{
				BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleAdviseRequest()", Level.SEVERE,
					new LocalEnsembleException(" Error setting up job.  exception:          "
						+ e, e, "BASE_ERROR_SETTING_UP_JOB_TEXT"), " Error setting up job. ",
						"BASE_ERROR_SETTING_UP_JOB_TEXT", jobContext);
			}
		}
		
		// Notify the advise adapters waiting for this request with result of advise
		// request process.
		if (returnCode == 0)
		{
			try
			{
				// Publishing comes first in the same try block, so a publish failure skips the
				// event entirely, while a failure while building the event happens after the job
				// has already been published.
				AdviseManagerUtils.publishRequest(job, stringTopic);
			    
				// Send an event back unless this is a relocation request.
            
				boolean createEvent = true;
				String functionId = (String) job.getProperty(IJob.Property.FUNCTION_ID);
				// Jobs whose function id is RELOCATION_REQUEST are published but get no event.
				if (functionId != null && functionId.equals("RELOCATION_REQUEST")) 
				{
					createEvent = false;
				}

				if (createEvent)
				{
					EnsembleEvent event = EnsembleEventFactory.createEnsembleEventImpl();
					String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
                
					// The message id depends on the status and on whether the action is
					// OPTIMIZATION: for example, PROCESS_REQUEST with OPTIMIZATION gives MSG_2065,
					// and without it gives MSG_2019. A status matching none of the three branches
					// gets no msgid or ConditionValue, but still receives the common fields below
					// and is posted.
					if (confirmationStatus.compareTo(IJob.ConfirmationIdProperty.CANCEL_REQUEST.toString()) == 0) 
					{
						if ((actionId != null) && (actionId.equals("OPTIMIZATION"))) 
						{
							event.put("msgid", "MSG_2066");
						} 
						else 
						{
							event.put("msgid", "MSG_2034");
						}
                    
						event.put("ConditionValue", "confirmationCanceled");
						event.put("IEVENT_LEM_DETAIL_JOB_STATUS", "problemServiceStatusCloseMsgKey");
					} 
					else if (confirmationStatus.compareTo(IJob.ConfirmationIdProperty.PROCESS_REQUEST.toString()) == 0) 
					{
						if ((actionId != null) && (actionId.equals("OPTIMIZATION"))) 
						{
							event.put("msgid", "MSG_2065");
						} 
						else 
						{
							event.put("msgid", "MSG_2019");
						}
                    
						event.put("ConditionValue", "confirmationAccepted");
						event.put("IEVENT_LEM_DETAIL_JOB_STATUS", "problemServiceStatusCloseMsgKey");
					} 
					else if (confirmationStatus.compareTo(IJob.ConfirmationIdProperty.TIMED_OUT.toString()) == 0) 
					{
						if ((actionId != null) && (actionId.equals("OPTIMIZATION"))) 
						{
							event.put("msgid", "MSG_2063");
						} 
						else 
						{
							event.put("msgid", "MSG_2017");
						}
                    
						event.put("ConditionValue", "confirmationTimedout");
						event.put("IEVENT_LEM_DETAIL_JOB_STATUS", "problemServiceStatusCloseMsgKey");
					}

					// The ensemble is looked up only to obtain its OID for the "meId" field.
					String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
					if (ensembleId == null)
					{
						BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
							new LocalEnsembleException(" No ensemble ID found "));
					}

					EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
					if (edl == null)
					{
						BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
							new LocalEnsembleException(" Ensemble data layer service is unavailable. "));
					}
					Ensemble ensemble = edl.getEnsemble(ensembleId);
					if (ensemble == null)
					{
						BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
							new LocalEnsembleException(" No System Pool found. "));
					}
					Long ensembleOID = ensemble.getOid();
					// Closed as soon as its OID has been read; only the Long value is used
					// afterward.
					EnsembleDataLayerImpl.close(ensemble);
					
				    event.put("meId", ensembleOID);					

					// Resolution events are always "critical" with mode "resolution", while
					// sendToDirector sends mode "alert" with a severity chosen by the caller.
					event.put("severity", "critical");
					event.put("mode", "resolution");
					event.put("confirmation", confirmationStatus);
				
					PlanResult planResult = (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
					HashMap<String,Object> details = new HashMap<String,Object>();

					// The plan id is stored twice, once plain and once with a "P" prefix as the
					// detail id; for example, plan "42" gives "P42".
					if (planResult != null)
					{
						String planId = planResult.getPlanId();        
						details.put("planIdEventDetail",planId);    
						details.put("IEVENT_LEM_DETAIL_ID", "P" + planId);
					}

					// The id is converted to a string because every detail value here is sent as
					// text.
					Long longJobId = (Long) job.getId();
					String stringJobId = longJobId.toString();
					details.put("jobIDEventDetail",stringJobId);

					String sourceOID = (String)job.getProperty(IJob.Property.MEMBER_ID);
					details.put("hostIdEventDetail",sourceOID);
                
					event.put("details", details);

					// Trace event
					if (LOGGER.isLoggable(Level.FINEST))
					{
						LOGGER.log(Level.FINEST, CLASS + "." + "sendToDirector()" + "\n"
							+ " systemPoolEvent:    "  + event.toString());
					}
					// The event is posted with itself as the argument, which is the same way
					// sendToDirector posts.
					event.postEvent(event);
				}
			}
			catch (Exception e)
			{
				String message = e.toString();
				String messageToShow = " ";
				// A stack trace is appended only for an exception that is not a
				// LocalEnsembleException, whose text mentions NullPointerException and does not
				// already contain "stackTrace:". A plain NullPointerException therefore gets its
				// trace added, while a LocalEnsembleException keeps messageToShow as a single
				// space.
				if ( !(e instanceof LocalEnsembleException) && 
					 !message.contains(" stackTrace:         ".trim()) &&
				     message.contains("java.lang.NullPointerException") )
				{
					String stackTrace = BaseUtils.getStackTrace(e, 0);
					messageToShow = "\n stackTrace:         " + stackTrace;
				}

				BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleAdviseRequest()", Level.SEVERE,
					new LocalEnsembleException(" Error publishing job.  exception:          "
						+ e + messageToShow, e, "BASE_ERROR_PUBLISHING_JOB_TEXT"), 
						" Error publishing job. ", 
						"BASE_ERROR_PUBLISHING_JOB_TEXT", jobContext);
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			// Besides the number, the trace shows convertToString's text for the return code, such
			// as for 8.
			String result = "\n returnCode:         " + returnCode + " (" +
			   AdviseManagerUtils.convertToString(returnCode) + ") ";
			LOGGER.exiting(CLASS, "handleAdviseRequest()", result);
		}
		
		return returnCode;

	} // handleAdviseRequest

	// ************************************************************************
	// Send a request to IBM Systems Director to get a user confirmation
	// for the job.
	//
	// A timer is established for the confirmation; when it pops a
	// confirmation timeout is logged.
	//
	// Failures are logged.
	// ************************************************************************
	public void sendToDirector(IJob job, String[] props, String msgId, String severity) 
	throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			String callerInformation = BaseUtils.getCallerInformantion();
			LOGGER.entering(CLASS, "sendToDirector()",
				new Object[]{"\n job:                " + job.toString()  + "\n"
								+" msgId:              " + msgId        + "\n"
								+" severity:           " + severity
							,"\n caller:             " + callerInformation
			});
		}

        // Create the event object.
        boolean processRequest = true;
        // When props is not null, its first element is read, so it must have at least one entry; a
        // first entry of "SIMULATION" marks a simulation run.
        if (props != null)
        {
        	if (props[0].equals("SIMULATION"))
        	{
        		processRequest = false;
        	}
        }
        
        // For simulation runs avoid sending an event - destroys 
        // the simulation flow and issues false alarms.
        if (processRequest)
        {
			EnsembleEvent event = EnsembleEventFactory.createEnsembleEventImpl();
			HashMap<String,Object> details = new HashMap<String,Object>();
        
			event.put("msgid", msgId);
			// Marks the request as open and waiting; handleAdviseRequest later sends the accepted,
			// canceled or timed-out value.
			event.put("ConditionValue",  "confirmationPending");
        
			// Get the ensemble oid and include it.
			String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
			// This context is used only to attach the job to the error reports below.
			IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);
			EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
			if (edl == null)
			{
				BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
					new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
					" Exception occured while sending a request to IBM director to get a confirmation on LRTM process. ",
					"BASE_EXCEPTION_SENDTODIR_TEXT", jobContext);
			}
			// Looked up only for its OID; the ensemble is closed right after the value is read.
			Ensemble ensemble = edl.getEnsemble(ensembleId);
			if (ensemble == null)
			{
				BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
					new LocalEnsembleException(" No System Pool found. "),
					" Exception occured while sending a request to IBM director to get a confirmation on LRTM process. ",
					"BASE_EXCEPTION_SENDTODIR_TEXT", jobContext);
			}
			Long ensembleOID = ensemble.getOid();
			EnsembleDataLayerImpl.close(ensemble);
			
		    event.put("meId", ensembleOID);
			
			event.put("severity",  severity);
			event.put("mode",  "alert");
			
			PlanResult pr = (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
			// Only the "P"-prefixed detail id is always added when a plan exists; the plain plan
			// id is added only if "planIdEventDetail" appears in props.
			if (pr != null) {
				String planId = pr.getPlanId();        
	            details.put("IEVENT_LEM_DETAIL_ID", "P" + planId);
			}

			// The open status key here pairs with the close key that handleAdviseRequest sets when
			// the confirmation ends.
			event.put("IEVENT_LEM_DETAIL_JOB_STATUS", "problemServiceStatusOpenMsgKey");
			
			String sourceOID = (String)job.getProperty(IJob.Property.MEMBER_ID);
		
			// Always publish the source of the advise request.
			details.put("hostIdEventDetail",sourceOID);
        
			// Now include any optional attributes.
			for (String prop : props == null ? new String[0] : props)
			{
				if (prop.equals("ensembleNameEventDetail"))
				{   
					// Get the ensemble name and include it. Use the foregoing ensembleId
					// and take the name property from the ensemble object.
					ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
					if (ensembleId != null) 
					{
						ensemble = edl.getEnsemble(ensembleId);
						if (ensemble == null)
						{
							BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
								new LocalEnsembleException(" No System Pool found.  systemPoolId:       " 
									+ ensembleId),
								" Exception occured while sending a request to IBM director to get a confirmation on LRTM process. ",
									"BASE_EXCEPTION_SENDTODIR_TEXT", jobContext);
						}
						String ensembleName = ensemble.getName();
						EnsembleDataLayerImpl.close(ensemble);
						details.put("ensembleNameEventDetail",ensembleName);
					}
				}
				else if (prop.equals("jobIDEventDetail"))
				{
					Long longJobId = (Long) job.getId();
					String jobId = longJobId.toString();
					details.put("jobIDEventDetail",jobId);
				}
				else if (prop.equals("planIdEventDetail"))
				{
					PlanResult pr1 = (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
					if (pr1 != null) 
					{
						String planId = pr1.getPlanId();        
						details.put("planIdEventDetail",planId);    
					}
				}
				else if (prop.equals("taskIdEventDetail"))
				{
					// The function id, which handleAdviseRequest also checks for
					// RELOCATION_REQUEST, is sent as the task id only when it is set.
					String functionId = (String) job.getProperty(IJob.Property.FUNCTION_ID);
					if (functionId != null)
					{
						details.put("taskIdEventDetail",functionId);
					}
				}
			}
        
			event.put("details", details);

			// Trace event
			if (LOGGER.isLoggable(Level.FINEST))
			{
				LOGGER.log(Level.FINEST, CLASS + "." + "sendToDirector()" + "\n"
					+ " systemPoolEvent:    "  + event.toString());
			}
        
			// Send event to the director.  If that fails, take no further action
			// since nothing further can be done.
			try
			{
				// A failed post is reported and then ignored; the timer and log message below
				// still follow.
				event.postEvent(event);
			}
			catch (Exception e)
			{
				BaseUtils.errorOccured(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE,
					new LocalEnsembleException(" Send request to Director failed.  exception:          "
						+ e, e), 
					" Exception occured while sending a request to IBM director to get a confirmation on LRTM process. ",
						"BASE_EXCEPTION_SENDTODIR_TEXT", jobContext);
			}
        }
        
		// Establish a timer.  When this timer pops, it will log a confirmation timeout.
		TimerManager.getInstance().establishTimer(job);

		// In case of simulation run do not log a message demarking send request process
		if (props == null || !props[0].equals("SIMULATION"))
		{
			String messageKey = "ADVISE_PROCESS_BEGIN_TEXT";
			((JobImpl)job).logMessage(messageKey, null, 200);
		}


		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "sendToDirector()");
		}

	} // sendToDirector
	
	// ************************************************************************
	// Clean up outstanding advise requests and reset the registered requests.
	// Failures are logged.
	// ************************************************************************
	public static void cleanUp()
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "cleanUp()");
		}
        
		// How about any unfinished advise request?  At least note it.
		try
		{
			// Goes through every job the job service holds; a job with ADVISE_TIME_ID set is
			// treated as an advise request still outstanding, and it is only traced at FINEST, not
			// changed.
			Hashtable<String,JobImpl> jobTable = 
				((JobServiceImpl) JobServiceImpl.getInstance()).getJobTable();
			Enumeration<?> keys = jobTable.keys();
			while (keys.hasMoreElements())
			{
				String key = (String) keys.nextElement();
				IJob job = jobTable.get(key);
				String stringLong = (String) job.getProperty(IJob.Property.ADVISE_TIME_ID);
				if (stringLong != null)
				{
					if (LOGGER.isLoggable(Level.FINEST))
					{
						LOGGER.log(Level.FINEST, CLASS + "." + "cleanUp()" + "\n"
							+ " Outstanding advise request lost. " + "\n"
							+ " job:                " + job.toString());
					}
				}
			}
		}
		catch (Exception e)
		{
			// A scan failure is only logged, so the registered-request table is reset even when
			// the scan fails.
			if (LOGGER.isLoggable(Level.SEVERE))
			{
				ErrorLog.logSevereMessage(" Advise clean up problem. ".trim()            
					+ "  " + " exception:          ".trim() + e, e, LOGGER); 
			}
		}

		// Now give up - no last rites required.
		registeredRequest = new Hashtable<String, JMSRegisteredRequest>();

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "cleanUp()");
		}

	} // cleanUp

	// ************************************************************************
	// Support methods.
	// ************************************************************************
	public static Hashtable<String,JMSRegisteredRequest> getRegisteredRequest()
	{
		// Returns the table as it currently stands; cleanUp replaces this reference, so callers
		// should fetch it again rather than keep it.
		return registeredRequest;
	}

} // AdviseManager class
