/*
 * Holds the mutable state of one task: a fixed ID, name and progress scale, plus progress,
 * message, status and start and stop times. setStatus records the time of each change, stamping
 * the start time on STARTED and the stop time on any done status. deepCopy produces an independent
 * snapshot through the copy constructor. The class does no locking itself, so callers such as the
 * local task monitor must serialize access around it.
 */
package com.ibm.vespa.util.task;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A mutable implementation of the {@link VSPTaskData} interface.
 */
public class VSPMutableTaskData implements VSPTaskData
{
  // ============================================================
  // Constants
  // ============================================================
  
  private static final long serialVersionUID = 6598471211414833267L;

  public static final String loggerName = VSPMutableTaskData.class.getName();
  private static final Logger logger = Logger.getLogger(loggerName);
  
  // ============================================================
  // Member Variables
  // ============================================================
  
  private final String id;
  private final String name;
  private final int progressScale;
  /**
   * A value of -1 means no progress has been set yet; toString omits progress while it is
   * negative, and setProgress refuses negative values.
   */
  private int progress;
  private String message;
  /**
   * A value of 0 means the task has not yet started or stopped; setStatus rejects timestamps of 0
   * or below, so any recorded time is positive.
   */
  private long startTime;
  private long stopTime;
  private VSPTaskStatus status;
  
  // ============================================================
  // Constructors
  // ============================================================
  
  public VSPMutableTaskData(String id, String name, int progressScale)
  {
    super();
    this.id = id;
    this.name = name;
    this.progressScale = progressScale;
    this.progress = -1;
    this.message = "";
    this.startTime = 0;
    this.stopTime = 0;
    this.status = VSPTaskStatus.NEW;
  }
  
  /**
   * Copies every field, producing the snapshot that deepCopy returns; references such as the
   * message string are copied as they are.
   */
  public VSPMutableTaskData(VSPTaskData data)
  {
    super();
    if (data == null) {
      throw new IllegalArgumentException("Argument \"data\" cannot be null");
    }
    this.id = data.getId();
    this.name = data.getName();
    this.progress = data.getProgress();
    this.progressScale = data.getProgressScale();
    this.message = data.getMessage();
    this.startTime = data.getStartTime();
    this.stopTime = data.getStopTime();
    this.status = data.getStatus();
  }
  
  // ============================================================
  // Public Methods
  // ============================================================
  
  public String getId() {
    return id;
  }
  
  public String getName() {
    return name;
  }
  
  public int getProgressScale()
  {
    return progressScale;
  }
  
  public int getProgress()
  {
    return progress;
  }
  
  public String getMessage() {
    return message;
  }
  
  public void setMessage(String message) {
    this.message = message;
  }
  
  public VSPTaskStatus getStatus() {
    return status;
  }
  
  public long getStartTime()
  {
    return startTime;
  }
  
  public long getStopTime()
  {
    return stopTime;
  }
  
  public long getElapsedTime()
  {
    // While running, stopTime is 0, so the result is 0. With start 1000 and stop 1500 it is 500.
    // With start 0, for example when cancelled before being started, the result is 0.
    return (startTime > 0 && stopTime >= startTime)
        ? stopTime - startTime
        : 0;
  }
  
  /**
   * Any non-negative value is accepted, including values above the progress scale.
   */
  public void setProgress(int progress)
  {
    if (progress < 0) {
      throw new IllegalArgumentException("Argument \"progress\" cannot be < 0");
    }
    this.progress = progress;
  }
  
  public void setStatus(VSPTaskStatus status, long timeStamp)
  {
    if (status == null) {
      throw new IllegalArgumentException("Argument \"status\" cannot be null");
    }
    if (timeStamp <= 0) {
      throw new IllegalArgumentException("Argument \"timeStamp\" cannot be <= 0");
    }
    
    // A transition the current status does not allow is only logged at FINE, and the new status is
    // still applied.
    if (!this.status.canChangeTo(status))
    {
      logger.log(Level.FINE, new StringBuilder()
          .append("Making illegal status change to ").append(status).append(" data=").append(this).toString());
    }
    this.status = status;
    
    // Only STARTED sets the start time, and only done statuses set the stop time; all other
    // statuses leave both times as they were.
    if (this.status == VSPTaskStatus.STARTED) {
      this.startTime = timeStamp;
    }
    else if (this.status.isDone()) {
      this.stopTime = timeStamp;
    }
  }
  
  public VSPTaskData deepCopy()
  {
    return new VSPMutableTaskData(this);
  }
  
  public String toString()
  {
    StringBuilder sbuf = new StringBuilder();
    sbuf.append("{");
    sbuf.append(getClass().getSimpleName());
    sbuf.append(" id=");            safeAppend(sbuf, id, false);
    sbuf.append(", name=");         safeAppend(sbuf, name, true );
    
    sbuf.append(", status=");       safeAppend(sbuf, status, false);
    
    // Progress is shown as current/scale, for example 40/100, once it is no longer the initial -1.
    if (progress >= 0)
    {
    sbuf.append(", progress=");     sbuf.append(this.progress);
    sbuf.append("/");               sbuf.append(this.progressScale);
    }
    
    sbuf.append(", message=");      safeAppend(sbuf, message, true);
    
    if (startTime > 0) {
      sbuf.append(", startTime=");    sbuf.append(startTime);
    }
    
    if (stopTime > 0) {
      sbuf.append(", stopTime=");     sbuf.append(stopTime);
      sbuf.append(", elapsedTime=");  sbuf.append(getElapsedTime());
    }
    sbuf.append(" }");
    return sbuf.toString();
  }
  
  // ============================================================
  // Private Helper Methods
  // ============================================================
  
  private void safeAppend(StringBuilder sbuf, Object obj, boolean addQuotes)
  {
    // A null value is written as plain null even when quotes are requested, so a missing name
    // reads null rather than "null".
    if ((obj == null) || (!addQuotes))
    {
      sbuf.append(obj);
    }
    else
    {
      sbuf.append("\"");
      sbuf.append(obj);
      sbuf.append("\"");
    }
  }
}
