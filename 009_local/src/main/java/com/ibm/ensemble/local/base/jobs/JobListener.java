package com.ibm.ensemble.local.base.jobs;

import com.ibm.usmi.services.scheduler.IJob;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.scheduler.IJobListener;
import com.ibm.usmi.services.scheduler.IJobTrigger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Job listener for base processing. 
 * <p>
 * This class provides listener callbacks for jobs.
 * 
 * <p>
 * 
 */
public class JobListener
    implements IJobListener
{
    /** Copyright */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /** Class name for logging */
    private static final String CLASS = 
        JobListener.class.getName();

    /** Logger */
    private static Logger LOGGER = 
        Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * Constructor
     */
    public JobListener()
    {
    }
     
    /**
     * This method is called to notify the listener that an new job
     * activation has been created to a specified client.
     * <p>
     * Do nothing.
     * 
     * @param clientId - the client the job activation was created for 
     * @param jobActivation - the job activation that was created  
     * 
     * @return void 
     */
    public void jobActivationClientUpdated(IJobActivation jobActivation, long clientId, int action) 
    {    
    }
  
    /**
     * This method is called to notify the listener that an new job
     * activation has been created.
     * <p>
     * Do nothing.
     * 
     * @param jobActivation - the job activation that was created 
     * 
     * @return void 
     */
    public void jobActivationCreated(IJobActivation jobActivation) 
    {
    }

    /**
     * This method is called to notify the listener that an job
     * activation has been deleted from a specified job.
     * <p>
     * Do nothing.
     * 
     * @param activationId - the job activation that was deleted 
     * @param jobId - the job the activation was deleted from
     * 
     * @return void 
     */
    public void jobActivationDeleted(long activationId, long jobId) 
    {
    } 

    /**
     * This method is called to notify the listener that an job
     * activation has gone through an update transaction.
     * <p>
     * Do nothing.
     * 
     * @param jobActivation - the job activation that was updated 
     * 
     * @return void 
     */
    public void jobActivationUpdated(IJobActivation jobActivation) 
    {
    }
  
    /**
     * This method is called to notify the listener that an new job
     * has been created.
     * <p>
     * Do nothing.
     * 
     * @param job - the job that was created 
     * 
     * @return void 
     */
    public void jobCreated(IJob job) 
    { 
    }
   
    /**
     * This method is called to notify the listener that an job
     * has been deleted.
     * <p>
     * If the job is a base job, then remove any lingering artifacts
     * requiring disposition.
     * 
     * @param jobId - the job identifier 
     * 
     * @return void 
     */
    public void jobDeleted(long jobId) 
    {    
         // The FINER check avoids building the entry arguments when tracing is off. The matching
         // exiting trace is at the end of the method.
         if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "jobDeleted()",
                new Object[] {"\n jobId:              " + 
                jobId});
        }
        
        // Get the job service        
        JobServiceImpl jobServiceImpl =  
            (JobServiceImpl) JobServiceImpl.getInstance();
      
        // Check if a base job with this job Id exists.
        com.ibm.avsm.planning.iface.IJob job = jobServiceImpl.getJob(jobId, false);
        
        // We found a job
        if (job != null)
        {
            // The lookup returns the planning IJob, a different type from the scheduler IJob
            // imported here, hence the fully qualified name. Only ids that match a job in the
            // local job service lead to a delete.
            if (LOGGER.isLoggable(Level.INFO))
            {
                // A matched deletion is logged at INFO, so it shows up without tracing enabled.
                LOGGER.log(Level.INFO,
                    CLASS + "." + "jobDeleted()" + "\n" +
                    " Job found. " + "\n" +
                    " jobId:              " + 
                    jobId);
            }
            
            // The job is removed.
            JobServiceImpl.getInstance().deleteJob(jobId); 
        }
        else
        {
            // A scheduler job with no local counterpart is not an error. It is logged at INFO and
            // nothing else happens.
            if (LOGGER.isLoggable(Level.INFO))
            {
                // The jobId is written into the message because no local job exists to describe
                // it.
                LOGGER.log(Level.INFO, 
                    CLASS + "." + "jobDeleted()" + "\n" +
                    " No local job found. " + "\n" +
                    " jobId:              " + 
                    jobId);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            // This is paired with the entering trace above, under the same FINER level, so traces
            // stay balanced.
            LOGGER.exiting(CLASS, "jobDeleted()");
        }  

    } 
 
    /**
     * This method is called to notify the listener that a job has gone 
     * through an enable/disable transition.
     * 
     * @param job - the job object 
     * 
     * @return void 
     */
    public void jobEnabled(IJob job) 
    {
    }
    
    /**
     * This method is called to notify the listener that an job
     * has been renamed.
     * <p>
     * Do nothing.
     * 
     * @param job - the job being renamed
     * @param oldName - the old job name 
     * 
     * @return void 
     */
    public void jobRenamed(IJob job, String oldName) 
    {
    }


    /**
     * This method is called to notify the listener that a job task 
     * has been deleted or added from a job.
     * <p>
     * Do nothing.
     * 
     * @param job - The job that the task change occured to
     * @param jobActive - true if the job in currently active 
     * 
     * @return void 
     */
    public void jobTaskDeleted(IJob job, boolean jobActive)
    {
    }
    
    /**
     * This method is called to notify the listener that a job trigger 
     * has been updated.
     * <p>
     * The trigger can be new or an update to an old one
     * 
     * @param jobTrigger - the job trigger object 
     * 
     * @return void 
     */
    public void jobTriggerUpdated(IJobTrigger jobTrigger) 
    {
    }  
}
