/*
 * Implements MetricDataRetriever without fetching any data. getMetricsByCount converts a record
 * count into a time window and delegates to getMetricsByTime. getMetricsByTime only formats its id
 * sets for FINER tracing, traces the job context at FINEST and returns a freshly constructed
 * MetricsData. anyAvailableMetricUpdate always answers false, and dumpToDiagnosticReport always
 * returns an empty string. No state is kept between calls; only the static logging names and the
 * polling constant are shared.
 */
package com.ibm.ensemble.local.data.metrics;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.vrps.iface.Environment;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Metric data retriever that currently returns empty metrics data.
 * 
 */
public class MetricServicesForEmma implements MetricDataRetriever {
	private static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Acme Systems\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
			"(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
	private static String CLASS = MetricServicesForEmma.class.getName();
	
	 /**
	  * Assumed gap in milliseconds between two data points; getMetricsByCount multiplies it by the
	  * requested count to size the time window.
	  */
	 private static final int POLLING_INTERVAL = 30000;
	 
	 /**
	  * Retrieve count number of data points up to the given time. 
	  * 
	  * @throws NoSuchFieldException
	  * @throws NoSuchElementException
	  * @throws IllegalFormatException
	  */
	 public MetricsData getMetricsByCount(IJobContext jobContext, Set<String> vsIdSet, 
			 Set<String> hsIdSet, Set<String> vsMetricIdSet, Set<String> hsMetricIdSet, long upToTime, long recordCount, Environment env) 
					 throws NoSuchFieldException, NoSuchElementException, IllegalFormatException {
		 
		 if (LOGGER.isLoggable(Level.FINER)) {
			 LOGGER.entering(CLASS, "getMetricsByCount()",new Object[]{"\n time:               "  + upToTime
				 			                   ,"\n count:              "  + recordCount, "\n pollingInterval:    "  + POLLING_INTERVAL});
		 }
		 
		 
		 // Now just simply use getMetricsByTime() to retrieve data.
		 long timeDelta = POLLING_INTERVAL * recordCount;
		 // The product is computed in long arithmetic because recordCount is long. So 10 records
		 // give a 300000 ms window (five minutes) ending at upToTime, and a count of 0 gives an
		 // empty window.
		 MetricsData md = getMetricsByTime(jobContext, vsIdSet, hsIdSet, vsMetricIdSet, hsMetricIdSet, upToTime, timeDelta, env);
		 
		 if (LOGGER.isLoggable(Level.FINER)) {
			 LOGGER.exiting(CLASS, "getMetricsByCount()");
		 }
		 return md;
	 }
	 
	 /**
	  * Retrieve metric data above a particular time threshold (upToTime - timeDelta).
	  * Currently returns empty metrics data.
	  * 
	  * @throws NoSuchFieldException
	  * @throws NoSuchElementException
	  * @throws IllegalFormatException
	  */
	 public MetricsData getMetricsByTime(IJobContext jobContext, Set<String> vsIdSet,  
			 Set<String> hsIdSet, Set<String> vsMetricIdSet, Set<String> hsMetricIdSet, long upToTime,  long timeDelta, Environment env) 
					 throws NoSuchFieldException, NoSuchElementException, IllegalFormatException {
		 
		 // A set that is null keeps the text None in the trace instead of being converted.
		 String vsIdSetInString = "None";
		 String hsIdSetInString = "None";
		 String vsMetricIdSetInString = "None";
		 String hsMetricIdSetInString = "None";
		 
		 // One scratch array is reused for all four sets, and each set is turned into text through
		 // Arrays.toString.
		 Object[] stringArray = null;
		 
		 if (vsIdSet != null) {
  	          stringArray = vsIdSet.toArray();
			  vsIdSetInString = Arrays.toString(stringArray);
		 }
		 
		 if (hsIdSet != null) {
  	          stringArray = hsIdSet.toArray();
	          hsIdSetInString = Arrays.toString(stringArray);
		 }
		 
		 if (vsMetricIdSet != null) {
			 stringArray = vsMetricIdSet.toArray();
	         vsMetricIdSetInString = Arrays.toString(stringArray);
		 }
		
		 if (hsMetricIdSet != null) {
			  stringArray = hsMetricIdSet.toArray();
	          hsMetricIdSetInString = Arrays.toString(stringArray);
		 }
		 
		 
		 // The formatted strings are built before this check, so the conversion runs even when
		 // FINER tracing is off.
		 if (LOGGER.isLoggable(Level.FINER)) {
			 LOGGER.entering(CLASS, "getMetricsByTime()",new Object[]{"\n vsIdSet:            " + vsIdSetInString
					                            ,"\n hsIdSet:            " + hsIdSetInString
					                            ,"\n vsMetricIdSet:      " + vsMetricIdSetInString
					                            ,"\n hsMetricIdSet:      " + hsMetricIdSetInString
					                            ,"\n time:               " + upToTime
					                            ,"\n timeDelta:          " +  timeDelta});
		 }
		 
		 // The job context is traced only when it is present and only at FINEST level.
		 if (jobContext != null) {
		     if (LOGGER.isLoggable(Level.FINEST)) {
		    	 JobUtils.traceJobContext(jobContext, CLASS + "." + "getMetricsByTime()" );
		     }
		 }
		 
		 // The result does not depend on any argument: env is never read, and the time window is
		 // only traced.
		 MetricsData md = new MetricsData();
		 
		 return(md); 
	
	 }
	 
	 /**
	  * Always reports that no metric update is available; none of the parameters is read.
	  */
	 public boolean anyAvailableMetricUpdate(Set<String> vsIdSet, Set<String> hsIdSet, Set<String> vsMetricIdSet,
				Set<String> hsMetricIdSet, Environment env, IJobContext jobContext) {
			return false;
	}
	 
	    /**
		 * Build the dump string for the diagnostic report; currently empty.
		 * 
		 * @param diagObject diagnostic object containing the run-time value
		 * @param allData    whether all data is requested
		 * @return dump string
		 * @throws LocalEnsembleException
		 */
		public static String dumpToDiagnosticReport(DiagnosticObject diagObject, boolean allData) 
				throws LocalEnsembleException {
			// Entry is logged only when the class logger allows FINER and DiagnosticManager also
			// allows diagnostic logging; allData is used only in that trace.
			if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
				LOGGER.entering(CLASS, "dumpToDiagnosticReport()",new Object[]{"\n value:              " + allData});
				
		 	}
		 	// Nothing is appended, so the report text is always the empty string and diagObject is
		 	// never read.
		 	StringBuffer sb = new StringBuffer(100);
			return sb.toString();
		}
		
     
 	
}
