package com.ibm.vespa.util.main.option;

/**
 * Base for options that take a single boolean token. Subclasses receive the parsed value through
 * value(boolean).
 */
public abstract class VSPBooleanOneValueOption extends VSPOneValueOption {

  /**
   * Create a new option with one (boolean) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPBooleanOneValueOption(
      String name,
      int minlen,
      boolean extendedHelp) {
    // "b" is the parameter name shown in help when the caller gives none.
    super(name, minlen, "b", extendedHelp);
  }

  /**
   * Create a new option with one (boolean) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   * @param extendedHelp if true, an extended help is provided.
   */
  public VSPBooleanOneValueOption(
      String name,
      int minlen,
      String parameters,
      boolean extendedHelp) {
    super(name, minlen, parameters, extendedHelp);
  }

  /**
   * Create a new option with one (boolean) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   * @param parameters name of parameter for help.
   */
  public VSPBooleanOneValueOption(String name, int minlen, String parameters) {
    super(name, minlen, parameters);
  }

  /**
   * Create a new option with one (boolean) value.
   * @param name short name of the option.
   * @param minlen minimum number of characters of the option name.
   */
  public VSPBooleanOneValueOption(
      String name,
      int minlen) {
    super(name, minlen, "b");
  }

  /**
   * Handler 
   * 
   * @param v boolean value specified.
   * 
   * @exception Exception if an error occurs.
   */
  public abstract void value(boolean v) throws Exception;

  /**
   * Converts the string value to boolean and calls <code>value(boolean)</code>.
   * 
   * @param v value to convert to boolean
   * 
   * @exception Exception if an error occurs.
   */
  public void value(String v) throws Exception {
    // parseBoolean never throws. Only "true", in any letter case, gives true, so a typo such as
    // "yes" or "ture" silently becomes false.
    boolean b = Boolean.parseBoolean(v);
    value(b);
  }
}
