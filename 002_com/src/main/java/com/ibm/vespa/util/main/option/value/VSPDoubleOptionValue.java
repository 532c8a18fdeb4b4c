package com.ibm.vespa.util.main.option.value;

import com.ibm.vespa.util.main.option.VSPDoubleOneValueOption;

/**
 * Keeps the last parsed double and whether one was given. If the option is absent, getValue()
 * returns the default, which is 0 when none was passed.
 */
public abstract class VSPDoubleOptionValue extends VSPDoubleOneValueOption {
  /**
   * Stays false until a value is parsed. A parse failure throws before value(double), so it is
   * left unchanged.
   */
  private boolean fOptionSpecified = false;
  /**
   * Starts as 0 unless a defValue constructor replaces it.
   */
  private double fValue = 0;

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPDoubleOptionValue(String name, int minlen, boolean extendedHelp) {
    super(name, minlen, extendedHelp);
  }

  /** 
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param parameters name of parameter for help.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPDoubleOptionValue(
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
  public VSPDoubleOptionValue(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create the option.
   * @param name short name of the option.
   * @param minlen length of the long name.
   */
  public VSPDoubleOptionValue(String name, int minlen) {
    super(name, minlen);
  }

  /**
   * Creates an option with a default value.
   * @param defValue default value
   * @param name short name of the option.
   * @param minlen length of the long name.
   * @param extendedHelp If true, an extended help text is provided.
   */
  public VSPDoubleOptionValue(
    double defValue,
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
  public VSPDoubleOptionValue(
    double defValue,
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
  public VSPDoubleOptionValue(
    double defValue,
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
  public VSPDoubleOptionValue(double defValue, String name, int minlen) {
    super(name, minlen);
    fValue = defValue;
  }

  /**
   * Handler 
   * 
   * Sets the value specified and the option
   * specified flag to true.
   * 
   * @param d double value for this option.
   * 
   * @exception Exception if an error occurs.
   */
  public void value(double d) throws Exception {
    // A later occurrence overwrites an earlier one, so the last value wins. NaN and infinity can
    // arrive here, because parseDouble accepts them.
    fValue = d;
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
  public double getValue() {
    // Returns the default when the option was not given; use isOptionSpecified() to tell the two
    // apart.
    return fValue;
  }

}
