package com.ibm.ensemble.local.cli;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.cli.VmcCliUtils;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.impl.EnsembleHousekeepingTimer;

import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p> 
 * This class handles all util methods used by the DiagManagerCLI class 
 * </p>
 */

public class DiagManagerCLIUtils 
{
	private static final String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Example Holdings\n" +
	    "Program License Number: L-LHIH-7RRKU8\n" +
	    "(C) Copyright Example Holdings 2009, 2013. All Rights Reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or\n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Example Holdings." +
	    "\n\n";

	private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.cli");

	private static final String CLASS = DiagManagerCLIUtils.class.getName();
	
	/**
	 * Pending CLI settings, keyed by property name without the '|' prefix. The map is static, so
	 * entries persist across calls until setDefaultValues or the "default" no-format reset removes
	 * them.
	 */
	private static HashMap<String,String> propertyMap = new HashMap<String,String>();
	
	static List<String> setPropertyHelpList = new ArrayList<String>();
	static List<String> getReportsHelpList = new ArrayList<String>();
	static List<String> setDiagDefaultHelpList = new ArrayList<String>();
	
	/**
	 * Each entry is a message key. setDiagPropertyHelp also looks up the key with "_D" appended
	 * for its description, so a new entry needs both keys. The order here is the order shown in
	 * help.
	 */
	private static String[] helpDetails = 

		{
		"DIAG_REPORT_PATH",
		"DIAG_REPORT_NUMBER",
		"DIAG_REPORT_LIMIT",
		"DIAG_REPORT_NOFORMAT",
		
		"MONITOR_PERF",
		"PERF_SHOW_DATA",
		"PERF_SIZE",
		"PERF_INTERVAL",
		"TRACE_VIEWS",
		
		"DIAG_TRACE",
		"DB_MONITOR",
		"DB_MONITOR_SIZE",
		"DB_MONITOR_SHOW_DATA",

		"DATA_SYNC_HISTORY_SIZE",
		"DISPATCH_HISTORY_SIZE",
		"LRTM_ERROR_LOG_SIZE",
		"GRTM_ERROR_LOG_SIZE",
		"IM_ERROR_LOG_SIZE",
		"TASK_LOG_SIZE",
		"LRTM_JOB_HISTORY_SIZE",
		
		"DR_MIN_TIME_ALLOWED",
		"DR_MAX_TIME_ALLOWED",
		"CREATE_DIAG_REP_ASYNCH",
		"CREATE_DIAG_ENABLE_PIVOT_FFDC",
		"PIVOT_FFDC_LOG_LEVEL",
		"PERF_OPTIMIZE",
		"SAVE_DIAG_JOB"
		};
		 
	
   /** Get the diag report for the supplied ensemble id
    * 
    * @param ensembleId
    * @param clean
    * @param jobId
    * @param path
    * @param enhanced
    * @param performance
    * @param summary
    * @param allSSP
    * @param out
    * @param err
    * @throws LocalEnsembleException
    */
	
	public static void getDiagReport (String ensembleId, String clean, String jobId, String path, String enhanced, String performance, String summary, String allSSP, Writer out, Writer err) 
			throws LocalEnsembleException
	{

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "getDiagReport()",
					new Object[]{"\n systemPoolId:       " + ensembleId,
					"\nCLEAN" + clean,
					"\n jobId:              " + jobId});
		}

		IJobContext jobContext = null;
		boolean deleteJobRequired = true;
		DiagnosticObject diagObject = null;
		
		try
		{
			// If user entered "none" create a diagnostic job.
			if ("none".equals(jobId))
			{
				// BASE_CREATE_DIAG_REPORT is set only on this path, not on the fallback jobs
				// created below.
				jobContext = BaseUtils.createDiagnosticJob(ensembleId);
				JobImpl jobImpl = (JobImpl) jobContext.getJob();
				jobImpl.setProperty("BASE_CREATE_DIAG_REPORT", "true");
			}
			else
			{
				// See if we should bind the diagnostic run to an existing job.
				try
				{
					// A null or non-numeric jobId makes Long.valueOf throw NumberFormatException.
					// That lands in the catch below, which falls back to a new diagnostic job.
					Long lJobId = Long.valueOf(jobId);
					IJob job = JobServiceImpl.getInstance().getJob(lJobId,false);
										
					// Check to see if the job is in the deleted job queue
					if (job == null)
					{
						// A job no longer in the active set may still be on the delete queue, so
						// both lookups are tried before giving up.
						job = JobServiceImpl.getInstance().findJobOnDeleteQueue(lJobId);
					}
					// Did we find the job?
					if (job != null)
					{
						// If diagnostic information is already in the job use it.
						Object obj = ((JobImpl)job).getProperty("DiagnosticReport");
						if (obj != null)
						{
							// Only an existing job can supply a stored report, and that same
							// branch clears deleteJobRequired, so the early return below never
							// skips a delete that was needed.
							diagObject = (DiagnosticObject) obj;
						}
						
						// Create a job context that contains the job information
						jobContext = JobServiceImpl.getInstance().createJobContext(job);
						// The job was not created by this call, so it must survive it.
						// deleteJobRequired stays true on every other path.
						deleteJobRequired = false;
					}
					else
					{
						// Job was not able to be determined.  Generate an error message and continue
						// using a new diagnostic job.
						jobContext = BaseUtils.createDiagnosticJob(ensembleId);
						// The run still goes ahead on a new job; the error text only tells the
						// user that the id was not used.
						err.write(BaseLocales.getString("CLI_JOB_NOT_FOUND_ERROR"));
						err.write("\n");
					}
				}
				catch (Exception e)
				{
					// Job was not able to be determined.  Generate an error message and continue
					// using a new diagnostic job.
					err.write(BaseLocales.getString("EXCEPTION_ENCOUNTERED") + e.toString() + "\n");
					err.write(BaseLocales.getString("CLI_JOB_DETERMINATION_ERROR"));
					err.write("\n");
					jobContext = BaseUtils.createDiagnosticJob(ensembleId);
					ErrorLog.logSevereMessage(" exception:          ".trim() + e,e,LOGGER);
				}
			}
			
			// Flags match only the exact string "true"; null or any other text leaves the option
			// off.
			if ("true".equals(clean))
			{
				// Save the information about the clean request on the job
				JobImpl jobImpl = (JobImpl) jobContext.getJob();
				jobImpl.setProperty("CLEAN", "true");
			}
			
			if ("true".equals(enhanced))
			{
				// Save the information about the enhanced request on the job
				JobImpl jobImpl = (JobImpl) jobContext.getJob();
				jobImpl.setProperty("ENHANCED", "true");
			}
			
			if ("true".equals(performance))
			{
				// Use the format controls optimized for performance
				DataObject dataObject = new DataObject();
				ArrayList<DataObject.FFDCControls> iFormatControls = DiagnosticManager.optimizeForPerformance();
				dataObject.setFormatControls(iFormatControls);
				JobImpl jobImpl = (JobImpl) jobContext.getJob();
				jobImpl.setProperty("DATA_OBJECT", dataObject);
			}
			
			// MUST have a job
			JobImpl jobImpl = (JobImpl) jobContext.getJob();
			// Store the path supplied by the user on the job.
			jobImpl.setProperty("lrtm.diagnostic.report.path",path);
			
			// Check and see if the diagnostic report had existing FFDC
			// which is true if we were binding the diagnostic report to an existing
			// job
			if (diagObject != null)
			{
				// The diag report already exists so no need to create a new one
				// just write it out to the file
				writeOutToFile(diagObject, jobContext.getJob());
				if (LOGGER.isLoggable(Level.FINER))
				{
					LOGGER.exiting(CLASS, "getDiagReport()");
				}
				// Returning here skips the allSSP controls and the diagnose run. The clean,
				// enhanced and performance properties were still set on the existing job above.
				return;
			}			
			
			// Set the NoFormat controls for data sync and details
			if ("true".equals(allSSP))
			{
				DataObject dataObject = new DataObject();
				ArrayList<DataObject.FFDCControls> formatControls  = new ArrayList<DataObject.FFDCControls>();
				formatControls.add(DataObject.FFDCControls.NoFormatDataSyncComm);
				formatControls.add(DataObject.FFDCControls.NoFormatDetailsMEPS);
				formatControls.add(DataObject.FFDCControls.NoFormatDetailsVProps);
				formatControls.add(DataObject.FFDCControls.NoFormatDetailsWLoad);
				dataObject.setFormatControls(formatControls);
				// This uses the same DATA_OBJECT key as the performance branch and runs after it,
				// so when both flags are "true" this DataObject is the one stored last.
				jobImpl.setProperty("DATA_OBJECT", dataObject);
			}
			
			// The call to the diagnostic routine returns the
			// summary string so save it here.
			// Run it synchronously.
			jobImpl.setProperty("DIAG_ASYNCH", "false");
			// The DIAG_ASYNCH "false" set just above must come before this call. summaryOutput may
			// be null, and the summary check below allows for that.
			String summaryOutput = DiagnosticManager.diagnose(jobContext, null, 
					                                          Level.SEVERE, CLASS, "getDiagReport()");
			
			if ("true".equals(clean))
			{
				// Now initialize the housekeeping timer to tell housekeep to clean up this ensemble.
				try
				{
					EnsembleHousekeepingTimer eht = new EnsembleHousekeepingTimer();
					// This runs only after diagnose has returned, so the report is gathered before
					// cleanup is requested.
					eht.onMessageFromDiagReport( null );
				}
				catch (Exception e)
				{
					// An exception occurred.  However no additional error message is generated
					// since the diagnostic could have occurred successfully.
				}
			}
			
			// If we are to write the summary out to the command line and 
			// there was something in the formatted output write it
			if ("true".equals(summary) && summaryOutput != null)
			{
				try
				{
					out.write(summaryOutput);
				}
				catch (Exception e)
				{
					// intentionally do not write out additional information into the CLI output
				}
			}
			
		}
		catch (Exception e)
		{
			// catch any unexpected error here
			ErrorLog.logSevereMessage(" exception:          ".trim() + e,e,LOGGER);
		}
		
		// Remove the job again only if the job did NOT exist already.
		if (deleteJobRequired)
		{
			// This runs after the catch, so a failed diagnose still removes the job created by
			// this call.
			JobServiceImpl.getInstance().deleteJob(jobContext);
		}
		else
		{
			LOGGER.log(Level.FINEST,CLASS + "\n" 
					+"Job was not deleted since diagnostic report used existing job.");	
		}
			
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "getDiagReport()");
		}
	}
	
	/**
	 * Get a list of active and historical jobs, or job messages for a job
	 * 
	 * @param joblog
	 * @param out
	 * @param err
	 */

    public static void getJobLog(String joblog, Writer out, Writer err)
    {		

		try {  
			Long jobid = null;
			try {
				// Anything that is not a whole number, including null, ends the call here with
				// only the error text written.
				jobid = Long.valueOf(joblog);
			}catch(NumberFormatException nfe)
			{
				String output = " Number format exception. ".trim() + " " + " exception:          ".trim() 
					+ " " + nfe + "\n";
				err.write(output);
				return;
				
			}
			long ljobid = jobid;

			// -1 is the sentinel for listing every active and deleted job instead of one job's
			// messages.
			if (ljobid == -1) 
			{
				List<IJob> aJobList = JobServiceImpl.getInstance().getActiveJobs( null );
				List<IJob> dJobList = JobServiceImpl.getInstance().getDeletedJobs( null );
				if (aJobList != null && !aJobList.isEmpty())  {
					Iterator<IJob> iterator = aJobList.iterator();
					while (iterator.hasNext()) {
						IJob job = iterator.next();
						String jobName;
						String state;
						long jobId;
						JobImpl jobImpl = (JobImpl) job;
						jobId = jobImpl.getId();
						jobName = jobImpl.getName();
						state = (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
						// JOBIMPL_STATE_ID must hold a start time in epoch milliseconds as text. A
						// non-numeric value throws, and the outer catch ends the whole listing.
						// For "60000" the time is one minute after the epoch, shown in UTC as "Jan
						// 01.1970 00:01:00".
						Long startLongTime = Long.valueOf(state).longValue();
						// A new formatter is made per job; SimpleDateFormat is not thread-safe, so
						// it is kept local.
						SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
						Date resultValue = new Date(startLongTime.longValue());
						String startTime = sdf.format(resultValue);

						// The padRight widths here (35, 37, 30) and in the deleted-job loop (35,
						// 37, 37) set the column layout, so keep them in step when changing one.
						out.write(BaseUtils.padRight(("Job number: " + jobId), 35));
						out.write(BaseUtils.padRight(("Job name:   " + jobName), 37));
						out.write(BaseUtils.padRight(("Start time: " + startTime), 30));
						out.write("\n");
					} 
				}  else 
				{
					out.write("\n");
					out.write(BaseLocales.getString("CLI_NO_ACTIVE_JOBS"));
					out.write("\n");
				}

				// If there isn't a deleted job list append a message to say so
				if (dJobList != null && !dJobList.isEmpty())  {
					Iterator<IJob> iterator1 = dJobList.iterator();
					while (iterator1.hasNext()) {
						IJob job = iterator1.next();
						String jobName;
						String state;
						long jobId;
						JobImpl jobImpl = (JobImpl) job;
						jobId = jobImpl.getId();
	        		    jobName = jobImpl.getName();
	        		    state = (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
	        		    Long startLongTime = Long.valueOf(state).longValue();
	        		    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
						Date resultValue = new Date(startLongTime.longValue());
						String startTime = sdf.format(resultValue);

						out.write(BaseUtils.padRight(("Job number: " + jobId), 35));
						out.write(BaseUtils.padRight(("Job name:   " + jobName), 37));
						out.write(BaseUtils.padRight(("Start time: " + startTime), 37));
						out.write( "(Deleted)" );
						out.write( "\n" );
					} 
				}  else 
				{
					out.write("\n");
					out.write(BaseLocales.getString("CLI_NO_HISTORY_JOBS"));
					out.write("\n");
				}
				
				return;
			}
			else
			{
				IJob job = null;
				job = JobServiceImpl.getInstance().getJob( ljobid );
				// Check to see if the job is in the deleted job queue
				if (job == null)
				{
					job = JobServiceImpl.getInstance().findJobOnDeleteQueue(ljobid);
				}
				if ( job != null ) {
					String messages;
					messages = JobUtils.addMessages(job, null,
					                                "   ");
					// Whether any messages exist is judged by the header text "LRTM Job Messages:"
					// in the returned string. Without that header, the no-messages text is printed
					// instead.
					if (messages != null && messages.contains("LRTM Job Messages:")) {
						out.write("\n");
						out.write(messages);
						out.write("\n");
					} else {
						out.write("\n");
						out.write(BaseLocales.getString("CLI_NO_LRTM_MESSAGES"));
						out.write("\n");
					}
					// Director messages are fetched only for director-backed jobs; other jobs get
					// the same no-messages text as an empty result.
					if ( job.isDirectorJobBacked() ) {	
						messages = JobUtils.dumpDirectorJobs(job, null,
								null);
						if (messages != null && messages.contains("Director Job Messages:")) {
							out.write("\n");
							out.write(messages);
							out.write("\n");
							out.write("\n");
						} else {
							out.write("\n");
							out.write(BaseLocales.getString("CLI_NO_DIRECTOR_MESSAGES"));
							out.write("\n");
						}
					} else {
						out.write("\n");
						out.write(BaseLocales.getString("CLI_NO_DIRECTOR_MESSAGES"));
						out.write("\n");
					}

				} else {
					out.write("\n");
					// The not-found text goes to err, while the surrounding newlines go to out.
					err.write(BaseLocales.getString("CLI_JOB_NOT_FOUND_ERROR_2"));
					out.write("\n");
				}
			}
			} catch (Exception e) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e,e,LOGGER);
				// A failure while reporting the error is dropped, so this method never throws.
				try {
					out.write("\n");
					err.write(" exception:          ".trim() + e.toString());
					out.write("\n");
				} catch (Exception ex)
				{
					// do nothing
				}
			}
	}
    
	/** For all properties being set in the CLI check the value to make sure it is in the valid range of values 
	 * 
	 * @param propertyName
	 * @param propertyValue
	 * @param err
	 * @throws Exception
	 */
	
	public static void setValue(String propertyName, String propertyValue, Writer err) throws Exception 
	{

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "setValue()",
					new Object[]{"\n property:           " + propertyName,
					"\n value:              " + propertyValue});
		}

		// A null name or value skips everything except the map log below.
		if (propertyName != null && propertyValue != null)
		{
			int index = propertyName.indexOf('|');  
			if ( index != -1 )
			{			
				// Strip off everything up to the | separator and the trailing character
				// so we are left with just the property name.
				String property = propertyName.substring(index+1, propertyName.length()-1);
				
				// Log the command line call that is to be executed.  This is true for all property
				// calls passed in.
				LOGGER.log(Level.INFO,CLASS + "\n" +
						" property:           "+ propertyName, 
						"\n value:              " + propertyValue);
				
				String existingValue = propertyMap.get(property);
				
				// Let's check to verify that this property does not have this value assigned yet.  If it does
				// only a warning is logged.
				if (propertyValue.equals(existingValue))
				{
					ErrorLog.logWarningMessage("Property value not updated in the hash table because the property has " +
					                "that value assigned already.  property:"  + property +
													"  " + "Old Value:" + existingValue +
													"  " + "New Value:"  + propertyValue,	null, LOGGER); 
				}
				else
				{
					// valid property name so check the value
					ConfigurationProperties.validateCLIProperty(property, propertyValue, err);
					// store the property name and value until user chooses to commit any changes.
					propertyMap.put(property, propertyValue);
				}			
			}
		}

		LOGGER.log(Level.INFO, CLASS + propertyMap);
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "setValue()");
		}
	}
	
	
	public static void handleDRNoFormat (String propertyName, String propertyValue, Writer err) throws Exception {

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "handleDRNoFormat()",
					new Object[]{"\n property:           " + propertyName,
					"\n value:              " + propertyValue});
		}


		try{
			String property = propertyMap.get("lrtm.diagnostic.report.noformat");
			// A null propertyValue throws here and is only logged by the catch below.
			if (propertyValue.equals("default"))
			{
				// Reset back to no format
				propertyMap.remove("lrtm.diagnostic.report.noformat");
				// "default" clears both the pending entry and the global controls, so the next
				// call starts a fresh set.
				DiagnosticManager.setGlobalFormatContols(null);
				LOGGER.log(Level.FINEST,CLASS + "\n" +
						"Reset back to no format controls. " + "\n" +
						" controls:           "+ "null");

			}
			else
			{
				if (property == null){
					
					LOGGER.log(Level.FINEST,CLASS + "\n" +
							"No format controls currently exist.  Set format controls. " + "\n" +
							" controls:           "+ propertyValue);

					DiagnosticManager.handleDRNoFormat(propertyValue);
					propertyMap.put("lrtm.diagnostic.report.noformat", propertyValue);
				} else {
					
					// Controls accumulate with '#'. A pending "A" plus "B" gives "A#B", and then
					// "C" gives "A#B#C". Repeats are not filtered, so "A" twice gives "A#A".
					property += "#" + propertyValue;
					LOGGER.log(Level.FINEST,  CLASS + "\n" +
							"Format controls exist.  Adding new format controls to existing set. " + "\n" +
							" controls:           "+ property);

					// DiagnosticManager is handed the full accumulated set each time, not only the
					// new control.
					DiagnosticManager.handleDRNoFormat(property);
					propertyMap.put("lrtm.diagnostic.report.noformat", property);
				}
			}

		} catch (Exception e) {
			ErrorLog.logSevereMessage(" exception:          ".trim() + e,e,LOGGER);
		}

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "handleDRNoFormat()");
		}
	}


	
	public static void displayhash(){
			
		Iterator<String> it = propertyMap.keySet().iterator();
		while ( it.hasNext() )	   
	    {
			String key = it.next();    
			String value = propertyMap.get(key);
			
			LOGGER.log(Level.FINEST, CLASS 
					+ " " 
	    			+ "\n"
	        		+ " name:               " + key 
	        		+ "\n"
	        		+ " value:              " + value);       
		}
	}

	/** get a value for a property
	 * @param propertyName
	 */
	
	public static String getValue(String propertyName){
		
		String propertyValue = null;
		if ( propertyName != null) {
			propertyValue = propertyMap.get(propertyName);
		}
		return propertyValue;
	}
	
   
	public static void setDiagPropertyHelp() 
	{
		String[] args = new String[0];
		
		Locale locale = BaseLocales.current();
		
		// This appends to the static list without clearing it. Callers build it only while it is
		// empty, so calling this again directly would repeat every line.
		setPropertyHelpList.add(BaseLocales.getFormattedString("SYNOPSIS",locale,args));		
		setPropertyHelpList.add(BaseLocales.getFormattedString("SET_PROP_HELP1",locale,args));		
		setPropertyHelpList.add(BaseLocales.getFormattedString("SET_PROP_HELP2",locale,args));		
		setPropertyHelpList.add(BaseLocales.getFormattedString("SET_PROP_HELP3",locale,args));		

		setPropertyHelpList.add("                      " + BaseLocales.getFormattedString("SET_PROP_HELP4",locale,args));	 		
		setPropertyHelpList.add(BaseLocales.getFormattedString("SET_PROP_HELP5",locale,args));		
		setPropertyHelpList.add("          " + BaseLocales.getFormattedString("SET_PROP_HELP6",locale,args));
		setPropertyHelpList.add("          " + BaseLocales.getFormattedString("SET_PROP_HELP7",locale,args));
		// For "DIAG_TRACE" this adds the "DIAG_TRACE" line and the "DIAG_TRACE_D" description
		// line, indented 10 and 20 spaces.
		for ( int i = 0; i<helpDetails.length; i++) 
		{
			setPropertyHelpList.add("          " + BaseLocales.getFormattedString(helpDetails[i],locale,args));
			setPropertyHelpList.add("                    " + BaseLocales.getFormattedString(helpDetails[i] + "_D",locale,args));
		}		

		// exit status
		setPropertyHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS",locale,args));
		setPropertyHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS_D",locale,args));
		setPropertyHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_0",locale,args));
		setPropertyHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_1",locale,args));
		setPropertyHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_125",locale,args));		
	}
		
	public static void setDiagDefaultHelp() 
	{
		String[] args = new String[0];
		Locale locale = BaseLocales.current();
		
		// synopsis
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("SYNOPSIS",locale,args));		
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("SET_DIAG_DEFAULT_HELP1",locale,args));		
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("SET_DIAG_DEFAULT_HELP2",locale,args));		
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("SET_DIAG_DEFAULT_HELP3",locale,args));		
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("SET_DIAG_DEFAULT_HELP4",locale,args));		

		// description
		for ( int i = 0; i<helpDetails.length; i++) 			
		{
			// Only the key lines are listed here; the "_D" descriptions are not.
			setDiagDefaultHelpList.add("          " + BaseLocales.getFormattedString(helpDetails[i],locale,args));
		}

		// exit status
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS",locale,args));
		setDiagDefaultHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS_D",locale,args));
		setDiagDefaultHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_0",locale,args));
		setDiagDefaultHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_1",locale,args));
		setDiagDefaultHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_125",locale,args));		
	}
		
	
	/** Print help for setting property values
	 * @param err
	 * @throws Exception
	 */
	
	public static void getPropertyHelp (Writer err) throws Exception 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "getPropertyHelp()");
		}

		try {
			// populate table if its empty
			if (setPropertyHelpList.isEmpty())
			{
				setDiagPropertyHelp();
			}
			// loop through iterator
			for (ListIterator<String> listIterator = setPropertyHelpList.listIterator(); listIterator.hasNext();)
			{
				String details = listIterator.next();
				// Help goes to the error writer, with each entry framed by newlines.
				err.write("\n" + details.toString() + "\n");
			}
		} catch (Exception e) {
			LOGGER.log(Level.FINEST, "Unexpected error");
		}
				
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "getPropertyHelp()");
		}
	}
	
	/** Print help for restoring default values
	 * @param err
	 * @throws Exception
	 */
	
	public static void getDiagDefaultHelp (Writer err) throws Exception 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "getDiagDefaultHelp()");
		}
		
		try {
			// populate table if its empty
			if (setDiagDefaultHelpList.isEmpty())
			{
				setDiagDefaultHelp();
			}

			// loop through iterator
			for (ListIterator<String> listIterator = setDiagDefaultHelpList.listIterator(); listIterator.hasNext();)
			{
				String details = listIterator.next();
				err.write("\n" + details.toString() + "\n");
			}
			
		} catch (Exception e) {
			LOGGER.log(Level.FINEST, "Unexpected error");
		}
				
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "getDiagDefaultHelp()");
		}
	}
	
	/**
	 * Returns true if the table is not empty false otherwise
	 */
	public static boolean isTableEmpty ()
	{
		boolean value = true;
		
		// Only setPropertyHelpList is checked; the other two help lists are not.
		if (setPropertyHelpList.isEmpty()) 
		{
			value = false;
		}
		
		return value;
	}
	
	
	public static void setDiagReportsHelp() 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "setDiagReportsHelp()");
		}
		String[] args = new String[0];
		Locale locale = BaseLocales.current();
		
		// synopsis
		getReportsHelpList.add(BaseLocales.getFormattedString("SYNOPSIS",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP1",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP2",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP3",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP4",locale,args));		

		// description
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP5",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP6",locale,args));	 		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP7",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP8",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP9",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP10",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP11",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP12",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP13",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP14",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP15",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP16",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP17",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP18",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP19",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP20",locale,args));		
		getReportsHelpList.add(BaseLocales.getFormattedString("GET_DIAG_HELP21",locale,args));		
		getReportsHelpList.add("    " + BaseLocales.getFormattedString("GET_DIAG_HELP22",locale,args));		

		// exit status
		getReportsHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS",locale,args));
		getReportsHelpList.add(BaseLocales.getFormattedString("EXIT_STATUS_D",locale,args));
		getReportsHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_0",locale,args));
		getReportsHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_1",locale,args));
		getReportsHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_27",locale,args));
		getReportsHelpList.add("     " + BaseLocales.getFormattedString("RETURN_CODE_125",locale,args));
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "setDiagReportsHelp()");
		}
	}
		
    /** Print help for the diag report parameters
     * 
     * @param err
     */

	public static void getDiagReportHelp (Writer err) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "getDiagReportHelp()");
		}

		try {
			// populate table if its empty
			if (getReportsHelpList.isEmpty())
			{
				setDiagReportsHelp();
			}
			// loop through iterator
			for (ListIterator<String> listIterator = getReportsHelpList.listIterator(); listIterator.hasNext();)
			{
				String details = listIterator.next();
				err.write("\n" + details.toString() + "\n");
			}
		} catch (Exception e) {
			LOGGER.log(Level.FINEST, "Unexpected error");
		}
				
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "getDiagReportHelp()");
		}
	}
	
    /** Get the if property has been modified.
     * 
     * @param property  property to be tested
     * @return boolean  return true if diag property modified
     */
	
	public static boolean isPropertyModifiedCli(String property) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "isPropertyModifiedCli()");
		}		
		boolean isModified = false;
		
		// check if property supplied is null
		if ( property == null) 
		{
			// This early return skips the exiting trace.
			return isModified;
		}
		
		// check if hash map is not empty and contains the property
		if ((!propertyMap.isEmpty()) && (propertyMap.containsKey(property))) 
		{
			isModified = true;
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "isPropertyModifiedCli()" + "\n"
				+ " result:             " + isModified);

		}
		return isModified;
	}

    /** Get the cli property value for a parameter
     * 
     * @param property  property to be tested
     * @return String  return cli property if found
     */
	
	public static String getCLIPropertyValue(String property)
	{
		String output = null;
		
		for (String cliProperty : DiagManagerCLI.params)
		{
			// This is a substring match, so the first params entry containing the name wins, even
			// when the name is only part of a longer one. The flag is "-" plus the entry's first
			// character: an entry starting with "p" gives "-p". Null is returned when nothing
			// matches, and a null property throws from contains.
			if (cliProperty.contains(property)) 
			{
				output = "-" + cliProperty.substring(0, 1);
				break;
			}
		}
		return output;
	}
	
    /** Reset value to default
     * @param property
     */
	
	public static void setDefaultValues(String property)
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "setDiagDefaultValues()",
					new Object[]{"\n property:           " + property});
		}

		String propertyName = null;
		try
		{
			if (property != null)
			{
				int index = property.indexOf('|');  
				if (index != -1) 
				{
					// This keeps everything after '|' through the last character, unlike setValue,
					// which also drops the last character. Here "ab|cdef" yields "cdef". A
					// property without '|' is ignored.
					propertyName = property.substring(index+1, property.length());
					LOGGER.log(Level.FINEST, CLASS + "\n" + " property:           " + property + "\n"
							+ "After trim property name: " + propertyName);
				}
				
				if (propertyName != null)
				{
	
					// The configuration is reset first, then any pending CLI value is dropped, so
					// isPropertyModifiedCli reports false for it.
					ConfigurationProperties.setDefaultValues(propertyName);
					// Remove from the hash maps as well if it is in there
					propertyMap.remove(propertyName);
					VmcCliUtils.removeValue(propertyName);
				}
			}
		}
		catch (Exception e)
		{
			//catch any unexpected error here
			ErrorLog.logSevereMessage(" exception:          ".trim() + e,e,LOGGER);
		}

		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "setDiagDefaultValues()");
		}
	}
	
	/**
	 * Take the DiagnosticObject diagObject and dump it out to the file
	 * specified by the report path property on the job, and also to the
	 * report path from the configuration properties.
	 * 
	 * @param diagObject
	 * @param job
	 */
	
	public static void writeOutToFile(DiagnosticObject diagObject, IJob job) 
	{
		// check and see if the user entered a path with the command
		// write it out there
		JobImpl jobImpl = (JobImpl) job;
		
		String outputFolder = (String)jobImpl.getProperty("lrtm.diagnostic.report.path");
				
		// The path counts as absent when it is null or the literal text "null"; getDiagReport
		// stores whatever path the user gave.
		if (outputFolder != null && !outputFolder.equals("null"))
		{
			
			// The report text is header, summary, section, then body, in that order.
			DiagnosticManagerUtils.writeOutToFile( diagObject.outputHeader+diagObject.outputSummary+diagObject.
					outputSection+diagObject.output,(String)jobImpl.getProperty
					("lrtm.diagnostic.report.path"), diagObject, null);
		}
		
		// Check out the property value in the configuration file to see
		// if we have a place to write it out there as well.  However do not
		// write it out if we have already written it out to prevent duplicates.
		if (ConfigurationProperties.isDiagnosticReportToFileSpecified() && !diagObject.ffdcPreviouslyWritten)
		{
			
			DiagnosticManagerUtils.writeOutToFile( diagObject.outputHeader+diagObject.outputSummary+diagObject.
					outputSection+diagObject.output,(String)
					(ConfigurationProperties.getProperty("lrtm.diagnostic.report.path")), diagObject, null);
		}	
	}

}
