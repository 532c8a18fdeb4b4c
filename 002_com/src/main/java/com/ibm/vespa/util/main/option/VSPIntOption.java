package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPOption;

/**
 * Option with one or more integer values.
 */
public abstract class VSPIntOption extends VSPOption {

  /**
   * Create a new option with one or more integer values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPIntOption(
      String name,
      int minlen,
      int valuetokens,
      boolean extendedHelp) {
    // The help parameter text is derived from the token count and the "i" type letter.
    super(name, minlen, valuetokens, getParameters(valuetokens, "i"), extendedHelp);
  }

  /**
   * Create a new option with one or more integer values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPIntOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, valuetokens, parameters, extendedHelp);
  }

  /**
   * Create a new option with one or more integer values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   * @param parameters name of parameter for help.
   */
  public VSPIntOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters) {
    super(name, minlen, valuetokens, parameters);
  }

  /**
   * Create a new option with one or more integer values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   */
  public VSPIntOption(
      String name,
      int minlen,
      int valuetokens) {
    super(name, minlen, valuetokens, getParameters(valuetokens, "i"));
  }

  /**
   * Handler 
   *
   * @param v integer values specified.
   *
   * @exception Exception if an error occurs.
   */
  public abstract void value(int[] v) throws Exception;

  /**
   * Converts the string values to int a call to <code>value(int[])</code>.
   *
   * @param v values to convert to integer
   *
   * @exception VSPArgumentException if a NumberFormatException has
   * occured the VSPArgumentException is thrown.
   * @exception Exception if an error occurs.
   */
  public void value(String[] v) throws Exception {
    // The array is the same length as the tokens and in the same order.
    int[] array = new int[v.length];
    for (int i = 0; i < v.length; i++) {
      try {
        // Decimal only, optional sign, no trimming. Anything outside -2147483648..2147483647
        // throws rather than wrapping.
        array[i] = Integer.parseInt(v[i]);
      } catch (NumberFormatException ex) {
        // The first bad token aborts the whole option, so value(int[]) is never called with a
        // partly filled array.
        throw new VSPArgumentException(ex.toString(), ex);
      }
    }
    value(array);
  }
}
