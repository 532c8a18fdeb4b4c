package com.ibm.apc.brain.utility;

import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

/**
 * The utilities of a transactional group's applications, where utilities no more than the delta
 * apart count as the same.
 */
public class GroupUtilityTransactional extends GroupUtilityImpl {

	private final float delta;

	public GroupUtilityTransactional(final float delta) {
		this.delta = delta;
	}

	@Override
	public float getDelta() {
		return delta;
	}

	/** Takes the utility of each application of the group as the group has it on its map. */
	public void initialiseFromGroup(final ApplGroupWrapper group) {
		for (PrimName<PrimAppl> applName : group.getApplications()) {
			setApplUtility(applName, group.getUtility(applName));
		}
	}

	public GroupUtilityTransactional deepCopy() {
		final GroupUtilityTransactional retVal = new GroupUtilityTransactional(delta);
		retVal.copyFrom(this);
		return retVal;
	}
}
