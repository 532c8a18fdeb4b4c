package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPOption;

/**
 * Option with one or more long (integer) values.
 */
public abstract class VSPLongOption extends VSPOption {

  /**
   * Create a new option with one or more long (integer) values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPLongOption(
      String name,
      int minlen,
      int valuetokens,
      boolean extendedHelp) {
    // The help parameter text is derived from the token count and the "l" type letter.
    super(name, minlen, valuetokens, getParameters(valuetokens, "l"), extendedHelp);
  }

  /**
   * Create a new option with one or more long (integer) values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPLongOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, valuetokens, parameters, extendedHelp);
  }

  /**
   * Create a new option with one or more long (integer) values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   * @param parameters name of parameter for help.
   */
  public VSPLongOption(
      String name,
      int minlen,
      int valuetokens,
      String parameters) {
    super(name, minlen, valuetokens, parameters);
  }

  /**
   * Create a new option with one or more long (integer) values.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param valuetokens number of values (integer) for this option.
   */
  public VSPLongOption(
      String name,
      int minlen,
      int valuetokens) {
    super(name, minlen, valuetokens, getParameters(valuetokens, "l"));
  }

  /**
   * Abstract. Handler 
   *
   * @param v long values specified.
   *
   * @exception Exception if an error occurs.
   */
  public abstract void value(long[] v) throws Exception;

  /**
    * Converts the string values to long a call to <code>value(long[])</code>.
    * 
    * @param v to convert to long
    * 
    * @exception VSPArgumentException if a NumberFormatException has
    * occured the VSPArgumentException is thrown.
    */
  public void value(String[] v) throws Exception {
    // The array is the same length as the tokens and in the same order.
    long[] array = new long[v.length];
    for (int i = 0; i < v.length; i++) {
      try {
        // Decimal only, optional sign, no trimming. A token outside the long range throws instead
        // of wrapping.
        array[i] = Long.parseLong(v[i]);
      } catch (NumberFormatException ex) {
        // The first bad token aborts the whole option, so value(long[]) is never called with a
        // partly filled array.
        throw new VSPArgumentException(ex.toString(), ex);
      }
    }
    value(array);
  }

}
