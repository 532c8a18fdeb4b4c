/*
 * Narrows RelocateVEOperation to a restart of a VE on a remote physical entity; it redeclares the
 * inherited getters with @Override and adds none. Every instance is also a RelocateVEOperation, so
 * PlanUtil's host queries test for it first.
 */
package com.ibm.avsm.planning.operation.common.iface;

import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

public interface RemoteRestartVEOperation extends RelocateVEOperation
{
	// ===============================
	// Getters for the operation parameters
	// ===============================
	// -------------------------------
	// Required parameters
	// -------------------------------
	@Override
	public Environment getEnvironment() ;
	@Override
	public VirtualEntityID getVEID();
	/**
	 * Read by PlanUtil as the target host, the same way it reads RelocateVEOperation.
	 */
	@Override
	public PhysicalEntityID getTargetPEID();
	// ----------------------------------------------
	// Optional parameters
	// ----------------------------------------------
	@Override
	public ResourceValues getAllocation();   
	

}
