/*
 * Builds one place map inside a super map in a fixed sequence: apply place-configuration
 * overrides, refresh the constraint providers, derive the VSG and offering tables, run the
 * injected sub-builders, then mark initial construction complete. Sub-builders receive this object
 * as their backend. They read the derived tables, pruners and name lookups, and call the glue
 * methods to add containers, instances, applications and entitlement buckets. The glue methods
 * also record which bottom-level container instance lies under each container instance, and keep
 * VV node stubs by cell, node and origin ID.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.dp.mapper.APCDPOffering;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.impl.collocation.CollocationRestrictionsImpl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.placement.impl.supermap.SuperMapConfigImpl;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.worker.PowerPerformanceOptTradeOffFactory;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapperImpl;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class builds a complete place map assuming that all the APCMaps are provided.<br>
 *
 */
public class APCPlaceMapBuilder implements APCPlaceMapBuilderBackend {
    private static final String fullClassName = APCPlaceMapBuilder.class.getName();
    private static final Logger logger = Logger.getLogger( fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME );

    private final APCPlaceMapBuilderConfigImpl oneShotConfig;
    private final APCSolvePlacementProblemEnvironment env;
    private final APCConfiguration apcConfig;
    private final APCConstraintPruner constraintPruner;
    private final APCDemandPruner demandPruner;
    private final CollocationRestrictionsImpl clr;
    private final SuperMap superMap;

    /**
     * Set only after createSuperMap finishes without an exception, so a failed build can be
     * attempted again while a finished one is skipped.
     */
    private boolean mapFilledOut = false;
    /**
     * Filled by finishBuildingSelf; these stay null, and so do their getters, until createSuperMap
     * has reached that step.
     */
    private Map< String, APCVVVSG > vsgs;
    private Map< String, APCVVVSG > vsgsByMember;
    private Map< String, APCDPOffering > offerings;
    /**
     * String form of each bottom-level container instance name, mapped to that name; used to
     * reject a second one with the same string.
     */
    private final Map< String, PrimInstName< PrimCntr > > blciNameMap = VSPGenericsHelpers.newHashMap();
    /**
     * Container instance to the bottom-level container instance beneath it; a bottom-level
     * instance maps to itself.
     */
    private final Map< PrimInstName< PrimCntr >, PrimInstName< PrimCntr > > blcisForCntrInstMap = VSPGenericsHelpers.newHashMap();
    // The stubs for VV nodes are remembered as a map of maps of maps of names, by cell, by string name, and then by origin ID.
    private final Map< String, Map< String, Map< Integer, PrimInstName< PrimCntr > > > > vvNodeStubs = VSPGenericsHelpers.newHashMap();

    /**
     * All of the subbuilders that contribute to this particular run.
     */
    private final Collection< APCPlaceMapSubBuilder > allSubBuilders = VSPGenericsHelpers.newArrayList();

    //
    //  Group: Construction
    //

    /**
     * Constructor for the place map builder.
     *
     * @param oneShotConfig Configuration information for constructing the map.
     * @param env The solve placement problem environment we're supposed to use.
     * @param apcConfig The APC configuration.
     */
    public APCPlaceMapBuilder( APCPlaceMapBuilderConfigImpl oneShotConfig,
                               APCSolvePlacementProblemEnvironment env,
                               APCConfiguration apcConfig ) {
        super();

        this.apcConfig = apcConfig;
        this.oneShotConfig = oneShotConfig;
        this.env = env;
        this.constraintPruner = new APCConstraintPruner( env );
        this.demandPruner = new APCDemandPruner( env );

        // When no super-map config was supplied, a default one is created and stored back into the
        // config object passed in, so the caller's config is changed.
        if ( this.oneShotConfig.getSuperMapConfig() == null ) {
            this.oneShotConfig.setSuperMapConfig( new SuperMapConfigImpl( PlacementFactory.getInstance(),
                                                                          PowerPerformanceOptTradeOffFactory.getInstance() ) );
        }
        // doPlaceMapConfig later edits the config object held by this super map's place map, not a
        // copy kept here.
        this.superMap = new SuperMapImpl( this.oneShotConfig.getSuperMapConfig(),
                                          this.oneShotConfig.getPlaceConfig(),
                                          this.oneShotConfig.getDemandsFactory(),
                                          oneShotConfig.getDate() );

        // The place map gets a fresh blind-object wrapper and its own collocation restrictions
        // object, which sub-builders reach through getCollocationRestrictionsImpl.
        this.superMap.getPlaceMap().setBlindObject( new VSPBlindObjectWrapperImpl() );
        this.clr = new CollocationRestrictionsImpl();
        this.getPlaceMap().setCollocationRestrictions( this.clr );
    }

    /**
     * Sub-builders run later in the order they were added here; ones added after a successful
     * createSuperMap never run, since the build is not repeated.
     */
    public void injectSubBuilders( Collection< APCPlaceMapSubBuilder > newSubBuilders ) {
        this.allSubBuilders.addAll( newSubBuilders );
    }

    /* (non-Javadoc)
     * @see com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderBackend#createSuperMap()
     */
    public void createSuperMap()
            throws APCException {
        final String mtdName = "createSuperMap";

        // A call after a successful build returns at once, so the map is never rebuilt and the
        // sub-builders never run twice.
        if ( this.mapFilledOut ) {
            if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINER ) ) {
                APCPlaceMapBuilder.logger.logp( Level.FINER, APCPlaceMapBuilder.fullClassName, mtdName, "Map already filled out, bypassing." );
            }
            return;
        }
        // Any exception, including an APCException from a sub-builder or the IllegalStateException
        // raised on interrupt, is wrapped in a new APCException, and mapFilledOut stays false.
        try {
            if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINE ) ) {
                APCPlaceMapBuilder.logger.logp( Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++BEGIN PLACEMAP BUILDER++" );
            }

            // Configure the map itself.
            this.doPlaceMapConfig();
            if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINE ) ) {
                this.apcConfig.dropReplayDump( APCPlaceMapBuilder.logger, Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, "BUILDER" );
            }
            if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINE ) ) {
                this.oneShotConfig.dropReplayDump( APCPlaceMapBuilder.logger, Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, "BUILDER" );
            }

            // Routines in dependency order.
            this.refreshConstraintProviders();
            // finishBuildingSelf reads VSGs and offerings from the constraint pruner just
            // refreshed, and the sub-builders then read them back through the getters; finishing
            // comes last so construction closes only after every sub-builder has added its
            // artefacts.
            this.finishBuildingSelf();
            this.runAllSubBuilders();
            this.doPlaceMapFinish();

            if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINE ) ) {
                APCPlaceMapBuilder.logger.logp( Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++END PLACEMAP BUILDER++" );
            }
        } catch ( Exception e ) {
            throw new APCException( e );
        }

        this.mapFilledOut = true;
    }

    private void refreshConstraintProviders() {
        final String mtdName = "refreshConstraintProviders";

        try {
            this.constraintPruner.refreshAll();
        } catch ( InterruptedException ie ) {
            // Keep the interrupt status and abandon this build.
            Thread.currentThread().interrupt();
            throw new IllegalStateException( ie );
        }

        if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINE ) ) {
            APCPlaceMapBuilder.logger.logp( Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++BEGIN CONSTRAINT PROVIDER DUMPS IN PLACEMAP BUILDER++" );
        }
        // Unlike the marker lines around it, this call is not guarded by isLoggable; the logger
        // and the FINE level are passed on to the pruner.
        this.constraintPruner.dropAllDumps( APCPlaceMapBuilder.logger, Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, "BUILDER" );
        if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINE ) ) {
            APCPlaceMapBuilder.logger.logp( Level.FINE, APCPlaceMapBuilder.fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++END CONSTRAINT PROVIDER DUMPS IN PLACEMAP BUILDER++" );
        }
    }

    private void finishBuildingSelf() {
        final String mtdName = "finishBuildingSelf";

        // Final self-building actions:  the VSG-to-member thing.
        this.vsgs = this.getConstraintPruner().getVSGs( this.getToken() );
        // Each member name is claimed by the first VSG that lists it, in the iteration order of
        // the VSG map; later claims are only logged at FINER. For example, with VSG A listing x
        // and y and VSG B listing y and z, the result is x to A, y to A and z to B.
        final Map< String, APCVVVSG > tmpMembers = VSPGenericsHelpers.newLinkedHashMap();
        for ( APCVVVSG vsg : this.vsgs.values() ) {
            for ( String memberName : vsg.getMembers() ) {
                APCVVVSG oldVSG = tmpMembers.get( memberName );
                if ( oldVSG != null ) {
                    if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINER ) ) {
                        APCPlaceMapBuilder.logger.logp( Level.FINER, APCPlaceMapBuilder.fullClassName, mtdName,
                                                        "WARNING: VSG '" + oldVSG.getFullName() + "' already claimed '" + memberName + "', it cannot also be claimed by '" + vsg.getFullName() + "'." );
                    }
                } else {
                    tmpMembers.put( memberName, vsg );
                }
            }
        }
        // The member table is exposed read-only through getVSGsByMember.
        this.vsgsByMember = Collections.unmodifiableMap( tmpMembers );

        this.offerings = this.getConstraintPruner().getOfferings( this.getToken() );
    }

    private void runAllSubBuilders()
            throws APCException {

        // Sub-builders run in insertion order, and each sees what earlier ones glued in; the first
        // exception stops the loop and the rest do not run.
        for ( APCPlaceMapSubBuilder subBuilder : this.allSubBuilders ) {
            this.runOneSubBuilder( subBuilder );
        }
    }

    private void runOneSubBuilder( APCPlaceMapSubBuilder subBuilder )
            throws APCException {
        subBuilder.goBuild( this );
    }

    private void doPlaceMapFinish() {
        this.superMap.getPlaceMap().initialConstructionIsComplete();
    }

    public APCSolvePlacementProblemEnvironment getEnvironment() {
        return this.env;
    }

    public VSPToken getToken() {
        return this.oneShotConfig.getToken();
    }

    public APCConstraintPruner getConstraintPruner() {
        return this.constraintPruner;
    }

    public APCDemandPruner getDemandPruner() {
        return this.demandPruner;
    }

    public CollocationRestrictionsImpl getCollocationRestrictionsImpl() {
        return this.clr;
    }

    public Map< String, APCDPOffering > getOfferings() {
        return this.offerings;
    }

    public Map< String, APCVVVSG > getVSGs() {
        return this.vsgs;
    }

    public Map< String, APCVVVSG > getVSGsByMember() {
        return this.vsgsByMember;
    }

    public APCConfiguration getAPCConfig() {
        return this.apcConfig;
    }

    /**
     * These four getters look up fixed keys (CPU, RAM, DISK and PHYSICAL_CORES) as blind objects
     * among the place map's extant demands.
     */
    public Demand getCPUDemand() {
        return this.getDemandByBlindObject( "CPU" );
    }

    public Demand getRAMDemand() {
        return this.getDemandByBlindObject( "RAM" );
    }

    public Demand getDASDemand() {
        return this.getDemandByBlindObject( "DISK" );
    }

    public Demand getPCOREDemand() {
        return this.getDemandByBlindObject( "PHYSICAL_CORES" );
    }

    /**
     * A null key returns null without consulting the extant demands.
     */
    public Demand getDemandByBlindObject( Object blindObject ) {
        return blindObject != null ?
                this.superMap.getPlaceMap().getExtantDemands().getDemandByBlindObject( blindObject ) :
                null;
    }

    public Collection< PrimName< PrimCntr > > getCntrsWithStringName( final String str ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getCntrNameCreator().accessNames( str );
    }

    @SuppressWarnings("unchecked")
    public PrimName< PrimCntr > getCntrWithStringName( final String str, int originID ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getCntrNameCreator().accessName( str, originID );
    }

    public Collection< PrimInstName< PrimCntr > > getCntrInstsWithStringName( final String str ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getCntrInstNameCreator().accessNames( str );
    }

    @SuppressWarnings("unchecked")
    public PrimInstName< PrimCntr > getCntrInstWithStringName( final String str, int originID ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getCntrInstNameCreator().accessName( str, originID );
    }

    public Collection< PrimName< PrimAppl > > getApplsWithStringName( final String str ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getApplNameCreator().accessNames( str );
    }

    @SuppressWarnings("unchecked")
    public PrimName< PrimAppl > getApplWithStringName( final String str, int originID ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getApplNameCreator().accessName( str, originID );
    }

    public Collection< PrimInstName< PrimAppl > > getApplInstsWithStringName( final String str ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getApplInstNameCreator().accessNames( str );
    }

    @SuppressWarnings("unchecked")
    public PrimInstName< PrimAppl > getApplInstWithStringName( final String str, int originID ) {
        return this.superMap.getPlaceMap().getConfig().getNameFactories().getApplInstNameCreator().accessName( str, originID );
    }

    /**
     * Returns null for an instance never glued in, or for one whose containing instance had no
     * entry when it was glued.
     */
    public PrimInstName< PrimCntr > getBLCIbelowCI( PrimInstName< PrimCntr > cntrInstName ) {
        return this.blcisForCntrInstMap.get( cntrInstName );
    }

    public PrimInstName< PrimCntr > getBLCI( final String cntrInstStringName ) {
        return this.blciNameMap.get( cntrInstStringName );
    }

    //
    //  Group: Creation helpers
    //

    public void glueCntrIntoMap( PlaceMap map, Cntr cntr )
            throws PlaceMapException {
        map.addCntr( cntr );
    }

    public void glueCntrInstIntoMap( PlaceMap map, CntrInstance cntrInst )
            throws PlaceMapException {
        // The instance is added to the map first, so when addCntrInst throws, no bottom-level
        // entry is recorded.
        map.addCntrInst( cntrInst );

        // The bottom level instance of a contained instance is inherited from its containing instance.
        PrimInstName< PrimCntr > containingInstName = cntrInst.getContainingInstName();
        // The containing instance must already have an entry, or null is stored; an instance with
        // no containing instance gets no entry here at all.
        if ( containingInstName != null ) {
            this.blcisForCntrInstMap.put( cntrInst.getInstName(), this.blcisForCntrInstMap.get( containingInstName ) );
        }
    }

    public void glueApplInstIntoMap( PlaceMap map, ApplInstance applInst )
            throws PlaceMapException {
        map.addApplInst( applInst );
    }

    public void glueBottomLevelCntrInstIntoMap( PlaceMap map, CntrInstance blci )
            throws PlaceMapException {
        // The duplicate check uses the string form of the name and runs before anything is added,
        // so a rejected BLCI leaves the map and both tables untouched.
        if ( this.blciNameMap.containsKey( blci.getInstName().toString() ) ) {
            throw new PlaceMapException( "ERROR: Already got a BLCI with that string name:" + blci.getInstName() );
        }

        this.glueCntrInstIntoMap( map, blci );

        this.blciNameMap.put( blci.getInstName().toString(), blci.getInstName() );
        // This overwrites any value inherited from a containing instance in glueCntrInstIntoMap,
        // so a bottom-level instance always maps to itself.
        this.blcisForCntrInstMap.put( blci.getInstName(), blci.getInstName() );
    }

    public void glueApplIntoMap( PlaceMap map, Appl appl, ApplGroup applGroup )
            throws PlaceMapException {
        map.addAppl( appl, applGroup );
    }

    public void glueBoEIntoMap( PlaceMap map, BucketOfEntitlements boe )
            throws PlaceMapException {
        map.addBoE( boe );
    }

    public void addVVNodeStub( int originID,
                               String cellName,
                               String nodeName,
                               PrimInstName< PrimCntr > containedBy )
            throws PlaceMapException {
        // Per-cell and per-node maps are created on first use and stay in place even if the
        // duplicate check below throws.
        Map< String, Map< Integer, PrimInstName< PrimCntr > > > perCell = this.vvNodeStubs.get( cellName );
        if ( perCell == null ) {
            perCell = VSPGenericsHelpers.newHashMap();
            this.vvNodeStubs.put( cellName, perCell );
        }
        Map< Integer, PrimInstName< PrimCntr > > perNode = perCell.get( nodeName );
        if ( perNode == null ) {
            perNode = VSPGenericsHelpers.newHashMap();
            perCell.put( nodeName, perNode );
        }

        // Each combination of cell, node and origin ID may be registered only once.
        if ( perNode.containsKey( originID ) ) {
            throw new PlaceMapException( "Got duplicate origin/cell/node name: " + originID + "/" + cellName + "/" + nodeName );
        }
        perNode.put( originID, containedBy );
    }

    public PrimInstName< PrimCntr > getVVNodeContainedBy( String cellName,
                                                          String nodeName,
                                                          int originID ) {
        // Returns null when the cell or node is unknown. When a node has one origin recorded, that
        // origin's container is returned for any origin ID. For example, with only origin 3
        // recorded, asking for origin 7 gives origin 3's container; with origins 3 and 5 recorded,
        // origin 7 gives null.
        PrimInstName< PrimCntr > retVal = null;
        Map< String, Map< Integer, PrimInstName< PrimCntr > > > perCell = this.vvNodeStubs.get( cellName );
        if ( ( perCell != null ) && ( perCell.size() > 0 ) ) {
            Map< Integer, PrimInstName< PrimCntr > > perNode = perCell.get( nodeName );
            if ( ( perNode != null ) && ( perNode.size() > 0 ) ) {
                // A single entry is returned regardless of the origin ID.
                if ( 1 == perNode.size() ) {
                    retVal = perNode.values().iterator().next();
                } else {
                    retVal = perNode.get( originID );
                }
            }
        }

        return retVal;
    }

    //
    //  Group: Accessors
    //

    public PlaceMap getPlaceMap() {
        return this.superMap.getPlaceMap();
    }

    public SuperMap getSuperMap() {
        return this.superMap;
    }

    //
    //  Group: Helper code
    //

    /**
     * Configures the APC map: any map configuration parameters found in the APC configuration are set.
     */
    private void doPlaceMapConfig() {
        final String mtdName = "doPlaceMapConfig";

        // Without an APC configuration nothing is overridden, and the place config is not written
        // back to the one-shot config.
        if ( this.apcConfig == null ) {
            return;
        }
        PlaceConfig cfg = this.superMap.getPlaceMap().getConfig();
        for ( PlaceConfig.PlaceConfigSetting< ? > pcs : cfg.getSettings().values() ) {
            // Each setting is read from the parameter named PlaceConfig. followed by the setting's
            // property-name end; a null or empty value leaves the setting at its current value.
            String p = "PlaceConfig." + pcs.getPropertyNameEnd();
            String s = this.apcConfig.getArbitraryConfigurationParameter( p );
            if ( ( s == null ) || ( s.length() <= 0 ) ) {
                continue;
            }
            // Only NumberFormatException is caught here; any other exception from
            // setValueFromString propagates to createSuperMap, which wraps it in an APCException.
            try {
                pcs.setValueFromString( s );
                if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINER ) ) {
                    APCPlaceMapBuilder.logger.logp( Level.FINER, APCPlaceMapBuilder.fullClassName, mtdName,
                                                    "Setting map configuration parameter '" + p + "' to '" + pcs.getValue() + "'." );
                }
            } catch ( NumberFormatException nfe ) {
                if ( APCPlaceMapBuilder.logger.isLoggable( Level.FINER ) ) {
                    APCPlaceMapBuilder.logger.logp( Level.FINER, APCPlaceMapBuilder.fullClassName, mtdName,
                                                    "Error parsing '" + s + "' (value of '" + p + "' as an integer, ignoring." );
                }
                // Just leave it at its default if we couldn't parse it.
            }
        }
        // The place map's own config object, with any overrides applied, is stored into the
        // one-shot config.
        this.oneShotConfig.setPlaceConfig( cfg );
    }
}
