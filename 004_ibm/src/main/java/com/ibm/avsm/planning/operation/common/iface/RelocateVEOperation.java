/*
 * Defines the parameters of an operation that moves a VE to a target physical entity. It has the
 * same getters as PlaceVEOperation but does not extend it, so PlanUtil's create checks never match
 * a relocation.
 */
package com.ibm.avsm.planning.operation.common.iface;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

public interface RelocateVEOperation extends Operation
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
	 * PlanUtil adds this ID to the target hosts and adds the operation's current host to the
	 * source hosts.
	 */
	public PhysicalEntityID getTargetPEID();
	// ----------------------------------------------
	// Optional parameters
	// ----------------------------------------------
	public ResourceValues getAllocation();   
	

}
