/*
 * Describes a relocation in which each virtual entity in the map goes to the physical entity it
 * maps to, all using one migration method. The job context and evacuation plan go to
 * RelocationContext, and the map and method are kept for the getters.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;

public class TargetedRelocationContext extends RelocationContext 
{

	private HashMap<VirtualEntityID, PhysicalEntityID> relocMap;
	private IPlacementService.MigrationMethod method;

	/**
	 * 
	 * @param jobContext
	 * @param evacPlan
	 * @param relocMap
	 * @param method
	 * @throws PlacementServiceException
	 */
	public TargetedRelocationContext(IJobContext jobContext,
			                         PEEvacuationPlan evacPlan, 
			                         HashMap<VirtualEntityID, PhysicalEntityID> relocMap, 
			                         IPlacementService.MigrationMethod method) 
	throws PlacementServiceException 
	{
		super(jobContext, evacPlan);
		// The caller's map is kept by reference, so later changes made by the caller or through
		// getRelocMap are seen by this context.
		this.relocMap = relocMap;
		this.method = method;
	}

	/**
	 * @return the relocMap
	 */
	public HashMap<VirtualEntityID, PhysicalEntityID> getRelocMap() {
		return relocMap;
	}

	/**
	 * @return the method
	 */
	public IPlacementService.MigrationMethod getMethod() 
	{
		return method;
	}


}
