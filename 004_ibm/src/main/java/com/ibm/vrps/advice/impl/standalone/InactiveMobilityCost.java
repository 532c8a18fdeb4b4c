package com.ibm.vrps.advice.impl.standalone;

public class InactiveMobilityCost extends SimpleMobilityCost {

  // /////////
  // Constants
  // /////////
  private static final int SETUP_TIME = 10;
  private static final int FINISH_TIME = 10;

  public InactiveMobilityCost () {
    super();
    // Fixed cost independent of memory: 10 + 10 = 20.
    cost = FINISH_TIME + SETUP_TIME;
  }

  /**
   * The fixed cost of 20 normalized by standardCost, as SimpleMobilityCost normalizes 1.
   */
  public InactiveMobilityCost (Float standardCost) {
    super(standardCost);
    cost *= FINISH_TIME + SETUP_TIME;
  }

}
