/*
 * Adds to APCVVMachine a VM's resource settings (memory reserved and CPU limit, reservation,
 * threshold, minimum and shares), its predicted use, a service-VM flag, its host, its used space
 * per datastore, and its licences. The VM monitor calls changeFromVM on add and change events and
 * updateFromVM on update events. The host is a name plus an APCVVType, so
 * APCVVMonitorHelpers.getPMbelowM can walk from a VM through nested VMs down to a PM.
 */
package com.ibm.apc.vv.mapper;

import com.ibm.apc.licence.APCLMLicenceUser;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.ws.vm.runtime.VM;

import java.util.Collection;
import java.util.Map;

/**
 * A virtual machine of the VV map.
 */
public interface APCVVVirtualMachine extends APCVVMachine, Comparable<APCVVMachine>, VSPDeepCopyable<APCVVVirtualMachine> {

	/** Takes everything from the sensor's VM. */
	public void changeFromVM(VM vvVM);
	/** Takes the utilisation from the sensor's VM. */
	public void updateFromVM(VM vvVM);
	public float getMemoryReserved();
	public void setMemoryReserved(float newMemoryReserved);
	public float getCPULimitPercent();
	public void setCPULimitPercent(float newLimitCPUPct);
	public float getCPUReservedPercent();
	public void setCPUReservedPercent(float newReservedCPUPct);
	/**
	 * Predicted memory and CPU use can be set here, but this interface declares no getter for
	 * them.
	 */
	public void setPredictedMemoryUsage(float newMemoryUsagePred);
	public void setPredictedCPUUtilisation(float newCPUUtilisationPred);
	public float getCPUThresholdPercent();
	public void setCPUThresholdPercent(float newThresholdCPUPct);
	public float getCPUMiniumPercent();
	public void setCPUMinimumPercent(float newMinCPUPct);
	public int getCPUSharesRelative();
	public void setCPUSharesRelative(int newSharesCPU);
	public boolean getIsServiceVM();
	public void setIsServiceVM(boolean newIsServiceVM);
	public String getContainedBy();
	public APCVVType getContainedByType();
	public void setContainedBy(String newContainedBy, APCVVType type);
	/**
	 * Used space is keyed by storage ID: the map form returns every entry, and the String form
	 * returns one.
	 */
	public Map<String, Float> getStorageUsedSpaceMB();
	public float getStorageUsedSpaceMB(String storageID);
	public void setStorageUsedSpaceMB(String storageID, float usedSpaceMB);
	public Collection<APCLMLicenceUser> getAllLicences();
	public void setAllLicences(Collection<APCLMLicenceUser> allLicences);
	public void addLicence(APCLMLicenceUser licence);
	public void removeLicence(APCLMLicenceUser licence);
}
