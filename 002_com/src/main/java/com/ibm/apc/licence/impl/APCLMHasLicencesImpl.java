/*
 * Holds a lazily created collection of licence users and can rebuild itself from its own toString
 * text. The mutators create the collection on the first add or the first non-empty set.
 * getAllLicences returns an empty set while the collection is null, and otherwise a read-only view
 * of it. The static replay methods turn the text into a key map, check the type tag against the
 * short class name, and regenerate each licence through the replayer holder. Problems reported for
 * each licence are gathered into the response.
 */
package com.ibm.apc.licence.impl;

import com.ibm.apc.licence.APCLMHasLicences;
import com.ibm.apc.licence.APCLMLicenceUser;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class APCLMHasLicencesImpl implements APCLMHasLicences, VSPReplayable {

	private static final String fullClassName = APCLMHasLicencesImpl.class.getName();
	/**
	 * Everything after the last dot, so the fully qualified name becomes "APCLMHasLicencesImpl";
	 * toString writes this as its tag and replay accepts only this tag, so both depend on it.
	 */
	private static final String shortClassName = fullClassName.substring( fullClassName.lastIndexOf('.') + 1);
	private static final long serialVersionUID = 3493704699586014202L;
	
	/**
	 * Stays null until an add or a non-empty set, so every reader must allow for null.
	 */
	private Collection<APCLMLicenceUser> licences = null;
	
	public APCLMHasLicencesImpl() {
		//do nothing
	}
	
	public Collection<APCLMLicenceUser> getAllLicences() {
		if(licences == null){
			return Collections.emptySet();
		} else{
			// This is a view, not a copy, so callers see later adds and removes but cannot change
			// the collection through it.
			return Collections.unmodifiableCollection(licences);
		}
	}

	@Override
	public void setAllLicences(Collection<APCLMLicenceUser> allLicences) {
		// Null or empty input only clears a collection that already exists; it never creates one.
		if(allLicences == null || allLicences.isEmpty()){
			if(this.licences != null){
				this.licences.clear();
			}
		} else{
			ensureArrayMadeForLicences();
			// Clearing before addAll makes this a replacement of the contents, not a merge.
			this.licences.clear();
			this.licences.addAll(allLicences);
		}
	}

	public void removeLicence(APCLMLicenceUser licence) {
		if(this.licences != null){
			// Does nothing when no collection has been created yet.
			this.licences.remove(licence);
		}
	}

	@Override
	public void addLicence(APCLMLicenceUser licence) {
		// Null licences are ignored, so the collection never gets created just for a null.
		if(licence != null){
			ensureArrayMadeForLicences();
			this.licences.add(licence);
		}
	}
	
	private void ensureArrayMadeForLicences(){
		if(this.licences == null){
			this.licences = VSPGenericsHelpers.newArrayList();
		}
	}

	@Override
	public String toString(){
		String ls;
		if(licences == null || licences.isEmpty()){
			ls = "(none)";
		} else{
			ls = getAllLicences().toString();
		}
		return new StringBuilder("{").append(shortClassName).append(" ")
				.append("licences=").append(ls)
				.append("}").toString();
	}
	
	/***** Replayability ****/
	public static Collection<String> replayGetReplayIDs(){
		// replayFromTypedSplit compares the map's type tag against this single ID.
		return Collections.singleton(shortClassName);
	}
	
	/**
	 * Replay from a String that is a wrapping around a non-existent parent.
	 */
	public static VSPReplayResponse<APCLMHasLicencesImpl> replayFromWholeToString(String str, VSPReplayerHolder rHelper){
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}
	
	/**
	 * Replay from a Map of KeyName keys to Values that have been split at the next tier down.
	 */
	public static VSPReplayResponse<APCLMHasLicencesImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper){
		// The "__NO_KEY__" entry holds the type tag. Any other tag returns null rather than
		// throwing.
		String type = map.get("__NO_KEY__");
		if(replayGetReplayIDs().contains(type)){
			return replayFromTypedSplitInternal(map, rHelper);
		}
		return null;
	}
	/**
	 * (Note/warning: we assume that <B>we are the right type</B>.)
	 */
	private static VSPReplayResponse<APCLMHasLicencesImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper){
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		
		//Create a bunch of variables.  Remember, a lot of the values can be null. 
		ReplayHelper helper = new ReplayHelper();
		
		final String licencesString = map.get("licences");
		if(VSPReplayerStringHelpers.isNullOrNotThere(licencesString)){
			helper.licences = null;
		} else{
			helper.licences = VSPGenericsHelpers.newArrayList();
			
			List<String> parts;
			// A value that does not start with "{" becomes one element, so "x" gives parts ["x"];
			// otherwise the text is split into the object strings.
			if (licencesString != null && licencesString.length() != 0 && ! licencesString.startsWith("{")) {
				//Hacky fallback if non-splittable (Simple array, not array of objects)
				parts = VSPGenericsHelpers.newArrayList(licencesString);
			} else {
				parts = VSPSplitter.rendStringAsunder(licencesString);
			}
			
			for(String part : parts){
				// Empty parts are skipped, so stray separators add nothing.
				if(part != null && part.length() > 0){
					VSPReplayResponse<?> response = rHelper.regenerateFromString(part);
					problemsEncountered.addAll(response.getProblemsEncountered());
					// The cast throws ClassCastException if the text regenerates to an object of
					// some other type.
					APCLMLicenceUser licence = (APCLMLicenceUser)(response.getReplayedObject());
					helper.licences.add(licence);
				}
			}
		}
				
		//Construct the thing.
		APCLMHasLicencesImpl retVal = new APCLMHasLicencesImpl();
		// An absent licences value, or one whose parts are all empty, leaves the rebuilt object's
		// collection null.
		retVal.setAllLicences(helper.licences);

		// The problems list is never null here, though it may be empty.
		VSPReplayResponse<APCLMHasLicencesImpl> realRetVal = new VSPReplayResponse<APCLMHasLicencesImpl>(retVal, problemsEncountered);
		
		return realRetVal;
	}
	
	/**
	 * Helper class to encapsulate variables to populate.
	 */
	private static class ReplayHelper{
		public Collection<APCLMLicenceUser> licences;
	}

}
