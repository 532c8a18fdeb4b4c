/*
 * Builds container names (PrimNameImpl of kind PrimCntr) for NameCreatorAbstract, which does the
 * shared work; this class adds only the construction step and a copy that swaps the IDCache.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.impl.prim.PrimNameImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

public class CntrNameCreatorImpl extends NameCreatorAbstract<PrimName<PrimCntr>> {

	private static final long serialVersionUID = 1L;

	public CntrNameCreatorImpl(final IDCache idCache) {
		super(idCache, CntrNameCreatorImpl.class.getName());
	}

	private CntrNameCreatorImpl(final CntrNameCreatorImpl that, final IDCache nIdCache) {
		super(that, nIdCache);
	}

	@Override
	public CntrNameCreatorImpl deepCopyReplaceIDCache(final IDCache nIdCache) {
		return new CntrNameCreatorImpl(this, nIdCache);
	}

	/**
	 * Makes a PrimNameImpl, whose isInstName is false, with the single PrimCntr instance as its
	 * kind.
	 */
	@Override
	PrimName<PrimCntr> actuallyCreateName(final String name, final int originID, final int id) {
		return new PrimNameImpl<PrimCntr>(PrimCntr.getInstance(), name, originID, id);
	}
}
