/*
 * Builds container instance names (PrimInstNameImpl of kind PrimCntr) for NameCreatorAbstract,
 * which does the shared work; this class adds only the construction step and a copy that swaps the
 * IDCache.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.impl.prim.PrimInstNameImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

public class CntrInstNameCreatorImpl extends NameCreatorAbstract<PrimInstName<PrimCntr>> {

	private static final long serialVersionUID = 1L;

	public CntrInstNameCreatorImpl(final IDCache idCache) {
		super(idCache, CntrInstNameCreatorImpl.class.getName());
	}

	private CntrInstNameCreatorImpl(final CntrInstNameCreatorImpl that, final IDCache nIdCache) {
		super(that, nIdCache);
	}

	@Override
	public CntrInstNameCreatorImpl deepCopyReplaceIDCache(final IDCache nIdCache) {
		return new CntrInstNameCreatorImpl(this, nIdCache);
	}

	/**
	 * Makes a PrimInstNameImpl, so isInstName is true, unlike the names CntrNameCreatorImpl makes
	 * for the same kind.
	 */
	@Override
	PrimInstName<PrimCntr> actuallyCreateName(final String name, final int originID, final int id) {
		return new PrimInstNameImpl<PrimCntr>(PrimCntr.getInstance(), name, originID, id);
	}
}
