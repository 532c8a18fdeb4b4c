package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Map;

/**
 * Helpers that turn single lines of replay input into the prim-names they describe.
 */
public class ReplayerPrimNameCheat {

	/**
	 * Holds the name, origin and id parsed from one line.
	 */
	private static class NameCheatDataHelper {
		public String name;
		public int originID;
		public int id;
	}
	
	private ReplayerPrimNameCheat() {
	}
	
	/**
	 * Does the basic ugly things with parsing strings, to make metadata that is needed to service other functions...
	 * Returns null if the line does not carry the needed header.
	 */
	private static NameCheatDataHelper doOne(final String text, final String neededHeader) {
		// The expected line holds the header as its bare token, plus keys n, o and id.
		final Map<String, String> map = VSPSplitter.splitString(text);
		
		final String header = map.get("__NO_KEY__");
		// If the header is missing or different, the result is null. If it matches, n, o and id
		// must all be present, and o and id must be integers, or this throws.
		if (header != null && header.equals(neededHeader)) {
			final NameCheatDataHelper dh = new NameCheatDataHelper();
			
			final String nameStr = map.get("n");
			dh.name = new String(nameStr);
			
			String originStr = map.get("o");
			dh.originID = Integer.valueOf(originStr);
			
			final String idStr = map.get("id");
			dh.id = Integer.valueOf(idStr);
			
			return dh;
		}
		
		return null;
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and generates the prim-appl-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return New prim-appl-name
	 */
	public static PrimName<PrimAppl> genPrimApplName(final NameCreators nameCreators, final String text) {
		// The gen methods do not check for null, so the text must carry the matching header ("A"
		// here) or a NullPointerException follows. The same holds for every gen method below.
		final NameCheatDataHelper dh = doOne(text, "A");
		return GenNames.genApplName(nameCreators, dh.name, dh.originID, dh.id);
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and generates the prim-appl-inst-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return New prim-appl-inst-name
	 */
	public static PrimInstName<PrimAppl> genPrimApplInstName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "AI");
		return GenNames.genApplInstName(nameCreators, dh.name, dh.originID, dh.id);
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and generates the prim-cntr-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return New prim-cntr-name
	 */
	public static PrimName<PrimCntr> genPrimCntrName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "C");
		return GenNames.genCntrName(nameCreators, dh.name, dh.originID, dh.id);
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and generates the prim-cntr-inst-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return New prim-cntr-inst-name
	 */
	public static PrimInstName<PrimCntr> genPrimCntrInstName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "CI");
		return GenNames.genCntrInstName(nameCreators, dh.name, dh.originID, dh.id);
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and generates the prim-grup-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param grupStr
	 * @return New prim-grup-name
	 */
	public static PrimName<PrimGrup> genPrimGrupName(final NameCreators nameCreators, final String grupStr) {
		final NameCheatDataHelper dh = doOne(grupStr, "G");
		return GenNames.genApplGroupName(nameCreators, dh.name, dh.originID, dh.id);
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and generates the prim-offr-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param offrStr
	 * @return New prim-offr-name
	 */
	public static PrimName<PrimOffr> genPrimOffrName(final NameCreators nameCreators, final String offrStr) {
		final NameCheatDataHelper dh = doOne(offrStr, "O");
		return GenNames.genOfferingName(nameCreators, dh.name, dh.originID, dh.id);
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and gets the prim-appl-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return Existing-pulled-in prim-appl-name
	 */
	public static PrimName<PrimAppl> accessPrimApplName(final NameCreators nameCreators, final String text) {
		// If the text does not carry the header, the whole text is passed to the replayer lookup
		// instead.
		final NameCheatDataHelper dh = doOne(text, "A");
		if (dh != null) {
			// Lookup uses only the name and origin. The parsed id is not used.
			return GenNames.accessApplName(nameCreators, dh.name, dh.originID);
		} else {
			return GenNames.accessApplNameForReplayer(nameCreators, text); 
		}
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and gets the prim-appl-inst-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return Existing-pulled-in prim-appl-inst-name
	 */
	public static PrimInstName<PrimAppl> accessPrimApplInstName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "AI");
		if (dh != null) {
			return GenNames.accessApplInstName(nameCreators, dh.name, dh.originID);
		} else {
			return GenNames.accessApplInstNameForReplayer(nameCreators, text); 
		}
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and gets the prim-cntr-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return Existing-pulled-in prim-cntr-name
	 */
	public static PrimName<PrimCntr> accessPrimCntrName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "C");
		if (dh != null) {
			return GenNames.accessCntrName(nameCreators, dh.name, dh.originID);
		} else {
			return GenNames.accessCntrNameForReplayer(nameCreators, text); 
		}
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and gets the prim-cntr-inst-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return Existing-pulled-in prim-cntr-inst-name
	 */
	public static PrimInstName<PrimCntr> accessPrimCntrInstName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "CI");
		if (dh != null) {
			return GenNames.accessCntrInstName(nameCreators, dh.name, dh.originID);
		} else {
			return GenNames.accessCntrInstNameForReplayer(nameCreators, text); 
		}
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and gets the prim-grup-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return Existing-pulled-in prim-grup-name
	 */
	public static PrimName<PrimGrup> accessPrimGrupName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "G");
		if (dh != null) {
			return GenNames.accessApplGroupName(nameCreators, dh.name, dh.originID);
		} else {
			return GenNames.accessApplGroupNameForReplayer(nameCreators, text); 
		}
	}
	
	/**
	 * This function takes a text string (a single line of input, no more, no less) and gets the prim-offr-name that the string describes.
	 * 
	 * @param nameCreators
	 * @param text
	 * @return Existing-pulled-in prim-offr-name
	 */
	public static PrimName<PrimOffr> accessPrimOffrName(final NameCreators nameCreators, final String text) {
		final NameCheatDataHelper dh = doOne(text, "O");
		if (dh != null) {
			return GenNames.accessOfferingName(nameCreators, dh.name, dh.originID);
		} else {
			return GenNames.accessOfferingNameForReplayer(nameCreators, text); 
		}
	}
}
