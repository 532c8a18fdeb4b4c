/*
 * Pairs a context type with a string key-value map; both are set by the constructor and returned
 * unchanged by the getters.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.GeneralContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the general context for the location group.
 * 
 */
public class GeneralContextImpl
  implements GeneralContext
{
  private transient ContextType type = null;
  private transient Map<String,String> value = new HashMap<String,String>();
  
  public GeneralContextImpl(ContextType type,
                            Map<String,String> values)
  {
    this.type = type;
    // The default empty HashMap is always replaced by the argument itself, so a null argument
    // makes getValues return null.
    this.value = values;
  }
  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.GeneralContext#getType()
   */
  @Override
  public ContextType getType()
  {
    return type;
  }

  /* (non-Javadoc)
   * @see com.ibm.ensemble.local.data.recommendation.iface.GeneralContext#getValues()
   */
  @Override
  public Map<String, String> getValues()
  {
    return value;
  }
}
