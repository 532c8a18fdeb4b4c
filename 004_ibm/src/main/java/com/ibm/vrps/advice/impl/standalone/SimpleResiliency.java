/*
 * Wraps one resiliency value as a ResiliencyLevel and reuses that value's string form as its own.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.iface.ResiliencyLevel;

public class SimpleResiliency implements ResiliencyLevel {

  private PossibleResiliencyValues resiliencyLevel;

  public SimpleResiliency (PossibleResiliencyValues resiliency) {
    super();
    resiliencyLevel = resiliency;
  }

  @Override
  public PossibleResiliencyValues getValue () {     
    return resiliencyLevel;
  }
  
  @Override
  public String toString() {
    // Throws NullPointerException if the object was built with a null value.
    return resiliencyLevel.toString();
  }


}
