package com.ibm.vespa.util.proptree;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A named node with an optional value and named child trees, as read from dotted property keys.
 */
public interface VSPPropTree extends Comparable<VSPPropTree> {

	public String getName();

	/** The value of this node, or null. */
	public String getVal();

	/** A read-only view of the child trees. */
	public Collection<VSPPropTree> getSubTreeSet();

	/** A read-only view of the child trees by name. */
	public Set<Map.Entry<String, VSPPropTree>> subTreeEntrySet();
}
