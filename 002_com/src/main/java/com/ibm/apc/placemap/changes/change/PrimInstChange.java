package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * A change to one instance of a primitive, in a container instance.
 * 
 * @param <I> what doing the change gives
 * @param <P> what undoing it gives
 */
public interface PrimInstChange<T extends PrimType, I, P> extends Change<PrimName<T>, PrimInstName<T>, I, P> {

	/**
	 * The container instance the instance is (or was) in.
	 */
	PrimInstName<PrimCntr> getContainingCntrInstName();
}
