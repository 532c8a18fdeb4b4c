package com.ibm.ensemble.local.base.events;

import java.util.Hashtable;
import java.util.Set;

public class BaseEventDetails {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example\nProgram License Number: L-LHIH-7RRKU8"
			+ "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or"
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."
			+ "\n\n";

	/** Hashtable for general-purpose properties. */
	private transient Hashtable<String, Object> propertyHashtable ;
	
	
	public BaseEventDetails() {
		// Hashtable rejects null keys and null values, so setProperty with either throws
		// NullPointerException.
		propertyHashtable = new Hashtable<String, Object>(3);
	}


	/** Obtain a generic property value, which is not a field. */
	public Object getProperty(String key) {
		return propertyHashtable.get(key);
	}


	/** Obtain the names of the generic properties. */
	public Set<String> getProperties() {
		// This is a live view of the table: later setProperty calls show up in it, and removing a
		// name from it removes the property.
		return propertyHashtable.keySet();
	}


	/**  Create a new general-purpose event property. */
	public void setProperty(String key, Object value) {
		propertyHashtable.put(key, value);
	}


	
}
