package com.ibm.apc.execer.tasks;

/**
 * What a task progress tracker knows of the tasks under way.
 */
public interface APCTaskProgressInfo {
}
