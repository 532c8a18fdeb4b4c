/*
 * Describes a datastore by origin ID and by names grouped by source, with capacity and consumed
 * space in MB. changeFromStorage refreshes it, and the storage monitor calls it on both change and
 * update events.
 */
package com.ibm.apc.vv.mapper;

import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.ws.vm.runtime.Storage;

/**
 * A datastore of the VV map.
 */
public interface APCVVStorageLocation extends APCMapArtefact, VSPPolyonymous<String>, Comparable<APCVVStorageLocation>, VSPDeepCopyable<APCVVStorageLocation> {

	/** Takes capacity and free space from the sensor's storage. */
	public void changeFromStorage(Storage vvStorage);
	public int getOriginID();
	public String getFullName();
	public String getPrintableName();
	public VSPPolyonymous<String> getNyms(String source);
	public boolean isYourNymFromGivenSource(String nym, String source);
	public float getCapacityMB();
	public void setCapacityMB(float newCapMB);
	public float getConsumedMB();
	public void setConsumedMB(float newConMB);
	/**
	 * Free space has no setter, unlike capacity and consumed space, so it is only read.
	 */
	public float getFreeMB();
}
