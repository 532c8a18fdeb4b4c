package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPOption;

/**
 * Base for options with exactly one value token. It narrows the token array to the single string
 * passed to value(String).
 */
public abstract class VSPOneValueOption extends VSPOption {

  /**
   * Create a new option with one (String) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPOneValueOption(
      String name,
      int minlen,
      boolean extendedHelp) {
    // The value token count is fixed at 1. "v" is the help parameter name when the caller gives
    // none.
    super(name, minlen, 1, "v", extendedHelp);
  }

  /**
   * Create a new option with one (String) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPOneValueOption(
      String name,
      int minlen,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, 1, parameters, extendedHelp);
  }

  /**
   * Create a new option with one (String) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   */
  public VSPOneValueOption(String name, int minlen, String parameters) {
    super(name, minlen, 1, parameters);
  }

  /**
   * Create a new option with one (String) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPOneValueOption(
      String name,
      int minlen) {
    super(name, minlen, 1, "v");
  }

  /**
  * Handler 
  * 
  * @param v string value specified.
  * 
  * @exception Exception if an error occurs.
  */
  public abstract void value(String v) throws Exception;

  /**
   * Calls <code>value(v[0])</code>.
   *
   * @see #value(String)
   *
   * @exception Exception if an error occurs.
   */
  public void value(String[] v) throws Exception {
    // Only the first token is used and any further ones are ignored. An empty array throws
    // ArrayIndexOutOfBoundsException.
    value(v[0]);
  }

}
