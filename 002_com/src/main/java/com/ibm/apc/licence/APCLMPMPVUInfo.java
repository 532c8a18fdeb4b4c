package com.ibm.apc.licence;

import com.ibm.apc.licence.impl.APCLMPMPVUType;

/**
 * The processor value units per core of one physical machine, for counting PVU licences.
 */
public interface APCLMPMPVUInfo {

	String getPMID();

	float getPerCorePVUscore();

	void setPerCorePVUscore(float newPerCoreScore);

	APCLMPMPVUType getPMPVUType();

	/** Equal in every field, not only the machine. */
	boolean fullEquals(APCLMPMPVUInfo that);
}
