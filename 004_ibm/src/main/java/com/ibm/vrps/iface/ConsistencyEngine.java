package com.ibm.vrps.iface;

/**
 * ConsistencyEngine
 * supporting AE consistency engines for cardinality, advisor implementations
 * 
 */
public interface ConsistencyEngine {
  
  /**
   * Check that the repository contains consistent advice elements.
   * \param id The advisor to check the advice of
   * \param repository The AdviceCollector Repository that contains the advice elements
   * \return A boolean indicating whether the repository contains valid advice elements
   */
  boolean consistantAdviceElements(AdvisorID id, AdviceRepository repository);
}
