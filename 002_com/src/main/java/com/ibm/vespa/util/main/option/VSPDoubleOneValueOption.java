package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;

/**
 * Option with one double value.
 */
public abstract class VSPDoubleOneValueOption extends VSPOneValueOption {

  /**
   * Create a new option with one double value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPDoubleOneValueOption(
      String name,
      int minlen,
      boolean extendedHelp) {
    // "d" is the help parameter name used when the caller gives none.
    super(name, minlen, "d", extendedHelp);
  }

  /**
   * Create a new option with one double value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPDoubleOneValueOption(
      String name,
      int minlen,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, parameters, extendedHelp);
  }

  /**
   * Create a new option with one double value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   */
  public VSPDoubleOneValueOption(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create a new option with one double value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPDoubleOneValueOption(
      String name,
      int minlen) {
    super(name, minlen, "d");
  }

  /**
   * Handler 
   * 
   * @param v double value specified.
   * 
   * @exception Exception if an error occurs.
   */
  public abstract void value(double v) throws Exception;

  /**
   * Converts the string values to double a call to <code>value(double)</code>.
   * 
   * @param v values to convert to double
   * 
   * @exception VSPArgumentException if a NumberFormatException has
   * occured the VSPArgumentException is thrown.
   * @exception Exception if an error occurs.
   */
  public void value(String v) throws Exception {
    double d;
    try {
      // Surrounding whitespace, a sign, an exponent, "NaN" and "Infinity" are all accepted. A
      // magnitude too large for a double becomes infinity rather than failing.
      d = Double.parseDouble(v);
    } catch (NumberFormatException ex) {
      // A malformed number is reported as an argument error that keeps the original exception as
      // its cause. In that case value(double) is never called.
      throw new VSPArgumentException(ex.toString(), ex);
    }
    value(d);
  }
}
