package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

/**
 * A group of transactional applications whose utility is known only by trying: the brain moves
 * their CPU in steps of the suggested delta.
 */
public class ApplGroupBlackBoxImpl extends ApplGroupTransactionalImpl {

	private static final long serialVersionUID = -4208432442734003166L;

	/** 0: none suggested. */
	private float suggestedDelta = 0f;

	ApplGroupBlackBoxImpl(final PrimName<PrimGrup> name) {
		super(name);
	}

	@Override
	public ApplGroupType getType() {
		return ApplGroupType.BLACKBOX;
	}

	public float getSuggestedDelta() {
		return suggestedDelta;
	}

	public void setSuggestedDelta(final float suggestedDelta) {
		this.suggestedDelta = suggestedDelta;
	}

	@Override
	public ApplGroupBlackBoxImpl deepCopy() {
		final ApplGroupBlackBoxImpl retVal = copyMembersTo(new ApplGroupBlackBoxImpl(getName()));
		retVal.suggestedDelta = suggestedDelta;
		return retVal;
	}
}
