package com.ibm.vsi.util;

public class EnergyUtil {

	public static final String AMP_ID_TAG = "AMP_ID_";
	
	/*
	 * Build the AMP client ID for the given ensemble ID
	 */
	public static String getAMPClientID(String ensembleId) {
		// Example: ensembleId "E1" gives "AMP_ID_E1"; null gives "AMP_ID_null".
		return AMP_ID_TAG + ensembleId;
	}

}
