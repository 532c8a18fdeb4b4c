package com.ibm.apc.controller.constraintprovider;

import com.ibm.apc.dp.mapper.APCDPOffering;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;

/**
 * The offerings the brain places.
 */
public interface APCOfferingConstraintProvider extends APCConstraintProvider {

	public Collection<String> getOfferingNames(VSPToken token);

	public APCDPOffering getOffering(VSPToken token, String offeringName);

	/** One more user of the provider; unhook ends one use. */
	public void addReference();
}
