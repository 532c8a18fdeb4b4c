/*
 * Reports which virtual entities lack a placement element; the Environment overloads read the
 * environment's placement and delegate, so every check ends in the Placement-based isPlaced.
 */
package com.ibm.vrps.util;

import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Set;

public class PlacementChecker {

	/**
	 * Placed means the placement returns a non-null element for this ID.
	 */
	public static boolean isPlaced(VirtualEntityID veID, Placement p) {
		return p.getVEPlacementElement(veID) != null;
	}
	
	public static boolean isPlaced(VirtualEntityID veID, Environment env) {
		return isPlaced(veID, env.getPlacement());
	}

	public static Set<VirtualEntityID> findNotPlaced(Set<VirtualEntityID> veIDSet, Placement p) {
		// A new set is built, so an empty input gives an empty result.
		Set<VirtualEntityID> unplacedSet = new HashSet<VirtualEntityID>();
		for (VirtualEntityID veID : veIDSet) {
			if (!isPlaced(veID, p)) {
				unplacedSet.add(veID);
			}
		}
		return unplacedSet;
	}

	public static Set<VirtualEntityID> findNotPlaced(Set<VirtualEntityID> veIDSet, Environment env) {
		return findNotPlaced(veIDSet, env.getPlacement());
	}

	public static Set<VirtualEntityID> findNotPlaced(Environment env) {
		// Checks every entity ID collected from the environment's virtual configuration.
		return findNotPlaced(EnvUtil.allVEIDs(env.getVirtualConfiguration()), env);
	}
}
