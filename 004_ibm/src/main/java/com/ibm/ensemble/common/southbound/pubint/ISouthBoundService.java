/*
 * Contract for acting on VS entities within a named domain: create, relocate, change state,
 * restart, delete, run commands and adjust platform settings. Every call takes the job context and
 * the domain name. All calls except createVS address an existing server or entity by handle. All
 * except modifyVSPlatformSettings may throw DataModelException as well as SouthBoundException.
 */
package com.ibm.ensemble.common.southbound.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

public interface ISouthBoundService extends RegisteredDomainService {

	public static final String SERVICE_NAME = ISouthBoundService.class.getName();

	public void createVS(IJobContext job, String domainName, VSInfo vsInfo, String placementPolicy, IPlacementService.VsOperationalState desiredState)
		throws SouthBoundException, DataModelException;

    /**
     * The target host is passed by its targetHS handle, together with the desired state after the
     * move.
     */
    public void relocateVS(IJobContext job, String domainName, String vsHandle, String targetHS, boolean checkHandleChanged, IPlacementService.VsOperationalState desiredVsState)
        throws SouthBoundException, DataModelException;

	public void setVSState(IJobContext job, String domainName, String vsHandle, IPlacementService.VsOperationalState desiredState)
		throws SouthBoundException, DataModelException;
	
	public void restartVS(IJobContext job, String domainName, String vsHandle, String pivotId)
		throws SouthBoundException, DataModelException;
	
	public void deleteVS(IJobContext job, String domainName, String vsHandle)
		throws SouthBoundException, DataModelException;
	
	/**
	 * entityType says whether entityHandle names a VS or an HS, the only two EntityType values.
	 */
	public CommandResult execCommand(IJobContext job, String domainName, String entityHandle, String cmd, EntityType entityType)
		throws SouthBoundException, DataModelException;

	/**
	 * Only the keys that were set on params are visible through getAllPlatformConfigParams.
	 */
	public void modifyVSPlatformSettings(IJobContext job, String domainName, String vsHandle, PlatformConfigParameters params)
		throws SouthBoundException;
}
