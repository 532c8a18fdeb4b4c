package com.ibm.amp.impl.vsisim;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.amp.spi.sensoreffector.AmpBasicSensorData;
import com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector;
import com.ibm.amp.spi.sensoreffector.AmpPowerState;
import com.ibm.amp.spi.sensoreffector.AmpSensorDataHook;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.HostSetting;
import com.ibm.vespa.util.factory.VSPBasicInstanceFactory;
import com.ibm.vespa.util.task.VSPTask;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * The {@link AmpBasicSensorEffector} implementation that will
 * be used to interact with hosts that are managed by a Simulator
 * subcomponent. This class (and the Data and Task classes used by
 * this class) employs the Simulator to do the actual work of
 * collecting and applying sensor data. 
 */
public class VsiSimSensorEffector implements AmpBasicSensorEffector{


	/**
	 * An instance factory to make a {@link VsiSimSensorEffector} available.
	 *
	 */
	public static class Factory extends
			VSPBasicInstanceFactory<VsiSimSensorEffector> {
		/**
		 * Hands the base factory the class it makes instances of. This relies on the public
		 * no-argument constructor below.
		 */
		public Factory() {
			super(VsiSimSensorEffector.class);
		}
	}

	/**
	 * The simulator instance through which this {@link VsiSimSensorEffector}
	 * implementation does its work.  
	 */
	private Cloud simulator;
	

	/**
	 * Instantiate a new VsiSimSensorEffector. This constructor is
	 * public only so that an instance may be created by the factory.
	 * It obtains the shared Simulator instance through which
	 * this sensor and effector is getting data and sending requests.
	 */
	public VsiSimSensorEffector() {
		// Every effector and task calls Cloud.getInstance(), so they all work against the same
		// shared simulator.
		this.simulator = Cloud.getInstance();
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector#connect(com.ibm.amp.spi.sensoreffector.AmpSensorDataHook)
	 */

	public void connect(AmpSensorDataHook hook) {
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector#disconnect()
	 */
	public void disconnect() {
	}
	


	/*
	 * Methods to return sensor data from the Simulator subcomponent.
	 */
	
	
	/** (non-Javadoc)
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector#getAllSensorData()
	 */
	public Collection<? extends AmpBasicSensorData> getAllSensorData() {
		
		Collection<String> machineIDs = this.getMachineIDs();
		// VsiSimSensorData does not override equals, so this set keeps one entry per host even
		// when two hosts report identical values.
		Set<VsiSimSensorData> allHostsSensorData = new HashSet<VsiSimSensorData>();
		for(String machineID : machineIDs) {			
			// The cast holds because getSensorData always builds a VsiSimSensorData.
			VsiSimSensorData sensorData = (VsiSimSensorData) this.getSensorData(machineID);
			allHostsSensorData.add(sensorData);
		}
		return allHostsSensorData;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector#getMachineIDs()
	 */
	public Collection<String> getMachineIDs() {
		return this.simulator.getHostIDs();
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector#getSensorData(java.lang.String)
	 */
	public AmpBasicSensorData getSensorData(String machineID) {
		HostSetting host=this.simulator.getHostSetting(machineID);
		int secondsPoweredOn=this.simulator.getSecondsPoweredOn(machineID);
		// -1 means the sampling interval and power usage are unknown
		long sampleIntervalEnd=-1;
		long sampleIntervalStart=-1;
		double powerUsage=-1;
		// A sampling interval of zero or less leaves usage, start and end at -1. The interval is
		// taken in milliseconds. Example: an interval of 60000 read at time T gives start T-60000
		// and end T.
		if(host.getSamplingInterval()>0){
			sampleIntervalEnd=System.currentTimeMillis();	
			powerUsage=this.simulator.getPowerUsage(machineID);
			sampleIntervalStart=sampleIntervalEnd-host.getSamplingInterval();
		}
	
		// null means the supported power states are unknown
		EnumSet<AmpPowerState> supportedPowerStates=null;
		Set<AmpPowerState> supportedPowerStatesSet=null;
		// A null list means the states are unknown. Each state is mapped to AmpPowerState by
		// constant name.
		if(host.getSupportedPowerStates()!=null){
			supportedPowerStatesSet=new HashSet<AmpPowerState>();
			for(Environment.PowerState powerState:host.getSupportedPowerStates()){
				supportedPowerStatesSet.add(AmpPowerState.valueOf(powerState.name()));
			}			
			// EnumSet.noneOf plus addAll also handles an empty HashSet, so a host with an
			// empty, non-null list of supported states gets an empty set.
			supportedPowerStates=EnumSet.noneOf(AmpPowerState.class);
			supportedPowerStates.addAll(supportedPowerStatesSet);			
		}
		
		// The host's power state is mapped by enum name as well. A name with no AmpPowerState
		// counterpart makes valueOf throw.
		VsiSimSensorData sensorData=new VsiSimSensorData(machineID, host.getHostName(), 
				host.getHostType().name(), AmpPowerState.valueOf(host.getPowerState().name()),
				supportedPowerStates, powerUsage, secondsPoweredOn, sampleIntervalStart, sampleIntervalEnd);	    		
		
		return sensorData;		
	}
	
	/*
	 * Method to  create a task that does the work of carrying out an effector
	 * request through interaction with the mediated resource.
	 */
	
	/**
	 * Construct a {@link VSPTask} that does the work of carrying out a
	 * request to put a power-managed data center asset in the "forced off" state.
	 * @param machineId The machine ID of the power-managed machine that the
	 * task will carry out the request for.
	 *
	 * @return A {@link VsiSimForceOffTask} instance.
	 */

	public VSPTask<Void> getTask_forceOff(String machineId) {
		// Only builds the task; nothing is sent to the simulator until the caller runs it.
		return	new VsiSimForceOffTask(machineId);
	}
	
	/**
	 * Construct a {@link VSPTask} that does the work of carrying out a
	 * request to put a power-managed Simulator asset in a desired power
	 * state.
	 * @param machineId The machine ID of the power-managed machine that the
	 * task will carry out the request for.
	 * @param target The power state to put the device in
	 * @return A {@link VsiSimPutInPowerStateTask} instance.
	 */
	public VSPTask<Void> getTask_putInPowerState(
			String machineId, AmpPowerState target) {
		return	new VsiSimPutInPowerStateTask(machineId, target);
	}


	/**
	 * Indicate whether the data center asset represented by the given machine ID
	 * is known to the simulator.
	 *
	 * @return <code>true</code> if the simulator has a host with the given ID.
	 */
	public boolean isMachineID(String machineID) {	    
	    return this.simulator.isHostId(machineID);
	}
	
	
}
