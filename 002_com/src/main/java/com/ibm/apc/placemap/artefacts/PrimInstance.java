package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * An instance of a primitive, sitting in a container instance (none for a BLCI, the bottom).
 */
public interface PrimInstance<T extends PrimType> extends PrimAttributes {

	PrimInstName<T> getInstName();

	PrimName<T> getPrimName();

	/**
	 * @return the container instance this one sits in, or null at the bottom.
	 */
	PrimInstName<PrimCntr> getContainingInstName();

	boolean isPinned();

	PrimInstName<PrimCntr> pinnedToWhat();

	void pin(PrimInstName<PrimCntr> pinToCntrInstName);

	void unPin();

	boolean wasInInputMap();

	void setWasInInputMap(boolean was);
}
