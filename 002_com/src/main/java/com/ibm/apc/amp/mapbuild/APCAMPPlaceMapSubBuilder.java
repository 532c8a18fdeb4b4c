/*
 * Marks physical machines eligible for power control and passes their AMP data to the super map.
 * goBuild reads the VV map's structure, walks its physical machines, keeps those whose control
 * state is AMP_MINE or AMP_AVAILABLE and that the backend maps to a BLCI, and keys their data by
 * that BLCI. The gathered map is set on the super map in one call at the end. Builders come only
 * from the nested factory, because the constructor is private.
 */
package com.ibm.apc.amp.mapbuild;

import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.apc.amp.change.simple.finder.impl.APCAMPSimpleChangeFinder;
import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderBackend;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

import java.util.Map;

/**
 * Builds the power portion of the map: each physical machine that AMP controls or could control
 * becomes eligible for power control, with its AMP data kept by its bottom-level container instance.
 * Runs after the VV sub-builder, which made those instances.
 */
public class APCAMPPlaceMapSubBuilder implements APCPlaceMapSubBuilder {

	private static final String BUILDER_NAME = "APC AMP PlaceMap SubBuilder";

	/**
	 * Made once, at construction, from the origin ID; getChangeFinder returns this same object
	 * every time.
	 */
	private final APCAMPSimpleChangeFinder changeFinder;

	public static class APCAMPPlaceMapSubBuilderFactory implements VSPThingFactory<APCPlaceMapSubBuilder> {
		public APCAMPPlaceMapSubBuilder create() {
			// The origin ID is read from the environment holder when the builder is created, so
			// the environment must already be set up.
			return new APCAMPPlaceMapSubBuilder(APCEnvironmentHolder.getEnvironment().accessOriginID());
		}
	}

	private APCAMPPlaceMapSubBuilder(int originID) {
		this.changeFinder = new APCAMPSimpleChangeFinder(originID);
	}

	public String getName() {
		return BUILDER_NAME;
	}

	public void goBuild(APCPlaceMapBuilderBackend backend) throws APCException {
		APCVVMap vvMap = APCEnvironmentHolder.getEnvironment().getAPCVVMapManager().applyMapStructureOnlyVisitors();
		SuperMap superMap = backend.getSuperMap();
		Map<PrimInstName<PrimCntr>, APCAMPData> ampData = VSPGenericsHelpers.newHashMap();
		for (APCVVPhysicalMachine pm : vvMap.getVVPMRef()) {
			AMPCSensorControlState cs = pm.getDoesAMPThinkThisIsMine();
			// Any other control state skips the machine: it is neither made eligible nor given
			// data.
			if (cs != AMPCSensorControlState.AMP_MINE && cs != AMPCSensorControlState.AMP_AVAILABLE) {
				continue;
			}
			PrimInstName<PrimCntr> blci = backend.getBLCI(pm.getFullName());
			// A machine the backend has no BLCI for is skipped entirely.
			if (blci == null) {
				continue;
			}
			superMap.getSuperMapConfig().addToCntrInstsEligibleForPowerControl(blci);
			// A machine without AMP data still becomes eligible but gets no entry, so the map can
			// have fewer keys than there are eligible BLCIs.
			if (pm.getAmpData() != null) {
				ampData.put(blci, pm.getAmpData());
			}
		}
		// Set even when empty, so the super map always receives this build's map.
		superMap.setPerPMAMPData(ampData);
	}

	public void finished() {
	}

	public APCSimpleChangeFinder getChangeFinder() {
		return this.changeFinder;
	}
}
