package com.ibm.apc.brain.subscriber.impls;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.subscriber.SubscriberAdapter;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.artefacts.ApplInstance;

/**
 * Tells the application groups of a working map of the changes to their instances, and keeps the
 * system utility of a working map (the utility of each application at the CPU its
 * instances have) up to date as application instances start, change and stop.
 */
public class ApplGroupSubscriber extends SubscriberAdapter {

	private final SystemUtility utility = new SystemUtility();
	private PlaceMapWrapper map;

	public ApplGroupSubscriber(final PlaceMapWrapper map) {
		setMapForcibly(map);
	}

	/** The utility kept up to date here (not a copy). */
	public SystemUtility getSystemUtilityReference() {
		return utility;
	}

	public String getSubsName() {
		return ApplGroupSubscriber.class.getSimpleName();
	}

	public void setMap(final PlaceMapWrapper map) {
		if (!map.areVersionsEquivalent(this.map)) {
			setMapForcibly(map);
		}
	}

	public void setMapForcibly(final PlaceMapWrapper map) {
		this.map = map;
		utility.initializeFromMap(map.getInside());
	}

	private void retake(final ApplInstance inst) {
		utility.initializeApplFromMap(map.getInside(), inst.getPrimName());
	}

	private ApplGroupWrapper groupOf(final ApplInstance inst) {
		return map.getApplGroupWrapper(map.getAppl(inst.getPrimName()).getApplGroupName());
	}

	public void instHasBeenCreated(final ApplInstance inst) {
		retake(inst);
		groupOf(inst).applInstPostCreation(inst);
	}

	public void instPropertiesHaveChanged(final ApplInstance inst) {
		retake(inst);
		groupOf(inst).applInstPropertiesPostChange(inst);
	}

	public void instHasBeenRemoved(final ApplInstance inst) {
		retake(inst);
		groupOf(inst).applInstPostRemoval(inst);
	}
}
