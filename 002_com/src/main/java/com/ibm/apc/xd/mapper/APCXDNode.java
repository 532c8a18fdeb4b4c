package com.ibm.apc.xd.mapper;

import com.ibm.apc.mapper.APCMapArtefact;

/**
 * A node of the application-server cell in the XD map.
 */
public interface APCXDNode extends APCMapArtefact {
}
