/*
 * Wraps a shim and a property request so the property data can be built as a task; call() hands
 * the request to the shim's inGetPropertyData.
 */
package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.PropertyRequest;

import java.util.concurrent.Callable;

public class GetPropertyData implements Callable<PropertyData> {
	
	private EnsembleShimImpl shim;
	private PropertyRequest request;
	private String endpointId;
	
	
	public GetPropertyData(EnsembleShimImpl shim, PropertyRequest request, String endpointId) {
		this.shim = shim;
		this.request = request;
		this.endpointId = endpointId;
	}


	@Override
	public PropertyData call() throws Exception {
		// Only the request goes to the shim, which builds data for the requested PM and VM IDs.
		return shim.inGetPropertyData(request);
	}

}
