/*
 * Holds one SSP metric object for MetricManager, together with its put time, its last-access time,
 * a new-data flag and at most one MetricScheduledTimer. MetricManager creates an element on the
 * first put for a key. Later puts go through MetricManager.update, which replaces the object,
 * refreshes the put time and sets the flag again, but leaves the last-access time as it is.
 * MetricScheduledTimer.run reads the last-access time to decide whether the entry has gone idle
 * and should be removed. setMetricSchTimer is synchronized so that only one timer is ever
 * attached. toString(boolean) builds a multi-line dump for logging.
 */
package com.ibm.ensemble.local.data.metrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Methods common to all MetricSSPElement objects.
 */
public class MetricSSPElement {

    /******************
     * DEFINE CLASS
     ******************/
    private static final    String      COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final    Logger      LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
    private static final    String      CLASS = MetricSSPElement.class.getName();

    /******************
     * DEFINE OBJECTS AND ATTRIBUTES
     ******************/  
    private transient Object                metricSSPElementObject          = null;
    /**
     * Put time in epoch milliseconds; it is set here at construction and refreshed by
     * MetricManager.update on every later put for the same key.
     */
    private transient long                  metricSSPElementTime            = 0;
    /**
     * Only the constructor and setMetricSSPElementLastAccessTime change this value. The timer
     * treats the entry as idle once now minus this value exceeds the manager's timer duration.
     */
    private transient long                  metricSSPElementLastAccessTime  = 0;
    /**
     * Set to true on construction and on every update; this class itself never clears it, so
     * resetting it to false is left to callers of setIsNewData.
     */
    private transient boolean               isDataNew                       = false;

    /**
     * Written only through the synchronized setMetricSchTimer, which keeps the first timer and
     * refuses all later ones.
     */
    private transient MetricScheduledTimer  timer                           = null;

    public MetricSSPElement(Object object) {

        metricSSPElementObject = object;

        // The put time and the last access time set.
        metricSSPElementTime = System.currentTimeMillis();
        // Starts equal to the put time, so a new element is not idle; it becomes idle only after a
        // full timer duration without access.
        metricSSPElementLastAccessTime = System.currentTimeMillis();

        // This is the first time the data is put in the queue, naturally it is new.
        setIsNewData(true);

        if (LOGGER.isLoggable(  Level.FINER  )) {
            LOGGER.entering( CLASS , "MetricSSPElement()",
                    new Object[] { "\n"
                + "\n" + " currentTime:        " + metricSSPElementTime
                + "\n" + " object:             " + metricSSPElementObject });
        }
    }

    public Object getMetricSSPElementObject() {
        return metricSSPElementObject;
    }

    public void setMetricSSPElementObject( Object sspObject ) {
        metricSSPElementObject = sspObject;
    }
    public long getMetricSSPElementTime() {
        return metricSSPElementTime;
    }

    public long getMetricSSPElementLastAccessTime() {
        return metricSSPElementLastAccessTime;
    }

    public boolean isDataNew() {
        return isDataNew;
    }

    public void setIsNewData(boolean b) {
        this.isDataNew = b;
    }

    public void setMetricSSPElementLastAccessTime(long metricElementLastAccessTime) {
        this.metricSSPElementLastAccessTime = metricElementLastAccessTime;
    }

    public void setMetricSSPElementTime(long currentTime) {
        this.metricSSPElementTime = currentTime;
    }

    /**
     * Compare-and-set under the element's monitor. If two threads both see no timer in
     * MetricManager.establishTimer and each builds one, only the first call returns true, and only
     * that caller goes on to schedule its timer. The other timer is never scheduled, although its
     * constructor has already created a job.
     */
    public synchronized boolean setMetricSchTimer(MetricScheduledTimer sTimer) {

        boolean updated = true;

        if (timer == null) {
            timer = sTimer;
        }
        else {
            updated = false;
        }
        return updated;
    }

    public MetricScheduledTimer getMetricScheduledTimer() {
        return timer;
    }

    public String toString(boolean showMetricsData) {

        StringBuffer sb = new StringBuffer(1000);

        sb.append("\n");
        sb.append(">>> start ");
        sb.append("MetricSSPElement");
        sb.append("\n");

        sb.append("isDataNew" + ":                      ");
        sb.append(isDataNew);

        sb.append("\n");
        sb.append("metricSSPElementTime" + ":           ");
        sb.append(String.valueOf(metricSSPElementTime));
        sb.append(" (millisconds)");

        String time = null;

        try {
            // The long is autoboxed to Long here and then unboxed again by the Date constructor;
            // the value does not change.
            Long startLongTime = metricSSPElementTime;
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
            Date resultValue = new Date(startLongTime);
            time = sdf.format(resultValue);

        } catch (Exception e) {
            // ignore error
        }

        // time stays null only if formatting threw an exception, and in that case the readable
        // line is left out and only the raw milliseconds appear.
        if (time != null) {
            sb.append("\n");
            sb.append("metricSSPElementTime" + ":           ");
            sb.append(String.valueOf(time));
        }

        sb.append("\n");
        sb.append("metricSSPElementLastAccessTime" + ": ");
        sb.append(String.valueOf(metricSSPElementLastAccessTime));
        sb.append(" (millisconds)");

        time = null;

        try {
            Long startLongTime = metricSSPElementLastAccessTime;
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
            Date resultValue = new Date(startLongTime);
            time = sdf.format(resultValue);

        } catch (Exception e) {
            // ignore error
        }

        if (time != null) {
            sb.append("\n");
            sb.append("metricSSPElementLastAccessTime" + ": ");
            sb.append(String.valueOf(time));
        }

        // The timer lines appear only once a timer has been attached. The ensemble OID stays 0
        // until the timer's establishTimer has found the ensemble.
        if (timer != null ) {
            sb.append("\n");
            sb.append("MetricScheduledTimer" + "/" + "ensembleID" + ":  ");
            sb.append(timer.getEnsembleId());
            sb.append("\n");
            sb.append("MetricScheduledTimer" + "/" + "ensembleOID" + ": ");
            sb.append(timer.getEnsembleOID());
        }


        if (showMetricsData) {

            // The metrics payload is appended only when the caller asks for it and the stored
            // object is a MetricsData. Any other object type is silently omitted from the dump.
            if ( metricSSPElementObject != null && 
                    metricSSPElementObject instanceof com.ibm.ensemble.common.metrics.MetricsData ) {

                com.ibm.ensemble.common.metrics.MetricsData md = (com.ibm.ensemble.common.metrics.MetricsData) metricSSPElementObject;

                sb.append("\n");
                sb.append("MetricsData" );
                sb.append("\n");

                sb.append( md.toString() );

            }
        }

        sb.append("\n");
        sb.append("<<< end ");
        sb.append("MetricSSPElement");
        return sb.toString();
    }

}
