package com.ibm.apc.vv.mapper.monitor.helpers;

import com.ibm.apc.vv.mapper.APCVVMachine;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.ws.vm.runtime.ContainerId;

import java.util.HashSet;
import java.util.Set;

public class APCVVMonitorHelpers {

	private APCVVMonitorHelpers() {
	}

	/** The kind of machine the id names, or null for an id of another kind. */
	public static APCVVType getTypeOfMachineID(ContainerId id) {
		if (id.isPM()) {
			return APCVVType.PHYSICAL_MACHINE;
		}
		if (id.isVM()) {
			return APCVVType.VIRTUAL_MACHINE;
		}
		return null;
	}

	/**
	 * The physical machine at the bottom of the machine's stack: the machine itself when it is a
	 * PM, else the PM below the VMs that hold it. Null when the chain breaks (or loops) in the map.
	 */
	public static APCVVPhysicalMachine getPMbelowM(APCVVMachine machine, APCVVMap map) {
		Set<String> seen = new HashSet<String>();
		APCVVMachine m = machine;
		while (m instanceof APCVVVirtualMachine && seen.add(m.getFullName())) {
			APCVVVirtualMachine vm = (APCVVVirtualMachine) m;
			String host = vm.getContainedBy();
			if (host == null) {
				return null;
			}
			m = vm.getContainedByType() == APCVVType.PHYSICAL_MACHINE ? map.getVVPM(host) : map.getVVVM(host);
		}
		return m instanceof APCVVPhysicalMachine ? (APCVVPhysicalMachine) m : null;
	}
}
