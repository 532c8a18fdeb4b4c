package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPOption;

/**
 * Option with one or more float values.
 */
public abstract class VSPFloatOption extends VSPOption {

  /**
   * Create a new option with one or more float values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (float) for this option.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPFloatOption(
      String name,
      int minlen,
      int valuetokens,
      boolean extendedHelp) {
    // The help parameter text is derived from the token count and the "f" type letter.
    super(name, minlen, valuetokens, getParameters(valuetokens, "f"), extendedHelp);
  }

  /**
   * Create a new option with one or more float values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (float) for this option.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPFloatOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, valuetokens, parameters, extendedHelp);
  }

  /**
   * Create a new option with one or more float values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (float) for this option.
   * @param parameters name of parameter for help.
   */
  public VSPFloatOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters) {
    super(name, minlen, valuetokens, parameters);
  }

  /**
   * Create a new option with one or more float values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (float) for this option.
   */
  public VSPFloatOption(
      String name,
      int minlen,
      int valuetokens) {
    super(name, minlen, valuetokens, getParameters(valuetokens, "f"));
  }

  /**
   * Handler 
   *
   * @param v float values specified.
   *
   * @exception Exception if an error occurs.
   */
  public abstract void value(float[] v) throws Exception;

  /**
   * Converts the string values to float a call to <code>value(float[])</code>.
   *
   * @param v values to convert to float
   *
   * @exception VSPArgumentException if a NumberFormatException has
   * occured the VSPArgumentException is thrown.
   * @exception Exception if an error occurs.
   */
  public void value(String[] v) throws Exception {
    // The array is the same length as the tokens and in the same order.
    float[] array = new float[v.length];
    for (int i = 0; i < v.length; i++) {
      try {
        // Out-of-range tokens do not fail: they turn into infinity or zero. Only malformed text
        // reaches the catch.
        array[i] = Float.parseFloat(v[i]);
      } catch (NumberFormatException ex) {
        // The first bad token aborts the whole option, so value(float[]) is never called with a
        // partly filled array.
        throw new VSPArgumentException(ex.toString(), ex);
      }
    }
    value(array);
  }
}
