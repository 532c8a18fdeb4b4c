package com.ibm.ensemble.local.base.performance;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers that record begin and end entries in the PerformanceManager table. A begin entry
 * returns a key, and the matching end entry stores that key under PAIR_KEY so the pair can later
 * be reported as elapsed time. Failures are logged and never thrown to the caller, except as noted
 * on the end methods.
 */
public class PerformanceManagerUtils {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "Program License Number: L-LHIH-7RRKU8\n" + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    private final static String CLASS = PerformanceManagerUtils.class.getName();
    private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * Utility for recording the start time of a task or some other unit of work. The start time is recorded in the
     * Performance Table and a pair key identifying the start time is returned. Given a process, each pair of calls to
     * create start and end time stamps on the Performance Table will create a task table entry, used later to calculate
     * the elapsed time in the process flow.
     * 
     * @param jobContext
     *            - Ensemble job context (could be null)
     * @param taskKey
     *            - String indicating main process being timedStamp
     * @param taskPhaseKey
     *            - String indicating specific phase to be timedStamp within the main process flow
     * @return - Integer pair key indicating start time that was put into the Performance Table
     */
    public static Integer createBeginPerformanceObject(IJobContext jobContext, String taskKey, String taskPhaseKey) {
        // Passing null data means DATA_KEY is stored as the literal string "null".
        return createBeginPerformanceObject(jobContext, taskKey, taskPhaseKey, null);
    }

    /**
     * Utility for recording the start time of a task or some other unit of work. The start time is recorded in the
     * Performance Table and a pair key identifying the start time is returned. Given a process, each pair of calls to
     * create start and end time stamps on the Performance Table will create a task table entry, used later to calculate
     * the elapsed time in the process flow.
     * 
     * @param jobContext
     *            - Ensemble job context (could be null)
     * @param taskKey
     *            - String indicating main process being timedStamp
     * @param taskPhaseKey
     *            - String indicating specific phase to be timedStamp within the main process flow
     * @param data
     *            - String containing extra data
     * @return - Integer pair key indicating start time that was put into the Performance Table
     */
    public static Integer createBeginPerformanceObject(IJobContext jobContext, String taskKey, String taskPhaseKey,
            String data) {

        try {
            // When there is no job context, the entry is recorded under job id "0".
            long longId = 0;
            String jobId = Long.valueOf(longId).toString();

            if (jobContext != null && jobContext.getJob() != null) {
                // A context without a job falls back to job id "0", as in the end method.
                longId = jobContext.getJob().getId();
                jobId = Long.valueOf(longId).toString();
            }

            long currentTime = System.currentTimeMillis();
            String time = Long.valueOf(currentTime).toString();

            // The "No Action" fallback keeps JOB_ACTION_KEY present, because PerformanceObject
            // drops null-valued properties and logs them as severe.
            String action = "No Action";
            if (jobContext != null && jobContext.getJob() != null) {
                action = (String) jobContext.getJob().getProperty(IJob.Property.ACTION_ID);
                if (action == null) {
                    action = "No Action";
                }
            }

            // Null data becomes the string "null" for the same reason: a null value would be left
            // out of the entry.
            String dataKey = "null";
            if (data != null) {
                dataKey = data;
            }

            // Begin entries carry no PAIR_KEY. PerformanceObject.toString only computes elapsed
            // time for entries that have one.
            PerformanceObject pObject = new PerformanceObject(new JobProperty(PerformanceObject.JOB_ID_KEY, jobId),
                    new JobProperty(PerformanceObject.JOB_ACTION_KEY, action), new JobProperty(
                            PerformanceObject.TIME_STAMP_KEY, time), new JobProperty(PerformanceObject.TASK_KEY, taskKey),
                    new JobProperty(PerformanceObject.TASK_PHASE_KEY, taskPhaseKey), new JobProperty(
                            PerformanceObject.DATA_KEY, dataKey));

            // The caller must hand this key to createEndPerformanceObject to pair the two entries.
            return PerformanceManager.getInstance().putInTable(pObject);

        } catch (Throwable t) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
            }

        }

        // Reached only after a failure. A null key passed on to createEndPerformanceObject makes
        // that call log an exception and record nothing.
        return null;

    }

    /**
     * Returns null when context is null or a failure is caught. When no job matches the context,
     * the entry is delegated to the EnsembleController under job id "0". The result is 0 if no
     * controller is available.
     */
    public static Integer createBeginPerformanceObject(IActivationContext context, String taskKey, String taskPhaseKey,
            String data) {

        Integer startKey = null;
        if (context != null) {
            try {

                IJob job = JobServiceImpl.getInstance().getJob(context);

                if (job != null) {
                    long currentTime = System.currentTimeMillis();
                    String time = Long.valueOf(currentTime).toString();

                    String action = "No Action";
                    // A null action falls back to "No Action" so JOB_ACTION_KEY stays in the entry.
                    action = (String) job.getProperty(IJob.Property.ACTION_ID);
                    if (action == null) {
                        action = "No Action";
                    }

                    String dataKey = "null";
                    if (data != null) {
                        dataKey = data;
                    }

                    PerformanceObject pObject = new PerformanceObject(new JobProperty(PerformanceObject.JOB_ID_KEY,
                            job.getId()), new JobProperty(PerformanceObject.JOB_ACTION_KEY, action), new JobProperty(
                            PerformanceObject.TIME_STAMP_KEY, time), new JobProperty(PerformanceObject.TASK_KEY,
                            taskKey), new JobProperty(PerformanceObject.TASK_PHASE_KEY, taskPhaseKey), new JobProperty(
                            PerformanceObject.DATA_KEY, dataKey));

                    return PerformanceManager.getInstance().putInTable(pObject);
                } else {
                    if (LOGGER.isLoggable(Level.INFO)) {
                        LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".")
                                .append("onMessage()").append("\n")
                                .append("No LRTM job found using imput activation context.").toString());

                    }

                    EnsembleController em = AMOSGiServices.getEnsembleController();
                    if (em != null) {
                        // This returns the controller's key, not one from PerformanceManager.
                        return em.createBeginPerformanceObject("0", taskKey, taskPhaseKey, data);
                    }
                    // 0 means nothing was recorded because no controller exists. It is distinct
                    // from the null returned on failure.
                    return 0;

                }
            } catch (Throwable t) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
                }

            }
        }
        return startKey;

    }

    /**
     * Utility for recording the end time of a task or some other unit of work. The end time is recorded in the
     * Performance Table and can be paired with the earlier call to create the begin time stamp. Given a process, each
     * pair of calls to create start and end time stamps on the Performance Table will create a task table entry, used
     * later to calculate the elapsed time in the process flow.
     * 
     * @param startKey
     *            - Integer pair key indicating start time that was put into the Performance Table
     * @param jobContext
     *            - Ensemble job context (could be null)
     * @param taskKey
     *            - String indicating main process being timedStamp
     * @param taskPhaseKey
     *            - String indicating specific phase to be timedStamp within the main process flow
     */
    public static void createEndPerformanceObject(Integer startKey, IJobContext jobContext, String taskKey,
            String taskPhaseKey) {
        // Delegates with null data, stored as the string "null".
        createEndPerformanceObject(startKey, jobContext, taskKey, taskPhaseKey, null);
    }

    /**
     * Utility for recording the end time of a task or some other unit of work. The end time is recorded in the
     * Performance Table and can be paired with the earlier call to create the begin time stamp. Given a process, each
     * pair of calls to create start and end time stamps on the Performance Table will create a task table entry, used
     * later to calculate the elapsed time in the process flow.
     * 
     * @param startKey
     *            - Integer pair key indicating start time that was put into the Performance Table
     * @param jobContext
     *            - Ensemble job context (could be null)
     * @param taskKey
     *            - String indicating main process being timedStamp
     * @param taskPhaseKey
     *            - String indicating specific phase to be timedStamp within the main process flow
     * @param data
     *            - String containing extra data
     */
    public static void createEndPerformanceObject(Integer startKey, IJobContext jobContext, String taskKey,
            String taskPhaseKey, String data) {
        try {
            long longId = 0;
            String jobId = Long.valueOf(longId).toString();

            // As in the begin method, this also checks getJob(), so a context without a job falls
            // back to job id "0" instead of failing.
            if (jobContext != null && jobContext.getJob() != null) {
                longId = jobContext.getJob().getId();
                jobId = Long.valueOf(longId).toString();
            }

            long currentTime = System.currentTimeMillis();
            String time = Long.valueOf(currentTime).toString();

            String action = "No Action";
            if (jobContext != null && jobContext.getJob() != null) {
                action = (String) jobContext.getJob().getProperty(IJob.Property.ACTION_ID);
                if (action == null) {
                    action = "No Action";
                }
            }

            String dataKey = "null";
            if (data != null) {
                dataKey = data;
            }

            // PAIR_KEY links this end entry to its begin entry. A null startKey throws here, is
            // caught below, and no entry is recorded.
            PerformanceObject pObject = new PerformanceObject(new JobProperty(PerformanceObject.JOB_ID_KEY, jobId),
                    new JobProperty(PerformanceObject.JOB_ACTION_KEY, action), new JobProperty(
                            PerformanceObject.TIME_STAMP_KEY, time), new JobProperty(PerformanceObject.TASK_KEY, taskKey),
                    new JobProperty(PerformanceObject.TASK_PHASE_KEY, taskPhaseKey), new JobProperty(
                            PerformanceObject.DATA_KEY, dataKey),
                    new JobProperty(PerformanceObject.PAIR_KEY, startKey.toString()));

            PerformanceManager.getInstance().putInTable(pObject);

        } catch (Exception t) {

            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
            }

        }
    }

    /**
     * Records nothing when context is null. When no job matches, the entry is delegated to the
     * EnsembleController if one is available.
     */
    public static void createEndPerformanceObject(Integer startKey, IActivationContext context, String taskKey,
            String taskPhaseKey, String data) {
        if (context != null) {
            try {

                IJob job = JobServiceImpl.getInstance().getJob(context);

                if (job != null) {
                    long currentTime = System.currentTimeMillis();
                    String time = Long.valueOf(currentTime).toString();

                    String action = "No Action";
                    // A null action falls back to "No Action", as in the matching begin method.
                    action = (String) job.getProperty(IJob.Property.ACTION_ID);
                    if (action == null) {
                        action = "No Action";
                    }

                    String dataKey = "null";
                    if (data != null) {
                        dataKey = data;
                    }

                    PerformanceObject pObject = new PerformanceObject(new JobProperty(PerformanceObject.JOB_ID_KEY,
                            job.getId()), new JobProperty(PerformanceObject.JOB_ACTION_KEY, action), new JobProperty(
                            PerformanceObject.TIME_STAMP_KEY, time), new JobProperty(PerformanceObject.TASK_KEY,
                            taskKey), new JobProperty(PerformanceObject.TASK_PHASE_KEY, taskPhaseKey), new JobProperty(
                            PerformanceObject.DATA_KEY, dataKey), new JobProperty(PerformanceObject.PAIR_KEY,
                            startKey.toString()));

                    PerformanceManager.getInstance().putInTable(pObject);

                } else {
                    if (LOGGER.isLoggable(Level.INFO)) {
                        LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".")
                                .append("onMessage()").append("\n")
                                .append("No LRTM job found using imput activation context.").toString());
                    }

                    EnsembleController em = AMOSGiServices.getEnsembleController();
                    if (em != null) {
                        em.createEndPerformanceObject(startKey, taskKey, taskPhaseKey, data);
                    }

                }
            } catch (Exception t) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
                }

            }
        }
    }

}
