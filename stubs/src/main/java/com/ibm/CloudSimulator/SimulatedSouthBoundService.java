package com.ibm.CloudSimulator;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.southbound.dummy.DummySouthBoundServiceImpl;
import com.ibm.ensemble.test.env.Environment.AllocationUnits;
import com.ibm.ensemble.test.env.Environment.OperationalState;
import com.ibm.ensemble.test.env.Environment.ResourceType;
import com.ibm.ensemble.test.env.VMResourceSetting;
import com.ibm.ensemble.test.env.VirtualServerSetting;

/**
 * Stand-in for the simulated cloud's southbound service: the data model is written as the
 * data-model-only southbound does, and each command is then carried out on the simulated cloud.
 */
public class SimulatedSouthBoundService extends DummySouthBoundServiceImpl {

	private final Cloud cloud = Cloud.getInstance();

	@Override
	public void createVS(IJobContext jobContext, String ensembleId, VSInfo vsInfo, String hsId,
			VsOperationalState initState) throws SouthBoundException {
		super.createVS(jobContext, ensembleId, vsInfo, hsId, initState);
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
		super.deleteVS(jobContext, ensembleId, vsId);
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
		super.relocateVS(jobContext, ensembleId, vsId, targetHsId, liveMigrate, initState);
	}

	@Override
	public void restartVS(IJobContext jobContext, String ensembleId, String vsId, String hsId) throws SouthBoundException {
		try {
			cloud.restartVirtualServer(ensembleId, vsId, hsId);
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
		super.relocateVS(jobContext, ensembleId, vsId, hsId, false, VsOperationalState.VSC_STATE_STARTED);
	}

	@Override
	public void setVSState(IJobContext jobContext, String ensembleId, String vsId, VsOperationalState state)
			throws SouthBoundException {
		try {
			cloud.setVirtualServerState(ensembleId, vsId, state(state));
		} catch (RuntimeException e) {
			throw new SouthBoundException(e);
		}
		super.setVSState(jobContext, ensembleId, vsId, state);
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
