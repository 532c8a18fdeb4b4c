/*
 * Answers an entitlement engine's questions from a place map: bucket lookup, per-core PVU cost, a
 * virtual CPU count and shared-pool figures. The CPU count is the lowest coreCount on the instance
 * (when it is an application) and its container stack; it is replaced by the lowest capped
 * entitled capacity when the bottom container's pvuType matches the tested value. The shared-pool
 * method sorts per-instance values from every instance in that bottom container into pool,
 * dedicated and catch-all maps, then calls computevCPUs to size the physical pool. The wrapped map
 * is the only state, and property reads of MAX_VALUE are treated as absent.
 */
package com.ibm.apc.brain.entitlements;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.prim.helpers.PrimCasters;
import com.ibm.apc.placemap.prim.helpers.PrimConverters;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.ec.ECBackToTheMap;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BTTM implements ECBackToTheMap {
	
	private static final String fullClassName = BTTM.class.getName();
	/**
	 * Keeps the text after the last dot, so "a.b.BTTM" becomes "BTTM"; only toString uses it.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
	private static final Logger logger = Logger.getLogger(fullClassName,null);

	/**
	 * Every lookup goes through this wrapper, either directly or via getInside().
	 */
	private final PlaceMapWrapper map;
	
	public BTTM(final PlaceMapWrapper map) {
		this.map = map;
	}

	@Override
	public BucketOfEntitlements getBoE(final BoEID boeID) {
		return this.map.getInside().getBoE(boeID);
	}

	@Override
	public float computevCPUs(final Object thing) {
		float vCores = 0;
		final PrimInstName<? extends PrimType> primInstName = PrimCasters.objectToPrimInstName(thing,map.getInside());
		if (primInstName!=null) {
			vCores = this.computePropertyMinDownContainmentStack(primInstName,"coreCount");	// Yes, minimum again.
		}
		if (primInstName==null) { return vCores; }
		//We need to compute the pCores, if pSeries.
		final PrimInstName<PrimCntr> blciName = this.map.getBottomCntrInstance(primInstName);
		final CntrInstance blci = this.map.getCntrInst(blciName);
		final String type = blci.getPropertyString("pvuType");
		if ("pSeries".equals(type)) {
			final float entitledCapacity = this.computeLowestLPAREntitledCapacityInStack(primInstName);
			// MAX_VALUE means no capped LPAR was found, so the core count stands; with a core
			// minimum of 8 and a capped entitlement of 2.5, the result is 2.5.
			if (entitledCapacity != Float.MAX_VALUE) {
				vCores = entitledCapacity;
			}
		}
		return vCores;
	}
	
	@Override
	public ECBackToTheMap.ECComputeAnnoyingThingsReturn computeComplexSharedPoolThings(final Object thing, final Map<Object,Float> perInstanceValues) {
		ECBackToTheMap.ECComputeAnnoyingThingsReturn retVal = null;
		//Which BLCI? Pool rules are only applied for pSeries.
		final PrimInstance<? extends PrimType> primInst = PrimCasters.objectToPrimInstance(thing,map.getInside());
		final PrimInstName<PrimCntr> blciName = this.map.getBottomCntrInstance(primInst.getInstName());
		final CntrInstance blci = this.map.getCntrInst(blciName);
		final String type = blci.getPropertyString("pvuType");
		if ("pSeries".equals(type)) {
			retVal = new ECBackToTheMap.ECComputeAnnoyingThingsReturn();
			//We need to get the sum of the dedicated cores.
			int totalDonated = 0;
			int totalDedicated = 0;
			final Collection<PrimInstName<? extends PrimType>> pinsInBLCI = this.map.getPrimInstsInCntrInst(blciName);
			for (PrimInstName<? extends PrimType> pin : pinsInBLCI) {
				final PrimInstance<? extends PrimType> pi = this.map.getPrimInst(pin);
				String lparType = pi.getPropertyString("lparType");
				// A missing lparType counts as uncapped, which sends its usage to the catch-all
				// pool further down.
				if (lparType==null) { lparType="uncapped"; }
				if ("virtualSharedPool".equals(lparType)) {
					//add the max pool size for that pool.
					final float vspSize = pi.getPropertyFloat("pVSPsize");
					// A pool with no size is rejected outright instead of being counted with a
					// sentinel value.
					if (Float.MAX_VALUE == vspSize) {
						throw new RuntimeException("Program check: Not given pool size for '" + pin + "'.");
					}
					retVal.maxpCoresAvailableForEachSharedPool.put(pin,vspSize);
				}
				if ("dedicated".equals(lparType)) {
					int dedicated = pi.getPropertyInt("coreCount");
					// Absent core and donation counts add nothing to the totals.
					if (Integer.MAX_VALUE == dedicated) { dedicated = 0; }
					totalDedicated += dedicated;
					//We also need how much we could during times donate into the vsp.
					int donated = pi.getPropertyInt("lparProcDonate");
					if (Integer.MAX_VALUE == donated) { donated = 0; }
					totalDonated += donated;
				}
				//Now, get the usage above this primInstName.
				if (lparType!=null) {
					final Collection<PrimInstName<? extends PrimType>> q;
					// An application consumes only itself, while a container counts every instance
					// stacked above it.
					if (pin.getPrimType()==PrimAppl.getInstance()) {
						q = VSPGenericsHelpers.<PrimInstName<? extends PrimType>>newArrayList();
						q.add(pin);
					} else {
						final PrimInstName<PrimCntr> cin = PrimConverters.upConvertPrimInstName(pin);
						q = this.map.getPrimInstsAboveCntrInst(cin);
					}
					for (PrimInstName<? extends PrimType> ppin : q) {
						// A missing entry means that instance uses none of this element type.
						final Float usedByThisInst = perInstanceValues.get(ppin);
						//If this is null we don't have any of this elementtype. Fine!
						if (usedByThisInst!=null) {
							if ("virtualSharedPool".equals(lparType)) {
								Map<Object,Float> u = retVal.usagesAboveSharedPools.get(pin);
								if (u==null) {
									u = VSPGenericsHelpers.<Object,Float>newHashMap();
									retVal.usagesAboveSharedPools.put(pin,u);
								}
								u.put(ppin,usedByThisInst);
							} else if ("dedicated".equals(lparType)) {
								// Dedicated usage is summed per LPAR, not kept per consumer.
								Float F = retVal.dedicatedUsages.get(pin);
								if (F==null) {F=0f;}
								retVal.dedicatedUsages.put(pin,F+usedByThisInst);
							} else {
								// Instances that are neither pools nor dedicated share one
								// synthetic key, so they are grouped together as one pool.
								Map<Object,Float> u = retVal.usagesAboveSharedPools.get("__FAKE_SHARED_POOL__");
								if (u==null) {
									u = VSPGenericsHelpers.<Object,Float>newHashMap();
									retVal.usagesAboveSharedPools.put("__FAKE_SHARED_POOL__",u);
								}
								u.put(ppin,usedByThisInst);
							}
						}
					}
				}
			}
			final float pCores = this.computevCPUs(thing);
			// Dedicated cores leave the pool and donated cores return to it: 16 cores with 4
			// dedicated and 1 donated gives 13.
			retVal.totalpCoresInPhysicalSharedPool = pCores - totalDedicated + totalDonated;
		}
		return retVal;
	}
	
	/**
	 * Returns the lowest lparEntitledCap among capped LPARs in the stack, or Float.MAX_VALUE when
	 * none is capped; a capped LPAR without the property adds MAX_VALUE, so it never lowers the
	 * result and is only logged at FINER.
	 */
	private float computeLowestLPAREntitledCapacityInStack(final PrimInstName<? extends PrimType> instName) {
		final String mtdName = "getLowestLPAREntitledCapacityInStack";
		final List<PrimInstName<PrimCntr>> stack = map.getInside().getStackOfCntrInsts(instName);
		float entitledCapacity = Float.MAX_VALUE;
		//First, the instance itself, if we're on an appl.
		if (instName.getPrimType()==PrimAppl.getInstance()) {
			final PrimInstName<PrimAppl> applInstName = PrimConverters.crossConvertPrimInstName(instName);
			final ApplInstance inst = map.getInside().getApplInst(applInstName);
			final String lparType = inst.getPropertyString("lparType");
			if ("capped".equals(lparType)) {
				final float entitled = inst.getPropertyFloat("lparEntitledCap");
				if (Float.MAX_VALUE == entitled) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER,fullClassName,mtdName,"WARNING: 'Capped' LPAR with no entitled capacity found: " + inst);
					}
				}
				entitledCapacity = Math.min(entitledCapacity,entitled);
			}
		}
		// Starting at size() and calling previous() walks the stack from its last entry to its
		// first.
		final ListIterator<PrimInstName<PrimCntr>> listIt = stack.listIterator(stack.size());		
		while(listIt.hasPrevious()) {
			final PrimInstName<PrimCntr> cntrInstName = listIt.previous();
			final CntrInstance inst = map.getInside().getCntrInst(cntrInstName);
			final String lparType = inst.getPropertyString("lparType");
			if ("capped".equals(lparType)) {
				final float entitled = inst.getPropertyFloat("lparEntitledCap");
				if (Float.MAX_VALUE == entitled) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER,fullClassName,mtdName,"WARNING: 'Capped' LPAR with no entitled capacity found: " + inst);
					}
				}
				entitledCapacity = Math.min(entitledCapacity,entitled);
			}
		}
		return entitledCapacity;		
	}

	@Override
	public int getPerCorePVUcost(final Object thing) {
		int cost = 0;
		final PrimInstName<? extends PrimType> thingInstName = PrimCasters.objectToPrimInstName(thing,this.map.getInside());
		if (thingInstName != null) {
			final PrimInstName<PrimCntr> blciName = this.map.getInside().getBottomCntrInstance(thingInstName);
			if (blciName!=null) {
				final CntrInstance blci = this.map.getCntrInst(blciName);
				if (blci != null) {
					cost = blci.getPropertyInt("pvusPerCore");
				}
			}
		}
		if ( Integer.MAX_VALUE == cost ) { cost = 0; }
		return cost;
	}
	
	@Override
	public String toString() {
		return "{" + shortClassName + "}";
	}
	
	/**
	 * Takes the minimum of an integer property over the application itself and its container
	 * stack; with values 4, 8 and 16 it returns 4, and when nothing is set it returns 0.
	 */
	private int computePropertyMinDownContainmentStack(final PrimInstName<? extends PrimType> instName, final String propName) {
		final List<PrimInstName<PrimCntr>> stack = map.getInside().getStackOfCntrInsts(instName);
		int start = Integer.MAX_VALUE;
		if (instName.getPrimType() == PrimAppl.getInstance()) {
			final PrimInstName<PrimAppl> applInstName = PrimConverters.crossConvertPrimInstName(instName);
			final ApplInstance applInst = map.getInside().getApplInst(applInstName);
			start = Math.min(applInst.getPropertyInt(propName),start);
		}
		final ListIterator<PrimInstName<PrimCntr>> listIt = stack.listIterator(stack.size());
		while (listIt.hasPrevious()) {
			final PrimInstName<PrimCntr> cntrInstName = listIt.previous();
			final CntrInstance cntrInst = map.getInside().getCntrInst(cntrInstName);
			start = Math.min(cntrInst.getPropertyInt(propName),start);
			// No later value can raise the minimum, so the walk stops early once it reaches zero
			// or below.
			if ( start <= 0 ) {
				start = 0;	//Nothing lower there, so...
				break;
			}
		}
		// Negative values and the untouched MAX_VALUE start are both reported as 0.
		if (start<0) { start = 0; }
		else if (Integer.MAX_VALUE==start) { start = 0; }

		return start;
	}
	

}
