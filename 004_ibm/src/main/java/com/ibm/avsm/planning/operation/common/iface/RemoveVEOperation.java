package com.ibm.avsm.planning.operation.common.iface;

/**
 * Marker subtype of unplace; PlanUtil gives it a source host only.
 */
public interface RemoveVEOperation extends UnplaceVEOperation
{
	// empty just a tag interface
}
