/* Stand-in for the simulated cloud's southbound service (see the class comment below). */
package com.ibm.CloudSimulator;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.test.env.Environment.AllocationUnits;
import com.ibm.ensemble.test.env.Environment.OperationalState;
import com.ibm.ensemble.test.env.Environment.ResourceType;
import com.ibm.ensemble.test.env.VMResourceSetting;
import com.ibm.ensemble.test.env.VirtualServerSetting;

/**
 * Stand-in for the simulated cloud's southbound service: each command is carried out on the
 * simulated cloud. The data model is written by the data-model handler after each step, as with a
 * real platform.
 */
public class SimulatedSouthBoundService implements ISouthBoundService {

	private final Cloud cloud = Cloud.getInstance();

	@Override
	public void createVS(IJobContext jobContext, String ensembleId, VSInfo vsInfo, String hsId,
			VsOperationalState initState) throws SouthBoundException {
		VirtualServerSetting vs = new VirtualServerSetting.Builder().ServerID(vsInfo.getVsId())
				.ServerName(vsInfo.getVsName()).NumOfCPUs(vsInfo.getVCPUs()).Encapsulated(vsInfo.getIsEncapsulated())
				.SecurityLabel(vsInfo.getSecurityLabel()).CorePercent(vsInfo.getCorePercent())
				.OperationalState(state(initState)).build();
		vs.addVmResources(new VMResourceSetting.Builder().ResourceType(ResourceType.CPU).AllocationUnits(AllocationUnits.Mhz)
				.Reservation(vsInfo.getCpuReservation()).Shares(vsInfo.getCpuShares()).build());
		vs.addVmResources(new VMResourceSetting.Builder().ResourceType(ResourceType.MEMORY).AllocationUnits(AllocationUnits.MB)
				.Reservation(vsInfo.getMemoryReservation()).Limit(vsInfo.getMemoryLimit()).Shares(vsInfo.getMemoryShares()).build());
		try {
			cloud.createVirtualServer(ensembleId, hsId, vsInfo.getVscId(), vs);
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
	}

	@Override
	public void deleteVS(IJobContext jobContext, String ensembleId, String vsId) throws SouthBoundException {
		try {
			cloud.deleteVirtualServer(ensembleId, vsId);
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
	}

	@Override
	public void relocateVS(IJobContext jobContext, String ensembleId, String vsId, String targetHsId,
			boolean liveMigrate, VsOperationalState initState) throws SouthBoundException {
		try {
			cloud.relocateVirtualServer(ensembleId, vsId, targetHsId);
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
	}

	@Override
	public void restartVS(IJobContext jobContext, String ensembleId, String vsId, String hsId) throws SouthBoundException {
		try {
			cloud.restartVirtualServer(ensembleId, vsId, hsId);
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
	}

	@Override
	public void setVSState(IJobContext jobContext, String ensembleId, String vsId, VsOperationalState state)
			throws SouthBoundException {
		try {
			cloud.setVirtualServerState(ensembleId, vsId, state(state));
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
	}

	/** The simulated hosts run no commands. */
	@Override
	public CommandResult execCommand(IJobContext jobContext, String ensembleId, String entityId, String command,
			EntityType type) throws SouthBoundException {
		throw new SouthBoundException("The simulated cloud runs no commands on its hosts: " + command);
	}

	/** The simulated virtual servers carry no platform settings. */
	@Override
	public void modifyVSPlatformSettings(IJobContext jobContext, String ensembleId, String vsId,
			PlatformConfigParameters params) throws SouthBoundException {
	}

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

	private static OperationalState state(VsOperationalState state) {
		if (state == VsOperationalState.VSC_STATE_STARTED) {
			return OperationalState.VM_STARTED;
		} else if (state == VsOperationalState.VSC_STATE_STOPPED) {
			return OperationalState.VM_STOPPED;
		} else if (state == VsOperationalState.VSC_STATE_SHUTDOWN) {
			return OperationalState.VM_SHUTDOWN;
		}
		return OperationalState.VM_UNKNOWN;
	}
}
