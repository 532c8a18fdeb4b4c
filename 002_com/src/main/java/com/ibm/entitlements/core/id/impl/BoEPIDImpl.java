/*
 * Holds a provider ID that is only a name, writes it as {BoEPIDImpl name=...}, and rebuilds it
 * from that text. Replay splits the text into a map, checks that the map's type entry equals the
 * short class name, and then either reuses an object already stored in the replayer holder under
 * that type and name or builds and stores a new one.
 */
package com.ibm.entitlements.core.id.impl;

import com.ibm.entitlements.core.BoEPType;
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
 * Implementation class for {@link BoEPID}.
 */
public class BoEPIDImpl extends EIDAbstractImpl<BoEPType> implements BoEPID, VSPReplayable {
	private static final transient String fullClassName = BoEPIDImpl.class.getName();
	/**
	 * Yields "BoEPIDImpl", which is both the tag written by completeToString and the only replay
	 * ID this class accepts.
	 */
	private static final transient String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private static final long serialVersionUID = 8397486801954718358L;

	/**
	 * Constructs a new <code>BoEPIDImpl</code>.
	 * 
	 * @param name the name for the provider
	 */
	public BoEPIDImpl(String name) {
		super(BoEPType.getInstance(), name);
	}
	
	public String completeToString() {
		return "{" + shortClassName + " name=" + name + "}";
	}
	
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}
	
	public static VSPReplayResponse<BoEPIDImpl> replayFromWholeToString(String wholeString,
			VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<BoEPIDImpl> replayFromTypedSplit(Map<String, String> map, 
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		
		// Any other type, including a missing type entry, gives null so that another class can
		// claim the map.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else { return null; }
	}
	
	private static VSPReplayResponse<BoEPIDImpl> replayFromTypedSplitInternal(Map<String, String> map,
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		String name = map.get("name");
		
		// The name alone is the cache key, so equal names within one holder resolve to one shared
		// instance.
		Object prebuilt = rHelper.getKeyedPreBuiltObject(type, name);
		
		BoEPIDImpl retVal;
		if (prebuilt != null) {
			retVal = (BoEPIDImpl) prebuilt;
		} else {
			// A null name throws NullPointerException here, before anything is cached.
			String n = new String(name);
			
			retVal = new BoEPIDImpl(n);
			rHelper.setKeyedPreBuiltObject(type, n, retVal);
		}
		
		// This path always reports no problems, because a provider has no parts that can fail to
		// rebuild.
		return new VSPReplayResponse<>(retVal, null);
	}
}
