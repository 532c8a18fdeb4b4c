/*
 * Evacuates the host target by running the plan named by the PLAN_ID task data.
 */
package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.logging.Logger;

public class EnterMaintenanceModeTask extends HostTargetTask
{
	private static Logger logger = Activator.getLogger(); 
	private static String sourceClass = EnterMaintenanceModeTask.class.getName();
	
	@Override
	public boolean doExecute(IActivationContext context)
	{
		logger.entering(sourceClass, "doExecute", new Object[]{getTarget(), getData("PLAN_ID")});
		
		// Success is reported unless this call throws; in that case TaskBase.execute sets the
		// failure status.
		Activator.getServerEnsembleManager().executeEvacuation(getTarget().getId(), getData("PLAN_ID"), context);
		
		
		logger.exiting(sourceClass, "doExecute");
		return true;
	}
	
	
}
