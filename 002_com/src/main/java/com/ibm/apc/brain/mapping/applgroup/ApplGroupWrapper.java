package com.ibm.apc.brain.mapping.applgroup;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;


/**
 * The brain's view of an application group on a working map: the group itself, with what its
 * applications get there.
 */
public interface ApplGroupWrapper extends ApplGroup {

	/** The working map the group is looked at on from now on. */
	void setMap(PlaceMapWrapper map);

	/** Takes in the state of the map, once the changes made to it are done. */
	void finalizer(PlaceMapWrapper map);

	/** The mean utility of the group's applications on its map, when last taken in. */
	float getUtility();

	/** The utility of one of the group's applications at the CPU it has on the map. */
	float getUtility(PrimName<PrimAppl> applName);

	/**
	 * Forgets the stops considered so far; the group's utility as the map stands (of its topmost
	 * application).
	 */
	GroupUtility resetInstanceRemoveSupport();

	/**
	 * The group's utility were the instance stopped, on top of the stops considered since the
	 * last reset; the stop is counted for the next call.
	 */
	GroupUtility considerRemovingInstance(ApplInstance inst);

	/** The group's utility were only that instance stopped. */
	GroupUtility getUtilityOfStopping(ApplInstance inst);

	/** Told after an instance of one of the group's applications has started. */
	void applInstPostCreation(ApplInstance inst);

	/** Told after an instance of one of the group's applications has stopped. */
	void applInstPostRemoval(ApplInstance inst);

	/** Told after an instance of one of the group's applications has changed. */
	void applInstPropertiesPostChange(ApplInstance inst);
}
