package com.ibm.vespa.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Lets at most the configured number of callables run at once for one entity; further callers wait
 * on this object's monitor.
 */
public class VSPMultipleLockForEntity implements VSPLockForEntity
{
  private static final Logger fsLog = Logger.getLogger(VSPMultipleLockForEntity.class.getName(), null);
  
  /**
   * How long a waiting caller sleeps before it reads the limit again, since a raised limit wakes
   * no one.
   */
  private static final long LIMIT_RECHECK_MILLIS = 1000;
  
  private int fActiveCount = 0;
  private LongProperty fConcurrentCalls = null;
  private String fEntityID = null;
  
  public VSPMultipleLockForEntity(String entityId, final long max)
  {
    fEntityID = entityId;
    fConcurrentCalls = new LongProperty()
    {
      @Override
      public long getValue()
      {
        return max;
      }
    };
  }
  
  /**
   * The limit is read on each check, so a changed property takes effect for callers still waiting.
   */
  public VSPMultipleLockForEntity(String entityId, LongProperty max)
  {
    fEntityID = entityId;
    fConcurrentCalls = max;
  }

  @Override
  public <T> T executeUnderLock(Callable<T> callable) throws ExecutionException, InterruptedException
  {
    boolean counterIncremented = false;
    
    synchronized(this)
    {
      // A loop, not an if, because a woken thread must recheck the count. With a limit of 0 or
      // less every caller waits. The wait is timed, so a limit raised while callers wait lets
      // them in without a call ending first.
      while (fActiveCount >= fConcurrentCalls.getValue())
      {
        if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE, new StringBuilder().append("Waiting on ").append(fEntityID).append(", active ").append(fActiveCount)
                                                                                              .append(", max ").append(fConcurrentCalls.getValue())
                                                                                              .toString());
        // If interrupted here, the exception leaves before the counter is raised, so the finally
        // block does not lower it.
        wait(LIMIT_RECHECK_MILLIS);
      }
      
      counterIncremented = true;
      fActiveCount++;
      if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE, new StringBuilder().append("Allowing on ").append(fEntityID).append(", active ").append(fActiveCount)
                                                                                           .append(", max ").append(fConcurrentCalls.getValue())
                                                                                           .toString());
    }
    // The callable runs outside the monitor, so up to the limit can run together.
    try
    {
      return callable.call();
    }
    catch(Exception e)
    {
      // Checked and unchecked exceptions alike come out as ExecutionException.
      throw new ExecutionException(e);
    }
    finally
    {
      if (counterIncremented)
      {
        synchronized(this)
        {
          fActiveCount--;
          if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE, new StringBuilder().append("Done on ").append(fEntityID).append(", active ").append(fActiveCount)
                                                                                               .append(", max ").append(fConcurrentCalls.getValue())
                                                                                               .toString());
          // One slot was freed, so waking one waiter is enough.
          notify();
        }
      }
    }
  }
  
  public interface LongProperty
  {
    public long getValue();
  }
}
