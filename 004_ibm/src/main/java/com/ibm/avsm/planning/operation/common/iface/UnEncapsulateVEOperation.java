/*
 * Defines the parameters of an un-encapsulate operation on a VE; it extends NoValidatingOperation
 * and needs only environment and VE ID.
 */
package com.ibm.avsm.planning.operation.common.iface;

import com.ibm.avsm.planning.iface.NoValidatingOperation;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;

public interface UnEncapsulateVEOperation extends NoValidatingOperation
{
	// ===============================
	// Getters for the operation parameters
	// ===============================
	// -------------------------------
	// Required parameters
	// -------------------------------
	public Environment getEnvironment() ;
	/**
	 * PlanUtil.getUnencapsulatedSet collects this ID from each such operation in a plan.
	 */
	public VirtualEntityID getVEID();


}
