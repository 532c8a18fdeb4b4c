package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.data.PlanResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a central service to keep track of timed hash tables.
 */
public class TimedHashTableController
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
	private static final String CLASS = TimedHashTableController.class.getName();
	
	/**
	 * This variable contains a key for the hash table.
	 */
	protected static int key = 0;
	
	/**
	 * This variable contains a table of objects with a specific time.
	 * Key is the key for the hash table.
	 * timedHashTables is the Hashtable that contains the table of objects with a specific time.
	 */
	private static Hashtable<Integer, TimedHashTable> timedHashTables = 
        new Hashtable<Integer, TimedHashTable>();

	/**
	 * Add a timed hash table to the table.
	 * 
	 * @param tht    The timed hash table to store.
	 */
	public static synchronized void putInTable(
		TimedHashTable tht
		)
	{
		// Increment key by 1. Since this is a static the class can use it across methods.
		key++;
		// The method is synchronized, so each registered table gets a distinct key, starting at 1.
		// Keys only tell tables apart; the report numbers tables separately.
		Integer keyInteger = key;
		
		// Store the hash table.
        timedHashTables.put(keyInteger, tht);
	}
	
	/**
	 * Dump the timed hash tables to a string for diagnostic report.
	 * 
	 * @param  diagObject    The diagnostic object used to write error information.
	 * @return The string that contains the diagnostic data.
	 */
	public static String dumpToDiagnosticReport(
		DiagnosticObject diagObject) throws LocalEnsembleException
	{
		// Entry and exit are traced only when FINER is enabled and diagnostic logging is on.
		if (LOGGER.isLoggable(Level.FINER) &&
			DiagnosticManager.isLoggable()) {
			LOGGER.entering(CLASS, "dumpToDiagnosticReport()",
				new Object[]
				{
				});
		}
		
		// Create a buffer for the string output.
        StringBuffer sb = new StringBuffer(1000);
		
		// Cycle through the timed hash tables.  Note that each timed hash table can have its own values.
		try {
	        // Hashtable.keys() returns an enumeration that is not fail-fast, so tables registered
	        // during the dump do not stop the loop.
	        Enumeration<Integer> keys = timedHashTables.keys();
	        int index = 0;
	        boolean writeHeader = true;
	        while (keys.hasMoreElements()) {
	        	Integer key = keys.nextElement();
	        	TimedHashTable timedHashTable = timedHashTables.get(key);
				
	        	// Null and empty tables are skipped. The report numbers only the tables that have
	        	// entries, and index counts those, not registry keys.
	        	if ((timedHashTable == null) ||
	        		timedHashTable.getTimedHashTable().isEmpty()) {
	        		continue;
	        	}
	        	else {
	        		// Write out the beginning section only once, when entries exist.
		        	if (writeHeader) {
		        		// The section header is written once, before the first non-empty table. If
		        		// every table is empty, the method returns an empty string.
		        		sb.append("\n" +
								  "\n" +
								  " ***************************************************************************************************" +
								  "\n" +
								  "\n" +
								  " Timed hash tables ");
		        		sb.append("\n" +
								  " ----------------- ");
		        		writeHeader = false;
		        	}
		        		
	        		index++;
		        	sb.append("\n   " + "Timed hash table " + index);
		        	
		        	// Write out generic timed hash table information.
		        	sb.append("\n     " + BaseUtils.padRight("sizeOfTableToCheck:", 22) +
		                                              timedHashTable.sizeOfTableToCheck);
		        	sb.append("\n     " + BaseUtils.padRight("ageToRemove:", 22) +
		                                              timedHashTable.ageToRemove                    + " (Milliseconds)");

		        	// Integer division truncates: the default 3,600,000 ms shows as 60 minutes,
		        	// but 90,000 ms shows as 1.
		        	long minutes = timedHashTable.ageToRemove / (60L * 1000L);
		        	sb.append("\n     " + BaseUtils.padRight("ageToRemove:", 22) +
                            minutes                                              + " (Minutes)");
		        	
		        	sb.append("\n     " + BaseUtils.padRight("timerInterval:", 22) +
		                                              timedHashTable.timerInterval                  + " (Milliseconds)");
		        	minutes = timedHashTable.timerInterval / (60L * 1000L);
		        	sb.append("\n     " + BaseUtils.padRight("timerInterval:", 22) +
                            minutes                                             + " (Minutes)");
		        	
		        	// Dump out the keys.
		        	Set<String> keys2 = timedHashTable.getTimedHashTable().keySet();
		        	// Walk a copy of the keys so that removals by the timer do not stop the loop.
		        	List<String> keyList = new ArrayList<String>(keys2);
		        	
		        	// Cycle through the keys.
		    		boolean writeHeader2 = true;
		        	// The plan-result layout is chosen per table by the flag that put() sets.
		        	// Every value in that table is then cast to PlanResult.
		        	if (timedHashTable.planResultType &&
		        		(keys2.size() > 0)) {
		        		// The warning at more than 50 entries is separate from sizeOfTableToCheck.
		        		// The entries are still listed after it.
		        		if (keys2.size() > 50) {
			    			// Post a warning to the user.
			    			String summary = "DRVMC0052 Timed hash table view shows more than 50 outstanding entries.  " +
			    				"Possibly many getCustomization done with no corresponding deploy execution. ";
		        			DiagnosticManagerUtils.writeSummaryInfo(
		        				diagObject, 
		        				summary,  
		        				"WARNING", 
		        				Level.WARNING);
		        		}
		        		
			        	for (String key2 : keyList) {
			        		if (writeHeader2) {
		        		    	sb.append("\n\n     " + 
		        		    			  BaseUtils.padRight("Time    ", 22) + 
		                                  BaseUtils.padRight("PlanId  ", 22) + 
		                                  BaseUtils.padRight("isValid ", 11) +
		                                  BaseUtils.padRight("isSoftViol ", 11) +
		                                  BaseUtils.padRight("operationsExist ", 16));
		        		    	sb.append("\n     " +  
		        		    			  BaseUtils.padRight("---- ", 22) + 
                                          BaseUtils.padRight("------ ", 22) + 
                                          BaseUtils.padRight("------ ", 11) +
                                          BaseUtils.padRight("--------- ", 11) + 
                                          BaseUtils.padRight("--------------- ", 16));    	
		                        writeHeader2 = false;
			        		}
			        		 
			        		// The timer may remove an entry after its key was read, so a null
			        		// element is skipped.
			        		TimedHashTableElement thte = 
			        			timedHashTable.getTimedHashTable().get(key2);
			        		
			        		if (thte != null) {
				        		// Get the plan result.
				        		PlanResult planResult = (PlanResult)thte.getTimedHashTableObject();
				        		
				        		// Get a formatted time.
						        long longTime = thte.getTimedHashTableTime();
						        Long lLongTime = longTime;
						        // A new formatter is built for each entry because SimpleDateFormat
						        // holds mutable state. It prints a short month name, the day, the
						        // year after a dot and a 24-hour time, in the default time zone
						        // and locale.
						        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
						        Date resultValue = new Date(lLongTime);
						        String time = sdf.format(resultValue);

						        Boolean isValidPlan = planResult.isValidPlan();
						        Boolean isSoftViol = planResult.isSoftViolationOnly();
						        Boolean operationsExist = planResult.isOperationsExist();
			        		    sb.append("\n     " + BaseUtils.padRight(time, 22) +
			        		    		  BaseUtils.padRight(key2, 22) +
			        		    		  BaseUtils.padRight(isValidPlan.toString(), 11) +
			        		    		  BaseUtils.padRight(isSoftViol.toString(), 11) +
			        		    		  BaseUtils.padRight(operationsExist.toString(), 16));
			        		}
		        		}
		        	}
		        	else {
			        	// Cycle through the keys.
			    		writeHeader2 = true;
			        	for (String key2 : keyList) {
			        		if (writeHeader2) {
		        		    	sb.append("\n\n     " + 
		        		    			  BaseUtils.padRight("Time    ", 22) + 
		                                  BaseUtils.padRight("key     ", 22));
		        		    	
		        		    	sb.append("\n     " + BaseUtils.padRight("---- ", 22) + 
                                                  BaseUtils.padRight("--- ", 22));    			        		    
		                        writeHeader2 = false;
			        		}
				            
			        		TimedHashTableElement thte = 
			        			timedHashTable.getTimedHashTable().get(key2);
			        		
			        		if (thte != null) {
				        		// Get a formatted time.
						        long longTime = thte.getTimedHashTableTime();
						        Long lLongTime = longTime;
						        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
						        Date resultValue = new Date(lLongTime);
						        String time = sdf.format(resultValue);
					        	sb.append("\n" +
								          "     " +
										  BaseUtils.padRight(time, 22)  +
			                              BaseUtils.padRight(key2, 22));
			        		}
		        		}
		        	} // End of else

		        	// This is reached only if the table emptied after the isEmpty check above,
		        	// because keys2 is a live view of the table.
		        	if (keys2.size() == 0) {
		        		// There were no entries in the timed hash table. 
		        		sb.append("\n"     + "     " + "No entries in the timed hash table. ");
		        	} 
		        }
			} // End of while.
		}
		catch (Exception e) {
	    	// Any exception ends the section early. Whatever was already written to sb is still
	    	// returned, along with this warning summary.
	    	String summary = 
	    		"DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
			summary = summary + 
			    " Failed creating the Timed Hash Table section. ";
            DiagnosticManagerUtils.writeSummaryInfo(
    			diagObject, 
    			summary, 
    			"WARNING", 
    			Level.WARNING);
		}
		
		if (LOGGER.isLoggable(Level.FINER) &&
			DiagnosticManager.isLoggable()) {
			LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
		}
		
        return(sb.toString());	
	}
}
