package com.ibm.apc.licence;

import com.ibm.entitlements.BoEMode;

/**
 * A software licence held: how many units of it there are, of which kind, and whether placement
 * must keep within them.
 */
public interface APCLMLicence {

	String getLicenceName();

	int getLicenceQuantity();

	APCLMLicenceType getLicenceType();

	BoEMode getEnforcementMode();

	void setEnforcementMode(BoEMode newMode);
}
