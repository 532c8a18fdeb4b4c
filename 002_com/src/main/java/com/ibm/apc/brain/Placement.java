package com.ibm.apc.brain;

import com.ibm.apc.brain.entitlements.BTTM;
import com.ibm.apc.brain.slewing.EntitlementStopper;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.ibt.IBTDataAboutThat;
import com.ibm.apc.brain.mapping.ibt.IsBetterThan;
import com.ibm.apc.brain.utils.ScoreConstraintViolations;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.LoadSpreadOnlyOut;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplGroupLongRunning;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.impl.changes.pretext.PretextOverallPerformanceImpl;
import com.ibm.apc.placemap.impl.changes.pretexts.PretextsImpl;
import com.ibm.apc.placemap.prim.helpers.PrimConverters;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.placemap.supermap.WhyNot;
import com.ibm.apc.placemap.supermap.WhyNotReason;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.boe.BucketOfEntitlementsPM;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.ws.xd.placement.bizgrid.impl.UtilityFunctionLongRunning;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * APC brain
 * ---------
 *
 * <p>Places the applications of a map on its BLCIs (bottom level container instances), in rounds
 * of these steps, each change recorded in the pretexts:
 * <ol>
 * <li>Instances that break a rule are stopped: above a BLCI that the application may not use, or
 * that is ignored or in maintenance, beside an application it may not share a BLCI with (the
 * application listed first loses), or more of them, or on more BLCIs, than the application may
 * have (the first in map order stay; a job keeps only the one started last), and container
 * instances they leave empty go too; and, application by application in map order, those above a
 * BLCI holding more than its memory, until it no longer does (not those of applications below
 * their minimum BLCIs, nor of those at it unless another BLCI takes a new instance of them, which
 * step 3 then starts); then each job whose share of a BLCI asked for too much CPU is below
 * its minimum CPU allocation.</li>
 * <li>A BLCI asked for more CPU than it has gives each application with no instance elsewhere
 * (whose load cannot be shifted away) one more instance, on the first BLCI with CPU to spare for
 * its share (as in step 4). All-or-nothing applications
 * and jobs are not spread so: the BLCI sends their instances away, in map order, each to the BLCI
 * with the most CPU to spare that takes it without being asked for more than it has, until it is
 * no longer asked for too much. An all-or-nothing application (binary utility) counts only the
 * CPU that such applications ask: it leaves only a BLCI they ask too much of, for one where they
 * leave it room. The BLCIs are those asked for too much once step 1 is done; they are relieved
 * once the new applications have started (step 3), before those get instances for what they
 * lack. Not where virtual machines are black boxes: there step
 * 6 does it.</li>
 * <li>Applications with no instance are started, BLCI by BLCI (most memory first): each BLCI
 * takes, those with the lowest utility with no CPU first (then in map order), the applications
 * whose memory fits, as long as the CPU already promised
 * on it is below its capacity and what the instances it had before left of it meets the
 * application's demand (all of its capacity, for a demand above it); an application whose
 * utility is all or nothing only where it
 * would be given all it asks were the CPU shared out evenly (smallest asks met first), and
 * where it would not, the BLCI takes no more. Where all-or-nothing applications start together
 * with others, one is taken only where all the CPU promised on the BLCI, its own ask too, fits;
 * those no BLCI took then start in turn where the most CPU is spare and all that all-or-nothing
 * applications ask there fits, unless that lowers the least utility (all-or-nothing instances
 * given their asks first, the others sharing what they leave); and each other new application,
 * while its utility is the least, gets another instance on the BLCI with the least memory free
 * where all-or-nothing instances leave CPU (see placeLeftOut). An application goes into a container instance it may run in, or
 * into new container instances started for it. An application that the CPU left on its BLCI
 * could not meet gets more instances for the rest (once step 2 is done), each on the BLCI with
 * the most CPU to spare that has room for its share, or for the rest where that is less. An
 * application that no BLCI took takes the places of the input's instances of applications that
 * have instances on other BLCIs, one at a time while it is short, each time the one that raises
 * its utility most above what the other's falls (see startInPlaceOf). Where
 * jobs (long-running applications) wait,
 * first each other application above its minimum BLCIs gives up its instances on BLCIs it shares
 * with another application; then the waiting jobs, the new applications and those below their
 * minimum BLCIs are served the worst off first (a waiting job valued as if it started one control
 * cycle later at half its full speed; see serveWorstOffFirst). Each job starts (of a run of them,
 * most urgent first by its group's comparator), as one instance, on the BLCI it last ran on while
 * that one is in use and has CPU to spare, or, for a job that has done work and that the input
 * shows nowhere, while it has CPU to spare; the BLCIs (those holding other applications only
 * first, then the most free memory first) then take the other jobs as above (see placeJobs); the
 * jobs left wait. The applications' instances go where the most CPU is spare (of as much, on the
 * first BLCI), on a BLCI a waiting job last ran on only where no other takes them: a new application BLCI by BLCI up to its minimum BLCIs,
 * another one application by application.</li>
 * <li>Applications below their minimum instances or BLCIs get more instances wherever they fit;
 * applications whose CPU demand is not met (those lacking most first) get more on BLCIs with CPU
 * to spare for another instance's share of it (both by what is asked there and once the CPU is
 * shared out as in step 5, the load shifted) and no application short of CPU (the one with
 * most to spare first; for an all-or-nothing one, CPU that no all-or-nothing instance asks, in
 * placement order), unless what their BLCIs have beyond what the other instances there (of all-or-nothing
 * applications, for such an application) need of them would meet it; an instance needs no more
 * of its BLCI than its application's other BLCIs (outside maintenance) cannot give, and one in
 * maintenance mode all it asks. A job gets no more, nor
 * does an all-or-nothing application that step 3 left out. Then, where no BLCI takes another
 * instance of an application short of CPU that runs on more than one BLCI, one of them takes the
 * place of an instance of another application (of those in the input): of the exchanges that
 * raise its utility more than they lower the other's, the one whose loser loses least CPU, then
 * whose winner's utility rises most; one exchange a round (see exchange). An instance in a
 * container instance in maintenance mode gives its application no CPU, and stays (no exchange
 * takes its place), what it asks still kept for it on its BLCI. Last, an application that may
 * have one instance only (not a job, nor an all-or-nothing one) and that is given less than it
 * asks once the CPU is shared out as in step 5 moves (started there, stopped here) to the BLCI
 * where its utility is then highest, where no other application's utility falls below the least
 * of theirs before (see moveLone); not where virtual machines are black boxes.</li>
 * <li>The CPU of each BLCI is shared out: each instance asks for its share of its application's
 * demand, and when a BLCI is asked for more than it has, every instance on it gets the same part
 * of what it asked (never above its thickness limit); where virtual machines are black boxes,
 * in proportion to their shares.</li>
 * <li>Where virtual machines are black boxes, the instance asking least of a BLCI asked for too
 * much is moved, or swapped with one asking less, to where the least utilities of the virtual
 * machines (each on its own), then of the applications, are highest (see balanceVMs).</li>
 * <li>Where the round leaves an application below its minimum BLCIs (and there are no jobs,
 * all-or-nothing applications or black-box virtual machines), the placement is made again from
 * the input once step 1 is done (the container instances it left empty go too). Each application
 * whose demand one BLCI's CPU meets, the least demand first, keeps a BLCI where an instance of it
 * is alone and met, or else moves to the BLCI (no other's own) with the least memory that holds
 * it once emptied, the instances there (their applications displaced) and its own elsewhere
 * stopping. Every other instance stops, and each application gets instances up to its minimum
 * BLCIs (at least one): those with no BLCI of their own that none displaced, then those with one
 * (the least demand first in each), then the displaced (in map order), each on a BLCI it was on
 * where it fits, else on the one with the most free memory. The CPU is shared out as in step 5.
 * This placement replaces the round's when it breaks fewer rules (see repackForMinimums).</li>
 * </ol>
 * The result is kept only when it breaks no more rules than the input and leaves its worst-off
 * applications no worse; otherwise the input is handed back unchanged.
 * <p>Applications in manual mode keep their instances (the map pins them), and are only counted.
 */
public class Placement implements PerfPlacement {

	private static final String fullClassName = Placement.class.getName();
	private static final Logger logger = Logger.getLogger(fullClassName);

	/** Below this, an amount counts as nothing. */
	private static final float EPSILON = 1.0e-4f;

	private final Collection<PerfPlacementProgressCallback> callbacks = VSPGenericsHelpers.newArrayList();

	Placement() {
	}

	@Override
	public void registerProgressCallback(final PerfPlacementProgressCallback callback) {
		callbacks.add(callback);
	}

	@Override
	public void unregisterProgressCallback(final PerfPlacementProgressCallback callback) {
		callbacks.remove(callback);
	}

	@Override
	public InAndOutPlaceMaps place(final PlaceMap map) {
		return placeInternal(map, true);
	}

	/**
	 * As place, but the instances' thickness limits do not cap the CPU they are given.
	 */
	@Override
	public InAndOutPlaceMaps placeNoCap(final PlaceMap map) {
		return placeInternal(map, false);
	}

	/**
	 * Slewing for the licences: where a bucket of entitlements the brain keeps to is used beyond
	 * its count, the BLCIs whose instances may all be stopped are emptied (those whose loss
	 * leaves the applications best off first) until it no longer is (EntitlementStopper). The
	 * map is then placed as by place; the stops' pretexts come before the placement's.
	 */
	@Override
	public InAndOutPlaceMaps slew(final PlaceMap map) {
		map.yourCachesAreProbablyInvalid();
		map.initialConstructionIsComplete();
		final PlaceMap stopped = map.deepCopy();
		final Pretexts stops = new PretextsImpl();
		new EntitlementStopper(new PlaceMapWrapper(stopped)).doSlewStopsForEntitlements(stops);
		final InAndOutPlaceMaps retVal = place(stopped);
		retVal.getPretexts().prependAll(stops);
		retVal.setInMap(map);
		return retVal;
	}

	/**
	 * What each bucket of entitlements of the map is used, as the map stands: each entitlement
	 * client of a BLCI or of an instance above it says what that one uses of its bucket; a bucket
	 * counted per physical machine adds up what is used on each BLCI its own way, another sums.
	 * Also what each instance would use of each bucket on its own.
	 */
	@Override
	public InAndOutPlaceMaps.EntitleReturn computeEntitlements(final PlaceMap map) {
		map.yourCachesAreProbablyInvalid();
		final BTTM bttm = new BTTM(new PlaceMapWrapper(map));
		final Map<BoEID, Float> usages = VSPGenericsHelpers.newLinkedHashMap();
		final Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> alone = VSPGenericsHelpers.newLinkedHashMap();
		for (BucketOfEntitlements boe : map.getBoEList()) {
			final Map<PrimInstName<? extends PrimType>, Float> aloneHere = VSPGenericsHelpers.newLinkedHashMap();
			float usage = 0f;
			for (CntrInstance blci : map.getCntrInstBottomList()) {
				final Map<Object, Float> perInstance = VSPGenericsHelpers.newLinkedHashMap();
				final Collection<PrimInstName<? extends PrimType>> above = VSPGenericsHelpers.newLinkedHashSet();
				above.add(blci.getInstName());
				above.addAll(map.getPrimInstsAboveCntrInst(blci.getInstName()));
				above.addAll(map.getApplInstsAboveCntrInst(blci.getInstName()));
				for (PrimInstName<? extends PrimType> instName : above) {
					for (EntitlementClient ec : map.getPrimInst(PrimConverters.downConvertPrimInstName(instName)).getEntitlementClients()) {
						if (boe.getID().equals(ec.getBoEID())) {
							final float units = ec.computeUnitsConsumed(instName, bttm);
							perInstance.put(instName, Float.valueOf(units));
							aloneHere.put(instName, Float.valueOf(units));
						}
					}
				}
				if (!perInstance.isEmpty()) {
					usage += (boe instanceof BucketOfEntitlementsPM)
							? ((BucketOfEntitlementsPM) boe).getConsumedOnPM(blci.getInstName(), perInstance, bttm)
							: sum(perInstance.values());
				}
			}
			usages.put(boe.getID(), Float.valueOf(usage));
			alone.put(boe.getID(), aloneHere);
		}
		final InAndOutPlaceMaps.EntitleReturn retVal = new InAndOutPlaceMaps.EntitleReturn();
		retVal.setPlaceMap(map);
		retVal.setBoEUsages(usages);
		retVal.setBoEUsagesIfAlone(alone);
		return retVal;
	}

	private static float sum(final Collection<Float> values) {
		float retVal = 0f;
		for (Float v : values) {
			retVal += v.floatValue();
		}
		return retVal;
	}

	/**
	 * Only shares the CPU of each BLCI out again over the instances already there (the last step
	 * of place), starting and stopping nothing.
	 */
	@Override
	public LoadSpreadOnlyOut loadSpread(final PlaceMap map) {
		map.initialConstructionIsComplete();
		final PlaceMapWrapper work = new PlaceMapWrapper(map.deepCopy());
		final Pretext pretext = newPretext(work);
		shareLoad(work, pretext, true);
		final LoadSpreadOnlyOut retVal = new LoadSpreadOnlyOut(this);
		retVal.setMap(work.getInside());
		retVal.setPretexts(toPretexts(pretext));
		return retVal;
	}

	/**
	 * A copy of the map in which no application instance has more CPU than its thickness limit.
	 */
	@Override
	public PlaceMap capMap(final PlaceMap map) {
		final PlaceMap retVal = map.deepCopy();
		final PlaceMapWrapper work = new PlaceMapWrapper(retVal);
		for (ApplInstance inst : retVal.getApplInstList()) {
			final float limit = inst.getThicknessLimit();
			if (inst.getDemand(work.getLDDemand()) > limit) {
				inst.setDemand(work.getLDDemand(), limit);
			}
		}
		return retVal;
	}

	/**
	 * Why no BLCI of the map takes a new instance of the application: the least serious of the
	 * BLCIs' reasons, with one sub reason for each BLCI.
	 */
	@Override
	public WhyNot whyCanApplNotBePlaced(final PrimName<PrimAppl> applName, final PlaceMap map) {
		final PlaceMapWrapper work = new PlaceMapWrapper(map);
		final Appl appl = map.getAppl(applName);
		final WhyNot retVal = new WhyNot();
		if (appl.getOperationalMode() == OperationalMode.MANUAL) {
			retVal.setWhyNot(WhyNotReason.MANUAL_MODE);
		} else if (map.getCntrInstBottomList().isEmpty()) {
			retVal.setWhyNot(WhyNotReason.NO_BLCIS);
		} else if (map.getApplInsts(applName).size() >= appl.getMaxOverall()) {
			retVal.setWhyNot(WhyNotReason.NO_MORE_INSTANCES);
		} else {
			boolean placeable = false;
			for (CntrInstance blci : map.getCntrInstBottomList()) {
				final WhyNotReason reason = whyNotHere(work, appl, blci);
				retVal.addSubReason(blci.getInstName() + ": " + (reason == null ? "can be placed" : reason.toString()));
				placeable |= reason == null;
				if (placeable || (retVal.getWhyNot() == null) || (reason.compareTo(retVal.getWhyNot()) < 0)) {
					retVal.setWhyNot(placeable ? null : reason);
				}
			}
		}
		return retVal;
	}

	/** Null when the BLCI would take a new instance of the application. */
	private static WhyNotReason whyNotHere(final PlaceMapWrapper work, final Appl appl, final CntrInstance blci) {
		WhyNotReason retVal = null;
		if (!appl.getAllocationRestriction(blci.getInstName())) {
			retVal = WhyNotReason.ALLOCATION_RESTRICTIONS;
		} else if (blci.isIgnored() || blci.isInMaintenanceMode()) {
			retVal = WhyNotReason.BLCI_NOT_AVAILABLE;
		} else if (!work.canCollocate(appl, blci.getInstName())) {
			retVal = WhyNotReason.COLLOCATION_RESTRICTIONS;
		} else if (work.findHost(appl, blci) == null) {
			retVal = WhyNotReason.LID_CAPACITY;
		} else if (committedLD(work, blci) >= work.getCapacity(blci, work.getLDDemand())) {
			retVal = WhyNotReason.LD_CAPACITY;
		}
		return retVal;
	}

	private InAndOutPlaceMaps placeInternal(final PlaceMap map, final boolean observeCaps) {
		final String mtdName = "place";
		// A map read back from a file has no structure cache yet.
		map.yourCachesAreProbablyInvalid();
		map.initialConstructionIsComplete();
		final PlaceMap afterModification = map.deepCopy();
		final PlaceMapWrapper work = new PlaceMapWrapper(map.deepCopy());
		final Pretext pretext = newPretext(work);

		boolean carryOn = true;
		for (PerfPlacementProgressCallback cb : callbacks) {
			carryOn &= cb.startOfRound(0, false);
		}
		if (carryOn) {
			final Collection<PrimInstName<PrimAppl>> given = VSPGenericsHelpers.newHashSet();
			final Collection<PrimName<PrimAppl>> shown = VSPGenericsHelpers.newHashSet();
			for (ApplInstance inst : map.getApplInstList()) {
				given.add(inst.getInstName());
				shown.add(inst.getPrimName());
			}
			stopInvalid(work, pretext);
			final List<CntrInstance> overloaded = VSPGenericsHelpers.newArrayList();
			for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
				if (!isBlackBoxVMs(work) && isOverloaded(work, blci)) {
					overloaded.add(blci);
				}
			}
			final Map<Appl, Float> unmet = placeNew(work, given, shown, pretext, observeCaps);
			relieveOverloaded(work, overloaded, pretext);
			for (Map.Entry<Appl, Float> e : unmet.entrySet()) {
				placeUnmet(work, e.getKey(), e.getValue().floatValue(), pretext);
			}
			addInstances(work, given, pretext);
			if (!isBlackBoxVMs(work)) {
				moveLone(work, pretext, observeCaps);
			}
			shareLoad(work, pretext, observeCaps);
			if (isBlackBoxVMs(work)) {
				balanceVMs(work, pretext, observeCaps);
			}
		}
		for (PerfPlacementProgressCallback cb : callbacks) {
			cb.endOfRound(0, false);
		}

		PlaceMap out = work.getInside();
		Pretexts pretexts = toPretexts(pretext);
		if (carryOn && mayRepack(work)) {
			final PlaceMapWrapper again = new PlaceMapWrapper(map.deepCopy());
			final Pretext againText = newPretext(again);
			repackForMinimums(again, againText, observeCaps);
			if (ScoreConstraintViolations.scoreConstraintViolations(again.getInside(), false, null).violationScore
					< ScoreConstraintViolations.scoreConstraintViolations(out, false, null).violationScore) {
				out = again.getInside();
				pretexts = toPretexts(againText);
			}
		}
		if (!isNoWorse(out, pretexts, afterModification)) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "New placement is worse than the input; keeping the input.");
			}
			out = afterModification.deepCopy();
			pretexts = new PretextsImpl();
		}

		final InAndOutPlaceMaps retVal = new InAndOutPlaceMaps(this);
		retVal.setInMap(map);
		retVal.setAfterModificationMap(afterModification);
		retVal.setOutMap(out);
		retVal.setPretexts(pretexts);
		retVal.setNumRounds(1);
		retVal.setWasBrainInterrupted(!carryOn);
		retVal.setViolationScore(ScoreConstraintViolations.scoreConstraintViolations(out, false, null).violationScore);
		return retVal;
	}

	/**
	 * No more rule breaking; when the rules broken are as many, the comparator the map's
	 * configuration names (IBT_IMPL) must not find the input better than the new placement.
	 */
	private static boolean isNoWorse(final PlaceMap out, final Pretexts toOut, final PlaceMap in) {
		final int outScore = ScoreConstraintViolations.scoreConstraintViolations(out, false, null).violationScore;
		final int inScore = ScoreConstraintViolations.scoreConstraintViolations(in, false, null).violationScore;
		boolean retVal = outScore < inScore;
		if (outScore == inScore) {
			final PlaceMapWrapper input = new PlaceMapWrapper(in.deepCopy());
			input.setApplGroupSubscriber();
			final PlaceMapWrapper candidate = new PlaceMapWrapper(out);
			candidate.setApplGroupSubscriber();
			final PlaceMapWrapper original = new PlaceMapWrapper(in.deepCopy());
			final IBTDataAboutThat aboutCandidate = new IBTDataAboutThat(candidate, toOut, original);
			retVal = !newIBT(in).isBetterThan(input, aboutCandidate, original, new PretextsImpl(), true, new PretextsImpl());
		}
		return retVal;
	}

	/** The comparator of placements the map's configuration names. */
	private static IsBetterThan newIBT(final PlaceMap map) {
		final String className = map.getConfig().IBT_IMPL().getValue();
		try {
			return (IsBetterThan) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Program check: no comparator of placements " + className + ".", e);
		}
	}

	private static Pretext newPretext(final PlaceMapWrapper work) {
		return new PretextOverallPerformanceImpl(work.getConfig().getNameFactories().getChangeIDCreator());
	}

	/** A copy of the working map, to try changes on. */
	private static PlaceMapWrapper scratchCopy(final PlaceMapWrapper work) {
		final PlaceMap copy = work.getInside().deepCopy();
		copy.yourCachesAreProbablyInvalid();
		return new PlaceMapWrapper(copy);
	}

	private static Pretexts toPretexts(final Pretext pretext) {
		final Pretexts retVal = new PretextsImpl();
		if (pretext.containsAnyChanges()) {
			retVal.add(pretext);
		}
		return retVal;
	}

	/** Applications the brain may start and stop instances of, in map order. */
	private static List<Appl> getPlaceableAppls(final PlaceMap map) {
		final List<Appl> retVal = VSPGenericsHelpers.newArrayList();
		for (Appl appl : map.getApplList()) {
			if (appl.getOperationalMode() != OperationalMode.MANUAL) {
				retVal.add(appl);
			}
		}
		return retVal;
	}

	/** The CPU the application asks for. */
	private static float getDemandLD(final PlaceMapWrapper work, final Appl appl) {
		return work.getDemandLD(appl);
	}

	/** The CPU an instance asks for: its share of its application's demand. */
	private static float getAskedLD(final PlaceMapWrapper work, final ApplInstance inst) {
		return work.getAskedLD(inst);
	}

	/** The CPU promised to the instances above the BLCI. */
	private static float committedLD(final PlaceMapWrapper work, final CntrInstance blci) {
		return work.getCommittedLD(blci);
	}

	/** The part of what it asked that each instance above the BLCI can be given. */
	private static float getScale(final PlaceMapWrapper work, final CntrInstance blci) {
		return work.getScale(blci);
	}

	/**
	 * The CPU the application can be given where its instances are (none in a container instance
	 * in maintenance mode).
	 */
	private static float getSatisfiedLD(final PlaceMapWrapper work, final Appl appl) {
		float retVal = 0f;
		final PlaceMap map = work.getInside();
		for (ApplInstance inst : work.getApplInsts(appl.getName())) {
			final CntrInstance blci = map.getCntrInst(map.getBottomCntrInstance(inst.getInstName()));
			if (!isInMaintenance(work, inst)) {
				retVal += getAskedLD(work, inst) * getScale(work, blci);
			}
		}
		return retVal;
	}

	/**
	 * Whether the instance is in a container instance in maintenance mode: it is given no CPU, and
	 * stays where it is.
	 */
	private static boolean isInMaintenance(final PlaceMapWrapper work, final ApplInstance inst) {
		final PlaceMap map = work.getInside();
		final CntrInstance blci = map.getCntrInst(map.getBottomCntrInstance(inst.getInstName()));
		return !work.getApplInstsAboveCntrInstNonMaintenance(blci, work.getAppl(inst.getPrimName())).contains(inst);
	}

	/** Step 1: stops the instances that break a rule. */
	private static void stopInvalid(final PlaceMapWrapper work, final Pretext pretext) {
		final PlaceMap map = work.getInside();
		final List<Appl> appls = getPlaceableAppls(map);
		for (Appl appl : appls) {
			final List<ApplInstance> insts = work.getApplInsts(appl.getName());
			int kept = 0;
			final Collection<PrimInstName<PrimCntr>> keptOn = VSPGenericsHelpers.newHashSet();
			if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
				// A job runs as one instance: the last one started.
				Collections.reverse(insts);
			}
			for (ApplInstance inst : insts) {
				final CntrInstance blci = map.getCntrInst(map.getBottomCntrInstance(inst.getInstName()));
				final boolean badPlace = !appl.getAllocationRestriction(blci.getInstName()) || blci.isIgnored() || blci.isInMaintenanceMode();
				final boolean tooManyBLCIs = !keptOn.contains(blci.getInstName()) && (keptOn.size() >= appl.getMaxBLCIs());
				if (!inst.isPinned() && (badPlace || (kept >= ((appl.getType() == Appl.ApplType.LONG_RUNNING) ? 1 : appl.getMaxOverall())) || tooManyBLCIs)) {
					work.removePrimInst(inst.getInstName(), true, false, true, pretext);
				} else {
					kept++;
					keptOn.add(blci.getInstName());
				}
			}
		}
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			for (Appl appl : appls) {
				if (work.hasInstanceAbove(appl, blci.getInstName()) && !work.canCollocate(appl, blci.getInstName())) {
					for (PrimInstName<PrimAppl> instName : map.getApplInstsAboveCntrInst(blci.getInstName(), appl.getName())) {
						final ApplInstance inst = map.getApplInst(instName);
						if (!inst.isPinned()) {
							work.stopApplInst(inst, pretext);
						}
					}
				}
			}
		}
		stopOverfull(work, pretext);
		stopStarvedJobs(work, pretext);
	}

	/**
	 * Step 1, CPU: a job whose share of a BLCI asked for more CPU than it has is below the job's
	 * minimum CPU allocation is stopped, job by job in map order.
	 */
	private static void stopStarvedJobs(final PlaceMapWrapper work, final Pretext pretext) {
		final PlaceMap map = work.getInside();
		for (Appl appl : getPlaceableAppls(map)) {
			if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
				for (ApplInstance inst : work.getApplInsts(appl.getName())) {
					final CntrInstance blci = map.getCntrInst(map.getBottomCntrInstance(inst.getInstName()));
					if (!inst.isPinned() && (getAskedLD(work, inst) * getScale(work, blci) + EPSILON < ((ApplLongRunning) appl).getMinimumCPUAllocation())) {
						work.removePrimInst(inst.getInstName(), true, false, true, pretext);
					}
				}
			}
		}
	}

	/**
	 * Step 1, memory: while a BLCI holds more than its memory, the instances above it (in map
	 * order) are stopped, but not those of applications below their minimum BLCIs, nor of those
	 * at it unless another BLCI takes a new instance of them (step 3 starts it there).
	 */
	private static void stopOverfull(final PlaceMapWrapper work, final Pretext pretext) {
		final PlaceMap map = work.getInside();
		final Demand lid = map.getExtantDemands().getDrivingLIDdemand();
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			for (Appl appl : map.getApplList()) {
				for (ApplInstance inst : work.getApplInstsAboveCntrInst(blci, appl)) {
					if ((lid != null) && (work.getFree(blci, lid) < -EPSILON) && isMovable(work, inst)
							&& ((countBLCIs(work, appl) > appl.getMinBLCIs()) || ((countBLCIs(work, appl) == appl.getMinBLCIs()) && hasRoomElsewhere(work, appl, blci)))) {
						work.removePrimInst(inst.getInstName(), true, false, true, pretext);
					}
				}
			}
		}
	}

	/** Whether another BLCI can take a new instance of the application (see whereOn). */
	private static boolean hasRoomElsewhere(final PlaceMapWrapper work, final Appl appl, final CntrInstance blci) {
		for (CntrInstance other : work.getBLCIsInPlacementOrder()) {
			if ((other != blci) && (whereOn(work, appl, other) != null)) {
				return true;
			}
		}
		return false;
	}

	/** Step 2: moves instances off the BLCIs that were asked for more CPU than they have. */
	private static void relieveOverloaded(final PlaceMapWrapper work, final List<CntrInstance> overloaded, final Pretext pretext) {
		final PlaceMap map = work.getInside();
		for (CntrInstance blci : overloaded) {
			spreadOverloaded(work, blci, pretext);
			final List<PrimInstName<PrimAppl>> here = VSPGenericsHelpers.newArrayList(work.getApplInstsAbove(blci.getInstName()));
			for (PrimInstName<PrimAppl> instName : here) {
				if (!isOverloaded(work, blci)) {
					break;
				}
				final ApplInstance inst = map.getApplInst(instName);
				final Appl appl = map.getAppl(inst.getPrimName());
				if (spreads(appl) || inst.isPinned() || (appl.getOperationalMode() == OperationalMode.MANUAL) || (isAllOrNothing(appl)
						&& (allOrNothingLD(work, blci) <= work.getCapacity(blci, work.getLDDemand()) + EPSILON))) {
					continue;
				}
				final float asked = getAskedLD(work, inst);
				CntrInstance best = null;
				for (CntrInstance other : work.getBLCIsInPlacementOrder()) {
					final float spare = spareLD(work, other);
					if ((other != blci) && ((isAllOrNothing(appl) ? work.getCapacity(other, work.getLDDemand()) - allOrNothingLD(work, other) : spare) + EPSILON >= asked) && (whereOn(work, appl, other) != null)
							&& ((best == null) || (spare > spareLD(work, best)))) {
						best = other;
					}
				}
				if (best != null) {
					work.removePrimInst(inst.getInstName(), true, false, true, pretext);
					work.startApplInst(appl, whereOn(work, appl, best), inst.getDemand(work.getLDDemand()), pretext);
				}
			}
		}
	}

	/**
	 * Each application above a BLCI asked for more CPU than it has, with no instance above another
	 * BLCI to shift its load to, whose utility is not all or nothing (jobs aside), gets one more
	 * instance, on the first BLCI (placement order) with CPU to spare for its share.
	 */
	private static void spreadOverloaded(final PlaceMapWrapper work, final CntrInstance blci, final Pretext pretext) {
		for (Appl appl : VSPGenericsHelpers.newArrayList(work.getApplsAboveCntrInst(blci))) {
			if (spreads(appl) && (appl.getOperationalMode() != OperationalMode.MANUAL) && mayHaveMore(work, appl)
					&& (countBLCIs(work, appl) == 1)) {
				for (CntrInstance to : work.getBLCIsInPlacementOrder()) {
					final PlaceMapWrapper.Host host = whereOn(work, appl, to);
					if ((host != null) && hasRoomForShare(work, appl, to)) {
						work.startApplInst(appl, host, 0f, pretext);
						break;
					}
				}
			}
		}
	}

	/** Whether more instances, rather than a move, relieve a BLCI asked too much by the application. */
	private static boolean spreads(final Appl appl) {
		return !isAllOrNothing(appl) && (appl.getType() != Appl.ApplType.LONG_RUNNING);
	}

	/**
	 * Whether a new instance of the application can go above the BLCI, where it has none; the
	 * host for it, or null.
	 */
	private static PlaceMapWrapper.Host whereOn(final PlaceMapWrapper work, final Appl appl, final CntrInstance blci) {
		PlaceMapWrapper.Host retVal = null;
		if (appl.getAllocationRestriction(blci.getInstName()) && !work.hasInstanceAbove(appl, blci.getInstName())
				&& work.canCollocate(appl, blci.getInstName())) {
			retVal = work.findHost(appl, blci);
		}
		return retVal;
	}

	/**
	 * Step 3: starts the applications that have no instance, BLCI by BLCI; what the BLCI each
	 * started on could not give it, by application (for placeUnmet). Given: the input's instances; shown: the applications the
	 * input gives instances.
	 */
	private static Map<Appl, Float> placeNew(final PlaceMapWrapper work, final Collection<PrimInstName<PrimAppl>> given,
			final Collection<PrimName<PrimAppl>> shown, final Pretext pretext, final boolean observeCaps) {
		final List<Appl> waiting = VSPGenericsHelpers.newArrayList();
		for (Appl appl : getPlaceableAppls(work.getInside())) {
			if (work.getApplInsts(appl.getName()).isEmpty() && (appl.getMaxOverall() > 0)
					&& ((getDemandLD(work, appl) > EPSILON) || (appl.getMinOverall() > 0))) {
				waiting.add(appl);
			}
		}
		if (hasJob(waiting)) {
			makeRoomForJobs(work, pretext);
			serveWorstOffFirst(work, waiting, shown, pretext);
		}
		placeJobs(work, waiting, shown, pretext);
		Collections.sort(waiting, new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				return Float.compare(utilityOfNothing(a), utilityOfNothing(b));
			}
		});
		final Map<Appl, Float> unmet = VSPGenericsHelpers.newLinkedHashMap();
		final boolean mixed = isMixedStart(waiting);
		final List<Appl> started = VSPGenericsHelpers.newArrayList();
		for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
			float committed = committedLD(work, blci);
			final float capacity = work.getCapacity(blci, work.getLDDemand());
			final float leftByInput = capacity - committed;
			final Iterator<Appl> it = waiting.iterator();
			while (it.hasNext()) {
				final Appl appl = it.next();
				final float demand = getDemandLD(work, appl);
				if ((demand > EPSILON) && ((committed >= capacity) || (leftByInput + EPSILON < Math.min(demand, capacity))) && !isAllOrNothing(appl)) {
					continue;
				}
				final PlaceMapWrapper.Host host = whereOn(work, appl, blci);
				if ((host != null) && isAllOrNothing(appl)
						&& (mixed ? (committed + demand > capacity + EPSILON) : !isMetWhenShared(work, blci, demand))) {
					break;
				}
				if (host != null) {
					work.startApplInst(appl, host, demand, pretext);
					if (mixed && !isAllOrNothing(appl)) {
						started.add(appl);
					}
					if (!isAllOrNothing(appl) && (capacity - committed + EPSILON < demand)) {
						unmet.put(appl, Float.valueOf(demand - (capacity - committed)));
					}
					committed += demand;
					it.remove();
				}
			}
		}
		if (mixed) {
			placeLeftOut(work, waiting, started, pretext);
		}
		for (Appl appl : waiting) {
			if (spreads(appl)) {
				startInPlaceOf(work, appl, given, pretext, observeCaps);
			}
		}
		return unmet;
	}

	/** Whether all-or-nothing applications wait to start together with others (not jobs) that ask for CPU. */
	private static boolean isMixedStart(final Collection<Appl> waiting) {
		boolean allOrNothing = false;
		boolean other = false;
		for (Appl appl : waiting) {
			allOrNothing |= isAllOrNothing(appl);
			other |= !isAllOrNothing(appl) && (appl.getType() != Appl.ApplType.LONG_RUNNING);
		}
		return allOrNothing && other;
	}

	/**
	 * Where all-or-nothing applications start together with others: each all-or-nothing one that
	 * no BLCI took (in turn) starts on the BLCI with the most CPU to spare where all that such
	 * applications ask there fits, unless that lowers the least utility of the applications (see
	 * leastUtility); then each other new application, while its utility is the least, gets another
	 * instance on the BLCI with the least memory free where all-or-nothing instances leave CPU.
	 */
	private static void placeLeftOut(final PlaceMapWrapper work, final List<Appl> waiting, final List<Appl> started, final Pretext pretext) {
		final Iterator<Appl> it = waiting.iterator();
		while (it.hasNext()) {
			final Appl appl = it.next();
			final float demand = getDemandLD(work, appl);
			for (CntrInstance blci : isAllOrNothing(appl) ? mostSpareFirst(work) : Collections.<CntrInstance>emptyList()) {
				final PlaceMapWrapper.Host host = whereOn(work, appl, blci);
				if ((host != null) && (allOrNothingLD(work, blci) + demand <= work.getCapacity(blci, work.getLDDemand()) + EPSILON)) {
					final PlaceMapWrapper trial = scratchCopy(work);
					final Appl inTrial = trial.getAppl(appl.getName());
					trial.startApplInst(inTrial, whereOn(trial, inTrial, trial.getInside().getCntrInst(blci.getInstName())), demand, newPretext(trial));
					if (leastUtility(trial, null) + EPSILON >= leastUtility(work, null)) {
						work.startApplInst(appl, host, demand, pretext);
						it.remove();
						break;
					}
				}
			}
		}
		final Demand lid = work.getInside().getExtantDemands().getDrivingLIDdemand();
		for (Appl appl : started) {
			boolean added = true;
			while (added && mayHaveMore(work, appl) && (utilityFirst(work, appl) < leastUtility(work, appl))) {
				added = false;
				final List<CntrInstance> blcis = work.getBLCIsInPlacementOrder();
				Collections.sort(blcis, new Comparator<CntrInstance>() {
					public int compare(final CntrInstance a, final CntrInstance b) {
						return Float.compare(work.getFree(a, lid), work.getFree(b, lid));
					}
				});
				for (CntrInstance blci : blcis) {
					final PlaceMapWrapper.Host host = whereOn(work, appl, blci);
					if ((host != null) && (allOrNothingLD(work, blci) + EPSILON < work.getCapacity(blci, work.getLDDemand()))) {
						work.startApplInst(appl, host, 0f, pretext);
						added = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * The least utility of the applications that ask for CPU (but the one named), each given the
	 * CPU all-or-nothing instances first (see utilityFirst).
	 */
	private static float leastUtility(final PlaceMapWrapper work, final Appl but) {
		float retVal = Float.MAX_VALUE;
		for (Appl appl : getPlaceableAppls(work.getInside())) {
			if ((appl != but) && (appl.getUtilityFunction() != null) && (getDemandLD(work, appl) > EPSILON)) {
				retVal = Math.min(retVal, utilityFirst(work, appl));
			}
		}
		return retVal;
	}

	/**
	 * The application's utility where all-or-nothing instances are given all they ask first (none,
	 * where they ask more than their BLCI has) and the others share what those leave evenly.
	 */
	private static float utilityFirst(final PlaceMapWrapper work, final Appl appl) {
		float given = 0f;
		boolean met = true;
		for (CntrInstance blci : work.getBottomCntrInstsWithApplAbove(appl.getName())) {
			final float left = work.getCapacity(blci, work.getLDDemand()) - allOrNothingLD(work, blci);
			int others = 0;
			for (Appl there : work.getApplsAboveCntrInst(blci)) {
				others += isAllOrNothing(there) ? 0 : 1;
			}
			met &= left + EPSILON >= 0f;
			given += isAllOrNothing(appl) ? 0f : Math.max(0f, left) / others;
		}
		if (isAllOrNothing(appl)) {
			given = (met && !work.getApplInsts(appl.getName()).isEmpty()) ? getDemandLD(work, appl) : 0f;
		}
		return appl.getUtilityFunction().getUtility(given);
	}

	/**
	 * A new application that no BLCI took, while it is given less than it asks for, takes the place
	 * of one of the input's instances of an application that has instances on other BLCIs too: the
	 * one whose exchange, once the CPU is shared out again, raises its utility most above what the
	 * other application's utility falls (of those as good, the one whose application loses least
	 * CPU), while that is more than nothing.
	 */
	private static void startInPlaceOf(final PlaceMapWrapper work, final Appl appl, final Collection<PrimInstName<PrimAppl>> given, final Pretext pretext,
			final boolean observeCaps) {
		boolean started = true;
		while (started && mayHaveMore(work, appl)) {
			started = false;
			final PlaceMapWrapper base = scratchCopy(work);
			shareLoad(base, newPretext(base), observeCaps);
			final float before = givenLD(base, appl);
			if (before + EPSILON >= getDemandLD(work, appl)) {
				break;
			}
			ApplInstance best = null;
			CntrInstance bestBLCI = null;
			float bestNet = 0f;
			float bestLoss = Float.MAX_VALUE;
			for (ApplInstance inst : placesFor(work, appl, given)) {
				final Appl other = work.getAppl(inst.getPrimName());
				final CntrInstance blci = work.getInside().getCntrInst(work.getInside().getBottomCntrInstance(inst.getInstName()));
				final PlaceMapWrapper trial = (countBLCIs(work, other) < 2) ? null : tryExchange(work, inst, appl, blci);
				if (trial == null) {
					continue;
				}
				shareLoad(trial, newPretext(trial), observeCaps);
				final float otherBefore = givenLD(base, other);
				final float otherAfter = givenLD(trial, trial.getAppl(other.getName()));
				final float loss = otherBefore - otherAfter;
				final float net = utilityGain(appl, before, givenLD(trial, trial.getAppl(appl.getName()))) - utilityGain(other, otherAfter, otherBefore);
				if ((net > bestNet + EPSILON) || ((best != null) && (net + EPSILON >= bestNet) && (loss + EPSILON < bestLoss))) {
					best = inst;
					bestBLCI = blci;
					bestNet = net;
					bestLoss = loss;
				}
			}
			if (best != null) {
				takePlace(work, best, appl, bestBLCI, pretext);
				started = true;
			}
		}
	}

	/** The CPU the application's instances are given. */
	private static float givenLD(final PlaceMapWrapper work, final Appl appl) {
		float retVal = 0f;
		for (ApplInstance inst : work.getApplInsts(appl.getName())) {
			retVal += inst.getDemand(work.getLDDemand());
		}
		return retVal;
	}

	/**
	 * Where jobs wait to start: the waiting jobs, the applications with no instance and those
	 * below their minimum BLCIs are served the worst off first (see utilityNow), run by run of one
	 * kind: jobs as in placeJobs, applications with no instance as in placeNewBesideJobs, the others
	 * as in placeBelowMinimums. The jobs not started wait; they leave the waiting list.
	 */
	private static void serveWorstOffFirst(final PlaceMapWrapper work, final List<Appl> waiting, final Collection<PrimName<PrimAppl>> shown,
			final Pretext pretext) {
		final List<Appl> wanting = VSPGenericsHelpers.newArrayList(waiting);
		for (Appl appl : getPlaceableAppls(work.getInside())) {
			if ((appl.getType() != Appl.ApplType.LONG_RUNNING) && !work.getApplInsts(appl.getName()).isEmpty() && belowMinimums(work, appl)) {
				wanting.add(appl);
			}
		}
		final Map<Appl, Float> worth = VSPGenericsHelpers.newHashMap();
		final Map<Appl, Integer> kind = VSPGenericsHelpers.newHashMap();
		for (Appl appl : wanting) {
			worth.put(appl, Float.valueOf(utilityNow(work, appl)));
			kind.put(appl, Integer.valueOf((appl.getType() == Appl.ApplType.LONG_RUNNING) ? 0 : (work.getApplInsts(appl.getName()).isEmpty() ? 1 : 2)));
		}
		Collections.sort(wanting, new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				return Float.compare(worth.get(a).floatValue(), worth.get(b).floatValue());
			}
		});
		int from = 0;
		while (from < wanting.size()) {
			int to = from + 1;
			while ((to < wanting.size()) && kind.get(wanting.get(to)).equals(kind.get(wanting.get(from)))) {
				to++;
			}
			final List<Appl> run = VSPGenericsHelpers.newArrayList(wanting.subList(from, to));
			final Collection<CntrInstance> reserved = VSPGenericsHelpers.newHashSet();
			for (Appl appl : wanting.subList(to, wanting.size())) {
				if ((appl.getType() == Appl.ApplType.LONG_RUNNING) && (lastNodeOf(work, appl) != null)) {
					reserved.add(lastNodeOf(work, appl));
				}
			}
			switch (kind.get(wanting.get(from)).intValue()) {
			case 0:
				waiting.removeAll(run);
				placeJobs(work, run, shown, pretext);
				break;
			case 1:
				placeNewBesideJobs(work, run, reserved, pretext);
				for (Appl appl : run) {
					if (!work.getApplInsts(appl.getName()).isEmpty()) {
						waiting.remove(appl);
					}
				}
				break;
			default:
				placeBelowMinimums(work, run, reserved, pretext);
			}
			from = to;
		}
	}

	/**
	 * How well off the application is, for serving the worst off first: a job waiting to start,
	 * its utility were it to start one control cycle (its group's) from now at half its full speed
	 * (as when it shares its BLCI with another instance); another application, its utility at the
	 * CPU it can be given now.
	 */
	private static float utilityNow(final PlaceMapWrapper work, final Appl appl) {
		if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
			final ApplGroup group = work.getInside().getApplGroup(appl.getApplGroupName());
			final long cycle = (group instanceof ApplGroupLongRunning) ? ((ApplGroupLongRunning) group).getControlCycleLength() : 0L;
			final UtilityFunctionLongRunning later = ((ApplLongRunning) appl).getUtilityFunctionLR().deepCopy();
			later.setCurrentTime(later.getCurrentTime().getTime() + 1000L * cycle);
			return later.getUtility(later.getMaxAllocation() / 2);
		}
		return (appl.getUtilityFunction() == null) ? 0f : appl.getUtilityFunction().getUtility(getSatisfiedLD(work, appl));
	}

	/**
	 * The BLCIs for the applications' new instances where jobs wait: those a waiting job last ran
	 * on last, then those with the most CPU to spare first; of as many, in placement order.
	 */
	private static List<CntrInstance> forApplsBesideJobs(final PlaceMapWrapper work, final Collection<CntrInstance> reserved) {
		final List<CntrInstance> retVal = work.getBLCIsInPlacementOrder();
		final Map<CntrInstance, Float> spare = VSPGenericsHelpers.newHashMap();
		for (CntrInstance blci : retVal) {
			spare.put(blci, Float.valueOf(spareLD(work, blci)));
		}
		Collections.sort(retVal, new Comparator<CntrInstance>() {
			public int compare(final CntrInstance a, final CntrInstance b) {
				final int byReserved = Boolean.valueOf(reserved.contains(a)).compareTo(Boolean.valueOf(reserved.contains(b)));
				return (byReserved != 0) ? byReserved : Float.compare(spare.get(b).floatValue(), spare.get(a).floatValue());
			}
		});
		return retVal;
	}

	/**
	 * Applications with no instance, where jobs wait: the BLCIs (see forApplsBesideJobs) in turn
	 * take each that has no instance or is below its minimum BLCIs, as long as the CPU promised
	 * on it is below its capacity, each instance counted as its share of the demand over the
	 * application's minimum BLCIs.
	 */
	private static void placeNewBesideJobs(final PlaceMapWrapper work, final List<Appl> appls, final Collection<CntrInstance> reserved,
			final Pretext pretext) {
		for (CntrInstance blci : forApplsBesideJobs(work, reserved)) {
			float committed = committedLD(work, blci);
			for (Appl appl : appls) {
				if ((work.getApplInsts(appl.getName()).isEmpty() || belowMinimums(work, appl))
						&& (committed + EPSILON < work.getCapacity(blci, work.getLDDemand())) && (whereOn(work, appl, blci) != null)) {
					work.startApplInst(appl, whereOn(work, appl, blci), 0f, pretext);
					committed += getDemandLD(work, appl) / Math.max(1, appl.getMinBLCIs());
				}
			}
		}
	}

	/**
	 * Applications below their minimum BLCIs, where jobs wait: each in turn gets instances until
	 * it reaches them, each on the first BLCI (see forApplsBesideJobs) with CPU to spare that
	 * takes it.
	 */
	private static void placeBelowMinimums(final PlaceMapWrapper work, final List<Appl> appls, final Collection<CntrInstance> reserved,
			final Pretext pretext) {
		for (Appl appl : appls) {
			boolean added = true;
			while (added && belowMinimums(work, appl)) {
				added = false;
				for (CntrInstance blci : forApplsBesideJobs(work, reserved)) {
					if ((spareLD(work, blci) > EPSILON) && (whereOn(work, appl, blci) != null)) {
						work.startApplInst(appl, whereOn(work, appl, blci), 0f, pretext);
						added = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * A new application that the BLCI it started on could not give all its demand (what the
	 * instances there before it asked left too little) gets more instances for the rest, once the
	 * overloaded BLCIs are relieved (step 2), each on the BLCI with the most CPU to spare that has
	 * room for its share, or for the rest where that is less.
	 */
	private static void placeUnmet(final PlaceMapWrapper work, final Appl appl, final float unmet, final Pretext pretext) {
		float rest = unmet;
		while ((rest > EPSILON) && mayHaveMore(work, appl)) {
			CntrInstance best = null;
			for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
				if ((committedLD(work, blci) + Math.min(rest, newShare(work, appl)) <= work.getCapacity(blci, work.getLDDemand()) + EPSILON)
						&& (whereOn(work, appl, blci) != null)
						&& ((best == null) || (spareLD(work, blci) > spareLD(work, best) + EPSILON))) {
					best = blci;
				}
			}
			if (best == null) {
				break;
			}
			rest -= spareLD(work, best);
			work.startApplInst(appl, whereOn(work, appl, best), 0f, pretext);
		}
	}

	/** Whether the BLCI has CPU to spare for the share of the application's demand another instance would ask. */
	private static boolean hasRoomForShare(final PlaceMapWrapper work, final Appl appl, final CntrInstance blci) {
		return committedLD(work, blci) + newShare(work, appl) <= work.getCapacity(blci, work.getLDDemand()) + EPSILON;
	}

	/** The share of the application's demand another instance of it would ask. */
	private static float newShare(final PlaceMapWrapper work, final Appl appl) {
		return getDemandLD(work, appl) / (work.getApplInsts(appl.getName()).size() + 1);
	}

	/**
	 * Each job waiting to start (in the order of its group's job comparator, most urgent first)
	 * starts as one instance: first each goes back to the BLCI it last ran on, when that one takes
	 * it, is in use and is not yet asked for all its CPU; then the other jobs start in turn (see
	 * startInTurn). The jobs started leave the waiting list. Shown: the applications the input
	 * gives instances.
	 */
	private static void placeJobs(final PlaceMapWrapper work, final List<Appl> waiting, final Collection<PrimName<PrimAppl>> shown,
			final Pretext pretext) {
		final List<Appl> jobs = VSPGenericsHelpers.newArrayList();
		for (Appl appl : waiting) {
			if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
				jobs.add(appl);
			}
		}
		final PlaceMap map = work.getInside();
		Collections.sort(jobs, new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				return a.getApplGroupName().equals(b.getApplGroupName())
						? map.getApplGroup(a.getApplGroupName()).getComparator().compare(a, b) : 0;
			}
		});
		for (Appl appl : jobs) {
			final CntrInstance last = lastNodeOf(work, appl);
			if ((last != null) && (whereOn(work, appl, last) != null) && (spareLD(work, last) > EPSILON)
					&& !work.getApplInstsAbove(last.getInstName()).isEmpty()) {
				work.startApplInst(appl, whereOn(work, appl, last), getDemandLD(work, appl), pretext);
				waiting.remove(appl);
			}
		}
		startInTurn(work, jobs, waiting, shown, pretext);
	}

	/**
	 * The jobs (in the order given) still in the list of those wanting start in turn: one that has
	 * done work and that the input shows nowhere goes back to the BLCI it last ran on where that
	 * one takes it and is not yet asked for all its CPU, in use or not; any other goes on the
	 * first BLCI that takes it while the CPU already promised on it is below its capacity, in an
	 * order fixed before the first starts: those holding instances of other applications only
	 * (no job), the most CPU to spare first, then the others, the most free memory first (each
	 * kind in placement order where as good). A job started leaves the list.
	 */
	private static void startInTurn(final PlaceMapWrapper work, final List<Appl> jobs, final List<Appl> wanting,
			final Collection<PrimName<PrimAppl>> shown, final Pretext pretext) {
		final List<CntrInstance> blcis = work.getBLCIsInPlacementOrder();
		final Demand lid = work.getInside().getExtantDemands().getDrivingLIDdemand();
		final Map<CntrInstance, Boolean> applsOnly = VSPGenericsHelpers.newHashMap();
		final Map<CntrInstance, Float> rank = VSPGenericsHelpers.newHashMap();
		for (CntrInstance blci : blcis) {
			boolean noJob = !work.getApplInstsAboveCntrInst(blci).isEmpty();
			for (ApplInstance inst : work.getApplInstsAboveCntrInst(blci)) {
				noJob &= work.getAppl(inst.getPrimName()).getType() != Appl.ApplType.LONG_RUNNING;
			}
			applsOnly.put(blci, Boolean.valueOf(noJob));
			rank.put(blci, Float.valueOf(noJob ? spareLD(work, blci) : ((lid == null) ? 0f : work.getFree(blci, lid))));
		}
		Collections.sort(blcis, new Comparator<CntrInstance>() {
			public int compare(final CntrInstance a, final CntrInstance b) {
				final int byKind = applsOnly.get(b).compareTo(applsOnly.get(a));
				return (byKind != 0) ? byKind : Float.compare(rank.get(b).floatValue(), rank.get(a).floatValue());
			}
		});
		for (Appl appl : jobs) {
			if (!wanting.contains(appl)) {
				continue;
			}
			CntrInstance to = lastNodeOf(work, appl);
			if ((to == null) || shown.contains(appl.getName()) || (((ApplLongRunning) appl).getJFP().getCpuTimeConsumedSoFar() <= 0f)
					|| (whereOn(work, appl, to) == null) || (spareLD(work, to) <= EPSILON)) {
				to = null;
				for (CntrInstance blci : blcis) {
					if ((to == null) && (spareLD(work, blci) > EPSILON) && (whereOn(work, appl, blci) != null)) {
						to = blci;
					}
				}
			}
			if (to != null) {
				work.startApplInst(appl, whereOn(work, appl, to), getDemandLD(work, appl), pretext);
				wanting.remove(appl);
			}
		}
	}

	/** The BLCI a running job last ran on, or null. */
	private static CntrInstance lastNodeOf(final PlaceMapWrapper work, final Appl appl) {
		CntrInstance retVal = null;
		final ApplLongRunning job = (ApplLongRunning) appl;
		if (job.isRunning() && (job.getLastNode() != null)) {
			for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
				if (job.getLastNode().equals(blci.getInstName().toString())) {
					retVal = blci;
				}
			}
		}
		return retVal;
	}

	/**
	 * Whether step 7 may run: the round left an application below its minimum BLCIs, and there are
	 * no jobs, all-or-nothing applications or black-box virtual machines.
	 */
	private static boolean mayRepack(final PlaceMapWrapper work) {
		boolean below = false;
		for (Appl appl : getPlaceableAppls(work.getInside())) {
			if ((appl.getType() == Appl.ApplType.LONG_RUNNING) || isAllOrNothing(appl)) {
				return false;
			}
			below |= belowMinimums(work, appl);
		}
		return below && !isBlackBoxVMs(work);
	}

	/**
	 * Step 7: the placement is made again from the input once step 1 is done. Each application
	 * whose demand one BLCI can meet gets a BLCI of its own (see ownBLCIs); the other instances
	 * stop and start again up to each application's minimum BLCIs (see placeUpToMinimums); the CPU
	 * is shared out as in step 5.
	 */
	private static void repackForMinimums(final PlaceMapWrapper work, final Pretext pretext, final boolean observeCaps) {
		stopInvalid(work, pretext);
		final Collection<CntrInstance> blcis = work.getCntrInstBottomList();
		for (CntrInstance cntrInst : VSPGenericsHelpers.newArrayList(work.getCntrInstList())) {
			if (!blcis.contains(cntrInst) && work.getPrimInstsInCntrInst(cntrInst.getInstName()).isEmpty()) {
				// Container instances that step 1 left empty go too.
				work.removePrimInst(cntrInst.getInstName(), true, false, true, pretext);
			}
		}
		final Map<Appl, CntrInstance> own = VSPGenericsHelpers.newLinkedHashMap();
		final Collection<Appl> displaced = VSPGenericsHelpers.newHashSet();
		ownBLCIs(work, own, displaced, pretext);
		placeUpToMinimums(work, own, displaced, pretext);
		shareLoad(work, pretext, observeCaps);
	}

	/**
	 * Step 7, BLCIs of their own: the applications whose demand one BLCI's CPU meets, the least
	 * demand first, each keep a BLCI where an instance of theirs is alone and met, or else move to
	 * the BLCI (no other's own) with the least memory that holds it once emptied: the instances
	 * there stop (their applications are displaced), as do its instances elsewhere.
	 */
	private static void ownBLCIs(final PlaceMapWrapper work, final Map<Appl, CntrInstance> own, final Collection<Appl> displaced,
			final Pretext pretext) {
		final PlaceMap map = work.getInside();
		final List<Appl> appls = getPlaceableAppls(map);
		Collections.sort(appls, new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				return Float.compare(getDemandLD(work, a), getDemandLD(work, b));
			}
		});
		final Demand lid = map.getExtantDemands().getDrivingLIDdemand();
		final List<CntrInstance> leastMemoryFirst = work.getBLCIsInPlacementOrder();
		if (lid != null) {
			Collections.sort(leastMemoryFirst, new Comparator<CntrInstance>() {
				public int compare(final CntrInstance a, final CntrInstance b) {
					return Float.compare(work.getCapacity(a, lid), work.getCapacity(b, lid));
				}
			});
		}
		for (Appl appl : appls) {
			final float demand = getDemandLD(work, appl);
			if (demand <= EPSILON) {
				continue;
			}
			CntrInstance mine = null;
			for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
				final Collection<Appl> above = work.getApplsAboveCntrInst(blci);
				if ((mine == null) && !own.containsValue(blci) && (above.size() == 1) && above.iterator().next().getName().equals(appl.getName())
						&& (work.getCapacity(blci, work.getLDDemand()) + EPSILON >= demand)) {
					mine = blci;
				}
			}
			for (CntrInstance blci : leastMemoryFirst) {
				if ((mine == null) && !own.containsValue(blci) && (work.getCapacity(blci, work.getLDDemand()) + EPSILON >= demand)
						&& holdsOnceEmptied(work, appl, blci)) {
					mine = blci;
					for (ApplInstance inst : VSPGenericsHelpers.newArrayList(work.getApplInstsAboveCntrInst(blci))) {
						displaced.add(work.getAppl(inst.getPrimName()));
						work.removePrimInst(inst.getInstName(), true, false, true, pretext);
					}
					for (ApplInstance inst : VSPGenericsHelpers.newArrayList(work.getApplInsts(appl.getName()))) {
						if (isMovable(work, inst)) {
							work.removePrimInst(inst.getInstName(), true, false, true, pretext);
						}
					}
					work.startApplInst(appl, whereOn(work, appl, blci), 0f, pretext);
				}
			}
			if (mine != null) {
				own.put(appl, mine);
			}
		}
	}

	/** Whether the application fits above the BLCI once the instances there stop (all of them may). */
	private static boolean holdsOnceEmptied(final PlaceMapWrapper work, final Appl appl, final CntrInstance blci) {
		final PlaceMapWrapper trial = scratchCopy(work);
		final PlaceMap copy = trial.getInside();
		final Pretext scratch = newPretext(trial);
		for (ApplInstance inst : VSPGenericsHelpers.newArrayList(trial.getApplInstsAboveCntrInst(copy.getCntrInst(blci.getInstName())))) {
			if (!isMovable(trial, inst)) {
				return false;
			}
			trial.removePrimInst(inst.getInstName(), true, false, true, scratch);
		}
		return whereOn(trial, trial.getAppl(appl.getName()), copy.getCntrInst(blci.getInstName())) != null;
	}

	/**
	 * Step 7, the rest: every other instance stops, then each application gets instances up to
	 * its minimum BLCIs (at least one): first those with no BLCI of their own that none displaced
	 * (the least demand first), then those with one (the least demand first), then the displaced
	 * (in map order); each on a BLCI it was on where it fits, else on the one with the most free
	 * memory (of as much, in placement order).
	 */
	private static void placeUpToMinimums(final PlaceMapWrapper work, final Map<Appl, CntrInstance> own, final Collection<Appl> displaced,
			final Pretext pretext) {
		final PlaceMap map = work.getInside();
		final Map<Appl, Collection<PrimInstName<PrimCntr>>> places = VSPGenericsHelpers.newHashMap();
		final List<Appl> appls = VSPGenericsHelpers.newArrayList();
		for (Appl appl : getPlaceableAppls(map)) {
			final Collection<PrimInstName<PrimCntr>> on = VSPGenericsHelpers.newHashSet();
			for (ApplInstance inst : VSPGenericsHelpers.newArrayList(work.getApplInsts(appl.getName()))) {
				final PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(inst.getInstName());
				if (isMovable(work, inst) && !(own.containsKey(appl) && own.get(appl).getInstName().equals(blciName))) {
					on.add(blciName);
					work.removePrimInst(inst.getInstName(), true, false, true, pretext);
				}
			}
			places.put(appl, on);
			if (!on.isEmpty() || own.containsKey(appl) || displaced.contains(appl) || (getDemandLD(work, appl) > EPSILON) || (appl.getMinBLCIs() > 0)) {
				appls.add(appl);
			}
		}
		Collections.sort(appls, new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				final int byKind = Integer.valueOf(repackKind(a, own, displaced)).compareTo(Integer.valueOf(repackKind(b, own, displaced)));
				return ((byKind != 0) || (repackKind(a, own, displaced) == 2)) ? byKind : Float.compare(getDemandLD(work, a), getDemandLD(work, b));
			}
		});
		final Demand lid = map.getExtantDemands().getDrivingLIDdemand();
		for (Appl appl : appls) {
			boolean added = true;
			while (added && (countBLCIs(work, appl) < Math.max(1, appl.getMinBLCIs())) && mayHaveMore(work, appl)) {
				added = false;
				CntrInstance best = null;
				boolean bestWasOn = false;
				float bestFree = 0f;
				for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
					final boolean wasOn = places.get(appl).contains(blci.getInstName());
					final float free = (lid == null) ? 0f : work.getFree(blci, lid);
					if ((whereOn(work, appl, blci) != null)
							&& ((best == null) || (wasOn && !bestWasOn) || ((wasOn == bestWasOn) && (free > bestFree + EPSILON)))) {
						best = blci;
						bestWasOn = wasOn;
						bestFree = free;
					}
				}
				if (best != null) {
					work.startApplInst(appl, whereOn(work, appl, best), 0f, pretext);
					added = true;
				}
			}
		}
	}

	/** For placeUpToMinimums: 0 for an application with no BLCI of its own that none displaced, 1 with one, 2 displaced. */
	private static int repackKind(final Appl appl, final Map<Appl, CntrInstance> own, final Collection<Appl> displaced) {
		return own.containsKey(appl) ? 1 : (displaced.contains(appl) ? 2 : 0);
	}

	/**
	 * Whether a new instance asking for the demand would be given all of it, were the CPU of the
	 * BLCI shared out evenly, no instance given more than it asks (the smallest asks met first).
	 */
	private static boolean isMetWhenShared(final PlaceMapWrapper work, final CntrInstance blci, final float demand) {
		final List<Float> asks = VSPGenericsHelpers.newArrayList();
		for (ApplInstance inst : work.getApplInstsAboveCntrInst(blci)) {
			if (isAllOrNothing(work.getAppl(inst.getPrimName()))) {
				asks.add(Float.valueOf(getAskedLD(work, inst)));
			}
		}
		Collections.sort(asks);
		float left = work.getCapacity(blci, work.getLDDemand());
		int count = asks.size() + 1;
		for (Float ask : asks) {
			if (ask.floatValue() >= demand) {
				break;
			}
			left -= Math.min(ask.floatValue(), left / count);
			count--;
		}
		return demand <= left / count + EPSILON;
	}

	/** What the application's utility function makes of no CPU at all (0 for one without). */
	private static float utilityOfNothing(final Appl appl) {
		return (appl.getUtilityFunction() == null) ? 0f : appl.getUtilityFunction().getUtility(0f);
	}

	/** The CPU asked for by the instances of all-or-nothing applications above the BLCI. */
	private static float allOrNothingLD(final PlaceMapWrapper work, final CntrInstance blci) {
		float retVal = 0f;
		for (ApplInstance inst : work.getApplInstsAboveCntrInst(blci)) {
			if (isAllOrNothing(work.getAppl(inst.getPrimName()))) {
				retVal += getAskedLD(work, inst);
			}
		}
		return retVal;
	}

	private static boolean isAllOrNothing(final Appl appl) {
		return appl.getUtilityFunction() instanceof com.ibm.apc.utility.impl.UtilityFunctionBinary;
	}

	private static boolean hasJob(final Collection<Appl> appls) {
		for (Appl appl : appls) {
			if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Room for jobs waiting to start: an application above its minimum BLCIs gives up its
	 * instances on BLCIs it shares with another application (and the container instances they leave
	 * empty), while it stays at its minimum.
	 */
	private static void makeRoomForJobs(final PlaceMapWrapper work, final Pretext pretext) {
		final PlaceMap map = work.getInside();
		for (Appl appl : getPlaceableAppls(map)) {
			if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
				continue;
			}
			final List<ApplInstance> insts = VSPGenericsHelpers.newArrayList(work.getApplInsts(appl.getName()));
			Collections.reverse(insts);
			for (ApplInstance inst : insts) {
				final CntrInstance blci = map.getCntrInst(map.getBottomCntrInstance(inst.getInstName()));
				if (!inst.isPinned() && (countBLCIs(work, appl) > appl.getMinBLCIs()) && (work.getApplsAboveCntrInst(blci).size() > 1)
						&& (map.getApplInsts(appl.getName()).size() > appl.getMinOverall())) {
					work.removePrimInst(inst.getInstName(), true, false, true, pretext);
				}
			}
		}
	}

	private static int countBLCIs(final PlaceMapWrapper work, final Appl appl) {
		final PlaceMap map = work.getInside();
		final Collection<PrimInstName<PrimCntr>> blcis = VSPGenericsHelpers.newHashSet();
		for (PrimInstName<PrimAppl> instName : map.getApplInsts(appl.getName())) {
			blcis.add(map.getBottomCntrInstance(instName));
		}
		return blcis.size();
	}

	/**
	 * The CPU the BLCIs under the application's instances (outside maintenance) have beyond what the
	 * other applications' instances there need of them: what it can be given once the load is
	 * shifted between its instances.
	 */
	private static float leftForIt(final PlaceMapWrapper work, final Appl appl) {
		final PlaceMap map = work.getInside();
		float retVal = 0f;
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			if (!work.getApplInstsAboveCntrInstNonMaintenance(blci, appl).isEmpty()) {
				float left = work.getCapacity(blci, work.getLDDemand());
				for (ApplInstance inst : work.getApplInstsAboveCntrInst(blci)) {
					if (!inst.getPrimName().equals(appl.getName()) && (!isAllOrNothing(appl) || isAllOrNothing(work.getAppl(inst.getPrimName())))) {
						left -= neededHere(work, inst, blci);
					}
				}
				retVal += Math.max(0f, left);
			}
		}
		return retVal;
	}

	/**
	 * The CPU the instance needs of its BLCI: its share of its application's demand, but no more
	 * than what the BLCIs under the application's other instances (outside maintenance) cannot give
	 * it beyond what the other instances there ask for. An instance in maintenance mode needs all it
	 * asks: its application's load is not shifted away from it.
	 */
	private static float neededHere(final PlaceMapWrapper work, final ApplInstance inst, final CntrInstance blci) {
		final PlaceMap map = work.getInside();
		final Appl appl = work.getAppl(inst.getPrimName());
		float elsewhere = 0f;
		for (CntrInstance other : work.getBottomCntrInstsWithApplAbove(appl.getName())) {
			if (!other.getInstName().equals(blci.getInstName()) && !work.getApplInstsAboveCntrInstNonMaintenance(other, appl).isEmpty()) {
				float left = work.getCapacity(other, work.getLDDemand());
				for (ApplInstance there : work.getApplInstsAboveCntrInst(other)) {
					if (!there.getPrimName().equals(appl.getName())) {
						left -= getAskedLD(work, there);
					}
				}
				elsewhere += Math.max(0f, left);
			}
		}
		return isInMaintenance(work, inst) ? getAskedLD(work, inst)
				: Math.min(getAskedLD(work, inst), Math.max(0f, getDemandLD(work, appl) - elsewhere));
	}

	/** Whether the application needs another instance, and whether only to reach its minimums. */
	private static boolean belowMinimums(final PlaceMapWrapper work, final Appl appl) {
		return (work.getInside().getApplInsts(appl.getName()).size() < appl.getMinOverall()) || (countBLCIs(work, appl) < appl.getMinBLCIs());
	}

	private static boolean mayHaveMore(final PlaceMapWrapper work, final Appl appl) {
		return (work.getInside().getApplInsts(appl.getName()).size() < appl.getMaxOverall()) && (countBLCIs(work, appl) < appl.getMaxBLCIs());
	}

	/**
	 * Step 4, last: an application that may have one instance only (jobs and all-or-nothing
	 * applications aside) and is given less than it asks once the CPU is shared out moves to the
	 * BLCI where its utility is then highest, where no other application's utility falls below
	 * the least of theirs before.
	 */
	private static void moveLone(final PlaceMapWrapper work, final Pretext pretext, final boolean observeCaps) {
		for (Appl appl : getPlaceableAppls(work.getInside())) {
			final List<ApplInstance> insts = work.getApplInsts(appl.getName());
			if ((appl.getMaxOverall() != 1) || !spreads(appl) || (appl.getUtilityFunction() == null) || (insts.size() != 1)
					|| !isMovable(work, insts.get(0)) || isInMaintenance(work, insts.get(0))) {
				continue;
			}
			final PlaceMapWrapper base = scratchCopy(work);
			shareLoad(base, newPretext(base), observeCaps);
			if (givenLD(base, base.getAppl(appl.getName())) + EPSILON >= getDemandLD(work, appl)) {
				continue;
			}
			float best = utilityAfterSharing(base, appl);
			final float least = leastOtherAfterSharing(base, appl);
			CntrInstance bestBLCI = null;
			for (CntrInstance other : work.getBLCIsInPlacementOrder()) {
				final PlaceMapWrapper trial = scratchCopy(work);
				final Pretext scratch = newPretext(trial);
				if (doMove(trial, new ApplInstance[] {trial.getInside().getApplInst(insts.get(0).getInstName())},
						trial.getInside().getCntrInst(other.getInstName()), scratch)) {
					shareLoad(trial, scratch, observeCaps);
					final float utility = utilityAfterSharing(trial, appl);
					if ((utility > best + EPSILON) && (leastOtherAfterSharing(trial, appl) + EPSILON >= least)) {
						best = utility;
						bestBLCI = other;
					}
				}
			}
			if (bestBLCI != null) {
				doMove(work, new ApplInstance[] {insts.get(0)}, bestBLCI, pretext);
			}
		}
	}

	/** The application's utility at the CPU its instances are given (the CPU shared out). */
	private static float utilityAfterSharing(final PlaceMapWrapper work, final Appl appl) {
		return appl.getUtilityFunction().getUtility(givenLD(work, work.getAppl(appl.getName())));
	}

	/** The least utility of the other applications that ask for CPU (the CPU shared out). */
	private static float leastOtherAfterSharing(final PlaceMapWrapper work, final Appl but) {
		float retVal = Float.MAX_VALUE;
		for (Appl appl : getPlaceableAppls(work.getInside())) {
			if (!appl.getName().equals(but.getName()) && (appl.getUtilityFunction() != null) && (getDemandLD(work, appl) > EPSILON)) {
				retVal = Math.min(retVal, utilityAfterSharing(work, appl));
			}
		}
		return retVal;
	}

	/**
	 * Step 4: more instances for applications below their minimums (wherever they fit) or short of
	 * CPU (where a BLCI has CPU to spare, also once the CPU is shared out and the load shifted).
	 */
	private static void addInstances(final PlaceMapWrapper work, final Collection<PrimInstName<PrimAppl>> given, final Pretext pretext) {
		final Exchange best = new Exchange();
		for (Appl appl : mostShortFirst(work, getPlaceableAppls(work.getInside()))) {
			if (appl.getType() == Appl.ApplType.LONG_RUNNING) {
				// A job runs as one instance.
				continue;
			}
			if (isAllOrNothing(appl) && work.getApplInsts(appl.getName()).isEmpty()) {
				// Where it would be given all it asks is decided in step 3.
				continue;
			}
			boolean added = true;
			while (added && mayHaveMore(work, appl)) {
				added = false;
				final boolean forMinimums = belowMinimums(work, appl);
				final float demand = getDemandLD(work, appl);
				if (!forMinimums && ((demand - getSatisfiedLD(work, appl) <= EPSILON) || (demand - leftForIt(work, appl) <= EPSILON))) {
					break;
				}
				final Map<PrimInstName<PrimCntr>, Float> shared = freeWhenShared(work);
				for (CntrInstance blci : (forMinimums || isAllOrNothing(appl)) ? work.getBLCIsInPlacementOrder() : mostSpareFirst(work)) {
					final boolean spareLD = isAllOrNothing(appl)
							? allOrNothingLD(work, blci) + EPSILON < work.getCapacity(blci, work.getLDDemand())
							: hasRoomForShare(work, appl, blci) && !hasShortAppl(work, blci)
									&& (shared.get(blci.getInstName()).floatValue() + EPSILON >= newShare(work, appl));
					if (forMinimums || spareLD) {
						final PlaceMapWrapper.Host host = whereOn(work, appl, blci);
						if (host != null) {
							work.startApplInst(appl, host, 0f, pretext);
							added = true;
							break;
						}
					}
				}
				if (!added && !forMinimums && !isAllOrNothing(appl) && (countBLCIs(work, appl) > 1)) {
					exchange(work, appl, given, best);
				}
			}
		}
		if (best.inst != null) {
			takePlace(work, best.inst, best.appl, best.blci, pretext);
		}
	}

	/**
	 * The CPU each BLCI would have free once the CPU is shared out as step 5 does it (the load
	 * shifted between each application's instances).
	 */
	private static Map<PrimInstName<PrimCntr>, Float> freeWhenShared(final PlaceMapWrapper work) {
		final PlaceMapWrapper trial = scratchCopy(work);
		final PlaceMap copy = trial.getInside();
		shareLoad(trial, newPretext(trial), true);
		final Map<PrimInstName<PrimCntr>, Float> retVal = VSPGenericsHelpers.newHashMap();
		for (CntrInstance blci : copy.getCntrInstBottomList()) {
			float free = trial.getCapacity(blci, trial.getLDDemand());
			for (ApplInstance inst : trial.getApplInstsAboveCntrInst(blci)) {
				free -= inst.getDemand(trial.getLDDemand());
			}
			retVal.put(blci.getInstName(), Float.valueOf(free));
		}
		return retVal;
	}

	/** Whether an application above the BLCI is short of CPU (once the load is shifted). */
	private static boolean hasShortAppl(final PlaceMapWrapper work, final CntrInstance blci) {
		for (Appl appl : work.getApplsAboveCntrInst(blci)) {
			if (getDemandLD(work, appl) - metLD(work, appl, null) > EPSILON) {
				return true;
			}
		}
		return false;
	}

	/** The BLCIs in placement order, those with the most CPU to spare first. */
	private static List<CntrInstance> mostSpareFirst(final PlaceMapWrapper work) {
		final List<CntrInstance> retVal = work.getBLCIsInPlacementOrder();
		Collections.sort(retVal, new Comparator<CntrInstance>() {
			public int compare(final CntrInstance a, final CntrInstance b) {
				return Float.compare(spareLD(work, b), spareLD(work, a));
			}
		});
		return retVal;
	}

	/**
	 * The applications, those lacking most of the CPU they ask for (once the load is shifted
	 * between their instances) first, then in the order given.
	 */
	private static List<Appl> mostShortFirst(final PlaceMapWrapper work, final List<Appl> appls) {
		final Map<Appl, Float> met = VSPGenericsHelpers.newHashMap();
		for (Appl appl : appls) {
			met.put(appl, Float.valueOf(metLD(work, appl, null) - getDemandLD(work, appl)));
		}
		final List<Appl> retVal = VSPGenericsHelpers.newArrayList(appls);
		Collections.sort(retVal, new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				return Float.compare(met.get(a).floatValue(), met.get(b).floatValue());
			}
		});
		return retVal;
	}

	/**
	 * An application to be given the place of another's instance on a BLCI, with what the other
	 * loses by it and what the application's utility gains.
	 */
	private static final class Exchange {
		private Appl appl;
		private ApplInstance inst;
		private CntrInstance blci;
		private float loss = Float.MAX_VALUE;
		private float rise;
	}

	/**
	 * Where no BLCI takes another instance of an application short of CPU (on more than one BLCI),
	 * it may take the place of one instance of another application that the input gave (not in
	 * maintenance); one such exchange is made, once all applications have had their turn: of those
	 * that raise its utility more than they lower the other's (once the load is shifted), the one
	 * whose loser loses least CPU, then whose winner's utility rises most. Records the
	 * application's exchange in best when it is better.
	 */
	private static void exchange(final PlaceMapWrapper work, final Appl appl, final Collection<PrimInstName<PrimAppl>> given, final Exchange best) {
		final float before = metLD(work, appl, null);
		for (ApplInstance inst : placesFor(work, appl, given)) {
			final Appl other = work.getAppl(inst.getPrimName());
			final CntrInstance blci = work.getInside().getCntrInst(work.getInside().getBottomCntrInstance(inst.getInstName()));
			final PlaceMapWrapper trial = tryExchange(work, inst, appl, blci);
			if (trial == null) {
				continue;
			}
			final float otherBefore = metLD(work, other, null);
			final float loss = otherBefore - metLD(trial, trial.getAppl(other.getName()), null);
			final float after = metLD(trial, trial.getAppl(appl.getName()), null);
			final float rise = utilityGain(appl, before, after);
			if ((rise > utilityGain(other, otherBefore - loss, otherBefore) + EPSILON)
					&& ((loss + EPSILON < best.loss) || ((Math.abs(loss - best.loss) <= EPSILON) && (rise > best.rise + EPSILON)))) {
				best.appl = appl;
				best.inst = inst;
				best.blci = blci;
				best.loss = loss;
				best.rise = rise;
			}
		}
	}

	/** Stops the instance and starts the application above the BLCI instead. */
	private static void takePlace(final PlaceMapWrapper work, final ApplInstance inst, final Appl appl, final CntrInstance blci, final Pretext pretext) {
		work.removePrimInst(inst.getInstName(), true, false, true, pretext);
		work.startApplInst(appl, whereOn(work, appl, blci), 0f, pretext);
	}

	/**
	 * The input's instances (movable, not in maintenance, of applications whose utility is not all
	 * or nothing, jobs aside) above the BLCIs where the application has none, BLCIs in placement
	 * order: those whose places it may take.
	 */
	private static List<ApplInstance> placesFor(final PlaceMapWrapper work, final Appl appl, final Collection<PrimInstName<PrimAppl>> given) {
		final List<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (CntrInstance blci : work.getBLCIsInPlacementOrder()) {
			if (!work.hasInstanceAbove(appl, blci.getInstName())) {
				for (ApplInstance inst : work.getApplInstsAboveCntrInst(blci)) {
					if (given.contains(inst.getInstName()) && isMovable(work, inst) && !isInMaintenance(work, inst) && spreads(work.getAppl(inst.getPrimName()))) {
						retVal.add(inst);
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * A copy of the map in which the instance is stopped and the application started above the
	 * BLCI instead; null when that leaves the instance's application below its minimums or the
	 * application does not fit there.
	 */
	private static PlaceMapWrapper tryExchange(final PlaceMapWrapper work, final ApplInstance inst, final Appl appl, final CntrInstance blci) {
		final PlaceMapWrapper trial = scratchCopy(work);
		final PlaceMap copy = trial.getInside();
		final Pretext scratch = newPretext(trial);
		trial.removePrimInst(inst.getInstName(), true, false, true, scratch);
		if (belowMinimums(trial, copy.getAppl(inst.getPrimName()))) {
			return null;
		}
		final PlaceMapWrapper.Host host = whereOn(trial, copy.getAppl(appl.getName()), copy.getCntrInst(blci.getInstName()));
		if (host == null) {
			return null;
		}
		trial.startApplInst(copy.getAppl(appl.getName()), host, 0f, scratch);
		return trial;
	}

	/** How much more the application's utility function makes of the CPU after than of the CPU before (0 for one without). */
	private static float utilityGain(final Appl appl, final float before, final float after) {
		return (appl.getUtilityFunction() == null) ? 0f : appl.getUtilityFunction().getUtility(after) - appl.getUtilityFunction().getUtility(before);
	}

	/** The CPU the applications (the second may be null) can be given once the load is shifted. */
	private static float metLD(final PlaceMapWrapper work, final Appl appl, final Appl other) {
		float retVal = Math.min(getDemandLD(work, appl), leftForIt(work, appl));
		if (other != null) {
			retVal += Math.min(getDemandLD(work, other), leftForIt(work, other));
		}
		return retVal;
	}

	/**
	 * Step 5: gives each instance its part of the CPU of its BLCI.
	 */
	private static void shareLoad(final PlaceMapWrapper work, final Pretext pretext, final boolean observeCaps) {
		if (isBlackBoxVMs(work)) {
			work.replaceLoadMatrixVMShares(observeCaps, work.getConfig().LOAD_SHIFT().getValue(), pretext);
		} else {
			work.replaceLoadMatrix(observeCaps, work.getConfig().LOAD_SHIFT().getValue(), pretext);
		}
	}

	private static boolean isBlackBoxVMs(final PlaceMapWrapper work) {
		return Boolean.TRUE.equals(work.getConfig().BLACK_BOX_VMS().getValue());
	}

	/**
	 * Step 6, for maps whose virtual machines are black boxes (an instance cannot be split): while
	 * a BLCI that was asked for more CPU than it has at the start of the step still is, and an
	 * application above it is short, the movable instance above it asking least (of equal ones the
	 * last) is moved to another BLCI, or swapped with an instance there asking less, when that
	 * leaves them better off (see utilities): the least utility of a virtual machine on its own
	 * higher (then the next least, and so on), else fewer BLCIs asked for too much, else the least
	 * utility of an application higher; when no such move is found the BLCI is left. Of the moves
	 * as good, one changing
	 * fewer instances is taken, then the one to the BLCI with the most CPU to spare, then the one
	 * found last (instances in map order, BLCIs in placement order).
	 */
	private static void balanceVMs(final PlaceMapWrapper work, final Pretext pretext, final boolean observeCaps) {
		final PlaceMap map = work.getInside();
		final List<CntrInstance> overloaded = VSPGenericsHelpers.newArrayList();
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			if (isOverloaded(work, blci)) {
				overloaded.add(blci);
			}
		}
		final int most = work.getNumApplInsts();
		for (CntrInstance blci : overloaded) {
			for (int round = 0; (round < most) && isShort(work, blci); round++) {
				float[] best = utilities(work, observeCaps);
				ApplInstance[] bestMove = null;
				CntrInstance bestTarget = null;
				final List<ApplInstance> here = VSPGenericsHelpers.newArrayList(work.getApplInstsAboveCntrInst(blci));
				Collections.reverse(here);
				Collections.sort(here, new Comparator<ApplInstance>() {
					public int compare(final ApplInstance a, final ApplInstance b) {
						return Float.compare(getAskedLD(work, a), getAskedLD(work, b));
					}
				});
				for (ApplInstance inst : firstMovable(work, here)) {
					for (CntrInstance other : work.getBLCIsInPlacementOrder()) {
						if (other == blci) {
							continue;
						}
						final List<ApplInstance> swaps = VSPGenericsHelpers.newArrayList();
						swaps.add(null);
						for (ApplInstance there : work.getApplInstsAboveCntrInst(other)) {
							if (isMovable(work, there) && !there.getPrimName().equals(inst.getPrimName())
									&& (getAskedLD(work, there) + EPSILON < getAskedLD(work, inst))) {
								swaps.add(there);
							}
						}
						for (ApplInstance there : swaps) {
							final ApplInstance[] move = (there == null) ? new ApplInstance[] {inst} : new ApplInstance[] {inst, there};
							final float[] after = tryMove(work, move, blci, other, observeCaps);
							final int cmp = (after == null) ? -1 : compare(after, best);
							if ((cmp > 0) || ((cmp == 0) && (bestMove != null) && ((move.length < bestMove.length)
									|| ((move.length == bestMove.length) && (spareLD(work, other) + EPSILON >= spareLD(work, bestTarget)))))) {
								best = after;
								bestMove = move;
								bestTarget = other;
							}
						}
					}
				}
				if (bestMove == null) {
					break;
				}
				doMove(work, bestMove, bestTarget, pretext);
				shareLoad(work, pretext, observeCaps);
			}
		}
	}

	/** The first of the instances that may be moved, alone; none when none may. */
	private static List<ApplInstance> firstMovable(final PlaceMapWrapper work, final List<ApplInstance> insts) {
		final List<ApplInstance> retVal = VSPGenericsHelpers.newArrayList();
		for (ApplInstance inst : insts) {
			if (isMovable(work, inst)) {
				retVal.add(inst);
				break;
			}
		}
		return retVal;
	}

	/**
	 * Whether the BLCI is asked for more CPU than it has and an application above it is given
	 * less than it asks for (where its other instances do not make up for it).
	 */
	private static boolean isShort(final PlaceMapWrapper work, final CntrInstance blci) {
		boolean retVal = false;
		if (isOverloaded(work, blci)) {
			for (Appl appl : work.getApplsAboveCntrInst(blci)) {
				retVal |= givenLD(work, appl) + EPSILON < getDemandLD(work, appl);
			}
		}
		return retVal;
	}

	/** Whether the BLCI is asked for more CPU than it has. */
	private static boolean isOverloaded(final PlaceMapWrapper work, final CntrInstance blci) {
		return committedLD(work, blci) > work.getCapacity(blci, work.getLDDemand()) + EPSILON;
	}

	private static float spareLD(final PlaceMapWrapper work, final CntrInstance blci) {
		return work.getCapacity(blci, work.getLDDemand()) - committedLD(work, blci);
	}

	private static boolean isMovable(final PlaceMapWrapper work, final ApplInstance inst) {
		return !inst.isPinned() && (work.getAppl(inst.getPrimName()).getOperationalMode() != OperationalMode.MANUAL);
	}

	/** The utilities the move would leave, least first; null when it cannot be made. */
	private static float[] tryMove(final PlaceMapWrapper work, final ApplInstance[] move, final CntrInstance from, final CntrInstance to,
			final boolean observeCaps) {
		final PlaceMapWrapper trial = scratchCopy(work);
		final PlaceMap copy = trial.getInside();
		final Pretext scratch = newPretext(trial);
		final ApplInstance[] inCopy = new ApplInstance[move.length];
		for (int i = 0; i < move.length; i++) {
			inCopy[i] = copy.getApplInst(move[i].getInstName());
		}
		return doMove(trial, inCopy, copy.getCntrInst(to.getInstName()), scratch) ? utilitiesAfterSharing(trial, scratch, observeCaps) : null;
	}

	private static float[] utilitiesAfterSharing(final PlaceMapWrapper trial, final Pretext scratch, final boolean observeCaps) {
		shareLoad(trial, scratch, observeCaps);
		return utilities(trial, observeCaps);
	}

	/**
	 * Stops the instances (the first above its BLCI, the second, if any, above the target) and
	 * starts the first again above the target and the second where the first was; false when
	 * either does not fit there.
	 */
	private static boolean doMove(final PlaceMapWrapper work, final ApplInstance[] move, final CntrInstance to, final Pretext pretext) {
		final PlaceMap map = work.getInside();
		final CntrInstance from = map.getCntrInst(map.getBottomCntrInstance(move[0].getInstName()));
		final CntrInstance[] targets = (move.length == 1) ? new CntrInstance[] {to} : new CntrInstance[] {to, from};
		final Appl[] appls = new Appl[move.length];
		final float[] lds = new float[move.length];
		for (int i = 0; i < move.length; i++) {
			appls[i] = map.getAppl(move[i].getPrimName());
			lds[i] = getAskedLD(work, move[i]);
			work.stopApplInst(move[i], pretext);
		}
		for (int i = 0; i < move.length; i++) {
			final PlaceMapWrapper.Host host = whereOn(work, appls[i], targets[i]);
			if (host == null) {
				return false;
			}
			work.startApplInst(appls[i], host, lds[i], pretext);
		}
		return true;
	}

	/**
	 * How well off the placement leaves the virtual machines, to be compared with compare: first
	 * what each one's application's utility function makes of what its BLCI gives it, shared out
	 * by shares before any load is shifted (never above its thickness limit where observeCaps, least
	 * first); then how many BLCIs are asked for more
	 * CPU than they have (negated); then what each application's utility function makes of what
	 * all its instances are given (least first).
	 */
	private static float[] utilities(final PlaceMapWrapper work, final boolean observeCaps) {
		final PlaceMap map = work.getInside();
		final List<Float> values = VSPGenericsHelpers.newArrayList();
		for (Map.Entry<ApplInstance, Float> e : work.shareOut(observeCaps, true).entrySet()) {
			final Appl appl = work.getAppl(e.getKey().getPrimName());
			if (appl.getUtilityFunction() != null) {
				values.add(Float.valueOf(appl.getUtilityFunction().getUtility(e.getValue().floatValue())));
			}
		}
		Collections.sort(values);
		int overloaded = 0;
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			if (isOverloaded(work, blci)) {
				overloaded++;
			}
		}
		values.add(Float.valueOf(-overloaded));
		final List<Float> applValues = VSPGenericsHelpers.newArrayList();
		for (Appl appl : map.getApplList()) {
			if (appl.getUtilityFunction() != null) {
				applValues.add(Float.valueOf(appl.getUtilityFunction().getUtility(givenLD(work, appl))));
			}
		}
		Collections.sort(applValues);
		values.addAll(applValues);
		final float[] retVal = new float[values.size()];
		for (int i = 0; i < retVal.length; i++) {
			retVal[i] = values.get(i).floatValue();
		}
		return retVal;
	}

	/** Which utilities are better: the one whose least differing value is higher. */
	private static int compare(final float[] a, final float[] b) {
		for (int i = 0; i < Math.min(a.length, b.length); i++) {
			if (Math.abs(a[i] - b[i]) > EPSILON) {
				return (a[i] > b[i]) ? 1 : -1;
			}
		}
		return 0;
	}
}
