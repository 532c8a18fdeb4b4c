package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.ITransaction;

import java.io.Serializable;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base job context. 
 * <p>
 * This class provides the base job context.
 * 
 * <p>
 * 
 */
public class JobContextImpl implements IJobContext, Serializable
{
    /** Copyright */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /** Class name for logging */
    private static final String CLASS = 
        JobContextImpl.class.getName();

    /** Logger */
    private final static Logger LOGGER = 
        Logger.getLogger("com.ibm.ensemble.local.base");
    
    /** SVUID */
    // NOTE: Do not change ***EVER***
    private static final long serialVersionUID = 1L;
    
    /** The job id */
    private transient long jobId = 0;

    /** The job */
    private transient IJob job = null;

    /** The job name */
    private transient String jobName = null;

    /** The job info on delete */
    private transient String jobDeleteInfo = null;

    /** Job was built */
    private transient long whenBuilt = 0;

    /**
     * Constructor
     * 
     * @param job - IJob instance.
     */
    public JobContextImpl(final IJob job)
    {
        // Every field is transient, so a deserialized context has jobId 0 and null job, name and
        // delete info. The constructor needs a non-null job because it reads its id and name.
        this.job = job;
        
        // Store the job id
        this.jobId = job.getId();

        // Store the job name
        this.jobName = job.getName();

        // Store when the context was built.
        whenBuilt = System.currentTimeMillis();
    }
    
    /** 
     * Get the job for the job context.
     * <p>
     * Note: If this job context is on a recoverable structure, this
     * get should deliver null or should fail. If not, you will get 
     * serialized stuff not tranformed for you, as its intended for 
     * persistent data.
     * 
     * @return IJob - job or null.
     */
    @Override
    public IJob getJob()
    {
        // If the job in memory, us it, otherwise get from the repositry.
        if (this.job != null)
        {
            return this.job;
        }
        else
        {
            // With no job in memory, the job is looked up by jobId through the job service on
            // every call. After deserialization that lookup uses id 0 unless setJobId was called.
            IJob job = JobServiceImpl.getInstance().getJob(this.jobId);
    
            // A missing job is only traced at FINEST, so callers must handle a null return.
            if (job == null && LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST, CLASS + "." + "getJob()" + "\n" +
                       "BASE_NO_JOB_EXISTS_TEXT");
            }
            return job;
        }
    }

    /** 
     * Get the job name for the job context. 
     * <p>
     * Note: If this job context is on a recoverable structure, this
     * get should deliver null or should fail. If not, you will get 
     * serialized stuff not tranformed for you, as its intended for 
     * persistent data.
     * 
     * @return String - job name or null.
     */
    public String getJobName()
    {
        return this.jobName;
    }

    /**
     * Get the transaction associated with this job. Not all jobs have
     * an associated transaction.
     * 
     * @return ITransaction 
     */
    public ITransaction getTransaction()
    {   
        // Get the job
        IJob job = JobServiceImpl.getInstance().getJob(this.jobId);
        if (job == null)
        {
            return null;
        }
                                
        // Get the transactipn
        JobImpl jobImpl = (JobImpl)job;
        // This always looks the job up by id and ignores any in-memory job. The service must
        // return a JobImpl here, or the cast fails.
        return jobImpl.getTransaction();
 
    }

    /**
     * When was the context built.
     * 
     * @return long - time in milliseconds. 
     */
    public long getWhenBuilt()
    {
        return this.whenBuilt;
    }
    
    /**
     * Is there job info on delete.
     * 
     * @return boolean - true if info exists.
     */
    public boolean isJobDeleteInfoExist()
    {
        // Any non-null value counts as existing, including an empty string.
        boolean jobInfoExists = (jobDeleteInfo == null) ? false : true; 
        return jobInfoExists;
    }
         
    /**
     * Get the job info on delete.
     * 
     * @return String - info or null
     */
    public String getJobDeleteInfo()
    {
        return jobDeleteInfo;
    }

    /** 
     * Set the job id for the job context.
     * <p>
     * Note: If this job context is on a recoverable structure, this
     * set only update the job id.
     */
    public void setJobId(final long jobId)
    {
        // Only the lookup id changes. An in-memory job set earlier is still returned by getJob and
        // getLogger.
        this.jobId = jobId;
    }
 
    /** 
     * Set the job for the job context.
     * <p>
     * Note: If this job context is on a recoverable structure, this
     * set is to a job that resides in memory, not persistent memory.
     */
    public void setJob(final IJob job)
    {
        // Passing null makes getJob and getLogger fall back to the lookup by jobId.
        this.job = job;
    }
 
    /** 
     * Get the job id for the job context. 
     * <p>
     * If this job context is on a recoverable structure, this
     * get should deliver what was set.
     * 
     * @return Long - job id.
     */
    public Long getJobId()
    {
        // The primitive is boxed, so this never returns null. It is 0 when never set or after
        // deserialization.
        return this.jobId;
    }
 
    /** 
     * Set the job delete info for the job context.
     */
    public void setJobDeleteInfo(String jobDeleteInfo)
    {
        this.jobDeleteInfo = jobDeleteInfo;
    }

    /**
     * String output
     * 
     * @return String - string outut
     */
    @Override
    public String toString()
    {
        // Simple string buffer
        StringBuffer buff = new StringBuffer(2000);

        // The output is a multi-line block between start and end markers. Unset names and delete
        // info print as "null".
        buff.append("\n");
        buff.append(">>> " + "start" + " ");
        buff.append(JobContextImpl.class.getSimpleName());
        buff.append("\n");

        // Minimum job  properties
        buff.append(" jobId:              ");
        buff.append(this.jobId);
        buff.append("\n");
        buff.append(" jobName:            ");
        buff.append(this.jobName);
        buff.append("\n");
        buff.append(" jobDeleteInfo:      ");
        buff.append(jobDeleteInfo);

        try
        {
            // If building the date fails, the catch prints the raw milliseconds instead.
            Date date = new Date(whenBuilt);
            buff.append("\n");
            buff.append("WhenBuilt: " + " "); 
            buff.append((date));    
        }
        catch (Exception e)
        {   
            // Format the whenBuilt date
            buff.append("\n");
            buff.append("WhenBuilt: " + " "); 
            buff.append(whenBuilt);    
        }

        buff.append("\n");
        buff.append("<<< " + "end" + " ");
        buff.append(JobContextImpl.class.getSimpleName());

        return buff.toString();
    }

    /** 
     * Cleans up the job context
     * 
     * @return void
     */
    public void clean()
    {
        // jobId, whenBuilt and the job reference are kept, so the context can still find its job
        // after cleaning.
        jobName = null;
        jobDeleteInfo = null;
        
        // Clean the job if resident.
        if (job != null)
        {
            ((JobImpl) job).clean();
        }
    }
   
    /**
     * Create a logger for this jobs. Note, the transactions use the 
     * information gathered here to create their loggers.
     * 
     * @return void
     */
    public void createLogger()
    {
        // Have we got a job, if so log on the job
        if (job != null)
        {  
            ((JobImpl)job).createLogger();
        }
    }

    /**
     * Get the logger of the job, or the main logger if there is no job.
     * 
     * @return Logger
     */
    public Logger getLogger()
    {
        // If we are in active state, just get the logger
        // otherwise use the file handler.
        if (job != null)
        {  
            // The logger is resolved in this order: the in-memory job, then the job looked up by
            // id, then the shared logger from JobImpl.
            return ((JobImpl)job).getLogger();
        }
        else
        {
            // We have a shell job.
            // Have we got a job to check out
            IJob actualJob = this.getJob();
            if (actualJob != null)
            {  
                // use the real job.
                return ((JobImpl)actualJob).getLogger();
            }
            // No job, time to log on the main log
            else
            {
                return JobImpl.getVsiLogger();
            }
        }
    }
}
