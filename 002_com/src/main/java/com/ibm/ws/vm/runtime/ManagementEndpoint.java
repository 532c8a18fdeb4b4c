/*
 * Abstract management endpoint entity: subclasses report its container identifier, connection
 * status, last error and when it occurred, and other identifiers, while product data defaults to
 * null.
 */
package com.ibm.ws.vm.runtime;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.ProductData;

import java.util.Collection;
import java.util.Date;

public abstract class ManagementEndpoint extends Entity {
	
	public static final String fsType = "HME";

	public abstract ContainerId getId();
	
	public abstract Constants.ConnectionStatus getConnectionStatus();

	public abstract Date getLastErrorTimestamp();

	public abstract Throwable getLastError();
	
	public ProductData getProductData(){ return null; }
	
	public abstract Collection<String> getOtherIDs();
	
	
}
