package com.ibm.avsm.planning.iface;

/**
 * Value object to represent a violation where one or more VE's is not evacuated.
 */
public interface NonEvacuatedVeViolation extends Violation {
}
