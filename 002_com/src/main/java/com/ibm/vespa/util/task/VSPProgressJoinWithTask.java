/*
 * Progress join that drives the progress, and optionally the message, of one owning task from the
 * combined progress of its subtasks. Constructors without a minimum start the join at the task's
 * current progress, read from its progress monitor, so combined progress continues from where the
 * task already is.
 */
package com.ibm.vespa.util.task;

/**
 * Keeps track of the progress for tasks which propogate progress to a
 * global task.
 */
public class VSPProgressJoinWithTask extends VSPProgressJoin
{
  // ========================================================================
  // Member Variables
  // ========================================================================

  private VSPAbstractTask<?> fTask = null;
  /**
   * When false, subtask messages are dropped and only the progress number is passed on.
   */
  private boolean fForwardMessage = true;

  // ========================================================================
  // Constructors
  // ========================================================================

  public VSPProgressJoinWithTask(final VSPAbstractTask<?> task)
  {
    this(task, task.getProgressMonitor().getProgress(), true);
  }

  public VSPProgressJoinWithTask(final VSPAbstractTask<?> task, final boolean forwardMessages)
  {
    this(task, task.getProgressMonitor().getProgress(), forwardMessages);
  }
  
  public VSPProgressJoinWithTask(final VSPAbstractTask<?> task, final int min)
  {
    this(task,min,true);
  }
  
  public VSPProgressJoinWithTask(final VSPAbstractTask<?> task, final int min, final boolean forwardMessages)
  {
    super(min);
    fTask = task;
    fForwardMessage = forwardMessages;
  }

  // ========================================================================
  // Public Methods
  // ========================================================================

  public boolean isForwardMessage()
  {
    return fForwardMessage;
  }

  public void setForwardMessage(final boolean forwardMessage)
  {
    this.fForwardMessage = forwardMessage;
  }  
  // ========================================================================
  // Overridden Methods
  // ========================================================================

  protected void newProgress(final Object clientTaskId, final int current, final String msg)
  {
    // The overall value replaces the owning task's progress; for example, a join running from 20
    // to 100 with its subtasks half done sets 60.
    fTask.setProgress(current);
    if (fForwardMessage) fTask.setMessage(msg);
  }
}
