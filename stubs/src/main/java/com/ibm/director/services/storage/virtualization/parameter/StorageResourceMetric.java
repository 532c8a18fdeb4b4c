/*
 * Stand-in for the storage virtualization service's space figures of a storage pool.
 */
package com.ibm.director.services.storage.virtualization.parameter;

import java.io.Serializable;

public class StorageResourceMetric implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long totalMngdSpace;
	private final long remainingMngdSpace;
	private final long realRemainingMngdSpace;
	private final long largestSlice;

	public StorageResourceMetric(long totalMngdSpace, long remainingMngdSpace, long realRemainingMngdSpace, long largestSlice) {
		this.totalMngdSpace = totalMngdSpace;
		this.remainingMngdSpace = remainingMngdSpace;
		this.realRemainingMngdSpace = realRemainingMngdSpace;
		this.largestSlice = largestSlice;
	}

	public long getTotalMngdSpace() {
		return totalMngdSpace;
	}

	public long getRemainingMngdSpace() {
		return remainingMngdSpace;
	}

	public long getRealRemainingMngdSpace() {
		return realRemainingMngdSpace;
	}

	public long getLargestSlice() {
		return largestSlice;
	}
}
