package com.ibm.ensemble.local.base.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides method to enable a hash table element
 * that contains a timed object.
 */
public class TimedHashTableElement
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
	private static final String CLASS = TimedHashTableElement.class.getName();
	
	/**
	 * This variable contains the timed hash table object.
	 */
	private transient Object timedHashTableObject = null;

	/**
	 * This variable contains the timed hash table time.
	 */
	private transient long timedHashTableTime = 0;
	
	/**
	 * The constructor.
	 */
	public TimedHashTableElement(
		Object object)
	{
		// The time is taken when put() builds the element, and reads never refresh it. The timer
		// measures an entry's age from this moment.
		this.timedHashTableObject = object;
		
		// Obtain a current time.
		timedHashTableTime = System.currentTimeMillis();
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "TimedHashTableElement()",
				new Object[]
				{
					"\n" +
					"\n" +
					" currentTime:        " + timedHashTableTime   + "\n" +
					" object:             " + timedHashTableObject
				});
		}
	}

	/**
	 * Provide an accessor to retrieve the timed hash object.
	 * 
	 * @return object    The time hash table object. 
	 */
	public Object getTimedHashTableObject()
	{
		// The stored reference is returned unchanged, and it may be null.
		return (timedHashTableObject);
	}

	/**
	 * Provide an accessor to retrieve the timed hash time.
	 * 
	 * @return time    The time the element was created. 
	 */
	public long getTimedHashTableTime()
	{
		return (timedHashTableTime);
	}
}
