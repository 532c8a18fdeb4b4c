/*
 * Forwards every virtual-server operation to one southbound provider obtained from
 * ServicesFactory, and serves as the base class that platform adapters extend and call through
 * super. The provider is held in a static field, so all instances and all subclasses share it, and
 * it is fixed once the class is initialised. Create, delete, command, relocate, restart, state and
 * platform-setting calls pass their arguments through unchanged, and the provider's exceptions
 * propagate to the caller.
 */
package com.ibm.ensemble.southbound;

import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.RegisteredAdvisor;

import java.util.HashMap;

public class SouthBoundCommonAdapter implements ISouthBoundService{

	private HashMap<String , SouthBoundCommonAdapter> platformAdapters = new HashMap<String , SouthBoundCommonAdapter>();
	
	/**
	 * Resolved once, when the class is initialised, so every adapter instance of every subclass
	 * delegates to the same provider object.
	 */
	protected static ISouthBoundService southBoundProvider = ServicesFactory.getSouthBoundService();

	public void createVS(IJobContext jobContext, String ensembleId,
			VSInfo vsInfo, String hsId,
			IPlacementService.VsOperationalState initState) throws SouthBoundException, DataModelException {
		southBoundProvider.createVS(jobContext, ensembleId, vsInfo, hsId,
				initState);
	}

	public void deleteVS(IJobContext jobContext, String ensembleId, String vsId)
			throws SouthBoundException, DataModelException {
		southBoundProvider.deleteVS(jobContext, ensembleId, vsId);
	}

	public CommandResult execCommand(IJobContext jobContext, String ensembleId,
			String command, String id, EntityType type)
			throws SouthBoundException, DataModelException {
		// Returns the provider's result as is, null included.
		return southBoundProvider.execCommand(jobContext, ensembleId, command,
				id, type);
	}

	public void relocateVS(IJobContext jobContext, String ensembleId,
			String vsId, String target_hsId, boolean live_migrate, IPlacementService.VsOperationalState initState)
			throws SouthBoundException, DataModelException {
		southBoundProvider.relocateVS(jobContext, ensembleId, vsId, target_hsId,
				live_migrate, initState);
	}

	public void restartVS(IJobContext jobContext, String ensembleId,
			String vsId, String hsId) throws SouthBoundException, DataModelException {
		southBoundProvider.restartVS(jobContext, ensembleId, vsId, hsId);
	}

	public void setVSState(IJobContext jobContext, String ensembleId,
			String vsId, IPlacementService.VsOperationalState state) throws SouthBoundException, DataModelException {
		southBoundProvider.setVSState(jobContext, ensembleId, vsId, state);
	}

	/**
	 * Unlike the other forwarders, this declares only SouthBoundException, so Java rules keep
	 * overrides from adding DataModelException.
	 */
	public void modifyVSPlatformSettings(IJobContext jobContext,
			String ensembleId, String vsId,
			PlatformConfigParameters resources) throws SouthBoundException {
		southBoundProvider.modifyVSPlatformSettings(jobContext, ensembleId, vsId,
				resources);
	}

	/**
	 * Returns null, as do asHandler and asOperationFilter below, so callers get no advisor,
	 * handler or filter from an adapter.
	 */
	@Override
	public RegisteredAdvisor asAdvisor() {
		return null;
	}

	@Override
	public RegisteredHandler asHandler() {
		return null;
	}

	@Override
	public RegisteredOperationFilter asOperationFilter() {
		return null;
	}
}
