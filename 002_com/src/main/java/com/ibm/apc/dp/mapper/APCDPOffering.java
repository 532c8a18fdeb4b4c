package com.ibm.apc.dp.mapper;

import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

/**
 * An offering: what a deployment provides, by name.
 */
public interface APCDPOffering extends APCMapArtefact, VSPDeepCopyable<APCDPOffering> {

	public String getFullName();
}
