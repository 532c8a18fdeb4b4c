/*
 * JUnit 4 test class whose class setup names the run from the current date and time. It also lists
 * environment parameters as local values: host and VSC counts, resource and label percentages, and
 * CPU and memory bounds. Only testName is kept; the other lifecycle methods and the test have
 * empty bodies.
 */
package com.ibm.ensemble.test.driver;

import java.util.Calendar;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RandomJUT1 {
	private static String testName;
	
	
	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{
		//name the test by time and date
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so a run in March prints 2 here. Fields are not
		// zero-padded, so 9:05 prints as 9.5.
		testName = "test " + cal.get(Calendar.YEAR) + "." +  (cal.get(Calendar.MONTH)) + "." + cal.get(Calendar.DAY_OF_MONTH) +
			" " + cal.get(Calendar.HOUR_OF_DAY) +  "." + cal.get(Calendar.MINUTE);
		
		//environment definition
		int hostNum = 100;
		int vscNum = 100;
		int vm2Host = 10;
		
		int cpuResPercentage = 50;
		int memResPercentage = 50;
		
		
		double rate = 1.0;
		new DistributionSamplerExponential(rate);
		
		long minCpu = 3000L;
		long maxCpu = 4000L;
		long minMem = 4000L;
		long maxMem = 28000L;
		
		double maxVm2AvHost = 1.0;
		
		int cpuMetricsPercentage = 0;
		int memMetricsPercentage = 0;
		
		int removeOpPercentage = 0;
		int optimizeOpPercentage = 0;
		int evacOpPercentage = 0;
		
		int resilientPercentage = 0;
		int secLabelsPercentage = 0;
		int collocateLabelsPercentage = 0;
		int isolatedLabelsPercentage = 0;
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception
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
	}

}
