package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPOption;

/**
 * Base for options that take a fixed number of boolean tokens. All of them are delivered together
 * as one array to value(boolean[]).
 */
public abstract class VSPBooleanOption extends VSPOption {

  /**
   * Create option with one or more booleans as arguments.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (boolean) for this option.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPBooleanOption(
      String name,
      int minlen,
      int valuetokens,
      boolean extendedHelp) {
    // The help parameter text is built from the token count and the "b" type letter.
    super(name, minlen, valuetokens, getParameters(valuetokens, "b"), extendedHelp);
  }

  /**
   * Create option with one or more booleans as arguments.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (boolean) for this option.
   * @param extendedHelp if true, an extended help is provided.
   * @param parameters name of parameter for help.
   */
  public VSPBooleanOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, valuetokens, parameters, extendedHelp);
  }

  /**
   * Create option with one or more booleans as arguments.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (boolean) for this option.
   * @param parameters name of parameter for help.
   */
  public VSPBooleanOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters) {
    super(name, minlen, valuetokens, parameters);
  }

  /**
   * Create option with one or more booleans as arguments.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (boolean) for this option.
   */
  public VSPBooleanOption(
      String name,
      int minlen,
      int valuetokens) {
    // Same derived help text as the constructor that takes extendedHelp.
    super(name, minlen, valuetokens, getParameters(valuetokens, "b"));
  }

  /**
   * Handler 
   *
   * @param v boolean values specified.
   *
   * @exception Exception if an error occurs.
   */
  public abstract void value(boolean[] v) throws Exception;

  /**
   * Converts the string values to boolean and calls <code>value(boolean[])</code>.
   *
   * @param v values to convert to boolean
   *
   * @exception Exception if an error occurs.
   */
  public void value(String[] v) throws Exception {
    // The result array has the same length and order as the tokens, so element i matches token i.
    boolean[] array = new boolean[v.length];
    for (int i = 0; i < v.length; i++) {
      // Nothing here throws. Every token other than "true" (any case), misspellings included,
      // becomes false rather than being reported as an error.
      array[i] = Boolean.parseBoolean(v[i]);
    }
    value(array);
  }
}
