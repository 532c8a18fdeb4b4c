/*
 * Holds one recorded plan failure: the execution result, the job that produced it, and a
 * millisecond timestamp taken when the object is built.
 */
package com.ibm.ensemble.local.base.failures;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

public class FailureObject {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example\nProgram License Number: L-LHIH-7RRKU8"
			+ "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or"
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."
			+ "\n\n";


	public transient PlanExecutionResult per = null;
	public transient IJob job = null;
	public transient Long time = 0L;

	
	public FailureObject(PlanExecutionResult per, IJob job) {
		this.per = per;
		this.job = job;
		// The timestamp is taken at construction, so it marks when checkFailure recorded the
		// failure, not when the plan ran.
		time = System.currentTimeMillis();
	}

}
