/*
 * Base of the standalone ID types: an ID is its string plus a tag class, and two IDs are equal
 * only if both are SAGeneralID instances with the same tag and the same string.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.GeneralID;

public abstract class SAGeneralID implements GeneralID {
    protected String _id;

    protected Class _idSubClass;

    protected SAGeneralID(String id, Class idSubClass) {
	this._id = id;
	this._idSubClass = idSubClass;
    }

    public String toString() {
	return _id;
    }

    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}

	if (o == null) {
	    return false;
	}

	if (!(o instanceof GeneralID)) {
	    return false;
	}

	if (!(o instanceof SAGeneralID) || !_idSubClass.equals(((SAGeneralID) o)._idSubClass)) {
	    return false;
	}

	if (!toString().equals(o.toString())) {
	    return false;
	}

	return true;
    }

    public int hashCode() {
	return _idSubClass.hashCode() + toString().hashCode();
    }

    public String getID() {
	return _id;
    }

    public Class getIDSubClass() {
	return _idSubClass;
    }

    /**
     * Casts without a check, so a non-SAGeneralID argument throws ClassCastException; ordering
     * compares only the id strings, not the tags.
     */
    public int compareTo(Object o) {
	SAGeneralID other = (SAGeneralID) o;
	return _id.compareTo(other.getID());
    }

}
