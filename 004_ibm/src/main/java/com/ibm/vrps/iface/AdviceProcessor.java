package com.ibm.vrps.iface;

import com.ibm.vrps.ae.iface.AdviceElement;

import java.io.InputStream;
import java.util.Set;

/**
 * AdviceProcessor
 */
public interface AdviceProcessor
{
  /**
   * Create a set of advice elements from the given advice input stream
   * 
   * @param inputStream advice input stream
   * @return The advice elements as parsed from the input stream
   */
  public Set<AdviceElement> adviceProcessor(InputStream inputStream);

}
