package com.ibm.apc.placemap.demand;

/**
 * Whether a demand grows with the load (CPU) or not (memory).
 */
public enum DemandFlavour {
	LOAD_DEPENDENT("LD"),
	LOAD_INDEPENDENT("LID");

	private final String shortName;

	private DemandFlavour(final String shortName) {
		this.shortName = shortName;
	}

	/**
	 * The key of this flavour in a map dump.
	 */
	public String getShortName() {
		return shortName;
	}
}
