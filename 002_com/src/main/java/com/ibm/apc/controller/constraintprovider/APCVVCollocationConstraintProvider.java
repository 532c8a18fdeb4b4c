package com.ibm.apc.controller.constraintprovider;

import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.token.VSPToken;

/**
 * Whether two VMs may share a PM.
 */
public interface APCVVCollocationConstraintProvider extends APCConstraintProvider {

	/** 0 for never; a larger value for a more welcome pairing. */
	public float canVMxCollocateOnPMWithVMy(VSPToken token, VSPPolyonymous<String> xName, VSPPolyonymous<String> yName, APCThingState xState);

	/** One more user of the provider; unhook ends one use. */
	public void addReference();
}
