/*
 * A pretext with the fixed reason "ENTITLEMENT" and a related-thing string given by the caller.
 * The public constructor gets its ID from an IDCreator; the private one reuses an existing ID, and
 * both dup and deepCopy use it, so copies keep this pretext's ID and differ only in which base
 * helper fills in the rest.
 */
package com.ibm.apc.placemap.impl.changes.pretext;

import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.names.creators.IDCreator;

/**
 * A pretext for changes made to keep within a bucket of entitlements.
 */
public class PretextEntitlementImpl extends PretextAbstractImpl {

	private static final long serialVersionUID = 1L;

	private static final String REASON = "ENTITLEMENT";

	public PretextEntitlementImpl(final IDCreator idCreator, final String thing) {
		super(idCreator, REASON, thing);
	}

	private PretextEntitlementImpl(final Pretext.PretextID id, final String thing) {
		super(id, REASON, thing);
	}

	@Override
	public Pretext dup() {
		final PretextEntitlementImpl retVal = new PretextEntitlementImpl(getPretextID(), getRelatedThing());
		dupHelper(retVal);
		return retVal;
	}

	@Override
	public Pretext deepCopy() {
		final PretextEntitlementImpl retVal = new PretextEntitlementImpl(getPretextID(), getRelatedThing());
		deepCopyHelper(retVal);
		return retVal;
	}

	@Override
	public String getShortClassName() {
		// A literal, so it does not follow a rename of the class.
		return "PretextEntitlementImpl";
	}
}
