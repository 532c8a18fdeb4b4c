package com.ibm.ensemble.local.base.failures;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;
import com.ibm.ensemble.local.basegenerictimer.LRTMTimerTask;

import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * The fields in this class hold the failure information about this host.
 *
 */
public class FailuresByHost
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * The slot counter belongs to each FailuresByHost instance, so each host advances and resets
     * its own counter.
     */
    private int key = 0;
    /**
     * Keys run from 0 to tableSize inclusive, so the table holds tableSize + 1 entries. With 12,
     * that is 13 slots, and a new failure replaces whatever held that key.
     */
    private static int tableSize = 12;      // Size of the internal Hashtable.  It is a circular buffer so that the oldest
    // failures will be overwritten
    private static int tableInterval = 1800000;

    /**
     * This value is compared with the count of recent failures. With 8, the eighth failure inside
     * the interval trips the threshold.
     */
    private static int numberFailure = 8;   // Number of failures before taking remedial action
    /**
     * This is in milliseconds, because it is compared against System.currentTimeMillis()
     * differences. 1800000 ms is 30 minutes.
     */
    private static int intervalFailure = 1800000; // Interval of time for gauging failure count

    private transient Hashtable<Integer, FailureObject> failures = new Hashtable<Integer, FailureObject>();
    private transient String hostId = null;
    /**
     * A zero value means no maintenance action has been recorded.
     */
    public transient Long actionEnterMaintenanceTime = 0L;       // set to non-zero value if maintenance action is taken
    public transient Long actionExitMaintenanceTime = 0L;       // set to non-zero value if maintenance action is taken
    public transient ITimerToRun autoTimer = null;
    public transient LRTMTimerTask autoTimerTask = null;
    /**
     *
     * Constructor
     *
     */
    public FailuresByHost(String hostId1)
    {
        hostId = hostId1;
    }

    /**
     * Get the hostId
     *
     * @return The hostId of the associated host
     */
    public String getHostId()
    {
        return hostId;
    }

    /**
     *
     * Add a failure to the circular failure table for the host
     *
     * @param fObject
     * @return
     */
    public synchronized Integer putInTable(FailureObject fObject)
    {

        // The counter wraps after tableSize back to 0. With tableSize 12 the keys go 1, 2, ... 12,
        // 0, 1, and the oldest entry is overwritten.
        key++;
        if (key > tableSize) key = 0;
        Integer keyInteger = 0;
        try {
            keyInteger = (Integer) key;
            failures.put(keyInteger, fObject);
        }
        catch (Exception e)
        {

        }
        return  keyInteger;
    }

    /**
     *
     * Determine if too many failures have occured for this host
     *
     * @return True if failure threshold has been met
     */
    public boolean  isTooManyFailures()
    {
        // The configuration is read on every call. A new failure number clears all recorded
        // failures, while a new interval keeps them and only changes the window.
        boolean tooManyFailures = false;

        // Check for configuration changes first
        Integer number = (Integer)ConfigurationProperties.getProperty("lrtm.failure.number");
        Long interval = (Long)ConfigurationProperties.getProperty("lrtm.failure.interval");
        // Both properties must be present, because number is unboxed here and interval is
        // dereferenced below.
        if (numberFailure != number)
        {
            numberFailure = number;
            // For example, a number of 8 gives tableSize 12, so keys 0..12 and 13 slots.
            tableSize = (number + 4);  // Give some extra room for the circular buffer size
            this.key = 0;
            failures = new Hashtable<Integer, FailureObject>();  // Reset, new table size
        }
        if (intervalFailure != interval.intValue())
        {
            intervalFailure = interval.intValue();
            tableInterval = intervalFailure;
        }

        // Count the failures that are within the interval and see if it exceeds threshold
        int numberOfFailures = 0;
        long currentTime = System.currentTimeMillis();
        Enumeration<Integer> keys = failures.keys();
        while (keys.hasMoreElements())
        {
            Integer key = keys.nextElement();
            FailureObject fObject = failures.get(key);
            long timeOfFailure = (long)fObject.time;
            long difference = currentTime - timeOfFailure;
            long lInterval = (long) tableInterval;
            // The comparison is strict, so a failure exactly one interval old no longer counts.
            if (difference  <  lInterval)
            {
                numberOfFailures++;
            }
        }
        // compare
        if (numberOfFailures > (numberFailure - 1))
        {
            tooManyFailures = true;
        }

        return tooManyFailures;
    }

    /**
     *
     * Returns the failuresByHost elements in string format
     *
     * @return - Returns the failuresByHost elements in string format
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(200);

        sb.append("\n");
        sb.append("   ");
        sb.append(BaseUtils.padRight("hostID: ", 10));
        sb.append(hostId);
        Enumeration<Integer> keys = failures.keys();
        boolean showHeader = true;
        while (keys.hasMoreElements())
        {
            Integer key = keys.nextElement();
            FailureObject fObject = failures.get(key);
            if (fObject == null)
            {
                continue;
            }
            // The column header is written once, before the first non-null entry. If there are no
            // entries, the "No failure information" line is written instead.
            if (showHeader)
            {
                sb.append("\n");
                sb.append("     ");
                sb.append(BaseUtils.padRight("failureTime ", 25));
                sb.append(BaseUtils.padRight("jobId       ", 20));
                sb.append("\n");
                sb.append("     ");
                sb.append(BaseUtils.padRight("----------- ", 25));
                sb.append(BaseUtils.padRight("----- ", 20));
                showHeader = false;
            }


            sb.append("\n");
            sb.append("     ");
            // A formatter is built per row and never shared. SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
            java.util.Date resultValue = new java.util.Date(fObject.time);
            String failureTime = sdf.format(resultValue);


            // Every stored FailureObject must carry a job. Otherwise this line throws.
            long jobId = fObject.job.getId();
            Long ljobId = (Long) jobId;

            sb.append(BaseUtils.padRight(failureTime, 25));
            sb.append(BaseUtils.padRight(ljobId.toString(), 20));

        }
        if (showHeader)
        {
            sb.append("\n");
            sb.append("     ");
            sb.append(BaseUtils.padRight("No failure information. ", 20));
        }
        return sb.toString();
    }
}
