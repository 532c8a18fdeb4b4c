package com.ibm.apc.brain.mapping.application;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.WrapperHelpers;
import com.ibm.apc.brain.slewing.ExtendedUtilityFunction;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.WhyNot;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;

/**
 * The brain's view of an application on a working map: where it may go and whether it may have
 * more instances.
 */
public class ApplWrapper {

	private final PlaceMapWrapper home;
	private final PrimName<PrimAppl> applName;

	/** The application of that name on the working map. */
	public ApplWrapper(final PlaceMapWrapper home, final PrimName<PrimAppl> applName) {
		this.home = home;
		this.applName = applName;
	}

	public PrimName<PrimAppl> getName() {
		return applName;
	}

	/**
	 * Whether an instance of the application may run above the BLCI at all (mode, allocation
	 * restrictions, the BLCI available, load independent and minimum load dependent demands);
	 * when not, and whyNot is given, the first reason goes in it.
	 */
	public boolean anyChanceAboveBLCI(final PlaceMapWrapper map, final PrimInstName<PrimCntr> blciName, final WhyNot whyNot) {
		return WrapperHelpers.canApplRunAboveBLCI(map.getInside(), map.getAppl(applName), map.getCntrInst(blciName), whyNot);
	}

	/** Whether the application's utility function is an extended one. */
	public boolean doHaveExtendedUtilityFunction() {
		return home.getAppl(applName).getUtilityFunction() instanceof ExtendedUtilityFunction;
	}

	/** The application's utility function, told of the working map when it is an extended one. */
	public UtilityFunction getExtendedUtilityFunction() {
		final UtilityFunction retVal = home.getAppl(applName).getUtilityFunction();
		if (retVal instanceof ExtendedUtilityFunction) {
			((ExtendedUtilityFunction) retVal).setMap(home);
		}
		return retVal;
	}

	public int getMaxBLCIs() {
		return home.getAppl(applName).getMaxBLCIs();
	}

	/** Whether the application is below its most instances overall and its most BLCIs. */
	public boolean canPlaceMoreInstances(final PlaceMapWrapper map) {
		final Appl appl = map.getAppl(applName);
		final Collection<PrimInstName<PrimCntr>> blcis = VSPGenericsHelpers.newHashSet();
		for (PrimInstName<PrimAppl> instName : map.getInside().getApplInsts(applName)) {
			blcis.add(map.getBottomCntrInstance(instName));
		}
		return (map.getNumApplInsts(applName) < appl.getMaxOverall()) && (blcis.size() < appl.getMaxBLCIs());
	}
}
