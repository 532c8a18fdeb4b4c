/*
 * Name creator for application instances: it plugs a factory for PrimAppl-typed PrimInstNameImpl
 * names into NameCreatorAbstract, passing the ID cache and this class's fully qualified name to
 * the base. deepCopyReplaceIDCache gives a copy of this creator tied to another IDCache, built
 * through the private copy constructor.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.impl.prim.PrimInstNameImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

public class ApplInstNameCreatorImpl extends NameCreatorAbstract<PrimInstName<PrimAppl>> {

	private static final long serialVersionUID = 1L;

	public ApplInstNameCreatorImpl(final IDCache idCache) {
		super(idCache, ApplInstNameCreatorImpl.class.getName());
	}

	private ApplInstNameCreatorImpl(final ApplInstNameCreatorImpl that, final IDCache nIdCache) {
		super(that, nIdCache);
	}

	@Override
	public ApplInstNameCreatorImpl deepCopyReplaceIDCache(final IDCache nIdCache) {
		return new ApplInstNameCreatorImpl(this, nIdCache);
	}

	@Override
	PrimInstName<PrimAppl> actuallyCreateName(final String name, final int originID, final int id) {
		// The result is an instance name, not a plain name; its parts arrive from the base class
		// unchanged.
		return new PrimInstNameImpl<PrimAppl>(PrimAppl.getInstance(), name, originID, id);
	}
}
