/*
 * Marks a name as an instance name: all data goes to PrimTypeNameImpl, and the only behaviour
 * added is isInstName returning true.
 */
package com.ibm.apc.placemap.impl.prim;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimType;

public class PrimInstNameImpl<T extends PrimType> extends PrimTypeNameImpl<T> implements PrimInstName<T> {

	private static final long serialVersionUID = 1L;

	public PrimInstNameImpl(final T primType, final String name, final int originID, final int id) {
		super(primType, name, originID, id);
	}

	@Override
	public boolean isInstName() {
		return true;
	}
}
