/*
 * Tries to bring each over-used bucket of entitlements back within its count by emptying whole
 * bottom container instances (BLCIs) of their stoppable instances. doSlewStopsForEntitlements
 * groups each bucket's contributing instances by BLCI and totals the maximum possible consumption
 * per BLCI. It skips buckets whose total already fits. BLCIsorter ranks the BLCIs that hold no
 * unstoppable instances: for each one it removes the stoppable instances on a trial basis,
 * measures the system utility, undoes the removal and caches the recorded changes. Those cached
 * changes are then replayed in ranked order until the bucket fits, and each bucket's applied
 * changes go to the caller in a single pretext.
 */
package com.ibm.apc.brain.slewing;

import com.ibm.apc.brain.entitlements.EntitlementHelper;
import com.ibm.apc.brain.entitlements.EntitlementObserver;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.impl.changes.pretext.PretextEntitlementImpl;
import com.ibm.apc.placemap.impl.changes.pretext.PretextScratchImpl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EntitlementStopper
{
	/**
	 * Ranks BLCIs by the system utility left after their stoppable instances are stopped. Ties are
	 * broken by stopped load-dependent driving demand, then load-independent driving demand,
	 * smaller first, then by name.
	 */
	private static class BLCIsorter implements Comparator<PrimInstName<PrimCntr>>
	{
		private final PlaceMapWrapper mmap;
		/**
		 * Held by reference, so this is the caller's own per-bucket grouping and not a copy.
		 */
		private final Map<PrimInstName<PrimCntr>,Collection<PrimInstName<? extends PrimType>>> stoppableInstsByBLCI;
		/**
		 * These four caches are keyed by BLCI name and are filled together in getSysUtByBLCI, so a
		 * BLCI present in one is present in all of them.
		 */
		private final Map<PrimInstName<PrimCntr>,SystemUtility> sysUtsByBLCI;
		private final Map<PrimInstName<PrimCntr>,Float> drivingLDstoppedByBLCI;
		private final Map<PrimInstName<PrimCntr>,Float> drivingLIDstoppedByBLCI;
		private final Map<PrimInstName<PrimCntr>,Pretext> pretextsUsedToStopByBLCI;

		public BLCIsorter(final PlaceMapWrapper map, final Map<PrimInstName<PrimCntr>,Collection<PrimInstName<? extends PrimType>>> stoppableInstsByBLCI, final Map<PrimInstName<PrimCntr>,Collection<PrimInstName<? extends PrimType>>> unStoppableInstsByBLCI)
		{
			this.mmap=map;
			this.stoppableInstsByBLCI=stoppableInstsByBLCI;
			this.sysUtsByBLCI=VSPGenericsHelpers.newHashMap();
			this.drivingLDstoppedByBLCI=VSPGenericsHelpers.newHashMap();
			this.drivingLIDstoppedByBLCI=VSPGenericsHelpers.newHashMap();
			this.pretextsUsedToStopByBLCI=VSPGenericsHelpers.newHashMap();
		}

		/**
		 * Gets the cached Pretext that stops everything stoppable on a BLCI.
		 * @param blciName
		 * @return
		 */
		public Pretext getStoppingPretext(final PrimInstName<PrimCntr> blciName)
		{
			// Returns null for a BLCI that has not yet been passed to getSysUtByBLCI.
			return pretextsUsedToStopByBLCI.get(blciName);
		}

		/**
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(final PrimInstName<PrimCntr> blciName1, final PrimInstName<PrimCntr> blciName2)
		{
			// Computing both utilities first also fills the stopped-demand caches that the
			// tie-breaks below unbox.
			final SystemUtility blci1Sut=getSysUtByBLCI(blciName1);
			final SystemUtility blci2Sut=getSysUtByBLCI(blciName2);

			final float utDist=blci1Sut.getDistance(blci2Sut);
			int diff=0;
			// A positive distance from the first to the second puts blciName1 earlier. A zero or
			// NaN distance falls through to the demand tie-breaks.
			if (utDist>0.0f) diff=-1;
			else if (utDist<0.0f) diff=1;
			if (diff==0)
			{
				final float blci1StoppedDrivingLD=drivingLDstoppedByBLCI.get(blciName1).floatValue();
				final float blci2StoppedDrivingLD=drivingLDstoppedByBLCI.get(blciName2).floatValue();
				// Less stopped demand ranks earlier; for example, 2.0 against 5.0 gives -1.
				if (blci1StoppedDrivingLD<blci2StoppedDrivingLD) diff=-1;
				else if (blci1StoppedDrivingLD>blci2StoppedDrivingLD) diff=1;
				if (diff==0)
				{
					final float blci1StoppedDrivingLID=drivingLIDstoppedByBLCI.get(blciName1).floatValue();
					final float blci2StoppedDrivingLID=drivingLIDstoppedByBLCI.get(blciName2).floatValue();
					if (blci1StoppedDrivingLID<blci2StoppedDrivingLID) diff=-1;
					else if (blci1StoppedDrivingLID>blci2StoppedDrivingLID) diff=1;
					if (diff==0)
					{
						// Final tie-break, so the TreeSet that uses this comparator treats two
						// BLCIs as duplicates only when their names compare equal.
						diff=blciName1.compareTo(blciName2);
					}
				}
			}
			return diff;
		}

		public SystemUtility getSysUtByBLCI(final PrimInstName<PrimCntr> blciName)
		{
			// Each BLCI is computed once; later calls return the cached utility without changing
			// the map.
			SystemUtility ut=sysUtsByBLCI.get(blciName);
			if (ut==null)
			{
				final Demand drivingLD=mmap.getExtantDemands().getDrivingDemand(DemandFlavour.LOAD_DEPENDENT);
				float stoppedDrivingLD=0.0f;
				final Demand drivingLID=mmap.getExtantDemands().getDrivingDemand(DemandFlavour.LOAD_INDEPENDENT);
				float stoppedDrivingLID=0.0f;

				ut=new SystemUtility();
				// A BLCI with no stoppable entry is measured against the unchanged map, with zero
				// stopped demand.
				final Collection<PrimInstName<? extends PrimType>> stoppableInsts=stoppableInstsByBLCI.get(blciName);
				// The scratch pretext records every removal, so the finally block can undo them
				// and the caller can later replay the same changes on the map.
				final Pretext removingPretext=new PretextScratchImpl(mmap.getConfig().getNameFactories().getChangeIDCreator());
				try
				{
					PrimInstance<? extends PrimType> inst;
					if (stoppableInsts!=null)
					{
						for (final PrimInstName<? extends PrimType> instName: stoppableInsts)
						{
							inst=mmap.getPrimInst(instName);
							// Instances no longer in the map are skipped and add nothing to the
							// stopped totals.
							if (inst!=null)
							{
								stoppedDrivingLD+=inst.getDemand(drivingLD);
								stoppedDrivingLID+=inst.getDemand(drivingLID);
								mmap.removePrimInst(instName, false, true, true, removingPretext);
							}
						}
					}

					//Now determine the utility for the resulting configuration.
					ut.initializeFromMap(mmap.getInside());
					sysUtsByBLCI.put(blciName,ut);
					drivingLDstoppedByBLCI.put(blciName, Float.valueOf(stoppedDrivingLD));
					drivingLIDstoppedByBLCI.put(blciName, Float.valueOf(stoppedDrivingLID));
					pretextsUsedToStopByBLCI.put(blciName, removingPretext);
				}
				finally
				{
					//Undo all changes.
					PretextHelpers.undoAllChangesInPretext(mmap.getInside(), removingPretext, true);
				}
			}
			return ut;
		}
	}

	private static final String fullClassName=EntitlementStopper.class.getName();
	private static final Logger logger=Logger.getLogger(fullClassName, null);
	/**
	 * The shared map wrapper: sorters make trial removals on its inside map, and the final stops
	 * are applied there too.
	 */
	private final PlaceMapWrapper map;

	public EntitlementStopper(final PlaceMapWrapper map)
	{
		this.map=map;
	}

	/**
	 *
	 * @param yourPretexts The pretexts that will have the slewing stops added to them.
	 * @return true if we could reach the licence obligations
	 */
	public boolean doSlewStopsForEntitlements(final Pretexts yourPretexts)
	{
		final String mtdName="doSlewStopsForEntitlements";
		boolean retVal=true;
		// Buckets that could not be brought within their count; adding one also sets retVal to
		// false.
		final Collection<BoEID> boesBeyondHelp=VSPGenericsHelpers.newHashSet();
		final EntitlementObserver eo=map.getEntitlementObserver();
		// When no bucket is being acted on, nothing is stopped and the method returns true.
		if (!eo.whichBoEsAreWeTakingActionsBasedOn().isEmpty())
		{
			final Collection<BoEID> boesToExamine=EntitlementHelper.getActionableBoEsOver(eo, map.getInside());
			final Map<BoEID,Float> toExamineOver=VSPGenericsHelpers.newHashMap(boesToExamine.size());
			// Usage is read for every actionable bucket before any stops are applied, so stops
			// made for one bucket do not change the usage figures already stored for later
			// buckets.
			for (final BoEID boeID: boesToExamine) toExamineOver.put(boeID,eo.getUsage(boeID));
			for (final Map.Entry<BoEID,Float> e: toExamineOver.entrySet())
			{
				final BoEID boeID=e.getKey();
				if (boesBeyondHelp.contains(boeID)) continue;
				final Float floatF=e.getValue();
				// Null, zero or negative usage skips the bucket without building any stops.
				if (floatF==null||floatF.floatValue()<=0.0f) continue;

				// Collects the stops applied for this bucket; it reaches the caller only if it
				// gained changes.
				final Pretext boePretext=new PretextEntitlementImpl(map.getConfig().getNameFactories().getChangeIDCreator(), new StringBuilder("LICENCES_").append(boeID.toString()).toString());

				if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder("BoE ").append(boeID).append(": Actual consumption ").append(floatF.floatValue()).append(".").toString());
				final Collection<PrimInstName<? extends PrimType>> stoppableInsts=eo.getContributingStoppableInsts(boeID);
				final Collection<PrimInstName<? extends PrimType>> unStoppableInsts=eo.getContributingUnstoppableInsts(boeID);
				PrimInstName<PrimCntr> blciName;
				Collection<PrimInstName<? extends PrimType>> stoppableInstsHere;
				Collection<PrimInstName<? extends PrimType>> unStoppableInstsHere;
				float maxHere, totalPossibleBoEConsumptionBeforeRemoval;
				final Map<PrimInstName<PrimCntr>,Collection<PrimInstName<? extends PrimType>>> stoppableInstsByBLCI=VSPGenericsHelpers.newHashMap();
				final Map<PrimInstName<PrimCntr>,Collection<PrimInstName<? extends PrimType>>> unStoppableInstsByBLCI=VSPGenericsHelpers.newHashMap();
				final Map<PrimInstName<PrimCntr>,Float> maxPossibleBoEConsumption=VSPGenericsHelpers.newHashMap();
				totalPossibleBoEConsumptionBeforeRemoval=0.0f;
				// Each contributing instance is filed under its BLCI. The BLCI's maximum possible
				// consumption for this bucket is added to the total only the first time that BLCI
				// is seen, whether through a stoppable or an unstoppable instance.
				for (final PrimInstName<? extends PrimType> instName: stoppableInsts)
				{
					blciName=map.getBottomCntrInstance(instName);
					stoppableInstsHere=stoppableInstsByBLCI.get(blciName);
					if (stoppableInstsHere==null)
					{
						stoppableInstsHere=VSPGenericsHelpers.newHashSet();
						stoppableInstsByBLCI.put(blciName, stoppableInstsHere);
					}
					stoppableInstsHere.add(instName);
					if (!maxPossibleBoEConsumption.containsKey(blciName))
					{
						maxHere=eo.getMaxForBoEOnBLCI(boeID,blciName);
						maxPossibleBoEConsumption.put(blciName, maxHere);
						totalPossibleBoEConsumptionBeforeRemoval+=maxHere;
					}
				}

				// Unstoppable instances are grouped the same way, so BLCIs holding only
				// unstoppable instances still count toward the total even though they are never
				// candidates for stopping.
				for (final PrimInstName<? extends PrimType> instName: unStoppableInsts)
				{
					blciName=map.getBottomCntrInstance(instName);
					unStoppableInstsHere=unStoppableInstsByBLCI.get(blciName);
					if (unStoppableInstsHere==null)
					{
						unStoppableInstsHere=VSPGenericsHelpers.newHashSet();
						unStoppableInstsByBLCI.put(blciName, unStoppableInstsHere);
					}
					unStoppableInstsHere.add(instName);
					if (!maxPossibleBoEConsumption.containsKey(blciName))
					{
						maxHere=eo.getMaxForBoEOnBLCI(boeID,blciName);
						maxPossibleBoEConsumption.put(blciName, maxHere);
						totalPossibleBoEConsumptionBeforeRemoval+=maxHere;
					}
				}
				final BucketOfEntitlements boe=map.getBoE(boeID);
				// If the sum of the per-BLCI maxima already fits the count, no stops are needed;
				// for example, maxima 4 and 3 against a count of 8 give 7, which is within 8.
				if (consumptionIsOkay(totalPossibleBoEConsumptionBeforeRemoval, boe))
				{
					if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder("BoE ").append(boeID).append(": Possible consumption (").append(totalPossibleBoEConsumptionBeforeRemoval).append(") on current BLCIs is okay (allowance == ").append(boe.getCount()).append(").").toString());
					continue;
				}

				// A new sorter is built for each bucket, so its trial utilities reflect the map
				// after any stops already applied for earlier buckets.
				final BLCIsorter sorter=new BLCIsorter(map,stoppableInstsByBLCI,unStoppableInstsByBLCI);
				final Collection<PrimInstName<PrimCntr>> sortedBLCIs=VSPGenericsHelpers.newTreeSet(sorter);
				for (final PrimInstName<PrimCntr> blciNameT: stoppableInstsByBLCI.keySet())
				{
					final Collection<PrimInstName<? extends PrimType>> u=unStoppableInstsByBLCI.get(blciNameT);
					// A BLCI holding any unstoppable instance is never a candidate, since the loop
					// below subtracts a BLCI's whole maximum once it has been emptied.
					if (u!=null&&u.size()!=0) continue;
					sorter.getSysUtByBLCI(blciNameT); // just calls doing the caching
					sortedBLCIs.add(blciNameT);
				}

				boolean savedIt=false;
				if (!sortedBLCIs.isEmpty())
				{
					// Each successful BLCI lowers the running total by its whole maximum. For
					// example, a total of 10 against a count of 6, with BLCIs of maxima 3 and then
					// 2, gives 7 and then 5, so the bucket is saved after the second.
					float currentPossibleBoEConsumption=totalPossibleBoEConsumptionBeforeRemoval;
					Pretext p;
					boolean didWork;
					for (final PrimInstName<PrimCntr> blciName2: sortedBLCIs)
					{
						if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder("BoE ").append(boeID).append(": Trying to remove everything on ").append(blciName2).toString());
						p=sorter.getStoppingPretext(blciName2);
						// Replays the cached removals on the live map. If the replay reports
						// failure, the BLCI's changes are not recorded and its maximum stays in
						// the running total.
						didWork=PretextHelpers.doAllChangesInPretext(map.getInside(), p, false);
						if (didWork)
						{
							// Only successful stop sets join the bucket's pretext, in their
							// recorded order.
							boePretext.addAllChanges(p.getOrderedChanges());
							currentPossibleBoEConsumption-=maxPossibleBoEConsumption.get(blciName2).floatValue();
							if (consumptionIsOkay(currentPossibleBoEConsumption, boe))
							{
								if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder("BoE ").append(boeID).append(": Have saved it (curr=").append(currentPossibleBoEConsumption).append(", entitle=").append(boe.getCount()).append(").").toString());
								savedIt=true;
								break;
							}
							if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder("BoE ").append(boeID).append(": Have not yet saved it (curr=").append(currentPossibleBoEConsumption).append(", entitle=").append(boe.getCount()).append(").").toString());
						}
					}
				}
				// A bucket still over its count after every candidate makes the method return
				// false. Stops already applied for it stay in the map and are still passed to the
				// caller below.
				if (!savedIt)
				{
					if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder("BoE ").append(boeID).append(": Could not be saved.").toString());
					boesBeyondHelp.add(boeID);
					retVal=false;
				}
				if (boePretext.containsAnyChanges()) yourPretexts.add(boePretext);
			}
		}
		else
		{
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, fullClassName, mtdName, "Not taking actions on any Bucket of Entitlement, nothing to see here.");
		}
		return retVal;
	}

	private boolean consumptionIsOkay(final float consumption, final BucketOfEntitlements boe)
	{
		// Consumption equal to the count is within the allowance.
		if (consumption<=boe.getCount()) return true;
		return false;
	}
}
