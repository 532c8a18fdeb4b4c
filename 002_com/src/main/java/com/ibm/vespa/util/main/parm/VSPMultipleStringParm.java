package com.ibm.vespa.util.main.parm;

import com.ibm.vespa.util.main.VSPPositionParm;

import java.util.ArrayList;
import java.util.List;

/**
 * This parameter captures a List&lt;String&gt; that is syntactically to the right of all 
 * named option-parameter pairs. 
 */
public abstract class VSPMultipleStringParm extends VSPPositionParm {
	
	private boolean fParmSpecified = false;
	private List<String> fValue = null;
	/**
	 * Kept apart from fValue so the first supplied value starts a fresh list instead of appending
	 * to the default.
	 */
	private List<String> fDefValue = null;
	
	/**
	 * @param name
	 * @param required
	 */
	public VSPMultipleStringParm(String name, boolean required) {
		super(name, required);
	}
	
	/**
	 * @param name
	 * @param required
	 * @param defValue if not specified, this parameter returns this value
	 */
	public VSPMultipleStringParm(String name, boolean required, List<String> defValue) {
		super(name, required);
		// Held by reference; getValue returns this same list while nothing has been supplied.
		fDefValue = defValue;
	}
	
	/**
	 * @param name
	 * @param required
	 * @param defValue if not specified, this parameter returns this value
	 */
	public VSPMultipleStringParm(String name, boolean required, String... defValue) {
		super(name, required);
		// The varargs are copied into a new list; with no arguments the default is an empty list,
		// not null.
		fDefValue = new ArrayList<String>();
		for (String s : defValue) {
			fDefValue.add(s);
		}
	}
	
	/**
	 * @see VSPPositionParm#value(java.lang.String)
	 */
	@Override
	public void value(String v) throws Exception {
		// Created lazily so getValue can fall back to the default until a value arrives. Each call
		// appends, so values keep call order.
		if (fValue == null) {
			fValue = new ArrayList<String>();
		}
		fValue.add(v);
		fParmSpecified = true;
	}

	/**
	 * @return List of the values that were specified, or the default value if none were specified.
	 */
	public List<String> getValue() {
		 return (fValue == null ? fDefValue : fValue);
	}
	
	/**
	 * Was this parameter specified on the command-line?
	 * 
	 * @return boolean
	 */
	public boolean isParmSpecified() {
		return fParmSpecified;
	}
}
