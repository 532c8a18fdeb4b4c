/*
 * Stores a String[] option value for a VSPOption subclass: a constructor may give a default array,
 * value overwrites it and marks the option as given, and getValue returns whichever array was set
 * last. The class is abstract, so a concrete subclass supplies the rest.
 */
package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.VSPOption;

/**
 * An option whose value(s) will be String[]s
 */
public abstract class VSPStringOptionValue extends VSPOption {

	/**
	 * False until value runs, so a default passed to a constructor never counts as specified.
	 */
	private boolean fOptionSpecified = false;
	private String[] fValue = null;

	public VSPStringOptionValue(String name, int minlen, int valuetokens,
			boolean extendedHelp) {
		super(name, minlen, valuetokens, extendedHelp);
	}

	public VSPStringOptionValue(String name, int minlen, int valuetokens,
			String parameters, boolean extendedHelp) {
		super(name, minlen, valuetokens, parameters, extendedHelp);
	}

	public VSPStringOptionValue(String name, int minlen, int valuetokens,
			String parameters) {
		super(name, minlen, valuetokens, parameters);
	}

	public VSPStringOptionValue(String name, int minlen, int valuetokens) {
		super(name, minlen, valuetokens);
	}

	public VSPStringOptionValue(String[] defValue, String name,
			int minlen, int valuetokens, boolean extendedHelp) {
		super(name, minlen, valuetokens, extendedHelp);
		// The default array is stored as the same reference the caller passed; with no default,
		// getValue is null until value is called.
		fValue = defValue;
	}

	public VSPStringOptionValue(String[] defValue, String name, int minlen, int valuetokens, String parameters, boolean extendedHelp)
	{
		super(name, minlen, valuetokens, parameters, extendedHelp);
		fValue = defValue;
	}

	public VSPStringOptionValue(String[] defValue, String name,
			int minlen, int valuetokens, String parameters) {
		super(name, minlen, valuetokens, parameters);
		fValue = defValue;
	}

	public VSPStringOptionValue(String[] defValue, String name, int minlen, int valuetokens) {
		super(name, minlen, valuetokens);
		fValue = defValue;
	}

	/**
	 * @see com.ibm.vespa.util.main.VSPOption#value(java.lang.String[])
	 */
	@Override
	public void value(String[] v) throws Exception {
		// A second call discards the first array rather than merging the two, and a null v still
		// sets the flag to true.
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
