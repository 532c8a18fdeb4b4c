package com.ibm.ensemble.placementorchestrator.platform;

import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.platform.PResourcesModelConverter;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.PPlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.placementorchestrator.VsiCommands;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;

/**
 * Platform specific subclass of VsiCommands that provides commands on the CPU 
 * capabilities for VS on VSI P.
 * 
 * This class currently provides overrides of the methods for creation, relocation and remote restart of a VS for P.
 * Simple scaling of the relative CPU processing strength is done to adjust the desired CPU between 
 * the varying P hypervisors
 * 
 *
 */
public class VsiPCommands extends VsiCommands {
	@Override
	/** 
	 * {@inheritDoc}
	 * 
	 * This override for P applies the CPU limit DST (global) property for the VS at create time.
	 * It does the same for the CPU reservation DSTs (global), and sets the desired value from
	 * the requested core percent.
	 * The value "corePercentLimit" only translates to the P DST parameter "CPU Limit"
	 * it does not get any arithmetic processing, the same is true for minCorePercent and 
	 * its DST counterpart CPU Reservation.
	 */
    public void createVE(IJobContext jobContext, Environment env, VirtualEntityID veId, PhysicalEntityID peId,
						 ResourceValues resVal) throws DataModelException, OperationException {

		// The settings must be added before super.createVE, because that call hands this same plan
		// VSInfo to createVS.
		DeployContext deployContext = (DeployContext)getCurrentOperation().getContainingPlan().getContext();
		VSInfo vsInfo = deployContext.getVSCInfo().getVS(veId.toString());
		// Reservation and limit are copied as floats with no scaling. For example, minCorePercent
		// 50 becomes CPU_RESERVATION 50.0. Only the desired value comes from the requested
		// CORE_PERCENT.
		vsInfo.addToPlatformSpecificConfig(PPlatformConfigParameters.CPU_RESERVATION,
										   vsInfo.getMinCorePercent().floatValue());
		vsInfo.addToPlatformSpecificConfig(PPlatformConfigParameters.CPU_LIMIT,
										   vsInfo.getCorePercentLimit().floatValue());
		vsInfo.addToPlatformSpecificConfig(PPlatformConfigParameters.CPU_DESIRED,
										   resVal.getValue(ResourceType.CORE_PERCENT));
		super.createVE(jobContext, env, veId, peId, resVal);
	}


	/**
	 * {@inheritDoc}
	 * 
	 * This override for P sets the desired CPU for the VS at relocate time and applies the
	 * platform settings before or after the relocation, depending on the relative CPU strength
	 * of the current and target hosts.
	 * 
	 */
	@Override
    public void relocateVE(IJobContext jobContext, Environment env, VirtualEntityID veId, PhysicalEntityID targetHsId,
						   ResourceValues resVal) throws DataModelException, OperationException {

		String targetHostId = targetHsId.toString();
		// env must be an EnsembleInfo, or this cast throws.
		String ensembleId = ((EnsembleInfo)env).getEnsembleId();
		VirtualEntity ve = env.getVirtualConfiguration().getVE(veId);
		VSInfo vsInfo = (VSInfo) ve;
		// Desired CPU is set before the strength comparison, so both branches that push settings
		// send it.
		vsInfo.addToPlatformSpecificConfig(PPlatformConfigParameters.CPU_DESIRED,
										   resVal.getValue(ResourceType.CORE_PERCENT));
		try {
			// The sign decides the order. Negative means the target is stronger, so settings are
			// pushed first. Positive means it is weaker, so they are pushed after the move. Zero
			// relocates without pushing settings, and the CPU_DESIRED set above is then only
			// recorded in vsInfo.
			int cpuCompare = PResourcesModelConverter.compareCPUStrength(jobContext, ensembleId,
																		 vsInfo.getHsId(), targetHostId); 
			if (cpuCompare < 0) {
				// relocation to stronger processor strength
				// need to modify platform config first
				// eg. relocate to higher strength hardware
				sbProvider.modifyVSPlatformSettings(jobContext, ensembleId, veId.toString(),
													vsInfo.getPlatformSpecificConfig());
				super.relocateVE(jobContext, env, veId, targetHsId, resVal);
			} else {
				if (cpuCompare > 0) {
					// relocating to a weaker system
					// need to modify platform settings after relocation completes
					super.relocateVE(jobContext, env, veId, targetHsId, resVal);
					sbProvider.modifyVSPlatformSettings(jobContext, ensembleId, veId.toString(),
														vsInfo.getPlatformSpecificConfig());
				} else {
					super.relocateVE(jobContext, env, veId, targetHsId, resVal);
				}
			}
		} catch (SouthBoundException e) {
			// Only SouthBoundException is caught here. A failed relocation from super.relocateVE
			// arrives as an OperationException and passes through without this header message.
			flowReporter.appendToMessageHeader("Failed in modifying platform config for VS " + veId + "\n");
			OperationException oe = new OperationException(getCurrentOperation(), e);
			sLOGGER.throwing(VsiPCommands.class.getSimpleName(), "relocateVE", oe);
			throw oe;
		}
	}


	/** 
	 * {@inheritDoc}
	 * 
	 * This override for P applies the CPU DST (global) property for the VS at remote restart time.
	 * The adjustment is done based on the target host's normalized processor strength units (NPS).
	 * This is relative to the CPU reservation value.
	 * 
	 */
	@Override
    public void remoteRestartVE(IJobContext jobContext, Environment env, VirtualEntityID veId,
								PhysicalEntityID targetHsId, ResourceValues resVal) throws DataModelException, OperationException {

		// The restart runs first, so a failed restart leaves platform settings untouched. If the
		// settings push below fails, an OperationException is raised even though the VS has
		// already restarted.
		super.remoteRestartVE(jobContext, env, veId, targetHsId, resVal);
		VirtualEntity ve = env.getVirtualConfiguration().getVE(veId);
		VSInfo vsInfo = (VSInfo) ve;
		// Desired CPU is recomputed for the target host from the VS's CPU reservation, not taken
		// from resVal.
		vsInfo.addToPlatformSpecificConfig(PPlatformConfigParameters.CPU_DESIRED,
										   PResourcesModelConverter.getAdjustedCPUStrength(jobContext, 
																						   ((EnsembleInfo) env).getEnsembleId(),
																						   vsInfo.getCpuReservation(),
																						   targetHsId.toString()));

		try {
			sbProvider.modifyVSPlatformSettings(jobContext, ((EnsembleInfo)env).getEnsembleId(),
												veId.toString(), vsInfo.getPlatformSpecificConfig());
		} catch (SouthBoundException e) {
			flowReporter.appendToMessageHeader("Failed in modifying platform config for VS " + veId + "\n");
			OperationException oe = new OperationException(getCurrentOperation(), e);
			sLOGGER.throwing(VsiPCommands.class.getSimpleName(), "remoteRestartVE", oe);
			throw oe;
		}
    }


	public VsiPCommands(IDataModelService dataModelProvider, ISouthBoundService southBoundServicesProvider,
						FlowResult result) {
		super(dataModelProvider, southBoundServicesProvider, result);
	}
}
