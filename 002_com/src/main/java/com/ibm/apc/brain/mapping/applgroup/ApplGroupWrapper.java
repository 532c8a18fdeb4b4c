package com.ibm.apc.brain.mapping.applgroup;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

/**
 * The brain's view of an application group on a working map.
 */
public interface ApplGroupWrapper {

	PrimName<PrimGrup> getName();

	/** The working map the group is looked at on from now on. */
	void setMap(PlaceMapWrapper map);

	/** Takes in the state of the map, once the changes made to it are done. */
	void finalizer(PlaceMapWrapper map);

	/** The mean utility of the group's applications on its map, when last taken in. */
	float getUtility();
}
