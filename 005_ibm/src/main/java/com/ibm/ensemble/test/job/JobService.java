/*
 * Creates job contexts for tests. Each job is named "TEST", is tagged with the given ensemble ID,
 * and gets the next ID from a shared atomic counter, so IDs start at 1.
 */
package com.ibm.ensemble.test.job;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;

import java.util.concurrent.atomic.AtomicLong;

public class JobService {
	
	private static AtomicLong id=new AtomicLong();
	
	public static IJobContext createJobContext(String ensembleId) {
		IJob iJob= new JobImpl(JobService.id.incrementAndGet(), "TEST");
		iJob.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
		return new JobContextImpl(iJob);
	}

}
