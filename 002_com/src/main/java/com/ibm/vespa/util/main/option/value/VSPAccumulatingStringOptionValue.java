package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.VSPOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Option with one or more string values.
 */
public abstract class VSPAccumulatingStringOptionValue extends VSPOption {
  /**
   * Set by the first value(String[]) call and never reset. It tells "given on the command line"
   * apart from "using defaults".
   */
  private boolean fOptionSpecified = false;
  /**
   * Created on the first occurrence; it stays null while the option has not been given.
   */
  private List<String> fValue = null;
  /**
   * Holds the caller's array itself; null means there are no defaults.
   */
  private String[] fDefValue = null;
  
  /**
   * Create a new option with one or more string values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valueTok number of values (string) for this option.
   * @param extendedHelp if true, an extended help is provided.
   *
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int, boolean)
   */
  public VSPAccumulatingStringOptionValue(
      String name,
      int minlen,
      int valueTok,
      boolean extendedHelp) {
    super(name, minlen, valueTok, extendedHelp);
  }

  /**
   * Create a new option with one or more string values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valueTok number of values (string) for this option.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   *
   *    
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int, java.lang.String, boolean)
  */
  public VSPAccumulatingStringOptionValue(
      String name,
      int minlen,
      int valueTok,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, valueTok, parameters, extendedHelp);
  }

  /**
   * Create the option.
   *
   * @param name short name of the option.
   * @param minlen minimum number of characters of the
   * option name.
   * @param valueTok number of values for this option.
   * @param parameters name of parameter for help.
   * 
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int, java.lang.String)
   */
  public VSPAccumulatingStringOptionValue(String name, int minlen, int valueTok, String parameters) {
    super(name, minlen, valueTok, parameters);
  }

  /**
   * Create the option.
   * 
   * @param name short name of the option.
   * @param minlen minimum number of characters of the
   * option name.
   * @param valueTok number of values for this option.
   * 
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int)
  */
  public VSPAccumulatingStringOptionValue(String name, int minlen, int valueTok) {
    super(name, minlen, valueTok);
  }

  /**
   * Create a new option with one or more string values.
   * @param defValue default string values
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valueTok number of values (string) for this option.
   * @param extendedHelp if true, an extended help is provided.
   *
   * 
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int, boolean)
 */
  public VSPAccumulatingStringOptionValue(
	      String[] defValue,
	      String name,
	      int minlen,
	      int valueTok,
	      boolean extendedHelp) {
	    super(name, minlen, valueTok, extendedHelp);
	    // The defaults array is kept by reference. Changes the caller makes to it later show up in
	    // what getValue() returns.
	    fDefValue = defValue;
	  }

  /**
   * Create a new option with one or more string values.
   * @param defValue default string values
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valueTok number of values (string) for this option.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   *
   *    
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int, java.lang.String, boolean)
  */
  public VSPAccumulatingStringOptionValue(
	      String[] defValue,
	      String name,
	      int minlen,
	      int valueTok,
	      String parameters,
	      boolean extendedHelp) {
	    super(name, minlen, valueTok, parameters, extendedHelp);
	    fDefValue = defValue;
	  }

  /**
   * Create the option.
   *
   * @param defValue default string values
   * @param name short name of the option.
   * @param minlen minimum number of characters of the
   * option name.
   * @param valueTok number of values for this option.
   * @param parameters name of parameter for help.
   * 
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int, java.lang.String)
   */
  public VSPAccumulatingStringOptionValue(
	      String[] defValue,
	      String name,
	      int minlen,
	      int valueTok,
	      String parameters) {
	    super(name, minlen, valueTok, parameters);
	    fDefValue = defValue;
	  }

  /**
   * Create the option.
   * 
   * @param defValue default string values
   * @param name short name of the option.
   * @param minlen minimum number of characters of the
   * option name.
   * @param valueTok number of values for this option.
   * 
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption(java.lang.String, int, int)
  */
  public VSPAccumulatingStringOptionValue(
		  String[] defValue,
		  String name,
		  int minlen,
		  int valueTok) {
		    super(name, minlen, valueTok);
		    fDefValue = defValue;
		  }
  /**
   * Handler
   * 
   * Adds the specified values to the list of parameters
   * for this option.
   * 
   * @param v String values specified.
   * 
   * @exception Exception if an error occurs.
   */
  public void value(String[] v) throws Exception {
    // Values are appended across repeated occurrences. Calls with {a} and then {b, c} give [a, b,
    // c], in call order.
    if (fValue == null) {
      fValue = new ArrayList<String>();
    }
    for (String s : v) {
      fValue.add(s);
    }
    // This is set even when v is empty. An occurrence with no tokens still counts as specified,
    // and getValue() then returns an empty list rather than the defaults.
    fOptionSpecified = true;
  }
  /**
   * Returns whether or not the option was specified.
   *
   * @return fOptionSpecified the value was filled in the corresponding
   * option 
   */
  public boolean isOptionSpecified() {
    return fOptionSpecified;
  }
  /**
   * Returns the accumulated values, a copy of the default values if the
   * option was not specified, or null if there are no defaults.
   */
  public List<String> getValue() {
	  // Returns the internal list itself, not a copy, so edits by a caller change what later calls
	  // return.
	  if (fOptionSpecified) {
	      return fValue;
	    } else { 
	      if (fDefValue != null) {
	          // Defaults are copied into a fresh list on every call, so edits to the result never
	          // reach the stored defaults.
	          List<String> l = new ArrayList<String>();
	          for (String s : fDefValue) {
	              l.add(s);
	            }
	          return l;
	        	  }
	    }
	// The option was neither given nor defaulted.
	return null;
}
}
