package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.prim.type.PrimAppl;

/**
 * A change of one demand of an application instance (how much CPU it gets, say).
 */
public interface ApplInstDemandChange extends DemandChange<PrimAppl> {
}
