/*
 * Defines the parameters of an operation that changes a VE's resource allocation where it is;
 * environment and VE ID are required, and the allocation is optional.
 */
package com.ibm.avsm.planning.operation.common.iface;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

public interface ReallocateVEOperation extends Operation
{
	// ===============================
	// Getters for the operation parameters
	// ===============================
	// -------------------------------
	// Required parameters
	// -------------------------------
	public Environment getEnvironment() ;
	/**
	 * There is no target PE getter, so PlanUtil counts the operation's current host as both source
	 * and target.
	 */
	public VirtualEntityID getVEID();

	// ----------------------------------------------
	// Optional parameters
	// ----------------------------------------------
	public ResourceValues getAllocation();   
	

}
