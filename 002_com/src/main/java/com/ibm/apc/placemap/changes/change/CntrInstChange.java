package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Starting or stopping a container instance.
 */
public interface CntrInstChange<I, P> extends PrimInstChange<PrimCntr, I, P> {
}
