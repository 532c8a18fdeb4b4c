package com.ibm.vespa.util.singleton;

/**
 * A shared instance that its users hook onto and unhook from; when the last user unhooks, it
 * really unhooks and goes.
 */
public interface VSPSingleton {

	/** One user is done with the instance. */
	public void unhook();

	/** The last user is done: release what the instance holds. */
	public void reallyUnhook();
}
