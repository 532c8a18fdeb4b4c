package com.ibm.avsm.planning.operation.common.iface;

/**
 * Marker subtype of PlaceVEOperation; PlanUtil adds its target PE but never a source host.
 */
public interface CreateVEOperation extends PlaceVEOperation
{
	// empty just a tag interface
}
