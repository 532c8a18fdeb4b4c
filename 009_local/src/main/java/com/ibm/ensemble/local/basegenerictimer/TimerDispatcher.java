package com.ibm.ensemble.local.basegenerictimer;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class takes care of dispatching timers. Each timer has an unique name,
 * that is used to start and cancel them. 
 */
public class TimerDispatcher
{
    private static final String COPYRIGHT = "\n\n" +
        "Licensed Materials - Property of Acme Systems\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
        
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String CLASS = TimerDispatcher.class.getName();
    
    /**
     * There is one daemon thread for all timers. It does not keep the JVM alive, and a slow
     * onMessage delays every other task.
     */
    private static transient Timer timer = new Timer(true);
    
    /**
     * Maps timer name to task. Hashtable rejects null keys, so a null name makes get/put throw
     * NullPointerException.
     */
    private static Hashtable<String,LRTMTimerTask> timedHashTable =
                  new Hashtable<String,LRTMTimerTask>();

    //--------------------------------------------------------------------
    /**
     * Schedule a timer task.
     * 
     * @param timerTask Which timer to schedule.
     * @see java.util.Timer
     * 
     */
    public static void dispatchTimer(LRTMTimerTask timerTask)
    {
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dispatchTimer()");

        try
        {
            // A null result means the name is already taken or the put failed. In both cases the
            // new task is not scheduled and the existing one keeps running.
            LRTMTimerTask ltaskToRun = putTimerElement(timerTask);

            if (ltaskToRun != null)
            {     
                // This is fixed-delay scheduling. A negative wait or a non-positive interval
                // throws IllegalArgumentException, and a cancelled or already scheduled task
                // throws IllegalStateException. Either is caught below, where the name entered in
                // the table for this task is taken out again.
                timer.schedule(ltaskToRun, timerTask.getWaitTime(), 
                        timerTask.getTimerInterval());
            }
            else
            {
                LOGGER.log(Level.FINEST, 
                           new StringBuilder().append(CLASS).append(".")
                           .append("dispatchTimer()")    .append("\n")
                           .append(" ")
                           .toString());
            }
        }
        catch(Exception e)
        {            
            if(LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
            }
            
            if (timerTask != null && timedHashTable.get(timerTask.getNameSpace()) == timerTask)
            {
                removeTimerTask(timerTask.getNameSpace());
            }
            
            LOGGER.log(Level.SEVERE, 
                       new StringBuilder().append(CLASS).append(".")
                       .append("dispatchTimer()").append("\n")
                       .append(" exception:          ").append(e)
                       .toString(),
                       e);
             
        }
        
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dispatchTimer()");
    }

    //--------------------------------------------------------------------
    /**
     * Add element to hash table.
     * @param timerTask The timer information.
     */
    private static synchronized LRTMTimerTask putTimerElement(LRTMTimerTask timerTask)
    {
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "putTimerElement()");

        LRTMTimerTask lTimerTaskToReturn = null;
        
        try
        {
            LRTMTimerTask ltimerTask = timedHashTable.get(timerTask.getNameSpace());
            
            if (ltimerTask != null)
            {
                lTimerTaskToReturn = null;
            }
            else
            {
                // The entry is stored before scheduling. It stays until removeTimerTask runs,
                // whether from cancellation or from onMessage returning false.
                timedHashTable.put(timerTask.getNameSpace(), timerTask);
                ltimerTask = timerTask;
                lTimerTaskToReturn = timerTask;
            }
        }
        catch(Exception e)
        {            
            if(LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
            }
            
        }
        
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "putTimerElement()");
        
        return lTimerTaskToReturn;
    }

    
    //--------------------------------------------------------------------
    /**
     * Remove a timer from hash table.
     * 
     * @param sKey The name of the timer.
     */
    public static void removeTimerTask(String sKey)
    {
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "removeTimerTask()");

        try
        {
            // Removing a name that is absent has no effect, so repeated removal is harmless.
            timedHashTable.remove(sKey);
        }
        catch(Exception e)
        {            
            if(LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
            }
            
        }
        
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "removeTimerTask()"); 
    }

    //--------------------------------------------------------------------
    /**
     * Cancel a single timer task.
     * @param nameSpace Name of the timer to cancel.
     * @see java.util.Timer
     */
    public static void cancelTimer(String nameSpace)
    {
        if(LOGGER.isLoggable(Level.FINER)) 
            LOGGER.entering(CLASS, "cancelTimer()", new Object[] { nameSpace });

        // This lookup is outside the try, so a null nameSpace throws NullPointerException to the
        // caller.
        LRTMTimerTask timerTask = timedHashTable.get(nameSpace);
        
        if (timerTask == null)
        {
            if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "cancelTimer()"); 
            return;        
        }

        try
        {      
            timerTask.cancelTimer(); 
            // timerTask.cancelTimer already removed the name; this second removal is a no-op.
            removeTimerTask(nameSpace);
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
     * Cancel all active timers.
     * 
     * @see java.util.Timer
     */
    public static void cancelAllTimers()
    {
        if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "cancelTimer()");

        String nameSpace;
        LRTMTimerTask timerTask;
        
        //Get all the keys for the Hashtable
        Enumeration<String> keys = timedHashTable.keys();
        
       try
        {

            while (keys.hasMoreElements())
            {
                nameSpace = keys.nextElement();
                timerTask = timedHashTable.get(nameSpace);
                // If another thread removed this name after the enumeration was taken, get returns
                // null and the name is skipped.
                if (timerTask != null)
                {
                    timerTask.cancelTimer(); 
                }
                removeTimerTask(nameSpace);
            }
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

}
