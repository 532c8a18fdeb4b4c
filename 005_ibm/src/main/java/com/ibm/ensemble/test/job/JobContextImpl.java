/*
 * Wraps one job as a job context for tests. getJob returns the wrapped job, and there is never a
 * transaction.
 */
package com.ibm.ensemble.test.job;

import java.util.logging.Logger;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.ITransaction;

public class JobContextImpl  implements IJobContext {
	
	IJob job;

	/**
	 * The constructor is package-private, so contexts are created through JobService.
	 */
	JobContextImpl(IJob j) {
		job=j;
	}

	@Override
	public IJob getJob() {
		return job;
	}

	@Override
	public ITransaction getTransaction() {
		return null;
	}

	/**
	 * Test jobs log to the shared "vsilogger" logger.
	 */
	@Override
	public Logger getLogger() {
		return Logger.getLogger("vsilogger");
	}

}
