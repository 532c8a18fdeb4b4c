/*
 * JUnit 4 test class whose test method names the run from the current date and time. It then sets
 * up local inputs: host CPU and memory profiles, a seeded Random, a host count, utilization
 * targets and three DEPLOY steps with OVF sizes. Its setup and teardown are empty and the test
 * asserts nothing.
 */
package com.ibm.ensemble.test.driver;

import com.ibm.ensemble.test.env.Environment;

import java.util.Calendar;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class  RandomJUT2 {
	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception
	{
	}

	/**
	 * @throws java.lang.Exception
	 */
	@After
	public void tearDown() throws Exception
	{
	}

	@Test
	public void test()
	{
		//name the test by time and date
		Calendar cal = Calendar.getInstance();
		// Adds 1 because Calendar.MONTH counts from 0, so March prints as 3.
		String testName = "test " + cal.get(Calendar.YEAR) + "." +  (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.DAY_OF_MONTH) +
			" " + cal.get(Calendar.HOUR_OF_DAY) +  "." + cal.get(Calendar.MINUTE);
		
		//environment definition
		Long[] hsCPUs = {1000L, 2000L, 2000L, 2500L, 3000L, 5000L, 6000L};		//sorted
		Long[] hsMems = {1000L, 1200L, 2500L, 2500L, 1500L, 3500L, 4000L};		//correlates to hsCPUs
		long seed = 1234;
		System.out.println("Seed = " + seed);
		// With the fixed, printed seed, this Random yields the same sequence on every run.
		Random random = new Random(seed);

		int numOfHosts = 10;
		double cpuUtilization = 40;
		double memUtilization = 40;
		
		int vsNumHSNumFraction = 10;	//fraction of host resources allowed to single VS
		
		Environment.StepType []stepVector = {Environment.StepType.DEPLOY, Environment.StepType.DEPLOY, Environment.StepType.DEPLOY};
		int[] ovfSizes = {90, 9, 1};
	}
	
}
