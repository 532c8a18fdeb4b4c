package com.ibm.apc.vv.change.simple;

/**
 * What a VV change does to a VM.
 */
public enum APCVVChangeType {
	START,
	STOP,
	MIGRATE,
	/** Start a paused VM. */
	UNSLEEP,
	/** Start a suspended VM. */
	UNHIBERNATE
}
