/*
 * Holds a bucket-of-entitlements ID made of a name and a provider ID, writes it as braced text,
 * and rebuilds it from that text. Replay flows from replayFromWholeToString into a key/value map,
 * through the type check in replayFromTypedSplit, to replayFromTypedSplitInternal, which rebuilds
 * the provider first. The replayer holder's keyed cache is shared state, so later replays of the
 * same provider text and name return the instance built first.
 */
package com.ibm.entitlements.core.id.impl;

import com.ibm.entitlements.core.BoEType;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.BoEPID;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Implementation class for {@link BoEID}.
 */
public class BoEIDImpl extends EIDAbstractImpl<BoEType> implements BoEID, VSPReplayable {
	private static final transient String fullClassName = BoEIDImpl.class.getName();
	/**
	 * The full name ends in ".BoEIDImpl", so this yields "BoEIDImpl", the tag written by
	 * completeToString and matched during replay.
	 */
	private static final transient String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private static final long serialVersionUID = 4732171056547846544L;

	private final BoEPID providerID;

	/**
	 * Constructs a new <code>BoEIDImpl</code>.
	 * 
	 * @param name         the name to identify this entitlement ID
	 * @param providerID   the provider ID for this entitlement ID
	 */
	public BoEIDImpl(String name, BoEPID providerID) {
		super(BoEType.getInstance(), name);

		this.providerID = providerID;
	}
	
	public String completeToString() {
		// Needs a non-null provider, and produces text such as {BoEIDImpl name=B,
		// provider={BoEPIDImpl name=P}}.
		return "{" + shortClassName + " name=" + name + ", provider=" + getProviderID().completeToString() + "}";
	}

	public BoEPID getProviderID() { return providerID; }
	
	public static Collection<String> replayGetReplayIDs() { 
		return Collections.singleton(shortClassName);
	}
	
	public static VSPReplayResponse<BoEIDImpl> replayFromWholeToString(String wholeString,
			VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<BoEIDImpl> replayFromTypedSplit(Map<String, String> map, 
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		
		// A null return, not an error, tells the caller that the map describes some other type.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else { return null; }
	}
	
	private static VSPReplayResponse<BoEIDImpl> replayFromTypedSplitInternal(Map<String, String> map,
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		String name = map.get("name");
		String pidS = map.get("provider");
		// Provider text and name are joined into one cache key, so provider text P with name B
		// gives "P_B".
		String key = pidS + "_" + name;
		
		Object prebuilt = rHelper.getKeyedPreBuiltObject(type, key);
		
		BoEIDImpl retVal;
		if (prebuilt != null) {
			retVal = (BoEIDImpl) prebuilt;
		} else {
			String n = new String(name);
			VSPReplayResponse<?> pidR = rHelper.regenerateFromString(pidS);
			BoEPID pid = (BoEPID) pidR.getReplayedObject();
			// When the provider cannot be rebuilt, no ID is built or cached, and the provider's
			// problems are returned instead.
			if (pid == null) { return new VSPReplayResponse<>(null, pidR.getProblemsEncountered()); }
			
			retVal = new BoEIDImpl(n, pid);
			rHelper.setKeyedPreBuiltObject(type, key, retVal);
		}
		
		return new VSPReplayResponse<>(retVal, null);
	}
}
