/*
 * Automatic permission for a change, starting WAITING until a later grant, denial or expiry sets
 * its outcome.
 */
package com.ibm.apc.execer.permission.types;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.vespa.util.time.VSPTimeBridge;

public class APCPermAuto extends APCPerm {

	public APCPermAuto(APCExecerChange change, VSPTimeBridge aTimeBridge) {
		super(change, APCPermFlavour.AUTOMATIC, APCP.WAITING, aTimeBridge);
	}

}
