package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.PlanResult;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class is used to check if a job has reserved OIDs and if any of these
 * objects are being deleted.  If they are being deleted, free the reservations because
 * they will no longer exist.
 *
 */
public class JobCheckReservation
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private final static String CLASS = JobCheckReservation.class.getName();
    private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
    *
    * Check if any jobs have reference OIDs that are being deleted.  If so, free the reservations,
    * because the OIDs will be deleted.
    *
    * @param oidSet OIDs being deleted
    * @param callersJobContext Job context of the caller, whose job is skipped
    */
    public static void checkReservations(Set<String> oidSet, IJobContext callersJobContext)
    {

        // Only jobs waiting for confirmation or with a DEPLOY action are examined. A job whose
        // reserved OIDs intersect oidSet has RESERVE_FOR_PLAN removed and its plan reservations
        // cancelled.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "checkReservations()"
                           );
        }

        try {

            // callersJobContext must be non-null. Otherwise the outer catch logs a severe message
            // and no job is checked.
            IJob callersJob = callersJobContext.getJob();
            // This cast requires the service instance to be JobServiceImpl.
            Hashtable<String, JobImpl> jobTable = ((JobServiceImpl)JobServiceImpl.getInstance()).getJobTable();
            Enumeration<?> keys = jobTable.keys();
            while (keys.hasMoreElements())
            {
                String key = (String) keys.nextElement();
                IJob job = (IJob) jobTable.get(key);

                // Skip over the current job
                if (callersJob.equals(job)) continue;

                // If job is neither waiting for confirmation nor for deploy, then process next job
                String stringState = (String) job.getProperty(IJob.Property.JOB_STATE_ID);
                String action = (String) job.getProperty(IJob.Property.ACTION_ID);
                // A job is skipped only when it is neither in WAITING_FOR_CONFIRMATION nor a
                // DEPLOY action. For example, a non-DEPLOY job in any other state is skipped.
                if ((stringState == null ||
                        !stringState.equals(IJob.JobStateProperty.WAITING_FOR_CONFIRMATION.toString()))
                        && (action == null || !(IJob.ACTIONIdProperty.DEPLOY.toString()).equals(action))) continue;

                // Process the referenced OIDs
                Set<String> oidSetToCheck = null;
                // A DEPLOY job always takes this branch, even while waiting for confirmation. Only
                // its plan host OID is checked, and only while RESERVE_FOR_PLAN is set. Without a
                // plan result or that marker, the job is skipped.
                if (action != null && (IJob.ACTIONIdProperty.DEPLOY.toString()).equals(action))
                {
                    // DEPLOY the referenced OID is the memberID from the plan result for this job.
                    PlanResult pr = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                    JobImpl jobImpl = (JobImpl) job;
                    String reserveResources = (String)jobImpl.getProperty("RESERVE_FOR_PLAN");
                    if (pr != null && reserveResources != null)
                    {
                        String memberID = pr.getHostOID();
                        oidSetToCheck = new HashSet<String>(1);
                        oidSetToCheck.add(memberID);
                    }
                } else {
                    // For a set or multiple OIDs
                    oidSetToCheck = (Set) job.getProperty(IJob.Property.MEMBER_ID_SET);

                    // If this is not a set of multiple OIDs, then check for a single OID
                    if (oidSetToCheck == null)
                    {
                        String memberID = (String) job.getProperty(IJob.Property.MEMBER_ID);
                        if (memberID != null)
                        {
                            oidSetToCheck = new HashSet<String>(1);
                            oidSetToCheck.add(memberID);
                        }
                    }
                }

                // If there are no references OIDs to check, then process next job
                if (oidSetToCheck == null) continue;

                // Check to see if the list of OIDs being deleted is in the referenced OIDs list
                boolean jobReferencingOID = false;
                // oidSet must be non-null once a candidate job is reached. A single shared OID is
                // enough to free the reservations.
                Iterator<String> iter = oidSet.iterator();
                while (iter.hasNext())
                {
                    String oid = iter.next();
                    if (oidSetToCheck.contains(oid))
                    {
                        jobReferencingOID = true;
                        break;
                    }
                }

                // If jobs has reference to OID being deleted, then free the reservations
                if (jobReferencingOID)
                {
                    // This task message is written whatever the logger level.
                    TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), " Job referenced OIDs that will no longer exist.  Reservations being freed. ".trim() + "  " + "" + " jobId:              ".trim() +  job.getId(), LOGGER);
                    IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job.getId());
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.log(Level.FINEST,  CLASS + "." +  "checkReservations()"
                                   + "\n" + " Job referenced OIDs that will no longer exist.  Reservations being freed. ");
                        JobUtils.traceJobContext(jobContext, CLASS + "." +  "checkReservations()");
                    }

                    try
                    {

                        // Cancel the plan reservations
                        JobImpl jobImpl = (JobImpl) job;
                        // The marker is removed before cancelling. A later pass therefore skips
                        // this DEPLOY job even if the cancel below throws.
                        jobImpl.removeProperty("RESERVE_FOR_PLAN");
                        String messageToLog = " Job referenced OIDs that will no longer exist.  Reservations being freed. ".trim();
                        jobImpl.logMessage(messageToLog, 200, false);
                        // A failure here is logged only at FINEST, and the scan moves on to the
                        // next job.
                        BaseVSIServiceUtils.cancelPlanReservations(jobContext, false, "JobCheckReservations", "checkReservations");

                    } catch (Exception e) {
                        if (LOGGER.isLoggable(Level.FINEST))
                        {
                            LOGGER.log(Level.FINEST,  CLASS + "." +  "checkReservations()"
                                       + "\n" + " exception:          " +   e
                                       , e
                                      );
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception outside the per-job cancel ends the whole scan, so jobs not yet
            // reached are left unchecked.
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage( "" + "" + "exception:          ".trim() +  e, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "checkReservations()");
        }

    }

}
