/*
 * Wraps a shim so its inventory can be built as a task: call() returns the shim's inGetInventory
 * result.
 */
package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.venture.vm.InventoryData;

import java.util.concurrent.Callable;

public class GetInventory implements Callable<InventoryData> {
	
	private EnsembleShimImpl shim;
	
	
	public GetInventory(EnsembleShimImpl shim) {
		this.shim = shim;
	}
	
	@Override
	public InventoryData call() throws Exception {
		return shim.inGetInventory();
	}

}
