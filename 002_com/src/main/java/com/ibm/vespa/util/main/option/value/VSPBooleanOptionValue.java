package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.option.VSPBooleanOneValueOption;

/**
 * Abstract class for options with one boolean value.
 */
public abstract class VSPBooleanOptionValue extends VSPBooleanOneValueOption {

  /**
   * True once a value has been parsed. It stays false when only the default applies, so an
   * explicit "false" can be told apart from the default.
   */
  private boolean fOptionSpecified = false;

  /**
   * Starts as false unless a defValue constructor replaces it.
   */
  private boolean fValue = false;

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPBooleanOptionValue(String name, int minlen, boolean extendedHelp) {
    super(name,minlen,extendedHelp);
  }

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param parameters name of parameter for help.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPBooleanOptionValue(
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
   *
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption
   */
  public VSPBooleanOptionValue(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   */
  public VSPBooleanOptionValue(String name, int minlen) {
    super(name, minlen);
  }

  /**
   * Creates an option with a default value.
   * @param defValue default value
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPBooleanOptionValue(
    boolean defValue,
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
   *
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption
   */
  public VSPBooleanOptionValue(
    boolean defValue,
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
   *
   * @see com.ibm.vespa.util.main.VSPOption#VSPOption
   */
  public VSPBooleanOptionValue(
    boolean defValue,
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
  public VSPBooleanOptionValue(boolean defValue, String name, int minlen) {
    super(name, minlen);
    fValue = defValue;
  }

  /**
   * Handler
   *  
   * Sets the value specified and the option
   * specified flag to true.
   * 
   * @param b boolean value for this option.
   * 
   * @exception Exception if an error occurs.
   */
  public void value(boolean b) throws Exception {
    // A later occurrence overwrites an earlier one, so the last value wins.
    fValue = b;
    fOptionSpecified = true;
  }
  
  /**
   * Returns the value.
   *
   * @return fValue, the value of the corresponding option for this class
   */
  public boolean isValue() {
    // Returns the default when the option was not given; use isOptionSpecified() to tell the two
    // apart.
    return fValue;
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
