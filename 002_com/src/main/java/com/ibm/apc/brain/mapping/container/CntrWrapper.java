package com.ibm.apc.brain.mapping.container;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * The brain's view of a container on a working map.
 */
public class CntrWrapper {

	private final PrimName<PrimCntr> cntrName;

	public CntrWrapper(final PrimName<PrimCntr> cntrName) {
		this.cntrName = cntrName;
	}

	/**
	 * How many more instances of the container may start above the container instance: the most
	 * it may have there, less those already there.
	 */
	public int getEffectiveMaxInstancesAboveCntrInst(final PlaceMapWrapper map, final PrimInstName<PrimCntr> cntrInstName) {
		return map.getInside().getCntr(cntrName).getMaxInstancesAboveCntrInst(cntrInstName)
				- map.getInside().getCntrInstsAboveCntrInst(cntrInstName, cntrName).size();
	}
}
