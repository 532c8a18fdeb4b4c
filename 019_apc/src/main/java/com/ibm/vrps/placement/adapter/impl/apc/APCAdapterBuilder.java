package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderBackend;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.artefacts.ApplTransactionalImpl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.hcup.util.Reference;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.hcup.util.logging.Dumper;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.placement.adapter.impl.apc.constraints.APCAdapterCostsOfChanges;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sets up the placemap for the adapter usage.
 */
public class APCAdapterBuilder implements APCPlaceMapSubBuilder {
    private IJobContext jobContext;
    private static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    private static String CLASS = APCAdapterBuilder.class.getName();


    protected final static String BUILDER_NAME = "APC Adapter Builder";

    /**
     * The reference is shared with other components. goBuild sets its target, so the helpers below
     * must only run after that.
     */
    protected Reference<IDMapper> _idMapRef;
    protected Environment _env;
    protected AdviceRepository _ar;
    protected int _originID;

    /**
     * Constructor
     * 
     * @param jobContext The job context, providing the logger
     * @param idMapRef Delegating reference for the IDMapper. This builder will use it as a means to resolve any change ID to artefact mappings.
     * @param env The Environment
     * @param ar The Advice Repository
     * @param originID The origin ID.
     */
    public APCAdapterBuilder(IJobContext jobContext,
                             Reference<IDMapper> idMapRef, 
            Environment env, AdviceRepository ar,
            int originID) {
        _idMapRef = idMapRef;
        _env = env;
        _ar = ar;
        _originID = originID;
        this.jobContext=jobContext;
    }

    /**
     * Set the manual flag of the VMs that are locked through AdviceRepository.
     * @param pm The place map to modify.
     */
    protected void setManualVMs(PlaceMap pm) {
        Set<VirtualEntityID> lockedVEIDSet = getLockedVEs();
        IDMapper idMapper = _idMapRef.getTarget();
        for (VirtualEntityID veID : lockedVEIDSet) {
            PrimName<PrimAppl> applName = idMapper.veIDtoApplName(veID);
            Appl appl = pm.getAppl(applName);
            // This assumes the place map's Appl objects are ApplTransactionalImpl. Any other
            // implementation raises a ClassCastException here.
            ApplTransactionalImpl ta = (ApplTransactionalImpl)appl;            
            ta.setOperationalMode(OperationalMode.MANUAL);
        }
    }

    /**
     * Get the set of all locked VMs from the AdviceRepository.
     * @return The Set of locked VirtualEntityIDs
     */
    protected Set<VirtualEntityID> getLockedVEs() {
        Set<VirtualEntityID> lockedVESet = new HashSet<VirtualEntityID>();
        Set<AdviceElementType> aeTypeSet =
            SetUtil.setOf(AdviceElementType.class, AdviceElementType.LOCKED_VE_AE);
        Set<AdviceRigorType> arTypeSet =
            SetUtil.setOf(AdviceRigorType.class, AdviceRigorType.REQUIRE);
        Set<AdviceElement> lockedAESet =
            _ar.getAdviceElements(aeTypeSet, null, null, null, arTypeSet);
        for (AdviceElement ae : lockedAESet) {
            lockedVESet.addAll(ae.getVirtualEntityIDs());
        }
        // IDs that are not in the current virtual configuration are removed, so the mapper is
        // never asked about an entity that does not exist.
        lockedVESet.retainAll(EnvUtil.allVEIDs(_env.getVirtualConfiguration()));
        return lockedVESet;
    }

    /**
     * Set min/max VM placement requirements
     * @param pm The place map to modify.
     */
    protected void setVMPlacementRequirements(PlaceMap pm) {
        Set<VirtualEntity> veSet = _env.getVirtualConfiguration().getAllVEs();
        Set<AdviceElementType> aeTypeSet =
            SetUtil.setOf(AdviceElementType.class,
                          new AdviceElementType[]{AdviceElementType.VE_PLACEMENT_AE,
                                                  AdviceElementType.VE_UNPLACEMENT_AE});
        for (VirtualEntity ve : veSet) {
            // Defaults without advice: the VE may stay unplaced (minimum 0) or run once (maximum
            // 1).
            int minima = 0;
            int maxima = 1;
            Set<VirtualEntityID> veIDSet =
                SetUtil.setOf(VirtualEntityID.class, (VirtualEntityID) ve.getID());
            Set<AdviceElement> placementAEs = 
                _ar.getAdviceElements(aeTypeSet, veIDSet, null, null);
            // At most one placement or unplacement advice element is allowed per VE, so the two
            // can never conflict.
            if (placementAEs.size() > 1) {
                throw new RuntimeException("Currently unsupported more than one (UN)PLACEMENT AE for the same VE"); // todo: make this cleaner
            }
            // Only REQUIRE rigor changes the bounds. Placement sets min=1, giving 1..1, and
            // unplacement sets max=0, giving 0..0. Any other rigor keeps 0..1.
            for (AdviceElement ae : placementAEs) {
                if (ae.getAdviceElementType() == AdviceElementType.VE_PLACEMENT_AE &&
                    ae.getAdviceRigor() == AdviceRigorType.REQUIRE) {
                    minima = 1;
                } else if (ae.getAdviceElementType() == AdviceElementType.VE_UNPLACEMENT_AE &&
                           ae.getAdviceRigor() == AdviceRigorType.REQUIRE) {
                    maxima = 0;
                }
            }
            setVEMinMax(ve, pm, minima, maxima);
        }
    }

    /**
     * Set a VE's min/max physical container instances
     * @param pm     The place map to modify.
     * @param minima The minima
     * @param maxima The maxima
     */
    protected void setVEMinMax(VirtualEntity ve,  PlaceMap pm, int minima, int maxima) {
        VirtualEntityID veID = (VirtualEntityID) ve.getID();
        IDMapper idMapper = _idMapRef.getTarget();
        PrimName<PrimAppl> applName = idMapper.veIDtoApplName(veID);
        Appl appl = pm.getAppl(applName);
        // The same bounds apply to both the BLCI counts and the overall counts.
        appl.setMinBLCIs(minima);
        appl.setMaxBLCIs(maxima);
        appl.setMinOverall(minima);
        appl.setMaxOverall(maxima);
        PrimName<PrimCntr> cntrName = idMapper.veIDToCntrName(veID);
        Cntr cntr = pm.getCntr(cntrName);
        Set<PhysicalEntityID> peIDSet = EnvUtil.allPEIDs(_env.getPhysicalConfiguration());
        // Every physical entity gets a per-instance minimum of 0 and the same maximum as the VE
        // as a whole.
        for (PhysicalEntityID peID : peIDSet) {
            PrimInstName<PrimCntr> blciName = idMapper.peIDToCntrInstName(peID);            
            cntr.setMinInstancesAboveCntrInst(blciName, 0);
            cntr.setMaxInstancesAboveCntrInst(blciName, maxima);
        }
    }

    /**
     * Sets the default physical core demand for all VMs to be zero.
     * @param pm The place map to modify.
     */
    protected void clearPhysicalCoreDemandForAllVMs(PlaceMap pm) {
        Set<VirtualEntity> veSet = _env.getVirtualConfiguration().getAllVEs();
        for (VirtualEntity ve : veSet) {
            clearPCoreDemandVM(ve, pm);
        }
    }

    /**
     * Sets the default physical core demand for a given VM to be zero.
     */
    private void clearPCoreDemandVM(VirtualEntity ve, PlaceMap pm) {
        // The demand is looked up by the name "PHYSICAL_CORES" in the place map's extant demands.
        Demand pCoreDemand = pm.getExtantDemands().getDemandByBlindObject("PHYSICAL_CORES");
        VirtualEntityID veID = (VirtualEntityID) ve.getID();
        IDMapper idMapper = _idMapRef.getTarget();
        PrimName<PrimCntr> cntrName = idMapper.veIDToCntrName(veID);
        Cntr cntr = pm.getCntr(cntrName);
        // The core demand is zeroed at three levels: the container, each of its instances, and
        // each instance's capacity fraction.
        cntr.setDemand(pCoreDemand, 0);

        Collection<PrimInstName<PrimCntr>> cntrInstNames = pm.getCntrInsts(cntrName);
        for (PrimInstName<PrimCntr> cntrInstName : cntrInstNames) {
            CntrInstance cntrInst = pm.getCntrInst(cntrInstName);
            cntrInst.setDemand(pCoreDemand, 0);
            Demands capFracs = cntrInst.getCapacityFractions();
            capFracs.setDemand(pCoreDemand, 0);
        }
    }

    /**
     * Sets the default physical core demand for all PMs to be zero.
     * @param pm The place map to modify.
     */
    protected void clearPhysicalCoreDemandForAllPMs(PlaceMap pm) {
        Set<PhysicalEntity> peSet =
            _env.getPhysicalConfiguration().getAllPEs();
        for (PhysicalEntity pe : peSet) {
            clearPCoreDemandPM(pe, pm);
        }
    }

    /**
     * Sets the default physical core demand for a given PM to be zero.
     */
    protected void clearPCoreDemandPM(PhysicalEntity pe, PlaceMap pm) {
        Demand pCoreDemand = pm.getExtantDemands().getDemandByBlindObject("PHYSICAL_CORES");
        CntrInstance cntrInst = peToCi(pe, pm);
        cntrInst.setDemand(pCoreDemand, 0);
    }

    protected CntrInstance peToCi(PhysicalEntity pe, PlaceMap pm) {
        PhysicalEntityID peID = (PhysicalEntityID) pe.getID();
        IDMapper idMapper = _idMapRef.getTarget();
        PrimInstName<PrimCntr> blciName = idMapper.peIDToCntrInstName(peID);            
        return pm.getCntrInst(blciName);
    }

    /**
     * Removes all the fractions for all demands
     * @param pm The placemap in question
     * @param clearThreshFracs Whether threshold fractions should be cleared
     * @param clearCapFracs Whether capacity fractions should be cleared
     */
    protected void clearFracs(PlaceMap pm, boolean clearThreshFracs, boolean clearCapFracs) {
        Collection<CntrInstance> cic = pm.getCntrInstList();
        ExtantDemands extDemands = pm.getExtantDemands();
        for(CntrInstance ci : cic) {
            if (clearCapFracs) {
                Demands capFracs = ci.getCapacityFractions();
                clearDemands(capFracs, extDemands);
            }
            if (clearThreshFracs) {
                Demands threshFracs = ci.getThresholdFractions();
                clearDemands(threshFracs, extDemands);
            }
        }
    }

    /**
     * Clears the fractions of the given Demands set
     * @param demands    The demands
     * @param extDemands The extant demands
     */
    protected void clearDemands(Demands demands, ExtantDemands extDemands) {
        // Every extant demand is set to 0, not only the demands already present in this set.
        for (Demand d : extDemands.getAllDemands()) {
            demands.setDemand(d, 0);                
        }
    }

    /**
     * Sets the threshold fractions for only cpu demands
     * @param placeMapBuilderBackend The backend providing the CPU demand and configuration
     * @param pm The placemap in question
     */
    protected void alignThreshFracs(APCPlaceMapBuilderBackend placeMapBuilderBackend, PlaceMap pm) {
        Demand cpuDemand = placeMapBuilderBackend.getCPUDemand();
        // The configured value is a percentage. For example, "75" gives 0.75, and an unset or
        // unparsable value gives the default 80, which is 0.8.
        float threshFrac = retrieveThreshFrac(placeMapBuilderBackend);
        Set<PhysicalEntity> peSet = _env.getPhysicalConfiguration().getAllPEs();
        for (PhysicalEntity pe : peSet) {
            CntrInstance cntrInst = peToCi(pe, pm);
            Demands threshFracDemands = cntrInst.getThresholdFractions();
            // Only the CPU demand's threshold fraction is set. Threshold fractions for other
            // demands keep their existing values.
            threshFracDemands.setDemand(cpuDemand, threshFrac);
        }
    }

    /**
     * Fetches the value of threshFrac from configuration
     * @param placeMapBuilderBackend The backend providing the configuration
     * @return The configured percentage (default 80) as a fraction
     */
    protected float retrieveThreshFrac(APCPlaceMapBuilderBackend placeMapBuilderBackend) {
        String s = placeMapBuilderBackend.getAPCConfig().getArbitraryConfigurationParameter("PMcpuUtilizationThreshold");
        Float threshFrac = null;
        if (s != null) {
	        try {
	            threshFrac = Float.parseFloat(s);
	        } catch (NumberFormatException nfe) {
	            Dumper.dump("Threshold Fractions set incorrectly - using the default");
	        }
        }
        if (threshFrac == null) {
            threshFrac = 80.0f;
        }
        // Converts the percentage into a fraction. No range check is made, so 150 gives 1.5.
        return threshFrac / 100.0f;
    }


    /**
     * Do nothing
     */
    public void finished() {
        
    }

    /**
     * Simply return the builder name
     */
    public String getName() {
        return BUILDER_NAME;
    }

    /**
     * Set up the place map for the adapter:
     * <ol><li>set all locked VMs flags with APC</li>
     * <li>zero the default physical core demand for all VMs and PMs</li>
     * <li>set the VM placement requirements</li>
     * <li>clear the capacity fractions and set the CPU threshold fractions</li>
     * <li>install the costs of changes</li></ol>
     *
     * @param placeMapBuilderBackend The backend with which to work
     * @throws APCException
     */
    public void goBuild(APCPlaceMapBuilderBackend placeMapBuilderBackend)
            throws APCException {
        
        Logger essentialLogger = jobContext.getLogger();

        PlaceMap pm = placeMapBuilderBackend.getPlaceMap();

        // The dump is built only at FINEST level, because formatting the whole place map costs
        // time.
        if(essentialLogger.isLoggable(Level.FINEST)) {
        	essentialLogger.finest("Pre-builder PM:");
        	essentialLogger.finest(APCAdapterUtil.inputPlaceMapToString(pm));
        }

        // A new mapper is built from this backend on every run. It must be set before the helpers
        // below, since they all resolve IDs through _idMapRef.
        _idMapRef.setTarget(new BuilderIDMapper(placeMapBuilderBackend, _env, _ar, _originID));

        setManualVMs(pm);
        clearPhysicalCoreDemandForAllVMs(pm);
        clearPhysicalCoreDemandForAllPMs(pm);
        setVMPlacementRequirements(pm);
        // Only capacity fractions are cleared here. Threshold fractions are kept, and
        // alignThreshFracs then overwrites just the CPU entry.
        clearFracs(pm, false, true);
        alignThreshFracs(placeMapBuilderBackend, pm);
        // The costs of changes use the same mapper that was set at the start of this run.
        CostsOfChanges coc = new APCAdapterCostsOfChanges(_env, _ar, _idMapRef.getTarget(), _originID);
        pm.setCostsOfChanges(coc);

        if(essentialLogger.isLoggable(Level.FINEST)) {
        	essentialLogger.finest("APC input map:");
        	essentialLogger.finest(APCAdapterUtil.inputPlaceMapToString(pm));
        }
    }

    /**
     * Return null change finder
     */
    public APCSimpleChangeFinder getChangeFinder() {
        // This builder supplies no change finder.
        return null;
    }

}
