package com.ibm.ensemble.test.driver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The exponential sampler's integer vectors, which sum to the requested total with every sample
 * at least 1.
 */
public class DistributionSamplerExponentialTest {

	@Test(timeout = 10000)
	public void aTotalEqualToTheSizeGivesOneForEverySample() {
		long[] sample = new DistributionSamplerExponential(1.0).sample(200, 200);

		assertEquals(200, sample.length);
		for (long s : sample)
			assertEquals(1, s);
	}
}
