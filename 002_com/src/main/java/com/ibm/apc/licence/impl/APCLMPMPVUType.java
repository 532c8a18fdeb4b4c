package com.ibm.apc.licence.impl;

/**
 * Where a machine's per-core PVU score came from.
 */
public enum APCLMPMPVUType {
	/** Found for the machine's processor. */
	KNOWN,
	/** The score used when the processor is not known. */
	DEFAULT
}
