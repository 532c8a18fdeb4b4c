package com.ibm.apc.execer.preceder;

import com.ibm.apc.execer.APCExecerChange;

import java.util.Collection;

/**
 * The changes that must be done before a change, and how they ended.
 */
public interface APCPreceding {

	public Collection<APCExecerChange> getPrecederListForTracing();

	public boolean addToMustBePrecededBy(APCExecerChange newPreceder);

	public void emptyPrecededByList();

	public boolean removeFromMustBePrecededBy(APCExecerChange removePreceder);

	public int getMustBePrecededBySize();

	public boolean moveFromMustBePrecededByToDenied(APCExecerChange possiblePreceder);

	public boolean moveFromMustBePrecededByToPermitted(APCExecerChange possiblePreceder);
}
