package com.ibm.vespa.util.task;

/**
 * Used to propagate the progress from a sub-task into the progress for this
 * task. 
 */
public class VSPTaskProgressPropagator implements VSPTaskListener {
	private VSPProgressMonitor fOriginalCaller = null;
    
	private VSPTaskHandle<?> fCurrentSubtask = null;
	private String fCurrentTaskId = null; 
	private int fCurrentScale = 0;
	private int fOriginalMin = 0;
    private int fOriginalMax = 1;
    
	public VSPTaskProgressPropagator(VSPProgressMonitor original) {
		fOriginalCaller = original;
	}

	/**
	 * The current subtask that we are working with.  The use of this object
	 * is going to keep track of the progress that the subtask reports
	 * and adjusts it to the value that it is worth against the main task.
	 * <p>This implemented using a range that is provided by the 
	 * caller of this method that indicates what the progress of 
	 * the sub-task represents as part of the main task.
	 * <p> Consider the case where a build step is broken into the
	 * following subtasks:
	 * <ol>
	 * <li>10% spend in configuring
	 * <li>60% spend building
	 * <li>30% spend deploying
	 * </ol>
	 * If we pass 10 and 70 as the range for building then the 
	 * progress of the subtask, relative to its scale, is mapped
	 * onto that range of the main task's progress.
	 * @param current The new subtask to report on the progress of
	 *        such that we can use it as the progress for a portion
	 *        of the progress between min and max
	 * @param min the minimum value of the progress that is represented 
	 *        by the sub-task. For example, if this sub-task represents
	 *        the part of the process that occurs between 20 and 60%, 
	 *        then the caller should pass 20 as the min value
	 * @param max the maximum value of the progress that is represented
	 *        by the sub-task. For example, if this sub-task represents
	 *        the part of the process that occurs between 20 and 60%, 
	 *        then the caller should pass 60 as the max value
	 */
	public synchronized void currentSubtask( VSPTaskHandle<?> current, int min, int max ) {
		// The scale is read once here. Later events are mapped against this stored value.
		fCurrentSubtask = current;
		VSPTaskData td = fCurrentSubtask.getTaskData();
		fCurrentTaskId = td.getId();
		fCurrentScale = td.getProgressScale();
		fOriginalMin = min;
		fOriginalMax = max;
		// Progress is reported at once, so the caller moves to min, or further if the sub-task has
		// already advanced.
		updateProgress(td);
		
	}
	
	/**
	 * Sets the current subtask to null
	 */
	public synchronized void clear() {
		fCurrentSubtask = null;
		// Min, max and scale are kept. With the id null, every event is ignored until the next
		// currentSubtask.
		fCurrentTaskId = null;
	}
	
	/**
	 * Update the progress of the original caller with 
	 * this method applying a prorate against the scale of the sub-task.
	 * @param td the task data to indicate the progress from
	 *       of the subtask.
	 */
	private void updateProgress(VSPTaskData td) {
		VSPTaskStatus status = td.getStatus();
		int progress = td.getProgress();
		String msg = td.getMessage();
		
		switch ( status ) {
		case COMPLETED :
		case FAILED :
			// A completed or failed sub-task counts as full, so the caller lands on max.
			progress = fCurrentScale;
			break;
		default :
			break;
		}
		
		// Example: min 10, max 70, scale 100 and progress 50 give 0.5 * 60 + 10 = 40. The int cast
		// drops the fraction.
		int newProgress = (int) (((float)progress/(float)fCurrentScale) * (fOriginalMax-fOriginalMin)) + fOriginalMin;

		// The message goes out on every update, null included.
		fOriginalCaller.setMessage(msg);
		// A negative result is not passed to the caller.
		if ( newProgress >= 0 ) {
			fOriginalCaller.setProgress(newProgress);
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.task.VSPTaskListener#progressChanged(com.ibm.vespa.util.task.VSPTaskEvent)
	 */
	public synchronized void progressChanged(VSPTaskEvent data) {
		VSPTaskData td = data.getTaskData();
		// Events from any task other than the current sub-task are dropped by id.
		if ( fCurrentTaskId != null && fCurrentTaskId.equals( td.getId() ) ) {
			updateProgress(td);
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.task.VSPTaskListener#statusChanged(com.ibm.vespa.util.task.VSPTaskEvent)
	 */
	public synchronized void statusChanged(VSPTaskEvent data) {
		VSPTaskData td = data.getTaskData();
		if ( fCurrentTaskId != null && fCurrentTaskId.equals( td.getId() ) ) {
			updateProgress(td);
		}
	}
}
