package com.ibm.apc.placemap;

/**
 * How freely the brain may change a primitive.
 */
public enum OperationalMode {
	/** The brain makes changes itself. */
	AUTOMATIC,
	/** Changes are proposed and wait for approval. */
	SUPERVISED,
	/** The brain leaves it as it is. */
	MANUAL
}
