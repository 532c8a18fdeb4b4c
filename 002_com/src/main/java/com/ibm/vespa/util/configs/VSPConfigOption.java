package com.ibm.vespa.util.configs;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * A configuration item is a named setting, some mutable type with a default value, that can be dumped as a string.
 */
public abstract class VSPConfigOption<T> implements VSPDeepCopyable<VSPConfigOption<T>>, Serializable
{
  private static final long serialVersionUID = -2374679409757542553L;

  private final T defaultValue;
  private T value;
  private final String name;
  
  public VSPConfigOption(String name, T defaultValue)
  {
    super();
    
    this.defaultValue = defaultValue;
    this.name = name;
    
    // The value starts as the default.
    value = this.defaultValue;
  }

  public abstract boolean setFromString(String newValueStr) throws NumberFormatException;

  /**
   * Get the short class name, used in writing dumps and parsing replays.
   */
  protected abstract String getShortClassName();
  
  /**
   * Basic test for an option's name.
   */
  public synchronized boolean isYourName(String testName)
  {
    return getName().equals(testName);
  }
  
  public synchronized String getName()
  {
    return name;
  }

  /**
   * Set a new value; returns true if the value changed.
   * @param newValue
   */
  public synchronized boolean set(T newValue)
  {
    boolean retVal;
    // Compares with equals on the current value. For Float this compares bits: NaN equals NaN, but
    // 0.0f and -0.0f differ.
    if (!this.get().equals(newValue))
    {
      value = newValue;
      retVal = true;
    }
    else
    {
      retVal = false;
    }
    return retVal;
  }
  
  /** 
   * Reset to default; returns true if the value changed.
   */
  public synchronized boolean resetToDefault()
  {
    // Returns false when the value already equals the default.
    return set(defaultValue);
  }

  /**
   * Get the Config dependent type.
   */
  public synchronized T get()
  {
    return value;
  }
  
  /**
   * Get the default value of the Config as an object.
   */
  public T getDefault()
  {
    // Not synchronized, since defaultValue is final.
    return defaultValue;
  }
  
  /**
   * Two methods for retrieving the default and current value as strings, used for reporting.
   */
  public String getDefaultAsString()
  {
    return getDefault().toString();
  }
  
  public String getValueAsString()
  {
    return get().toString();
  }

  /**
   * Formatted report of the current value and the default value, for logging.
   */
  @Override
  public String toString()
  {
    // E.g. "{VSPConfigInteger name=port, val=80, def=8080}". The replay methods strip the braces
    // and read "name", "val" and "def".
    StringBuilder sb = new StringBuilder();
    sb.append("{");
    sb.append(getShortClassName());
    sb.append(" name=");
    sb.append(getName());
    sb.append(", val=");
    sb.append(getValueAsString());
    sb.append(", def=");
    sb.append(getDefaultAsString());
    sb.append("}");
    return sb.toString();
  }
}
