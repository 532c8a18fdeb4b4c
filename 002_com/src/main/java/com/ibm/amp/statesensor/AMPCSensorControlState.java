package com.ibm.amp.statesensor;

/**
 * Whether the power manager controls a machine, and for whom.
 */
public enum AMPCSensorControlState {
	/** Not a machine the power manager knows. */
	NOT_AMP,
	/** Known to the power manager, controlled by nobody. */
	AMP_AVAILABLE,
	/** Controlled by this placement controller. */
	AMP_MINE,
	/** Controlled by another controller. */
	AMP_SOMEONE_ELSE
}
