package com.ibm.apc.controller.constraintprovider;

/**
 * Per-VM constraints: how many PMs a VM needs, and whether it is a black-box VM.
 */
public interface APCVMConstraintProvider extends APCConstraintProvider {

	/** Null when the VM has no such constraint. */
	public Integer getMinimumNumberOfPMs(String vmID);

	/** Null when the VM has no such constraint. */
	public Integer getMinimumNumberOfVMs(String vmID);

	/** Null when not known. */
	public Boolean isBBVM(String vmID);

	/** One more user of the provider; unhook ends one use. */
	public void addReference();
}
