/*
 * Keeps one environment's model in memory: hosts (HSInfo) in a physical configuration, VSes and
 * their VSCInfo groups in a virtual configuration, and a placement that maps each VS to at most
 * one host with a resource allocation. The public string-id methods wrap ids in SA*ID objects and
 * delegate to three inner classes, which share the outer instance's state. Adding or removing a
 * placement also updates the host's vsIds list and the VS's hsId, so a host and a VS must already
 * be stored before the VS is placed on that host. The copy constructor rebuilds hosts, then
 * groups, then placements, then the evacuation plan.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalConfiguration;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ProjectableEnvironment.ElementAlreadyExistsException;
import com.ibm.vrps.iface.ProjectableEnvironment.ElementDoesNotExistException;
import com.ibm.vrps.iface.ProjectablePhysicalConfiguration;
import com.ibm.vrps.iface.ProjectablePlacement;
import com.ibm.vrps.iface.ProjectableVirtualConfiguration;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAGeneralID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vrps.resources.ReservationDemands;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * 
 * Contains the physical configuration information.
 * Contains the Virtual configuration information Contains the association between the two: VS
 * <-> Host
 * 
 */
public class EnsembleInfo implements Environment {

    private static final Class<EnsembleInfo> sCLASS = EnsembleInfo.class;
    /**
     * Prefix for every log message built here; the marker text after the simple class name is kept
     * as is.
     */
    static final String CLASSNAME = sCLASS.getSimpleName() + "@#@";
    private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    // offset to be used for cloned VSes
    public static final long CLONE_ID_DELTA = 1000;

    /**
     * Kind of ensemble, fixed at construction and returned by getType.
     */
    public enum EnsembleType {
        P, KVM, TEST, Unknown;
    }

    public enum StorageType {
        SSP, CLASSIC
    }

    /**
     * Keys of the map that setConcurrencyLimitations stores and getConcurrencyLimits returns.
     */
    public enum ConcurrencyLimitationType {
        NETWORK_DEPLOY_CONCURRENCY_LIMITATION, COPY_DEPLOY_CONCURRENCY_LIMITATION, ACTIVE_RELOCATION_CONCURRENCY_LIMITATION, INACTIVE_RELOCATION_CONCURRENCY_LIMITATION, TOTAL_RELOCATION_CONCURRENCY_LIMITATION, REMOTERESTART_CONCURRENCY_LIMITATION;
    }

    /**
     * Returned by both getEnsembleId and getEnvironmentName, and included in log messages.
     */
    private final String ensembleId;
    private final String oid;
    private final String name; // Ensemble Name
    private final EnsembleType type;

    public List<AppLicensingCapacity> getLicCapacity() {
        return licCapacity;
    }


    public void setLicCapacity(List<AppLicensingCapacity> licCapacity) {
        this.licCapacity = licCapacity;
    }


    /**
     * Starts as an empty list; the copy constructor makes the copy share the source's list object.
     */
    private List<AppLicensingCapacity> licCapacity;

    public StorageType getStorageType() {
        return storageType;
    }

    /**
     * Returns the stored map itself, or null if setConcurrencyLimitations was never called.
     */
    public Map<ConcurrencyLimitationType, Integer> getConcurrencyLimits() {
        return concurrencyLimitationMap;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }

    private StorageType storageType;
    private Map<ConcurrencyLimitationType, Integer> concurrencyLimitationMap;
    /**
     * The three model parts are created once per instance and never replaced; the inner classes
     * reach each other through these fields.
     */
    private final PlacementImpl placement;
    private final VirtualConfigurationImpl virtualConfigurationImpl;
    private final PhysicalConfigurationImpl physicalConfiguration;
    /**
     * Boxed, so it stays null until set; the copy constructor passes a null through unchanged.
     */
    private Boolean energyPolicy;

    /**
     * Only creates empty configurations and a placement; hosts, groups and placements are added
     * afterwards through addHS, addVSC and relocate.
     */
    public EnsembleInfo(String name, String oid, String ensembleId, EnsembleType type) {
        super();
        licCapacity = new ArrayList<AppLicensingCapacity>();
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".DefaultConstructor" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD);

        this.physicalConfiguration = new PhysicalConfigurationImpl();
        this.virtualConfigurationImpl = new VirtualConfigurationImpl();
        this.placement = new PlacementImpl();

        this.name = name;
        this.oid = oid;
        this.ensembleId = ensembleId;
        this.type = type;

    }

    public String toString() {
        return " " + this.name + " " + this.oid + "\n";
    }

    /**
     * Hosts are added before copyVSes runs, because copying placements looks up each host and VS
     * and updates them. Checked model exceptions are wrapped in RuntimeException, so the copy
     * either completes or throws.
     */
    public EnsembleInfo(EnsembleInfo from) {
        this(from.name, from.oid, from.ensembleId, from.type);
        this.setStorageType(from.storageType);
        // setConcurrencyLimitations builds a new HashMap from the argument, so it is called only
        // when from has a limitation map.
        if (from.concurrencyLimitationMap != null)
            this.setConcurrencyLimitations(from.concurrencyLimitationMap);
        // The list reference is shared, not copied, so later changes to either list are seen by
        // both objects.
        this.licCapacity = from.licCapacity;

        String METHOD = CLASSNAME + "-" + from.ensembleId + ".CopyConstructor " + Thread.currentThread().getName();

        try {
            sLOGGER.info(METHOD);

            setEnergyPolicy(from.energyPolicy);

            // addHS stores a new HSInfo with its vsIds cleared; copyVSes then refills vsIds as it
            // re-adds each placement.
            for (PhysicalEntity hsInfo : from.getPhysicalConfiguration().getAllPEs()) {
                addHS(new HSInfo((HSInfo) hsInfo));

            }
            // With doublePermitted true, duplicates are tolerated, so an existing group or an
            // identical placement does not abort the copy.
            copyVSes(from, this.virtualConfigurationImpl, true);

            // set the same evacuation plan as in from
            this.setPEEvacuationPlan((((PlacementImpl) from.getPlacement()).getEvacuationPlan()));

        } catch (DataModelException e) {
            throw new RuntimeException(e);
        } catch (ElementAlreadyExistsException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes a HashMap snapshot, so later changes to the caller's map do not reach this instance.
     */
    public void setConcurrencyLimitations(Map<ConcurrencyLimitationType, Integer> limitationMap) {
        this.concurrencyLimitationMap = new HashMap<>(limitationMap);
    }

    /**
     * Groups must be copied before placements, because addPlacementElement fetches the VSInfo for
     * each VE id and sets its hsId. When doublePermitted is false, the first duplicate group or
     * placement stops the copy by rethrowing.
     */
    private void copyVSes(EnsembleInfo from, VirtualConfigurationImpl virtualConfigurationImpl, boolean doublePermitted)
            throws ElementAlreadyExistsException {
        // Each group is copied into a new VSCInfo before it is added, and addVirtualEntityGroup
        // registers the group's VSes that are not stored yet.
        for (VirtualEntityGroup vscInfo : from.getVirtualConfiguration().getVEGroups()) {
            try {
                virtualConfigurationImpl.addVirtualEntityGroup(new VSCInfo((VSCInfo) vscInfo), doublePermitted);
            } catch (ElementAlreadyExistsException e) {
                if (!doublePermitted)
                    throw e;
            }

        }

        // Placement elements are rebuilt as inner objects of this instance's placement, so they
        // use its equals and hashCode, which compare VE and PE ids.
        for (PlacementElement pel : from.getPlacement().getPlacementElements()) {

            PlacementImpl.PlacementElementImpl newPel = placement.new PlacementElementImpl();
            newPel.peID = pel.getPEID();
            newPel.veID = pel.getVEID();
            // A new ResourceValues is built from the source allocation instead of reusing the
            // source's object reference.
            newPel.rValues = new ResourceValues(pel.getAllocation());

            try {
                placement.addPlacementElement(newPel, doublePermitted);
            } catch (ElementAlreadyExistsException e) {
                if (!doublePermitted)
                    throw e;
            }
        }
    }

    public String getEnsembleId() {
        return this.ensembleId;
    }

    public String getName() {
        return name;
    }

    public EnsembleType getType() {
        return type;
    }

    /**
     * Returns the ensemble id, not the display name held in name.
     */
    public String getEnvironmentName() {
        return this.ensembleId;
    }


    public PhysicalConfiguration getPhysicalConfiguration() {
        return this.physicalConfiguration;
    }

    public ResilientPlacement getPlacement() {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getPlacement" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD);

        return this.placement;
    }

    public void setPEEvacuationPlan(PEEvacuationPlan peep) {
        String METHOD = CLASSNAME + "@#@#-" + ensembleId + ".setPEEvacuationPlan" + " Thread="
                        + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " " + peep);
        placement.setPEEvacuationPlan(peep);
    }

    public VirtualConfiguration getVirtualConfiguration() {
        String METHOD = CLASSNAME + "@#@#-" + ensembleId + ".getVirtualConfiguration" + " Thread="
                        + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " ");
        return this.virtualConfigurationImpl;
    }

    public Boolean getEnergyPolicy() {
        return energyPolicy;
    }

    public void setEnergyPolicy(Boolean energyPolicy) {
        this.energyPolicy = energyPolicy;
    }

    /**
     * The object passed in is not the one stored: addPhysicalEntity stores a new HSInfo with empty
     * vsIds. A duplicate host id becomes a DataModelException.
     */
    public void addHS(HSInfo hsInfo) throws DataModelException {
        try {
            String METHOD =
                    CLASSNAME + "@#@#-" + ensembleId + ".addHS" + " Thread=" + Thread.currentThread().getName();
            sLOGGER.info(METHOD + " hsInfo=" + hsInfo);
            physicalConfiguration.addPhysicalEntity(hsInfo);
        } catch (ElementAlreadyExistsException e) {
            throw new DataModelException("Host already exists in the environment");
        }
    }

    /**
     * Returns null when no host has this id; the result is the stored copy, not the object given
     * to addHS.
     */
    public HSInfo getHS(String hsId) {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getHS" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " hsInfo=" + hsId);
        PhysicalEntityID peId = new SAPhysicalEntityID(hsId);
        PhysicalEntity pe = physicalConfiguration.getPE(peId);
        return (HSInfo) pe;

    }

    /**
     * The existence check gives a DataModelException for an unknown id, before
     * removePhysicalEntity would throw its own exception. The host's placement elements are not
     * removed here.
     */
    public void removeHS(String hsId) throws DataModelException {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".removeHS" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " hsInfo=" + hsId);
        PhysicalEntityID peId = new SAPhysicalEntityID(hsId);
        // TODO: test if getPE really returns the host
        PhysicalEntity pe = physicalConfiguration.getPE(peId);
        if (pe == null) {
            throw new DataModelException("The host doesn't exist in the envronment");
        }

        try {
            physicalConfiguration.removePhysicalEntity(pe);
        } catch (ElementDoesNotExistException e) {
            throw new DataModelException("The host doesn't exist in the envronment");

        }
    }

    /**
     * Builds a new set from the key set of the host map, so the caller can change it freely;
     * toString of each key gives the host id string.
     */
    public Set<String> getHSIds() {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getHSIds" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD);

        Set<GeneralID> peIds = physicalConfiguration.peIDsMap.keySet();

        Set<String> hsIds = new HashSet<String>();
        for (GeneralID peId : peIds) {
            hsIds.add(peId.toString());
        }

        return hsIds;
    }

    /**
     * Returns null when the id is unknown; the cast assumes every stored VE is a VSInfo.
     */
    public VSInfo getVS(String vsId) {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getVS" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " " + vsId);

        VirtualEntityID veId = new SAVirtualEntityID(vsId);
        return (VSInfo) virtualConfigurationImpl.getVE(veId);

    }

    /**
     * Removal order matters. The VS is dropped from the VE map first, so the later placement
     * removal cannot find the VSInfo and leaves its hsId as it was, but it still removes the id
     * from the host's vsIds. An unknown id returns without error.
     */
    public void removeVS(String vsId) throws DataModelException {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".removeVS" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " " + vsId);
        // Get Virtual Entity ID
        try {
            VirtualEntityID veId = new SAVirtualEntityID(vsId);
            VirtualEntity ve = virtualConfigurationImpl.getVE(veId);
            if (ve == null) {
                // Graceful, ... as it's removing non existant element
                return;
            }
            virtualConfigurationImpl.removeVirtualEntity(ve, false);

            // Find VSC and done
            GeneralID vegID = ve.getContainingGroupID();
            // The containing group is looked up by the id the VS records, and VSCInfo.removeVS
            // takes the VS out of that group's own membership.
            VSCInfo veg = (VSCInfo) virtualConfigurationImpl.getVEGroup((VirtualEntityID) vegID);
            veg.removeVS(vsId);

            // Need to remove from Placement.
            PlacementElement pel = placement.getVEPlacementElement(veId);

            // An unplaced VS has no placement element, so only the configuration and group entries
            // are removed.
            if (pel != null) {
                placement.removePlacementElement(pel, false);
            }

        } catch (ElementDoesNotExistException e) {
            throw new DataModelException("VS doesn't exist in the environment");
        }
    }

    /**
     * Builds a new set of id strings from a snapshot of the VE map's values.
     */
    public Set<String> getVSIds() {

        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getVSIds" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " ");

        Set<String> vsIds = new HashSet<>();

        Set<VirtualEntity> ves = this.virtualConfigurationImpl.getAllVEs();

        for (VirtualEntity virtualEntity : ves) {
            vsIds.add(virtualEntity.getID().toString());
        }

        return vsIds;
    }


    /**
     * With mayAlreadyExist true, an existing group is replaced by a copy of vscInfo, and only VSes
     * not yet known are registered. Then each VS of the stored group that vscInfo's copy marks
     * with a host id gets a placement on that host.
     */
    public void addVSC(VSCInfo vscInfo, boolean mayAlreadyExist) throws DataModelException {
        String METHOD = CLASSNAME + "@#@#-" + ensembleId + ".addVSC" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " " + vscInfo);

        try {
            virtualConfigurationImpl.addVirtualEntityGroup(vscInfo, mayAlreadyExist);

        } catch (ElementAlreadyExistsException e) {
            if (!mayAlreadyExist) {
                // Raise exception otherwise carry on...
                throw new DataModelException("VSC already exists " + vscInfo.getId() + " in the environment");
            } else {
                sLOGGER.info(METHOD + " VSC already exists " + vscInfo.getId() + " but this is permitted");
            }
        }

        // The stored group is a copy of vscInfo, so it is fetched back by id to walk the VS
        // objects that were actually registered.
        VSCInfo newVscInfo = (VSCInfo) virtualConfigurationImpl.getVEGroup((VirtualEntityID) vscInfo.getID());

        Set<VirtualEntity> ves = newVscInfo.getVirtualEntities();

        for (VirtualEntity virtualEntity : ves) {

            VSInfo vsInfo = (VSInfo) virtualEntity;
            // The host assignment is read from the caller's vscInfo, not from the stored copy,
            // because the copy's VSes are the objects whose hsId addPlacementElement sets.
            VSInfo prevVS = vscInfo.getVS(vsInfo.getVsId());

            // The text "Not allocated to any host for now" is the marker for an unplaced VS
            // throughout this class; any other value is taken as a host id.
            if (!prevVS.getHsId().equals("Not allocated to any host for now")) {

                String hsId = prevVS.getHsId();
                PlacementImpl.PlacementElementImpl pel = placement.new PlacementElementImpl();
                pel.peID = new SAPhysicalEntityID(hsId);
                pel.veID = (VirtualEntityID) vsInfo.getID();

                // Unlike relocate, the stored allocation is the reservation turned into demands
                // against the target host through ReservationDemands.getDemands.
                ResourceValues rValues = VSResourcesMapper.getReservationResources(vsInfo);
                ResourceDemands rDemands = new ReservationDemands(rValues);
                pel.rValues = rDemands.getDemands(physicalConfiguration.getPE(new SAPhysicalEntityID(hsId)));

                try {
                    // With mayAlreadyExist true, re-adding the same VS on the same host returns
                    // quietly. A different host makes addPlacementElement throw RuntimeException,
                    // which this catch does not convert.
                    placement.addPlacementElement(pel, mayAlreadyExist);
                } catch (ElementAlreadyExistsException e) {
                    throw new DataModelException("VS already exists in the environment");
                }

            }

        }

    }

    /**
     * Reads the group map directly; returns null for an unknown id.
     */
    public VSCInfo getVSC(String vscId) {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getVSC" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " " + vscId);
        VirtualEntityID vegId = new SAVirtualEntityID(vscId);
        VirtualEntityGroup veg = virtualConfigurationImpl.vegIDsMap.get(vegId);

        return (VSCInfo) veg;
    }

    public void removeVSC(String vscId) {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".removeVSC" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " " + vscId);
        VirtualEntityID vegID = new SAVirtualEntityID(vscId);
        VirtualEntityGroup veg = virtualConfigurationImpl.vegIDsMap.get(vegID);
        if (veg == null) {
            // Graceful, ... as it's removing non existant element
            return;
        }
        // The two-argument remove deletes the entry only if it still maps to this group. The
        // group's VSes and their placements are removed with it.
        try {
            // Each VS's placement is removed before the VS itself, while the VSInfo can still be
            // found, so its hsId is reset to the unplaced marker and the host's vsIds entry is
            // cleared. Both calls pass true, so entries that are already gone are skipped.
            for (VirtualEntity ve : new HashSet<>(((VSCInfo) veg).getVirtualEntities())) {
                PlacementElement pel = placement.getVEPlacementElement((VirtualEntityID) ve.getID());
                if (pel != null) {
                    placement.removePlacementElement(pel, true);
                }
                virtualConfigurationImpl.removeVirtualEntity(ve, true);
            }
        } catch (ElementDoesNotExistException e) {
            throw new RuntimeException(e);
        }
        virtualConfigurationImpl.vegIDsMap.remove(vegID, veg);
    }

    /**
     * Returns new id strings built from a snapshot of the group map.
     */
    public Set<String> getVSCIds() {
        String METHOD =
                CLASSNAME + "@#@#-" + ensembleId + ".getVSCIds" + " Thread=" + Thread.currentThread().getName();
        sLOGGER.info(METHOD + " ");

        Set<String> vscIds = new HashSet<>();

        Set<VirtualEntityGroup> vegs = this.virtualConfigurationImpl.getVEGroups();

        for (VirtualEntityGroup virtualEntityGroup : vegs) {
            vscIds.add(virtualEntityGroup.getID().toString());
        }

        return vscIds;
    }

    /**
     * Stores hosts in a ConcurrentHashMap keyed by id; lookups return the stored HSInfo or null.
     */
    private class PhysicalConfigurationImpl implements ProjectablePhysicalConfiguration {

        private ConcurrentHashMap<GeneralID, PhysicalEntity> peIDsMap = new ConcurrentHashMap<>();

        public Set<PhysicalEntity> getAllPEs() {
            return new HashSet<>(peIDsMap.values());
        }

        public PhysicalEntity getPE(PhysicalEntityID peID) {
            return peIDsMap.get(peID);
        }

        @Override
        public void addPhysicalEntity(PhysicalEntity pe) throws ElementAlreadyExistsException {

            String METHOD =
                    CLASSNAME + "@#@#-" + "PhysicalConfigurationImpl" + ".addPhysicalEntity" + " Thread="
                            + Thread.currentThread().getName();
            sLOGGER.info(METHOD + " " + pe);

            // A duplicate id throws before any copy is made, so the existing host is left
            // untouched.
            if (peIDsMap.containsKey(pe.getID()))
                throw new ElementAlreadyExistsException(pe.getID().toString());

            // Stores a new HSInfo built from pe with its vsIds emptied, so host membership comes
            // only from placements added later. Any entity that is not an HSInfo fails this cast.
            HSInfo hsInfo = new HSInfo((HSInfo) pe);
            hsInfo.getVsIds().clear();
            peIDsMap.put(pe.getID(), hsInfo);
        }

        @Override
        public void removePhysicalEntity(PhysicalEntity pe) throws ElementDoesNotExistException {

            String METHOD = CLASSNAME + "@#@#-" + "PhysicalConfigurationImpl" + ".removePhysicalEntity" + " Thread="
                            + Thread.currentThread().getName();
            sLOGGER.info(METHOD + " " + pe);

            // The check and the removal are one map call, so an unknown id throws and leaves the
            // map unchanged.
            if (peIDsMap.remove(pe.getID()) == null)
                throw new ElementDoesNotExistException(pe.getID().toString());
        }

        public String toString() {
            return "PhysicalConfigurationImpl:" + SetUtil.stringify(getAllPEs(), " ,");

        }
    }

    /**
     * Moves a VS by removing its current placement and adding one on newHSId. Passing the unplaced
     * marker as newHSId only unplaces the VS. With mayHaveBeenDone true, a missing old placement
     * or an identical new one is tolerated. Example: a VS on A moved to B leaves A's vsIds, is
     * marked unplaced, then joins B's vsIds and gets B's hsId.
     */
    public void relocate(VSInfo vsInfo, String newHSId, boolean mayHaveBeenDone) {
        String METHOD = CLASSNAME + "@#@#-" + "PlacementElementImpl" + ".relocate" + " Thread="
                        + Thread.currentThread().getName();

        sLOGGER.info(METHOD + " " + "newHSId=" + newHSId + " vsInfo=" + vsInfo);

        VirtualEntityID veId = (VirtualEntityID) vsInfo.getID();
        // The current host comes from the placement, not from the VSInfo's hsId, and an unplaced
        // VS maps to the marker text.
        String prevHSId = (placement.getVEPlacementElement(veId) == null ? "Not allocated to any host for now"
                                        : placement.getVEPlacementElement(veId).getPEID().toString());

        PhysicalEntityID newPeId = new SAPhysicalEntityID(newHSId);

        if (!prevHSId.equals("Not allocated to any host for now")) {

            // remove the VS from the previous HS
            PhysicalEntityID prevPeId = new SAPhysicalEntityID(prevHSId);
            // This finds the stored element, because its PE id was just read from that same
            // element.
            PlacementElement pel = placement.getPlacementElementByPEandVE(prevPeId, veId);

            // remove the physical element internally
            try {
                placement.removePlacementElement(pel, mayHaveBeenDone);
            } catch (ElementDoesNotExistException e) {
                throw new RuntimeException(e);
            }

        }

        if (!"Not allocated to any host for now".equals(newHSId)) {
            // create the placement element object
            PlacementImpl.PlacementElementImpl pel = placement.new PlacementElementImpl();
            pel.peID = newPeId;
            pel.veID = veId;

            // The raw reservation values are stored as the allocation, without the host-specific
            // demand step that addVSC applies.
            ResourceValues rValues = VSResourcesMapper.getReservationResources(vsInfo);
            pel.rValues = rValues;

            // set the placement internally
            try {
                // If the VS is already on newHSId and mayHaveBeenDone is true, this returns
                // without changing the allocation; a different host throws RuntimeException.
                placement.addPlacementElement(pel, mayHaveBeenDone);
            } catch (ElementAlreadyExistsException e) {
                throw new RuntimeException(e);
            }

        }

    }

    /**
     * Holds VEs and groups in two maps keyed by id. A VE is registered on its own, or when a group
     * containing it is added. Removing a VE does not touch the groups, and removing a group does
     * not touch the VEs.
     */
    public class VirtualConfigurationImpl implements ProjectableVirtualConfiguration {

        /**
         * Upper bound on the consecutive ids tried when looking for a free clone id.
         */
        private static final long MAX_CLONE_ID_TRIALS = 20000;

        private ConcurrentHashMap<GeneralID, VirtualEntity> veIDsMap = new ConcurrentHashMap<>();
        private ConcurrentHashMap<GeneralID, VirtualEntityGroup> vegIDsMap = new ConcurrentHashMap<>();


        @Override
        public Set<VirtualEntity> getAllVEs() {
            return new HashSet<>(veIDsMap.values());
        }

        @Override
        public VirtualEntity getVE(VirtualEntityID veID) {
            return veIDsMap.get(veID);
        }

        @Override
        public VirtualEntityGroup getVEGroup(VirtualEntityID veGID) {
            return vegIDsMap.get(veGID);
        }

        @Override
        public Set<VirtualEntityGroup> getVEGroups() {
            return new HashSet<>(vegIDsMap.values());
        }

        @Override
        public void addVirtualEntity(VirtualEntity ve, boolean mayHaveBeenDone) throws ElementAlreadyExistsException {

            // With mayHaveBeenDone true, an existing entry is overwritten by ve rather than kept.
            if (veIDsMap.containsKey(ve.getID()) && !mayHaveBeenDone)
                throw new ElementAlreadyExistsException(ve.getID().toString());

            veIDsMap.put(ve.getID(), ve);

        }

        /**
         * A new VSCInfo copy of veg is always stored, so the caller's object is never the one in
         * the map. VSes already in the VE map are kept, not replaced. Callers in this class call
         * addVirtualEntity only after getVE returns null, so that call does not throw for a
         * duplicate.
         */
        @Override
        public void addVirtualEntityGroup(VirtualEntityGroup veg, boolean mayHaveBeenDone) throws ElementAlreadyExistsException
        {

            String METHOD = CLASSNAME + "@#@#-" + "VirtualConfigurationImpl" + ".addVirtualEntityGroup" + " Thread="
                            + Thread.currentThread().getName();


            VSCInfo vscInfo = new VSCInfo((VSCInfo) veg);

            // Add the VSC only if it's not been added before
            if (vegIDsMap.containsKey(veg.getID())) {
                if (!mayHaveBeenDone) {
                    throw new ElementAlreadyExistsException(veg.getID().toString());
                } else {
                    // Can be done, in that case, does (1) reset the old VSC with the new one (2)
                    // don't add the same VS
                    // but add the new ones.

                    sLOGGER.info(METHOD + " add VS to an already existing VSCinfo: " + vegIDsMap.get(veg.getID()) + " with new: " + veg);

                    // The new VSes are registered before the old group is replaced; VSes known
                    // from any group are not added again.
                    for (VirtualEntity vsInfo : vscInfo.getVirtualEntities()) {
                        if (this.getVE((VirtualEntityID) vsInfo.getID()) == null) {
                            this.addVirtualEntity(vsInfo, false);
                        }
                    }

                    vegIDsMap.put(veg.getID(), vscInfo);

                }
            } else {

                // The group is stored before its VSes are registered.
                vegIDsMap.put(veg.getID(), vscInfo);

                for (VirtualEntity vsInfo : vscInfo.getVirtualEntities()) {
                    if (this.getVE((VirtualEntityID) vsInfo.getID()) == null) {
                        this.addVirtualEntity(vsInfo, false);
                    }
                }

            }

        }

        @Override
        public void removeVirtualEntity(VirtualEntity ve, boolean mayHaveBeenDone) throws ElementDoesNotExistException {
            // The removal and the presence check are one call; when mayHaveBeenDone is true a
            // missing VE is ignored.
            if (veIDsMap.remove(ve.getID()) == null && !mayHaveBeenDone)
                throw new ElementDoesNotExistException(ve.getID().toString());
        }

        @Override
        public void removeVirtualEntityGroup(VirtualEntityGroup veg, boolean mayHaveBeenDone) throws ElementDoesNotExistException {
            if (vegIDsMap.remove(veg.getID()) == null && !mayHaveBeenDone)
                throw new ElementDoesNotExistException(veg.getID().toString());
        }

        public String toString() {
            return "VirtualConfigurationImpl:" + SetUtil.stringify(getAllVEs(), ",\n") + "GROUPs: ...\n"
                            + SetUtil.stringify(getVEGroups(), " ,");
        }


        /**
         * Only builds the clone with a free numeric id and the given host id; it is not added to
         * the configuration, so the id stays free until a caller adds the clone.
         */
        @Override
        public VSInfo cloneVirtualEntity(VirtualEntity ve, final String cloneHsId) {

            String METHOD = CLASSNAME + ".cloneVirtualEntity";

            // will generate a new cloneId not being allocated
            Long newId = getNotAllocatedId(ve.getID());

            sLOGGER.info(METHOD + " for " + ve + " newId=" + newId);

            VSInfo clonedVsInfo = new VSInfo((VSInfo) ve, newId.toString(), cloneHsId);

            return clonedVsInfo;

        }


        /**
         * Needs a numeric source id held in an SAGeneralID: Long.parseLong throws
         * NumberFormatException otherwise. Example: source 7 gives proposal 1007; if 1007 and 1008
         * are stored, 1009 is returned.
         */
        private Long getNotAllocatedId(GeneralID sourceVeId) {
            Set<GeneralID> keySet = veIDsMap.keySet();

            // TODO better handling than cast + new object comparison.
            String sourceId = ((SAGeneralID) sourceVeId).getID();
            long proposedId = Long.parseLong(sourceId) + CLONE_ID_DELTA;

            long trials = 0;
            // Tries proposedId through proposedId + 19999, which is 20000 candidates, each
            // compared with the keys as a new SAVirtualEntityID.
            while (trials < MAX_CLONE_ID_TRIALS) {
                VirtualEntityID tmpID = new SAVirtualEntityID(Long.toString(proposedId + trials));
                if (!keySet.contains(tmpID)) {
                    return proposedId + trials;
                }
                trials = trials + 1;
            }

            // Reached only when every candidate in the range is taken.
            throw new RuntimeException(" not able to create a clone id for " + sourceVeId);

        }


    }

    /**
     * Keeps each placement element twice: in veMap, keyed by VE id (one element per VE), and in
     * peMap, inside a set per host. Add and remove keep both maps and the HSInfo and VSInfo links
     * in step. The evacuation plan is held separately for relocation queries.
     */
    public class PlacementImpl implements ProjectablePlacement, ResilientPlacement {

        private ConcurrentHashMap<VirtualEntityID, PlacementElement> veMap = new ConcurrentHashMap<>();
        /**
         * A host's key exists only while its set has at least one element; removal drops the key
         * when the set empties.
         */
        private ConcurrentHashMap<PhysicalEntityID, Set<PlacementElement>> peMap = new ConcurrentHashMap<>();
        private PEEvacuationPlan evacPlan = null;

        public PlacementImpl() {
            this.evacPlan = new SAPEEvacuationPlan(ensembleId);
        }


        public void setPEEvacuationPlan(PEEvacuationPlan peep) {
            this.evacPlan = peep;
        }

        @Override
        public void addPlacementElement(PlacementElement pel, boolean mayHaveBeenDone) throws ElementAlreadyExistsException {

            // A VE can be placed once: a repeat with mayHaveBeenDone true is accepted only on the
            // same host, and it keeps the old element and allocation.
            if (veMap.containsKey(pel.getVEID())) {
                if (mayHaveBeenDone) {

                    PlacementElement oldPel = veMap.get(pel.getVEID());

                    // The placement is not supposed to change
                    if (!oldPel.getPEID().equals(pel.getPEID()))
                        throw new RuntimeException(" Change of pel values oldPel= " + oldPel + " newPel= " + pel);

                    return;

                } else {
                    throw new ElementAlreadyExistsException(pel.getVEID().toString());
                }

            }


            // The VE entry is written before the host and VS are fetched, so a missing host or VS
            // fails after veMap already holds the element.
            veMap.put(pel.getVEID(), pel);
            Set<PlacementElement> pePels = peMap.get(pel.getPEID());
            // A new set for the host starts with the element; the add at the end is then a no-op,
            // because set membership uses VE and PE ids.
            if (pePels == null) {
                pePels = new HashSet<>();
                pePels.add(pel);
                peMap.put(pel.getPEID(), pePels);
            }

            // TODO: test puting VS on HS
            HSInfo hsInfo = (HSInfo) physicalConfiguration.getPE(pel.getPEID());
            hsInfo.getVsIds().add(pel.getVEID().toString());

            // Both the host and the VS must already be in their configurations, since both objects
            // are fetched here and changed.
            VSInfo vsInfo = (VSInfo) virtualConfigurationImpl.getVE(pel.getVEID());
            vsInfo.setHsId(hsInfo.getHsId());

            pePels.add(pel);

        }

        @Override
        public void removePlacementElement(PlacementElement pel, boolean mayHaveBeenDone) throws ElementDoesNotExistException {

            PlacementElement prevPel = null;
            // prevPel is the stored element, which may differ from pel in its allocation. With
            // mayHaveBeenDone true, a VE that is not placed is not an error here.
            if ((prevPel = veMap.remove(pel.getVEID())) == null && !mayHaveBeenDone) {
                throw new ElementDoesNotExistException(pel.getVEID().toString());
            }


            // The host and VS are updated only if they still exist, so an entity that is already
            // gone is skipped.
            HSInfo hsInfo = (HSInfo) physicalConfiguration.getPE(pel.getPEID());
            VSInfo vsInfo = (VSInfo) virtualConfigurationImpl.getVE(pel.getVEID());

            if (hsInfo != null) {
                hsInfo.getVsIds().remove(pel.getVEID().toString());
            }

            if (vsInfo != null) {
                vsInfo.setHsId("Not allocated to any host for now");
            }

            veMap.remove(pel.getVEID());
            // This removes the element that was actually stored. Equality uses only the VE and PE
            // ids. The host's key is dropped from peMap when its set becomes empty.
            Set<PlacementElement> pePels = peMap.get(pel.getPEID());
            pePels.remove(prevPel);
            if (pePels.isEmpty()) {
                peMap.remove(pel.getPEID(), pePels);
            }
        }

        @Override
        public Set<PhysicalEntityID> getPlacedPEIDs() {
            // This is the live key set of peMap, not a copy. Removal drops a host's key once it
            // carries no VS.
            return peMap.keySet();
        }

        @Override
        public Set<VirtualEntityID> getPlacedVEIDs() {
            return new HashSet<>(veMap.keySet());
        }

        /**
         * Returns the VE's element only when it sits on peID; a VE placed on another host gives
         * null.
         */
        @Override
        public PlacementElement getPlacementElementByPEandVE(PhysicalEntityID peID, VirtualEntityID veID) {
            PlacementElement pel = veMap.get(veID);
            if (pel != null && pel.getPEID().equals(peID))
                return pel;
            return null;
        }

        @Override
        public Set<PlacementElement> getPlacementElements() {
            return new HashSet<>(veMap.values());
        }

        /**
         * For a host with placements this is the live set from peMap, so changes show through;
         * otherwise it is a new empty set.
         */
        @Override
        public Set<PlacementElement> getPlacementElementsByPE(PhysicalEntityID id) {
            Set<PlacementElement> pels = peMap.get(id);

            if (pels == null)
                pels = new HashSet<PlacementElement>();
            return pels;
        }

        @Override
        public PlacementElement getVEPlacementElement(VirtualEntityID id) {
            return this.veMap.get(id);
        }

        /**
         * Mutable holder whose fields are set directly by EnsembleInfo after construction;
         * equality depends only on the VE and PE ids, never on rValues.
         */
        public class PlacementElementImpl implements PlacementElement {

            ResourceValues rValues;
            PhysicalEntityID peID;
            VirtualEntityID veID;

            @Override
            public ResourceValues getAllocation() {
                return this.rValues;
            }

            @Override
            public PhysicalEntityID getPEID() {
                return this.peID;
            }

            @Override
            public VirtualEntityID getVEID() {
                return this.veID;
            }

            public boolean equals(Object o) {

                if (o == null)
                    return false;

                // Objects that are not PlacementElement fall back to identity, which cannot match,
                // so they compare unequal.
                if (!(o instanceof PlacementElement))
                    return super.equals(o);

                PlacementElement pel = (PlacementElement) o;

                return this.getVEID().equals(pel.getVEID()) && this.getPEID().equals(pel.getPEID());
            }


            /**
             * Sum of the two id hashes, consistent with equals because it uses the same two ids.
             */
            public int hashCode() {
                return this.getVEID().hashCode() + this.getPEID().hashCode();
            }

            public String toString() {
                return " Pid=" + peID + " vid=" + veID + " " + rValues;
            }
        }

        @Override
        public PEEvacuationPlan getEvacuationPlan() {
            return evacPlan;
        }

        /**
         * Delegates to the held plan, and returns null only when the plan was set to null.
         */
        public PhysicalEntityID getRelocationTarget(VirtualEntityID veId) {
            if (evacPlan != null)
                return evacPlan.getRelocationTarget(veId);
            return null;
        }

        /**
         * This overload always returns null; the plan held here is reached through the no-argument
         * getEvacuationPlan.
         */
        public PEEvacuationPlan getEvacuationPlan(Environment env, AdviceRepository ar) {
            return null;

        }

        /**
         * Lists one line per placed VE in veMap's enumeration order.
         */
        public String toString() {
            StringBuffer sb = new StringBuffer(" PlacementImpl: \n");
            Enumeration<VirtualEntityID> keys = veMap.keys();
            while (keys.hasMoreElements()) {
                VirtualEntityID nextVeId = keys.nextElement();
                sb.append(nextVeId + " --> pel " + veMap.get(nextVeId) + "\n");

            }
            return sb.toString();
        }

    }

    public String getOid() {
        return oid;
    }

    /**
     * Hands this instance to ProjectableEnsembleInfo's constructor and returns the result.
     */
    public ProjectableEnvironment getProjectableEnvironmentCopy() {
        return new ProjectableEnsembleInfo(this);
    }

    /**
     * Replaces only the allocation of an existing placement; the host's vsIds and the VS's hsId
     * are left as they are.
     */
    public void setAllocation(String vsID, String hsID, ResourceValues allocation) {

        VirtualEntityID veID = new SAVirtualEntityID(vsID);
        PhysicalEntityID peID = new SAPhysicalEntityID(hsID);

        // The lookup succeeds only when the VS is placed on exactly this host, so the wrong host
        // gives the RuntimeException below.
        PlacementElement pel = this.placement.getPlacementElementByPEandVE(peID, veID);
        if (pel == null)
            throw new RuntimeException("VS: " + vsID + " is not placed on host: " + hsID);

        ((PlacementImpl.PlacementElementImpl) pel).rValues = allocation;


    }
}
