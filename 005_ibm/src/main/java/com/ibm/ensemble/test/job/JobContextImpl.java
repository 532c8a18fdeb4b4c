package com.ibm.ensemble.test.job;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.ITransaction;

public class JobContextImpl  implements IJobContext {
	
	IJob job;

	/**
	 * Package-private: contexts are built through JobService.createJobContext.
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

}
