package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.local.base.common.BaseUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the mapping from virtual envelope IDs to virtual server OIDs
 * and to workload OIDs.
 */
public class IDMapping {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\nProgram License Number: L-LHIH-7RRKU8\n" +
    "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n" ;

	private static final Class<IDMapping> CLASS = IDMapping.class;
	private static final String CLASS_NAME = CLASS.getName();
	
	// initialize logger
	private static Logger logger = Logger.getLogger(CLASS.getPackage().getName());

	// Actual mapping table.
	// 
	//     key: <virtual envelope id>
	//     value: <virtual server oid>
	Hashtable<String, String> vsIDMapping = null;
	
	
	/**
	 * Same key as vsIDMapping (the virtual envelope ID), but maps to a workload OID.
	 */
	Hashtable<String, String> workloadIDMapping = null;
	
	
	public IDMapping() {

		// Hashtable synchronizes each single call; a get followed by a put is not atomic.
		vsIDMapping = new Hashtable<String, String>();
		workloadIDMapping = new Hashtable<String, String>();
	
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, CLASS_NAME +
					" " +
					" initialized.");
		}
	}
	
	/**
	 * Save the mapping relationship between virtual envelope ID (virtual server create request) 
	 * and virtual server OID (virtual server object ID)
	 * @param veID
	 * @param vsOID
	 */
	public void putVSIDMapping(String veID, String vsOID) {
		

		vsIDMapping.put(veID, vsOID);
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, 
					"putVSIDMapping() " +
					"veId:               " + veID + "\n" +
					" vsOID:              " + vsOID);
		}
	}
	
	/**
	 * Retrieve the mapping relationship between virtual envelope ID (virtual server create request) 
	 * and virtual server OID (virtual server object ID)
	 * @param veID
	 * @return vsOID
	 */	
	public String getVSIDMapping(String veID) {
		// Null when no mapping was stored for veID; a null veID throws NullPointerException.
		String vsOID = vsIDMapping.get(veID);

		
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, 
					"getVSIDMapping() " +
					"veId:               " + veID + "\n" +
					" vsOID:              " + vsOID);
		}
		
		return vsOID;
	}
	
	/**
	 * Save the mapping relationship between virtual envelope ID 
	 * and workload OID
	 * @param veID
	 * @param wlOID
	 */
	public void putWorkloadIDMapping(String veID, String wlOID) {
		

		workloadIDMapping.put(veID, wlOID);
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, 
					"putWorkloadIDMapping() " +
					"veId:               " + veID + "\n" +
					" vscID:              " + wlOID);
		}
	}
	
	/**
	 * Retrieve the mapping relationship between virtual envelope ID 
	 * and workload OID
	 * @param veID
	 * @return wlOID
	 */	
	public String getWorkloadIDMapping(String veID) {
		// Null when no workload mapping exists for veID.
		String wlOID = workloadIDMapping.get(veID);

		
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, 
					"getWorkloadIDMapping() " +
					"veId:               " + veID + "\n" +
					" vscID:              " + wlOID);
		}
		
		return wlOID;
	}
	
	@Override
	public String toString() {
		
		// 200 is only the starting capacity; the buffer grows as needed.
		StringBuffer buff = new StringBuffer(200);
		Enumeration<String> keys = null;
		
		keys = vsIDMapping.keys();
		
		// Start IDMAPPING
		buff.append("\n>>> start IDMapping");
		
		// Local VS mapping contents.
    	buff.append("\n"+" VE ID to VS OID Mapping");
		
		String key = null;
		Object value = null;
		// Hashtable key enumeration has no defined order, so the lines may come out in any order.
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			value = vsIDMapping.get(key);
			// The value.toString() call cannot hit null, since Hashtable never holds null values.
			buff.append("\n" + BaseUtils.padRight(" " + key + ": ", 30) + value.toString());
		}
		
		keys = workloadIDMapping.keys();
		// Local VSC mapping contents.
    	buff.append("\n"+" VE ID to VSC OID Mapping");
		
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			value = workloadIDMapping.get(key);
			buff.append("\n" + BaseUtils.padRight(" " + key + ": ", 30) + value.toString());
		}		
		
		// End IDMAPPING
		buff.append("\n<<< end IDMapping");	
		
		return buff.toString();
	}
}
