/*
 * Builds the property record of one physical host from the environment and the advice repository.
 * The constructor gives the base record the host's string ID, then buildPmData looks up the host
 * and derives capacity as total minus residual capacity. It also collects the VMs placed on the
 * host and copies the memory and CPU figures and the expected demand into the record. A missing
 * host or a negative capacity aborts construction with a RuntimeException.
 */
package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.impl.PmDataImpl;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.standalone.util.IDMapperUtil;
import com.ibm.vrps.standalone.util.SAAdviceUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class PMDataEnsembleImpl extends PmDataImpl {
	
	static final Class<PMDataEnsembleImpl> sCLASS = PMDataEnsembleImpl.class;
	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	private static final long serialVersionUID = -7869909546721483204L;

	public  PMDataEnsembleImpl(PhysicalEntityID peID,
					           Environment env,
					           AdviceRepository ar,
					           String ensemble_mepid) {
		// The checked NoSuchFieldException from buildPmData is wrapped, so callers see only
		// unchecked exceptions.
		super(IDMapperUtil.peIDtoStringID(peID));
		try {
			buildPmData(peID, env, ar, ensemble_mepid);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}		
	}
	
	private void buildPmData(PhysicalEntityID peID,
					 Environment env,
					 AdviceRepository ar,
					 String ensemble_mepid)
				     throws NoSuchFieldException {
		final String METHOD = "buildPmData";
		
		PhysicalEntity pe = env.getPhysicalConfiguration().getPE(peID);
		if (pe == null) {
			throw new RuntimeException("No PE with ID: " + peID + " in Environment: " + env.getEnvironmentName());
		}
		
		ResourceValues residualCapacity = SAAdviceUtil.getResidualCapacity(peID, ar);
		// Reported capacity is total minus residual: a host with 8192 memory and 2048 residual
		// gives 6144, while a residual of 9000 would give -808 and throw below.
		ResourceValues availableCapacity = pe.getTotalCapacity().substract(residualCapacity);
		if (!availableCapacity.noNegative()) {
			throw new RuntimeException("Too much residual capacity on host: " + peID + ":\n"
									+ " Capacity = " + pe.getTotalCapacity() + "\n"
									+ "Residual capacity = " + residualCapacity);
		}
		
		ResourceValues expectedDemand = SAAdviceUtil.getExpectedDemand(peID, ar);
		
		Set<PlacementElement> pelSet = env.getPlacement().getPlacementElementsByPE(peID);
		// Placements are reduced to string VM IDs in a set, so repeated entries for the same VM
		// count once.
		Set<String> hostedVESet = new HashSet<String>();
		for (PlacementElement pel : pelSet) {
			hostedVESet.add(IDMapperUtil.veIDtoStringID(pel.getVEID()));
		}
		
		HSInfo hsInfo = null;
		// A host without HSInfo is still reported; only its core count stays unset.
		if (pe instanceof HSInfo) {
			hsInfo = ((HSInfo) pe);
		}
		else {
			sLOGGER.info("Host " + pe.getID() + " has no HSInfo - assumed DUMMY and skipped");
		}
		
		// Maintenance mode and power state are fixed values, not read from the host.
		setMaintenanceMode(false);
		setPowerState(Constants.PowerState.POWERED_ON);
		
		// The endpoint with this id is used to obtain further data for this PM
		setManagementEndpointId(ensemble_mepid);
		
		setVmIds(hostedVESet);
		
		setVmMigrationSupported(true);
		
		Long availableMem = availableCapacity.getValue(ResourceType.MEMORY);
		setMemoryCapacity(availableMem.floatValue());
		
		// Usage is set only when the repository gives an expected demand for that resource;
		// otherwise it is left unset.
		if (expectedDemand.isSet(ResourceType.MEMORY)) {		
			setMemoryUsage(expectedDemand.getValue(ResourceType.MEMORY).floatValue());
		}

		if (hsInfo != null) {
			setCoreCount(hsInfo.getCoreNumber());
		}
		
		Long availableCPU = availableCapacity.getValue(ResourceType.CPU);
		setCpuCapacity(availableCPU.floatValue());
		
		if (expectedDemand.isSet(ResourceType.CPU)) {
			setCpuUsage(expectedDemand.getValue(ResourceType.CPU).floatValue());		
		}
	}
}
