package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;

/**
 * Option with one float value.
 */
public abstract class VSPFloatOneValueOption extends VSPOneValueOption {

  /**
   * Create a new option with one float value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPFloatOneValueOption(
      String name,
      int minlen,
      boolean extendedHelp) {
    // "f" is the help parameter name used when the caller gives none.
    super(name, minlen, "f", extendedHelp);
  }

  /**
   * Create a new option with one float value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPFloatOneValueOption(
      String name,
      int minlen,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, parameters, extendedHelp);
  }

  /**
   * Create a new option with one float value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   */
  public VSPFloatOneValueOption(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create a new option with one float value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPFloatOneValueOption(
      String name,
      int minlen) {
    super(name, minlen, "f");
  }

  /**
   * Handler 
   * 
   * @param v float values specified.
   * 
   * @exception Exception if an error occurs.
   */
  public abstract void value(float v) throws Exception;

  /**
   * Converts the string values to float a call to <code>value(float)</code>.
   * 
   * @param v values to convert to float
   * 
   * @exception VSPArgumentException if a NumberFormatException has
   * occured the VSPArgumentException is thrown.
   * @exception Exception if an error occurs.
   */
  public void value(String v) throws Exception {
    float f;
    try {
      // Whitespace, a sign, an exponent, "NaN" and "Infinity" are accepted. Magnitudes outside
      // float range give infinity or zero instead of an error, and "0.1" is rounded to the nearest
      // float.
      f = Float.parseFloat(v);
    } catch (NumberFormatException ex) {
      // A malformed number becomes an argument error that keeps the original as its cause. In that
      // case value(float) is not called.
      throw new VSPArgumentException(ex.toString(), ex);
    }
    value(f);
  }
}
