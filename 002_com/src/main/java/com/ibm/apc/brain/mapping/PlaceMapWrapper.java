package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.entitlements.EntitlementObserver;
import com.ibm.apc.brain.entitlements.EntitlementObserverImpl;
import com.ibm.apc.brain.mapping.application.ApplWrapper;
import com.ibm.apc.brain.mapping.changes.change.impl.StopCntrInstChangeImpl;
import com.ibm.apc.brain.mapping.constraints.HowManyHelper;
import com.ibm.apc.brain.mapping.container.CntrWrapper;
import com.ibm.apc.brain.subscriber.impls.ApplGroupSubscriber;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import java.util.Date;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapperImpl;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapperTransactionalImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.ApplInstDemandChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StartApplInstChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StartCntrInstChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StopApplInstChangeImpl;
import com.ibm.apc.brain.packing.BLCIPacker;
import com.ibm.apc.brain.packing.LoadShifterImpl;
import com.ibm.apc.brain.route.Route;
import com.ibm.apc.brain.route.RouteImpl;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplGroupTransactional;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.helpers.CapacityHelpers;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.apc.placemap.supermap.WhyNot;
import com.ibm.apc.placemap.supermap.WhyNotReason;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Iterator;
import com.ibm.apc.utility.impl.UtilityFunctionVMShares;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The brain's working view of a placemap: what each BLCI (bottom level container instance) holds
 * and has free, where an application instance can go (in which container instance, starting
 * which containers), and the changes that start, stop and resize instances. Every change is made
 * through a change object that is also added to a pretext, so the pretexts replay the work.
 * <p>
 * Capacities: a BLCI holds its capacities as negative demands; what runs above it (container
 * instances and application instances, at any height) uses them up.
 */
public class PlaceMapWrapper {

	/** How many containers deep a new stack may go. */
	private static final int MAX_STACK_DEPTH = 8;

	/** Below this, an amount counts as nothing. */
	private static final float EPSILON = 1.0e-4f;

	private final PlaceMap inside;
	private final Demand ldDemand;
	private final List<Demand> lidDemands;
	private final RemovedInstancesBucket rib = new RemovedInstancesBucket();
	private final Map<String, Float> availCache = VSPGenericsHelpers.newHashMap();
	private final SubscriberManager subscribers = new SubscriberManager();
	/** Counts the changes made through this wrapper, so subscribers can tell a map they know. */
	private long version;
	private ApplGroupSubscriber applGroupSubscriber;
	private final Map<PrimName<PrimGrup>, ApplGroupWrapper> groupWrappers = VSPGenericsHelpers.newHashMap();
	private EntitlementObserverImpl entitlementObserver;

	/**
	 * Where an application instance can go above a BLCI: into an existing container instance, or
	 * into the top one of new container instances to be started (bottom first).
	 */
	public static class Host {
		private final PrimInstName<PrimCntr> base;
		private final List<Cntr> newCntrs;

		Host(final PrimInstName<PrimCntr> base, final List<Cntr> newCntrs) {
			this.base = base;
			this.newCntrs = newCntrs;
		}

		/** The existing container instance the new ones (or the application instance) go in. */
		public PrimInstName<PrimCntr> getBase() {
			return base;
		}

		/** The containers to start, bottom first; empty when the base takes the instance. */
		public List<Cntr> getNewCntrs() {
			return newCntrs;
		}
	}

	public PlaceMapWrapper(final PlaceMap inside) {
		this.inside = inside;
		this.ldDemand = inside.getExtantDemands().getDrivingLDdemand();
		final List<Demand> lids = inside.getExtantDemands().getDemandsByFlavour(DemandFlavour.LOAD_INDEPENDENT);
		this.lidDemands = (lids == null) ? Collections.<Demand>emptyList() : lids;
	}

	public PlaceMap getInside() {
		return inside;
	}

	public PlaceConfig getConfig() {
		return inside.getConfig();
	}

	public CostsOfChanges getCostsOfChanges() {
		return inside.getCostsOfChanges();
	}

	/** The load dependent demand that is shared out (CPU). */
	public Demand getLDDemand() {
		return ldDemand;
	}

	/**
	 * The BLCIs that may take new work, those with the most of the driving load independent
	 * demand (memory) first; equal ones stay in map order.
	 */
	public List<CntrInstance> getBLCIsInPlacementOrder() {
		final List<CntrInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (CntrInstance blci : inside.getCntrInstBottomList()) {
			if (!blci.isIgnored() && !blci.isInMaintenanceMode()) {
				retVal.add(blci);
			}
		}
		final Demand lid = inside.getExtantDemands().getDrivingLIDdemand();
		if (lid != null) {
			Collections.sort(retVal, new Comparator<CntrInstance>() {
				public int compare(final CntrInstance a, final CntrInstance b) {
					return Float.compare(getCapacity(b, lid), getCapacity(a, lid));
				}
			});
		}
		return retVal;
	}

	/** What the BLCI offers of the demand (capacities are held negative). */
	public float getCapacity(final CntrInstance blci, final Demand demand) {
		return CapacityHelpers.getEffectiveCapacity(inside, blci, demand);
	}

	/** What everything above the BLCI uses of the demand. */
	public float getUsed(final PrimInstName<PrimCntr> blciName, final Demand demand) {
		return CapacityHelpers.getEffectiveDemandInCntrInst(inside, inside.getCntrInst(blciName), demand);
	}

	public float getFree(final CntrInstance blci, final Demand demand) {
		return getCapacity(blci, demand) - getUsed(blci.getInstName(), demand);
	}

	/** The application instances above the BLCI. */
	public Collection<PrimInstName<PrimAppl>> getApplInstsAbove(final PrimInstName<PrimCntr> blciName) {
		return inside.getApplInstsAboveCntrInst(blciName);
	}

	public boolean hasInstanceAbove(final Appl appl, final PrimInstName<PrimCntr> blciName) {
		return !inside.getApplInstsAboveCntrInst(blciName, appl.getName()).isEmpty();
	}

	/**
	 * Whether the collocation restrictions let the application run beside what runs above the
	 * BLCI.
	 */
	public boolean canCollocate(final Appl appl, final PrimInstName<PrimCntr> blciName) {
		for (PrimInstName<PrimAppl> other : inside.getApplInstsAboveCntrInst(blciName)) {
			if (!inside.getCollocationRestrictions().canBeCollocated(appl.getName(), inside.getApplInst(other).getPrimName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Where a new instance of the application can go above the BLCI, with its load independent
	 * demands (and those of any containers started for it) fitting in what is free; null when
	 * nowhere. An existing container instance is taken before new ones are started.
	 */
	public Host findHost(final Appl appl, final CntrInstance blci) {
		final Demands applDemands = applInstDemands(appl, 0f);
		Host retVal = null;
		for (Cntr cntr : inside.getCntrList()) {
			final int max = appl.getMaxInstsInCntr(cntr.getName());
			if ((max <= 0) || (retVal != null)) {
				continue;
			}
			for (PrimInstName<PrimCntr> cntrInstName : cntrInstsOfAbove(cntr, blci.getInstName())) {
				if (inside.getApplInstNamesInCntrInstName(cntrInstName, appl.getName()).size() < max
						&& fits(blci, applDemands, Collections.<Cntr>emptyList())) {
					retVal = new Host(cntrInstName, Collections.<Cntr>emptyList());
					break;
				}
			}
		}
		if ((retVal == null) && (appl.getMaxInstsInCntr(blci.getPrimName()) > 0)
				&& inside.getApplInstNamesInCntrInstName(blci.getInstName(), appl.getName()).size() < appl.getMaxInstsInCntr(blci.getPrimName())
				&& fits(blci, applDemands, Collections.<Cntr>emptyList())) {
			retVal = new Host(blci.getInstName(), Collections.<Cntr>emptyList());
		}
		for (Cntr cntr : inside.getCntrList()) {
			if ((retVal != null) || (appl.getMaxInstsInCntr(cntr.getName()) <= 0)) {
				continue;
			}
			final Host stack = planNewCntr(cntr, blci, MAX_STACK_DEPTH);
			if ((stack != null) && fits(blci, applDemands, stack.getNewCntrs())) {
				retVal = stack;
			}
		}
		return retVal;
	}

	/**
	 * Where a new instance of the container can start above the BLCI (maybe in containers started
	 * for it); null when nowhere.
	 */
	private Host planNewCntr(final Cntr cntr, final CntrInstance blci, final int depth) {
		if ((depth <= 0) || (cntrInstsOfAbove(cntr, blci.getInstName()).size() >= cntr.getMaxInstancesAboveCntrInst(blci.getInstName()))) {
			return null;
		}
		final int onBlci = cntr.getMaxInstsInCntr(blci.getPrimName());
		if ((onBlci > 0) && (inside.getCntrInstNamesInCntrInstName(blci.getInstName(), cntr.getName()).size() < onBlci)) {
			return new Host(blci.getInstName(), Collections.singletonList(cntr));
		}
		for (Cntr under : inside.getCntrList()) {
			final int max = cntr.getMaxInstsInCntr(under.getName());
			if ((max <= 0) || under.getName().equals(cntr.getName())) {
				continue;
			}
			for (PrimInstName<PrimCntr> underInstName : cntrInstsOfAbove(under, blci.getInstName())) {
				if (inside.getCntrInstNamesInCntrInstName(underInstName, cntr.getName()).size() < max) {
					return new Host(underInstName, Collections.singletonList(cntr));
				}
			}
			final Host below = planNewCntr(under, blci, depth - 1);
			if (below != null) {
				final List<Cntr> stack = VSPGenericsHelpers.newArrayList(below.getNewCntrs());
				stack.add(cntr);
				return new Host(below.getBase(), stack);
			}
		}
		return null;
	}

	private Collection<PrimInstName<PrimCntr>> cntrInstsOfAbove(final Cntr cntr, final PrimInstName<PrimCntr> blciName) {
		return inside.getCntrInstsAboveCntrInst(blciName, cntr.getName());
	}

	/**
	 * Whether the load independent demands of the instance and of the new containers fit in what
	 * the BLCI has free.
	 */
	private boolean fits(final CntrInstance blci, final Demands instDemands, final List<Cntr> newCntrs) {
		for (Demand d : lidDemands) {
			float need = instDemands.getDemand(d);
			for (Cntr cntr : newCntrs) {
				need += cntr.getDemand(d);
			}
			if ((need > EPSILON) && (need > getFree(blci, d) + EPSILON)) {
				return false;
			}
		}
		return true;
	}

	/** The demands a new instance of the application starts with. */
	public Demands applInstDemands(final Appl appl, final float ld) {
		final Demands retVal = inside.getConfig().getNameFactories().getDemandsFactory().create(inside.getExtantDemands());
		for (Demand d : lidDemands) {
			retVal.setDemand(d, appl.getDemand(d));
		}
		retVal.setDemand(ldDemand, ld);
		return retVal;
	}

	/**
	 * Starts the containers of the host and an instance of the application in the top one, with
	 * that load dependent demand.
	 */
	public ApplInstance startApplInst(final Appl appl, final Host host, final float ld, final Pretext pretext) {
		final NameCreators names = inside.getConfig().getNameFactories();
		PrimInstName<PrimCntr> in = host.getBase();
		for (Cntr cntr : host.getNewCntrs()) {
			final PrimInstName<PrimCntr> cntrInstName = names.getCntrInstNameCreator().createNewNameBasedUpon(cntr.getName().toString(),
					cntr.getName().getOriginID());
			perform(new StartCntrInstChangeImpl(names.getChangeIDCreator(), cntr.getName(), cntrInstName, in, cntr.getDemands().deepCopy()),
					pretext);
			subscribers.postCreation(inside.getCntrInst(cntrInstName));
			in = cntrInstName;
		}
		final PrimInstName<PrimAppl> applInstName = ApplInstanceFactory.createApplInstName(names, appl.getName());
		perform(new StartApplInstChangeImpl(names.getChangeIDCreator(), appl.getName(), applInstName, in, applInstDemands(appl, ld)), pretext);
		final ApplInstance retVal = inside.getApplInst(applInstName);
		subscribers.postCreation(retVal);
		return retVal;
	}

	public void stopApplInst(final ApplInstance inst, final Pretext pretext) {
		final NameCreators names = inside.getConfig().getNameFactories();
		rib.applInstRemoved(inst);
		subscribers.preRemoval(inst);
		perform(new StopApplInstChangeImpl(names.getChangeIDCreator(), inst.getPrimName(), inst.getInstName(), inst.getContainingInstName(),
				inst.getDemands().deepCopy()), pretext);
		subscribers.postRemoval(inst);
	}

	/** Gives the instance that much of the load dependent demand (when it differs). */
	public void setApplInstLD(final ApplInstance inst, final float ld, final Pretext pretext) {
		final float before = inst.getDemand(ldDemand);
		if (Math.abs(before - ld) > EPSILON) {
			subscribers.preChange(inst);
			perform(new ApplInstDemandChangeImpl(inside.getConfig().getNameFactories().getChangeIDCreator(), inst.getPrimName(),
					inst.getInstName(), inst.getContainingInstName(), ldDemand, ld, before), pretext);
			subscribers.postChange(inst);
		}
	}

	/**
	 * Makes the change on the map and adds it to the pretext.
	 *
	 * @throws IllegalStateException when the change does not fit the map
	 */
	public void perform(final Change<?, ?, ?, ?> change, final Pretext pretext) {
		availCache.clear();
		version++;
		if (!change.performChangeOnMap(inside).didItWork) {
			throw new IllegalStateException("Program check: change did not apply to the map it was made for: " + change);
		}
		pretext.addChange(change);
	}

	/** The application instances stopped on this map. */
	public RemovedInstancesBucket getRIB() {
		return rib;
	}

	/**
	 * The utilities the applications would have if the CPU of the BLCIs that are not ignored were
	 * shared out in proportion to what they ask for, wherever their instances are.
	 */
	public SystemUtility getIdealUtility() {
		float capacity = 0f;
		for (CntrInstance blci : inside.getCntrInstBottomList()) {
			if (!blci.isIgnored()) {
				capacity += getCapacity(blci, ldDemand);
			}
		}
		float demand = 0f;
		for (Appl appl : inside.getApplList()) {
			demand += Math.max(0f, appl.getDemand(ldDemand));
		}
		final float share = (demand > capacity) ? capacity / demand : 1f;
		final SystemUtility retVal = new SystemUtility();
		for (Appl appl : inside.getApplList()) {
			if (appl.getUtilityFunction() != null) {
				retVal.setApplUtility(appl.getName(), appl.getUtilityFunction().getUtility(Math.max(0f, appl.getDemand(ldDemand)) * share));
			}
		}
		return retVal;
	}

	/** The map's application groups, each looked at on this map. */
	public List<ApplGroupWrapper> getApplGroupWrapperList() {
		final List<ApplGroupWrapper> retVal = VSPGenericsHelpers.newArrayList();
		for (ApplGroup group : inside.getApplGroupList()) {
			retVal.add(getApplGroupWrapper(group.getName()));
		}
		return retVal;
	}

	/** The application group of that name, looked at on this map (the same object each time). */
	public ApplGroupWrapper getApplGroupWrapper(final PrimName<PrimGrup> groupName) {
		ApplGroupWrapper retVal = groupWrappers.get(groupName);
		if (retVal == null) {
			final ApplGroup group = inside.getApplGroup(groupName);
			if (group instanceof ApplGroupTransactional) {
				final ApplGroupWrapperTransactionalImpl transactional = new ApplGroupWrapperTransactionalImpl((ApplGroupTransactional) group);
				transactional.setMapForcibly(this);
				retVal = transactional;
			} else {
				retVal = new ApplGroupWrapperImpl(group, this);
			}
			groupWrappers.put(groupName, retVal);
		}
		return retVal;
	}

	/** The CPU free on the BLCI, as last worked out since the map last changed; null if not known. */
	public Float getCachedCntrInstAvail(final PrimInstName<PrimCntr> cntrInstName, final Demand demand) {
		return availCache.get(cntrInstName + "/" + demand);
	}

	public void insertIntoCachedCntrInstAvail(final PrimInstName<PrimCntr> cntrInstName, final Demand demand, final float avail) {
		availCache.put(cntrInstName + "/" + demand, Float.valueOf(avail));
	}

	/** As getCachedCntrInstAvail, for what can still be added above the BLCI. */
	public Float getCachedCntrInstAvailForVirt(final PrimInstName<PrimCntr> cntrInstName, final Demand demand) {
		return availCache.get(cntrInstName + "/virt/" + demand);
	}

	public void insertIntoCachedCntrInstAvailForVirt(final PrimInstName<PrimCntr> cntrInstName, final Demand demand, final float avail) {
		availCache.put(cntrInstName + "/virt/" + demand, Float.valueOf(avail));
	}

	public BLCIPacker getBLCIPacker(final PrimInstName<PrimCntr> blciName) {
		return new BLCIPacker();
	}

	public PrimInstName<PrimCntr> getBottomCntrInstance(final PrimInstName<? extends PrimType> instName) {
		return inside.getBottomCntrInstance(instName);
	}

	public CntrInstance getCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		return inside.getCntrInst(cntrInstName);
	}

	public <T extends PrimType> PrimInstance<T> getPrimInst(final PrimInstName<T> instName) {
		return inside.getPrimInst(instName);
	}

	public Collection<PrimInstName<? extends PrimType>> getPrimInstsAboveCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		return inside.getPrimInstsAboveCntrInst(cntrInstName);
	}

	public Collection<PrimInstName<? extends PrimType>> getPrimInstsInCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		return inside.getPrimInstsInCntrInst(cntrInstName);
	}

	/** The application instances of the application, in map order. */
	public List<ApplInstance> getApplInsts(final PrimName<PrimAppl> applName) {
		final List<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (PrimInstName<PrimAppl> instName : inside.getApplInsts(applName)) {
			retVal.add(inside.getApplInst(instName));
		}
		return retVal;
	}

	/**
	 * Whether that wrapper looks at the same placemap as this one, with as many changes made
	 * through it (null never is). A subscriber of this wrapper is kept up to date by it, so it
	 * needs no fresh start when given this wrapper again.
	 */
	public boolean areVersionsEquivalent(final PlaceMapWrapper that) {
		return (that != null) && (that.inside == inside) && (that.version == version);
	}

	public ExtantDemands getExtantDemands() {
		return inside.getExtantDemands();
	}

	public Date getCurrentTime() {
		return inside.getCurrentTime();
	}

	public int getNumAppls() {
		return inside.getNumAppls();
	}

	public int getNumApplInsts() {
		return inside.getApplInstList().size();
	}

	public int getNumApplInsts(final PrimName<PrimAppl> applName) {
		return inside.getApplInsts(applName).size();
	}

	public Appl getAppl(final PrimName<PrimAppl> applName) {
		return inside.getAppl(applName);
	}

	public ApplInstance getApplInst(final PrimInstName<PrimAppl> instName) {
		return inside.getApplInst(instName);
	}

	public Collection<Appl> getApplList() {
		return inside.getApplList();
	}

	public Collection<ApplGroup> getApplGroupList() {
		return inside.getApplGroupList();
	}

	public Collection<ApplInstance> getApplInstList() {
		return inside.getApplInstList();
	}

	public Collection<CntrInstance> getCntrInstList() {
		return inside.getCntrInstList();
	}

	public Collection<CntrInstance> getCntrInstBottomList() {
		return inside.getCntrInstBottomList();
	}

	public Collection<BucketOfEntitlements> getBoEList() {
		return inside.getBoEList();
	}

	public BucketOfEntitlements getBoE(final BoEID boeID) {
		return inside.getBoE(boeID);
	}

	public void addAppl(final Appl appl, final ApplGroup deployTo) throws PlaceMapException {
		inside.addAppl(appl, deployTo);
		version++;
	}

	public void delAppl(final PrimName<PrimAppl> applName) throws PlaceMapException {
		inside.delAppl(applName);
		version++;
	}

	public ApplWrapper getApplWrapper(final PrimName<PrimAppl> applName) {
		return new ApplWrapper(this, applName);
	}

	public CntrWrapper getCntrWrapper(final PrimName<PrimCntr> cntrName) {
		return new CntrWrapper(cntrName);
	}

	/** The application instances above the BLCI. */
	public Collection<ApplInstance> getApplInstsAboveCntrInst(final CntrInstance blci) {
		final Collection<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (PrimInstName<PrimAppl> instName : inside.getApplInstsAboveCntrInst(blci.getInstName())) {
			retVal.add(inside.getApplInst(instName));
		}
		return retVal;
	}

	/**
	 * The instances of the application above the BLCI that sit on no container instance in
	 * maintenance mode.
	 */
	public Collection<ApplInstance> getApplInstsAboveCntrInstNonMaintenance(final CntrInstance blci, final Appl appl) {
		final Collection<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (PrimInstName<PrimAppl> instName : inside.getApplInstsAboveCntrInst(blci.getInstName(), appl.getName())) {
			final ApplInstance inst = inside.getApplInst(instName);
			boolean inMaintenance = false;
			for (PrimInstName<PrimCntr> in = inst.getContainingInstName(); (in != null) && !inMaintenance; in = inside.getCntrInst(in).getContainingInstName()) {
				inMaintenance = inside.getCntrInst(in).isInMaintenanceMode();
			}
			if (!inMaintenance) {
				retVal.add(inst);
			}
		}
		return retVal;
	}

	/** The BLCIs above which an instance of the application may run. */
	public Collection<CntrInstance> getBottomLevelCntrInstsApplCouldRunAbove(final Appl appl) {
		final Collection<CntrInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (CntrInstance blci : inside.getCntrInstBottomList()) {
			if (WrapperHelpers.canApplRunAboveBLCI(inside, appl, blci, null)) {
				retVal.add(blci);
			}
		}
		return retVal;
	}

	/**
	 * The most of the load dependent demand the instance may be given: what it has and what its
	 * BLCI has free, never above its thickness limit.
	 */
	public float howMuchLDDemandCanBeAssigned(final ApplInstance inst, final Demand demand) {
		final CntrInstance blci = inside.getCntrInst(inside.getBottomCntrInstance(inst.getInstName()));
		return Math.min(inst.getThicknessLimit(), inst.getDemand(demand) + Math.max(0f, getFree(blci, demand)));
	}

	/** The least of the load dependent demand the instance may be given: its application's minimum. */
	public float howLittleLDDemandCanBeAssigned(final ApplInstance inst, final Demand demand) {
		return Math.min(Math.max(0f, inside.getAppl(inst.getPrimName()).getMinLDdemand()), inst.getThicknessLimit());
	}

	/**
	 * Whether the brain may stop the instance: it is not pinned, not a BLCI, its primitive is not
	 * in manual mode, and the same holds for everything in it.
	 */
	public boolean isRemovable(final PrimInstName<? extends PrimType> instName) {
		final PrimInstance<? extends PrimType> inst = inside.getPrimInst(instName);
		boolean retVal = (inst != null) && !inst.isPinned() && (inst.getContainingInstName() != null);
		if (retVal) {
			final Object prim = (inst instanceof ApplInstance) ? inside.getAppl(((ApplInstance) inst).getPrimName())
					: inside.getCntr(((CntrInstance) inst).getPrimName());
			retVal = ((prim instanceof Appl) ? ((Appl) prim).getOperationalMode() : ((Cntr) prim).getOperationalMode()) != OperationalMode.MANUAL;
		}
		if (retVal && (inst instanceof CntrInstance)) {
			for (PrimInstName<? extends PrimType> inName : inside.getPrimInstsInCntrInst(((CntrInstance) inst).getInstName())) {
				retVal &= isRemovable(inName);
			}
		}
		return retVal;
	}

	/**
	 * Stops the instance, each change added to the pretext.
	 *
	 * @param tellSubscribers whether the subscribers of this map hear of it (not for a trial that
	 *            is undone through its pretext)
	 * @param alsoWhatIsIn a container instance's contents are stopped first (else it must be empty)
	 * @param alsoEmptiedCntrs also stop the container instances (not BLCIs) it leaves empty below it
	 */
	public void removePrimInst(final PrimInstName<? extends PrimType> instName, final boolean tellSubscribers, final boolean alsoWhatIsIn,
			final boolean alsoEmptiedCntrs, final Pretext pretext) {
		final PrimInstance<? extends PrimType> inst = inside.getPrimInst(instName);
		final PrimInstName<PrimCntr> in = inst.getContainingInstName();
		if (inst instanceof ApplInstance) {
			if (tellSubscribers) {
				stopApplInst((ApplInstance) inst, pretext);
			} else {
				rib.applInstRemoved((ApplInstance) inst);
				perform(new StopApplInstChangeImpl(inside.getConfig().getNameFactories().getChangeIDCreator(), ((ApplInstance) inst).getPrimName(),
						((ApplInstance) inst).getInstName(), in, inst.getDemands().deepCopy()), pretext);
			}
		} else {
			final CntrInstance cntrInst = (CntrInstance) inst;
			if (alsoWhatIsIn) {
				for (PrimInstName<? extends PrimType> inName : VSPGenericsHelpers.newArrayList(inside.getPrimInstsInCntrInst(cntrInst.getInstName()))) {
					removePrimInst(inName, tellSubscribers, true, false, pretext);
				}
			}
			if (tellSubscribers) {
				subscribers.preRemoval(cntrInst);
			}
			perform(new StopCntrInstChangeImpl(inside.getConfig().getNameFactories().getChangeIDCreator(), cntrInst.getPrimName(),
					cntrInst.getInstName(), in, cntrInst.getDemands().deepCopy()), pretext);
			if (tellSubscribers) {
				subscribers.postRemoval(cntrInst);
			}
		}
		if (alsoEmptiedCntrs && (in != null) && (inside.getCntrInst(in).getContainingInstName() != null)
				&& inside.getPrimInstsInCntrInst(in).isEmpty()) {
			removePrimInst(in, tellSubscribers, false, true, pretext);
		}
	}

	/** The subscriber keeping the system utility of this map, null until set. */
	public ApplGroupSubscriber getApplGroupSubscriber() {
		return applGroupSubscriber;
	}

	/** Starts keeping the system utility of this map as it changes. */
	public void setApplGroupSubscriber() {
		subscribers.removeSubscriber(applGroupSubscriber);
		applGroupSubscriber = new ApplGroupSubscriber(this);
		subscribers.addSubscriber(applGroupSubscriber);
	}

	/** What the map's buckets of entitlements are used, kept up to date as the map changes. */
	public EntitlementObserver getEntitlementObserver() {
		if (entitlementObserver == null) {
			entitlementObserver = new EntitlementObserverImpl(this);
			subscribers.addSubscriber(entitlementObserver);
		} else {
			entitlementObserver.setMap(this);
		}
		return entitlementObserver;
	}

	/**
	 * The load dependent demand (CPU) the applications are given, each counted no further than
	 * what it asks for.
	 */
	public float getTotalSatisifiedLDDemand() {
		float retVal = 0f;
		for (Appl appl : inside.getApplList()) {
			float given = 0f;
			for (PrimInstName<PrimAppl> instName : inside.getApplInsts(appl.getName())) {
				given += inside.getApplInst(instName).getDemand(ldDemand);
			}
			retVal += Math.min(given, Math.max(0f, appl.getDemand(ldDemand)));
		}
		return retVal;
	}

	/** The CPU the application asks for. */
	public float getDemandLD(final Appl appl) {
		return Math.max(0f, appl.getDemand(ldDemand));
	}

	/** The CPU an instance asks for: its share of its application's demand. */
	public float getAskedLD(final ApplInstance inst) {
		final Appl appl = inside.getAppl(inst.getPrimName());
		final int n = inside.getApplInsts(appl.getName()).size();
		return (n > 0) ? getDemandLD(appl) / n : 0f;
	}

	/** The CPU promised to the instances above the BLCI. */
	public float getCommittedLD(final CntrInstance blci) {
		float retVal = 0f;
		for (PrimInstName<PrimAppl> instName : getApplInstsAbove(blci.getInstName())) {
			retVal += getAskedLD(inside.getApplInst(instName));
		}
		return retVal;
	}

	/** The part of what it asked that each instance above the BLCI can be given. */
	public float getScale(final CntrInstance blci) {
		final float committed = getCommittedLD(blci);
		final float capacity = getCapacity(blci, ldDemand);
		return (committed > capacity) ? capacity / committed : 1f;
	}

	/**
	 * Shares the CPU of each BLCI out again over the instances above it: each instance asks for
	 * its share of its application's demand, and when a BLCI is asked for more than it has, every
	 * instance on it gets the same part of what it asked. Then, when loadShift, the LoadShifter
	 * moves what applications were given between their instances towards the BLCIs with CPU
	 * to spare. Each change goes in the pretext.
	 *
	 * @param observeCaps whether no instance gets more than its thickness limit
	 */
	public void replaceLoadMatrix(final boolean observeCaps, final Boolean loadShift, final Pretext pretext) {
		replaceLoadMatrix(observeCaps, loadShift, pretext, false);
	}

	private void replaceLoadMatrix(final boolean observeCaps, final Boolean loadShift, final Pretext pretext, final boolean byShares) {
		final Map<ApplInstance, Float> newLD = shareOut(observeCaps, byShares);
		for (Map.Entry<ApplInstance, Float> e : newLD.entrySet()) {
			setApplInstLD(e.getKey(), e.getValue().floatValue(), pretext);
		}
		if ((loadShift != null) && loadShift.booleanValue()) {
			new LoadShifterImpl().shiftLoad(this, pretext);
			availCache.clear();
			version++;
			if (byShares) {
				topUp(observeCaps, pretext);
			}
		}
	}

	/**
	 * What each instance is given of the CPU of its BLCI before any load is shifted: what it asks,
	 * or where the BLCI is asked for more than it has, the same part of it for every instance (by
	 * shares, where byShares).
	 */
	public Map<ApplInstance, Float> shareOut(final boolean observeCaps, final boolean byShares) {
		final Map<ApplInstance, Float> retVal = VSPGenericsHelpers.newLinkedHashMap();
		for (CntrInstance blci : inside.getCntrInstBottomList()) {
			final float scale = getScale(blci);
			for (PrimInstName<PrimAppl> instName : getApplInstsAbove(blci.getInstName())) {
				final ApplInstance inst = inside.getApplInst(instName);
				float ld = getAskedLD(inst) * scale;
				if (observeCaps) {
					ld = Math.min(ld, inst.getThicknessLimit());
				}
				retVal.put(inst, Float.valueOf(ld));
			}
			if (byShares && (scale < 1f)) {
				shareByShares(blci, observeCaps, retVal);
			}
		}
		return retVal;
	}

	/**
	 * The CPU a BLCI still has free goes to the virtual machines above it whose applications are
	 * given less than they ask for, in map order, each up to what its application lacks.
	 */
	private void topUp(final boolean observeCaps, final Pretext pretext) {
		for (CntrInstance blci : inside.getCntrInstBottomList()) {
			for (PrimInstName<PrimAppl> instName : getApplInstsAbove(blci.getInstName())) {
				final ApplInstance inst = inside.getApplInst(instName);
				final float free = getFree(blci, ldDemand);
				final float lacking = getDemandLD(inside.getAppl(inst.getPrimName())) - getSatisfiedDemandAppl(inst.getPrimName(), ldDemand);
				float ld = inst.getDemand(ldDemand) + Math.min(free, lacking);
				if (observeCaps) {
					ld = Math.min(ld, inst.getThicknessLimit());
				}
				if ((free > EPSILON) && (lacking > EPSILON) && (ld > inst.getDemand(ldDemand))) {
					setApplInstLD(inst, ld, pretext);
				}
			}
		}
	}

	/**
	 * As replaceLoadMatrix, for maps whose virtual machines are black boxes: what each instance
	 * is given is the share of its virtual machine, worked out the same way.
	 */
	public void replaceLoadMatrixVMShares(final boolean observeCaps, final Boolean loadShift, final Pretext pretext) {
		replaceLoadMatrix(observeCaps, loadShift, pretext, true);
	}

	/**
	 * The CPU of a BLCI asked for more than it has, shared out as a hypervisor shares it over its
	 * virtual machines: in proportion to their shares (1 where the utility function names none),
	 * no instance above what it asked, what one does not take going to the others.
	 */
	private void shareByShares(final CntrInstance blci, final boolean observeCaps, final Map<ApplInstance, Float> newLD) {
		final Map<ApplInstance, Float> asked = VSPGenericsHelpers.newLinkedHashMap();
		for (PrimInstName<PrimAppl> instName : getApplInstsAbove(blci.getInstName())) {
			final ApplInstance inst = inside.getApplInst(instName);
			asked.put(inst, Float.valueOf(observeCaps ? Math.min(getAskedLD(inst), inst.getThicknessLimit()) : getAskedLD(inst)));
		}
		float left = getCapacity(blci, ldDemand);
		boolean tookAll = true;
		while (tookAll && !asked.isEmpty()) {
			tookAll = false;
			float weights = 0f;
			for (ApplInstance inst : asked.keySet()) {
				weights += getShares(inst);
			}
			final Iterator<Map.Entry<ApplInstance, Float>> it = asked.entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry<ApplInstance, Float> e = it.next();
				if (e.getValue().floatValue() <= left * getShares(e.getKey()) / weights) {
					newLD.put(e.getKey(), e.getValue());
					left -= e.getValue().floatValue();
					it.remove();
					tookAll = true;
				}
			}
			if (!tookAll) {
				for (ApplInstance inst : asked.keySet()) {
					newLD.put(inst, Float.valueOf(Math.max(0f, left) * getShares(inst) / weights));
				}
			}
		}
	}

	private float getShares(final ApplInstance inst) {
		final UtilityFunction fn = inside.getAppl(inst.getPrimName()).getUtilityFunction();
		return ((fn instanceof UtilityFunctionVMShares) && (((UtilityFunctionVMShares) fn).getShares() > 0f))
				? ((UtilityFunctionVMShares) fn).getShares() : 1f;
	}

	public ApplGroup getApplGroup(final PrimName<PrimGrup> groupName) {
		return inside.getApplGroup(groupName);
	}

	public Cntr getCntr(final PrimName<PrimCntr> cntrName) {
		return inside.getCntr(cntrName);
	}

	public int getNumCntrs() {
		return inside.getNumCntrs();
	}

	/** The CPU (or other demand) the application's instances are given, added up. */
	public float getSatisfiedDemandAppl(final PrimName<PrimAppl> applName, final Demand demand) {
		float retVal = 0f;
		for (PrimInstName<PrimAppl> instName : inside.getApplInsts(applName)) {
			retVal += inside.getApplInst(instName).getDemand(demand);
		}
		return retVal;
	}

	/** The applications with an instance above the BLCI. */
	public Collection<Appl> getApplsAboveCntrInst(final CntrInstance blci) {
		final Collection<Appl> retVal = VSPGenericsHelpers.newLinkedHashSet();
		for (PrimInstName<PrimAppl> instName : inside.getApplInstsAboveCntrInst(blci.getInstName())) {
			retVal.add(inside.getAppl(inside.getApplInst(instName).getPrimName()));
		}
		return retVal;
	}

	/** The instances of the application above the BLCI. */
	public Collection<ApplInstance> getApplInstsAboveCntrInst(final CntrInstance blci, final Appl appl) {
		final Collection<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (PrimInstName<PrimAppl> instName : inside.getApplInstsAboveCntrInst(blci.getInstName(), appl.getName())) {
			retVal.add(inside.getApplInst(instName));
		}
		return retVal;
	}

	/** The BLCIs with an instance of the application above them. */
	public Collection<CntrInstance> getBottomCntrInstsWithApplAbove(final PrimName<PrimAppl> applName) {
		final Collection<CntrInstance> retVal = VSPGenericsHelpers.newLinkedHashSet();
		for (PrimInstName<PrimAppl> instName : inside.getApplInsts(applName)) {
			retVal.add(inside.getCntrInst(inside.getBottomCntrInstance(instName)));
		}
		return retVal;
	}

	/**
	 * How many more instances of the container may start in one instance of the container named,
	 * when that one holds so many already.
	 */
	public HowManyHelper howManyNeededForMinMaxInCntr(final Cntr cntr, final PrimName<PrimCntr> inCntrName, final int already) {
		return new HowManyHelper(cntr.getMaxInstsInCntr(inCntrName) - already);
	}

	/**
	 * The driving load independent demand (memory) of the BLCI that has the most of it, as held
	 * (capacities are negative).
	 */
	public float getDrivingLIDonBLCIwithMost() {
		final Demand lid = inside.getExtantDemands().getDrivingLIDdemand();
		float retVal = 0f;
		for (CntrInstance blci : inside.getCntrInstBottomList()) {
			if (blci.getDemand(lid) < retVal) {
				retVal = blci.getDemand(lid);
			}
		}
		return retVal;
	}

	/**
	 * How a new instance of the application can go above the BLCI: the container instance it
	 * goes in, and the route of containers to start for it (null when none); null when it can't.
	 *
	 * @param cntrInstsForAppls when given, the only container instances it may go in
	 * @param cntrInstsForCntrs when given, the only container instances new containers may start in
	 * @param obeyMaxima whether the application's most instances and BLCIs hold
	 * @param whyNot when given and it can't, says why
	 */
	public HowToPlaceAppl howCanApplBePlacedAboveCntrInst(final PrimName<PrimAppl> applName, final PrimInstName<PrimCntr> blciName,
			final Collection<PrimInstName<PrimCntr>> cntrInstsForAppls, final Collection<PrimInstName<PrimCntr>> cntrInstsForCntrs,
			final boolean obeyMaxima, final WhyNot whyNot) {
		HowToPlaceAppl retVal = null;
		final Appl appl = inside.getAppl(applName);
		final boolean noMoreInstances = obeyMaxima && !getApplWrapper(applName).canPlaceMoreInstances(this);
		final Host host = noMoreInstances ? null : findHost(appl, inside.getCntrInst(blciName));
		if (host == null) {
			if (whyNot != null) {
				whyNot.setWhyNot(noMoreInstances ? WhyNotReason.NO_MORE_INSTANCES : WhyNotReason.LID_CAPACITY);
			}
		} else {
			final Collection<PrimInstName<PrimCntr>> allowed = host.getNewCntrs().isEmpty() ? cntrInstsForAppls : cntrInstsForCntrs;
			if ((allowed == null) || allowed.contains(host.getBase())) {
				Route route = null;
				if (!host.getNewCntrs().isEmpty()) {
					final List<PrimName<PrimCntr>> names = VSPGenericsHelpers.newArrayList();
					names.add(inside.getCntrInst(host.getBase()).getPrimName());
					for (Cntr cntr : host.getNewCntrs()) {
						names.add(cntr.getName());
					}
					route = new RouteImpl(inside, names);
				}
				retVal = new HowToPlaceAppl(applName, host.getBase(), route, false);
			}
		}
		return retVal;
	}
}
