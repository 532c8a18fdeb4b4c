package com.ibm.ensemble.test.env;

/**
 * How the simulator generates a usage series for one resource: a value that starts at base and
 * grows by slope each metrics cycle.
 */
public class MetricsGeneratorSetting {

	private long base;
	private long slope;

	public MetricsGeneratorSetting(long base, long slope) {
		this.base = base;
		this.slope = slope;
	}

	/** The value of the series at the given cycle number. */
	public long valueAt(long cycle) {
		return base + slope * cycle;
	}
}
