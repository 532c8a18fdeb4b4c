package com.ibm.ensemble.local.data.metrics;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manages the storage of Metric data.
 */
public class MetricManager {

    /******************
     * DEFINE CLASS
     ******************/
    private static final    String      COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final    Logger      LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
    private static final    String      CLASS = MetricManager.class.getName();

    /******************
     * DEFINE OBJECTS AND ATTRIBUTES
     ******************/
    private transient   Hashtable<String, MetricSSPElement>        timedHashTable = new Hashtable<String, MetricSSPElement>();
    /**
     * Keyed by job number and separate from timedHashTable. Only elements in timedHashTable get
     * timers, are read by the timers and are swept by flushTimers.
     */
    private transient   Hashtable<Long, MetricSSPElement>           jobHashTable = new Hashtable<Long, MetricSSPElement>();

    /******************
     * DEFINE CONSTANTS 
     ******************/
    // default number of collected tasks to collect in one server check
    public final static int DEFAULT_SIZE_OF_TABLE_TO_CHECK = 3;

    // default age of the unused system pool data to remove
    public final static long DEFAULT_AGE_TO_REMOVE = 300000;

    // default time used to wait to check unused system pool data
    public final static long DEFAULT_TIMER_INTERVAL = 600000;

    // default time used to wait to remove unused system pool data
    public final static long DEFAULT_TIMER_DURATION = 3600000;

    // number of collected tasks to collect in one server check 
    public static int SIZE_OF_TABLE_TO_CHECK = DEFAULT_SIZE_OF_TABLE_TO_CHECK;

    // age of the unused system pool data to remove 
    public static long AGE_TO_REMOVE = DEFAULT_AGE_TO_REMOVE;

    // time used to wait to check unused system pool data 
    public static long TIMER_INTERVAL = DEFAULT_TIMER_INTERVAL;

    // time used to wait to remove unused system pool data 
    public static long TIMER_FREQUENCY = DEFAULT_TIMER_DURATION;

    // number of collected tasks to collect in one task check
    public transient int sizeOfTableToCheck = DEFAULT_SIZE_OF_TABLE_TO_CHECK;

    // age of the unused system pool data to remove
    public transient long ageToRemove = DEFAULT_AGE_TO_REMOVE;

    // time used to wait to check unused system pool data
    public transient long timerInterval = DEFAULT_TIMER_INTERVAL;

    // time used to wait to remove unused system pool data
    public transient long timerDuration = DEFAULT_TIMER_DURATION;

    /**
     * Stores the server system pool metrics under the given key, updating
     * the existing element if there is one.
     */
    public void put(String keyName, Object object) {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "put()",
                    new Object[] { "\n" + " keyName:            " + keyName
                + "\n" + " object:             " + object });
        }

        MetricSSPElement metricSSPElement = null;

        // A repeated key reuses the existing element, so a timer already attached to it is kept
        // and no second timer is needed.
        metricSSPElement = timedHashTable.get(keyName);
        if (metricSSPElement != null) {
            update(metricSSPElement, object);
        }
        else {
            metricSSPElement = new MetricSSPElement(object);
            timedHashTable.put(keyName, metricSSPElement);
        }

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.exiting( CLASS , "put()" );
        }
    }

    /**
     * Stores the server system pool metrics in the job table under the
     * given job key, updating the existing element if there is one.
     */
    public void putInJobTable(Long keyName, Object object) {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "putInJobTable()",
                    new Object[] { "\n" + " keyName:            " + keyName
                + "\n" + " object:             " + object });
        }

        MetricSSPElement metricSSPElement = null;

        metricSSPElement = jobHashTable.get(keyName);
        if (metricSSPElement != null) {
            update(metricSSPElement, object);
        }
        else {
            metricSSPElement = new MetricSSPElement(object);
            jobHashTable.put(keyName, metricSSPElement);
        }

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.exiting( CLASS , "putInJobTable()" );
        }
    }

    /**
     * Replaces the SSP data of the element, refreshes its time and
     * marks the data as new.
     */
    public void update(MetricSSPElement metricSSPElement, Object object) {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "update()",
                    new Object[] { "\n" + " MetricSSPElement: " + metricSSPElement
                + "\n" + " object:             " + object });
        }

        // Only the put time is refreshed here. The last access time that the timer checks is left
        // alone, so new data alone does not stop the element from expiring.
        metricSSPElement.setMetricSSPElementObject(object);
        metricSSPElement.setMetricSSPElementTime(System.currentTimeMillis());
        metricSSPElement.setIsNewData(true);

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.exiting( CLASS , "update()" );
        }
    }

    /**
     * Returns the element stored for the given key, or null.
     */
    public Object get(String keyName) {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "get()",
                    new Object[] { "\n" + " keyName:            " + keyName });
        }

        // Returns the element wrapper, not the stored data; callers unwrap it with
        // getMetricSSPElementObject. Reading does not refresh the last access time.
        MetricSSPElement metricSSPElement = timedHashTable.get(keyName);

        if (LOGGER.isLoggable(  Level.FINER  )) {

            if (metricSSPElement != null) {
                LOGGER.exiting( CLASS , "get()"
                        + "\n" + " object:             " + metricSSPElement.getMetricSSPElementObject() );
            }
            else {
                LOGGER.exiting( CLASS , "get()"
                        + "\n" + " object:              NULL " );
            }
        }

        return metricSSPElement;

    }

    public Object getFromJobTable(Long keyName) {

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "getFromJobTable()",
                    new Object[] { "\n" + " keyName:            " + keyName });
        }

        MetricSSPElement metricSSPElement = jobHashTable.get(keyName);

        if (LOGGER.isLoggable(  Level.FINER  )) {

            if (metricSSPElement != null) {
                LOGGER.exiting( CLASS , "getFromJobTable()"
                        + "\n" + " object:             " + metricSSPElement.getMetricSSPElementObject() );
            }
            else {
                LOGGER.exiting( CLASS , "getFromJobTable()"
                        + "\n" + " object:              NULL " );
            }
        }

        return metricSSPElement;

    }

    /**
     * Removes the SSP data stored for the given ensemble ID, deleting the
     * job of its timer first.
     */
    public Object remove(String keyName) {

        MetricSSPElement metricSSPElement = timedHashTable.get(keyName);

        if (LOGGER.isLoggable(  Level.FINEST  )) {
            if (metricSSPElement != null) {
                Object object = metricSSPElement.getMetricSSPElementObject();

                LOGGER.log(   Level.FINEST  ,
                        CLASS + "." 
                        + "remove()"
                        + "\n" + " keyName:            " + keyName
                        + "\n" + " object:             " + object  );
            }
        }

        MetricScheduledTimer mst = metricSSPElement != null ? metricSSPElement.getMetricScheduledTimer() : null;

        // Before removing data, remove the persistent job based on the job context.
        if (mst != null) {
            IJobContext jobContext = mst.getJobContext();

            // The job is deleted only if the timer managed to create one. This method does not
            // cancel the timer; run() calls cancelTimer() itself after calling remove.
            if (jobContext != null) {
                JobServiceImpl.getInstance().deleteJob(jobContext);
            }
        }

        // Returns the removed element, or null when the key was absent, in which case no job is
        // touched.
        return timedHashTable.remove(keyName);

    }

    public Object removeFromJobTable(Long keyName) {

        MetricSSPElement metricSSPElement = jobHashTable.get(keyName);

        if (LOGGER.isLoggable(  Level.FINEST  )) {
            if (metricSSPElement != null) {
                Object object = metricSSPElement.getMetricSSPElementObject();

                LOGGER.log(   Level.FINEST  ,
                        CLASS + "." 
                        + "removeFromJobTable()"
                        + "\n" + " keyName:            " + keyName
                        + "\n" + " object:             " + object  );
            }
        }

        // Unlike remove, no job is deleted, because nothing here attaches timers to job-table
        // elements.
        return jobHashTable.remove(keyName);

    }

    /**
     * Obtain the timer interval time.
     */
    public long getTimerInterval() {
        return timerInterval;
    }

    /**
     * Obtain the timer duration time.
     */
    public long getTimerDuration() {
        return timerDuration;
    }

    /**
     * Each timer reads the duration on every run, so a change applies to all running timers at
     * their next tick.
     */
    public void setTimerDuration(long timerDuration) {
        this.timerDuration = timerDuration;
    }

    /**
     * Set the timer interval time.
     */
    public void setTimerInterval(long timerInterval) {
        // Only timers scheduled after this call use the new value; java.util.Timer keeps the
        // period it was given when the task was scheduled.
        this.timerInterval = timerInterval;
    }

    /**
     * Returns the live table, not a copy. Timers read it directly on every run.
     */
    public Hashtable<String, MetricSSPElement> getTimedHashTable() {
        return timedHashTable;
    }

    public Hashtable<Long, MetricSSPElement> getJobHashTable() {
        return jobHashTable;
    }

    /**
     * Precondition: put must already have stored an element for ensembleId in the manager returned
     * by MetricServices. Otherwise the element is null and reading its timer throws
     * NullPointerException. The lookup goes through MetricServices, not through this instance.
     */
    public void establishTimer(String ensembleId, IJobContext jobContext, long upToTime, long timeDelta) {

        MetricScheduledTimer metricSchTimer = null;

        // Get a hold of the current metric element. The call is through the utility.
        MetricSSPElement metricElement = (MetricSSPElement)MetricServices.getMetricManager().get(ensembleId);
        metricSchTimer = metricElement.getMetricScheduledTimer();

        // Only establish a timer if it is null.
        if (metricSchTimer == null) {            
            boolean createTimer;
            
            // Instantiate the object and set the object in the element.
            metricSchTimer = new MetricScheduledTimer(this, ensembleId, jobContext, upToTime, timeDelta);
            // Two threads can both get here and each build a timer. The synchronized setter lets
            // only the first be attached, and only that one is scheduled.
            createTimer = metricElement.setMetricSchTimer(metricSchTimer);
            
            // Only establish the timer if we could actually set the timer in the element which would not
            // have happened if there was a concurrency issue.
            if (createTimer) {
                metricSchTimer.establishTimer();
            }
        }
    }

    /**
     * Cancels every attached timer task. The jobs are not deleted here. If no element has a timer,
     * the table and its entries are left unchanged; an empty table does nothing.
     */
    public void flushTimers() {

        Set<String> keys = timedHashTable.keySet();
        Iterator<String> itr = keys.iterator();
        boolean flushed = false;
        while (itr.hasNext()) {
            String str = itr.next();
            MetricSSPElement msp = timedHashTable.get(str);
            MetricScheduledTimer mst = msp.getMetricScheduledTimer();
            if (mst != null) {
                mst.cancelTimer();
                flushed = true;
            }
        }
        if (flushed) {
            // A new table is assigned instead of clearing the old one, so a reference taken
            // earlier from getTimedHashTable still holds the old entries.
            timedHashTable = new Hashtable<String, MetricSSPElement>();
        }

    }


}
