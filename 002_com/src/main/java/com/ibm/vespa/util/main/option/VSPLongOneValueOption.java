package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;

/**
 * Option with one long value.
 */
public abstract class VSPLongOneValueOption extends VSPOneValueOption {

  /**
   * Create a new option with one long (integer) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPLongOneValueOption(
      String name,
      int minlen,
      boolean extendedHelp) {
    // "l" is the help parameter name used when the caller gives none.
    super(name, minlen,"l", extendedHelp);
  }

  /**
   * Create a new option with one long (integer) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPLongOneValueOption(
      String name,
      int minlen,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen,parameters, extendedHelp);
  }

  /**
   * Create a new option with one long (integer) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   */
  public VSPLongOneValueOption(String name, int minlen, String parameters) {
    super(name, minlen,parameters);
  }

  /**
   * Create a new option with one long (integer) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPLongOneValueOption(
      String name,
      int minlen) {
    super(name, minlen,"l");
  }

  /**
   * Handler
   * 
   * @param v long value specified.
   * 
   * @exception Exception if an error occurs.
   */
  public abstract void value(long v) throws Exception;

  /**
   * Converts the string values to long a call to <code>value(long)</code>.
   * 
   * @param v to convert to long
   * 
   * @exception VSPArgumentException if a NumberFormatException has
   * occured the VSPArgumentException is thrown.
   */
  public void value(String v) throws Exception {
    long l;
    try {
      // Decimal only, optional sign, no trimming. Values beyond 9223372036854775807 or below
      // -9223372036854775808 throw rather than wrapping.
      l = Long.parseLong(v);
    } catch (NumberFormatException ex) {
      // Overflow and bad syntax both become an argument error that keeps the original as its
      // cause. value(long) is not called.
      throw new VSPArgumentException(ex.toString(), ex);
    }
    value(l);
  }

}
