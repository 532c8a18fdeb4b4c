package com.ibm.apc.xd.mapper;

import com.ibm.apc.mapper.APCMapArtefact;

/**
 * A long-running job in the XD map.
 */
public interface APCXDLRJ extends APCMapArtefact {
}
