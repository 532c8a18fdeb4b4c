package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Standalone virtual configuration: its own sets of VEs and VE groups, copied from another
 * configuration, to which VEs can be added and from which they can be removed. The entities
 * themselves are shared with the source; copies of them are not made.
 */
public class SAVirtualConfiguration implements VirtualConfiguration {

	private final Map<GeneralID, VirtualEntity> ves = new LinkedHashMap<GeneralID, VirtualEntity>();
	private final Map<GeneralID, VirtualEntityGroup> groups = new LinkedHashMap<GeneralID, VirtualEntityGroup>();

	public SAVirtualConfiguration(VirtualConfiguration from, boolean deepCopyVEs, boolean deepCopyGroups,
			boolean deepCopyProperties) {
		if (deepCopyVEs || deepCopyGroups || deepCopyProperties)
			throw new UnsupportedOperationException("Standalone configurations share their entities");
		for (VirtualEntity ve : from.getAllVEs())
			ves.put(ve.getID(), ve);
		if (from.getVEGroups() != null)
			for (VirtualEntityGroup g : from.getVEGroups())
				groups.put(g.getID(), g);
	}

	public void addVE(VirtualEntity ve) {
		ves.put(ve.getID(), ve);
	}

	public void removeVE(GeneralID id) {
		ves.remove(id);
	}

	public Set<VirtualEntity> getAllVEs() {
		return new LinkedHashSet<VirtualEntity>(ves.values());
	}

	public VirtualEntity getVE(VirtualEntityID id) {
		return ves.get(id);
	}

	public Set<VirtualEntityGroup> getVEGroups() {
		return new LinkedHashSet<VirtualEntityGroup>(groups.values());
	}

	public VirtualEntityGroup getVEGroup(VirtualEntityID id) {
		return groups.get(id);
	}
}
