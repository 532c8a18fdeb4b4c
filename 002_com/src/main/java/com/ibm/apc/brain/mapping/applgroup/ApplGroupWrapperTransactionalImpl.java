package com.ibm.apc.brain.mapping.applgroup;

import com.ibm.apc.brain.mapping.CapacityHelpersWrapper;
import com.ibm.apc.brain.mapping.HowToPlaceAppl;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.application.ApplWrapper;
import com.ibm.apc.brain.slewing.ExtendedUtilityFunction;
import com.ibm.apc.brain.slewing.SlewingMinimaUtilityFunction;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.brain.utility.GroupUtilityTransactional;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroupTransactional;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.ApplTransactional;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

public class ApplGroupWrapperTransactionalImpl extends ApplGroupWrapperImpl
        implements ApplGroupWrapper {

    private static final long serialVersionUID = -959956654967262223L;

    /** The default utility delta used in the group utilities created. */
    private static final float UTILITY_DELTA = 0.05f;

    protected float myDelta = UTILITY_DELTA;

    /** Cached application that we try to place. */
    private final PrimName<PrimAppl> topMostAppl;

    /**
     * Constructs a new ApplGroup wrapper from an incoming
     * ApplGroup, allowing extra data to be attached to that 
     * ApplGroup.
     * 
     * @param applGroup An applgroup to wrap.
     */
    public ApplGroupWrapperTransactionalImpl(ApplGroupTransactional applGroup) {
        super(applGroup);
        // Calls the superclass directly, because the override below returns this field, which is
        // still null at this point. Later changes to the topmost application are not reflected.
        this.topMostAppl = super.getTopmostAppl();
    }

    /** Lookahead utilities used in choosing which application to remove next */
    private static class LookAheadUtilities {
        final float satisfiedDemand;

        final int removedInstances;

        public LookAheadUtilities(ApplInstance inst,
                float satisfiedDemand, int removedInstances) {
            this.satisfiedDemand = satisfiedDemand;
            this.removedInstances = removedInstances;
        }
    }

    /**
     * Null until first needed; see constructLookAheadUtilities.
     */
    private LinkedList<LookAheadUtilities> lookAheadUtilities = null;

    /** Constructs the lookahead utilities list. */
    private void constructLookAheadUtilities() {
        lookAheadUtilities = VSPGenericsHelpers.newLinkedList();
    }

    @Override
    public PrimName<PrimAppl> getTopmostAppl() {
        // We override to cache this topmost value
        return topMostAppl;
    }

    public HowToPlaceAppl getTopmostPlaceableAppl(
            PrimInstName<PrimCntr> blciName,
            Collection<PrimInstName<PrimCntr>> cntrInstsForAppls,
            Collection<PrimInstName<PrimCntr>> cntrInstsForCntrs,
            Collection<PrimName<PrimAppl>> applsNotToTry,
            boolean sayNoIfNoLDremaining, boolean sayNoIfNoMinProblem,
            boolean obeyMaxima) {
        HowToPlaceAppl htpa = null;

        Demand LDdemand = map.getExtantDemands().getDrivingLDdemand();

        PrimName<PrimAppl> applName = getTopmostAppl();
        // A null exclusion list means every application may be tried.
        if (applsNotToTry == null || !applsNotToTry.contains(applName)) {
            float satisfiedDemandInGroup = getSatisfiedDemand();

            // Both remainders subtract the group's satisfied demand. Example: application demand
            // 500, group cap 400, satisfied 300 gives 200 and 100.
            float unsatAppDemand = map.getAppl(applName).getDemand(LDdemand)
                    - satisfiedDemandInGroup;

            float unsatisfiedGroupDemand = getCappedLDDemand()
                    - satisfiedDemandInGroup;

            // When sayNoIfNoLDremaining is set, both the group and the application must still have
            // positive unsatisfied demand, or null is returned.
            if (!sayNoIfNoLDremaining
                    || (unsatisfiedGroupDemand > 0 && unsatAppDemand > 0)) {

                ApplWrapper appl = map.getApplWrapper(applName);
                boolean anyNeededForMinima = true;
                if (sayNoIfNoMinProblem) {
                    // See if there's an extended utility with a minimum
                    // to be met.

                    boolean validCondition = false;
                    if (appl.doHaveExtendedUtilityFunction()) {

                        ExtendedUtilityFunction ut = (ExtendedUtilityFunction) appl
                                .getExtendedUtilityFunction();
                        if (ut instanceof SlewingMinimaUtilityFunction) {
                            anyNeededForMinima = ((SlewingMinimaUtilityFunction) ut)
                                    .anyStartsNeededRightNow();

                            validCondition = true;
                        }
                    }
                    // sayNoIfNoMinProblem is only valid for applications whose extended utility is
                    // a SlewingMinimaUtilityFunction; any other case throws.
                    if (!validCondition)
                        throw new IllegalStateException(
                                "Program check: sayNoIfNoMinProblem is true, but incorrect extended utility on application '"
                                        + applName + "'.");
                }
                if (!sayNoIfNoMinProblem || anyNeededForMinima) {
                    // Every rejection path leaves htpa null, so callers must treat null as "cannot
                    // place".
                    if (appl.anyChanceAboveBLCI(map, blciName, null)) {
                        htpa = map.howCanApplBePlacedAboveCntrInst(
                                applName, blciName, cntrInstsForAppls,
                                cntrInstsForCntrs, obeyMaxima, null);
                    }
                }
            }
        }
        return htpa;
    }

    @Override
    public boolean anyChanceAboveBLCI(PrimInstName<PrimCntr> blciName) {
        // A group with no topmost application can never be placed above a BLCI.
        if (topMostAppl != null) {
            return (map.getApplWrapper(topMostAppl))
                    .anyChanceAboveBLCI(map, blciName, null);
        } else {
            return false;
        }
    }

    /*
     * The following 3 methods provide access to layer 2 (utility function to
     * allocation entitlement) of transactional control.
     */

    /**
     * Returns the maximum allocation for the application.
     * 
     * @param applName Application to be queried.
     * @return the requested maximum allocation.
     */
    public float getMaxAllocation(PrimName<PrimAppl> applName) {
        // Only applications of this group are accepted; anything else throws
        // IllegalArgumentException.
        if (getApplications().contains(applName)) {
            ApplTransactional appl = (ApplTransactional) map.getAppl(applName);
            return appl.getDemand(map.getExtantDemands().getDrivingLDdemand());
        } else
            throw new IllegalArgumentException(applName + " not in "
                    + getName());
    }

    /**
     * Returns the minimum allocation for the application for the given utility.
     * 
     * @param applName The application to be queried.
     * @param utilityValue The utility at which the allocation is sought.
     * @return The minimum allocation.
     */
    public float getMinimumAllocation(PrimName<PrimAppl> applName,
            float utilityValue) {
        if (getApplications().contains(applName)) {
            float applAlloc = getAllocation(applName, utilityValue);

            return applAlloc;
        } else
            throw new IllegalArgumentException(applName + " not in "
                    + getName());
    }

    /**
     * Returns the sum of the allocations for each application at the given
     * utility.
     * 
     * @param utilityValue The utility at which allocations are sought.
     * @return The total allocation.
     */
    public float getTotalAllocation(float utilityValue) {

        // Only the topmost application contributes, so the total equals that one application's
        // capped allocation.
        float allocation = 0f;

        // We base the result on the currently top-ranked
        // application...
        allocation += getAllocation(getTopmostAppl(),
                utilityValue);

        return allocation;
    }

    /**
     * Get the allocation from a given application for a given utility,
     * capped by what its maximum number of BLCIs could hold.
     * 
     * @param applName The application whose allocation is necessary.
     * @param utilityValue The utility at which the allocation is sought.
     * @return The requested allocation.
     */
    float getAllocation(PrimName<PrimAppl> applName,
            float utilityValue) {

        ApplWrapper applWrapper = map.getApplWrapper(applName);
        // Cap at 0. so the placement code does not have to handle negative
        // demand
        float applAlloc = applWrapper.getExtendedUtilityFunction()
                .getAllocation(utilityValue);
        // Negatives are clamped first, so negative infinity becomes 0 and only positive infinity
        // reaches the replacement below.
        if (applAlloc < 0) {
            applAlloc = 0f;
        }
        // An infinite allocation is replaced by the utility function's
        // maximum allocation.
        if (Float.isInfinite(applAlloc))
            applAlloc = applWrapper.getExtendedUtilityFunction()
                    .getMaxAllocation();
        // Integer.MAX_VALUE means no BLCI limit, so the capacity cap is skipped.
        if (applWrapper.getMaxBLCIs() < Integer.MAX_VALUE) {

            applAlloc = Math.min(applAlloc, getMaxAllocation(map.getAppl(applName),
                    applWrapper.getMaxBLCIs()));
        }

        return applAlloc;
    }

    /**
     * Returns the maximum allocation the application could get on the best
     * of at most the given number of BLCIs, using the full effective capacity
     * of each node.
     */
    private float getMaxAllocation(Appl appl, int blcisAvailable) {

        Demand demand = map.getExtantDemands().getDrivingLDdemand();

        float maxAlloc = 0f;

        // Orders bottom-level instances by ascending effective capacity, so first() is the weakest
        // kept instance. Equal names compare as 0, making the TreeSet treat them as one element;
        // an equal capacity falls back to the name order.
        Comparator<CntrInstance> comparator = new Comparator<CntrInstance>() {
            public int compare(CntrInstance c1, CntrInstance c2) {
                if (c1.isBottomLevelCntrInst() && c2.isBottomLevelCntrInst()) {
                    int nameResult = c1.getInstName().compareTo(
                            c2.getInstName());

                    if (nameResult == 0)
                        return nameResult;

                    float result = CapacityHelpersWrapper
                            .getEffectiveCapacity(map.getInside(), c2, demand)
                            - CapacityHelpersWrapper.getEffectiveCapacity(
                                    map.getInside(), c1, demand);

                    if (0f == result) {
                        result = nameResult;
                    }

                    if (result < 0) {
                        return 1;
                    } else if (result > 0) {
                        return -1;
                    } else {
                        return 0;
                    }
                } else {
                    return -1;
                }
            }

        };
        TreeSet<CntrInstance> usableBLCIs = VSPGenericsHelpers
                .newTreeSet(comparator);

        // A limit of zero or less leaves the set empty, so the result is 0.
        if (blcisAvailable > 0) {

            // == Will populate the usableBLCIs with the best "available"
            // BLCI's"

            // First, if we're already running above a BLCI(s), then
            // we should leave that allocation in place.
            Collection<CntrInstance> blcisWithApplAboveAlready = map
                    .getBottomCntrInstsWithApplAbove(appl.getName());

            // The remaining blcis available to be counted are the
            // ones which are the best for this app:
            Collection<CntrInstance> blcisApplCouldRunAbove = map
                    .getBottomLevelCntrInstsApplCouldRunAbove(appl);
            // A HashSet union, so a BLCI that both already hosts the application and could host it
            // is counted once.
            Collection<CntrInstance> allCandidateBLCIs = VSPGenericsHelpers
                    .newHashSet();
            allCandidateBLCIs.addAll(blcisApplCouldRunAbove);
            allCandidateBLCIs.addAll(blcisWithApplAboveAlready);

            //Next, calculate the ordered list (by effective capacity)
            // of the server nodes that we may use.
            for (CntrInstance blci : allCandidateBLCIs) {
                // Keeps only the blcisAvailable largest instances: once full, the weakest is
                // swapped out when the candidate ranks after it. Example: limit 2, capacities 4,
                // 9, 6 gives {4, 9}, then 6 replaces 4, ending with {6, 9}.
                if (usableBLCIs.size() >= blcisAvailable) {

                    CntrInstance firstInst = usableBLCIs.first();
                    if (comparator.compare(firstInst, blci) < 0) {
                        usableBLCIs.remove(firstInst);
                        usableBLCIs.add(blci);
                    }
                } else {
                    usableBLCIs.add(blci);
                }
            }
        }

        // Sum the usable capacity of the chosen BLCI(s).
        for (CntrInstance blci : usableBLCIs) {
            // Only the threshold fraction of each capacity counts. Example: capacity 1000 with
            // fraction 0.8 adds 800.
            maxAlloc += CapacityHelpersWrapper.getEffectiveCapacity(
                    map.getInside(), blci, demand)
                    * blci.getThresholdFraction(demand);
        }

        return maxAlloc;
    }

    /**
     * Returns the group utility if the specified application instance were
     * removed, on top of the removals already considered, and records this
     * removal for the next call.
     * 
     * @param inst Instance which might need to be removed.
     * @return GroupUtility What happens if we remove it.
     */
    public GroupUtility considerRemovingInstance(ApplInstance inst) {
        GroupUtility util = new GroupUtilityTransactional(
                getUtilityDelta());
        PrimName<PrimAppl> applName = inst.getPrimName();

        ApplWrapper appl = map.getApplWrapper(inst
                .getPrimName());

        // satisfied demand from the stable map we were given.
        float satisfiedLDDemand = 0;
        int removedInstances = 0;

        // The lookahead list is created lazily on first use.
        if (lookAheadUtilities == null)
            constructLookAheadUtilities();

        // Continues from the state recorded by the previous call, so removals accumulate. The
        // first call starts from the map's satisfied demand with no removals.
        if (!lookAheadUtilities.isEmpty()) {
            satisfiedLDDemand = lookAheadUtilities.getLast().satisfiedDemand;
            removedInstances = lookAheadUtilities.getLast().removedInstances;
        } else {
            satisfiedLDDemand = map.getSatisfiedDemandAppl(applName, map
                    .getExtantDemands().getDrivingLDdemand());
        }

        UtilityFunction ut = appl.getExtendedUtilityFunction();
        float newU;
        if (ut instanceof ExtendedUtilityFunction) {
            ExtendedUtilityFunction slewUt = (ExtendedUtilityFunction) ut;
            newU = slewUt.getUtilityAsIfMissing(inst, satisfiedLDDemand,
                    removedInstances);
        } else {
            // The plain function is given the demand with this instance already taken out, while
            // the extended one receives the pre-removal values and the removal count.
            newU = ut.getUtility(satisfiedLDDemand
                    - inst.getDemand(map.getExtantDemands().getDrivingLDdemand()));
        }

        util.setApplUtility(applName, newU);

        // Side effect that facilitates an efficient implementation of the next
        // call:
        satisfiedLDDemand -= inst.getDemand(map.getExtantDemands().getDrivingLDdemand());
        ++removedInstances;

        lookAheadUtilities.add(new LookAheadUtilities(inst, satisfiedLDDemand,
                removedInstances));
        return util;
    }

    public GroupUtility resetInstanceRemoveSupport() {
        // Drops all accumulated removals; the result holds the topmost application's current
        // utility.
        if (lookAheadUtilities != null)
            lookAheadUtilities.clear();
        GroupUtility util = new GroupUtilityTransactional(
                getUtilityDelta());
        PrimName<PrimAppl> applName = getTopmostAppl();
        util.setApplUtility(applName, getUtility(applName));
        return util;
    }

    public GroupUtility resetInstanceRemoveSupport(
            List<PrimInstName<PrimAppl>> mustRemove) {
        GroupUtility util = resetInstanceRemoveSupport();
        PrimName<PrimAppl> applName = getTopmostAppl();
        ApplWrapper appl = map.getApplWrapper(applName);

        Demand drivingLD = map.getExtantDemands().getDrivingLDdemand();
        float satisfiedLDDemand = map.getSatisfiedDemandAppl(applName,
                drivingLD);

        int removedInstances = 0;
        // Only instances of the topmost application are counted; others are ignored. Each match is
        // recorded, so a later considerRemovingInstance call continues after these removals.
        for (PrimInstName<PrimAppl> instName : mustRemove) {
            ApplInstance inst = map.getApplInst(instName);
            if (appl.getName().equals(inst.getPrimName())) {
                satisfiedLDDemand -= inst.getDemand(drivingLD);
                ++removedInstances;
                if (lookAheadUtilities == null)
                    this.constructLookAheadUtilities();
                lookAheadUtilities.add(new LookAheadUtilities(inst,
                        satisfiedLDDemand, removedInstances));
                // Overwritten on each match, so the result reflects all matching removals
                // together.
                util.setApplUtility(applName, appl.getExtendedUtilityFunction()
                        .getUtility(satisfiedLDDemand));
            }
        }
        return util;
    }

    public boolean canRemove(ApplInstance inst,
            GroupUtility utilityAfterStopping, GroupUtility lowestGroupUtility) {
        // With no lowest utility to compare against, removal is refused. Otherwise the result must
        // be strictly better.
        if (lowestGroupUtility != null)
            return utilityAfterStopping.isBetterThan(lowestGroupUtility);
        else
            return false;
    }

    /**
     * Returns the group utility if only the given instance were stopped,
     * independently of any removals recorded by
     * {@link #considerRemovingInstance(ApplInstance)}.
     */
    public GroupUtility getUtilityOfStopping(ApplInstance inst) {
        GroupUtility util = new GroupUtilityTransactional(
                getUtilityDelta());
        PrimName<PrimAppl> applName = inst.getPrimName();

        ApplWrapper appl = map.getApplWrapper(inst
                .getPrimName());
        Demand ldDemand = map.getExtantDemands().getDrivingLDdemand();
        float applSatisfiedLDDemand = map.getSatisfiedDemandAppl(applName, ldDemand);

        UtilityFunction ut = appl.getExtendedUtilityFunction();
        float newU;
        if (ut instanceof ExtendedUtilityFunction) {
            ExtendedUtilityFunction slewUt = (ExtendedUtilityFunction) ut;
            // A removal count of 0 and the map's demand keep this independent of the lookahead
            // chain.
            newU = slewUt.getUtilityAsIfMissing(inst, applSatisfiedLDDemand, 0);
        } else {
            float satisfiedLDDemand = applSatisfiedLDDemand - inst.getDemand(ldDemand);
            newU = ut.getUtility(satisfiedLDDemand);
        }

        util.setApplUtility(applName, newU);

        return util;
    }

    @Override
    public void applInstPostCreation(ApplInstance inst) {
        super.applInstPostCreation(inst);

        // If the wholesale construction happened then we're done
        if (!constructPersistentIfNecessary()) {
            // get the application's utility 
            PrimName<PrimAppl> applName = inst.getPrimName();

            utilityPersistent.setApplUtility(applName, map
                    .getApplGroupWrapper(map.getAppl(applName).getApplGroupName())
                    .getUtility(applName));
        }

    }

    @Override
    public void applInstPostRemoval(ApplInstance inst) {
        super.applInstPostRemoval(inst);

        if (!constructPersistentIfNecessary()) {

            // get the application's utility 
            PrimName<PrimAppl> applName = inst.getPrimName();

            utilityPersistent.setApplUtility(applName, map
                    .getApplGroupWrapper(map.getAppl(applName).getApplGroupName())
                    .getUtility(applName));
        }
    }

    @Override
    public void applInstPropertiesPostChange(ApplInstance inst) {
        super.applInstPropertiesPostChange(inst);

        if (!constructPersistentIfNecessary()) {
            // get the application's utility 
            PrimName<PrimAppl> applName = inst.getPrimName();

            utilityPersistent.setApplUtility(applName, map
                    .getApplGroupWrapper(map.getAppl(applName).getApplGroupName())
                    .getUtility(applName));
        }
    }

    @Override
    public void setMapForcibly(PlaceMapWrapper map) {
        super.setMapForcibly(map);

        // Since some listeners registered even before the map
        // has been assigned to this group we need to invalidate
        // the cached utilities
        utilityPersistent = null;

    }

    /** For enabling caching of utilities */
    private GroupUtilityTransactional utilityPersistent = null;

    /**
     * Construct the persistent utility for this AG. Do nothing if it exists
     * already with the current delta.
     * 
     * @return true if it was necessary to construct a new persistent utility;
     *         false if it was already constructed.
     */
    private boolean constructPersistentIfNecessary() {
        boolean retVal = false;
        // Also rebuilt when the delta differs from the one the cache was built with, since
        // setUtilityDelta does not clear it.
        if (utilityPersistent == null
                || getUtilityDelta() != utilityPersistent.getDelta()) {
            utilityPersistent = new GroupUtilityTransactional(
                    getUtilityDelta());
            utilityPersistent.initialiseFromGroup(this);
            retVal = true;
        }

        return retVal;
    }

    /**
     * Returns the cached group utility based on the present placement map,
     * constructing it first if necessary.
     * 
     * <p>Note that it returns a reference to the copy stored by this
     * object; modifying it would overwrite the cache.
     * 
     * @return a reference to the stored GroupUtility
     */
    public GroupUtilityTransactional getGroupUtility() {
        constructPersistentIfNecessary();

        return utilityPersistent;
    }

    /**
     * Returns a deep copy of this object's GroupUtility so the cached
     * original is not altered.
     * 
     * @return copy of the utility
     */
    public GroupUtilityTransactional getCopyOfGroupUtility() {
        // Callers may modify the copy without touching the cache.
        return getGroupUtility().deepCopy();
    }

    public float getUtility(PrimName<PrimAppl> applName) {
        ApplWrapper appl = map.getApplWrapper(applName);
        return appl.getExtendedUtilityFunction().getUtility(
                map.getSatisfiedDemandAppl(applName, map.getExtantDemands().getDrivingLDdemand()));
    }

    /**
     * Returns the utility delta used for the group utilities of this wrapper.
     */
    public float getUtilityDelta() {

        return myDelta;
    }

    /**
     * Sets the utility delta used for the group utilities of this wrapper.
     * 
     * @see #getUtilityDelta()
     * @param delta An incoming delta.
     */
    protected void setUtilityDelta(float delta) {
        this.myDelta = delta;

    }
}
