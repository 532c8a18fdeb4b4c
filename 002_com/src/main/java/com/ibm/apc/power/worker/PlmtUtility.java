package com.ibm.apc.power.worker;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.power.value.ValueFunction;

import java.util.Map;

/**
 * The worth of a placement when power counts: what the performance of each application group is
 * worth (its value function at the mean utility of its applications), less what the powered BLCIs
 * cost (each BLCI's cost function at its CPU load, at the groups' mean price of power).
 */
public class PlmtUtility {

	private SuperMap superMap;

	public PlmtUtility(final SuperMap superMap) {
		this.superMap = superMap;
	}

	/** Takes the value functions and power data of that super map from now on. */
	public void replaceMap(final SuperMap newSuperMap, final PlaceMap map) {
		this.superMap = newSuperMap;
	}

	/** The CPU it would take to give every application all it asks for. */
	public float getBestAllocation(final PlaceMapWrapper map) {
		float retVal = 0f;
		for (Appl appl : map.getInside().getApplList()) {
			retVal += Math.max(0f, appl.getDemand(map.getLDDemand()));
		}
		return retVal;
	}

	public float getUtility(final PlaceMap map) {
		final SystemUtility utility = new SystemUtility();
		utility.initializeFromMap(map);
		return getUtility(map, utility);
	}

	/** As getUtility(map), with these application utilities. */
	public float getUtility(final PlaceMap map, final SystemUtility utility) {
		final Map<PrimName<com.ibm.apc.placemap.prim.type.PrimGrup>, ValueFunction> values = superMap.getPerApplGroupValueFunctions();
		float worth = 0f;
		float price = 0f;
		int priced = 0;
		for (ApplGroup group : map.getApplGroupList()) {
			final ValueFunction vf = (values == null) ? null : values.get(group.getName());
			if (vf != null) {
				float sum = 0f;
				int n = 0;
				for (PrimName<PrimAppl> applName : group.getApplications()) {
					final float u = utility.getApplUtility(applName);
					if (!Float.isNaN(u)) {
						sum += u;
						n++;
					}
				}
				worth += vf.getValue((n > 0) ? sum / n : 0f);
				price += vf.getPowerPrice();
				priced++;
			}
		}
		return worth - ((priced > 0) ? price / priced : 0f) * getPowerCost(map);
	}

	/** What the BLCIs that are not ignored cost at their CPU load. */
	public float getPowerCost(final PlaceMap map) {
		final PlaceMapWrapper mmap = new PlaceMapWrapper(map);
		float retVal = 0f;
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			final APCAMPData data = superMap.getPerPMAMPData(blci.getInstName());
			if (!blci.isIgnored() && (data != null) && (data.getCostFunction() != null)) {
				retVal += (float) data.getCostFunction().evaluate(mmap.getUsed(blci.getInstName(), mmap.getLDDemand()));
			}
		}
		return retVal;
	}
}
