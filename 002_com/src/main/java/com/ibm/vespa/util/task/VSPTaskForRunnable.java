package com.ibm.vespa.util.task;

/**
 * A {@link VSPTask} that runs a Runnable and gives no result.
 */
public class VSPTaskForRunnable extends VSPAbstractTask<Void> {

	private final Runnable runnable;

	public VSPTaskForRunnable(Runnable runnable) {
		super(runnable.getClass().getSimpleName());
		this.runnable = runnable;
	}

	public Void call() throws Exception {
		setProgress(0);
		runnable.run();
		setProgress(getProgressScale());
		return null;
	}
}
