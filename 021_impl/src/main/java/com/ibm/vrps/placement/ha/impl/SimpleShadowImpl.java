package com.ibm.vrps.placement.ha.impl;

import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAShadowVirtualEntityID;
import com.ibm.vrps.placement.ha.iface.SimpleShadowVE;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A shadow of one or more VEs. Its ID is built from the shadowed VE IDs in sorted order, so
 * shadows of the same VEs have equal IDs.
 */
public class SimpleShadowImpl implements SimpleShadowVE {

	private static final String SHADOW_ID_PREFIX = "SHADOW-";

	private final Set<VirtualEntityID> shadowedVEs;
	private final SAShadowVirtualEntityID id;

	public SimpleShadowImpl(VirtualEntityID shadowedVE) {
		this(Collections.singleton(shadowedVE));
	}

	public SimpleShadowImpl(Set<VirtualEntityID> shadowedVEs) {
		this.shadowedVEs = new HashSet<VirtualEntityID>(shadowedVEs);
		StringBuilder sb = new StringBuilder(SHADOW_ID_PREFIX);
		for (VirtualEntityID veId : new TreeSet<VirtualEntityID>(shadowedVEs))
			sb.append(sb.length() > SHADOW_ID_PREFIX.length() ? "+" : "").append(veId);
		this.id = new SAShadowVirtualEntityID(sb.toString());
	}

	public Set<VirtualEntityID> getShadowedVEs() {
		return new HashSet<VirtualEntityID>(shadowedVEs);
	}

	public GeneralID getID() {
		return id;
	}

	public String getProperty(String property) {
		return null;
	}

	public Set<String> getPropertyNames() {
		return Collections.emptySet();
	}

	/** A shadow holds capacity that its VEs need, so it is placed like a mandatory VE. */
	public int getPriority() {
		return EnvUtil.MANDATORY_PRIORITY;
	}

	public VirtualEntityID getContainingGroupID() {
		return null;
	}

	public Boolean getIsEncapsulated() {
		return Boolean.FALSE;
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
