package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.option.VSPLongOneValueOption;

/**
 * Abstract class for options with one long (integer) value.
 */
public abstract class VSPLongOptionValue extends VSPLongOneValueOption {

  /**
   * Stays false until a value is parsed. A parse or overflow failure throws before value(long), so
   * it is left unchanged.
   */
  private boolean fOptionSpecified = false;
  /**
   * Starts as 0 unless a defValue constructor replaces it. An explicit "0" and the default look
   * the same here.
   */
  private long fValue = 0;

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPLongOptionValue(String name, int minlen, boolean extendedHelp) {
    super(name, minlen, extendedHelp);
  }

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param parameters name of parameter for help.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPLongOptionValue(
    String name,
    int minlen,
    String parameters,
    boolean extendedHelp) {
    super(name, minlen, parameters, extendedHelp);
  }

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param parameters name of parameter for help.
   */
  public VSPLongOptionValue(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   */
  public VSPLongOptionValue(String name, int minlen) {
    super(name, minlen);
  }

  /**
   * Creates an option with a default value.
   * @param defValue default value
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPLongOptionValue(
    long defValue,
    String name,
    int minlen,
    boolean extendedHelp) {
    super(name, minlen, extendedHelp);
    // This sets only the starting value. fOptionSpecified stays false, so the default is not
    // reported as given.
    fValue = defValue;
  }

  /**
   * Creates an option with a default value.
   * @param defValue default value
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param parameters name of parameter for help.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPLongOptionValue(
    long defValue,
    String name,
    int minlen,
    String parameters,
    boolean extendedHelp) {
    super(name, minlen, parameters, extendedHelp);
    fValue = defValue;
  }

  /**
   * Creates an option with a default value.
   * @param defValue default value
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param parameters name of parameter for help.
   */
  public VSPLongOptionValue(
    long defValue,
    String name,
    int minlen,
    String parameters) {
    super(name, minlen, parameters);
    fValue = defValue;
  }

  /**
   * Creates an option with a default value.
   * @param defValue default value
   * @param name short name of the option.
   * @param minlen length of the long name.
   */
  public VSPLongOptionValue(long defValue, String name, int minlen) {
    super(name, minlen);
    fValue = defValue;
  }

  /**
   * Handler
   *  
   * Sets the value specified and the option
   * specified flag to true.
   * 
   * @param l long value for this option.
   * 
   * @exception Exception if an error occurs.
   */
  public void value(long l) throws Exception {
    // A later occurrence overwrites an earlier one, so the last value wins.
    fValue = l;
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
   * Returns the value.
   *
   * @return fValue, the value of the corresponding option for this class
   */
  public long getValue() {
    // Returns the default when the option was not given; use isOptionSpecified() to tell the two
    // apart.
    return fValue;
  }

}
