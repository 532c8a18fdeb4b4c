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
import java.util.Date;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * JUnit 3 placement test: two BLCIs each hold two VMs, each VM one node, and each node one low or
 * high CPU DC with one application instance. The test then checks how placement redistributes the
 * DCs and their CPU demands.
 */
public class BrainTest
extends TestCase
{
    
    /**
     * Keeps the text after the last dot, so a.b.C gives C. With no dot, lastIndexOf returns -1 and
     * the whole name is kept.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    
    // Builds a placement map of BLCI, VM, node and application artefacts, runs placement, and checks the
    // resulting instances and their demands, reporting any mismatches as failures.
    public void BUSTED_FOREVER_test_VIRT_TRANS_00 ()
    throws
        PlaceMapException
    {
        
        System.out.flush();
        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        
        // The path is relative, so logging.properties is resolved against the working directory of
        // the test run.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        
        //the point in time for the place.
        Date currentTime = PlacementTestHelper.getCurrentDate();
        PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        ExtantDemands extantDemands = map.getExtantDemands();
        // The CPU checks at the end report this demand under the LD name.
        Demand CPUdemand = extantDemands.getDrivingLDdemand();
        Demand RAMdemand = extantDemands.getDrivingLIDdemand();
        NameCreators ncs = map.getConfig().getNameFactories();
        
        //
        // Cntrs, Appls, etc., along with names for them, getting built here.
        //
        
        float BLCIsRAMcap = 2200f; 
        // Each BLCI gets the same capacities. Per BLCI, two VMs at 400 RAM plus two DCs at 600 RAM
        // come to 2000 of the 2200 RAM.
        float BLCIsCPUcap = 10000f;
        
        // These maps index the artefacts by name string so later blocks can find what earlier
        // blocks built. Each later block depends on the earlier ones having filled them.
        Map<String, PrimInstName<PrimCntr>> blciMap = VSPGenericsHelpers.newHashMap();
        Map<String, PrimName<PrimCntr>> cntrMap = VSPGenericsHelpers.newHashMap();
        Map<String, PrimName<PrimAppl>> applMap = VSPGenericsHelpers.newHashMap();
        Map<String, PrimInstName<PrimCntr>> cntrInstMap = VSPGenericsHelpers.newHashMap();
        
        //
        // Now build up the cntrInsts for the caps ...
        //
        
        //
        // Give the BLCIs capacities ...
        //
        
        Demands demands01 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
        demands01.setDemand(RAMdemand, BLCIsRAMcap);
        demands01.setDemand(CPUdemand, BLCIsCPUcap);
        // Every factory call in this method gets its own freshly made entitlement map; none is
        // shared between artefacts.
        Map<ECID, EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
        CntrInstance blci01 = BLCIFactory.createBLCI(
                ncs,
                "BLCI_01",
                1025,
                extantDemands,
                demands01,
                ecs,
                new VSPPropertiesImpl());
        map.addCntrInst(blci01);
        blciMap.put(blci01.getInstName().toString(), blci01.getInstName());
        cntrInstMap.put(blci01.getInstName().toString(), blci01.getInstName());
        
        Demands demands02 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
        demands02.setDemand(RAMdemand, BLCIsRAMcap);
        demands02.setDemand(CPUdemand, BLCIsCPUcap);
        Map<ECID, EntitlementClient> ecs1 = VSPGenericsHelpers.newLinkedHashMap();
        CntrInstance blci02 = BLCIFactory.createBLCI(
                ncs,
                "BLCI_02",
                1025,
                extantDemands,
                demands02,
                ecs1,
                new VSPPropertiesImpl());
        map.addCntrInst(blci02);
        blciMap.put(blci02.getInstName().toString(), blci02.getInstName());
        cntrInstMap.put(blci02.getInstName().toString(), blci02.getInstName());
        
        // Only the first bottom CntrInst is read. The check below expects two BLCIs under this one
        // name, so both BLCIs must carry the same prim name.
        String blcStrName = map.getCntrInstBottomList().iterator().next().getPrimName().toString();
        
        //
        // Build VM scope Cntrs ...
        //

        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr;
        {
            
            maxInstsInCntr = VSPGenericsHelpers.newHashMap();
            // Keyed by the BLCI prim name with a limit of 10. Four VM instances are created below,
            // two under each BLCI.
            maxInstsInCntr.put(map.getCntrInstBottomList().iterator().next().getPrimName(), 10);
            
            Demands demandsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            demandsVMCntr.setDemand(RAMdemand, 400f);
            demandsVMCntr.setDemand(CPUdemand, 0f);
            // Overheads, underheads and the two fractions set only CPU. RAM is left as create()
            // returns it.
            Demands overheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            overheadsVMCntr.setDemand(CPUdemand, 0f);
            Demands underheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            underheadsVMCntr.setDemand(CPUdemand, 1000f);
            Demands capacityFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            capacityFraction.setDemand(CPUdemand, 0.7f);
            Demands reservationFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            reservationFraction.setDemand(CPUdemand, 0f);
            Map<ECID, EntitlementClient> ecs2 = VSPGenericsHelpers.newLinkedHashMap();
            // VM_CNTR and NODE_CNTR are MANUAL. The DC cntrs and both applications below are
            // AUTOMATIC.
            Cntr vmCntr = CntrFactory.createCntr(
                    ncs,
                    "VM_CNTR",
                    1025,
                    OperationalMode.MANUAL,
                    extantDemands,
                    demandsVMCntr,
                    overheadsVMCntr,
                    underheadsVMCntr,
                    capacityFraction,
                    reservationFraction,
                    null,
                    null,
                    null,
                    maxInstsInCntr,
                    ecs2,
                    new VSPPropertiesImpl());
            map.addCntr(vmCntr);
            cntrMap.put(vmCntr.getName().toString(), vmCntr.getName());

            Map<ECID, EntitlementClient> ecIs = VSPGenericsHelpers.newLinkedHashMap();
            // VM_CNTRINST_01 and _02 go into BLCI_01. _03 and _04 go into BLCI_02.
            CntrInstance vmCntrInst01 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_01", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_01"), //toCntrInstName
                    extantDemands,
                    ecIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst01);
            cntrInstMap.put(vmCntrInst01.getInstName().toString(), vmCntrInst01.getInstName());

            Map<ECID, EntitlementClient> ecIIs = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance vmCntrInst02 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_02", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_01"), //toCntrInstName
                    extantDemands,
                    ecIIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst02);
            cntrInstMap.put(vmCntrInst02.getInstName().toString(), vmCntrInst02.getInstName());

            Map<ECID, EntitlementClient> ecIIIs = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance vmCntrInst03 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_03", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_02"), //toCntrInstName
                    extantDemands,
                    ecIIIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst03);
            cntrInstMap.put(vmCntrInst03.getInstName().toString(), vmCntrInst03.getInstName());

            Map<ECID, EntitlementClient> ecIIIIs = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance vmCntrInst04 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_04", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_02"), //toCntrInstName
                    extantDemands,
                    ecIIIIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst04);
            cntrInstMap.put(vmCntrInst04.getInstName().toString(), vmCntrInst04.getInstName());
        }

        //
        // Build Node scope Cntrs ...
        //

        {
            
            String cntrStrName = "NODE_CNTR";
            
            Demands demandsNodeCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            demandsNodeCntr.setDemand(RAMdemand, 0f);
            demandsNodeCntr.setDemand(CPUdemand, 0f);
            
            // A fresh map is made rather than clearing the old one, so the map passed with VM_CNTR
            // above is not changed.
            maxInstsInCntr = VSPGenericsHelpers.newHashMap();
            // This depends on VM_CNTR having been registered in cntrMap by the block above.
            // Otherwise get() returns null and a null key goes in.
            maxInstsInCntr.put(cntrMap.get("VM_CNTR"), 10);
            
            Map<ECID, EntitlementClient> ecs3 = VSPGenericsHelpers.newLinkedHashMap();
            Cntr nodeCntr = CntrFactory.createCntr(
                    ncs,
                    cntrStrName,
                    1025,
                    OperationalMode.MANUAL,
                    extantDemands,
                    demandsNodeCntr,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    maxInstsInCntr,
                    ecs3,
                    new VSPPropertiesImpl());
            map.addCntr(nodeCntr);
            cntrMap.put(nodeCntr.getName().toString(), nodeCntr.getName());

            Map<ECID, EntitlementClient> ecIs1 = VSPGenericsHelpers.newLinkedHashMap();
            // Each node goes into the VM of the same number, so nodes 01 and 02 sit under BLCI_01
            // and nodes 03 and 04 under BLCI_02.
            CntrInstance nodeCntrInst01 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_01", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_01"), //toCntrInstName
                    extantDemands,
                    ecIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst01);
            cntrInstMap.put(nodeCntrInst01.getInstName().toString(), nodeCntrInst01.getInstName());

            Map<ECID, EntitlementClient> ecIIs1 = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance nodeCntrInst02 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_02", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_02"), //toCntrInstName
                    extantDemands,
                    ecIIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst02);
            cntrInstMap.put(nodeCntrInst02.getInstName().toString(), nodeCntrInst02.getInstName());

            Map<ECID, EntitlementClient> ecIIIs1 = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance nodeCntrInst03 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_03", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_03"), //toCntrInstName
                    extantDemands,
                    ecIIIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst03);
            cntrInstMap.put(nodeCntrInst03.getInstName().toString(), nodeCntrInst03.getInstName());

            Map<ECID, EntitlementClient> ecIIIIs1 = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance nodeCntrInst04 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_04", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_04"), //toCntrInstName
                    extantDemands,
                    ecIIIIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst04);
            cntrInstMap.put(nodeCntrInst04.getInstName().toString(), nodeCntrInst04.getInstName());
        }
        
        //
        // Now the cntrs for the applications ...
        //
        
        //
        // The scope of the lowCPU applInst is low_CPU_DC.
        //
        
        {
            
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr1;
            
            Demands lowCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            lowCPUDCDemands.setDemand(RAMdemand, 600f);
            lowCPUDCDemands.setDemand(CPUdemand, 0f);

            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            // A limit of 1 under NODE_CNTR, the same as HIGH_CPU_DC gets below.
            maxInstsInCntr1.put(cntrMap.get("NODE_CNTR"), 1);

            Map<ECID, EntitlementClient> ecs4 = VSPGenericsHelpers.newLinkedHashMap();
            Cntr lowCPUDC = CntrFactory.createCntr(
                    ncs,
                    "LOW_CPU_DC",
                    1025,
                    OperationalMode.AUTOMATIC,
                    extantDemands,
                    lowCPUDCDemands,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    maxInstsInCntr1,
                    ecs4,
                    new VSPPropertiesImpl());
            map.addCntr(lowCPUDC);
            cntrMap.put(lowCPUDC.getName().toString(), lowCPUDC.getName());

            // Only RAM is set on the application's demands, and it is 0.
            Demands lowCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            lowCPUApDemands.setDemand(RAMdemand, 0f);
            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            // The application is limited to 1 instance per LOW_CPU_DC, matching the
            // one-instance-per-DC checks at the end.
            maxInstsInCntr1.put(cntrMap.get("LOW_CPU_DC"), 1);
            Map<ECID, EntitlementClient> ecs5 = VSPGenericsHelpers.newLinkedHashMap();
            // The 80 given to UtilityFunctionLinear is the exact CPU demand the checks expect for
            // the low instance.
            Appl lowCPUAp = ApplFactory.createTransactionalAppl(
                    ncs,
                    "LOW_CPU_APPL",
                    1025,
                    OperationalMode.AUTOMATIC,
                    lowCPUApDemands,
                    new UtilityFunctionLinear(80f, 1f),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    maxInstsInCntr1,
                    map.getExtantDemands(),
                    ecs5,
                    new VSPPropertiesImpl());

            // Each application gets its own group. The group is added to the map before the
            // application is added into it.
            ApplGroup applGroup = ApplGroupFactory.createTransactional(ncs, "LOW_CPU_APPL_GRUP", 1025);
            map.addApplGroup(applGroup);
            map.addAppl(lowCPUAp, applGroup);
            applMap.put(lowCPUAp.getName().toString(), lowCPUAp.getName());
            
            //
            // The scope of the highCPU applInst is high_CPU_DC, which is ANOTHER Cntr of the node.
            //
            
            Demands highCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            highCPUDCDemands.setDemand(RAMdemand, 600f);
            highCPUDCDemands.setDemand(CPUdemand, 0f);

            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            maxInstsInCntr1.put(cntrMap.get("NODE_CNTR"), 1);

            Map<ECID, EntitlementClient> ecs6 = VSPGenericsHelpers.newLinkedHashMap();
            Cntr highCPUDC = CntrFactory.createCntr(
                    ncs,
                    "HIGH_CPU_DC",
                    1025,
                    OperationalMode.AUTOMATIC,
                    extantDemands,
                    highCPUDCDemands,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    maxInstsInCntr1,
                    ecs6,
                    new VSPPropertiesImpl());
            map.addCntr(highCPUDC);
            cntrMap.put(highCPUDC.getName().toString(), highCPUDC.getName());
            
            Demands highCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            highCPUApDemands.setDemand(RAMdemand, 0f);
            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            maxInstsInCntr1.put(cntrMap.get("HIGH_CPU_DC"), 1);
            Map<ECID, EntitlementClient> ecs7 = VSPGenericsHelpers.newLinkedHashMap();
            // The 14000 given to UtilityFunctionLinear is the first term of the expected 14000 -
            // 8000 = 6000 for the high instance that shares a BLCI with the low one.
            Appl highCPUAp = ApplFactory.createTransactionalAppl(
                    ncs,
                    "HIGH_CPU_APPL",
                    1025,
                    OperationalMode.AUTOMATIC,
                    highCPUApDemands,
                    new UtilityFunctionLinear(14000f, 1f),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    maxInstsInCntr1,
                    map.getExtantDemands(),
                    ecs7,
                    new VSPPropertiesImpl());
            
            ApplGroup applGroup1 = ApplGroupFactory.createTransactional(ncs, "HIGH_CPU_APPL_GRUP", 1025);
            map.addApplGroup(applGroup1);
            map.addAppl(highCPUAp, applGroup1);
            applMap.put(highCPUAp.getName().toString(), highCPUAp.getName());
        }
        
        //
        // Now for the AppInsts.
        //

        {
            // Looked up back out of the map by name rather than by reusing the objects built
            // above.
            Cntr lowCPUCntr = map.getCntr(cntrMap.get("LOW_CPU_DC"));
            Cntr highCPUCntr = map.getCntr(cntrMap.get("HIGH_CPU_DC"));
            Appl lowCPUAppl = map.getAppl(applMap.get("LOW_CPU_APPL"));
            Appl highCPUAppl = map.getAppl(applMap.get("HIGH_CPU_APPL"));
            
            //
            // Inside the first NODE a low_CPU_DC, inside the second a high_CPU_DC,
            // each with one applInst.
            // 
            
            {
                PrimInstName<PrimCntr> node01CntrInstName = cntrInstMap.get("NODE_CNTRINST_01");
                Map<ECID, EntitlementClient> ecs8 = VSPGenericsHelpers.newLinkedHashMap();
                // At input, BLCI_01 holds one low DC (node 01) and one high DC (node 02). The next
                // block gives BLCI_02 the same mix.
                CntrInstance lowCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "LOW_CPU_CNTRINST_01", //cntrInstStrName
                        lowCPUCntr, //cntr
                        node01CntrInstName, //toCntrInstName
                        extantDemands,
                        ecs8,
                        new VSPPropertiesImpl());
                map.addCntrInst(lowCPUCntrInst);
                cntrInstMap.put(lowCPUCntrInst.getInstName().toString(), lowCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIs2 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "LOW_CPU_APPLINST_01",
                        lowCPUAppl,
                        lowCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIs2,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst);
                
                PrimInstName<PrimCntr> node02CntrInstName = cntrInstMap.get("NODE_CNTRINST_02");
                Map<ECID, EntitlementClient> ecs9 = VSPGenericsHelpers.newLinkedHashMap();
                CntrInstance highCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "HIGH_CPU_CNTRINST_01", //cntrInstStrName
                        highCPUCntr, //cntr
                        node02CntrInstName, //toCntrInstName
                        extantDemands,
                        ecs9,
                        new VSPPropertiesImpl());
                map.addCntrInst(highCPUCntrInst);
                cntrInstMap.put(highCPUCntrInst.getInstName().toString(), highCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIs3 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst1 = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "HIGH_CPU_APPLINST_01",
                        highCPUAppl,
                        highCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIs3,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst1);
            }
            
            //
            // ANOTHER low_CPU_DC in the third node and ANOTHER high_CPU_DC in the fourth,
            // so that each appears twice.
            //
                
            {
                PrimInstName<PrimCntr> node03CntrInstName = cntrInstMap.get("NODE_CNTRINST_03");
                Map<ECID, EntitlementClient> ecs10 = VSPGenericsHelpers.newLinkedHashMap();
                CntrInstance lowCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "LOW_CPU_CNTRINST_02", //cntrInstStrName
                        lowCPUCntr, //cntr
                        node03CntrInstName, //toCntrInstName
                        extantDemands,
                        ecs10,
                        new VSPPropertiesImpl());
                map.addCntrInst(lowCPUCntrInst);
                cntrInstMap.put(lowCPUCntrInst.getInstName().toString(), lowCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIs4 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst2 = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "LOW_CPU_APPLINST_02",
                        lowCPUAppl,
                        lowCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIs4,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst2);

                PrimInstName<PrimCntr> node04CntrInstName = cntrInstMap.get("NODE_CNTRINST_04");
                Map<ECID, EntitlementClient> ecIs5 = VSPGenericsHelpers.newLinkedHashMap();
                CntrInstance highCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "HIGH_CPU_CNTRINST_02", //cntrInstStrName
                        highCPUCntr, //cntr
                        node04CntrInstName, //toCntrInstName
                        extantDemands,
                        ecIs5,
                        new VSPPropertiesImpl());
                map.addCntrInst(highCPUCntrInst);
                cntrInstMap.put(highCPUCntrInst.getInstName().toString(), highCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIIs2 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst3 = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "HIGH_CPU_APPLINST_02",
                        highCPUAppl,
                        highCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIIs2,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst3);
            }
        } 
        
        List<String> problems;
        // Only the out map of the result is checked. The result itself is also passed to
        // pretextsHelper on success.
        InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

        //
        // And check whether what all is as expected?
        //
        
        problems = VSPGenericsHelpers.newArrayList();
        PlaceMap outMap = rfp.getOutMap();
        // The instance total must stay at 4 (2 low plus 2 high in, 1 low plus 3 high expected
        // out). Any other count records a single problem and skips every detailed check.
        Collection<ApplInstance> allApplInsts = outMap.getApplInstList();
        // A CntrInst of an unexpected Cntr skips all further checks.
        checks:
        if (4 == allApplInsts.size())
        {
            
            Collection<CntrInstance> cntrInsts = outMap.getCntrInstList();
            Collection<CntrInstance> blcis = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> vms = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> nodes = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> lowDCs = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> highDCs = VSPGenericsHelpers.newArrayList();
            
            // Each CntrInst is sorted by the name of its Cntr. The BLCIs are matched through
            // blcStrName, the others by their literal names.
            for (CntrInstance cntrInst : cntrInsts)
            {
                String cntrName = cntrInst.getPrimName().toString();
                if (cntrName.equals(blcStrName))
                {
                    blcis.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("VM_CNTR"))
                {
                    vms.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("NODE_CNTR"))
                {
                    nodes.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("LOW_CPU_DC"))
                {
                    lowDCs.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("HIGH_CPU_DC"))
                {
                    highDCs.add(cntrInst);
                    continue;
                }
                problems.add("CntrInst of unexpected Cntr: " + cntrInst);
                // The break leaves the whole labelled if. With problems empty up to here, this is
                // the only problem reported.
                break checks;
            }
            
            if (2 != blcis.size())
            {
                problems.add("Incorrect number of BLCIs (2 != " + blcis.size() + ").");
            }
            if (4 != vms.size())
            {
                problems.add("Incorrect number of VM CntrInsts (4 != " + vms.size() + ").");
            }
            if (4 != nodes.size())
            {
                problems.add("Incorrect number of node CntrInsts (4 != " + nodes.size() + ").");
            }
            // Input has two low and two high DCs. Placement is expected to leave one low and three
            // high, with the BLCI, VM and node counts unchanged.
            if (1 != lowDCs.size())
            {
                problems.add("Incorrect number of LOW CntrInsts (1 != " + lowDCs.size() + ").");
            }
            if (3 != highDCs.size())
            {
                problems.add("Incorrect number of HIGH CntrInsts (3 != " + highDCs.size() + ").");
            }
            
            Collection<ApplInstance> lowApplInsts = VSPGenericsHelpers.newArrayList();
            Collection<ApplInstance> highApplInsts = VSPGenericsHelpers.newArrayList();
            
            for (CntrInstance lowDC : lowDCs)
            {
                Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> allInsts =
                    outMap.getApplInstNamesInCntrInstName(lowDC.getInstName());
                int allInstsSize = 0;
                // The map is keyed by application, so instances are summed over all keys. The size
                // check after it counts applications instead.
                for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values())
                {
                    allInstsSize += thisInsts.size();
                }
                if (1 != allInstsSize)
                {
                    problems.add(
                            "Incorrect number of application instances inside '" + lowDC
                                + "' (1 != " + allInstsSize + ").");
                }
                if (allInsts.size() != 1)
                {
                    problems.add(
                            "Incorrect number of applications have instances inside '" + lowDC
                                + "' (1 != " + allInsts.size() + ").");
                }
                // Only the first application key is examined. If there is more than one, the size
                // check above has already recorded that.
                PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
                if (null != applName)
                {
                    if (!applName.toString().equals("LOW_CPU_APPL"))
                    {
                        problems.add("Application of invalid type inside an instance of lowDC: " + applName);
                    }
                    else
                    {
                        Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
                        for (PrimInstName<PrimAppl> instName : instNames)
                        {
                            lowApplInsts.add(outMap.getApplInst(instName));
                        }
                    }
                }
            }

            for (CntrInstance highDC : highDCs)
            {
                Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> allInsts =
                    outMap.getApplInstNamesInCntrInstName(highDC.getInstName());
                int allInstsSize = 0;
                for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values())
                {
                    allInstsSize += thisInsts.size();
                }
                if (1 != allInstsSize)
                {
                    problems.add(
                            "Incorrect number of application instances inside '" + highDC
                                + "' (1 != " + allInstsSize + ").");
                }
                if (allInsts.size() != 1)
                {
                    problems.add(
                            "Incorrect number of applications have instances inside '" + highDC
                                + "' (1 != " + allInsts.size() + ").");
                }
                PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
                if (null != applName)
                {
                    if (!applName.toString().equals("HIGH_CPU_APPL"))
                    {
                        problems.add("Application of invalid type inside an instance of highDC: " + applName);
                    }
                    else
                    {
                        Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
                        for (PrimInstName<PrimAppl> instName : instNames)
                        {
                            highApplInsts.add(outMap.getApplInst(instName));
                        }
                    }
                }
            }

            if (1 != lowApplInsts.size())
            {
                problems.add("Incorrect number of instances of application low (1 != " + lowApplInsts.size() + ").");
            }
            if (3 != highApplInsts.size())
            {
                problems.add("Incorrect number of instances of application high (3 != " + highApplInsts.size() + ").");
            }
            
            // The BLCI holding the single low instance splits the high instances into those
            // sharing it and those elsewhere. The counts 1 and 2 below add to the 3 high
            // instances.
            PrimInstName<PrimCntr> blciWithLow = outMap.getBottomCntrInstance(lowApplInsts.iterator().next().getInstName());
            Collection<ApplInstance> highInstsWithLow = VSPGenericsHelpers.newArrayList();
            Collection<ApplInstance> highInstsElsewhere = VSPGenericsHelpers.newArrayList();
            for (ApplInstance highApplInst : highApplInsts)
            {
                PrimInstName<PrimCntr> blciName = outMap.getBottomCntrInstance(highApplInst.getInstName());
                // The comparison is between BLCI instance names, not objects.
                if (blciName.equals(blciWithLow))
                {
                    highInstsWithLow.add(highApplInst);
                }
                else
                {
                    highInstsElsewhere.add(highApplInst);
                }
            }
            
            if (1 != highInstsWithLow.size())
            {
                problems.add(
                        "Incorrect number of high instances sharing with low instance (1 != "
                            + highInstsWithLow.size() + ").");
            }
            if (2 != highInstsElsewhere.size())
            {
                problems.add(
                        "Incorrect number of high instances not sharing with low instance (2 != "
                            + highInstsElsewhere.size() + ").");
            }
            
            //
            // What are the CPU demands of lows and highs ...
            //

            {
                // Exact float comparison works here because 80, 6000 and 4000 are all exactly
                // representable as floats. 14000f - 8000f and 0.5f * 8000f evaluate to exactly
                // 6000f and 4000f.
                float lowCPU = lowApplInsts.iterator().next().getDemand(CPUdemand);
                if (80f != lowCPU)
                {
                    problems.add("Incorrect LD demand to low instance (80 != " + lowCPU + ").");
                }
                
                float highCPUwithLow = highInstsWithLow.iterator().next().getDemand(CPUdemand);
                // The messages quote the evaluated values. If an operand here changes, the
                // matching message text must change too.
                if (highCPUwithLow != 14000f - 8000f)
                {
                    problems.add(
                            "Incorrect LD demand to high instance on same BLCI as low instance (6000 != "
                                + highCPUwithLow + ").");
                }
                for (ApplInstance highInst : highInstsElsewhere)
                {
                    float highCPU = highInst.getDemand(CPUdemand);
                    // The expected total CPU across all four instances is 80 + 6000 + 2 * 4000 =
                    // 14080.
                    if (0.5f * 8000f != highCPU)
                    {
                        problems.add(
                                "Incorrect LD demand to high instance on different BLCI from low instance (4000 != "
                                    + highCPU + ").");
                    }
                }
            }
            
            if (problems.size() > 0)
            {
            }
        }
        else
        {
            problems.add("Incorrect number of application instances (4 != " + allApplInsts.size() + ").");
        }
        
        // All recorded problems go to stdout, and then a single failure is raised. The assertion
        // message carries none of them.
        if (problems.size() > 0)
        {
            for (String problem: problems)
                System.out.println(problem);
            assertTrue("Test failed.", false);
        }
        
        // This is reached only when no problems were recorded, because the failed assertion above
        // throws.
        pretextsHelper(rfp);
        
        // DONE is printed only on the success path, so a run that shows BEGIN without DONE has
        // failed or thrown.
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }
}
