package org.sellara.schemas.ovf.envelope;

/**
 * The unit of a virtual disk's capacity (a programmatic unit string); toString gives the text
 * written to the document.
 */
public interface CapacityAllocationUnitsType {
}
