/*
 * Estimates the cost of moving or creating a virtual server as a float. Create operations and
 * servers whose host id equals the unallocated marker cost DEPLOYMENT_LENGTH; otherwise the
 * configured cost function picks a constant 1, a memory-over-bandwidth formula, or, for ADVANCED,
 * a weighted sum of setup, transfer and cleanup times plus an impact term. calcSetup, calcTransfer
 * and calcCleanup read host and server details from the Environment, and calcSetup collects mover
 * servers through getVioses. A non-null standardCost divides the final result, and calculateKVM
 * applies the same scheme using virtual memory reservation.
 */
package com.ibm.ensemble.mobility.advisor;

import com.ibm.avsm.planning.operation.common.iface.OperationNames;
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.metricsutils.MetricUnitsConverter;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.mobility.framework.MOperation;
import com.ibm.hcup.util.ObjectUtil;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class MobilityCostCalculator {

	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	public static int calculate(Environment env, VSInfo vsInfo, String opName,
			HSInfo targetHost, float cpuUsage, MobilityConfig.CostFunction costFunction,
			MOperation.UrgencyType operationType) {
		// Passes no standardCost, so nothing is divided, then truncates toward zero: a cost of
		// 12.9 becomes 12.
		return (int) calculate(env, vsInfo, opName, targetHost, cpuUsage, costFunction,
				operationType, null);
	}
	public static float calculate(Environment env, VSInfo vsInfo, String opName,
			HSInfo targetHost, float cpuUsage, MobilityConfig.CostFunction costFunction,
			MOperation.UrgencyType operationType, Float standardCost) {
		float cost = 0;
		// opName may be null, but vsInfo.getHsId() must not be, since equals is called on it.
		if ((opName != null && opName.equals(OperationNames.CREATE_VE_OPERATION))||vsInfo.getHsId().equals("Not allocated to any host for now")) {
			cost = MobilityConfig.DEPLOYMENT_LENGTH;
		}
		else {
			Long reservedMemory = vsInfo.getMemoryReservation();
			sLOGGER.finest("vs memory reservation is: " + reservedMemory);
			long memory = ObjectUtil.null2Zero(reservedMemory);
	
			switch (costFunction) {
			case CONST:
				cost = 1;
				break;
			case BASIC:
				// The sum is cast to int before being stored, so any fractional part is dropped.
				cost = (int) (50 + memory / MobilityConfig.BANDWITH + MobilityConfig.IVM_POST_TRANSFER_TIME);
	
				break;
			case ADVANCED: {
				float timeFactor = 0;
				// OPTIMIZATION and NORMAL share PLANNED_TIME_FACTOR; only URGENT weights time
				// differently, and any other value leaves timeFactor at 0 so only the impact term
				// counts.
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
				}
	
				// Time and impact weights add up to 1; for example a time factor of 0.7 leaves 0.3
				// for impact.
				float impactFactor = 1 - timeFactor;
	
				int setupTime = calcSetup(env, vsInfo, targetHost);
				int transferTime = calcTransfer(env, vsInfo, memory, cpuUsage);
				int cleanupTime = calcCleanup(env, vsInfo);
	
				cost = (int) (MobilityConfig.CF_TIME * timeFactor * (setupTime + transferTime + cleanupTime) + impactFactor
						* MobilityConfig.IMPACT * MobilityConfig.CF_IMPACT);
			}
			}
		}
		
		// Float division normalises the cost: 40 with a standardCost of 8 gives 5.0, while a zero
		// standardCost yields Infinity, or NaN when the cost is also 0.
		if (standardCost != null) {
			cost = cost / standardCost;
		}
		return cost;
	}
	
	
	public static float calculateKVM(Environment env, VSInfo vsInfo, String opName,
			HSInfo targetHost, float cpuUsage, MobilityConfig.CostFunction costFunction,
			MOperation.UrgencyType operationType, Float standardCost) {
		float cost = 0;
		if ((opName != null && opName.equals(OperationNames.CREATE_VE_OPERATION))||vsInfo.getHsId().equals("Not allocated to any host for now")) {
			cost = MobilityConfig.DEPLOYMENT_LENGTH;
		}
		else {
			Long reservedMemory = vsInfo.getVirtualMemoryReservation();
			sLOGGER.finest("vs memory reservation is: " + reservedMemory);
			long memory = ObjectUtil.null2Zero(reservedMemory);
	
			switch (costFunction) {
			case CONST:
				cost = 1;
				break;
			case BASIC:
			// BASIC falls through to ADVANCED, so both use only the memory-over-bandwidth term
			// with no setup or cleanup time.
			case ADVANCED:
				cost = (int) (memory / MobilityConfig.BANDWITH);
	
				break;
			}
		}
		
		if (standardCost != null) {
			cost = cost / standardCost;
		}
		return cost;
	}
	
	/**
	 * Cleanup is the post-transfer time of the source host's platform plus VSI_SETUP_TIME per
	 * disk; for example three disks add 3 × VSI_SETUP_TIME.
	 */
	private static int calcCleanup(Environment env, VSInfo vsInfo) {
		int lpmCleanup;
		SAPhysicalEntityID hsID = new SAPhysicalEntityID(vsInfo.getHsId());
		HSInfo host = (HSInfo) env.getPhysicalConfiguration().getPE(hsID);
		sLOGGER.finest("host ManPlatType is: " + host.getManPlatType());
		// An unknown platform type is costed like PowerIVM; any other known type uses the HMC
		// time.
		if (host.getManPlatType() == null) {
			lpmCleanup = MobilityConfig.IVM_POST_TRANSFER_TIME;
		} else {
			lpmCleanup = (host.getManPlatType() == HSInfo.ManagementPlatformType.PowerIVM) ? MobilityConfig.IVM_POST_TRANSFER_TIME
					: MobilityConfig.HMC_POST_TRANSFER_TIME;
		}

		int vsiCleanup = 0;
		sLOGGER.finest("vs num of disks is: " + vsInfo.getNumOfDisks());
		Integer disksNum = vsInfo.getNumOfDisks()==null?1:vsInfo.getNumOfDisks();
		vsiCleanup = MobilityConfig.VSI_SETUP_TIME * disksNum;
		
		return lpmCleanup + vsiCleanup;
	}
	
	private static int calcTransfer(Environment env, VSInfo vsInfo,long memory, float cpuUsage) {
		int bulk = (int)(memory/MobilityConfig.BANDWITH);

		Integer cpuNum = vsInfo.getVCPUs();
		if (cpuNum == null) {
			sLOGGER.finest("cpuNum is " + cpuNum + ", using default value");
			cpuNum = 1;
		}
		// Values above 1 pass through convertMetricToModel before use; values up to 1 are used
		// directly in the dirty-page terms.
		if (cpuUsage > 1)
			cpuUsage = MetricUnitsConverter.convertMetricToModel(null, env,	cpuUsage, vsInfo);
		
		// Both dirty-page terms grow linearly with cpuUsage, and each is truncated to int
		// separately before being added to the bulk transfer time.
		int dirty = (int) (MobilityConfig.CONST_DIRTY * MobilityConfig.DIRTY_RATE* cpuUsage/ MobilityConfig.BANDWITH);
		int s2s = bulk + dirty;

		int r2e = (int) (MobilityConfig.CONST_R2E * MobilityConfig.DIRTY_RATE* cpuUsage/ MobilityConfig.BANDWITH);

		return s2s + r2e;
	}
	
	
	private static int calcSetup(Environment env, VSInfo vsInfo, HSInfo targetHost) {
		Integer disksNum = vsInfo.getNumOfDisks();	
		if (disksNum == null) {
			sLOGGER.finest("disksNum is " + disksNum + ", using default value");
			disksNum = 1;
		}
		
		// One base setup plus one per disk: a server with two disks starts at 3 × VSI_SETUP_TIME.
		int totalSetup = MobilityConfig.VSI_SETUP_TIME + MobilityConfig.VSI_SETUP_TIME * disksNum;

		SAPhysicalEntityID hsID = new SAPhysicalEntityID(vsInfo.getHsId());
		HSInfo host = (HSInfo) env.getPhysicalConfiguration().getPE(hsID);
		// Movers are gathered from the source host and then from the target host, or from every
		// host listed in TARGET_HOSTS when no target is given.
		ArrayList<VSInfo> vioses = getVioses(env, host);
		vioses.addAll(getVioses(env, targetHost));

		if (targetHost == null) {
			// TARGET_HOSTS is treated as a list of Integer ids, each turned into a string to look
			// up the host.
			for (int targetHostID : (ArrayList<Integer>) (ArrayList) MobilityConfig.TARGET_HOSTS) {
				hsID = new SAPhysicalEntityID(targetHostID+"");
				host = (HSInfo) env.getPhysicalConfiguration().getPE(hsID);
				vioses.addAll(getVioses(env, host));
			}
		}

		for (VSInfo vios : vioses) {

			Integer ethNum = vios.getNumOfEthernetAdapters();
			if (ethNum == null) {
				ethNum = 1;
			}
			
			String osVersion = vios.getOsVersion();
			sLOGGER.info("vios version is:" + osVersion);
			if (osVersion == null){
				sLOGGER.warning("returned value for OsVersion is null, using default value");
				osVersion = "2.1.0";
			}
				
			// Any version string containing "2.1.0", or a missing version, takes the 2.1.0
			// timings; every other version takes the 2.1.2 timings.
			if (osVersion.contains("2.1.0")) {
				totalSetup = totalSetup + MobilityConfig.SETUP_CONST_TIME_2_1_0;
				
				totalSetup = totalSetup + ethNum * MobilityConfig.SETUP_TEST_TIME_2_1_0;
			} else {
				totalSetup = totalSetup + MobilityConfig.SETUP_CONST_TIME_2_1_2;
				totalSetup = totalSetup + ethNum * MobilityConfig.SETUP_TEST_TIME_2_1_2;

			}
		}

		// With no movers found, one 2.1.0 setup with a single adapter is still charged, so setup
		// never falls to the disk terms alone.
		if (vioses.size() == 0) {
			totalSetup = totalSetup + MobilityConfig.SETUP_CONST_TIME_2_1_0;
			totalSetup = totalSetup + MobilityConfig.SETUP_TEST_TIME_2_1_0;
		}

		return totalSetup;
	}
	
	private static ArrayList<VSInfo> getVioses(Environment env, HSInfo host) {

		ArrayList<VSInfo> vioses = new ArrayList<VSInfo>();
		// A null host contributes no servers, which lets calcSetup pass a null targetHost safely
		// into this call.
		if (host != null) {
			VirtualConfiguration vConfig = env.getVirtualConfiguration();
			List<String> vsIDs = host.getVsIds();
			for (String vsID : vsIDs) {
				// Each id listed on the host is looked up in the virtual configuration and cast to
				// VSInfo before the filter below.
				VSInfo ve = (VSInfo) vConfig.getVE(new SAVirtualEntityID(vsID));
				Integer osType = ve.getOsType();
				sLOGGER.info("os type is:" + osType);
				if(osType == null){
					osType = 27; //default vios value	
				}
				
				// Only VSs whose OS type (27 if unreported) is 27 and that are flagged as movers
				// are kept.
				if (osType == 27 && Boolean.TRUE.equals(ve.getIsMover()))
					vioses.add(ve);
			}
		}
		return vioses;
	}
	
	
	public static void main(String[] args) {
		Integer b = null;
		int x = 100;
		int res = b*x;
		System.out.println("res: "+res);
	}
}
