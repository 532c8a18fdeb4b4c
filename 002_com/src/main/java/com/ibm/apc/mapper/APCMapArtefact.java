package com.ibm.apc.mapper;

import com.ibm.vespa.util.subscriber.VSPArtefact;

/**
 * A thing held in an APCMap.
 */
public interface APCMapArtefact extends VSPArtefact {
}
