package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.PhysicalConfiguration;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Standalone physical configuration: its own set of PEs, copied from another configuration. The
 * PEs themselves are shared with the source; copies of them are not made.
 */
public class SAPhysicalConfiguration implements PhysicalConfiguration {

	private final Map<PhysicalEntityID, PhysicalEntity> pes = new LinkedHashMap<PhysicalEntityID, PhysicalEntity>();

	public SAPhysicalConfiguration(PhysicalConfiguration from, boolean deepCopyPEs, boolean deepCopyProperties) {
		if (deepCopyPEs || deepCopyProperties)
			throw new UnsupportedOperationException("Standalone configurations share their entities");
		for (PhysicalEntity pe : from.getAllPEs())
			pes.put((PhysicalEntityID) pe.getID(), pe);
	}

	public Set<PhysicalEntity> getAllPEs() {
		return new LinkedHashSet<PhysicalEntity>(pes.values());
	}

	public PhysicalEntity getPE(PhysicalEntityID peid) {
		return pes.get(peid);
	}
}
