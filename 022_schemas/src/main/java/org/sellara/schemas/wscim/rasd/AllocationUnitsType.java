package org.sellara.schemas.wscim.rasd;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface AllocationUnitsType extends org.sellara.schemas.wscim.cim.common.CimString {
}
