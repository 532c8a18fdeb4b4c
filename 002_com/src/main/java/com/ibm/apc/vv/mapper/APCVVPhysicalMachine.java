/*
 * Adds to APCVVMachine a physical machine's hardware description, its CPU total, its unusable CPU
 * and RAM reservations, its AMP data and ownership state, and a maintenance flag. It has two
 * refresh paths: changeFromPM takes everything and updateFromPM takes only utilisation. The PM
 * monitor calls the first on add and change events and the second on update events, so a
 * utilisation tick never overwrites the hardware description.
 */
package com.ibm.apc.vv.mapper;

import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.ws.vm.runtime.PM;

import java.util.Collection;

/**
 * A physical machine of the VV map.
 */
public interface APCVVPhysicalMachine extends APCVVMachine, Comparable<APCVVMachine>, VSPDeepCopyable<APCVVPhysicalMachine> {

	/** Takes everything from the sensor's PM. */
	public void changeFromPM(PM vvPM);
	/** Takes the utilisation from the sensor's PM. */
	public void updateFromPM(PM vvPM);
	public void setAMPNyms(Collection<String> ampNyms);
	public String getCPUDescription();
	public void setCPUDescription(String newCPUDescription);
	public String getMachineManufacturer();
	public void setMachineManufacturer(String newMachineManufacturer);
	public String getMachineModel();
	public void setMachineModel(String newMachineModel);
	public String getMachineType();
	public void setMachineType(String newMachineType);
	public float getTotalCPU();
	public void setTotalCPU(float newCPU);
	public float getUnusableCPUreservation();
	public void setUnusableCPUreservation(float newCPUunusableReserv);
	public float getUnusableRAMreservation();
	public void setUnusableRAMreservation(float newRAMunusableReserv);
	public APCAMPData getAmpData();
	public void setAmpData(APCAMPData nAmpData);
	public AMPCSensorControlState getDoesAMPThinkThisIsMine();
	public void setDoesAMPThinkThisIsMine(AMPCSensorControlState isMineNow);
	public boolean isInMaintenanceMode();
	public void setMaintenanceMode(boolean isMaintMode);
}
