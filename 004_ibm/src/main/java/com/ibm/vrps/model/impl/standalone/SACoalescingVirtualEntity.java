/*
 * Holds one VE that stands for several. The constructor copies the represented VE IDs into a
 * TreeSet and the properties into a HashMap, so later changes to the caller's collections do not
 * reach it. getRepresentedVEIDs hands out a fresh sorted copy on each call, while getPropertyNames
 * returns the internal map's key set.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.CoalescingVirtualEntity;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A VE that stands for a set of VEs compressed into one, with the properties given to it.
 */
public class SACoalescingVirtualEntity implements CoalescingVirtualEntity {

	private final SACoalescingVirtualEntityID id;
	private final SortedSet<VirtualEntityID> representedVEIDs;
	private final VirtualEntityID containingGroupID;
	private final int priority;
	private final Map<String, String> properties;

	public SACoalescingVirtualEntity(SACoalescingVirtualEntityID id, Set<VirtualEntityID> representedVEIDs,
			VirtualEntityID containingGroupID, int priority, Map<String, String> properties) {
		this.id = id;
		// TreeSet orders by natural ordering, so the IDs must be mutually comparable; a null set,
		// or a null ID inside it, throws NullPointerException here.
		this.representedVEIDs = new TreeSet<VirtualEntityID>(representedVEIDs);
		this.containingGroupID = containingGroupID;
		this.priority = priority;
		// A null properties map throws NullPointerException from the HashMap constructor.
		this.properties = new HashMap<String, String>(properties);
	}

	public SortedSet<VirtualEntityID> getRepresentedVEIDs() {
		// A new copy on each call, so callers may change the result without touching this entity.
		return new TreeSet<VirtualEntityID>(representedVEIDs);
	}

	public GeneralID getID() {
		return id;
	}

	public String getProperty(String property) {
		return properties.get(property);
	}

	public Set<String> getPropertyNames() {
		// This is a view of the internal map, not a copy; removing a name from it removes that
		// property.
		return properties.keySet();
	}

	public int getPriority() {
		return priority;
	}

	public VirtualEntityID getContainingGroupID() {
		return containingGroupID;
	}

	/** A coalescing VE stands for VEs on their hosts and is never itself encapsulated. */
	public Boolean getIsEncapsulated() {
		return Boolean.FALSE;
	}

	@Override
	public String toString() {
		// Prints the ID followed by the represented IDs in sorted order.
		return id + " " + representedVEIDs;
	}
}
