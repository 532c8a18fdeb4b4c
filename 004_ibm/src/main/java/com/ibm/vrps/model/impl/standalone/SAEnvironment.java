package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalConfiguration;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.VirtualConfiguration;

/**
 * Standalone environment: a name, a virtual and a physical configuration, and a placement.
 */
public class SAEnvironment implements Environment {

	private final String name;
	private final VirtualConfiguration vc;
	private final PhysicalConfiguration pc;
	private final ResilientPlacement placement;

	public SAEnvironment(String name, VirtualConfiguration vc, PhysicalConfiguration pc, ResilientPlacement placement) {
		this.name = name;
		this.vc = vc;
		this.pc = pc;
		this.placement = placement;
	}

	public String getEnvironmentName() {
		return name;
	}

	public VirtualConfiguration getVirtualConfiguration() {
		return vc;
	}

	public PhysicalConfiguration getPhysicalConfiguration() {
		return pc;
	}

	public ResilientPlacement getPlacement() {
		return placement;
	}

	/** A standalone environment is a derived view, not one that operations are projected on. */
	public ProjectableEnvironment getProjectableEnvironmentCopy() {
		throw new UnsupportedOperationException("A standalone environment has no projectable copy");
	}

	@Override
	public String toString() {
		return "SAEnvironment " + name;
	}
}
