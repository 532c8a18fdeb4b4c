package com.ibm.apc.execer;

import com.ibm.apc.environment.APCEnvironment;
import com.ibm.apc.execer.allow.APCAllowance;
import com.ibm.apc.execer.permission.APCPermWaits;
import com.ibm.apc.execer.sequencer.exec.APCExecOne;
import com.ibm.apc.execer.tasks.APCTaskProgressTracker;

import java.util.Collection;

/**
 * An environment in which the execer carries the changes out itself.
 */
public interface APCEnvironmentExecer extends APCEnvironment {

	public Collection<APCChangeFinderFromSimpleChanges> createAPCFromSimpleChangesChangeFinders();

	public Collection<APCAllowance> createAllowers();

	/** The task that carries the change out. */
	public APCExecOne createChangeExecer(APCExecerChange change);

	/** The changes in the order they are to run. */
	public Collection<APCExecerChange> reorderChanges(Collection<APCExecerChange> changes);

	public APCPermWaits accessPermWaits();

	public APCTaskProgressTracker accessTaskProgressTracker();
}
