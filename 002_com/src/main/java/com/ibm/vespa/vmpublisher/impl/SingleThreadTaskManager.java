package com.ibm.vespa.vmpublisher.impl;

import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.task.VSPLocalTaskManager;

import java.util.concurrent.Executors;

/**
 * This task manager contains a single thread to process all tasks in a single queue.
 */
public class SingleThreadTaskManager extends VSPLocalTaskManager
{
  /**
   * Create a new task manager
   * @param id The id of this task manager instance
   */
  public SingleThreadTaskManager(String id)
  {
    // A single worker thread runs tasks one at a time, in the order they were queued.
    super(id, Executors.newSingleThreadExecutor(new VSPNamedThreadFactory(id+".thread")));
  }
  
  @Override
  public void shutdown()
  {
    // The executor is shut down first, so it accepts no new tasks while the base class shuts down.
    getExecutor().shutdown();
    super.shutdown();
  }

  @Override
  public void shutdownNow()
  {
    getExecutor().shutdownNow();
    super.shutdownNow();
  }
}
