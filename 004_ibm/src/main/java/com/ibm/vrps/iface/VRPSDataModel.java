/*
 * Gives the environment for a job context, the placement policy, a per-job refresh and a cleanup
 * step taken after a job. Getting the environment and refreshing can fail with data model,
 * placement service or invalid ensemble ID exceptions.
 */
package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;

public interface VRPSDataModel{

	public Environment getEnvironment(IJobContext jobContext) throws DataModelException, PlacementServiceException, InvalidEnsembleIdException;

	public PlacementPolicyType getPlacementPolicy();

	public void refresh(IJobContext jobContext) throws DataModelException, PlacementServiceException, InvalidEnsembleIdException;
	
	public void afterJobCleanup(IJobContext jobContext);
	
}
