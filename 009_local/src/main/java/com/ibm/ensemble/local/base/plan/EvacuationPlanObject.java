package com.ibm.ensemble.local.base.plan;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobProperty;

import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The purpose of this class is hold property values related to an evacuation plan.
 */
public class EvacuationPlanObject {

    // Standard IBM Copyright variable.
    protected final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" + 
        "Program License Number: L-LHIH-7RRKU8\n" + 
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // Hashtable that stores this object's property key and value pairs.
    private transient Hashtable<String, Object> propertyHashtable;

    // Logging variables.
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    // Known evacuation plan property keys.
    public static final String TIME_STAMP_KEY      = "TIME_STAMP_KEY";
    public static final String THREAD_KEY          = "THREAD_KEY";
    public static final String CALLER_KEY          = "CALLER_KEY";
    public static final String EVAC_PLAN_KEY       = "EVAC_PLAN_KEY";
    
    /**
     * Properties with a null value are skipped and logged, because Hashtable rejects null values
     * with a NullPointerException. A null element in the argument list throws when its value is
     * read.
     */
    public EvacuationPlanObject(JobProperty ... jobProperties) {
        
        // Initial capacity of 3 properties.
        propertyHashtable = new Hashtable<>(3);
        // Add the input job properties to the local hashtable.
        for (JobProperty jobProperty : jobProperties) {
            if (jobProperty.value != null) {
                propertyHashtable.put(jobProperty.name, jobProperty.value);
            } else {
                // Log a severe message
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                        " property:           ".trim() + jobProperty.name + "  " +
                        " value:              ".trim() + jobProperty.value, 
                        null, LOGGER);
                 }
            }
        }          
    }

    /**
     * Retrieves the value for the specified key. 
     * 
     * @param key  Specifies the key value.
     *   
     * @return Object  Returns the value object.
     */
    public Object getProperty(String key) {
        // Returns null when the key is absent; a null key throws NullPointerException.
        return propertyHashtable.get(key);
    }

    /**
     * Gets a <code>Set</code> of all properties names.
     * 
     * @return Set  Returns a <code>Set</code> of all properties names.
     */
    public Set<String> getProperties() {
        // The key set is a live view of the table, so later setProperty calls show up in it, and
        // removing a key from the set removes that property.
        return propertyHashtable.keySet();
    }


    /**
     * Sets a property value.
     * 
     * @param key  Specifies the key that this value represents.
     * @param value  Specifies the value of the property to set.
     */
    public void setProperty(String key, Object value) {
        // Unlike the constructor, this does not filter nulls: a null key or value throws
        // NullPointerException from Hashtable.
        propertyHashtable.put(key, value);
    }
   
}
