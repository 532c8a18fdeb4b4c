package com.ibm.vrps.iface;

import java.util.Set;

/**
 * EnvironmentElement
 */
public interface EnvironmentElement {

  /**
   * @return The ID of the environment element
   */
  public GeneralID getID();

  
  /**
   * @param property The property to get
   * @return Get the value of a property
   */
  public String getProperty(String property);

  /**
  * @return The environment element properties
  */
public Set<String> getPropertyNames();
}
