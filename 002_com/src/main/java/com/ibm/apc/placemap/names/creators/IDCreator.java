package com.ibm.apc.placemap.names.creators;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * Hands out increasing integer IDs (for changes and pretexts).
 */
public interface IDCreator extends VSPDeepCopyable<IDCreator>, Serializable {

	int getNextID();

	IDCreator deepCopy();
}
