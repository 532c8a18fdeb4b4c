/*
 * Runs tasks on a local executor and reports their progress and status through a separate
 * single-threaded notification executor. A submit call builds a handle through createHandle, which
 * gives the task a LocalMonitor bound to a fresh task ID, and exec then hands the handle to the
 * task executor. Each monitor change is made under the lock of the monitor's task data, a deep
 * copy of that data is taken inside the lock, and the notifier is queued only after the lock is
 * released. Notifiers call the task's own callback first and then the manager's listeners.
 * shutdown and shutdownNow stop the notification executor, and stop the task executor only when
 * the manager created it.
 */
package com.ibm.vespa.util.task;

import com.ibm.vespa.util.VSPNamedThreadFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A task manager for running tasks in the local JVM.  This implementation
 * also maintains an internal thread pool for notifying listeners of task progress.
 */
public class VSPLocalTaskManager extends VSPAbstractTaskManager
{
  // ============================================================
  // Constants
  // ============================================================
  
  private static final Logger logger = Logger.getLogger(VSPLocalTaskManager.class.getName());

  // ============================================================
  // Nested Classes
  // ============================================================
  
  private class LocalMonitor<T> implements VSPTaskMonitor<T>
  {
    /**
     * Guards every read and write of progress, message, status, result and error; all synchronized
     * blocks in this monitor lock on this object.
     */
    private final VSPMutableTaskData taskData;
    /**
     * Set by completed and read by getResult; it stays null until the task completes.
     */
    private T result;
    /**
     * Set by failed and read by getError; it stays null unless the task fails.
     */
    private Throwable error;
    /**
     * Per-task callback, which may be null; both notifier classes skip it when it is null.
     */
    private final VSPTaskCallback<? super T> callback;
    
    public LocalMonitor(String id, String name, int progressScale,
        VSPTaskCallback<? super T> callback)
    {
      super();
      taskData = new VSPMutableTaskData(id, name, progressScale);
      result = null;
      error = null;
      this.callback = callback;
    }
    
    /**
     * Returns a snapshot taken under the lock, so callers never see a half-updated state and
     * cannot change the live data.
     */
    public VSPTaskData getTaskData()
    {
      VSPTaskData data;
      synchronized(taskData) {
        data = taskData.deepCopy();
      }
      return data;
    }
    
    /**
     * No lock is taken here because the progress scale is a final field of the task data.
     */
    public int getProgressScale()
    {
      return taskData.getProgressScale();
    }
    
    public int getProgress()
    {
      int progress;
      synchronized(taskData)
      {
        progress = taskData.getProgress();
      }
      return progress;
    }
    
    /**
     * Fires a progress notification only when the value actually changes, so setting 5 twice
     * queues one notification.
     */
    public void setProgress(int progress)
    {
      Runnable notifier = null;
      synchronized(taskData)
      {
        if (progress != taskData.getProgress())
        {
          taskData.setProgress(progress);
          // The copy is made inside the lock so the notifier carries exactly the state this change
          // produced, even if another thread changes the data before the notifier runs.
          notifier = new FireProgressChange<T>(callback, taskData.deepCopy());
        }
      }
      // Submission happens outside the lock, so executor calls and any fallback listener work
      // never hold up other monitor calls.
      if (notifier != null) {
        safelySubmitForNotification(notifier);
      }
    }
    
    public int incrProgress(int delta)
    {
      Runnable notifier = null;
      int newValue;
      synchronized(taskData)
      {
        // For example, progress 30 and delta 10 give 40, while a delta of 0 fires nothing. A
        // result below zero makes setProgress throw IllegalArgumentException before anything is
        // queued.
        newValue = taskData.getProgress() + delta;
        if (newValue != taskData.getProgress()) {
          taskData.setProgress(newValue);
          notifier = new FireProgressChange<T>(callback, taskData.deepCopy());
        }
      }
      if (notifier != null) {
        safelySubmitForNotification(notifier);
      }
      return newValue;
    }
  
    public void setMessage(String message)
    {
      Runnable notifier = null;
      synchronized(taskData)
      {
        // A null message is ignored, and an unchanged message fires nothing.
        if ((message != null) && (! message.equals(taskData.getMessage())))
        {
          taskData.setMessage(message);
          notifier = new FireProgressChange<T>(callback, taskData.deepCopy());
        }
      }
      if (notifier != null) {
        safelySubmitForNotification(notifier);
      }
    }
    
    public T getResult()
    {
      Object result;
      synchronized(taskData)
      {
        result = this.result;
      }
      return (T) result;
    }
    
    public Throwable getError()
    {
      Throwable error;
      synchronized(taskData)
      {
        error = this.error;
      }
      return error;
    }
  
    /**
     * Status notifications are always queued, unlike progress notifications, which depend on a
     * change.
     */
    public void started(long timeStamp)
    {
      Runnable notifier;
      synchronized(taskData)
      {
        taskData.setStatus(VSPTaskStatus.STARTED, timeStamp);
        // Starting resets progress to 0, replacing the initial -1 of new task data.
        taskData.setProgress(0);
        notifier = new FireStatusChange<T>(callback, taskData.deepCopy(), null, null);
      }
      safelySubmitForNotification(notifier);
    }
    
    public void cancelled(long timeStamp)
    {
      Runnable notifier;
      synchronized(taskData)
      {
        taskData.setStatus(VSPTaskStatus.CANCELLED, timeStamp);
        notifier = new FireStatusChange<T>(callback, taskData.deepCopy(), null, null);
      }
      safelySubmitForNotification(notifier);
    }
    
    public void completed(T newResult, long timeStamp)
    {
      Runnable notifier;
      synchronized(taskData)
      {
        result = newResult;
        // Completion forces progress to the full scale, for example 100 of 100, so the snapshot
        // shows a finished bar together with the COMPLETED status.
        taskData.setProgress(taskData.getProgressScale());
        taskData.setStatus(VSPTaskStatus.COMPLETED, timeStamp);
        notifier = new FireStatusChange<T>(callback, taskData.deepCopy(), result, null);
      }
      safelySubmitForNotification(notifier);
    }
    
    /**
     * The error is kept for getError and passed on in the notification; the result stays null.
     */
    public void failed(Throwable t, long timeStamp)
    {
      Runnable notifier;
      synchronized(taskData)
      {
        error = t;
        taskData.setStatus(VSPTaskStatus.FAILED, timeStamp);
        notifier = new FireStatusChange<T>(callback, taskData.deepCopy(), null, error);
      }
      safelySubmitForNotification(notifier);
    }
  }
  
  /**
   * Runnable queued on the notification executor that delivers one progress snapshot to the task
   * callback and then to the manager-wide listeners.
   */
  private class FireProgressChange<T> implements Runnable
  {
    private final VSPTaskCallback<? super T> callback;
    private final VSPTaskData data;
    
    public FireProgressChange(VSPTaskCallback<? super T> callback, VSPTaskData data)
    {
      super();
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" cannot be null");
      }
      this.callback = callback;
      this.data = data;
    }
    
    public void run()
    {
      if (callback != null) {
        callback.progressChanged(data);
      }
      notifyListenersOfProgressChange(data);
    }
  }
  
  /**
   * Like FireProgressChange, but delivers a status snapshot with the result on completion or the
   * error on failure; both are null for started and cancelled.
   */
  private class FireStatusChange<T> implements Runnable
  {
    private final VSPTaskCallback<? super T> callback;
    private final VSPTaskData data;
    private final T result;
    private final Throwable error;
    
    public FireStatusChange(VSPTaskCallback<? super T> callback, VSPTaskData data, T result, Throwable error)
    {
      super();
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" cannot be null");
      }
      this.callback = callback;
      this.data = data;
      this.result = result;
      this.error = error;
    }
    
    public void run()
    {
      if (callback != null) {
        callback.statusChanged(data, result, error);
      }
      notifyListenersOfStatusChange(data, error);
    }
  }
  
  // ============================================================
  // Member Variables
  // ============================================================
  
  private final ExecutorService taskExecutor;
  /**
   * True only when the constructor created the task pool itself, so a supplied executor is left
   * running by shutdown and shutdownNow.
   */
  private final boolean shutdownTaskExecutor;
  /**
   * Has a single thread, so notifications run one at a time in the order they were queued.
   */
  private final ExecutorService notificationExecutor;
  
  // ============================================================
  // Constructors
  // ============================================================
  
  /**
   * Creates a new task manager with default settings.
   */
  public VSPLocalTaskManager()
  {
    this(null, null);
  }
  
  /**
   * Creates a new task manager with the specified prefix hint for
   * task IDs and thread names.
   */
  public VSPLocalTaskManager(String prefixHint)
  {    
    this(prefixHint, null);
  }
  
  /**
   * Creates a new task manager with the specified prefix hint for
   * task IDs and thread names and the specified executor for
   * running tasks.
   * @param executor The executor to use to run task computations,
   *    or null to create an internal executor.  If an executor is provided, 
   *    the VSPTaskManager's {@link #shutdown} and {@link #shutdownNow} methods
   *    will NOT shut down the provided executor.
   */
  public VSPLocalTaskManager(String prefixHint, ExecutorService executor)
  {    
    // Task IDs use the hint with ".task" appended, so "db" gives "db.task".
    super(extendPrefixHint(prefixHint, "task"));
    String threadNamePrefix = extendPrefixHint(prefixHint, "thread");
    // One factory serves both executors, so the task threads and the notification thread share the
    // same name prefix.
    ThreadFactory threadFactory = new VSPNamedThreadFactory(threadNamePrefix);
    if (executor == null)
    {
      taskExecutor = Executors.newCachedThreadPool(threadFactory);
      shutdownTaskExecutor = true;
    }
    else
    {
      taskExecutor = executor;
      shutdownTaskExecutor = false;
    }
    notificationExecutor = Executors.newSingleThreadExecutor(threadFactory);
  }

  // ============================================================
  // Public Methods
  // ============================================================
  
  /**
   * Returns the {@link ExecutorService} used by this {@link VSPLocalTaskManager}
   * to run task computations.  This can be used to monitor queue lengths and
   * performance of task executions.
   */
  public ExecutorService getExecutor()
  {
    return taskExecutor;
  }
  
  // ============================================================
  // Protected Methods
  // ============================================================
  
  protected VSPLocalTaskHandle<Void> createHandle(Runnable runnable, VSPTaskCallback<? super Void> callback)
  {
    // A Runnable has no result, so the handle is typed Void and is built through the VSPTask
    // overload.
    VSPTaskForRunnable task = new VSPTaskForRunnable(runnable);
    return createHandle(task, callback);
  }
  
  protected <T> VSPLocalTaskHandle<T> createHandle(Callable<T> callable, VSPTaskCallback<? super T> callback)
  {
    VSPTaskForCallable<T> task = new VSPTaskForCallable<T>(callable);
    return createHandle(task, callback);
  }
  
  @Deprecated
  protected <T> VSPLocalTaskHandle<T> createHandle(VSPCallableWithProgress<T> callable, int progressScale,
      VSPTaskCallback<? super T> callback)
  {
    // This deprecated form takes the scale from the caller and the name from the callable's simple
    // class name instead of asking the task.
    String id = nextTaskID();
    String name = callable.getClass().getSimpleName();
    final VSPTaskMonitor<T> monitor = new LocalMonitor<T>(id, name, progressScale, callback);
    callable.setProgressMonitor(monitor);
    return new VSPLocalTaskHandle<T>(callable, monitor);
  }
  
  /**
   * Draws the next task ID, takes scale and name from the task, and attaches the new LocalMonitor
   * before the handle exists, so every progress call from the task reaches this manager.
   */
  protected <T> VSPLocalTaskHandle<T> createHandle(VSPTask<T> callable,
      VSPTaskCallback<? super T> callback)
  {
    String id = nextTaskID();
    int progressScale = callable.getProgressScale();
    String name = callable.getName();
    final VSPTaskMonitor<T> monitor = new LocalMonitor<T>(id, name, progressScale, callback);
    callable.setProgressMonitor(monitor);
    return new VSPLocalTaskHandle<T>(callable, monitor);
  }
  
  /**
   * The handle itself is the Runnable given to the executor; if the executor refuses it, the
   * RejectedExecutionException reaches the submit caller.
   */
  protected void exec(VSPLocalTaskHandle<?> handle)
  {
    taskExecutor.execute(handle);
  }
  
  // ============================================================
  // Abstract Method Implementations
  // ============================================================
  
  @Deprecated
  public <T> VSPTaskHandle<T> submit(VSPCallableWithProgress<T> callable, int progressScale,
      VSPTaskCallback<? super T> callback)
  {
    VSPLocalTaskHandle<T> handle = createHandle(callable, progressScale, callback);
    // The log message is built only when FINER is enabled, so no string work is done otherwise.
    if (logger.isLoggable(Level.FINER)) {
      
      String taskType = (callable == null) ? null : callable.getClass().getName();
      String callbackType = (callback == null) ? null : callback.getClass().getName();
      
      StringBuilder sbuf = new StringBuilder();
      sbuf.append("Submitting VSPCallableWithProgress ");
      sbuf.append( taskType );
      sbuf.append(" on ");
      sbuf.append( this );
      sbuf.append(" callback ");
      sbuf.append( callbackType );
      sbuf.append(" handle ");
      sbuf.append( handle );
      logger.log(Level.FINER, sbuf.toString());
    }
    exec(handle);
    return handle;
  }

    
  public <T> VSPTaskHandle<T> submit(VSPTask<T> task, VSPTaskCallback<? super T> callback)
  {
    // Follows the same steps as the deprecated submit: build the handle, optionally log, then run
    // it; the handle is returned so the caller can follow the task.
    VSPLocalTaskHandle<T> handle = createHandle(task, callback);
    if (logger.isLoggable(Level.FINER)) {
      
      String taskType = (task == null) ? null : task.getClass().getName();
      String callbackType = (callback == null) ? null : callback.getClass().getName();
      
      StringBuilder sbuf = new StringBuilder();
      sbuf.append("Submitting VSPTask ");
      sbuf.append( taskType );
      sbuf.append(" on ");
      sbuf.append( this );
      sbuf.append(" callback ");
      sbuf.append( callbackType );
      sbuf.append(" handle ");
      sbuf.append( handle );
      logger.log(Level.FINER, sbuf.toString());
    }
    exec(handle);
    return handle;
  }
  
  /**
   * Unlike safelySubmitForNotification, this public path has no fallback or wrapping, so an
   * exception from execute, for example after shutdown, propagates to the caller.
   */
  public void submitForNotification(Runnable task)
  { 
    final String mtdName = "submitForNotification";
    if (logger.isLoggable(Level.FINEST)) {
      logger.log(Level.FINEST, mtdName, new StringBuilder().append("enter. task=").append(task).toString() );
    }
    notificationExecutor.execute(task);
    if (logger.isLoggable(Level.FINEST)) {
      logger.log(Level.FINEST, mtdName, "exit." );
    }
  }
  
  /**
   * Notifications already queued still run, but no new ones are accepted.
   */
  public void shutdown()
  {
    if (shutdownTaskExecutor) {
      taskExecutor.shutdown();
    }
    notificationExecutor.shutdown();
  }
  
  /**
   * Attempts to stop running work and discards queued notifications on the notification executor,
   * and on the task executor only when the manager owns it.
   */
  public void shutdownNow()
  {
    if (shutdownTaskExecutor) {
      taskExecutor.shutdownNow();
    }
    notificationExecutor.shutdownNow();
  }
  
  // ============================================================
  // Private Helper Methods
  // ============================================================
  
  private static String extendPrefixHint(String oldHint, String extension)
  {
    // A null or blank hint yields just the extension; "  db " is trimmed and gives "db.task" or
    // "db.thread".
    if (oldHint == null) {
      return extension;
    }
    
    oldHint = oldHint.trim();
    if (oldHint.length() == 0) {
      return extension;
    }
    
    return new StringBuilder(oldHint).append(".").append(extension).toString();
  }
  
  /**
   * Queues a notifier in a way that never lets a notification problem disturb the task operation
   * that triggered it.
   */
  private void safelySubmitForNotification(Runnable task)
  {
    final String mtdName = "safelySubmitForNotification";
    try
    {
      final Runnable notifier = task;
      // The wrapper logs a failing callback or listener at WARNING; without it, submit would keep
      // the exception in the unused Future and nothing would be logged.
      notificationExecutor.submit(new Runnable() {
        public void run() {
          try {
            notifier.run();
          } catch (RuntimeException runError) {
            logger.log(Level.WARNING, mtdName + ": Caught error when executing notification task. task=" + notifier, runError);
          }
        }
      });
    }
    catch (Exception e)
    {
      // Caught some exception when trying to submit the task to the notification
      // executor. Log and ignore, don't mess up the operation which is already under way.
      if (e instanceof RejectedExecutionException)
      {
        // A rejection, which happens after shutdown, is logged as text only, while other
        // submission errors are logged with their stack trace.
        if (logger.isLoggable(Level.FINE)) {
          logger.log(Level.FINE, new StringBuilder().append(mtdName).append(": Caught error when submitting task to notification executor (ignoring).").append(e).toString());
        }
      }
      else
      {
        if (logger.isLoggable(Level.FINE)) {
          logger.log(Level.FINE, mtdName + ": Caught error when submitting task to notification executor (ignoring).", e);
        }
      }
      try
      {
        // Fall back to running the task on the calling thread.
        if (logger.isLoggable(Level.FINE)) {
          logger.log(Level.FINE, new StringBuilder().append(mtdName).append(": Executing the task on the calling thread. task=").append(task).toString());
        }
        // The fallback runs the notifier synchronously on the calling thread, so callbacks still
        // fire after shutdown, and any exception from them is only logged at FINE.
        task.run();
      }
      catch (Exception runError)
      {
        if (logger.isLoggable(Level.FINE)) {
          logger.log(Level.FINE, mtdName + ": Caught error when executing task on the calling thread (ignoring).", runError);
        }
      }
    }
  }
}
