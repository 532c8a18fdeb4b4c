/*
 * Holds the capacity, utilisation, reservation, storage and AMP-ownership data of one physical
 * machine. A PM record fills it through createFromPM or changeFromPM, and updateFromPM later
 * refreshes only utilisation, memory use and potential CPU speed. deepCopy clones it field by
 * field through the setters. toString writes key=value text that replayFromWholeToString and
 * replayFromTypedSplit parse back into a new instance. The getters and setters are synchronized on
 * the instance, except the maintenance-mode pair, the predicted-value methods and setAMPNyms.
 */
package com.ibm.apc.vv.mapper.impl;

import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.nym.VSPPolyonymousSimpleImpl;
import com.ibm.vespa.util.nym.VSPSourcedPolyonymousesSimpleImpl;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.vm.runtime.PM;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCVVPhysicalMachineImpl extends APCVVMachineAbstractImpl implements APCVVPhysicalMachine, VSPReplayable {
	private static final String fullClassName     = APCVVPhysicalMachineImpl.class.getName();
    /**
     * Text after the last dot of the class name, or the whole name if there is no dot. It is the
     * tag toString writes and the only ID the replay methods accept.
     */
    private static final String shortClassName    = fullClassName.substring(fullClassName.lastIndexOf('.')+1);



	/**
	 * Stays 0 until changeFromPM or replay sets it; in legacy XD, changeFromPM forces it to 2.
	 */
	private int                      cpuCoreCount  = 0;
	private String                   cpuDescription = null;
	private String                   machineManufacturer = null;
	private String                   machineType = null;
	private String                   machineModel = null;

	private float                    cpu           = 0;
	private float                    memory        = 0;
	private float                    memoryUsage   = 0;
	private float                    cpuUtilisation= 0;
	private float                    memoryBackground = 0;
	private float                    cpuBackground    = 0;

	private APCAMPData               ampData       = null;
	/**
	 * Null means not yet decided; getDoesAMPThinkThisIsMine fills it lazily from the environment.
	 */
	private AMPCSensorControlState   ampSaysItsMine = null;
	/**
	 * Never holds an empty collection: setStorageSystems stores null for null or empty input, and
	 * getStorageSystems turns null into an empty set.
	 */
	private Collection<String>       storageSystems;
	private boolean                  maintMode     = false;
	/**
	 * Non-VM reservations, set to 0 by changeFromPM when the PM data reports null.
	 */
	private float                    cpuUnusableReserv = 0;
	private float                    memoryUnusableReserv = 0;

// ****************** STATIC CREATION METHOD(S)

	public static APCVVPhysicalMachineImpl createFromPM(final int originID, final PM vvPM) {
		// The PM id becomes the full name and the display name becomes the printable name.
		String vvpmName = vvPM.getPMId();
		String vvpmPrintableName = vvPM.getPMDisplayName();

		APCVVPhysicalMachineImpl retVal = new APCVVPhysicalMachineImpl(originID, vvpmName, vvpmPrintableName);

		// changeFromPM fills every PM-derived field and ends by calling updateFromPM, so the new
		// object is fully populated before it is returned.
		retVal.changeFromPM(vvPM);

		return retVal;
	}



// ****************** DATA STORAGE

	public APCVVPhysicalMachineImpl(final int originID, final String mName, final String pName) {
		super(originID, mName, pName, APCVVType.PHYSICAL_MACHINE);
	}

	@Override
    public synchronized void changeFromPM(final PM vvPM) {
	    // Read once per call; it decides core count, CPU description, state and maintenance mode
	    // below.
	    boolean inLegacyXD = APCEnvironmentHolder.getEnvironment().amRunningInLegacyXD();

		setTotalMemory(vvPM.getMemSize());

		float cpuSpeed;
		// A potential speed of -1 means none is reported, so the plain CPU speed is used. Example:
		// potential 2400 gives 2400; potential -1 with CPU speed 2000 gives 2000.
		if (-1f != vvPM.getPotentialCpuSpeed()) {
			cpuSpeed = vvPM.getPotentialCpuSpeed();
		} else {
			cpuSpeed = vvPM.getCPUSpeed();
		}
		setTotalCPU(cpuSpeed);

		if (!inLegacyXD) {
			setCoreCount(vvPM.getCoreCount());
			setCPUDescription(vvPM.getCpuModel());

		} else {
			// Legacy XD fixes the core count at 2 and leaves the CPU description as it was.
			setCoreCount(2);
		}

		// A null reservation becomes 0 rather than being passed on.
		Float cpuReserv = vvPM.getPmData().getNonVmCpuReservation();
		setUnusableCPUreservation(cpuReserv != null ? cpuReserv.floatValue() : 0);

		Float ramReserv = vvPM.getPmData().getNonVmMemoryReservation();
		setUnusableRAMreservation(ramReserv != null ? ramReserv.floatValue() : 0);

		// setStorageSystems stores null for null or empty ids and otherwise copies them into a new
		// list.
		setStorageSystems(vvPM.getStorageIds());

		// STARTED stays the result in legacy XD, because the switch below runs only outside it.
		APCThingState apcPMStatus = APCThingState.STARTED;

		if (!inLegacyXD) {
			switch (vvPM.getState()) {
				case POWERED_ON:
					apcPMStatus = APCThingState.STARTED;
					break;

				case POWERED_OFF:
					apcPMStatus = APCThingState.STOPPED;
					break;

				case SUSPENDED:
					apcPMStatus = APCThingState.PAUSED;
					break;

				// Any PM state other than on, off or suspended maps to UNKNOWN.
				default:
					apcPMStatus = APCThingState.UNKNOWN;
					break;
			}
		}
		setState(apcPMStatus);

		if (!inLegacyXD) {
			Boolean maintenance = vvPM.isMaintenanceMode();
			// A null flag counts as not in maintenance; only a TRUE value sets maintenance mode.
			if (maintenance == null || !maintenance.booleanValue()) {
				setMaintenanceMode(false);

			} else {
				if (maintenance != null && maintenance.booleanValue()) {
					setMaintenanceMode(true);
				}
			}

		} else {
			setMaintenanceMode(false);
		}

		// Runs last, so its potential-speed override and utilisation conversion apply on top of
		// the values set above. Java monitors are reentrant, so this synchronized call does not
		// block on the lock already held.
		updateFromPM(vvPM);
	}
	
	/**
	 * Light refresh that leaves total memory, state, cores and storage alone. A CPU utilisation of
	 * 45 (percent) is stored as 0.45. Total CPU is replaced only when a potential speed is
	 * reported.
	 */
	@Override
    public synchronized void updateFromPM(final PM vvPM) {
		//CPU utilization data is provided as percentage in PM data
		setCPUUtilisation((float)(vvPM.getCpuUtil()/100.0));

		// With -1 the total CPU set earlier by changeFromPM is kept.
		if (vvPM.getPotentialCpuSpeed() != -1) {
			setTotalCPU(vvPM.getPotentialCpuSpeed());
		}

		// Memory usage is stored as reported, with no scaling, unlike CPU.
		setMemoryUsage(vvPM.getMemUsage());
	}

	/**
	 * Builds a new instance with the same origin id and names, then copies values through the
	 * setters. The AMP ownership and storage values are read through their getters, so the copy
	 * receives the resolved defaults.
	 */
	@Override
    public synchronized APCVVPhysicalMachineImpl deepCopy() {
	    APCVVPhysicalMachineImpl that = new APCVVPhysicalMachineImpl(this.getOriginID(), this.getFullName(), this.getPrintableName());
	    that.setState(this.getState());
	    // The evacuation marker lives in the superclass and is carried over explicitly.
	    that.setEvacuationMarker(this.getEvacuationMarker());
	    that.setTotalCPU(this.getTotalCPU());
	    that.setCoreCount(this.getCoreCount());
	    that.setCPUDescription(this.getCPUDescription());
	    that.setMachineManufacturer(this.getMachineManufacturer());
	    that.setMachineType(this.getMachineType());
	    that.setMachineModel(this.getMachineModel());
	    that.setTotalMemory(this.getTotalMemory());
	    that.setCPUUtilisation(this.getCPUUtilisation());
	    that.setMemoryUsage(this.getMemoryUsage());
	    that.setCPUMeasuredUnmanaged(this.getCPUMeasuredUnmanaged());
	    that.setMemoryMeasuredUnmanaged(this.getMemoryMeasuredUnmanaged());
	    // If the source's value is still null, the getter first resolves and stores the
	    // environment default on the source, and that value is copied.
	    that.setDoesAMPThinkThisIsMine(this.getDoesAMPThinkThisIsMine());
	    if (this.getAmpData() != null) {
	        // The copy gets its own AMP data object from deepCopy instead of sharing the source's.
	        that.setAmpData(this.getAmpData().deepCopy());
	    } else {
	        that.setAmpData(null);
	    }
	    // The getter returns an unmodifiable view or an empty set. The setter either copies that
	    // view into a new list or stores null, so the two objects never share a list.
	    that.setStorageSystems(this.getStorageSystems());
	    that.setMaintenanceMode(this.isInMaintenanceMode());
	    that.setUnusableCPUreservation(this.getUnusableCPUreservation());
	    that.setUnusableRAMreservation(this.getUnusableRAMreservation());
	    return that;
	}

	@Override
    public void setAMPNyms(final Collection<String> ampNyms) {
	    // Registers the given names under the "AMP" source in the superclass's name set; each call
	    // replaces or adds that one source entry.
	    VSPSourcedPolyonymousesSimpleImpl<String, String> poly = this.getPoly();
	    VSPPolyonymous<String> ampPoly = new VSPPolyonymousSimpleImpl<String>(ampNyms);
	    poly.addNewPoly("AMP", ampPoly);
	}

// ****************** GET STUFF

	@Override
    public synchronized int getCoreCount() {
		return this.cpuCoreCount;
	}
	@Override
    public synchronized void setCoreCount(final int newCpuCoreCount) {
	    this.cpuCoreCount = newCpuCoreCount;
	}



	@Override
    public synchronized String getCPUDescription() {
		return this.cpuDescription;
	}
	@Override
	public synchronized void setCPUDescription(final String newCPUDescription) {
	    this.cpuDescription = newCPUDescription;
	}

	@Override
    public synchronized String getMachineManufacturer() {
	     return this.machineManufacturer;
	}
	@Override
	public synchronized void setMachineManufacturer(final String newMachineManufacturer) {
	     this.machineManufacturer = newMachineManufacturer;
	}

	@Override
    public synchronized String getMachineModel() {
	    return this.machineModel;
	}
	@Override
	public synchronized void setMachineModel(final String newMachineModel) {
	    this.machineModel = newMachineModel;
	}

	@Override
    public synchronized String getMachineType() {
	    return this.machineType;
	}
	@Override
	public synchronized void setMachineType(final String newMachineType) {
	    this.machineType = newMachineType;
	}


	/**
	 * This describes the total CPU capacity of this PM.
	 */
	@Override
    public synchronized float getTotalCPU() {
	    return this.cpu;
	}
	@Override
	public synchronized float getTotalMemory() {
	    return this.memory;
	}

	@Override
	public synchronized void setTotalCPU(final float newCPU) {
	    this.cpu = newCPU;
	}
	@Override
	public synchronized void setTotalMemory(final float newMemory) {
	    this.memory = newMemory;
	}

	@Override
    public synchronized float getMemoryUsage() {
	    return this.memoryUsage;
	}

	@Override
    public float getPredictedMemoryUsage() {
        // The predicted value is the currently reported usage
        return getMemoryUsage();
    }


	@Override
    public synchronized float getCPUUtilisation() {
		return this.cpuUtilisation;
	}

	@Override
    public float getPredictedCPUUtilisation() {
        // The predicted value is the currently reported utilisation
		return getCPUUtilisation();
    }


	@Override
    public synchronized void setMemoryUsage(final float newMemoryUsage) {
		this.memoryUsage = newMemoryUsage;
	}
	@Override
    public synchronized void setCPUUtilisation(final float newCPUUtilisation) {
	    this.cpuUtilisation = newCPUUtilisation;
	}

	@Override
    public synchronized void setCPUMeasuredUnmanaged(final float newCPUBackground) {
	    this.cpuBackground = newCPUBackground;
	}
	@Override
	public synchronized float getCPUMeasuredUnmanaged( ) {
		return this.cpuBackground;
	}

	@Override
    public synchronized void setMemoryMeasuredUnmanaged(final float newMemoryBackground) {
	    this.memoryBackground = newMemoryBackground;
	}
	@Override
	public synchronized float getMemoryMeasuredUnmanaged() {
		return this.memoryBackground;
	}

	@Override
    public synchronized float getUnusableCPUreservation() {
	    return cpuUnusableReserv;
	}
	@Override
	public synchronized void setUnusableCPUreservation(final float newCPUunusableReserv) {
	    this.cpuUnusableReserv = newCPUunusableReserv;
	}

	@Override
    public synchronized float getUnusableRAMreservation() {
	    return memoryUnusableReserv;
	}
	@Override
	public synchronized void setUnusableRAMreservation(final float newRAMunusableReserv) {
	    this.memoryUnusableReserv = newRAMunusableReserv;
	}

	@Override
    public synchronized APCAMPData getAmpData() {
		return this.ampData;
	}

	@Override
	public synchronized void setAmpData(final APCAMPData nAmpData) {
		this.ampData = nAmpData;
	}

	@Override
    public synchronized void setDoesAMPThinkThisIsMine(final AMPCSensorControlState isMineNow) {
		this.ampSaysItsMine = isMineNow;
	}
	@Override
	public synchronized AMPCSensorControlState getDoesAMPThinkThisIsMine() {
		// Lazy default: AMP_MINE in legacy XD, otherwise AMP_SOMEONE_ELSE. It is stored on first
		// read, so later calls return the same value even if the environment changes.
		if (this.ampSaysItsMine == null) {
			this.ampSaysItsMine = APCEnvironmentHolder.getEnvironment().amRunningInLegacyXD()
					? AMPCSensorControlState.AMP_MINE : AMPCSensorControlState.AMP_SOMEONE_ELSE;
		}
		return this.ampSaysItsMine;
	}

	@Override
    public synchronized Collection<String> getStorageSystems() {
	    // Callers always get a non-null collection they cannot modify.
	    if (this.storageSystems == null) {
	        return Collections.emptySet();
	    } else {
	        return Collections.unmodifiableCollection(this.storageSystems);
	    }
	}
	@Override
	public synchronized void setStorageSystems(final Collection<String> newStorageSystems) {
	    // Null and empty are both stored as null, so the getter's empty set covers both cases.
	    if (newStorageSystems == null || newStorageSystems.isEmpty()) {
            this.storageSystems = null;

	    } else if (this.storageSystems == newStorageSystems) {
	        // Leave alone
	    } else {
	        // Copying detaches this object from later changes to the caller's collection.
	        this.storageSystems = VSPGenericsHelpers.newArrayList(newStorageSystems);
	    }
	}

	/**
	 * Overridden only to take this object's lock before delegating to the superclass.
	 */
	@Override
    public synchronized boolean getEvacuationMarker() {
	    return super.getEvacuationMarker();
	}


	/**
	 * Not synchronized, unlike the other accessors.
	 */
	@Override
    public boolean isInMaintenanceMode() {
		return this.maintMode;
	}


	@Override
	public void setMaintenanceMode(final boolean isMaintMode) {
		this.maintMode = isMaintMode;
	}


	@Override
    public String toString() {
		// The keys written here (state, maint, cpuStr, cpu, memUsed, ampYour and the rest) are the
		// ones replayFromTypedSplitInternal reads, so renaming one breaks replay of the new
		// output. The parser also reads originID, name, printName, type and evac, which are not
		// written by this method directly.
		StringBuilder sb = new StringBuilder("{")
			.append(shortClassName).append(" ").append(this.toStringAbstractHelper())
			.append(", state=").append(this.getState())
			.append(", maint=").append(VSPReplayerStringHelpers.dumpBoolean(this.isInMaintenanceMode()))
			.append(", cpuStr=").append(VSPPrintUtils.safePrintStr(this.getCPUDescription()))
			.append(", machMan=").append(VSPPrintUtils.safePrintStr(this.getMachineManufacturer()))
			.append(", machType=").append(VSPPrintUtils.safePrintStr(this.getMachineType()))
			.append(", machMod=").append(VSPPrintUtils.safePrintStr(this.getMachineModel()))
			.append(", cpuCores=").append(this.getCoreCount())
			.append(", cpu=").append(this.getTotalCPU())
			.append(", memory=").append(this.getTotalMemory())
			.append(", cpuUtil=").append(this.getCPUUtilisation())
			.append(", memUsed=").append(this.getMemoryUsage())
			.append(", cpuBack=").append(this.getCPUMeasuredUnmanaged())
			.append(", memBack=").append(this.getMemoryMeasuredUnmanaged())
			.append(", cpuReserv=").append(this.getUnusableCPUreservation())
			.append(", memReserv=").append(this.getUnusableRAMreservation())
			.append(", storeProvided=").append(VSPPrintUtils.safePrintStr(this.getStorageSystems()))
			.append(", ampYour=").append(this.getDoesAMPThinkThisIsMine())
			.append(", ampData=").append(VSPPrintUtils.safePrintStr(this.getAmpData()))
			.append("}")
			;
		return sb.toString();
	}



// ****************** REPLAY SUPPORT METHODS

	public static Collection<String> replayGetReplayIDs() {
	    // A single ID, the short class name, which replayFromTypedSplit compares against the
	    // parsed type tag.
	    return Collections.singleton(shortClassName);
    }
	public static VSPReplayResponse<APCVVPhysicalMachineImpl>
	   replayFromWholeToString(final String str,
						       final VSPReplayerHolder rHelper) {
		// Prunes the outer wrapping of the text, splits the rest into a key-to-value map, then
		// hands it to the typed-split path.
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String,String> map = VSPSplitter.splitString(s);

		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<APCVVPhysicalMachineImpl>
	   replayFromTypedSplit(final Map<String, String> map,
						    final VSPReplayerHolder rHelper) {
		// The type tag is the entry stored under "__NO_KEY__"; any value other than the short
		// class name yields null instead of a response.
		String type = map.get("__NO_KEY__");

		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else {
			return null;
		}
	}




	/**
	 * Plain holder for the parsed values. Everything is parsed into it before the object is built,
	 * so a parse exception leaves no partially filled instance.
	 */
	private static class ReplayHelper {
	    public int                            originID;
	    public String                         id;
		public String                         printableName;
		public APCVVType                      type;
		public boolean                        evac;
		public APCThingState                  state;
		public boolean                        maint;
		public int                            cpuCores;
		public String                         cpuStr;
		public String                         machineManufacturer;
		public String                         machineType;
		public String                         machineModel;
		public float                          totalCPU;
		public float                          totalRAM;
		public float                          usedCPU;
		public float                          usedRAM;
		public float                          backgroundCPU;
		public float                          backgroundRAM;
		public float                          cpuReserv;
		public float                          memReserv;
		public Collection<String>             storages;
		public AMPCSensorControlState         ampYour;
		public APCAMPData                     ampData;
	}

	private static VSPReplayResponse<APCVVPhysicalMachineImpl>
	   replayFromTypedSplitInternal(final Map<String, String> map,
							        final VSPReplayerHolder rHelper) {
		// Gathers problems reported by the nested AMP data replay; they are returned alongside the
		// rebuilt object.
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		ReplayHelper helper = new ReplayHelper();

			String originIdStr = map.get("originID");
			// A missing or null-marked origin id defaults to 0.
			if (!VSPReplayerStringHelpers.isNullOrNotThere(originIdStr)) {
			    helper.originID = Integer.valueOf(originIdStr);
			} else {
			    helper.originID = 0;
			}

			String nameStr = map.get("name");
			// Name and printName are required: new String(null) throws NullPointerException when
			// either key is missing.
			helper.id = new String(nameStr);
			String printNameStr = map.get("printName");
			helper.printableName = new String(printNameStr);

			String typeStr = map.get("type");
			// Enum valueOf throws IllegalArgumentException for an unknown name and
			// NullPointerException when the key is missing.
			helper.type = APCVVType.valueOf(typeStr);
			String evacStr = map.get("evac");
			helper.evac = VSPReplayerStringHelpers.replayBoolean(evacStr);
			String stateStr = map.get("state");
			helper.state = APCThingState.valueOf(stateStr);
			String maintStr = map.get("maint");
			helper.maint = VSPReplayerStringHelpers.replayBoolean(maintStr);
			String cpuStr = map.get("cpuStr");
			// The four descriptive strings are optional; an absent or null-marked value becomes
			// null.
			if (VSPReplayerStringHelpers.isNullOrNotThere(cpuStr)) {
				helper.cpuStr = null;
			} else {
				helper.cpuStr = new String(cpuStr);
			}
			String machManStr = map.get("machMan");
			if (VSPReplayerStringHelpers.isNullOrNotThere(machManStr)) {
			    helper.machineManufacturer = null;
			} else {
			    helper.machineManufacturer = new String(machManStr);
			}
            String machTypeStr = map.get("machType");
            if (VSPReplayerStringHelpers.isNullOrNotThere(machTypeStr)) {
                helper.machineType = null;
            } else {
                helper.machineType = new String(machTypeStr);
            }
            String machModStr = map.get("machMod");
            if (VSPReplayerStringHelpers.isNullOrNotThere(machModStr)) {
                helper.machineModel = null;
            } else {
                helper.machineModel = new String(machModStr);
            }

			String cpuCoresStr = map.get("cpuCores");
			// Core count and the CPU, memory and background numbers are mandatory; parseInt and
			// parseFloat throw when a value is absent or malformed.
			helper.cpuCores = Integer.parseInt(cpuCoresStr);
			String cpuTotalStr = map.get("cpu");
			helper.totalCPU = Float.parseFloat(cpuTotalStr);
			String memoryTotalStr = map.get("memory");
			helper.totalRAM = Float.parseFloat(memoryTotalStr);
			String cpuUtilStr = map.get("cpuUtil");
			helper.usedCPU = Float.parseFloat(cpuUtilStr);
			String memUsedStr = map.get("memUsed");
			helper.usedRAM = Float.parseFloat(memUsedStr);
			String cpuBackStr = map.get("cpuBack");
			helper.backgroundCPU = Float.parseFloat(cpuBackStr);

			String cpuReservStr = map.get("cpuReserv");
			// The reservations are optional and default to 0, so strings without these keys still
			// parse.
			if (!VSPReplayerStringHelpers.isNullOrNotThere(cpuReservStr)) {
			    helper.cpuReserv = Float.parseFloat(cpuReservStr);
			} else {
			    helper.cpuReserv = 0f;
			}
            String memReservStr = map.get("memReserv");
            if (!VSPReplayerStringHelpers.isNullOrNotThere(memReservStr)) {
                helper.memReserv = Float.parseFloat(memReservStr);
            } else {
                helper.memReserv = 0f;
            }

			String memBackStr = map.get("memBack");
			helper.backgroundRAM = Float.parseFloat(memBackStr);

			// Reads "storeProvided", which toString writes, and falls back to the "storage" key
			// when it is absent.
			String storageStr = map.get("storeProvided");
			if (VSPReplayerStringHelpers.isNullOrNotThere(storageStr)) {
				// Fall back to the alternate key
				storageStr = map.get("storage");
			}
			if (!VSPReplayerStringHelpers.isNullOrNotThere(storageStr)) {
				// After the bracket pruning, text such as "ds1, ds2" splits on a comma followed by
				// any spaces into ds1 and ds2. Empty pieces are skipped, so an empty list ends up
				// as null through setStorageSystems.
				String storageInner = VSPPruningHelpers.pruneMatching(storageStr, "[", "]");
				helper.storages = VSPGenericsHelpers.newArrayList();
				for (String storageName: storageInner.split(", *")) {
					if (!storageName.isEmpty()) {
						helper.storages.add(new String(storageName));
					}
				}
			}

			String ampYourStr = map.get("ampYour");
			// Mandatory. toString writes the getter's value, which is never null, so its output
			// always carries this key.
			helper.ampYour = AMPCSensorControlState.valueOf(ampYourStr);

			String ampDataStr = map.get("ampData");
			if (VSPReplayerStringHelpers.isNullOrNotThere(ampDataStr)) {
				helper.ampData = null;
			} else {
				// The nested AMP text is rebuilt through the replayer holder, and its problems are
				// merged. The cast throws ClassCastException if the holder returns some other
				// type.
				VSPReplayResponse<?> regenerated = rHelper.regenerateFromString(ampDataStr);
				problemsEncountered.addAll(regenerated.getProblemsEncountered());
				helper.ampData = (APCAMPData) regenerated.getReplayedObject();
			}
			// The constructor fixes origin id and names, and the setters apply the rest. The type
			// value parsed above is not passed on, because the constructor always uses
			// PHYSICAL_MACHINE.
			APCVVPhysicalMachineImpl retVal = new APCVVPhysicalMachineImpl(helper.originID, helper.id, helper.printableName);
			retVal.setEvacuationMarker(helper.evac);
			retVal.setState(helper.state);
			retVal.setMaintenanceMode(helper.maint);
			retVal.setCPUDescription(helper.cpuStr);
			retVal.setMachineManufacturer(helper.machineManufacturer);
			retVal.setMachineType(helper.machineType);
			retVal.setMachineModel(helper.machineModel);
			retVal.setCoreCount(helper.cpuCores);
			retVal.setTotalCPU(helper.totalCPU);
			retVal.setTotalMemory(helper.totalRAM);
			retVal.setCPUUtilisation(helper.usedCPU);
			retVal.setMemoryUsage(helper.usedRAM);
			retVal.setCPUMeasuredUnmanaged(helper.backgroundCPU);
			retVal.setMemoryMeasuredUnmanaged(helper.backgroundRAM);
			retVal.setUnusableCPUreservation(helper.cpuReserv);
			retVal.setUnusableRAMreservation(helper.memReserv);
			// Null when no storage key was present; the setter also stores an empty parsed list as
			// null.
			retVal.setStorageSystems(helper.storages);
			retVal.setDoesAMPThinkThisIsMine(helper.ampYour);
			retVal.setAmpData(helper.ampData);
			return new VSPReplayResponse<APCVVPhysicalMachineImpl>(retVal, problemsEncountered);

	}


}
