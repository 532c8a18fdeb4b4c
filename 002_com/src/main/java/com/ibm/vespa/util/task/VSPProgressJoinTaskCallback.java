/*
 * Task callback that forwards each progress report to the progress join it was registered with,
 * using itself as the client task ID. The join is linked only by addTask, so the callback must be
 * added there before its task reports progress, because progressChanged calls the join directly.
 */
package com.ibm.vespa.util.task;

/**
 *  A callback to use for progress callbacks.
 */
public class VSPProgressJoinTaskCallback<T> implements VSPTaskCallback<T>
{
  // ========================================================================
  // Member Variables
  // ========================================================================

  VSPProgressJoin fPJ = null;

  // ========================================================================
  // Package Methods
  // ========================================================================

  void set(VSPProgressJoin pj)
  {
    fPJ = pj;
  }

  // ========================================================================
  // Overridden Methods
  // ========================================================================

  public void progressChanged(final VSPTaskData data)
  {
    fPJ.updateProgress(this, data.getProgress(), data.getProgressScale(), data.getMessage());
  }

  public void statusChanged(final VSPTaskData taskData,T result, final Throwable error)
  {
    // We don't handle the status change.
  }
}
