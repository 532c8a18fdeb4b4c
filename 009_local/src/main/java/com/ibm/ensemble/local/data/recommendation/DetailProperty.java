/*
 * Pairs a property name with an arbitrary value in two public, mutable fields.
 */
package com.ibm.ensemble.local.data.recommendation;

public class DetailProperty
{
  public transient String name = null;
  public transient Object value = null;

  public DetailProperty(String pname,
                        Object value)
  {
    name = pname;
    this.value = value;
  }
}
