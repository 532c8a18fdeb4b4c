package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;

/**
 * Option with one integer value.
 */
public abstract class VSPIntOneValueOption extends VSPOneValueOption {

  /**
   * Create a new option with one integer value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPIntOneValueOption(
      String name,
      int minlen,
      boolean extendedHelp) {
    // "i" is the help parameter name used when the caller gives none.
    super(name, minlen, "i", extendedHelp);
  }

  /**
   * Create a new option with one integer value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPIntOneValueOption(
      String name,
      int minlen,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, parameters, extendedHelp);
  }

  /**
   * Create a new option with one integer value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   */
  public VSPIntOneValueOption(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create a new option with one integer value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPIntOneValueOption(
      String name,
      int minlen) {
    super(name, minlen, "i");
  }

  /**
   * Handler 
   * 
   * @param v integer value specified.
   * 
   * @exception Exception if an error occurs.
   */
  public abstract void value(int v) throws Exception;

  /**
   * Converts the string values to int a call to <code>value(int)</code>.
   * 
   * @param v values to convert to integer
   * 
   * @exception VSPArgumentException if a NumberFormatException has
   * occured the VSPArgumentException is thrown.
   * @exception Exception if an error occurs.
   */
  public void value(String v) throws Exception {
    int i;
    try {
      // Only decimal digits with an optional leading sign are accepted, and nothing is trimmed. So
      // " 5", "0x10" and "3000000000" (above 2147483647) all fail here.
      i = Integer.parseInt(v);
    } catch (NumberFormatException ex) {
      // Overflow and bad syntax both end up as an argument error that keeps the original as its
      // cause. value(int) is not called.
      throw new VSPArgumentException(ex.toString(), ex);
    }
    value(i);
  }
}
