package com.ibm.apc.placemap.prim.helpers;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * Turns the objects that entitlement code hands around (instances or their names) into the one
 * it needs.
 */
public class PrimCasters {

	private PrimCasters() {
	}

	/** The instance name of an instance or instance name; null for anything else. */
	public static PrimInstName<? extends PrimType> objectToPrimInstName(final Object thing, final PlaceMap map) {
		PrimInstName<? extends PrimType> retVal = null;
		if (thing instanceof PrimInstName<?>) {
			retVal = (PrimInstName<? extends PrimType>) thing;
		} else if (thing instanceof PrimInstance<?>) {
			retVal = ((PrimInstance<? extends PrimType>) thing).getInstName();
		}
		return retVal;
	}

	/** The instance of an instance or instance name (looked up in the map); null for anything else. */
	public static PrimInstance<? extends PrimType> objectToPrimInstance(final Object thing, final PlaceMap map) {
		PrimInstance<? extends PrimType> retVal = null;
		if (thing instanceof PrimInstance<?>) {
			retVal = (PrimInstance<? extends PrimType>) thing;
		} else if (thing instanceof PrimInstName<?>) {
			retVal = map.getPrimInst(PrimConverters.downConvertPrimInstName((PrimInstName<? extends PrimType>) thing));
		}
		return retVal;
	}
}
