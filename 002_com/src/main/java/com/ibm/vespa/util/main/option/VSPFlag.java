package com.ibm.vespa.util.main.option;

import com.ibm.vespa.util.main.VSPOption;

/**
 * Base for options that take no value tokens; the presence of the option is the only information.
 */
public abstract class VSPFlag extends VSPOption {
  /**
   * Create a new flag.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPFlag(String name, int minlen) {
    // Zero value tokens, so no argument after the flag is consumed.
    super(name, minlen, 0);
  }

  /**
   * Create a new flag.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPFlag(String name, int minlen, boolean extendedHelp) {
    super(name, minlen, 0, extendedHelp);
  }

  /**
   * Handler 
   *
   * @exception Exception if an error occurs.
   */
  public abstract void value() throws Exception;

  /**
   * Handler 
   *
   * @param v Ignored.
   *
   * @exception Exception if an error occurs.
   */
  public void value(String[] v) throws Exception {
    // Any tokens passed in are ignored; the call alone signals that the flag was given.
    value();
  }};
