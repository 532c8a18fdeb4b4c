package com.ibm.apc.execer;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.execer.permission.types.APCPerm;
import com.ibm.apc.executor.APCSimpleChangeRet;

import java.util.Collection;

/**
 * A change the execer carries out: the simple changes it stands for, the permission it waits for,
 * and the changes that must come before it.
 */
public interface APCExecerChange {

	public Collection<APCSimpleChange> getSimpleChanges();

	public APCPerm getPermissionHelper();

	/** How many changes must still be done before this one. */
	public int getMustBePrecededBySize();

	/** The preceder was permitted; true if it was one of this change's preceders. */
	public boolean moveFromMustBePrecededByToPermitted(APCExecerChange preceder);

	/** The preceder was denied; true if it was one of this change's preceders. */
	public boolean moveFromMustBePrecededByToDenied(APCExecerChange preceder);

	/** Whatever has to follow the change once it is done. */
	public void doActionsAfterCompletion(APCSimpleChangeRet result);
}
