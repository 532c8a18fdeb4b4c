/*
 * Orders urgency by declaration, ROUTINE lowest; isTheLowest compares ordinals with getLowest.
 */
package com.ibm.ensemble.common.placementorchestrator.pubint;

public enum TaskUrgency {

	ROUTINE, USER_WAITING, CRITICAL;
	
	public static TaskUrgency getLowest() {
		return TaskUrgency.ROUTINE;
	}

	public boolean isTheLowest() {
		return this.ordinal() == getLowest().ordinal();
	}
	
}
