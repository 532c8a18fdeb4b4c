package com.ibm.apc.vv.change.simple.impl;

import com.ibm.apc.vv.change.simple.APCVVChangeType;
import com.ibm.apc.vv.change.simple.APCVVSimpleChange;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/** 
 * A simple, replayable change to a VV leaf.
 */
public class APCVVSimpleChangeImpl implements APCVVSimpleChange, VSPReplayable {

	/**
	 * The fully-qualified class name, initialized by our static initializer.
	 */
	private static final String fullClassName = APCVVSimpleChangeImpl.class.getName();

	/**
	 * The basic class name, initialized by our static initializer.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	//
	//	Core data
	//
	
	private final int originID;
	private final APCVVChangeType changeType;
	private final String victim;
	private final String newHost;
	private final APCVVType newHostType;
	private final String pretextReason;
	
	//
	//	Construction
	//
	
	/**
	 * Constructor without a new host; {@code newHost} and {@code newHostType} are {@code null}.
	 * 
	 * @param originID					The origin ID of the change.
	 * @param changeType				The type of the change.
	 * @param victim					The name of the VV leaf effected by this change.
	 * @param pretextReason				The reason for the change.
	 */
	public APCVVSimpleChangeImpl(final int originID, 
							 final APCVVChangeType changeType, 
							 final String victim, 
							 final String pretextReason) {
		this(originID, changeType, victim, pretextReason, null, null);
		
	}
	
	/**
	 * Full constructor.
	 * 
	 * @param originID					The origin ID of the change.
	 * @param changeType				The type of the change.
	 * @param victim					The name of the VV leaf effected by this change.
	 * @param pretextReason				The reason for the change.
	 * @param newHost					The new host of the victim, may be null.
	 * @param newHostType				The type of the new host of the victim, may be null.
	 */
	public APCVVSimpleChangeImpl(final int originID, 
							 final APCVVChangeType changeType, 
							 final String victim, 
							 final String pretextReason, 
							 final String newHost,
							 final APCVVType newHostType) {
		this.originID = originID;
		this.changeType = changeType;
		this.victim = victim;
		this.pretextReason = pretextReason;
		this.newHost = newHost;
		this.newHostType = newHostType;
	}
	
	//
	//	Assessors
	//

	
	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.change.simple.APCVVSimpleChange#getChangeType()
	 */
	public APCVVChangeType getChangeType() {
		return this.changeType;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.change.simple.APCVVSimpleChange#getNewHost()
	 */
	public String getNewHost() {
		return this.newHost;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.change.simple.APCVVSimpleChange#getNewHostType()
	 */
	public APCVVType getNewHostType() {
		return this.newHostType;
	}

	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.change.simple.APCVVSimpleChange#getVictim()
	 */
	public String getVictim() {
		return this.victim;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.change.simple.APCVVSimpleChange#getOriginID()
	 */
	public int getOriginID() {
		return this.originID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.apc.vv.change.simple.APCVVSimpleChange#getPretextReason()
	 */
	public String getPretextReason() {
		return this.pretextReason;
	}

	//
	//	Debug
	//
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The keys written here are exactly the keys read back in replayFromTypedSplitInternal, so
		// renaming one on either side breaks replay. The short class name leads the text, and
		// replayGetReplayIDs returns that same name.
		sb.append('{').append(shortClassName);
		sb.append(" originID=").append(this.getOriginID()).append(',');
		sb.append(" victim=").append(this.getVictim()).append(',');
		sb.append(" change=").append(this.getChangeType()).append(',');
		sb.append(" pretext=").append(this.getPretextReason()).append(',');
		// Only these two fields may be null by contract, so they go through safePrintStr.
		sb.append(" newHost=").append(VSPPrintUtils.safePrintStr(this.getNewHost())).append(',');
		sb.append(" newHostType=").append(VSPPrintUtils.safePrintStr(this.getNewHostType()));
		sb.append('}');
		return sb.toString();
	}

	//
	//	Friendly statics
	//
	
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}
	
	/**
	 * Parses the text produced by toString back into an instance. The result is null when the text
	 * names another type.
	 */
	public static VSPReplayResponse<APCVVSimpleChangeImpl> replayFromWholeToString(final String allOfIt, 
									final VSPReplayerHolder rHelper) {
		
		final String victimOfVictim = VSPPruningHelpers.pruneSquiggles(allOfIt);
		final Map<String, String> map = VSPSplitter.splitString(victimOfVictim);
		return replayFromTypedSplit(map, rHelper);
	}
	
	public static VSPReplayResponse<APCVVSimpleChangeImpl> replayFromTypedSplit(final Map<String, String> map, 
												final VSPReplayerHolder rHelper) {
		final String identifier = map.get("__NO_KEY__");
		final VSPReplayResponse<APCVVSimpleChangeImpl> retVal;
		// Only a map whose unkeyed entry equals the short class name is rebuilt. Any other
		// identifier returns null, so the caller can offer the text to another replayable type.
		if (replayGetReplayIDs().contains(identifier)) {
			retVal = replayFromTypedSplitInternal(map, rHelper);
		}
		else {
			retVal = null;
		}
			
		return retVal;
	}
	
	private static VSPReplayResponse<APCVVSimpleChangeImpl> replayFromTypedSplitInternal(final Map<String, String> map, 
														  final VSPReplayerHolder rHelper) {
		final Collection<String> problemsEncountered = VSPGenericsHelpers.<String>newArrayList();
		// No problems are ever added here, so a successful replay returns an empty problem list.
		final ReplayHelper helper = new ReplayHelper();
			
		final String originIdString = map.get("originID");
		// originID, victim, change and pretext must be present. A missing or non-numeric originID
		// throws NumberFormatException, a missing victim or pretext throws NullPointerException
		// from new String, and an unknown change name throws IllegalArgumentException.
		helper.originID = Integer.valueOf(originIdString).intValue();
		
		final String victimString = map.get("victim");
		helper.victim = new String(victimString);
		
		final String changeString = map.get("change");
		helper.changeType = APCVVChangeType.valueOf(changeString);
		
		final String pretextString = map.get("pretext");
		helper.pretextReason = new String(pretextString);
		
		final String newHostString = map.get("newHost");
		// newHost and newHostType are optional. When the helper reports null or absent, they stay
		// null, giving the same object as the four-argument constructor.
		if (VSPReplayerStringHelpers.isNullOrNotThere(newHostString)) {
			helper.newHost = null;
		}
		else {
			helper.newHost = new String(newHostString);
		}
		
		final String newHostTypeString = map.get("newHostType");
		if (VSPReplayerStringHelpers.isNullOrNotThere(newHostTypeString)) {
			helper.newHostType = null;
		}
		else {
			helper.newHostType = APCVVType.valueOf(newHostTypeString);
		}
		
		final APCVVSimpleChangeImpl retVal = new APCVVSimpleChangeImpl(helper.originID, 
														   helper.changeType, 
														   helper.victim, 
														   helper.pretextReason, 
														   helper.newHost, 
														   helper.newHostType);
		
		return new VSPReplayResponse<APCVVSimpleChangeImpl>(retVal, problemsEncountered);
	}
	
	/**
	 * Mutable holder that collects each parsed field, so the outer class's final fields are set in
	 * a single constructor call.
	 */
	private static class ReplayHelper {
		
		public int originID;
		public APCVVChangeType changeType;
		public String victim;
		public String pretextReason;
		public String newHost;
		public APCVVType newHostType;
		
	}
	
}
