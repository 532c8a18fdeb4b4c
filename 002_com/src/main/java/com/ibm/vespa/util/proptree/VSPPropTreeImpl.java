/*
 * Represents a named node with an optional string value and named child nodes, and turns it into
 * text and back. Children sit in a map keyed by child name, which the first addSubTree call
 * creates. toString writes the n, v and t fields that replayFromTypedSplitInternal reads back, and
 * each child is rebuilt through the VSPReplayerHolder. equals rests on compareTo, which orders
 * nodes by name, then by value, then by their children compared recursively in sorted key order.
 */
package com.ibm.vespa.util.proptree;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class VSPPropTreeImpl implements VSPPropTree, VSPReplayable {

	private static final String fullClassName = VSPPropTreeImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private final String name;
	private String value;
	/**
	 * Stays null until the first addSubTree call, so every reader checks for null before using it.
	 */
	private Map<String, VSPPropTreeImpl> subTrees = null;

	// ctors
	public VSPPropTreeImpl(String name) {
		this.name = name;
	}

	public VSPPropTreeImpl(String name, String value) {
		this(name);
		this.value = value;
	}

	// accessors
	public String getName() {
		return name;
	}

	public String getVal() {
		return value;
	}

	// mutators
	public void setVal(String val) {
		this.value = val;
	}

	public void addSubTree(VSPPropTreeImpl subTree) {
		if (this.subTrees == null) {
			this.subTrees = VSPGenericsHelpers.newLinkedHashMap();
		}
		// Map.put replaces a child that has the same name, so the earlier child and all of its
		// descendants are dropped.
		this.subTrees.put(subTree.getName(), subTree);
	}

	// other methods
	public VSPPropTreeImpl getSubTree(String subTreeName) {
		VSPPropTreeImpl retVal;
		if (this.subTrees != null) {
			retVal = this.subTrees.get(subTreeName);
		} else {
			retVal = null;
		}
		return retVal;
	}

	public Collection<VSPPropTree> getSubTreeSet() {
		Collection<VSPPropTree> retVal;
		if (this.subTrees == null) {
			retVal = Collections.emptySet();
		} else {
			// The read-only view is live: children added later show up in it, and callers can't
			// add or remove children through it.
			retVal = Collections.unmodifiableCollection(this.subTrees.values());
		}
		return retVal;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Set<Map.Entry<String, VSPPropTree>> subTreeEntrySet() {
		Set<Map.Entry<String, VSPPropTree>> retVal;
		if (this.subTrees == null) {
			retVal = Collections.<String, VSPPropTree> emptyMap().entrySet();
		} else {
			// entries hold VSPPropTreeImpl values, exposed read-only as VSPPropTree
			retVal = Collections.unmodifiableSet((Set) this.subTrees.entrySet());
		}
		return retVal;
	}

	// override Object methods
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("{").append(shortClassName).append(" ");

		// The n, v and t labels are the keys that replayFromTypedSplitInternal looks up when it
		// parses this text.
		sb.append("n=").append(this.getName()).append(",");
		sb.append(" v=").append(VSPPrintUtils.safePrintStr(this.getVal()));
		if (this.subTrees != null) {
			// The t part is the map's own text, which is brace-wrapped and holds each child's
			// toString.
			sb.append(", t=").append(this.subTrees.toString());
		}

		sb.append("}");
		return sb.toString();
	}

	public boolean equals(Object o) {
		boolean retVal;
		if ((o == null) || !(o instanceof VSPPropTree)) {
			retVal = false;
		} else {
			VSPPropTree y = (VSPPropTree) o;
			// Equal means the same name, the same value and recursively equal children, whatever
			// order the children were added in.
			retVal = (this.compareTo(y)) == 0 ? true : false;
		}
		return retVal;
	}

	public int hashCode() {
		// The hash mixes in the name, value and children map, and skips each part that is null.
		int result = 4576; // arbitrary seed
		if (this.name != null) {
			result = 37 * result + this.name.hashCode();
		}
		if (this.value != null) {
			result = 37 * result + this.value.hashCode();
		}
		if (this.subTrees != null) {
			result = 37 * result + this.subTrees.hashCode();
		}
		return result;
	}

	// Comparable methods
	public int compareTo(VSPPropTree o) {
		int diff = 0;
		// A null argument or any other VSPPropTree implementation fails with a RuntimeException
		// instead of getting an ordering.
		if ((o == null) || !(o instanceof VSPPropTreeImpl)) {
			throw new RuntimeException("Program check: Incomparable types.");
		} else {
			VSPPropTreeImpl that = (VSPPropTreeImpl) o;
			// compare names
			if (diff == 0) {
				diff = this.getName().compareTo(that.getName());
			}

			// compare values
			if (diff == 0) {
				boolean thisHasVal = (this.getVal() != null);
				boolean thatHasVal = (that.getVal() != null);
				// A null value sorts before any value: if this is "1" and that is null, the result
				// is 1.
				if (thisHasVal && thatHasVal) {
					diff = this.getVal().compareTo(that.getVal());
				} else if (thisHasVal || thatHasVal) { // exactly one has a value
					if (thatHasVal) {
						diff = -1;
					} else { // implied this has a value, that doesn't
						diff = 1;
					}
				} else {
					diff = 0;
				}
			}

			// compare subtrees
			if (diff == 0) {
				// A null map and an empty map count the same here, so a node whose children were
				// never set equals one with an empty map.
				boolean thisHasSub = this.subTrees != null && !this.subTrees.isEmpty();
				boolean thatHasSub = that.subTrees != null && !that.subTrees.isEmpty();
				if (!thisHasSub && !thatHasSub) {
					diff = 0;
				} else if (thatHasSub && !thisHasSub) {
					diff = -1;
				} else if (thisHasSub && !thatHasSub) {
					diff = 1;
				} else { // both have subTrees
					// The node with fewer children sorts first: 2 children against 3 gives -1.
					diff = this.subTrees.size() - that.subTrees.size();
					if (diff == 0) { // have to check all the keys
						// Sorting the keys in TreeSets makes the result independent of insertion
						// order. For {a,c} against {a,b}, the second pair is c against b, so the
						// result is positive.
						Iterator<String> i = new TreeSet<String>(this.subTrees.keySet()).iterator();
						Iterator<String> j = new TreeSet<String>(that.subTrees.keySet()).iterator();
						while (i.hasNext()) {
							String thisSubTreeName = i.next();
							String thatSubTreeName = j.next();
							if (!thisSubTreeName.equals(thatSubTreeName)) {
								// Sizes are equal, so the first differing key in sorted order
								// decides.
								diff = thisSubTreeName.compareTo(thatSubTreeName);
								break; // one differing key is enough
							}
						}
					}
					if (diff == 0) {
						Iterator<String> i = new TreeSet<String>(this.subTrees.keySet()).iterator();
						while (i.hasNext()) {
							String key = i.next();
							// Every key was found in that tree above, so this lookup never yields
							// null. Children are compared recursively in sorted key order.
							int subDiff = this.subTrees.get(key).compareTo(that.subTrees.get(key));
							if (subDiff != 0) {
								diff = subDiff;
								break;
							}
						} // end of while
					} // end of if(diff==0) have to compare the trees
				} // both had subtrees
			} // end of if(diff==0) still comparing subtrees
		} // end of else this and o are both same type

		return diff;
	}

	// replay methods
	public static Collection<String> replayGetReplayIDs() {
		// The replay ID is the short class name, the same token that toString writes right after
		// the opening brace.
		return Collections.singleton(shortClassName);
	}

	public static VSPReplayResponse<VSPPropTreeImpl> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper) {
		// The outer braces are stripped first, and the rest is split into a field map that
		// replayFromTypedSplit checks for the type token.
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<VSPPropTreeImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
		VSPReplayResponse<VSPPropTreeImpl> retVal;

		String type = map.get("__NO_KEY__");
		// Text for another type gives null here, not a response that lists problems.
		if (replayGetReplayIDs().contains(type)) {
			retVal = replayFromTypedSplitInternal(map, rHelper);
		} else {
			retVal = null;
		}
		return retVal;
	}

	private static VSPReplayResponse<VSPPropTreeImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		VSPReplayResponse<VSPPropTreeImpl> realRetVal;

		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		String nameString = map.get("n"); // name
		String name = new String(nameString);
		String valString = map.get("v"); // value
		String val;
		// The absent markers, such as "null" or "(none)", become a real null value, so a node
		// whose value was null comes back with a null value.
		if (VSPReplayerStringHelpers.isNullOrNotThere(valString)) {
			val = null;
		} else {
			val = new String(valString);
		}
		String treesString = map.get("t"); //subTreeSet

		List<VSPPropTreeImpl> subTrees;
		if (!VSPReplayerStringHelpers.isNullOrNotThere(treesString)) {
			subTrees = VSPGenericsHelpers.newArrayList();
			List<String> parts;
			// A t field that doesn't start with a brace is taken as a single child's text. The
			// brace form is cut into one part per child by rendStringAsunder.
			if (treesString != null && treesString.length() != 0 && !treesString.startsWith("{")) {
				parts = VSPGenericsHelpers.newArrayList(treesString);
			} else /* implied starts with "{" */{
				parts = VSPSplitter.rendStringAsunder(treesString);
			}
			Iterator<String> i = parts.iterator();
			while (i.hasNext()) {
				String part = i.next();
				if (part != null && part.length() > 0) {
					// Each part is rebuilt by the holder, and the holder's problems are added to
					// this response. The cast expects the holder to return a VSPPropTreeImpl.
					VSPReplayResponse<?> response = rHelper.regenerateFromString(part);
					problemsEncountered.addAll(response.getProblemsEncountered());
					VSPPropTreeImpl sub = (VSPPropTreeImpl) response.getReplayedObject();
					subTrees.add(sub);
				}
			}
		} else {
			subTrees = null;
		}

		VSPPropTreeImpl retVal = new VSPPropTreeImpl(name, val);
		// Children are added in the order their parts appeared, and a repeated name keeps only the
		// last one.
		if (subTrees != null) {
			Iterator<VSPPropTreeImpl> i = subTrees.iterator();
			while (i.hasNext()) {
				VSPPropTreeImpl subTree = i.next();
				retVal.addSubTree(subTree);
			}
		}

		realRetVal = new VSPReplayResponse<VSPPropTreeImpl>(retVal, problemsEncountered);
		return realRetVal;
	}

}
