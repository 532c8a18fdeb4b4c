package com.ibm.vespa.util.singleton;

/**
 * Counts the users of a {@link VSPSingleton}; when the count falls back to zero the singleton is
 * told to really unhook. Callers synchronise round inc and dec.
 */
public class VSPSingletonHelper {

	private final VSPSingleton singleton;
	private int count = 0;

	public VSPSingletonHelper(VSPSingleton singleton) {
		this.singleton = singleton;
	}

	/** One more user. */
	public void inc() {
		count++;
	}

	/** One user fewer; at zero the singleton really unhooks. */
	public void dec() {
		if (count > 0) {
			count--;
			if (count == 0) {
				singleton.reallyUnhook();
			}
		}
	}
}
