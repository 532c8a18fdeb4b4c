package com.ibm.vespa.util.task;

import java.util.concurrent.Callable;

/**
 * Work that reports its progress to the monitor it is given before it is called.
 */
public interface VSPCallableWithProgress<T> extends Callable<T> {

	public void setProgressMonitor(VSPProgressMonitor monitor);
}
