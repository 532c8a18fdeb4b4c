package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Pattern;

/**
 * SACoalescingVirtualEntityID is a VE ID built by joining a sorted set of coalesced VE IDs
 * 
 */
public class SACoalescingVirtualEntityID extends SAVirtualEntityID {

    private static final String COALESCED_IDS_SEPARATOR = "_C_";

    public SACoalescingVirtualEntityID(SortedSet<? extends VirtualEntityID> coalescedVeIds) {
	super(buildThisID(coalescedVeIds));
    }

    /**
     * Joins in sort order, so equal sets give equal IDs. For example, {a, b} gives "a_C_b", and an
     * empty set gives "".
     */
    private static String buildThisID(SortedSet<? extends VirtualEntityID> coalescedVeIds) {
	StringBuffer sb = new StringBuffer();
	Iterator<? extends VirtualEntityID> it = coalescedVeIds.iterator();
	while (it.hasNext()) {
	    if (sb.length() > 0) {
		sb.append(COALESCED_IDS_SEPARATOR);
	    }
	    // Appending the object uses its toString, giving the same text as an explicit toString
	    // call.
	    sb.append(it.next());
	}
	return sb.toString();
    }

    /**
     * Empty tokens are dropped, and order is lost. An ID whose text contains "_C_" splits into
     * several pieces.
     */
    public Set<String> getCoalescedIds() {
	Set<String> retSet = new HashSet<String>();
	String coalescedId = getID();
	// split on the whole separator, not on each of its characters
	for (String token : coalescedId.split(Pattern.quote(COALESCED_IDS_SEPARATOR))) {
	    if (!token.isEmpty()) {
		retSet.add(token);
	    }
	}
	return retSet;
    }
}
