/*
 * Defines the parameters of an unplace operation that takes a VE off its host; it needs only
 * environment and VE ID, and RemoveVEOperation extends it.
 */
package com.ibm.avsm.planning.operation.common.iface;

import com.ibm.avsm.planning.iface.NoValidatingOperation;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;

public interface UnplaceVEOperation extends NoValidatingOperation
{
	// ===============================
	// Getters for the operation parameters
	// ===============================
	// -------------------------------
	// Required parameters
	// -------------------------------
	public Environment getEnvironment() ;
	/**
	 * With no target getter, PlanUtil counts remove operations only as a source of their current
	 * host.
	 */
	public VirtualEntityID getVEID();


}
