package com.ibm.apc.execer.allow;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.xd.mapper.APCXDMap;

import java.util.Collection;

/**
 * Decides whether a change may run now, given the maps and the changes running.
 */
public interface APCAllowance {

	public enum APCAllowed {
		YES,
		/** Not now: wait for the changes that are running. */
		PREFERABLY_NO,
		/** Not while things stand as they are. */
		DEFINITELY_NO,
		/** Never: the change is dropped. */
		NEVER
	}

	public String getName();

	public APCAllowed isAllowed(APCExecerChange change, APCVVMap vvMap, APCXDMap xdMap, Collection<APCExecerChange> changesExecutingNow);
}
