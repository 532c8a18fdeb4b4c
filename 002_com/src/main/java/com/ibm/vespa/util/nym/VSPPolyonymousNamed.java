package com.ibm.vespa.util.nym;

/**
 * A {@link VSPPolyonymous} whose nyms each have a name of their own.
 */
public interface VSPPolyonymousNamed<T> extends VSPPolyonymous<T> {

	/** The nym of that name, or null. */
	public T getNamedNym(String nymName);

	/** Sets the nym of that name. */
	public void setNamedNym(String nymName, T nym);
}
