/*
 * Holds one name/value pair; DataObject's constructor copies each pair into its property table,
 * keyed by name.
 */
package com.ibm.ensemble.local.data;

public class DataProperty {
	
	private static final String COPYRIGHT =
		"\n\n"
			+ "Licensed Materials - Property of Example Corp" + "\n"
			+ "Program License Number: L-LHIH-7RRKU8" + "\n"
			+ "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or" + "\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n\n";
	
	/**
	 *  data members
	 */
	public transient String name = null;
	public transient Object value = null;
	
	/**
	 * DataProperty
	 */
	public DataProperty( String keyName, Object value ) {
		// Both fields are public and transient, and the arguments are stored as given, without
		// null checks.
		this.name = keyName;
		this.value = value;
	}

}
