package com.ibm.ensemble.test.driver;

import java.util.Random;

/**
 * Samples exponential draws and scales them to integer vectors that sum exactly to the requested
 * total.
 */
public class DistributionSamplerExponential implements IDistributionSampler {

	private final double DEFAULT_RATE = 1.0;
	private double rate = DEFAULT_RATE;

	DistributionSamplerExponential(Double rate){
		this.rate = rate;
	}

	/*
	 * Rounds the preSample into the limits [min,max] and corrects it to sum to total by random
	 * unit steps that keep every sample inside [min,max]
	 */
	private long[] normalizedSample(long total, int size, double[] preSample, long min, long max){
		long[] sample = new long[size];
		long sum = 0;
		int n = 0;
		for (; n < size; n++){
			sample[n] = Math.round(preSample[n]);
			if(sample[n] < min) sample[n] = min;
			if(sample[n] > max) sample[n] = max;
			sum += sample[n];
		}

		//sample is not normalized
		Random random = new Random(System.currentTimeMillis());
		while(sum != total){
			n = random.nextInt(size);
			if(sum > total && sample[n] > min){
				sample[n] -= 1;
				sum -= 1;
			}
			if(sum < total && sample[n] < max){
				sample[n] += 1;
				sum += 1;
			}
		}
		return sample;
	}

	/*
	 * Scales the preSample to the given total, keeping every sample at least 1, and corrects
	 * it to sum to total by random unit steps
	 */
	private long[] normalizedSample(long total, int size, double[] preSample, double preSum){
		long[] sample = new long[size];
		long sum = 0;
		int n = 0;
		for (; n < size; n++){
			sample[n] = Math.round(((double)total) * preSample[n] / preSum);
			if(sample[n] == 0)
				sample[n] = 1;
			sum += sample[n];
		}

		//sample is not normalized
		Random random = new Random(System.currentTimeMillis());
		while(sum != total){
			n = random.nextInt(size);
			// If the pick is already 1 while the sum is too high, it is left as it is.
			if(sum > total && sample[n] > 1){
				sample[n] -= 1;
				sum -= 1;
			}else if(sum < total){
				sample[n] += 1;
				sum += 1;
			}
		}
		return sample;
	}

	@Override
	public long[] sample(long total, int size){
		double[] preSample = new double[size];
		double preSum = 0;
		int n = 0;
		for(;n < size; n++){
			// Math.log of a value in (0,1) is negative, so dividing by the negative rate gives a
			// non-negative exponential draw with mean 1/(rate*size).
			preSample[n] = (Math.log(Math.random()) / (-1.0 * rate * (double)size));
			preSum += preSample[n];
		}

		return normalizedSample(total, size, preSample, preSum);
	}

	@Override
	public long[] sample(long total, int size, double limit){
		double[] preSample = new double[size];
		double preSum = 0;
		int n = 0;

		for(;n < size; n++){
			// Redraws until total*preSample[n] is at most limit. The draw is tested before scaling
			// to total, so the scaled samples are kept within [1,limit] below.
			do {
				preSample[n] = (Math.log(Math.random()) / (-1.0 * rate * (double)size));
			}while(total * preSample[n] > limit);
			preSum += preSample[n];
		}
		for(n = 0; n < size; n++)
			preSample[n] = ((double)total) * preSample[n] / preSum;

		return normalizedSample(total, size, preSample, 1, (long)limit);
	}

	@Override
	public long[] sample(long total, int size, long min, long max){
		double[] preSample = new double[size];
		double preSum = 0;
		int n = 0;
		for(;n < size; n++){
			do {
				// Draws have mean total/(rate*size) and are redrawn until they fall in [min,max].
				preSample[n] = (double)total * Math.log(Math.random()) / (-1.0 * rate * (double)size);
			}while(preSample[n] < min || preSample[n] > max);
			preSum += preSample[n];
		}
		if(preSum < total){
			//shift every sample up towards max
			double shift = ((total - preSum) / ((max * size) - preSum));
			preSum = 0;
			for( n = 0;n < size; n++){
				preSample[n] += (shift * ((double)max - preSample[n]));
				preSum += preSample[n];
			}
		} else {
			//shift every sample down towards min
			double shift = ((preSum - total) / (preSum - (min * size)));
			preSum = 0;
			for( n = 0;n < size; n++){
				preSample[n] -= (shift * (preSample[n] - (double)min));
				preSum += preSample[n];
			}
		}	
		// The double sum already equals total. The rounding drift is corrected with unit steps.
		return normalizedSample(total, size, preSample, min, max);

	}

}
