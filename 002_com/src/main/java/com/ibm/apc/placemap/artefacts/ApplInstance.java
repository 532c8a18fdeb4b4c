package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

/**
 * A running instance of an application, in a container instance.
 */
public interface ApplInstance extends PrimInstance<PrimAppl>, VSPDeepCopyable<ApplInstance> {

	/**
	 * The most CPU this instance may take.
	 */
	float getThicknessLimit();

	ApplInstance deepCopy();
}
