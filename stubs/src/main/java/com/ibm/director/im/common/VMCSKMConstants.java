/*
 * Stand-in for the image manager's licence offerings and licensing-service look-up.
 */
package com.ibm.director.im.common;

import com.ibm.sysmgt.utils.skm.OfferingInfo;
import com.ibm.sysmgt.utils.skm.SKMService;

public class VMCSKMConstants {

	public static final OfferingInfo ensembleMgmtOffering = new OfferingInfo("system pools");
	public static final OfferingInfo imageMgmtOffering = new OfferingInfo("image management");

	private static final SKMService SERVICE = new SKMService();

	public static SKMService getService() {
		return SERVICE;
	}
}
