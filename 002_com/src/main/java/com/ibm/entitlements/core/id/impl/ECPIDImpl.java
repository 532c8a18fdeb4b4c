/*
 * Holds an EC provider ID that is only a name, writes it as {ECPIDImpl name=...}, and rebuilds it
 * from that text. Replay splits the text into a map, accepts it only when the map's type entry
 * equals the short class name, and then returns either an instance cached in the replayer holder
 * under the type and name or a newly built one that it also caches.
 */
package com.ibm.entitlements.core.id.impl;

import com.ibm.entitlements.core.ECPType;
import com.ibm.entitlements.core.id.ECPID;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Implementation class for {@link ECPID}.
 */
public class ECPIDImpl extends EIDAbstractImpl<ECPType> implements ECPID, VSPReplayable {
	private static final transient String fullClassName = ECPIDImpl.class.getName();
	/**
	 * Yields "ECPIDImpl", both the tag in the written text and the single replay ID returned
	 * below.
	 */
	private static final transient String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private static final long serialVersionUID = 4732171056547846544L;

	/**
	 * Constructs a new <code>ECPIDImpl</code>.
	 * 
	 * @param name the name for the provider
	 */
	public ECPIDImpl(String name) {
		super(ECPType.getInstance(), name);
	}
	
	public String completeToString() {
		return "{" + shortClassName + " name=" + name + "}";
	}
	
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}
	
	public static VSPReplayResponse<ECPIDImpl> replayFromWholeToString(String wholeString,
			VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<ECPIDImpl> replayFromTypedSplit(Map<String, String> map, 
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		
		// A null result means the map belongs to some other type, leaving the caller free to try
		// another class.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else { return null; }
	}
	
	private static VSPReplayResponse<ECPIDImpl> replayFromTypedSplitInternal(Map<String, String> map,
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		String name = map.get("name");
		
		// The plain name serves as the cache key, so each distinct name maps to one instance per
		// holder.
		Object prebuilt = rHelper.getKeyedPreBuiltObject(type, name);
		
		ECPIDImpl retVal;
		if (prebuilt != null) {
			retVal = (ECPIDImpl) prebuilt;
		} else {
			// A null name throws NullPointerException here, so a map without a name entry is never
			// cached.
			String n = new String(name);
			
			retVal = new ECPIDImpl(n);
			rHelper.setKeyedPreBuiltObject(type, n, retVal);
		}
		
		return new VSPReplayResponse<>(retVal, null);
	}
}
