package com.ibm.apc.licence;

import com.ibm.vespa.util.nym.VSPPolyonymous;

/**
 * The user of the licence.  This can be a unique entry, such as an APC PM ID or a simple String.
 *
 * The licence ID is the name of the licence as known by the entitlement service.
 * 
 */
public interface APCLMLicenceUser extends VSPPolyonymous<String> {
	
	/**
	 * Identifies the licence; implementations may also expose this value as their primary nym.
	 */
	public String getLicenceID();
	public String getLicenceHumanReadableName();
	public APCLMLicenceType getLicenceType();
	
}
