package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;

/**
 * A virtual entity reserved on behalf of an operation.
 */
public interface ReservedVirtualEntity extends VirtualEntity {
	/**
	 * 
	 * @param theVSID
	 * @return true if this reservation is for a VE with id equal to theVSID
	 */
	boolean correspondsToVsId(VirtualEntityID theVSID);

	/**
	 * @return the operation to which this RVE is associated
	 */
	Operation getAssociatedOp();

	/**
	 * The VE and group this reservation was made from, plus its creating job context.
	 */
	VirtualEntity getOriginalVE();
	
	VirtualEntityGroup getOriginalGroup();
	
	IJobContext getCreatingJobContext();

}
