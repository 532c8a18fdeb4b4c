package com.ibm.ws.xd.placement.bizgrid.impl.ut.completiontime;

import com.ibm.ws.xd.placement.bizgrid.impl.UtilityMap;

import java.io.Serializable;
import java.util.Date;

public class UtilityCompletionTimeMap implements UtilityMap,
    Serializable
{
  private final static String fullClassName = UtilityCompletionTimeMap.class.getName();

  private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  private static final long serialVersionUID = 5581403198745330681L;

  private final Date completionTimeGoal;

  private final Date startTime;

  private final Date currentTime;

  private float timeToCompletion;

  private final int importanceLevel;

  /**
   * Constructor.
   * @param completionTimeGoal the target completion time goal
   * @param startTime the time at which the job is submitted for placement
   * @param currentTime the current time, used to calculate waiting time
   * @param importanceLevel the importance level of this job
   */
  public UtilityCompletionTimeMap(Date completionTimeGoal, Date startTime, Date currentTime, int importanceLevel)
  {
    // The Dates are kept, not copied, so advanceTime also moves the caller's currentTime instance.
    this.completionTimeGoal = completionTimeGoal;

    this.startTime = startTime;

    this.currentTime = currentTime;

    // Whole seconds from start to goal, at least 1, since getUtility divides by it: a goal at,
    // before or under a second after the start counts as 1. The milliseconds are divided as a
    // long before widening to float, so 90500 ms gives 90.
    this.timeToCompletion =
        Math.max(1000, this.completionTimeGoal.getTime() - startTime.getTime()) / 1000;

    this.importanceLevel = importanceLevel;
  }

  /**
   * Copy constructor.
   * @param that the object that we will create a copy of
   */
  public UtilityCompletionTimeMap(UtilityCompletionTimeMap that)
  {
    // Fresh Dates, so advanceTime on the copy leaves the original's currentTime unchanged.
    this.completionTimeGoal = new Date(that.completionTimeGoal.getTime());

    this.startTime = new Date(that.startTime.getTime());

    this.currentTime = new Date(that.currentTime.getTime());

    this.timeToCompletion = that.timeToCompletion;

    this.importanceLevel = that.importanceLevel;
  }

  public UtilityCompletionTimeMap deepCopy()
  {
    return new UtilityCompletionTimeMap(this);
  }

  @Override
  public String toString()
  {
    return new StringBuilder().append("{").append(shortClassName).append(
      " completionDate=").append(this.completionTimeGoal.getTime())
        .append(", startTime=").append(this.startTime.getTime()).append(
      ", currentTime=").append(this.currentTime.getTime()).append("}").toString();
  }

  @Override
  public float getUtility(float execTimeFromNow)
  {
    // The waiting time below is truncated to whole seconds before execTimeFromNow is added, and
    // the sum is clamped at 0.
    float goalTime = this.timeToCompletion;
    /*
     * The response time is the waiting time plus the hypothetical execution
     * time provided
     */
    final float responseTime =
        Math.max(0, ((this.currentTime.getTime() - this.startTime.getTime()) / 1000)
            + execTimeFromNow);

    final float retVal;
    // Both branches give 0 at responseTime == goalTime. Left side: 1 at zero response, falling to
    // 0. Right side: the slope is divided by importanceLevel, so goal 100, response 150 and
    // importance 2 give -50 / 200 = -0.25.
    if (responseTime < goalTime)
    {
      /*
       * Calculate the utility function for the left side of the Xd shaped
       * function
       */
      retVal = (goalTime - responseTime) / goalTime;
    }
    else
    {
      /*
       * Otherwise calculate the utility function for the right side of the Xd
       * shaped function
       */
      retVal = (goalTime - responseTime) / (this.importanceLevel * goalTime);
    }

    return retVal;
  }

  @Override
  public float getCompletionTime(float utility)
  {
    final float goalTime = this.timeToCompletion;
    /*
     * Determines which part of the function we are working with. We consider
     * the left hand side of Xd when utility is >= 0
     */
    final float result;
    // Inverse of getUtility: utility 0 maps back to goalTime from either branch. Goal 100, utility
    // -0.25 and importance 2 give 100 * (1 + 0.5) = 150 seconds.
    if (utility < 0)
    {
      /*
       * This is the right side of Xd. This represents when this replication
       * group is past the point when it is the most important. So this node can
       * then be used later when this replication group is only slightly
       * important.
       */
      result = goalTime * (1 - utility * this.importanceLevel);
    }
    else
    {
      /*
       * This is the left side of Xd. This represents when this replication
       * group is useful and needs to be worked on during the current cycle.
       */
      result = goalTime * (1 - utility);
    }

    /*
     * The returned value is the response time minus the waiting time, such that
     * the return value is the desirable target execution time for the job.
     */
    final float retVal =
        Math.max(0, result - ((this.currentTime.getTime() - this.startTime.getTime()) / 1000));
    // Is 0 once the job has waited longer than the response time for this utility. Goal 100,
    // utility 0.5 and 70 s waited give 50 - 70, clamped to 0.
    return retVal;

  }

  /**
   * Returns the target completion date/time goal.
   * @return a date object representing the target completion time
   */
  public Date getCompletionTimeGoal()
  {
    return this.completionTimeGoal;
  }

  /**
   * Returns the importance level defined at construction.
   * @return the value of importanceLevel as defined at construction
   */
  public int getImportanceLevel()
  {
    return this.importanceLevel;
  }

  /**
   * Returns the start time of the job as used to calculate the timeToCompletion
   * @return the value of startTime as defined at construction
   */
  public Date getFirstAllowedStartTime()
  {
    return this.startTime;
  }

  /**
   * Returns the current time, as used in order to calculate waiting time.
   * @return the value of currentTime
   */
  public Date getCurrentTime()
  {
    return this.currentTime;
  }

  /**
   * Advances the time by a specific number of seconds, such that all aspects which
   * depend on current job waiting time (i.e. remaining execution time goals) change.
   * @param noSeconds the number of seconds to advance the current time instance with
   */
  public void advanceTime(final long noSeconds)
  {
    // 1000L keeps the multiplication in long. Only the waiting time grows; timeToCompletion
    // depends on startTime alone.
    this.currentTime.setTime(this.currentTime.getTime() + (1000L * noSeconds));
  }

}
