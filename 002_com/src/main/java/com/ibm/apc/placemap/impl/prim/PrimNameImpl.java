/*
 * Marks a name as a primitive's name, not an instance's: all data goes to PrimTypeNameImpl, and
 * isInstName returns false.
 */
package com.ibm.apc.placemap.impl.prim;

import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimType;

public class PrimNameImpl<T extends PrimType> extends PrimTypeNameImpl<T> implements PrimName<T> {

	private static final long serialVersionUID = 1L;

	public PrimNameImpl(final T primType, final String name, final int originID, final int id) {
		super(primType, name, originID, id);
	}

	@Override
	public boolean isInstName() {
		return false;
	}
}
