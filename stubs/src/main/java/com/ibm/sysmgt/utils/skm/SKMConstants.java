/*
 * Stand-in for the host licensing service's offerings and look-up, as the server core names them.
 * The service it hands out always refuses.
 */
package com.ibm.sysmgt.utils.skm;

import com.ibm.director.im.common.VMCSKMConstants;

public class SKMConstants {

	public static final OfferingInfo ensembleMgmtOffering = VMCSKMConstants.ensembleMgmtOffering;

	public static SKMService getService() {
		return VMCSKMConstants.getService();
	}
}
