/*
 * Models one virtual machine for the placement model, with its CPU and memory configuration,
 * usage, host, storage and licences. createFromVM builds an instance from a runtime VM through
 * changeFromVM, which copies configuration, power state, host and storage and then calls
 * updateFromVM for the usage figures. Predictions, thresholds and background load come only
 * through their setters or replay. toString writes a braced key=value text that
 * replayFromWholeToString parses back into a new instance, and deepCopy rebuilds one field by
 * field. Only some accessors are synchronized on the instance.
 */
package com.ibm.apc.vv.mapper.impl;

import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.licence.APCLMHasLicences;
import com.ibm.apc.licence.APCLMLicenceUser;
import com.ibm.apc.licence.impl.APCLMHasLicencesImpl;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.monitor.helpers.APCVVMonitorHelpers;
import com.ibm.venture.vm.Constants;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.VM;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see APCVVVirtualMachine
 *
 */
public class APCVVVirtualMachineImpl extends APCVVMachineAbstractImpl implements APCVVVirtualMachine, VSPReplayable {

	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// STANDARD IDENTIFIERS
	
	private static final String fullClassName = APCVVVirtualMachineImpl.class.getName();
	/**
	 * Class name with the package prefix dropped; it is the only replay ID and the first, keyless
	 * token of toString, so the two must agree for replay to accept a string.
	 */
	private static final String shortClassName =
			fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	/**
	 * Used only in updateFromVM, and only when FINE is enabled, to log the raw and estimated CPU
	 * side by side.
	 */
	private static final Logger expLogger = Logger.getLogger("predictionTests", null);

	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// INTERNAL VARIABLES

	private int cpuCoreCount = 0;
	private float memory = 0;
	private float memoryReserved = 0;
	/**
	 * Limit and threshold start at 100 while reserved and minimum start at 0; changeFromVM
	 * overwrites the limit, reserved and minimum, but the threshold changes only through
	 * setCPUThresholdPercent, deepCopy or replay.
	 */
	private float thresholdCPUPct = 100;
	private float limitCPUPct = 100;
	private float reservedCPUPct = 0;
	private float minCPUPct = 0;
	private int sharesCPU = 0;

	// for the predicted value, -1f is "there is no predicted value"
	private float memoryUsage = 0;
	/**
	 * Neither changeFromVM nor updateFromVM touches this, so it stays -1 until
	 * setPredictedMemoryUsage or replay sets it.
	 */
	private float memoryUsagePred = -1;
	
	// for the predicted value, -1f is "there is no predicted value"
	private float cpuUtilisation = 0;
	/**
	 * Like memoryUsagePred, left at -1 by the VM update path.
	 */
	private float cpuUtilisationPred = -1;
	
	/**
	 * Background (unmanaged) load is never read from the VM; it arrives only through its setters,
	 * deepCopy or replay.
	 */
	private float memoryBackground = 0;
	private float cpuBackground = 0;
	/**
	 * Host identifier and its type are always set together through setContainedBy.
	 */
	private String containedBy = null;
	private APCVVType typeOfContainedBy = null;
	/**
	 * Created lazily by ensureLicencesHelperCreated; while null, getAllLicences reports an empty
	 * set.
	 */
	private APCLMHasLicences hasLicences = null;
	private boolean isServiceVM = false;
	/**
	 * changeFromVM stores the map the VM returns as it is, while setStorageUsedSpaceMB creates a
	 * LinkedHashMap only when a non-zero value first arrives.
	 */
	private Map<String, Float> usedSpacePerStorageMB = null;
	/**
	 * Held as null rather than empty; setStorageSystems turns an empty collection into null.
	 */
	private Collection<String> storageSystems;
	
	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// THE CONSTRUCTORS
	
	public static APCVVVirtualMachineImpl createFromVM(int originID, VM vvVM) {
		// The VM id becomes the full name and the display name the printable name; every other
		// field is then filled by changeFromVM.
		String vvvmName = vvVM.getVMId();
		String vvvmPrintableName = vvVM.getVMDisplayName();
		APCVVVirtualMachineImpl retVal =
				new APCVVVirtualMachineImpl(originID, vvvmName, vvvmPrintableName);
		retVal.changeFromVM(vvVM);
		
		return retVal;
	}

	/**
	 * Preferably use {@link APCVVVirtualMachineImpl#createFromVM(int, VM)}.
	 * This cannot be an ordinary machine, so no type code is passed.
	 * @param originID
	 * @param vmName
	 * @param pvmName
	 */
	public APCVVVirtualMachineImpl(
			int originID,
			String vmName,
			String pvmName) {
		// The type is always VIRTUAL_MACHINE, which is why replay does not pass the type it reads.
		super(originID, vmName, pvmName, APCVVType.VIRTUAL_MACHINE);
	}
	
	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// IMPLEMENTING APCVVVirtualMachine

	public synchronized void changeFromVM(VM vvVM) {
		// Configuration is copied before state and host so that a failing host lookup below still
		// leaves the sizes updated.
		setTotalMemory(vvVM.getMemSize());
		setMemoryReserved(vvVM.getMemReserved());
		
		setCoreCount(vvVM.getCoreCount());
		setCPULimitPercent(vvVM.getLimitCPUPct());
		setCPUReservedPercent(vvVM.getReservedCPUPct());
		setCPUMinimumPercent(vvVM.getMinAllocatedCPU());
		setCPUSharesRelative(vvVM.getSharesCPU());
		
		// Maps the runtime power state onto the model's state: POWERED_ON to STARTED, POWERED_OFF
		// to STOPPED, SUSPENDED to PAUSED.
		Constants.PowerState vvVMStatus = vvVM.getState();
		APCThingState apcVMStatus;
		switch (vvVMStatus) {
		case POWERED_ON:
			apcVMStatus = APCThingState.STARTED;
			break;
		case POWERED_OFF:
			apcVMStatus = APCThingState.STOPPED;
			break;
		case SUSPENDED:
			apcVMStatus = APCThingState.PAUSED;
			break;
		default:
			// Any other power state becomes UNKNOWN rather than failing.
			apcVMStatus = APCThingState.UNKNOWN;
			break;

		}
		
		setState(apcVMStatus);
		
		ContainerId vvHostId = vvVM.getHostId();
		// A null type means the host id's kind has no model equivalent; the method throws instead
		// of leaving the host unset, and the storage, service flag and usage that follow are then
		// not updated.
		APCVVType vvType = APCVVMonitorHelpers.getTypeOfMachineID(vvHostId);
		if (vvType == null) {
			throw new RuntimeException(
					"Program check: Impossible ID type '" + vvHostId.getType() + "', oops.");
		}
		
		setContainedBy(vvHostId.getId(), vvType);

		// Replaces the whole per-storage map, discarding any values set earlier through
		// setStorageUsedSpaceMB.
		usedSpacePerStorageMB = vvVM.getPerStorageUsage();
		
		// The VM supplies no storage systems, so any set earlier is cleared and must be set again
		// afterwards.
		setStorageSystems(null);
		
		setIsServiceVM(vvVM.isServiceVM());
		
		// Usage is read last, from the same VM, so configuration and usage describe one snapshot.
		updateFromVM(vvVM);
	}
	
	public synchronized void updateFromVM(VM vvVM) {
		// Both figures are converted only for the log message; a negative value is logged
		// unchanged rather than divided.
		if (expLogger.isLoggable(Level.FINE)) {
			float estimatedCPUL = (float) vvVM.getEstimatedCpuDemand();
			float cpuUtilL = (float) vvVM.getCpuUtil();
			if (estimatedCPUL >= 0) {
				// this comes as percent, we measure in fraction
				estimatedCPUL /= 100f;
			}
			if (cpuUtilL >= 0) {
				// this comes as percent, we measure in fraction
				cpuUtilL /= 100f;
			}
			
			expLogger.logp(Level.FINE, fullClassName, "updateFromVM",
					vvVM.getVMDisplayName() + ": cpuUtilisation=" + cpuUtilL + ", cpuEstimation=" + estimatedCPUL);
		}
		
		// Just use the estimation if it's non-negative, otherwise just use utilisation
		float estimatedCPUpercent = (float) vvVM.getEstimatedCpuDemand();
		float cpuFraction;
		// Example: an estimate of 250 gives 2.5; an estimate of -1 with utilisation 40 falls back
		// to 0.4, so a value can exceed 1 when several cores are busy.
		if (estimatedCPUpercent >= 0) {
			cpuFraction = estimatedCPUpercent / 100f; // this one comes in percent, convert to fraction
		} else {
			float cpuPercent = (float) vvVM.getCpuUtil();
			cpuFraction = cpuPercent / 100f; // this one comes in percent, convert to fraction
		}
		setCPUUtilisation(cpuFraction);
		
		// Memory usage is stored as an absolute amount, not a fraction of total memory.
		float ramAbsolute = vvVM.getMemUsage();
		setMemoryUsage(ramAbsolute);
	}
	
	public synchronized int getCoreCount() {
		return cpuCoreCount;
	}
	
	public synchronized void setCoreCount(int newCpuCoreCount) {
		cpuCoreCount = newCpuCoreCount;
	}
	
	public synchronized float getTotalMemory() {
		return memory;
	}
	
	public synchronized void setTotalMemory(float newMemory) {
		memory = newMemory;
	}
	
	public synchronized float getMemoryReserved() {
		return memoryReserved;
	}
	
	public synchronized void setMemoryReserved(float newMemoryReserved) {
		memoryReserved = newMemoryReserved;
	}
	
	public synchronized float getCPULimitPercent() {
		return limitCPUPct;
	}
	
	public synchronized void setCPULimitPercent(float newLimitCPUPct) {
		limitCPUPct = newLimitCPUPct;
	}
	
	public synchronized float getCPUReservedPercent() {
		return reservedCPUPct;
	}
	
	public synchronized void setCPUReservedPercent(float newReservedCPUPct) {
		reservedCPUPct = newReservedCPUPct;
	}
	
	public synchronized float getMemoryUsage() {
		return memoryUsage;
	}
	
	public synchronized float getCPUUtilisation() {
		return cpuUtilisation;
	}

	public float getPredictedMemoryUsage() {
		return memoryUsagePred;
	}

	public float getPredictedCPUUtilisation() {
		return cpuUtilisationPred;
	}

	public void setPredictedMemoryUsage(float newMemoryUsagePred) {
		memoryUsagePred = newMemoryUsagePred;
	}

	public void setPredictedCPUUtilisation(float newCPUUtilisationPred) {
		cpuUtilisationPred = newCPUUtilisationPred;
	}
	
	public synchronized void setMemoryUsage(float newMemoryUsage) {
		memoryUsage = newMemoryUsage;
	}
	
	public synchronized void setCPUUtilisation(float newCPUUtilisation) {
		cpuUtilisation  = newCPUUtilisation;
	}
	
	public synchronized void setCPUMeasuredUnmanaged(float newCPUBackground) {
		cpuBackground = newCPUBackground;
	}
	
	public synchronized float getCPUMeasuredUnmanaged() {
		return cpuBackground;
	}

	public synchronized void setMemoryMeasuredUnmanaged(float newMemoryBackground) {
		memoryBackground = newMemoryBackground;
	}
	
	public synchronized float getMemoryMeasuredUnmanaged() {
		return memoryBackground;
	}
	
	/**
	 * Not read from the VM; the default of 100 holds until this setter is called.
	 */
	public float getCPUThresholdPercent() {
		return thresholdCPUPct;
	}
	
	public void setCPUThresholdPercent(float newThresholdCPUPct) {
		thresholdCPUPct = newThresholdCPUPct;
	}
	
	public float getCPUMiniumPercent() {
		return minCPUPct;
	}
	
	public void setCPUMinimumPercent(float newMinCPUPct) {
		minCPUPct = newMinCPUPct;
	}
	
	public int getCPUSharesRelative() {
		return sharesCPU;
	}
	
	public void setCPUSharesRelative(int newSharesCPU) {
		sharesCPU = newSharesCPU;
	}
	
	public boolean getIsServiceVM() {
		return isServiceVM;
	}
	
	public void setIsServiceVM(boolean newIsServiceVM) {
		isServiceVM = newIsServiceVM;
	}

	/**
	 * Null values are accepted; replay passes null for both when the host keys are absent.
	 */
	public void setContainedBy(String newContainedBy, APCVVType type) {
		containedBy = newContainedBy;
		typeOfContainedBy = type;
	}

	public String getContainedBy() {
		return containedBy;
	}

	public APCVVType getContainedByType() {
		return typeOfContainedBy;
	}
	
	/**
	 * Returns a read-only view, not a copy, so later setStorageUsedSpaceMB calls show through it;
	 * with no map an empty map is returned.
	 */
	public Map<String, Float> getStorageUsedSpaceMB() {
		Map<String, Float> retVal;
		if (usedSpacePerStorageMB != null) {
			retVal = Collections.unmodifiableMap(usedSpacePerStorageMB);
		} else {
			retVal = Collections.emptyMap();
		}
		
		return retVal;
	}
	
	/**
	 * Zero means absent. Example from a null map: ("s1", 0) does nothing, ("s1", 5) creates the
	 * map holding s1=5, and a later ("s1", 0) removes s1.
	 */
	public void setStorageUsedSpaceMB(String storageID, float usedSpaceMB) {
		if (usedSpacePerStorageMB == null) {
			if (0f == usedSpaceMB) {
				return;
			} else {
				usedSpacePerStorageMB = VSPGenericsHelpers.newLinkedHashMap();
			}
		}
		
		if (0f == usedSpaceMB) {
			usedSpacePerStorageMB.remove(storageID);
		} else {
			usedSpacePerStorageMB.put(storageID, usedSpaceMB);
		}
	}
	
	/**
	 * A storage with no entry reads as 0, matching the removal of zero values in the setter.
	 */
	public float getStorageUsedSpaceMB(String storageID) {
		float retVal = 0f;
		if (usedSpacePerStorageMB != null) {
			Float f = usedSpacePerStorageMB.get(storageID);
			if (f != null) {
				retVal = f.floatValue();
			}
		}
		
		return retVal;
	}
	
	/**
	 * Returns whatever the helper returns; the empty set is used only when no helper exists.
	 */
	public Collection<APCLMLicenceUser> getAllLicences() {
		if (hasLicences != null) {
			return hasLicences.getAllLicences();
		} else {
			return Collections.emptySet();
		}
	}

	/**
	 * Null or empty clears the licences on an existing helper but keeps the helper; no helper is
	 * created just to hold nothing.
	 */
	public void setAllLicences(Collection<APCLMLicenceUser> allLicences) {
		if (allLicences == null || allLicences.isEmpty()) {
			if (hasLicences != null) {
				hasLicences.setAllLicences(null);
			}
		} else {
			ensureLicencesHelperCreated();
			
			hasLicences.setAllLicences(allLicences);
		}
	}
	
	/**
	 * No-op when no licence was ever added.
	 */
	public void removeLicence(APCLMLicenceUser licence) {
		if (hasLicences != null) {
			hasLicences.removeLicence(licence);
		}
	}
	
	/**
	 * A null licence is ignored and does not create the helper.
	 */
	public void addLicence(APCLMLicenceUser licence) {
		if (licence != null) {
			ensureLicencesHelperCreated();
			hasLicences.addLicence(licence);
		}
	}
	
	private void ensureLicencesHelperCreated() {
		if (hasLicences == null) {
			hasLicences = new APCLMHasLicencesImpl();
		}
	}

	/**
	 * Read-only view of the held list, or an empty set when none is held.
	 */
	public synchronized Collection<String> getStorageSystems() {
		if (storageSystems == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(storageSystems);
		}
	}

	/**
	 * Passing the very collection already held skips the copy; any other non-empty collection is
	 * copied into a new ArrayList. A view from getStorageSystems is a different object, so it is
	 * always copied.
	 */
	public synchronized void setStorageSystems(Collection<String> newStorageSystems) {
		if ( (newStorageSystems == null) || newStorageSystems.isEmpty()) {
			storageSystems = null;
		} else {
			if (storageSystems != newStorageSystems) {
				storageSystems = VSPGenericsHelpers.newArrayList(newStorageSystems);
			}
		}
	}
	
	/**
	 * Builds the copy through the public setters, so storage and licence rules apply again: the
	 * copy gets the storage systems through setStorageSystems, and its licences go through
	 * setAllLicences into a helper of its own.
	 */
	public synchronized APCVVVirtualMachineImpl deepCopy() {
		APCVVVirtualMachineImpl that = new APCVVVirtualMachineImpl(getOriginID(), getFullName(), getPrintableName());
		
		that.setState(getState());
		that.setEvacuationMarker(getEvacuationMarker());
		that.setCoreCount(getCoreCount());
		that.setCPULimitPercent(getCPULimitPercent());
		that.setCPUReservedPercent(getCPUReservedPercent());
		that.setTotalMemory(getTotalMemory());
		that.setMemoryReserved(getMemoryReserved());
		that.setContainedBy(getContainedBy(), getContainedByType());
		that.setCPUUtilisation(getCPUUtilisation());
		that.setMemoryUsage(getMemoryUsage());
		that.setCPUMeasuredUnmanaged(getCPUMeasuredUnmanaged());
		that.setMemoryMeasuredUnmanaged(getMemoryMeasuredUnmanaged());
		that.setCPUThresholdPercent(getCPUThresholdPercent());
		that.setCPUMinimumPercent(getCPUMiniumPercent());
		that.setCPUSharesRelative(getCPUSharesRelative());
		that.setPredictedMemoryUsage(getPredictedMemoryUsage());
		that.setPredictedCPUUtilisation(getPredictedCPUUtilisation());
		that.setIsServiceVM(getIsServiceVM());
		that.setAllLicences(getAllLicences());
		// A fresh map is always created, even when empty, so the copy never shares the per-storage
		// map with this instance.
		that.usedSpacePerStorageMB = VSPGenericsHelpers.newLinkedHashMap();
		that.usedSpacePerStorageMB.putAll(getStorageUsedSpaceMB());
		that.setStorageSystems(getStorageSystems());
		
		return that;
	}

	

	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// STANDARD UTILITIES

	@Override
	public String toString() {
		// The keys written here are the ones replayFromTypedSplitInternal reads back, so renaming
		// one breaks replay. originID, name, printName, type and evac are read there but not
		// written in this method.
		return "{" + shortClassName
				+ " "
				+ toStringAbstractHelper()
				+ ","
				+ " state=" + getState() + ","
				+ " isService=" + VSPReplayerStringHelpers.dumpBoolean(getIsServiceVM()) + ","
				+ " containedBy=" + getContainedBy() + ","
				+ " containedByType=" + getContainedByType() + ","
				+ " cpuCores=" + getCoreCount() + ","
				+ " cpuLimit=" + getCPULimitPercent() + "," + " cpuReserved=" + getCPUReservedPercent() + ","
				+ " cpuMin=" + getCPUMiniumPercent() + "," + " cpuShares=" + getCPUSharesRelative() + ","
				+ " memory=" + getTotalMemory() + "," + " memReserved=" + getMemoryReserved() + ","
				+ " cpuUtil=" + getCPUUtilisation() + "," + " cpuUtilPred=" + getPredictedCPUUtilisation() + ","
				+ " memUsed=" + getMemoryUsage() + "," + " memUsedPred=" + getPredictedMemoryUsage() + ","
				+ " cpuBack=" + getCPUMeasuredUnmanaged() + ","
				+ " memBack=" + getMemoryMeasuredUnmanaged() + ","
				+ " storeUsed=" + VSPPrintUtils.print(getStorageUsedSpaceMB()) + ","
				+ " storeProvided=" + VSPPrintUtils.safePrintStr(getStorageSystems().toString()) + ","
				+ " licences=" + VSPPrintUtils.safePrintStr(hasLicences)
				+ "}";
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// VSPReplayable CONSTANTS

	public static Collection<String> replayGetReplayIDs() {
		// A single ID, so replay accepts only text whose leading token is exactly the short class
		// name.
		return Collections.singleton(shortClassName);
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// VSPReplayable STATIC ENTRANCE METHODS

	public static VSPReplayResponse<APCVVVirtualMachineImpl> replayFromWholeToString(String text,
			VSPReplayerHolder rHelper) {
		// Strips the outer braces, then splits the rest into a key-to-value map for the typed
		// entry point.
		String pruned = VSPPruningHelpers.pruneSquiggles(text);

		Map<String, String> map = VSPSplitter.splitString(pruned);

		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<APCVVVirtualMachineImpl> replayFromTypedSplit(Map<String, String> map,
			VSPReplayerHolder rHelper) {
		// The keyless leading token is compared with the replay ID; anything else returns null
		// instead of an error.
		String type = map.get("__NO_KEY__");
		
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else {
			return null;
		}
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // // // // //
	// INTERNAL REPLAY METHODS

	/**
	 * All the details as read from current, (improvised) static storage. Use as
	 * the fields are serialised.
	 */
	private static class ReplayHelper {
		// same as in abstract: see: abstract class
		public int originID;
		public String id;
		public String printableName;
		public APCVVType type;
		public boolean evac;
		// same as in abstract, finished
		
		public APCThingState state;
		public String containedBy;
		public APCVVType containedByType;
		public int cpuCores;
		public float cpuLimit;
		public float cpuReserved;
		public float cpuMin;
		public int cpuShares;
		public float memory;
		public float memReserved;
		
		// for the two predicted ones, -1f is "there is no predicted value"
		public float usedCPU;
		/**
		 * Defaults of -1 keep "no prediction" when the prediction keys are absent.
		 */
		public float usedCPUpred = -1;
		public float usedRAM;
		public float usedRAMpred = -1;
		
		public float backgroundCPU;
		public float backgroundRAM;
		public Map<String, Float> storeUsed;
		public Collection<String> storeProvided;
		public boolean isServiceVM;
		public APCLMHasLicences hasLicences;
	}

	/**
	 * Read from correctly split input and digest it for recreation.
	 * 
	 * @param map
	 * @param rHelper
	 * @return
	 */
	private static VSPReplayResponse<APCVVVirtualMachineImpl> replayFromTypedSplitInternal(Map<String, String> map,
			VSPReplayerHolder rHelper) {
		// Filled only from the licence replay; parse errors in the other fields are thrown rather
		// than collected.
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		ReplayHelper helper = new ReplayHelper();

		String originIDText = map.get("originID");
		if (!VSPReplayerStringHelpers.isNullOrNotThere(originIDText)) {
			// Only originID, the host, the two predictions, storage and licences may be absent; originID
			// then defaults to 0.
			helper.originID = Integer.valueOf(originIDText);
		} else {
			helper.originID = 0;
		}
		
		String idText = map.get("name");
		// The name is required: a missing key gives null, and new String(null) throws
		// NullPointerException.
		helper.id = new String(idText);

		String printNameText = map.get("printName");
		// The printable name is required in the same way as the name.
		helper.printableName = new String(printNameText);

		String typeText = map.get("type");
		// Required: a missing or unknown name makes valueOf throw.
		helper.type = APCVVType.valueOf(typeText);

		String evacText = map.get("evac");
		helper.evac = VSPReplayerStringHelpers.replayBoolean(evacText);

		String isServiceText = map.get("isService");
		helper.isServiceVM = VSPReplayerStringHelpers.replayBoolean(isServiceText);
		
		String stateText = map.get("state");
		// The state must name an APCThingState constant, such as STARTED.
		helper.state = APCThingState.valueOf(stateText);

		String containedByText = map.get("containedBy");
		// The host is optional; an absent value leaves it null.
		helper.containedBy = VSPReplayerStringHelpers.isNullOrNotThere(containedByText) ? null : new String(containedByText);

		String containedByTypeText = map.get("containedByType");
		helper.containedByType = VSPReplayerStringHelpers.isNullOrNotThere(containedByTypeText) ? null : APCVVType.valueOf(containedByTypeText);

		
		String cpuCoresText = map.get("cpuCores");
		// The numeric fields up to memBack are required; a missing or malformed value throws from
		// the parse.
		helper.cpuCores = Integer.valueOf(cpuCoresText);

		String cpuLimitText = map.get("cpuLimit");
		helper.cpuLimit = Float.parseFloat(cpuLimitText);

		String cpuReservedText = map.get("cpuReserved");
		helper.cpuReserved = Float.parseFloat(cpuReservedText);

		String cpuMinText = map.get("cpuMin");
		helper.cpuMin = Float.parseFloat(cpuMinText);

		String cpuSharesText = map.get("cpuShares");
		helper.cpuShares = Integer.parseInt(cpuSharesText);

		String memoryText = map.get("memory");
		helper.memory = Float.parseFloat(memoryText);

		String memReservedText = map.get("memReserved");
		helper.memReserved = Float.parseFloat(memReservedText);

		String cpuUtilText = map.get("cpuUtil");
		helper.usedCPU = Float.parseFloat(cpuUtilText);

		String cpuUtilPredText = map.get("cpuUtilPred");
		// The prediction is optional; when absent the -1 default stays.
		if (!VSPReplayerStringHelpers.isNullOrNotThere(cpuUtilPredText)) {
			helper.usedCPUpred = Float.parseFloat(cpuUtilPredText);
		}
		
		String memUsedText = map.get("memUsed");
		helper.usedRAM = Float.parseFloat(memUsedText);

		String memUsedPredText = map.get("memUsedPred");
		if (!VSPReplayerStringHelpers.isNullOrNotThere(memUsedPredText)) {
			helper.usedRAMpred = Float.parseFloat(memUsedPredText);
		}

		String cpuBackText = map.get("cpuBack");
		helper.backgroundCPU = Float.parseFloat(cpuBackText);

		String memBackText = map.get("memBack");
		helper.backgroundRAM = Float.parseFloat(memBackText);

		// this one needs to maintain old structure, too...
		String storeUsedText = map.get("storeUsed");
		// ...so it might have an old name.
		if (VSPReplayerStringHelpers.isNullOrNotThere(storeUsedText)) {
			// Falls back to the older key name "storage" when "storeUsed" is absent.
			storeUsedText = map.get("storage");
		}
		
		// Always a map, possibly empty, so the copy loop at the end needs no null check.
		helper.storeUsed = VSPGenericsHelpers.newLinkedHashMap();
		if (!VSPReplayerStringHelpers.isNullOrNotThere(storeUsedText)) {
			// The nested text is split again into storage id to used MB, each value parsed as a
			// float.
			Map<String, String> mapTwo = VSPSplitter.splitString(storeUsedText);
			for (Map.Entry<String, String> entryTwo : mapTwo.entrySet()) {
				String storeKey = new String(entryTwo.getKey());
				float usedSpace = Float.valueOf(entryTwo.getValue());
				helper.storeUsed.put(storeKey, usedSpace);
			}
		}
		
		String storeProvidedText = map.get("storeProvided");
		if (!VSPReplayerStringHelpers.isNullOrNotThere(storeProvidedText)) {
			// Strips the brackets and splits on a comma plus any spaces. Example: "[a, b]" gives a
			// and b; "[]" gives an empty list, which setStorageSystems stores as null.
			String providedPruned = VSPPruningHelpers.pruneMatching(storeProvidedText, "[", "]");
			helper.storeProvided = VSPGenericsHelpers.newArrayList();
			String[] providedParts = providedPruned.isEmpty() ? new String[0] : providedPruned.split(", *");
			for (String provided : providedParts) {
				helper.storeProvided.add(new String(provided));
			}
		}

		String licencesText = map.get("licences");
		// special case: if no licences, replay null
		if (VSPReplayerStringHelpers.isNullOrNotThere(licencesText)) {
			helper.hasLicences = null;
		} else {
			// The licence text is replayed through the holder and its problems are collected; the
			// result is cast to APCLMHasLicences.
			VSPReplayResponse<?> response = rHelper.regenerateFromString(licencesText);
			problemsEncountered.addAll(response.getProblemsEncountered());
			
			helper.hasLicences = (APCLMHasLicences) response.getReplayedObject();
		}

		// The type read earlier is not passed; the constructor fixes it.
		APCVVVirtualMachineImpl retVal =
				new APCVVVirtualMachineImpl(
						helper.originID,
						helper.id, helper.printableName);
		
		retVal.setEvacuationMarker(helper.evac);
		
		retVal.setState(helper.state);
		
		retVal.setContainedBy(helper.containedBy, helper.containedByType);
		
		retVal.setCoreCount(helper.cpuCores);
		retVal.setCPULimitPercent(helper.cpuLimit);
		retVal.setCPUReservedPercent(helper.cpuReserved);
		retVal.setCPUMinimumPercent(helper.cpuMin);
		retVal.setCPUSharesRelative(helper.cpuShares);
		
		retVal.setTotalMemory(helper.memory);
		retVal.setMemoryReserved(helper.memReserved);
		
		retVal.setCPUUtilisation(helper.usedCPU);
		retVal.setMemoryUsage(helper.usedRAM);
		
		retVal.setCPUMeasuredUnmanaged(helper.backgroundCPU);
		retVal.setMemoryMeasuredUnmanaged(helper.backgroundRAM);
		
		retVal.setPredictedCPUUtilisation(helper.usedCPUpred);
		retVal.setPredictedMemoryUsage(helper.usedRAMpred);
		
		retVal.setIsServiceVM(helper.isServiceVM);
		
		// Only the licence collection is taken; setAllLicences puts it into a helper owned by the
		// new instance.
		if (helper.hasLicences != null) {
			retVal.setAllLicences(helper.hasLicences.getAllLicences());
		} else {
			retVal.setAllLicences(null);
		}
		
		// Storage usage goes through setStorageUsedSpaceMB, so zero entries are dropped, and with
		// no entries at all the map stays null.
		retVal.setStorageSystems(helper.storeProvided);
		
		for (Map.Entry<String, Float> entry : helper.storeUsed.entrySet()) {
			retVal.setStorageUsedSpaceMB(entry.getKey(), entry.getValue().floatValue());
		}
		
		// The instance is returned together with any problems collected from the licence replay.
		return new VSPReplayResponse<APCVVVirtualMachineImpl>(retVal, problemsEncountered);
	}
}
