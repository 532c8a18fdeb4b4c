package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.ITransaction;
import com.ibm.ensemble.local.base.common.BaseActivator;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationChange;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.metrics.MetricDataRetrieverImpl;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps all local jobs in static tables: active jobs keyed by the decimal job id, and a rotating
 * history of contexts for recently deleted jobs. getInstance builds one shared instance, and every
 * instance sees the same tables.
 */
public class JobServiceImpl implements IJobService, ConfigurationChange
{
	private static final String COPYRIGHT = "\n\n" +
	    	"Licensed Materials - Property of Example Corp\n" +
	    	"Program License Number: L-LHIH-7RRKU8\n" +
	    	"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
	    	"US Government Users Restricted Rights - Use, duplication or\n" +
	    	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	private static final String CLASS = JobServiceImpl.class.getName();
	private static Logger LOGGER = java.util.logging.Logger
			.getLogger("com.ibm.ensemble.local.base");

	// Main table key job id, value Job.
	private static Hashtable<String, JobImpl> jobHashTable = new Hashtable<String, JobImpl>(5); 
	
	//  Table of deleted jobs, key rotating index, value Job Context
	private static int deleteTableSize = 20;
	/**
	 * Key range is 0 through deleteTableSize, set by putInTable.
	 */
	private static Hashtable<Integer, IJobContext> jobContextHashTable = new Hashtable<Integer, IJobContext>(JobServiceImpl.deleteTableSize);  
	private static int key = 0;             // used for store and delete table 
	private static JobListener joblistener = null;
	private static JobServiceImpl jobService = null; 
	private static boolean simulation = false;
	/**
	 * Read only when the last job in the table is cleaned up.
	 */
	private transient boolean resourcesHaveBeenReserved = false;
	private static int TOO_OLD_TIME = 600000; // 10 minutes in milliseconds.
	
	/***********************************************************************
     *                                
     * NAME:  getInstance()
     *                                      
     * PURPOSE:  Acts as a factory for IJobService implementations.
     *                                      
     * INPUTS:  none.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  LRTM job service implementation. 
     *                               
     **********************************************************************/
	public static IJobService getInstance()
	{  
		// Create a JobService Impl.
		if (JobServiceImpl.jobService == null)
		{ 
			// The history size is read once, when the shared service is first built. A missing or
			// non-Integer value throws here.
			int jobHistoryTableSize = (Integer) ConfigurationProperties.getProperty("lrtm.job.history.size");
			if (jobHistoryTableSize != JobServiceImpl.deleteTableSize)
			{
				JobServiceImpl.deleteTableSize = jobHistoryTableSize;
				// The size only sets the initial capacity. The bound on entries comes from the key
				// wrap in putInTable.
				JobServiceImpl.jobContextHashTable = new Hashtable<Integer, IJobContext>(JobServiceImpl.deleteTableSize);
			}
			jobService = new JobServiceImpl();
			// Register self for configuration updates.
			ConfigurationProperties.registerPropertyChangeListener(jobService, "lrtm.job.history.size");
		}
		
		return JobServiceImpl.jobService;
	}
	
	/**
     *                                
     * NAME:  registerJobService
     *                                      
     * PURPOSE:   We need to register with Director to receive job state updates for
     *            the director jobs that drive the local jobs that we build. 
     *            
     *			  registerListener registers a listener that receives events
	 *            from director. Job updates allow us to drive our code accordingly.
	 *            
     * INPUTS:  none.
     *                                      
     * OUTPUTS:  none. 
     *                                      
     *                               
     **/
	public void registerJobService()
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "registerListerer()");
		}
		
		// At most one listener is registered. In simulation mode nothing is registered.
		if (!simulation && (joblistener == null))
		{	    
			joblistener = new JobListener();
			com.ibm.usmi.services.scheduler.IJobService jobService = BaseOSGiServices
					.getJobService(); 
			jobService.registerJobListener(joblistener);
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.exiting(CLASS, "registerListerer()");
		}	    
	}

	 /**
     *                                
     * NAME:  deregisterJob JobService
     *                                      
     * PURPOSE:   We need to de-register with Director to info job progress. 
	 *			  deregisterListener deregisters listener that receives events
	 *            from director.
     *                                      
     * INPUTS:  none.
     *                                      
     * OUTPUTS:  none. 
     *                               
     **/
	public void deregisterJobService() throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "deregisterJobService()");
		}		
		
		// joblistener keeps its value after deregistering, so a later registerJobService does not
		// register again.
		if (joblistener != null)
		{
			com.ibm.usmi.services.scheduler.IJobService jobService = BaseOSGiServices
					.getJobService();
			if (jobService != null)
			{
			    jobService.deregisterJobListener(joblistener);
			}
			else
			{
				// While the bundle is stopping, a missing service is expected and only logged at
				// INFO.
				if (BaseActivator.isStopping())
				{				
					if (LOGGER.isLoggable(Level.INFO))
					{
						LOGGER.log(Level.INFO, CLASS + "." + "deregisterJobService()"+ ": " + " IJobService service is not available. ");
					}				
				}
				else
				{
					BaseUtils.errorOccured(LOGGER, CLASS + "." + "deregisterJobService()", Level.SEVERE,
						new LocalEnsembleException(" IJobService service is not available. "));
				}
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.exiting(CLASS, "deregisterListerer()");
		}		
	}
	
	
	
	/***********************************************************************
     *                                
     * NAME:  deleteJob()
     *                                      
     * PURPOSE:  Delete the local job. Add to queue for delete or diagnostics.
      *                                      
     * INPUTS:  jobContext that contains LRTM job.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  boolean reflecting the status of the job delete. 
     *                               
     **********************************************************************/
	@Override
	public boolean deleteJob(IJobContext jobContext) {

		// A null context is rejected before anything else. Unlike a context with a null job, it
		// leaves no history entry and no delete trace.
		if (jobContext == null) {
			if (LOGGER.isLoggable(Level.SEVERE))
			{
				ErrorLog.logSevereMessage(" No job context found. ".trim(), null, LOGGER);
			}
			return false;
		}
		
		IJob job = jobContext.getJob();
		
		boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
		if (logEntryExit) {
			// Basic entry trace logging
			String callerInfo = BaseUtils.getCallerInformantion();

			if (job != null) {
				LOGGER.entering(CLASS, "deleteJob()", new Object[] { "\n job:                " + job.toString(),
						"\n caller:             " + callerInfo });
			} else {
				LOGGER.entering(CLASS, "deleteJob()", new Object[] {
						"\n job:                 NULL ",
						"\n caller:             " + callerInfo });
			}
		}
		// Stays true once the context holds a job, even if a step below throws. Only a context
		// without a job returns false.
		boolean deleted = true;

		try {
			if ((job != null)) {
				JobImpl jobImpl = (JobImpl) job;
				
				// The job is marked COMPLETE before cleanup. Scans that skip COMPLETE jobs, such
				// as getActiveJobs with types or anyActiveJobs for a type other than DEPLOY,
				// ignore it while it is being torn down.
				job.setProperty(IJob.Property.JOB_STATE_ID,
						IJob.JobStateProperty.COMPLETE.toString());

				// Cleanup runs while the job is still in jobHashTable. It is removed only after
				// the cleanup returns.
				deleteJobCleanupProcessing(jobImpl, jobContext, logEntryExit);

				Long longValue = job.getId();

				jobHashTable.remove(longValue.toString());
				
	    		 // Set the delete of this job, this allows this job to be closed later.
	    		 // delete_id value is just a time stamp.
				long value = System.currentTimeMillis();
				longValue = value;                      
				// DELETE_ID is the deletion time in milliseconds as a decimal string. It is
				// written after the job has left the table, so it is seen only through references
				// already held and through the history entry made below.
				jobImpl.setProperty(IJob.Property.DELETE_ID, longValue.toString()); 
			} else {
				deleted = false;
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
			// Output the active job list.
			JobServiceImpl.getInstance().dump(null);
		}

			// Get the latest stack trace to help with debug analysis.
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		// This runs for every context, including one without a job. The context must be a
		// JobContextImpl, or this cast throws outside the try block.
		long whenBuilt = ((JobContextImpl)jobContext).getWhenBuilt();
		Date date = new Date(whenBuilt);
		String jobDeleteInfo = "WhenBuilt: " + date + " stackTrace:         ";

		// Frames 0 and 1 are Thread.getStackTrace and deleteJob itself, so the recorded trace
		// starts at the caller.
		int x = 0;
		for (StackTraceElement element : ste)
		{
			x++;
			if (x > 2)
			{
				jobDeleteInfo = jobDeleteInfo + "\n" + element.toString();
			}
		}
		((JobContextImpl)jobContext).setJobDeleteInfo(jobDeleteInfo);
		
		// Called even when the context has no job. putInTable then only logs the exception and
		// records nothing.
		putInTable(jobContext, job);
		if (logEntryExit) {
			LOGGER.exiting(CLASS, "deleteJob()" +
					"\n deleted:            " + deleted);
		}

		return deleted;
	}
	
	/**
	 * @param jobImpl
	 * @param jobContext
	 * @param logEntryExit
	 */
	public void deleteJobCleanupProcessing(JobImpl jobImpl, IJobContext jobContext, boolean logEntryExit)
	{
		// Releases what a job holds before it leaves the table: plan reservations, the job logger,
		// three properties and, when the metrics implementation is used, its metric rows.
		if (logEntryExit) {
			LOGGER.entering(CLASS, "deleteJobCleanupProcessing()");
		}
		Long longValue = jobImpl.getId();

		try
		{
			String reserveForCompute = (String) jobImpl.getProperty("RESERVE_FOR_PLAN");
			String jobType = (String) jobImpl.getProperty(IJob.Property.ACTION_ID);
			boolean cancelReservationsForAMRecovery = false;
				
			// For evacuate jobs, including remote restart evacuations,
			// we need to cancel the reservations before deleting the plan.
			if ((jobType != null) && ((jobType.equals(IJob.ACTIONIdProperty.EVACUATE.toString())) || 
				(jobType.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))))
			{
				cancelReservationsForAMRecovery = true;
			}
			
			// Reservations are cancelled for jobs flagged with RESERVE_FOR_PLAN. Both evacuate
			// action types also cancel, whether or not the flag is set.
			if ((reserveForCompute != null) || (cancelReservationsForAMRecovery == true))
			{
				try
				{
					// Errors are ignored so that a failed cancel does not stop the logger close
					// and property removal below.
					BaseVSIServiceUtils.cancelPlanReservations(jobContext, false, "JobServiceImpl", "deleteJobCleanupProcessing");
				}
				catch (Exception e)
				{
				}				
			}
		}
		catch (Exception e)
		{
		}
		
		if (jobImpl.getJLogger() != null) {
			jobImpl.closeLogger();
		}

		JobUtils.removeProperties(jobImpl, 
				new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), "NotApplicable"),
				new JobProperty(IJob.Property.ENSEMBLE_INFO_ID.toString(), "NotApplicable"),
				new JobProperty("RESERVE_FOR_PLAN", "NotApplicable"));
		
		//Remove job from Metrics database
		if (ConfigurationProperties.isMetrics24ImplementationUsed())
		{
			// Metric rows are keyed by the decimal job id.
			MetricDataRetrieverImpl.cleanMetricTableByJobId(longValue.toString());
		}
		
		// The pool-wide cancel is attempted only when the table holds no jobs other than this one.
		if (jobHashTable.isEmpty() || ((jobHashTable.size() == 1) && (jobHashTable.get(longValue.toString()) == jobImpl)))
		{
			Ensemble pool = null;
			
			try
			{
				// Attempt to clear all remaining plan reservations. 
				String poolId = (String) jobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
				String jobName = jobImpl.getName();
				
				// Skipped for the pool create and delete jobs and for trace and internal generic
				// jobs. It is also skipped before startup has completed and while
				// setResourcesHaveBeenReserved(true) has not been called on this service.
				if ((poolId != null) && (jobName != null) && !jobName.equals("CreateSystemPoolJob") &&
					(!jobName.equals("DeleteSystemPoolJob")) && !(jobName.equals("TraceJob")) &&
					!(jobName.equals("InternalGenericJob")) && BaseStartup.isStartupComplete() &&
					(resourcesHaveBeenReserved == true))
				{
					pool =  Ensemble.get(poolId);
			
					if (pool != null) // there is no system pool nothing to look for w/resource mgr.
					{
						BaseVSIServiceUtils.cancelPlanReservations(jobContext, true, "JobServiceImpl", "deleteJobCleanup");
					}
				}
			}
			catch (Exception e)
			{			
		}
			finally
			{
				// Runs in finally so the pool from Ensemble.get is always closed. pool is still
				// null when the lookup was skipped or failed.
				EnsembleDataLayerImpl.close(pool);	
		}
	}
		
		if (logEntryExit) {
			LOGGER.exiting(CLASS, "deleteJobCleanupProcessing()");
		}
	}

	
	/**
     *                                
     * NAME:  deleteJob()
     *                                      
     * PURPOSE:  Can be used to obtain and subsequently delete a parent/child job.
     * 
     * INPUTS:  inputJobId -   The director job id.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  boolean reflecting the status of the job delete. 
     *                               
     **/
	@Override
	public boolean deleteJob(long inputJobId)
	{			
		// Deletes every local job whose director job has this id, parent and child alike. The
		// returned value reflects the last deletion only; count is the number of matches.
		if (LOGGER.isLoggable(Level.FINER))
		{
			// Basic entry trace logging
			String callerInfo = BaseUtils.getCallerInformantion();
			LOGGER.entering(CLASS, "deleteJob()", 
					new Object[]{"\n jobId:              " + inputJobId, 
					"\n caller:             " + callerInfo});			
		}
		
		boolean deleted = false;
		int count = 0;
		
		try
		{	
		   JobImpl jobImpl = null;	
		   /// Find it in the table of job.
		   Enumeration<String> keys = jobHashTable.keys();
		   // Hashtable enumerations are not fail-fast, so deleteJob removing the matched job while
		   // this loop runs does not throw.
		   while (keys.hasMoreElements()) 
		   {
			   String key = keys.nextElement();
				/// Get the job.
			   jobImpl = jobHashTable.get(key);
			  
			   // Jobs created without an activation context have no director job and never match.
			   if (jobImpl.isDirectorJobBacked())
			   {
				   com.ibm.usmi.services.scheduler.IJob directorJob = jobImpl.getDirectorJob();
				   long directorJobId = directorJob.getID();
				   if (inputJobId == directorJobId)
				   {
					    IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(jobImpl);
						deleted = this.deleteJob(jobContext);
						count++;
				   }
			  }
		    }
		}
		catch (Exception e)
		{
			// An exception ends the loop, and jobs not yet reached stay in the table.
			deleted = false;
			if (LOGGER.isLoggable(Level.SEVERE))
			{
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			} 
			// Output the active job list.
			JobServiceImpl.getInstance().dump(null);
		}	
		
		if (LOGGER.isLoggable(Level.FINER))
		{				
			String result = new StringBuilder()
				.append("\n deleted:            ").append(deleted)
				.append("\n")
				.append(" count:              ").append(count)
				.append("\n")
				.toString();                                                                    
	                                                                        			
			LOGGER.exiting(CLASS, "deleteJob()", result);
		}			
		
		return deleted;		
	}
	
	/***********************************************************************
     *                                
     * NAME:  getJob()
     *                                      
     * PURPOSE:  Get the local job based on the local unique id. 
      *                                      
     * INPUTS:  jobId.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Job. 
     *                               
     **********************************************************************/
	@Override
	public IJob getJob(long jobId)
	{
		return this.getJob(jobId, true);
	}
	
	/***********************************************************************
     *                                
     * NAME:  getJob(boolean)
     *                                      
     * PURPOSE:  Get the local job based on the local unique id. 
      *                                      
     * INPUTS:  jobId and boolean reflecting whether or not dumps the 
     *          caller stack trace and job context.                                  
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Job. 
     *                               
     **********************************************************************/
	@Override
	public IJob getJob(long jobId, boolean display)
	{
		if (LOGGER.isLoggable(Level.FINEST))
		{				
			LOGGER.log(Level.FINEST,
				new StringBuilder()
					.append(CLASS)
					.append(".")
					.append("getJob()")	
					.append("\n")
					.append(" jobId:              ")
					.append(jobId)
					.append("\n")
					.append(" display:            ")
					.append(display)
					.toString());			
		 }			
		/// Find it in the table of job.
		Long longValue = jobId;    
		// The key is the decimal string of the id: id 42 uses key "42".
		JobImpl jobImpl = jobHashTable.get(longValue.toString()); 
		
		// Debug help when a job cannot be found. 
		if ((LOGGER.isLoggable(Level.FINEST)) && (jobImpl == null) && (display == true))
		{		
		    // Exclude job restarts and switch job since not applicable.
			String stackTrace = BaseUtils.getStackTrace(null, 0);
			if (stackTrace != null)
			{
				// Callers from the com.ibm.avsm packages get null back without the diagnostic
				// output below.
				if (stackTrace.contains("com.ibm.avsm"))
				{
					return jobImpl;
				}
			}
			
			ErrorLog.logInfoMessage(" jobId:              ".trim() + jobId + "  " + " Could not find local job. ".trim(),null, LOGGER);				
			
			// Get the latest stack trace to help with debug analysis.
			StackTraceElement[] ste = Thread.currentThread().getStackTrace();
			String caller = " ";
			int x = 0;
			// As in deleteJob, the first two frames are skipped so the trace starts at the caller.
			for (StackTraceElement element : ste)
			{
				x++;
				if (x > 2)
				{
					caller = caller + "\n" + element.toString();
				}
			}
			ErrorLog.logInfoMessage(" Could not find local job. ".trim() + "  " + " callerStackTrace:   ".trim() + caller, null, LOGGER);
			
			// Log the job context entry info for recently removed jobs.  
			
			if (!(jobContextHashTable.isEmpty()))
			{
				int count = 0;
				/// Get the table of deleted jobs that we maintain locally.	
				 Enumeration<IJobContext> elements = jobContextHashTable.elements();			
				 while(elements.hasMoreElements()) 
				 {
					 // count is the position in the enumeration, not the rotating key of the
					 // entry.
					 count++; // entry number.
		    		 IJobContext jobContext = elements.nextElement();
		    		 if (((JobContextImpl)jobContext).isJobDeleteInfoExist())
		    		 {   	    		 
		    		     // Output the last stack trace if this exist.
		    			 ErrorLog.logInfoMessage(" Could not find local job. ".trim() + "  " + "Entry Number:" + count + "  " + " jobContext:         ".trim() + jobContext.toString(), null, LOGGER);
		    		 }
				}
			} 
		}
		
		return jobImpl;
	} 

	/**
     *                                
     * NAME:  findJobOnDeleteQueue()
     *                                      
     * PURPOSE:  Get the recently deleted local job based on the local unique id. 
      *                                      
     * INPUTS:  jobId.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Job. 
     *                               
     */
	@Override
	public IJob findJobOnDeleteQueue(long jobId)
	{
		if (LOGGER.isLoggable(Level.FINEST))
		{				
			LOGGER.log(Level.FINEST,
				new StringBuilder()
					.append(CLASS)
					.append(".")
					.append("getJob()")	
					.append("\n")
					.append(" jobId:              ")
					.append(jobId)
					.toString());			
		 }			
		
		// Searches only the history table. An id that is still active is not looked for here.
		if (!(jobContextHashTable.isEmpty()))
		{					    		 
			/// Get the table of deleted jobs that we maintain locally.	
			 Enumeration<IJobContext> elements = jobContextHashTable.elements();		
			 while(elements.hasMoreElements()) 
			 {
				 	 IJobContext jobContext = elements.nextElement();
				 	 // Entries stored by putInTable always hold a job, so currentJobImpl is not
				 	 // null here. The first match wins.
				 	 JobImpl currentJobImpl = (JobImpl)jobContext.getJob();
				 	 long currentJobId = currentJobImpl.getId();
				 	 if (currentJobId == jobId)
				 	 {
				 		return currentJobImpl;
				 	 }
			 }			
		}						
		return null;
	} // end of findJobOnDeleteQueue
	
	/**
     *                                
     * NAME:  findJob()
     *                                      
     * PURPOSE:  Can be used to obtain and subsequently delete a parent job.
     * 
     * INPUTS:  context -   The director activation context used to
     *                      create the job.    
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Job 
     *                               
     **/
	@Override
	public IJob findJob(IActivationContext context)
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "findJob()", 
		    		new Object[]{"\n context:            " + context});
		}	
		
		// The context must be non-null.
		IJobActivation directorJobActivation = context.getJobActivation();
		com.ibm.usmi.services.scheduler.IJob directorJob = directorJobActivation.getJob();
		long jobId = directorJob.getID();
		// The director job id is used directly as the local key, so only a job stored under that
		// id is found. getJob(long) also emits its FINEST miss diagnostics.
		IJob job = getJob(jobId);
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			if (job != null)
			{
				LOGGER.exiting(CLASS, "findJob()", 
						new String("\n job:                " + job.toString()));
			}
			else
			{
				LOGGER.exiting(CLASS, "findJob()",
						new String("\n Could not find local job. "));				
			}
		}	
		
		return job;			
	} // end of findJob.
		

	/**
     *                                
     * NAME:  getJob()
     *                                      
     * PURPOSE:  Get the local job for the director job of the given context.
     * 
     * INPUTS:  context -   The director activation context used to
     *                      create the job.    
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Job 
     *                               
     **/
	@Override
	public IJob getJob(IActivationContext context)
	{
		// Same lookup as findJob(IActivationContext), without logging or miss diagnostics. The
		// context must be non-null.
		IJobActivation directorJobActivation = context.getJobActivation();
		com.ibm.usmi.services.scheduler.IJob directorJob = directorJobActivation.getJob();
		long jobId = directorJob.getID();	
		Long longValue = jobId;    
		return jobHashTable.get(longValue.toString());
		
	} 

	/**
     *                                
     * NAME:  findJob()
     *                                      
     * PURPOSE:  Can be used to obtain and find a job based on some specific
     * value like a plan id.
     * 
     * INPUTS:   property - name of property to check
     *           value - value of property to check   
     * OUTPUTS:  Local job impl.
     *                                      
     * RETURN VALUES:  Job 
     *                               
     **/
	@Override
	public IJob findJob(IJob.Property property, String value) throws LocalEnsembleException 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "findJob()", 
		    		new Object[]{"\n property:           " + property.toString(), 
		    		"\n value:              " + value});
		}		
		
		IJob jobToReturn = null;
		IJobContext jobContext = null;
		
		try
		{
				// getInstance returns the shared service, so this is the same static table.
				Hashtable<String, JobImpl> jobTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable();
			    Enumeration<?> keys = jobTable.keys();
			    while (keys.hasMoreElements())
			    {
			    	String key = (String) keys.nextElement();
			    	IJob job = (IJob)jobTable.get(key);
				    // jobContext keeps the last job examined, so an error report names the job
				    // being looked at when the exception occurred.
				    jobContext = JobServiceImpl.getInstance().createJobContext(job);
		        
		    	Object obj = job.getProperty(property);
					// Plan results match on their plan id. Any other property matches only when
					// its value is a String equal to value, so values of other types never match.
					// A null value throws at the comparison, and the exception is reported below.
					if ((obj != null) && property.equals(IJob.Property.PLAN_COMPUTATION_RESULT_ID) && 
							(obj instanceof com.ibm.ensemble.local.data.PlanResult))
					{
						com.ibm.ensemble.local.data.PlanResult pcr = (com.ibm.ensemble.local.data.PlanResult)obj;	
			    	        
						String planId = pcr.getPlanId();
						if (value.equals(planId))
						{
							jobToReturn = job;
							break;
						}
					}
					else if ((obj != null) && (obj instanceof String))
			    {
			        if (value.equals(obj)) 
			        {
			        		jobToReturn = job;
			        		break;	
			        }
			    }
			    
			    }
		}
		catch (Exception e)
		{		
			 BaseUtils.errorOccured(LOGGER, CLASS + "." + "getPlanResult()", 
					Level.SEVERE,
					new LocalEnsembleException(
							"Exception occured while obtaing Ijob object.  exception:          " + e, 
							e, "BASE_EXCEPTION_FIJOB_TEXT"), 
							"Exception occured while obtaing Ijob object. ",
							"BASE_EXCEPTION_FIJOB_TEXT", jobContext);		
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			if (jobToReturn != null)
			{
				LOGGER.exiting(CLASS, "findJob()", 
						new String("\n job:                " + jobToReturn.toString()));
			}
			else
			{
				LOGGER.exiting(CLASS, "findJob()",
						new String("\n Could not find local job. "));				
			}
		}	
		
		return jobToReturn;
	}
	
	/**
     *                                
     * NAME:  findChildJob()
     *                                      
     * PURPOSE:  Can be used to obtain and subsequently delete a child job for a parent job.
     * 
     * INPUTS:  pJob - parent job for subsequently find the child job
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Child Job. 
     *                               
     */     
	@Override
	public JobImpl findChildJob(IJob pJob) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "findChildJob()", 
		    		new Object[]{"\n job:                " + pJob.toString()});
		}				
		
		JobImpl cJob =  null;
		
		try{	
				Hashtable<String, JobImpl> jobTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable();
			    Enumeration<?> keys = jobTable.keys();
			    while (keys.hasMoreElements())
			    {
			    	String key = (String) keys.nextElement();
			    	JobImpl job = jobTable.get(key);

			    	// Only non-parent jobs are checked. The first whose parent equals pJob is
			    	// returned, in line with one child per parent.
			    	if (!job.isParentJob())
			    	{
			    	 IJob currentPJob = job.getParent();
			    	 if (currentPJob != null)
			    	 {
			    	   if (currentPJob.equals(pJob))
			    	   {
			        		cJob = job;
			        		break;
			    	   }
			    	 }
			    	}
			    }
		}
		catch (Exception e)
		{		
			 // A context for the parent is built only so that the error report can name it.
			 IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(pJob);
			
			 BaseUtils.errorOccured(LOGGER, CLASS + "." + "findChildJob()", 
					Level.SEVERE,
					new LocalEnsembleException(
							" EXception occured when getting child job for a parent job.  exception:          " + e, 
							e, "BASE_EXCEPTION_GET_CHILD_JOB_TEXT"), 
							" EXception occured when getting child job for a parent job. ",
							"BASE_EXCEPTION_GET_CHILD_JOB_TEXT", jobContext);		
		}

		if (LOGGER.isLoggable(Level.FINER))
		{
			if (cJob != null)
			{
				LOGGER.exiting(CLASS, "findChildJob()" + "\n job:                " + cJob.toString());
			}
			else
			{
				LOGGER.exiting(CLASS, "findChildJob()" + "\n job:                 NULL ");
			}
		}	
		
		return cJob;
	}

	/***********************************************************************
     *                                
     * NAME:  getJobByDirectorId()
     *                                      
     * PURPOSE:  Get the local parent job based on the director job id. 
     *                                       
     * INPUTS:  jobId. 
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  Job. 
     *                               
     **********************************************************************/
	@Override
	public IJob getJobByDirectorId(long inputJobId)
	{
		
		if (LOGGER.isLoggable(Level.FINER))
		{				
			LOGGER.entering(CLASS, "getJobByDirectorId()",
					new Object[]{"\n jobId:              " + inputJobId});		
		}
		
		boolean found = false;
		JobImpl jobImpl = null;	
		
		Enumeration<String> keys = jobHashTable.keys();
		while (keys.hasMoreElements()) 
		{
			String key = keys.nextElement();
		    jobImpl = jobHashTable.get(key);
		    // Only parent jobs are matched. A child built by createChildJob shares its parent's
		    // director job and would otherwise match as well.
		    if (jobImpl.isParentJob())
		    {			  
	    	 	com.ibm.usmi.services.scheduler.IJob directorJob = jobImpl.getDirectorJob();
	    	 	// Parent jobs created without an activation context have no director job.
	    	 	if (directorJob == null)
	    	 	{
	    	 		continue;
	    	 	}
	    	 	long directorJobId = directorJob.getID();
	    	 	if (inputJobId == directorJobId)
	    	 	{	
	    	 		found = true;
	    	 		break;
	    	 	}
		     }
		}
		
		// jobImpl still holds the last job examined when nothing matched, so it must be cleared.
		if (found == false)
		{
			jobImpl = null;
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			if (jobImpl != null)
			{
				LOGGER.exiting(CLASS, "getJobByDirectorId()",new String("\n job:                " + jobImpl.toString()));
			}
			else
			{
				LOGGER.exiting(CLASS, "getJobByDirectorId()",new String("\n No local job found. "));
			}
		}
		
		return jobImpl;
	}

	/**
	 * Create a job and return a job context object. If a parent job already exists
	 * for the director job of the given context, that job is reused.
	 * 
	 * This will be an LRTM Parent job.  Each parent job can have one child.
	 */
	@Override
	public IJobContext createJob(IActivationContext context, String jobName, String action) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.entering(CLASS, "createJob()", new Object[] { "\n jobName:            " + jobName, "\n action:             "+ action });
		}			

		boolean newJob = false;
		IJob job = null;
		
		// Reuse is checked only when a context is given; without one a new job is always built.
		if (null != context)
		{
			// This could be a job restart.
			if (LOGGER.isLoggable(Level.INFO))
			{
				LOGGER.log(Level.INFO, 
						new StringBuilder()
						.append(CLASS).append(".").append("createJob()").append("\n")
						.append(" context:            ").append(context)
						.toString());
			}	
			
			// Matching uses only the director job id. jobName and action only go to the trace.
			job = jobAlreadyExist(context, jobName, action);	
		}

		if (job == null)
		{
			newJob = true;
			// createChildJob passes false for the same argument.
			job = createJob(context, jobName, true);
		}

		// The job is looked up again by id. Both a reused job and a new one are in the table under
		// that id at this point.
		IJobContext jobContext = createJobContext(job.getId());

		if (LOGGER.isLoggable(Level.FINER)) 
		{
			String result = new StringBuilder().append("\n newJob:             ")
					.append(newJob).append("\n").append(" job:                ")
					.append(job.toString()).toString();

			LOGGER.exiting(CLASS, "createJob()", result);
		}

		return jobContext;
	}
	
	@Override
	public IJob createJob(IActivationContext context, String jobName) throws LocalEnsembleException
	{
			
		return createJob(context, jobName, true);
	}
	
	
	/**
	 * Create a job context for a child job.  
	 * 
	 * @param pjob Parent job. 
	 * @throws LocalEnsembleException 
	 */
	@Override
	public IJobContext createChildJob(IJob pjob) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "createChildJob()", 
		    		new Object[]{"\n job:                " + pjob.toString()});
		}		
		
		// The child gets the parent's activation context, so it is backed by the same director
		// job. getJobByDirectorId skips it because it is not a parent job.
		IActivationContext actContext = ((JobImpl)pjob).getDirectorActContext();
		String jobName = pjob.getName();
		// This is the local job.
		Long longJobId = pjob.getId();
		String jobId = longJobId.toString(); 
		// For a parent named "DeployJob" with id 42 the child is named "Child of DeployJob: 42".
		jobName = "Child of " + jobName + ":" + " " + jobId;
		
		IJob cjob = createJob(actContext, jobName, false);
		IJobContext jobContext = createJobContext(cjob.getId());
				
	  // Copy all parent properties into the child job.
		 Set<String> keys = ((JobImpl)pjob).getProperties();
		 // Every parent property is copied, including job state, ensemble id and RESERVE_FOR_PLAN.
		 // The child therefore appears in the same ensemble scans, and deleting it also cancels
		 // plan reservations.
		 for (String key : keys)
		 {
			 Object object = ((JobImpl)pjob).getProperty(key);
			((JobImpl)cjob).setProperty(key, object);
		 }
		
		// Now that the properties have been copied, set the relationship.
		((JobImpl)cjob).setParent((JobImpl)pjob);
		((JobImpl)pjob).setChild((JobImpl)cjob);
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "createChildJob()",             
					new String( "\n job:                " + cjob.toString()));
		}		

		return jobContext;
	}
	
	/***********************************************************************
     *                                
     * NAME:  createJob()
     *                                      
     * PURPOSE:  Acts as a factory for Job implementations. 
      *                                      
     * INPUTS:  jobName.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  job. 
     *                               
     **********************************************************************/
	private IJob createJob(IActivationContext context, String jobName, boolean type) throws LocalEnsembleException
	{		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "createJob()", 
		    		new Object[]{"\n jobName:            " + jobName, 
		    		"\n type:               " + type,
		    		"\n context:            " + context});
		}		
		
		// Nothing here should fail.
		JobImpl job = null;
		IJobContext jobContext = null; 
		try
		{	
			job = new JobImpl(jobName, type);
			jobContext = JobServiceImpl.getInstance().createJobContext(job);
		
			// Without a context all three director fields are set to null, and getJobByDirectorId
			// never finds the job.
			if (context != null)
			{
				IJobActivation directorJobActivation = context.getJobActivation();
				com.ibm.usmi.services.scheduler.IJob directorJob = directorJobActivation.getJob();  
				job.setDirectorActivationContext(context);
				job.setDirectorJobActivation(directorJobActivation);
				job.setDirectorJob(directorJob);
			}
			else
			{   // Director Job not to be confused with parent and child job. 
				job.setDirectorActivationContext(null);
				job.setDirectorJobActivation(null);
				job.setDirectorJob(null);
			}
		}
		catch (Exception e)
		{
			BaseUtils.errorOccured(LOGGER, CLASS + "." + "createJob()", 
					Level.SEVERE,
					new LocalEnsembleException(" Could not create an local job.  exception:          " + e.toString(), 
						"BASE_COULD_NOT_CREATE_LRTM_JOB_TEXT",e), 
						" Could not create an local job. ",
						"BASE_COULD_NOT_CREATE_LRTM_JOB_TEXT", jobContext);
		}
		catch (Throwable t)
		{
			if (LOGGER.isLoggable(Level.SEVERE))
			{
				ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
			}			
			
			BaseUtils.errorOccured(LOGGER, CLASS + "." + "createJob()", 
					Level.SEVERE,
					new LocalEnsembleException(" Could not create an local job.  exception:          " + t.toString(), 
						"BASE_COULD_NOT_CREATE_LRTM_JOB_TEXT",t), 
						" Could not create an local job. ",
						"BASE_COULD_NOT_CREATE_LRTM_JOB_TEXT", jobContext);
		}		

		// The table key is the decimal form of the id. Hashtable.put replaces any job already
		// stored under the same key.
		Long longValue = job.getId();        
		
		// Now, put it into a table.
		jobHashTable.put(longValue.toString(), job);
		
        // Now, establish the job timer event.
		JobsTimer.getInstance().establishTimer();
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "createJob()",             
					new String( "\n job:                " + job.toString()));
		}		

		return job;		
	}
	

	/**
	 * Create a job context for the local job with the given id. The job context
	 * holds information useful when the job is deleted.
	 * 
	 * @param jobId
	 * @throws LocalEnsembleException
	 */
	@Override
	public IJobContext createJobContext(long jobId) throws LocalEnsembleException
	{		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "createJobContext()", 
		    		new Object[]{"\n jobId:              " + jobId});
		}		
		
		 // Only jobs still in the table can be found; the id of a deleted job leads to the error
		 // below.
		 IJob job = this.getJob(jobId);
		 if (job == null)
		 {
			BaseUtils.errorOccured(LOGGER, CLASS + "." + "createJobContext()", Level.SEVERE, 
					new LocalEnsembleException(" No job exists. "));	
		 }
		 
		JobContextImpl jobContext = new JobContextImpl(job);
		 
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "createJobContext()");
		}		

		return jobContext;
	}
	
	/**
	 * Create a job context which is a object that contains useful job delete information.
	 * 
	 * @param job
	 * @return IJobContext
	 * @throws LocalEnsembleException
	 */
	@Override
	public IJobContext createJobContext(IJob job) throws LocalEnsembleException
	{		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "createJobContext()", 
		    		new Object[]{});
		}		
		
		JobContextImpl jobContext = new JobContextImpl(job);
		 
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "createJobContext()");
		}		

		return jobContext;
	}

	/**
	 * Create a job context for the PVIOT impl. The job is cleared from the
	 * context, so it is never used to delete a job.
	 * 
	 * @param job
	 * @return IJobContext
	 * @throws LocalEnsembleException
	 */
	
	public static IJobContext createJobContextForPVIOT(IJob job) throws LocalEnsembleException
	{		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "createJobContext()", 
		    		new Object[]{});
		}		
		
		JobContextImpl jobContext = new JobContextImpl(job);
		// deleteJob given this context finds no job and returns false. putInTable still runs and
		// only logs the null job.
		jobContext.setJob(null);
		 
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "createJobContext()");
		}		

		return jobContext;
	}
	
	/***********************************************************************
     *                                
     * NAME:  switch Job
     *                                      
     * PURPOSE:  Switch the job from one job id to the other job id.  If the
     * job does not already carry the new job id, it is set to the new job id.
     * 
     * INPUTS:  old jobId.
     * 			new jobId.  
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  none. 
     *                               
     **********************************************************************/
	@Override
	public void switchJob(String oldJobId, String newJobId, JobImpl job) 
	{			
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "switchJob()", 
		    		new Object[]{"\n jobId:              " + oldJobId, 
		    		"\n jobId:              " + newJobId});
		}
		
		// Removing before putting keeps the call correct when oldJobId equals newJobId: the job
		// ends up stored under newJobId either way.
		jobHashTable.remove(oldJobId);

		long jobId = job.getId();
		Long longJobId = jobId;
        
		// If the job has not been switched, this is for safety in the event
		// that we have forgotten to change the value of the new job id.
		if (longJobId.toString().equals(newJobId) == false)
		{
			if (LOGGER.isLoggable(Level.WARNING))
			{
				ErrorLog.logWarningMessage(" Making sure the switched job as the right job ID.".trim(), null, LOGGER);
			}
			job.setId(newJobId);
		}
	
		// After this, the table key and the job id agree.
		jobHashTable.put(newJobId, job);
		
        // Now, establish the job timer event.
		JobsTimer.getInstance().establishTimer();
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "switchJob()");
		}
	}
	
	/**
     * NAME:  jobAreadyExist.
     *                                      
     * PURPOSE:  Acts as a utility for determining if a job already exist.
     * 
     * INPUTS:  context, jobName, action.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  job. 
     *                               
     */
	public IJob jobAlreadyExist(IActivationContext context, String jobName, String action) throws LocalEnsembleException
	{		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "jobAreadyExist()", 
		    		new Object[]{"\n jobName:            " + jobName, 
		    		"\n action:             " + action});
		}		
		
		IJob job = null;
		// The context must be non-null. Only a parent job backed by this director job is returned,
		// or null.
		IJobActivation directorJobActivation = context.getJobActivation();
		com.ibm.usmi.services.scheduler.IJob directorJob = directorJobActivation.getJob();
		long jobId = directorJob.getID();
		job = getJobByDirectorId(jobId);		

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "jobAreadyExist()", 
                    new String( "\n job:                " + job));
        }

		return job;		
	}
	
	/**
	 * See if a compliance problem job already exists for the ensemble. 
	 * 
	 * @param ensembleId System pool id.
	 * @throws LocalEnsembleException
	 */
	@Override
	public IJob complianceAlreadyExist(String ensembleId) throws LocalEnsembleException	
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "complianceAlreadyExist()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId});
		}		
		
		IJob job = null;

		JobImpl jobImpl = null;	
	    /// Find it in the table of job.
	    Enumeration<String> keys = jobHashTable.keys();
	    while (keys.hasMoreElements()) 
	    {
	 	   String key = keys.nextElement();
		 	/// Get the job.
	 	   jobImpl = jobHashTable.get(key);
	 	   
	 	   // A Hashtable holds no null values, so null here means the job was removed after the
	 	   // key enumeration started.
	 	   if (jobImpl == null)
	 	   {
	 		   continue;
	 	   }
	 	   
	 	   // Only parent jobs named "ComplianceProblemJob" with the same ENSEMBLE_ID count, and
	 	   // the first found is returned.
	 	   if (jobImpl.isParentJob())
	 	   {	    	   
	    	   String jobName = jobImpl.getName();
	    	   if ((jobName != null) && (jobName.equals("ComplianceProblemJob")))
	    	   {
	    		   String jobEnsembleId = (String)jobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
	    		   if ((jobEnsembleId != null) && (jobEnsembleId.equals(ensembleId)))
	      	 	   {
	    			   job = jobImpl;
	    			   break;
	      	 	   }	    			   
	    	   }

		    }
	   }
		    
		if (LOGGER.isLoggable(Level.FINER))
		{
			if (job != null)
			{
				LOGGER.exiting(CLASS, "complianceAlreadyExist()" +
						"\n job:                " + job.toString());	
			}
			else
			{
				LOGGER.exiting(CLASS, "complianceAlreadyExist()" +
						"\n job:                 NULL ");					
			}
		}
		
		return job;		
	}
	
	/**
     *                                
     * NAME:  createTransaction()
     *                                      
     * PURPOSE:  Create a transaction for the local job. 
      *                                      
     * INPUTS:  jobId.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  transaction. 
     *                               
     **/
	@Override
	public ITransaction createTransaction(long jobId)
	{		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "createTransaction()", 
		    		new Object[]{"\n jobId:              " + jobId});		
		}		
		// The id must belong to a job in the table. A missing job leads to a NullPointerException
		// on the call below.
		IJob job = getJob(jobId);
		ITransaction transaction = ((JobImpl)job).createTransaction();
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "createTransaction()", 
					new String( "\n transaction:        " + transaction.toString()));
		}		

		return transaction;	
	} 

	/**
     *                                
     * NAME:  deleteTransaction()
     *                                      
     * PURPOSE:  Delete the transaction of the local job. 
      *                                      
     * INPUTS:  jobId.
     *                                      
     * OUTPUTS:  none.
     *                                      
     * RETURN VALUES:  status of the transaction delete. 
     *                               
     **/
	@Override
	public boolean deleteTransaction(long jobId) 
	{	
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "deleteTransaction()", 
		    		new Object[]{"\n jobId:              " + jobId});		
		}		
		
		// The id must belong to a job in the table. A missing job leads to a NullPointerException
		// on the call below.
		IJob job = getJob(jobId);
		boolean status = ((JobImpl)job).deleteTransaction();
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "deleteTransaction()", 
					new String( "\n status:             " + status));
		}		

		return status;

	}
	
	/**
	 * Returns the live table, not a copy, so changes made through it act on this service.
	 */
	public Hashtable<String, JobImpl> getJobTable() 
	{
		return jobHashTable;
	}
	
	public Hashtable<Integer, IJobContext> getJobContextDeteleTable() 
	{
		return jobContextHashTable;
	}
	
	/**
	 *  Track the last n jobs that are being deleted. 
	 */
	public static synchronized void putInTable(IJobContext jobContext, IJob job)
	{		
		// Any exception here, including one caused by a null job, is logged as severe and
		// swallowed, so deleteJob always goes on to return. The method is synchronized on the
		// class, so concurrent deletes do not interleave their updates of key.
		try
		{
			JobImpl jobImpl = (JobImpl)job;
			String jobName = job.getName();
			
			// Jobs with these names are never recorded in the history. They cannot be found by
			// findJobOnDeleteQueue, getDeletedJobs or getRecentlyDeletedJobs.
			if (("TraceJob".equals(jobName)) || ("DiagnosticJob".equals(jobName)) || ("ObjectChangeJob".equals(jobName))
				|| ("InternalGenericJob".equals(jobName)) || ("RunCommandJob".equals(jobName)) 
				|| ("RemoteRestartUpdateJob".equals(jobName))
				|| ("DumpJob".equals(jobName)))    
			{
				return;
			}
			else if ("RunCommandJob".equals(jobName))
			{
				String relatedJobNotes = (String)jobImpl.getProperty("RELATED_JOB_NOTES");
				if ((relatedJobNotes != null) && relatedJobNotes.contains("GET_MPIO"))
				{
					return;
				}
				else if ((relatedJobNotes != null) && relatedJobNotes.contains("GET_NICE"))
				{
					return;
				}
				else if ((relatedJobNotes != null) && relatedJobNotes.contains("GET_NPIV"))
				{
					return;
				}
				
			}
			
			// Rotating slot for the history table. The key is bumped before use and wraps to 0
			// only once it exceeds deleteTableSize, so slots run 0 through deleteTableSize. With
			// the default of 20 the sequence is 1, 2, ... 20, 0, 1, ..., so up to 21 contexts are
			// kept.
			key++;
			if (key > deleteTableSize)
			{
				key = 0;
			}
	
			// The history holds its own context for the job rather than the one passed to
			// deleteJob.
			IJobContext jobContextX = JobServiceImpl.getInstance().createJobContext(job);
			((JobContextImpl)jobContextX).setJob(job);
			
			Integer keyInteger = key;
			// The slot being reused holds the oldest recorded context. It is cleaned before being
			// overwritten, so only the newest entries stay reachable through the table.
			IJobContext deleteJobContext = jobContextHashTable.get(keyInteger);
			if (deleteJobContext != null)
			{
				((JobContextImpl)deleteJobContext).clean();
			}
			
			jobContextHashTable.put(keyInteger, jobContextX);
			 
		}
		catch (Exception e)
		{
			ErrorLog.logSevereMessage(" exception:          ".trim() + e, null, LOGGER);
		}
	}
	
	/**
	 * Free all of the job storage memory. 
	 */
	@Override
	public void cleanUp() 
	{	
	    // Both tables are replaced rather than cleared. References obtained earlier from
	    // getJobTable or getJobContextDeteleTable keep the old contents. The history key is not
	    // reset.
	    jobHashTable = new Hashtable<String, JobImpl>();  
	    
	    // empty the delete hash table. 
		jobContextHashTable  = new Hashtable<Integer, IJobContext>(deleteTableSize);
	}


	
	/***********************************************************************
     *                                
     * NAME:  stats
     *                                      
     * PURPOSE:  Determine the depth of the job queue.
      *                                      
     * INPUTS:  None.
     *                                      
     * OUTPUTS:  Number of active jobs.
     *                                      
     * RETURN VALUES:  number of active jobs. 
     *                               
     **********************************************************************/
	@Override
	public int numberActiveJobs()
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "numberActiveJobs()");
		}		
		int numberActiveJobs = 0;
		// Counts every job in the table, whatever its state.
		numberActiveJobs = jobHashTable.size();
		
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "numberActiveJobs()" + "\n numberActiveJobs: " + numberActiveJobs);
		}		
		
		return numberActiveJobs;
	}
	
	/**
	 * Check for outstanding jobs impacting a host. 
	 * 
	 * @param jobContext Host job
	 */
	@Override
	public boolean anyActiveJobsForRemoveHost(IJobContext jobContext)
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "anyActiveJobsForRemoveHost()");
		}		
		
		JobImpl jobImpl = null;	
 	   	
		boolean activeJobs = false;
		
		// The host job must carry ENSEMBLE_ID, or no job is ever counted. Only ACTIVE jobs of the
		// same ensemble count, and the listed job names are ignored.
		JobImpl job = (JobImpl)jobContext.getJob();
		String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
		
		Enumeration<String> keys = jobHashTable.keys();
		while (keys.hasMoreElements()) 
		{
			String key = keys.nextElement();
			jobImpl = jobHashTable.get(key);

	    	   String jobState = (String)jobImpl.getProperty(IJob.Property.JOB_STATE_ID);
	    	   String cEnsembleId = (String)jobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
	    	   if ((jobState != null) && (jobState.equals(IJob.JobStateProperty.ACTIVE.toString())))
	    	   {
	    		   if ((jobImpl.getName().equals("RunCommandJob")) || (jobImpl.getName().equals("AddHostPhase2Job"))
	    				|| (jobImpl.getName().equals("DumpJob")) || (jobImpl.getName().equals("InternalGenericJob"))
	    				|| (jobImpl.getName().equals("MetricsJob")) || (jobImpl.getName().equals("TraceJob"))
	    				|| (jobImpl.getName().equals("diagEnsemble()")) || (jobImpl.getName().equals("DiagnosticJob")) 
	    				|| (jobImpl.getName().equals("RunCommandJob")) || (jobImpl.getName().equals("ComplianceJob"))  
	    				|| (jobImpl.getName().equals("ComplianceProblemJob")) 
	    				|| (jobImpl.getName().equals("RemoteRestartUpdateJob")))
	    		   {
						if (LOGGER.isLoggable(Level.FINEST))
						{				
							LOGGER.log(Level.FINEST,
								new StringBuilder()
									.append(CLASS)
									.append(".")
									.append("anyActiveJobsForRemoveHost()")	
									.append("\n")
									.append(" Active job found on job queue but not relevant. ")
									.append("\n")
									.append(" job:                ")
									.append(jobImpl.toString())
									.toString());			
						 }			    			   
	    			   continue;
	    		   }

	    		   // The host job is itself in the table and is skipped so that it never counts
	    		   // against itself.
	    		   if (jobImpl.equals(job))
	    		   {
	    			   continue;
	    		   }
	    		   
	    		   if ((ensembleId != null) && (cEnsembleId != null) && (ensembleId.equals(cEnsembleId)))
	      	 	   {
	      	 		   activeJobs = true;
					   if (LOGGER.isLoggable(Level.FINEST))
					   {				
							LOGGER.log(Level.FINEST,
								new StringBuilder()
									.append(CLASS)
									.append(".")
									.append("anyActiveJobsForRemoveHost()")	
									.append("\n")
									.append(" Active job found on job queue. ")
									.append("\n")
									.append(" job:                ")
									.append(jobImpl.toString())
									.toString());			
					   }
	      	 		   break;
	      	 	   } 
	    	   }
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "anyActiveJobsForRemoveHost()");
		}		
		
		return activeJobs;
	}
	
	
	/**
	 * See if there are more active jobs.  Use to prevent duplication of efforts.
	 * Need to ignore certain jobs as well. 
	 */
	@Override
	public boolean anyActiveJobs() 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "anyActiveJobs()");
		}		
		
		JobImpl jobImpl = null;	
 	   	
		boolean activeJobs = false;
		
		Enumeration<String> keys = jobHashTable.keys();
		while (keys.hasMoreElements()) 
		{
			String key = keys.nextElement();
			jobImpl = jobHashTable.get(key);
			
	    	   String jobState = (String)jobImpl.getProperty(IJob.Property.JOB_STATE_ID);
	    	   // Only ACTIVE counts here. The ignore list is shorter than in
	    	   // anyActiveJobsForRemoveHost, so trace, compliance and remote restart update jobs
	    	   // do count.
	    	   if (jobState.equals(IJob.JobStateProperty.ACTIVE.toString()))
	    	   {
	    		   if ((jobImpl.getName().equals("RunCommandJob")) || (jobImpl.getName().equals("AddHostPhase2Job"))
	    				|| (jobImpl.getName().equals("DumpJob")) || (jobImpl.getName().equals("InternalGenericJob"))
	    				|| (jobImpl.getName().equals("MetricsJob"))  
	    				|| (jobImpl.getName().equals("DiagnosticJob")) )
	    		   {
						if (LOGGER.isLoggable(Level.FINEST))
						{				
							LOGGER.log(Level.FINEST,
								new StringBuilder()
									.append(CLASS)
									.append(".")
									.append("anyActiveJobs()")	
									.append("\n")
									.append(" Active job found on job queue but not relevant. ")
									.append("\n")
									.append(" job:                ")
									.append(jobImpl.toString())
									.toString());			
						 }			    			   
	    			   continue;
	    		   }
	      	 	   
	      	 	   activeJobs = true;
				   if (LOGGER.isLoggable(Level.FINEST))
				   {				
						LOGGER.log(Level.FINEST,
							new StringBuilder()
								.append(CLASS)
								.append(".")
								.append("anyActiveJobs()")	
								.append("\n")
								.append(" Active job found on job queue. ")
								.append("\n")
								.append(" job:                ")
								.append(jobImpl.toString())
								.toString());			
				   }
	      	 	   break;	
	    	   }
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "anyActiveJobs()");
		}		
		
		return activeJobs;
	}
	
	/**
	 * See if any active jobs in the ensemble match a specific type.
	 * Deploy jobs are returned whatever their state.
	 * 
	 * @param ensembleId System pool id.
	 * @param type Action Id
	 */
	@Override
	public Set<IJob> anyActiveJobs(String ensembleId, IJob.ACTIONIdProperty type) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "anyActiveJobs()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId,
		    		 "\n type:               " + type});		
		}		
		
	   Enumeration<String> keys = jobHashTable.keys();
       Set<IJob> setJobs = new HashSet<IJob>();
		String jobType;
		String jobState;
	   boolean deployJob = false;
	   
	   // type must be non-null. For DEPLOY every matching job is returned, COMPLETE ones included.
	   // For other types a job needs a non-null state other than COMPLETE, so PENDING counts.
	   if (type.equals(IJob.ACTIONIdProperty.DEPLOY))
	   {
		   deployJob = true;
	   }
	   
	   while (keys.hasMoreElements()) 
	   {
	 	   String key = keys.nextElement();
		 	/// Get the job.
	 	   JobImpl currentJobImpl = jobHashTable.get(key);

	 	   if (currentJobImpl == null)
	 	   {
	 		   continue;
	 	   }
	    	   
    	   String jobEnsembleId = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
    	   jobType = (String)currentJobImpl.getProperty(IJob.Property.ACTION_ID);
    	   jobState = (String)currentJobImpl.getProperty(IJob.Property.JOB_STATE_ID);
    	   
    	   if ((jobEnsembleId != null) && (jobEnsembleId.equals(ensembleId)) &&
    			   (jobType != null) && (jobType.equals(type.toString())) &&
    			   ((deployJob) || 
    			    ((deployJob == false) && ((jobState != null) && 
    			    (!jobState.equals(IJob.JobStateProperty.COMPLETE.toString())))))) 
    	   {
				if (LOGGER.isLoggable(Level.FINEST))
				{				
					LOGGER.log(Level.FINEST,
						new StringBuilder()
							.append(CLASS)
							.append(".")
							.append("anyActiveJobs()")	
							.append("\n")
							.append(" Active job found on job queue. ")
							.append("\n")
							.append(" job:                ")
							.append(currentJobImpl.toString())
							.toString());			
				 }
				
    		   setJobs.add(currentJobImpl);    		   
    	   }
	   }
			   	    
		// Only feeds the exit trace; callers test the returned set.
		boolean setContainsJobs = true;
		if (setJobs.isEmpty())
		{
			setContainsJobs =  false;
		}

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "anyActiveJobs()" +
                    "\n setOfJobsExist:     " + setContainsJobs);
        }

		return setJobs;		
	}
	
	/**
	 * See if any jobs with reservations.
	 */
	@Override
	public boolean anyJobsWithReservations() 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "anyJobsWithReservations()");
		}		
		
		JobImpl jobImpl = null;	
 	   	
		boolean jobWithReservation = false;

		Enumeration<String> keys = jobHashTable.keys();
		while (keys.hasMoreElements()) 
		{
			String key = keys.nextElement();
			jobImpl = jobHashTable.get(key);
   		   // Any non-null RESERVE_FOR_PLAN counts, whatever its value or the job state.
   		   String reserveForCompute = (String)jobImpl.getProperty("RESERVE_FOR_PLAN");				
   		   if (reserveForCompute != null)
   		   {
   			   jobWithReservation = true;
   			   break;
   		   }
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "anyJobsWithReservations()" +
					"\n status:             " + jobWithReservation);
		}		
		
		return jobWithReservation;
	}
	
	
	/**
	 * Get the active jobs, limited to the given ensemble if one is given.
	 * 
	 * @param ensembleId System pool id.
	 */
	@Override
	public List<IJob> getActiveJobs(String ensembleId) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "anyActiveJobs()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId});		
		}		
		
       List<IJob> jobList = new Vector<IJob>();
		
	   Enumeration<String> keys = jobHashTable.keys();
	   while (keys.hasMoreElements()) 
	   {
	 	   String key = keys.nextElement();
		 	/// Get the job.
	 	   JobImpl currentJobImpl = jobHashTable.get(key);
	 	   // Jobs are returned in any state, COMPLETE included. A null ensembleId returns every
	 	   // job.
	 	   if (ensembleId != null)
	 	   {
	    	   String ensembleIdX = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
	    	   		if ((ensembleIdX == null) || ((ensembleId.equals(ensembleIdX) == false)))
	    	   		{
	    	   			continue;
	    	   		}
	 	   }
	 	   
	 	   jobList.add(currentJobImpl);
	   }
	    
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "anyActiveJobs()");
		}		
		
		return jobList;
	}
	
	
	/**
	 * Get the jobs of the ensemble that match one of the given types and are not complete.
	 *  
	 * @param ensembleId System pool id.
	 * @param typeList the types of Action ID values.
	 */
	@Override
	public List<IJob> getActiveJobs(String ensembleId,
			List<String> typeList)
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "anyActiveJobs()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId,
		    		 "\n type:               " + typeList});		
		}		
		
       List<IJob> jobList = new Vector<IJob>();
		
	   Enumeration<String> keys = jobHashTable.keys();
	   while (keys.hasMoreElements()) 
	   {
	 	   String key = keys.nextElement();
		 	/// Get the job.
	 	   JobImpl currentJobImpl = jobHashTable.get(key);

    	   String jobEnsembleId = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
    	   String jobType = (String)currentJobImpl.getProperty(IJob.Property.ACTION_ID);
    	   String jobState = (String)currentJobImpl.getProperty(IJob.Property.JOB_STATE_ID);
    	   
    	   // A null ensembleId matches nothing. A job needs a non-null state other than COMPLETE,
    	   // so PENDING counts.
    	   if ((jobEnsembleId != null) && 
    			   jobEnsembleId.equals(ensembleId) &&
    			   (jobType != null) && 
    			   typeList.contains(jobType) &&
    			   (jobState != null) &&
    			   (!jobState.equals(IJob.JobStateProperty.COMPLETE.toString())))
    	   {
				if (LOGGER.isLoggable(Level.FINEST))
				{				
					LOGGER.log(Level.FINEST,
						new StringBuilder()
							.append(CLASS)
							.append(".")
							.append("anyActiveJobs()")	
							.append("\n")
							.append(" Active job found on job queue. ")
							.append("\n")
							.append(" job:                ")
							.append(currentJobImpl.toString())
							.toString());			
				 }    		   
        	   jobList.add(currentJobImpl);
    	   }
	   }
			   	    
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "anyActiveJobs()");
		}		
		
		return jobList;
	}
	
	/**
	 * Find the jobs of the ensemble that have the given property set.
	 * Use Case: Check for active reservations against a deploy.
	 * 
	 * @param ensembleId System pool id.
	 * @param property Property name
	 */
	@Override
	public Set<IJob> findJobs(String ensembleId, String property) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "findJobs()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId,
		    		 "\n property:           " + property});		
		}		
		
	   Enumeration<String> keys = jobHashTable.keys();
       Set<IJob> setJobs = new HashSet<IJob>();
	   
	   while (keys.hasMoreElements()) 
	   {
	 	   String key = keys.nextElement();
		 	/// Get the job.
	 	   JobImpl currentJobImpl = jobHashTable.get(key);
    	
	 	   String jobEnsembleId = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
	 	   // Any non-null value of the property counts. The value is cast to String.
	 	   String reserveResources = (String)currentJobImpl.getProperty(property);
    	   
    	   if ((jobEnsembleId != null) && (jobEnsembleId.equals(ensembleId)) &&
    			   (reserveResources != null))
    	   {
				if (LOGGER.isLoggable(Level.FINEST))
				{				
					LOGGER.log(Level.FINEST,
						new StringBuilder()
							.append(CLASS)
							.append(".")
							.append("anyActiveJobs()")	
							.append("\n")
							.append(" Active job found on job queue. ")
							.append("\n")
							.append(" job:                ")
							.append(currentJobImpl.toString())
							.toString());			
				 }			
				
    		   setJobs.add(currentJobImpl);    		   
    	   }
	   }
			   	    
		boolean setContainsJobs = true;
		if (setJobs.isEmpty())
		{
			setContainsJobs =  false;
		}

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "findJobs()" +
                    "\n setOfJobsExist:     " + setContainsJobs);
        }

		return setJobs;		
	}
	

	/**
	 * Get the recently deleted jobs, limited to the given ensemble if one is given.
	 * 
	 * @param ensembleId System pool id.
	 * @return A list of local jobs or an empty list
	 */
	@Override
	public List<IJob> getDeletedJobs(String ensembleId) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "getRecentlyDeletedJobs()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId});		
		}		
		
		List<IJob> jobList = new Vector<IJob>();
		
		// Reads only the history table, which holds up to deleteTableSize plus one entries. Jobs
		// excluded by putInTable never appear.
		if (!(jobContextHashTable.isEmpty()))
		{					    		 
			/// Get the table of deleted jobs that we maintain locally.	
			 Enumeration<IJobContext> elements = jobContextHashTable.elements();		
			 while(elements.hasMoreElements()) 
			 {
				 IJobContext jobContextX = elements.nextElement();
				 JobImpl currentJobImpl = (JobImpl)jobContextX.getJob();				 
				 
	        	   if (ensembleId != null)
	        	   {		    	   
	        	      String ensembleIdX = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);			 					    	   		
	        	   	  if ((ensembleIdX == null) || ((ensembleId.equals(ensembleIdX) == false)))
	        	   	  {
	        	   			continue;	
	        	   	  }
	        	   }
	        	   
	        	  jobList.add(currentJobImpl);
			 }
		}
			    	    
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "getRecentlyDeletedJobs()");
		}		
		
	
		return jobList;		
	}
	
	
	/**
	 * See if any recently deleted jobs.
	 * Use Case: Check for recent plans to ignore for compliance processing.
	 * 
	 * @param ensembleId System pool id.
	 * @param type Action Id
	 */
	@Override
	public Set<IJob> getRecentlyDeletedJobs(String ensembleId, IJob.ACTIONIdProperty type) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "getRecentlyDeletedJobs()", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId,
		    		 "\n type:               " + type});		
		}		
		
		Set<IJob> setJobs = new HashSet<IJob>();
		
		if (!(jobContextHashTable.isEmpty()))
		{					    		 
			/// Get the table of deleted jobs that we maintain locally.	
			 Enumeration<IJobContext> elements = jobContextHashTable.elements();		
			 while(elements.hasMoreElements()) 
			 {
				 IJobContext jobContextX = elements.nextElement();
				 JobImpl currentJobImpl = (JobImpl)jobContextX.getJob();
	        	    
				 String jobEnsembleId = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
		    	 String jobType = (String)currentJobImpl.getProperty(IJob.Property.ACTION_ID);
		    	 
		    	 if (((jobEnsembleId != null) && (jobEnsembleId.equals(ensembleId)) &&
		    			   (jobType != null) && (jobType.equals(type.toString()))))
		    	 {
		    		// See how long ago. 
		    		 String timeLong = (String)currentJobImpl.getProperty("JOBIMPL_STATE_ID");
				 	 Long longValue = Long.valueOf(timeLong);            
				 
				 	 long originalTime = longValue;
				 
				 	 long value = System.currentTimeMillis();
				 	 longValue = value;
				 
				 	 long currentTime = longValue;
				 	 long difference = currentTime - originalTime;
				 
				 	 // A job stamped at time T is included up to T plus 599999 ms and dropped from
				 	 // T plus 600000 ms on.
				 	 if (difference < TOO_OLD_TIME)
				 	 {
				 		 setJobs.add(currentJobImpl);
				 	 }
		 		 }
			 }
		}
			    	    
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "getRecentlyDeletedJobs()");
		}		
		
	
		return setJobs;		
	}
	
	
	/**
	 * Dump the jobs in the local job queue and the recently deleted jobs.
	 */
	@Override
	public String dump(DiagnosticObject diagObject)
	{
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
		{
		    LOGGER.entering(CLASS, "dump()", new Object[]{});
		}		
		
		// Initial capacity only; the buffer grows as needed.
		StringBuffer sb = new StringBuffer(10000); 
		try
		{	
			Enumeration<String> keys = jobHashTable.keys();
			sb.append("\n\n >>>>> Show dump of Active LRTM Jobs. <<<<<" );
			sb.append("\n-------------------------------------------" );
		
			// The inner catch keeps what was built before the failure and appends the exception
			// text, so earlier entries are not lost.
			try
			{
			   while(keys.hasMoreElements()) 
			   {
		 	      	String key = keys.nextElement();
					/// Get the LRTM job.
					JobImpl currentJobImpl = jobHashTable.get(key); 
					
					if (diagObject != null)
					{
						sb.append("\n"+ currentJobImpl.toStringDiagnosticReport(diagObject));
					}
					else
					{
						sb.append("\n"+ currentJobImpl.toString());
					}
			   }
			}
			catch (Exception e)
			{
				if (LOGGER.isLoggable(Level.FINEST) &&  DiagnosticManager.isLoggable())
				{
		                LOGGER.log(Level.FINEST,
		                		new StringBuilder()
		                        .append(CLASS)
		                        .append(".")
		                        .append("dump()")
		                        .append("\n")
		                        .append(" exception:          ")
								.append(e)
								.toString(), 
		                        e);
				}				
				sb.append("\n");
				sb.append(" exception:          "); 
				sb.append(e); 
				sb.append("\n");
			}
			
			// Logs at INFO only for plain dumps; with a diagnostic object the text is only
			// returned.
			if (LOGGER.isLoggable(Level.INFO) && diagObject == null)
			{
				LOGGER.log(Level.INFO, CLASS
					+ "." + "dump()" + "\n" +
        			"------------------------" + "\n" +
        			"| LRTM active job dump. |" + "\n" +
        			"------------------------"  +
    				sb.toString() + "\n" +   
            		"-------------------------------" + "\n" +
            		"| End of LRTM active job dump. |" + "\n" + 
            		"-------------------------------" + "\n");
			}
		}
		catch (Exception e)
		{
			if (LOGGER.isLoggable(Level.FINEST))
			{
	                LOGGER.log(Level.FINEST,
	                		new StringBuilder()
	                        .append(CLASS)
	                        .append(".")
	                        .append("dump()")
	                        .append("\n")
	                        .append(" exception:          ")
							.append(e)
							.toString(), 
	                        e);
			}				
		}
		
		StringBuffer sb2 = new StringBuffer(10000); 
		
		try
		{
			Enumeration<Integer> keys = jobContextHashTable.keys();
			sb2.append("\n\n >>>>> Show dump of deleted LRTM Jobs. <<<<<" );
			sb2.append("\n--------------------------------------------" );
		
			try
			{
			   while(keys.hasMoreElements()) 
			   {
		 	      	Integer key = keys.nextElement();
					/// Get the LRTM job.
					IJobContext currentJobContext = jobContextHashTable.get(key); 
					
					IJob currentJob = currentJobContext.getJob();
					
					// Contexts without a job are skipped.
					if (currentJob == null)
					{
						continue;
					}
					
					if (diagObject != null)
					{
						JobImpl jobImpl = (JobImpl)currentJob;
						sb2.append("\n"+ jobImpl.toStringDiagnosticReport(diagObject));
					}
					else
					{
						sb2.append("\n"+ currentJob.toString());
					}
			   }
			}
			catch (Exception e)
			{
				if (LOGGER.isLoggable(Level.FINEST))
				{
		                LOGGER.log(Level.FINEST,
		                		new StringBuilder()
		                        .append(CLASS)
		                        .append(".")
		                        .append("dump()")
		                        .append("\n")
		                        .append(" exception:          ")
								.append(e)
								.toString(), 
		                        e);
				}		
				sb2.append("\n");
				sb2.append(" exception:          "); 
				sb2.append(e); 
				sb2.append("\n");
			}
			
			if (LOGGER.isLoggable(Level.INFO) && diagObject == null)
			{
				LOGGER.log(Level.INFO, CLASS
					+ "." + "dump()" + "\n" +
        			"-------------------------" + "\n" +
        			"| LRTM deleted job dump. |" + "\n" +
        			"-------------------------"  +
    				sb2.toString() + "\n" +   
            		"--------------------------------" + "\n" +
            		"| End of LRTM deleted job dump. |" + "\n" + 
            		"--------------------------------" + "\n");
			}
		}
		catch (Exception e)
		{
			if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
			{
	                LOGGER.log(Level.FINEST,
	                		new StringBuilder()
	                        .append(CLASS)
	                        .append(".")
	                        .append("dump()")
	                        .append("\n")
	                        .append(" exception:          ")
							.append(e)
							.toString(), 
	                        e);
			}				
		}
		
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
		{
			LOGGER.exiting(CLASS, "dump()");
		}
		// The active section comes first, then the deleted one.
		return (sb.toString() + sb2.toString()); // finish the output.
		
	}
	
	/**
	 * Dump the jobs in the local job queue to the diagnostic report, and note
	 * an existing compliance problem job for the ensemble.
	 */
	@Override
	public String dumpToDiagnosticReport(DiagnosticObject diagObject) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
		{
		    LOGGER.entering(CLASS, "dumpToDiagnosticReport()", new Object[]{});
		}		
		
		//Based on what is on the run queue, find the state of the Ensemble.
		String output = JobDiagnosticFormatter.dumpToDiagnosticReport(diagObject);
		
		// Now check for a compliance job for the specific ensemble.
		try
		{
			// diagObject must be non-null. A failure in the compliance check is only traced, and
			// the report text is still returned.
			IJob jobCAE = JobServiceImpl.getInstance().complianceAlreadyExist(diagObject.ensembleId);
			if (jobCAE != null)
			{                         
				String summary = "DRVMC0022 IBM Director event for system pool compilance problem exists. ";
				DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);	
			}
		}
		catch (Exception e)
		{
			if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
			{
	                LOGGER.log(Level.FINEST,
	                		new StringBuilder()
	                        .append(CLASS)
	                        .append(".")
	                        .append("dumpToDiagnosticReport()")
	                        .append("\n")
	                        .append(" exception:          ")
							.append(e)
							.toString(), 
	                        e);
			}	
		}
	
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
		{
			LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
		}
		return output;
	}
	
	/**
	 * Record whether resources have been reserved.
	 * 
	 * @param value  True if resources have been reserved. 
	 */
	@Override
	public void setResourcesHaveBeenReserved(boolean value)
	{
		// An instance field of the shared service, read only by the pool-wide cancel in
		// deleteJobCleanupProcessing.
		resourcesHaveBeenReserved = value;
	}
	
	/**
	 * Find a pending remote restart evacuate job for this member id.
	 */
	@Override
	public IJob findPendingJob(String memberId)
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "findPendingJob()", 
		    		new Object[]{"\n memberId:           " + memberId});
		}		
		
	    JobImpl jobImpl = null;
	    // The local variable hides the static field but refers to the same shared table.
	    Hashtable<String, JobImpl> jobHashTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable();
	    Enumeration<?> keys = jobHashTable.keys();
	    IJob jobToReturn = null;
	    
	     while (keys.hasMoreElements())
		  {
		    String key = (String) keys.nextElement();
		    jobImpl = jobHashTable.get(key);
		    
		    if (LOGGER.isLoggable(Level.FINEST))
			{
				LOGGER.log(Level.FINEST,
					new StringBuilder()
						.append(CLASS)
						.append(".")
						.append("findPendingJob()")	
						.append("\n")
						.append(" job:                ")
						.append(jobImpl.toString())
						.toString());			
			 }
		    
		    String jobMemberID = (String)jobImpl.getProperty(IJob.Property.MEMBER_ID);
		    String jobStateID = (String)jobImpl.getProperty(IJob.Property.JOB_STATE_ID);
		    String jobActionID = (String)jobImpl.getProperty(IJob.Property.ACTION_ID);
		    
		    // Jobs missing any of the three properties are skipped. Only PENDING jobs of this
		    // member with action EVACUATE_REMOTE_RESTART match, and the first found is returned.
		    if ((jobMemberID == null) || (jobStateID == null) || (jobActionID == null))
		    {
		    	if (LOGGER.isLoggable(Level.FINEST))
			    {
		    		LOGGER.log(Level.FINEST, "One of MEMBER_ID, JOB_STATE_ID, or ACTION_ID in a job is null. Continue"); 
			    }      
		    }
		    else if (jobMemberID.equals(memberId) && (jobStateID.equals(IJob.JobStateProperty.PENDING.toString())))
		    {
		    	// If the type is not remote restart, keep looking.
		    	if (jobActionID.equals("EVACUATE_REMOTE_RESTART")) 
		    	{
					jobToReturn = jobImpl;
					break;
		    	}
		    }
		 }
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.exiting(CLASS, "findPendingJob()");
		}	
		
		return jobToReturn;		
	}

	/**
	 * Associate the matching deploy compute plan job with a deploy execute job.
	 */
	@Override
	public void associateRelatedComputePlanJob(IJob job) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "associateRelatedComputePlanJob()", new Object[]{});
		}
		
		Enumeration<?> keys = jobHashTable.keys();
		// The job must carry a PlanResult even when it is not a deploy execute job, because the
		// plan id is read before the action check.
		PlanResult planResult =  (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
		String planId = planResult.getPlanId();
		
		String actionId = (String)job.getProperty(IJob.Property.ACTION_ID);
   	
		if (IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(actionId))
		{
		
			while (keys.hasMoreElements())
			{
				String key = (String) keys.nextElement();
				IJob currentJob = jobHashTable.get(key);
				
				PlanResult currentPlanResult =  (PlanResult)currentJob.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
				String currentActionId = (String)currentJob.getProperty(IJob.Property.ACTION_ID);
				
				// The first DEPLOY job found with the same plan id is taken as the compute plan
				// job. Only one is ever associated.
				if ((currentPlanResult != null) && 
					(currentActionId != null) && 
					(IJob.ACTIONIdProperty.DEPLOY.toString().equals(currentActionId)))
				{
					String currentPlanId = currentPlanResult.getPlanId();
					if (planId.equals(currentPlanId))
					{
						JobImpl jobImpl = (JobImpl)job;
						jobImpl.setProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB", currentJob);
						// Copy the policy information from the compute plan job. 						
						Integer instanceNumber = (Integer)currentJob.getProperty(IJob.Property.INSTANCE_NUMBER);
						// Each policy value is copied only when the compute job has it, so a value
						// already on the execute job is kept otherwise.
						if (instanceNumber != null)
						{	
							jobImpl.setProperty(IJob.Property.INSTANCE_NUMBER, instanceNumber);	
						}

						String availabilityPolicy = (String)currentJob.getProperty(IJob.Property.AVAILABILITY_POLICY);
						if (availabilityPolicy != null)
						{	
							jobImpl.setProperty(IJob.Property.AVAILABILITY_POLICY, availabilityPolicy);	
						}
						
						Boolean rrPolicy = (Boolean)((JobImpl)currentJob).getProperty("REMOTE_RESTART_RESILIENCY");
						if (rrPolicy != null)
						{	
							jobImpl.setProperty("REMOTE_RESTART_RESILIENCY", rrPolicy);
						}
						
						Boolean relocPolicy = (Boolean)((JobImpl)currentJob).getProperty("RELOCATION_RESILIENCY");
						if (relocPolicy != null)
						{
							jobImpl.setProperty("RELOCATION_RESILIENCY", relocPolicy);
						}
						
						String automationPolicy = (String)currentJob.getProperty(IJob.Property.AUTOMATION_POLICY);
						if (automationPolicy != null)
						{	
							jobImpl.setProperty(IJob.Property.AUTOMATION_POLICY, automationPolicy);	
						}
						
						String ovf = (String)((JobImpl)currentJob).getProperty("OVF_ID");
						// OVF_DESC is copied only together with OVF_ID.
						if (ovf != null)
						{	
							jobImpl.setProperty("OVF_ID", ovf);	
							String ovfDesc = (String)((JobImpl)currentJob).getProperty("OVF_DESC");
							if (ovfDesc != null)
							{
								jobImpl.setProperty("OVF_DESC", ovfDesc);
							}							
						}
						
						// Remove the reservations indicator from the compute job. 
						JobImpl computeJob = (JobImpl)currentJob;
						// With the flag gone, deleting the compute job no longer cancels plan
						// reservations through RESERVE_FOR_PLAN in deleteJobCleanupProcessing.
						// anyJobsWithReservations also stops counting it.
						computeJob.removeProperty("RESERVE_FOR_PLAN"); 	
									
						break;
					}
				}
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.exiting(CLASS, "associateRelatedComputePlanJob()");
		}		
		
	}
	
	/**
	 * Remove a deploy compute job for a corresponding deploy execute job.
	 */
	@Override
	public void removeRelatedComputePlanJob(IJob job) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "removeRelatedComputePlanJob()", new Object[]{});
		}
		
		Enumeration<?> keys = jobHashTable.keys();
		PlanResult planResult =  (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
		String planId = planResult.getPlanId();
		
		String actionId = (String)job.getProperty(IJob.Property.ACTION_ID);
   	
		if (IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(actionId))
		{
		
			while (keys.hasMoreElements())
			{
				String key = (String) keys.nextElement();
				IJob currentJob = jobHashTable.get(key);
				
				PlanResult currentPlanResult =  (PlanResult)currentJob.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
				String currentActionId = (String)currentJob.getProperty(IJob.Property.ACTION_ID);
				
				if ((currentPlanResult != null) && 
					(currentActionId != null) && 
					(IJob.ACTIONIdProperty.DEPLOY.toString().equals(currentActionId)))
				{
					String currentPlanId = currentPlanResult.getPlanId();
					if (planId.equals(currentPlanId))
					{
					    IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(currentJob);
						// The loop ends right after the delete, so the enumeration does not go on
						// past the removed entry.
						JobServiceImpl.getInstance().deleteJob(jobContext);
						
						// Only one so, we break since we delete one.
						break;
					}
				}
			}
		} 
	
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.exiting(CLASS, "removeRelatedComputePlanJob()");
		}			
	}
	
	/**
	 * Delete all jobs with the specific ensemble id.
	 *  
	 * @param ensembleId System pool id.
	 */
	@Override
	public void clean(String ensembleId) 
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "CLEAN", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId});		
		}		
		
       // Matches are collected first and deleted afterwards, so the deletes do not change the
       // table while it is being enumerated.
       Set<IJob> setJobs = new HashSet<IJob>();
	   
	   try
	   {
		    Hashtable<String, JobImpl> jobHashTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable();
	    	   Enumeration<String> keys = jobHashTable.keys();
	    	   while (keys.hasMoreElements())
	    	   {
	        	   String key = keys.nextElement();
	        	   if (key == null)
	        	   {
	        		   continue;
	        	   }
	    		   JobImpl currentJobImpl = jobHashTable.get(key);
	    		   // A Hashtable holds no null values, so null here means the job was removed
	    		   // after the enumeration started.
	    		   if (currentJobImpl == null)
	    		   {
	    			   continue;
	    		   }
	    		   String cEnsembleId = (String)currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
	    		   if ((cEnsembleId != null) && (cEnsembleId.equals(ensembleId)))
		      	   {
		      	 	  setJobs.add(currentJobImpl);
		      	   }
	    	   }
	    	    
				if ((setJobs != null) && (setJobs.isEmpty() == false))
				{
					for (IJob job : setJobs)
					{
					    try
					    {
					    	// Each job is looked up again by id. A failure on one job is logged
					    	// and the rest are still deleted.
					    	IJobContext jobContextX =  JobServiceImpl.getInstance().createJobContext(job.getId());
					    	JobServiceImpl.getInstance().deleteJob(jobContextX);
					    }
					    catch (Exception e)
					    {					    	
							if (LOGGER.isLoggable(Level.SEVERE))
							{
								ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
							}
					    }
					}	
				}  	    
	   }
	   catch (Exception e)
	   {}    
	   
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.exiting(CLASS, "CLEAN", 
		    		new Object[]{"\n systemPoolId:       " + ensembleId});		
		}		
	}

	
	/**
	 * Store a unique list of the names of the threads that worked on the job,
	 * for debugging.
	 * 
	 * @param job LRTM Job
	 */
	@Override
	public void setThreadInJob(IJob job)
	{
		// Handle boundary of job delete and get caller with job or the same job
		// while the job is deleted.
		if (job == null)
		{
			return;
		}
		
		try
		{
			String threadName = Thread.currentThread().getName();
			String threadValues = (String)((JobImpl)job).getProperty(IJob.Property.THREAD_ID);
			if (threadValues == null)
			{
				((JobImpl)job).setProperty(IJob.Property.THREAD_ID, threadName);
			}
			else
			{
				// The check is a substring match: once "worker-10" is stored, "worker-1" counts as
				// already present.
				if (threadValues.indexOf(threadName) == -1)
				{
					// After "main", a thread named "worker-1" gives "main  |  worker-1".
					StringBuffer sb = new StringBuffer(500);
					sb.append(threadValues);
					sb.append("  ");
					sb.append("|");
					sb.append("  ");
					sb.append(threadName);
				    ((JobImpl)job).setProperty(IJob.Property.THREAD_ID, sb.toString());
				}
			}
		}
		catch (Exception e)
		{}		
	}	
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.local.base.common.ConfigurationChange#propertyChanged(java.lang.String, java.lang.String)
	 */
	@Override
	public void propertyChanged(String property, String value)
	{
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "propertyChanged()",
		    		new Object[] {"\n property:           " + property, "\n value:              " + value});			
		}
		
		if ("lrtm.job.history.size".equals(property))
		{
			// The new size is read from ConfigurationProperties, not taken from the value
			// argument.
			int historyTableSize = (Integer) ConfigurationProperties.getProperty("lrtm.job.history.size");
			if (historyTableSize != JobServiceImpl.deleteTableSize)
			{
				if (historyTableSize < JobServiceImpl.deleteTableSize)
				{
					JobServiceImpl.jobContextHashTable = new Hashtable<Integer, IJobContext>(historyTableSize);	
				}
				// From the next putInTable call on, the key wraps at the new size.
				JobServiceImpl.deleteTableSize = historyTableSize;
			}
		}
		if (LOGGER.isLoggable(Level.FINER))
		{
			LOGGER.exiting(CLASS, "propertyChanged()");
		}	
	}
	
	/**
	 * Easy flip on and off of simulation mode.  When this is on
	 * the LRTM framework does not register a job listener with 
	 * the director framework. 
	 * 
	 * @param value
	 */
	public static void setSimulationMode(boolean value)
	{
		if (LOGGER.isLoggable(Level.INFO))
		{
			LOGGER.log(Level.INFO,
				new StringBuilder()
					.append(CLASS)
					.append(".")
					.append(" simulationMode ")	
					.append("\n")
					.append(" value:              ")
					.append(value)
					.toString());			
		 }
		
		// Affects only later registerJobService calls; a listener already registered stays
		// registered.
		simulation = value;
	} 	
} // end of class JobServiceImpl
