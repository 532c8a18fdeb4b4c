/*
 * A pretext with the fixed reason "SCRATCH" and an empty related thing. A new ID comes from the
 * IDCreator only in the public constructor; dup and deepCopy reuse this pretext's ID through the
 * private one and differ only in the base helper they call.
 */
package com.ibm.apc.placemap.impl.changes.pretext;

import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.names.creators.IDCreator;

/**
 * A pretext for scratch work, a step on the way to a placement.
 */
public class PretextScratchImpl extends PretextAbstractImpl {

	private static final long serialVersionUID = 1L;

	private static final String REASON = "SCRATCH";

	public PretextScratchImpl(final IDCreator idCreator) {
		super(idCreator, REASON, "");
	}

	private PretextScratchImpl(final Pretext.PretextID id) {
		super(id, REASON, "");
	}

	@Override
	public Pretext dup() {
		final PretextScratchImpl retVal = new PretextScratchImpl(getPretextID());
		dupHelper(retVal);
		return retVal;
	}

	@Override
	public Pretext deepCopy() {
		final PretextScratchImpl retVal = new PretextScratchImpl(getPretextID());
		deepCopyHelper(retVal);
		return retVal;
	}

	@Override
	public String getShortClassName() {
		return "PretextScratchImpl";
	}
}
