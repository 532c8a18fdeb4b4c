package com.ibm.ensemble.test.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The exponential sampler's integer vectors, which sum to the requested total with every sample
 * at least 1, and at most the limit where one is given.
 */
public class DistributionSamplerExponentialTest {

	@Test(timeout = 10000)
	public void aTotalEqualToTheSizeGivesOneForEverySample() {
		long[] sample = new DistributionSamplerExponential(1.0).sample(200, 200);

		assertEquals(200, sample.length);
		for (long s : sample)
			assertEquals(1, s);
	}

	@Test(timeout = 10000)
	public void aLimitedSampleKeepsEverySampleWithinTheLimit() {
		long[] sample = new DistributionSamplerExponential(2.0).sample(10000, 100, 150.0);

		long sum = 0;
		for (long s : sample) {
			assertTrue("sample " + s + " above the limit 150", s <= 150);
			sum += s;
		}
		assertEquals(10000, sum);
	}
}
