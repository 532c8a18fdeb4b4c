package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Jobs progress. 
 * <p>
 * This class provides progress on jobs
 * 
 * <p>
 * 
 */
public class JobsProgress
{
    /** Copyright */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /** Class name for logging */
    private static final String CLASS = 
        JobsProgress.class.getName();

    /** Logger */
    private static Logger LOGGER = 
        Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * Determine the number of operations in the plan.
     * <p>
     * Also saves this number in the job if the number is more than 
     * a single operation.
     * 
     * @param job - The job
     * @param pcr - The plan computaion result
     */
    public static void derterminPlanOperations(IJob job, 
           PlanComputationResult pcr)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "derterminPlanOperations()");
        }

        // The count stays 0 whenever a guard returns early, so no progress properties are stored.
        int totalOperations = 0;
 
        try
        {
            // No job
            if (job == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "derterminPlanOperations()" + "\n" +
                        " No job exists. ");
                }
                return;
            }         
            
            // No plan computation result
            if (pcr == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "derterminPlanOperations()" + "\n" +
                        " No plan computation. ");
                }
                return;
            }         
        
           // No plan
            Plan plan = pcr.getPlan();
            if (plan == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                   LOGGER.exiting(CLASS, "derterminPlanOperations()" + "\n" +
                        " No plan. ");
                }
                return;
            }

            // Get the operations and loop
            try
            {
                // Null entries in the set are not counted. If iteration throws, the exception is
                // logged and the count reached so far is still used below.
                Set<Operation> operations = plan.getOperations();
                for (Operation operation : operations)
                {  
                    // Have we got an operation object
                    if (operation != null)
                    {
                        totalOperations++;    
                    }
                }
            }
            catch (Exception e)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(
                        " exception:          ".trim() + e, 
                        e, LOGGER);
                }
            }
       }
       catch (Exception e)
       {
            // Issue message
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(
                    " exception:          ".trim() + e, 
                    e, LOGGER);
            }
       }


        // Safegard
        if (totalOperations > 1)
        {
            // Store the number of operations, but get the 
            // number first as a string object.
            JobImpl jobImpl = (JobImpl)job;
            // Only plans with two or more operations get progress properties. A single-operation
            // job gets none, so updateProgress later returns false for it. Values are stored as
            // strings because readers cast them back to String.
            String numberOperations = 
                Integer.valueOf(totalOperations).toString();
            // Each call also resets the processed counter to "0", discarding any earlier progress
            // count.
            jobImpl.setProperty("BASE_TOTAL_OPERATIONS", 
                numberOperations);  
            
            // Also store the initial number processed
            jobImpl.setProperty("BASE_NUMBER_PROCESSED", 
                "0");  
        }
       
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "derterminPlanOperations()");
        }
    }
      
    /**
     * Update the job progress on the director record. 
     * <p>
     * This only occurs if the total number of operations is more than
     * one
     * 
     * @param job - The job
     * 
     * @return boolean false if the job cannot report progress, otherwise true.
     */
    public static boolean updateProgress(IJob job)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "updateProgress()");
        }
        // Safegards
        try
        {
            // No job
            if (job == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateProgress()" + "\n" +
                        " No job exists. ");
                }
                return false;
            }  
        
            // Not director backed
            if (job.isDirectorJobBacked() == false)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateProgress()" + "\n" +
                        " Job is not director backed. ");
                }
                return false;
            }

            // Cast over to base job implement
            JobImpl jobImpl = (JobImpl) job;

            // No activation context
            IActivationContext context = jobImpl.getDirectorActContext();
            // Without an activation context there is nowhere to report progress.
            if (context == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateProgress()" + "\n" +
                        " No activation context. ");
                }
                return false;
            }  
            
            // Get the total number of operations
            String numberOperations = (String) 
                jobImpl.getProperty("BASE_TOTAL_OPERATIONS");
            // This property is absent when the plan had one or no operations.
            if (numberOperations == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateProgress()" + "\n" +
                        " No total operations in the job. ");
                }
                return false;
            }   
            
            // A non-numeric value throws here. The outer catch logs it, and the method still
            // returns true.
            int iNumberOperations = Integer.valueOf(numberOperations); 
            if (iNumberOperations <= 0)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateProgress()" + "\n" +
                        " No total operations in the job. ");
                }
                return false;
            } 

            // Get the number of operations processed
            String numberProcessed = (String) 
                jobImpl.getProperty("BASE_NUMBER_PROCESSED");
            if (numberProcessed == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateProgress()" + "\n" +
                        " No number processed operations in the job. ");
                }
                return false;
            }   
            
            // Update the progress.
            try
            {           
                // Get the current % complete
                int currentProgress = 10;
                // If reading the current progress fails, the failure is ignored and the default of
                // 10 stays.
                try
                {
                    currentProgress = (int) context.getJobActivation().
                        getProgress(context.getTask().getTaskID(), 
                        "PROGRESSCATEGORYOVERALL");
                }
                catch (Exception e)
                {
                }
            
                    // Get the integer number of operations processed
                    // and do the percentage based on number of operations
                    int iNumberProcessed = Integer.valueOf(numberProcessed); 

                // Nothing processed yet keeps the current progress.
                if (iNumberProcessed != 0)
                {
                    // Integer division gives each operation a share of 100. For example, 3
                    // operations give a distance of 33, and 2 processed give 66.
                    int distance = 100 / iNumberOperations;

                    boolean calculatedDistance0 = false;
                    // With more than 100 operations the share rounds to 0, so the percentage is
                    // taken from the processed share of the total instead. For example, 150
                    // operations, 40 processed gives 26.
                    if (distance == 0)
                    {
                        distance = 1;
                        calculatedDistance0 = true;
                    }

                    // This rarely reaches 100. For example, 3 of 3 processed gives 99, so
                    // updateComplete sets the final 100.
                    int completedPercentage = calculatedDistance0
                        ? (int) ((iNumberProcessed * 100L) / iNumberOperations)
                        : iNumberProcessed * distance;

                    // The complete percentage must be greater than current
                    // percent
                    if (completedPercentage > currentProgress) 
                    { 
                        // Both branches make the same update. Progress only moves forward, because
                        // it is written only when the computed value exceeds the current one.
                        if (calculatedDistance0 == false || completedPercentage >= 99)
                        {
                            context.updateProgress(
                                "PROGRESSCATEGORYOVERALL", 
                                completedPercentage);
                        }
                        else
                        {
                            context.updateProgress(
                                "PROGRESSCATEGORYOVERALL", 
                                completedPercentage);
                        }
                    } 
                }
                else
                {
                    // Update the current progress
                    context.updateProgress(
                        "PROGRESSCATEGORYOVERALL", currentProgress);
                }
            }
            catch (Exception e)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(
                        " exception:          ".trim() + e, 
                        e, LOGGER);
                }
            }
        }
        catch (Exception e)
        {
            // Issue message
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(
                    " exception:          ".trim() + e, 
                    e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "updateProgress()");
        }
        // True is returned whenever all guards pass, even if an exception was logged along the
        // way.
        return true;
    }

    /**
     * Update the job number processed on the director record. 
     * 
     * @param job - The job
     * 
     * @return void
     */
    public static void updateOperationComplete(IJob job)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "updateOperationComplete()");
        }

        try
        {      
            // No job
            if (job == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateOperationComplete()" + "\n" +
                        " No job exists. ");
                }
                return;
            }  
        
            // Not director backed
            if (job.isDirectorJobBacked() == false)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateOperationComplete()" + "\n" +
                        " Job is not director backed. ");
                }
                return;
            }
           
            // Cast over to base job implement
            JobImpl jobImpl = (JobImpl) job;

            // Get the number of operations processed
            String numberProcessed = (String) 
                jobImpl.getProperty("BASE_NUMBER_PROCESSED");
            if (numberProcessed == null)
            {
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "updateOperationComplete()" + "\n" +
                        " No number processed operations in the job. ");
                }
                return;
            }   
            
            // Add 1 to the number processed.
            try
            {
                // The counter is not checked against the total, so extra calls can push the
                // computed percentage past 100.
                int iNumberProcessed = Integer.valueOf(numberProcessed); 
                iNumberProcessed++;

                // Convert back and set it
                String sNumberProcessed = 
                    Integer.valueOf(iNumberProcessed).toString();   
                // The value is written back as a string to match the String cast in
                // updateProgress.
                jobImpl.setProperty("BASE_NUMBER_PROCESSED", 
                    sNumberProcessed);
            }
            catch (Exception e)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(
                        " exception:          ".trim() + e, 
                        e, LOGGER);
                }
            }
       }
       catch (Exception e)
       {
            // Issue message
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(
                    " exception:          ".trim() + e, 
                    e, LOGGER);
            }
       }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "updateOperationComplete()");
        }
    }

     /**
     * Update the job progress to 100% complete on the director record. 
     * 
     * @param job - The job
     * 
     * @return void
     */
    public static void updateComplete(IJob job)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "updateComplete()");
        }
        
        // No job
        if (job == null)
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS, "updateComplete()" + "\n" +
                    " No job exists. ");
            }
            return;
        }
       
        // Not director backed
        if (job.isDirectorJobBacked() == false)
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS, "updateComplete()" + "\n" +
                    " Job is not director backed. ");
            }
            return;
        } 

        // Cast over to base job implement
        JobImpl jobImpl = (JobImpl) job;

        // No activation context
        IActivationContext context = jobImpl.getDirectorActContext();
        // The guards above run outside any try, so exceptions from them reach the caller.
        if (context == null)
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS, "updateComplete()" + "\n" +
                    " No activation context. ");
            }
            return;
        }  
        
        // Update the progress
        try
        {
            // This sets 100 directly and does not depend on the operation counters, so it also
            // works for single-operation jobs.
            context.updateProgress(
                "PROGRESSCATEGORYOVERALL", 100L);
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(
                    " exception:          ".trim() + e, 
                    e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "updateComplete()");
        }
    }
}
