package com.ibm.apc.dp.mapper;

import com.ibm.apc.mapper.APCMapArtefact;

/**
 * A pool of hosts a VSG may be placed in.
 */
public interface APCDPPool extends APCMapArtefact {
}
