package com.ibm.vespa.util.nym;

import java.util.Collection;

/**
 * A thing known by several names (nyms), one of them the primary.
 */
public interface VSPPolyonymous<T> {

	public T getPrimaryNym();

	/** All nyms, the primary first. */
	public Collection<T> getAllNyms();

	/** All nyms but the primary. */
	public Collection<T> getNonPrimaryNyms();

	/** True when nym is one of this thing's nyms. */
	public boolean isYourNym(T nym);

	/** True when at least one of nyms is one of this thing's nyms. */
	public boolean isAtLeastOneOfTheseNymsYours(Collection<T> nyms);
}
