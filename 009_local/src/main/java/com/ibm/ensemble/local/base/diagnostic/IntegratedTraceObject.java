/*
 * Holds one integrated-trace entry as public mutable fields with empty-string or zero defaults.
 * Subsystems fill these entries, and IntegratedTrace orders them by traceTime and prints each as
 * one table row. toString dumps every field on labelled lines for logging.
 */
package com.ibm.ensemble.local.base.diagnostic;

/**
 * This internal class holds data for integrated trace objects.
 * 
 */
public class IntegratedTraceObject {    

    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    //
    // Trace types
    //
    public static final String JOB_TRACE = "JobTrace";
    /**
     * The *_TRACE constants are string labels for the traceType field, which the table prints as
     * is.
     */
    public static final String DISPATCH_TRACE = "DispatchTrace";
    public static final String DATA_SYNC_TRACE = "DataSyncTrace";
    public static final String PERF_TRACE = "PerfTrace";
    public static final String DATA_TRACE = "DataTrace";
    public static final String ERROR_TRACE = "ErrorTrace";
    public static final String RR_TRACE = "RRTrace";
    
    /**
     * The fields are transient, so Java serialization leaves them out.
     */
    public transient String status = "";
    /**
     * Epoch milliseconds, used both for ordering and for the formatted table time. Because the
     * field is a boxed Long, it can be set to null.
     */
    public transient Long traceTime = 0L;
    /**
     * A text form of the time. The table ignores it, and only toString prints it, under a second
     * "time:" label.
     */
    public transient String sTraceTime = "";
    /**
     * When non-empty, the job id is shown in the table in place of traceObjectID.
     */
    public transient String traceJobId = "";
    public transient String traceObjectID = "";
    public transient String traceType = "";
    public transient String threadName = "";
    public transient String traceData = "";

    @Override
    public String toString() {
        StringBuffer printObject = new StringBuffer(2000);
        printObject.append("\n>>> start " + getClass().getName());
        printObject.append("\n status:             ");
        printObject.append(status);
        printObject.append("\n time:               ");
        printObject.append(traceTime);
        printObject.append("\n time:               ");
        printObject.append(sTraceTime);
        printObject.append("\n jobId:              ");
        printObject.append(traceJobId);
        printObject.append("\n objectId:           ");
        printObject.append(traceObjectID);
        printObject.append("\n type:               ");
        printObject.append(traceType);
        printObject.append("\n threadName:         ");
        printObject.append(threadName);
        printObject.append("\n data:               ");
        printObject.append(traceData);
        printObject.append("\n<<< end " + getClass().getName());
        return(printObject.toString());
    }   
}
