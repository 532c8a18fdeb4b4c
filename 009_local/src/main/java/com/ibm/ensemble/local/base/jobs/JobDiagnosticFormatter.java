package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTrace;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTraceObject;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.PlanResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Encapsulates methods to format the LRTM jobs for the DiagnosticManager.
 */

public class JobDiagnosticFormatter {

    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Acme Holdings\n" +
                    "Program License Number: L-LHIH-7RRKU8\n" +
                    "(C) Copyright Acme Holdings 2009, 2013. All Rights Reserved.\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";
    /**
     * This is used as the source class name in all entering, exiting and log calls.
     */
    private static final String CLASS = JobDiagnosticFormatter.class.getName();
    private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /*
     * NOTE: If other status values could imply something more than warning then
     * add them here.  Also put in alphabetical order.
     */
    public final static String[] SEE_DIR_EVENT_TAGS = {
            "Relocation failed. ",
            "Topology changed. "
    };

    /**
     * This method dumps the active and 'delete' job history to a string.
     * 
     * Also determines the failure job scenario and build 'failure' section of
     * the report.
     * 
     * @param diagObject
     *        DiagnosticObject that is metadata used by DiagnosticManager to do 'collect'
     *        when diag report is invoked
     * @exception LocalEnsembleException
     */
    public static String dumpToDiagnosticReport(DiagnosticObject diagObject) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "dumpToDiagnosticReport()", new Object[0]);
        }
        // Build diagnostic report.
        String output = "";

        // Create Concurrent queue to get concurrent jobs in order.
        LinkedList<String> elementList = new LinkedList<String>();

        // In order to match job trace id back to Job obtain hash table for
        // active jobs.
        Hashtable<String, JobImpl> jobTable = new Hashtable<String, JobImpl>(5);

        // Clean jobs if the current job requests clean processing.
        try {
            // Clean processing runs before any queue is read, so the report shows the job tables
            // as they are after cleaning. Any failure is swallowed so that the report is still
            // produced.
            IJobContext jobContext =
                    JobServiceImpl.getInstance().createJobContext(diagObject.currentJob);

            boolean clean = JobUtils.cleanSpecified(jobContext);
            if (clean) JobUtils.cleanJobs(diagObject);

        } catch (Exception e) {
        } // for cleanup    

        // showHeader stays true until the first row of a section is written. It both triggers the
        // column header and decides whether "No jobs found" is appended.
        boolean showHeader = true;
        // First dump active queue. 
        try {
            // Obtain active jobs hashtable.
            Hashtable<String, JobImpl> jobHashTable =
                    ((JobServiceImpl) JobServiceImpl.getInstance()).getJobTable();

            // Get keys enumeration
            Enumeration<String> keys = jobHashTable.keys();

            StringBuffer sb = new StringBuffer(400);
            sb.append("\n");
            sb.append("\n");
            sb.append(" Active Job Queue Information        ");
            sb.append("\n");
            sb.append(" ----------------------------        ");
            sb.append("\n");
            sb.append("  ");
            sb.append(" LRTM jobs that are not backed by Director have a negative job number. ");
            sb.append("\n");

            sb.append("  ");
            sb.append(" Number of jobs on active queue: ");
            sb.append(jobHashTable.size());

            output = output + sb.toString();

            // if active queue greater than 50 then write summary info and suggest possible human analysis.
            if (jobHashTable.size() > 50) {
                // Write summary info entry for DiagnosticReportFormatter.
                String summary = "DRVMC0014 LRTM active job queue is large.  " +
                        "May not be problem but something to be aware of. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
            }

            // Hashtable enumeration order is unspecified. Time ordering comes only from
            // elementList, not from this loop.
            while (keys.hasMoreElements()) {

                String key = keys.nextElement();

                if (key == null) continue;

                if (showHeader) {
                    showHeader = false;
                    output = output + createActiveJobQueueHeader();
                }

                // Get job for this key.
                JobImpl currentJobImpl = jobHashTable.get(key);
                if (currentJobImpl == null) {
                    continue;
                }

                // At this point can process the job - build output line for active jobs.
                String ensembleId = "unknown";
                // These defaults stay in place for any field whose read fails in the try below.
                String time = "unknown";
                String action = "unknown";
                String jobState = "unknown";
                String jobId = "unknown";
                String reserveResources = "no";

                // This stays null when the property read above fails. Only a successful parse
                // gives the job a real position in the time-ordered list.
                Long startLongTime = null; // get value and use for comparison when add jobs below
                try {

                    // Job ids (LRTM and/or Director), ensemble id, etc ...
                    ensembleId = (String) currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
                    action = (String) currentJobImpl.getProperty(IJob.Property.ACTION_ID);
                    long longJobId = currentJobImpl.getId();
                    // This decimal string is both the jobTable key and the id embedded in
                    // elementList entries. The later sections find jobs by cutting it back out of
                    // the entry, so both must keep the same form.
                    jobId = Long.valueOf(longJobId).toString();
                    jobState = (String) currentJobImpl.getProperty(IJob.Property.JOB_STATE_ID);

                    // Create a time for the report.
                    String currentTime = (String) currentJobImpl.getProperty("JOBIMPL_STATE_ID");
                    // JOBIMPL_STATE_ID holds the start time as epoch milliseconds in a decimal
                    // string. A null or non-numeric value throws here, is swallowed below, and
                    // leaves the remaining fields at their defaults with startLongTime null.
                    startLongTime = Long.valueOf(currentTime);

                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                    Date resultValue = new Date(startLongTime);
                    time = sdf.format(resultValue);

                    // If reserve for plan resources property is set reserve resources is yes ...                
                    String value = (String) currentJobImpl.getProperty("RESERVE_FOR_PLAN");
                    // Any non-null value counts as reserving. The value itself is not inspected.
                    if (value != null) reserveResources = "yes";

                } catch (Exception e) {
                }

                // Add to hashtable of all jobs active and delete.
                jobTable.put(jobId, currentJobImpl);

                // Now will add the job id #START for concurrent information display.
                // Need to consider placement on queue based on time.
                if (startLongTime != null && !elementList.isEmpty()) {
                    // elementList is kept in ascending time order by insertion from the tail. Each
                    // entry has the form "<epoch millis>#<jobId>START" or "...END". The scan goes
                    // backwards to the last entry whose time is less than or equal to the new one,
                    // and inserts right after it, so entries with equal times keep their arrival
                    // order. For example, inserting 200 into [100#1START, 300#2START] lands at
                    // index 1. If no entry is older, the new one goes first.
                    boolean added = false;
                    for (int x = elementList.size() - 1; x > -1; x--) {
                        String element = elementList.get(x);
                        // The time is everything before the first '#'. Long.valueOf throws on
                        // anything else, so every entry must start with a numeric time.
                        int index = element.indexOf("#");
                        String stringElementTime = element.substring(0, index);
                        Long elementTime = Long.valueOf(stringElementTime);

                        if (startLongTime >= elementTime) {
                            elementList.add(x + 1, (startLongTime.toString() + "#" + jobId + "START"));
                            added = true;
                            break;
                        }
                    }
                    if (!added) {
                        elementList.addFirst((startLongTime.toString() + "#" + jobId + "START"));
                    }
                } else if (startLongTime != null) {
                    String element = (startLongTime.toString() + "#" + jobId + "START");
                    elementList.add(element);
                }

                // Extract Possible note e.g., note could indicate deploy was 'partial deploy.'
                String notes = "";
                // This matches any action whose id contains "DEPLOY", not only one exact action.
                if (action != null && action.indexOf("DEPLOY") != -1) {
                    String deployInfo = (String) currentJobImpl.getProperty(IJob.Property.DEPLOY_INFO_ID);
                    if (deployInfo != null) notes = deployInfo;
                }

                // General information that can be added to related job notes column ...
                String relatedJobNotes = (String) currentJobImpl.getProperty("RELATED_JOB_NOTES");
                // Notes are joined with " | ".
                if (relatedJobNotes != null) {
                    if (notes == "") {
                        notes = relatedJobNotes;
                    } else {
                        notes = notes + " " + "|" + " " + relatedJobNotes;
                    }
                }

                // If deploy execute job then want to associate job with compute deploy job.
                if (action != null && IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(action)) {
                    IJob computeDeployJob =
                            (IJob) currentJobImpl.getProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB");
                    if (computeDeployJob != null) {
                        if (notes == "") {
                            notes = ("DeployJobID: " + computeDeployJob.getId());
                        } else {
                            notes =
                                    (notes + " " + "|" + " " +
                                            "DeployJobID: " + computeDeployJob.getId());
                        }
                    }
                }

                // Build display line.
                sb = new StringBuffer(300);
                // These column widths (22, 25, 26, 33, 25, 25, 6, 37, 20) must match
                // createActiveJobQueueHeader, or rows and headers will not line up.
                sb.append("\n");
                sb.append("   ");
                sb.append(BaseUtils.padRight(time, 22));
                sb.append(BaseUtils.padRight(action, 25));
                sb.append(BaseUtils.padRight(jobState, 26));
                sb.append(BaseUtils.padRight(currentJobImpl.getStatus().toString(), 33));
                sb.append(BaseUtils.padRight(jobId, 25));
                sb.append(BaseUtils.padRight(currentJobImpl.getName(), 25));
                sb.append(BaseUtils.padRight(reserveResources, 6)); // when do many deploys at same time good column to see.
                sb.append(BaseUtils.padRight(ensembleId, 37));
                sb.append(BaseUtils.padRight(notes, 20));

                // Build the output.
                output = output + sb.toString();
            }

        } catch (Exception e) {
            // Any exception outside the per-job try ends the active-queue dump. For example, a
            // failure in getStatus() or padRight stops the loop here. Rows already appended stay
            // in the output, followed by the exception text and a DRVMC0010 warning.
            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" +
                        " exception:          " + e, e);
            }
            output = output + "\n" + " exception:          " + e;

            // Write summary info entry for DiagnosticReportFormatter.
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  " +
                    "Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        // A showHeader that is still true means no row was printed. Either the queue was empty, or
        // the dump failed before the first job.
        if (showHeader) {
            // No jobs on queue so build output message to that effect.
            output = output + "\n" + "   " + BaseUtils.padRight("No jobs found on the queue. ", 30);
        }

        // Second dump delete queue.  Keep dump of jobTable going, will need it later.
        showHeader = true;
        // jobTable is still being filled here, so the later sections can see jobs from both the
        // active and the history queue.
        try {
            // Obtain delete queue. 
            Hashtable<Integer, IJobContext> jobContextHashTable =
                    ((JobServiceImpl) JobServiceImpl.getInstance()).getJobContextDeteleTable();

            // Get elements enumeration
            Enumeration<IJobContext> elements = jobContextHashTable.elements();

            // Figure out size of table so can build message for diagnostic.
            int jbHistoryTableSize =
                    (Integer) ConfigurationProperties.getProperty("lrtm.job.history.size");

            // The history size is unboxed from the configuration property. A missing or
            // non-Integer value throws before the history header is written, and the history
            // section is reduced to the exception text.
            StringBuffer sb = new StringBuffer(400);
            sb.append("\n");
            sb.append("\n");
            sb.append(" History Job Queue Information       ");
            sb.append("\n");
            sb.append(" -----------------------------       ");
            sb.append("\n");
            sb.append("  ");
            sb.append(" The history job queue represents information for recently deleted jobs. ");
            sb.append("\n");

            sb.append("   ");
            sb.append("Maximum size of table: ");
            sb.append(jbHistoryTableSize);
            sb.append("\n");

            sb.append("  ");
            sb.append(" Number of jobs on the history queue: ");
            sb.append(jobContextHashTable.size());

            output = output + sb.toString();

            while (elements.hasMoreElements()) {
                // Get job context for this key.
                IJobContext jobContext = elements.nextElement();
                if (jobContext == null) continue;

                if (showHeader) {
                    showHeader = false;
                    output = output + createHistoryJobQueueHeader();
                }

                // Get job for this element.
                JobImpl currentJobImpl = (JobImpl) jobContext.getJob();
                if (currentJobImpl == null) continue;

                // At this point can process the job - build output line for deleted jobs.
                String ensembleId = "unknown";
                String action = "unknown";
                String jobId = "unknown";
                String jobState = "unknown";
                String startTime = "unknown";
                String endTime = "unknown";

                Long startLongTime = null; // get value and use for comparison when add jobs below
                Long endLongTime = null; // get value and use for comparison when add jobs below
                // A continue inside this try moves straight on to the next history job. A job with
                // no start time therefore gets no row, no jobTable entry and no elementList entry,
                // and is left out of every later section.
                try {
                    // Job ids (LRTM and/or Director), ensemble id, etc ...
                    ensembleId = (String) currentJobImpl.getProperty(IJob.Property.ENSEMBLE_ID);
                    action = (String) currentJobImpl.getProperty(IJob.Property.ACTION_ID);
                    long longJobId = currentJobImpl.getId();
                    jobId = Long.valueOf(longJobId).toString();
                    jobState = (String) currentJobImpl.getProperty(IJob.Property.JOB_STATE_ID);

                    // Create a time for the report.
                    String time = (String) currentJobImpl.getProperty("JOBIMPL_STATE_ID");

                    // If state id is null then go to next job.
                    if (time == null) continue;

                    startLongTime = Long.valueOf(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                    Date resultValue = new Date(startLongTime);
                    startTime = sdf.format(resultValue);

                    // Now do end time if there is one.
                    time = (String) currentJobImpl.getProperty("JOBIMPL_COMPLETE_ID");
                    // Only a completed job has JOBIMPL_COMPLETE_ID. Without it, the end time stays
                    // "unknown" and no END entry is added.
                    if (time != null) {
                        endLongTime = Long.valueOf(time);
                        sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                        resultValue = new Date(endLongTime);
                        endTime = sdf.format(resultValue);
                    }

                } catch (Exception e) {
                }

                // Add to hashtable of all jobs active and delete.
                jobTable.put(jobId, currentJobImpl);

                // Now will add the job id #START for concurrent information display.
                // Need to consider placement on queue based on time.
                if (!elementList.isEmpty()) {
                    // This is the same tail-scan insertion as for active jobs, so START entries of
                    // active and history jobs merge into one time-ordered list.
                    boolean added = false;
                    for (int x = elementList.size() - 1; x > -1; x--) {
                        String element = elementList.get(x);
                        int index = element.indexOf("#");
                        String stringElementTime = element.substring(0, index);
                        Long elementTime = Long.valueOf(stringElementTime);

                        if (startLongTime != null && elementTime != null) {
                            if (startLongTime >= elementTime) {
                                elementList.add(x + 1, (startLongTime.toString() + "#" + jobId + "START"));
                                added = true;
                                break;
                            }
                        }
                    }
                    if (!added) {
                        elementList.addFirst((startLongTime.toString() + "#" + jobId + "START"));
                    }
                } else {
                    String element = (startLongTime.toString() + "#" + jobId + "START");
                    elementList.add(element);
                }

                // If there was an endLongTime need to add to the concurrent job view queue.
                if (endLongTime != null) {
                    // END entries are merged into the same list by the same rule. A job's END
                    // therefore sits after every entry with an earlier or equal time, including
                    // its own START when the complete time is not earlier than the start time.
                    if (!elementList.isEmpty()) {
                        boolean added = false;
                        for (int x = elementList.size() - 1; x > -1; x--) {
                            String element = elementList.get(x);
                            int index = element.indexOf("#");
                            String stringElementTime = element.substring(0, index);
                            Long elementTime = Long.valueOf(stringElementTime);

                            if (endLongTime >= elementTime) {
                                elementList.add(x + 1, (endLongTime.toString() + "#" + jobId + "END"));
                                added = true;
                                break;
                            }
                        }
                        if (!added) {
                            elementList.addFirst((endLongTime.toString() + "#" + jobId + "END"));
                        }
                    } else {
                        String element = (endLongTime.toString() + "#" + jobId + "END");
                        elementList.add(element);
                    }
                }

                // Extract Possible note e.g., note could indicate deploy was 'partial deploy.'
                String notes = "";
                if (action != null && action.indexOf("DEPLOY") != -1) {
                    String deployInfo = (String) currentJobImpl.getProperty(IJob.Property.DEPLOY_INFO_ID);
                    if (deployInfo != null) {
                        notes = deployInfo;

                        // Write summary info entry for DiagnosticReportFormatter.
                        if (deployInfo.indexOf("Adjust:") != -1) {
                            String summary = "DRVMC0009 During deploy processing PIVOT adjusted properties.  See Job Concurrent Information section, Notes column. ";
                            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
                        }
                    }
                }

                // General information that can be added to related job notes column ...
                String relatedJobNotes = (String) currentJobImpl.getProperty("RELATED_JOB_NOTES");
                if (relatedJobNotes != null) {
                    if (notes == "") {
                        notes = relatedJobNotes;
                    } else {
                        notes = notes + " " + "|" + " " + relatedJobNotes;
                    }
                }

                // If deploy execute job then want to associate job with compute
                // deploy job.
                if (action != null && IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(action)) {
                    IJob computeDeployJob =
                            (IJob) currentJobImpl.getProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB");
                    if (computeDeployJob != null) {
                        if (notes == "") {
                            notes = ("DeployJobID: " + computeDeployJob.getId());
                        } else {
                            notes =
                                    (notes + " " + "|" + " " +
                                            "DeployJobID: " + computeDeployJob.getId());
                        }
                    }
                }

                // Build display line.
                sb = new StringBuffer(300);
                // These widths (22, 22, 25, 26, 33, 25, 25, 37, 20) must match
                // createHistoryJobQueueHeader.
                sb.append("\n");
                sb.append("   ");
                sb.append(BaseUtils.padRight(startTime, 22));
                sb.append(BaseUtils.padRight(endTime, 22));
                sb.append(BaseUtils.padRight(action, 25));
                sb.append(BaseUtils.padRight(jobState, 26));
                sb.append(BaseUtils.padRight(currentJobImpl.getStatus().toString(), 33));
                sb.append(BaseUtils.padRight(jobId, 25));
                sb.append(BaseUtils.padRight(currentJobImpl.getName(), 25));
                sb.append(BaseUtils.padRight(ensembleId, 37));
                sb.append(BaseUtils.padRight(notes, 20));

                // Build the output.
                output = output + sb.toString();
            } /* end of while loop */
        } catch (Exception e) {
            // For a NullPointerException also show the stack trace.
            String message = e.toString();
            // The stack trace is added only for a NullPointerException. The check for the
            // "stackTrace:" marker keeps a trace from being added when the message already carries
            // one.
            String messageToShow = " ";
            if (!message.contains(" stackTrace:         ".trim()) &&
                    message.contains("java.lang.NullPointerException")) {
                String stackTrace = BaseUtils.getStackTrace(e, 0);
                messageToShow = "\n" + " stackTrace:         " + stackTrace;
            }

            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" +
                        " exception:          " + e + messageToShow, e);
            }
            output = output + "\n" + " exception:          " + e + messageToShow;

            // Write summary info entry for DiagnosticReportFormatter.
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  " +
                    "Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        if (showHeader) {
            // No jobs on queue so build output message to that effect.
            output = output + "\n" + "   " + BaseUtils.padRight("No jobs found on the queue. ", 30);
        }

        // For the current job scenario can do a 'more specific' summary that job failed.
        // Want to check for job failures ...

        showHeader = true;
        // Now write the job failure if applicable.
        if (!elementList.isEmpty()) {
            // This scans every START entry in time order. END entries are skipped so each job is
            // judged once.
            try {
                // To make it concise, maybe track first and last job only.
                // but for now will scan all failures.
                for (String element : elementList) {

                    // If END then go to next element.
                    if (element.indexOf("END") != -1) continue;

                    // Extract the job id from the element.
                    String jobId = null;
                    // The job id is the text between '#' and "START". For example, "1700#42START"
                    // gives "42".
                    if (element.indexOf("START") != -1) {
                        int index = element.indexOf("#");
                        int index2 = element.indexOf("START");
                        jobId = element.substring((index + 1), index2);
                    }

                    // Lookup the jobimpl given the job id in 'element'
                    JobImpl jobImpl = jobTable.get(jobId);

                    // Check if there is an exception for job.
                    if (jobImpl != null) {
                        // Get Action for the report line.
                        String action = "unknown";
                        if (jobImpl.getProperty(IJob.Property.ACTION_ID) != null) {
                            action = (String) jobImpl.getProperty(IJob.Property.ACTION_ID);
                        }

                        // Create a time for the report.
                        String time = (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
                        // A job without a numeric start time throws here, and the catch below ends
                        // the failure view for every remaining element.
                        Long startLongTime = Long.valueOf(time);
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                        Date resultValue = new Date(startLongTime);
                        time = sdf.format(resultValue);

                        String status = null;

                        // First check for exception outside of IPE.
                        String failureInfo = "";
                        String possibleException =
                                (String) jobImpl.getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION);
                        // Status precedence: a recorded root-cause exception is checked first, an
                        // invalid plan then overrides it, and the plain job status is used only
                        // when neither applies.
                        if (possibleException != null) {
                            if (possibleException.indexOf("EXCEPTION_ENCOUNTERED: ") != -1) {
                                status = "Exception";
                            } else if (possibleException.indexOf("StalePlanException") != -1) {
                                status = "StalePlanException";
                            } else {
                                status = "Exception";
                            } // then not sure what the error is.    

                            // Output for readability so can see full stack trace. 
                            possibleException = possibleException.replace("\n", "\n          ");
                            failureInfo = possibleException;
                        }

                        // Check for IPE exception.
                        PlanResult planResult = (PlanResult) jobImpl.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                        // A plan that is invalid only through soft violations is not reported as
                        // an IPE failure.
                        if (planResult != null && !planResult.isValidPlan() && !planResult.isSoftViolationOnly()) {
                            status = "IPE Exception";
                        }

                        // If no failure detected then just check job status.
                        if (status == null) {
                            status = jobImpl.getStatus().toString();
                            if (status.equals("ERROR")) {
                            } else { // then no error for the job.
                                continue;
                            }
                        }

                        // If reach here then got a failure so dump to output.
                        if (showHeader) {
                            showHeader = false;
                            StringBuffer sb = new StringBuffer(200);
                            sb.append("\n");
                            sb.append("\n");
                            sb.append(" Job Failure View          ");
                            sb.append("\n");
                            sb.append(" ----------------          ");
                            output = output + sb.toString();

                            output = output + "\n" +
                                    "   " + BaseUtils.padRight("Time ", 22) +
                                    BaseUtils.padRight("JobId ", 25) +
                                    BaseUtils.padRight("Action ", 25) +
                                    BaseUtils.padRight("FailureInfo ", 25) +
                                    BaseUtils.padRight("Details ", 10);
                            output = output + "\n" +
                                    "   " + BaseUtils.padRight("---- ", 22) +
                                    BaseUtils.padRight("----- ", 25) +
                                    BaseUtils.padRight("------ ", 25) +
                                    BaseUtils.padRight("----------- ", 25) +
                                    BaseUtils.padRight("------- ", 10);
                        }

                        // Build display line.
                        output = output + "\n" +
                                "   " + BaseUtils.padRight(time, 22) +
                                BaseUtils.padRight(jobId, 25) +
                                BaseUtils.padRight(action, 25) +
                                BaseUtils.padRight(status, 25) +
                                failureInfo;

                        // Write summary info entry for DiagnosticReportFormatter.
                        String severity = "WARNING";
                        String summary =
                                "DRVMC0008 Job failures exist.  " +
                                        "See Job Failure Information section. ";
                        // Failures of other jobs are written at FINEST. Only the job whose id
                        // equals diagObject.currentJobId raises the SEVERE DRVMC0007 summary.
                        Level level = Level.FINEST;
                        if (jobImpl.getId() == diagObject.currentJobId) {
                            severity = "SEVERE";
                            summary =
                                    "DRVMC0007 Current job failure.  " +
                                            "See Job Failure Information section. ";
                            level = Level.SEVERE;
                        }
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, severity, level);

                    }
                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                    LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" +
                            " exception:          " + e, e);
                }
            }
        }

        // Print concurrent job flow information.
        // elementList maintained in time order so just run down list.
        if (!elementList.isEmpty()) {
            try {

                StringBuffer sb = new StringBuffer(200);
                sb.append("\n");
                sb.append("\n");
                sb.append(" Concurrent Job View       ");
                sb.append("\n");
                sb.append(" -------------------       ");
                output = output + sb.toString();

                output = output + "\n" +
                        "   " + BaseUtils.padRight("Time ", 22) +
                        BaseUtils.padRight("Type ", 7) +
                        BaseUtils.padRight("JobId ", 25) +
                        BaseUtils.padRight("Action ", 25) +
                        BaseUtils.padRight("Status ", 25) +
                        BaseUtils.padRight("Related Job Notes ", 20);
                output = output + "\n" +
                        "   " + BaseUtils.padRight("---- ", 22) +
                        BaseUtils.padRight("---- ", 7) +
                        BaseUtils.padRight("----- ", 25) +
                        BaseUtils.padRight("------ ", 25) +
                        BaseUtils.padRight("------ ", 25) +
                        BaseUtils.padRight("----------------- ", 20);

                // Unlike the failure and thread sections, this loop shows both START and END
                // entries.
                for (String element : elementList) {

                    String type = "START";

                    // Extract the job id from the element.
                    String jobId = null;
                    // Any entry without "START" is treated as END.
                    if (element.indexOf("START") != -1) {
                        int index = element.indexOf("#");
                        int index2 = element.indexOf("START");
                        // The END branch cuts the id between '#' and "END" in the same way. For
                        // example, "1900#42END" gives "42".
                        jobId = element.substring((index + 1), index2);
                    } else {
                        type = "END";
                        int index = element.indexOf("#");
                        int index2 = element.indexOf("END");
                        jobId = element.substring((index + 1), index2);
                    }

                    // Lookup the jobimpl given the job id in 'element'
                    JobImpl jobImpl = jobTable.get(jobId);

                    // Get Action for the report line.
                    if (jobImpl != null) {
                        String action = "unknown";
                        if (jobImpl.getProperty(IJob.Property.ACTION_ID) != null) {
                            action = (String) jobImpl.getProperty(IJob.Property.ACTION_ID);
                        }

                        // Create a time for the report.
                        String time = "unknown";
                        if (type.equals("START")) {
                            time = (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
                            Long startLongTime = Long.valueOf(time);
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                            Date resultValue = new Date(startLongTime);
                            time = sdf.format(resultValue);
                        } else {
                            // END rows take their time from JOBIMPL_COMPLETE_ID. An END entry is
                            // only created when that value parsed at insertion.
                            time = (String) jobImpl.getProperty("JOBIMPL_COMPLETE_ID");
                            Long startLongTime = Long.valueOf(time);
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                            Date resultValue = new Date(startLongTime);
                            time = sdf.format(resultValue);
                        }

                        // First check for exception outside of IPE.
                        String status = null;
                        String possibleException =
                                (String) jobImpl.getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION);
                        if (possibleException != null) {
                            if (possibleException.indexOf("EXCEPTION_ENCOUNTERED: ") != -1) {
                                status = "Exception";
                            } else {
                                // The label here is "SB Exception". The failure view uses
                                // "Exception" or "StalePlanException" for the same property.
                                status = "SB Exception";
                            } // then not sure what the error is.
                        }

                        // Check for IPE exception.
                        PlanResult planResult = (PlanResult) jobImpl.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                        // This uses the isValidPlan(false) overload, while the failure view calls
                        // isValidPlan(). The two sections can therefore disagree on the same plan.
                        if (planResult != null && !planResult.isValidPlan(false) && !planResult.isSoftViolationOnly()) {
                            status = "IPE Exception";
                        }

                        // If no failure detected then just check job status.
                        if (status == null && type.equals("END")) {
                            status = jobImpl.getStatus().toString();
                        }
                        // If status null for start job then just turn to empty.
                        if (status == null) {
                            status = "";
                        }

                        // Extract Possible note e.g., note could indicate deploy was 'partial deploy.'
                        String notes = "";
                        // action is never null here because it defaults to "unknown".
                        if (action.indexOf("DEPLOY") != -1) {
                            String deployInfo = (String) jobImpl.getProperty(IJob.Property.DEPLOY_INFO_ID);
                            if (deployInfo != null) {
                                notes = deployInfo;

                                // Write summary info entry for DiagnosticReportFormatter.
                                if (deployInfo.indexOf("Adjust:") != -1) {
                                    String summary = "DRVMC0009 During deploy processing PIVOT adjusted properties.  See Job Concurrent Information section, Notes column. ";
                                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
                                }
                            }
                        }

                        // Check related job join info.
                        String relatedJobNotes = (String) jobImpl.getProperty("RELATED_JOB_NOTES");
                        if (relatedJobNotes != null) {
                            if (notes == "") {
                                notes = relatedJobNotes;
                            } else {
                                notes = notes + " " + "|" + " " + relatedJobNotes;
                            }
                        }

                        // If deploy execute job then want to associate job with compute
                        // deploy job.
                        if (action != null && IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(action)) {
                            IJob computeDeployJob =
                                    (IJob) jobImpl.getProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB");
                            if (computeDeployJob != null) {
                                if (notes == "") {
                                    notes = ("DeployJobID: " + computeDeployJob.getId());
                                } else {
                                    notes =
                                            (notes + " " + "|" + " " +
                                                    "DeployJobID: " + computeDeployJob.getId());
                                }
                            }
                        }

                        // Build display line.
                        sb = new StringBuffer(300);
                        sb.append("\n");
                        sb.append("   ");
                        sb.append(BaseUtils.padRight(time, 22));
                        sb.append(BaseUtils.padRight(type, 7));
                        sb.append(BaseUtils.padRight(jobId, 25));
                        sb.append(BaseUtils.padRight(action, 25));
                        sb.append(BaseUtils.padRight(status, 25));
                        // Notes are padded to 80 here, while the header column is 20 wide.
                        sb.append(BaseUtils.padRight(notes, 80));

                        // Build the output.
                        output = output + sb.toString();

                    }
                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                    LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" +
                            " exception:          " + e, e);
                }
            }
        }

        // Now do a report for job thread name information.
        // This data will be in same order as the concurrent list.
        showHeader = true;
        if (!elementList.isEmpty()) {
            try {

                // Now scan through the concurrent list and give job and thread info.
                for (String element : elementList) {

                    // If END then go to next element.
                    if (element.indexOf("END") != -1) continue;

                    // END entries were skipped above, so type is always START and the start time
                    // is always formatted.
                    String type = "START";

                    // Extract the job id from the element.
                    String jobId = null;
                    if (element.indexOf("START") != -1) {
                        int index = element.indexOf("#");
                        int index2 = element.indexOf("START");
                        jobId = element.substring((index + 1), index2);
                    }

                    // Null jobId cannot lookup in job table.
                    if (jobId == null) continue;

                    // Lookup the jobimpl given the job id in 'element'
                    JobImpl jobImpl = jobTable.get(jobId);

                    // If need to show header then do that now.
                    if (showHeader) {
                        showHeader = false;
                        StringBuffer sb = new StringBuffer(300);
                        sb.append("\n");
                        sb.append("\n");
                        sb.append(" Job Thread Name Information ");
                        sb.append("\n");
                        sb.append(" --------------------------- ");
                        sb.append("\n");

                        sb.append("  ");
                        sb.append(" The job thread name report identifies the threads that this job has run in.  This is of interest since processing  ");
                        sb.append("\n");
                        sb.append("  ");
                        sb.append(" can go thru multiple threads and knowing the threads allows user to follow job thru a trace log. ");

                        output = output + sb.toString();

                        // Build mini header.
                        sb = new StringBuffer(300);
                        sb.append("\n");
                        sb.append("   ");
                        sb.append(BaseUtils.padRight("Time ", 22));
                        sb.append(BaseUtils.padRight("JobId ", 25));
                        sb.append(BaseUtils.padRight("ThreadInfo ", 12));
                        output = output + sb.toString();

                        // Build mini header.
                        sb = new StringBuffer(300);
                        sb.append("\n");
                        sb.append("   ");
                        sb.append(BaseUtils.padRight("---- ", 22));
                        sb.append(BaseUtils.padRight("----- ", 25));
                        sb.append(BaseUtils.padRight("---------- ", 12));
                        output = output + sb.toString();
                    }

                    // Create a time for the report.
                    String time = "unknown";
                    if (type.equals("START")) {
                        time = (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
                        Long startLongTime = Long.valueOf(time);
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                        Date resultValue = new Date(startLongTime);
                        time = sdf.format(resultValue);
                    }

                    // Can get threadInfo for both start and complete.
                    String threadInfo = (String) jobImpl.getProperty(IJob.Property.THREAD_ID);

                    // Build display line.
                    StringBuffer sb = new StringBuffer(300);
                    sb.append("\n");
                    sb.append("   ");
                    sb.append(BaseUtils.padRight(time, 22));
                    sb.append(BaseUtils.padRight(jobId, 25));
                    // threadInfo is appended unpadded as the last column. A null value appears as
                    // "null".
                    sb.append(threadInfo);

                    // Build the output.
                    output = output + sb.toString();

                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                    LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" +
                            " exception:          " + e, e);
                }
            }
        }

        // Print all jobs that are reserving resources.
        // Important because these jobs effect planning for jobs that follow in time.
        boolean clean = false;
        // The clean flag is evaluated again here because the cleanup block at the top swallows its
        // own failures. A failure here leaves clean false.
        try {
            IJobContext jobContext =
                    JobServiceImpl.getInstance().createJobContext(diagObject.currentJob);
            clean = JobUtils.cleanSpecified(jobContext);
        } catch (Exception e) {
        }

        showHeader = true;
        // Reserving jobs are listed only when no clean was requested. With clean, the reservations
        // are cancelled instead, at most once per diagObject.
        if (!elementList.isEmpty() && !clean) {
            try {

                // Now scan through the concurrent list and report the reserving jobs.
                for (String element : elementList) {

                    // If END then go to next element.
                    if (element.indexOf("END") != -1) continue;

                    String type = "START";

                    // Extract the job id from the element.
                    String jobId = null;
                    if (element.indexOf("START") != -1) {
                        int index = element.indexOf("#");
                        int index2 = element.indexOf("START");
                        jobId = element.substring((index + 1), index2);
                    }

                    // Null jobId cannot lookup in job table.
                    if (jobId == null) continue;

                    // Lookup the jobimpl given the job id in 'element'
                    JobImpl jobImpl = jobTable.get(jobId);

                    String value = (String) jobImpl.getProperty("RESERVE_FOR_PLAN");
                    if (value == null) {
                        continue;
                    }

                    // If need to show header then do that now.
                    if (showHeader) {
                        showHeader = false;
                        StringBuffer sb = new StringBuffer(200);
                        sb.append("\n");
                        sb.append("\n");
                        sb.append(" Jobs Reserving Resources Information ");
                        sb.append("\n");
                        sb.append(" ------------------------------------ ");
                        output = output + sb.toString();

                        // Build mini header.
                        output = output + "\n" +
                                "   " + BaseUtils.padRight("Time ", 22) +
                                BaseUtils.padRight("JobId ", 25) +
                                BaseUtils.padRight("Action ", 25);
                        output = output + "\n" +
                                "   " + BaseUtils.padRight("---- ", 22) +
                                BaseUtils.padRight("----- ", 25) +
                                BaseUtils.padRight("------ ", 25);
                    }

                    // Another field for the output that could be helpful is 'action' field.
                    // Create a time for the report.
                    String time = "unknown";
                    if (type.equals("START")) {
                        time = (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
                        Long startLongTime = Long.valueOf(time);
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                        Date resultValue = new Date(startLongTime);
                        time = sdf.format(resultValue);
                    }
                    String action = "unknown";
                    if (jobImpl.getProperty(IJob.Property.ACTION_ID) != null) {
                        action = (String) jobImpl.getProperty(IJob.Property.ACTION_ID);
                    }

                    // Build display line.
                    StringBuffer sb = new StringBuffer(200);
                    sb.append("\n");
                    sb.append("   ");
                    sb.append(BaseUtils.padRight(time, 22));
                    sb.append(BaseUtils.padRight(jobId, 25));
                    sb.append(BaseUtils.padRight(action, 25));

                    // Build the output.
                    output = output + sb.toString();

                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                    LOGGER.log(Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + "\n" +
                            " exception:          " + e, e);
                }
            }
        } else if (clean && !diagObject.cleanReservedResources) {
            // Delete outstanding plan reservations.  Perform cleanup once.
            try {

                // The flag is set before cancelling, so a failure part way through is not retried
                // on a later call with the same diagObject.
                diagObject.cleanReservedResources = true;

                // Cancel reservation(s).
                IJobContext jobContext =
                        JobServiceImpl.getInstance().createJobContext(diagObject.currentJob);
                // Reservations are cancelled first, and then the RESERVE_FOR_PLAN property is
                // removed from the ensemble's jobs that still carry it.
                BaseVSIServiceUtils.cancelPlanReservations(jobContext, true, "JobDiagnosticFormatter", "dumpToDiagnosticReport");

                // Remove the reserve for plan property from the jobs that have it.
                Set<IJob> setJobs =
                        JobServiceImpl.getInstance().findJobs(diagObject.ensembleId,
                                "RESERVE_FOR_PLAN");
                if (setJobs != null && !setJobs.isEmpty()) {
                    for (IJob jobToProcess : setJobs) {
                        JobUtils.removeProperties(jobToProcess,
                                new JobProperty("RESERVE_FOR_PLAN", "NotApplicable"));
                    }
                }

                // Write summary info entry for DiagnosticReportFormatter.
                String summary = "DRVMC0026 Diagnostic Manager clean processing: " +
                        "Deletes all reserved reservations. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
            } catch (Exception e) {
                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  " +
                        "Report data is incomplete.  Failed cleaning reserved resources. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            }
        }

        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
        }
        return output;
    } // end dump to diagnostic report

    /**
     * Header for active-queue rows. The widths must match the row builder in
     * dumpToDiagnosticReport.
     */
    public static String createActiveJobQueueHeader() {

        StringBuffer sb = new StringBuffer(300);
        sb.append("\n");
        sb.append("   ");
        sb.append(BaseUtils.padRight("StartTime  ", 22));
        sb.append(BaseUtils.padRight("Action ", 25));
        sb.append(BaseUtils.padRight("LJobStatus ", 26));
        sb.append(BaseUtils.padRight("DJobStatus ", 33));
        sb.append(BaseUtils.padRight("JobId ", 25));
        sb.append(BaseUtils.padRight("JobName", 25));
        sb.append(BaseUtils.padRight("RR", 6));
        sb.append(BaseUtils.padRight("SystemPoolId ", 37));
        sb.append(BaseUtils.padRight("Related Job Notes ", 20));

        sb.append("\n");

        sb.append("   ");
        sb.append(BaseUtils.padRight("--------- ", 22));
        sb.append(BaseUtils.padRight("------ ", 25));
        sb.append(BaseUtils.padRight("---------- ", 26));
        sb.append(BaseUtils.padRight("---------- ", 33));
        sb.append(BaseUtils.padRight("----- ", 25));
        sb.append(BaseUtils.padRight("------- ", 25));
        sb.append(BaseUtils.padRight("-- ", 6));
        sb.append(BaseUtils.padRight("------------ ", 37));
        sb.append(BaseUtils.padRight("----------------- ", 20));
        return sb.toString();
    }

    /**
     * Header for history-queue rows, which have an extra EndTime column and no RR column.
     */
    public static String createHistoryJobQueueHeader() {

        StringBuffer sb = new StringBuffer(300);
        sb.append("\n");
        sb.append("   ");
        sb.append(BaseUtils.padRight("StartTime  ", 22));
        sb.append(BaseUtils.padRight("EndTime ", 22));
        sb.append(BaseUtils.padRight("Action ", 25));
        sb.append(BaseUtils.padRight("LJobStatus ", 26));
        sb.append(BaseUtils.padRight("DJobStatus ", 33));
        sb.append(BaseUtils.padRight("JobId ", 25));
        sb.append(BaseUtils.padRight("JobName", 25));
        sb.append(BaseUtils.padRight("SystemPoolId ", 37));
        sb.append(BaseUtils.padRight("Related Job Notes ", 20));

        sb.append("\n");

        sb.append("   ");
        sb.append(BaseUtils.padRight("--------- ", 22));
        sb.append(BaseUtils.padRight("------- ", 22));
        sb.append(BaseUtils.padRight("------ ", 25));
        sb.append(BaseUtils.padRight("---------- ", 26));
        sb.append(BaseUtils.padRight("---------- ", 33));
        sb.append(BaseUtils.padRight("----- ", 25));
        sb.append(BaseUtils.padRight("------ ", 25));
        sb.append(BaseUtils.padRight("------------ ", 37));
        sb.append(BaseUtils.padRight("----------------- ", 20));
        return sb.toString();
    }

    /**
     * This method dumps the active and 'delete' job history to linked list containing
     * integrated trace objects - that are then formatted to view that is to be
     * place in the diagnostic report.
     * 
     * The integrated trace object view will contain job information and job
     * message information in the single view.
     * 
     * @param diagObject
     *        DiagnosticObject that is metadata used by DiagnosticManager to do 'collect'
     *        when diag report is invoked
     * @return LinkedList&lt;IntegratedTraceObjects&gt;
     * @exception LocalEnsembleException
     * @see IntegratedTraceObject 
     */
    public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(DiagnosticObject diagObject)
            throws LocalEnsembleException {
        // Unlike dumpToDiagnosticReport, this method checks only the logger level and not
        // DiagnosticManager.isLoggable().
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "createIntegratedTraceObject()", new Object[0]);
        }
        // Create queue as a list to get all of the frames.
        LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();

        // Add each active job to the queue, then add each deleted job to queue.
        try {
            // Obtain active jobs hashtable.
            Hashtable<String, JobImpl> jobHashTable =
                    ((JobServiceImpl) JobServiceImpl.getInstance()).getJobTable();

            // Get keys enumeration
            Enumeration<String> keys = jobHashTable.keys();

            // Add all active jobs to the list.
            while (keys.hasMoreElements()) {

                // Get an active job string id and convert to the Job Object.
                String key = keys.nextElement();
                if (key == null) continue;

                // Get job for this active key.
                JobImpl jobImpl = jobHashTable.get(key);
                if (jobImpl == null) continue;

                // Process the job messages for the active queue.
                processJob(jobImpl, elementList, diagObject);

            }

            // Obtain all of the 'delete' jobs.
            Hashtable<Integer, IJobContext> jobContextHashTable =
                    ((JobServiceImpl) JobServiceImpl.getInstance()).getJobContextDeteleTable();

            // Get elements enumeration
            Enumeration<IJobContext> elements = jobContextHashTable.elements();

            // Add all deleted job context to list.
            while (elements.hasMoreElements()) {

                // Get the next deleted job context.
                IJobContext jobContext = elements.nextElement();
                if (jobContext == null) continue;

                // Get job for this 'delete' key.
                JobImpl jobImpl = (JobImpl) jobContext.getJob();
                // A history job without a start time is skipped, as in the report.
                if (jobImpl.getProperty("JOBIMPL_STATE_ID") == null) continue;

                // Process the job messages for the delete queue.
                processJob(jobImpl, elementList, diagObject);

            }

            // Catch exception for the entire job history collection.
        } catch (Exception e) {
            // Any exception, including one from a single job inside processJob, ends collection
            // for all remaining jobs. Objects already added stay in the list that is returned.
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." + "createIntegratedTraceObject()" + "\n" +
                        " exception:          " + e, e);
            }

            // Write summary info entry for DiagnosticReportFormatter.
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  " +
                    "Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }

        // Label the first and last job trace entries.
        if (!elementList.isEmpty()) {
            // These labels overwrite any status that processJobMessagesStatus set on the first or
            // last entry.
            IntegratedTraceObject firstElement = elementList.getFirst();
            if (firstElement != null) firstElement.status = "FirstJobTrace";
            IntegratedTraceObject lastElement = elementList.getLast();
            if (lastElement != null) lastElement.status = "LastJobTrace";
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "createIntegratedTraceObject()");
        }
        // Return the single view list of the actives and delete job history.
        return elementList;

    }

    /*
     * Method specific to the integrated trace collection activity.  Adds the
     * start line, the messages and the end line of a job to the list.
     */
    public static void processJob(JobImpl jobImpl, LinkedList<IntegratedTraceObject> elementList, DiagnosticObject diagObject) throws LocalEnsembleException {

        // Builds a start line, one line per well-formed message, and an end line when the job has
        // completed. All lines share the job id as a decimal string.
        IntegratedTraceObject itObjectStart = new IntegratedTraceObject();
        long jobId = jobImpl.getId();
        Long lJobId = jobId; // convert from long to Long to string.
        itObjectStart.traceJobId = lJobId.toString();

        // Fill in the 'start' job line first.
        itObjectStart.traceType = "JobTrace";
        // Job start trace time.  
        String startTime =
                (String) jobImpl.getProperty("JOBIMPL_STATE_ID");
        // A missing or non-numeric start time throws NumberFormatException out of this method. It
        // is not converted to LocalEnsembleException, so the caller's catch handles it.
        Long startLongTime = Long.valueOf(startTime);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
        Date resultValue = new Date(startLongTime);
        startTime = sdf.format(resultValue);
        itObjectStart.traceTime = startLongTime;
        itObjectStart.sTraceTime = startTime;
        // Job action.
        String action = "unknown";
        if (jobImpl.getProperty(IJob.Property.ACTION_ID) != null) {
            action = (String) jobImpl.getProperty(IJob.Property.ACTION_ID);
        }
        String output = BaseUtils.padRight("Start Job ", 11) + " Action: " + action;
        itObjectStart.traceData = output;
        IntegratedTrace.addInObjects(elementList, itObjectStart);

        // Now extract job messages and each job message when added to list needs job reference.
        List<DataObject> dataObjectsList = jobImpl.getMessages();
        if (dataObjectsList != null && !dataObjectsList.isEmpty()) {

            // Get next job message and process it.
            for (DataObject dataObject : dataObjectsList) {

                IntegratedTraceObject itObjectMessage = new IntegratedTraceObject();
                itObjectMessage.traceJobId = lJobId.toString();
                itObjectMessage.traceType = "JobTrace";

                // Extract the job message with timestamp.    
                Long mTimeStamp = (Long) dataObject.getProperty("JOBMSG_TIMESTAMP_KEY");
                // Message string.
                String message = (String) dataObject.getProperty("JOBMSG_MESSAGE_KEY");
                // A message missing either its timestamp or its text is dropped without any trace
                // entry.
                if (mTimeStamp != null && message != null) {
                    // Message fields are separated by '##': index 1 is the
                    // thread name, index 2 the message text.
                    String[] splitValues = message.split("##");

                    // Job message time.  
                    resultValue = new Date(mTimeStamp);
                    startTime = sdf.format(resultValue);
                    // A message entry is placed by its own timestamp, not by the job's start time.
                    itObjectMessage.traceTime = mTimeStamp;
                    itObjectMessage.sTraceTime = startTime;
                    itObjectMessage.threadName = splitValues[1];
                    // Job message.
                    output = "Message: " + splitValues[2];
                    // Newlines are flattened so each trace entry stays on one report line.
                    output = output.replace("\n", " ");
                    itObjectMessage.traceData = output;

                    // Want to extract some 'status' information from the message.
                    // Will do that in separate method.
                    processJobMessagesStatus(itObjectMessage);

                    // Add to the queue.
                    IntegratedTrace.addInObjects(elementList, itObjectMessage);
                }

            } /* end of message for loop */
        } /* end of if job has messages */

        // Get and add END job trace line.
        String endTime =
                (String) jobImpl.getProperty("JOBIMPL_COMPLETE_ID");
        // The END line is only added once the job has a completion time. Running jobs get a start
        // line and their messages only.
        if (endTime != null) {
            // With date info build the object and add as END job message.
            IntegratedTraceObject itObjectEnd = new IntegratedTraceObject();
            itObjectEnd.traceJobId = lJobId.toString();
            // Fill in the end job line.
            itObjectEnd.traceType = "JobTrace";
            // Job end trace time.  
            Long endLongTime = Long.valueOf(endTime);
            resultValue = new Date(endLongTime);
            endTime = sdf.format(resultValue);
            itObjectEnd.traceTime = endLongTime;
            itObjectEnd.sTraceTime = endTime;
            // Job action.
            output = BaseUtils.padRight("End Job ", 11) + " Action: " + action;
            itObjectEnd.traceData = output;
            // Add the END job line.
            IntegratedTrace.addInObjects(elementList, itObjectEnd);
        }

    }

    /*
     * Method can contain specific formatting message of the integrated trace
     * job messages.
     */
    public static void processJobMessagesStatus(IntegratedTraceObject itObjectMessage) {

        // Let's get the message for processing here.
        String output = itObjectMessage.traceData;

        // Text containing "Exception" or "exception" always wins, even over a status set earlier.
        // The other branches only fill an empty status, so status must not be null when they are
        // reached.
        if (output.contains("Exception") || output.contains("exception")) {
            itObjectMessage.status = "*Exception*";
        } else if (itObjectMessage.status.equals("") &&
                output.contains("MSG_2033")) {
            itObjectMessage.status = "*Problem*";
        } else if (itObjectMessage.status.equals("")) {
            // Will dump status in place of status default information.
            int messageIdIndex = output.indexOf("MessageID:");
            int textIndex = output.indexOf("Text:");

            if (messageIdIndex != -1 && textIndex != -1) {
                // An offset of 11 skips "MessageID:" (10 characters) plus one separator. For
                // example, "MessageID: MSG_1 Text: ..." gives "MSG_1 ", which is trimmed to
                // "MSG_1". "Text:" must come after "MessageID:", or substring throws.
                String statusValue = output.substring(messageIdIndex + 11, textIndex);
                // Make sure any whitespace is removed from string value.
                statusValue = statusValue.trim();
                itObjectMessage.status = statusValue;
            } else {
                // The tags are tested in array order and the first match wins. Each tag ends with
                // a space, so the match needs that trailing space in the message text.
                for (String valueToCheck : SEE_DIR_EVENT_TAGS) {
                    if (output.contains(valueToCheck)) {
                        itObjectMessage.status =
                                "SeeDirEvent";
                        break;
                    }
                }
            }
        }

    }

}
