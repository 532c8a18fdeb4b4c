package com.ibm.apc.execer;

import com.ibm.apc.execer.constants.APCChangesConstants;
import com.ibm.apc.execer.permission.APCPermWaits;
import com.ibm.apc.executor.splitting.APCExecutorReturnImpl;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Callable that sends the change finders off for permission and then executes
 * all their changes.
 */
public class APCChangeCallableImpl implements APCChangeCallable{
	private static final String fullClassName = APCChangeCallableImpl.class.getName();
	
	private static final Logger logger = Logger.getLogger
	(fullClassName, APCChangesConstants.RESOURCE_BUNDLE_NAME);

	/** Change finders to ask permission for and to execute. */
	private final Collection<APCChangeFinderFromSimpleChanges> allChangeFinders;
	
	public APCChangeCallableImpl(
			Collection<APCChangeFinderFromSimpleChanges> allChangesFinders) {
		super();
		allChangeFinders = allChangesFinders;
	}

	/**
	 * Sends off each change finder with anything to do for permission, then
	 * executes all changes.
	 */
	@Override
	public APCExecutorReturnImpl call(){
		final String mtdName="call";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(fullClassName, mtdName);
		}
		
		/* Issue all needed stuff: */
		for(final APCChangeFinderFromSimpleChanges needed:allChangeFinders){
			// Finders with nothing to do skip the permission step but are still handed to the
			// executor below.
			if(needed.anythingToDo()){
				// The environment is looked up only for finders that need permission.
				APCPermWaits permWaiter = APCExecerImpl.APCExecerEnvironmentHolder.getEnvironment().accessPermWaits();
				needed.sendOffForPermission(permWaiter);
			}
		}
		
		/* Execute all changes: */
		final APCChangesExecutor changer;
		// Execution starts only after every permission request has been sent off.
		changer = new APCChangesExecutor(allChangeFinders);
		APCExecutorReturnImpl retVal = changer.goGoExecute();
		
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(fullClassName, mtdName);
		}
		return retVal;
	}
}
