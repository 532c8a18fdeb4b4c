package com.ibm.vespa.util.splitter;

/**
 * Strips the brackets that the toString texts put around objects and lists.
 */
public class VSPPruningHelpers {

	private VSPPruningHelpers() {
	}

	/**
	 * Removes the squiggly brackets around an object's text: "{t1 k1=v1, k2=v2}" gives
	 * "t1 k1=v1, k2=v2". Text before the first '{' (such as "name=" or "&lt;tag&gt; ") goes too.
	 * Text with no enclosing brackets comes back trimmed; null stays null.
	 */
	public static String pruneSquiggles(String str) {
		if (str == null) {
			return null;
		}
		String s = str.trim();
		int open = s.indexOf('{');
		if (open >= 0 && s.endsWith("}") && s.substring(0, open).trim().matches("[^\\s,]*")) {
			s = s.substring(open + 1, s.length() - 1).trim();
		}
		return s;
	}

	/**
	 * Removes open from the start and close from the end when the text has both, e.g.
	 * pruneMatching("[a, b]", "[", "]") gives "a, b". Other text comes back trimmed; null stays
	 * null.
	 */
	public static String pruneMatching(String str, String open, String close) {
		if (str == null) {
			return null;
		}
		String s = str.trim();
		if (s.length() >= open.length() + close.length() && s.startsWith(open) && s.endsWith(close)) {
			s = s.substring(open.length(), s.length() - close.length()).trim();
		}
		return s;
	}
}
