package com.ibm.apc.controller.constraintprovider;

import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;

/**
 * The virtual server groups the brain places.
 */
public interface APCVSGConstraintProvider extends APCConstraintProvider {

	public Collection<String> getVSGNames(VSPToken token);

	public APCVVVSG getVSG(VSPToken token, String vsgName);

	/** One more user of the provider; unhook ends one use. */
	public void addReference();
}
