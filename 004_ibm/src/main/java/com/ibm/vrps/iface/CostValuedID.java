package com.ibm.vrps.iface;

/**
 * CostValuedID:
 * interface supporting options variants where PEs have costs
 */
public interface CostValuedID
{

  public GeneralID getID();
  
  /**
   * The cost is an int, so fractional costs cannot be expressed.
   */
  public int getCostValue();
  
  /**
   * This overloads equals and does not override equals(Object). Hash-based collections and
   * Object-typed calls never use it.
   */
  public boolean equals(CostValuedID cv); // ensure that stored opts don't repeat PEs

}
