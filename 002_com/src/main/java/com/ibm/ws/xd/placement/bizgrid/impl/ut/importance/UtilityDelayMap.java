package com.ibm.ws.xd.placement.bizgrid.impl.ut.importance;

import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.UtilityMap;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UtilityDelayMap implements UtilityMap, Serializable
{
  private final static String fullClassName = UtilityDelayMap.class.getName();

  private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  private static final long serialVersionUID = 5581403198745330681L;

  private final Date completionTimeGoal;

  private final Date startTime;

  private final Date currentTime;

  private final int importanceLevel;
  
  private final float relativeWaitFactor; 

  private float minExecutionTime;

  /**
   * Constructor.
   * @param completionTimeGoal the target completion time goal
   * @param startTime the time at which the job is submitted for placement
   * @param currentTime the current time, used to calculate waiting time
   * @param importanceLevel the importance level of this job
   * @param jobSteps the stages of the job, used to compute the minimum execution time
   */
  public UtilityDelayMap(Date completionTimeGoal, Date startTime, Date currentTime, 
      int importanceLevel, List<JobProfile.Stage> jobSteps)
  {
    // The Dates are kept, not copied, so advanceTime also moves the caller's currentTime instance.
    this.completionTimeGoal = completionTimeGoal;

    this.startTime = startTime;

    this.currentTime = currentTime;

    this.importanceLevel = importanceLevel;

    float execTime = 0.0f;
    // Fastest possible execution time: each stage's work at its maximum speed, summed. An empty
    // list gives 0.
    for (final JobProfile.Stage s : jobSteps) {
      float workToDoInThisStage = s.getWork();
      execTime += workToDoInThisStage / s.getMaximumSpeed();
    }
    this.minExecutionTime = execTime;
    // Whole seconds from start to goal, truncated as a long before widening to float. It is at
    // least 1, since it is divided by below: a goal at, before or under a second after the start
    // counts as 1.
    float targetRT = Math.max(1000, completionTimeGoal.getTime()-startTime.getTime())/1000;
    // Share of the target response time that may be spent waiting. A 100 s target with 40 s
    // minimum execution gives 0.6.
    this.relativeWaitFactor = (targetRT - this.minExecutionTime) / targetRT;
  }

  /**
   * Copy constructor.
   * @param that the object that we will create a copy of
   */
  public UtilityDelayMap(UtilityDelayMap that)
  {
    // Fresh Dates, so advanceTime on the copy leaves the original unchanged.
    this.completionTimeGoal = new Date(that.completionTimeGoal.getTime());

    this.startTime = new Date(that.startTime.getTime());

    this.currentTime = new Date(that.currentTime.getTime());

    this.importanceLevel = that.importanceLevel;
    this.minExecutionTime = that.minExecutionTime;
    this.relativeWaitFactor = that.relativeWaitFactor;
  }

  public UtilityDelayMap deepCopy()
  {
    return new UtilityDelayMap(this);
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
    /*
     * The response time is the waiting time plus the hypothetical execution
     * time provided
     */
    final float responseTime =
        Math.max(0, ((this.currentTime.getTime() - this.startTime.getTime()) / 1000)
            + execTimeFromNow);

    final float relativeDelay;
    // Share of the response time not spent executing. A zero response time maps to 0 instead of
    // being divided by.
    if (responseTime > 0) {
       relativeDelay = (responseTime - this.minExecutionTime) / responseTime;
    } else {
      relativeDelay = 0.0f;
    }
    
    final float retVal;
    // Both branches give 0 at relativeDelay == relativeWaitFactor. With minExecutionTime 40 and
    // factor 0.6, response 50 gives delay 0.2 and utility 1 - 0.2 / 0.6 ≈ 0.67. Response 200 gives
    // delay 0.8 and utility (0.6 - 0.8) / 0.4 = -0.5. Utility reaches -1 at delay 1.
    if (relativeDelay <= this.relativeWaitFactor)
    {
      /*
       * Calculate the utility function for the left side of the Xd shaped
       * function
       */
      retVal = (float) (1.0 - (relativeDelay / this.relativeWaitFactor));
    }
    else
    {
      /*
       * Otherwise calculate the utility function for the right side of the Xd
       * shaped function
       */
      retVal = (this.relativeWaitFactor - relativeDelay) / (1.0f - this.relativeWaitFactor);
    }

    return retVal;
  }

  @Override
  public float getCompletionTime(float utility)
  {
    /*
     * Determines which part of the function we are working with. We consider
     * the left hand side of Xd when utility is >= 0
     */
    final float result;
    // result is the relative delay that gives this utility, inverting each branch of getUtility.
    // Utility -0.5 with factor 0.6 gives 0.6 + 0.5 * 0.4 = 0.8.
    if (utility < 0)
    {
      /*
       * This is the right side of Xd. This represents when this replication
       * group is past the point when it is the most important. So this node can
       * then be used later when this replication group is only slightly
       * important.
       */
      result = (float) (this.relativeWaitFactor - (utility * (1.0 - this.relativeWaitFactor)));
    }
    else
    {
      /*
       * This is the left side of Xd. This represents when this replication
       * group is useful and needs to be worked on during the current cycle.
       */
      result = this.relativeWaitFactor * (1 - utility);
    }

    /* 
     * Calculate the response time which can be tolerated based on the minimum 
     * execution time as well as the previously determined wait factor
     */
    final float responseTime = this.minExecutionTime / (1.0f - result);
    
    /*
     * The returned value is the response time minus the waiting time, such that
     * the return value is the desirable target execution time for the job.
     */
    final float retVal =
        Math.max(0, responseTime - ((this.currentTime.getTime() - this.startTime.getTime()) / 1000));
    // responseTime above solves delay = (rt - min) / rt for rt: 40 / (1 - 0.8) = 200, which
    // matches the getUtility example. The waiting time, truncated to whole seconds, is then
    // subtracted and the result clamped at 0.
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
   * Returns the start time of the job as used to calculate the waiting time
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
    // 1000L keeps the multiplication in long. The Date is changed in place, so every holder of
    // this instance sees the new time.
    this.currentTime.setTime(this.currentTime.getTime() + (1000L * noSeconds));
  }

}
