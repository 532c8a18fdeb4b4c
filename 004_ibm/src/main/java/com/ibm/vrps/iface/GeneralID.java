package com.ibm.vrps.iface;

/**
 * GeneralID
 */
public interface GeneralID extends Comparable {

  /**
   * Adapt the common Object toString method
   */
  @Override
  public String toString();

  /**
   * Adapt the common Object equals method
   */
  @Override
  public boolean equals(Object id);

  /**
   * Adapt the common Object hashCode method
   */
  @Override
  public int hashCode();

}
