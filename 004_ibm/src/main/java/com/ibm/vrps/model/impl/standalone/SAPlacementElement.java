package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

/**
 * Standalone placement element: one VE on one PE with its allocation. Equal elements have the
 * same VE, PE and allocation.
 */
public class SAPlacementElement implements PlacementElement {

	private final VirtualEntityID veID;
	private final PhysicalEntityID peID;
	private final ResourceValues allocation;

	public SAPlacementElement(VirtualEntityID veID, PhysicalEntityID peID, ResourceValues allocation) {
		this.veID = veID;
		this.peID = peID;
		this.allocation = allocation;
	}

	/**
	 * A copy of another element; with copyAllocation the allocation values are copied too, so the
	 * copy shares nothing mutable with the original.
	 */
	public SAPlacementElement(PlacementElement pel, boolean copyAllocation) {
		this(pel.getVEID(), pel.getPEID(), copyAllocation && pel.getAllocation() != null
				? new ResourceValues(pel.getAllocation()) : pel.getAllocation());
	}

	public VirtualEntityID getVEID() {
		return veID;
	}

	public PhysicalEntityID getPEID() {
		return peID;
	}

	public ResourceValues getAllocation() {
		return allocation;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PlacementElement))
			return false;
		PlacementElement pel = (PlacementElement) o;
		return same(veID, pel.getVEID()) && same(peID, pel.getPEID()) && same(allocation, pel.getAllocation());
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return (veID == null ? 0 : veID.hashCode()) * 31 + (peID == null ? 0 : peID.hashCode());
	}

	@Override
	public String toString() {
		return veID + "@" + peID + "[" + allocation + "]";
	}
}
