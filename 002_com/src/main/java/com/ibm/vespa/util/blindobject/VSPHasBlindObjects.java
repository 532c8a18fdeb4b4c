package com.ibm.vespa.util.blindobject;

/**
 * A thing that carries a {@link VSPBlindObjectWrapper}.
 */
public interface VSPHasBlindObjects {

	/** The wrapper carried, or null. */
	public VSPBlindObjectWrapper getBlindObject();

	public void setBlindObject(VSPBlindObjectWrapper blindObject);
}
