/*
 * Holds a resource's type, unit type and amount, all fixed once constructed, and returns them
 * unchanged through the Resource getters.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.iface.Resource;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceUnitType;

public class SAResource implements Resource {

  // ///////
  // Fields
  // ///////

  private ResourceType _resType;
  private ResourceUnitType _resUnitType;
  private long _resValue;

  public SAResource (ResourceType type, ResourceUnitType unitType, long value) {
    super();
    _resType = type;
    _resUnitType = unitType;
    _resValue = value;
  }

  /**
   * Reads the three values through the interface getters, so any Resource implementation can be
   * copied; the type objects are shared by reference, while the long amount is copied.
   */
  public SAResource (Resource r) {
    super();
    _resType = r. getType();
    _resUnitType = r. getUnitType();
    _resValue = r. getValue();    
  }

  // /////////
  // Methods
  // /////////

  public ResourceType getType () {
    return _resType;
  }

  public ResourceUnitType getUnitType () {
    return _resUnitType;
  }

  public long getValue () {
    return _resValue;
  }
}
