package com.ibm.apc.placemap.prim.type;

import java.io.Serializable;

/**
 * The kind of a placemap primitive (container, application, application group, offering).
 * Each kind has one instance, so kinds are compared with ==.
 */
public abstract class PrimType implements Serializable {

	private static final long serialVersionUID = 2206342212749213304L;

	private final int index;
	private final String superShortTypeString;

	protected PrimType(final int index, final String superShortTypeString) {
		this.index = index;
		this.superShortTypeString = superShortTypeString;
	}

	/**
	 * The number of this kind, small enough to sit in a name's hash bits.
	 */
	public int getIndex() {
		return index;
	}

	public String getSuperShortTypeString() {
		return superShortTypeString;
	}

	@Override
	public String toString() {
		return superShortTypeString;
	}
}
