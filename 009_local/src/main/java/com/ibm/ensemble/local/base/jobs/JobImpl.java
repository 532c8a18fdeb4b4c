/*
 * Models a planning job as a string-keyed property table plus a local message list, an optional
 * transaction and optional links to directorJob, directorJobActivation and
 * directorActivationContext objects. Each constructor gives the job a non-positive pseudo-random
 * id and records its build state, build time and creating thread.
 * associateToDirectorActivationContext later wraps the director objects, may replace the id with
 * the directorJob id, and reports the id change to JobServiceImpl. Setting JOB_STATE_ID to
 * COMPLETE stamps a completion time and strips the advice repository and ensemble info entries.
 * Status and message calls reach the wrapped activation context only while both it and
 * directorActivationContext are set. A static, lock-guarded pool of logger names bounds how many
 * per-job PIVOT loggers createLogger can build before closeLogger hands names back.
 */
package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.ITransaction;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.ensemble.common.logging.PivotJournal;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dumpservices.DumpCustomization;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.DataProperty;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.ITaskActivationCollection;
import com.ibm.vrps.iface.AdviceRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every instance field is transient, so a serialized job carries no job state; only the static
 * logger pool, counter and random source are shared across instances.
 */
public class JobImpl
  implements IJob, IActivationContext, Serializable {
  private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  
  private static final long serialVersionUID = 1;
  
  private static final String CLASS = JobImpl.class.getName();
  /**
   * Shared trace logger used by every job for its own diagnostics, separate from the per-job PIVOT
   * logger below.
   */
  private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  
  /**
   * Fallback logger returned by getLogger and getLoggerFromCheckPivotJournal when no per-job
   * logger is available or PIVOT logging is switched off.
   */
  private static Logger vsilogger = Logger.getLogger("vsilogger");
  /**
   * Per-job logger and journal built by createLogger and dropped by closeLogger; loggerName is the
   * pooled name they were built under.
   */
  private transient Logger jLOGGER = null;
  private transient PivotJournal pivotJournal = null;
  private transient String loggerName = null;
  /**
   * Free logger names, handed out from the front by obtainLoggerName and appended by
   * returnLoggerName; read and written only while holding the JobImpl class lock.
   */
  public static transient List<String> loggerNamePool = new ArrayList<String>();
  /**
   * Highest number minted into a logger name so far; it starts at 20 to match the twenty names
   * preloaded by the static block.
   */
  public static transient int nameSize = 20;
  
  private transient com.ibm.usmi.services.task.IActivationContext directorActivationContext = null;
  private transient com.ibm.usmi.services.scheduler.IJobActivation directorJobActivation = null;
  private transient com.ibm.usmi.services.scheduler.IJob directorJob = null;
  private transient IJobActivation jobActivation = null;
  private transient IActivationContext activationContext = null;
  private transient String jobName = "unknown";
  private transient long jobId = 0L;
  /**
   * String keys only: IJob.Property keys are stored under their toString(), so both getProperty
   * and setProperty overloads reach the same entries. Hashtable rejects null keys and values with
   * a NullPointerException.
   */
  private transient Hashtable<String, Object> propertyHashtable = new Hashtable(3);
  /**
   * Seeded in the static block and shared by job ids and transaction ids, so each
   * createTransaction call shifts the ids later jobs receive.
   */
  private static Random randomValue;
  private transient TransactionImpl transaction = null;
  /**
   * Only a parent job adopts the directorJob id in setDirectorJob; a child keeps its locally
   * generated id.
   */
  private transient boolean parentJob = true;
  /**
   * Plain one-way links; setting one side does not set the other.
   */
  private transient JobImpl pJob = null;
  private transient JobImpl cJob = null;
  
  private transient List<DataObject> messages = new ArrayList();
  /**
   * Last value passed to setStatusForExecution, recorded whether or not it was forwarded.
   */
  private transient int finalStatus = 0;
  
  /**
   * Builds a parent job; the id, state, timestamp and thread properties below are set before any
   * caller can see the object.
   */
  public JobImpl(String jobName)
  {
    this.jobName = jobName;
    
    // Forces the id to zero or below: a draw of 5 becomes -5, -7 stays -7, and Long.MIN_VALUE
    // stays as is. Negating a positive long never overflows, since the largest positive value
    // negates to a valid negative one.
    long value = randomValue.nextLong();
    if (value > 0L) {
      this.jobId = (value * -1L);
    } else {
      this.jobId = value;
    }
    setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.BUILT.toString());
    value = System.currentTimeMillis();
    Long longValue = Long.valueOf(value);
    // Creation time in epoch milliseconds, stored as a string; the matching completion time goes
    // under JOBIMPL_COMPLETE_ID.
    setProperty("JOBIMPL_STATE_ID", longValue.toString());
    String threadName = Thread.currentThread().getName();
    setProperty(IJob.Property.THREAD_ID, threadName);
    // Only these six job names capture the caller's thread context; a null context is skipped
    // because the property table cannot hold null.
    if (("ComputeDeployJob".equals(jobName)) || 
      ("ExecuteJob".equals(jobName)) || 
      ("ExecuteOptimizationJob".equals(jobName)) || 
      ("ExecuteRelocationJob".equals(jobName)) || 
      (IJob.ACTIONIdProperty.EVACUATE.toString().equals(jobName)) || 
      (IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString().equals(jobName)))
    {
      IThreadContext context = BaseUtils.getThreadContext();
      if (context != null) {
        setProperty("CONTEXT_ID", context);
      }
    }
    if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, 
        new StringBuilder().append(CLASS).append(".").append("JobImpl()").append("\n")
        .append(" jobId:              ").append(this.jobId).toString());
    }
  }
  
  /**
   * Same setup as the single-argument constructor, except that type decides parentJob; passing
   * false makes a child job that keeps its own id once a directorJob is attached.
   */
  public JobImpl(String jobName, boolean type)
  {
    this.jobName = jobName;
    this.parentJob = type;
    
    long value = randomValue.nextLong();
    if (value > 0L) {
      this.jobId = (value * -1L);
    } else {
      this.jobId = value;
    }
    setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.BUILT.toString());
    value = System.currentTimeMillis();
    Long longValue = Long.valueOf(value);
    setProperty("JOBIMPL_STATE_ID", longValue.toString());
    String threadName = Thread.currentThread().getName();
    setProperty(IJob.Property.THREAD_ID, threadName);
    if (("ComputeDeployJob".equals(jobName)) || 
      ("ExecuteJob".equals(jobName)) || 
      ("ExecuteOptimizationJob".equals(jobName)) || 
      ("ExecuteRelocationJob".equals(jobName)) || 
      (IJob.ACTIONIdProperty.EVACUATE.toString().equals(jobName)) || 
      (IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString().equals(jobName)))
    {
      IThreadContext context = BaseUtils.getThreadContext();
      if (context != null) {
        setProperty("CONTEXT_ID", context);
      }
    }
    if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, 
        new StringBuilder().append(CLASS).append(".").append("JobImpl()").append("\n")
        .append(" jobId:              ").append(this.jobId).toString());
    }
  }
  
  @Override
  public long getId()
  {
    return this.jobId;
  }
  
  /**
   * Parses a decimal string, so "-42" gives -42; a null or non-numeric string throws
   * NumberFormatException and leaves the id unchanged.
   */
  public void setId(String jobId)
  {
    Long longJobId = Long.valueOf(jobId);
    this.jobId = longJobId.longValue();
  }
  
  @Override
  public String getName()
  {
    return this.jobName;
  }
  
  public void setName(String name)
  {
    this.jobName = name;
  }
  
  @Override
  public Object getProperty(IJob.Property key)
  {
    String keyValue = key.toString();
    return this.propertyHashtable.get(keyValue);
  }
  
  public Object getProperty(String key)
  {
    return this.propertyHashtable.get(key);
  }
  
  /**
   * Returns the table's live key view, not a copy: removing through it removes properties. After
   * clean() swaps in a new table, a view taken earlier no longer reflects the job.
   */
  public Set<String> getProperties()
  {
    return this.propertyHashtable.keySet();
  }
  
  /**
   * Enum-keyed store. It logs before the completion check, and unlike the String overload it never
   * sets the reserved-resources flag.
   */
  @Override
  public void setProperty(IJob.Property key, Object value)
  {
    String keyValue = key.toString();
    
    this.propertyHashtable.put(keyValue, value);
    if (LOGGER.isLoggable(Level.FINEST))
    {
      String callerInfo = BaseUtils.getCallerInformantion();
      LOGGER.log(Level.FINEST, 
        new StringBuilder().append(CLASS).append(".").append("setProperty()").append("\n")
        .append(" property:           ").append(keyValue).append("\n")
        .append(" value:              ").append(value).append("\n")
        .append(" caller:             ").append(callerInfo).toString());
    }
    // Matches only when value is a String equal to COMPLETE.toString(); passing the enum constant
    // itself does not trigger the completion steps.
    if ((IJob.Property.JOB_STATE_ID.toString().equals(keyValue)) && 
      (IJob.JobStateProperty.COMPLETE.toString().equals(value)))
    {
      long timeValue = System.currentTimeMillis();
      Long longTimeValue = Long.valueOf(timeValue);
      // Written straight into the table so the completion stamp bypasses the checks and logging in
      // setProperty.
      this.propertyHashtable.put("JOBIMPL_COMPLETE_ID", longTimeValue.toString());
      
      AdviceRepository adviceRepository = (AdviceRepository)getProperty(IJob.Property.ADVICE_REPOSITORY_ID);
      EnsembleInfo ensembleInfo = (EnsembleInfo)getProperty(IJob.Property.ENSEMBLE_INFO_ID);
      // Cleanup runs only when at least one of the two heavy properties is present. The re-reads
      // that follow confirm both were removed and log a severe message for any that remain.
      if ((adviceRepository != null) || 
        (ensembleInfo != null))
      {
        JobUtils.removeProperties(this, 
          new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), 
          "NotApplicable"), 
          new JobProperty(IJob.Property.ENSEMBLE_INFO_ID.toString(), 
          "NotApplicable"));
        // Exceptions from the verification are swallowed, so the COMPLETE state and its timestamp
        // stay recorded regardless.
        try
        {
          adviceRepository = (AdviceRepository)getProperty(IJob.Property.ADVICE_REPOSITORY_ID);
          if ((adviceRepository != null) && 
            (LOGGER.isLoggable(Level.SEVERE))) {
            ErrorLog.logSevereMessage(" Job property Property.ADVICE_REPOSITORY_ID was not deleted.", 
              null, LOGGER);
          }
          ensembleInfo = (EnsembleInfo)getProperty(IJob.Property.ENSEMBLE_INFO_ID);
          if ((ensembleInfo != null) && 
            (LOGGER.isLoggable(Level.SEVERE))) {
            ErrorLog.logSevereMessage(" Job property Property.ENSEMBLE_INFO_ID was not deleted.", 
              null, LOGGER);
          }
        }
        catch (Exception e) {}
      }
    }
    // At FINEST, every store of ADVICE_REPOSITORY_ID also logs a slice of the call stack to
    // identify who set it.
    if ((keyValue.equals(IJob.Property.ADVICE_REPOSITORY_ID.toString())) && 
      (LOGGER.isLoggable(Level.FINEST)))
    {
      StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
      String stackTrace = " stackTrace:         ";
      int x = 0;
      // Skip the first two frames and keep the next nine
      for (StackTraceElement element : stackElements) {
        if ((++x > 2) && (x < 12)) {
          stackTrace = new StringBuilder().append(stackTrace).append("\n").append(element.toString()).toString();
        }
      }
      LOGGER.log(Level.FINEST, 
        new StringBuilder().append(CLASS).append("\n").append("setProperty()").append("\n")
        .append(" Partial stack trace to determine caller. ").append("\n")
        .append(stackTrace).toString());
    }
  }
  
  /**
   * String-keyed store with the same completion handling as the enum overload, plus the
   * RESERVE_FOR_PLAN hook; logging happens after those checks.
   */
  public void setProperty(String key, Object value)
  {
    this.propertyHashtable.put(key, value);
    
    if ((IJob.Property.JOB_STATE_ID.toString().equals(key)) && 
      (IJob.JobStateProperty.COMPLETE.toString().equals(value)))
    {
      long timeValue = System.currentTimeMillis();
      Long longTimeValue = Long.valueOf(timeValue);
      this.propertyHashtable.put("JOBIMPL_COMPLETE_ID", longTimeValue.toString());
      
      AdviceRepository adviceRepository = (AdviceRepository)getProperty(IJob.Property.ADVICE_REPOSITORY_ID);
      EnsembleInfo ensembleInfo = (EnsembleInfo)getProperty(IJob.Property.ENSEMBLE_INFO_ID);
      if ((adviceRepository != null) || 
        (ensembleInfo != null))
      {
        JobUtils.removeProperties(this, 
          new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), 
          "NotApplicable"), 
          new JobProperty(IJob.Property.ENSEMBLE_INFO_ID.toString(), 
          "NotApplicable"));
        try
        {
          adviceRepository = (AdviceRepository)getProperty(IJob.Property.ADVICE_REPOSITORY_ID);
          if ((adviceRepository != null) && 
            (LOGGER.isLoggable(Level.SEVERE))) {
            ErrorLog.logSevereMessage(" Job property Property.ADVICE_REPOSITORY_ID was not deleted.", 
              null, LOGGER);
          }
          ensembleInfo = (EnsembleInfo)getProperty(IJob.Property.ENSEMBLE_INFO_ID);
          if ((ensembleInfo != null) && 
            (LOGGER.isLoggable(Level.SEVERE))) {
            ErrorLog.logSevereMessage(" Job property Property.ENSEMBLE_INFO_ID was not deleted.", 
              null, LOGGER);
          }
        }
        catch (Exception e) {}
      }
    }
    // Any value stored under this key, even false, sets the service-wide reserved flag to true;
    // storing it through the enum overload does not.
    if ("RESERVE_FOR_PLAN".toString().equals(key)) {
      JobServiceImpl.getInstance().setResourcesHaveBeenReserved(true);
    }
    if (LOGGER.isLoggable(Level.FINEST))
    {
      String callerInfo = BaseUtils.getCallerInformantion();
      LOGGER.log(Level.FINEST, 
        new StringBuilder().append(CLASS).append(".").append("setProperty()").append("\n")
        .append(" property:           ").append(key).append("\n")
        .append(" value:              ").append(value).append("\n")
        .append(" caller:             ").append(callerInfo).toString());
    }
  }
  
  /**
   * Removing a property undoes nothing else: removing JOB_STATE_ID leaves any JOBIMPL_COMPLETE_ID
   * stamp in place.
   */
  public void removeProperty(IJob.Property key)
  {
    String keyValue = key.toString();
    this.propertyHashtable.remove(keyValue);
  }
  
  public void removeProperty(String key)
  {
    this.propertyHashtable.remove(key);
  }
  
  public IJobActivation getJobActivation()
  {
    return this.jobActivation;
  }
  
  public IActivationContext getActivationContext()
  {
    return this.activationContext;
  }
  
  /**
   * Non-null only after setDirectorJobActivation, which always stores a JobActivationImpl, so the
   * cast matches whatever that method set.
   */
  public JobActivationImpl getJobActivationImpl()
  {
    return (JobActivationImpl)this.jobActivation;
  }
  
  /**
   * A null argument clears directorActivationContext but keeps the earlier activationContext
   * wrapper; forwarding stops anyway because callers check both fields.
   */
  public void setDirectorActivationContext(com.ibm.usmi.services.task.IActivationContext directorActivationContext)
  {
    this.directorActivationContext = directorActivationContext;
    if (directorActivationContext != null) {
      this.activationContext = new ActivationContextImpl(directorActivationContext);
    }
  }
  
  /**
   * Links this job to the director objects reachable from the given context and returns the
   * director job id as a string. The old id is saved first because setDirectorJob may overwrite
   * jobId. Example: a parent job with id -5 attached to director job 812 ends with id 812, and
   * switchJob receives "-5" and "812". A child job keeps -5 while switchJob still receives "812".
   */
  public String associateToDirectorActivationContext(com.ibm.usmi.services.task.IActivationContext directorActivationContext)
  {
    Long longJobId = Long.valueOf(this.jobId);
    String saveJobId = longJobId.toString();
    
    // The context must supply a job activation and that activation a job, or the dereferences here
    // throw before any field changes.
    com.ibm.usmi.services.scheduler.IJobActivation directorJobActivation = directorActivationContext.getJobActivation();
    com.ibm.usmi.services.scheduler.IJob directorJob = directorJobActivation.getJob();
    
    setDirectorActivationContext(directorActivationContext);
    setDirectorJobActivation(directorJobActivation);
    setDirectorJob(directorJob);
    
    Long directorJobId = Long.valueOf(directorJob.getID());
    String directorJobIdString = directorJobId.toString();
    JobServiceImpl.getInstance().switchJob(saveJobId, directorJobIdString, this);
    return directorJobIdString;
  }
  
  /**
   * Each call replaces jobActivation with a fresh wrapper around the given activation.
   */
  public void setDirectorJobActivation(com.ibm.usmi.services.scheduler.IJobActivation directorJobActivation)
  {
    this.directorJobActivation = directorJobActivation;
    this.jobActivation = new JobActivationImpl(directorJobActivation);
  }
  
  /**
   * Only a non-null directorJob on a parent job changes jobId; otherwise the local id stays.
   */
  public void setDirectorJob(com.ibm.usmi.services.scheduler.IJob directorJob)
  {
    this.directorJob = directorJob;
    if ((directorJob != null) && (this.parentJob)) {
      this.jobId = directorJob.getID();
    }
  }
  
  /**
   * Chooses status by precedence: the live activation's status when one is attached, ACT_UNKNOWN
   * for a directorJob without an activation, and for a purely local job ACT_STATUS_ACTIVE unless
   * JOB_STATE_ID holds the COMPLETE string.
   */
  @Override
  public IJob.StatusProperty getStatus()
  {
    IJob.StatusProperty statusProperty = IJob.StatusProperty.ACT_STATUS_ACTIVE;
    if (this.directorJobActivation != null)
    {
      int status = this.directorJobActivation.getStatus();
      statusProperty = IJob.StatusProperty.convertStatus(status);
    }
    else if (this.directorJob != null)
    {
      statusProperty = IJob.StatusProperty.ACT_UNKNOWN;
    }
    else
    {
      // The state must be stored as a String; any other type throws ClassCastException here, which
      // toString catches and prints.
      String state = (String)getProperty(IJob.Property.JOB_STATE_ID);
      if ((state != null) && 
        (state.equals(IJob.JobStateProperty.COMPLETE.toString()))) {
        statusProperty = IJob.StatusProperty.ACT_STATUS_COMPLETE;
      }
    }
    return statusProperty;
  }
  
  /**
   * Forwards the status only while both activation contexts are set, calling
   * JobsProgress.updateComplete first for -2 and -1; otherwise it logs at INFO. The value is kept
   * in finalStatus in both cases.
   */
  @Override
  public void setStatusForExecution(int status)
  {
    if ((this.activationContext != null) && (this.directorActivationContext != null))
    {
      if ((status == -2) || (status == -1)) {
        JobsProgress.updateComplete(this);
      }
      this.activationContext.setStatusForExecution(status);
    }
    else if (LOGGER.isLoggable(Level.INFO))
    {
      LOGGER.log(Level.INFO, 
        new StringBuilder().append(CLASS).append(".").append("setStatusForExecution()").append("\n").append(" Status logging.  ").append("\n")
        .append(" jobName:            ").append(this.jobName).append("\n")
        .append(" status:             ").append(status).toString());
    }
    this.finalStatus = status;
  }
  
  public int getStatusForExecution()
  {
    return this.finalStatus;
  }
  
  /**
   * Copies one status to every target element of the director activation's collection. Missing
   * collections, target lists or elements are logged at FINEST and skipped.
   */
  public void setStatusForTarget(int status)
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "setStatusForTarget()", new Object[] { "\n status:             " + status });
    }
    try
    {
      if (this.directorActivationContext != null)
      {
        Long targetID = null;
        ITaskActivationCollection actCollection = this.directorActivationContext.getActivationCollection();
        if (actCollection != null)
        {
          List<Long> targetIDs = actCollection.getTargetIDs();
          if ((targetIDs != null) && (targetIDs.size() > 0))
          {
            if (LOGGER.isLoggable(Level.FINEST)) {
              LOGGER.log(Level.FINEST, 
                new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append("Target list length = ").append(targetIDs.size()).toString());
            }
            for (int i = 0; i < targetIDs.size(); i++)
            {
              targetID = targetIDs.get(i);
              if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, 
                  new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append(" Setting target[").append(i).append("] = ").append(targetID).append(" to status: ").append(status).toString());
              }
              // An exception here or in setStatusForTarget leaves the loop; with targets [7, 9], a
              // failure on 7 means 9 keeps its old status.
              IManageableElement me = DirectorUtils.getME(targetID);
              if (me != null) {
                this.directorActivationContext.setStatusForTarget(
                  me, status);
              } else if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, 
                  new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append(" IManageableElement is null").toString());
              }
            }
          }
          else if (LOGGER.isLoggable(Level.FINEST))
          {
            LOGGER.log(Level.FINEST, 
              new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append(" getTargetIDs() of ITaskActivationCollection in directorActivationContext returns null").toString());
          }
        }
        else if (LOGGER.isLoggable(Level.FINEST))
        {
          LOGGER.log(Level.FINEST, 
            new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append(" ITaskActivationCollection in directorActivationContext is null").toString());
        }
      }
      else if (LOGGER.isLoggable(Level.FINEST))
      {
        LOGGER.log(Level.FINEST, 
          new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append(" directorActivationContext is null").toString());
      }
    }
    catch (Exception e)
    {
      if (LOGGER.isLoggable(Level.SEVERE)) {
        LOGGER.log(Level.SEVERE, 
          new StringBuilder().append(CLASS).append(".").append("setStatusForTarget()").append(" caught exception: ").append(e).toString(), e);
      }
    }
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "setStatusForTarget()");
    }
  }
  
  /**
   * Same as the three-argument form with forwarding to the activation context enabled.
   */
  @Override
  public void logMessage(String message, int level)
  {
    logMessage(message, level, true);
  }
  
  /**
   * Optionally forwards the message, then logs it locally and appends a timestamped copy to the
   * job's message list.
   */
  public void logMessage(String message, int level, boolean logToDirector)
  {
    if ((this.activationContext != null) && 
      (this.directorActivationContext != null) && (logToDirector)) {
      this.activationContext.logMessage(message, level);
    }
    // Text containing "exception:" or "Exception encountered:" is raised to SEVERE in the local
    // log; the numeric level only affects the forwarded message.
    Level levelToUse = Level.INFO;
    if ((message != null) && 
      ((message.contains("exception:")) || 
      (message.contains("Exception encountered:")))) {
      levelToUse = Level.SEVERE;
    }
    if (LOGGER.isLoggable(levelToUse)) {
      LOGGER.log(levelToUse, 
        new StringBuilder().append(CLASS).append(".").append("logMessage()").append("\n").append(" Messaging logging. ").append("\n")
        .append(" jobName:            ").append(this.jobName).append("\n")
        .append(" jobId:              ").append(this.jobId).append("\n")
        .append(" message:            ").append(message).append("\n")
        .append(" level:              ").append(level).append("\n")
        .append(" actContext:         ").append(this.activationContext).toString());
    }
    // A null message passes the level checks above but throws on contains() here; the exception is
    // swallowed, so nothing is added to the list.
    try
    {
      long currentTime = System.currentTimeMillis();
      Long longCurrentTime = Long.valueOf(currentTime);
      String threadName = Thread.currentThread().getName();
      String messageToWrite = message;
      // Exception text is reduced to a fixed short line in the stored copy, while the local log
      // keeps the full text.
      if (messageToWrite.contains("Exception encountered")) {
        messageToWrite = "Exception encountered.";
      }
      // Continuation lines of an advice report are indented so they sit past the timestamp and
      // thread prefix added below.
      if (messageToWrite.contains("Availability Management Advice built")) {
        messageToWrite = messageToWrite.replace("\n", 
          "\n                                                                      ");
      }
      // Stored format is time##thread##text, for example "123##worker-1##Job started", alongside
      // the same time as a numeric key.
      String messageToLog = new StringBuilder().append(longCurrentTime.toString()).append("##").append(threadName).append("##").append(messageToWrite).toString();
      
      DataObject dataObject = new DataObject(
        new DataProperty("JOBMSG_TIMESTAMP_KEY", longCurrentTime), 
        new DataProperty("JOBMSG_MESSAGE_KEY", messageToLog));
      this.messages.add(dataObject);
    }
    catch (Exception e) {}
  }
  
  /**
   * Resolves the message key twice: in inputLocale (or BaseLocales.current() when null) for
   * forwarding, and in the JVM default locale for the local log and message list.
   */
  public void logMessage(String inputMessageKey, Locale inputLocale, int level)
  {
    if ((this.activationContext != null) && (this.directorActivationContext != null))
    {
      Locale contextLocale = inputLocale;
      if (contextLocale == null) {
        contextLocale = BaseLocales.current();
      }
      String contextMessage = BaseLocales.getString(inputMessageKey, contextLocale);
      this.activationContext.logMessage(contextMessage, level);
    }
    Locale locale = Locale.getDefault();
    String messageKey = BaseLocales.getString(inputMessageKey, locale);
    if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, 
        new StringBuilder().append(CLASS).append(".").append("logMessage()").append("\n").append(" Messaging logging. ").append("\n")
        .append(" jobName:            ").append(this.jobName).append("\n")
        .append(" jobId:              ").append(this.jobId).append("\n")
        .append(" message:            ").append(messageKey).append("\n")
        .append(" level:              ").append(level).append("\n")
        .append(" actContext:         ").append(this.activationContext).toString());
    }
    try
    {
      long currentTime = System.currentTimeMillis();
      Long longCurrentTime = Long.valueOf(currentTime);
      String threadName = Thread.currentThread().getName();
      String messageToWrite = messageKey;
      if (messageToWrite.contains("Exception encountered")) {
        messageToWrite = "Exception encountered. ";
      }
      // Unlike the plain-text overload, this replaces the whole advice report with a single short
      // line instead of indenting it.
      if (messageToWrite.contains("Availability Management Advice built")) {
        messageToWrite = "Availability Management Advice built.";
      }
      String messageToLog = new StringBuilder().append(longCurrentTime.toString()).append("##").append(threadName).append("##").append(messageToWrite).toString();
      DataObject dataObject = new DataObject(
        new DataProperty("JOBMSG_TIMESTAMP_KEY", longCurrentTime), 
        new DataProperty("JOBMSG_MESSAGE_KEY", messageToLog));
      this.messages.add(dataObject);
    }
    catch (Exception e) {}
  }
  
  /**
   * Replaces any current transaction without calling deleteTransaction on it, and draws its id
   * from the same random stream as job ids.
   */
  public ITransaction createTransaction()
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "createTransaction()");
    }
    TransactionImpl transactionImpl = new TransactionImpl(randomValue.nextLong());
    
    this.transaction = transactionImpl;
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "createTransaction()", 
        " transaction:        " + this.transaction.toString());
    }
    return this.transaction;
  }
  
  /**
   * Only drops the job's reference to the transaction and always returns true, whether or not one
   * existed.
   */
  public boolean deleteTransaction()
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "deleteTransaction()");
    }
    boolean status = true;
    if (this.transaction != null)
    {
      if (LOGGER.isLoggable(Level.INFO)) {
        LOGGER.log(Level.INFO, 
          new StringBuilder().append(CLASS).append(".").append("deleteTransaction()").append("\n").append(" Transaction being deleted. ").append("\n")
          .append(" transaction:        ").append(this.transaction.toString()).toString());
      }
    }
    else if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, 
        new StringBuilder().append(CLASS).append(".").append("deleteTransaction()").append("\n").append(" No transaction deleted since none existed. ").toString());
    }
    this.transaction = null;
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "deleteTransaction()", 
        " status:             " + status);
    }
    return status;
  }
  
  public ITransaction getTransaction()
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "getTransaction()");
    }
    if (LOGGER.isLoggable(Level.FINER)) {
      if (this.transaction != null) {
        LOGGER.exiting(CLASS, "getTransaction()", 
          "\n transaction:        " + this.transaction.toString());
      } else {
        LOGGER.exiting(CLASS, "getTransaction()", 
          "\n transaction:        None");
      }
    }
    return this.transaction;
  }
  
  /**
   * True only while directorJob is set; cleanDirector and clean both reset it.
   */
  @Override
  public boolean isDirectorJobBacked()
  {
    boolean directorJobBacked = true;
    if (this.directorJob == null) {
      directorJobBacked = false;
    }
    return directorJobBacked;
  }
  
  /**
   * Clears the three director references but keeps the jobActivation and activationContext
   * wrappers and the current id. Forwarding stops and getStatus falls back to the local
   * JOB_STATE_ID check.
   */
  public void cleanDirector()
  {
    this.directorJob = null;
    this.directorJobActivation = null;
    this.directorActivationContext = null;
  }
  
  public boolean isParentJob()
  {
    return this.parentJob;
  }
  
  /**
   * One-way link; call setChild on the parent as well if both directions are needed.
   */
  public void setParent(JobImpl parentJob)
  {
    this.pJob = parentJob;
  }
  
  public JobImpl getParent()
  {
    return this.pJob;
  }
  
  public void setChild(JobImpl childJob)
  {
    this.cJob = childJob;
  }
  
  public JobImpl getChild()
  {
    return this.cJob;
  }
  
  public com.ibm.usmi.services.task.IActivationContext getDirectorActContext()
  {
    return this.directorActivationContext;
  }
  
  public com.ibm.usmi.services.scheduler.IJob getDirectorJob()
  {
    return this.directorJob;
  }
  
  /**
   * Returns the live list, so callers see later messages; clean() replaces it with a new empty
   * list.
   */
  public List<DataObject> getMessages()
  {
    return this.messages;
  }
  
  /**
   * Builds a per-job logger and journal when the PIVOT flag is on. The flag must be present as a
   * Boolean, since it is unboxed without a check. A name kept from an earlier call is reused
   * rather than taking another from the pool.
   */
  public void createLogger()
  {
    Boolean value = (Boolean)ConfigurationProperties.getProperty("lrtm.enable.pivot.ffdc");
    if (value.booleanValue())
    {
      if (this.loggerName == null) {
        this.loggerName = obtainLoggerName();
      }
      // The shared name means the pool and the minting limit are exhausted, so no per-job logger
      // is built and getLogger keeps returning the shared logger.
      if ((!"vsilogger".equals(this.loggerName)) && 
        (this.loggerName != null))
      {
        this.jLOGGER = Logger.getLogger(this.loggerName);
        String level = (String)ConfigurationProperties.getProperty("lrtm.pivot.ffdc.log.level");
        // Only an absent level, FINE, FINER or FINEST builds a journal. Any other value leaves
        // jLOGGER set but pivotJournal null, so publish returns null; closeLogger still returns
        // the name.
        if (level == null) {
          this.pivotJournal = new PivotJournal(this.jLOGGER.getName());
        } else if (level.equals("FINE")) {
          this.pivotJournal = new PivotJournal(this.jLOGGER.getName(), Level.FINE);
        } else if (level.equals("FINER")) {
          this.pivotJournal = new PivotJournal(this.jLOGGER.getName(), Level.FINER);
        } else if (level.equals("FINEST")) {
          this.pivotJournal = new PivotJournal(this.jLOGGER.getName(), Level.FINEST);
        }
      }
    }
  }
  
  /**
   * Returns the per-job logger only when the flag is on and createLogger built one; otherwise the
   * shared logger.
   */
  public Logger getLogger()
  {
    Boolean value = (Boolean)ConfigurationProperties.getProperty("lrtm.enable.pivot.ffdc");
    if ((value.booleanValue()) && 
      (null != this.jLOGGER)) {
      return this.jLOGGER;
    }
    return vsilogger;
  }
  
  public static Logger getVsiLogger()
  {
    return vsilogger;
  }
  
  public Logger getJLogger()
  {
    return this.jLOGGER;
  }
  
  /**
   * Unlike getLogger, when the flag is on this returns jLOGGER even when it is null.
   */
  public Logger getLoggerFromCheckPivotJournal()
  {
    Boolean value = (Boolean)ConfigurationProperties.getProperty("lrtm.enable.pivot.ffdc");
    if (value.booleanValue()) {
      return this.jLOGGER;
    }
    return vsilogger;
  }
  
  /**
   * Returns the journal's published output, or null when createLogger built no journal.
   */
  public String publish()
  {
    if (this.pivotJournal != null) {
      return this.pivotJournal.publish();
    }
    return null;
  }
  
  /**
   * The name goes back to the pool only when a per-job logger existed, and it is returned even if
   * close throws. The loggerName field itself is kept.
   */
  public void closeLogger()
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "closeLogger()");
    }
    try
    {
      if (this.pivotJournal != null)
      {
        this.pivotJournal.close();
      }
      if (this.jLOGGER != null) {
        returnLoggerName(this.loggerName);
      }
      // After this, getLogger falls back to the shared logger, and publish returns null.
      this.pivotJournal = null;
      this.jLOGGER = null;
    }
    catch (Exception e)
    {
      if (BaseUtils.LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(
          " PIVOT journal class not closed. ".trim() + "  " + 
          " exception:          ".trim() + e, 
          e, BaseUtils.LOGGER);
      }
      returnLoggerName(this.loggerName);
      this.pivotJournal = null;
      this.jLOGGER = null;
    }
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "closeLogger()");
    }
  }
  
  /**
   * Pooled names are handed out first, oldest first. Once the pool is empty, new names are minted
   * from 21 up to 75, for example vsilogger.21.log. After that the shared name vsilogger is
   * returned, which means no per-job logger. The static pool and counter are guarded by the class
   * lock.
   */
  public synchronized String obtainLoggerName()
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "obtainLoggerName()");
    }
    String loggerName = "vsilogger";
    try
    {
      synchronized (JobImpl.class)
      {
        // Front removal gives out the oldest returned name first; with the pool holding
        // [vsilogger.3.log, vsilogger.7.log], vsilogger.3.log is handed out.
        if (!loggerNamePool.isEmpty()) {
          loggerName = loggerNamePool.remove(0);
        } else if (nameSize + 1 > 75) {
          loggerName = "vsilogger";
          if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage("Not building new PIVOT FFDC logger because too many vsiloggers built.", 
              null, LOGGER);
          }
        } else {
          nameSize += 1;
          loggerName = "vsilogger." + nameSize + ".log";
        }
      }
    }
    catch (Exception e)
    {
      if (LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(
          " exception:          ".trim() + e, 
          e, LOGGER);
      }
    }
    if (loggerName == null) {
      loggerName = "vsilogger";
    }
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "obtainLoggerName()\n name:               " + 
        loggerName);
    }
    return loggerName;
  }
  
  /**
   * Adds the name to the tail of the pool unless its text already appears in the pool's printed
   * list. Exceptions, including the one a null name raises in contains, are logged and swallowed.
   */
  public void returnLoggerName(String loggerName)
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "returnLoggerName()", 
        new Object[] { "\n name:               " + loggerName });
    }
    try
    {
      synchronized (JobImpl.class)
      {
        String loggersInString = loggerNamePool.toString();
        if (!loggersInString.contains(loggerName)) {
          loggerNamePool.add(loggerName);
        }
      }
    }
    catch (Exception e)
    {
      if (LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(
          " exception:          ".trim() + e, 
          e, LOGGER);
      }
    }
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "returnLoggerName()");
    }
  }
  
  /**
   * Drops references so the job holds little memory. jobId, parentJob, finalStatus, transaction
   * and jLOGGER are left as they are. loggerName is cleared without being returned, so call
   * closeLogger first or that name never goes back to the pool.
   */
  public void clean()
  {
    this.pivotJournal = null;
    this.loggerName = null;
    this.directorActivationContext = null;
    this.directorJobActivation = null;
    this.directorJob = null;
    this.jobActivation = null;
    this.activationContext = null;
    this.jobName = null;
    this.propertyHashtable = new Hashtable(3);
    this.pJob = null;
    this.cJob = null;
    this.messages = new ArrayList();
  }
  
  /**
   * Prints name, parent flag, id, status and every property except DiagnosticReport, with labels
   * padded to 30. Hashtable enumeration order is unspecified. A failure while listing properties
   * ends the listing and appends the exception.
   */
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer(1000);
    buff.append("\n");
    buff.append(">>> start ");
    buff.append("JobImpl");
    
    buff.append("\n");
    buff.append(BaseUtils.padRight(" jobName:            ", 
      30) + this.jobName);
    buff.append("\n");
    buff.append(BaseUtils.padRight(" parentJob:          ", 
      30) + this.parentJob);
    
    buff.append("\n");
    buff.append(BaseUtils.padRight(" jobId:              ", 
      30) + getId());
    try
    {
      buff.append("\n");
      buff.append(BaseUtils.padRight(" jobStatus:          ", 
        30));
      buff.append(getStatus());
    }
    catch (Exception e)
    {
      buff.append("\n");
      buff.append(" exception:          ");
      buff.append(e);
    }
    try
    {
      Enumeration<?> keys = this.propertyHashtable.keys();
      while (keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        if (!"DiagnosticReport".equals(key))
        {
          Object value = this.propertyHashtable.get(key);
          buff.append("\n");
          buff.append(BaseUtils.padRight(" " + key + ": ", 
            30));
          buff.append(value.toString());
        }
      }
    }
    catch (Exception e)
    {
      buff.append("\n");
      buff.append(" Exception encountered getting properties. ");
      buff.append(" exception:          ");
      buff.append(e);
    }
    buff.append("\n");
    buff.append("<<< end ");
    buff.append("JobImpl");
    buff.append("\n");
    return buff.toString();
  }
  
  /**
   * Fuller dump for a diagnostic report, with labels padded to 28. It leaves out four bulky keys,
   * expands customization collections and multi-line values, then appends the job's messages and,
   * for a director-backed job, the director job dump.
   */
  public String toStringDiagnosticReport(DiagnosticObject diagObject)
  {
    StringBuffer buff = new StringBuffer(2000);
    buff.append("\n");
    buff.append(">>> start ");
    buff.append("JobImpl");
    
    buff.append("\n");
    buff.append(BaseUtils.padRight(" jobName:            ", 
      28) + this.jobName);
    buff.append("\n");
    buff.append(BaseUtils.padRight(" parentJob:          ", 
      28) + this.parentJob);
    
    buff.append("\n");
    buff.append(BaseUtils.padRight(" jobId:              ", 
      28) + getId());
    try
    {
      buff.append("\n");
      buff.append(BaseUtils.padRight(" jobStatus:          ", 
        28));
      buff.append(getStatus());
    }
    catch (Exception e)
    {
      buff.append("\n");
      buff.append(" exception:          ");
      buff.append(e);
    }
    try
    {
      Enumeration<?> keys = this.propertyHashtable.keys();
      while (keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        Object value = this.propertyHashtable.get(key);
        if ((!"OVF_ID".equals(key)) && 
          (!IJob.Property.ENSEMBLE_INFO_ID.toString().equals(key)) && 
          (!"ASSOCIATED_DEPLOY_COMPUTE_JOB".equals(key)) && 
          (!"DiagnosticReport".equals(key)))
        {
          // On failure the special formats fall through to the plain output below
          if (IJob.Property.CUSTOMIZATION_COLLECTION.toString().equals(key))
          {
            try
            {
              StringBuffer custDump = new StringBuffer(500);
              
              // The value must be a List of CustomizationCollection; any other type throws here
              // and the plain output below is used.
              List<CustomizationCollection> custList = (List)value;
              int x = 0;
              for (CustomizationCollection cust : custList)
              {
                x++;
                custDump.append("\nCustomization Collection: " + 
                  x + "\n");
                DumpCustomization.dumpCustomization(custDump, cust);
              }
              String output = custDump.toString();
              // Each continuation line of the dump is indented so the block stays under its label.
              output = output.replace("\n", 
                "\n                           ");
              buff.append("\n");
              buff.append(BaseUtils.padRight(" " + key + ": ", 
                28));
              buff.append(output);
              continue;
            }
            catch (Exception e) {}
          }
          if ((IJob.Property.PLAN_COMPUTATION_RESULT_ID
            .toString().equals(key)) || 
            ("MULTI_DEPLOY_ID_MAPPING".equals(key)) || 
            (IJob.Property.REQUEST_TOKEN
            .toString().equals(key)) || 
            (IJob.Property.RECOVERY_ID
            .toString().equals(key)))
          {
            try
            {
              String output = value.toString();
              output = output.replace("\n", 
                "\n                           ");
              buff.append("\n");
              buff.append(BaseUtils.padRight(" " + key + ": ", 
                28));
              buff.append(output);
              continue;
            }
            catch (Exception e) {}
          }
          buff.append("\n");
          buff.append(BaseUtils.padRight(" " + key + ": ", 
            28));
          buff.append(value.toString());
        }
      }
      try
      {
        String output = JobUtils.addMessages(this, null, " ");
        // A timed-out advise reason in the message text adds an INFO summary line to the
        // diagnostic object in addition to the dump.
        if (output
          .contains(" Advise Reason: " + 
          IJob.ConfirmationIdProperty.TIMED_OUT.toString()))
        {
          String summary = "DRVMC0023 Advise request for HWPFA or remote restart has timed out. ";
          DiagnosticManagerUtils.writeSummaryInfo(diagObject, 
            summary, "INFO", Level.INFO);
        }
        // The director job dump is added only while directorJob is set, so after cleanDirector or
        // clean it is omitted.
        if (isDirectorJobBacked()) {
          output = output + JobUtils.dumpDirectorJobs(this, 
            diagObject, null);
        }
        if (output != null) {
          buff.append(output);
        }
      }
      catch (Exception e)
      {
        buff.append("\n");
        buff.append(" exception:          ");
        buff.append(e);
      }
    }
    catch (Exception e)
    {
      buff.append("\n");
      buff.append(" Exception encountered getting properties. ");
      buff.append(" exception:          ");
      buff.append(e);
    }
    buff.append("\n");
    buff.append("<<< end ");
    buff.append("JobImpl");
    buff.append("\n");
    buff.append("=========================");
    return buff.toString();
  }
  
  // Pre-populated pool of PIVOT FFDC logger names
  static
  {
    loggerNamePool.add("vsilogger.1.log");
    loggerNamePool.add("vsilogger.2.log");
    loggerNamePool.add("vsilogger.3.log");
    loggerNamePool.add("vsilogger.4.log");
    loggerNamePool.add("vsilogger.5.log");
    
    loggerNamePool.add("vsilogger.6.log");
    loggerNamePool.add("vsilogger.7.log");
    loggerNamePool.add("vsilogger.8.log");
    loggerNamePool.add("vsilogger.9.log");
    loggerNamePool.add("vsilogger.10.log");
    
    loggerNamePool.add("vsilogger.11.log");
    loggerNamePool.add("vsilogger.12.log");
    loggerNamePool.add("vsilogger.13.log");
    loggerNamePool.add("vsilogger.14.log");
    loggerNamePool.add("vsilogger.15.log");
    
    loggerNamePool.add("vsilogger.16.log");
    loggerNamePool.add("vsilogger.17.log");
    loggerNamePool.add("vsilogger.18.log");
    loggerNamePool.add("vsilogger.19.log");
    loggerNamePool.add("vsilogger.20.log");
    
    // Runs at class initialization, after the pool field initializer and before any constructor,
    // so the first job already has a random source. The fixed seed gives the same id sequence on
    // every start for the same order of calls.
    randomValue = new Random(1313L);
  }
}
