package com.ibm.apc.brain.subscriber;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;

/**
 * Something that keeps figures about a working map up to date as instances on it are created,
 * changed and removed (told by the SubscriberManager), keyed by its name.
 */
public interface Subscriber {

	String getSubsName();

	/** Takes the map in from the beginning, unless it already holds this version of it. */
	void setMap(PlaceMapWrapper map);

	/** Takes the map in from the beginning. */
	void setMapForcibly(PlaceMapWrapper map);

	void instAboutToBeCreated(ApplInstance inst);

	void instHasBeenCreated(ApplInstance inst);

	void instPropertiesAboutToChange(ApplInstance inst);

	void instPropertiesHaveChanged(ApplInstance inst);

	void instAboutToBeRemoved(ApplInstance inst);

	void instHasBeenRemoved(ApplInstance inst);

	void instAboutToBeCreated(CntrInstance inst);

	void instHasBeenCreated(CntrInstance inst);

	void instPropertiesAboutToChange(CntrInstance inst);

	void instPropertiesHaveChanged(CntrInstance inst);

	void instAboutToBeRemoved(CntrInstance inst);

	void instHasBeenRemoved(CntrInstance inst);
}
