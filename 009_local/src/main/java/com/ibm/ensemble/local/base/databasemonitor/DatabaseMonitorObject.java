/*
 * Holds a string-keyed set of values describing one monitored database event, seeded from job
 * name/value pairs and read or changed afterwards by key. The public constants supply the key
 * names and the action and phase values stored under them. toString renders every entry as a
 * padded line, turning the time stamp entry from epoch milliseconds into a date.
 */
package com.ibm.ensemble.local.base.databasemonitor;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.jobs.JobProperty;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

public class DatabaseMonitorObject
{
    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    /**
     * Hashtable rejects null keys and values, so a property with a null name or value throws
     * NullPointerException on put.
     */
    private transient Hashtable<String,Object>profileObjectHashtable = new Hashtable<String,Object>(3);

    public final static String OBJECT_KEY = "OBJECT_KEY";
    public final static String OBJECT_ID_KEY = "OBJECT_ID_KEY";
    public final static String ACTION_KEY = "ACTION_KEY";
    public final static String ENTITY_MGR_KEY = "ENTITY_MGR_KEY";
    public final static String THREAD_KEY = "THREAD_KEY";
    public final static String CALLER_KEY = "CALLER_KEY";
    public final static String TIME_STAMP_KEY = "TIME_STAMP_KEY";
    public final static String SET_KEY = "SET";
    public final static String GET_KEY = "GET";
    public final static String CLOSE_KEY = "CLOSE";
    public final static String BEGIN_KEY = "BEGIN";
    public final static String BEGIN_READ_KEY = "BREAD";
    public final static String END_READ_KEY = "EREAD";
    public final static String SAVE_KEY = "SAVE";
    public final static String SAVE_KEY_F1 = "SAVE_F1";
    public final static String SAVE_KEY_F2 = "SAVE_F2";
    public final static String PHASE_BEFORE_KEY = "BEFORE";
    public final static String PHASE_AFTER_KEY = "AFTER";

    public DatabaseMonitorObject(JobProperty...properties)
    {
		// Properties are stored in argument order, so a later property with a repeated name
		// replaces the earlier value.
		for(JobProperty jobProperty:properties)
        {
            profileObjectHashtable.put(jobProperty.name, jobProperty.value);
        }
    }

    public Object getProperty(String key)
    {
        return profileObjectHashtable.get(key);
    }

	public Set<String> getProperties()
	{
        // The returned set is a live view of the table's keys, so removing a key from it also
        // removes that entry.
        return profileObjectHashtable.keySet();
    }

    public void setProperty(String key, Object value)
    {
        profileObjectHashtable.put(key, value);
    }

	public String toString()
	{
		StringBuffer buff = new StringBuffer(2000);

		buff.append("\n" + BaseUtils.padRight("DatabaseMonitorObject: ", 30));
                
		try
		{			
			Long timeStampValue = new Long(0);
            // Hashtable enumeration order is unspecified, so the output lines need not follow
            // insertion order.
            Enumeration<?> keys = profileObjectHashtable.keys();
            while (keys.hasMoreElements())
            {
				String key = (String)keys.nextElement();
				Object value = profileObjectHashtable.get(key);
                String outputValue = value.toString();
				            
			     // Time stamps are stored as epoch milliseconds; show them as a readable date
			     if(TIME_STAMP_KEY.equals(key))
			     {
				     Calendar calendar = Calendar.getInstance();
			         // A value that does not parse as a decimal long throws NumberFormatException
			         // here.
			         timeStampValue = Long.valueOf(outputValue).longValue();
				     // For example, a stored value of 1000 becomes one second past the epoch,
				     // printed by Date.toString in the default time zone.
				     calendar.setTimeInMillis((long) timeStampValue);
				     Date date = calendar.getTime();
				     outputValue = date.toString();
                }

			    // Each label is padded to 30 characters so the values line up in one column.
			    buff.append("\n" + BaseUtils.padRight(" " + key + ": ", 30) + outputValue);
			}
		}
		catch (Exception e)
		{
			// A failure ends the loop early; lines already appended stay in the output ahead of
			// this message.
			buff.append("\n Exception encountered getting properties.  exception:          " + e);
		}
	buff.append("\n");

	return buff.toString();

    }
}
