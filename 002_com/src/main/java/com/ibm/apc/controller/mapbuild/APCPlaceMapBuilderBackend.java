/*
 * Declares the shared context that a place-map build works against. It exposes the solver
 * environment, token and configuration, the PlaceMap and SuperMap being filled, and the
 * per-resource demands and pruners. It also exposes collocation restrictions and two VSG tables,
 * lookups from string names to container and application names, and glue methods that insert
 * artefacts into a given PlaceMap. APCPlaceMapSubBuilder.goBuild receives an instance of this
 * interface, so each sub-builder reaches the shared build state only through these methods.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.configuration.APCConfiguration;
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
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;
import java.util.Map;

public interface APCPlaceMapBuilderBackend {
    
    APCSolvePlacementProblemEnvironment getEnvironment();
    VSPToken getToken();
    APCConfiguration getAPCConfig();
    
    PlaceMap getPlaceMap();
    SuperMap getSuperMap();
    Demand getCPUDemand();
    Demand getRAMDemand();
    Demand getDASDemand();
    Demand getPCOREDemand();
    /**
     * Besides the four fixed resource demands above, a demand can be fetched by an arbitrary key
     * object; this signature fixes no key type.
     */
    Demand getDemandByBlindObject(Object k);
    
    APCConstraintPruner getConstraintPruner();
    APCDemandPruner getDemandPruner();

    
    CollocationRestrictionsImpl getCollocationRestrictionsImpl();
    Map<String, APCVVVSG> getVSGs();
    Map<String, APCVVVSG> getVSGsByMember();
    
    /**
     * Each string-name lookup comes in two forms: one returns every matching name as a collection,
     * and the other takes an extra int cnt and returns a single name.
     */
    Collection<PrimName<PrimCntr>> getCntrsWithStringName(String cntrName);
    PrimName<PrimCntr> getCntrWithStringName(String cntrName, int cnt);
    Collection<PrimInstName<PrimCntr>> getCntrInstsWithStringName(String cntrInstName);
    PrimInstName<PrimCntr> getCntrInstWithStringName(String cntrInstName, int cnt);
    Collection<PrimName<PrimAppl>> getApplsWithStringName(String applName);
    PrimName<PrimAppl> getApplWithStringName(String applName, int cnt);
    Collection<PrimInstName<PrimAppl>> getApplInstsWithStringName(String applInstName);
    PrimInstName<PrimAppl> getApplInstWithStringName(String applInstName, int cnt);

    PrimInstName<PrimCntr> getBLCIbelowCI(PrimInstName<PrimCntr> ci);

    PrimInstName<PrimCntr> getBLCI(String BLCIname);

    /**
     * Every glue method takes the target PlaceMap as a parameter rather than using getPlaceMap(),
     * and reports insertion failures as PlaceMapException; an application is glued together with
     * its ApplGroup.
     */
    void glueCntrIntoMap(PlaceMap placeMap, Cntr cntr) throws PlaceMapException;
    void glueCntrInstIntoMap(PlaceMap placeMap, CntrInstance ci) throws PlaceMapException;
    void glueBottomLevelCntrInstIntoMap(PlaceMap placeMap, CntrInstance ci) throws PlaceMapException;
    void glueApplIntoMap(PlaceMap placeMap, Appl appl, ApplGroup applGroup) throws PlaceMapException;
    void glueApplInstIntoMap(PlaceMap placeMap, ApplInstance ai) throws PlaceMapException;
    void glueBoEIntoMap(PlaceMap placeMap, BucketOfEntitlements boe) throws PlaceMapException;

    /**
     * Takes the same int cnt parameter as getVVNodeContainedBy, and registers the stub under a
     * container instance given as a PrimInstName.
     */
    void addVVNodeStub(int cnt, String vvNodeName, String vvNodeType, PrimInstName<PrimCntr> containerCI) throws PlaceMapException;

    PrimInstName<PrimCntr> getVVNodeContainedBy(String vvNodeName, String vvNodeDiscriminator, int cnt);
    
    
}
