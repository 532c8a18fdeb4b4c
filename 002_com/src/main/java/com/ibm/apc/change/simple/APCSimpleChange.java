package com.ibm.apc.change.simple;

/**
 * One change the brain's output asks for, for the environment of one origin to carry out.
 */
public interface APCSimpleChange {

	/** The origin whose environment carries the change out. */
	public int getOriginID();
}
