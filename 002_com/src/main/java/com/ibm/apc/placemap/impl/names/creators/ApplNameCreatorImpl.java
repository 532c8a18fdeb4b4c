/*
 * Builds application names (PrimNameImpl of kind PrimAppl) for NameCreatorAbstract, which does the
 * shared work; this class adds only the construction step and a copy that swaps the IDCache.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.impl.prim.PrimNameImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

public class ApplNameCreatorImpl extends NameCreatorAbstract<PrimName<PrimAppl>> {

	private static final long serialVersionUID = 1L;

	public ApplNameCreatorImpl(final IDCache idCache) {
		super(idCache, ApplNameCreatorImpl.class.getName());
	}

	private ApplNameCreatorImpl(final ApplNameCreatorImpl that, final IDCache nIdCache) {
		super(that, nIdCache);
	}

	@Override
	public ApplNameCreatorImpl deepCopyReplaceIDCache(final IDCache nIdCache) {
		return new ApplNameCreatorImpl(this, nIdCache);
	}

	/**
	 * Shares the single PrimAppl instance, so the kinds of names made here compare equal with ==.
	 */
	@Override
	PrimName<PrimAppl> actuallyCreateName(final String name, final int originID, final int id) {
		return new PrimNameImpl<PrimAppl>(PrimAppl.getInstance(), name, originID, id);
	}
}
