package com.ibm.vespa.util;

/**
 * Makes plain text safe to put inside a regular expression.
 */
public class VSPPatternPurify {

	private static final String SPECIALS = "\\^$.|?*+()[]{}";

	private VSPPatternPurify() {
	}

	/** Puts a backslash before every character that means something in a regular expression. */
	public static String escapeThings(String str) {
		StringBuilder sb = new StringBuilder(str.length() + 8);
		for (char c : str.toCharArray()) {
			if (SPECIALS.indexOf(c) >= 0) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
