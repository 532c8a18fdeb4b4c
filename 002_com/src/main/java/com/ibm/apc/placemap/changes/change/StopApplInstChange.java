package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.prim.type.PrimAppl;

/**
 * Stopping an application instance.
 */
public interface StopApplInstChange extends PrimInstChange<PrimAppl, Void, ApplInstance> {

	/**
	 * The demands the instance had before it stopped.
	 */
	Demands getDemandsBefore();
}
