package com.ibm.vrps.iface;

/**
 * AdviceRigorType
 */
public enum AdviceRigorType
{
  /**
   * Advice a placement may leave unmet.
   */
  WANT, // not required to be obeyed
  /**
   * Advice a placement must meet.
   */
  REQUIRE // dynamic AE; must obey, advisor intends to keep running

}
