package com.ibm.apc.placemap.names.creators;

import com.ibm.apc.placemap.prim.PrimTypeName;

import java.io.Serializable;
import java.util.Collection;

/**
 * Creates and looks up the names of one kind of primitive or instance.
 */
public interface NameCreator<Q extends PrimTypeName<?>> extends Serializable {

	/**
	 * @throws RuntimeException if the name already exists for that origin.
	 */
	Q createName(String name, int originID);

	Q createName(String name, int originID, int id);

	/**
	 * Creates a new name: the base followed by the next free ID.
	 */
	Q createNewNameBasedUpon(String nameBase, int originID);

	/**
	 * @return the existing name, or null.
	 */
	Q accessName(String name, int originID);

	Collection<Q> accessNames(String name);

	void removeName(Q qName);

	IDCache getIDCache();

	NameCreator<Q> deepCopyReplaceIDCache(IDCache nIdCache);
}
