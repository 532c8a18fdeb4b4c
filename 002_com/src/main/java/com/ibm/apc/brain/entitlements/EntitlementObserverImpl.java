/*
 * Keeps a running account of how many entitlement units each bucket of entitlements (BoE) consumes
 * across a placement map, and how far each bucket is over its count. setMapForcibly clears all
 * state, records each instance's standalone use and its stoppable or unstoppable status, then
 * recomputes every bottom-level container instance (BLCI) for every BoE. After that, the
 * subscriber callbacks keep the figures current: created and changed instances go through insert,
 * and changing or removed instances go through remove. Either path updates the per-instance helper
 * maps first and then calls rebuildBLCI, only for the touched BLCI and BoEs. rebuildBLCI backs the
 * BLCI's old amount out of each bucket total before adding the new one, so totals stay correct
 * without a full recount. Query methods return read-only views of the live maps.
 */
package com.ibm.apc.brain.entitlements;

import static com.ibm.vespa.util.VSPGenericsHelpers.newArrayList;
import static com.ibm.vespa.util.VSPGenericsHelpers.newCollectionJoiner;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashMap;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashSet;
import static java.util.Collections.unmodifiableCollection;
import static java.util.Collections.unmodifiableMap;
import static java.util.logging.Level.FINER;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.subscriber.Subscriber;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.boe.BucketOfEntitlementsPM;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.ec.EntitlementClient;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Logger;

public class EntitlementObserverImpl
	implements EntitlementObserver, Subscriber
{

	private static final String	fullClassName		= EntitlementObserverImpl.class.getName();
	/**
	 * Short class name (text after the last dot), returned by getSubsName as this subscriber's
	 * name.
	 */
	private static final String	shortClassName		= fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    private static final Logger		logger				= Logger.getLogger(fullClassName, null);

	private PlaceMapWrapper							map;
	private BTTM									bttm;

	/**
	 * Per BoE, the units each instance's entitlement client computes for that instance on its own.
	 * Filled by insertHelpersOnly and pruned by removeHelpersOnly.
	 */
	private final Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>>	ifAloneWouldUse		= newHashMap();			//
	/**
	 * Per BoE, names of contributing instances that map.isRemovable reported as removable when
	 * they were inserted. notStoppableByBoE holds the rest, so an instance sits in one of the two
	 * for a given BoE.
	 */
	private final Map<BoEID, Collection<PrimInstName<? extends PrimType>>>	stoppableByBoE		= newHashMap();			//
	private final Map<BoEID, Collection<PrimInstName<? extends PrimType>>>	notStoppableByBoE	= newHashMap();			//

	/**
	 * Per BoE, the last consumption getConsumedOnPM returned for each BLCI. rebuildBLCI reads the
	 * old value here to subtract it from usedPerBucket before adding the new one.
	 */
	private final Map<BoEID, Map<PrimInstName<PrimCntr>, Float>>						usedPerBoEPerBLCI	= newHashMap();			//
	/**
	 * Per BoE, the getPMMaximum value last computed for each BLCI. getMaxForBoEOnBLCI fills gaps
	 * lazily.
	 */
	private final Map<BoEID, Map<PrimInstName<PrimCntr>, Float>>						maxPerBoEPerBLCI	= newHashMap();			//

	/**
	 * Holds only buckets whose total exceeds their count; the value is total minus count. An entry
	 * is removed once the bucket drops back to or below its count.
	 */
	private final Map<BoEID, Float>													overUsedBuckets		= newHashMap();			//
	/**
	 * Running total per bucket, kept as the sum of that bucket's per-BLCI amounts by rebuildBLCI's
	 * subtract-then-add step.
	 */
	private final Map<BoEID, Float>													usedPerBucket		= newHashMap();			//

	/**
	 * BoEs whose enforcement mode answers true to takeActionsBasedOnBoE, gathered in
	 * setMapForcibly.
	 */
	private final Collection<BoEID>												bucketsWeAreTakingActionOn	= newHashSet();			//
	/**
	 * Sum of the excess values in overUsedBuckets, adjusted in rebuildBLCI by removing a bucket's
	 * old excess and adding its new one.
	 */
	private float																			simplisticSummary		= 0;				//

	/**
	 * The way the code is designed, if every BoE in the brain had ignore
	 * enforcement mode, then it will be as if this observer was not registered.
	 * It will not do any work. In fact, the setMap works hard to detect this
	 * case early. Some of the other methods (e.g. notifying this observer that
	 * an ApplInstance has been created) will crash if they are called on an
	 * under-initialized object.
	 * 
	 * @param map
	 */
	public EntitlementObserverImpl(PlaceMapWrapper map)
	{
		setMap(map);
	}

	private EntitlementObserverImpl(EntitlementObserverImpl that)
	{
		// The map and BTTM are shared, not copied; only the bookkeeping collections below are
		// duplicated.
		map = that.map;
		bttm = that.bttm;

		// Each inner map or set is copied one level deep, so later inserts and removes on either
		// observer do not affect the other. Keys and Float values are shared.
		for (Map.Entry<BoEID, Map<PrimInstName<? extends PrimType>, Float>> e : that.ifAloneWouldUse.entrySet())
		{
			ifAloneWouldUse.put(e.getKey(), newHashMap(e.getValue()));
		}

		for (Map.Entry<BoEID, Collection<PrimInstName<? extends PrimType>>> e : that.stoppableByBoE.entrySet())
		{
			stoppableByBoE.put(e.getKey(), newHashSet(e.getValue()));
		}

		for (Map.Entry<BoEID, Collection<PrimInstName<? extends PrimType>>> e : that.notStoppableByBoE.entrySet())
		{
			notStoppableByBoE.put(e.getKey(), newHashSet(e.getValue()));
		}

		for (Map.Entry<BoEID, Map<PrimInstName<PrimCntr>, Float>> e : that.usedPerBoEPerBLCI.entrySet())
		{
			usedPerBoEPerBLCI.put(e.getKey(), newHashMap(e.getValue()));
		}

		for (Map.Entry<BoEID, Map<PrimInstName<PrimCntr>, Float>> e : that.maxPerBoEPerBLCI.entrySet())
		{
			maxPerBoEPerBLCI.put(e.getKey(), newHashMap(e.getValue()));
		}

		overUsedBuckets.putAll(that.overUsedBuckets);
		usedPerBucket.putAll(that.usedPerBucket);
		simplisticSummary = that.getSimplisticSummary();
		// Copied from the other observer's live set, so this observer gets its own set.
		bucketsWeAreTakingActionOn.addAll(that.whichBoEsAreWeTakingActionsBasedOn());
	}

	/**
	 * This creates a deep copy of the observer. The map and the BTTM are
	 * shared with the original; the bunch of Maps which are being kept
	 * updated are duplicated.
	 * 
	 * @return
	 */
	public EntitlementObserverImpl deepCopy()
	{
		return new EntitlementObserverImpl(this);
	}

	public String getSubsName()
	{
		return shortClassName;
	} // getSubsName

	public void setMap(PlaceMapWrapper map)
	{
		// Rebuilds only when the new map's versions differ from the current one; an equivalent map
		// leaves all state as it is.
		if (!map.areVersionsEquivalent(this.map))
		{
			setMapForcibly(map);
		}
		else
		{
		}
	}

	public void setMapForcibly(PlaceMapWrapper map)
	{
		this.map = map;
		// The BTTM is built from the new map and handed to every computeUnitsConsumed,
		// getConsumedOnPM and getPMMaximum call.
		this.bttm = new BTTM(map);

		//
		// We're requesting this observer to populate all
		// the maps we maintain from the beginning. We
		// might as well begin with a blank slate.
		//
		ifAloneWouldUse.clear();
		stoppableByBoE.clear();
		notStoppableByBoE.clear();
		usedPerBoEPerBLCI.clear();
		maxPerBoEPerBLCI.clear();
		overUsedBuckets.clear();
		usedPerBucket.clear();
		bucketsWeAreTakingActionOn.clear();
		// Because usedPerBucket and usedPerBoEPerBLCI are now empty, the rebuild loop below finds
		// no old amounts to subtract, and each bucket total becomes the plain sum of its BLCI
		// amounts.
		simplisticSummary = 0;

		boolean allIgnore = true;
		Collection<BoEID> boeIDs = newHashSet(map.getBoEList().size());

		//
		// Note that the following code only makes sense if there's at least one
		// BoE of interest. But if all the BoEs are in ignore mode, then there's
		// nothing to do.
		//
		for (BucketOfEntitlements boe : map.getBoEList())
		{
			boeIDs.add(boe.getID());
			// A BoE counts as non-ignore if it takes actions or if its mode is anything other than
			// IGNORE. One such BoE is enough to do the full rebuild.
			if (boe.getEnforcementMode().takeActionsBasedOnBoE())
			{
				bucketsWeAreTakingActionOn.add(boe.getID());
				allIgnore = false;
			}

			if (BoEMode.IGNORE != boe.getEnforcementMode())
			{
				allIgnore = false;
			}
		}

		// With every BoE in IGNORE mode, all maps stay empty and every query answers with empty or
		// zero values.
		if (allIgnore)
		{
			//
			// It's like this observer was not here at all.
			// So we return quickly.
			//
			return;
		}

		// Helper maps are filled for every application and container instance before any BLCI is
		// rebuilt. Their returned BoE sets are ignored because every BLCI is rebuilt for all BoEs
		// next.
		for (PrimInstance<? extends PrimType> inst : getAllInstList(map))
		{
			insertHelpersOnly(inst);
		}
		for (CntrInstance blci : map.getCntrInstBottomList())
		{
			// Passing every BoE ID recomputes all buckets on this BLCI; a null skip set means no
			// instance is treated as absent.
			rebuildBLCI(blci.getInstName(), boeIDs, null);
		}

	} // setMapForcibly

	/**
	 * No work is done before creation; insert runs after creation, once the instance is in the map
	 * and rebuildBLCI can see it.
	 */
	public void instAboutToBeCreated(ApplInstance inst)
	{
	}

	public void instHasBeenCreated(ApplInstance inst)
	{
		insert(inst);
	}

	public void instPropertiesAboutToChange(ApplInstance inst)
	{
		// Removes the instance's old contribution while its old properties are still in place.
		// instPropertiesHaveChanged then inserts it again with the new ones.
		remove(inst, true);
	}

	public void instPropertiesHaveChanged(ApplInstance inst)
	{
		insert(inst);
	}

	public void instAboutToBeRemoved(ApplInstance inst)
	{
		// Runs before removal, while the instance can still be looked up; remove skips it
		// explicitly so its usage drops out of the totals.
		remove(inst, false);
	}

	public void instHasBeenRemoved(ApplInstance inst)
	{
	}

	public void instAboutToBeCreated(CntrInstance inst)
	{
	}

	public void instHasBeenCreated(CntrInstance inst)
	{
		insert(inst);
	}

	public void instPropertiesAboutToChange(CntrInstance inst)
	{
		remove(inst, true);
	}

	public void instPropertiesHaveChanged(CntrInstance inst)
	{
		insert(inst);
	}

	public void instAboutToBeRemoved(CntrInstance inst)
	{
		remove(inst, false);
	}

	public void instHasBeenRemoved(CntrInstance inst)
	{
	}

	private <T extends PrimType> void insert(final PrimInstance<T> inst)
	{
		// If the instance has no entitlement clients, the returned set is empty and no BLCI is
		// rebuilt.
		Collection<BoEID> boeIDsToRevisitOnBLCI = insertHelpersOnly(inst);
		if (boeIDsToRevisitOnBLCI.size() > 0)
		{
			PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(inst.getInstName());
			// Only the BoEs this instance feeds are recomputed on its own bottom container. Other
			// BLCIs and other buckets keep their figures.
			rebuildBLCI(blciName, boeIDsToRevisitOnBLCI, null);
		}
	}

	private <T extends PrimType> Collection<BoEID> insertHelpersOnly(final PrimInstance<T> inst)
	{
		PrimInstName<T> instName = inst.getInstName();
		// An instance not yet known to the map is treated as not removable and goes into
		// notStoppableByBoE.
		boolean isRemovable = (null != map.getPrimInst(instName))
				? map.isRemovable(instName) // if known
				: false;
		Collection<BoEID> boeIDsToRevisitOnBLCI = null;
		for (EntitlementClient ec : inst.getEntitlementClients())
		{
			//
			// Look up the BoE and check its type. A BoE that can't be
			// aggregated at the BLCI level is a program error.
			//
			BoEID boeID = ec.getBoEID();
			BucketOfEntitlements boe = map.getBoE(boeID);
			// A BoE that cannot aggregate at BLCI level throws IllegalStateException, aborting the
			// update partway through. Clients handled earlier in the loop stay recorded.
			if (!boe.getEntitlementAggregationLevel().canAggregateAtBLCILevel())
			{
				throw new IllegalStateException("Program check: unsupported BoE type (" + boe.getEntitlementAggregationLevel()
						+ ").");
			}
			else
			{
			}

			// The set is created lazily, so an instance with no clients returns the shared empty
			// set instead.
			if (null == boeIDsToRevisitOnBLCI)
			{
				boeIDsToRevisitOnBLCI = newHashSet();
			}
			boeIDsToRevisitOnBLCI.add(boeID);

			final Map<BoEID, Collection<PrimInstName<? extends PrimType>>> updateMe;
			if (isRemovable)
			{
				updateMe = stoppableByBoE;
			}
			else
			{
				updateMe = notStoppableByBoE;
			}

			// Inner sets are created on first use per BoE; adding the same name twice has no
			// effect because they are sets.
			Collection<PrimInstName<? extends PrimType>> forThisBoE = updateMe.get(boeID);
			if (null == forThisBoE)
			{
				forThisBoE = newHashSet();
				updateMe.put(boeID, forThisBoE);
			}
			forThisBoE.add(instName);

			//
			// Find out how much this entitlement client ``consumes'' on its
			// own and keep that value recorded so future queries from the
			// outside world can get at it.
			//
			float consumed = ec.computeUnitsConsumed(inst, bttm);

			Map<PrimInstName<? extends PrimType>, Float> ifAloneWouldUseThisBucket = ifAloneWouldUse.get(boeID);
			if (null == ifAloneWouldUseThisBucket)
			{
				ifAloneWouldUseThisBucket = newHashMap();
				ifAloneWouldUse.put(boeID, ifAloneWouldUseThisBucket);
			}

			// Overwrites any previous standalone figure for this instance, so a re-insert after a
			// property change replaces the old value.
			ifAloneWouldUseThisBucket.put(instName, consumed);

		} // loop over entitlement clients

		if (null == boeIDsToRevisitOnBLCI)
		{
			return Collections.<BoEID> emptySet();
		}
		else
		{
			return unmodifiableCollection(boeIDsToRevisitOnBLCI);
		}
	}

	private void remove(final Collection<PrimInstName<? extends PrimType>> instNames, boolean isComingBack)
	{
		Map<PrimInstName<PrimCntr>, Collection<BoEID>> boeIDsToRevisitPerBLCI = newHashMap();
		Map<PrimInstName<PrimCntr>, Collection<PrimInstName<? extends PrimType>>> instsToSkipPerBLCI = newHashMap();

		for (PrimInstName<? extends PrimType> instName : instNames)
		{
			PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(instName);
			Collection<BoEID> boeIDsToRevisitOnBLCI = removeHelpersOnly(map.getPrimInst(instName));
			if (null != boeIDsToRevisitOnBLCI && boeIDsToRevisitOnBLCI.size() > 0)
			{
				Collection<BoEID> h = boeIDsToRevisitPerBLCI.get(blciName);
				if (null == h)
				{
					boeIDsToRevisitPerBLCI.put(blciName, boeIDsToRevisitOnBLCI);
				}
				else
				{
					h.addAll(boeIDsToRevisitOnBLCI);
				}
			}

			Collection<PrimInstName<? extends PrimType>> skipHere = instsToSkipPerBLCI.get(blciName);
			if (null == skipHere)
			{
				skipHere = newHashSet();
				instsToSkipPerBLCI.put(blciName, skipHere);
			}
			skipHere.add(instName);

		} // loop over instNames

		for (Map.Entry<PrimInstName<PrimCntr>, Collection<BoEID>> e : boeIDsToRevisitPerBLCI.entrySet())
		{
			PrimInstName<PrimCntr> blciName = e.getKey();

			Collection<PrimInstName<? extends PrimType>> skipHere = instsToSkipPerBLCI.get(blciName);
			rebuildBLCI(blciName, e.getValue(), skipHere);
		}

	} // remove (plural)

	private <T extends PrimType> void remove(final PrimInstance<T> inst, boolean isComingBack)
	{
		// Strips the instance from the helper maps first, then recomputes its BLCI for the BoEs it
		// fed.
		Collection<BoEID> boeIDsToRevisitOnBLCI = removeHelpersOnly(inst);
		if (boeIDsToRevisitOnBLCI.size() > 0)
		{
			PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(inst.getInstName());
			//
			// Because inst won't come back into
			// the map until a bit later (unless
			// it's not coming back at all), we
			// need to specifically exclude it
			// from the calculation
			//
			Collection<PrimInstName<? extends PrimType>> instsToSkip = newHashSet();
			// rebuildBLCI still visits this instance because it is in the map. Putting it in the
			// skip set makes its consumption count as zero while still marking the bucket as seen,
			// which triggers subtraction of the old BLCI amount.
			instsToSkip.add(inst.getInstName());
			rebuildBLCI(blciName, boeIDsToRevisitOnBLCI, instsToSkip);
		}
	} // remove (singular)

	private <T extends PrimType> Collection<BoEID> removeHelpersOnly(final PrimInstance<T> inst)
	{
		PrimInstName<T> instName = inst.getInstName();
		Collection<BoEID> boeIDsToRevisitOnBLCI = null;

		// Uses the instance's current clients; the same BoE type check as in insertHelpersOnly
		// applies.
		for (EntitlementClient ec : inst.getEntitlementClients())
		{
			BoEID boeID = ec.getBoEID();
			BucketOfEntitlements boe = map.getBoE(boeID);
			if (!boe.getEntitlementAggregationLevel().canAggregateAtBLCILevel())
			{
				throw new IllegalStateException("Program check: unsupported BoE type (" + boe.getEntitlementAggregationLevel()
						+ ").");
			}
			else
			{
			}

			if (null == boeIDsToRevisitOnBLCI)
			{
				boeIDsToRevisitOnBLCI = newHashSet();
			}

			boeIDsToRevisitOnBLCI.add(boeID);

			// Each removal is guarded by a null check, so a BoE never seen before does not throw.
			Map<PrimInstName<? extends PrimType>, Float> ifAloneWouldUseThisBucket = ifAloneWouldUse.get(boeID);
			if (null != ifAloneWouldUseThisBucket)
			{
				ifAloneWouldUseThisBucket.remove(instName);
			}

			Collection<PrimInstName<? extends PrimType>> stoppableByBoEThisBoE = stoppableByBoE.get(boeID);
			if (null != stoppableByBoEThisBoE)
			{
				stoppableByBoEThisBoE.remove(instName);
			}

			Collection<PrimInstName<? extends PrimType>> notStoppableByBoEThisBoE = notStoppableByBoE.get(boeID);
			if (null != notStoppableByBoEThisBoE)
			{
				notStoppableByBoEThisBoE.remove(instName);
			}
		} // loop over entitlement clients

		if (null == boeIDsToRevisitOnBLCI)
		{
			return Collections.<BoEID> emptySet();
		}
		else
		{
			return unmodifiableCollection(boeIDsToRevisitOnBLCI);
		}
	}

	private static Collection<PrimInstance<? extends PrimType>> getAllInstList(PlaceMapWrapper map)
	{
		// Application and container instances are joined into one collection, so setMapForcibly
		// walks both kinds in a single loop.
		return newCollectionJoiner(map.getApplInstList(), map.getCntrInstList());
	}

	private void rebuildBLCI(final PrimInstName<PrimCntr> blciName, final Collection<BoEID> boesToRecompute,
			final Collection<PrimInstName<? extends PrimType>> instsToPretendAreMissing)
	{
		final String mtdName = "rebuildBLCI";
		// Only instances above this BLCI take part; their clients whose BoE is not in
		// boesToRecompute are passed over.
		Collection<PrimInstName<? extends PrimType>> primInsts = map.getPrimInstsAboveCntrInst(blciName);
		Map<BoEID, Float> usedPerBoEOnThisBLCI = newHashMap();
		Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> perBoEPerInstanceUsage = newHashMap();

		for (PrimInstName<? extends PrimType> instName : primInsts)
		{
			PrimInstance<? extends PrimType> inst = map.getPrimInst(instName);

			//
			// Some callers want us to pretend some instances are missing,
			// e.g. while they are temporarily taken out of the map.
			//
			boolean pretendThisOneIsMissing = (null != instsToPretendAreMissing && instsToPretendAreMissing.contains(instName));

			for (EntitlementClient ec : inst.getEntitlementClients())
			{
				BoEID boeID = ec.getBoEID();
				if (boesToRecompute.contains(boeID))
				{
					float consumed = ec.computeUnitsConsumed(inst, bttm);
					if (!pretendThisOneIsMissing)
					{
						//
						// Per-instance usage only covers instances we are
						// not pretending are missing
						//
						Map<PrimInstName<? extends PrimType>, Float> perInstanceUsageHere = perBoEPerInstanceUsage.get(boeID);
						if (null == perInstanceUsageHere)
						{
							perInstanceUsageHere = newHashMap();
							perBoEPerInstanceUsage.put(boeID, perInstanceUsageHere);
						}
						perInstanceUsageHere.put(instName, consumed);
					}
					else
					{
					}

					// This running sum marks which buckets were seen on this BLCI; after the loop,
					// each value is replaced by the BoE's own getConsumedOnPM result.
					Float usedHereI = usedPerBoEOnThisBLCI.get(boeID);
					float usedHere = 0;
					if (null != usedHereI)
					{
						usedHere = usedHereI.floatValue();
					}
					else
					{
					}

					if (!pretendThisOneIsMissing)
					{
						usedHere += consumed;
					}
					else
					{
					}
					// Map.put returns null only the first time a BoE is put here, so the old
					// amount below is subtracted once per bucket per rebuild.
					boolean isFirstTimeWithThisBucket = (null == usedPerBoEOnThisBLCI.put(boeID, usedHere));

					if (isFirstTimeWithThisBucket)
					{
						//
						// If this is the first time we hear about this bucket,
						// we should remove whatever amount was there before.
						//
						float oldUsageHere = 0;
						Map<PrimInstName<PrimCntr>, Float> oldOnThisBLCI = usedPerBoEPerBLCI.get(boeID);
						if (null != oldOnThisBLCI)
						{
							Float oldUsageHereI = oldOnThisBLCI.get(blciName);
							if (null != oldUsageHereI)
							{
								oldUsageHere = oldUsageHereI.floatValue();
							}
							else
							{
							}
						}
						else
						{
						}

						// Example: bucket total 10 with 4 recorded on this BLCI becomes 6 here; if
						// the BoE then reports 3 for this BLCI, the total ends at 9. A bucket with
						// no total yet has nothing to subtract.
						if (0 != oldUsageHere)
						{
							Float previousTotal = usedPerBucket.get(boeID);
							if (null != previousTotal)
							{
								usedPerBucket.put(boeID, previousTotal - oldUsageHere);
							}
							else
							{
							}
						}
						else
						{
						}

					}
					else
					{
					}
				} // if
				else
				{
					//
					// Some BoE we're not recomputing on this round. We can
					// ignore it.
					//
				}
			} // loop over entitlement clients
		} // loop over instNames

		CntrInstance blci = map.getCntrInst(blciName);

		for (Map.Entry<BoEID, Float> e : usedPerBoEOnThisBLCI.entrySet())
		{
			BoEID boeID = e.getKey();
			// The BoE is cast to BucketOfEntitlementsPM because the per-BLCI consumption and
			// maximum come from that type.
			BucketOfEntitlementsPM boe = (BucketOfEntitlementsPM) map.getBoE(boeID);
			if (null != boe)
			{
				Map<PrimInstName<? extends PrimType>, Float> perInstanceUsage = perBoEPerInstanceUsage.get(boeID);
				if (null == perInstanceUsage)
				{
					// A bucket whose only instances here were skipped gets an empty per-instance
					// map, so the BoE computes the BLCI's consumption without them.
					perInstanceUsage = Collections.emptyMap();
				}
				else
				{
				}

				// The BoE gets the container instance, the per-instance figures and the BTTM, and
				// its result replaces the running sum in usedPerBoEOnThisBLCI.
				float consumedOnBLCI = boe.getConsumedOnPM(blci, downcastMap(perInstanceUsage), bttm);

				if (logger.isLoggable(FINER))
				{
					logger.logp(FINER, fullClassName, mtdName, "BoE '" + boeID + "': Total consumed above PM " + blciName
							+ " == " + consumedOnBLCI);
				}
				else
				{
				}

				e.setValue(consumedOnBLCI);

				Map<PrimInstName<PrimCntr>, Float> usedOnBLCI = usedPerBoEPerBLCI.get(boeID);
				if (null == usedOnBLCI)
				{
					usedOnBLCI = newHashMap();
					usedPerBoEPerBLCI.put(boeID, usedOnBLCI);
				}

				usedOnBLCI.put(blciName, consumedOnBLCI);

				Float currentUsage = usedPerBucket.get(boeID);
				float newTotalUsage;
				if (null != currentUsage)
				{
					newTotalUsage = currentUsage.floatValue() + consumedOnBLCI;
				}
				else
				{
					newTotalUsage = consumedOnBLCI;
				}

				usedPerBucket.put(boeID, newTotalUsage);

				Float oldExcessUsageI = overUsedBuckets.get(boeID);
				float oldExcessUsage = (null != oldExcessUsageI) ? oldExcessUsageI.floatValue() : 0;
				float excessUsage = 0;

				// Example: count 8 and new total 9 gives excess 1. If the old excess was 0.5,
				// simplisticSummary changes by -0.5 then +1.
				if (newTotalUsage > boe.getCount())
				{
					excessUsage = newTotalUsage - boe.getCount();
					overUsedBuckets.put(boeID, excessUsage);
				}
				else
				{
					overUsedBuckets.remove(boeID);
				}

				simplisticSummary -= oldExcessUsage;
				simplisticSummary += excessUsage;

				// The maximum is recomputed for each bucket rebuilt here, so it follows changes in
				// the map along with usage.
				float pmMaximum = boe.getPMMaximum(blci, bttm);
				Map<PrimInstName<PrimCntr>, Float> maxOnBLCI = maxPerBoEPerBLCI.get(boeID);
				if (null == maxOnBLCI)
				{
					maxOnBLCI = newHashMap();
					maxPerBoEPerBLCI.put(boeID, maxOnBLCI);
				}
				else
				{
				}

				maxOnBLCI.put(blciName, pmMaximum);

			} // if this boe is known

		} // loop over entries per boe having used something somewhere here

	} // rebuildBLCI

	/**
	 * Unchecked cast of the per-instance usage map to the key type the BoE
	 * expects.
	 * 
	 * @param perInstanceUsage
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Map<Object, Float> downcastMap(Map<PrimInstName<? extends PrimType>, Float> perInstanceUsage)
	{
		// The double cast returns the same map object; nothing is copied.
		return (Map<Object, Float>) (Map<?, ?>) perInstanceUsage;
	}

	public Collection<BoEID> whichBoEsAreWeTakingActionsBasedOn()
	{
		// Returns the live set, not a read-only view.
		return bucketsWeAreTakingActionOn;
	}

	public Map<BoEID, Map<PrimInstName<PrimCntr>, Float>> getMaxForBoEs()
	{
		Map<BoEID, Map<PrimInstName<PrimCntr>, Float>> retVal = maxPerBoEPerBLCI;
		if (null == retVal)
		{
			retVal = Collections.emptyMap();
		}
		else
		{
			// Only the outer map is read-only; the inner per-BLCI maps are the live ones.
			retVal = unmodifiableMap(retVal);
		}
		return retVal;
	}

	public Map<PrimInstName<PrimCntr>, Float> getMaxForBoEPerBLCI(BoEID boeID)
	{
		Map<PrimInstName<PrimCntr>, Float> retVal = maxPerBoEPerBLCI.get(boeID);
		if (null == retVal)
		{
			retVal = Collections.emptyMap();
		}
		else
		{
			retVal = unmodifiableMap(retVal);
		}

		return retVal;
	}

	public float getMaxForBoEOnBLCI(BoEID boeID, PrimInstName<PrimCntr> blciName)
	{
		Map<PrimInstName<PrimCntr>, Float> maxOnBLCI = maxPerBoEPerBLCI.get(boeID);
		if (null == maxOnBLCI || !maxOnBLCI.containsKey(blciName))
		{
			// Fills a missing maximum on demand. This also recomputes usage and excess for this
			// bucket on this BLCI.
			rebuildBLCI(blciName, newArrayList(boeID), null);
			maxOnBLCI = maxPerBoEPerBLCI.get(boeID);
		}
		Float maxValue = (null != maxOnBLCI) ? maxOnBLCI.get(blciName) : null;
		// Float.MAX_VALUE is returned when no maximum is recorded even after the rebuild, for
		// example when the BoE is unknown or has no client above this BLCI.
		return (null != maxValue) ? maxValue.floatValue() : Float.MAX_VALUE;
	}

	public float getAmountOver(BoEID boeID)
	{
		// A bucket at or under its count has no entry in overUsedBuckets, so 0 is returned.
		Float over = getBoEsOver().get(boeID);
		return (null != over) ? over.floatValue() : 0;
	}

	public float getUsage(BoEID boeID)
	{
		Float usage = usedPerBucket.get(boeID);
		// Buckets never computed, or all-ignore maps, report 0.
		return null != usage ? usage : 0;
	}

	public Map<BoEID, Float> getBoEsOver()
	{
		return unmodifiableMap(overUsedBuckets);
	}

	public Collection<PrimInstName<? extends PrimType>> getContributingUnstoppableInsts(BoEID boeID)
	{
		Collection<PrimInstName<? extends PrimType>> retVal = notStoppableByBoE.get(boeID);
		if (null == retVal)
		{
			// An absent BoE yields an empty list; otherwise a read-only view that reflects later
			// inserts and removes.
			retVal = Collections.emptyList();
		}
		else
		{
			retVal = unmodifiableCollection(retVal);
		}
		return retVal;
	}

	public Collection<PrimInstName<? extends PrimType>> getContributingStoppableInsts(BoEID boeID)
	{
		Collection<PrimInstName<? extends PrimType>> retVal = stoppableByBoE.get(boeID);
		if (null == retVal)
		{
			retVal = Collections.emptyList();
		}
		else
		{
			retVal = unmodifiableCollection(retVal);
		}
		return retVal;
	}

	public Map<BoEID, Collection<PrimInstName<? extends PrimType>>> getStoppableByBoE()
	{
		return unmodifiableMap(stoppableByBoE);
	}

	public Map<BoEID, Collection<PrimInstName<? extends PrimType>>> getUnstoppableByBoE()
	{
		return unmodifiableMap(notStoppableByBoE);
	}

	public Map<BoEID, Float> getPerBucketUsage()
	{
		// Read-only view of the running totals; values change as rebuilds happen.
		return unmodifiableMap(usedPerBucket);
	}

	public float getSimplisticSummary()
	{
		return this.simplisticSummary;
	}

	public Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> getBoEUsagesIfAlone()
	{
		Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> retVal;
		if (null == ifAloneWouldUse)
		{
			retVal = Collections.emptyMap();
		}
		else
		{
			// Outer map is read-only; the per-instance inner maps are the live ones.
			retVal = unmodifiableMap(ifAloneWouldUse);
		}

		return retVal;
	}

} // class EntitlementObserverImpl
