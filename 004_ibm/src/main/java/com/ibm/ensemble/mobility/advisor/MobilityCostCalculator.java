package com.ibm.ensemble.mobility.advisor;

import com.ibm.avsm.planning.operation.common.iface.OperationNames;
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.metricsutils.MetricUnitsConverter;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.ObjectUtil;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * class used to calculate duration of VM Mobility
 * we need to utilize a few information in order to do this.
 */
public class MobilityCostCalculator {

	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	/**
	 * used to calculate cost of VS migration
	 */
	public static int calculate(Environment env, VSInfo vsInfo, String opName, HSInfo targetHost,
			float cpuUsage, MobilityConfig.CostFunction costFunction, MOperation.UrgencyType operationType) {

		// This overload never normalizes, and the cast drops any fractional part of the cost.
		return (int) calculate(env, vsInfo, opName, targetHost, cpuUsage, costFunction, operationType, null);
	}

	/**
	 * used to calculate cost of VS migration
	 */
	public static float calculate(Environment env, VSInfo vsInfo, String opName, HSInfo targetHost,
			float cpuUsage, MobilityConfig.CostFunction costFunction, MOperation.UrgencyType operationType,
			Float standardCost) {

		float cost = 0;

		// case of placement, we would like its duration to be constant
		if ((opName != null && opName.equals(OperationNames.CREATE_VE_OPERATION))
				|| vsInfo.getHsId().equals("Not allocated to any host for now")) {
			// Placements, either a create operation or a VS whose host id is the unallocated
			// marker, always cost DEPLOYMENT_LENGTH whatever the cost function. They are still
			// divided by standardCost below. getHsId() must be non-null here.
			cost = MobilityConfig.DEPLOYMENT_LENGTH;
		} else {
			// get the memory reservation, which will be used to tell the size of the machine
			Long reservedMemory = vsInfo.getMemoryReservation();
			sLOGGER.finest("vs memory reservation is: " + reservedMemory);

			long memory = ObjectUtil.null2Zero(reservedMemory);

			// A null costFunction throws NullPointerException. A value not handled here leaves
			// cost at 0.
			switch (costFunction) {
			case CONST:
				// constant cost, no matter what the VS
				cost = 1;
				break;
			case BASIC:
				// cost calculated from memory size, bandwidth and post transfer time
				cost = (int) (50L + memory / MobilityConfig.BANDWITH + MobilityConfig.IVM_POST_TRANSFER_TIME);
				break;
			case ADVANCED:

				// determine balance between cost in time and impact
				// 1. decide about time factor
				float timeFactor = 0;
				// A null operationType throws NullPointerException. Any other unlisted value
				// leaves timeFactor at 0, so the whole weight falls on impact.
				switch (operationType) {
					case OPTIMIZATION:
					timeFactor = MobilityConfig.PLANNED_TIME_FACTOR;
					break;
					case URGENT:
					timeFactor = MobilityConfig.URGENT_TIME_FACTOR;
					break;
					case NORMAL:
					timeFactor = MobilityConfig.PLANNED_TIME_FACTOR;
					break;
					default:
					break;
				}
				// 2. decide about impact factor
				float impactFactor = 1 - timeFactor;
				// calculate time of migration
				int setupTime = calcSetup(env, vsInfo, targetHost);
				int transferTime = calcTransfer(env, vsInfo, memory, cpuUsage);
				int cleanupTime = calcCleanup(env, vsInfo);
				// Weighted blend of duration and impact. With timeFactor 0.3, it is 0.3 of CF_TIME
				// times total duration plus 0.7 of IMPACT times CF_IMPACT. It is truncated before
				// any normalization.
				cost = (int) (MobilityConfig.CF_TIME * timeFactor * (setupTime + transferTime + cleanupTime)
						+ impactFactor * MobilityConfig.IMPACT * MobilityConfig.CF_IMPACT);

				break;

			}
		}

		// if a standard cost is given, normalize cost by dividing it by standard
		// cost
		if (standardCost != null) {
			// avoid division by 0
			if (standardCost <= 0) {
				cost = 0;
			} else {
				// A non-positive standard cost yields 0 rather than dividing.
				cost = cost / standardCost;
			}
		}

		return cost;

	}

	/**
	 * used to calculate cost of VS migration
	 */
	public static float calculateKVM(Environment env, VSInfo vsInfo, String opName, HSInfo targetHost,
			float cpuUsage, MobilityConfig.CostFunction costFunction, MOperation.UrgencyType operationType,
			Float standardCost) {

		float cost = 0;

		// case of placement, we would like its duration to be constant
		if ((opName != null && opName.equals(OperationNames.CREATE_VE_OPERATION))
				|| vsInfo.getHsId().equals("Not allocated to any host for now")) {
			cost = MobilityConfig.DEPLOYMENT_LENGTH;
		} else {
			// get the memory reservation, which will be used to tell the size of the machine
			Long reservedMemory = vsInfo.getVirtualMemoryReservation();
			sLOGGER.finest("vs memory reservation is: " + reservedMemory);

			// Unlike calculate, this reads the virtual memory reservation.
			long memory = ObjectUtil.null2Zero(reservedMemory);

			switch (costFunction) {
			case CONST:
				// constant cost, no matter what the VS
				cost = 1;
				break;
			case BASIC:
			// Both functions use memory over bandwidth only, with no setup, cleanup or urgency
			// weighting.
			case ADVANCED:
				// cost calculated using only memory size and bandwidth
				cost = (int) (memory / MobilityConfig.BANDWITH);
				break;
			}

		}

		// if a standard cost is given, normalize cost by dividing it by standard
		// cost
		if (standardCost != null) {
			// avoid division by 0
			if (standardCost <= 0) {
				cost = 0;
			} else {
				cost = cost / standardCost;
			}
		}

		return cost;

	}

	/**
	 * do calculation of cleanup time
	 * which includes VSI cleanup and LPM post transfer time 
	 */
	private static int calcCleanup(Environment env, VSInfo vsInfo) {
		// determine LPM impact, which will differ based on host platform
		int lpmCleanup;
		SAPhysicalEntityID hsID = new SAPhysicalEntityID(vsInfo.getHsId());
		// The host of the VS's current placement; the result is dereferenced, so it must exist.
		HSInfo host = (HSInfo)env.getPhysicalConfiguration().getPE(hsID);
		sLOGGER.finest("host ManPlatType is: "+  host.getManPlatType());
		// A host with no platform type is treated like PowerIVM.
		if (host.getManPlatType() == null){
			lpmCleanup = MobilityConfig.IVM_POST_TRANSFER_TIME;
		}else {
			lpmCleanup = (host.getManPlatType() == HSInfo.ManagementPlatformType.PowerIVM) ? MobilityConfig.IVM_POST_TRANSFER_TIME : MobilityConfig.HMC_POST_TRANSFER_TIME;
		}

		sLOGGER.finest("vs num of disks is: "+  vsInfo.getNumOfDisks());

		// A missing disk count counts as one disk. With 3 disks, cleanup is lpmCleanup plus 3
		// times VSI_SETUP_TIME.
		Integer disksNum = (vsInfo.getNumOfDisks() == null) ? 1 : vsInfo.getNumOfDisks();
		//the vio server cleanup time is taking into account according to the number of vscsi for the vsi
		int vsiCleanup = MobilityConfig.VSI_SETUP_TIME * (disksNum);

		return lpmCleanup + vsiCleanup;
	}

	/**
	 * calculate the transfer time of the migration 
	 */
	private static int calcTransfer(Environment env, VSInfo vsInfo, long memory, float cpuUsage) {
		// calculate s2s
		int bulk = (int) (memory / MobilityConfig.BANDWITH);
		Integer cpuNum = vsInfo.getVCPUs();
		if (cpuNum == null) {
			sLOGGER.finest("cpuNum is " + cpuNum + ", using default value");
			cpuNum = 1;
		}	
		
		// Values above 1.0 are taken to be in metric units and converted. Values of 1.0 or less
		// are used unchanged.
		if (cpuUsage > 1.0) {
			// Converter uses the objects only for conversion, we do not persist them to advisor's db
			cpuUsage =  MetricUnitsConverter.convertMetricToModel(null, env, cpuUsage, vsInfo);
		}
		 
		// otherwise, use cpu usage value as is
		int dirty = (int) (MobilityConfig.CONST_DIRTY * MobilityConfig.DIRTY_RATE * cpuUsage / MobilityConfig.BANDWITH);
		int s2s = bulk + dirty;

		// calculate r2e
		int r2e = (int) (MobilityConfig.CONST_R2E * MobilityConfig.DIRTY_RATE * cpuUsage / MobilityConfig.BANDWITH);
		int totalTransfer = s2s + r2e;

		return totalTransfer;
	}

	/**
	 * returns sum of setup time for the virtual server
	 * this includes Virtual Scsi time x num of vscsi
	 * and others include vio ethernet adapters
	 */
	private static int calcSetup(Environment env, VSInfo vsInfo, HSInfo targetHost) {
		// Setup counts one VSI_SETUP_TIME plus one per disk. With 2 disks that is 3 times
		// VSI_SETUP_TIME.
		Integer disksNum = vsInfo.getNumOfDisks();
		if (disksNum == null) {
			sLOGGER.finest("disksNum is " + disksNum + ", using default value");
			disksNum = 1;
		}
		
		
		//calculate VSI setup time
		int totalSetup = MobilityConfig.VSI_SETUP_TIME + (MobilityConfig.VSI_SETUP_TIME * disksNum);
		// get associated HS
		SAPhysicalEntityID hsID = new SAPhysicalEntityID(vsInfo.getHsId());
		HSInfo host = (HSInfo)env.getPhysicalConfiguration().getPE(hsID);
		//collect all vioses of both source and target from which the vsi gets its direct io devices (ethernet, scsi)
		ArrayList<VSInfo> vioses = getVioses(env,host);
		vioses.addAll(getVioses(env,targetHost));
		// the configured target hosts stand in for the target only when none is given
		if (targetHost == null) {
			for (int targetHostID : MobilityConfig.TARGET_HOSTS) {
				hsID = new SAPhysicalEntityID(""+targetHostID);
				host = (HSInfo)env.getPhysicalConfiguration().getPE(hsID);
				vioses.addAll(getVioses(env,host));
			}
		}
		
		
		
		//sum up the setup time of the vios
		for(VSInfo vios : vioses){
			// A missing adapter count counts as one adapter.
			Integer ethNum = vios.getNumOfEthernetAdapters();
			if (ethNum == null){
				ethNum = 1;
			}
			
			String osVersion = vios.getOsVersion();
			sLOGGER.info("vios version is:" + osVersion);
			if (osVersion == null){
				sLOGGER.warning("returned value for OsVersion is null, using default value");
				osVersion = "2.1.0";
			}
			
			// Substring match, so any version containing "2.1.0" uses the 2.1.0 constants. Every
			// other version, including a null one defaulted above, falls to 2.1.2 only when it
			// lacks that text.
			if (osVersion.contains("2.1.0")) {
				totalSetup += MobilityConfig.SETUP_CONST_TIME_2_1_0;
				totalSetup += ethNum * MobilityConfig.SETUP_TEST_TIME_2_1_0;
			} else {
				totalSetup += MobilityConfig.SETUP_CONST_TIME_2_1_2;
				totalSetup += ethNum * MobilityConfig.SETUP_TEST_TIME_2_1_2;
			}		
		}
		//in the case that the inventory doesn't provide vios info about the current target host
		if (vioses.size() ==0){
			//calculate using default values like 2.1.0 and num of eth adapters = 1;
			totalSetup += MobilityConfig.SETUP_CONST_TIME_2_1_0;
			totalSetup += MobilityConfig.SETUP_TEST_TIME_2_1_0;
		}

		return totalSetup;
	}

	/**
	 * return a list of all vio servers associated with the host
	 */
	private static ArrayList<VSInfo> getVioses(Environment env, HSInfo host) {
		ArrayList<VSInfo> vioses = new ArrayList<VSInfo>();
		// A null host yields an empty list, which the caller's empty-list fallback then charges.
		if (host != null) {
			VirtualConfiguration vConfig = env.getVirtualConfiguration();
			List<String> vsIDs = host.getVsIds();
			// getVsIds() and every looked-up VE are dereferenced, so each must be present.
			for (String vsID : vsIDs) {
				VSInfo ve = (VSInfo) vConfig.getVE(new SAVirtualEntityID(vsID));
				Integer osType = ve.getOsType();
				sLOGGER.info("os type is:" + osType);

				// if os type is unknown, assume it is 27
				if (osType == null) {
					osType = 27;
				}

				// A VS is collected only when its os type (27 if unreported) is 27 and it is
				// flagged as a mover.
				if (osType == 27 && Boolean.TRUE.equals(ve.getIsMover())) {
					vioses.add(ve);
				}
			}
		}
		return vioses;
	}

	public static void main(String args[]) {

		Integer b = null;

		int x = 100;

		int res = b * x;

		System.out.println("res: " + res);
	}

}
