package com.ibm.apc.licence.impl;

import com.ibm.apc.licence.APCLMLicence;
import com.ibm.apc.licence.APCLMLicenceType;
import com.ibm.entitlements.BoEMode;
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

public class APCLMLicenceImpl implements APCLMLicence, VSPReplayable {

	private static final String fullClassName = APCLMLicenceImpl.class.getName();
	private static final String shortClassName = fullClassName.substring( fullClassName.lastIndexOf('.') + 1);
	
	private final String name;
	private final int quantity;
	private final APCLMLicenceType type;
	/**
	 * The only mutable field. It may be null, which is why toString prints it through
	 * safePrintStr.
	 */
	private BoEMode mode = null;
	
	public APCLMLicenceImpl(String name, APCLMLicenceType type, BoEMode mode, int quantity) {
		super();
		this.name = name;
		this.type = type;
		this.mode = mode;
		this.quantity = quantity;
	}

	@Override
	public String getLicenceName() {
		return name;
	}

	@Override
	public int getLicenceQuantity() {
		return quantity;
	}
	
	@Override
	public APCLMLicenceType getLicenceType() {
		return type;
	}
	
	@Override
	public BoEMode getEnforcementMode() {
		return mode;
	}

	public void setEnforcementMode(BoEMode newMode){
		this.mode = newMode;
	}
	
	@Override
	public String toString(){
		// The keys name, type, mode and num must match those read back in
		// replayFromTypedSplitInternal.
		return new StringBuilder("{").append(shortClassName).append(" ")
				.append("name=").append(getLicenceName()).append(",")
				.append(" type=").append(getLicenceType()).append(",")
				.append(" mode=").append(VSPPrintUtils.safePrintStr(getEnforcementMode())).append(",")
				.append(" num=").append(getLicenceQuantity())
				.append("}").toString();
	}
	
	/***** Replayability ****/
	public static Collection<String> replayGetReplayIDs(){
		return Collections.singleton(shortClassName);
	}
	
	/**
	 * Replay from a String that is a wrapping around a non-existent parent.
	 */
	public static VSPReplayResponse<APCLMLicenceImpl> replayFromWholeToString(String str, VSPReplayerHolder rHelper){
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}
	
	/**
	 * Replay from a Map of KeyName keys to Values that have been split at the next tier down.
	 */
	public static VSPReplayResponse<APCLMLicenceImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper){
		String type = map.get("__NO_KEY__");
		if(replayGetReplayIDs().contains(type)){
			return replayFromTypedSplitInternal(map, rHelper);
		}
		return null;
	}
	/**
	 * (Note/warning: we assume that <B>we are the right type</B>.)
	 */
	public static VSPReplayResponse<APCLMLicenceImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper){
		
		//Create a bunch of variables.  Remember, a lot of the values can be null. 
		ReplayHelper helper = new ReplayHelper();
		
		final String nameString = map.get("name");
		//(No check against null b/c we want a null pointer exception if this variable is not set.)
		helper.licenceName = new String(nameString);
		
		final String typeString = map.get("type");
		// valueOf throws on a null or unknown name, and Integer.valueOf does the same for num. A
		// missing or bad type or num therefore fails the whole replay instead of being reported as
		// a problem.
		helper.licenceType = APCLMLicenceType.valueOf(typeString);
		
		final String quantityString = map.get("num");
		helper.licenceQuantity = Integer.valueOf(quantityString);
		
		final String modeString = map.get("mode");
		// Mode is the only optional field; name, type and num are required.
		if(VSPReplayerStringHelpers.isNullOrNotThere(modeString)){
			helper.licenceMode = null;
		} else{
			helper.licenceMode = BoEMode.valueOf(modeString);
		}
		
		//Construct the thing.
		APCLMLicenceImpl retVal = new APCLMLicenceImpl(helper.licenceName, helper.licenceType, helper.licenceMode, helper.licenceQuantity);
		// No problems list is gathered because every failure above surfaces as an exception.
		VSPReplayResponse<APCLMLicenceImpl> realRetVal = new VSPReplayResponse<APCLMLicenceImpl>(retVal, null);
		
		return realRetVal;
	}
	
	/**
	 * Helper class to encapsulate variables to populate.
	 */
	private static class ReplayHelper{
		public String licenceName;
		public int licenceQuantity;
		public APCLMLicenceType licenceType;
		public BoEMode licenceMode;
	}
	
}
