package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.ffdc.util.FfdcLogger;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <code>DiagnosticManager</code> collects run-time information about the state of the
 * system into a diagnostic report.  The report is built by a series of data formatters
 * (see <code>DiagnosticManagerFormatters</code>) and is written to the log, to the FFDC log,
 * to the job and, if a report path is configured, to a file.  Recent reports are kept in a
 * small history table.
 */
public class DiagnosticManager
{
    private static final String COPYRIGHT = 
    "\n\n" +
     	  "Licensed Materials - Property of Example Corp\n" +
          "Program License Number: L-LHIH-7RRKU8\n" +
          "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or\n" +
          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/** The logger instance. */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

	/** The name of the class for logging. */
    private static final String CLASS =
    DiagnosticManager.class.getName();

    // Global override of diangostic format controls.
    private static ArrayList<DataObject.FFDCControls> gFormatControls = null;

    // NOT in licensed builds.
    private static ArrayList<DataObject.FFDCControls> nlFormatControls = null;
    
    // Incidient line number
    private static int incidentLineNumber = 0;
    
    public static boolean isLoggable()
    {
        // Tracing in this class needs both FINER enabled on LOGGER and this property set to true.
        Boolean value = (Boolean) ConfigurationProperties.getProperty("lrtm.diagnostic.trace");
        return (value);
    }
    
    /**
     * Diagnostic request for the job of the given job context.
     *
     * @param   jobContext  - The job context
     * @param   lastException - The last exception occured.
     * @param   level - The level to write report.
     * @param   className - The calling class.
     * @param   methodName - The calling method.
     *
     * @return string summary information.  Null if diagnostic reporting turned off. 
     */
    public static String diagnose(
                           IJobContext jobContext, Exception lastException, Level level, String className, String methodName)
    {
        boolean logFiner = LOGGER.isLoggable(Level.FINER);
        if ( logFiner && isLoggable() )
        {
            LOGGER.entering(CLASS, "diagnose()", new Object[] {});
        }

        // Any reason to turn off diagnostic reporting?
        String drPath = (String) ConfigurationProperties.getProperty("lrtm.diagnostic.report.path");
        // Any configured path containing "-1" turns reporting off, for example "-1" itself or
        // "/var/diag-1". A null path leaves reporting on.
        if ( drPath != null && drPath.contains("-1") )
        {
            if ( logFiner )
            {
                LOGGER.exiting(CLASS, "diagnose()" + "\nDiagnostic Reporting have been turned off");
            }
            return (null);
        }

        if (jobContext == null)
        {
            if ( logFiner && isLoggable() )
            {
                LOGGER.exiting(CLASS, "diagnose()" + "\n No job context found. ");
            }
            // A missing job context returns a fixed text, not null, so callers can tell it apart
            // from reporting being turned off.
            return (" No diagnostic report. ");
        }

        if ( lastException == null && logFiner && isLoggable())
        {
            LOGGER.log(Level.FINER,
                       CLASS + "." + "diagnose()" + "\n" +
                       " No InvalidPlacementException exists. ");
        }

        String output = null;
        Integer startKey = 0;

        boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
        try
        {
        	// If we are monitoring performance then set that this combination
        	// is starting.
        	if (monitorPerformance)
        	{
        		try
        		{
        			startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, 
        																			"DIAGNOSTIC_REPORT", 
        																			"ENTRY");
        		}
        		catch (Exception e2)
        		{
        			// A null startKey makes the finally block skip the end measurement. An end
        			// object is only created when a begin object was.
        			startKey = null;
        		}
        	} 	
        	IJob job = jobContext.getJob();
        	output = diagnoseRequest(job, lastException, level, className, methodName);
        }
        catch (Exception exp)
        {
            output = (output == null ? "" : output) + "\n" + " exception:          " + exp; 

            if ( logFiner && isLoggable() )
            {
                LOGGER.log(Level.FINER,
                			CLASS + "." + "diagnose()" + "\n" +" exception:          " + exp, exp);
            }
        }
        finally
        {
            if (monitorPerformance && startKey != null)
            {
            	PerformanceManagerUtils.createEndPerformanceObject(startKey,
            													   jobContext, 
            													   "DIAGNOSTIC_REPORT", 
            													   "EXIT");
            }
        }
        
        if ( logFiner && isLoggable())
        {
            LOGGER.exiting(CLASS, "diagnose()" + "\n summary:            " + output);
        }
        return (output);
    }

    /**
     * Request diagnostic information directly to job (not exception).  Only the
     * compatibility report is written, and only once per job.
     *
     * @param job
     * @param level - The level of logging to use for the diagnostic report.
     * @param className - The calling class.
     * @param methodName - The calling method.
     */
    public static void diagnoseRequestToJobLog(
                                     IJob job,
                                     Level level,
                                     String className,
                                     String methodName)
    {
        if ( LOGGER.isLoggable(Level.FINER) && isLoggable())
        {
            LOGGER.entering(CLASS, "diagnoseRequestToJobLog()", new Object[] {});
        }

        DiagnosticObject diagObject = null;
        try
        {
            // A job that is not a JobImpl throws ClassCastException here. The outer catch then
            // finds diagObject null, and the call ends with no report and nothing recorded.
            JobImpl jobImpl = (JobImpl) job;

            // Did we already write the report to the job?
            String value = (String) jobImpl.getProperty("DIAGNOSE_WRITTEN_TO_JOBLOG");
            // This flag allows the compatibility report to be written to a job once. It is only
            // set after something was actually written, so a call that produced an empty report
            // leaves the next call free to try again.
            if (value != null && value.equals("true") )
            {
                return;
            }

            diagObject = DiagnosticManagerUtils.initDiagnosticObject(job,
                                                                     level,
                                                                     className,
                                                                     methodName,
                                                                     null);

            if ( diagObject.ensemble == null && diagObject.logDiagnostic)
            {
                LOGGER.log(Level.FINEST,
                            CLASS + "." + "diagnoseRequestToJobLog()" +
                            "\n" + " No System Pool found. ");
            }

            // Add header
            DiagnosticManagerUtils.buildHeader(job,level,diagObject);
            
            // Add details about job.
            DiagnosticManagerUtils.buildCurrentJobInformation(job, level, diagObject);

            if ( diagObject.ensemble != null )
            {
                DiagnosticManagerUtils.establishEnsembleInfo(job, diagObject.output, diagObject);
            }

            //
            // Run only the compatibility report.
            //

            try
            {
                // Were we able to really get a system pool for compatibility?
                if ( diagObject.ensembleInfo != null && diagObject.ensemble != null  )
                {
                    // Run code to append results to output.
                    DiagnosticManagerReports.diagnoseCompatibility(job, diagObject, true);
                   
                    if ( ! DiagnosticManagerUtils.isDiagObjEmpty(diagObject) )
                    {
                    	// Write diagnostic information to job.
                    	DiagnosticManagerUtils.writeDiagToJobLog(diagObject, job, methodName);

                    	// Diagnostic information written to job.
                    	jobImpl.setProperty("DIAGNOSE_WRITTEN_TO_JOBLOG", "true");
                    }
                }
            }
            catch ( Exception e)
            {
                // A compatibility failure is recorded in diagObject, and the ensemble is still
                // closed below.
                DiagnosticManagerUtils.errorOccured("Compatibility",diagObject,e);
            }

            EnsembleDataLayerImpl.close(diagObject.ensemble);
        }
        catch (Exception e)
        {
         	if ( diagObject != null )
         	{
                DiagnosticManagerUtils.errorOccured("General",diagObject,e);
                EnsembleDataLayerImpl.close(diagObject.ensemble);
        	}
        }

        if ( diagObject != null && diagObject.logDiagnostic )
        {
            LOGGER.exiting(CLASS, "diagnoseRequestToJobLog()");
        }

    }
    
    /**
     * Diagnostic request.
     *
     * @param   job         - The IJob if we have one.
     * @param   lastException - The last exception occured.
     * @param   level - The level to write report.
     * @param   className - The calling class.
     * @param   methodName - The calling method.
     *
     * @return  String of diagnostic data, null if the report is dispatched asynchronously.
     */
    public static String diagnoseRequest(
                            IJob job,
                            Exception lastException,
                            Level level,
                            String className,
                            String methodName )
    {
        if ( LOGGER.isLoggable(Level.FINER) && isLoggable())
        {
            LOGGER.entering(CLASS, "diagnoseRequest()", new Object[] {});
        }
        
        // What is being returned.
        String summaryOutput = null;

        // Create the diagnostic object.
        DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject(job,
                                                                  level,
                                                                  className,
                                                                  methodName,
                                                                  lastException);

        if ( diagObject.ensemble == null && diagObject.logDiagnostic)
        {
            LOGGER.exiting(CLASS, ".diagnoseRequest()" + "\n No System Pool found. ");
        }

        // Add header
        DiagnosticManagerUtils.buildHeader(job,level,diagObject);
                
        try
        {
            // Add details about job.
            DiagnosticManagerUtils.buildCurrentJobInformation(job, level, diagObject);

            // See if we should suppress the report.
            boolean suppress = false;
            // Suppression is only checked when there is an exception, so a report without one is
            // never truncated.
            if (lastException != null)
            {
            	suppress = DiagnosticManagerUtils.checkReportSuppression(diagObject, className, methodName, lastException);
            }

            if ( diagObject.ensemble != null )
            {
                DiagnosticManagerUtils.establishEnsembleInfo(job, diagObject.output, diagObject);
            }

            // Asynch? The job property overrides the configuration.
            boolean isAsynch = (Boolean)ConfigurationProperties.getProperty("lrtm.diag.report.asynch");
            // When the job has a DIAG_ASYNCH property, it overrides the configured setting.
            // Boolean.valueOf treats any text other than "true" (ignoring case) as false.
            String isCliValue = (String)((JobImpl)job).getProperty("DIAG_ASYNCH");
            if (isCliValue != null) {
            	isAsynch = Boolean.valueOf(isCliValue);
            }

            // Suppressed reports always run on this thread. On the asynchronous path summaryOutput
            // stays null, so diagnose() returns null, which is the same value it returns when
            // reporting is turned off.
            if( isAsynch && !suppress )
            {
            	DiagOnMessage elementListener = new DiagOnMessage();
                ObjectMessageImpl objectMessage = new ObjectMessageImpl();
                Element elementObj = new Element(elementListener, objectMessage);
                ElementProcessor processor = new ElementProcessor(elementObj, LOGGER);
                objectMessage.setObjectProperty("DIAG",diagObject);
                objectMessage.setObjectProperty("JOB",job);
                objectMessage.setObjectProperty("EXCEPTION",lastException);
                objectMessage.setObjectProperty("LEVEL",level);
                objectMessage.setStringProperty("METHOD",methodName);
                objectMessage.setStringProperty("CLASS",className);
                objectMessage.setStringProperty("DISPATCHING_METHOD",DiagnosticManager.class.getSimpleName() + ".diagnoseRequest()");
                // The ensemble handle is closed and cleared before diagObject is passed to another
                // thread, so the dispatched report does not use the handle opened on this thread.
                // With a null ensemble, executeDiagnoseRequest skips the rollback.
                EnsembleDataLayerImpl.close(diagObject.ensemble);
                diagObject.ensemble = null;
                Dispatcher.getInstance().dispatcher(4, processor);
            }
            else
            {
            	summaryOutput = executeDiagnoseRequest(diagObject, job, lastException, level, methodName, className, suppress);
            	EnsembleDataLayerImpl.close(diagObject.ensemble);
            }
        }
        catch (Exception e)
        {
       		DiagnosticManagerUtils.errorOccured("General",diagObject,e);
       		EnsembleDataLayerImpl.close(diagObject.ensemble);
        }

        if ( diagObject.logDiagnostic)
        {
            LOGGER.exiting(CLASS, "diagnoseRequest()");
        }
        return (summaryOutput);
    }
    
    
    /**
     * Diagnose request - be able to either have single threaded or multi-threaded approach
     * @param diagObject
     * @param job
     * @param lastException
     * @param level
     * @param methodName
     * @param className
     * @param suppress
     * @return the header, summary, caller and exception sections of the report.
     */
    public static String executeDiagnoseRequest(DiagnosticObject diagObject,
								    			IJob job,
								    			Exception lastException,
								    			Level level,
								    			String methodName,
								    			String className,
								    			boolean suppress)
    {
        if ( diagObject.logDiagnostic )
        {
            LOGGER.entering(CLASS, "executeDiagnoseRequest()", new Object[] {});
        }
        
        // What is being returned.
        String dataToReturn = null;
        
        // Data object.
        DataObject dataObject = null;
        
        // startTime is taken before any formatter runs and is passed, together with endTime, to
        // addControlInformation.
        long startTime = System.currentTimeMillis();
                 
        try
        {
            try
            {
            	try
            	{
            		// Set the VMC capabilities in the diagnostic object.
            		DiagnosticManagerReports.diagnoseVMCBuildInformation(job, diagObject);
            	}
            	catch (Exception e)
            	{
            		DiagnosticManagerUtils.errorOccured("Build", diagObject, e);
            	}
            	
                // For all the data formatters we have...
                for ( DataObject.FFDCControls control : DataObject.FFDCControls.values())
                {
                    try
                    {
                        // enableFormat is indexed by enum ordinal. It needs one entry per
                        // FFDCControls constant in declaration order, so reordering the enum
                        // changes which flag goes with which formatter.
                        if ( diagObject.enableFormat[control.ordinal()] )
                        {
                            long fStartTime = System.currentTimeMillis();

                            // Create the method to call the data formatter.
                            String impliedName = "f" + control.toString().substring(3);

                            if ( diagObject.logDiagnostic)
                            {
                                LOGGER.log(Level.FINER,"impliedName = " + impliedName);
                            }

                            // If we are supressing reports, only to minimal set.
                            if (  !suppress ||
                                  impliedName.equals("formatCompatibility") ||
                                  impliedName.equals("formatTaskLog") ||
                                  impliedName.equals("formatJobInfo") )
                            {
                                // When the report is suppressed, only the compatibility, task log
                                // and job information formatters get here. The other formatters
                                // are skipped and get no timeSpent entry.
                                DiagnosticManagerFormatters dmf = new DiagnosticManagerFormatters();

                                Method method = dmf.getClass().getDeclaredMethod(impliedName,new Class[] {DiagnosticObject.class, IJob.class, Exception.class, Level.class});

                                if ( diagObject.logDiagnostic)
                                {
                                    LOGGER.log(Level.FINER,"invoking " + impliedName);
                                }

                                if ( method != null )
                                {
                                    // Run code to append results to output
                                    method.invoke(dmf,new Object[] {diagObject,job,lastException,level});

                                    try
                                    {
                                        long fEndTime = System.currentTimeMillis();
                                        long difference = fEndTime - fStartTime;

                                        // Break out the time.
                                        int minutes = (int)difference/(60*1000);
                                        // The cast applies to difference before the division. For
                                        // example, 125340 ms gives minutes 2, remainder1 5340,
                                        // seconds 5 and milliseconds 340.
                                        int remainder1 = (int)difference % (60*1000);
                                        int seconds = remainder1/1000;
                                        int remainder2 = remainder1 % 1000;
                                        int milliseconds = remainder2;

                                        String sDifference = BaseUtils.padRight(((Integer)minutes).toString() + "M",4) +
                                                             BaseUtils.padRight(((Integer)seconds).toString() + "S",5) +
                                                             ((Integer)milliseconds).toString() + "m";


                                        // timeSpent is indexed by ordinal like enableFormat and is
                                        // only set for formatters that actually ran.
                                        diagObject.timeSpent[control.ordinal()] = sDifference;

                                        // If over two minutes, take action.
                                        if ( minutes >= 2 )
                                        {


                                            // Two minutes or more in one formatter goes into the
                                            // summary as SEVERE. One minute up to two goes in as
                                            // WARNING in the branch below. Both add how-to-fix
                                            // text explaining how to turn formatters off.
                                            String summary = "DRVMC0201 " +
                                                             "Time spent in formatter over 2 minutes. " + "  ";

                                            DiagnosticManagerUtils.writeSummaryInfo(diagObject,
                                            										summary,
                                            										"SEVERE",
                                            										Level.SEVERE);

                                            DiagnosticManagerUtils.writeHowToFix(diagObject,
                                                               "DRVMC0201 " +
                                                               "Time spent in formatter over 2 minutes. " + "  ",
                                                               "Diagnostic reporting is divided into a series of data formatters.  " +
                                                               "These formatters are listed at the end of the Diagnostic Report.  \n" +
                                                               "              See the Control Information section for the list of formatters. " +
                                                               "If the data formatters are taking too long they adversely effect  \n" +
                                                               "              the time it takes to create a report.  " +
                                                               "Either a problem exists in collecting the data or a formatter just takes awhile. ",
                                                               
                                                               "If any formatter is taking too long, more that you like, then use smcli setDiagProperty -N to turn off those data formatters. \n" +
                                                               "              The turning of off formatters is culimtive via smcli setDiagProperty -N.  " +
                                                               "Also the string # can delim formatters. \n" +
                                                               "              Example 1: smcli setDiagProperty -N DetailsMEPS turns off the MEPS details formatter.  \n" +
                                                               "              Example 2: smcli setDiagProperty -N DetailsMEPS#DetailsLSSP turns off the MEPS details and SSP details formatter. "
                                            );
                                        }
                                        else if ( minutes >= 1 )
                                        {
                                            String summary = "DRVMC0202 " +
                                                             "Time spent in formatter over 1 minute." + "  ";

                                            DiagnosticManagerUtils.writeSummaryInfo(diagObject,
                                            										summary,
                                            										"WARNING",
                                            										Level.WARNING);

                                            DiagnosticManagerUtils.writeHowToFix(diagObject,
                                                               "DRVMC0202 " +
                                                               "Time spent in formatter over 1 minute." + "  ",
                                                               "Diagnostic reporting is divided into a series of data formatters.  " +
                                                               "These formatters are listed at the end of the Diagnostic Report.  \n" +
                                                               "             " + " See the Control Information section for the list of formatters. " +
                                                               "If the data formatters are taking too long they adversely effect  \n" +
                                                               "             " + " the time it takes to create a report.  " +
                                                               "Either a problem exists in collecting the data or a formatter just takes awhile. ",
                                                               "If any formatter is taking too long, more that you like, then use smcli setDiagProperty -N to turn off those data formatters. \n" +
                                                               "             " + " The turning of off formatters is culimtive via smcli setDiagProperty -N.  " +
                                                               "Also the string # can delim formatters. \n" +
                                                               "             " + " Example 1: smcli setDiagProperty -N DetailsMEPS turns off the MEPS details formatter.  \n" +
                                                               "             " + " Example 2: smcli setDiagProperty -N DetailsMEPS#DetailsLSSP turns off the MEPS details and SSP details formatter. "
                                            );
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // Nothing
                                    }
                                }
                                else
                                {
                                    // Provide the time sent in the formatter.
                                    diagObject.timeSpent[control.ordinal()] = " ";
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    	// An exception from one formatter is logged here, and the loop goes on
                    	// with the next control. This includes the InvocationTargetException that
                    	// wraps a failure inside the formatter.
                    	LOGGER.log(Level.SEVERE, "\n exception:          " + e.getMessage());
                    }
                }

                try
                {
                    // Write the data store objects
                    JobImpl jobImpl = (JobImpl) job;

                    // Data object.
                    dataObject = (DataObject) jobImpl.getProperty("DATA_OBJECT");

                    // dataObject is kept after this block. If it has its own logger, that logger
                    // is used instead of LOGGER when the report is logged below.
                    if ( dataObject != null )
                    {
                        // Write data objects.
                        diagObject.output = diagObject.output + DumpServices.dumpDataObjects(dataObject, diagObject);
                    }
                }
                catch ( Exception e)
                {
                    DiagnosticManagerUtils.errorOccured("DataObject",diagObject,e);
                }

                if ( ! suppress )
                {
                    // History is added before putInTable runs at the end of this method, so the
                    // current report never shows up in its own history. Failures here are ignored.
                    try
                    {
                    	// Diagnostic history information.
                    	addDiagHistoryInformation(diagObject);
                    }
                    catch (Exception e) {}
                }

                // Show internal flight recorder for PIVOT
                if ( ! suppress &&
                	 diagObject.enableFormat[DataObject.FFDCControls.NoFormatDetailsPIVOT.ordinal()] )
                {
                	// The PIVOT flight recorder is shown only when the DetailsPIVOT formatter is
                	// enabled and lrtm.enable.pivot.ffdc is true.
                	Boolean value = (Boolean) ConfigurationProperties.getProperty("lrtm.enable.pivot.ffdc");
                    if ( value )
                    {
                        DiagnosticManagerFormatters.formatPivotFFDCTrace(diagObject,job,level);
                    }
                }

                if ( ! suppress )
                {
                	// Append report with how VMC is running.
                	try
                	{
                		DiagnosticManagerReports.diagnoseVMCPropertyInformation(job, diagObject);
                	}
                	catch (Exception e)
                	{
                		DiagnosticManagerUtils.errorOccured("Build", diagObject, e);
                	}
                }

                // Control information.
                long endTime = System.currentTimeMillis();
                // Control information is added after every formatter has run, so endTime covers
                // all of them. It comes before the end marker added below.
                DiagnosticManagerReports.addControlInformation(diagObject,startTime,endTime);
            }
            catch (Exception e)
            {
                DiagnosticManagerUtils.errorOccured("General",diagObject,e);
            }

            //
            // Output trailing information.
            //

            StringBuffer sb = new StringBuffer(500);
            sb.append("\n");
            sb.append("-----------------------------");
            sb.append("\n");
            sb.append("| End of Diagnostic Report. |");
            sb.append("\n");
            sb.append("-----------------------------");

            diagObject.output = diagObject.output + sb.toString();

            // outputSection holds the exception text when there is an exception, followed by the
            // caller text. It is what goes to FFDC, the log and the report files along with header
            // and summary.
            String outputSection = null;

            //
            // Create the output exception and place in output section.
            //
            if (lastException != null)
            {
                // Build the string builder.
            	DiagnosticManagerUtils.createOutputException(lastException, className, methodName, diagObject);

                // Intialize.
                outputSection = diagObject.outputException;
            }

            //
            // Create the output caller and place in output section.
            //
            DiagnosticManagerUtils.createCallerSection(className, methodName, diagObject);

            // Append caller.
            if (outputSection == null)
            {
                outputSection = diagObject.outputCaller;
            }
            else
            {
                outputSection = outputSection + diagObject.outputCaller;
            }

            diagObject.outputSection = outputSection;

            //
            // Append how to fix information.
            //
            if ( diagObject.summaryBuilt && ! diagObject.outputHowToFix.equals("\n") )
            {
                // How-to-fix text is appended only when a summary was built and the text holds
                // more than its initial newline.
                diagObject.outputSummary = diagObject.outputSummary + diagObject.outputHowToFix;
            }

            // Log into the server logs if exception. If alread written,
            // then we do not continue.
            if ( ( lastException != null || level == Level.SEVERE ) &&
                 ! diagObject.ffdcPreviouslyWritten && ! suppress )
            {
                try
                {
                	// FFDC needs an exception, so a SEVERE report without one gets a
                	// LocalEnsembleException that carries the FFDC description. Nothing is written
                	// when FFDC was already written for this report or when the report is
                	// suppressed.
                	Exception e = lastException;
                    if ( e == null )
                    {
                        e = new LocalEnsembleException(diagObject.FfdcDescription          +            // Lead with description.
                						               " Diangostic report was written at Level.SEVERE. " +
                						               " See report details for error encountered. ");
                    }

                    // Index 2 is the third frame of the exception's stack. For the exception
                    // created just above, frame 0 is this method and frame 1 is its caller. A
                    // stack shorter than three frames throws ArrayIndexOutOfBoundsException. The
                    // catch below logs that, and then neither the FFDC entry nor the
                    // FFDC_DATA_WRITTEN job flag is written.
                    int lineNumber = e.getStackTrace()[2].getLineNumber();
                    // StackTraceElement reports a negative line number when the line is unknown or
                    // the frame is native, and those values become 0.
                    if ( lineNumber <= 0 ) lineNumber = 0;
                    int lineNumberToUse = lineNumber;

                    // Create output to write to ffdc information.
                    String output = diagObject.outputHeader +
                                    diagObject.outputSummary +
                                    outputSection +
                                    diagObject.output;

                    // For reported exceptions use an incrementing incident number as line number.
                    if ( lastException != null )
                    {
                        // For reported exceptions, a process-wide counter replaces the line number
                        // passed to FFDC. It goes up on every such write across all jobs.
                        synchronized (DiagnosticManager.class)
                        {
                            incidentLineNumber++;
                            lineNumberToUse = incidentLineNumber;
                        }
                    }

                    // Write the report to the FFDC log for the calling class and method.
                    FfdcLogger.debugp(e,
                    		new DiagnosticManager(), className, methodName, lineNumberToUse,
                                      new Object[] { output });

                    output = null;

                    // FFDC information written
                    JobImpl jobImpl = (JobImpl) job;
                    jobImpl.setProperty("FFDC_DATA_WRITTEN", "true");

                    // Job messages naming the report key are logged only for Director-backed jobs,
                    // and only for reports caused by an exception.
                    if ( jobImpl.isDirectorJobBacked() && lastException != null )
                    {
                        // Tell the job that a report was written.
                        String message = BaseLocales.getString("FFDC_REPORT_1");
                        ((JobImpl) job).logMessage(message, 200);

                        // Tell the job the key of the report.
                        Locale locale = BaseLocales.current();
                        String [] args = new String[] {diagObject.reportKey};
                        message = BaseLocales.getFormattedString("FFDC_REPORT_2",locale,args);
                        ((JobImpl) job).logMessage(message, 200);
                    }
                }
                catch (Exception e)
                {
                    LOGGER.log(diagObject.level,
                               CLASS + "." + "diagnose()" + "\n"
                               + " Unexpected error while logging FFDC logger. ");
                }
            }

            //
            // Set the output to return.
            //
            
            dataToReturn =  diagObject.outputHeader +
                    		diagObject.outputSummary +
                    		diagObject.outputCaller  +
                    		diagObject.outputException;

            // Only write out to the log if it is loggable at the report level.
            Logger loggerToUse = LOGGER;
            if ( dataObject != null && dataObject.getLogger() != null )
            {
                loggerToUse = dataObject.getLogger();
            }

            // The check uses the report's own level from diagObject, on the data object's logger
            // when it has one. A suppressed report logs only the header, summary and
            // outputSection. Otherwise the body in diagObject.output follows.
            if ( loggerToUse.isLoggable(diagObject.level) )
            {
                // Issue message to log(s) that we are supressing report.
                if ( suppress )
                {
                    // dataToReturn was built above, so this truncation notice is not part of the
                    // returned text. The returned text has the caller section before the exception
                    // section, the reverse of outputSection, and leaves out the body in
                    // diagObject.output.
                    String summary = "DRVMC0064 " + "Diagnostic report is being truncated since it has " +
                                     "happened recently. Full report is not shown and not written to FFDC logs.";
                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);


                    loggerToUse.log(  diagObject.level,
                                      CLASS + "." + "diagnose()" +
                                      diagObject.outputHeader +
                                      diagObject.outputSummary +
                                      outputSection);
                }
                else
                {
                    loggerToUse.log(          	diagObject.level,
                                              	CLASS + "." + "diagnose()" +
                                              	diagObject.outputHeader +
                                              	diagObject.outputSummary +
                                              	outputSection +
                                              	diagObject.output);
                }
            }

            // Keep the report with the job.
            String pivotComplete = (String) ((JobImpl) job).getProperty("PIVOT_COMPLETED");
            // Boolean.valueOf on a missing property gives false.
            boolean pComplete = Boolean.valueOf(pivotComplete).booleanValue();

            // If we have an exception we are writing to the job.
            if ( lastException != null || pComplete )
            {
                // When PIVOT has completed, the stored report is replaced with the latest one.
                // Otherwise only the first report with an exception is kept on the job.
                Object dProperty = ((JobImpl) job).getProperty("DiagnosticReport");
                if ( pComplete )
                {
                    // Overwrite old report with latest.
                    ((JobImpl) job).setProperty("DiagnosticReport",diagObject);
                }
                else if ( dProperty == null )
                {
                    ((JobImpl) job).setProperty("DiagnosticReport",diagObject);
                }
            }

            JobImpl jobImpl = (JobImpl) job;
            // Two report locations are written independently. The job's own path is written
            // whenever it is set to anything other than "null". The configured path is written
            // when it is set and FFDC was not written before. Both can receive the same report.
            String outputFolder = (String)jobImpl.getProperty("lrtm.diagnostic.report.path");

            // If the job has a report folder, write to it.
            if ( outputFolder != null && ! outputFolder.equals("null") )
            {
                // Write to file.
                DiagnosticManagerUtils.writeOutToFile(   diagObject.outputHeader + diagObject.outputSummary + outputSection + diagObject.output,
                                  (String)((JobImpl)job).getProperty("lrtm.diagnostic.report.path"),
                                  diagObject,
                                  lastException);
            }

            // If a report path is configured and FFDC was not previously written, write to it.
            if ( ConfigurationProperties.isDiagnosticReportToFileSpecified() &&
                 ! diagObject.ffdcPreviouslyWritten )
            {
            	// Write out to file system.
            	DiagnosticManagerUtils.writeOutToFile(diagObject.outputHeader +
                        diagObject.outputSummary +
                        outputSection +
                        diagObject.output,
                        (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.path"),
                        diagObject,
                        lastException);
            }

            // An open transaction is rolled back, not left open, when the handle is closed below.
            if ( diagObject.ensemble != null && diagObject.ensemble.isTransactionControlled() )
            {
                diagObject.ensemble.rollBack(); // be transaction safe.
            }

            EnsembleDataLayerImpl.close(diagObject.ensemble);
            
            // Place in internal table for history information.
            try
            {
                // Only reports with an exception or at SEVERE enter the history table.
                if ( lastException != null || level == Level.SEVERE )
                {
                    putInTable(diagObject);
                }
            }
            catch (Exception e)
            {
            	DiagnosticManagerUtils.errorOccured("DiagnosticHistory",diagObject,e);
            }

        }
        catch (Exception e)
        {
            ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER); 
        }

        if (diagObject.logDiagnostic)
        {
            LOGGER.exiting(CLASS, "executeDiagnoseRequest()");
        }
        
       	return (dataToReturn);
    }

    

    /**
     * Performance harness.  Sets the global list of data formatters that are not run
     * by the diagnostic report.
     *
     * @param   optimize - true to turn the formatters off, false to clear the global list.
     */
    public static void optimizeForPerformance(boolean optimize)
    {
        // Are we turning off optimizing only?
        if ( !optimize )
        {
            // Passing false sets the global list to null rather than emptying it.
            gFormatControls = null;
            return;
        }

        // Passing true replaces the global list outright, which discards controls added through
        // handleDRNoFormat. Job information and performance trace are not in this list.
        gFormatControls = new ArrayList<DataObject.FFDCControls>();

        gFormatControls.add(DataObject.FFDCControls.NoFormatCompatibility);
        gFormatControls.add(DataObject.FFDCControls.NoFormatCompliance);
        gFormatControls.add(DataObject.FFDCControls.NoFormatHostActInact);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDispatchInfo);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDataSyncInfo);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDataSyncComm);
        gFormatControls.add(DataObject.FFDCControls.NoFormatHostVSViews);
        gFormatControls.add(DataObject.FFDCControls.NoFormatErrorLog);
        gFormatControls.add(DataObject.FFDCControls.NoFormatTimers);
        gFormatControls.add(DataObject.FFDCControls.NoFormatFailureManager);
        gFormatControls.add(DataObject.FFDCControls.NoFormatMetrics);
        gFormatControls.add(DataObject.FFDCControls.NoFormatAMRecovery);
        gFormatControls.add(DataObject.FFDCControls.NoFormatPlanResult);
        gFormatControls.add(DataObject.FFDCControls.NoFormatSPE);
        gFormatControls.add(DataObject.FFDCControls.NoFormatCustomization);
        gFormatControls.add(DataObject.FFDCControls.NoFormatOVF);
        gFormatControls.add(DataObject.FFDCControls.NoFormatPIVOTFFDC);
        gFormatControls.add(DataObject.FFDCControls.NoFormatAdvice);
        gFormatControls.add(DataObject.FFDCControls.NoFormatStorage);
        gFormatControls.add(DataObject.FFDCControls.NoFormatMEPSummary);
        gFormatControls.add(DataObject.FFDCControls.NoFormatRecommendation);
        gFormatControls.add(DataObject.FFDCControls.NoFormatConfiguration);
        gFormatControls.add(DataObject.FFDCControls.NoFormatCancelReserve);
        gFormatControls.add(DataObject.FFDCControls.NoFormatCancelReserve);
        gFormatControls.add(DataObject.FFDCControls.NoFormatIntegratedTV);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDataBaseTrace);

        // Details formatters.
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsJobQ);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsLSSP);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsPIVOT);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsMEPS);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsNPIV);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsRemoteRestart);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsVProps);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsWLoad);
        gFormatControls.add(DataObject.FFDCControls.NoFormatDetailsResPools);

        // Internal trace formatters.
        gFormatControls.add(DataObject.FFDCControls.NoFormatTimedHashTable);
        gFormatControls.add(DataObject.FFDCControls.NoFormatPowerFR);
        gFormatControls.add(DataObject.FFDCControls.NoFormatKVMFR);
        gFormatControls.add(DataObject.FFDCControls.NoFormatMetricsFR);
        gFormatControls.add(DataObject.FFDCControls.NoFormatIMErrorLog);        
        gFormatControls.add(DataObject.FFDCControls.NoFormatGRTMErrorLog);

    }

    /**
     * Performance harness. This method just returns a list of what we want not to run.
     * The caller can then set what data is to be set.
     *
     * @return the list of data formatters not to run.
     */
    public static ArrayList<DataObject.FFDCControls> optimizeForPerformance()
    {
    	// A fresh list is built on every call, so the caller may change it without touching the
    	// global list. It has the same entries as the list set by optimizeForPerformance(true).
    	ArrayList<DataObject.FFDCControls> formatControls = new ArrayList<DataObject.FFDCControls>();
    	       
        formatControls.add(DataObject.FFDCControls.NoFormatCompatibility);
        formatControls.add(DataObject.FFDCControls.NoFormatCompliance);
        formatControls.add(DataObject.FFDCControls.NoFormatHostActInact);
        formatControls.add(DataObject.FFDCControls.NoFormatDispatchInfo);
        formatControls.add(DataObject.FFDCControls.NoFormatDataSyncInfo);
        formatControls.add(DataObject.FFDCControls.NoFormatDataSyncComm);
        formatControls.add(DataObject.FFDCControls.NoFormatHostVSViews);
        formatControls.add(DataObject.FFDCControls.NoFormatErrorLog);
        formatControls.add(DataObject.FFDCControls.NoFormatTimers);
        formatControls.add(DataObject.FFDCControls.NoFormatFailureManager);
        formatControls.add(DataObject.FFDCControls.NoFormatMetrics);
        formatControls.add(DataObject.FFDCControls.NoFormatAMRecovery);
        formatControls.add(DataObject.FFDCControls.NoFormatPlanResult);
        formatControls.add(DataObject.FFDCControls.NoFormatSPE);
        formatControls.add(DataObject.FFDCControls.NoFormatCustomization);
        formatControls.add(DataObject.FFDCControls.NoFormatOVF);
        formatControls.add(DataObject.FFDCControls.NoFormatPIVOTFFDC);
        formatControls.add(DataObject.FFDCControls.NoFormatAdvice);
        formatControls.add(DataObject.FFDCControls.NoFormatStorage);
        formatControls.add(DataObject.FFDCControls.NoFormatMEPSummary);
        formatControls.add(DataObject.FFDCControls.NoFormatRecommendation);
        formatControls.add(DataObject.FFDCControls.NoFormatConfiguration);
        formatControls.add(DataObject.FFDCControls.NoFormatCancelReserve);
        formatControls.add(DataObject.FFDCControls.NoFormatCancelReserve);
        formatControls.add(DataObject.FFDCControls.NoFormatIntegratedTV);
        formatControls.add(DataObject.FFDCControls.NoFormatDataBaseTrace);

        // Details formatters.
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsJobQ);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsLSSP);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsPIVOT);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsMEPS);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsNPIV);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsRemoteRestart);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsVProps);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsWLoad);
        formatControls.add(DataObject.FFDCControls.NoFormatDetailsResPools);

        // Internal trace formatters.
        formatControls.add(DataObject.FFDCControls.NoFormatTimedHashTable);
        formatControls.add(DataObject.FFDCControls.NoFormatPowerFR);
        formatControls.add(DataObject.FFDCControls.NoFormatKVMFR);
        formatControls.add(DataObject.FFDCControls.NoFormatMetricsFR);
        formatControls.add(DataObject.FFDCControls.NoFormatIMErrorLog);
        formatControls.add(DataObject.FFDCControls.NoFormatGRTMErrorLog);

        return(formatControls);
    }

    /**
     * Controls the <code>DiagnosticManager</code> performance
     * harness and adds the given controls to the global diagnostic format
     * controls.
     *
     * @param   controls - The controls to set delimited by #.
     */
    public static void handleDRNoFormat(String controls)
    {
        if ( LOGGER.isLoggable(Level.FINER) && isLoggable())
        {
            LOGGER.entering(CLASS,
                            "handleDRNoFormat()",
                            new Object[]{"\n controls:           " + controls});
        }

        // If not null we can turn off different data formatters.
        if ( controls != null )
        {
            // Settings are delimited by #.
            String[] controlList = controls.split("#");

            // See if we go any
            if ( controlList.length > 0 )
            {
                // The list is created on first use and then kept, so settings add up across calls
                // until it is replaced or cleared. String.split drops trailing empty strings, so
                // "A#B#" gives two settings, while "A##B" keeps an empty middle setting that is
                // skipped below.
                if ( gFormatControls == null )
                {
                    gFormatControls = new ArrayList<DataObject.FFDCControls>();
                }

                // For each call, set the format controls.
                for (String control : controlList)
                {
                    // Nothing to match for an empty setting.
                    if ( control.isEmpty() )
                    {
                        continue;
                    }

                    // For each diagnostic reporting value we have.
                    for (DataObject.FFDCControls ffdcControl : DataObject.FFDCControls.values())
                    {
                        // See if matches the control or the entire name or starts with.
                        String removeFirstChar = control.substring(1,control.length());
                        // A setting can match a control in three ways. Take NoFormatDetailsMEPS:
                        // "NoFormatDetailsMEPS" matches as the full name, "FormatDetailsMEPS"
                        // matches once its first character is replaced by "NoF", and "DetailsMEPS"
                        // matches through the "NoFormat" prefix. The first matching constant wins.
                        // Empty settings were skipped above because substring(1, 0) would throw
                        // StringIndexOutOfBoundsException. The control is removed before it is
                        // added, so each control is in the list at most once and a repeated
                        // setting moves to the end.
                        if ( ffdcControl.toString().equals(control) ||
                             ffdcControl.toString().equals("NoF" + removeFirstChar ) ||
                             ffdcControl.toString().equals("NoFormat" + control) )
                        {
                            // Remove from list.
                            gFormatControls.remove(ffdcControl);

                            // Add to the end.
                            gFormatControls.add(ffdcControl);

                            // No looking...
                            break;
                        }
                    }
                }
            }
        }

        if ( LOGGER.isLoggable(Level.FINER) && isLoggable())
        {
            LOGGER.exiting(CLASS, "handleDRNoFormat()");
        }

    }

    /**
     * Get the global data report format controls.  See <code>FFDCControls</code> for the list
     * of possible values.
     *
     * @return The global format controls.
     */
    public static ArrayList<DataObject.FFDCControls> getGlobalFormatContols()
    {
        // This returns the live list, not a copy. It is null until a list has been set or built.
        return (gFormatControls);
    }

    /**
     * Get the data report format controls for non-licensed builds.
     *
     * @return The global format controls for non-licensed builds.
     *
     */
    public static ArrayList<DataObject.FFDCControls> getNonLicesnedFormatControls()
    {
        return (nlFormatControls);
    }

    /**
     * Set the global data report format controls.  See <code>FFDCControls</code> for the list
     * of possible values.
     *
     * @param   formatControls - The list of format controls.
     */
    public static void setGlobalFormatContols(ArrayList<DataObject.FFDCControls> formatControls)
    {
        // The caller's list itself is stored, so later handleDRNoFormat calls add to that same
        // list. Passing null clears the global controls.
        gFormatControls = formatControls;
    }

    /** Key for table. */
    private static int key = 0;

    /** Table size. */
    private static int diagObjectTableSize = 10;

    /** Diagnostic object table. */
    private static Hashtable<Integer,DiagnosticObject> diagObjectHashTable = new Hashtable<Integer,DiagnosticObject>();

    /**
     * Place a diagnostic report in the history table, reusing keys in a ring.
     * @param dObject
     * @return the key the report was stored under.
     */
    public static synchronized Integer putInTable(DiagnosticObject dObject)
    {
        // This runs under the class lock, so two concurrent callers never read the same value of
        // key.
        key++;
        if ( key > diagObjectTableSize )
        {
            // The key runs 1, 2, ... 10 and then wraps to 0. The table therefore holds at most
            // eleven reports, and a new report replaces the one that last used the same key.
            key = 0;
        }

        Integer keyInteger = 0;
        try
        {
            // Clean remove the objects.
            dObject.clean();

            dObject.timeStamp = System.currentTimeMillis();
            keyInteger = key;
            diagObjectHashTable.put(keyInteger,dObject);
        }
        catch (Exception e)
        {
        }

        // If clean() throws, nothing is stored and 0 is still returned, and 0 is also a key the
        // ring uses.
        return(keyInteger);
    }

    /**
     * Append the history of recent diagnostic reports to the report.
     * @param diagObject
     */

    public static void addDiagHistoryInformation(DiagnosticObject diagObject)
    {
        if ( diagObject.logDiagnostic)
        {
            LOGGER.entering(CLASS, "addControlInformation()", new Object[]{});
        }

        // Add report header.
        StringBuffer sb = new StringBuffer(10000);
        sb.append("\n");
        sb.append(" ***************************************************************************************************");
        sb.append("\n");
        sb.append("\n");
        sb.append(" Diagnostic History Information      ");
        sb.append("\n");
        sb.append(" ------------------------------      ");
        sb.append("\n");
        sb.append(" The diagnostic history information represents recent reports by the Diagnostic Manager.  ");
        sb.append("\n");

        sb.append("   ");


        // Build sorted list of times we have had a report.
        LinkedList<String> elementList = new LinkedList<String>();

        // For all elements in the process elements table, loop through the keys.
        for (Enumeration<Integer> keys = diagObjectHashTable.keys(); keys.hasMoreElements();)
        {
            // Get the element.
            Integer key = keys.nextElement();

            // Get element
            DiagnosticObject dObject = diagObjectHashTable.get(key);

            // If not null, get its timestamp and place in list.
            if ( dObject != null )
            {
                // Entries without a positive timestamp are not listed.
                if ( dObject.timeStamp > 0 )
                {
                    // Each entry is encoded as time#keySTART, and the list is kept oldest first by
                    // walking back from the newest end. For example, with "1000#3START" and
                    // "2000#5START" already listed, a report at 1500 with key 7 is inserted at
                    // index 1. A report older than all entries goes to the head.
                    String element = "";

                    // Create builder.
                    Long startLongTime = dObject.timeStamp;
                    String stringKey = key.toString();

                    // If list is empty, just add element.
                    if ( elementList.isEmpty() )
                    {
                        // Create element as (time string #key START) stop).
                        element = startLongTime.toString() + "#" + stringKey + "START";

                        // Just add the element.
                        elementList.add(element);
                    }
                    else
                    {
                        // Loop and find a time that is less than existing element in list.
                        boolean added = false;

                        // Walk the list from the end.
                        for ( int x = elementList.size() - 1; x > -1; x--)
                        {
                            // Get the time from the string).
                            element = elementList.get(x);

                            // Parse for find the index of the time.
                            int index = element.indexOf("#");

                            // The time is the text before "#".
                            String stringElementTime = element.substring(0,index);

                            Long elementTime = Long.valueOf(stringElementTime);

                            // If the time we just got is newer than element in list...
                            if ( startLongTime > elementTime )
                            {
                                // Add after element
                                elementList.add(x+1,startLongTime.toString() + "#" + stringKey + "START");

                                // Boolean we added.
                                added = true;

                                // No more looping.
                                break;
                            }
                            else if (startLongTime.equals(elementTime) )
                            {
                                elementList.add(x+1,startLongTime.toString() + "#" + stringKey + "START");

                                // Boolean we added.
                                added = true;

                                // No more looping.
                                break;
                            }

                        }

                        // If not added then add to the head of list.
                        if ( !added )
                        {
                            elementList.addFirst(startLongTime.toString() + "#" + stringKey + "START");
                        }
                    }
                }
            }
        }

        // Add the diagnostic reports by order of timestamp..
        int x = 0;

        for ( String element : elementList )
        {
            // Null
            String stringKey = null;

            if ( element.indexOf("START") != -1 )
            {
                // Parse for find the index of the key.
                int index = element.indexOf("#");
                int index2 = element.indexOf("START");
                // The key is the text between "#" and "START"; for "1000#3START" that is "3".
                stringKey = element.substring(index+1,index2);
            }

            if ( stringKey == null )
            {
                // Next element in table.
                continue;
            }

            Integer key = Integer.valueOf(stringKey);

            // Get the element.
            DiagnosticObject dObject = diagObjectHashTable.get(key);

            if ( dObject != null )
            {
                x++;

                // New line in between.
                if ( x > 1 )
                {
                    sb.append("\n");
                }

                // Write out history header.
                sb.append("\n");
                sb.append(  "  ");
                sb.append(" Diagnostic History: ");
                sb.append(x);
                sb.append("\n");

                sb.append(  "  ");
                // From position 10 on, the underline is one dash longer, so it stays under
                // "Diagnostic History: " and a two-digit number.
                if ( x < 10 )
                {
                    sb.append(" --------------------- ");
                }
                else
                {
                    sb.append(" ---------------------- ");
                }

                sb.append("\n");

                //
                // File written to.
                //

                if ( dObject.fileWrittenTo != null )
                {
                    sb.append("\n");
                    sb.append(  "  ");
                    sb.append(" Diagnostic report written here: ");

                    sb.append(  "  ");
                    sb.append(dObject.fileWrittenTo);
                    sb.append("\n");
                }

                // Get the summary information out...
                String summaryOutput = dObject.outputSummary;
                String showSummaryOutput = "";

                // If we have something process it.
                if ( summaryOutput.length() > 10 )
                {
                    // Look for Severity Issue and use all info from there.
                    int index    = summaryOutput.indexOf("Severity       Issue");
                    // Only the part of the summary from the "Severity       Issue" heading onward
                    // is shown. A summary of ten characters or fewer, or one without that heading,
                    // adds nothing.
                    if ( index != -1 )
                    {
                        showSummaryOutput =
                        "\n Summary Information \n" +
                        " ------------------- \n" +
                        "   ";

                        showSummaryOutput = showSummaryOutput +
                                            summaryOutput.substring(index,summaryOutput.length());
                    }
                }

                // Add caller and exception information.
                String output = showSummaryOutput +
                                dObject.outputCaller   +
                                dObject.outputException;

                // Add some padding to make it visible.
                output = output.replace("\n","\n    ");

                sb.append(output);
            }

        } // for all diagnostic objects.

        if ( sb.length() > 1 )
        {
            diagObject.output = diagObject.output + "\n" + sb.toString();
        }

        if ( diagObject.logDiagnostic)
        {
            LOGGER.exiting(CLASS, "addControlInformation()");
        }

    }
    
    /** Descriptions of the FFDCControls choices, in the order of the FFDCControls enum. */
    public static String[] FFDCControlsDescriptions = {
        "Show compatibility problems. For example Power MPIO, NPIV, page size problems are shown if they exist.",
        "Show PIVOT compliance issues.",
        "Show host inactive information.  Good to find out what hosts are not available.",
        "Show the LRTM job information.  Active, history, failure, concurrent, and thread views.",
        "Show LRTM internal function dispatching information.",
        "Show managed element create, delete and property change information.",
        "Show communications status for virtualization properties.",
        "Show server system pool environment. Host, virtual server, workload, Host/VS Totals and Host capabilities views.",
        "Show LRTM timer information.  Timer information for optimization, resource reservation, jobs, advise, and metrics.",
        "Show LRTM Failure Manager information.  Failure Manager tracks deploy/deploy execute failures and has ability to put host in maintenance mode if failure limit exceeded.",
        "Show metric utilization information.",
        "Show LRTM availability management information.",
        "Show plan result.  The plan result represents operations related to a deploy, relocate, remove host and enter maintenance mode request.",
        "Show stale plan exception (SPE) information.",
        "Show customization information.",
        "Show OVF information.",
        "Show PIVOT FFDC information.",
        "Show PIVOT advice information.",
        "Show storage information for storage virtualizer service.",
        "Show director MEP summary information.  Show server system pool and storage pool resource instance.  Shows basic host/virtual server topology.",
        "Show plan recommendation information.  Recommendation is provided when a plan cannot be built.",
        "Show the LRTM and PIVOT configuration information.",
        "Show cancel reservation information.  Identifies when resource reservations are cancelled.",
        "Show LRTM internal flight recorder for Level.SEVERE and Level.WARNING log messages.",
        "Show performance trace information.",
        "Show LRTM data base trace information.",
        "Show LRTM integrated trace view.  Show LRTM errorlog, job traces, datasync, cancel reservations in combined view.",
        "Show LRTM job objects in details.",
        "Show LRTM data base objects in details.  EnsembleImpl, MemberImpl, VirtualServerImpl, VirtualSystemCollectoinImpl.",
        "Show PIVOT data details.",
        "Show Director MEP information for server hosts and server virtual servers.",
        "Show NPIV information.  Hosts that support NPIV, VIOS resource instances, ficon resource instances and so on.",
        "Show remote restart information.",
        "Show Director resource pool information.",
        "Show VMC virtualization properties information.",
        "Show Director workload information.",
        "Show the timed hash table used in GRTM.",
        "Show Power flight recorder information.",
        "Show KVM flight recorder information.",
        "Show metrics flight recorder information.",
        "Show IM errorLog table. This table contains Level.SEVERE, Level.WARNING thru com.ibm.director.im.common.Logger.",
        "Show GRTM flight recorder for Level.SEVERE and Level.WARNING log messsages.",
        "Show task flight recorder.  Shows major actions." 
    };
    
    /** Initialize the format controls for non-licensed builds. */
    static
    {
        // This list is built once when the class is loaded. getNonLicesnedFormatControls returns
        // this same list.
        nlFormatControls = new ArrayList<DataObject.FFDCControls>();

        // Compatibility
        nlFormatControls.add(DataObject.FFDCControls.NoFormatCompatibility);

        // Compliance
        nlFormatControls.add(DataObject.FFDCControls.NoFormatCompliance);

        // Host Active/Inactive
        nlFormatControls.add(DataObject.FFDCControls.NoFormatHostActInact);

        // Job Information
        nlFormatControls.add(DataObject.FFDCControls.NoFormatJobInfo);

        // Dispatch Information
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDispatchInfo);

        // Data sync Information
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDataSyncInfo);

        // Data sync Communication
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDataSyncComm);

        // Host/Virtual Server Views
        nlFormatControls.add(DataObject.FFDCControls.NoFormatHostVSViews);

        // Timer Information
        nlFormatControls.add(DataObject.FFDCControls.NoFormatTimers);

        // Failure Manager Information
        nlFormatControls.add(DataObject.FFDCControls.NoFormatFailureManager);

        // Metrics
        nlFormatControls.add(DataObject.FFDCControls.NoFormatMetrics);

        // Availability Management Recovery Information
        nlFormatControls.add(DataObject.FFDCControls.NoFormatAMRecovery);

        // Plan Results
        nlFormatControls.add(DataObject.FFDCControls.NoFormatPlanResult);

        // Stale Plan Exception
        nlFormatControls.add(DataObject.FFDCControls.NoFormatSPE);

        // Customization
        nlFormatControls.add(DataObject.FFDCControls.NoFormatCustomization);

        // OVF
        nlFormatControls.add(DataObject.FFDCControls.NoFormatOVF);

        // PIVOT FFDC
        nlFormatControls.add(DataObject.FFDCControls.NoFormatPIVOTFFDC);

        // Storage
        nlFormatControls.add(DataObject.FFDCControls.NoFormatStorage);

        // Advice
        nlFormatControls.add(DataObject.FFDCControls.NoFormatAdvice);

        // Recommendation
        nlFormatControls.add(DataObject.FFDCControls.NoFormatRecommendation);

        // Configuration
        nlFormatControls.add(DataObject.FFDCControls.NoFormatConfiguration);

        // Cancel Reservation
        nlFormatControls.add(DataObject.FFDCControls.NoFormatCancelReserve);

        // Performance Trace
        nlFormatControls.add(DataObject.FFDCControls.NoFormatPerformanceTrace);

        // Database Trace
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDataBaseTrace);

        // Integrated trace view.
        nlFormatControls.add(DataObject.FFDCControls.NoFormatIntegratedTV);

        // Performace Trace
        nlFormatControls.add(DataObject.FFDCControls.NoFormatPerformanceTrace);

        // Database Trace
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDataBaseTrace);

        // Details formatters.
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsJobQ);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsLSSP);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsMEPS);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsPIVOT);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsNPIV);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsRemoteRestart);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsResPools);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsVProps);
        nlFormatControls.add(DataObject.FFDCControls.NoFormatDetailsWLoad);

        // Trace formatter.
        nlFormatControls.add(DataObject.FFDCControls.NoFormatTimedHashTable);
    }
}
