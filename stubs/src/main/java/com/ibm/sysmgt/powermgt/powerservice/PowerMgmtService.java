/*
 * Stand-in for the power manager's service (no power controller is attached to this host).
 */
package com.ibm.sysmgt.powermgt.powerservice;

import java.util.logging.Logger;

import com.ibm.sysmgt.powermgt.powerinterface.IPowerMgmtActionListener;
import com.ibm.sysmgt.powermgt.powerinterface.PowerMgmtServiceInterface;
import com.syrerio.twg.engine.InvalidObjectIDException;
import com.syrerio.twg.engine.TWGManagedObject;

public class PowerMgmtService implements PowerMgmtServiceInterface {

	private static final Logger LOG = Logger.getLogger(PowerMgmtService.class.getName());
	private static final PowerMgmtService INSTANCE = new PowerMgmtService();

	public static PowerMgmtServiceInterface getInstance() {
		return INSTANCE;
	}

	/** No machine's power is wired to this host: the task is logged and goes no further. */
	public void initTask(TWGManagedObject object, String task, IPowerMgmtActionListener listener, Long oid)
			throws InvalidObjectIDException {
		if (object == null || oid == null || object.ObjectID() != oid.longValue()) {
			throw new InvalidObjectIDException("no managed object " + oid);
		}
		LOG.info("power task " + task + " asked for object " + oid + ": no power controller on this host");
	}
}
