package com.ibm.vespa.util.nym;

/**
 * The nyms of one thing as told by several sources; one source gives the primary nym.
 */
public interface VSPSourcedPolyonymouses<V, T> extends VSPPolyonymous<T> {

	public void setSourceWithPrimary(V source);

	/** Sets the nyms that source tells. */
	public void addNewPoly(V source, VSPPolyonymous<T> poly);

	public void removePoly(V source);

	/** The nyms that source tells, or null. */
	public VSPPolyonymous<T> getNyms(V source);

	/** True when source tells nym as one of this thing's nyms. */
	public boolean isYourNymFromGivenSource(T nym, V source);
}
