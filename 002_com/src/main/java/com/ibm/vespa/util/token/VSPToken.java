package com.ibm.vespa.util.token;

/**
 * An identity that may be chained from a parent token; a token stands for itself and for every
 * token chained from it.
 */
public interface VSPToken {

	/** The token this one is chained from, or null. */
	public VSPToken getParentToken();

	/** True when that is this token or one of its ancestors. */
	public boolean isThisYouOrAnAncestor(VSPToken that);
}
