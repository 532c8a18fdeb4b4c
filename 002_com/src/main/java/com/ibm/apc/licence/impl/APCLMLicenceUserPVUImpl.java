/*
 * Represents a licence user whose licence ID and optional human-readable name are kept as named
 * nyms in a VSPPolyonymousNamed, together with a licence type. The polyonymous methods all
 * delegate to that holder. toString writes the holder's text under "n=" and the type under
 * "licenceType=". The replay methods reverse that: the generic replayer rebuilds the holder,
 * Enum.valueOf rebuilds the type, and the private constructor wraps both.
 */
package com.ibm.apc.licence.impl;

import com.ibm.apc.licence.APCLMLicenceType;
import com.ibm.apc.licence.APCLMLicenceUser;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.nym.VSPPolyonymousNamed;
import com.ibm.vespa.util.nym.VSPPolyonymousNamedImpl;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCLMLicenceUserPVUImpl implements APCLMLicenceUser, VSPReplayable {

	/**
	 * Nym keys: the licence ID is stored under the primary name and the readable name under the
	 * secondary. getLicenceHumanReadableName must read with the same key the constructor writes.
	 */
	private static final String PRIMARY_NYM_NAME = "01";
	private static final String SECONDARY_NYM_NAME = "02";

	private static final String fullClassName = APCLMLicenceUserPVUImpl.class.getName();
	/**
	 * Used both as the toString tag and as the only replay ID, so the two always match.
	 */
	private static final String shortClassName = fullClassName.substring( fullClassName.lastIndexOf('.') + 1);
	
	
	/**
	 * This is the only store of the ID and the readable name. It is final, but the holder itself
	 * can still be changed.
	 */
	private final VSPPolyonymousNamed<String> poly;
	private final APCLMLicenceType licenceType;
	
	public APCLMLicenceUserPVUImpl(String licenceID, String licenceHumanReadableName, APCLMLicenceType licenceType) {
		super();
		this.poly = new VSPPolyonymousNamedImpl<String>(PRIMARY_NYM_NAME, licenceID);
		// A null readable name means no secondary nym is set at all.
		if(licenceHumanReadableName != null){
			poly.setNamedNym(SECONDARY_NYM_NAME, licenceHumanReadableName);
		}
		this.licenceType = licenceType;
	}

	/**
	 * Called only from replay. It keeps the regenerated holder as it is, so all of its nyms carry
	 * over.
	 */
	private APCLMLicenceUserPVUImpl(VSPPolyonymousNamed<String> poly, APCLMLicenceType licenceType) {
		super();
		this.poly = poly;
		this.licenceType = licenceType;
	}

	@Override
	public String getLicenceID() {
		return poly.getPrimaryNym();
	}

	@Override
	public String getLicenceHumanReadableName() {
		return poly.getNamedNym(SECONDARY_NYM_NAME);
	}

	@Override
	public APCLMLicenceType getLicenceType() {
		return licenceType;
	}

	@Override
	public String toString(){
		// The "n" and "licenceType" keys written here are the same keys that
		// replayFromTypedSplitInternal reads back.
		return new StringBuilder("{").append(shortClassName).append(" ")
				.append("n=").append(poly.toString()).append(",")
				.append(" licenceType=").append(getLicenceType())
				.append("}").toString();
	}

	/***** Polyonymity *****/
	@Override
	public String getPrimaryNym() {
		return poly.getPrimaryNym();
	}

	@Override
	public Collection<String> getAllNyms() {
		return poly.getAllNyms();
	}

	@Override
	public Collection<String> getNonPrimaryNyms() {
		return poly.getNonPrimaryNyms();
	}

	@Override
	public boolean isAtLeastOneOfTheseNymsYours(Collection<String> nyms) {
		return poly.isAtLeastOneOfTheseNymsYours(nyms);
	}

	@Override
	public boolean isYourNym(String nym) {
		return poly.isYourNym(nym);
	}
	
	/***** Replayability ****/
	public static Collection<String> replayGetReplayIDs(){
		return Collections.singleton(shortClassName);
	}
	
	/**
	 * Replay from a String that is a wrapping around a non-existent parent.
	 */
	public static VSPReplayResponse<APCLMLicenceUserPVUImpl> replayFromWholeToString(String str, VSPReplayerHolder rHelper){
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}
	
	/**
	 * Replay from a Map of KeyName keys to Values that have been split at the next tier down.
	 */
	public static VSPReplayResponse<APCLMLicenceUserPVUImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper){
		String type = map.get("__NO_KEY__");
		// A tag that does not match returns null instead of throwing.
		if(replayGetReplayIDs().contains(type)){
			return replayFromTypedSplitInternal(map, rHelper);
		}
		return null;
	}
	
	/**
	 * (Note/warning: we assume that <B>we are the right type</B>.)
	 */
	public static VSPReplayResponse<APCLMLicenceUserPVUImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper){
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		
		//Create a bunch of variables.  Remember, a lot of the values can be null. 
		ReplayHelper helper = new ReplayHelper();
		
		final String nString = map.get("n");
		// The nested text goes to the generic replayer, which works out the holder's class from
		// that text.
		VSPReplayResponse<?> regenerated = rHelper.regenerateFromString(nString);
		// This cast is unchecked. A non-null object of the wrong type fails later, when it is used
		// as a holder.
		VSPPolyonymousNamed<String> n = (VSPPolyonymousNamed<String>)(regenerated.getReplayedObject());
		if(n != null){
			helper.licenceName = n;
		} else{
			// When regeneration fails, the problems are recorded and helper.licenceName stays
			// null, but the object is still built.
			problemsEncountered.add("Got APCRMLicenceName type '" + nString + "', which is not understood.");
			problemsEncountered.addAll(regenerated.getProblemsEncountered());
		}

		final String licenceTypeString = map.get("licenceType");
		// Enum.valueOf throws NullPointerException when the key is absent and
		// IllegalArgumentException for an unknown name.
		helper.licenceType = APCLMLicenceType.valueOf(licenceTypeString);
		
		//Construct the thing.
		APCLMLicenceUserPVUImpl retVal = new APCLMLicenceUserPVUImpl(helper.licenceName, helper.licenceType);
		// The problems list is never null here, though it may be empty.
		VSPReplayResponse<APCLMLicenceUserPVUImpl> realRetVal = new VSPReplayResponse<APCLMLicenceUserPVUImpl>(retVal, problemsEncountered);
		
		return realRetVal;
	}
	
	/**
	 * Helper class to encapsulate variables to populate.
	 */
	private static class ReplayHelper{
		public VSPPolyonymousNamed<String> licenceName;
		public APCLMLicenceType licenceType;
	}
	
}
