package com.ibm.apc.placemap.supermap;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This is a data structure to hold the reason, and any sub reasons, as to why an application
 * cannot be placed.
 */
public class WhyNot {

	private static final String fullClassName = WhyNot.class.getName();

	/**
	 * The text after the last dot, "WhyNot" for this class, serves as the toString tag.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private WhyNotReason whyNot;

	/**
	 * Null means no sub reasons. getSubReasons turns that into an empty list, so callers never see
	 * null.
	 */
	private List<String> subReasons;

	/**
	 * Will construct a default object referring to no reason and no sub reasons.
	 */
	public WhyNot() {
		this(null, null);
	}

	/**
	 * This will wipe all the contents of this object.
	 */
	public void clear() {
		whyNot = null;
		subReasons = null;
	}

	/**
	 * Will construct an object with contents.
	 * 
	 * @param w
	 *            The main reason. This can be null.
	 * @param s
	 *            A sub reason for the entire thing. This can be null.
	 */
	public WhyNot(final WhyNotReason w, final String s) {
		setWhyNot(w);
		// A null s leaves the list unallocated.
		addSubReason(s);
	}

	/**
	 * Changes the WhyNotReason to this parameter.
	 * 
	 * @param newWhyNot
	 *            The new main reason.
	 */
	public void setWhyNot(final WhyNotReason newWhyNot) {
		whyNot = newWhyNot;
	}

	/**
	 * Resets the SubReasons part of this object with a fresh start of only this one sub reason.
	 * 
	 * @param newSubReason
	 *            The only sub reason to keep; null leaves no sub reasons.
	 */
	public void setSubReasons(final String newSubReason) {
		subReasons = null;
		addSubReason(newSubReason);
	}

	/**
	 * Resets the SubReasons part of this object with a fresh start of the collection of reasons.
	 * 
	 * @param newSubReasons
	 *            the set of any new sub reasons to apply to this class.
	 */
	public void setSubReasons(final Collection<String> newSubReasons) {
		// An empty collection is stored as null, the same state as having no sub reasons.
		if (newSubReasons == null || newSubReasons.isEmpty()) {
			subReasons = null;
		} else {
			subReasons = VSPGenericsHelpers.newArrayList(newSubReasons);
		}
	}

	/**
	 * Adds this sub reason to the sub reason parts of this data structure. Null is ignored.
	 * 
	 * @param newSubReason
	 *            the sub reason to add.
	 */
	public void addSubReason(final String newSubReason) {
		if (newSubReason != null) {
			if (subReasons == null) {
				subReasons = VSPGenericsHelpers.newArrayList();
			}
			subReasons.add(newSubReason);
		}
	}

	/**
	 * Gets the WhyNotReason part of this object.
	 * 
	 * @return The WhyNot part of this object.
	 */
	public WhyNotReason getWhyNot() {
		return whyNot;
	}

	/**
	 * Gets the SubReason part of this object.
	 * 
	 * @return The SubReason part of this object.
	 */
	public List<String> getSubReasons() {
		final List<String> retVal;
		if (subReasons == null) {
			retVal = Collections.emptyList();
		} else {
			// Read-only view of the live list: later addSubReason calls show through it, and
			// callers cannot modify it.
			retVal = Collections.unmodifiableList(subReasons);
		}
		return retVal;
	}

	/**
	 * This will set the contents of this object with that one.
	 * 
	 * @param that
	 *            the object to replicate against this one.
	 */
	public void replaceContents(final WhyNot that) {
		if (that != null) {
			clear();
			this.setWhyNot(that.getWhyNot());
			this.setSubReasons(that.getSubReasons());
		} else {
			clear();
		}
	}

	public String toString() {
		final StringBuilder bldr = new StringBuilder();
		bldr.append("{").append(shortClassName).append("whyNot=").append(getWhyNot());
		bldr.append(", subs=").append(getSubReasons()).append("}");
		return bldr.toString();
	}
}
