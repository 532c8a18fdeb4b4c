/*
 * Holds an EC ID made of a name and an EC provider ID, writes it as braced text, and rebuilds it
 * from that text. replayFromWholeToString turns the text into a key/value map;
 * replayFromTypedSplit accepts only maps whose type entry is this class's short name;
 * replayFromTypedSplitInternal rebuilds the nested provider through the replayer holder and caches
 * the result. Because the cache lives in the holder, replaying the same provider text and name
 * twice yields one shared instance.
 */
package com.ibm.entitlements.core.id.impl;

import com.ibm.entitlements.core.ECType;
import com.ibm.entitlements.core.id.ECID;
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
 * Implementation class for {@link ECID}.
 */
public class ECIDImpl extends EIDAbstractImpl<ECType> implements ECID, VSPReplayable {
	private static final transient String fullClassName = ECIDImpl.class.getName();
	/**
	 * The full name ends in ".ECIDImpl", so this yields "ECIDImpl", the tag that both
	 * completeToString and the replay check use.
	 */
	private static final transient String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private static final long serialVersionUID = 4732171056547846544L;

	private final ECPID providerID;

	/**
	 * Constructs a new <code>ECIDImpl</code>.
	 * 
	 * @param name         the name to identify this entitlement ID
	 * @param providerID   the provider ID for this entitlement ID
	 */
	public ECIDImpl(String name, ECPID providerID) {
		super(ECType.getInstance(), name);

		this.providerID = providerID;
	}
	
	public String completeToString() {
		// The provider must be non-null, and the result nests its text, e.g. {ECIDImpl name=E,
		// provider={ECPIDImpl name=P}}.
		return "{" + shortClassName + " name=" + name + ", provider=" + getProviderID().completeToString() + "}";
	}

	public ECPID getProviderID() { return providerID; } 
	
	public static Collection<String> replayGetReplayIDs() { 
		return Collections.singleton(shortClassName);
	}
	
	public static VSPReplayResponse<ECIDImpl> replayFromWholeToString(String wholeString,
			VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<ECIDImpl> replayFromTypedSplit(Map<String, String> map, 
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		
		// A mismatched or missing type returns null rather than failing.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else { return null; }
	}
	
	private static VSPReplayResponse<ECIDImpl> replayFromTypedSplitInternal(Map<String, String> map,
			VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		String name = map.get("name");
		String pidS = map.get("provider");
		// The key combines provider text and name, so provider text P and name E give "P_E".
		String key = pidS + "_" + name;
		
		Object prebuilt = rHelper.getKeyedPreBuiltObject(type, key);
		
		ECIDImpl retVal;
		if (prebuilt != null) {
			retVal = (ECIDImpl) prebuilt;
		} else {
			String n = new String(name);
			VSPReplayResponse<?> pidR = rHelper.regenerateFromString(pidS);
			ECPID pid = (ECPID) pidR.getReplayedObject();
			// If the provider fails to rebuild, nothing is cached, and its problems are passed
			// back with a null object.
			if (pid == null) { return new VSPReplayResponse<>(null, pidR.getProblemsEncountered()); }
			
			retVal = new ECIDImpl(n, pid);
			rHelper.setKeyedPreBuiltObject(type, key, retVal);
		}
		
		return new VSPReplayResponse<>(retVal, null);
	}
}
