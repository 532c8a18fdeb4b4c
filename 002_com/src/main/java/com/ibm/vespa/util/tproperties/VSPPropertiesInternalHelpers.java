/*
 * Converts a looked-up option to a typed value, giving a sentinel when the option is null or holds
 * the wrong kind of value.
 */
package com.ibm.vespa.util.tproperties;

import com.ibm.vespa.util.configs.VSPConfigOption;

/**
 * This class simply holds static helpers for properties types
 */
public class VSPPropertiesInternalHelpers {
	
	private VSPPropertiesInternalHelpers() {};
	
	/**
	 * Any Number is narrowed by intValue, so 3.9f gives 3; a missing or non-numeric value gives
	 * Integer.MAX_VALUE.
	 */
	static int getInt(VSPConfigOption<?> prop) {
		int retVal = Integer.MAX_VALUE;
		if(prop != null) {
			Object o = prop.get();
			if(o instanceof Number) {
				retVal = ((Number) o).intValue();
			}
		}
		return retVal;
	}
	
	static long getLong(VSPConfigOption<?> prop) {
		long retVal = Long.MAX_VALUE;
		if(prop != null) {
			Object o = prop.get();
			if(o instanceof Number) {
				retVal = ((Number) o).longValue();
			}
		}
		return retVal;
	}

	static float getFloat(VSPConfigOption<?> prop) {
		float retVal = Float.MAX_VALUE;
		if(prop != null) {
			Object o = prop.get();
			if(o instanceof Number) {
				retVal = ((Number) o).floatValue();
			}
		}
		return retVal;
	}
	
	/**
	 * Only a String value is returned as is; an Integer 5 yields null, not "5".
	 */
	static String getString(VSPConfigOption<?> prop) {
		String retVal = null;
		if(prop != null) {
			Object o = prop.get();
			if(o instanceof String) {
				retVal = (String) o;
			}
		}
		return retVal;
	}

}
