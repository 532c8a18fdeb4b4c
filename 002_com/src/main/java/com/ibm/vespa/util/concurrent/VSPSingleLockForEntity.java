/*
 * Runs callables for one entity strictly one at a time by calling them while holding this object's
 * monitor, and logs start and end at FINE. An exception from the callable is wrapped in
 * ExecutionException, which releases the monitor and skips the ending log.
 */
package com.ibm.vespa.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VSPSingleLockForEntity implements VSPLockForEntity
{
  private static final Logger fsLog = Logger.getLogger(VSPSingleLockForEntity.class.getName(), null);
  
  private String fEntityID = null;
  
  /**
   * Create a "lock" for some id-ed entity
   * @param entityId
   */
  public VSPSingleLockForEntity(String entityId)
  {
    fEntityID = entityId;
  }
  
  @Override
  public <T> T executeUnderLock(Callable<T> callable) throws ExecutionException
  {
    T rc;
    synchronized(this)
    {
      if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE, new StringBuilder().append("Starting on ").append(fEntityID).toString());
      
      try
      {
        rc = callable.call();
      }
      catch(Exception e)
      {
        throw new ExecutionException(e);
      }
      
      if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE, new StringBuilder().append("Ending on ").append(fEntityID).toString());
    }
    return rc;
  }
}
