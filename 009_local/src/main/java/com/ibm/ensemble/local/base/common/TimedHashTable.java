package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.local.data.PlanResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides method to enable a hash table.
 */
public class TimedHashTable
{
	/**
	 * This property contains the copyright notice.
	 */
	private static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example\n" + 
			"Program License Number: L-LHIH-7RRKU8\n" + 
			"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" + 
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * The TRACE facility for LOGGER file logging.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
		
	/**
	 *  The fully qualified name of the class.
	 */
	private static final String CLASS = TimedHashTable.class.getName();
	
	/**
	 * This variable contains a table of objects with a specific time.
	 * Key is the key for the hash table.
	 * timedHashTable is the Hashtable that contains the table of objects with a specific time.
	 */
	private transient  Hashtable<String, TimedHashTableElement> timedHashTable = 
        new Hashtable<String, TimedHashTableElement>();

	/**
	 * Default size of the table to check. This is done so to skip work if not necessary.
	 */
	public static final int DEFAULT_SIZE_OF_TABLE_TO_CHECK =  30;
	
	/**
	 * Default age to remove an element from the table.  One hour.
	 */
	public static final long DEFAULT_AGE_TO_REMOVE = 60L * 60L * 1000L;

	/**
	 * Default timer interval.  Fifteen minutes.
	 */
	public static final long DEFAULT_TIMER_INTERVAL = 15L * 60L * 1000L;

	/**
	 * This variable contains the size of the timed hash table to check. If the size of the table
	 * is is less than this number then do not check it.
	 */
	public transient int sizeOfTableToCheck = DEFAULT_SIZE_OF_TABLE_TO_CHECK;

	/**
	 * This variable contains the time of the oldest elements to remove from the list.
	 */
	public transient long ageToRemove = DEFAULT_AGE_TO_REMOVE;

	/**
	 * This variable contains the timer interval.
	 */
	public transient long timerInterval = DEFAULT_TIMER_INTERVAL;

	/**
	 * Plan results.
	 */
	public transient boolean planResultType = false;

	/**
	 * This variable is a timed hash table timer thread.
	 */
	public transient TimedHashTableTimer thtt = null;

	/**
	 * The constructor.
	 */
	@SuppressWarnings("unused")
	public TimedHashTable(
		int sizeOfTableToCheck,
		long ageToRemove,
		long timerInterval)
	{
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "TimedHashTable()",
				new Object[]
				{
					"\n" +
					" sizeOfTableToCheck: " + sizeOfTableToCheck       + "\n" +
					" ageToRemove:        " + ageToRemove              + "\n" +
					" timerInterval:      " + timerInterval
				});
		}
		 
		// Each setting replaces its default only when positive. Passing 0 or a negative value
		// keeps 30 entries, one hour or fifteen minutes. The table registers with the controller
		// either way.
		if (sizeOfTableToCheck > 0) {
			this.sizeOfTableToCheck = sizeOfTableToCheck;
		}
		
		if (ageToRemove > 0) {
			this.ageToRemove = ageToRemove;
		}
		
		if (timerInterval > 0) {
			this.timerInterval = timerInterval;
		}
		
		// Connect this to the timed hash table controller.
		TimedHashTableController.putInTable(this);
	}
	
	/**
	 * Add an element to the table.
	 * 
	 * @param keyName    Key value.
	 * @param object     Object to store.
	 */
	@SuppressWarnings("unused")
	public void put(
		String keyName,
		Object object)
	{
		// Every put wraps the object in a new element stamped with the current time. Putting an
		// existing key replaces its element, which restarts that entry's age.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "put()",
				new Object[]
				{
					"\n" +
					" keyName:            " + keyName              + "\n" +
					" object:             " + object
				});
		}
		
		// Create a timed info object.
		TimedHashTableElement thte = new TimedHashTableElement(object);

		// Store the object.
        timedHashTable.put(keyName, thte);
        
        // Determine if the timer needs to be restarted.
        if ((timedHashTable.size() > sizeOfTableToCheck) &&
        	(thtt == null)) {
    		// No timer runs until the table holds more than sizeOfTableToCheck entries: with the
    		// default of 30, the 31st entry starts it. A non-null thtt stops a second timer from
    		// starting. The timer sets thtt back to null when it cancels itself. A cancelled
    		// TimerTask cannot be scheduled again, so a new timer object is built each time.
    		thtt = new TimedHashTableTimer(this);
    		thtt.establishTimer();       	
        }
        
        // Determine if the object is a plan result.
        if (object instanceof PlanResult) {
        	// Only ever set to true, and removals do not clear it. One PlanResult switches the
        	// whole table to the plan-result report layout, and that layout casts every value to
        	// PlanResult.
        	planResultType = true;
        }

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "put()");
		}
	}

	/**
	 * Get an element from the list.
	 * 
	 * @param keyName    Key value.
	 * @return object    Object found with the key value.
	 */
	public Object get(
		String keyName)
	{
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "get()",
				new Object[]
				{
					"\n" +
					" keyName:            " + keyName
				});
		}
		
		// This local shadows the timer field of the same name.
		TimedHashTableElement thtt = timedHashTable.get(keyName);
		
		// Log when exiting.
		if (LOGGER.isLoggable(Level.FINER)) {
			if (thtt != null) {
				LOGGER.exiting(CLASS, "get()" + "\n" +
				" object:             " +  thtt.getTimedHashTableObject());
			}
			else {
				LOGGER.exiting(CLASS, "get()" + "\n" +
				" object:              NULL ");
			}
		}
		
		// A null return means either that no entry has this key or that the stored object was
		// null.
		if (thtt != null) {
			return (thtt.getTimedHashTableObject());
		}
		else {
			return (null);
		}
	}

	/**
	 * Remove an element from the list.
	 * 
	 * @param keyName    Key value.
	 * @return object    Object found with the key value.
	 */
    public Object remove(
    	String keyName)
    {
    	// Remove the object.
		if (LOGGER.isLoggable(Level.FINER)) {
			// The lookup before removal is done only for logging. "unknown" marks a key with no
			// entry.
			TimedHashTableElement thte = timedHashTable.get(keyName);
			Object object = "unknown";
			if (thte != null) {
				object = thte.getTimedHashTableObject();
			}
			LOGGER.log(Level.FINER, 
							CLASS + "." + "remove()" + "\n" +
							" Before Remove " + "\n" +
					" keyName:            " + keyName              + "\n" +
					" object:             " + object);

		}

		// Unlike get(), this returns the TimedHashTableElement wrapper rather than the stored
		// object, or null when the key is absent.
		Object obj = timedHashTable.remove(keyName);

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.log(Level.FINER, 
							CLASS + "." + "remove()" + "\n" +
							" After Remove " + "\n" +
					" keyName:            " + keyName              + "\n" +
					" object:             " + obj);
		}

        return(obj);
    }
    
    /**
	 * Get a copy keyset;
	 * 
	 * @return set    A set of keys.
	 */
    @SuppressWarnings("unchecked")
	public Set<String> getClonedKeySet()
    {
    	Set<String> clonedKeySet = null;
    	
    	try {
    	    // The clone is a separate shallow copy of the table, so its key set does not change
    	    // when the live table does. The timer can remove entries while it iterates these keys.
    	    Hashtable<String, TimedHashTableElement> clonedTimedHashTable = 
    	    	(Hashtable<String, TimedHashTableElement>)timedHashTable.clone();
    	    clonedKeySet = clonedTimedHashTable.keySet();
    	}
    	catch(Exception e) {
    		// Do nothing.
    	}
    	
        // Returns null if cloning throws.
        return(clonedKeySet);
    }
    
	/**
	 * Get a list of all objects in the table.
	 * 
	 * @return collection    The list of objects in the table.
	 */
    public Collection values()
	{
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "values()");
		}
		
		// The stored objects are copied into a new list, so later changes to the table do not show
		// up in the result.
		Collection<TimedHashTableElement> collectionTHTE = 
			new ArrayList<TimedHashTableElement>(timedHashTable.values());
		Collection<Object> collectionObj = new ArrayList<Object>();
        for (TimedHashTableElement element : collectionTHTE) {
        	collectionObj.add(element.getTimedHashTableObject());
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "values()");
		}
		
		return(collectionObj);
	}
    
	/**
	 * Provide an accessor to retrieve the hash table.
	 * 
	 * @return timedHashTable    The hash table.
	 */
    public Hashtable<String, TimedHashTableElement> getTimedHashTable()
    {
    	// Log when exiting.
		if (LOGGER.isLoggable(Level.FINER)) {
			// The live table is returned, not a copy. Entries added directly through it skip the
			// timer start in put().
			LOGGER.log(Level.FINER, 
					CLASS + "." + "getTimedHashTable()" + "\n" +
					" timedHashTable: " + timedHashTable);
		}
		
		// Return the timedHashTable.
		return (timedHashTable);
    }
    
	/**
	 * Provide an accessor to retrieve the size of table to check.
	 * 
	 * @return sizeOfTableToCheck    The size of the table to check.
	 */
    public int getSizeOfTableToCheck()
    {
		// Return the size of the table to check.
		return (sizeOfTableToCheck);
    }
    
	/**
	 * Provide an accessor to retrieve the age to remove.
	 * 
	 * @return ageToRemove    The age to remove.
	 */
    public long getAgeToRemove()
    {
		// Return the age to remove.
		return (ageToRemove);
    }
    
	/**
	 * Provide an accessor to retrieve the time interval.
	 * 
	 * @return timerInterval    The timer interval.
	 */
    public long getTimerInterval()
    {
		// Return the timer interval.
		return (timerInterval);
    }
}
