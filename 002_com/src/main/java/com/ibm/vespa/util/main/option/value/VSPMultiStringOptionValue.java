/*
 * Holds the String[] value of a command-line option on top of VSPOption. A constructor may seed a
 * default array, value replaces it with the given tokens and records that the option was seen, and
 * the getters read both back. The class is abstract, so it is used through a concrete subclass.
 */
package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.VSPOption;

/**
 * An option whose value(s) will be String[]s
 */
public abstract class VSPMultiStringOptionValue extends VSPOption {

	/**
	 * Stays false until value is called, which is how a real command-line value is told apart from
	 * a constructor default.
	 */
	private boolean fOptionSpecified = false;
	private String[] fValue = null;

	public VSPMultiStringOptionValue(String name, int minlen,
			int valueTok, boolean extendedHelp) {
		super(name, minlen, valueTok, extendedHelp);
	}

	public VSPMultiStringOptionValue(String name, int minlen,
			int valueTok, String parameters, boolean extendedHelp) {
		super(name, minlen, valueTok, parameters, extendedHelp);
	}

	public VSPMultiStringOptionValue(String name, int minlen,
			int valueTok, String parameters) {
		super(name, minlen, valueTok, parameters);
	}

	public VSPMultiStringOptionValue(String name, int minlen,
			int valueTok) {
		super(name, minlen, valueTok);
	}

	public VSPMultiStringOptionValue(String[] defValue, String name,
			int minlen, int valueTok, boolean extendedHelp) {
		super(name, minlen, valueTok, extendedHelp);
		// The caller's array is kept by reference, not copied, so later edits to it show through
		// getValue; the constructors without defValue leave getValue returning null until value is
		// called.
		fValue = defValue;
	}

	public VSPMultiStringOptionValue(String[] defValue, String name,
			int minlen, int valueTok, String parameters, boolean extendedHelp) {
		super(name, minlen, valueTok, parameters, extendedHelp);
		fValue = defValue;
	}

	public VSPMultiStringOptionValue(String[] defValue, String name,
			int minlen, int valueTok, String parameters) {
		super(name, minlen, valueTok, parameters);
		fValue = defValue;
	}

	public VSPMultiStringOptionValue(String[] defValue, String name,
			int minlen, int valueTok) {
		super(name, minlen, valueTok);
		fValue = defValue;
	}

	/**
	 * @see com.ibm.vespa.util.main.VSPOption#value(java.lang.String[])
	 */
	@Override
	public void value(String[] v) throws Exception {
		// Each call replaces the previous array instead of appending to it, and the flag is set
		// even when v is null.
		fValue = v;
		fOptionSpecified = true;
	}

	/**
	 * Was this option specified on the command-line?
	 * 
	 * @return boolean
	 */
	public boolean isOptionSpecified() {
		return fOptionSpecified;
	}

	/**
	 * @return value of this option.
	 */
	public String[] getValue() {
		return fValue;
	}
}
