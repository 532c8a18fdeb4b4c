package com.ibm.ws.vm.runtime.effecter;

import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskEvent;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.util.task.VSPTaskStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * A VSPTaskListener that can filter events based on correlation with particular
 * task objects (VSPTaskHandle instances).
 */
@Deprecated
public class CorrelatingTaskListener implements VSPTaskListener {
  private Map<String,VSPTaskListener> fListeners =
    new HashMap<String,VSPTaskListener>();

  public CorrelatingTaskListener () {

  }

  /**
   * Add a task to check.
   * @param task Task to check
   * @param tl TaskListener to call if the task has changed.
   * @return true if the task was already done.
   */
  public boolean addTask(VSPTaskHandle<?> task, VSPTaskListener tl) {
    // Entries are keyed by task id, so registering a second listener for the same task replaces
    // the first one.
    String taskId = task.getTaskData().getId();
    boolean rc;

    // isDone and put run under the same lock that statusChanged uses to remove finished tasks, so
    // a done event cannot run its removal between the check and the store.
    synchronized(fListeners) {
      rc = task.isDone();

      if(!rc) {
        fListeners.put(taskId, tl);
      }
    }

    return rc;
  }

  public boolean removeTask(VSPTaskHandle<?> task) {
    String taskId = task.getTaskData().getId();
    boolean rc;

    synchronized(fListeners) {
      // If we removed a task, return true.
      rc = (fListeners.remove(taskId) != null);
    }

    return rc;
  }

  /**
   * @see com.ibm.vespa.util.task.VSPTaskListener#progressChanged(com.ibm.vespa.util.task.VSPTaskEvent)
   */
  public void progressChanged(VSPTaskEvent data) {
    String taskId = data.getTaskData().getId();
    VSPTaskListener tl;

    synchronized(fListeners) {
      tl = fListeners.get(taskId);
    }

    // The listener is called outside the lock, so it may add or remove tasks without blocking
    // other events. Events for ids with no registered listener are dropped.
    if(tl != null) {
      tl.progressChanged(data);
    }
  }

  /**
   * @see com.ibm.vespa.util.task.VSPTaskListener#statusChanged(com.ibm.vespa.util.task.VSPTaskEvent)
   */
  public void statusChanged(VSPTaskEvent data) {
    VSPTaskData taskData = data.getTaskData();
    String taskId = data.getTaskData().getId();
    VSPTaskStatus status = taskData.getStatus();
    VSPTaskListener tl;

    synchronized(fListeners) {
      // The entry is removed on the done status, so the listener receives the final event once and
      // nothing later for that id.
      if(status.isDone()) {
        // It's done, remove the listener, throw it away.
        tl = fListeners.remove(taskId);
      }
      else {
        // Not done, let it live.
        tl = fListeners.get(taskId);
      }
    }

    if(tl != null) {
      tl.statusChanged(data);
    }
  }
}
