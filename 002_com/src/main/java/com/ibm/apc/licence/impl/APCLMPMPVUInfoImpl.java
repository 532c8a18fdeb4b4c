package com.ibm.apc.licence.impl;

import com.ibm.apc.licence.APCLMPMPVUInfo;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCLMPMPVUInfoImpl implements APCLMPMPVUInfo, VSPReplayable {
	
	private static final String fullClassName = APCLMPMPVUInfoImpl.class.getName();
	private static final String shortClassName = fullClassName.substring( fullClassName.lastIndexOf('.') + 1);
	
	/**
	 * The PM ID is final and is the sole basis of equals and hashCode. Instances therefore keep
	 * their place in hash sets even when the score changes.
	 */
	private final String pmID;
	private float perCoreScore;
	private APCLMPMPVUType type;
	
	public APCLMPMPVUInfoImpl(String pmID, float perCoreScore, APCLMPMPVUType type) {
		super();
		this.pmID = pmID;
		this.perCoreScore = perCoreScore;
		this.type = type;
	}
	
	public APCLMPMPVUType getPMPVUType(){
		return this.type;
	}
	
	public String getPMID(){
		return this.pmID;
	}
	
	public float getPerCorePVUscore(){
		return this.perCoreScore;
	}
	
	/**
	 * Changing the score leaves equals unchanged; use fullEquals to detect the difference.
	 */
	public void setPerCorePVUscore(float newPerCoreScore){
		this.perCoreScore = newPerCoreScore;
	}
	
	@Override
	public String toString(){
		// The keys pm, score and type must match those read in replay. Float.toString output
		// parses back through Float.valueOf, for example 70.0.
		return new StringBuilder("{").append(shortClassName).append(" ")
				.append("pm=").append(getPMID()).append(",")
				.append(" score=").append(getPerCorePVUscore()).append(",")
				.append(" type=").append(getPMPVUType())
				.append("}").toString();
	}

	/**
	 * Note: we override equals to easily use java.util.Collection and other standard java framework.<BR/>
	 * 
	 * If you pass a non-APCLMPMPVUInfoImpl object into this method, it will return false, as it should.<BR/>
	 * 
	 * Equality is by PM ID only.
	 */
	@Override
	public boolean equals(Object o){
		boolean retVal = false;
		if(o instanceof APCLMPMPVUInfoImpl){
			APCLMPMPVUInfoImpl that = (APCLMPMPVUInfoImpl)o;
			if(samePMid(that)){
				retVal = true;
			}
		}
		return retVal;
	}
	
	/**
	 * Checks if that entity is substantially equal to this one.
	 * 
	 * This is not <code>.equals()</code>, which is PMID equality.
	 * 
	 * @param that
	 * @return true if the PM ID, type and per-core score all match
	 */
	public boolean fullEquals(APCLMPMPVUInfo that){
		// The scores are compared with ==, so a NaN score never matches, and 0.0 matches -0.0.
		if(this.samePMid(that) && this.getPMPVUType() == that.getPMPVUType() && this.getPerCorePVUscore() == that.getPerCorePVUscore()){
			return true;
		}
		return false;
	}
	
	private boolean samePMid(APCLMPMPVUInfo that){
		// A null PM ID makes equals and fullEquals throw here, and hashCode throws as well.
		return this.getPMID().equals(that.getPMID());
	}
	
	/**
	 * Note: we override hashCode to easily use java.util.Collection and other standard java framework.<BR/>
	 * 
	 * Consistent with equals: based on the PM ID only.
	 */
	@Override
	public int hashCode(){
		return this.getPMID().hashCode();
	}
	

	/***** Replayability ****/
	public static Collection<String> replayGetReplayIDs(){
		return Collections.singleton(shortClassName);
	}
	
	/**
	 * Replay from a String that is a wrapping around a non-existent parent.
	 */
	public static VSPReplayResponse<APCLMPMPVUInfoImpl> replayFromWholeToString(String str, VSPReplayerHolder rHelper){
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}
	
	/**
	 * Replay from a Map of KeyName keys to Values that have been split at the next tier down.
	 */
	public static VSPReplayResponse<APCLMPMPVUInfoImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper){
		String type = map.get("__NO_KEY__");
		if(replayGetReplayIDs().contains(type)){
			return replayFromTypedSplitInternal(map, rHelper);
		}
		return null;
	}
	/**
	 * (Note/warning: we assume that <B>we are the right type</B>.)
	 */
	public static VSPReplayResponse<APCLMPMPVUInfoImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper){
		
		//Create a bunch of variables.  Remember, a lot of the values can be null. 
		ReplayHelper helper = new ReplayHelper();
		
		final String pmString = map.get("pm");
		//(No check against null b/c we want a null pointer exception if this variable is not set.)
		helper.pm = new String(pmString);
		
		final String scoreString = map.get("score");
		//(No check against null b/c we want a null pointer exception if this variable is not set.)
		helper.score = Float.valueOf(scoreString);
		
		final String typeString = map.get("type");
		//(No check against null b/c we want a null pointer exception if this variable is not set.)
		helper.type = APCLMPMPVUType.valueOf(typeString);
		
		//Construct the thing.
		APCLMPMPVUInfoImpl retVal = new APCLMPMPVUInfoImpl(helper.pm, helper.score, helper.type);
		// All three fields are required, so no problems list is gathered; any failure surfaces as
		// an exception.
		VSPReplayResponse<APCLMPMPVUInfoImpl> realRetVal = new VSPReplayResponse<APCLMPMPVUInfoImpl>(retVal, null);
		
		return realRetVal;
	}
	
	/**
	 * Helper class to encapsulate variables to populate.
	 */
	private static class ReplayHelper{
		public String pm;
		public float score;
		public APCLMPMPVUType type;
	}

	
}
