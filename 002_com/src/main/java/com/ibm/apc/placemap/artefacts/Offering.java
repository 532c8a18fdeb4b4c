/*
 * Declares an offering as a name plus the names of its member applications, which are held by name
 * rather than as application objects.
 */
package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Collection;

/**
 * An offering: a named set of applications.
 */
public interface Offering extends VSPDeepCopyable<Offering>, Serializable {

	PrimName<PrimOffr> getName();

	Collection<PrimName<PrimAppl>> getMemberAppls();

	void addMemberAppl(PrimName<PrimAppl> applName);

	Offering deepCopy();
}
