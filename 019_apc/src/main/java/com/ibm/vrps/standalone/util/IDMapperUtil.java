package com.ibm.vrps.standalone.util;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.util.EnvUtil;

/**
 * Turns VE and PE IDs into the names the APC model knows them by, and back: the name is the ID's
 * text.
 */
public class IDMapperUtil {

	public static String veIDtoStringID(VirtualEntityID veID) {
		return veID.toString();
	}

	public static String peIDtoStringID(PhysicalEntityID peID) {
		return peID.toString();
	}

	public static VirtualEntityID stringIDtoVEID(String id) {
		return EnvUtil.stringToVEID(id);
	}

	public static PhysicalEntityID stringIDtoPEID(String id) {
		return EnvUtil.stringToPEID(id);
	}
}
