package com.ibm.amp;

/**
 * A listener on the machine pool's data of its machines.
 */
public interface AmpMachineDataListener
{
	/** Told a copy of a machine's data whenever the pool changes it. */
	void machineDataChanged(AmpMachineData data);
}
