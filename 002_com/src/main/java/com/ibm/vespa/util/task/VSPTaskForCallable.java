package com.ibm.vespa.util.task;

import java.util.concurrent.Callable;

/**
 * A {@link VSPTask} created to wrap a {@link Callable}.
 */
public class VSPTaskForCallable<T> extends VSPAbstractTask<T>
{
  // ============================================================
  // Member Variables
  // ============================================================
  
  private final Callable<T> callable;

  // ============================================================
  // Constructors
  // ============================================================
  
  /**
   * Creates a new {@link VSPTaskForCallable} instance.
   */
  public VSPTaskForCallable(Callable<T> callable)
  {
    // The task is named after the callable's simple class name, which is "" for an anonymous
    // class. A null callable throws NullPointerException here.
    super(callable.getClass().getSimpleName());
    this.callable = callable;
  }
  
  // ============================================================
  // Abstract Method Implementations
  // ============================================================
  
  public T call() throws Exception
  {
    // A plain Callable cannot report progress, so progress goes from 0 straight to the full scale.
    // If call throws, progress stays at 0.
    setProgress(0);
    T result = callable.call();
    setProgress(getProgressScale());
    return result;
  }
}
