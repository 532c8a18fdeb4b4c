/*
 * Answers whether two virtual entities may share a physical machine. At construction it collects
 * anti-collocation pairs from the may-not-collocate advice elements and loads context collocation
 * rules with a max-collocate limit of 1. canVMxCollocateOnPMWithVMy maps both names to IDs and
 * always allows a VE with itself. It then runs the context checks before the anti-collocation
 * pairs, and the first check that forbids decides. The result is 1 or 0 as a float.
 */
package com.ibm.vrps.placement.adapter.impl.apc.constraints;

import com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.hcup.util.collections.pair.Pair;
import com.ibm.hcup.util.collections.pair.UnorderedPair;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.token.VSPToken;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.standalone.util.ContextCollocationProcessor;

import java.util.HashSet;
import java.util.Set;

public class APCAdapterCollocationConstraintProvider extends
APCAdapterConstraintProviderBase implements
APCVVCollocationConstraintProvider {

	protected static final int COLLOCATION_OK = 1;

	protected static final int COLLOCATION_FORBIDDEN = 0;

	/**
	 * Passed to the context processor as the limit it admits for max-collocation advice.
	 */
	protected static final int MAXIMUM_ADMITTED_MAX_COLLOCATE = 1;
	
	public static final String PROVIDER_NAME = APCAdapterCollocationConstraintProvider.class.getSimpleName();

	protected ContextCollocationProcessor _ccp;

	/**
	 * Holds unordered pairs, so an entry for (a, b) also matches (b, a).
	 */
	protected Set<Pair<VirtualEntityID,VirtualEntityID>> _antiColPairs;


	public APCAdapterCollocationConstraintProvider(Environment env, AdviceRepository ar, int originID) {
		super (PROVIDER_NAME, env, ar, originID);
		buildAntiCollocationPairs ();
		buildContextCollocations ();		
	}


	@Override
	public float canVMxCollocateOnPMWithVMy(VSPToken token, VSPPolyonymous<String> veName1,
			VSPPolyonymous<String> veName2, APCThingState state) {

		VirtualEntityID veID1 = nameToVEID (veName1);
		VirtualEntityID veID2 = nameToVEID (veName2);

		String trace = "@@APC CP-COLLOCATION@@ " + PROVIDER_NAME + ": Can VE-" + veID1.toString() 
				+ " be co-located with VE-" + veID2.toString() + "? ";

		// A VE paired with itself returns OK before any rule runs, so no context or pair rule can
		// forbid it.
		if (veID1.equals (veID2)) {
			__logger.finest (trace + "Same VE ==> YES");
			return COLLOCATION_OK;
		}

		float retVal = checkContextCollocations (veID1, veID2, trace);
		if (retVal != COLLOCATION_OK) {
			return retVal;
		}
		retVal = checkAntiCollocationPairs (veID1, veID2, trace);
		if (retVal != COLLOCATION_OK) {
			return retVal;
		}
		__logger.info (trace + "No collocation conficts between VE: " + veID1 + " and VE: " + veID2 + " ==> YES");
		return COLLOCATION_OK;
	}

	protected void buildContextCollocations () {
		_ccp = new ContextCollocationProcessor ();
		_ccp.loadFromAdviceRepository(_ar, MAXIMUM_ADMITTED_MAX_COLLOCATE);
	}


	/**
	 * collocatableByContext is asked in both argument orders because it takes an ordered pair. The
	 * two VEs are then tested as a set against max-collocation contexts, and a non-null result
	 * names the violated context.
	 */
	protected float checkContextCollocations (VirtualEntityID veID1, VirtualEntityID veID2, String trace) {
		if (!_ccp.collocatableByContext(veID1, veID2)) {
			__logger.finest (trace + "VE: " + veID2 + " cannot be collocated with VE: " + veID1 + " ==> NO");
			return COLLOCATION_FORBIDDEN;
		}
		if (!_ccp.collocatableByContext(veID2, veID1)) {
			__logger.finest (trace + "VE: " + veID1 + " cannot be collocated with VE: " + veID2 + " ==> NO");
			return COLLOCATION_FORBIDDEN;
		}
		String violatedCtx = _ccp.canMaxCollocateSet (SetUtil.setOf (VirtualEntityID.class, veID1, veID2));
		if (violatedCtx != null) {
			__logger.finest (trace + "The set: {" + veID1 + ", " + veID2 + "} violates max collocation for context: " + violatedCtx);
			return COLLOCATION_FORBIDDEN;
		}
		return COLLOCATION_OK;
	}

	protected void buildAntiCollocationPairs () {
		_antiColPairs = new HashSet<Pair<VirtualEntityID,VirtualEntityID>>();
		Set<AdviceElementType> aeTypeSet = SetUtil.setOf (AdviceElementType.class, 
				AdviceElementType.MAY_NOT_COLLOCATE_AE);
		Set<AdviceElement> aeSet = _ar.getAdviceElements(aeTypeSet, null, null, null);

		for (AdviceElement ae : aeSet) {
			// Pairs from every may-not-collocate element are unioned into one set.
			_antiColPairs.addAll(
					Pair.pairMembers(Pair.PairType.UNORDERED, ae.getVirtualEntityIDs()));
		}
	}


	protected float checkAntiCollocationPairs (VirtualEntityID veID1, VirtualEntityID veID2, 
			String trace) {
		// Built unordered so the lookup matches however the two VEs were ordered in the stored
		// pair or in this call.
		UnorderedPair pair = new UnorderedPair (veID1, veID2);
		if (_antiColPairs.contains(pair)) {
			__logger.info( trace + "Anti-collocation pairs: NO");
			return COLLOCATION_FORBIDDEN;
		}
		return COLLOCATION_OK;
	}
}
