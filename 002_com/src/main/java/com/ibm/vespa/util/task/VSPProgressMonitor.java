package com.ibm.vespa.util.task;

/**
 * Receives the progress of a piece of work, counted in work units out of a scale.
 */
public interface VSPProgressMonitor {

	public int getProgress();

	public int getProgressScale();

	public void setProgress(int progress);

	/** Adds delta to the progress and returns the new progress. */
	public int incrProgress(int delta);

	public void setMessage(String message);
}
