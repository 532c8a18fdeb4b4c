/*
 * Builds the integrated-trace section of a diagnostic report as plain text. buildIntegratedTrace
 * writes a header, then asks each subsystem (jobs, performance, database, data sync, dispatcher,
 * error log, canceled resources) for its list of trace objects and stores each list in a field of
 * the shared DiagnosticObject. It then renders a count summary, column headers and one row per
 * trace object. buildSummary and putObjectsIntoTable only read those fields, so the lists must be
 * filled before they run, and any list left null is skipped. The rows from all lists are merged by
 * insertion into one list ordered by traceTime.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitor;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.jobs.JobDiagnosticFormatter;
import com.ibm.ensemble.local.base.performance.PerformanceManager;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.syncup.EventProcessor;
import com.ibm.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Collects IT information
 * 
 */
public class IntegratedTrace {
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Shared package logger. Every log call below is also gated by DiagnosticManager.isLoggable(),
     * except the calls in the catch blocks of KVMDiagnostics.
     */
    private static final Logger  LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Source class name passed to entering, exiting and log calls.
     */
    private static final String CLASS  = IntegratedTrace.class.getName();
    
    /**
     * Collect the integrated trace.
     * 
     * @param diagObject a DiagnosticObject 
     * @param enhancedViews whether performance and database traces are included
     * 
     * @return the integrated trace report text
     */
    public static String buildIntegratedTrace(DiagnosticObject diagObject, boolean enhancedViews) {
        // Entry is logged only when the logger accepts FINER and DiagnosticManager also allows
        // diagnostic logging.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "buildIntegratedTrace()", new Object[0]);
        }
        // The initial capacity of 10000 characters only presizes the buffer, which still grows for
        // larger reports.
        StringBuffer sb = new StringBuffer(10000);
        try {
            // The header comes first, and buildHeader also marks the integrated-trace section as
            // written on diagObject.
            sb.append(buildHeader(diagObject));

            // Locate all the objects
            diagObject.jobITObjects    = JobDiagnosticFormatter.createIntegratedTraceObject(diagObject);
            // Performance and database lists are gathered only for enhanced views with the
            // matching monitoring enabled. Otherwise those fields are not assigned here, and the
            // summary and table skip them while they are null.
            if (enhancedViews) {
                if (ConfigurationProperties.isMonitorPerformance()) {
                    diagObject.perfITObjects   = PerformanceManager.createIntegratedTraceObject(diagObject);
                }
                // The property value is cast to Boolean and unboxed. A null or non-Boolean value
                // throws, and the catch below then ends the section with the exception text.
                if ((Boolean)ConfigurationProperties.getProperty(
                        "lrtm.database.monitoring")) {
                    diagObject.dataITObjects   = DatabaseMonitor.createIntegratedTraceObject(diagObject);
                }
            }
            // The remaining four lists are gathered on every call, whatever enhancedViews is.
            diagObject.dataSyncITObjects   = EventProcessor.createIntegratedTraceObject(diagObject);
            diagObject.dispatchITObjects   = Dispatcher.createIntegratedTraceObject(diagObject);
            diagObject.errorITObjects      = ErrorLog.createIntegratedTraceObject(diagObject);
            diagObject.cancelRRObjects     = CanceledResourcesUtils.createIntegratedTraceObject(diagObject);
            
            // The summary and the table both read the lists stored on diagObject just above.
            sb.append(buildSummary(diagObject));        // Write the summary for these IT objects.
            sb.append(buildTableColumnHeaders(diagObject));
            sb.append(putObjectsIntoTable(diagObject));
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n"
                    + " exception:          " + e, e);
            }
            sb.append("\n exception:          " + e);  
        }
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "buildIntegratedTrace()");
        }
        return(sb.toString());
    }

    /**
     * Prints out IT header info
     * @param diagObject a DiagnosticObject 
     * @return a String for the output
     */
    public static String buildHeader(DiagnosticObject diagObject) {
        // Produces two leading blank lines, the section title and an underline, with no trailing
        // newline. Later parts each begin with their own "\n".
        StringBuffer                  printObject = new StringBuffer(200);
        // Starting output for integrated trace section
        printObject.append("\n");
        printObject.append("\n");
        printObject.append(" Integrated Trace          ");
        printObject.append("\n");
        printObject.append(" ----------------          ");
        
        // The written array is indexed by enum ordinal. Setting this slot records that the
        // integrated-trace section was output for this report.
        diagObject.written[DataObject.FFDCControls.NoFormatIntegratedTV.ordinal()] = true;
        
        return(printObject.toString());
    }
    
    /**
     * A static method that prints out the number of IT objects of each kind
     * 
     * @param diagObject a DiagnosticObject 
     * @return a String for the output
     */
    public static String buildSummary(DiagnosticObject diagObject) {
        // Emits one line per non-null list, in a fixed order, giving the list size. Each label is
        // passed to BaseUtils.padRight with width 30. For example, "Number of job traces: " is 22
        // characters, so it gets 8 characters of padding before the count.
        StringBuffer                  printObject = new StringBuffer(500);
        if (diagObject.jobITObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of job traces: ", 30) 
                               + diagObject.jobITObjects.size());
        }
        if (diagObject.perfITObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of performance traces: ", 30) 
                               + diagObject.perfITObjects.size());
        }
        if (diagObject.dataITObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of data traces: ", 30) 
                               + diagObject.dataITObjects.size());
        }
        if (diagObject.dataSyncITObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of datasync traces: ", 30) 
                               + diagObject.dataSyncITObjects.size());
        }
        if (diagObject.dispatchITObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of dispatch traces: ", 30) 
                               + diagObject.dispatchITObjects.size());
        }
        if (diagObject.errorITObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of error log traces: ", 30) 
                               + diagObject.errorITObjects.size());
        }
        if (diagObject.cancelRRObjects != null) {
            printObject.append("\n  " 
                               + BaseUtils.padRight("Number of canceled resource reserve log traces: ", 30) 
                               + diagObject.cancelRRObjects.size());
        }
        return(printObject.toString());
    }
        
    /**
     * A static method that prints out the IT table column headers
     * 
     * @param diagObject a DiagnosticObject 
     * @return a String for the output
     */
    public static String buildTableColumnHeaders(DiagnosticObject diagObject) {
        // The six widths (15, 25, 15, 20, 29, 20) must match those used for each row in
        // putObjectsIntoTable, or the columns will not line up.
        StringBuffer                  printObject = new StringBuffer(500);
        printObject.append("\n  " 
                + BaseUtils.padRight("|Status ", 15) 
                + BaseUtils.padRight("|Time  ", 25)
                + BaseUtils.padRight("|TraceType ", 15)
                + BaseUtils.padRight("|Thread ", 20)
                + BaseUtils.padRight("|JobId OR ObjectId ", 29)
                + BaseUtils.padRight("|Data ", 20)
                );
        printObject.append("\n  " 
                + BaseUtils.padRight("|------ ", 15) 
                + BaseUtils.padRight("|---- ", 25)
                + BaseUtils.padRight("|--------- ", 15)
                + BaseUtils.padRight("|------ ", 20)
                + BaseUtils.padRight("|----------------- ", 29)
                + BaseUtils.padRight("|---- ", 20)
                );      
        return(printObject.toString());
    }
    
    /**
     * A method that prints out the time-ordered table of IT objects
     * 
     * @param diagObject a DiagnosticObject 
     * @return a String for the output
     */
    public static String putObjectsIntoTable(DiagnosticObject diagObject) {
        // Merges every non-null list into one time-ordered list, then writes one padded row per
        // object.
        StringBuffer                  printObject = new StringBuffer(10000);
        try {
            // A fresh list is built on each call, so the lists stored on diagObject are never
            // reordered or changed.
            LinkedList<IntegratedTraceObject> elementListOrdered = new LinkedList<IntegratedTraceObject>();
            if (diagObject.jobITObjects != null) {
                addInObjects(elementListOrdered, diagObject.jobITObjects);
            }
            if (diagObject.perfITObjects != null) {
                addInObjects(elementListOrdered, diagObject.perfITObjects);
            }
            if (diagObject.dataITObjects != null) {
                addInObjects(elementListOrdered, diagObject.dataITObjects);
            }
            if (diagObject.dataSyncITObjects != null) {
                addInObjects(elementListOrdered, diagObject.dataSyncITObjects);
            } 
            if (diagObject.dispatchITObjects != null) {
                addInObjects(elementListOrdered, diagObject.dispatchITObjects);
            }                     
            if (diagObject.errorITObjects != null) {
                addInObjects(elementListOrdered, diagObject.errorITObjects);
            }
            if (diagObject.cancelRRObjects != null) {
                addInObjects(elementListOrdered, diagObject.cancelRRObjects);
            } 
            // Rows are written in ascending traceTime order. Objects with equal times keep the
            // order in which their lists were added above.
            for (Iterator<IntegratedTraceObject> iterator = elementListOrdered.iterator(); iterator.hasNext();) {
                IntegratedTraceObject nextTObject = iterator.next();
                String threadName = nextTObject.threadName;
                // Names longer than 20 characters become their first 16 characters plus "...",
                // which is 19 characters. With the leading "|", that is exactly the column width.
                // For example, a 25-character name prints as 16 characters plus "...".
                if (threadName!= null && threadName.length() > 20) {
                    threadName = nextTObject.threadName.substring(0, 16) + "...";
                }
                String idToPutOut = nextTObject.traceJobId;
                // A job id takes precedence over an object id. When both are empty the empty job
                // id is printed. When the job id is null and there is no object id, null is printed.
                if (idToPutOut != null && !idToPutOut.equals("")) {
                    idToPutOut = "JobID:" + idToPutOut;
                } else if (nextTObject.traceObjectID != null && !(nextTObject.traceObjectID.equals(""))) {
                    idToPutOut = "ObjID:" + nextTObject.traceObjectID;
                }
                // After the "JobID:" or "ObjID:" prefix, ids longer than 29 characters become 25
                // characters plus "...". For example, "JobID:" followed by a 30-character id is 36
                // characters and is cut to 28.
                if (idToPutOut != null && idToPutOut.length() > 29) {
                    idToPutOut = idToPutOut.substring(0, 25) + "...";
                }
                // traceTime holds epoch milliseconds. It is unboxed here, so a null time throws
                // and sends control to the catch. ICU's default date-time instance formats the
                // value with the default locale and style.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(nextTObject.traceTime);
                Date d = c.getTime();
                String time = DateFormat.getDateTimeInstance().format(d);
                printObject.append("\n");
                printObject.append("  ");
                // Each cell is "|" plus the value, padded to its column width. String
                // concatenation prints a null field as "null".
                printObject.append(BaseUtils.padRight("|" + nextTObject.status, 15));
                printObject.append(BaseUtils.padRight("|" + time, 25));
                printObject.append(BaseUtils.padRight("|" + nextTObject.traceType, 15)); 
                printObject.append(BaseUtils.padRight("|" + threadName, 20));
                printObject.append(BaseUtils.padRight("|" + idToPutOut, 29));
                printObject.append(BaseUtils.padRight("|" + nextTObject.traceData, 20));
            }
        } catch (Exception e) {
            // On failure, the exception is logged at FINEST and a DRVMC0010 warning is added to
            // the report summary. The exception and its stack trace are appended after any rows
            // already written.
            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                LOGGER.log(Level.FINEST, CLASS + "." + "putObjectsIntoTable()" + "\n"
                    + " exception:          " + e, e);
            }
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            String stackTrace = BaseUtils.getStackTrace(e, 0);
            printObject.append("\n");
            printObject.append(" exception:          ");
            printObject.append(e);
            printObject.append(" stackTrace:         ");
            printObject.append(stackTrace);
        }
        return(printObject.toString());     
    }
    
    /**
     * A method that orders the integrated trace objects
     * 
     * @param elementListOrdered a LinkedList<IntegratedTraceObject> output
     * @param elementListToAdd a LinkedList<IntegratedTraceObject> input
     */
    public static void addInObjects(LinkedList<IntegratedTraceObject> elementListOrdered,
            LinkedList<IntegratedTraceObject> elementListToAdd) {
        // Insertion sort. Each incoming object is compared against the ordered list from the tail
        // backwards and inserted just after the first element whose time is less than or equal to
        // its own. For example, with times [10, 20, 30], adding 20 stops at the existing 20 and
        // inserts at index 2, giving [10, 20, 20', 30]. Equal times therefore keep arrival order.
        for (Iterator<IntegratedTraceObject> iterator = elementListToAdd.iterator(); iterator.hasNext();) {
            IntegratedTraceObject objectToAdd = iterator.next();
            // The Long is unboxed in the comparison below, so a null traceTime throws a
            // NullPointerException.
            Long currentLongTime = objectToAdd.traceTime;
            // The first object into an empty list is added directly, because the scan below needs
            // at least one element.
            if (elementListOrdered.isEmpty()) {
                elementListOrdered.add(objectToAdd);
            } else {
                boolean added = false;
                for(int x = elementListOrdered.size() - 1; x > -1; x--) {
                    if (currentLongTime >= elementListOrdered.get(x).traceTime) {
                        elementListOrdered.add((x  + 1), objectToAdd);
                        added = true;
                        break;
                    }
                }
                // No element had a time less than or equal to this one, so it is the earliest and
                // goes to the front. For example, adding 5 to [10, 20] gives [5, 10, 20].
                if (!added) {
                    elementListOrdered.addFirst(objectToAdd);
                }
            }
        }
    }
    
    
    /**
     * A method that orders the integrated trace objects
     * 
     * @param elementListOrdered a LinkedList<IntegratedTraceObject> output
     * @param objectToAdd an IntegratedTraceObject input
     */
    public static void addInObjects(LinkedList<IntegratedTraceObject> elementListOrdered, 
            IntegratedTraceObject objectToAdd) {
        // Uses the same placement rule as the list overload, but for one object, so repeated calls
        // keep the list sorted by traceTime with ties in call order.
        Long currentLongTime = objectToAdd.traceTime;
        if (elementListOrdered.isEmpty()) {
            elementListOrdered.add(objectToAdd);
            return;
        } else {
            boolean added = false;
            for(int x = elementListOrdered.size() - 1; x > -1; x--) {
                if (currentLongTime >= elementListOrdered.get(x).traceTime) {
                    elementListOrdered.add((x  + 1), objectToAdd);
                    added = true;
                    break;
                }
            }
            if (!added) {
                elementListOrdered.addFirst(objectToAdd);
            }
            return;
        }
    }

}
