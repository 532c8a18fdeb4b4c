/*
 * Models a group of virtual entities that can be looked up by their VS id or by their
 * virtual-entity ID, plus a write-once id, a parent group ID, a priority, an availability policy
 * and free-form string properties. addVS and removeVS keep the three member collections in step,
 * and most accessors are synchronized on the instance. The copy constructor rebuilds a group by
 * copying each member, optionally leaving some out. Equality, hashing and ordering depend only on
 * the id.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class VSCInfo implements VirtualEntityGroup, Comparable<VirtualEntityGroup> {

	public enum Property {
		HARemoteRestart(),HARelocation()
	}
	private String id;
	private VirtualEntityID parentId = null;
	/**
	 * Same members held three ways; only addVS and removeVS touch all three together.
	 */
	private final Set<VirtualEntity> vsInfos = new HashSet<VirtualEntity>();
	private final Map<String,VSInfo> vsInfosMap = new Hashtable<String,VSInfo>();
	private final Map<GeneralID,VirtualEntity> vesMap = new Hashtable<GeneralID,VirtualEntity>();
	private final Hashtable<String, String> props = new Hashtable<String, String>();
	private String availabilityPolicy;
	/**
	 * Starts at 1 unless set or copied from another group.
	 */
	private int priority = 1;

	public VSCInfo() {

	}
	public VSCInfo(VSCInfo from) {
		this(from,new HashSet<VirtualEntityID>());
	}
	/**
	 * A null exclusion set means nothing is excluded; members whose ID is in the set are skipped,
	 * and every other member is copied rather than shared.
	 */
	public VSCInfo(VSCInfo from, Set<VirtualEntityID> excludedVSSet) {
		if (excludedVSSet == null) excludedVSSet = new HashSet<VirtualEntityID>();
		setId(from.getId());
		setAvailabilityPolicy(from.getAvailabilityPolicy());
		setPriority(from.getPriority());
		for (VirtualEntity vsInfo : from.getVirtualEntities()) {
			if (excludedVSSet.contains(vsInfo.getID())) {
				continue;
			}
			// ReservedVSInfo is tested first so a reserved member is copied with its own
			// constructor and not reduced to a plain VSInfo.
			if (vsInfo instanceof ReservedVSInfo) {
				this.addVS(new ReservedVSInfo((ReservedVSInfo) vsInfo));
			} else
				this.addVS(new VSInfo((VSInfo) vsInfo));
		}
	}

	public synchronized void addVS(VSInfo vsInfo) {
		vsInfos.add(vsInfo);
		vsInfosMap.put(vsInfo.getVsId(), vsInfo);
		vesMap.put(vsInfo.getID(), vsInfo);
	}

	/**
	 * The VS id map is consulted first; an unknown id returns null and leaves the other two
	 * collections untouched.
	 */
	public synchronized VSInfo removeVS(String vsId) {
		VSInfo vsInfo = vsInfosMap.remove(vsId); 
		if (vsInfo == null) return null;
		vsInfos.remove(vsInfo);
		vesMap.remove(vsInfo.getID());
		return vsInfo;
	}

	public synchronized VSInfo getVS(String vsId) {
		return vsInfosMap.get(vsId);
	}

	public synchronized void setProperty(String propName, String value) {
		props.put(propName, value);
	}

	@Override
	public synchronized Set<VirtualEntity> getVirtualEntities() {
		// Returns a read-only snapshot, so later additions or removals do not show up while a
		// caller iterates.
		return Collections.unmodifiableSet(new HashSet<VirtualEntity>(vsInfos));
	}

	/* (non-Javadoc)
	 * @see com.ibm.vrps.iface.VirtualEntityGroup#getPriority()
	 */
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vrps.iface.ConfigurationEntity#getID()
	 */
	public synchronized GeneralID getID() {
		// Builds a new ID object from the id string on every call.
		return new SAVirtualEntityID(id);
	}

	@Override
	public synchronized String getProperty(String propName) {
		return props.get(propName);
	}

	@Override
	public synchronized Set<String> getPropertyNames() {
		return props.keySet();
	}

	/**
	 * The id can be set only once: setting "a" then "a" again is a no-op, but setting "b" after
	 * "a" throws.
	 */
	public synchronized void setId(String id) {
		final String METHOD = "setId";
		if (this.id != null) {
			if (this.id.equals(id)) return; //this is OK use case
			throw new RuntimeException(METHOD+" Should now set again the id previous value= "+this.id+" new value="+id);
		}
		this.id = id;
	}

	public synchronized String getId() {
		return id;
	}

	public synchronized void setAvailabilityPolicy(String availabilityPolicy) {
		this.availabilityPolicy = availabilityPolicy;
	}

	public synchronized String getAvailabilityPolicy() {
		return availabilityPolicy;
	}

	public synchronized Set<String> getVSIds() {
		// Returns the map's live key set, not a copy.
		return vsInfosMap.keySet();		
	}
	@Override
	public synchronized VirtualEntityID getContainingGroupID() {
		return parentId; 
	}

	public synchronized void setContainingGroupID(VirtualEntityID parentID) {
		this.parentId = parentID;
	}

	@Override
	public synchronized VirtualEntity getVE(VirtualEntityID veId) {
		return vesMap.get(veId);
	}

	/**
	 * Two groups are equal when their id strings match, whatever their members.
	 */
	public synchronized boolean equals(Object o) {
		if (!(o instanceof VSCInfo)) return false;
		VSCInfo vscInfo = (VSCInfo)o;
		return vscInfo.id.equals(this.id);
	}

	public synchronized int hashCode() {
		return id.hashCode();
	}
	public synchronized String toString() {
		String containedVEIDs = "";
		for (VirtualEntity nextVe: getVirtualEntities())
			containedVEIDs+=" "+nextVe.getID();
		return "VSCInfo vscID="+this.getId()+" contains VSes:"+containedVEIDs;
	}

	@Override
	public Boolean getIsEncapsulated() {
		//VSCs do not have such property, only VSes
		return null;
	}
	
	@Override
	public synchronized int compareTo(VirtualEntityGroup o) {
		// Orders groups by the string form of their IDs.
		return this.getID().toString().compareTo(o.getID().toString());
	}
}
