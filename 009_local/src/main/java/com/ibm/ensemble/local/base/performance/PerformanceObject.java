/*
 * Stores one timing entry as named property values and prints it in readable form.
 * PerformanceManagerUtils builds a begin entry and stores it with putInTable, which returns an
 * integer key. It then builds the matching end entry with that key as its PAIR_KEY value. toString
 * lists every property, shows the millisecond timestamp as a date, and, when PAIR_KEY is present,
 * fetches the begin entry from the same PerformanceManager table to append the elapsed seconds.
 */
package com.ibm.ensemble.local.base.performance;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobProperty;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PerformanceObject {

    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "Program License Number: L-LHIH-7RRKU8\n" + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Hashtable rejects null keys and values, which is why the constructor drops null values.
     * setProperty passes its arguments straight through, so a null there makes put throw
     * NullPointerException. Capacity 3 is only a starting size; the table grows to hold the six or
     * seven properties the utilities pass.
     */
    private transient Hashtable<String, Object> propertyHashtable = new Hashtable<String, Object>(3);

    private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /** Job ID key */
    public static final String JOB_ID_KEY = "JOB_ID_KEY";

    /** The job action key */
    public static final String JOB_ACTION_KEY = "JOB_ACTIONKEY";

    /** The timedStamp when the object was put in the table */
    public static final String TIME_STAMP_KEY = "TIME_STAMP_KEY";

    /** The object we originated (e.g. ExitAction, DiagnosticAction, etc */
    public static final String TASK_KEY = "TASK_KEY";

    /** The task phase(e.g. BEFORE_RELOCATE, AFTER_RELOCATE, etc ) */
    public static final String TASK_PHASE_KEY = "TASK_PHASE_KEY";

    /**
     * The pair key Given a before or after pair entry, pointer to the pair being used Key used for obtaining entries in
     * a pair is defined as PAIR_KEY
     */
    public static final String PAIR_KEY = "PAIR_KEY";

    /** The object that is being timedStamp */
    public static final String OBJECT_KEY = "OBJECT_KEY";

    /** The thread that the object is put on table from */
    public static final String THREAD_KEY = "THREAD_KEY";

    /** The caller of the method putting the object on the table (e.g. classname) */
    public static final String CALLER_KEY = "CALLER_KEY";

    /** The data being analyzed */
    public static final String DATA_KEY = "DATA_KEY";

    // ===============Current valid values to use for task keys add as required for new ones ==================

    public static final String EXECUTE_PLAN = "EXECUTE_PLAN";

    // The two phase keys below represent the timedStamp from entry and exit from a method
    public static final String PHASE_ENTRY_KEY = "ENTRY";
    public static final String PHASE_EXIT_KEY = "EXIT";

    /**
     * These phase values are stored as the TASK_PHASE_KEY value of an entry and printed as they
     * stand; nothing in this class compares them.
     */
    public static final String PHASE_BEFORE_DEPLOY_NEW_KEY = "BEFORE_DEPLOY_NEW";
    public static final String PHASE_AFTER_DEPLOY_NEW_KEY = "AFTER_DEPLOY_NEW";

    public static final String PHASE_BEFORE_VSI_CDP_KEY = "BEFORE_VSI_COMPUTE_DEPLOY_PLAN";
    public static final String PHASE_AFTER_VSI_CDP_KEY = "AFTER_VSI_COMPUTE_DEPLOY_PLAN";

    public static final String PHASE_BEFORE_VSI_CP_KEY = "BEFORE_VSI_COMPUTE_PLAN";
    public static final String PHASE_AFTER_VSI_CP_KEY = "AFTER_VSI_COMPUTE_PLAN";

    public static final String PHASE_BEFORE_VSI_EP_KEY = "BEFORE_VSI_EXECUTE_PLAN";
    public static final String PHASE_AFTER_VSI_EP_KEY = "AFTER_VSI_EXECUTE_PLAN";

    public static final String PHASE_BEFORE_RELOCATE_KEY = "BEFORE_RELOCATE";
    public static final String PHASE_AFTER_RELOCATE_KEY = "AFTER_RELOCATE";

    public static final String PHASE_BEFORE_GET_METRIC_SET_KEY = "BEFORE_GET_METRIC";
    public static final String PHASE_AFTER_GET_METRIC_SET_KEY = "AFTER_GET_METRIC";

    public static final String PHASE_GET_METRIC_AVOID_KEY = "GET_METRIC_CACHE_USED";
    public static final String PHASE_GET_ENSEMBLE_INFO_AVOID_KEY = "GET_ENSEMBLE_CACHE_USED";
    public static final String PHASE_BEFORE_GET_ENSEMBLE_INFO_KEY = "BEFORE_GET_ENSEMBLE_INFO";
    public static final String PHASE_AFTER_GET_ENSEMBLE_INFO_KEY = "AFTER_GET_ENSEMBLE_INFO";
    public static final String PHASE_GET_ENSEMBLE_BREAD_KEY = "GET_ENSEMBLE_BREAD";
    public static final String PHASE_GET_ENSEMBLE_EREAD_KEY = "GET_ENSEMBLE_EREAD";

    public static final String PHASE_BEFORE_RESTART_KEY = "BEFORE_RESTART";
    public static final String PHASE_AFTER_RESTART_KEY = "AFTER_RESTART";

    public static final String PHASE_BEFORE_VSI_VP_KEY = "BEFORE_VSI_VALIDATE_PLAN";
    public static final String PHASE_AFTER_VSI_VP_KEY = "AFTER_VSI_VALIDATE_PLAN";

    public static final String PHASE_BEFORE_FILTER_METRICS_KEY = "BEFORE_FILTER METRICS";
    public static final String PHASE_AFTER_FILTER_METRICS_KEY = "AFTER_FILTER_METRICS";

    public static final String PHASE_POST_CREATE_ENTRY_KEY = "POST_CREATE_ENTRY";
    public static final String PHASE_POST_CREATE_EXIT_KEY = "POST_CREATE_EXIT";

    public static final String PHASE_BEFORE_KEY = "BEFORE";
    public static final String PHASE_AFTER_KEY = "AFTER";
    // END-----------------Current valid values to use for task keys

    /** Relocation execution key */
    public static final String TASK_RELOCATION_EXECUTION = "RELOCATION_EXECUTION";

    /** Restart execution key */
    public static final String TASK_RESTART_EXECUTION = "RESTART_EXECUTION";

    public static final String TASK_DIAGNOSTIC_REPORT = "DIAGNOSTIC_REPORT";

    /**
     * Each property with a non-null value is stored under its name, so a repeated name keeps the
     * last value. A property with a null value is left out and logged at SEVERE. For example, a
     * null taskKey from the utilities gives an entry without TASK_KEY.
     */
    public PerformanceObject(JobProperty... properties) {

        for (JobProperty jobProperty : properties) {
            if (jobProperty.value != null) {
                propertyHashtable.put(jobProperty.name, jobProperty.value);
            } else {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" property:           ".trim() + jobProperty.name + "  "
                            + " value:              ".trim() + jobProperty.value, null, LOGGER);
                }

            }

        }
    }

    /**
     * Returns null when the key was never stored or its value was dropped by the constructor.
     */
    public Object getProperty(String key) {
        return propertyHashtable.get(key);
    }

    /**
     * The returned set is the Hashtable's own key view, so keys added later through setProperty
     * appear in it.
     */
    public Set<String> getProperties() {
        return propertyHashtable.keySet();
    }

    public void setProperty(String key, Object value) {
        propertyHashtable.put(key, value);
    }

    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer(2000);
        buff.append("\n");
        buff.append(BaseUtils.padRight("PerformanceObject: ", 30));

        try {
            // Stays 0 when the entry has no TIME_STAMP_KEY. The elapsed difference is then
            // negative, so no ElapsedTime line is printed.
            Long timeStampValue = 0L;
            // Hashtable enumeration order is not insertion order, so the property lines may appear
            // in any order.
            Enumeration<?> keys = propertyHashtable.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                Object value = propertyHashtable.get(key);
                String outputValue = value.toString();
                if (TIME_STAMP_KEY.equals(key)) {
                    Calendar calendar = Calendar.getInstance();
                    // The timestamp is stored as a decimal string of epoch milliseconds. A
                    // non-numeric value throws NumberFormatException, which the outer catch
                    // reports after the lines already written.
                    timeStampValue = Long.valueOf(outputValue);
                    calendar.setTimeInMillis(timeStampValue);
                    Date date = calendar.getTime();
                    outputValue = date.toString();
                }
                buff.append("\n");
                buff.append(BaseUtils.padRight(" " + key + ": ", 30));
                buff.append(outputValue);

            }

            // The utilities store the pair key as startKey.toString(), so it is read back as a
            // String and parsed to the Integer key that putInTable returned for the begin entry.
            String startKey = (String) propertyHashtable.get(PAIR_KEY);
            if (startKey != null) {
                try {
                    Integer intStartKey = Integer.valueOf(startKey);

                    // A null result, meaning no begin entry is under that key, adds no elapsed
                    // line.
                    PerformanceObject pObject = PerformanceManager.getInstance().getObjectInTable(intStartKey);
                    if (pObject != null) {

                        // get the start TIME_STAMP_KEY from the start of the pair
                        String stringValue = (String) pObject.getProperty(TIME_STAMP_KEY);

                        // If the begin entry has no timestamp, stringValue is null and
                        // Long.valueOf throws NumberFormatException, which the inner catch
                        // handles.
                        Long longStartTimeStamp = Long.valueOf(stringValue);
                        // Worked example: a begin at 1000 ms and an end at 3500 ms give a
                        // difference of 2500. Integer division then prints 2 seconds, and any
                        // difference under 1000 ms prints 0.
                        long difference = timeStampValue - longStartTimeStamp;

                        // A zero or negative difference prints nothing. This covers an end entry
                        // without its own timestamp.
                        if (difference > 0) {
                            long seconds = difference / 1000;
                            buff.append("\n" + BaseUtils.padRight(" ElapsedTime : ", 30) + seconds + " (seconds) ");
                        }

                    }
                } catch (Exception e) {
                    // The error text is appended to the current line without a newline, then
                    // logged at SEVERE, and the output still gets its closing newline.
                    buff.append(" exception:          ".trim());
                    buff.append(e);

                    ErrorLog.logMessage(" exception:          ".trim() + e, Level.SEVERE);

                }
            }

        } catch (Exception e) {
            // Catches failures while listing the properties, such as an unreadable timestamp.
            // Output built so far is kept and the exception text is appended after it.
            buff.append("\n");
            buff.append(" Exception encountered getting properties. ");
            buff.append(" exception:          ");
            buff.append(e);

        }
        buff.append("\n");
        return buff.toString();
    }

}
