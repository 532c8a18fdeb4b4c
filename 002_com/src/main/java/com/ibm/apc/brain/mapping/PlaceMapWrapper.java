package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapperImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.ApplInstDemandChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StartApplInstChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StartCntrInstChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StopApplInstChangeImpl;
import com.ibm.apc.brain.packing.BLCIPacker;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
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
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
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
			in = cntrInstName;
		}
		final PrimInstName<PrimAppl> applInstName = ApplInstanceFactory.createApplInstName(names, appl.getName());
		perform(new StartApplInstChangeImpl(names.getChangeIDCreator(), appl.getName(), applInstName, in, applInstDemands(appl, ld)), pretext);
		return inside.getApplInst(applInstName);
	}

	public void stopApplInst(final ApplInstance inst, final Pretext pretext) {
		final NameCreators names = inside.getConfig().getNameFactories();
		rib.applInstRemoved(inst);
		perform(new StopApplInstChangeImpl(names.getChangeIDCreator(), inst.getPrimName(), inst.getInstName(), inst.getContainingInstName(),
				inst.getDemands().deepCopy()), pretext);
	}

	/** Gives the instance that much of the load dependent demand (when it differs). */
	public void setApplInstLD(final ApplInstance inst, final float ld, final Pretext pretext) {
		final float before = inst.getDemand(ldDemand);
		if (Math.abs(before - ld) > EPSILON) {
			perform(new ApplInstDemandChangeImpl(inside.getConfig().getNameFactories().getChangeIDCreator(), inst.getPrimName(),
					inst.getInstName(), inst.getContainingInstName(), ldDemand, ld, before), pretext);
		}
	}

	/**
	 * Makes the change on the map and adds it to the pretext.
	 *
	 * @throws IllegalStateException when the change does not fit the map
	 */
	public void perform(final Change<?, ?, ?, ?> change, final Pretext pretext) {
		availCache.clear();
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
			retVal.add(new ApplGroupWrapperImpl(group, this));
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
}
