package com.ibm.apc.dp.mapper;

import com.ibm.apc.mapper.APCMapArtefact;

/**
 * A VM being deployed.
 */
public interface APCDPVM extends APCMapArtefact {
}
