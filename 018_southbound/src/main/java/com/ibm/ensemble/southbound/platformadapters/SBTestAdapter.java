/*
 * Adapter whose six overrides each forward directly to SouthBoundCommonAdapter, and so to the
 * shared southbound provider, with arguments unchanged. No CPU settings are computed and
 * modifyVSPlatformSettings is inherited, so it behaves as the base class does.
 */
package com.ibm.ensemble.southbound.platformadapters;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.southbound.SouthBoundCommonAdapter;

/**
 * SBAdaptersFactory builds this class only when the configuration maps an ensemble type to its
 * name, passing an empty argument array.
 */
public class SBTestAdapter extends SouthBoundCommonAdapter {

	@Override
	public void createVS(IJobContext jobContext,String ensembleId,VSInfo vsInfo,String hsId,IPlacementService.VsOperationalState initState) throws SouthBoundException, DataModelException{
		super.createVS(jobContext, ensembleId, vsInfo, hsId, initState);
	}

	@Override
	public void deleteVS(IJobContext jobContext, String ensembleId,String vsId) throws SouthBoundException, DataModelException{
		super.deleteVS(jobContext, ensembleId, vsId);
	}

	/**
	 * Returns the provider's CommandResult unchanged, null included.
	 */
	@Override
	public CommandResult execCommand(IJobContext jobContext, String ensembleId,String command, String id,EntityType type)throws SouthBoundException, DataModelException{
		return super.execCommand(jobContext, ensembleId, command, id, type);
	}

	/**
	 * The move is forwarded as is, with no settings applied before or after, unlike SBPAdapter.
	 */
	@Override
	public void relocateVS(IJobContext jobContext, String ensembleId,String vsId, String target_hsId, boolean live_migrate,IPlacementService.VsOperationalState initState) throws SouthBoundException, DataModelException{
		super.relocateVS(jobContext, ensembleId, vsId, target_hsId, live_migrate, initState);
	}

	@Override
	public void restartVS(IJobContext jobContext, String ensembleId,String vsId, String hsId) throws SouthBoundException, DataModelException{
		super.restartVS(jobContext, ensembleId, vsId, hsId);
	}

	/**
	 * State changes forward directly here, as they do in SBKVMAdapter and SBPAdapter.
	 */
	@Override
	public void setVSState(IJobContext jobContext, String ensembleId,String vsId, IPlacementService.VsOperationalState state) throws SouthBoundException, DataModelException{
		super.setVSState(jobContext, ensembleId, vsId, state);
	}

}
