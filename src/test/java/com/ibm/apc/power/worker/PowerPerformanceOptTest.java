/*
 * Builds a SuperMap with two BLCIs of 100 CPU and runs the power-performance optimiser over it.
 * One BLCI is marked ignored, which the output check reads as powered off, and the other holds two
 * applications. Both BLCIs get the same AMP cost function and every application group the same
 * value function. The helper's arguments set the second application's demand and whether the off
 * BLCI is eligible for power control. Both tests expect the off BLCI to stay ignored in the
 * output.
 */
package com.ibm.apc.power.worker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.brain.junit.PlacementTestHelper;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placement.impl.supermap.SuperMapConfigImpl;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;

import java.util.Map;

import org.junit.Test;

/**
 * The power optimiser powers a BLCI of the input back on only where that is allowed and pays.
 */
public class PowerPerformanceOptTest {

	/**
	 * Two BLCIs of 100 CPU: the second holds applications asking for 40 and second, the first is
	 * powered off. Only the BLCIs named are eligible for power control.
	 *
	 * @return the first BLCI as it is in the output map
	 */
	private static CntrInstance placeWithFirstOff(final int second, final boolean firstEligible) {
		final SuperMapConfigImpl config = new SuperMapConfigImpl(PlacementFactory.getInstance(), PowerPerformanceOptFactory.getInstance());
		final SuperMapImpl superMap = new SuperMapImpl(config, null, PlacementTestHelper.getCurrentDate());
		final PlaceMap map = superMap.getPlaceMap();
		map.getConfig().BLACK_BOX_VMS().setValue(true);
		final CntrInstance off = PlacementTestHelper.addBLCI(map, 100f, 100f);
		final CntrInstance on = PlacementTestHelper.addBLCI(map, 100f, 100f);
		// Clears the eligible set first so that only the BLCIs added here count; the powered BLCI
		// is added whatever the argument.
		config.wipeCntrInstsEligibleForPowerControl();
		config.addToCntrInstsEligibleForPowerControl(on.getInstName());
		if (firstEligible) {
			config.addToCntrInstsEligibleForPowerControl(off.getInstName());
		}
		// Allows at most one instance of each container on a BLCI of the powered one's kind.
		final Map<PrimName<PrimCntr>, Integer> onePerBLCI = VSPGenericsHelpers.newTreeMap();
		onePerBLCI.put(on.getPrimName(), 1);
		// Each pass adds a container and an application on the powered BLCI. With second at 70 the
		// two ask 110, more than its 100; at 50 they ask 90, which fits.
		for (int demand : new int[] {40, second}) {
			final Cntr cntr = PlacementTestHelper.addCntr(map, 20f, 0f, onePerBLCI);
			PlacementTestHelper.addCntrAndApplInst(map, cntr,
					PlacementTestHelper.addApplShares(map, 0, demand, 0, 1, VSPGenericsHelpers.newHashMap(cntr.getName(), 1)), on);
		}
		// Marks the first BLCI ignored, the flag that the tests read back from the output map.
		off.ignoreThis();
		final Map<PrimInstName<PrimCntr>, APCAMPData> amp = VSPGenericsHelpers.newHashMap();
		for (CntrInstance blci : new CntrInstance[] {off, on}) {
			final APCAMPData data = new APCAMPDataImpl();
			// Both BLCIs get the same cost function, so they differ only in eligibility and in
			// what runs on them.
			data.setCostFunction(new VSPBoundedLinearFunction(0.0, 100.0, 0.005, 80.0));
			amp.put(blci.getInstName(), data);
		}
		superMap.setPerPMAMPData(amp);
		final Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
		for (ApplGroup group : map.getApplGroupList()) {
			values.put(group.getName(), new SimpleValueFunctionImpl(0.401f, 1000f, 0.005f));
		}
		superMap.setPerApplGroupValueFunction(values);
		// The optimiser comes from the config built with PowerPerformanceOptFactory and runs over
		// the whole SuperMap. The first BLCI is then looked up by name in the output map.
		final PlaceMap out = config.getPowerPerformanceInstance().place(superMap).getOutMap();
		return out.getCntrInst(off.getInstName());
	}

	@Test
	public void aPoweredOffBLCIStaysOffWhereItMayNotBePowerControlled() {
		// 110 is asked of the one powered BLCI, yet the first stays off because it is not eligible
		// for power control.
		final CntrInstance first = placeWithFirstOff(70, false);
		assertTrue(first.isIgnored());
	}

	@Test
	public void aPoweredOffBLCIStaysOffWhereTheOthersServeAll() {
		// Eligible this time, but the 90 asked fits within the powered BLCI's 100.
		final CntrInstance first = placeWithFirstOff(50, true);
		assertTrue(first.isIgnored());
	}
}
