/*
 * Stand-in for the host engine's managed object.
 */
package com.syrerio.twg.engine;

public class TWGManagedObject {

	private final long objectID;

	public TWGManagedObject(long objectID) {
		this.objectID = objectID;
	}

	public long ObjectID() {
		return objectID;
	}
}
