/*
 * Holds a demand's name, flavour and a caller-supplied object, all fixed at construction, plus a
 * type index that starts at -1 and changes only through setTypeIndex. toString gives just the
 * name.
 */
package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;

/**
 * Name, flavour, caller's object and the index given by ExtantDemands.
 */
public abstract class DemandAbstract implements Demand {

	private static final long serialVersionUID = -1434281839326599453L;

	private final String name;
	private final DemandFlavour flavour;
	private final Object blindObject;
	/**
	 * Stays -1 until setTypeIndex is called; the only field that can change.
	 */
	private int typeIndex = -1;

	protected DemandAbstract(final String name, final DemandFlavour flavour, final Object blindObject) {
		this.name = name;
		this.flavour = flavour;
		this.blindObject = blindObject;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public DemandFlavour getFlavour() {
		return flavour;
	}

	@Override
	public Object getBlindObject() {
		return blindObject;
	}

	@Override
	public int getTypeIndex() {
		return typeIndex;
	}

	@Override
	public void setTypeIndex(final int typeIndex) {
		this.typeIndex = typeIndex;
	}

	@Override
	public String toString() {
		return name;
	}
}
