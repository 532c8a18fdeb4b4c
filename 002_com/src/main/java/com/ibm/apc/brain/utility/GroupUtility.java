package com.ibm.apc.brain.utility;

import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

/**
 * The utilities of (some of) the applications of a group; the one whose worst-off application
 * does better is the greater.
 */
public interface GroupUtility extends Comparable<GroupUtility> {

	void setApplUtility(PrimName<PrimAppl> applName, float utility);

	/** NaN when not known. */
	float getApplUtility(PrimName<PrimAppl> applName);

	boolean isBetterThan(GroupUtility that);
}
