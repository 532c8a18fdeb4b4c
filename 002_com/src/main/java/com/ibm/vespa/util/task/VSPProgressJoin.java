/*
 * Combines the progress of several weighted subtasks into one overall value between a minimum and
 * a maximum, and passes that value to newProgress, which a subclass implements. addTask registers
 * a subtask under its client ID after freezing the overall progress reached so far as the new
 * minimum, rebasing each existing subtask and dropping the finished ones. updateProgress records a
 * subtask's new position, recomputes the overall value from the weighted fractions, and always
 * calls newProgress. The public methods synchronize on the join, so updates from several task
 * threads are applied one at a time.
 */
package com.ibm.vespa.util.task;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps track of the progress for tasks which propogate progress to a
 * global task.
 */
public abstract class VSPProgressJoin
{
  // ========================================================================
  // Static Variables
  // ========================================================================

  private static final Logger fsLog = Logger.getLogger(VSPProgressJoin.class.getName(), null);

  // ========================================================================
  // Static Nested Classes
  // ========================================================================

  private static class SubTask
  {
    // =================
    // Member Variables
    // =================

    private Object fClientTaskId   = null;

    /**
     * Stays true until the first update; the scale is taken from that first update only, and later
     * scale arguments are ignored.
     */
    private boolean fFirst          = true;
    private int     fMin            = 0;
    private int     fScale          = 1;
    private int     fCurrent        = 0;
    /**
     * Each subtask counts in proportion to its weight; the constructor replaces this default with
     * its argument.
     */
    private float   fWeight         = 1000;
    /**
     * The scaled part already counted toward the overall minimum; fScaledMax is what remains of
     * the weight after it.
     */
    private float   fScaledMin      = 0;
    private float   fScaledMax      = fWeight - fScaledMin;
    private float   fScaledCurrent  = 0;

    // ===============
    // Constructors
    // ===============

    public SubTask(final Object clientTaskId, final int weight)
    {
      fClientTaskId = clientTaskId;
      fWeight       = weight;
      updateMin();
    }

    // ==================================
    // Public Methods
    // ==================================

    public boolean update(final int current, final int scale)
    {
      // The first call always reports a change, even when current is unchanged, so the first
      // report always recalculates.
      boolean changed = (fCurrent != current);
      fCurrent = current;
      if (fFirst)
      {
        changed = true;
        fScale = scale;
        fFirst = false;
      }
      // For example, weight 1000, scale 100 and current 40 give c = 400, and with a scaled minimum
      // of 0 the scaled current is 400.
      final float c = (1.0f * fCurrent * fWeight / fScale);
      fScaledCurrent = c - fScaledMin;
      return changed;
    }
    
    /**
     * Rebases the subtask at its current position: weight 1000, scale 100 and current 40 give a
     * scaled min of 400, a scaled max of 600 and a scaled current of 0. Returns true once current
     * has reached the scale, which addTask uses to drop the subtask.
     */
    public boolean updateMin()
    {
      fMin = fCurrent;
      fScaledMin = (1.0f * fMin * fWeight / fScale);
      fScaledMax = fWeight - fScaledMin;
      final float c = (1.0f * fCurrent * fWeight / fScale);
      fScaledCurrent = c - fScaledMin;
      if (fCurrent >= fScale) return true;
      return false;
    }
    
    public float getScaledMax()
    {
      return fScaledMax;
    }

    public float getScaledCurrent()
    {
      return fScaledCurrent;
    }
    
    public String toString()
    {
      return new StringBuilder()
        .append("Task : min=")
        .append(fMin)
        .append(", scale=")
        .append(fScale)
        .append(", current=")
        .append(fCurrent)
        .append(", wgt=")
        .append(fWeight)
        .append(", smin=")
        .append(fScaledMin)
        .append(", smax=")
        .append(fScaledMax)
        .append(", scur=")
        .append(fScaledCurrent)
        .append(", id=")
        .append(getObjectId(fClientTaskId))
        .toString();
    }
  }

  static String getObjectId(final Object o)
  {
    return new StringBuilder()
      .append(o.getClass().getName())
      .append('@')
      .append(Integer.toHexString(o.hashCode()))
      .toString();
  }

  // ========================================================================
  // Member Variables
  // ========================================================================

  private Map<Object, SubTask> fSubTasks = new HashMap<Object, SubTask>();

  private int fTmin = 0;
  /**
   * The constructor sets this to min, so the maximum stays at min until addTask raises it.
   */
  private int fTmax = 1000;
  private int fTcurrent = 0;

  // ========================================================================
  // Constructors
  // ========================================================================

  public VSPProgressJoin(final int min)
  {
    fTmin = min;
    fTmax = min;
    fTcurrent = min;
  }

  // ========================================================================
  // Public Methods
  // ========================================================================

  /**
   *  Add a new task to the map.
   */
  public synchronized void addTask(final Object clientTaskId, final int weight, final int mainMax)
  {
    // The maximum only grows, so a smaller mainMax leaves it unchanged.
    if (fTmax < mainMax)
      fTmax = mainMax;
    
    // The progress reached so far becomes the new floor, so a new subtask shares only the range
    // still left.
    fTmin = fTcurrent;
    //Remove all finished tasks
    for (final Iterator<SubTask> it = fSubTasks.values().iterator();it.hasNext();)
    {
      final SubTask s = it.next();
      if (s.updateMin()) //If the subtask has reached the end
      {
        if (fsLog.isLoggable(Level.FINER))
          fsLog.log(Level.FINER, new StringBuilder().append("Removing ").append(s).toString());
        
        it.remove();
      }
    }

    // The new subtask starts at 0 with a scaled max equal to its weight; an ID that is already
    // present is replaced.
    final SubTask s = new SubTask(clientTaskId, weight);
    // A callback used as the ID is linked back to this join, so its progress reports reach
    // updateProgress.
    if (clientTaskId instanceof VSPProgressJoinTaskCallback)
    {
      final VSPProgressJoinTaskCallback<?> taskCallback = (VSPProgressJoinTaskCallback<?>) clientTaskId;
      taskCallback.set(this);
    }

    fSubTasks.put(clientTaskId, s);

    if (fsLog.isLoggable(Level.FINER))
      fsLog.log(Level.FINER, new StringBuilder().append(super.toString()).append(": Added task ").append(s).toString());

    if (fsLog.isLoggable(Level.FINEST))
      fsLog.log(Level.FINEST, toString());

  }

  /**
   *  Progress change callback from the subtasks.
   */
  public synchronized void updateProgress(final Object clientTaskId, final int current, final int scale, final String msg)
  {
    // Reports from IDs that were never added, or were removed as finished, are only logged.
    final SubTask subtask = fSubTasks.get(clientTaskId);
    if (subtask != null)
    {
      if (subtask.update(current, scale))
      {
        calculateNewProgress();
        
           
        if (fsLog.isLoggable(Level.FINER))
          fsLog.log(Level.FINER, new StringBuilder()
            .append(super.toString())
            .append(": tcur=")
            .append(fTcurrent)
            .append(", task: ")
            .append(subtask)
            .toString());
      }
      else
      {
        if (fsLog.isLoggable(Level.FINER))
          fsLog.log(Level.FINER, new StringBuilder()
            .append(super.toString())
            .append(": progress was not changed, task: ")
            .append(subtask)
            .toString());
      }
     
      // Called even when the subtask reported no change, passing the last overall value with the
      // new message.
      newProgress(clientTaskId, fTcurrent, msg);
      
      if (fsLog.isLoggable(Level.FINEST))
      {
        fsLog.log(Level.FINEST, toString());
      }
    }
    else
    {
      if (fsLog.isLoggable(Level.FINER))
        fsLog.log(Level.FINER, new StringBuilder().append(super.toString()).append(": Unknown client task id: ").append(VSPProgressJoin.getObjectId(clientTaskId)).toString());
    }
  }

  private void calculateNewProgress()
  {
    //Now calculate the resultant sub-task. So we'll have to get the scaled current and maximum scale
    //and from this create the portion of tmin:tmax.
    float scaledCurrentSum = 0;
    float scaledMaxSum = 0;
    for (final SubTask s : fSubTasks.values())
    {
      scaledCurrentSum += s.getScaledCurrent();
      scaledMaxSum += s.getScaledMax();
    }

    float ratio = 0;
    if (scaledMaxSum != 0)
      ratio = (scaledCurrentSum / scaledMaxSum);
    // For example, with minimum 0, maximum 100 and two subtasks at scaled current 500 and 0, each
    // with scaled max 1000, the ratio is 500/2000 = 0.25 and overall progress is 25. With no
    // scaled range the ratio stays 0 and progress equals the minimum. The cast truncates toward
    // zero.
    fTcurrent = (int)(fTmin + (ratio * (fTmax - fTmin)));
  }

  // ========================================================================
  // Abstract Methods
  // ========================================================================
  
  protected abstract void newProgress(Object clientTaskId, int current, String msg);

  // ========================================================================
  // Public Methods
  // ========================================================================

  public synchronized int getMin()
  {
    return fTmin;
  }

  public synchronized int getMax()
  {
    return fTmax;
  }

  private static final String fsCRLFSpace = new StringBuilder().append(VSPPrintUtils.NEWLINE).append("  ").toString();
  public synchronized String toString()
  {
    final StringBuilder b = new StringBuilder();
    b
      .append(super.toString())
      .append(": tmin=")
      .append(fTmin)
      .append(", tmax=")
      .append(fTmax)
      .append(", class=")
      .append(getClass().getName());
    for (SubTask s : fSubTasks.values())
      b.append(fsCRLFSpace).append(s);
    return b.toString();
  }
}
