/*
 * Builds a text dump of the director's jobs for a given activation context. The single static
 * method checks the context and its job activation, then creates a temporary internal job and
 * marks it active. It passes that job, a new DiagnosticObject and the context to
 * JobUtils.dumpDirectorJobs and returns the resulting text. The temporary job is deleted
 * afterwards, whether or not the dump succeeded.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DumpActivationContext {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "Program License Number: L-LHIH-7RRKU8\n(C) Copyright "
            + "Example Corp. 2009, 2013. " + "All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
            + "\n\n";

    private static final Logger LOGGER = Logger
            .getLogger("com.ibm.ensemble.local.base");
    // Class name for logging
    private static final String CLASS = DumpActivationContext.class.getName();

    /*
     * Retrieves the jobs present in the director.
     */
    public static String dumpActivationContext(IActivationContext context) {
        // Entry and exit tracing needs both FINER logging and DiagnosticManager to allow it.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "dumpActivationContext()", new Object[0]);
        }
        // The buffer starts empty, so a null context or activation, or a failure, yields an empty
        // string rather than null.
        StringBuffer sb = new StringBuffer(2000);
        if (context == null) {
            if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
                LOGGER.exiting(CLASS, "dumpActivationContext()" + sb.toString());
            }
            return sb.toString();
        }
        // Declared outside the try so that the finally block can delete the job if a later step
        // throws.
        IJobContext jobContext = null;
        try {
            IJobActivation directorJobActivation = context.getJobActivation();
            // With no job activation there is nothing to dump, so this returns before any job
            // exists and nothing needs cleanup.
            if(directorJobActivation == null) {
                if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
                    LOGGER.exiting(CLASS, "dumpActivationContext()" + sb.toString());
                }
                return sb.toString();
            }
            //CreateJob
            jobContext = JobServiceImpl.getInstance().createJob(null, "InternalGenericJob", "createJob()");
            // Marks the temporary job ACTIVE before the dump uses it.
            JobUtils.setJobProperties(jobContext.getJob(),IJob.JobStateProperty.ACTIVE.toString(), "InternalGenericJob", "unknown");
            DiagnosticObject diagObject = new DiagnosticObject();
            sb.append(JobUtils.dumpDirectorJobs(jobContext.getJob(),diagObject, context));          
        } catch (Exception e) {
            // Exceptions are only logged as warnings; the caller gets an empty string, because the
            // single append is the last step in the try.
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        } 
        finally {
           // jobContext stays null if createJob threw, so deletion runs only for a job that was
           // actually created.
           if(jobContext != null)
              JobServiceImpl.getInstance().deleteJob(jobContext); 
        }
       if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpActivationContext()" + sb.toString());
        }         
       return sb.toString();
     }
  }
