/*
 * Name creator for application groups: it plugs a factory for PrimGrup-typed PrimNameImpl names
 * into NameCreatorAbstract, passing the ID cache and this class's fully qualified name to the
 * base. deepCopyReplaceIDCache builds a copy of this creator tied to a different IDCache through
 * the private copy constructor.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.impl.prim.PrimNameImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

public class ApplGroupNameCreatorImpl extends NameCreatorAbstract<PrimName<PrimGrup>> {

	private static final long serialVersionUID = 1L;

	public ApplGroupNameCreatorImpl(final IDCache idCache) {
		super(idCache, ApplGroupNameCreatorImpl.class.getName());
	}

	private ApplGroupNameCreatorImpl(final ApplGroupNameCreatorImpl that, final IDCache nIdCache) {
		super(that, nIdCache);
	}

	@Override
	public ApplGroupNameCreatorImpl deepCopyReplaceIDCache(final IDCache nIdCache) {
		return new ApplGroupNameCreatorImpl(this, nIdCache);
	}

	@Override
	PrimName<PrimGrup> actuallyCreateName(final String name, final int originID, final int id) {
		// The string, origin ID and numeric ID arrive from the base class and are passed through
		// unchanged.
		return new PrimNameImpl<PrimGrup>(PrimGrup.getInstance(), name, originID, id);
	}
}
