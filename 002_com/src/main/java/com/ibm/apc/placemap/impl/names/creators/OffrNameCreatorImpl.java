/*
 * Builds offering names (PrimNameImpl of kind PrimOffr) for NameCreatorAbstract, which does the
 * shared work; this class adds only the construction step and a copy that swaps the IDCache.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.impl.prim.PrimNameImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimOffr;

public class OffrNameCreatorImpl extends NameCreatorAbstract<PrimName<PrimOffr>> {

	private static final long serialVersionUID = 1L;

	public OffrNameCreatorImpl(final IDCache idCache) {
		super(idCache, OffrNameCreatorImpl.class.getName());
	}

	private OffrNameCreatorImpl(final OffrNameCreatorImpl that, final IDCache nIdCache) {
		super(that, nIdCache);
	}

	/**
	 * Passes this creator and the new cache to the private copy constructor; the result keeps the
	 * subclass type.
	 */
	@Override
	public OffrNameCreatorImpl deepCopyReplaceIDCache(final IDCache nIdCache) {
		return new OffrNameCreatorImpl(this, nIdCache);
	}

	@Override
	PrimName<PrimOffr> actuallyCreateName(final String name, final int originID, final int id) {
		return new PrimNameImpl<PrimOffr>(PrimOffr.getInstance(), name, originID, id);
	}
}
