/*
 * A pretext with the fixed reason "OVERALL_PERFORMANCE" and an empty related thing in both
 * constructors. The public constructor draws a new ID from an IDCreator; dup and deepCopy use the
 * private one to keep this pretext's ID, then hand the copy to dupHelper or deepCopyHelper
 * respectively.
 */
package com.ibm.apc.placemap.impl.changes.pretext;

import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.names.creators.IDCreator;

/**
 * A pretext for changes made for the performance of the whole system.
 */
public class PretextOverallPerformanceImpl extends PretextAbstractImpl {

	private static final long serialVersionUID = 1L;

	private static final String REASON = "OVERALL_PERFORMANCE";

	public PretextOverallPerformanceImpl(final IDCreator idCreator) {
		super(idCreator, REASON, "");
	}

	private PretextOverallPerformanceImpl(final Pretext.PretextID id) {
		super(id, REASON, "");
	}

	@Override
	public Pretext dup() {
		final PretextOverallPerformanceImpl retVal = new PretextOverallPerformanceImpl(getPretextID());
		dupHelper(retVal);
		return retVal;
	}

	@Override
	public Pretext deepCopy() {
		final PretextOverallPerformanceImpl retVal = new PretextOverallPerformanceImpl(getPretextID());
		deepCopyHelper(retVal);
		return retVal;
	}

	@Override
	public String getShortClassName() {
		// A literal, so it does not follow a rename of the class.
		return "PretextOverallPerformanceImpl";
	}
}
