package com.ibm.ensemble.local.base.common;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.impl.AllocationSettingImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.ImageImpl;
import com.ibm.ensemble.local.data.impl.MemberImpl;
import com.ibm.ensemble.local.data.impl.NetworkInterfaceImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.recommendation.RecommendationUtils;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utilities for Base
 */
public class BaseUtils {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\nProgram License Number: L-LHIH-7RRKU8\n" +
			"(C) Copyright Examplesoft Corp. 2009, 2013. All Rights Reserved." +
			"\nUS Government Users Restricted Rights - " +
			"Use, duplication or\ndisclosure restricted by GSA ADP Schedule " +
			"Contract with Examplesoft Corp." + "\n\n";

	public static final Logger LOGGER = Logger
		.getLogger("com.ibm.ensemble.local.base");
	public static final String CLASS  = BaseUtils.class.getName();

	/**
	 * When true, no errors are reported. This is ONLY for certain junits that deliberately cause
	 * error conditions.
	 */
	private static boolean suppressError = false;
	private static ErrorRecorder errorRecorder = null;
	
	/** If false, then use "junitMaxTries". Otherwise, use "maxTries" from the caller of checkBaseInitializationDone. */
	private static boolean useMaxTriesFromCaller = true;

	private static int junitMaxTries = 1;
	
	/** Wait time in milleseconds between checks for initialization complete. */
	public static long WAIT_TIME = 20000;
	
	/** If non-null, this is the context used during JUnit testing. */
	public static IThreadContext junitContext = null;
	
	/** If true, the JUnit context is used instead of the current thread context. */
	private static boolean simulation = false;	


	/**
	 * Called if an error occurs in a method called by a Manager.
	 * <p>
	 * Logs the error, reports it to the error recorder and throws it.
	 * 
	 * @param classMethod    class and method where the error was encountered
	 * @param level          level of error at which to log messages
	 * @param throwableExc   exception that should be thrown
	 * @throws LocalEnsembleException
	 */
	public static void errorOccured(Logger vLogger, String classMethod, 
		Level level, LocalEnsembleException throwableExc)
	throws LocalEnsembleException {
		
		// The classMethod argument is always replaced by the stack-derived caller, so the value
		// passed in is never used.
		classMethod = getCallerInformantion();

		if (vLogger.isLoggable(level)) {
			String throwableExcString = throwableExc.toString();
			// Exceptions whose text contains "TestingLRTM", and all exceptions while suppressError
			// is set, are logged at INFO only and kept from the error recorder.
			if (throwableExcString.indexOf("TestingLRTM") != -1 || suppressError) {
				LOGGER.log(Level.INFO, "RETURN-ByException "
					+ classMethod);
			} else if(level.equals(Level.SEVERE)) {
				ErrorLog.logSevereMessage("RETURN-ByException   "
					+ " caller:             "
					.trim() + classMethod + "  " + " exception:          "
					.trim() + throwableExc, null, vLogger);
			} else {		
				vLogger.log(level, "RETURN-ByException " + classMethod
					+ "\n" + " exception:          " + throwableExc);
			} // end else
		}// end if
		
		// For JUnit:
		if(errorRecorder != null) {
			String throwableExcString = throwableExc.toString();
			if (throwableExcString.indexOf("TestingLRTM") == -1 && !suppressError) {
				errorRecorder.errorOccured(classMethod, throwableExc, null);
			}
		}

		throw throwableExc; // exception will be thrown

	} // end errorOccured


	/**
	 * Called if an error occurs in a method called by a Manager.
	 * <p>
	 * Logs the error, records the root cause on the job and throws a LocalEnsembleException.
	 * 
	 * @param vLogger       logger to use
	 * @param classMethod    class and method where the error was encountered
	 * @param level          level of error at which to log messages
	 * @param throwableExc   exception that should be thrown
	 * @param exceptionText  exception text to add your caller
	 * @param exceptionKey   exception key
	 * @param context        job context
	 * @throws LocalEnsembleException
	 */
	public static void errorOccured(Logger vLogger, String classMethod, 
		Level level, Exception throwableExc, String exceptionText,
		String exceptionKey, IJobContext context)
	throws LocalEnsembleException {
		
		classMethod = getCallerInformantion();
		
		LocalEnsembleException localEnsembleException = null;
		
		// This must run before the root-cause lookup below. On a job's first failure it stores
		// ROOT_CAUSE_EXCEPTION, so even that first error picks up its own text from the job.
		handleErrorOccured(vLogger, classMethod, level, throwableExc, context);
		
		if(throwableExc instanceof LocalEnsembleException) {
			localEnsembleException = (LocalEnsembleException) throwableExc;
		} else {
			// Exceptions of other types are wrapped with the original as cause. A
			// LocalEnsembleException is rethrown unchanged.
			localEnsembleException = new LocalEnsembleException(exceptionText 
				+ " exception:          " + throwableExc.toString(),
				exceptionKey, throwableExc);
		}

		// Add the root exception from the job if the exception does not have one yet.
		if(!localEnsembleException.isRootExceptionExists()) {
			if(context != null && context.getJob() != null) {
				IJob job = context.getJob();
				String rootException = (String) ((JobImpl) job).getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION); 
				if(rootException != null) {
					localEnsembleException.setRootException(rootException);
				}
			}	
		}
		
		throw localEnsembleException; // exception will be thrown
	} // end errorOccured

	
	/**
	 * Called if an error occurs in a method called by a Manager.
	 * 
	 * @param vLogger       logger to use
	 * @param classMethod    class and method where the error was encountered
	 * @param level          level of error at which to log messages
	 * @param throwableExc   exception that should be thrown
	 * @param context        job context
	 * @throws SouthBoundException
	 */
	public static void errorOccuredSouthBound(Logger vLogger,
		String classMethod, Level level, Exception throwableExc,
		IJobContext context)
	throws SouthBoundException {
		errorOccuredSouthBound(vLogger, classMethod, level, throwableExc, context, null);
	}
	
	/**
	 * Called if an error occurs in a method called by a Manager.
	 * 
	 * @param vLogger       logger to use
	 * @param classMethod    class and method where the error was encountered
	 * @param level          level of error at which to log messages
	 * @param throwableExc   exception that should be thrown
	 * @param context        job context
	 * @param joblogMsg      a log message to put on the job
	 * @throws SouthBoundException
	 */
	public static void errorOccuredSouthBound(Logger vLogger,
		String classMethod, Level level, Exception throwableExc, 
		IJobContext context, String joblogMsg)
	throws SouthBoundException{


		classMethod = getCallerInformantion();
		handleErrorOccured(vLogger, classMethod, level, throwableExc, context);

		// The job-log message is written only when both a context and a message are given.
		if(context != null && joblogMsg != null) {
			IJob job = context.getJob();
			if(job != null) {
				((JobImpl) job).logMessage(joblogMsg, 200);
			}
		}
		
		// SouthBoundException passes through as is. Anything else is wrapped.
		if(throwableExc instanceof SouthBoundException) {
			throw (SouthBoundException) throwableExc; // exception will be thrown
		} else {
			throw new SouthBoundException(throwableExc); // exception will be thrown
		}
	} // end errorOccuredSouthBound

	/**
	 * Called if an error occurs in a method called by a Manager.
	 * 
	 * @param vLogger       logger to use
	 * @param classMethod    class and method where the error was encountered
	 * @param level          level of error at which to log messages
	 * @param throwableExc   exception that should be thrown
	 * @param context        job context
	 * @throws DataModelException
	 */
	public static void errorOccuredDataModel(Logger vLogger, String classMethod,
		Level level, Exception throwableExc, IJobContext context)
	throws DataModelException {

		classMethod = getCallerInformantion();
		handleErrorOccured(vLogger, classMethod, level, throwableExc, context);

		if(throwableExc instanceof DataModelException) {
			throw (DataModelException) throwableExc; // exception will be thrown
		} else {
			// Only the wrapped exception's text is carried over. The original is not attached as a
			// cause.
			throw new DataModelException(" exception:          "
					+ throwableExc.toString()); // exception will be thrown

		}
	} // end errorOccuredDataModel


	/**
	 * Handle an error for errorOccured.
	 * 
	 * @param vLogger       logger to use
	 * @param classMethod    class and method where the error was encountered
	 * @param level          level of error at which to log messages
	 * @param throwableExc   exception that should be thrown
	 * @param context        job context
	 */
	private static void handleErrorOccured(Logger vLogger, String classMethod,
		Level level, Exception throwableExc, IJobContext context) {

		boolean firstFailure  = false;
		IJob request          = null;
		String jobRootCause   = null;
		String tmpException   = "";
		String stackTrace     = "";
		String holder         = "";
		
		Logger tmpLogger      = null;
		
		// Set to ensure always have a non-null
		if(vLogger  == null) {
			tmpLogger = LOGGER;
		} else {
			tmpLogger = vLogger;
		}

		try {
			
			if(context != null ) {
				request = context.getJob();
				if(request != null) {
					jobRootCause = (String) ((JobImpl) request).getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION);
					if(jobRootCause == null) {
						// Only the first failure on a job records a root cause and reaches the
						// error recorder. Later failures keep the first root cause and are only
						// logged. With no context or no job, every failure counts as first.
						firstFailure  = true;						
						// setup message
						tmpException = BaseLocales.getString("EXCEPTION_ENCOUNTERED")+ " " + throwableExc.toString();

						// If NPE, add stack trace.
						if(tmpException.contains("NullPointerException")) {
							stackTrace = getStackTrace(throwableExc, 0);
							holder = tmpException + "  "
								+ " stackTrace:         ".trim()
								+ stackTrace;
							((JobImpl) request).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, holder );
						} else {
							((JobImpl) request).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION,
								tmpException );
						} // end else
					} // end if jobRootCause == null
				} else {
					firstFailure  = true;
					if (tmpLogger.isLoggable(Level.INFO))  {
						tmpLogger.log(Level.INFO, CLASS
							+ "." + "handleErrorOccured()"
							+ "\n" + " Old Exception " + throwableExc + "\n"
							+ " jobContext:         " + context + "\n"
							+ " No job exists. ");
					}
				} // end else job == null
			} else {
				firstFailure  = true;
				if (tmpLogger.isLoggable(Level.INFO))  {
					tmpLogger.log(Level.INFO, CLASS
						+ "." + "handleErrorOccured()"
						+ "\n" + " Old Exception " + throwableExc + "\n"
						+ " jobContext:         " + context + "\n"
						+ " No context provided. ");
				}
			} // end else context = null
		} catch (Exception exception) {
			if (tmpLogger.isLoggable(Level.SEVERE))  {
				ErrorLog.logSevereMessage("Old Exception:"
						+ throwableExc + "  "
						+ " exception:          ".trim() + exception,
						exception, LOGGER);
			} // end if
		} // end catch

		if(tmpLogger.isLoggable(level))  {
			String throwableExcString = throwableExc.toString();
			if (throwableExcString.indexOf("TestingLRTM") != -1 || suppressError) {
				tmpLogger.log(Level.INFO, "RETURN-ByException "
					+ classMethod);
			} else if(level.equals(Level.SEVERE)){
				ErrorLog.logSevereMessage("RETURN-ByException   "
					+ " caller:             "
					.trim() + classMethod + "  "
					+ " exception:          ".trim() + throwableExc, 
					null, tmpLogger);
			} else {
				// The third argument is passed as a log record parameter, not appended to the
				// message text.
				tmpLogger.log(level, "RETURN-ByException " + classMethod
					+ "\n" + throwableExc.getMessage(),
					"\n"
					+ " exception:          " + throwableExc);
			} // end else
		} // end if

		// For JUnit:
		if(errorRecorder != null && firstFailure) {
			String throwableExcString = throwableExc.toString();
			if (throwableExcString.indexOf("TestingLRTM") != -1|| suppressError) {
				// no-op
			} else {
				try {
					errorRecorder.errorOccured(classMethod, throwableExc, context);
				} catch (Exception exception) {
					// no-op
				} // end catch
			}
		} // end if

	} // end handleErrorOccured

	

	/**
	 * Performs actions that have been requested.
	 * 
	 * @param dumpJobs           whether to dump jobs
	 * @param dumpObjects        whether to dump Ensemble objects
	 * @param diagnosticReport   whether to create a diagnostic report
	 * @param deleteJob          whether to delete a job
	 * @param dumpVSIAdvice      whether to dump VSI Advice
	 * @param jobContext         job context
	 * @param throwableExc      exception that occurred
	 * @param level              level at which to log
	 * @param className          calling class name
	 * @param methodName         calling method name
	 */
	public static void performActions (boolean dumpJobs, boolean dumpObjects, 
			boolean diagnosticReport, boolean deleteJob, boolean dumpVSIAdvice,
			IJobContext jobContext, Exception throwableExc, Level level,
			String className, String methodName) {

		String   ensembleId    = "NULL";
		String   dumpDetails   = null;

		if(LOGGER.isLoggable(Level.INFO))  {
			StringBuffer stringBuffer = new StringBuffer(500);
			stringBuffer.append("\n");
			stringBuffer.append(" dumpJobs:          ");
			stringBuffer.append(dumpJobs);
			stringBuffer.append("\n");
			stringBuffer.append(" dumpObjects:       ");
			stringBuffer.append(dumpObjects);
			stringBuffer.append("\n");
			stringBuffer.append(" diagnosticReport:  ");
			stringBuffer.append(diagnosticReport);
			stringBuffer.append("\n");
			stringBuffer.append(" deleteJob:         ");
			stringBuffer.append(deleteJob);
			stringBuffer.append("\n");
			stringBuffer.append(" dumpVSIAdvice:     ");
			stringBuffer.append(dumpVSIAdvice);
			stringBuffer.append("\n");
			stringBuffer.append(" jobContext:        ");
			stringBuffer.append(jobContext);
			stringBuffer.append("\n");
			stringBuffer.append(" callingClassName:  ");
			stringBuffer.append(className);
			stringBuffer.append("\n");
			stringBuffer.append(" callingMethodName: ");
			stringBuffer.append(methodName);

			LOGGER.log(Level.INFO, CLASS  + "." + "performActions()" + stringBuffer.toString());
		} // end if

		// Each action has its own try, so a failure in one still lets the later ones run.
		if(dumpJobs) {
			try {
				JobServiceImpl.getInstance().dump(null);
			} catch (Exception exception) {
				// no op
			} // end catch
		} // end if

		// A context without a job throws inside the try and skips the dump.
		if(dumpObjects && jobContext != null) {
			try {
				ensembleId = (String) jobContext.getJob().getProperty(
					IJob.Property.ENSEMBLE_ID);

				dumpDetails = "Dump by: " + className + "." +  methodName;
				if(throwableExc != null) {
					dumpDetails = dumpDetails + " " + throwableExc.toString();
				} // end if

				DumpServices.dump(dumpDetails, ensembleId, level);

			} catch (Exception exception) {
				// no-op
			} // end catch
		} // end if

		// Advice is dumped only for InvalidPlacementException. Other exceptions skip this step
		// even if the flag is set.
		if(dumpVSIAdvice
			&& throwableExc != null
			&&	throwableExc instanceof InvalidPlacementException) {
			try {
				RecommendationUtils.dumpVSIRecommendation((InvalidPlacementException) throwableExc, level, jobContext);

				DumpServices.dumpVSIAdvice(
					(InvalidPlacementException)throwableExc, level, jobContext, null);

			} catch (Exception exception) {
				// no-op
			} // end catch
		} // end if

		if(diagnosticReport && jobContext != null) {
			try {
				DiagnosticManager.diagnose(
					jobContext, throwableExc, level, className, methodName);

			} catch (Exception exception) {
				// no-op
			} // end catch
		} // end if

		// Deletion runs last because the dumps and diagnosis above still read the job. It is not
		// guarded, so its exceptions reach the caller.
		if(deleteJob && jobContext != null) {
			JobServiceImpl.getInstance().deleteJob(jobContext);
		}
	} // end performActions



	/**
	 * Compile Collection into a String (e.g., create list)
	 * 
	 * @param collection  input Collection
	 * @return String    Collection compiled into String
	 */
	public static String stringify(Collection<?> collection) {

		StringBuffer stringBuffer = new StringBuffer(1000);
		// The result starts with a space and ends with one after each element. For example, [a, b]
		// gives " a b ". A null element throws.
		stringBuffer.append(" ");  // pad the string

		for (Iterator<?> iter = collection.iterator(); iter.hasNext();) {
			stringBuffer.append(iter.next().toString());
			stringBuffer.append(" ");
		} // end for

		if(LOGGER.isLoggable(Level.FINEST))  {
			LOGGER.log(Level.FINEST, "stringify() string:             "
					+ stringBuffer.toString());
		} // end if
		return stringBuffer.toString();
	} // end stringify



	/**
	 *	Take properties from Property List and flatten
	 *  into single string.  Names are padded for
	 *  output alignment.			 
	 * 
	 * @param  propList           ParameterList
	 * @param	targetCategory       String
	 * @return                  formatted property names
	 */
	public static String flattenProperties(ParameterList propList, 
			String targetCategory) {

		String							result		= "";
		ParameterList 			genericList = null;
		Property						property		= null;


		try {

			// An empty list returns "". A missing category returns the "No properties" text. Each
			// name is padded to at least 20 characters.
			if (propList.getSize() > 0) {
				genericList = propList.getParameterList(targetCategory);

				if (genericList != null) {

					for (Parameter parm : genericList.getParameters()) {
						if (parm != null) {

							property = parm.getProperty();

								// Add name to string, pad to 20.
								if (property != null) {
									if (property.getName() != null) {
										result += padRight(property.getName(), 20);
									} // end if
								} // end if

						}
					} // end for
				} else {
					// found no properties
					result = " No properties sepecified.";
				} // end else
			} // end if
		} catch (Exception exc)	{

			// Failures are appended to the partial result instead of being thrown.
			result += " exception:          " + exc;

		} // end catch

		return result;
	} // end flattenProperties



	/**
	 *	Take string array and flatten
	 *  into single string.  Names are padded for
	 *  output alignment.			 
	 * 
	 * @param  stringToProcess    String[]
	 * @return                  formatted string array
	 */
	public static String flattenString(String[] stringToProcess) {

		String							result		= "";

		try {

			// A null array throws here. The catch turns that into the returned exception text.
			if (stringToProcess.length > 0) {


				for (int i = 0; i < stringToProcess.length; i++) {

					// Add name to string, pad to 20.							
					result += padRight(stringToProcess[i], 20);
				} // end for
			} // end if
		} catch (Exception exc)	{

			result += " exception:          " + exc;

		} // end catch

		return result;
	} // end flattenString


	/**
	 * Checks if Base Initialization completed.  Loops until complete 
	 * or "maxTries" is reached.
	 * 
	 * @param  caller
	 * @param  inputMaxTries - input number of tries to attempt (if setuseMaxTriesFromCaller() is called with "true", 
	 *                          otherwise inputMaxTries is ignored). 
	 */
	public static void checkBaseInitializationDone(String caller, int inputMaxTries) {

		boolean baseDone = false;

		int numberOfTries = 1;
		int maxTries = inputMaxTries;
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "checkBaseInitializationDone()", new Object[] { "\n caller:             "
					+ caller, "\n maxTries:           " + inputMaxTries });
		} // end if

		baseDone = BaseInitialization.isBaseInitializationComplete();
		
		// While useMaxTriesFromCaller is false, inputMaxTries is ignored. The default
		// junitMaxTries of 1 limits the wait to one sleep.
		if(!useMaxTriesFromCaller) {
			// For JUnit tests: ignore the caller's value.	
			maxTries = junitMaxTries;
		}
				
		// Wait a while for BaseInitialization to complete.  Do not wait forever. 
		while (!baseDone) {

			try {
				numberOfTries = numberOfTries + 1;

				Thread.sleep(WAIT_TIME);
				
			} catch (Exception exception) {

				// An interrupted or failed sleep ends the wait as if initialization were done.
				// Callers get no sign that it did not complete, apart from the restored interrupt status.
				baseDone = true;

				if (exception instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				}

				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(
							" Could not determine if Base Initialiation completed. "
									.trim() + "  "
									+ " exception:          ".trim()
									+ exception, exception, LOGGER);
				} // end if

			}

			if (!baseDone) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO, CLASS + "."
							+ "checkBaseInitializationDone()"
							+ "\n" + " tryNumber:          " + numberOfTries);
				} // end if
				
				baseDone = BaseInitialization.isBaseInitializationComplete();
							
				// After the last allowed try the method returns normally. Callers cannot tell a
				// timeout from a completed initialization.
				if (!baseDone && numberOfTries > maxTries) { // We have tried enough - do not
												// wait forever:
					baseDone = true;
									
					if (LOGGER.isLoggable(Level.WARNING)) {
						ErrorLog.logWarningMessage(
							" numberOfTries:      ".trim() + numberOfTries
								+ "  "
								+ " Could not determine if Base Initialiation completed. "
								.trim(), null, LOGGER);
					} // end if
				} // end if
			}// end if
		} // end while not done
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkBaseInitializationDone()");
		} // end if

	} // end checkBaseInitializationDone


	/**
	 * Converts a storage pool OID return code to a string representation.
	 * @param returnCode value to convert.
	 * @return String containing the converted value.
	 */
	public static String convertToString(long returnCode) {

		String stringReturnCode = "Storage Pool OID OK";

		// Only 4, 8 and 12 are known. Every other code maps to "Unknown.".
		if (returnCode == 4L) {
			stringReturnCode = "Storage Pool OID OK";
		} else if (returnCode == 8L) {
			stringReturnCode = "Storage Pool OID was not OK but fixed";
		} else if (returnCode == 12L) {
			stringReturnCode = "Storage Pool OID not fixed and may not be OK.";
		} else {
			stringReturnCode = "Unknown.";
		} // end else

		return stringReturnCode;

	}

	/**
	 * SetSuppressError. JUnit can use this if they want to test error logging.
	 * 
	 * @param inputSuppressError
	 *            SuppressError
	 */
	public static void setSuppressError(boolean inputSuppressError) {
		BaseUtils.suppressError = inputSuppressError;
	} // end setSuppressError


	/**
	 * SetErrorRecorder. Only the first recorder set is kept.
	 * 
	 * @param inputErrorRecorder
	 *            the errorRecorder
	 */
	public static void setErrorRecorder(ErrorRecorder inputErrorRecorder) {
		// The first recorder set stays for the life of the class. Later calls, including ones with
		// null, are ignored.
		if (errorRecorder == null) {
			errorRecorder = inputErrorRecorder;
		} // end if
	} // end setErrorRecorder



	/**
	 * toMixedCase.
	 * 
	 * @param name
	 *            the inputString
	 * @return the outputString
	 */
	public static String toMixedCase(String name) {

		if (name == null) {
			return "";
		}

		name = name.trim();

		if (name.equals(""))
			return "";
		if (name.equals("_"))
			return "";

		int index = name.indexOf("_");
		String word = null;
		String remainder = null;

		if (index != -1) {
			word = name.substring(0, index);
			remainder = name.substring(index + 1);
		} else {
			word = name;
		}

		word = word.substring(0, 1) + word.substring(1).toLowerCase();

		// Each underscore-separated segment is trimmed and keeps its first character, and the rest
		// is lowercased. For example, "VIRTUAL_SERVER" becomes "VirtualServer". A trailing "_"
		// ends the recursion with "".
		return word + toMixedCase(remainder);
	} // end toMixedCase


	/**
	 * padRight.
	 * 
	 * @param s
	 *            the inputString
	 * @param n
	 *            count to pad to
	 * @return the outputString
	 */
	public static String padRight(String s, int n) {

		// Check for null.
		if (s == null) {
			return padRight("null", n);
		}

		// n must be positive for the format to be valid. Longer strings are not truncated. For
		// example, padRight("ab", 5) gives "ab   ".
		return String.format("%1$-" + n + "s", s);

	} // end padRight



	/**
	 * getStringFromArray().
	 *
	 * @param   arr string array
	 * @return  the array elements concatenated into one string.
	 */
	public static String getStringFromArray(String[] arr) {

		StringBuilder sb = new StringBuilder(4000);

		// Concatenating in order restores the string split by getArrayFromString. Null elements
		// become "null".
		for (int i = 0; i < arr.length; i++) {
			sb.append(arr[i]);
		} // end for

		return sb.toString();
	} // end getStringFromArray



	/**
	 * getArrayFromString().
	 *
	 * @param  str, input string
	 * @param  chunkSize, maximum length of each element
	 * @return array of strings of at most chunkSize characters each.
	 */
	public static String[] getArrayFromString(String str, int chunkSize) {

		List<String> strArrayList = new ArrayList<String>();
		int numOfFullChunks = 0;
		int length = str.length();
		int startPos = 0;

		// number of full chunks in the input string
		numOfFullChunks = length / chunkSize;

		// get the full chunks of the input string
		for (int i = 0; i < numOfFullChunks; i++) {
			String s = str.substring(startPos, startPos + chunkSize);
			strArrayList.add(s);
			startPos += chunkSize;
		} // end for

		// add on the last remainder of the input string
		if (startPos <= length - 1) {
			String s = str.substring(startPos);
			strArrayList.add(s);
		} // end if

		return strArrayList.toArray(new String[strArrayList.size()]);
	} // end getArrayFromString



	/**
	 * getDateTimeString.
	 * 
	 * @param Locale
	 *            supplied
	 * @return String - date time
	 */
	public static String getDateTimeString(Locale locale) {
		// A new DateFormat is made on each call because DateFormat instances are not thread-safe.
		// The format is a FULL date with a LONG time in the given locale.
		DateFormat dateFormat = DateFormat.getDateTimeInstance(
				DateFormat.FULL, DateFormat.LONG, locale);
		return dateFormat.format(new Date());
	} // end getDateTimeString


	/**
	 * getDateTimeString.
	 * 
	 * @param  Locale, local
	 * @param  Date, dateTime
	 * @return String date time passed in
	 */
	public static String getDateTimeString(Locale locale, Date dateTime) {
		DateFormat dateFormat = DateFormat.getDateTimeInstance(
				DateFormat.FULL, DateFormat.LONG, locale);
		return dateFormat.format(dateTime);
	} // end getDateTimeString


	/**
	 * createDiagnosticJob.
	 * 
	 * @param  String, ensembleId
	 * @return IJobContext
	 * @throws LocalEnsembleException
	 */
	public static IJobContext createDiagnosticJob(String ensembleId) throws LocalEnsembleException {

		
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "createDiagnosticJob()");
		}

   	// The job is created ACTIVE and tagged with the given ensemble id.
   	IJobContext jobContext = JobServiceImpl.getInstance().createJob(null, "DiagnosticJob", "createJob()");

   	// Set properties.
   	JobUtils.setJobProperties(jobContext.getJob(), 
   			IJob.JobStateProperty.ACTIVE.toString(), "DiagnosticJob", ensembleId);

   	if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "createDiagnosticJob()");
		}
   	
		return jobContext;
	} // end createDiagnosticJob


	/**
	 * Sleep for value milliseconds.
	 * 
	 * @throws Exception
	 */
	public static void sleep(long value) throws Exception {

		final String METHOD_NAME = "sleep()";
		
		LOGGER.log(Level.FINEST, CLASS + "." + METHOD_NAME + " "
				+ " about to sleep.  time: " + value);

		// InterruptedException reaches the caller.
		Thread.sleep(value);

		LOGGER.log(Level.FINEST, CLASS + "." + METHOD_NAME + " "
				+ " back from sleep. time: " + value);
	} // end sleep


	/**
	 * behaves like the getStackTrace in the Throwable class but returns string
	 * with carriage returns instead of a stringBuffer.
	 * 
	 * @param t
	 *            - input exception; if null, the current thread's stack is used
	 * @param start
	 *            - line number to start with
	 * @return the stack trace as a string
	 */
	public static String getStackTrace(Throwable t, int start) {
		StackTraceElement[] ste = null;

		if (t != null) {
			ste = t.getStackTrace();
		} else {
			// With no throwable, the trace is of the current thread. It includes
			// Thread.getStackTrace and this method.
			ste = Thread.currentThread().getStackTrace();
		} // end else

		// The result starts with a space, and each frame is on its own line.
		String stackTrace = " ";

		try {
			for (int i = start; i < ste.length; i++)
				stackTrace += "\n" + ste[i].toString();
		} // end for
		catch (Exception e2) { // catch exception in case there is a bug in our
								// method
			stackTrace += "\n" + " exception:          " + t;
		} // end catch

		return stackTrace;
	} // end getStackTrace


	/**
	 * behaves like the getStackTrace in the Throwable class but returns string
	 * with carriage returns instead of a stringBuffer.
	 * 
	 * @param   t input exception; if null, the current thread's stack is used
	 * @param   start line number to start with
	 * @param   end number of stack elements to include
	 * @return  the stack trace as a string
	 */
	public static String getStackTrace(Throwable t, int start, int end) {
		StackTraceElement[] ste = null;

		if (t != null) {
			ste = t.getStackTrace();
		} else {
			ste = Thread.currentThread().getStackTrace();
		} // end else

		// Check if end is greater than length.
		if (end > ste.length) {
			end = ste.length;
		} // end if

		String stackTrace = " ";

		try {
			for (int i = start; i < end; i++)
				stackTrace += "\n" + ste[i].toString();
		} // end for
		catch (Exception e2) { // catch exception in case there is a bug in our
								// method
			stackTrace += "\n" + " exception:          " + t;
		} // end catch

		return stackTrace;
	} // end getStackTrace




	/**
	 * getId returns the id of the entityBase that was passed in.
	 * 
	 * @param  entityBase the object id to return
	 * @return the id, or "create" if it has none
	 */	
	public static String getId(EntityBase entityBase) {

		String id = null;
		Long Id = 0L;

		if (entityBase instanceof EnsembleImpl) {
			id = ((EnsembleImpl) entityBase).getId();
		} else if (entityBase instanceof MemberImpl) {
			Id = ((MemberImpl) entityBase).getId();
			if (Id != null) {
				id = Id.toString();
			} // end if
		} else if (entityBase instanceof VirtualServerImpl) {
			Id = ((VirtualServerImpl) entityBase).getId();
			if (Id != null) {
				id = Id.toString();
			} // end if
		} else if (entityBase instanceof VirtualSystemCollectionImpl) {
			Id = ((VirtualSystemCollectionImpl) entityBase).getId();
			if (Id != null) {
				id = Id.toString();
			} // end if
		} else if (entityBase instanceof NetworkInterfaceImpl) {
			Id = ((NetworkInterfaceImpl) entityBase).getId();
			if (Id != null) {
				id = Id.toString();
			} // end if

		} else if (entityBase instanceof ImageImpl) {
			id = ((ImageImpl) entityBase).getId();
		} else if (entityBase instanceof AllocationSettingImpl) {
			Id = ((AllocationSettingImpl) entityBase).getId();
			if (Id != null) {
				id = Id.toString();
			} // end if
		} // end else

		// Unrecognized types, a null entityBase and entities with no id yet all yield "create".
		if(id == null) {
			id = "create";
		}

		return id;
	} // end getId



	/**
	 * getClassName returns the class name in a user friendly format.
	 * 
	 * @param  simpleClass the class name to convert
	 * @return the class
	 */
	public static String getClassName(String simpleClass) {

		String className = null;
		int  lastIndex = 0;
		int  previousIndex = 0;

		// Check if class name has the com.ibm in it.  If not, it does not need to be converted.
		if(simpleClass.indexOf("com$ibm") != -1) {
			lastIndex = simpleClass.lastIndexOf("$");
			if(lastIndex > 1) {
				previousIndex =  simpleClass.lastIndexOf("$", (lastIndex - 1));
				className = simpleClass.substring(previousIndex + 1);
			}
		} else {
			className = simpleClass;
		}
		return className;
	} // end getClassName


	/**
	 * getCallerInformantion - Use stack trace to get the
	 * line number, class and method reporting the exception. This is used 
	 * to include this information in exception messages. 
	 *
	 * @return
	 */
	public static String getCallerInformantion() {

		int     lineNumber  = 0;
		String  sourceClass = null;
		String  sourceMethod  = null;
		String callerInfo   = "";

		try {
			// Frames are counted from the top, where 0 is Thread.getStackTrace itself, 1 is this
			// method and 2 is the errorOccured* method that called it. Index 4 therefore reports
			// the frame two levels above that method. Adding or removing a wrapper layer shifts
			// which frame is reported. The 5-argument errorOccuredSouthBound adds one such layer.
			// A stack too short for index 4 throws, and the catch then returns "".
			StackTraceElement ste = Thread.currentThread().getStackTrace()[4];

			lineNumber = ste.getLineNumber();

			// Unknown line numbers, which are negative, are reported as 0.
			if (lineNumber <= 0) {
				lineNumber = 0;
			}

			sourceClass  = ste.getClassName();
			sourceMethod = ste.getMethodName();

			callerInfo = sourceClass + "." + sourceMethod + "." + lineNumber;
		} catch (Exception e) {
			// no-op
		} // end catch

		return callerInfo;
	} // end getCallerInformantion



	/**
	 * getThreadContext().
	 * 
	 * @return context
	 */
	public static IThreadContext getThreadContext() {
		IThreadContext context = ThreadContextService.getCurrent();
		// In simulation mode, use the context set for JUnit testing:
		if(simulation) {
			context = junitContext;
		}
		return context;
	}
	
	/** Set the context for use later. */
	public static void setThreadContext (IThreadContext context) {
		junitContext = context;
	}

	/** Set the wait time for checking when BaseInitialization is complete.
	 * Note:  some junits may want to lower this time to have the test not wait 
	 * as long (currently the default is 20 seconds).
	 */
	public static void set_WAIT_TIME(long wait_time) {
		WAIT_TIME = wait_time;
	}

	/** Set useMaxTriesFromCaller, true means get from checkBaseInitializationDone caller,
	 * otherwise use the value from junitMaxTries.
	 */

	public static void setuseMaxTriesFromCaller(boolean value) {
		useMaxTriesFromCaller = value;
	}


	
	/**
	 * SetSimulationMode. JUnit can use this to make getThreadContext return the JUnit context.
	 * 
	 * @param value
	 *            simulation mode
	 */
	public static void setSimulationMode(boolean value) {

		if (LOGGER.isLoggable(Level.INFO))  {
			LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode"
				+ "\n" + " value:              " + value);
		}

		BaseUtils.simulation = value;	
	} // end setSimulationMode


	} // end BaseUtils
