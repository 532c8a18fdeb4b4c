package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationChange;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.DataProperty;
import com.ibm.icu.text.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to save messages that were logged by the other LRTM classes.  The information is recorded here and 
 * condensed to the diagnostic output if and when the diagnostic function is called.  This information can then help user 
 * determine when the failure occurred down to the second and line number.  
 */
public class ErrorLog
implements ConfigurationChange {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8" +
	"\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved." +
	"\nUS Government Users Restricted Rights - Use, duplication or" +
	"\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	
	/*
	 * Debug setup
	 */
	private static final String CLASS = ErrorLog.class.getName();
	private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

	// This is the insertion order for the messages in the array
	private static int key = 0;

	private static int elementTableSize = 300;
	private static boolean initializeTable = true;
	/**
	 * Resizing replaces this table rather than clearing it, so entries recorded before a resize
	 * are lost.
	 */
	private static Hashtable <Integer, DataObject> elementHashTable = new Hashtable<Integer, DataObject> (elementTableSize);

	// Listener instance registered for configuration changes.
	private static ErrorLog errorLog = null;

	/**
	 * Logs an INFO message for the caller and records it in the error log table.  Errors while
	 * recording are not passed back to the calling code.
	 * 
	 *   
	 * @param message
	 * @param throwable
	 * @param overrideLogger
	 */
	public static void logInfoMessage(String message, Throwable throwable, Logger overrideLogger) {

    	// The caller trace is written only when FINEST is enabled and diagnostics allow logging.
    	if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
    		String callerInfo = BaseUtils.getCallerInformantion();
          	LOGGER.log(Level.FINEST, CLASS+"."+"logInfoMessage()"+"\n"+
            		" caller:             " + callerInfo);
      	}

		// Frame 0 is getStackTrace itself, 1 is this method and 2 is its direct caller, so index 2
		// names the caller. A stack shallower than three frames throws
		// here, outside any catch, to the calling code.
		StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
		String sourceClass = ste.getClassName();
		String sourceMethod = ste.getMethodName();
		int index = sourceClass.lastIndexOf(".");
		// Keeps only the simple name, so "a.b.Foo" becomes "Foo". With no dot, lastIndexOf gives
		// -1 and the whole name is kept.
		sourceClass = sourceClass.substring(index+1, sourceClass.length());
		int lineNumber = ste.getLineNumber();
		// getLineNumber is negative when the line is unknown. Folding that to 0 sends logMessage
		// down its no-line-number branch and keeps the line out of the report.
		if (lineNumber<=0) lineNumber=0;

		logMessage(message, throwable, overrideLogger, Level.INFO, sourceClass, sourceMethod, lineNumber);
	}

	/**
	 * Logs a WARNING message for the caller and records it in the error log table.  Errors while
	 * recording are not passed back to the calling code.
	 * 
	 *   
	 * @param message
	 * @param throwable
	 * @param overrideLogger
	 */
	public static void logWarningMessage(String message, Throwable throwable, Logger overrideLogger) {

    	if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
    		String callerInfo = BaseUtils.getCallerInformantion();
          	LOGGER.log(Level.FINEST, CLASS+"."+"logWarningMessage()"+"\n"+
            		" caller:             " + callerInfo);
      	}

		StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
		String sourceClass = ste.getClassName();
		String sourceMethod = ste.getMethodName();
		int index = sourceClass.lastIndexOf(".");
		sourceClass = sourceClass.substring(index+1, sourceClass.length());
		int lineNumber = ste.getLineNumber();
		if (lineNumber<=0) lineNumber=0;

		logMessage(message, throwable, overrideLogger, Level.WARNING, sourceClass, sourceMethod, lineNumber);
	}

	/**
	 * Logs a SEVERE message for the caller and records it in the error log table.  Errors while
	 * recording are not passed back to the calling code.
	 * 
	 *   
	 * @param message
	 * @param throwable
	 * @param overrideLogger
	 */
	public static void logSevereMessage(String message, Throwable throwable, Logger overrideLogger) {

    	if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
    		String callerInfo = BaseUtils.getCallerInformantion();
          	LOGGER.log(Level.FINEST, CLASS+"."+"logSevereMessage()"+"\n"+
            		" caller:             " + callerInfo);
      	}

		StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
		String sourceClass = ste.getClassName();
		String sourceMethod = ste.getMethodName();
		int index = sourceClass.lastIndexOf(".");
		sourceClass = sourceClass.substring(index+1, sourceClass.length());
		int lineNumber = ste.getLineNumber();
		if (lineNumber<=0) lineNumber=0;

		logMessage(message, throwable, overrideLogger, Level.SEVERE, sourceClass, sourceMethod, lineNumber);
	}

	/**
	 * Called from logInfoMessage, logWarning message, and logSevere Message
	 * 
	 *   
	 * @param message
	 * @param throwable
	 * @param overrideLogger
	 */
	public static void logMessage(String message, Throwable throwable, Logger overrideLogger, Level level, String sourceClass, String sourceMethod, int lineNumber) {
		// Any failure in logging or recording is swallowed. The entry is then neither logged nor
		// stored, and the caller never sees an error.
		try {
			Logger loggerToUse = LOGGER;
			if (overrideLogger!=null) {
				loggerToUse = overrideLogger;
			}
			
			if (lineNumber > 0) {
				if (throwable!=null) {  // You have an exception and line number.
					
					String messageToShow = message;
					String sThrowable = throwable.toString();
					// A message that already carries a stack trace is not given a second one.
					if (message.contains(" stackTrace:         ".trim()) == false) {
						// Only NullPointerExceptions that are Exceptions get their trace added to
						// the text. The instanceof check guards the cast that getStackTrace needs.
						if (sThrowable.contains("java.lang.NullPointerException") && throwable instanceof Exception) {
							
							String stackTrace = BaseUtils.getStackTrace((Exception)throwable, 0); 
							messageToShow = messageToShow + "\n"+ " stackTrace:         " + stackTrace;
						}						
					}
					
					// The line follows the method, for example "Foo.bar().120".
					loggerToUse.log(level, sourceClass+"."+sourceMethod+"()"+
							"."+lineNumber+"\n"+
							messageToShow, throwable);					
				} else {
					loggerToUse.log(level, sourceClass+"."+sourceMethod+"()"+
							"."+lineNumber+"\n"+
							message);
				}
			} else {
				if (throwable!=null) {  // You have an exception and no line number.
					String messageToShow = message;
					String sThrowable = throwable.toString();
					if (sThrowable.contains("java.lang.NullPointerException") && throwable instanceof Exception) {
						String stackTrace = BaseUtils.getStackTrace((Exception)throwable, 0); 
						messageToShow = messageToShow + "\n"+ " stackTrace:         " + stackTrace;
					}
					loggerToUse.log(level, sourceClass+"."+sourceMethod+"()"+
							"\n"+
							messageToShow, throwable);
				} else { // No exception and no line number 
					loggerToUse.log(level, sourceClass+"."+sourceMethod+"()"+
							"\n"+
							message);
				}
			}

			// Initialize the hastable size if it has not been done.
			if (initializeTable) {
				// Until configuration or base initialization is done, entries go into the default
				// 300-entry table.
				boolean configInitialized = ConfigurationProperties.isConfigInitialized();
				boolean baseDone = BaseInitialization.isBaseInitializationComplete();
				if (configInitialized || baseDone) {
					// A missing property makes this cast and unboxing throw. The catch swallows
					// it, initializeTable stays true, and the read is retried on the next message.
					int tableSize = ((Integer) ConfigurationProperties.getProperty("lrtm.error.log.size")).intValue();
					if (elementTableSize != tableSize ) {
						elementTableSize = tableSize;
						// Replacing the table drops every entry recorded under the default size.
						elementHashTable = new Hashtable<Integer, DataObject> (elementTableSize);
					}
					initializeTable = false;
				}
			}

			// The listener is registered on the first recorded message, so size changes before
			// then are only picked up by the initializeTable read.
			if (errorLog == null) {
				errorLog = new ErrorLog();  // constructor for errorLog does nothing.
				ConfigurationProperties.registerPropertyChangeListener(errorLog, "lrtm.error.log.size");
			}

			long currentTime = System.currentTimeMillis();	// currentTimeMillis
			Long lCurrentTime = Long.valueOf(currentTime);

			Integer iLineNumber = Integer.valueOf(lineNumber);
			String threadName = Thread.currentThread().getName();
			
			// The table copy builds its own text and appends the NullPointerException trace
			// without checking whether the message already carries one.
			String messageToShow = message;
			if (throwable!=null) {
				String sThrowable = throwable.toString();
				if (sThrowable.contains("java.lang.NullPointerException") && throwable instanceof Exception) {
					String stackTrace = BaseUtils.getStackTrace((Exception)throwable, 0); 
					messageToShow = messageToShow + "\n"+ " stackTrace:         " + stackTrace;
				}
			}
			

			DataObject dataObject = new DataObject(
					new DataProperty("MSG_TIMESTAMP_KEY", lCurrentTime),		// Entry Order
					new DataProperty("MSG_CLASSNAME_KEY", sourceClass),	// Classname
					new DataProperty("MSG_METHODNAME_KEY", sourceMethod),  		// Methodname
					new DataProperty("MSG_LINE_NUMBER_KEY", iLineNumber.toString()),		// Line Number
					new DataProperty("MSG_MESSAGE_KEY", messageToShow),  		// Message
					new DataProperty("MSG_THREAD_KEY", threadName),			// Thread
					new DataProperty("MSG_LEVEL_KEY", level.toString()));  		// Log Level

			putInTable(dataObject);
		} catch (Throwable t) { }

	}
	
	/**
	 * Records at INFO without writing to a logger.
	 */
	public static void logMessage(String message) {
		ErrorLog.logMessage(message, Level.INFO);
	}
	
	/**
	 * Records a message in the error log table without writing it to a logger.  
	 * @param message
	 * @param level
	 */
	public static void logMessage(String message, Level level) {
		try {

			// Initialize the hastable size if it has not been done.
			if (initializeTable) {
				boolean configInitialized = ConfigurationProperties.isConfigInitialized();
				boolean baseDone = BaseInitialization.isBaseInitializationComplete();
				if (configInitialized || baseDone) {
						int tableSize = ((Integer) ConfigurationProperties.getProperty("lrtm.error.log.size")).intValue();
						if (elementTableSize != tableSize ) {
							elementTableSize = tableSize;
							elementHashTable = new Hashtable<Integer, DataObject> (elementTableSize);
						}
						initializeTable = false;
				}
			}


			if (errorLog == null) {
				errorLog = new ErrorLog();  // constructor for errorLog does nothing.
				ConfigurationProperties.registerPropertyChangeListener(errorLog, "lrtm.error.log.size");
			}


			// Get the stack trace for debugging purposes. 
			int lineNumber = 0;
			String sourceClass = "";
			String sourceMethod = "";

			// Here frame 2 is this method's caller. When entered through logMessage(String), that
			// overload is frame 2 and index 3 is the code that called it. A shallower stack
			// throws, the catch below swallows it, and nothing is recorded.
			StackTraceElement ste = Thread.currentThread().getStackTrace()[3]; // 3 is the caller 
			sourceClass = ste.getClassName();
			sourceMethod = ste.getMethodName();
			int index = sourceClass.lastIndexOf(".");
			sourceClass = sourceClass.substring(index+1, sourceClass.length());
			lineNumber = ste.getLineNumber();
			if (lineNumber<=0) lineNumber=0;

			Integer iLineNumber = Integer.valueOf(lineNumber);


			long currentTime = System.currentTimeMillis();	// currentTimeMillis
			Long lCurrentTime = Long.valueOf(currentTime);

			String threadName = Thread.currentThread().getName();

			DataObject dataObject = new DataObject(
					new DataProperty("MSG_TIMESTAMP_KEY", lCurrentTime),		// Entry Order
					new DataProperty("MSG_CLASSNAME_KEY", sourceClass),	// Classname
					new DataProperty("MSG_METHODNAME_KEY", sourceMethod),  		// Methodname
					new DataProperty("MSG_LINE_NUMBER_KEY", iLineNumber.toString()),		// Line Number
					new DataProperty("MSG_MESSAGE_KEY", message),  		// Message
					new DataProperty("MSG_THREAD_KEY", threadName),			// Thread
					new DataProperty("MSG_LEVEL_KEY", level.toString()));  		// Log Level

			putInTable(dataObject);
		} catch (Throwable t) { }

	}

	/**
	 * Stores the entry in the error log table under the next rotating key.
	 */
	public synchronized static void putInTable(DataObject dataObject) {

		// Wrap the key around to 0 once it passes elementTableSize.
		key++;
		// Keys are incremented before use, so they run from 1 to elementTableSize and then 0,
		// holding at most elementTableSize+1 entries. With the default 300, entry 301 lands on key
		// 0 and entry 302 overwrites key 1, the oldest. If a resize left the key above the new
		// size, the next call resets it to 0.
		if (key>elementTableSize) key=0;

		Integer keyInteger = Integer.valueOf(key);
		elementHashTable.put(keyInteger, dataObject);		
	}

	/**
	 * This method will dump the data in the ErrorLog table to the current Diagnostic Report file.
	 * 
	 *   
	 * @throws LocalEnsembleException
	 */
	public static String dumpToDiagnosticReport(DiagnosticObject diagObject) 
	throws LocalEnsembleException {

		if (diagObject.logDiagnostic) {
			LOGGER.entering(CLASS, "dumpToDiagnosticReport()", new Object[]{});
		}

		// An empty table yields null, not an empty string.
		if (elementHashTable.isEmpty()) {
			if (diagObject.logDiagnostic) {
				LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
			}
			return null;
		}
		// Check if enhanced trace view are on.
		Boolean enhancedViews = (Boolean)ConfigurationProperties.
			getProperty("lrtm.diagnostic.enhanced.trace.views");

		// The capacity estimate is 5000 characters, plus 300 per entry once there are more than
		// 20. For example, 300 entries give 5000 + 90000 = 95000.
		int sizeToUse = 5000;
		if (elementHashTable.size()>20) {
			sizeToUse = sizeToUse + (elementHashTable.size() * 300);
		}
		StringBuffer sb = new StringBuffer(sizeToUse);
		
		try {
			// Sort the table to be in send in time order. 
			LinkedList<String> elementList = new LinkedList<String> ();
			// Builds strings of the form "time#keySTART", for example "1700000000000#42START",
			// kept in ascending time order. Scanning from the newest end puts each one after the
			// last element with a smaller time, or at the front when none is smaller.
			Enumeration<Integer>  keys = elementHashTable.keys();
			while (keys.hasMoreElements()) {
				Integer key = keys.nextElement();
				DataObject dObject = elementHashTable.get(key);
				if (dObject!=null) {

					Long startLongTime = (Long)dObject.getProperty("MSG_TIMESTAMP_KEY");                                                  
					String stringKey = key.toString();

					if (elementList.isEmpty()) {
						String element = startLongTime.toString() + "#" +stringKey + "START";
						elementList.add(element);
					} else {
						// Loop and find the element time that is less than this one. 
						boolean added = false;
						for (int x = (elementList.size()-1); x>-1; x--) {
							String element = elementList.get(x);
							int index = element.indexOf("#");
							String stringElementTime = element.substring(0, index);

							Long elementTime = Long.valueOf(stringElementTime);
							if (startLongTime >elementTime) {
								elementList.add(x+1, startLongTime.toString() + "#" +stringKey + "START");
								added = true;
								break;
							} else if (startLongTime.equals(elementTime)) { 
								elementList.add(x+1, startLongTime.toString() + "#" +stringKey + "START");
								added = true;
								break;
							}  // Keep looping if there is a lesser time.

						} // end for loop

						if (!added) {
							elementList.addFirst(startLongTime.toString() + "#" +stringKey + "START");
						}							
					}


				}  // end data object non-null

			} // end while loop

			// At this point the data is sorted.  Now format the information.  

			boolean writeHeader = true;
			boolean writeHeader2 = true;
			for (String element : elementList) {

				String stringKey = null;
				if (element.indexOf("START") != -1) {
					int index = element.indexOf("#");
					int index2 = element.indexOf("START");
					// Recovers the table key between '#' and "START", which is 42 in the example
					// above.
					stringKey = element.substring(index+1, index2);
				}
				if (stringKey==null) continue;                                      

				Integer key = Integer.valueOf(stringKey);
				// The static field is read again here, so a table replaced by a resize since
				// sorting can return null, and the entry is skipped.
				DataObject dObject = elementHashTable.get(key);


				if (dObject!=null) {

					if (writeHeader) {
						sb.append("\n");
						sb.append("\n");

						sb.append(" Trace Log ");
						sb.append("\n");
						sb.append(" --------- ");
						sb.append("\n");
						sb.append("   "); sb.append("This log represents traces where LRTM issued at log message at Level.SEVERE and Level.WARNING. ");
						sb.append("\n");
	
						sb.append("   "); sb.append("Maximum size of table: "); sb.append(elementTableSize);

						writeHeader = false;
					}

					if (writeHeader2) {
						sb.append("\n");
						sb.append("   ");
						sb.append(BaseUtils.padRight("|Time ", 25) + BaseUtils.padRight("|Level ", 8) + BaseUtils.padRight("|ClassName ", 38) +
								BaseUtils.padRight("|MethodName ", 40)+ BaseUtils.padRight("|Message ",50));
						sb.append("\n");
						sb.append("   ");
						sb.append(BaseUtils.padRight("|---- ", 25) + BaseUtils.padRight("|----- ", 8) + BaseUtils.padRight("|--------- ", 38) +
								BaseUtils.padRight("|---------- ", 40)+ BaseUtils.padRight("|------- ",50));

						writeHeader2 = false;
					}

					// Get the DataObject information if it is available.
					String className = (String)dObject.getProperty("MSG_CLASSNAME_KEY");
					String methodName = (String)dObject.getProperty("MSG_METHODNAME_KEY");
					String message = (String)dObject.getProperty("MSG_MESSAGE_KEY");
					String level = (String)dObject.getProperty("MSG_LEVEL_KEY");
					String lineNumber = (String)dObject.getProperty("MSG_LINE_NUMBER_KEY");
					if (level==null) level = " ";

					Long longTime = (Long)dObject.getProperty("MSG_TIMESTAMP_KEY");

					String time = "";
					Long timeStampValue = longTime;
					if (longTime != null) {
						Calendar calendar = Calendar.getInstance();   // Use current local            
						calendar.setTimeInMillis(timeStampValue);  
						Date date = calendar.getTime(); 
						time = DateFormat.getDateTimeInstance().format(date);
					}

					//just append the line number to the method name and not add a new column
					if(lineNumber!=null) {
						try {
							Integer iLineNumber = Integer.valueOf(lineNumber);
							// Line 0 means unknown, so only positive line numbers are appended, as
							// in "run.57".
							if (iLineNumber.intValue()>0) {
								methodName = methodName + "." + lineNumber;
							}
						} catch (Exception e) {
							// Do nothing, this can only happen if there is invalid data
						}
					}
					
					// Check if you have RETURN-ByException.  If you do, then use caller.  This is not the perfect logic
					// but handles as single case.  
					if (message.contains("RETURN-ByException ")) {
						// Extract class and method name from the caller in the message.
						// " caller:             " --> " exception:          "
						try {
							// Takes the text between "caller:" and "exception:" and splits it on
							// its last dots. For " com.x.Foo.bar.120 " the class becomes "Foo" and
							// the method "bar.120". Both markers must be found past index 0, and
							// any parse failure keeps the stored names.
							int indexFirst = 	message.indexOf(" caller:             ".trim());
							int indexLast = message.indexOf(" exception:          ".trim());
							if (indexFirst>0 && indexLast>0) {
								String output = message.substring(indexFirst+ " caller:             ".trim().length(), indexLast);
								int index2ndToLast = output.lastIndexOf(".");
								String output2 = output.substring(0,index2ndToLast);
								int index3rdToLast = output2.lastIndexOf(".");
								String output3 = output.substring(0, index3rdToLast);
								int index4thToLast = output3.lastIndexOf(".");

								className = output.substring(index4thToLast+1, index3rdToLast);
								methodName = output.substring(index3rdToLast+1, output.length());
								methodName = methodName.trim();
							}
						} catch (Exception e) {
							// There is no data availsble.  
						}
					}
					
					if (message.contains("VSMException")) {
						if (message.contains("The operation cannot be performed at this time because the discovery "
								+ "of virtual resources for system")) {
							String summary = "DRVMC0024 Some operations cannot be performed at this time because the discovery of"
									+ " virtual resources have not been done.  See Error Log for more details.";
							// The summary and the how-to-fix text are written once per matching
							// entry, so repeated messages add repeated summaries.
							DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);

							DiagnosticManagerUtils.writeHowToFix(diagObject, 
									"DRVMC0024 Some operations cannot be performed at this time because the discovery of"
											+ " virtual resources have not been done.  See Error Log for more details.", 
									"Diagnostic reporting found 'The operation cannot be performed at this time because the discovery "
											+ "of virtual resources for system' in the LRTM trace log.  \n              This implies that "
											+ "some processing that was called by LRTM/placement could not be performed because inventory for "
											+ "an object was not done. ", 
									"Since this error is found in the LRTM trace log determine if the error is current.  \n              "
											+ "If the error is current deterrmine the resource and collect inventory on that resource. ");  
						} 
						if (message.contains("DNZVMP050E The operation prompted an error")) {
							String summary = "DRVMC0320 Could not obtain data from director using the runCommand interface. See Error Log for more details.";
							DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);

							DiagnosticManagerUtils.writeHowToFix(diagObject, 
									"DRVMC0320 Could not obtain data from director using the runCommand interface. See Error Log for more details.", 
									"The virtualization runCommand service is used to obtain virtualization data.  "
											+ "For example data such as NPIV counts or Nice level.  \n              Without this data placement "
											+ "processing may encounter issues created a plan or create incorrect plans. ", 
									"Since this error is found in the LRTM trace log determine if the error is current.  \n              "
											+ "If the error is current investigate the type of runCommmand failure and fix appropriately.  \n    "
											+ "Examples: DNZVMP050E The operation prompted an error from the HMC, IVM, or FSM platform manager. "
											+ "The error, Error on command execution: CTGRI0001E The application could not establish a connection to x.x.x.x.\n              "
											+ "If this error occurs the the user must fix the communications between director and HMC,IVM or FSM. \n               ");  
						}
					}

					if (message.contains(" Could not obtain the resource caching service. ".trim())) {
						String summary = "DRVMC0319 LRTM does not have access to the resource caching service.  "
								+ "LRTM is not operating properly.  Director restart may be required to fix this problem.  ";
						DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
					}

					if (message.contains("JUnit simulation mode.")) {
						String summary = "JUnit simulation code in product code. Internal build error remove. ";
						DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
					}

					// Suppress the message data for excessive amounts of data.
					if (message.length()>3000 && !enhancedViews.booleanValue()) {
						message = message.substring(0, 2999) + " ..... Rest of data suppressed. ";
					}

					sb.append("\n"+"   " + 
							BaseUtils.padRight("|" + time, 25) + BaseUtils.padRight("|" + level, 8)  + BaseUtils.padRight("|" + className, 38) +
							BaseUtils.padRight("|" + methodName,40)+ BaseUtils.padRight("|" + message,50)
					);

				}
			}

		} catch (Exception e) {

			// A failure ends the loop. Rows already appended stay in the returned text, followed
			// by the exception and its trace.
			String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
			summary = summary + " Failed creating the Error Log section. (ErrorLog)";
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
			sb.append("\n" +"   ");
			sb.append(" exception:          ".trim());
			sb.append(e);
			String stackTrace = BaseUtils.getStackTrace(e, 0);  
			sb.append("\n");
			sb.append("   ");
			sb.append(" stackTrace:         ".trim());
			sb.append(stackTrace);
			if (LOGGER.isLoggable(Level.SEVERE)) {
				logSevereMessage(" exception:          ".trim() + e + "  "  + " stackTrace:         ".trim() + stackTrace, e, LOGGER);
			}

		}

		if (diagObject.logDiagnostic) {
			LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
		}
		return sb.toString();
	}

	/**
	 * This method will dump the data in the ErrorLog table and create a class object that will be used to integrate with the other 
	 * subsytems for reporting in ascending time order.
	 * 
	 *   
	 * @throws LocalEnsembleException
	 */
	public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(DiagnosticObject diagObject) 
	throws LocalEnsembleException {

		if (diagObject.logDiagnostic) {
			LOGGER.entering(CLASS, "createIntegratedTraceObject()", new Object[]{});
		}

		LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject> ();
		
		DataObject dObject = null;
		if (elementHashTable == null) {
			if (diagObject.logDiagnostic) {
				LOGGER.exiting(CLASS, "createIntegratedTraceObject()\nelementHashTable is null.");
			}
			return elementList;
		}
		
		try {
			Enumeration<Integer>  keys = elementHashTable.keys();
			while (keys.hasMoreElements()) {
				
				Integer key = keys.nextElement();
				if (key==null) continue;
				
				dObject = elementHashTable.get(key);
				if (dObject!=null) {
					
					IntegratedTraceObject itObject = new IntegratedTraceObject();
					itObject.traceType = "ErrorTrace";

					Long longStartTimeStamp = (Long)dObject.getProperty("MSG_TIMESTAMP_KEY");

					// Set the time
					SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
					// A missing timestamp throws on unboxing. The catch ends the loop, but entries
					// collected so far are still returned and flagged.
					Date resultValue = new Date(longStartTimeStamp);
					String stringValue = sdf.format(resultValue);
					itObject.sTraceTime = stringValue;
					itObject.traceTime = longStartTimeStamp;
					
					// Get the DataObject information if it is available.
					String className = (String)dObject.getProperty("MSG_CLASSNAME_KEY");
					String methodName = (String)dObject.getProperty("MSG_METHODNAME_KEY");
					String message = (String)dObject.getProperty("MSG_MESSAGE_KEY");
					String level = (String)dObject.getProperty("MSG_LEVEL_KEY");
					String lineNumber = (String)dObject.getProperty("MSG_LINE_NUMBER_KEY");
					
					if (lineNumber==null) lineNumber = "";

					// Set the status if it applies. 
					if (level!=null && level.equals(Level.SEVERE.toString())) {
						// Only SEVERE entries get a status here, and the first and last entries
						// have theirs overwritten below.
						itObject.status = "Level."+level;
					}
					
					itObject.traceData = BaseUtils.padRight("("+level+")", 10) +
							BaseUtils.padRight(className +"."+methodName+ "."+lineNumber.trim(), 45) + "  "+ message;
					
					itObject.threadName = (String)dObject.getProperty("MSG_THREAD_KEY");


					IntegratedTrace.addInObjects(elementList,itObject);
				}
			}
		} catch (Exception e) {

			if (diagObject.logDiagnostic) {
				LOGGER.log(Level.FINER, CLASS+"."+"createIntegratedTraceObject()"+"DATA_OBJECT"+
						dObject+"\n"+" exception:          "+ e, e);
			}
			String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
			summary = summary + " " + " exception:          ".trim() + e;
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
		}

		// Now flag the first and last trace messages 
		if (!elementList.isEmpty()) {
			// The flags follow whatever order IntegratedTrace.addInObjects left the list in.
			IntegratedTraceObject firstElement =  elementList.getFirst();
			if (firstElement!=null) {
				firstElement.status = "FirstErrTrace";
			}
			
			// With a single entry, first and last are the same object, so it ends up as
			// LastErrTrace.
			IntegratedTraceObject lastElement = elementList.getLast();
			if (lastElement!=null) {
				lastElement.status = "LastErrTrace";
			}
			
		}

		if (diagObject.logDiagnostic) {
			LOGGER.exiting(CLASS, "createIntegratedTraceObject()");
		}
		return elementList;
	}

	/**
	 * Called when a configuration property changes dynamically.  A smaller error log size 
	 * replaces the table, dropping the current data.
	 *   
	 * @param property    The name of the property changed.    
	 * @param value      The new value
	 */
	@Override
	public void propertyChanged(String property, String value){


    	if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
    		LOGGER.entering(CLASS, "propertyChanged()",new Object[]{
    				"\n property:           " +property,
    				"\n value:              "+value
    		});    		
    	}
    	
    	if ("lrtm.error.log.size".equals(property)) {
			// The new size is read from the configuration, not from the value argument.
			int historyTableSize = ((Integer)ConfigurationProperties.getProperty(
					"lrtm.error.log.size")).intValue();
			
			if (historyTableSize != elementTableSize) {
				int oldSize = elementTableSize;
				elementTableSize = historyTableSize;
				// Growing only raises the bound: the existing table and its entries are kept, and
				// the key runs further before wrapping. Shrinking replaces the table and drops
				// every entry.
				if (elementTableSize < oldSize) {
					elementHashTable = new Hashtable <Integer, DataObject> (elementTableSize);
					ErrorLogger.logMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), 
							"LRTM error log table has been resized smaller.  New size: "+ elementTableSize,
							null, LOGGER, Level.INFO, "ErrorLog", "ErrorLog", "propertyChanged",
							0, false);
				}
			}
			
		}


    	if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) { 
    		LOGGER.exiting(CLASS, "propertyChanged()");
    	}
	}

}
