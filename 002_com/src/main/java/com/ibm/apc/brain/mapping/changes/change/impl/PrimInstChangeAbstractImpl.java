/*
 * Base for changes that act on a single instance. It holds the change ID, an optional pretext ID,
 * the owning name, the instance and containing container instance names, and the change kind. The
 * public-facing constructor makes a fresh change ID from the IDCreator, while the copy constructor
 * keeps the original's, so a deep copy counts as the same change. The one-argument perform and
 * undo pass inhibitTracing as false to the two-argument forms the subclasses define. Subclasses
 * build their return through result and extend describe for toString.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.PrimInstChange;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * What every change to one instance holds: its IDs, the names and its kind. Doing or undoing a
 * change that does not fit the map (the instance is missing, say) reports that it did not work.
 */
abstract class PrimInstChangeAbstractImpl<T extends PrimType, I, P> implements PrimInstChange<T, I, P> {

	private static final long serialVersionUID = 8340327433398016441L;

	private final Change.ChangeID changeID;
	/**
	 * Not final: it is set after construction through setPretextID and is null until then. Copies
	 * carry it over.
	 */
	private Pretext.PretextID pretextID;
	private final PrimName<T> owningName;
	private final PrimInstName<T> instName;
	private final PrimInstName<PrimCntr> containingName;
	private final ChangeType changeType;

	PrimInstChangeAbstractImpl(final IDCreator idCreator, final PrimName<T> owningName, final PrimInstName<T> instName,
			final PrimInstName<PrimCntr> containingName, final ChangeType changeType) {
		// Each change made this way gets a new ID from the creator.
		this(new Change.ChangeID(idCreator), owningName, instName, containingName, changeType);
	}

	/**
	 * For copies: the same change ID.
	 */
	PrimInstChangeAbstractImpl(final PrimInstChangeAbstractImpl<T, I, P> that) {
		this(that.changeID, that.owningName, that.instName, that.containingName, that.changeType);
		// Set after the shared constructor, because it is not one of that constructor's arguments.
		this.pretextID = that.pretextID;
	}

	private PrimInstChangeAbstractImpl(final Change.ChangeID changeID, final PrimName<T> owningName, final PrimInstName<T> instName,
			final PrimInstName<PrimCntr> containingName, final ChangeType changeType) {
		this.changeID = changeID;
		this.owningName = owningName;
		this.instName = instName;
		this.containingName = containingName;
		this.changeType = changeType;
	}

	@Override
	public Change.ChangeID getChangeID() {
		return changeID;
	}

	@Override
	public Pretext.PretextID getPretextID() {
		return pretextID;
	}

	@Override
	public void setPretextID(final Pretext.PretextID id) {
		pretextID = id;
	}

	@Override
	public PrimName<T> getOwningName() {
		return owningName;
	}

	@Override
	public PrimInstName<T> getInstanceName() {
		return instName;
	}

	@Override
	public PrimInstName<PrimCntr> getContainingCntrInstName() {
		return containingName;
	}

	@Override
	public ChangeType getChangeType() {
		return changeType;
	}

	@Override
	public boolean isPlacementChange() {
		// Every kind except DEMAND_CHANGE counts as a placement change, so the START and STOP used
		// for BLCI power do too.
		return changeType != ChangeType.DEMAND_CHANGE;
	}

	@Override
	public Change.ChangeReturn<I> performChangeOnMap(final PlaceMap mapI) {
		return performChangeOnMap(mapI, false);
	}

	@Override
	public Change.ChangeReturn<P> undoChangeOnMap(final PlaceMap mapI) {
		return undoChangeOnMap(mapI, false);
	}

	/**
	 * Builds the outcome. Callers pass whether the map was changed and either the instance
	 * affected or null.
	 */
	static <R> Change.ChangeReturn<R> result(final boolean didItWork, final R returnVal) {
		final Change.ChangeReturn<R> retVal = new Change.ChangeReturn<R>();
		retVal.didItWork = didItWork;
		retVal.returnVal = returnVal;
		return retVal;
	}

	/**
	 * The text after the kind: what and where.
	 */
	String describe() {
		// Names appear through their own toString. A change with no containing instance, such as a
		// BLCI power change, shows in=null.
		return "id=" + changeID.getID() + ", of=" + owningName + ", inst=" + instName + ", in=" + containingName;
	}

	@Override
	public String toString() {
		// Uses the runtime class's simple name, so the output reads, for example,
		// {PowerBLCIChangeImpl id=..., ...}, followed by whatever the subclass's describe adds.
		return "{" + getClass().getSimpleName() + " " + describe() + "}";
	}
}
