package com.ibm.vespa.util;

public class VSPNumHelpers {
	/**
	 * To contain a number of convenience utility routines 
	 */
	private VSPNumHelpers() {
		// intentional no-op
	}
	
	// Base-10 logarithm computed from natural logarithms.
	public static double log10(double num) {
		// Math.log gives -Infinity for 0 and NaN for negative input.
		double retVal = Math.log(num) / Math.log(10); // the natural log of num divided by the natural log of 10
		return retVal;
	}
	
	/** Expects start/end to be low/high respectively. If the inputs are swapped, the result will still
	 * come out ok anyways...
	 * Please note that if you use Integer.MAX_VALUE as the 'high', this code will change that to be one
	 * less than that.
	 * @param low
	 * @param high
	 * @return A random number within the range specified, both ends inclusive.
	 */
	public static int getRandom(int low, int high) {
		int realLow;
		int realHigh;
		if (low > high) {
			realLow = high;
			realHigh = low;
		} else {
			realHigh = high;
			realLow = low;
		}
		
		int retVal;
		if (realLow == realHigh) {
			retVal = realLow; // Small little check here
		} else {
			if (Integer.MAX_VALUE == realHigh) {
				// Clamping keeps (realHigh - realLow) + 1 from wrapping when realLow is 0 or more;
				// 0 to MAX_VALUE would need MAX_VALUE + 1.
				realHigh = Integer.MAX_VALUE - 1;
			}
			// For example, 3 to 5 gives a span of 3, floor(random * 3) is 0, 1 or 2, and the
			// result is 3, 4 or 5.
			retVal = realLow + (int) Math.floor(Math.random() * ((realHigh - realLow) + 1)); 
		}
		return retVal;
	}
	
	/**
	 * @param low
	 * @param high
	 * @return A random number (might return a double that is the 'high' that you wanted).
	 */
	public static double getRandom(double low, double high) {
		return low + (Math.random() * (high - low));
	}
}
