/*
 * Stand-in for the power manager's service.
 */
package com.ibm.sysmgt.powermgt.powerinterface;

import com.syrerio.twg.engine.InvalidObjectIDException;
import com.syrerio.twg.engine.TWGManagedObject;

public interface PowerMgmtServiceInterface {

	/** Starts a power task (its name) on a managed object; the listener hears how it ended. */
	void initTask(TWGManagedObject object, String task, IPowerMgmtActionListener listener, Long oid)
			throws InvalidObjectIDException;
}
