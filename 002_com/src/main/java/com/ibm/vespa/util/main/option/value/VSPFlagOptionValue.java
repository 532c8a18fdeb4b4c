package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.option.VSPFlag;

/**
 * A Flag. Does not pass any values into
 * the value(String[] v) Method
 */
public abstract class VSPFlagOptionValue extends VSPFlag {
  /**
   * Set once the flag appears and never reset.
   */
  private boolean fOptionSpecified = false;
  
  /**
   * Create a new flag.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * 
   * @see com.ibm.vespa.util.main.option.VSPFlag#VSPFlag
  */
  public VSPFlagOptionValue(String name, int minlen) {
    super(name, minlen);
  }

  /**
   * Create a new flag.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPFlagOptionValue(String name, int minlen, boolean extendedHelp) {
    super(name, minlen, extendedHelp);
  }

  /**
   * Repeated occurrences have the same effect as a single one.
   */
  public void value() throws Exception {
	  fOptionSpecified = true;
  }
  
  /**
   * Returns the value.
   *
   * @return true if the flag was specified
   */
  public boolean isValue() {
    // Same result as isOptionSpecified(), since a flag carries nothing beyond its presence.
    return fOptionSpecified;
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
}
