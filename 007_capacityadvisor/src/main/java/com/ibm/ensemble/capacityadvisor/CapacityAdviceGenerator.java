/*
 * Builds a set of placement advice elements for one job from the environment's host and
 * virtual-server model. getAdvice can ask the predictor for one metric record. It then adds
 * residual-capacity reservations for the CPU and memory overhead of each host, and per-VS minimum,
 * maximum and expected resource demands. When metrics are used it also adds expected demands per
 * host. Every element comes from the shared advice-element factory with REQUIRE rigor and this
 * generator's advisor ID. Anonymous facade objects let one shared loop emit either minimum or
 * maximum demand elements. Further helpers build may-only-locate pins for servers that are not
 * started, and CPU utility functions that are either shares-based or binary.
 */
package com.ibm.ensemble.capacityadvisor;

import com.ibm.apc.utility.impl.UtilityFunctionBinary;
import com.ibm.apc.utility.impl.UtilityFunctionVMShares;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.metrics.PredictionException;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.metricsutils.MetricUnitsConverter;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.powermemory.PowerOverheadEstimator;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAResource;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResourceDemandAdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.HostMachine;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.Resource;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceUnitType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vsi.util.DemandEstimator;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * generator of Capacity Advice - reservation, residual capacity and resource demand 
 */
class CapacityAdviceGenerator {
    
    static final Class sCLASS = CapacityAdviceGenerator.class;
    static final String CLASSNAME = sCLASS.getName();
    /**
     * All instances share the named "vsilogger" logger. CLASSNAME labels the throwing records that
     * the constructor writes.
     */
    static Logger sLOGGER = Logger.getLogger("vsilogger");

    /* Reason for all advice produced by the VSI's Capacity Advisor */
    protected static final String REASON = "Based on data model" ;
    
    /* The AdvisorID to use when creating AEs */
    protected AdvisorID _advisorId;
    /**
     * Filled in by the constructor, which throws rather than leave it null. Every advice element
     * produced here is created through this factory.
     */
    protected IAdviceElementFactoryService _aeFactory = null;
    /**
     * Set once at construction. When false, _predictor stays null, getAdvice passes a null metric
     * record, and every metric-dependent path is skipped or falls back.
     */
    protected boolean _usingMetrics;
    protected Predictor _predictor;
    
    /* Resources for which to create minimum (reservation) demand advice */
    protected static final HashSet<ResourceType> _resourcesToReservAdvice; static {
        // Membership matters, not order: addDemandAdvices walks this set and emits a
        // minimum-demand element only for the types that the reservation estimate actually sets.
        _resourcesToReservAdvice = new HashSet<ResourceType>();
        _resourcesToReservAdvice.add(ResourceType.MEMORY);
        _resourcesToReservAdvice.add(ResourceType.VCPU);
        _resourcesToReservAdvice.add(ResourceType.VIRTUAL_MEMORY);
        _resourcesToReservAdvice.add(ResourceType.CORE_PERCENT);
        _resourcesToReservAdvice.add(ResourceType.RR_HOSTING);
        _resourcesToReservAdvice.add(ResourceType.SSP_HOSTING);
        _resourcesToReservAdvice.add(ResourceType.VIRTUAL_ADPATERS_HOSTING);
    };

    /* Resources for which to create maximum (limit) demand advice */
    protected static final HashSet<ResourceType> _resourcesToLimitAdvice; static {
        // Only memory and VCPU receive maximum-demand elements, even when the limit estimate sets
        // other types.
        _resourcesToLimitAdvice = new HashSet<ResourceType>();
        _resourcesToLimitAdvice.add(ResourceType.MEMORY);
        _resourcesToLimitAdvice.add(ResourceType.VCPU);	
    };

    /* Resources for which to create residual decreases */
    protected static final HashSet<ResourceType> _resourcesToResidualAdvice; static {
        // Memory is the only type that gets a per-VS residual-capacity element, and only on type-P
        // ensembles (see addReservDemandAdvice).
        _resourcesToResidualAdvice = new HashSet<ResourceType>();
        _resourcesToResidualAdvice.add(ResourceType.MEMORY);
    };

    /**
     * @param advisorId our advisors ID to use for all AEs.
     * @param useMetrics Whether metrics are used
     */
    CapacityAdviceGenerator( AdvisorID advisorId, boolean useMetrics ) {
        // Fetches the factory always and the predictor only when metrics are used. A
        // ServiceNotAvailableException is logged and rethrown, so no half-built generator is
        // returned. Because the constructor declares no throws clause, that exception type must be
        // unchecked.
        final String METHOD = "Constructor";

        _advisorId = advisorId;
        _usingMetrics = useMetrics;

        /* Get a handle to the Advice-Element Factory */
        try {
            _aeFactory = ServicesFactory.getAdviceElementFactory();
        } catch (ServiceNotAvailableException e1) {
            sLOGGER.throwing(CLASSNAME, METHOD, e1);
            throw e1;
        }
        
		/* Get a handle to the Predictor */
		if ( _usingMetrics ) {
			try {
				_predictor = ServicesFactory.getPredictor();
			} catch (ServiceNotAvailableException e) {
				sLOGGER.throwing(CLASSNAME, METHOD, e);
				throw e;
			}
		}
    }
     
    /**
     * Returns a new set on each call. Metrics are predicted at most once, and the same record goes
     * to both builders, so host reservations and demand advice see one snapshot. The ensemble ID
     * is read from the job's property and cast to String.
     */
    Set<AdviceElement> getAdvice( IJobContext jobContext,
                                  Environment env,
            					  Set<VirtualEntityID> placingVEIDs ) 
            		 throws DataModelException, PredictionException {
        
        /* The Ensemble's ID, taken from the job */
        String ensembleId = (String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
        
        Set<AdviceElement> aeSet = new HashSet<AdviceElement>();
        
        /* Obtain and store all measured performance metrics. */
        MetricRecord mr = null;
        if ( _usingMetrics ) {
            mr = _predictor.predict(jobContext, false, env, placingVEIDs);
            sLOGGER.info("Collected Metric Record:\n" + mr);
        }
        
        // Host reservations are added first, then demand advice, into the same set. If either call
        // throws, the set is discarded because it is only returned on success.
        addHostResourceReservationAdvice(aeSet, ensembleId, jobContext, env, mr, placingVEIDs);
        addResourceDemandAdvice(aeSet, ensembleId, jobContext, env, mr, placingVEIDs);
        
        return aeSet;
        
    }

    /**
     * For every VS that is not being placed, is not STARTED and has a host ID, adds a REQUIRE
     * may-only-locate element that binds it to that host, so the placer keeps it there. Example: a
     * stopped VS whose host ID is h1 yields one element for PE h1 and the single-member VE set of
     * that VS.
     */
    protected void pinNotStartedVSs( Set<AdviceElement> aeSet,
                                          String ensembleId,
                                          IJobContext jobContext,
                                          Environment env,
                                          Set<VirtualEntityID> placingVEIDs ) {
        // Every VE is cast to VSInfo, so the configuration must hold only VSInfo objects or a
        // ClassCastException follows.
        Set<VirtualEntity> allVeIdSet = env.getVirtualConfiguration().getAllVEs();
        
        VSInfo vsInfo = null;
        for ( VirtualEntity nextVe : allVeIdSet ) {
            vsInfo = (VSInfo)nextVe;
            // we do not create may locate for a VS in the placing set, it means that this VS is placing
            if ( placingVEIDs.contains(vsInfo.getID()) )
                continue;
            
            if ( vsInfo.getVsState() == IPlacementService.VsOperationalState.VSC_STATE_STARTED )
                continue; // VS state is STARTED, nothing to do
            
            /*
             * If the associated HS doesn't exist, then ignore this VS.
             */
            String hsID = vsInfo.getHsId();
            // A VS with no host ID has no location to pin, so it gets no element.
            if ( hsID == null )
                continue;

            Set<VirtualEntityID> veIdSet
                    = SetUtil.setOf( 
                            VirtualEntityID.class, 
                            new SAVirtualEntityID( vsInfo.getVsId() ) );

            // The PE ID is built directly from the raw host ID string rather than looked up in the
            // physical configuration.
            PhysicalEntityID peID = new SAPhysicalEntityID( hsID );

            aeSet.add( _aeFactory.getMayOnlyLocateAE(
                            AdviceRigorType.REQUIRE, 
                            _advisorId,
                            peID, 
                            veIdSet,
                            "Not-STARTED VS cannot undergo live migration" ) );
        }
    }
    
    /**
     * For each HS, compute and add CPU and memory reservation advice.
     *
     * @param aeSet
     * @param ensembleId
     * @throws DataModelException
     */
    protected void addHostResourceReservationAdvice(
            Set<AdviceElement> aeSet, String ensembleId,
            IJobContext jobContext,
            Environment env,
            MetricRecord mr,
            Set<VirtualEntityID> placingVEIDs ) 
            		throws DataModelException {

        // Each PE is cast to HSInfo. CPU and memory overhead become two separate residual-capacity
        // elements for the same host, each made only when its estimate is positive.
        Set<PhysicalEntity> allPEs = env.getPhysicalConfiguration().getAllPEs();
        
        for ( PhysicalEntity nextPe : allPEs ) {
            HSInfo hsInfo = (HSInfo) nextPe;
            Set<PhysicalEntityID> peIdSet =
                    SetUtil.setOf( PhysicalEntityID.class, (PhysicalEntityID) nextPe.getID() );

            // if CPU reserve is greater than 0
            long cpuReserve = OverheadEstimator.computeCPUOverhead( env, hsInfo );
            // A zero or negative CPU overhead produces no element. CPU uses the default unit for
            // the ensemble type, while memory below is always stated in MB.
            if ( cpuReserve > 0 ) {
                // reserve on HS
                Resource res = new SAResource(ResourceType.CPU, 
                								  VsiDefaults.getDefaultResourceUnitType( ( ( EnsembleInfo ) env ).getType(), ResourceType.CPU ),
                							      cpuReserve);
                aeSet.add(_aeFactory
                        .getResidualCapacityAE(AdviceRigorType.REQUIRE, _advisorId,
                                peIdSet, REASON, new ResourceValues().addResource(res)));
            }
            
            // if memory reserve is greater than 0
            long memReserve = OverheadEstimator.computeMemoryOverhead( env, hsInfo );
            if ( memReserve > 0 ) {
                // reserve on HS
                Resource res = new SAResource(
                        ResourceType.MEMORY,
                        ResourceUnitType.MBYTES, memReserve );
                aeSet.add(_aeFactory
                        .getResidualCapacityAE(AdviceRigorType.REQUIRE, _advisorId,
                                peIdSet, REASON, new ResourceValues().addResource(res)));
            }
        }
    }
    
    /**
     * For each VS, compute and add reservation, limit and expected demand advices;
     * when metrics are used, also add expected demand advices for each HS.
     *
     * @param aeSet
     * @param ensembleId
     * @throws DataModelException
     */
    protected void addResourceDemandAdvice(
            Set<AdviceElement> aeSet, String ensembleId,
            IJobContext jobContext,
            Environment env,
            MetricRecord mr,
            Set<VirtualEntityID> placingVEIDs ) 
            		throws DataModelException {

        // Per-VS advice is emitted for every VE, placing ones included. Host-level expected demand
        // follows only with metrics.
        Set<VirtualEntity> allVEs = env.getVirtualConfiguration().getAllVEs();
        for ( VirtualEntity nextVe : allVEs ) {
            VSInfo vsInfo = (VSInfo) nextVe;

			// A placing VE that is not encapsulated aborts the whole advice run with an unchecked
			// exception, and none of the advice built so far is returned.
			if ( !vsInfo.getIsEncapsulated() && placingVEIDs.contains(vsInfo.getID()) )
				throw new RuntimeException("Placing VE is not encapsulated VE ID = " + vsInfo.getID());

            addReservDemandAdvice(env, aeSet, vsInfo, mr, placingVEIDs);
			
            addLimitDemandAdvice(env, aeSet, vsInfo, mr, placingVEIDs);

            addExpectedVSDemandAdvice(env, aeSet, vsInfo, mr, placingVEIDs);
        }
        
        // Without metrics mr is null, and both host helpers read it directly, so they must be
        // skipped here.
        if ( !_usingMetrics )
            return;

        Set<PhysicalEntity> allPEs = env.getPhysicalConfiguration().getAllPEs();

        for ( PhysicalEntity nextPe : allPEs ) {
            HSInfo hsInfo = (HSInfo) nextPe;
            
            addExpectedHSMemoryDemandAdvice(env, aeSet, hsInfo, mr);

            addExpectedHSCPUDemandAdvice(env, aeSet, hsInfo, mr);
            
        }
    }
    
    protected void addExpectedHSMemoryDemandAdvice(
            Environment env, Set<AdviceElement> aeSet, HSInfo hsInfo, MetricRecord mr ) {
        
        // The metric string is parsed as a whole number and attached as MB with no unit
        // conversion. A missing metric only logs and skips this host, but only
        // NoSuchFieldException is caught, so a non-numeric value throws NumberFormatException. The
        // PE set is given and the VE set is null, which makes this a host-level demand.
        Set<PhysicalEntityID> peIdSet = SetUtil.setOf(
                PhysicalEntityID.class, new SAPhysicalEntityID( hsInfo.getHsId() ) );

        // derive the expected HS memory demand
        Long expectedMemory = null;
        try {
            expectedMemory = Long.valueOf( mr.getHSMetricValue( hsInfo.getHsId(), "MEMORY" ) );
        } catch ( NoSuchFieldException nsfe ) {
            sLOGGER.info( "Skipping missing memory metric for: " + hsInfo.getHsId() );
            return;
        }
        
        
        Resource res = new SAResource( ResourceType.MEMORY, ResourceUnitType.MBYTES, expectedMemory );
        aeSet.add(
                _aeFactory.getExpectedResourceDemandAE(
                        AdviceRigorType.REQUIRE, _advisorId,
                        peIdSet, null, REASON, new ResourceValues().addResource(res) ) );
    }
    
    protected void addExpectedHSCPUDemandAdvice( Environment env, Set<AdviceElement> aeSet, HSInfo hsInfo, MetricRecord mr ) {
        
        Set<PhysicalEntityID> peIdSet = SetUtil.setOf(
                PhysicalEntityID.class, new SAPhysicalEntityID( hsInfo.getHsId() ) );

        // derive the expected HS CPU demand
        Float expectedCPU = null;
        try {
            // The raw metric is parsed and then converted from metric units into model units for
            // this host before rounding. Example: a converted 1234.6 becomes 1235 through (long)(x
            // + 0.5). That rounds half up only for non-negative values, because the cast truncates
            // toward zero.
            expectedCPU = Float.valueOf( mr.getHSMetricValue( hsInfo.getHsId(), "CPU" ) );
            expectedCPU = MetricUnitsConverter.convertMetricToModel("CPU", env, expectedCPU, hsInfo);
        } catch ( NoSuchFieldException nsfe ) {
            sLOGGER.info( "Skipping missing CPU metric for: " + hsInfo.getHsId() );
            return;
        }
        
        
        Resource res = new SAResource( ResourceType.CPU, 
				VsiDefaults.getDefaultResourceUnitType( ( ( EnsembleInfo ) env ).getType(), ResourceType.CPU ),
				(long)( expectedCPU + 0.5 ) );
        aeSet.add(
                _aeFactory.getExpectedResourceDemandAE(
                        AdviceRigorType.REQUIRE, _advisorId,
                        peIdSet, null, REASON, new ResourceValues().addResource(res) ) );
    }

    protected void addReservDemandAdvice( Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, 
    									  MetricRecord mr, Set<VirtualEntityID> placingVEIDs 
    									  ) {
        // One reservation estimate feeds both the minimum-demand elements and, on type-P
        // ensembles, the residual elements. Each anonymous facade picks the factory method that
        // the shared loop calls.
        ResourceValues reservationDemands = DemandEstimator.computeResourceReservationDemand(env, vsInfo, placingVEIDs);

        addDemandAdvices( env, aeSet, vsInfo, mr, placingVEIDs, reservationDemands, new IAdviceElementFacade() {
            public ResourceDemandAdviceElement getAdvice(IAdviceElementFactoryService adviceFactory,
                    AdviceRigorType rigor, AdvisorID advisorid, Set<VirtualEntityID> assocVEs, String reason,
                    Resource resource ) {
                return adviceFactory.getMinResourceDemandAE(rigor, advisorid, assocVEs, REASON, new ResourceValues().addResource(resource));
            }
    	} , _resourcesToReservAdvice );
        
    	// Only type-P ensembles get the per-VS residual memory element.
    	if ( ( ( EnsembleInfo ) env ).getType() == EnsembleInfo.EnsembleType.P )
            addResidualAdvices( env, aeSet, vsInfo, mr, placingVEIDs, reservationDemands, new IAdviceElementFacade() {
                public ResidualCapacityAdviceElement getAdvice( IAdviceElementFactoryService adviceFactory,
                														AdviceRigorType rigor, 
                														AdvisorID advisorid, 
                														Set<VirtualEntityID> assocVEs, 
                														String reason,
                														Resource resource ) {
                    return adviceFactory.getVirtualEntityResidualCapacityAE(rigor, advisorid, assocVEs, reason, new ResourceValues().addResource(resource));
                }
        	} , _resourcesToResidualAdvice );
    }

	/**
	 * Emits one element per type that is both in the given type set and set in res. Each element
	 * uses the single-VS ID set and the ensemble's default unit for that type. Example: with the
	 * limit types {MEMORY, VCPU} and an estimate that sets MEMORY and CPU, only MEMORY produces an
	 * element.
	 */
	private void addDemandAdvices( Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr,
			Set<VirtualEntityID> placingVEIDs, ResourceValues res, IAdviceElementFacade advicePicker,
			Set<ResourceType> typeAdviceGenerator ) {
        Set<VirtualEntityID> veIdSet = SetUtil.setOf(
                VirtualEntityID.class, new SAVirtualEntityID( vsInfo.getVsId() ) );

		Resource resource;
		for ( ResourceType resType : typeAdviceGenerator ) {
			if ( res.isSet( resType ) ) {
				Long resValue = res.getValue( resType );
				
				resource = new SAResource( resType, VsiDefaults.getDefaultResourceUnitType( ( ( EnsembleInfo ) env ).getType(), resType ), resValue );
				
				aeSet.add( advicePicker.getAdvice( _aeFactory, AdviceRigorType.REQUIRE, _advisorId, veIdSet, REASON, resource ) );
			}
		}
	}
    
    /**
     * The value in res only decides whether an element is made. The amount comes from the VS
     * memory overhead estimate, is stated in MB, and the element is built directly through the
     * factory.
     */
    private void addResidualAdvices( Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr,
			Set<VirtualEntityID> placingVEIDs, ResourceValues res, IAdviceElementFacade advicePicker,
			Set<ResourceType> typeAdviceGenerator ) {
        Set<VirtualEntityID> veIdSet = SetUtil.setOf(
                VirtualEntityID.class, new SAVirtualEntityID( vsInfo.getVsId() ) );
        
		for ( ResourceType resType : typeAdviceGenerator ) {
			if ( res.isSet( resType ) ) {
                // Compute the VSI overhead space (memory) associated with this VS
                long memoryOverheadEstimate = PowerOverheadEstimator.calcVSMemoryOverheadSpace(vsInfo, env);
                
                Resource residualMemory = new SAResource( resType, ResourceUnitType.MBYTES, memoryOverheadEstimate );
                aeSet.add(
                        _aeFactory.getVirtualEntityResidualCapacityAE(
                                AdviceRigorType.REQUIRE, _advisorId,
                                veIdSet, REASON, new ResourceValues().addResource(residualMemory) ) );
			}
		}
	}

	protected void addLimitDemandAdvice( Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr,
            							 Set<VirtualEntityID> placingVEIDs ) {
        // Limit estimates turn into maximum-demand elements, for memory and VCPU only.
        ResourceValues limitDemands = DemandEstimator.computeResourceLimitDemand(env, vsInfo, placingVEIDs);

        addDemandAdvices( env, aeSet, vsInfo, mr, placingVEIDs, limitDemands, new IAdviceElementFacade() {
            public ResourceDemandAdviceElement getAdvice(IAdviceElementFactoryService adviceFactory,
                    AdviceRigorType rigor, AdvisorID advisorid, Set<VirtualEntityID> assocVEs, String reason,
                    Resource resource) {
            		return adviceFactory.getMaxResourceDemandAE(rigor, advisorid, assocVEs, reason, new ResourceValues().addResource(resource));
            }
    	} , _resourcesToLimitAdvice );

    }

    protected void addExpectedVSDemandAdvice( Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr,
            								  Set<VirtualEntityID> placingVEIDs ) {

        // The VE ID is rebuilt from the VS ID so it can be looked up in the current placement. pe
        // stays null for a VS that is not placed, which steers the CPU fallback to the reference
        // capacity.
        VirtualEntityID veID = new SAVirtualEntityID( vsInfo.getVsId() );
        Set<VirtualEntityID> veIdSet = SetUtil.setOf( VirtualEntityID.class, veID );
        PhysicalEntity pe = null;

        /*
         * The PE the VS is currently placed on, if any
         */
        PlacementElement pel = env.getPlacement().getVEPlacementElement( veID );
        if ( pel != null )
	        pe = env.getPhysicalConfiguration().getPE( pel.getPEID() );

	    addExpectedVSCPUDemandAdvice( env, aeSet, vsInfo, mr, placingVEIDs, veIdSet, pe );

	    addExpectedVSMemoryDemandAdvice( env, aeSet, vsInfo, mr, placingVEIDs, veIdSet, pe );
	}

    protected void addExpectedVSMemoryDemandAdvice(
            Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr,
            Set<VirtualEntityID> placingVEIDs, Set<VirtualEntityID> veIdSet,
            PhysicalEntity pe ) {

        // derive the expected VS memory demand
        Long expectedMemory = null;
        // With no metrics, or when the estimator returns null, no expected memory element is
        // emitted. Unlike CPU, memory has no model-based fallback.
        if ( _usingMetrics ) {
            expectedMemory = DemandEstimator.computeExpectedMemoryDemand(env, vsInfo, mr, placingVEIDs);
            sLOGGER.finest("Memory utilization metric reported :" + expectedMemory + "\n");
        }

        if ( ( expectedMemory != null ) ) {
            Resource res = new SAResource(ResourceType.MEMORY, ResourceUnitType.MBYTES, expectedMemory );
            aeSet.add(
                    _aeFactory.getExpectedResourceDemandAE(
                            AdviceRigorType.REQUIRE, _advisorId,
                            null, veIdSet, REASON, new ResourceValues().addResource(res) ) );
        }
    }

    protected void addExpectedVSCPUDemandAdvice(
            Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr,
            Set<VirtualEntityID> placingVEIDs, Set<VirtualEntityID> veIdSet,
            PhysicalEntity pe ) {

        // derive the expected VS CPU demand
        Float expectedCPU = null;
        // The metric estimate is fetched only when metrics are used. The element itself is emitted
        // only for servers that the platform treats as consuming CPU, whether or not a metric
        // exists.
        if ( _usingMetrics ) {
            expectedCPU = DemandEstimator.computeExpectedCPUDemand( env, vsInfo, mr, placingVEIDs );
            sLOGGER.finest("VS: " + vsInfo.getID() + " CPU utilization metric reported :" + expectedCPU + "\n");
        }

		if ( DemandEstimator.isConsumingResource( DemandEstimator.getPlatformType( env ), vsInfo, ResourceType.CPU ) ) {
			if ( expectedCPU == null ) {
				sLOGGER.finest( "VS: " + vsInfo.getID() + " CPU utilization metric MISSING\n" );
				// fall back to using HS capacity and VS core percent

				if ( pe == null || pe instanceof HostMachine ) {
					// if target is HostMachine we compute expected cpu demand based on reference capacity
					if ( vsInfo.getCpuReferenceCapacity() > 0 ) {
						// Reference-capacity fallback, used for a VS that is not placed or sits on
						// a HostMachine: the core percent as a fraction of the reference capacity.
						// Example: 50 percent of 2000 gives 1000. A reference capacity of zero or
						// less leaves expectedCPU null, which leads to the exception below.
						expectedCPU = vsInfo.getCorePercent() / 100f * vsInfo.getCpuReferenceCapacity();
						sLOGGER.finest( "VS: " + vsInfo.getID() + " Expected CPU chosen by REFERENCE capacity :" + expectedCPU + "\n" );
					}
				} else {
					ResourceValues capacity = pe.getTotalCapacity();
					
					// Host-capacity fallback: scales the host's CPU capacity by the VS's share of
					// the host's core-percent capacity. Example: 50 of 400 core percent on a host
					// with CPU capacity 8000 gives 1000. The float cast makes this floating-point
					// division, so a zero core-percent capacity yields infinity or NaN rather than
					// an exception.
					expectedCPU = (float)vsInfo.getCorePercent() / capacity.getValue( ResourceType.CORE_PERCENT ) * capacity.getValue( ResourceType.CPU );
					sLOGGER.finest( "VS: " + vsInfo.getID() + " Expected CPU chosen by HOST capacity :" + expectedCPU + "\n" );
				}
			} else {
				// Only metric values are converted into model units. The fallback values above are
				// computed from model values and are left as they are.
				expectedCPU = MetricUnitsConverter
						.convertMetricToModel( "CPUEstimatedDemand", env, expectedCPU, vsInfo );
				sLOGGER.finest( "VS: " + vsInfo.getID() + " Expected CPU chosen by METRIC and converted to model :" + expectedCPU + "\n" );
			}
			// A null here means there was neither a metric nor a usable reference capacity, yet
			// the VS consumes CPU.
			if ( expectedCPU == null )
				throw new RuntimeException( "VS: " + vsInfo.getID() + " Expected CPU should not be null if the VS is consuming CPU" );
				
			Float expCPU = null;
			expCPU = expectedCPU;
			// Rounded half up, as on the host path. Example: 999.5 becomes 1000 and 999.4 becomes
			// 999.
			Resource res = new SAResource( ResourceType.CPU, 
					VsiDefaults.getDefaultResourceUnitType( ( ( EnsembleInfo ) env ).getType(), ResourceType.CPU ),
					// We always round the float value
					(long)( expCPU + 0.5 ) );
	
			aeSet.add( _aeFactory.getExpectedResourceDemandAE( AdviceRigorType.REQUIRE, 
														   	   _advisorId, null, veIdSet, REASON, new ResourceValues().addResource(res)));
		}
    }
    
    /**
     * Chooses shares-based utility functions when metrics are used and binary ones otherwise. The
     * shares path tolerates a null prediction by using each reservation as its demand.
     */
    protected void addUtilityAdvice( Set<AdviceElement> aeSet,
                                     String ensembleId,
                                     IJobContext jobContext,
                                     Environment env,
                                     MetricRecord mr,
            						 Set<VirtualEntityID> placingVEIDs )
                                     throws DataModelException, PredictionException {
        
        // Add the Utility Function advice
        if (_usingMetrics) {
            addVmSharesUtilityAdvice(aeSet, ensembleId, jobContext, env, mr);
        }
        else {
            addBinaryUtilityAdvice(aeSet, ensembleId, jobContext, env);
        }
    }
    
    protected void addVmSharesUtilityAdvice( Set<AdviceElement> aeSet,
                                            String ensembleId,
                                            IJobContext jobContext,
                                            Environment env,
                                            MetricRecord prediction )
                                     throws DataModelException, PredictionException {
        
        Set<VirtualEntity> allVEs =
                env.getVirtualConfiguration().getAllVEs();
        // An empty VE set returns early, so minShares never stays at Integer.MAX_VALUE for the
        // stretch division.
        if (allVEs.size() == 0) {
            return;
        }
        
        // The first pass sums the shares and finds the smallest, counting a missing share value as
        // 1. Example: shares 1, 2 and null give a total of 4 and a minimum of 1.
        int totalShares = 0;
        int minShares = Integer.MAX_VALUE;
        for (VirtualEntity nextVe : allVEs) {
            VSInfo vsInfo = (VSInfo) nextVe;
            Integer shares = vsInfo.getCpuShares();
            int shareValue = shares == null ? 1 : shares;
            totalShares += shareValue;
            if (shareValue < minShares) {
                minShares = shareValue;
            }
        }

        // Obtain the Ensemble's maximum CPU capacity from the Environment
        long maxCPUCapacity = getMaxCPUCapacity(jobContext, ensembleId, env);
        
        // Stretch is the largest host capacity scaled by total over minimum shares and is the same
        // for every VE. Example: capacity 1000, total 4 and minimum 1 give 4000. With no hosts the
        // capacity is 0, so stretch is 0.
        float stretch = ((float) maxCPUCapacity) * totalShares / minShares;
        
        for (VirtualEntity nextVe : allVEs) {
            VSInfo vsInfo = (VSInfo) nextVe;
            Set<VirtualEntityID> veIdSet =
                    SetUtil.setOf( VirtualEntityID.class, new SAVirtualEntityID( vsInfo.getVsId() ) );
            Long cpuRes = vsInfo.getCpuReservation();
            // A missing reservation counts as 0 for the shares-based function.
            float reservation = (cpuRes == null ? 0.0f : cpuRes );
            Integer cpuShares = vsInfo.getCpuShares();
            // The ternary promotes its operands to float, so this is a fractional share. Example:
            // 2 out of a total of 4 gives 0.5.
            float shares = (cpuShares == null ? 1.0f : cpuShares) / totalShares;
            
            // Demand defaults to the reservation. It is replaced by the predicted
            // CPUEstimatedDemand only when a prediction exists and the VS has a host ID other than
            // the fixed not-allocated text.
            float demand = reservation;
            try {
                if ( ( prediction != null ) && ( vsInfo.getHsId() != null ) && ( !vsInfo.getHsId().equals("Not allocated to any host for now") ) ) {
                    demand = Float.parseFloat(prediction.getVSMetricValue( nextVe.getID().toString(), "CPUEstimatedDemand" ) );
                }
            } catch (NoSuchFieldException e) {
                sLOGGER.info("Utility: missing metric for: " + vsInfo.getVsId() + " - using binary" );
                // On a missing metric, binary utility advice is added for this VE only, and only
                // if it has a reservation. This VE then gets no shares-based function.
                if (cpuRes != null) {
                    aeSet.add(_aeFactory.getUtilityFunctionAE(
                            AdviceRigorType.REQUIRE, _advisorId, veIdSet,
                            REASON, new UtilityFunctionBinary( cpuRes, 0 )));
                }
                continue;
            }
            
            // VEs that reach this point get a shares-based function built from the reservation,
            // the demand, the share fraction and the common stretch.
            UtilityFunction uf =
                    new UtilityFunctionVMShares(
                            reservation,
                            demand,
                            shares,
                            stretch);
        
            aeSet.add(_aeFactory.getUtilityFunctionAE(
                    AdviceRigorType.REQUIRE, _advisorId, veIdSet,
                    REASON, uf));
        }
    }
    
    /**
     * Returns the largest product of core count and CPU strength over all hosts, or 0 when there
     * are none. Example: hosts of 4×500 and 8×200 give 2000 and 1600, so the result is 2000.
     */
    protected long getMaxCPUCapacity(IJobContext jobContext, String ensembleId, Environment env)
            throws DataModelException {
        long maxCapacity = 0;
        
        Set<PhysicalEntity> allPEs = env.getPhysicalConfiguration().getAllPEs();
        for (PhysicalEntity nextPe : allPEs) {
            HSInfo hsInfo = (HSInfo) nextPe;
            long capacity = hsInfo.getCoreNumber() * hsInfo.getCpuStrength();
            if (capacity > maxCapacity) {
                maxCapacity = capacity;
            }
        }
        
        return maxCapacity;
    }
    
    
    /**
     * Gives each VS that has a CPU reservation a binary utility function at that reservation.
     * Servers without a reservation get no utility advice at all.
     */
    protected void addBinaryUtilityAdvice( Set<AdviceElement> aeSet,
                                           String ensembleId,
                                           IJobContext jobContext,
                                           Environment env )
                                     throws DataModelException {
        
        Set<VirtualEntity> allVEs =
                env.getVirtualConfiguration().getAllVEs();
        if (allVEs.size() == 0) {
            return;
        }
        
        for (VirtualEntity nextVe : allVEs) {
            VSInfo vsInfo = (VSInfo) nextVe;
            Long cpuRes = vsInfo.getCpuReservation();
            
            if (cpuRes != null) {
                Set<VirtualEntityID> veIdSet =
                    SetUtil.setOf( VirtualEntityID.class, new SAVirtualEntityID( vsInfo.getVsId() ) );
                
                UtilityFunction uf = new UtilityFunctionBinary( cpuRes, 0 );
                
                aeSet.add(_aeFactory.getUtilityFunctionAE(
                    AdviceRigorType.REQUIRE, _advisorId, veIdSet,
                    REASON, uf));
            }
        }
    }

}
