package com.ibm.apc.placemap.names.creators;

import com.ibm.apc.placemap.prim.PrimTypeName;

import java.io.Serializable;
import java.util.Collection;

/**
 * Remembers the names made by each name creator (keyed by the creator's class name) and the
 * next free ID of each.
 */
public interface IDCache extends Serializable {

	int getNextID(String forClass);

	PrimTypeName<?> getName(String forClass, String name, int originID);

	Collection<PrimTypeName<?>> getNames(String forClass, String name);

	void addName(String forClass, String name, PrimTypeName<?> primName);

	void removeName(String forClass, PrimTypeName<?> primName);

	void idConsumed(String forClass, int id);

	IDCache deepCopy();
}
