package com.ibm.amp.impl.vsisim;

import com.ibm.amp.spi.sensoreffector.AmpBasicSensorData;
import com.ibm.amp.spi.sensoreffector.AmpPowerState;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * An AMP implementation of basic sensor data for one managed resource.
 * 
 *
 */
public class VsiSimSensorData implements AmpBasicSensorData {


    /** the machine ID */
	private String machineId;
	
	/** Friendly name of this machine */
	private String machineName;
	
	/** Text representation of the type of server hardware */
	private String machineType;
	
    
    /** the power state */
	private AmpPowerState powerState;

	/** The power states that the machine can be in. */
	private EnumSet<AmpPowerState> supportedPowerStates;


	/** All time-varying numeric values in the sensor data object have the
	 * same time framework - the most recent sampling interval.
	 * the power usage over a sampling interval
	 */
	private double powerUsage;
	
	/** the seconds powered on during sampling interval */
	private int secondsPoweredOn;
	
	/** start of sampling interval, as milliseconds since the Epoch */
	private long samplingIntervalStart;
	
	/** end of sampling interval, as milliseconds since the Epoch */
	private long samplingIntervalEnd;
	
	
	/**
	 * Constructor
	 * @param machineId
	 * @param machineName
	 * @param machineType
	 * @param powerState
	 * @param supportedPowerStates may be null, meaning unknown
	 * @param powerUsage power usage over the sampling interval; -1.0 means unknown
	 * @param secondsPowerOn the seconds powered on during sampling interval
	 * @param samplingIntervalStart start of sampling interval, as milliseconds
	 * since the Epoch. -1 means unknown
	 * @param sampleIntervalEnd end of sampling interval, as milliseconds
	 * since the Epoch. -1 means unknown
	 */
	public VsiSimSensorData(String machineId,
							String machineName,
							String machineType,
	                        AmpPowerState powerState,
	                        EnumSet<AmpPowerState> supportedPowerStates,
							double powerUsage,
	                        int secondsPowerOn,
	                        long samplingIntervalStart,
	                        long sampleIntervalEnd				
							) {

		// Values are stored exactly as given, without the normalising the setters apply. The
		// supported-state set is held by reference, so later changes made by the caller show
		// through here.
		this.machineId = machineId;
		this.machineName = machineName;
		this.machineType = machineType;
		this.powerState = powerState;
		this.supportedPowerStates = supportedPowerStates;
		
		this.powerUsage = powerUsage;
		this.secondsPoweredOn = secondsPowerOn;
		
		this.samplingIntervalStart = samplingIntervalStart;
		this.samplingIntervalEnd = sampleIntervalEnd;
		
	}
	
	
	/**
	 * Copy constructor
	 * @param data the sensor data to copy; its allowed power states are
	 * copied into a new set
	 */
	public VsiSimSensorData(AmpBasicSensorData data) {

		// Accepts any AmpBasicSensorData implementation, not only this class. The strings and enum
		// values are shared; only the state set is copied.
		this.machineId = data.getMachineID();
		this.machineName = data.getMachineName();
		this.machineType = data.getMachineType();
		
		this.powerState = data.getPowerState();
		Set<AmpPowerState> dataPS = data.getAllowedPowerStates();
		// Null stays null, meaning unknown. EnumSet.copyOf throws IllegalArgumentException for an
		// empty set that is not itself an EnumSet.
		this.supportedPowerStates = dataPS == null ? null : EnumSet.copyOf(dataPS);
		
		this.powerUsage = data.getPowerUsage();
		this.secondsPoweredOn = data.getSecondsPoweredOn();
				
		this.samplingIntervalStart = data.getSamplingIntervalStart();
		this.samplingIntervalEnd = data.getSamplingIntervalEnd();
		
	}

	/** (non-Javadoc)
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#getMachineID()
	 */
	public String getMachineID() {
		return this.machineId;
	}
	
	
	/**
	 * @param machineId the machine ID
	 */
	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}


	/** (non-Javadoc)
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#getMachineName()
	 */
	public String getMachineName() {
		return machineName;
	}
	
	
	/**
	 * @param machineName friendly name of this machine
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}


	/**
	 * @return the machineType
	 */
	public String getMachineType() {
		return machineType;
	}

	
	/**
	 * @param machineType the machineType to set
	 */
	public void setMachineType(String machineType) {
		this.machineType = machineType;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#getPowerState()
	 */
	public AmpPowerState getPowerState() {
		return this.powerState;
	}
	
	
	/**
	 * @param powerState the power state
	 */
	public void setPowerState(AmpPowerState powerState) {
		this.powerState = powerState;
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#getPowerUsage()
	 */
	public double getPowerUsage() {
		return this.powerUsage;
	}
	
	
	/**
	 * NaN fails the >= 0 test, so it is also stored as -1.0. Zero is kept as a real reading. This
	 * differs from the interval setters, where zero becomes -1.
	 */
	public void setPowerUsage(double powerUsage) {
		// negative values are stored as unknown
		this.powerUsage = (powerUsage >= 0) ? powerUsage : -1.0;
	}
	
	
	/**
	 * @return The seconds of the sampling interval where the device was
	 * powered on, or -1 if unknown.
	 * @see {@link #getPowerUsage}, {@link #getPowerState}, {@link #getAllowedPowerStates} 
	 */
	public int getSecondsPoweredOn() {
		return this.secondsPoweredOn;
	}

		
	/**
	 * @param secondsPoweredOn the seconds the device was powered on during
	 * the sampling interval; negative values are stored as -1 (unknown).
	 */
	public void setSecondsPoweredOn(int secondsPoweredOn) {
		// negative values are stored as unknown
		this.secondsPoweredOn = (secondsPoweredOn >= 0) ? secondsPoweredOn : -1;
	}


	/* (non-Javadoc)
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#getSamplingIntervalStart()
	 */
	public long getSamplingIntervalStart() {
		return this.samplingIntervalStart;
	}
	
	
	/**
	 * @param samplingIntervalStart start of sampling interval, as milliseconds
	 * since the Epoch. -1 means unknown
	 */
	public void setSamplingIntervalStart(long samplingIntervalStart) {
		// non-positive values are accepted as unknown
		this.samplingIntervalStart = samplingIntervalStart > 0 ? samplingIntervalStart : -1;
	}

	
	/**
	 * @return the end of sampling interval, as milliseconds since the Epoch.
	 * -1 means unknown.
	 */
	public long getSamplingIntervalEnd() {
		return this.samplingIntervalEnd;
	}
		
		
	/**
	 * @param samplingIntervalEnd end of sampling interval, as milliseconds
	 * since the Epoch.
	 */
	public void setSamplingIntervalEnd(long samplingIntervalEnd) {
		// non-positive values are accepted as unknown
		this.samplingIntervalEnd = samplingIntervalEnd > 0 ? samplingIntervalEnd : -1;
	}

	
	/**
	 * Always false; nothing in this class records pinning.
	 */
	public boolean isPinned() {
		return false;
	}
	

	/** (non-Javadoc)
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#getAllowedPowerStates()
	 */
	public Set<AmpPowerState> getAllowedPowerStates() {
		// Returns a copy, so callers cannot change this object's set through the result. Null
		// means the states are unknown.
		return this.supportedPowerStates == null ? null : this.supportedPowerStates.clone();
	}
	
	
	/**
	 * @param supportedPowerStates the power states the machine can be in,
	 * or null if unknown
	 */
	public void setAllowedPowerStates(Collection<AmpPowerState> supportedPowerStates) {
		if(supportedPowerStates == null) {
			this.supportedPowerStates = null;
		} else {
			// Copies the collection so that later changes by the caller do not reach this object.
			// An empty collection that is not an EnumSet makes copyOf throw
			// IllegalArgumentException.
			this.supportedPowerStates = EnumSet.copyOf(supportedPowerStates);
		}
	}


	/** (non-Javadoc)
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorData#deepCopy()
	 */
	public VsiSimSensorData deepCopy() {
		// The copy constructor copies the allowed power states into a new set.
		return new VsiSimSensorData(this);
	}

	
}
