/*
 * A plain transactional group: it adds only its TRANSACTIONAL type tag to the shared name and
 * membership, and its deepCopy makes a new group with the same name and the same member names.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.ApplGroupTransactional;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

/**
 * A group of transactional applications (TRANSACTIONAL).
 */
public class ApplGroupTransactionalImpl extends ApplGroupAbstractImpl implements ApplGroupTransactional {

	private static final long serialVersionUID = 1L;

	ApplGroupTransactionalImpl(final PrimName<PrimGrup> name) {
		super(name);
	}

	@Override
	public ApplGroupType getType() {
		return ApplGroupType.TRANSACTIONAL;
	}

	@Override
	public ApplGroupTransactionalImpl deepCopy() {
		return copyMembersTo(new ApplGroupTransactionalImpl(getName()));
	}
}
