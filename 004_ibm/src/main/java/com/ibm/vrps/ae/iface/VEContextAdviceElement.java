package com.ibm.vrps.ae.iface;

/**
 * VEContextAdviceElement
 */
public interface VEContextAdviceElement extends ReplacableAdviceElement, SeparatableAdviceElement {
  // advice element used to associate a context with a virtual entity and provide a weight/importance for the context.
  // the context will be provided in terms of entity class types and entity identifiers
  public String getContext();

  // Weight values (ranges, normalization) are defined in the corresponding Placement Service impl.
  public float getContextWeight();

}
