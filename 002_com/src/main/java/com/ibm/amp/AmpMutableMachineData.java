package com.ibm.amp;

import com.ibm.vespa.util.math.VSPScalarFunction;

/**
 * Machine data that the machine pool changes as machines are handed out and taken back.
 */
public interface AmpMutableMachineData extends AmpMachineData
{
	void setName(String dnsName);

	void setAssignable(boolean assignable);

	void setAssigned(boolean assigned);

	void setClientId(String clientId);

	void setEstimatedPrepTime(float estimatedPrepTime);

	void setCostFunction(VSPScalarFunction costFunction);

	void copyFrom(AmpMachineData data);
}
