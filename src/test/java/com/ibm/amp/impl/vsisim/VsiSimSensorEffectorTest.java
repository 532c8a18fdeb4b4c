/*
 * Checks the simulator-backed sensor/effector against a two-host environment loaded into the Cloud
 * singleton. It first reads the hosts' power data, then changes their power through task objects
 * that act only once call is made. Each test re-initialises the Cloud first, so each starts from
 * its own environment.
 */
package com.ibm.amp.impl.vsisim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.amp.spi.sensoreffector.AmpBasicSensorData;
import com.ibm.amp.spi.sensoreffector.AmpPowerState;
import com.ibm.ensemble.test.env.Environment;

import org.junit.Test;

/**
 * The simulator's sensor/effector reads the simulated hosts' power data and changes their power
 * state through its tasks.
 */
public class VsiSimSensorEffectorTest {

	/**
	 * H1 sets a sampling interval of 60000 and three supported power states; H2 leaves both out,
	 * so its readings show what the effector reports by default.
	 */
	private static final String ENV = "<Environment><Ensemble name='e' id='E' type='KVM'>"
			+ "<Host name='h1' id='H1' samplingInterval='60000' supportedPowerStates='ON,OFF,STANDBY'>"
			+ "<Resource type='CPU' units='Mhz' total='1000'/><Resource type='MEMORY' units='MB' total='1024'/></Host>"
			+ "<Host name='h2' id='H2'><Resource type='CPU' units='Mhz' total='1000'/><Resource type='MEMORY' units='MB' total='1024'/></Host>"
			+ "</Ensemble></Environment>";

	@Test
	public void readsAndChangesTheSimulatedHostsPower() throws Exception {
		Cloud.getInstance().init(new Environment(ENV).getEnvironmentSetting());
		VsiSimSensorEffector effector = new VsiSimSensorEffector();
		assertTrue(effector.isMachineID("H1"));
		assertEquals(2, effector.getAllSensorData().size());

		AmpBasicSensorData h1 = effector.getSensorData("H1");
		assertEquals(AmpPowerState.ON, h1.getPowerState());
		assertEquals(3, h1.getAllowedPowerStates().size());
		// The interval's end minus its start equals H1's samplingInterval of 60000.
		assertEquals(60000, h1.getSamplingIntervalEnd() - h1.getSamplingIntervalStart());
		// H2 has no power-usage reading and reports -1.0; the delta of 0 asks for an exact match.
		assertEquals(-1.0, effector.getSensorData("H2").getPowerUsage(), 0);

		// Getting a task changes nothing until call runs it; STANDBY is one of the states H1
		// lists.
		effector.getTask_putInPowerState("H1", AmpPowerState.STANDBY).call();
		effector.getTask_forceOff("H2").call();
		assertEquals(AmpPowerState.STANDBY, effector.getSensorData("H1").getPowerState());
		assertEquals(AmpPowerState.OFF, effector.getSensorData("H2").getPowerState());
	}

	@Test
	public void aHostWithAnEmptyListOfPowerStatesStillReportsItsData() throws Exception {
		// Blanks only H1's list of supported states; its data must still come back, with an empty
		// allowed set.
		Cloud.getInstance().init(new Environment(ENV.replace("'ON,OFF,STANDBY'", "''")).getEnvironmentSetting());
		assertTrue(new VsiSimSensorEffector().getSensorData("H1").getAllowedPowerStates().isEmpty());
	}
}
