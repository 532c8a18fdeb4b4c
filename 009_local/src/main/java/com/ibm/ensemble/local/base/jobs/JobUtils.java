package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterBoolean;
import com.ibm.director.vsm.common.capabilities.ParameterConstant;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.director.vsm.common.capabilities.ParameterSelectionList;
import com.ibm.director.vsm.common.capabilities.ParameterTable;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.director.vsm.common.capabilities.Selection;
import com.ibm.director.vsm.common.capabilities.SelectionList;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.am.advisor.AMAdviceProcessing;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.syncup.EventProcessorUtils;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.usmi.services.scheduler.IJobActivationLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The JobUtils class provides utility functions that are required for job
 * processing in relation to VSM Director Jobs.
 * 
 */
public class JobUtils
{
    //-----------------------------------------------------
    // Member fields
    //-----------------------------------------------------
    private static final String CLASS = JobUtils.class.getName();
    /**
     * All FINER/FINEST tracing below is guarded by isLoggable on this logger, so trace strings are
     * built only when that level is enabled.
     */
    private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    //-----------------------------------------------------
    // Member fields for diagnostic report data
    //-----------------------------------------------------
    private static final String JOB_UTILS_TIME = BaseUtils.padRight( "Time", 25);
    /**
     * The header and underline widths (25, 30, 60) match the padRight widths used for each message
     * row in addMessages.
     */
    private static final String JOB_UTILS_THREAD = BaseUtils.padRight( "Thread", 30);
    private static final String JOB_UTILS_MESSAGE = BaseUtils.padRight( "Message", 60);
    private static final String JOB_UTILS_TIME_U = BaseUtils.padRight( "---- ", 25);
    private static final String JOB_UTILS_THREAD_U = BaseUtils.padRight( "------ ", 30);
    private static final String JOB_UTILS_MESSAGE_U = BaseUtils.padRight( "------- ", 60);
    
	//-----------------------------------------------------
	//Member methods
	//-----------------------------------------------------
    /**
     * Retrieves the status of the job and checks if the current level is below the
     * warning level (8).  If the current level is lower or not set, then it will be replaced.
     * 
     * @param job Job for which the status is set.
     */
    public static void setPropertyStatusToHighestLevel( IJob job ) {
        String currentLevelStr = null;
        // STATUS_ID is held as a decimal string. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        currentLevelStr = (String) job.getProperty( IJob.Property.STATUS_ID );
        Long newLevelLong = 8L;
        if( currentLevelStr == null ) {
            job.setProperty( IJob.Property.STATUS_ID, newLevelLong.toString() );
        } else {
            Long currentLevel = Long.valueOf( currentLevelStr );
            // The level is only ever raised to 8, never lowered. For example "3" becomes "8",
            // while "12" stays "12".
            if( currentLevel < 8L ) {
                job.setProperty( IJob.Property.STATUS_ID, newLevelLong.toString() );
            }
        }
    }   
    
	/**
	 * Sets the job's property for JOB_STATE_ID, ACTION_ID and ENSEMBLE_ID. 
	 * 
	 * @param job
	 * @param state ACTIVE or COMPLETE
	 * @param actionId
	 * @param ensembleId
	 */
	public static void setJobProperties(  IJob job, String state, String actionId, String ensembleId )
	{
		if ( LOGGER.isLoggable( Level.FINEST ) )
		{
			String callerInfo = BaseUtils.getCallerInformantion();
			String theMethod = CLASS + "." + "setJobProperties()";			
			LOGGER.log(	Level.FINEST, theMethod 
					                      + "\n" + " caller:             " + callerInfo );
		}
		
		// A null argument leaves the matching property as it was rather than clearing it.
		if(state != null)
		{
			job.setProperty(		IJob.Property.JOB_STATE_ID, state );		
		}	
		if(actionId != null)
		{
			job.setProperty(		IJob.Property.ACTION_ID, actionId );
		}
		if(ensembleId != null)
		{
			job.setProperty(		IJob.Property.ENSEMBLE_ID, ensembleId );
		}
		
	}
	/**
	 * Sets the properties of a job based on the input valued passed in the JobProperty
	 * array. Each JobProperty has a name and value which are used to set the job
	 * properties.
	 * 
	 * @param job
	 * @param propertiesArray
	 */
	public static void setJobProperties( IJob job, JobProperty... propertiesArray )
	{		
		if ( LOGGER.isLoggable( Level.FINEST ) )
		{
			String callerInfo = BaseUtils.getCallerInformantion();
			String theMethod = CLASS + "." + "setJobProperties()";			
			LOGGER.log(	Level.FINEST, theMethod 
					                      + "\n" + " caller:             " + callerInfo );
		}
		
		// Cast back to JobImpl
		JobImpl jobImpl = (JobImpl)job;
		
		for ( JobProperty jobProperty: propertiesArray )
		{
			jobImpl.setProperty( jobProperty.name, jobProperty.value );
		}
	}
	
	/**
	 * Remove the properties of a job based on the input valued passed in the JobProperty
	 * array. Each JobProperty has a name and value; only the name is used to remove
	 * the job property.
	 * 
	 * @param job
	 * @param propertiesArray
	 */
	public static void removeProperties( IJob job, JobProperty... propertiesArray )
	{		

		// A null job is ignored. Any later exception is swallowed, so names earlier in the array
		// stay removed and later ones remain.
		if (job == null)
		{
			return;
		}
		boolean logFinest = LOGGER.isLoggable( Level.FINEST );

		try
		{
			// Cast back to JobImpl
			JobImpl jobImpl = (JobImpl)job;
			
			for ( JobProperty jobProperty: propertiesArray )
			{
				jobImpl.removeProperty( jobProperty.name);				
				if ( logFinest )
				{
					String theMethod = CLASS + "." + "removeProperties()";
					String contextInfo = "\n" + " property:           " + jobProperty.name;
					LOGGER.log(	Level.FINEST, theMethod
					                               + contextInfo);
				}
			}
		}
		catch (Exception e)
		{
			return;  // we tried
		}
	}
	
	/**
	 * Set the job property for automatic/non-automatic suspending/resuming of LPARs for CPU/virtual
	 * processor/memory Automate optimization.
	 * 
	 * @param job		A job.
	 */
	public static void setAutoSuspendResume( IJob job ) {
		Boolean value = (Boolean)ConfigurationProperties.getProperty( "lrtm.auto.suspend.allowed" );
		// A missing property counts as not allowed, so IGNORE_AUTO_SUSPEND becomes TRUE. The
		// configured value must be a Boolean, or the cast throws.
		if( value != null && value ) {
			job.setProperty( IJob.Property.IGNORE_AUTO_SUSPEND, Boolean.FALSE );
		} else {
			job.setProperty( IJob.Property.IGNORE_AUTO_SUSPEND, Boolean.TRUE );
		}

		value = (Boolean)ConfigurationProperties.getProperty( "lrtm.auto.resume.allowed" );
		if( value != null && value ) {
			job.setProperty( IJob.Property.IGNORE_AUTO_RESUME, Boolean.FALSE );
		} else {
			job.setProperty( IJob.Property.IGNORE_AUTO_RESUME, Boolean.TRUE );
		}
	}

	/**
	 * Sets a property in the job object indicating that the VSI hook is called.
	 * 
	 * @param job
	 * @param value
	 */
	public static void vsiCalled(IJob job, boolean value)
	{
		try
		{
			JobImpl j = (JobImpl)job;
			
			// Set override to indicate that the VSI hook has been called.
			if (value == true)
			{
				j.setProperty("VSI_CALLED", "true");
			}
			else
			{
				com.ibm.ensemble.local.base.jobs.JobProperty overrideProperty = 
					new com.ibm.ensemble.local.base.jobs.JobProperty("VSI_CALLED", "NotApplicable");
				JobUtils.removeProperties(job, overrideProperty);
			}
		}
		catch ( Exception e )
		{
			// Failures are logged only at FINEST and are not rethrown.
			String theMethod = JobUtils.CLASS + "." + "vsiCalled()";
			String contextInfo = "\n" + " exception:          " + e;
			LOGGER.log(
					Level.FINEST,
					theMethod + contextInfo, e );		

		}
	}

	/**
	 * Create a job entry in the service queue for an inbound request.
	 * 
	 * @param sourceOID -- the identifier of the object which is the focus of the request.
	 * @param actCtx -- the incoming activation request context.
	 * @param jobName -- the name of the job.
	 * 
	 * @return the VSM Director JobContext.
	 * @throws LocalEnsembleException 
	 */
	public static IJobContext establishJob( long sourceOID, com.ibm.usmi.services.task.IActivationContext actCtx,  String jobName) throws LocalEnsembleException
	{
		String theMethod =  "establishJob()";
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(
					CLASS,
					theMethod,
					new Object[] {"\n OID:                " + (Long)sourceOID,
							      "\n name:               " + jobName  } );

		// Create a job
		IJobContext jobContext = null;
		String memberId = null;
		String systemPoolId = null;
		try{

			Long OID = sourceOID;
			
			// The job is created before the member lookup, so that any lookup error can be
			// reported against this job context.
			jobContext =
				JobServiceImpl.getInstance().createJob( actCtx, jobName, "CREATE_JOB" );
			
			// Look up the member for the source OID
			Member member = Member.get( Long.valueOf(OID), false );
			if ( member == null )
			{

				BaseUtils.errorOccured(LOGGER, CLASS + "."
						+ theMethod, Level.SEVERE,
						new LocalEnsembleException(" Member could not be found. "
								+ "OID:                ".trim() + OID.longValue(),
								"BASE_MEMBER_COULD_NOT_BE_FND_TEXT"),
								" Member could not be found. ",
								"BASE_MEMBER_COULD_NOT_BE_FND_TEXT", jobContext);
			}

			
			// MEMBER_ID is the source OID in decimal string form, e.g. 5012 becomes "5012". The
			// member object is closed once its ensemble ID has been read.
			memberId = OID.toString();
			try {
				Ensemble ensemble = member.getEnsemble();
				systemPoolId = ensemble.getId();
			}
			finally {
				EnsembleDataLayerImpl.close( member );
			}
			
		}
		catch ( Exception e )
		{
			LocalEnsembleException rse = null;
			if( e instanceof LocalEnsembleException ) {
				rse = (LocalEnsembleException)e;
			} else {
				rse = new LocalEnsembleException(" No member found.  " + "exception:          " + e,  
            	                      "BASE_NO_MEMBER_TEXT" );
			}
			
			BaseUtils.errorOccured(	LOGGER, CLASS + "." + theMethod, 
					        Level.SEVERE, 
							rse, 
							" No member found. ", "BASE_NO_MEMBER_TEXT", jobContext);							
		}
		
		// Set job properties
		setJobProperties( jobContext.getJob(),
				new com.ibm.ensemble.local.base.jobs.JobProperty( IJob.Property.MEMBER_ID.toString(), memberId ),
				new com.ibm.ensemble.local.base.jobs.JobProperty( IJob.Property.ENSEMBLE_ID.toString(),  systemPoolId) );
					
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(	BaseUtils.CLASS, theMethod,
					           "\n jobContext:         " + jobContext );
		return jobContext;
		
	}
	
	/**
	 * Verifies that the job properties are established.
	 * 
	 * @param job
	 * @param jobHandleType
	 * @throws LocalEnsembleException
	 */
	public static void verifyJob( IJob job, String jobHandleType ) throws LocalEnsembleException
	{
		
		// Trace input values if debug is enabled
		String theMethod = "verifyJob()";
		if ( LOGGER.isLoggable( Level.FINER ) )
		{

			LOGGER.entering( BaseUtils.CLASS, theMethod,
					new Object[] {"\n job:                " + job.toString() +
					              "\n" +
					              " type:               " + jobHandleType 
					} );
		}
		
		IJobContext jobContext = JobServiceImpl.getInstance().createJobContext( job );
		
		if ( LOGGER.isLoggable( Level.FINEST ) )
		{
			JobUtils.traceJobContext( jobContext, BaseUtils.CLASS + "." + theMethod );
		}
					
		// ENSEMBLE_ID is required for every job type. The remaining checks apply only to
		// ADVISE_REQUEST.
		String systemPoolId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
		if ( systemPoolId == null )
		{

			BaseUtils.errorOccured( 
					LOGGER,
					CLASS + "." + theMethod, 
					Level.SEVERE,
					new LocalEnsembleException(" No System Pool found.  " + "job:                " + job.toString(), 
								"BASE_NO_ENSEMBLE_TEXT" ), 
								" No System Pool found. ", 
								"BASE_NO_ENSEMBLE_TEXT", jobContext);		
		}
		
		// The following is specific to a handle jobs of type ADVISE_REQUEST
		if( jobHandleType.equals( "ADVISE_REQUEST" ) )
		{
		
			PlanResult planResult = (PlanResult) job.getProperty( IJob.Property.PLAN_COMPUTATION_RESULT_ID );
			if ( planResult == null )
				{
					BaseUtils.errorOccured( LOGGER, CLASS + "." + theMethod, Level.SEVERE,
									        new LocalEnsembleException(
									        " No plan computation result found.  " + "job:                " + job.toString(), 
									        "BASE_NO_PLAN_COMPUTATION_TEXT") , 
									        " No plan computation result found. ", "BASE_NO_PLAN_COMPUTATION_TEXT", 
									        jobContext);
				}
			
			
			final String functionId = (String) job.getProperty( IJob.Property.FUNCTION_ID);
			if ( functionId == null )
				{
				BaseUtils.errorOccured( LOGGER, CLASS + "." + theMethod, Level.SEVERE,
							            new LocalEnsembleException(" No function ID.  " + "job:                " + job.toString(), 
							                                   "BASE_NO_FUNCTION_ID_TEXT" ), 
							            " No function ID. ", "BASE_NO_FUNCTION_ID_TEXT", jobContext);
				}
			
			final String jobState = (String) job.getProperty(IJob.Property.JOB_STATE_ID);
			if (jobState == null )
				{
				BaseUtils.errorOccured( LOGGER, CLASS + "." + theMethod, Level.SEVERE,
							            new LocalEnsembleException(" No job state.  " + "job:                " + job.toString(), 
							                                       "BASE_NO_JOB_STATE_TEXT" ), 
							            " No job state. ", "BASE_NO_JOB_STATE_TEXT", jobContext);
				}				
			
			final String actionID = (String) job.getProperty(IJob.Property.ACTION_ID);
			if ( actionID != null &&
					( actionID.equals( IJob.ACTIONIdProperty.EVACUATE.toString() ) || actionID.equals( IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString() ) ) ) 
			{
				// Member may be stored in different ways, depending on the function ID of the job.
				String memberId = null;

				// An evacuation under an ADVISE_REQUEST function needs MEMBER_ID. Under any other
				// function, either MEMBER_ID or VS_ID is enough.
				if ( functionId.equals( "ADVISE_REQUEST" ) )
				{
					memberId = (String) job.getProperty( IJob.Property.MEMBER_ID);
					if ( memberId == null )
					{
						BaseUtils.errorOccured( LOGGER, CLASS + "." + theMethod, Level.SEVERE,
								new LocalEnsembleException(" Member could not be found.  " + "job:                " + job.toString(), 
								"BASE_MEMBER_COULD_NOT_BE_FND_TEXT" ), 
								" Member could not be found. ", "BASE_MEMBER_COULD_NOT_BE_FND_TEXT", jobContext);
					}
				}

				else
				{

					memberId = (String) job.getProperty( IJob.Property.MEMBER_ID);
					String vsId = (String) job.getProperty( IJob.Property.VS_ID);
					if ( memberId == null && vsId == null )
					{
						BaseUtils.errorOccured( LOGGER, CLASS + "." + theMethod, Level.SEVERE,
								new LocalEnsembleException(" Member or VS ID could not be found.  " + "job:                " + job.toString(), 
								"BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_TEXT" ), 
								" Member or VS ID could not be found. ", "BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_TEXT", jobContext);
					}									
				} 

				// If evacuating
				if ( functionId.equals( "ADVISE_REQUEST" )) 
				{
					Object obj = job.getProperty( IJob.Property.RECOVERY_ID );
					if ( obj == null )
					{
						BaseUtils.errorOccured( LOGGER, CLASS + "." + theMethod, Level.SEVERE,
								            new LocalEnsembleException(" No recovery ID.  " + "job:                " + job.toString(), 
								            		                   "BASE_NO_RECOVERY_ID_TEXT" ), 
								            		                   " No recovery ID. ", "BASE_NO_RECOVERY_ID_TEXT", jobContext);
					}
				}
		}
	}
		
		if ( LOGGER.isLoggable( Level.FINER ) )
			{				
				LOGGER.exiting( BaseUtils.CLASS, theMethod );
			}
			
		}
	
	/**
	 * Trace the job context.
	 * 
	 * @param jobContext -- the job context.
	 * @param classMethod -- the calling class and method. 
	 */
	public static void traceJobContext( IJobContext jobContext, String classMethod )
	{
		traceJobContext( jobContext, classMethod, Level.FINEST );
	}
	
	/**
	 * Trace the job context.
	 * 
	 * @param jobContext -- the job context.
	 * @param classMethod -- the calling class and method. 
	 * @param level -- the level to use for the message.
	 */
	public static void traceJobContext( IJobContext jobContext, String classMethod, Level level )
	{
		try
		{
			// The context must be a JobContextImpl. The job is fetched again by ID, so a deleted
			// job is traced as " NULL ".
			JobContextImpl jobContextImpl =  (JobContextImpl) jobContext;
			Long jobId = jobContextImpl.getJobId(); 
			IJob theJob = JobServiceImpl.getInstance().getJob( jobId, false );
		
			if ( theJob != null &&
					LOGGER.isLoggable( level ) )
			{
				LOGGER.log( level, 
						        classMethod + 
						        "\n" + " job:                " +  theJob.toString() );
			}
			else if ( theJob == null &&
					LOGGER.isLoggable( Level.FINEST ) )
			{
				LOGGER.log( level, 
						        classMethod +
						        "\n" + " job:                " +  " NULL ");
			}
		}
		catch (Exception e) {
			if ( LOGGER.isLoggable( Level.SEVERE ) )
			{
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
	}
			    
	
	/**
	 * Add messages as part of the diagnostic processing.
	 * 
	 * @param job job instance.
	 * @param diagObject diagnostic object instance.
	 * @param indent the indentation.
	 * @return the formatted job messages.
	 */
	public static String addMessages(IJob job, DiagnosticObject diagObject, String indent )
	{
		StringBuffer sb = new StringBuffer(2000);
		try
		{
			JobImpl jobImpl = (JobImpl) job;
			List<DataObject> dataObjectsList = jobImpl.getMessages();
			if( dataObjectsList != null && !dataObjectsList.isEmpty() )
			{
				sb.append("\n");
				sb.append(indent);
				sb.append("LRTM Job Messages:                ");
				boolean showHeader = true;
				for( DataObject dataObject : dataObjectsList )
				{
					// Format message based on delimiter.
					String message = (String)dataObject.getProperty( "JOBMSG_MESSAGE_KEY");
					// Messages use the form time##thread##text, with the time in epoch
					// milliseconds. Entries with fewer than three parts are skipped silently.
					String[] splitValues = message.split("##");
					if( splitValues.length >= 3 )
					{
						// The header is written once, and only above the first well-formed
						// message. A list without one shows just the title line.
						if( showHeader )
						{
							sb.append("\n");
							sb.append(indent);
							sb.append("  ");
							sb.append(JOB_UTILS_TIME);
							sb.append(JOB_UTILS_THREAD);
							sb.append(JOB_UTILS_MESSAGE);
							sb.append("\n");
							sb.append(indent);
							sb.append("  ");
							sb.append(JOB_UTILS_TIME_U);
							sb.append(JOB_UTILS_THREAD_U);
							sb.append(JOB_UTILS_MESSAGE_U);
							showHeader = false;
						}
						
						// Message format: time##thread##text
						Long startLongTime = Long.valueOf( splitValues[0] );
						SimpleDateFormat sdf = new SimpleDateFormat( "MMM dd.yyyy HH:mm:ss" );
						Date resultValue = new Date(startLongTime);
						String time = sdf.format(resultValue);
						String thread = splitValues[1];
						// Names longer than 30 characters are cut so the column stays 30 wide. A
						// 35-character name becomes its first 27 characters plus "...".
						if( thread != null && thread.length() > 30 )
						{
							thread = thread.substring(0, 27) + "...";
						}
						sb.append("\n");
						sb.append(indent);
						sb.append("  ");
						
						sb.append(BaseUtils.padRight( time, 25)); 
						sb.append(BaseUtils.padRight(thread, 30) );
						sb.append(BaseUtils.padRight(splitValues[2], 60) );
					}
				}
			}
		}
		catch( Exception e )
		{
			if( diagObject != null )
			{
				String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
				DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
			}
			String stackTrace = BaseUtils.getStackTrace(e,  0 );
			sb.append("\n");
			sb.append(indent);
			sb.append("  ");
			sb.append(" exception:          "); 
			sb.append(e);
			sb.append(" stackTrace:         ");
			sb.append(stackTrace);
		}
		return sb.toString(); 
	}
	
	/**
	 * Set up property to indicate no relocation.
	 * @param job VSM Director Job instance.
	 */
	public static void setNoRelocationAllowed( IJob job ) {
		// An existing PHASE_ONE_ONLY is never overwritten. A value set earlier, such as the FALSE
		// from setCapabilities when relocation is allowed, therefore wins over the configuration
		// property.
		Object obj = job.getProperty( IJob.Property.PHASE_ONE_ONLY );
		if( obj != null ) {
			return;
		}
		
		// Only a configured true lets relocation through: true stores FALSE in PHASE_ONE_ONLY,
		// anything else stores TRUE.
		Boolean value = (Boolean)ConfigurationProperties.getProperty("lrtm.deploys.relocation.allowed");
		// See if the configuration property is set that indicates constraint-based relocation allowed.
		Boolean noRelocation = Boolean.TRUE;
		if( value != null && value ) {
			noRelocation = Boolean.FALSE;
		}
		job.setProperty(IJob.Property.PHASE_ONE_ONLY, noRelocation );
	}
	
	/**
	 * Create a job for the run command.
	 * 
	 * @param ensemble -- the ensemble that is the target of the command.
	 * @param className -- the class that invoked the command.
	 * @param methodName -- the method that invoked the command.
	 * @return the VSM Director job context.
	 * @throws LocalEnsembleException 
	 */
	public static IJobContext createRunCommandJob( Ensemble ensemble, String className, String methodName ) throws LocalEnsembleException
	{
		final String LOCAL_CLASS = BaseUtils.CLASS;
		final String LOCAL_METHOD = "createRunCommandJob()";
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD );

		String jobName = "RunCommandJob"; 
		// The job is created with no activation context.
		IJobContext jobContext = JobServiceImpl.getInstance().createJob( null, jobName, "createJob()" );
		
		// Determine the ensemble ID
		String systemPoolId = null;
		// A null ensemble leaves ENSEMBLE_ID unset, because setJobProperties skips null values.
		if( ensemble != null ) {
			systemPoolId = ensemble.getId();
		}

		// Establish properties
		String jobState = IJob.JobStateProperty.ACTIVE.toString();
		setJobProperties( jobContext.getJob(), 
				jobState, "RUN_COMMAND", 
				systemPoolId);
		
		String callerInformation = className + "." + methodName;
		// trim() drops the label's trailing blanks, so the note reads e.g.
		// "caller:MyClass.myMethod()".
		callerInformation = " caller:             ".trim() + callerInformation;
		((JobImpl)jobContext.getJob()).setProperty( "RELATED_JOB_NOTES", callerInformation );

		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(	LOCAL_CLASS, LOCAL_METHOD );
		return jobContext;
	}
	
	/**
	 * Check to see if the user has issued a compute operation already that has not completed.
	 * 
	 * @param jobContext
	 * @return
	 */
	public static boolean isComputeInProgress( IJobContext jobContext )
	{
		final String LOCAL_CLASS = BaseUtils.CLASS;
		final String LOCAL_METHOD = "isComputeInProgress()";
		if ( LOGGER.isLoggable( Level.FINER) )
		{
			LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD, new Object[0] );
		}

		String ensembleId = null;
		
		boolean computeInProgress = false;
		try
		{
			IJob currentJob = jobContext.getJob();
			ensembleId = (String)currentJob.getProperty( IJob.Property.ENSEMBLE_ID );
					
			// Look up job in the core java service
			List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs( ensembleId, EventProcessorUtils.potentialRelocationJobIDList );
			if( jobList != null && !jobList.isEmpty() )
			{				
					for( IJob job : jobList)
					{
						// Unlike the deploy checks, no job state is examined here. Any other
						// listed job for the same ensemble counts, including a completed one still
						// in the list.
						if( currentJob.equals(job) )
						{
							continue;
						}
						final String ensembleIdOtherJob = (String) job.getProperty( IJob.Property.ENSEMBLE_ID );
						if( ensembleId.equals(ensembleIdOtherJob) )
						{
							computeInProgress = true;
							break;
						}
					}
			}
			else
			{
				if ( LOGGER.isLoggable( Level.FINEST ) )
				{
					LOGGER.log( Level.FINEST,
								LOCAL_CLASS + "." + LOCAL_METHOD
			                       + "\n" + " No active job found in job queue. ");
				}
			}
		}
		catch ( Exception e )
		{
			if( LOGGER.isLoggable( Level.SEVERE ) )
			{
				String ei = "exception:          ".trim() + e;
				ErrorLog.logSevereMessage(ei,  e, LOGGER);
			}
		}
		
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(	LOCAL_CLASS, LOCAL_METHOD,
					           "\n value:              " + computeInProgress ); 

		return computeInProgress;
	}
	
	/**
	 * Look up inflight deploy requests and check if any are the same ensemble.
	 * 
	 * @param jobContext the job context.
	 * @return True if a deploy request is inflight for the ensemble, false otherwise.
	 */
	public static boolean isDeployInProgress( IJobContext jobContext )
	{
		final String LOCAL_CLASS = BaseUtils.CLASS;
		final String LOCAL_METHOD = "isDeployInProgress()";
		if ( LOGGER.isLoggable( Level.FINER) )
		{
			LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD, new Object[0] );
		}

		String ensembleId = null;
		
		boolean deployInProgress = false;
		try
		{
			IJob currentJob = jobContext.getJob();
			ensembleId = (String)currentJob.getProperty( IJob.Property.ENSEMBLE_ID );
			Set<IJob> setOfJobs = JobServiceImpl.getInstance().anyActiveJobs( ensembleId, IJob.ACTIONIdProperty.DEPLOY );
			if( !setOfJobs.isEmpty() )
			{
				for (IJob job : setOfJobs)
				{
					// Get job state so we don't have to check tasks
					// if a job is known to be in a terminal state and
					// receives more updates.
					String jobState = (String) job.getProperty( IJob.Property.JOB_STATE_ID );
					// The job asking, jobs with no state and COMPLETE jobs are all skipped. A job
					// that has finished but is still queued therefore does not block.
					if ( currentJob.equals(job) || jobState == null ||
						 jobState.equals( IJob.JobStateProperty.COMPLETE.toString() ) )
					{
						continue;
					}
					
					final String ensembleIdOtherJob = (String) job.getProperty( IJob.Property.ENSEMBLE_ID );
					if( ensembleId.equals(ensembleIdOtherJob) )
					{
						deployInProgress = true;
						break;
					}
				}
			}
			else
			{
				if ( LOGGER.isLoggable( Level.FINEST ) )
				{ 
					LOGGER.log( Level.FINEST,
								LOCAL_CLASS + "." + LOCAL_METHOD
			                       + "\n" + " No active job found in job queue. ");
				}
			}
			
			// If no outstanding deploy job found, then check on recently deleted jobs.
			if( !deployInProgress )
			{
				// Recently deleted deploy jobs for the same ensemble count as in progress whatever
				// their last state was. This step runs only when no active one was found.
				setOfJobs = JobServiceImpl.getInstance().getRecentlyDeletedJobs(ensembleId, IJob.ACTIONIdProperty.DEPLOY);
				if( !setOfJobs.isEmpty())
				{
					for (IJob job : setOfJobs)
					{
						if ( currentJob.equals(job) )
						{
							continue;
						}
						final String ensembleIdOtherJob = (String) job.getProperty( IJob.Property.ENSEMBLE_ID );
						if( ensembleId.equals(ensembleIdOtherJob) )
						{
							deployInProgress = true;
							break;
						}
					}						
				}
				else
				{
					if ( LOGGER.isLoggable( Level.FINEST ) )
					{ 
						LOGGER.log( Level.FINEST,
									LOCAL_CLASS + "." + LOCAL_METHOD
				                       + "\n" + " No recently deleted jobs. ");
					}
				}					
			}
		}
		catch ( Exception e )
		{
			if( LOGGER.isLoggable( Level.SEVERE ) )
			{
				String ei = "exception:          ".trim() + e;
				ErrorLog.logSevereMessage(ei,  e, LOGGER);
			}
		}
		
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(	LOCAL_CLASS, LOCAL_METHOD
					           + "\n value:              " + deployInProgress ); 

		return deployInProgress;
	}

	/**
	 * Look up inflight deploy execute requests and check if any are in progress for the given ensemble.
	 * 
	 * @param jobContext the job context.
	 * @return True if a deploy execute request is inflight for the ensemble, false otherwise.
	 */
	public static boolean isDeployExecuteInProgress( IJobContext jobContext )
	{
		final String LOCAL_CLASS = BaseUtils.CLASS;
		final String LOCAL_METHOD = "isDeployExecuteInProgress()";
		if ( LOGGER.isLoggable( Level.FINER) )
		{
			LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD, new Object[0] );
		}
		
		// A null context is only skipped for tracing. getJob() below then throws, which the catch
		// turns into false.
		if( jobContext != null )
		{
			if ( LOGGER.isLoggable( Level.FINEST ) )
			{
				JobUtils.traceJobContext( jobContext, CLASS + "." + LOCAL_METHOD );
			}
		}			

		String ensembleId = null;
		
		boolean deployInProgress = false;

		try
		{
			IJob currentJob = jobContext.getJob();
			ensembleId = (String)currentJob.getProperty( IJob.Property.ENSEMBLE_ID );
			Set<IJob> setOfJobs = JobServiceImpl.getInstance().anyActiveJobs( ensembleId, IJob.ACTIONIdProperty.DEPLOY_EXECUTE );
			if( !setOfJobs.isEmpty() )
			{
				for (IJob job : setOfJobs)
				{					
					// Get job state so we don't have to check tasks
					// if a job is known to be in a terminal state and
					// receives more updates.
					String jobState = (String) job.getProperty( IJob.Property.JOB_STATE_ID );
							
					// If current job state complete, then don't count it.
					if ( currentJob.equals(job) || jobState == null ||						
						 jobState.equals( IJob.JobStateProperty.COMPLETE.toString() ) )
					{
						continue;
					}

					final String ensembleIdOtherJob = (String) job.getProperty( IJob.Property.ENSEMBLE_ID );
					if( ensembleId.equals(ensembleIdOtherJob) )
					{
						deployInProgress = true;
						break;
					}
				}
			}
			else
			{
				if ( LOGGER.isLoggable( Level.FINEST ) )
				{ 
					LOGGER.log( Level.FINEST,
								LOCAL_CLASS + "." + LOCAL_METHOD
			                       + "\n" + " No active job found in job queue. ");
				}
			}
		}
		catch ( Exception e )
		{
			if( LOGGER.isLoggable( Level.SEVERE ) )
			{
				String ei = "exception:          ".trim() + e;
				ErrorLog.logSevereMessage(ei,  e, LOGGER);
			}
		}
		
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(	LOCAL_CLASS, LOCAL_METHOD,
					           "\n value:              " + deployInProgress ); 

		return deployInProgress;
	}
	
	/**
	 * Look up inflight check compliance requests and check if any are in progress for the given ensemble.
	 * 
	 * @param jobContext the job context.
	 * @return True if a check compliance request is inflight for the ensemble, false otherwise.
	 */
	public static boolean isCheckComplianceInProgress( IJobContext jobContext )
	{
		final String LOCAL_CLASS = BaseUtils.CLASS;
		final String LOCAL_METHOD = "isCheckComplianceInProgress()";
		if ( LOGGER.isLoggable( Level.FINER) )
		{
			LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD, new Object[0] );
		}
		
		if( jobContext != null )
		{
			if ( LOGGER.isLoggable( Level.FINEST ) )
			{
				JobUtils.traceJobContext( jobContext, CLASS + "." + LOCAL_METHOD );
			}
		}			

		String ensembleId = null;
		
		boolean checkComplianceInProgress = false;

		try
		{
			IJob currentJob = jobContext.getJob();
			ensembleId = (String)currentJob.getProperty( IJob.Property.ENSEMBLE_ID );
			Set<IJob> setOfJobs = JobServiceImpl.getInstance().anyActiveJobs( ensembleId, IJob.ACTIONIdProperty.CHECK_COMPLIANCE );
			if( !setOfJobs.isEmpty() )
			{
				for (IJob job : setOfJobs)
				{					
					// Get job state so we don't have to check tasks
					// if a job is known to be in a terminal state and
					// receives more updates.
					String jobState = (String) job.getProperty( IJob.Property.JOB_STATE_ID );
					
					// Make sure we don't pick up on a compliance problem job.
					String jobName = job.getName();
					// Compliance problem jobs are excluded by name, so they never count as a
					// running compliance check.
					if( jobName != null && "ComplianceProblemJob".equals(jobName)) {
						continue;
					}
					
					// If current job state complete, then don't count it.
					if ( currentJob.equals(job) || jobState == null ||						
						 jobState.equals( IJob.JobStateProperty.COMPLETE.toString() ) )
					{
						continue;
					}

					final String ensembleIdOtherJob = (String) job.getProperty( IJob.Property.ENSEMBLE_ID );
					if( ensembleId.equals(ensembleIdOtherJob) )
					{
						checkComplianceInProgress = true;
						break;
					}
				}
			}
			else
			{
				if ( LOGGER.isLoggable( Level.FINEST ) )
				{ 
					LOGGER.log( Level.FINEST,
								LOCAL_CLASS + "." + LOCAL_METHOD
			                       + "\n" + " No active job found in job queue. ");
				}
			}
		}
		catch ( Exception e )
		{
			if( LOGGER.isLoggable( Level.SEVERE ) )
			{
				String ei = "exception:          ".trim() + e;
				ErrorLog.logSevereMessage(ei,  e, LOGGER);
			}
		}
		
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(	LOCAL_CLASS, LOCAL_METHOD,
					           "\n value:              " + checkComplianceInProgress ); 

		return checkComplianceInProgress;
	}

	/*
	* Check to see if the clean flag was set on the command line.
	* @param jobContext the job context.
	* @return True if a -c was specified on the command line.
	*/
	public static boolean cleanSpecified( IJobContext jobContext) {
		boolean clean = false;
		try {
			if( jobContext != null && jobContext.getJob() != null) {
				JobImpl jobImpl = (JobImpl)jobContext.getJob();
				// Any non-null CLEAN value counts as set, even "false".
				String cValue = (String)jobImpl.getProperty("CLEAN");
				if (cValue != null)
				{
					clean = true;
				}
			}
		}
		catch( Exception e ) {
			traceJobContext(jobContext, "cleanSpecified (-c)", Level.SEVERE);
			String ei = "Exception trying to establish clean property.  " 
				    + "exception:          ".trim() + e;
			ErrorLog.logSevereMessage(ei,  e, LOGGER);
		}
		return clean;
	}

	/*
	* Check to see if the enhanced flag was set on the command line.
	* @param job Job.
	* @return True if the enhanced flag was specified on the command line.
	*/
	public static boolean enhancedSpecified( IJob job ) {
		boolean enhanced = false;
		try {
			if( job != null ) {
				JobImpl jobImpl = (JobImpl)job;
				// As with CLEAN, presence alone decides, whatever the value is.
				String TValue = (String)jobImpl.getProperty("ENHANCED");
				if (TValue != null)
				{
					enhanced = true;
				}
			}
		}
		catch( Exception e ) {
			String ei = "Exception trying to establish enhanced property.  " 
				    + "exception:          ".trim() + e;
			ErrorLog.logSevereMessage(ei,  e, LOGGER);
		}
		
		return enhanced;
	}
	
	/**
	 * Utility to clean up any completed, active jobs.
	 * @param diagObject Diagnostic object instance.
	 * @throws LocalEnsembleException facilitate catching any exception.
	 */
	public static void cleanJobs(DiagnosticObject diagObject) 
		throws LocalEnsembleException
	{
		try
		{
			Hashtable<String, JobImpl> jobHashTable = ((JobServiceImpl) JobServiceImpl.getInstance()).getJobTable();
			
			// Enumerate over the jobs in the table
			Enumeration<String> keys = jobHashTable.keys();
			// The enumeration from Hashtable.keys() is not fail-fast, so deleting jobs while it is
			// being walked does not throw ConcurrentModificationException. Any other exception is
			// swallowed, and the jobs not yet visited are left as they are.
			while( keys.hasMoreElements() )
			{
				String key = keys.nextElement();
				if( key != null )
				{
					JobImpl currentJobImpl = jobHashTable.get(key);
					if( currentJobImpl != null )
					{
						String jobState = (String) currentJobImpl.getProperty( IJob.Property.JOB_STATE_ID );
						if( jobState != null && jobState.equals(IJob.JobStateProperty.COMPLETE.toString()) )
						{
							IJobContext jobContextX = 
								JobServiceImpl.getInstance().createJobContext( currentJobImpl.getId() );
							JobServiceImpl.getInstance().deleteJob(jobContextX);
							
							// The summary is written once for every job deleted.
							if( diagObject != null )
							{
								String summary = "DRVMC0028 Diagnostic Manager clean processing: Active jobs that are complete are deleted. ";
								DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
		}
		
	}
	
	/**
	 * Return a report of the job messages from the Director layer.
	 * 
	 * @param job Job instance.
	 * @param diagObject diagnostic object instance.
	 * @param actCtx Activation context; if null, the job's Director activation context is used.
	 * @return a formatted string of Job messages.
	 */
	public static String dumpDirectorJobs( IJob job, DiagnosticObject diagObject, com.ibm.usmi.services.task.IActivationContext actCtx ) {
		StringBuffer sb = new StringBuffer(3000);
		try
		{
			com.ibm.usmi.services.task.IActivationContext aContext = null;
			
			// An explicit activation context wins over the job's own. When both are null, the
			// result is an empty string.
			if( actCtx != null )
			{
				aContext = actCtx;
			}
			else
			{  
				JobImpl jobImpl = (JobImpl) job;
			    aContext = jobImpl.getDirectorActContext();
			}
			if( aContext != null )
			{
				List<IJobActivationLog> jobActLogsList = aContext.getJobActivation().getJobActivationLogs();
				if( jobActLogsList != null && !jobActLogsList.isEmpty() )
				{
					boolean showHeader = true;
					for( IJobActivationLog jalog : jobActLogsList )
					{
						// The header is printed once, before the first log entry. Column widths
						// 25/10/10/100 match the padding of each row.
						if( showHeader )
						{
							sb.append("\n");
							sb.append("\n");
							sb.append("   ");
							sb.append("Director Job Messages:                ");
							sb.append("\n");
							sb.append("   ");
							sb.append("  ");
							sb.append(BaseUtils.padRight("Time", 25));
							sb.append(BaseUtils.padRight("Level", 10));
							sb.append(BaseUtils.padRight("MEP Oid", 10));
							sb.append(BaseUtils.padRight("Message", 100));
							sb.append("\n");
							sb.append("   ");
							sb.append("  ");
							sb.append(BaseUtils.padRight("---- ", 25));
							sb.append(BaseUtils.padRight("----- ", 10));
							sb.append(BaseUtils.padRight("------- ", 10));
							sb.append(BaseUtils.padRight("------- ", 100));
							showHeader = false;
						}
						Date date = jalog.getDate();
						SimpleDateFormat sdf = new SimpleDateFormat( "MMM dd.yyyy HH:mm:ss" );
						String time = sdf.format(date);
						String level = Integer.toString( jalog.getLevel());
						String oid =  Integer.toString( jalog.getManageableElementID());
						String message = jalog.getMessage();
						sb.append("\n");
						sb.append("   ");
						sb.append("  ");
						sb.append(BaseUtils.padRight( time, 25) );
						sb.append(BaseUtils.padRight( level, 10) );
						sb.append(BaseUtils.padRight( oid, 10) );
						sb.append(BaseUtils.padRight( message, 100) );
					}
				}
			}
		}
		catch( Exception e )
		{
			if( diagObject != null )
			{
				String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
				DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
			}
			sb.append("\n");
			sb.append("   ");
			sb.append("  ");
			sb.append(" exception:          "); 
			sb.append(e);
		}
		return sb.toString(); 
	}
	
	/**
	 * Set user selected capabilities for future processing.
	 * 
	 * @param ensembleId -- the ensemble name.
	 * @param capability -- the capability.
	 * @param jobContext -- the job context that will be updated.
	 * @throws LocalEnsembleException
	 */
	public static void setCapabilities( String ensembleId, Capability capability, IJobContext jobContext ) 
		throws LocalEnsembleException
	{
    	final String LOCAL_CLASS = CLASS;
		final String LOCAL_METHOD = "setCapabilities()";
		if ( LOGGER.isLoggable( Level.FINER ) )
		    LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD, new Object[0] );
		try
		{
	    	// Each parameter below is read in its own try block, so a missing or mistyped
	    	// parameter only skips that one setting. The remaining settings are still applied.
	    	if( capability != null )	{

				// ---------------------------------------------------------------
	    		// Check for remote restart capability.
	    		// ---------------------------------------------------------------
	    		try {
					ParameterBoolean prb = (ParameterBoolean)capability.getKnownParameter(283);
					if( prb != null && prb.getProperty().getValueObject() != null ) {
						Boolean userWantsRemoteRestart = prb.getValue();
						// Boolean flags are stored only when true. A false value leaves whatever
						// the job already holds.
						if( userWantsRemoteRestart ) {
				    		((JobImpl)jobContext.getJob()).setProperty( IJob.Property.REMOTE_RESTART_CAPABLE, userWantsRemoteRestart );
						}
					}
	    		}
	    		catch( Exception e ) {
	    		}
	    		
				// ---------------------------------------------------------------
	    		// Check for rapid restart device size.
	    		// ---------------------------------------------------------------
	    		try {
					ParameterText prb = (ParameterText)capability.getKnownParameter(335);
					if( prb != null && prb.getProperty().getValueObject() != null ) {
						String rrDeviceSize = prb.getValue();
						((JobImpl)jobContext.getJob()).setProperty( "BASE_RR_DEVICE_SIZE", rrDeviceSize );
					}
	    		}
	    		catch( Exception e ) {
	    		}
	    		
				// ---------------------------------------------------------------
	    		// Check for suspend resume capability.
	    		// ---------------------------------------------------------------
	    		try {
					ParameterBoolean prb = (ParameterBoolean)capability.getKnownParameter(302);
					if( prb != null && prb.getProperty().getValueObject() != null ) {
						Boolean value = prb.getValue();
						if( value ) {
				    		((JobImpl)jobContext.getJob()).setProperty( "SUSPEND_RESUME_ID", value );
						}
					}
	    		}
	    		catch( Exception e ) {
	    		}
				
	    		// ---------------------------------------------------------------
	    		// Check for number to deploy capability.
	    		// ---------------------------------------------------------------
	    		try {
					ParameterText prb = (ParameterText)capability.getKnownParameter(311);
					if( prb != null ) {						
						String numToDeploy = prb.getValue();
						Integer intNumToDeploy = null;
						// A present parameter with no value defaults to one instance. A
						// non-numeric value throws NumberFormatException, which the catch below
						// swallows, so INSTANCE_NUMBER is then left unset.
						if( numToDeploy == null ) {
							intNumToDeploy = 1;
					 	}
						else {
						     intNumToDeploy = Integer.valueOf(numToDeploy);	
						}
						
						((JobImpl)jobContext.getJob()).setProperty( IJob.Property.INSTANCE_NUMBER, intNumToDeploy);
						if ( LOGGER.isLoggable( Level.FINEST ) )
						{	    						
    						LOGGER.log( Level.FINEST,
                                  LOCAL_CLASS + "." + "handleComputeDeployPlan()" + 
                              " Number of VSes to deploy: " + numToDeploy );
						}
					}
					else
					{
						if( LOGGER.isLoggable( Level.FINEST ) )
					    {
    						LOGGER.log( Level.FINEST,
                                  LOCAL_CLASS + "." + "handleComputeDeployPlan()" + 
                              " Number of VS to deploy not found in Capability. Setting it to 1");
					    }
                                                ((JobImpl)jobContext.getJob()).setProperty( IJob.Property.INSTANCE_NUMBER, Integer.valueOf(1));
					}
	    		}
	    		catch( Exception e ) {
	    		}
				
		    	// ---------------------------------------------------------------
	    		// Check for whether relocation is allowed.  If the parameter is true,
	    		// the job is not restricted to phase one only.
	    		// ---------------------------------------------------------------
	    		try {
					ParameterBoolean prb = (ParameterBoolean)capability.getKnownParameter(312);
					if( prb != null ) {
	    				try {
							Boolean numRelocAllowed = prb.getValue();
							// Only true clears PHASE_ONE_ONLY. Because the property then exists, a
							// later setNoRelocationAllowed leaves it alone.
							if (numRelocAllowed)
							{
								jobContext.getJob().setProperty( IJob.Property.PHASE_ONE_ONLY, Boolean.FALSE );
							}
	    					if ( LOGGER.isLoggable( Level.FINEST ) )
							{	    						
	    						LOGGER.log( Level.FINEST,
                                      LOCAL_CLASS + "." + "handleComputeDeployPlan()" + 
                                      IJob.Property.PHASE_ONE_ONLY.toString() + ": " +
                                      numRelocAllowed );
							}
	    				}
	    				catch( Exception e) {}
					}
	    		}
				
	    		catch( Exception e) {
	    		}
	
				// ---------------------------------------
				// Check for NPIV deploy.
				// ---------------------------------------
				try {
					ParameterTable prt = (ParameterTable)capability.getKnownParameter(378);
					if (prt != null)
					{
						Boolean isNPIVDeploy = DirectorUtils.isNPIVDeploy(capability);
						if (isNPIVDeploy)
						{
						    ((JobImpl)jobContext.getJob()).setProperty( IJob.Property.NPIV_CAPABLE, isNPIVDeploy );
						}
					
					}
				}
				catch (Exception e) {}
	    		
				// ---------------------------------------------------------------
	    		// Set the customization collection into the job context.
	    		// ---------------------------------------------------------------
	    		try {
					CustomizationCollection cust = new CustomizationCollection();
					cust.setCapabilities( capability );
					// The list always holds exactly this one collection. setWorkloadProperties
					// reads only index 0.
					List<CustomizationCollection> custList = new ArrayList<CustomizationCollection>(0);
					custList.add(cust);
					JobUtils.setJobProperties( jobContext.getJob(), 
							new JobProperty( IJob.Property.CUSTOMIZATION_COLLECTION.toString(), custList ) );
	    		}
	    		catch( Exception e) {
	    		}
	    					

				// ---------------------------------------------------------------
	    		// Check for AME capability.
	    		// ---------------------------------------------------------------
	    		try {
					ParameterLong prl = (ParameterLong)capability.getKnownParameter(353);
					if( prl != null && prl.getProperty() != null && 
				    	prl.getProperty().getValueObject() != null ) {
						Long ameValue = prl.getValue();
						// Only positive values are stored. Zero or negative leaves "AME VALUE"
						// unset.
						if( ameValue != null && ameValue > 0 ) {
							((JobImpl)jobContext.getJob()).setProperty( "AME VALUE", ameValue );
						}
					}
	    		}
	    		catch( Exception e ) {
	    		}

				// ---------------------------------------
				// Check for the deploy path.
				// ---------------------------------------
				try {
					ParameterConstant cliRestParm = (ParameterConstant)capability.getKnownParameter(289);
					if ( cliRestParm != null && cliRestParm.getProperty() != null)
					{
					     String value =cliRestParm.getLabel();
					     if (value != null){
						((JobImpl)jobContext.getJob()).setProperty( "DEPLOY_PATH", value );
					     }
					}
				}
				catch (Exception e) {}	    		
	    		
				// ---------------------------------------
				// Check for the HA setting.
				// ---------------------------------------	    		
				try {
					ParameterSelectionList haParm = (ParameterSelectionList)capability.getKnownParameter(205);
					ParameterConstant cliRestParm = (ParameterConstant)capability.getKnownParameter(289);
					// Stays "DEFAULT" when the selection parameter is absent. When it is present,
					// only the first selection's ID is used.
					String ha = "DEFAULT";
					if ( haParm != null && haParm.getProperty() != null)
					{
						// First deal with the HA parameter
						SelectionList valueList = haParm.getValues();
			            Selection[] values = valueList.getSelections();
			            ha =  values[0].getId();
			            
					}
					
					// Map YES and FALSE to boolean strings; other values are kept as is.
					if ( ha.equals("YES"))
					{
						ha = "true";
					}
					else if( ha.equals("FALSE")) {
						ha = "false";
					}

					((JobImpl)jobContext.getJob()).setProperty( "RESILIENT_VALUE", ha );					
				}
				catch ( Exception e ) {
				}
		    }
		}
		catch ( Exception e )
		{		
			if ( LOGGER.isLoggable( Level.FINEST ) )
			{
				LOGGER.log(Level.FINEST,
				               LOCAL_CLASS + "." + "handleComputeDeployPlan()" + "\n" +
							   " systemPoolId:       " + ensembleId + "\n" +
							   " exception:          " + e,
							    e );
			}
		}

		// Tracing
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting( LOCAL_CLASS, LOCAL_METHOD );
    }	
	    	    	
	
	/**
	 * Set user selected workload properties for future processing.
	 * 
	 * @param custList -- the customization collection list.
	 * @param jobContext -- the job context that will be updated.
	 * @throws LocalEnsembleException
	 */
	public static void setWorkloadProperties( List<CustomizationCollection> custList, IJobContext jobContext ) 
		throws LocalEnsembleException
	{
    	final String LOCAL_CLASS = CLASS;
		final String LOCAL_METHOD = "setWorkloadProperties()";
		if ( LOGGER.isLoggable( Level.FINER ) )
		    LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD );
		
		if( custList == null )
		{
			if ( LOGGER.isLoggable( Level.FINER ) )
			    LOGGER.exiting( LOCAL_CLASS, LOCAL_METHOD + ". CustomizationCollection list is null");
			return;
		}
    	// A non-null list must not be empty, since get(0) would throw IndexOutOfBoundsException to
    	// the caller. Only the first collection is read.
    	CustomizationCollection cust = custList.get(0);
    	if( cust == null )
    	{
    		if ( LOGGER.isLoggable( Level.FINER ) )
    		    LOGGER.exiting( LOCAL_CLASS, LOCAL_METHOD + ". CustomizationCollection is null");
    		return;
    	}
    	
    	Capability capability = cust.getCapabilities();
    	if( capability == null )
    	{
    		if ( LOGGER.isLoggable( Level.FINER ) )
    		    LOGGER.exiting( LOCAL_CLASS, LOCAL_METHOD + ". Capability is null");
    		return;
    	}
    	
    	// ---------------------------------------------------------------
    	// Check for remote restart resiliency capability.
    	// ---------------------------------------------------------------
   		try {
   			// Resiliency flags are stored only when true, so false leaves the job's existing
   			// value.
   			ParameterBoolean prb = (ParameterBoolean)capability.getKnownParameter(366);
   			if( prb != null && prb.getProperty().getValueObject() != null ) {
   				Boolean remoteRestartPolicy = prb.getValue();
   				if ( remoteRestartPolicy  ) {
   					((JobImpl)jobContext.getJob()).setProperty( "REMOTE_RESTART_RESILIENCY", remoteRestartPolicy );
   				}
   			}
   		}
   		catch( Exception e ) {
   		}

    	// ---------------------------------------------------------------
    	// Check for relocation resiliency capability.
    	// ---------------------------------------------------------------
   		try {
   			ParameterBoolean prb = (ParameterBoolean)capability.getKnownParameter(365);
   			if( prb != null && prb.getProperty().getValueObject() != null ) {
   				Boolean relocationPolicy = prb.getValue();
   				if ( relocationPolicy  ) {
   					((JobImpl)jobContext.getJob()).setProperty( "RELOCATION_RESILIENCY", relocationPolicy );
   				}
   			}
   		}
   		catch( Exception e ) {
   		}

   		
		// -----------------------------------------------------------------
		// Check if automated recovery is used.
		// -----------------------------------------------------------------
   		try
   		{
    		ParameterText ptr = (ParameterText)capability.getKnownParameter(206);
    		if( ptr != null 
    				&& ptr.getProperty().getValueObject() != null )
    		{
    			String auto = ptr.getValue();
    			((JobImpl)jobContext.getJob()).setProperty( IJob.Property.AUTOMATION_POLICY, auto );
    		}
   		}
   		catch( Exception e ) {
   		}

		// Tracing
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting( LOCAL_CLASS, LOCAL_METHOD );
    }	
	
	/**
	 * Find hosts associated with active relocation jobs for an ensemble.  If jobs are active and
	 * on a given host, we don't want to migrate VSes to that host at that time to minimize potential risk.
	 * 
	 * @param ensembleId -- the ensemble.
	 * @param potentialJobIDList -- the array of jobs to consider for suspending relocation.
	 * @param currentJobContext -- the incoming job context.
	 * @return the list of hosts associated with jobs.
	 */
	public static List<Long> findHostsAssociatedWithJobs( String ensembleId, List<String> potentialJobIDList, IJobContext currentJobContext )
	{
    	final String LOCAL_CLASS = CLASS;
		final String LOCAL_METHOD = "findHostsAssociatedWithJobs()";
		if ( LOGGER.isLoggable( Level.FINER) )
			LOGGER.entering( LOCAL_CLASS, LOCAL_METHOD );

		// The list can hold the same host more than once when several jobs name it. Callers only
		// test membership.
		List<Long> memberList = new Vector<Long>();
		long currentJobId = currentJobContext.getJob().getId();
    	
		// Look up jobs for the system pool
		List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs( ensembleId, potentialJobIDList );
		if( jobList != null && !jobList.isEmpty() )
		{
			String jobType;
			for( IJob job : jobList)
			{
				long jobId = job.getId();
				
				// See if we are referring to the same job
				if ( currentJobId == jobId )
				{
					// If so, continue and skip the current job
					continue;
				}
				
				// Check the job state. Any job not waiting for confirmation
				// is considered.
				String jobState;
				jobState = (String)job.getProperty( IJob.Property.JOB_STATE_ID );

				// Any job with a known state other than WAITING_FOR_CONFIRMATION counts here. A
				// job with no state is never counted.
				if (( jobState != null ) &&
					 ( jobState.equals( IJob.JobStateProperty.ACTIVE.toString() ) ||
					   !jobState.equals( IJob.JobStateProperty.WAITING_FOR_CONFIRMATION.toString() ) ) ) 
				{
					// if the job is a maintenance mode operation or a removal operation, run through the MEMBER_ID_SET parameter to
					// get the list of hosts
					jobType = (String)job.getProperty( IJob.Property.ACTION_ID );
					// For maintenance mode and member removal, MEMBER_ID_SET takes priority over
					// MEMBER_ID. Only a missing set falls back to the single ID. Action types
					// other than these and the evacuations add no hosts.
					if (( jobType.equals( IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString() ) || ( jobType.equals( IJob.ACTIONIdProperty.REMOVE_MEMBER.toString() ) ) ))
					{
						// Get the member list. If list exists, use instead of MEMBER_ID
						@SuppressWarnings("unchecked")
						Set<String> sourceOIDSet = (Set<String>)job.getProperty(IJob.Property.MEMBER_ID_SET);
						if( sourceOIDSet != null ) {
							// add member oids contained in sourceOIDSet
							for ( String oid : sourceOIDSet)
							{
								if (oid == null)
								{
									continue;
								}
								// Each OID must be a decimal string. A non-numeric one throws
								// NumberFormatException out of this method, because nothing here
								// catches it.
								memberList.add(Long.valueOf( oid ) );
							}
						} else {
							// in case the the job doesn't have a set defined yet,just use MEMBER_ID
							String oid = (String)job.getProperty( IJob.Property.MEMBER_ID );
							if (oid != null)
							{
								memberList.add(Long.valueOf( oid ) );
							}
						}
					}

					// if the job is an evacuation, use the member ID of the job
					else if ( ( jobType.equals( IJob.ACTIONIdProperty.EVACUATE.toString() ) ) ||  
							( jobType.equals( IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString() ) ) )
					{
						String memberID = (String)job.getProperty( IJob.Property.MEMBER_ID );
						if ( memberID != null )
						{									
								memberList.add (Long.valueOf( memberID ) );
						}
	
					}
				}				
			}
		}

		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting( LOCAL_CLASS, LOCAL_METHOD + "\n memberList:         " + Arrays.toString(memberList.toArray()) );
		return memberList;
    }
	
	/**
	 * See if a deploy can move forward based on the system pool state.
	 * If the target host is not available, an error is raised.
	 *
	 * @param ensembleId the ensemble.
	 * @param jobContext the job context.
	 * @throws LocalEnsembleException if the target host is not available.
	 */
	public static void canExecuteDeploy(String ensembleId, IJobContext jobContext) throws LocalEnsembleException
	{
		final String LOCAL_METHOD = "canExecuteDeploy()";
		if ( LOGGER.isLoggable( Level.FINER) )
		{
			LOGGER.entering( CLASS, LOCAL_METHOD );
		}

		// Check entry scope to see if the hardware platform is available.
		IJob job = jobContext.getJob();
		PlanResult planResult = (PlanResult)job.getProperty( IJob.Property.PLAN_COMPUTATION_RESULT_ID);
		// A job without a plan result is let through unchecked.
		if( planResult == null )
		{
			if ( LOGGER.isLoggable( Level.FINER ) )
			{
				LOGGER.exiting(CLASS, LOCAL_METHOD	+ "\n No plan result object. " );
			}   
			return;
		}
		String hostOID = planResult.getHostOID();
		boolean canProcess = true;
		Member member = null;
		// With no host OID in the plan result, canProcess stays true and the deploy proceeds.
		if( hostOID != null )
		{
			try
			{
				// Don't move forward if the host is involved in another relocation job.
				List<Long> memberList = JobUtils.findHostsAssociatedWithJobs( ensembleId, AMAdviceProcessing.potentialJobIDList, jobContext );
				// The host is refused if another relocation job involves it or if it is not
				// active. Either condition alone is enough.
				if(  memberList != null &&
					 memberList.contains( Long.valueOf(hostOID) ) )
				{
					// Disallow to move forward.
					canProcess =  false;
				}
				
				// Check to see if the host is available.
				member = Member.get( Long.valueOf(Long.valueOf(hostOID)), false);
				Integer state = ( member != null ) ? member.getState() : null;
				if( member == null || ( state != null && !DirectorUtils.isMemberActive(state, false) ) )
			    {
					canProcess = false;
			    }
			}
			catch( Exception e ) {
				
			}
			finally {
				// Close the obtained object			
				EnsembleDataLayerImpl.close( member );
			}
		}
		// Two localized lines are logged on the job before the error is raised, so the job log
		// explains the refusal.
		if( !canProcess )
		{
			String message = BaseLocales.getString("BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1");
			job.logMessage(message, 200);
			message = BaseLocales.getString("BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2");
			job.logMessage(message, 200);
			BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE,
					new LocalEnsembleException(" The target host for the deploy is no longer available." +
							                   "  The target host is either down, " +
							                   "entering maintenance mode, being " +
							                   "removed from the server system pool," +
							                   " or processing a HWPFA event.", 
					                   "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT"),
	                                   " The target host for the deploy is no longer available."  +
	                                   "  The target host is either down, "  +
							           "entering maintenance mode, being " +
							           "removed from the server system pool," +
							           " or processing a HWPFA event.", 
					                   "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT", jobContext);
		}

		if ( LOGGER.isLoggable( Level.FINER ) )
		{
			LOGGER.exiting(CLASS, LOCAL_METHOD);
		}   
	}
	
	/**
	 * Create the PIVOT journal if necessary.
	 * 
	 * @param job -- the job to check.
	 */
	public static void checkPivotJournal( IJob job )
	{
		try
		{
			JobImpl jobImpl = (JobImpl)job;
			// The journal logger is created only when none exists yet, so repeated calls are
			// harmless.
			if(jobImpl.getLoggerFromCheckPivotJournal() == null )
			{
			   jobImpl.createLogger();
			}
		}
		catch(Exception e )
		{ 
			if ( LOGGER.isLoggable( Level.SEVERE ) )
			{
				String msg = " PIVOT journal class for FFDC is not built. ";
				// Log a message
				msg = msg.trim() + "  " + "exception:          ".trim() + e;
				ErrorLog.logSevereMessage(msg,  e, LOGGER);
			}
		}
	}

	/**
	* Check to see if VSes are associated with reserved entry scopes
	* before attempting to relocate them.
	* @param vsOID
	* @param hostOID
	* @param ensembleId
	* @param jobContext
	*/
	public static boolean checkForReservedResources( long vsOID,
			                                        long hostOID, 
			                                        String ensembleId, 
			                                        IJobContext jobContext)
	{
		final String METHOD_NAME = "checkForReservedResources()";
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering( CLASS, METHOD_NAME );
			
		boolean result = false;
		try
		{
			// Get this information off existing compute jobs
			if( ensembleId != null )
		    {
				// Find jobs of type RESERVE_FOR_PLAN
				Set<IJob> setJobs = JobServiceImpl.getInstance().findJobs(ensembleId, "RESERVE_FOR_PLAN");
				if( setJobs != null && !setJobs.isEmpty() )
				{
					for( IJob job : setJobs )
					{
						PlanResult planResult = (PlanResult)job.getProperty( IJob.Property.PLAN_COMPUTATION_RESULT_ID );
						if( planResult != null )
						{
							PlanComputationResult pcr = null;
							Plan thePlan = null;
							pcr = planResult.getPlanComputationResult();
							// The plan comes from the computation result. Only when that is absent
							// and the result has only soft violations is it taken from the
							// placement exception.
							if( pcr != null ) {
						    	
						    	// Get the plan object.
						    	thePlan = pcr.getPlan();
							}
							else if( planResult.isSoftViolationOnly() ) {
								InvalidPlacementException ipe = planResult.getInvalidPlacementException();
								if( ipe != null ) {
									thePlan = ipe.getPlan();
								}
							}
						    if( thePlan != null ) {
						    	final String sVSOID = Long.valueOf(vsOID).toString();
						    	Set<Operation> operationSet = thePlan.getOperations();
						    	for (Operation operation : operationSet ) {
								    	// Get the VS id from association operation information.
						    		if (operation != null) 
						    		{
										Parameter veId = null;
										try
										{
											// An operation whose getParam throws is treated as
											// having no VE parameter.
											veId = operation.getParam( ParamNames.VEID_PARAM );
										}
										catch( Exception e2){
											// No op -- this association operation is not for the VE
										}
										if( veId != null) {
											String vsId = veId.getValue().toString();
											// The comparison is on decimal strings, e.g. vsOID
											// 1234 matches a VEID value whose toString() is
											// "1234". The break leaves only the operation loop,
											// and the result stays true for the remaining jobs.
											if( sVSOID.equals(vsId) ) {
												result = true;
												break;
											}
										}
							    	}
						    	}
						    }
						}
					}
				}
		    }
		}
		catch (Exception e )
		{
			if ( LOGGER.isLoggable( Level.SEVERE ) )
			{
				String msg = "exception:          ".trim() + e;
				ErrorLog.logSevereMessage(msg,  e, LOGGER);
			}
		}
		if ( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting( CLASS, METHOD_NAME + "\n result:             " + result );
		return result;
	}
	
	/**
	* Adds an invocation qualifier to the job.
	* @param job
	* @param qualifierToAdd
	*/
	public static void addJobQualifier( IJob job, IJob.InvocationQualifier qualifierToAdd )
	{
		// The stored property must be a HashSet, or the cast throws. The same set is changed and
		// stored back. Adding a qualifier already present has no effect.
		HashSet<IJob.InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) job.getProperty( IJob.Property.INVOCATION_QUALIFIERS );
		if (qualifiers == null)
		{
			qualifiers = new HashSet<IJob.InvocationQualifier>();
		}
		qualifiers.add( qualifierToAdd );
		job.setProperty( IJob.Property.INVOCATION_QUALIFIERS, qualifiers );
	}
}
