package com.ibm.apc.brain.junit;

import com.ibm.apc.brain.utils.PlaceMapHelpers;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.PlaceConfigImpl;
import com.ibm.apc.placemap.impl.PlaceMapImpl;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
import com.ibm.apc.placemap.impl.demand.DemandImpl;
import com.ibm.apc.placemap.impl.demand.DemandsFactoryStandardImpl;
import com.ibm.apc.placemap.impl.demand.ExtantDemandsImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplGroupNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.IDCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.NameCreatorsImpl;
import com.ibm.apc.placemap.impl.names.creators.OffrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.internals.IDCacheImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.utility.impl.UtilityFunctionBinary;
import com.ibm.apc.utility.impl.UtilityFunctionClosedLoop;
import com.ibm.apc.utility.impl.UtilityFunctionLinear;
import com.ibm.apc.utility.impl.UtilityFunctionVMShares;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.tproperties.VSPProperties;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.JobComparatorUtsOnly;
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;
import com.ibm.ws.xd.placement.bizgrid.impl.JobProfileImpl;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * This class contains helpful functions for testing the placement algorithm.
 */
public class PlacementTestHelper {
    /**
     * The origin ID.
     */
    public static final int ORIGIN_ID = 1025;

    /**
     * Construct an empty PlaceMap with CPU, RAM and DISK demands.
     * 
     * @param cfg
     *            a config. If null, we'll create one.
     * @param currentTime
     *            the current date
     * @return the empty PlaceMap
     */
    public static PlaceMap createEmptyMap(PlaceConfig cfg, Date currentTime) {
        // Create a name creator
        IDCache idCache = new IDCacheImpl();
        // All the name creators except the change ID creator share this one IDCache.
        NameCreatorsImpl nci = new NameCreatorsImpl(idCache);
        nci.setApplGroupNameCreator(new ApplGroupNameCreatorImpl(idCache));
        nci.setApplNameCreator(new ApplNameCreatorImpl(idCache));
        nci.setCntrNameCreator(new CntrNameCreatorImpl(idCache));
        nci.setOffrNameCreator(new OffrNameCreatorImpl(idCache));
        nci.setApplInstNameCreator(new ApplInstNameCreatorImpl(idCache));
        nci.setCntrInstNameCreator(new CntrInstNameCreatorImpl(idCache));
        // The change ID creator is built without the shared IDCache.
        nci.setChangeIDCreator(new IDCreatorImpl());
        nci.setDemandsFactory(new DemandsFactoryStandardImpl());
        NameCreators nameCreators = nci;

        // Create the demands
        ExtantDemands extantDemands = new ExtantDemandsImpl();
        // The third argument is the blind object that addAppl(PlaceMap, int, JobForPlacement, ...)
        // looks demands up by, so "CPU" and "RAM" have to stay as they are.
        Demand cpu = new DemandImpl("CPU", DemandFlavour.LOAD_DEPENDENT, "CPU");
        Demand ram = new DemandImpl("RAM", DemandFlavour.LOAD_INDEPENDENT,
                "RAM");
        Demand das = new DemandImpl("DISK", DemandFlavour.LOAD_INDEPENDENT,
                "DISK");
        extantDemands.addDemand(cpu);
        // CPU is the only load-dependent demand and RAM the only load-independent one marked
        // driving. The helpers below put every LD value on getDrivingLDdemand and every LID value
        // on getDrivingLIDdemand, so with this map those values land on CPU and RAM.
        extantDemands.setDemandAsDriving(cpu);
        extantDemands.addDemand(ram);
        extantDemands.setDemandAsDriving(ram);
        // DISK is added but not made driving, so no helper in this class sets a DISK value.
        extantDemands.addDemand(das);

        // Create a PlaceMap
        PlaceConfig config = cfg == null ? new PlaceConfigImpl(nameCreators)
                : cfg;
        PlaceMap map = new PlaceMapImpl(config, currentTime, extantDemands);

        return map;
    }

    /**
     * Get the current date.
     * 
     * @return the current date
     */
    public static Date getCurrentDate() {
        // A fixed instant keeps test results repeatable. The calendar uses the JVM's default time
        // zone, so the returned millisecond value differs between zones.
        Calendar cal = new GregorianCalendar(2006, Calendar.JANUARY, 1, 0, 0, 0);
        return cal.getTime();
    }

    /**
     * Add a BLCI with the specified capacity.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDcap
     *            the BLCI's load-independent capacity
     * @param LDcap
     *            the BLCI's load-dependent I capacity
     * @return the BLCI
     */
    public static CntrInstance addBLCI(PlaceMap map, float LIDcap, float LDcap) {
        CntrInstance node = null;
        try {
            // The LID capacity goes on the driving load-independent demand and the LD capacity on
            // the driving load-dependent one. In a map from createEmptyMap those are RAM and CPU.
            Demands demands = map.getConfig().getNameFactories()
                    .getDemandsFactory().create(
                            map.getExtantDemands(),
                            VSPGenericsHelpers.<Demand, Float> newEntry(map
                                    .getExtantDemands().getDrivingLIDdemand(),
                                    LIDcap),
                            VSPGenericsHelpers.<Demand, Float> newEntry(map
                                    .getExtantDemands().getDrivingLDdemand(),
                                    LDcap));
            node = BLCIFactory.createBLCI(map.getConfig().getNameFactories(),
                    ORIGIN_ID, map.getExtantDemands(), demands, null, null);
            map.addCntrInst(node);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to add node!");
            pme.printStackTrace();
            // Reset so that a node created but not added to the map is not returned.
            node = null;
        }
        return node;
    }

    /**
     * Add a container with a specified name to the specified PlaceMap. It has
     * the specified demands.
     * <p>
     * Note: as a side effect, the name creators are used, which should ensure
     * that any containers we add get higher IDs than containers which are
     * already in the map.
     * 
     * @param map
     *            the PlaceMap
     * @param nameStr
     *            name of the container
     * @param LIDdem
     *            the container's load-independent demand
     * @param LDdem
     *            the container's load-dependent demand
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the container
     */
    public static Cntr addCntr(PlaceMap map, String nameStr, float LIDdem,
            float LDdem, Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // Same demand mapping as addBLCI. The container gets AUTOMATIC mode and no per-node
        // instance limits.
        Demands demands = map.getConfig().getNameFactories().getDemandsFactory()
                .create(
                        map.getExtantDemands(),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLIDdemand(),
                                LIDdem),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLDdemand(), LDdem));
        return addCntr(map, nameStr, OperationalMode.AUTOMATIC, demands,
                maxInstsInCntr);
    }

    /**
     * Add a container with an auto-generated name to the specified PlaceMap. It
     * has the specified demands.
     * <p>
     * Note: as a side effect, the name creators are used, which should ensure
     * that any containers we add get higher IDs than containers which are
     * already in the map.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the container's load-independent demand
     * @param LDdem
     *            the container's load-dependent demand
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the container
     */
    public static Cntr addCntr(PlaceMap map, float LIDdem, float LDdem,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // A null name makes the name creators generate one.
        return addCntr(map, null, LIDdem, LDdem, maxInstsInCntr);
    }

    /**
     * Add a container to the specified PlaceMap. If no name is given, one is
     * generated. It has the specified demands.
     * <p>
     * Note: as a side effect, the name creators are used, which should ensure
     * that any containers we add get higher IDs than containers which are
     * already in the map.
     * 
     * @param map
     *            the PlaceMap
     * @param nameStr
     *            name of the container
     * @param operationalMode
     *            the cntr's operational mode
     * @param demands
     *            demands for the cntr
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the container
     */
    public static Cntr addCntr(PlaceMap map, String nameStr,
            OperationalMode operationalMode, Demands demands,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // No per-node minimum or maximum instance limits are set.
        return addCntr(map, nameStr, operationalMode, demands, null, null,
                maxInstsInCntr);
    }

    /**
     * Add a container to the specified PlaceMap. If no name is given, one is
     * generated. It has the specified demands.
     * <p>
     * Note: as a side effect, the name creators are used, which should ensure
     * that any containers we add get higher IDs than containers which are
     * already in the map.
     * 
     * @param map
     *            the PlaceMap
     * @param nameStr
     *            name to give the new cntr.
     * @param operationalMode
     *            the cntr's operational mode
     * @param demands
     *            demands for the cntr
     * @param minInstancesOnNode
     *            min instances per node
     * @param maxInstancesOnNode
     *            max instances per node
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the container
     */
    public static Cntr addCntr(PlaceMap map, String nameStr,
            OperationalMode operationalMode, Demands demands,
            Map<PrimInstName<PrimCntr>, Integer> minInstancesOnNode,
            Map<PrimInstName<PrimCntr>, Integer> maxInstancesOnNode,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        Cntr cntr = null;
        try {
            // With no name, the name creators generate one.
            if (nameStr == null)
                cntr = CntrFactory.createCntr(map.getConfig().getNameFactories(),
                        ORIGIN_ID, operationalMode, map.getExtantDemands(),
                        demands, minInstancesOnNode, maxInstancesOnNode,
                        maxInstsInCntr, null, null);
            else
                cntr = CntrFactory.createCntr(map.getConfig().getNameFactories(),
                        nameStr, ORIGIN_ID, operationalMode,
                        map.getExtantDemands(), demands,
                        minInstancesOnNode, maxInstancesOnNode, maxInstsInCntr,
                        null, null);
            map.addCntr(cntr);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to add container!");
            pme.printStackTrace();
            // Reset so that a container created but not added to the map is not returned.
            cntr = null;
        }
        return cntr;
    }

    /**
     * Add an appl with an auto-generated name to the specified PlaceMap. It has
     * the specified demands and a linear utility function.
     * <p>
     * Note: as a side effect, the name creators are used, which should ensure
     * that any applications we add get higher IDs than applications which are
     * already in the map.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependent I demand
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addAppl(PlaceMap map, float LIDdem, float LDdem,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // A null name makes the name creators generate one.
        return addAppl(map, null, LIDdem, LDdem, maxInstsInCntr);
    }

    /**
     * Add an appl with the specified name to the specified PlaceMap. It has the
     * specified demands and a linear utility function.
     * <p>
     * Note: as a side effect, the name creators are used, which should ensure
     * that any applications we add get higher IDs than applications which are
     * already in the map.
     * 
     * @param map
     *            the PlaceMap
     * @param nameStr
     *            the appl's name
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependent I demand
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addAppl(PlaceMap map, String nameStr, float LIDdem,
            float LDdem, Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {

        Demands demands = map.getConfig().getNameFactories().getDemandsFactory()
                .create(
                        map.getExtantDemands(),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLIDdemand(),
                                LIDdem),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLDdemand(), LDdem));

        // LDdem also feeds the linear utility function. The appl is not black box, so it gets a
        // new transactional group.
        return addAppl(map, nameStr, false, demands, new UtilityFunctionLinear(
                LDdem, 1), maxInstsInCntr);
    }

    /**
     * Add an appl to the map with the specified minNumNodes and
     * minNumAllocations.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependant demand
     * @param minNodes
     *            the minNumNodes
     * @param minOverall
     *            the minNumAllocations
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addAppl(PlaceMap map, float LIDdem, float LDdem,
            int minNodes, int minOverall,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        return addAppl(map, null, LIDdem, LDdem, minNodes, minOverall,
                maxInstsInCntr);
    }

    /**
     * Add an appl to the map with the specified minNumNodes and
     * minNumAllocations.
     * 
     * @param map
     *            the PlaceMap
     * @param nameStr
     *            the appl's name
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependant demand
     * @param minNodes
     *            the minNumNodes
     * @param minOverall
     *            the minNumAllocations
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addAppl(PlaceMap map, String nameStr, float LIDdem,
            float LDdem, int minNodes, int minOverall,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {

        Demands demands = map.getConfig().getNameFactories().getDemandsFactory()
                .create(
                        map.getExtantDemands(),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLIDdemand(),
                                LIDdem),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLDdemand(), LDdem));
        // The casts select the full overload among the null arguments. minNodes and minOverall
        // become minNodes and minInstancesOverall; every other limit is left null.
        return addAppl(map, nameStr, false,
                (PrimName<PrimAppl>) null, OperationalMode.AUTOMATIC, demands,
                new UtilityFunctionLinear(LDdem, 1),
                (Map<PrimInstName<PrimCntr>, Float>) null, new Integer(
                        minNodes), null, new Integer(minOverall), null, null,
                maxInstsInCntr);
    }

    /**
     * Add a binary appl to the PlaceMap with the specified demand and priority.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependant demand
     * @param priority
     *            the appl's priority
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addApplBinary(PlaceMap map, int LIDdem, int LDdem,
            int priority, Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        Demands demands = map.getConfig().getNameFactories().getDemandsFactory()
                .create(
                        map.getExtantDemands(),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLIDdemand(),
                                (float) LIDdem),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLDdemand(), (float) LDdem));
        // maxInstancesOverall is 1, so the appl has at most one instance overall. LDdem is also
        // passed to the binary utility function, along with the priority.
        return addAppl(map, null, false,
                (PrimName<PrimAppl>) null, OperationalMode.AUTOMATIC, demands,
                new UtilityFunctionBinary(LDdem, priority),
                (Map<PrimInstName<PrimCntr>, Float>) null, null, null, null,
                new Integer(1), null, maxInstsInCntr);
    }

    /**
     * Add a closed loop appl to the PlaceMap.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the appl's load-independent demand
     * @param clientPop
     *            (client population -- see utility function)
     * @param thinkTime
     *            (average time a client waits between getting one response and
     *            sending the next request, see Utility Function)
     * @param rtGoal
     *            (desired response time [s]; see Utility Function)
     * @param alpha
     *            (decay rate (see Utility Function))
     * @param serviceTime
     *            (the job's service time (see Utility Function))
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addApplClosedLoop(PlaceMap map, int LIDdem,
            int clientPop, float thinkTime, float rtGoal, float alpha,
            float serviceTime, Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // The utility function is built first because the LD demand is taken from its
        // getAllocation(1).
        UtilityFunction ut = new UtilityFunctionClosedLoop(clientPop,
                thinkTime, rtGoal, alpha, serviceTime);
        Demands demands = map.getConfig().getNameFactories().getDemandsFactory()
                .create(
                        map.getExtantDemands(),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLIDdemand(),
                                (float) LIDdem),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLDdemand(), ut
                                .getAllocation(1)));
        // No thickness, node or overall instance limits are set.
        return addAppl(map, null, false,
                (PrimName<PrimAppl>) null, OperationalMode.AUTOMATIC, demands, ut,
                (Map<PrimInstName<PrimCntr>, Float>) null, null, null, null,
                null, null, maxInstsInCntr);
    }

    /**
     * Add a shares appl with the specified demands and reservation.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependant demand
     * @param reservation
     *            the appl's reservation
     * @param shares
     *            the appl's shares
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addApplShares(PlaceMap map, int LIDdem, int LDdem,
            int reservation, int shares,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // Defaults numInstances, the maximum number of instances overall, to 1.
        return addApplShares(map, LIDdem, LDdem, reservation, shares, 1,
                maxInstsInCntr);
    }

    /**
     * Add a shares appl with the specified demands and reservation.
     * 
     * @param map
     *            the PlaceMap
     * @param LIDdem
     *            the appl's load-independent demand
     * @param LDdem
     *            the appl's load-dependant demand
     * @param reservation
     *            the appl's reservation
     * @param shares
     *            the appl's shares
     * @param numInstances
     *            maximum number of instances overall for this appl.
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl
     */
    public static Appl addApplShares(PlaceMap map, int LIDdem, int LDdem,
            int reservation, int shares, int numInstances,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        Demands demands = map.getConfig().getNameFactories().getDemandsFactory()
                .create(
                        map.getExtantDemands(),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLIDdemand(),
                                (float) LIDdem),
                        VSPGenericsHelpers.<Demand, Float> newEntry(map
                                .getExtantDemands().getDrivingLDdemand(), (float) LDdem));
        // isBlackBox is true, so the appl gets a new black box group. numInstances becomes
        // maxInstancesOverall.
        return addAppl(
                map,
                null,
                true,
                (PrimName<PrimAppl>) null, OperationalMode.AUTOMATIC, demands,
                new UtilityFunctionVMShares(reservation, LDdem, shares, 400),
                (Map<PrimInstName<PrimCntr>, Float>) null, null, null, null,
                new Integer(numInstances), null, maxInstsInCntr);

    }

    /**
     * Add a new application. create a new app group if there is none.
     * 
     * @param map
     *            the PlaceMap to which we are adding an application
     * @param nameStr
     *            the application's name
     * @param isBlackBox
     *            whether the application is a black box type. If it is a black
     *            box type then create a new black box app group.
     *            Otherwise create a new transactional app group
     * @param demands
     *            the demands of the application
     * @param ut
     *            the application's utility function
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the application that was added to the map
     */
    public static Appl addAppl(PlaceMap map, String nameStr,
            boolean isBlackBox, Demands demands, UtilityFunction ut,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {
        // Mode AUTOMATIC, with no thickness, node, overall or allocation limits.
        return addAppl(map, nameStr, isBlackBox,
                (PrimName<PrimAppl>) null, OperationalMode.AUTOMATIC, demands,
                ut, (Map<PrimInstName<PrimCntr>, Float>) null, null, null,
                null, null, null, maxInstsInCntr);
    }

    /**
     * Add an appl with the specified attributes to the specified
     * PlaceMap.
     * 
     * @param map
     *            the PlaceMap
     * @param nameStr
     *            the appl's name
     * @param isBlackBox
     *            whether this appl is a black box type
     * @param applName
     *            the appl's name (unused)
     * @param operationalMode
     *            the appl's operational mode
     * @param demands
     *            the appl's demands
     * @param ut
     *            the appl's utility function
     * @param thicknessLimits
     *            the appl's thickness limits
     * @param minNodes
     *            the minimum number of nodes for the appl
     * @param maxNodes
     *            the maximum number of nodes for the appl
     * @param minInstancesOverall
     *            minimum number of instances overall
     * @param maxInstancesOverall
     *            maximum number of instances overall
     * @param allocationRestrictions
     *            what nodes this appl can be on
     * @param maxInstsInCntr
     *            max instances of each appl in this container
     * @return the appl, or null if it could not be added.
     */
    public static Appl addAppl(PlaceMap map, String nameStr,
            boolean isBlackBox, PrimName<PrimAppl> applName,
            OperationalMode operationalMode, Demands demands,
            UtilityFunction ut,
            Map<PrimInstName<PrimCntr>, Float> thicknessLimits,
            Integer minNodes, Integer maxNodes, Integer minInstancesOverall,
            Integer maxInstancesOverall,
            Collection<PrimInstName<PrimCntr>> allocationRestrictions,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {

        // Get the app group(s) to which we want to add the application to
        ApplGroup applGroup = null;
        // Unlike the long-running path, these helpers create a new group on every call, so each
        // appl added here gets a group of its own. If the group cannot be added, null is passed on
        // to map.addAppl.
        if (isBlackBox) {
            applGroup = addBlackBoxApplGroup(map);
        } else {
            applGroup = addTransApplGroup(map);
        }

        // The application we are about to add
        Appl appl = null;
        try {
            // Both branches create a transactional appl; isBlackBox only picks the group. With no
            // name, the name creators generate one.
            if (nameStr == null)
                appl = ApplFactory.createTransactionalAppl(
                        map.getConfig().getNameFactories(), ORIGIN_ID,
                        operationalMode, demands, ut, thicknessLimits,
                        minNodes, maxNodes, minInstancesOverall,
                        maxInstancesOverall, false, false, allocationRestrictions,
                        maxInstsInCntr, map.getExtantDemands(), null, null);
            else
                appl = ApplFactory.createTransactionalAppl(
                        map.getConfig().getNameFactories(), nameStr,
                        ORIGIN_ID, operationalMode, demands, ut,
                        thicknessLimits, minNodes, maxNodes,
                        minInstancesOverall, maxInstancesOverall, false, false,
                        allocationRestrictions, maxInstsInCntr,
                        map.getExtantDemands(), null, null);
            map.addAppl(appl, applGroup);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to create application.");
            pme.printStackTrace();
            // Reset so that an appl created but not added to the map is not returned.
            appl = null;
        }
        return appl;
    }

    /**
     * Add a new job-like application, allowed one instance in each of the
     * job's permitted containers.
     * 
     * @param map
     *            the PlaceMap
     * @param controlCycleLength
     *            the control cycle length for (LR) applications such as jobs
     * @param jfp
     *            The JobForPlacement instance for this job.
     * @return the application that was added to the map
     */
    public static Appl addAppl(PlaceMap map, int controlCycleLength,
            JobForPlacement jfp) {
        // Containers are matched by the string form of their name against the job's permitted
        // list. Permitted containers get a limit of 1 instance, and the others get no entry. Only
        // containers already in the map are considered, so containers must be added before the
        // job.
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newHashMap();
        for (Cntr cntr : map.getCntrList()) {
            PrimName<PrimCntr> cntrName = cntr.getName();
            String cntrNameStr = cntrName.toString();
            if (jfp.getPermittedContainers().contains(cntrNameStr)) {
                maxInstsInCntr.put(cntrName, 1);
            }
        }
        // No thickness, node or overall instance limits are set; only the per-container limits
        // built above.
        return addAppl(map, controlCycleLength, jfp, OperationalMode.AUTOMATIC,
                null, null, null, null, null, maxInstsInCntr);
    }

    /**
     * Add a new job-like application.
     * 
     * @param map
     *            the PlaceMap
     * @param controlCycleLength
     *            the control cycle length for (LR) applications such as jobs
     * @param jfp
     *            The JobForPlacement instance for this job.
     * @param operationalMode
     *            the operational mode for the appl
     * @param thicknessLimits
     *            a map of per-cntr instance thickness limits
     * @param minNodes
     *            minimum number of nodes
     * @param maxNodes
     *            maximum number of nodes
     * @param minInstancesOverall
     *            minimum number of instances overall
     * @param maxInstancesOverall
     *            maximum number of instances overall
     * @param maxInstsInCntr
     *            max instances of this appl in each container
     * @return the application that was added to the map
     */
    public static Appl addAppl(PlaceMap map, int controlCycleLength,
            JobForPlacement jfp, OperationalMode operationalMode,
            Map<PrimInstName<PrimCntr>, Float> thicknessLimits, Integer minNodes,
            Integer maxNodes, Integer minInstancesOverall,
            Integer maxInstancesOverall,
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr) {

        // Get the app group to which we want to add the application to
        ApplGroup applGroup = addLRJApplGroup(map, controlCycleLength);

        // The application we are about to add
        Appl appl = null;
        // The demands are looked up by the blind objects "RAM" and "CPU", the third DemandImpl
        // argument in createEmptyMap. These lookups depend on the map's demands carrying exactly
        // those blind objects. get(0) needs at least one job stage. An empty stage list throws
        // IndexOutOfBoundsException, which the catch below does not handle.
        try {
            // RAM demand from the first stage's memory, CPU demand from the max allocation
            Demands demands = map.getConfig().getNameFactories().getDemandsFactory().create(
                    map.getExtantDemands(), 
                    VSPGenericsHelpers.<Demand, Float> newEntry(
                            map.getExtantDemands().getDemandByBlindObject("RAM"),
                            jfp.getJobProfile().getJobStages().get(0).getMemory()),
                    VSPGenericsHelpers.<Demand, Float> newEntry(
                            map.getExtantDemands().getDemandByBlindObject("CPU"),
                            jfp.getUtilityFunction().getMaxAllocation()));

            appl = ApplFactory.createLongRunningAppl(
                                        map.getConfig().getNameFactories(),
                                        ORIGIN_ID, operationalMode, jfp,
                                        thicknessLimits, minNodes, maxNodes,
                                        minInstancesOverall,
                                        maxInstancesOverall,
                                        false, false, map.getCurrentTime(),
                                        maxInstsInCntr, map.getExtantDemands(), demands, null, null);
            // applGroup is null here if the long-running group could not be created.
            map.addAppl(appl, applGroup);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to create application.");
            pme.printStackTrace();
            // Reset so that an appl created but not added to the map is not returned.
            appl = null;
        }
        return appl;
    }

    /**
     * Holder for a cntr instance and an appl instance added together.
     */
    public static class CntrAndApplInsts {
        /**
         * The cntr inst. or null
         */
        public CntrInstance cntrInst = null;

        /**
         * The appl inst. or null
         */
        public ApplInstance applInst = null;
    }

    /**
     * In one function, add cntr and appl instances to a map. This one does *not*
     * pin the appl instance to a cntr instance.
     * 
     * @param map
     *            the placemap
     * @param cntr
     *            the cntr
     * @param appl
     *            the appl
     * @param superCntrInst
     *            which CntrInstance, if any, is above?
     * @return the cntr and appl insts. If null, trouble.
     */
    public static CntrAndApplInsts addCntrAndApplInst(PlaceMap map, Cntr cntr,
            Appl appl, CntrInstance superCntrInst) {
        // The result is null unless both instances were added. If the appl instance fails, the
        // cntr instance already added stays in the map.
        CntrAndApplInsts retVal = null;
        CntrAndApplInsts tmpRetVal = new CntrAndApplInsts();

        tmpRetVal.cntrInst = addCntrInst(map, cntr, superCntrInst);
        if (tmpRetVal.cntrInst != null) {
            // This overload stores deepCopy() results of the appl's ECs and pins nothing.
            tmpRetVal.applInst = addApplInst(map, appl, tmpRetVal.cntrInst
                    .getInstName());
            if (tmpRetVal.applInst != null) {
                retVal = tmpRetVal;
            }
        }
        return retVal;
    }

    /**
     * In one function, add cntr and appl instances to a map. This one does *not*
     * pin the appl instance to a cntr instance.
     * 
     * @param map
     *            the placemap
     * @param cntr
     *            the cntr
     * @param appl
     *            the appl
     * @param superCntrInst
     *            which CntrInstance, if any, is above?
     * @param ecsForApplInst
     *            the ECs we want to use in the appl inst.
     * @return the cntr and appl insts. If null, trouble.
     */
    public static CntrAndApplInsts addCntrAndApplInst(PlaceMap map, Cntr cntr,
            Appl appl, CntrInstance superCntrInst,
            Map<ECID, EntitlementClient> ecsForApplInst) {
        CntrAndApplInsts retVal = null;
        CntrAndApplInsts tmpRetVal = new CntrAndApplInsts();

        tmpRetVal.cntrInst = addCntrInst(map, cntr, superCntrInst);
        if (tmpRetVal.cntrInst != null) {
            // The ECs passed in are handed on as given, without the deepCopy step, and nothing is
            // pinned.
            tmpRetVal.applInst = addApplInst(map, appl, tmpRetVal
                    .cntrInst.getInstName(), ecsForApplInst, null);
            if (tmpRetVal.applInst != null) {
                retVal = tmpRetVal;
            }
        }
        return retVal;
    }

    /**
     * Add a CntrInstance to the PlaceMap.
     * 
     * @param map
     *            the map
     * @param cntr
     *            the cntr
     * @param superCntrInst
     *            which CntrInstance, if any, is above?
     * @return the cntr inst. If null, trouble.
     */
    public static CntrInstance addCntrInst(PlaceMap map, Cntr cntr,
            CntrInstance superCntrInst) {
        CntrInstance cntrInst = null;
        VSPProperties newProps;
        // The instance gets the result of deepCopy() instead of the cntr's own properties object.
        // A cntr without properties gives null.
        if (cntr.getProperties() != null)
            newProps = cntr.getProperties().deepCopy();
        else
            newProps = null;
        try {
            cntrInst = CntrInstanceFactory.createCntrInstance(map.getConfig()
                    .getNameFactories(), cntr, superCntrInst, map
                    .getExtantDemands(), null, newProps);
            map.addCntrInst(cntrInst);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to create container instance.");
            pme.printStackTrace();
            // Reset so that an instance created but not added to the map is not returned.
            cntrInst = null;
        }
        return cntrInst;
    }

    /**
     * Add an ApplInstance to the PlaceMap.
     * 
     * @param map
     *            the map
     * @param appl
     *            the appl
     * @param cntrInst
     *            the cntr inst.
     * @return the appl inst. If null, trouble.
     */
    public static ApplInstance addApplInst(PlaceMap map, Appl appl,
            CntrInstance cntrInst) {
        // No pin is set.
        return addApplInst(map, appl, cntrInst.getInstName(), null);
    }

    /**
     * Add an ApplInstance to the PlaceMap.
     * 
     * @param map
     *            the map
     * @param appl
     *            the appl
     * @param cntrInstName
     *            the cntr inst.
     * @return the appl inst. If null, trouble.
     */
    public static ApplInstance addApplInst(PlaceMap map, Appl appl,
            PrimInstName<PrimCntr> cntrInstName) {
        // No pin is set.
        return addApplInst(map, appl, cntrInstName, null);
    }

    /**
     * Add an ApplInstance to the PlaceMap, using copies of the appl's ECs.
     * <P>
     * Additionally, pin it to the specified cntr inst. or null.
     * 
     * @param map
     *            the map
     * @param appl
     *            the appl
     * @param cntrInstName
     *            the cntr inst.
     * @param pinnedToCntrInstName
     *            the node to pin to, or null
     * @return the appl inst. If null, trouble.
     */
    public static ApplInstance addApplInst(PlaceMap map, Appl appl,
            PrimInstName<PrimCntr> cntrInstName,
            PrimInstName<PrimCntr> pinnedToCntrInstName) {
        Map<ECID, EntitlementClient> ecs;
        // An appl without ECs passes null, not an empty map. Otherwise the deepCopy() of each EC
        // is stored, in place of the appl's own EC object. They go into an insertion-ordered map
        // keyed by ID, so a later EC with a repeated ID replaces the earlier one.
        if (!appl.getEntitlementClients().isEmpty()) {
            ecs = VSPGenericsHelpers.newLinkedHashMap();
            for (EntitlementClient ec : appl.getEntitlementClients())
                ecs.put(ec.getID(), ec.deepCopy());
        } else
            ecs = null;

        return addApplInst(map, appl, cntrInstName, ecs, pinnedToCntrInstName);
    }

    /**
     * Add an ApplInstance to the PlaceMap.
     * <P>
     * Additionally, pin it to the specified cntr inst. or null.
     * 
     * @param map
     *            the map
     * @param appl
     *            the appl
     * @param cntrInstName
     *            the cntr inst.
     * @param ecs
     *            the ECs we want to use in the appl inst.
     * @param pinnedToCntrInstName
     *            the node to pin to, or null
     * @return the appl inst. If null, trouble.
     */
    public static ApplInstance addApplInst(PlaceMap map, Appl appl,
            PrimInstName<PrimCntr> cntrInstName,
            Map<ECID, EntitlementClient> ecs,
            PrimInstName<PrimCntr> pinnedToCntrInstName) {
        ApplInstance applInst = null;
        // The thickness limit is read for the bottom cntr instance under cntrInstName, not for
        // cntrInstName itself. An instance in a nested cntr instance therefore gets its BLCI's
        // limit.
        PrimInstName<PrimCntr> blciName = map
                .getBottomCntrInstance(cntrInstName);
        float thickness = appl.getThicknessLimit(blciName);
        VSPProperties newProps;
        // As for cntr instances: the result of deepCopy() of the appl's properties, or null when
        // the appl has none.
        if (appl.getProperties() != null)
            newProps = appl.getProperties().deepCopy();
        else
            newProps = null;
        try {
            applInst = ApplInstanceFactory.createApplInstance(map.getConfig()
                    .getNameFactories(), appl, cntrInstName,
                    pinnedToCntrInstName, map.getExtantDemands(),
                    thickness, ecs, newProps);
            map.addApplInst(applInst);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to create application instance.");
            pme.printStackTrace();
            // Reset so that an instance created but not added to the map is not returned.
            applInst = null;
        }
        return applInst;
    }

    /**
     * Add the single LRJ application group.
     * 
     * @param map
     *            the PlaceMap
     * @param controlCycleLength
     *            the control cycle length for (LR) applications such as jobs
     * @return the added application group, or null
     */
    private static ApplGroup addLRJApplGroup(PlaceMap map,
            int controlCycleLength) {
        ApplGroup applGroup = null;
        // Try to find existing group
        for (ApplGroup ag : map.getApplGroupList()) {
            // The first LONG_RUNNING group found is reused, so all job-like appls share one group.
            // controlCycleLength only takes effect when the group is created below. Later calls
            // with another length leave the existing group unchanged.
            if (ag.getType() == ApplGroup.ApplGroupType.LONG_RUNNING) {
                applGroup = ag;
                break;
            }
        }
        // Only create one if none exists yet.
        if (applGroup == null) {
            try {
                applGroup = ApplGroupFactory.createLongRunning(
                        map.getConfig().getNameFactories(), ORIGIN_ID,
                        new JobComparatorUtsOnly(), controlCycleLength);
                // If this fails, null is returned and the job appl is then added with a null
                // group.
                map.addApplGroup(applGroup);
            } catch (PlaceMapException pme) {
                System.out.println("Failed to add application group!");
                pme.printStackTrace();
                applGroup = null;
            }
        }
        return applGroup;
    }

    /**
     * Add a transactional application group and return it.
     * 
     * @param map
     *            the PlaceMap
     * @return the application group or null if it could not be added
     */
    private static ApplGroup addTransApplGroup(PlaceMap map) {
        ApplGroup applGroup = null;
        try {
            applGroup = ApplGroupFactory.createTransactional(map.getConfig()
                    .getNameFactories(), ORIGIN_ID);
            // A new group is added on every call; none is reused.
            map.addApplGroup(applGroup);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to add application group!");
            pme.printStackTrace();
            applGroup = null;
        }
        return applGroup;
    }

    /**
     * Add a black box application group and return it.
     * 
     * @param map
     *            the PlaceMap
     * @return the application group or null if it could not be added
     */
    private static ApplGroup addBlackBoxApplGroup(PlaceMap map) {
        ApplGroup applGroup = null;
        try {
            applGroup = ApplGroupFactory.createBlackBox(map.getConfig()
                    .getNameFactories(), ORIGIN_ID);
            // A new group is added on every call; none is reused.
            map.addApplGroup(applGroup);
        } catch (PlaceMapException pme) {
            System.out.println("Failed to add application group!");
            pme.printStackTrace();
            applGroup = null;
        }
        return applGroup;
    }

    /**
     * Create a new, generic job with the specified goal, one stage work,
     * speed and memory requirement.
     * 
     * @param jobID
     *            job ID
     * @param classID
     *            job class
     * @param goal
     *            seconds from the current time to the goal
     * @param work
     *            one stage work for this job
     * @param speed
     *            on stage speed for this job
     * @param memory
     *            one stage memory requirement for this job
     * @param runningOn
     *            the node on which this job is running, or null
     * @param permittedNodes
     *            a combination of ins and outs, or null
     * @param delay
     *            seconds between submission and the current time
     * @param currentTime
     *            the current date
     * @param permittedCntrs
     *            names of permitted cntrs for this job
     * @return the JobForPlacement
     */
    public static JobForPlacementImpl createGenericJob(String jobID,
            String classID, long goal, long work, float speed, float memory,
            CntrInstance runningOn, List<String> permittedNodes, long delay,
            Date currentTime, List<String> permittedCntrs) {
        // goal and delay are in seconds and are converted to milliseconds. For example, delay 30
        // and goal 600 give a start 30000 ms before currentTime and a goal 600000 ms after it.
        Date startTime = new Date(currentTime.getTime() - delay * 1000);
        Date goalTime = new Date(currentTime.getTime() + goal * 1000);
        List<JobProfile.Stage> s1 = VSPGenericsHelpers.newLinkedList();
        // The profile has exactly one stage. addAppl(PlaceMap, int, JobForPlacement, ...) relies
        // on this when it reads the memory of stage 0.
        s1.add(new JobProfileImpl.StageImpl(work, speed, 10, memory));
        String runningOnCntrInstName;
        // The job is RUNNING on runningOn's instance name when one is given, and QUEUED otherwise;
        // see the state argument below.
        if (runningOn == null)
            runningOnCntrInstName = null;
        else
            runningOnCntrInstName = runningOn.getInstName().toString();
        return new JobForPlacementImpl(jobID, classID,
                new JobProfileImpl(s1), goalTime, new Integer(1), startTime,
                permittedNodes, permittedCntrs, false, true, true, true, true,
                true,
                (runningOnCntrInstName != null) ? JobForPlacement.JobForPlacementState.RUNNING
                        : JobForPlacement.JobForPlacementState.QUEUED, runningOnCntrInstName, null, 0,
                10, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, currentTime);
    }

    /**
     * Get the name of the method which calls us.
     * 
     * @return the method name
     */
    public static String getMethodName() {
        StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        StackTraceElement ste = null;
        // The bound stes.length - 1 keeps stes[i + 1] in range. The loop stops at the first match,
        // so the frame right after this method's own frame, the caller, is taken. Frame 0 is
        // normally Thread.getStackTrace itself, which is why the search goes by name and not by a
        // fixed index.
        for (int i = 0; i < stes.length - 1 && ste == null; i++) {
            if (stes[i].getMethodName().equals("getMethodName")) {
                ste = stes[i + 1];
            }
        }
        // If no frame named getMethodName is found, ste stays null and this line throws
        // NullPointerException. A JVM may omit stack frames, so this can happen.
        return ste.getMethodName();
    }

    /**
     * Create a blank table.
     * 
     * @param appls
     *            list of applications to add to this map on the expectation
     *        that they should remain unallocated.
     * @param nodes
     *            list of nodes to add to each row.
     * @return the allegedly correct table of application instances
     */
    public static Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> createEmptyOutput(
            List<Appl> appls, List<CntrInstance> nodes) {
        // Every cell starts at 0, so a test only needs to set the nonzero cells. Rows and cells
        // are keyed by name, so two appls or nodes with the same name share one entry.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> retVal = VSPGenericsHelpers.newHashMap();
        for (Appl appl : appls) {
            Map<PrimInstName<PrimCntr>, Integer> sub = VSPGenericsHelpers.newHashMap();
            for (CntrInstance node : nodes) {
                sub.put(node.getInstName(), 0);
            }
            retVal.put(appl.getName(), sub);
        }
        return retVal;
    }

    /**
     * Add a certain number of instances of an application to the table.
     * <p>
     * As a side effect, this can update existing entries.
     * 
     * @param allegedlyCorrect
     *            the table of instances
     * @param appl
     *            the application
     * @param cntrInstance
     *            the node we're adding the application to
     * @param numInstances
     *            the number of instances
     */
    public static void addToOutput(
            Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrect,
            Appl appl, CntrInstance cntrInstance, int numInstances) {
        // put replaces any earlier count for this cell instead of adding to it. The appl must
        // already have a row, from createEmptyOutput, or get returns null and this throws
        // NullPointerException.
        allegedlyCorrect.get(appl.getName()).put(cntrInstance.getInstName(),
                numInstances);
    }

    /**
     * Build a table from a placemap.
     * 
     * @param map
     *            the PlaceMap
     * @param appls
     *            list of applications to add to this map on the expectation
     *        that they should remain unallocated.
     * @param nodes
     *            list of nodes to add to each row.
     * @return the table
     */
    public static Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> createTableFromMap(
            PlaceMap map, List<Appl> appls, List<CntrInstance> nodes) {
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> table = createEmptyOutput(
                appls, nodes);
        // Rows come from every appl in the map, not from the appls list. An appl with instances
        // that is absent from appls makes addToOutput throw NullPointerException. A bottom cntr
        // instance absent from nodes just adds a new cell to that appl's row.
        for (Appl appl : map.getApplList()) {
            for (CntrInstance blci : map.getCntrInstBottomList()) {
                int count = map.getApplInstsAboveCntrInst(blci.getInstName(),
                        appl.getName()).size();
                // Zero counts are skipped. Listed cells keep the 0 preset by createEmptyOutput,
                // and unlisted nodes get no cell.
                if (count > 0)
                    addToOutput(table, appl, blci, count);
            }
        }
        return table;
    }

    /**
     * Compare two tables. Return complaints.
     * 
     * @param allegedlyCorrectPlacement
     *            the expected table
     * @param actualPlacement
     *            the actual table
     * @return List of complaints about the placement.
     */
    public static List<String> compareTables(
            Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement,
            Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement) {
        List<String> problemsWithPlacement = VSPGenericsHelpers.newArrayList();
        // Only cells present in the expected table are checked. Extra appls or nodes in the actual
        // table are never reported.
        for (PrimName<PrimAppl> applName : allegedlyCorrectPlacement.keySet()) {
            Map<PrimInstName<PrimCntr>, Integer> allegd = allegedlyCorrectPlacement
                    .get(applName);
            Map<PrimInstName<PrimCntr>, Integer> actual = actualPlacement
                    .get(applName);

            for (PrimInstName<PrimCntr> blcin : allegd.keySet()) {
                int alg = allegd.get(blcin);
                // Both counts are unboxed to int so that != compares values, not Integer identity.
                // An appl missing from the actual table, or a node missing from its row, gives
                // null here. The unboxing then throws NullPointerException, so the actual table
                // must cover every cell of the expected one.
                int act = actual.get(blcin);
                if (act != alg) {
                    String complaint = "Appl " + applName + ", node " + blcin
                            + ": expected " + alg
                            + " instance(s), got " + act
                            + " instance(s).";
                    problemsWithPlacement.add(complaint);
                }
            }
        }
        return problemsWithPlacement;
    }

    /**
     * Roll the pretexts into the "after" map and compare it to the output map.
     * 
     * @param out
     *            the output map
     * @param afterMap
     *            the "after" placemap
     * @param pretexts
     *            the delta changes to roll in and out.
     * @return the differences. If empty, there is no difference.
     */
    public static Collection<String> compareOutAndRollForward(PlaceMap out,
                                                              PlaceMap afterMap, Pretexts pretexts) {
        // Adding pretexts to the PlaceMap
        PretextHelpers.doAllChangesInPretexts(afterMap, pretexts, false);

        // This is the diff between out and afterMap
        Collection<String> differences = VSPGenericsHelpers.newArrayList();

        // Compute the difference between out and afterMap, requiring placements
        // to be the same
        PlaceMapHelpers.comparePlaceMaps(out, "outputMap", afterMap,
                "inputMapWithPretextsRolledIn", true, differences);
        // afterMap was changed in place when the pretexts were rolled in, and it is not restored
        // before returning.
        return differences;
    }

    /**
     * Roll the pretexts back out of the output map and compare it to the
     * input map.
     * 
     * @param beforeMap
     *            the "before" map (the input)
     * @param out
     *            the "after" map (the result of the output)
     * @param pretexts
     *            the delta changes to roll in and out.
     * @return the differences between the before map and the rolled-back
     *         version of the output. If empty, there is no difference.
     */
    public static Collection<String> compareBeforeAndRollBack(
                                                              PlaceMap beforeMap, PlaceMap out, Pretexts pretexts) {
        // Remove the pretexts from the new map
        PretextHelpers.undoAllChangesInPretexts(out, pretexts, false);

        // This is the diff
        Collection<String> differences = VSPGenericsHelpers.newArrayList();

        // Compute the difference requiring placements to be the same
        PlaceMapHelpers.comparePlaceMaps(out, "outpuMapWithPretextsRolledBack",
                beforeMap, "inputMap", true, differences);
        // out was changed in place when the pretexts were rolled back. Calling
        // compareOutAndRollForward with this same out afterwards compares the rolled-back state.
        return differences;
    }

}
