/*
 * Keeps metric objects in memory under string keys, each wrapped in a MetricElement whose time
 * decides when it counts as aged. put stores the element and, once the table holds more entries
 * than sizeOfTableToCheck, starts a MetricTimer. That timer periodically deletes aged entries
 * through getTimedHashTable and remove, then hands control back through clearMetricTimer when it
 * stops. get returns an entry at any age, while findByJobId hides aged entries. Static tunables,
 * set from job properties or reset to defaults, sit beside per-instance tunables fixed in the
 * constructor.
 */
package com.ibm.ensemble.local.data.metrics;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.jobs.JobProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provide facility that allows the ability to store metric objects in memory.
 * If the metric objects are not retrieved within a certain time span, then they
 * are removed with a MetricTimer.
 * 
 */
public class MetricTable {
    private static final String COPYRIGHT = 
    		"\n\n" +
            "Licensed Materials - Property of Acme Systems\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
  
    private static final Logger   LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String   CLASS  = MetricTable.class.getName();
    
    /**
     * Maps each key to its MetricElement wrapper. Hashtable rejects null keys, so put and get
     * throw NullPointerException on a null key.
     */
    private transient Hashtable<String, MetricElement> timedHashTable = new Hashtable<String, MetricElement>();
    
    /**
	 * Default values of the metric table tunables.
	 */
	public static final int     DEFAULT_SIZE_OF_TABLE_TO_CHECK      = 3;
	/**
	 * By default, entries age out after 300000 ms (five minutes), the timer runs every 600000 ms
	 * (ten minutes), and the check size is 3.
	 */
	public static final long    DEFAULT_AGE_TO_REMOVE               = 300000;
	public static final long    DEFAULT_TIMER_INTERVAL              = 600000;

    /**
     * Static tunables changed by setMetricTableProperty and resetToDefault and shown by
     * propertiesToString; no code here copies them into an existing table.
     */
    public static int           SIZE_OF_TABLE_TO_CHECK              = DEFAULT_SIZE_OF_TABLE_TO_CHECK;
    public static long          AGE_TO_REMOVE                       = DEFAULT_AGE_TO_REMOVE;
    public static long          TIMER_INTERVAL                      = DEFAULT_TIMER_INTERVAL;
					               
    /**
     * Per-instance tunables read by put, findByJobId and MetricTimer; they start at the DEFAULT
     * values, and the constructor may replace them.
     */
    public transient int        sizeOfTableToCheck                  = DEFAULT_SIZE_OF_TABLE_TO_CHECK;
    public transient long       ageToRemove                         = DEFAULT_AGE_TO_REMOVE;
    public transient long       timerInterval                       = DEFAULT_TIMER_INTERVAL;
    
    /**
     * The running cleanup task, or null when none is scheduled. put creates it, and
     * clearMetricTimer or a failing MetricTimer run clears it.
     */
    public        transient MetricTimer metricTimer                 = null;

    /**
     * Guards the check-and-create of metricTimer, so concurrent put and clearMetricTimer calls
     * cannot both see null and each start a timer.
     */
    private final transient Object timerLock                        = new Object();
    
    public MetricTable(int sizeOfTableToCheck, long ageToRemove, long timerInterval) {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.entering(CLASS, "MetricTable()",new Object[]{"\n sizeOfTableToCheck: " + sizeOfTableToCheck + "\n"
    		                                                                +   " ageToRemove:        " +       ageToRemove + "\n"
    		                                                                +   " timerInterval:      " +     timerInterval });
    	}
    	
    	// Only positive arguments replace the defaults. Zero or a negative value keeps the DEFAULT
    	// constant, not the static tunable, so new MetricTable(0, -1, 5000) checks at size 3, ages
    	// out after 300000 ms and runs the timer every 5000 ms.
    	if (sizeOfTableToCheck > 0) {
    		this.sizeOfTableToCheck = sizeOfTableToCheck;
    	}
    	
    	if (ageToRemove > 0) {
    		this.ageToRemove        = ageToRemove;
        }
    	
    	if (timerInterval > 0) {
    		this.timerInterval      = timerInterval;
    	}
    }

    public void put(String keyName, Object object) {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.entering(CLASS, "put()",new Object[]{"\n keyName:            " + keyName + "\n"
    		                                                         +  " object:             " +  object });
    	}

    	// Storing under an existing key replaces that key's element and does not grow the table.
    	MetricElement metricElement = new MetricElement(object);
        timedHashTable.put(keyName, metricElement);
        
        synchronized (timerLock) {
        	// The timer starts only when the table holds more than sizeOfTableToCheck entries and
        	// none is running. With the default of 3, the fourth distinct key starts it, and later
        	// puts leave it alone.
        	if ((timedHashTable.size() > sizeOfTableToCheck) && (metricTimer == null)) {
        		metricTimer = new MetricTimer(this);
        		metricTimer.establishTimer();
        	}
        }
        if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.exiting(CLASS, "put()");
    	}
    }

    public Object get(String keyName) {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.entering(CLASS, "get()",new Object[]{"\n keyName:            " + keyName});
    	}
    	    	
        // The entry is returned whatever its age; findByJobId is the age-aware lookup.
        MetricElement metricElement = timedHashTable.get(keyName);
        
        if (LOGGER.isLoggable(Level.FINER)) {
        	if (metricElement != null) {
           	    LOGGER.exiting(CLASS, "get()" + "\n object:             " + metricElement.getMetricElementObject());
        	} else {
        		LOGGER.exiting(CLASS, "get()" + "\n object:              NULL ");
        	}
    	}

        if (metricElement != null) {
        	return(metricElement.getMetricElementObject());
        }
        return(null);
    }
    
    public Object remove(String keyName) {
    	// This lookup only feeds the FINEST trace; the removal below is what changes the table.
    	MetricElement metricElement = timedHashTable.get(keyName);
        if (LOGGER.isLoggable(Level.FINEST) && (metricElement != null)) {
        	Object object = metricElement.getMetricElementObject();        	
        	LOGGER.log(Level.FINEST, CLASS + "." + "remove()" + "\n"
        			                  +  " keyName:            " + keyName   + "\n"
   		                              +  " object:             " + object);
        }
    	// Unlike get, this returns the removed MetricElement wrapper rather than the stored
    	// object, or null if the key was absent.
    	return(timedHashTable.remove(keyName));
    }

    public Collection values() {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.entering(CLASS, "values()");
    	}
    	// Copies the unwrapped objects into a new list, so later changes to the table do not alter
    	// the returned collection.
    	Collection<MetricElement> collectionMetricElement = timedHashTable.values();
    	Collection<Object> collectionObj = new ArrayList<Object>();
    	for (MetricElement element: collectionMetricElement) {
    		collectionObj.add(element.getMetricElementObject());
    	}
    	
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.exiting(CLASS, "values()");
    	}
    	return(collectionObj);
    }
    
    /**
	 * Find the metric object stored under the given key, provided it is younger than the removal age. 
	 * 
	 * @param key
	 * @return the metric object if found and not aged; return null, otherwise
	 */
	public Object findByJobId(String key) {
		if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.entering(CLASS, "findbyJobId()",new Object[]{"\n vsIdSet:            " + key});
    	}
        Object object = null;
	    MetricElement metricElement = timedHashTable.get(key);
	    	
	    if (metricElement != null) {
		    long elementTime  = metricElement.getMetricElementTime();
		    long currentTime  = System.currentTimeMillis();
		    long difference   = currentTime - elementTime ;

		    // An entry is visible only while its age is strictly below ageToRemove. With 300000,
		    // an entry 299999 ms old is returned and one 300000 ms old yields null. MetricTimer
		    // deletes only entries older than that, so such an entry can stay in the table
		    // meanwhile.
		    if (difference < getAgeToRemove()) {
			    object = metricElement.getMetricElementObject();
		    }
	    }
	    
	    if (LOGGER.isLoggable(Level.FINER)) {
		    LOGGER.exiting(CLASS, "findbyJobId()" + "\n result:             " + object);
	    }
		return object;
	}
	
	public static void setMetricTableProperty(JobProperty... properties) {
		// Recognized names set the matching static tunable, other names are ignored, and a
		// repeated name keeps its last value. Each value must be a String holding a number, or the
		// cast or parse throws.
		for (JobProperty jobProperty : properties) {
            if ("lrtm.metric.cache.size.to.check".equals(jobProperty.name)) {
			     Integer integerValue = Integer.valueOf((String) jobProperty.value);
                 SIZE_OF_TABLE_TO_CHECK = integerValue;
		    } else if ("lrtm.metric.cache.age.to.remove".equals(jobProperty.name)) {
			     Long longValue = Long.valueOf((String) jobProperty.value);
                 AGE_TO_REMOVE = longValue; 
		    } else if ("lrtm.metric.cache.timer.interval".equals(jobProperty.name)) {
			     Long longValue = Long.valueOf((String) jobProperty.value);
                 TIMER_INTERVAL = longValue; 
		    }
		}
		
		// Logs the resulting tunables whether or not any property matched.
		LOGGER.log(Level.FINER, CLASS + "." + "setMetricTableProperty" + "\n"
                    +  BaseUtils.padRight("lrtm.metric.cache.size.to.check", 40) + SIZE_OF_TABLE_TO_CHECK + "\n"
                    +  BaseUtils.padRight("lrtm.metric.cache.age.to.remove", 40) + AGE_TO_REMOVE + "\n"
                    +  BaseUtils.padRight("lrtm.metric.cache.timer.interval", 40) + TIMER_INTERVAL);
	}


	/**
	 * Builds one text row per tunable. Each row holds the name, the literal true, whether
	 * ConfigurationProperties reports it modified, its current static value and a description,
	 * padded by BaseUtils.padRight to widths 45, 11, 11, 22 and 50.
	 */
	public static String propertiesToString() {
    	String descSC = "Size of metric table to check for old metric objects. Specify number value.  Example 5.";
    	String descAR = "Age at which metric objects are removed.  Specify millisecond number value.  Example 300000 (5 minutes).";
    	String descTI = "Metric timer interval when checks are made for aged objects.  Specify time in milliseconds. Example 600000 (10 minutes).";
    	
    	boolean metricSC = ConfigurationProperties.wasModified("lrtm.metric.cache.size.to.check");
    	boolean metricAR = ConfigurationProperties.wasModified("lrtm.metric.cache.age.to.remove");
    	boolean metricTI = ConfigurationProperties.wasModified("lrtm.metric.cache.timer.interval");
    	
    	return(     "\n       " + BaseUtils.padRight("lrtm.metric.cache.size.to.check",45) + BaseUtils.padRight("true",11) + BaseUtils.padRight(Boolean.valueOf(metricSC).toString(),11)  +  BaseUtils.padRight(SIZE_OF_TABLE_TO_CHECK + " ",22) + BaseUtils.padRight(descSC,50) 
    		    + "\n" + "       " + BaseUtils.padRight("lrtm.metric.cache.age.to.remove",45) + BaseUtils.padRight("true", 11) + BaseUtils.padRight(Boolean.valueOf(metricAR).toString(),11)  +  BaseUtils.padRight(AGE_TO_REMOVE + " (milliseconds) ",22) + BaseUtils.padRight(descAR,50) 
    		    +  "\n" + "       " + BaseUtils.padRight("lrtm.metric.cache.timer.interval",45) + BaseUtils.padRight("true", 11) + BaseUtils.padRight(Boolean.valueOf(metricTI).toString(),11)  +  BaseUtils.padRight(TIMER_INTERVAL + " (milliseconds) ",22) + BaseUtils.padRight(descTI,50)
    		    +  "\n");
    }
	
	/**
	 * Set the metric timer general runtime parameter tunables back to their default values.
	 */
	public static void resetToDefault() {
		// Only the static tunables are reset; tables already constructed keep their own values.
		SIZE_OF_TABLE_TO_CHECK  = DEFAULT_SIZE_OF_TABLE_TO_CHECK;
		AGE_TO_REMOVE           = DEFAULT_AGE_TO_REMOVE;
        TIMER_INTERVAL          = DEFAULT_TIMER_INTERVAL;
		
		LOGGER.log(Level.FINER, CLASS + "." + "resetToDefaults" + "\n"
                           +  BaseUtils.padRight("lrtm.metric.cache.size.to.check",40) + SIZE_OF_TABLE_TO_CHECK + "\n"
                           +  BaseUtils.padRight("lrtm.metric.cache.age.to.remove",40) + AGE_TO_REMOVE + "\n"
                           +  BaseUtils.padRight("lrtm.metric.cache.timer.interval",40) + TIMER_INTERVAL);
	}

	/**
	 * Returns the live table, not a copy; MetricTimer scans and removes through it.
	 */
	public Hashtable<String, MetricElement> getTimedHashTable() {
		return timedHashTable;
	}

	public int getSizeOfTableToCheck() {
		return sizeOfTableToCheck;
	}

	public long getAgeToRemove() {
		return ageToRemove;
	}

	public long getTimerInterval() {
		return timerInterval;
	}

	/**
	 * Called by MetricTimer.run when it stops itself. The size test re-arms a timer only when the
	 * table is larger than the check size, matching the start rule in put.
	 */
	public void clearMetricTimer() {
		synchronized (timerLock) {
			metricTimer = null;
			// A put may have grown the table while the timer was cancelling.
			if (timedHashTable.size() > sizeOfTableToCheck) {
				metricTimer = new MetricTimer(this);
				metricTimer.establishTimer();
			}
		}
	}
}
