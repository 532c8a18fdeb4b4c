package com.ibm.ws.vm.runtime;

/**
 * A datastore: its id, its capacity and its free space in MB.
 */
public abstract class Storage extends Entity {

	public static final String fsType = "Storage";

	public abstract ContainerId getId();

	/** Capacity in MB, 0 when unknown. */
	public abstract float getCapacity();

	/** Free space in MB, 0 when unknown. */
	public abstract float getFreeSpace();

}
