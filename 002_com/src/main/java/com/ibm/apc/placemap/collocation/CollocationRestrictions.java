package com.ibm.apc.placemap.collocation;

import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * Which applications may not have instances in the same BLCI.
 */
public interface CollocationRestrictions extends VSPDeepCopyable<CollocationRestrictions>, Serializable {

	/**
	 * @return false when instances of the two applications may not share a BLCI.
	 */
	boolean canBeCollocated(PrimName<PrimAppl> applA, PrimName<PrimAppl> applB);

	CollocationRestrictions deepCopy();
}
