/*
 * Gives every Subscriber notification, for application and container instances alike, an empty
 * body, so a subclass overrides only the events it needs. getSubsName, setMap and setMapForcibly
 * stay abstract for each subclass to supply.
 */
package com.ibm.apc.brain.subscriber;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;

/**
 * A subscriber that hears of each change and does nothing with it; subclasses take the ones they
 * need.
 */
public abstract class SubscriberAdapter implements Subscriber {

	/**
	 * A subclass that needs the state before a change must override the matching about-to hook
	 * itself.
	 */
	public void instAboutToBeCreated(final ApplInstance inst) {
	}

	public void instHasBeenCreated(final ApplInstance inst) {
	}

	public void instPropertiesAboutToChange(final ApplInstance inst) {
	}

	public void instPropertiesHaveChanged(final ApplInstance inst) {
	}

	public void instAboutToBeRemoved(final ApplInstance inst) {
	}

	public void instHasBeenRemoved(final ApplInstance inst) {
	}

	public void instAboutToBeCreated(final CntrInstance inst) {
	}

	public void instHasBeenCreated(final CntrInstance inst) {
	}

	public void instPropertiesAboutToChange(final CntrInstance inst) {
	}

	public void instPropertiesHaveChanged(final CntrInstance inst) {
	}

	public void instAboutToBeRemoved(final CntrInstance inst) {
	}

	public void instHasBeenRemoved(final CntrInstance inst) {
	}
}
