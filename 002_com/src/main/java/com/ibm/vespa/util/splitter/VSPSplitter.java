package com.ibm.vespa.util.splitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Splits the text that toString methods write, "Type k1=v1, k2={...}, k3=[...]", back into its
 * parts. Commas inside {}, [] or () do not split.
 */
public class VSPSplitter {

	/** The key under which splitString keeps the leading word that has no key. */
	public static final String NO_KEY = "__NO_KEY__";

	/** A key is a run of characters with no blank, '=', ',' or bracket, followed by '='. */
	private static final Pattern KEYED = Pattern.compile("^[^\\s=,{}\\[\\]()]+=.*", Pattern.DOTALL);

	private VSPSplitter() {
	}

	/**
	 * Splits "Type k1=v1, k2=v2" (squiggles already pruned) into a map in text order. The leading
	 * word without a key ("Type", or "name" of "name: k=v") is kept under "__NO_KEY__". A value
	 * wrapped whole in [] loses the brackets; values in {} keep theirs. A piece with no key of its
	 * own belongs to the value before it (a value holding a comma). Text wrapped whole in {} or []
	 * (a dumped map or list) is unwrapped first. Null or blank text gives an empty map.
	 */
	public static Map<String, String> splitString(String str) {
		Map<String, String> retVal = new LinkedHashMap<String, String>();
		if (str == null || str.trim().length() == 0) {
			return retVal;
		}
		String text = str.trim();
		if (text.startsWith("{") && closingOf(text, 0) == text.length() - 1) {
			text = text.substring(1, text.length() - 1);
		} else {
			text = unbracket(text);
		}
		String lastKey = null;
		boolean first = true;
		for (String rawPiece : topLevelPieces(text)) {
			String piece = rawPiece.trim();
			if (first) {
				first = false;
				if (!KEYED.matcher(piece).matches()) {
					// A leading dumped name, "{C n=a, o=1, id=2}: s=0", is one word up to its
					// closing brace.
					int close = piece.startsWith("{") ? closingOf(piece, 0) : -1;
					String[] words = close > 0
							? new String[] { piece.substring(0, close + 1), piece.substring(close + 1).trim() }
							: piece.split("\\s+", 2);
					String id = words[0];
					if (id.endsWith(":")) {
						id = id.substring(0, id.length() - 1);
					}
					retVal.put(NO_KEY, id);
					if (words.length < 2) {
						continue;
					}
					piece = words[1].startsWith(":") ? words[1].substring(1).trim() : words[1].trim();
					rawPiece = piece;
					if (piece.startsWith("{") && closingOf(piece, 0) == piece.length() - 1) {
						// "Type {k1=v1,k2=v2}": the braced group holds the entries.
						for (String inner : topLevelPieces(piece.substring(1, piece.length() - 1))) {
							lastKey = putKeyed(retVal, inner.trim(), lastKey);
						}
						continue;
					}
				}
			}
			if (KEYED.matcher(piece).matches()) {
				lastKey = putKeyed(retVal, piece, lastKey);
			} else if (lastKey != null) {
				retVal.put(lastKey, retVal.get(lastKey) + "," + rawPiece);
			} else if (piece.length() > 0) {
				retVal.put(NO_KEY, retVal.get(NO_KEY) + "," + rawPiece);
			}
		}
		for (Map.Entry<String, String> e : retVal.entrySet()) {
			e.setValue(unbracket(e.getValue().trim()));
		}
		return retVal;
	}

	/** Puts a "key=value" piece and returns its key; another piece leaves lastKey as it was. */
	private static String putKeyed(Map<String, String> retVal, String piece, String lastKey) {
		if (!KEYED.matcher(piece).matches()) {
			return lastKey;
		}
		int eq = piece.indexOf('=');
		retVal.put(piece.substring(0, eq), piece.substring(eq + 1));
		return piece.substring(0, eq);
	}

	/**
	 * As splitString(str), starting from a copy of defaults: a key the text does not give keeps
	 * its default value.
	 */
	public static Map<String, String> splitString(String str, Map<String, String> defaults) {
		Map<String, String> retVal = new LinkedHashMap<String, String>(defaults);
		retVal.putAll(splitString(str));
		return retVal;
	}

	/**
	 * Splits a list of dumped objects, "{A ...}, {B ...}" (optionally inside []), into "{A ...}"
	 * and "{B ...}". A dumped map, "{k1={A ...}, k2={B ...}}", gives its values. Null or blank
	 * text gives an empty list.
	 */
	public static List<String> rendStringAsunder(String str) {
		List<String> retVal = new ArrayList<String>();
		if (str == null) {
			return retVal;
		}
		String s = unbracket(str.trim());
		for (String piece : topLevelPieces(s)) {
			piece = piece.trim();
			if (piece.length() > 0) {
				retVal.add(piece);
			}
		}
		if (retVal.size() == 1) {
			String only = retVal.get(0);
			if (only.startsWith("{") && closingOf(only, 0) == only.length() - 1) {
				String inner = only.substring(1, only.length() - 1).trim();
				if (inner.length() == 0) {
					retVal.clear();
				} else if (KEYED.matcher(inner).matches()) {
					retVal.clear();
					for (Map.Entry<String, String> e : splitString(inner).entrySet()) {
						if (!NO_KEY.equals(e.getKey())) {
							retVal.add(e.getValue());
						}
					}
				}
			}
		}
		return retVal;
	}

	/** Removes [] that wrap the whole text. */
	private static String unbracket(String s) {
		if (s.startsWith("[") && closingOf(s, 0) == s.length() - 1) {
			return s.substring(1, s.length() - 1).trim();
		}
		return s;
	}

	/** The index of the bracket closing the one at open, or -1. */
	private static int closingOf(String s, int open) {
		int depth = 0;
		for (int i = open; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '{' || c == '[' || c == '(') {
				depth++;
			} else if (c == '}' || c == ']' || c == ')') {
				depth--;
				if (depth == 0) {
					return i;
				}
			}
		}
		return -1;
	}

	/** The text between the commas that stand outside every bracket. */
	private static List<String> topLevelPieces(String s) {
		List<String> pieces = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '{' || c == '[' || c == '(') {
				depth++;
			} else if ((c == '}' || c == ']' || c == ')') && depth > 0) {
				depth--;
			} else if (c == ',' && depth == 0) {
				pieces.add(s.substring(start, i));
				start = i + 1;
			}
		}
		pieces.add(s.substring(start));
		return pieces;
	}
}
