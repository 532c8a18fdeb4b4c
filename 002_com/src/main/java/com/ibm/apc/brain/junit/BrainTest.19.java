package com.ibm.apc.brain.junit;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.utility.impl.UtilityFunctionLinear;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Placement tests that build a small container hierarchy, run the placement, and check the output
 * map's structure, per-instance CPU demands and pretext roll-forward/roll-back.
 */
@SuppressWarnings("nls")
public class BrainTest extends TestCase {
	/**
	 * Drops the package prefix, e.g. "a.b.BrainTest" gives "BrainTest"; with no dot, lastIndexOf
	 * returns -1 and the whole name is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
	

	/**
	 * JUnit 3's TestSuite only collects public void methods whose names start with "test", so
	 * neither main nor a suite built from this class runs this method.
	 */
	public void BUSTED_FOREVER_test_VIRT_TRANS_01() throws PlaceMapException {
		System.out.flush();
		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		// Logging is configured from logging.properties in the working directory under the short
		// class name.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// set up a few handy handles
		ExtantDemands extantDemands = map.getExtantDemands();
		// CPUdemand and RAMdemand are the handles every Demands below is keyed by; the later
		// checks read CPU back through the same handle.
		Demand CPUdemand = extantDemands.getDrivingLDdemand();
		Demand RAMdemand = extantDemands.getDrivingLIDdemand();
		NameCreators ncs = map.getConfig().getNameFactories();

		// Begin by populating the environment with a few nodes (which are BLCIs)
		float BLCIsRAMcap = 2200f;
		float BLCIsCPUcap = 10000f;
	
		// these will be needed for populating the containers too
		Map<String,PrimInstName<PrimCntr>> blciMap = VSPGenericsHelpers.newHashMap();
		Map<String,PrimName<PrimCntr>> cntrMap = VSPGenericsHelpers.newHashMap();
		Map<String,PrimName<PrimAppl>> applMap = VSPGenericsHelpers.newHashMap();
		// this one will contain all CntrInstances
		Map<String,PrimInstName<PrimCntr>> cntrInstMap = VSPGenericsHelpers.newHashMap();
	
		// node 01
		Demands demands01 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		demands01.setDemand(RAMdemand, BLCIsRAMcap);
		demands01.setDemand(CPUdemand, BLCIsCPUcap);
		Demands thresholdFraction01 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// Only the CPU entry of the threshold fraction is set; RAM is left unset.
		thresholdFraction01.setDemand(CPUdemand, 0.9f);
		Map<ECID, EntitlementClient> ecsBlci01 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance blci01 = BLCIFactory.createBLCI(
				ncs,
				"BLCI_01",
				1025,
				extantDemands,
				demands01,
				thresholdFraction01,
				ecsBlci01,
				new VSPPropertiesImpl());
		// Register each instance in the map before building anything placed on it, because
		// children refer to their parent only by instance name.
		map.addCntrInst(blci01);
		// The lookups below by "BLCI_01" assume the instance name prints as the name passed in;
		// otherwise get returns null and the child gets a null destination.
		blciMap.put(blci01.getInstName().toString(), blci01.getInstName());
		cntrInstMap.put(blci01.getInstName().toString(), blci01.getInstName());
		
		// node 02
		Demands demands02 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		demands02.setDemand(RAMdemand, BLCIsRAMcap);
		demands02.setDemand(CPUdemand, BLCIsCPUcap);
		Demands thresholdFraction02 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		thresholdFraction02.setDemand(CPUdemand, 0.9f);
		Map<ECID, EntitlementClient> ecsBlci02 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance blci02 = BLCIFactory.createBLCI(
				ncs,
				"BLCI_02",
				1025,
				extantDemands,
				demands02,
				thresholdFraction02,
				ecsBlci02,
				new VSPPropertiesImpl());
		map.addCntrInst(blci02);
		blciMap.put(blci02.getInstName().toString(), blci02.getInstName());
		cntrInstMap.put(blci02.getInstName().toString(), blci02.getInstName());
		
		// build the VM container
		String blcStrName = map.getCntrInstBottomList().iterator().next().getPrimName().toString();
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr = VSPGenericsHelpers.newHashMap();
		// Allows up to 10 VM instances on a BLCI of that prim.
		maxInstsInCntr.put(map.getCntrInstBottomList().iterator().next().getPrimName(), 10);
		Demands demandsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// The VM costs 400 RAM and no CPU itself; with two VMs per blade that is 800 of the
		// blade's 2200 RAM.
		demandsVMCntr.setDemand(RAMdemand, 400f);
		demandsVMCntr.setDemand(CPUdemand, 0f);
		Demands overheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		overheadsVMCntr.setDemand(CPUdemand, 0f);
		Demands underheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// Only the CPU entries are set on the overheads, underheads, capacity and reservation
		// fractions.
		underheadsVMCntr.setDemand(CPUdemand, 1000f);
		Demands capacityFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		capacityFraction.setDemand(CPUdemand, 0.7f);
		Demands reservationFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		reservationFraction.setDemand(CPUdemand, 0f);
		Map<ECID, EntitlementClient> ecsVmCntr = VSPGenericsHelpers.newLinkedHashMap();
		Cntr vmCntr = CntrFactory.createCntr(
				ncs,
				"VM_CNTR", // name
				1025,
				OperationalMode.MANUAL,
				extantDemands,
				demandsVMCntr,
				overheadsVMCntr,
				underheadsVMCntr,
				capacityFraction,
				reservationFraction,
				null, // labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr,
				ecsVmCntr,
				new VSPPropertiesImpl());
		map.addCntr(vmCntr);
		// VM_CNTR must be in cntrMap before the node container looks it up for its instance limit.
		cntrMap.put(vmCntr.getName().toString(), vmCntr.getName());
		
		// add VM_CNTR instances
		// on blade 01
		Map<ECID, EntitlementClient> ecsVmInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Two VM instances go on each BLCI: 01 and 02 on BLCI_01, 03 and 04 on BLCI_02.
		CntrInstance vmCntrInst01 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_01",
				vmCntr,
				blciMap.get("BLCI_01"),
				extantDemands,
				ecsVmInst01,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst01);
		cntrInstMap.put(vmCntrInst01.getInstName().toString(), vmCntrInst01.getInstName());
		Map<ECID, EntitlementClient> ecsVmInst02 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance vmCntrInst02 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_02",
				vmCntr,
				blciMap.get("BLCI_01"),
				extantDemands,
				ecsVmInst02,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst02);
		cntrInstMap.put(vmCntrInst02.getInstName().toString(), vmCntrInst02.getInstName());
		// on blade 02
		Map<ECID, EntitlementClient> ecsVmInst03 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance vmCntrInst03 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_03",
				vmCntr,
				blciMap.get("BLCI_02"),
				extantDemands,
				ecsVmInst03,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst03);
		cntrInstMap.put(vmCntrInst03.getInstName().toString(), vmCntrInst03.getInstName());
		Map<ECID, EntitlementClient> ecsVmInst04 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance vmCntrInst04 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_04",
				vmCntr,
				blciMap.get("BLCI_02"),
				extantDemands,
				ecsVmInst04,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst04);
		cntrInstMap.put(vmCntrInst04.getInstName().toString(), vmCntrInst04.getInstName());
		
		// build the node container and place one instance in each VM instance
		Demands demandsNodeCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// The node layer adds no RAM or CPU demand of its own.
		demandsNodeCntr.setDemand(RAMdemand, 0f);
		demandsNodeCntr.setDemand(CPUdemand, 0f);
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
		// Node instances may sit only in VM_CNTR instances, up to 10 per VM.
		maxInstsInCntr1.put(cntrMap.get("VM_CNTR"), 10);
		Map<ECID, EntitlementClient> ecsNodeCntr = VSPGenericsHelpers.newLinkedHashMap();
		Cntr nodeCntr = CntrFactory.createCntr(
				ncs,
				"NODE_CNTR", // name
				1025,
				OperationalMode.MANUAL,
				extantDemands,
				demandsNodeCntr,
				null, // no overheads
				null, // no underhead
				null, // CPU capacity fraction
				null, // no reservations
				null, // no labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr1,
				ecsNodeCntr,
				new VSPPropertiesImpl());
		map.addCntr(nodeCntr);
		cntrMap.put(nodeCntr.getName().toString(), nodeCntr.getName());
		
		// add node instances
		// on blade 01
		Map<ECID, EntitlementClient> ecsNodeInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Each node goes into one VM instance, so the VM instances must already be in cntrInstMap.
		CntrInstance nodeCntrInst01 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_01",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_01"),
				extantDemands,
				ecsNodeInst01,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst01);
		cntrInstMap.put(nodeCntrInst01.getInstName().toString(), nodeCntrInst01.getInstName());
		Map<ECID, EntitlementClient> ecsNodeInst02 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance nodeCntrInst02 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_02",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_02"),
				extantDemands,
				ecsNodeInst02,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst02);
		cntrInstMap.put(nodeCntrInst02.getInstName().toString(), nodeCntrInst02.getInstName());
		// on blade 02
		Map<ECID, EntitlementClient> ecsNodeInst03 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance nodeCntrInst03 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_03",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_03"),
				extantDemands,
				ecsNodeInst03,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst03);
		cntrInstMap.put(nodeCntrInst03.getInstName().toString(), nodeCntrInst03.getInstName());
		Map<ECID, EntitlementClient> ecsNodeInst04 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance nodeCntrInst04 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_04",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_04"),
				extantDemands,
				ecsNodeInst04,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst04);
		cntrInstMap.put(nodeCntrInst04.getInstName().toString(), nodeCntrInst04.getInstName());
		
		// build a low LD DC:
		Demands lowCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// A DC instance costs 600 RAM and no CPU.
		lowCPUDCDemands.setDemand(RAMdemand, 600f);
		lowCPUDCDemands.setDemand(CPUdemand, 0f);
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr2 = VSPGenericsHelpers.newHashMap();
		// At most one LOW_CPU_DC instance per node instance, so each node can hold only one DC of
		// this kind.
		maxInstsInCntr2.put(cntrMap.get("NODE_CNTR"), 1);
		Map<ECID, EntitlementClient> ecsLowCpuDc = VSPGenericsHelpers.newLinkedHashMap();
		Cntr lowCPUDC = CntrFactory.createCntr(
				ncs,
				"LOW_CPU_DC", // name
				1025,
				OperationalMode.AUTOMATIC,
				extantDemands,
				lowCPUDCDemands,
				null, // no overheads
				null, // no underhead
				null, // CPU capacity fraction
				null, // no reservations
				null, // no labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr2,
				ecsLowCpuDc,
				new VSPPropertiesImpl());
		map.addCntr(lowCPUDC);
		cntrMap.put(lowCPUDC.getName().toString(), lowCPUDC.getName());
		
		// build a low LD Appl:
		Demands lowCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// No CPU demand is set here; the CPU each instance ends up with is assigned by the
		// placement and checked afterwards.
		lowCPUApDemands.setDemand(RAMdemand, 0f);

		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr3 = VSPGenericsHelpers.newHashMap();
		maxInstsInCntr3.put(cntrMap.get("LOW_CPU_DC"), 1);
		Map<ECID, EntitlementClient> ecsLowCpuAppl = VSPGenericsHelpers.newLinkedHashMap();
		// The utility's first parameter, 80, matches the CPU the test expects the single remaining
		// low instance to receive.
		Appl lowCPUAp = ApplFactory.createTransactionalAppl(
			ncs,
			"LOW_CPU_APPL", // name 
			1025,
			OperationalMode.AUTOMATIC,
			lowCPUApDemands, // demands 
			new UtilityFunctionLinear( 80f, 1f ), // utility 
			null, // initialDelayConfig
			null, // CNCRs (CNC instances)
			null, // PTRs = Prerequisite CTRs, i.e., can be placed only where
				  // they are required by other CIs
			null, // CAPs (CIC instances) = Compatible primitive-containers, i.e., can be
				  // placed only where they are compatible with other CIs
			null, // compatible DCs,
			Boolean.valueOf(false), // useMaxDemandFromInsts
			Boolean.valueOf( false ),
			null,
			maxInstsInCntr3,
			map.getExtantDemands(),
			ecsLowCpuAppl,
			new VSPPropertiesImpl() );
		// low to its group and to the map
		ApplGroup applGroup = ApplGroupFactory.createTransactional(ncs, "LOW_CPU_APPL_GRUP", 1025);
		// The group is added to the map before the application is added into it.
		map.addApplGroup(applGroup);
		map.addAppl(lowCPUAp, applGroup);
		applMap.put(lowCPUAp.getName().toString(), lowCPUAp.getName());

		// build a high LD DC:
		Demands highCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		highCPUDCDemands.setDemand(RAMdemand, 600f);
		highCPUDCDemands.setDemand(CPUdemand, 0f);
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr4 = VSPGenericsHelpers.newHashMap();
		// HIGH_CPU_DC also allows one instance per node, so a node holds either a low or a high
		// DC.
		maxInstsInCntr4.put(cntrMap.get("NODE_CNTR"), 1);
		Map<ECID, EntitlementClient> ecsHighCpuDc = VSPGenericsHelpers.newLinkedHashMap();
		Cntr highCPUDC = CntrFactory.createCntr(
				ncs,
				"HIGH_CPU_DC", // name
				1025,
				OperationalMode.AUTOMATIC,
				extantDemands,
				highCPUDCDemands,
				null, // no overheads
				null, // no underhead
				null, // CPU capacity fraction
				null, // no reservations
				null, // no labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr4,
				ecsHighCpuDc,
				new VSPPropertiesImpl());
		map.addCntr(highCPUDC);
		cntrMap.put(highCPUDC.getName().toString(), highCPUDC.getName());
		
		// build a high LD Appl:
		Demands highCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		highCPUApDemands.setDemand(RAMdemand, 0f);

		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr5 = VSPGenericsHelpers.newHashMap();
		maxInstsInCntr5.put(cntrMap.get("HIGH_CPU_DC"), 1);
		Map<ECID, EntitlementClient> ecsHighCpuAppl = VSPGenericsHelpers.newLinkedHashMap();
		// The utility's first parameter is 14000; the expected high allocations below sum to 6000
		// + 3500 + 3500 = 13000.
		Appl highCPUAp = ApplFactory.createTransactionalAppl(
			ncs,
			"HIGH_CPU_APPL", // name 
			1025,
			OperationalMode.AUTOMATIC,
			highCPUApDemands, // demands 
			new UtilityFunctionLinear( 14000f, 1f ), // utility 
			null, // initialDelayConfig
			null, // CNCRs (CNC instances)
			null, // PTRs = Prerequisite CTRs, i.e., can be placed only where
				  // they are required by other CIs
			null, // CAPs (CIC instances) = Compatible primitive-containers, i.e., can be
				  // placed only where they are compatible with other CIs
			null, // compatible DCs,
			Boolean.valueOf(false), // useMaxDemandFromInsts
			Boolean.valueOf( false ),
			null,
			maxInstsInCntr5,
			map.getExtantDemands(),
			ecsHighCpuAppl,
			new VSPPropertiesImpl() );
		// high to its group and to the map
		ApplGroup applGroup1 = ApplGroupFactory.createTransactional(ncs, "HIGH_CPU_APPL_GRUP", 1025);
		map.addApplGroup(applGroup1);
		map.addAppl(highCPUAp, applGroup1);
		applMap.put(highCPUAp.getName().toString(), highCPUAp.getName());
		
		// make one DC instance on each node instance, each holding one appl instance
		Cntr lowCPUCntr   = map.getCntr(cntrMap.get("LOW_CPU_DC"));
		Cntr highCPUCntr  = map.getCntr(cntrMap.get("HIGH_CPU_DC"));
		Appl lowCPUAppl   = map.getAppl(applMap.get("LOW_CPU_APPL"));
		Appl highCPUAppl  = map.getAppl(applMap.get("HIGH_CPU_APPL"));
		// add low instance to node1
		// on blade 01
		Map<ECID, EntitlementClient> ecsLowCpuInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Initial layout: low on node 1 and high on node 2 (blade 01), low on node 3 and high on
		// node 4 (blade 02).
		PrimInstName<PrimCntr> node01CntrInstName = cntrInstMap.get("NODE_CNTRINST_01");
		CntrInstance lowCPUCntrInst = CntrInstanceFactory.createCntrInstance(
			ncs,
			"LOW_CPU_CNTRINST_01", //instName,
			lowCPUCntr, //prim
			node01CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsLowCpuInst01,
			new VSPPropertiesImpl() );
		map.addCntrInst(lowCPUCntrInst);
		cntrInstMap.put(lowCPUCntrInst.getInstName().toString(), lowCPUCntrInst.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsLowApplInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Every starting application instance gets Float.MAX_VALUE as its placement rank value.
		ApplInstance lowCpuApplInst = ApplInstanceFactory.createApplInstance(
			ncs,
			"LOW_CPU_APPLINST_01", //instName,
			lowCPUAppl, //prim
			lowCPUCntrInst.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsLowApplInst01,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst);
		
		// add high instance to node2
		// on blade 01
		Map<ECID, EntitlementClient> ecsHighCpuInst01 = VSPGenericsHelpers.newLinkedHashMap();
		PrimInstName<PrimCntr> node02CntrInstName = cntrInstMap.get("NODE_CNTRINST_02");
		CntrInstance highCPUCntrInst = CntrInstanceFactory.createCntrInstance(
			ncs,
			"HIGH_CPU_CNTRINST_01", //instName,
			highCPUCntr, //prim
			node02CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsHighCpuInst01,
			new VSPPropertiesImpl() );
		map.addCntrInst(highCPUCntrInst);
		cntrInstMap.put(highCPUCntrInst.getInstName().toString(), highCPUCntrInst.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsHighApplInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// This is the first HIGH_CPU_APPL instance.
		ApplInstance lowCpuApplInst1 = ApplInstanceFactory.createApplInstance(
			ncs,
			"HIGH_CPU_APPLINST_01", //instName,
			highCPUAppl, //prim
			highCPUCntrInst.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsHighApplInst01,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst1);
		
		// add second low instance to node3
		// on blade 02
		Map<ECID, EntitlementClient> ecsLowCpuInst02 = VSPGenericsHelpers.newLinkedHashMap();
		PrimInstName<PrimCntr> node03CntrInstName = cntrInstMap.get("NODE_CNTRINST_03");
		CntrInstance lowCPUCntrInst1 = CntrInstanceFactory.createCntrInstance(
			ncs,
			"LOW_CPU_CNTRINST_02", //instName,
			lowCPUCntr, //prim
			node03CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsLowCpuInst02,
			new VSPPropertiesImpl() );
		map.addCntrInst(lowCPUCntrInst1);
		cntrInstMap.put(lowCPUCntrInst1.getInstName().toString(), lowCPUCntrInst1.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsLowApplInst02 = VSPGenericsHelpers.newLinkedHashMap();
		ApplInstance lowCpuApplInst2 = ApplInstanceFactory.createApplInstance(
			ncs,
			"LOW_CPU_APPLINST_02", //instName,
			lowCPUAppl, //prim
			lowCPUCntrInst1.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsLowApplInst02,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst2);
		// add high instance to node4
		// on blade 02
		Map<ECID, EntitlementClient> ecsHighCpuInst02 = VSPGenericsHelpers.newLinkedHashMap();
		PrimInstName<PrimCntr> node04CntrInstName = cntrInstMap.get("NODE_CNTRINST_04");
		CntrInstance highCPUCntrInst1 = CntrInstanceFactory.createCntrInstance(
			ncs,
			"HIGH_CPU_CNTRINST_02", //instName,
			highCPUCntr, //prim
			node04CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsHighCpuInst02,
			new VSPPropertiesImpl() );
		map.addCntrInst(highCPUCntrInst1);
		cntrInstMap.put(highCPUCntrInst1.getInstName().toString(), highCPUCntrInst1.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsHighApplInst02 = VSPGenericsHelpers.newLinkedHashMap();
		ApplInstance lowCpuApplInst3 = ApplInstanceFactory.createApplInstance(
			ncs,
			"HIGH_CPU_APPLINST_02", //instName,
			highCPUAppl, //prim
			highCPUCntrInst1.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsHighApplInst02,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst3);

		/* do the placement! */
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// ensure that the results produced by this are correct
		List<String> problems = VSPGenericsHelpers.newArrayList();
		PlaceMap outMap = rfp.getOutMap();
		Collection<ApplInstance> allApplInsts = outMap.getApplInstList();
		// The output must still hold four application instances, as the input did; otherwise only
		// the count is reported.
		if (2*2 == allApplInsts.size()) {
			Collection<CntrInstance> cntrInsts = outMap.getCntrInstList();
			Collection<CntrInstance> blcis = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> vms = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> nodes = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> lowDCs = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> highDCs = VSPGenericsHelpers.newArrayList();
			boolean unexpectedCntr = false;
			// Each container instance is sorted by its prim name; the BLCI prim name was captured
			// before placement.
			for (CntrInstance cntrInst : cntrInsts) {
				String cntrName = cntrInst.getPrimName().toString();
				if (cntrName.equals(blcStrName)) {
					blcis.add(cntrInst);
				}
				else if (cntrName.equals("VM_CNTR")) {
					vms.add(cntrInst);
				}
				else if (cntrName.equals("NODE_CNTR")) {
					nodes.add(cntrInst);
				}
				else if (cntrName.equals("LOW_CPU_DC")) {
					lowDCs.add(cntrInst);
				}
				else if (cntrName.equals("HIGH_CPU_DC")) {
					highDCs.add(cntrInst);
				}
				else {
					problems.add("CntrInst of unexpected Cntr: " + cntrInst);
					unexpectedCntr = true;
					// Stops at the first unknown container, and the flag skips all the count
					// checks below.
					break;
				}
			}
			// the remaining checks are skipped once a CntrInst of an unknown Cntr is found
			if (!unexpectedCntr) {
				// Expected result: the hierarchy is unchanged and one low DC has become high,
				// giving 1 low DC and 3 high DCs.
				if (2 != blcis.size()) {
					problems.add("Incorrect number of BLCIs (2 != " + blcis.size() + ").");
				}
				if (4 != vms.size()) {
					problems.add("Incorrect number of VM CntrInsts (4 != " + vms.size() + ").");
				}
				if (4 != nodes.size()) {
					problems.add("Incorrect number of node CntrInsts (4 != " + nodes.size() + ").");
				}
				if (1 != lowDCs.size()) {
					problems.add("Incorrect number of LOW CntrInsts (1 != " + lowDCs.size() + ").");
				}
				if (3 != highDCs.size()) {
					problems.add("Incorrect number of HIGH CntrInsts (3 != " + highDCs.size() + ").");
				}
				Collection<ApplInstance> lowApplInsts = VSPGenericsHelpers.newArrayList();
				Collection<ApplInstance> highApplInsts = VSPGenericsHelpers.newArrayList();
				for (CntrInstance lowDC : lowDCs) {
					Map< PrimName<PrimAppl>,
						Collection<PrimInstName<PrimAppl>>> allInsts =
							outMap.getApplInstNamesInCntrInstName(lowDC.getInstName());
					// Counts instances across all applications in the DC, not just the expected
					// one.
					int allInstsSize = 0;
					for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values()) {
						allInstsSize += thisInsts.size();
					}
					if (1 != allInstsSize) {
						problems.add(
							"Incorrect number of application instances inside '"
								+ lowDC
								+ "' (1 != " + allInstsSize + ").");
					}
					if (allInsts.size() != 1) {
						problems.add(
							"Incorrect number of applications have instances inside '"
								+ lowDC
								+ "' (1 != " + allInsts.size() + ").");
					}
					// If the DC holds no application, next() throws NoSuchElementException and the
					// test ends without printing the collected problems.
					PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
					if (null == applName) {
						/* nothing to collect */
					}
					else if (applName.toString().equals("LOW_CPU_APPL")) {
						Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
						for (PrimInstName<PrimAppl> instName : instNames) {
							lowApplInsts.add(outMap.getApplInst(instName));
						}
					}
					else {
						problems.add(
							"Application of invalid type inside an instance of lowDC: "
								+ applName);
					}
				}
				for (CntrInstance highDC : highDCs) {
					Map< PrimName<PrimAppl>,
						Collection<PrimInstName<PrimAppl>>> allInsts =
							outMap.getApplInstNamesInCntrInstName(highDC.getInstName());
					int allInstsSize = 0;
					for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values()) {
						allInstsSize += thisInsts.size();
					}
					if (1 != allInstsSize) {
						problems.add(
							"Incorrect number of application instances inside '"
								+ highDC
								+ "' (1 != " + allInstsSize + ").");
					}
					if (allInsts.size() != 1) {
						problems.add(
							"Incorrect number of applications have instances inside '"
								+ highDC
								+ "' (1 != " + allInsts.size() + ").");
					}
					PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
					if (null == applName) {
						/* nothing to collect */
					}
					else if (applName.toString().equals("HIGH_CPU_APPL")) {
						Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
						for (PrimInstName<PrimAppl> instName : instNames) {
							highApplInsts.add(outMap.getApplInst(instName));
						}
					}
					else {
						problems.add(
							"Application of invalid type inside an instance of highDC: "
								+ applName);
					}
				}
				// Overall, one low instance and three high instances are expected.
				if (1 != lowApplInsts.size()) {
					problems.add("Incorrect number of instances of application low (1 != " + lowApplInsts.size() + ").");
				}
				if (3 != highApplInsts.size()) {
					problems.add("Incorrect number of instances of application high (3 != " + highApplInsts.size() + ").");
				}
				// Requires at least one low instance; with none, next() throws. This is the BLCI
				// that hosts the low instance.
				PrimInstName<PrimCntr> blciWithLow = 
					outMap.getBottomCntrInstance(lowApplInsts.iterator().next().getInstName());
				Collection<ApplInstance> highInstsWithLow = VSPGenericsHelpers.newArrayList();
				Collection<ApplInstance> highInstsElsewhere = VSPGenericsHelpers.newArrayList();
				// Each high instance is grouped by whether its bottom container is the low
				// instance's BLCI.
				for (ApplInstance highApplInst : highApplInsts) {
					PrimInstName<PrimCntr> blciName = 
						outMap.getBottomCntrInstance(highApplInst.getInstName());
					if (blciName.equals(blciWithLow)) {
						highInstsWithLow.add(highApplInst);					
					}
					else {
						highInstsElsewhere.add(highApplInst);
					}
				}
				// Each blade has two nodes with one DC each, so the low blade holds low plus one
				// high and the other blade holds two highs.
				if (1 != highInstsWithLow.size()) {
					problems.add(
						"Incorrect number of high instances sharing with low instance (1 != "
							+ highInstsWithLow.size() + ").");
				}
				if (2 != highInstsElsewhere.size()) {
					problems.add(
						"Incorrect number of high instances not sharing with low instance (2 != "
							+ highInstsElsewhere.size() + ").");
				}
				// These are exact float comparisons, so any rounding in the placed demand counts
				// as a mismatch.
				float lowCPU = lowApplInsts.iterator().next().getDemand(CPUdemand);
				// The int 80 is widened to float before comparing.
				if (80 != lowCPU) {
					problems.add("Incorrect LD demand to low instance (80 != " + lowCPU + ").");
				}
				float highCPUwithLow = highInstsWithLow.iterator().next().getDemand(CPUdemand);
				// The high instance sharing a blade with low must get exactly 6000 CPU.
				if (highCPUwithLow != 6000f) {
					problems.add("Incorrect LD demand to high instance on same BLCI as low instance ("
						+ "6000 != " + highCPUwithLow + ").");
				}
				for (ApplInstance highInst : highInstsElsewhere) {
					float highCPU = highInst.getDemand(CPUdemand);
					// Each high instance on the other blade must get 3500; two of them total 7000
					// CPU on that blade.
					if (3500f != highCPU) {
						problems.add("Incorrect LD demand to high instance on different BLCI from low instance ("
							+ "3500 != " + highCPU + ").");
					}
				}
			}
		}
		else {
			problems.add("Incorrect number of application instances ("
				+ 2*2 + " != " + allApplInsts.size() + ").");
		}
		// All problems are printed before the single failing assert, so one run shows every
		// mismatch.
		if (problems.size() > 0) {
			for (String problem : problems) {
				System.out.println(problem);
			}
			assertTrue( "Test failed.", false);
		}
		else {
			// Pretexts are checked only when the structural and demand checks found nothing.
			pretextsHelper(rfp);
		}
		
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}

	
	/**
	 * Adds the pair's container instance and application instance to the caller's lists; both
	 * lists are modified in place.
	 */
	@SuppressWarnings("unused")
	private void dealWithLists(
			PlacementTestHelper.CntrAndApplInsts caai,
			List<CntrInstance> cntrInsts,
			List<ApplInstance> applInsts) {
		cntrInsts.add(caai.cntrInst);
		applInsts.add(caai.applInst);
		
	}


	/** compare allegedly correct placements with real placements, and note discrepancies */
	private void expectedOutputHelper(
				final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement,
				final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement) {

		// Reports every discrepancy between the two appl-to-container-instance count tables.
		List<String> problems = PlacementTestHelper.compareTables(allegedlyCorrectPlacement, actualPlacement);
		if (problems.size() > 0) {
			// Sorting makes the printed output independent of the order compareTables returns.
			Collections.sort(problems);
			for (String problem : problems) {
				System.out.println(problem);
			}
			assertTrue( "Test failed.", false);
		}
		else System.out.println("Expected output: SAME!");
	}

	
	/** compare pretexts with real placements, in the forward and reverse directions */
	@SuppressWarnings("nls")
	private void pretextsHelper(final InAndOutPlaceMaps rfp) {
		// compare rolling pretexts into the input map against the output map
		Collection<String> differences =
			PlacementTestHelper.compareOutAndRollForward(rfp.getOutMap(), rfp.getAfterModificationMap().deepCopy(), rfp.getPretexts());
		// The forward roll worked on a deep copy, so the after-modification map is still unchanged
		// for the reverse check below.
		if (differences.size() != 0) {
			System.out.println("Rolling pretexts into input map: NOT THE SAME:");
			for (String diff : differences) {
				System.out.println("  " + diff);
			}
			assertTrue("Test failed.", false);
		}
		else {
			System.out.println("Rolling pretexts into input map: SAME!");
		}

		// compare rolling pretexts back out of the output map against the input map
		Collection<String> backDiffs =
			PlacementTestHelper.compareBeforeAndRollBack(rfp.getAfterModificationMap(), rfp.getOutMap().deepCopy(), rfp.getPretexts());
		// The reverse roll worked on a deep copy of the output map, leaving rfp's maps unchanged.
		if (backDiffs.size() != 0) {
			System.out.println("Rolling pretexts back out of output map: NOT THE SAME:");
			for (String diff : backDiffs) {
				System.out.println("  " + diff);
			}
			assertTrue("Test failed.", false);
		}
		else {
			System.out.println("Rolling pretexts back out of output map: SAME!");
		}
	}

	
	/** Run test suite. */
	public static void main(String[] args) {
	 	// Builds the suite from this class's test* methods and runs it with the text runner.
	 	TestRunner.run(new TestSuite(BrainTest.class));
	}

}
