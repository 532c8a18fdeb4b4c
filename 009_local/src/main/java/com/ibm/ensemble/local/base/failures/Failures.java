/*
 * Static registry that maps each ensemble id to its FailuresByServerSystemPool and is shared by
 * FailureManager's recording and reporting paths. get creates and stores an empty pool record on
 * first lookup, so callers receive a non-null object. put overwrites any existing entry, and
 * remove discards one. Hashtable rejects null keys, so a null ensemble id throws
 * NullPointerException.
 */
package com.ibm.ensemble.local.base.failures;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/** In-memory data structure for plan failure history. */
public class Failures {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example\nProgram License Number: L-LHIH-7RRKU8"	
			+ "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."	
			+ "\nUS Government Users Restricted Rights - Use, duplication or"	
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."	
			+ "\n\n";	

	private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	private final static String CLASS = Failures.class.getName();

	/** Failures index FailuresByServerSystemPool by the server systemPoolId. */
	private static transient Hashtable<String, FailuresByServerSystemPool> failuresBySSP = new Hashtable<String, FailuresByServerSystemPool>();


	/** Get failures by the server system pool Id. */
	public static FailuresByServerSystemPool get(String ensembleId) {
		FailuresByServerSystemPool fssp = failuresBySSP.get(ensembleId);
		if(fssp==null) {
			// A missing entry is created on demand; for example, the first failure reported for a
			// new ensemble gets an empty pool record keyed by that ensemble id.
			fssp = new FailuresByServerSystemPool(ensembleId);
			put(ensembleId, fssp);
			if(LOGGER.isLoggable(Level.FINEST)){
				LOGGER.log(Level.FINEST,
					new StringBuilder()
					.append(CLASS).append(".").append("get()")
					.append("\n").append(" FailuresByServerSystemPool object added. ") 
					.append("\n").append(" systemPoolId:       ").append(ensembleId)
					.toString());
			}
		}
		return fssp;
	}


	public static void put(String ensembleId, FailuresByServerSystemPool fssp) {
		failuresBySSP.put(ensembleId, fssp);
	}


	public static void remove(String ensembleId) {
		if(LOGGER.isLoggable(Level.FINEST)){
			LOGGER.log(Level.FINEST,
				new StringBuilder()
			   .append(CLASS).append(".").append("remove()")
			   .append("\n").append(" FailuresByServerSystemPool object removed. ") 
			   .append("\n").append(" systemPoolId:       ").append(ensembleId)
			   .toString());
		}
		// Removing an entry drops that pool's whole failure history and action list; a later get
		// starts a fresh, empty record.
		failuresBySSP.remove(ensembleId);
	}
	
	
}
