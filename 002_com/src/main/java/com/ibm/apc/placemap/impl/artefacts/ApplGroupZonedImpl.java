/*
 * A transactional group tagged ZONED_TRANSACTIONAL instead; everything else is inherited, and
 * deepCopy is overridden so the copy stays this subclass rather than becoming a plain
 * transactional group.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.ApplGroupTransactional;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

/**
 * A group of transactional applications (ZONED_TRANSACTIONAL).
 */
public class ApplGroupZonedImpl extends ApplGroupTransactionalImpl implements ApplGroupTransactional {

	private static final long serialVersionUID = 1L;

	ApplGroupZonedImpl(final PrimName<PrimGrup> name) {
		super(name);
	}

	@Override
	public ApplGroupType getType() {
		return ApplGroupType.ZONED_TRANSACTIONAL;
	}

	@Override
	public ApplGroupZonedImpl deepCopy() {
		return copyMembersTo(new ApplGroupZonedImpl(getName()));
	}
}
