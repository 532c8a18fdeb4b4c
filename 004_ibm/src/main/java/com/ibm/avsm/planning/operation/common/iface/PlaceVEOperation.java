/*
 * Defines the parameters of an operation that places a VE on a physical entity: environment, VE ID
 * and target PE are required, and the allocation is optional. CreateVEOperation extends this
 * interface.
 */
package com.ibm.avsm.planning.operation.common.iface;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

public interface PlaceVEOperation extends Operation
{
	// ===============================
	// Getters for the operation parameters
	// ===============================
	// -------------------------------
	// Required parameters
	// -------------------------------
	public Environment getEnvironment() ;
	public VirtualEntityID getVEID();
	/**
	 * For create operations, PlanUtil.getTargetPhysicalEntities adds this ID to its set of target
	 * hosts.
	 */
	public PhysicalEntityID getTargetPEID();
	// ----------------------------------------------
	// Optional parameters
	// ----------------------------------------------
	public ResourceValues getAllocation();   
	

}
