/*
 * Adds to the projectable ensemble view two queries that pick out reserved entries: VEs that are
 * ReservedVirtualEntity instances and placement elements that are ReservedPlacementElement
 * instances. Both filter the current configuration on each call by runtime type.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableReservedEnvironment;
import com.ibm.vrps.iface.ReservedPlacementElement;
import com.ibm.vrps.iface.ReservedVirtualEntity;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * A projectable EnsembleInfo that also exposes its reserved entities.
 * 
 * 
 */
public class ProjectableReservedEnsembleInfo extends ProjectableEnsembleInfo implements
		ProjectableReservedEnvironment{
	
	/**
	 * Builds the view through the ProjectableEnsembleInfo constructor.
	 */
	public ProjectableReservedEnsembleInfo(ProjectableEnsembleInfo from){
		super(from);
	}

	@Override
	public Set<ReservedVirtualEntity> getReservedVEs() {
		// A new set is built on every call, so changes to it do not touch the virtual
		// configuration.
		Set<ReservedVirtualEntity> reservedVEs = new HashSet<ReservedVirtualEntity>();
		for( VirtualEntity nextVe: getVirtualConfiguration().getAllVEs()) {
			if (nextVe instanceof ReservedVirtualEntity) {
				reservedVEs.add((ReservedVirtualEntity) nextVe);
			}
		}
		return reservedVEs;
	}

	/**
	 * Returns the placement elements that are reserved placement elements.
	 */
	@Override
	public Set<PlacementElement> getReservedPELs() {
		// Filters the current placement by runtime type into a new set, typed as plain
		// PlacementElement.
		Set<PlacementElement> reservedPELs = new HashSet<PlacementElement>();
		for( PlacementElement nextPel: getPlacement().getPlacementElements()) {
			if (nextPel instanceof ReservedPlacementElement) {
				reservedPELs.add((ReservedPlacementElement) nextPel);
			}
		}
		return reservedPELs;
	}

}
