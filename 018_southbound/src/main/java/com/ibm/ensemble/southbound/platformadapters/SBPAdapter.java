/*
 * Wraps the base adapter's virtual-server operations with CPU platform settings computed by
 * PlatformAdapterUtilities. Creation sets a desired CPU value, a fixed reservation and a
 * core-count limit, and applies them once the VS exists. Restart reapplies only the desired value
 * for the given host. Relocation computes the desired value against the target host and uses the
 * two hosts' capped strengths to decide whether to apply it before the move, after it, or not at
 * all. Delete, command and state calls forward unchanged.
 */
package com.ibm.ensemble.southbound.platformadapters;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.PPlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.southbound.SouthBoundCommonAdapter;

/**
 * Adds CPU platform settings around creation, relocation and restart, with percentages derived
 * from each host's capped CPU strength.
 */
public class SBPAdapter extends SouthBoundCommonAdapter{

	/**
	 * Used only by createVS, as the CPU_RESERVATION value.
	 */
	private static final long MIN_CPU_PERCENT = 10;

	@Override
	public void createVS(IJobContext jobContext,String ensembleId,VSInfo vsInfo,String hsId,IPlacementService.VsOperationalState initState) throws SouthBoundException, DataModelException{

		PlatformConfigParameters PlatformConfig = new PlatformConfigParameters();
		// Desired CPU is the VS reservation as a percentage of the host's capped strength; for
		// example, 500 on a host capped at 1000 gives 50.
		PlatformConfig.set(PPlatformConfigParameters.CPU_DESIRED, PlatformAdapterUtilities.getAdjastedCPUStrength(jobContext, 
								ensembleId, vsInfo.getCpuReservation(), hsId));

		//set the minimum CPU reservation
		PlatformConfig.set(PPlatformConfigParameters.CPU_RESERVATION, MIN_CPU_PERCENT );

		HSInfo hostInfo = ServicesFactory.getDataModelService().getHSInfo(jobContext, ensembleId, hsId);
		// The limit takes the host's core count as is, with no capping or percentage.
		PlatformConfig.set(PPlatformConfigParameters.CPU_LIMIT, hostInfo.getCoreNumber());


		// The VS is created first and the settings applied afterwards, since they are addressed by
		// the vsId of the now existing VS; a failed creation throws before any settings are sent.
		super.createVS(jobContext, ensembleId, vsInfo, hsId, initState);

		modifyVSPlatformSettings(jobContext, ensembleId, vsInfo.getVsId(), PlatformConfig);
	}

	@Override
	public void deleteVS(IJobContext jobContext, String ensembleId,String vsId) throws SouthBoundException, DataModelException{
		super.deleteVS(jobContext, ensembleId, vsId);
	}

	@Override
	public CommandResult execCommand(IJobContext jobContext, String ensembleId,String command, String id,EntityType type)throws SouthBoundException, DataModelException{
		return super.execCommand(jobContext, ensembleId, command, id, type);
	}


	@Override
	public void relocateVS(IJobContext jobContext, String ensembleId,String vsId, String target_hsId, boolean live_migrate,IPlacementService.VsOperationalState initState) throws SouthBoundException, DataModelException{
		IDataModelService dataModel = ServicesFactory.getDataModelService();
		PlatformConfigParameters platformConfig = new PlatformConfigParameters();

		// The stored VSInfo supplies both the reservation and the current host id used below.
		VSInfo vsInfo = dataModel.getVSInfo(jobContext, ensembleId, vsId);

		//check if current HS cpu<target cpu -> update platform config before relocation
		//if greater -> update platform config after relocation

		platformConfig.set(PPlatformConfigParameters.CPU_DESIRED, PlatformAdapterUtilities.getAdjastedCPUStrength (jobContext, ensembleId, 
					vsInfo.getCpuReservation(), target_hsId));

		// Compares the capped strengths of the current and target hosts. When they are equal, the
		// percentage is the same on both hosts, so the final branch relocates with no settings
		// call.
		int cpuCompare = PlatformAdapterUtilities.compareCPUStrength(jobContext, ensembleId, vsInfo.getHsId(), target_hsId);

		// Target stronger: settings are sent while the VS is still on the source, then it moves.
		if(cpuCompare < 0){
			modifyVSPlatformSettings(jobContext, ensembleId, vsId, platformConfig);
			super.relocateVS(jobContext, ensembleId, vsId, target_hsId, live_migrate, initState);
		}else if (cpuCompare > 0){
			super.relocateVS(jobContext, ensembleId, vsId, target_hsId, live_migrate, initState);
			modifyVSPlatformSettings(jobContext, ensembleId, vsId, platformConfig);
		}
		else 
			super.relocateVS(jobContext, ensembleId, vsId, target_hsId, live_migrate, initState);
	}

	@Override
	public void restartVS(IJobContext jobContext, String ensembleId,String vsId, String hsId) throws SouthBoundException, DataModelException{

		PlatformConfigParameters PlatformConfig = new PlatformConfigParameters();
		VSInfo vsInfo = ServicesFactory.getDataModelService().getVSInfo(jobContext, ensembleId, vsId);

		// Only CPU_DESIRED is recomputed, for the host passed in; the reservation and limit from
		// creation are not resent.
		PlatformConfig.set(PPlatformConfigParameters.CPU_DESIRED, PlatformAdapterUtilities.getAdjastedCPUStrength(jobContext, 
							ensembleId, vsInfo.getCpuReservation(), hsId));

		// Settings follow the restart, so a failed restart throws before they are applied.
		super.restartVS(jobContext, ensembleId, vsId, hsId);

		modifyVSPlatformSettings(jobContext, ensembleId, vsId, PlatformConfig);

	}

	@Override
	public void setVSState(IJobContext jobContext, String ensembleId,String vsId, IPlacementService.VsOperationalState state) throws SouthBoundException, DataModelException{
		super.setVSState(jobContext, ensembleId, vsId, state);
	}

	/**
	 * Calls to modifyVSPlatformSettings in this class dispatch here, so a subclass override would
	 * intercept all three places that apply settings.
	 */
	@Override
	public void modifyVSPlatformSettings (IJobContext jobContext,String ensembleId, String vsId,PlatformConfigParameters resources) throws SouthBoundException{
		super.modifyVSPlatformSettings(jobContext, ensembleId, vsId, resources);
	}

}
