package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.prim.type.PrimAppl;

/**
 * Starting an application instance in a container instance.
 */
public interface StartApplInstChange extends PrimInstChange<PrimAppl, ApplInstance, Void> {

	/**
	 * The demands the instance has once started.
	 */
	Demands getDemandsAfter();
}
