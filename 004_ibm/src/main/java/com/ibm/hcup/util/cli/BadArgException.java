/*
 * Checked exception for a rejected argument, keeping the argument name and the reason as separate
 * fields besides the combined message.
 */
package com.ibm.hcup.util.cli;

public class BadArgException extends Exception {
  private static final long serialVersionUID = 1L;
  private String _argName;
  private String _reason;
  
  public BadArgException(String argName, String reason) {
    super("Error at argument: " + argName + " Reason: " + reason);
    _argName = argName;
    _reason = reason;
  }

  public String getArgName() {
    return _argName;
  }

  public String getReason() {
    return _reason;
  }
}
