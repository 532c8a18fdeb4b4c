package com.ibm.vespa.util.replayer;

import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;

/**
 * Rebuilds replayable objects from their dumped text, and keeps objects already built so that
 * replayers can share them.
 */
public interface VSPReplayerHolder {

	/**
	 * Rebuilds the object whose toString text is given. The response holds a null object and the
	 * problems met when no registered replayer could rebuild it.
	 */
	public VSPReplayResponse<?> regenerateFromString(String str);

	/** Rebuilds the object whose text is held, line after line, in raf. */
	public VSPReplayResponse<?> regenerateFromRAF(VSPRandomAccessFile raf);

	/** Returns the object stored under type and key, or null. */
	public Object getKeyedPreBuiltObject(String type, String key);

	/** Stores obj under type and key for later replayers. */
	public void setKeyedPreBuiltObject(String type, String key, Object obj);

	/** Forgets every stored object. */
	public void wipeObjects();
}
