/*
 * Holds one storage location's identity and space figures: a machine name and a printable name
 * kept under the "VV" source of a sourced nym set, plus capacity and consumed megabytes. Instances
 * are built from a Storage object through createFromStorage, by copying, or by replaying the text
 * that toString produces. Equality, hashing and ordering use only the primary name, so changing
 * the space figures never changes identity. The space accessors are synchronized on the instance.
 */
package com.ibm.apc.vv.mapper.impl;

import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.nym.VSPPolyonymousSimpleImpl;
import com.ibm.vespa.util.nym.VSPSourcedPolyonymousesSimpleImpl;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.vm.runtime.Storage;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCVVStorageLocationImpl implements
		APCVVStorageLocation,
		VSPReplayable
{
	private static final String fullClassName = APCVVStorageLocationImpl.class.getName();
	/**
	 * Takes the text after the last dot of the full class name; it tags the toString output and is
	 * the one type ID that replay accepts.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	private final VSPSourcedPolyonymousesSimpleImpl<String, String> poly;
	private final int originID;
	
	/**
	 * These defaults stay until a Storage or a setter supplies real figures; with them, getFreeMB
	 * reports 1 - (-1) = 2.
	 */
	private float capacityMB = 1;
	private float consumedMB = -1;
	
	/**
	 * Both names come from the Storage id. changeFromStorage then compares against the defaults:
	 * for capacity 100 and free 40, the totals differ, so capacity becomes 100 and consumed
	 * becomes 60.
	 */
	public static APCVVStorageLocationImpl createFromStorage(int originID, Storage vvStorage)
	{
		String vvslName = vvStorage.getId().getId();
		String vvslPrintableName = vvStorage.getId().getDisplayName();
		
		APCVVStorageLocationImpl retVal = new APCVVStorageLocationImpl(originID, vvslName, vvslPrintableName);
		retVal.changeFromStorage(vvStorage);
		return retVal;
	}

	/**
	 * The machine name becomes the primary nym under source "VV" and the printable name is added
	 * as a further nym. setSourceWithPrimary makes "VV" the source whose primary answers
	 * getFullName.
	 */
	public APCVVStorageLocationImpl(int originID, String mName, String pName)
	{
		poly = new VSPSourcedPolyonymousesSimpleImpl<String, String>();
		VSPPolyonymousSimpleImpl<String> polyonymous = new VSPPolyonymousSimpleImpl<String>(mName);
		polyonymous.addNewNym(pName);
		poly.addNewPoly("VV", polyonymous);
		poly.setSourceWithPrimary("VV");
		
		this.originID = originID;
	}
	
	/**
	 * Rebuilds the names through the main constructor, then copies the two space figures.
	 */
	public APCVVStorageLocationImpl(APCVVStorageLocationImpl that)
	{
		this(that.getOriginID(), that.getFullName(), that.getPrintableName());
		
		setCapacityMB(that.getCapacityMB());
		setConsumedMB(that.getConsumedMB());
	}
	
	/**
	 * Old free space is derived as capacity minus consumed. Consumed is recomputed only when the
	 * total or the free space changed, so an identical Storage leaves both fields as they are. For
	 * example, old capacity 100 and consumed 60 with new capacity 100 and free 30 gives consumed
	 * 70.
	 */
	public synchronized void changeFromStorage(Storage vvStorage)
	{
		float oldTotlSpace = getCapacityMB();
		float oldFreeSpace = oldTotlSpace - getConsumedMB();
		
		float newTotlSpace = vvStorage.getCapacity();
		float newFreeSpace = vvStorage.getFreeSpace();
		
		if (newTotlSpace != oldTotlSpace)
		{
			setCapacityMB(newTotlSpace);
		}
		
		if (oldFreeSpace != newFreeSpace || newTotlSpace != oldTotlSpace)
		{
			setConsumedMB(newTotlSpace - newFreeSpace);
		}
	}
	
	public int getOriginID()
	{
		return originID;
	}
	
	public String getFullName()
	{
		return poly.getPrimaryNym();
	}
	
	public String getPrintableName()
	{
		// Returns the first non-primary "VV" nym; if there is none, iterator().next() throws
		// NoSuchElementException.
		return poly.getNyms("VV").getNonPrimaryNyms().iterator().next();
	}
	
	public synchronized void setCapacityMB(float newCapMB)
	{
		capacityMB = newCapMB;
	}

	public synchronized float getCapacityMB()
	{
		return capacityMB;
	}

	public synchronized void setConsumedMB(float newConMB)
	{
		consumedMB = newConMB;
	}
	
	public synchronized float getConsumedMB()
	{
		return consumedMB;
	}
	
	public synchronized float getFreeMB()
	{
		// BUGBUG - can go negative - needs checking
		return getCapacityMB() - getConsumedMB();
	}
	
	public String getPrimaryNym()
	{
		return getFullName();
	}
	public Collection<String> getAllNyms()
	{
		return poly.getAllNyms();
	}
	public Collection<String> getNonPrimaryNyms()
	{
		return poly.getNonPrimaryNyms();
	}
	
	public boolean isYourNym(String nym)
	{
		return poly.isYourNym(nym);
	}
	
	public boolean isAtLeastOneOfTheseNymsYours(Collection<String> nyms)
	{
		return poly.isAtLeastOneOfTheseNymsYours(nyms);
	}
	
	public VSPPolyonymous<String> getNyms(String source)
	{
		return poly.getNyms(source);
	}
	
	public boolean isYourNymFromGivenSource(String nym, String source)
	{
		return poly.isYourNymFromGivenSource(nym, source);
	}
	
	/**
	 * Orders by full name alone, which matches equals and hashCode.
	 */
	public synchronized int compareTo(APCVVStorageLocation that)
	{
		return this.getFullName().compareTo(that.getFullName());
	}
	
	@Override
	public boolean equals(Object o)
	{
		// Accepts any APCVVStorageLocation implementation, so an instance of another class with
		// the same full name counts as equal.
		if (o instanceof APCVVStorageLocation)
		{
			if (compareTo((APCVVStorageLocation)o) == 0)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public int hashCode()
	{
		return getFullName().hashCode();
	}
	
	public synchronized APCVVStorageLocationImpl deepCopy()
	{
		return new APCVVStorageLocationImpl(this);
	}
	
	@Override
	public String toString()
	{
		// The keys written here are the ones replayFromTypedSplitInternal reads back.
		return "{" + shortClassName + " "
				+ "originID=" + getOriginID() + ","
				+ " name=" + getFullName() + ","
				+ " printName=" + getPrintableName() + ","
				+ " capMB=" + getCapacityMB() + ","
				+ " usedMB=" + getConsumedMB() + "}";
	}
	
	// Beginning of Replayable stuff
	
	public static Collection<String> replayGetReplayIDs()
	{
		return Collections.singleton(shortClassName);
	}

	public static VSPReplayResponse<APCVVStorageLocationImpl> replayFromWholeToString
		(String wholeString, VSPReplayerHolder rHelper)
	{
		// Prunes the whole toString text and splits it into a key-to-value map before type
		// checking.
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<APCVVStorageLocationImpl> replayFromTypedSplit
	(Map<String, String> map, VSPReplayerHolder rHelper)
	{
		// The entry without a key carries the type tag; any tag other than shortClassName yields
		// null.
		String type = map.get("__NO_KEY__");
		
		if (replayGetReplayIDs().contains(type))
		{
			return replayFromTypedSplitInternal(map, rHelper);
		}
		else
		{
			return null;
		}
	}
	
	private static VSPReplayResponse<APCVVStorageLocationImpl> replayFromTypedSplitInternal
	(Map<String, String> map, VSPReplayerHolder rHelper)
	{
		ReplayHelper helper = new ReplayHelper();

		String originIdText = map.get("originID");
		// Only originID has a fallback, 0. A missing name, printName, capMB or usedMB makes the
		// String constructor or Float.parseFloat throw.
		if (!VSPReplayerStringHelpers.isNullOrNotThere(originIdText))
		{
			helper.originID = Integer.valueOf(originIdText);
		}
		else
		{
			helper.originID = 0;
		}
		
		String nameText = map.get("name");
		helper.id = new String(nameText);
		
		String printNameText = map.get("printName");
		helper.printableName = new String(printNameText);

		String capText = map.get("capMB");
		helper.capMB = Float.parseFloat(capText);
		
		String usedText = map.get("usedMB");
		helper.usedMB = Float.parseFloat(usedText);

		APCVVStorageLocationImpl retVal = new APCVVStorageLocationImpl(helper.originID, helper.id, helper.printableName);
		retVal.setCapacityMB(helper.capMB);
		retVal.setConsumedMB(helper.usedMB);
		
		// Wraps the rebuilt instance with null as the second argument.
		VSPReplayResponse<APCVVStorageLocationImpl> realRetVal = new VSPReplayResponse<APCVVStorageLocationImpl>(retVal, null);
		
		return realRetVal;
	}
	
	/**
	 * Holds the parsed values in mutable fields until the instance is built.
	 */
	private static class ReplayHelper
	{
		public int originID;
		public String id;
		public String printableName;
		public float capMB;
		public float usedMB;
	}
	
}
