/*
 * Hands out one concurrency-limiting lock per entity id, created on first use and kept in a map,
 * and runs callables through that lock. Calls for the same id are capped while different ids
 * proceed independently. Each lock is a VSPMultipleLockForEntity that asks fMax for its limit on
 * every check, so with the default property the limit is fMaxValue (2 unless set), read live.
 */
package com.ibm.vespa.util.concurrent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Map of locks for activities - each entity has its own lock.
 * 
 */
public class VSPMapOfLocksForEntities
{
  private Map<String, VSPLockForEntity> fEntityLocks = new HashMap<String, VSPLockForEntity>();
  long fMaxValue = 2;
  
  private VSPMultipleLockForEntity.LongProperty fMax = new VSPMultipleLockForEntity.LongProperty()
  {
    @Override
    public long getValue()
    {
      // Read on each call rather than copied, so setMax also changes the limit for locks already
      // created with this property.
      return fMaxValue;
    }
  };
  
  public VSPMapOfLocksForEntities()
  {
  }
  
  /**
   * Construct the map, with a maximum number of concurrent calls for any entity of "max".
   */
  public VSPMapOfLocksForEntities(int max)
  {
    fMaxValue = max;
  }
  
  public void setMax(int max)
  {
    fMaxValue = max;
  }
  
  public VSPMapOfLocksForEntities(VSPMultipleLockForEntity.LongProperty max)
  {
    fMax = max;
  }

  public VSPLockForEntity createLockForEndpoint(String entityId)
  {
    return new VSPMultipleLockForEntity(entityId, fMax);
  }
  
  /**
   * Lookup and insert happen under the map's monitor, so two threads asking for a new id get the
   * same lock instead of each creating and storing its own.
   */
  VSPLockForEntity getLockForEndpoint(String entityId)
  {
    synchronized(fEntityLocks)
    {
      VSPLockForEntity le = fEntityLocks.get(entityId);
      if (le == null)
      {
        le = createLockForEndpoint(entityId);
        fEntityLocks.put(entityId, le);
        
      }
      return le;
    }
  }
  
  public void remove(String entityId)
  {
    synchronized(fEntityLocks)
    {
      fEntityLocks.remove(entityId);
    }
  }
  
  public <T> T execute(String id, Callable<T> callable) throws ExecutionException, InterruptedException
  {
    // The map monitor is released before the callable runs, so a blocked call holds only its own
    // entity's lock.
    VSPLockForEntity lock = getLockForEndpoint(id);
    return lock.executeUnderLock(callable);
  }
}
