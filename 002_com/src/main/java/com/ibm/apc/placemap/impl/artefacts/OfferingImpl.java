/*
 * An offering's name plus the names of its member applications, kept in a linked hash set so each
 * name appears once, in first-added order. Callers see a read-only view over the live set.
 * deepCopy shares the name object and copies the member names into a fresh set, so adds to either
 * object do not reach the other.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.Offering;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;

/**
 * An offering and the names of its applications, in the order added.
 */
public class OfferingImpl implements Offering {

	private static final long serialVersionUID = -1151994424431592795L;

	private final PrimName<PrimOffr> name;
	private final Collection<PrimName<PrimAppl>> memberAppls = VSPGenericsHelpers.newLinkedHashSet();

	OfferingImpl(final PrimName<PrimOffr> name) {
		this.name = name;
	}

	@Override
	public PrimName<PrimOffr> getName() {
		return name;
	}

	@Override
	public Collection<PrimName<PrimAppl>> getMemberAppls() {
		return Collections.unmodifiableCollection(memberAppls);
	}

	@Override
	public void addMemberAppl(final PrimName<PrimAppl> applName) {
		// Adding a name that is already a member changes nothing.
		memberAppls.add(applName);
	}

	@Override
	public OfferingImpl deepCopy() {
		final OfferingImpl retVal = new OfferingImpl(name);
		retVal.memberAppls.addAll(memberAppls);
		return retVal;
	}

	@Override
	public String toString() {
		return name.toString();
	}
}
