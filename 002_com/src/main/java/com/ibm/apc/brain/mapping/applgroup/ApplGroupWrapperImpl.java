package com.ibm.apc.brain.mapping.applgroup;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.brain.utility.GroupUtilityImpl;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * An application group on a working map, with the mean utility of its applications there, and
 * what stopping its instances would leave it with.
 */
public class ApplGroupWrapperImpl implements ApplGroupWrapper {

	private static final long serialVersionUID = 1L;

	private final ApplGroup applGroup;
	protected transient PlaceMapWrapper map;
	private float utility = Float.NaN;
	/** The CPU each application would still have after the stops considered since the reset. */
	private final Map<PrimName<PrimAppl>, Float> satisfiedAfterStops = VSPGenericsHelpers.newHashMap();

	/** The group, to be given its map by setMapForcibly. */
	public ApplGroupWrapperImpl(final ApplGroup applGroup) {
		this.applGroup = applGroup;
	}

	public ApplGroupWrapperImpl(final ApplGroup applGroup, final PlaceMapWrapper map) {
		this(applGroup);
		this.map = map;
	}

	public PrimName<PrimGrup> getName() {
		return applGroup.getName();
	}

	public Collection<PrimName<PrimAppl>> getApplications() {
		return applGroup.getApplications();
	}

	public Comparator<Appl> getComparator() {
		return applGroup.getComparator();
	}

	public ApplGroupType getType() {
		return applGroup.getType();
	}

	public void addAppl(final Appl appl) {
		applGroup.addAppl(appl);
	}

	public void delAppl(final PrimName<PrimAppl> applName) {
		applGroup.delAppl(applName);
	}

	/** The group copied, on the same working map. */
	public ApplGroupWrapperImpl deepCopy() {
		return new ApplGroupWrapperImpl(applGroup.deepCopy(), map);
	}

	/** The group's first application; null when it has none. */
	public PrimName<PrimAppl> getTopmostAppl() {
		final Iterator<PrimName<PrimAppl>> it = applGroup.getApplications().iterator();
		return it.hasNext() ? it.next() : null;
	}

	public void setMap(final PlaceMapWrapper newMap) {
		setMapForcibly(newMap);
		finalizer(newMap);
	}

	/** The working map the group is looked at on from now on. */
	public void setMapForcibly(final PlaceMapWrapper newMap) {
		this.map = newMap;
		satisfiedAfterStops.clear();
	}

	public void finalizer(final PlaceMapWrapper newMap) {
		final SystemUtility ut = new SystemUtility();
		ut.initializeFromMap(newMap.getInside());
		float sum = 0f;
		int n = 0;
		for (PrimName<PrimAppl> applName : applGroup.getApplications()) {
			final float u = ut.getApplUtility(applName);
			if (!Float.isNaN(u)) {
				sum += u;
				n++;
			}
		}
		utility = (n > 0) ? sum / n : Float.NaN;
	}

	public float getUtility() {
		return utility;
	}

	/** The CPU the group's applications are given on the map. */
	public float getSatisfiedDemand() {
		float retVal = 0f;
		for (PrimName<PrimAppl> applName : applGroup.getApplications()) {
			retVal += map.getSatisfiedDemandAppl(applName, map.getLDDemand());
		}
		return retVal;
	}

	/**
	 * The CPU the group's applications ask for, each no more than its utility function can make
	 * use of.
	 */
	public float getCappedLDDemand() {
		float retVal = 0f;
		for (PrimName<PrimAppl> applName : applGroup.getApplications()) {
			final Appl appl = map.getAppl(applName);
			float demand = map.getDemandLD(appl);
			if (appl.getUtilityFunction() != null) {
				demand = Math.min(demand, appl.getUtilityFunction().getMaxAllocation());
			}
			retVal += demand;
		}
		return retVal;
	}

	/** Whether any application of the group may run above the BLCI. */
	public boolean anyChanceAboveBLCI(final PrimInstName<PrimCntr> blciName) {
		boolean retVal = false;
		for (PrimName<PrimAppl> applName : applGroup.getApplications()) {
			retVal |= map.getApplWrapper(applName).anyChanceAboveBLCI(map, blciName, null);
		}
		return retVal;
	}

	public GroupUtility resetInstanceRemoveSupport() {
		satisfiedAfterStops.clear();
		final GroupUtility retVal = new GroupUtilityImpl();
		final PrimName<PrimAppl> applName = getTopmostAppl();
		if (applName != null) {
			retVal.setApplUtility(applName, utilityAt(applName, map.getSatisfiedDemandAppl(applName, map.getLDDemand())));
		}
		return retVal;
	}

	public GroupUtility getUtilityOfStopping(final ApplInstance inst) {
		final PrimName<PrimAppl> applName = inst.getPrimName();
		final GroupUtility retVal = new GroupUtilityImpl();
		retVal.setApplUtility(applName, utilityAt(applName, map.getSatisfiedDemandAppl(applName, map.getLDDemand()) - inst.getDemand(map.getLDDemand())));
		return retVal;
	}

	public GroupUtility considerRemovingInstance(final ApplInstance inst) {
		final PrimName<PrimAppl> applName = inst.getPrimName();
		final Demand ld = map.getLDDemand();
		final Float before = satisfiedAfterStops.get(applName);
		final float after = ((before == null) ? map.getSatisfiedDemandAppl(applName, ld) : before.floatValue()) - inst.getDemand(ld);
		satisfiedAfterStops.put(applName, Float.valueOf(after));
		final GroupUtility retVal = new GroupUtilityImpl();
		retVal.setApplUtility(applName, utilityAt(applName, after));
		return retVal;
	}

	public float getUtility(final PrimName<PrimAppl> applName) {
		return utilityAt(applName, map.getSatisfiedDemandAppl(applName, map.getLDDemand()));
	}

	/** The application's utility at that CPU (NaN when it has no utility function). */
	private float utilityAt(final PrimName<PrimAppl> applName, final float allocation) {
		final UtilityFunction uf = map.getAppl(applName).getUtilityFunction();
		return (uf == null) ? Float.NaN : uf.getUtility(allocation);
	}

	public void applInstPostCreation(final ApplInstance inst) {
		satisfiedAfterStops.remove(inst.getPrimName());
	}

	public void applInstPostRemoval(final ApplInstance inst) {
		satisfiedAfterStops.remove(inst.getPrimName());
	}

	public void applInstPropertiesPostChange(final ApplInstance inst) {
		satisfiedAfterStops.remove(inst.getPrimName());
	}

	@Override
	public String toString() {
		return "{ApplGroupWrapperImpl " + applGroup.getName() + ", u=" + utility + "}";
	}
}
