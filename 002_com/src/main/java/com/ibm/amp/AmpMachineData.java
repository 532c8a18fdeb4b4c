package com.ibm.amp;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.math.VSPScalarFunction;

/**
 * What the machine pool (AMP) knows of one machine: its id and name, whether it may be handed
 * to a client and to which client it is handed, how long it takes to prepare, and what using it
 * costs.
 */
public interface AmpMachineData extends VSPDeepCopyable<AmpMachineData>
{
	String getMachineId();

	String getName();

	boolean isAssignable();

	boolean isAssigned();

	String getClientId();

	float getEstimatedPrepTime();

	VSPScalarFunction getCostFunction();

	/** Takes the machine back from its client; answers whether anything changed. */
	boolean markUnassigned(boolean assignable);
}
