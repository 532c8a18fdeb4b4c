/*
 * Supervised permission for a change, also starting WAITING; isSupervised returns true for it and
 * isAutomatic false.
 */
package com.ibm.apc.execer.permission.types;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.vespa.util.time.VSPTimeBridge;

public class APCPermSupe extends APCPerm {
	
	public APCPermSupe(APCExecerChange change, VSPTimeBridge aTimeBridge) {
		super(change, APCPermFlavour.SUPERVISED, APCP.WAITING,aTimeBridge);
	}
	
}
