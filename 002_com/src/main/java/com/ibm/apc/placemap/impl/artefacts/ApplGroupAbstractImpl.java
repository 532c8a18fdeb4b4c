/*
 * Holds a group's name and an insertion-ordered set of its application names, shared by the
 * concrete group kinds. addAppl records the application's name here and also stamps this group's
 * name onto the application, so membership is kept on both sides. delAppl only removes the name
 * from this set. Subclasses build their deep copies by constructing a fresh group and passing it
 * to copyMembersTo.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * The name of a group and the names of its applications, in the order added.
 */
public abstract class ApplGroupAbstractImpl implements ApplGroup {

	private static final long serialVersionUID = 5281664407446394711L;

	private final PrimName<PrimGrup> name;
	/**
	 * A linked hash set, so adding a name already present leaves it once, at its first position.
	 */
	private final Collection<PrimName<PrimAppl>> applications = VSPGenericsHelpers.newLinkedHashSet();

	protected ApplGroupAbstractImpl(final PrimName<PrimGrup> name) {
		this.name = name;
	}

	/**
	 * Copies the membership of that group into this new one.
	 */
	protected <G extends ApplGroupAbstractImpl> G copyMembersTo(final G that) {
		((ApplGroupAbstractImpl) that).applications.addAll(applications);
		// Only member names are copied; the Appl objects themselves are not touched.
		return that;
	}

	@Override
	public PrimName<PrimGrup> getName() {
		return name;
	}

	@Override
	public Collection<PrimName<PrimAppl>> getApplications() {
		// A read-only view over the live set, so later adds and removes show through it.
		return Collections.unmodifiableCollection(applications);
	}

	@Override
	public void addAppl(final Appl appl) {
		applications.add(appl.getName());
		// Done after the set is updated; the application learns which group it belongs to.
		appl.setApplGroupName(name);
	}

	@Override
	public void delAppl(final PrimName<PrimAppl> applName) {
		applications.remove(applName);
	}

	/** By name. */
	@Override
	public Comparator<Appl> getComparator() {
		return new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				// Ordered by the names' own compareTo, so two applications with equal names
				// compare as 0.
				return a.getName().compareTo(b.getName());
			}
		};
	}

	@Override
	public String toString() {
		return name.toString();
	}
}
