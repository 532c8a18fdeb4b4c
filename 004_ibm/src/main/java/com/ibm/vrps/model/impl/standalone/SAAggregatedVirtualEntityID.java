package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Pattern;

/**
 * SAAggregatedVirtualEntityID is a VE ID built by joining a sorted set of VE IDs
 * 
 */
public class SAAggregatedVirtualEntityID extends SAVirtualEntityID {

    /**
     * This is the same separator that SACoalescingVirtualEntityID uses.
     */
    private static final String AGGREGATED_IDS_SEPARATOR = "_C_";

    public SAAggregatedVirtualEntityID(SortedSet<VirtualEntityID> replacedVeIds) {
	super(buildThisID(replacedVeIds));
    }

    /**
     * Joins the IDs in the set's sort order, so the same members always give the same ID. For
     * example, {a, b} gives "a_C_b", and an empty set gives "".
     */
    private static String buildThisID(SortedSet<VirtualEntityID> replacedVeIds) {
	StringBuffer sb = new StringBuffer();
	Iterator<VirtualEntityID> it = replacedVeIds.iterator();
	while (it.hasNext()) {
	    if (sb.length() > 0) {
		sb.append(AGGREGATED_IDS_SEPARATOR);
	    }
	    sb.append(it.next().toString());
	}
	return sb.toString();
    }

    /**
     * Empty tokens are dropped. The result is a HashSet, so order is lost. An ID whose own text
     * contains "_C_" comes back as several pieces.
     */
    public Set<String> getAggregatedIDs() {
	Set<String> retSet = new HashSet<String>();
	String aggregatedID = getID();
	// split on the whole separator, not on each of its characters
	for (String token : aggregatedID.split(Pattern.quote(AGGREGATED_IDS_SEPARATOR))) {
	    if (!token.isEmpty()) {
		retSet.add(token);
	    }
	}
	return retSet;
    }
}
