package com.ibm.apc.placemap.supermap;

/**
 * The reasons why an application cannot be placed. Later constants are more serious than
 * earlier ones.
 */
public enum WhyNotReason {

	/**
	 * The placemap is in manual mode.
	 */
	MANUAL_MODE,

	/**
	 * There are no BLCIs.
	 */
	NO_BLCIS,

	/**
	 * No more instances are available.
	 */
	NO_MORE_INSTANCES,

	/**
	 * Allocation restrictions prevent the placement.
	 */
	ALLOCATION_RESTRICTIONS,

	/**
	 * The BLCI is not available.
	 */
	BLCI_NOT_AVAILABLE,

	/**
	 * Collocation restrictions prevent the placement.
	 */
	COLLOCATION_RESTRICTIONS,

	/**
	 * Entitlements prevent the placement.
	 */
	ENTITLEMENTS,

	/**
	 * LID capacity prevents the placement.
	 */
	LID_CAPACITY,

	/**
	 * LD capacity prevents the placement.
	 */
	LD_CAPACITY;

	/**
	 * Tells you if the called instance is more serious (or just as serious) as the parameter passed in.
	 * 
	 * @param that
	 *            the constraint to compare to.
	 * @return true - the called instance is a more (or equal seriousness) WhyNotReason, or that is
	 *         null. False - it is less serious.
	 */
	public boolean isThisMoreSeriousThanThat(final WhyNotReason that) {
		boolean retVal;
		// Null counts as less serious than every constant.
		if (that == null) {
			retVal = true;
		} else {
			// Seriousness is declaration order, so reordering the constants changes every result.
			// Equal reasons return true. LD_CAPACITY against MANUAL_MODE is true; the reverse is
			// false.
			if (this.compareTo(that) >= 0) {
				retVal = true;
			} else {
				retVal = false;
			}
		}
		return retVal;
	}
}
