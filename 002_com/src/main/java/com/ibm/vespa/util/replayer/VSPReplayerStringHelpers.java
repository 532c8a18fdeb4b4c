/*
 * Reads replayed text fields: it spots markers for a missing value, handles a T/F boolean form and
 * compares strings while ignoring whitespace.
 */
package com.ibm.vespa.util.replayer;

public class VSPReplayerStringHelpers {

	private static final String BOOLEAN_F = "F";
	private static final String BOOLEAN_T = "T";

	private VSPReplayerStringHelpers() {

	}

	public static boolean isNullOrNotThere(String str) {
		boolean retVal;

		// Five forms count as absent: null, the empty string, and the literal texts null, (null)
		// and (none).
		if (str == null || str.length() == 0 || str.equals("null") || str.equals("(null)") || str.equals("(none)")) {
			retVal = true;
		} else {
			retVal = false;
		}
		return retVal;
	}

	// boolean
	public static boolean replayBoolean(String str) {
		boolean retVal;
		// Absent input gives false. T and F match in either case, and anything else goes to
		// Boolean.valueOf, so true in any case gives true and yes gives false.
		if (isNullOrNotThere(str)) {
			retVal = false;
		} else if (str.equalsIgnoreCase(BOOLEAN_F)) {
			retVal = false;
		} else if (str.equalsIgnoreCase(BOOLEAN_T)) {
			retVal = true;
		} else {
			retVal = Boolean.valueOf(str).booleanValue();
		}
		return retVal;
	}

	public static String dumpBoolean(boolean b) {
		// The T/F form matches what replayBoolean reads, so a value written here reads back
		// unchanged.
		return b ? BOOLEAN_T : BOOLEAN_F;
	}

	public static boolean compareIgnoringSpaces(String one, String two) {
		// The pattern removes every run of whitespace, so "a b\n" and "ab" compare as equal.
		String oneS = one.replaceAll("\\s*", "");
		String twoS = two.replaceAll("\\s*", "");
		return oneS.equals(twoS);
	}
}
