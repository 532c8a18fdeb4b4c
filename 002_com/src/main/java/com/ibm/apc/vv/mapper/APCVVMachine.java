/*
 * Describes one machine of the VV map, physical or virtual, known by several names and by names
 * from a given source. It carries the machine's type and state, an evacuation marker, core count,
 * memory and CPU figures, both measured and unmanaged, and the storage systems it reaches. Most
 * figures have a setter. The identity values and the predicted memory and CPU usages have getters
 * only.
 */
package com.ibm.apc.vv.mapper;

import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.vespa.util.nym.VSPPolyonymous;

import java.util.Collection;

/**
 * A physical or virtual machine of the VV map, known by several names.
 */
public interface APCVVMachine extends APCMapArtefact, VSPPolyonymous<String> {

	public int getOriginID();
	public String getFullName();
	public String getPrintableName();
	public VSPPolyonymous<String> getNyms(String source);
	public boolean isYourNymFromGivenSource(String nym, String source);
	public APCVVType getType();
	public void setType(APCVVType newType);
	public APCThingState getState();
	public void setState(APCThingState newState);
	public boolean getEvacuationMarker();
	public void setEvacuationMarker(boolean newEvacuationMarker);
	public int getCoreCount();
	public void setCoreCount(int newCpuCoreCount);
	public float getTotalMemory();
	public void setTotalMemory(float newMemory);
	public float getMemoryUsage();
	public void setMemoryUsage(float newMemoryUsage);
	public float getCPUUtilisation();
	public void setCPUUtilisation(float newCPUUtilisation);
	public float getPredictedMemoryUsage();
	public float getPredictedCPUUtilisation();
	public float getCPUMeasuredUnmanaged();
	public void setCPUMeasuredUnmanaged(float newCPUBackground);
	public float getMemoryMeasuredUnmanaged();
	public void setMemoryMeasuredUnmanaged(float newMemoryBackground);
	public Collection<String> getStorageSystems();
	public void setStorageSystems(Collection<String> newStorageSystems);
}
