package com.ibm.apc.licence.mapper;

import com.ibm.apc.licence.APCLMLicence;
import com.ibm.apc.licence.APCLMPMPVUInfo;
import com.ibm.apc.mapper.APCMap;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;

/**
 * The licence map: the licences in use and each PM's processor value units.
 */
public interface APCLMMap extends APCMap {

	public Collection<APCLMLicence> getLicences();
	public APCLMPMPVUInfo getPMscore(String pmID);
	public Collection<APCLMPMPVUInfo> getPMscores();

	/** Writes the map on one line, as its replayer reads it back. */
	public void toStringWriter(Writer writer) throws IOException;
}
