/*
 * Splits a total into size long parts, unbounded, capped by a limit, or within [min,max].
 */
package com.ibm.ensemble.test.driver;

public interface IDistributionSampler {
	long[] sample(long total, int size);
	long[] sample(long total, int size, double limit);
	long[] sample(long total, int size, long min, long max);
}
