package com.ibm.apc.brain.mapping.applgroup;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimGrup;

/**
 * An application group on a working map, with the mean utility of its applications there.
 */
public class ApplGroupWrapperImpl implements ApplGroupWrapper {

	private final ApplGroup applGroup;
	private PlaceMapWrapper map;
	private float utility = Float.NaN;

	public ApplGroupWrapperImpl(final ApplGroup applGroup, final PlaceMapWrapper map) {
		this.applGroup = applGroup;
		this.map = map;
	}

	public PrimName<PrimGrup> getName() {
		return applGroup.getName();
	}

	public void setMap(final PlaceMapWrapper newMap) {
		this.map = newMap;
		finalizer(newMap);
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

	@Override
	public String toString() {
		return "{ApplGroupWrapperImpl " + applGroup.getName() + ", u=" + utility + "}";
	}
}
