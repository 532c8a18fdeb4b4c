package com.ibm.vrps.ae.iface;

/**
 * VEStabilityAdviceElement
 */
public interface VEStabilityAdviceElement extends ReplacableAdviceElement, SeparatableAdviceElement {

  /**
   * Interface fields are implicitly public static final, so these keys and the default below are
   * shared constants, not per-element settings.
   */
  public final String PRIORITY_PROPERTY_PREFIX = "vsi.config.priority.";
  public final String PRIORITY_PROPERTY_MIN = "min";
  public final String PRIORITY_PROPERTY_MAX = "max";
  public final String PRIORITY_PROPERTY_MAX_FACTOR = "max.factor";

  public final double PRIORITY_MAX_FACTOR_DEFAULT = 0.0;


  // advice element used to specify a stability measure (based on a cost standard defined by the Placement Service)
  // to provide guidance on the degree a VE should be moved during the placement

  public float getPriority();
  /**
   * The minimum and maximum bound the priority scale this element is reported on.
   */
  public float getMinimumPriority();
  public float getMaximumPriority();

}
