/*
 * Wraps an ITimerToRun callback in a java.util.TimerTask so that TimerDispatcher can schedule it
 * under a unique name and track it in its table. On each expiry, run calls onMessage; if it
 * returns false, the task cancels itself and removes its name from the dispatcher, which frees the
 * name for a new task. An Exception is logged and ends the timer only when
 * deleteTimerAfterException is set. Any other Throwable always ends the timer and also runs a
 * diagnostic job. cancelTimer performs the same cancel-then-remove pair on demand.
 */
package com.ibm.ensemble.local.basegenerictimer;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;

import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is a wrapper for the Java TimerTask class. It
 * is currently used to schedule and cancel timers.
 * 
 * @see java.util.Timer
 * @see java.util.TimerTask
 */
public class LRTMTimerTask extends TimerTask
{
    private static final String COPYRIGHT = "\n\n" +
        "Licensed Materials - Property of Acme Systems\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
        
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String CLASS = LRTMTimerTask.class.getName();
    
    /**
     * Milliseconds (15 minutes here, 60 minutes below); the only constructor overwrites both, so
     * these defaults never survive construction.
     */
    private transient long timeOutInterval = 15 * 60 * 1000; 
    private transient long waitTime = 60 * 60 * 1000;
    private transient ITimerToRun timerToRun = null;
    private transient String nameSpaceTag = null;
    private transient boolean deleteTimerAfterException = false;
    
    /**
     * Static, so one flag is shared by every instance; only setSimulationMode writes it.
     */
    private static boolean simulation = false;

    //--------------------------------------------------------------------
    /**
     * Constructor of the timer class.
     * 
     * @param timerInterval Interval the timer should expire.
     * @param wait Duration before the timer start.
     * @param ltToRun Object timer will use when timer expires.
     * @param nameSpace Unique name of the timer.
     * @param deleteTimer Flag for deleting the timer after an exception.
     */
    public LRTMTimerTask(final long     timerInterval,
                         final long     wait,
                         ITimerToRun    ltToRun,
                         String         nameSpace,
                         boolean        deleteTimer)
    {
        super();
        
        // TimerDispatcher passes waitTime as the first delay and timeOutInterval as the
        // fixed-delay period to Timer.schedule, both in milliseconds, so they must be set before
        // dispatch.
        timeOutInterval = timerInterval;
        waitTime = wait;
        timerToRun = ltToRun;
        nameSpaceTag = nameSpace;
        deleteTimerAfterException = deleteTimer;
    }

    //------------------------------------------------------------------
    //  PROPERTIES
    //------------------------------------------------------------------
    public ITimerToRun getTimerToRun()
    {
        return timerToRun;
    }
    
    public long getTimerInterval()
    {
        return timeOutInterval;
    }
    
    public long getWaitTime()
    {
        return waitTime;
    }
    
    /**
     * The Timer keeps the values it was given at scheduling, so changing this after dispatch does
     * not alter a running schedule.
     */
    public void setWaitTime(long duration)
    {
        waitTime = duration;
    }
    
    public void setTimerInterval(long interval)
    {
        timeOutInterval = interval;
    }
    
    public String getNameSpace()
    {
        return nameSpaceTag;
    }
    
    public boolean getDeleteTimerAfterException()
    {
        return deleteTimerAfterException;
    }
    
    public void setDeleteTimerAfterException(boolean value)
    {
        deleteTimerAfterException = value;
    }    
    
   //--------------------------------------------------------------------
    /**
    * Main entry of the timer class. 
    * @see java.util.Timer
    * @see java.util.TimerTask#run()
    */   
    @Override
    public void run()
    {
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "run()");

        boolean toContinue = false;

        // Both catch blocks below keep any failure from leaving run, because an uncaught exception
        // would end the shared Timer thread and stop every other task on it.
        try
        {
            // Runs on the Timer's single background thread, so a slow callback delays all other
            // timers in the dispatcher.
            toContinue = timerToRun.onMessage();
            
            if (!toContinue)
            {
                // Cancel comes first so no further run is queued. Removing the name afterwards
                // matters because putTimerElement refuses a name that is still in the table.
                cancel();
                TimerDispatcher.removeTimerTask(nameSpaceTag);
            }
            else
            {
                LOGGER.log(Level.FINEST, 
                           new StringBuilder().append(CLASS).append(".")
                           .append("run()")    .append("\n")
                           .append(" continue to run the timer ")
                           .toString());
            }
                
        }
        catch(Exception e)
        {            
            if(LOGGER.isLoggable(Level.SEVERE))
            {
                // The trimmed prefix is "exception:", so the message reads like
                // "exception:java.lang.NullPointerException". After an Exception the task is not
                // cancelled and fires again next period, unless deleteTimerAfterException is set.
                ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
            }
            if (deleteTimerAfterException)
            {
                cancel();
                TimerDispatcher.removeTimerTask(nameSpaceTag);
            }
        }
        catch(Throwable t)
        {            
            if(LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" Throwable:          ".trim()+t, t, LOGGER);
            }

            // Unlike the Exception case, a Throwable such as an Error ends the timer regardless of
            // deleteTimerAfterException.
            cancel();
            TimerDispatcher.removeTimerTask(nameSpaceTag);

//          diagnose a serious problem
            IJobContext jobContext = null;
            try
            {
                // If job creation throws, jobContext stays null and the finally block has nothing
                // to delete. Later failures are swallowed by the empty catch, but the created job
                // is still deleted.
                jobContext = BaseUtils.createDiagnosticJob(null);
                JobImpl jobImpl = (JobImpl) jobContext.getJob();
                // Marks the job so the diagnosis that follows produces a report, with the
                // Throwable wrapped in a LocalEnsembleException to carry its text.
                jobImpl.setProperty( "BASE_CREATE_DIAG_REPORT", "true" );
                
                LocalEnsembleException lee = new LocalEnsembleException(t.toString());
                DiagnosticManager.diagnose(jobContext,                              
                                           lee, Level.SEVERE, CLASS,
                                           "run()");
            }
            catch(Exception e2) {}
            
            finally
            {                            
                if (jobContext != null) JobServiceImpl.getInstance().deleteJob(jobContext);
            }  
        }
        
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "run()");
    }
    
    //--------------------------------------------------------------------
    /**
     * Utility used to cancel a timer.
     * @see java.util.Timer
     * 
     */
    public void cancelTimer()
    {
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "cancelTimer()");
        
        try
        {
            // When TimerDispatcher.cancelTimer calls this method, it removes the same name again
            // afterwards. A repeated cancel or removal has no further effect, so the double call
            // is harmless.
            cancel();
            TimerDispatcher.removeTimerTask(nameSpaceTag);           
        }
        catch (Exception e)
        {
            if(LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
            }
        }
        
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "cancelTimer()");        
    }
    
    //--------------------------------------------------------------------
    /**
     * @see java.lang.Object#toString()
     */ 
    @Override
    public String toString()
    {
        // The output has one labelled line per field between the start and end markers, but
        // deleteTimerAfterException is not included.
        StringBuffer buff = new StringBuffer(200);
        
        buff.append("\n" + ">>> start LRTMTimerTask");
        
        buff.append("\n" + "Timeout Interval     " + timeOutInterval);
        buff.append("\n" + "Wait time            " + waitTime);
        buff.append("\n" + "Timer to run         " + timerToRun );
        buff.append("\n" + "namespace            " + nameSpaceTag );
        
        buff.append("\n" + "<<< end LRTMTimerTask");
        
        return buff.toString();
    }

    /**
     * Logs the new value at INFO before storing it, and the new value affects all instances at
     * once.
     */
    public static void setSimulationMode(boolean value)
    {
        if(LOGGER.isLoggable(Level.INFO))
        {
            LOGGER.log(Level.INFO, 
                    new StringBuilder().append(CLASS).append(".")
                    .append("setSimulationMode").append("\n")
                    .append(" value:              ").append(value).toString());
        }

        simulation = value;
    }
    
    
}
