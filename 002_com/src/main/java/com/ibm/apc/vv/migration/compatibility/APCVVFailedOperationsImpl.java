package com.ibm.apc.vv.migration.compatibility;

import com.ibm.apc.helpers.thingstate.APCThingState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The operations (a VM, in a state, onto a PM) that failed: one is not tried again until the same
 * operation has succeeded.
 */
public class APCVVFailedOperationsImpl {

	private final Set<String> failed = Collections.synchronizedSet(new HashSet<String>());

	private static String key(String vmID, String pmID, APCThingState vmState, String operation) {
		return operation + "|" + vmState + "|" + vmID + "|" + pmID;
	}

	public void operationFailed(String vmID, String pmID, APCThingState vmState, String operation) {
		failed.add(key(vmID, pmID, vmState, operation));
	}

	public void operationSucceeded(String vmID, String pmID, APCThingState vmState, String operation) {
		failed.remove(key(vmID, pmID, vmState, operation));
	}

	public boolean canTryNow(String vmID, String pmID, APCThingState vmState, String operation) {
		return !failed.contains(key(vmID, pmID, vmState, operation));
	}
}
