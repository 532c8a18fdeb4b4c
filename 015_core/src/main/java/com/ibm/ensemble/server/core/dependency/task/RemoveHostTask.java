/*
 * Evacuates the host target using the PLAN_ID plan, then finds the ensemble the host federates
 * into and removes the host from it. Any exception goes up to TaskBase.execute, which logs it and
 * sets the failure status.
 */
package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Removes a single host from management. If the host has any VS, they
 * are relocated to other hosts according to the given plan.
 * 
 *  
 */
public class RemoveHostTask extends HostTargetTask
{
    private static Logger logger = Activator.getLogger();
    private static String sourceClass = RemoveHostTask.class.getName();    
    
    @Override
    public boolean doExecute(IActivationContext context)
    {
        logger.entering(sourceClass, "doExecute",  new Object[] { getTarget(), getData("PLAN_ID") });
        
        ServerEnsembleManager manager = Activator.getServerEnsembleManager();
        // Evacuation runs before removal, so if it throws, the host is not removed.
        manager.executeEvacuation(getTarget().getId(), getData("PLAN_ID"), context);
        
        List<String> relTypes = new ArrayList<String>();
        List<String> resTypes = new ArrayList<String>();
        relTypes.add("federates");
        resTypes.add("SystemPool");
        
        // The ensemble is the first SystemPool reached from the first target over a federates
        // relation; an empty result throws IndexOutOfBoundsException.
        List<IManageableComponent> ensembles = ((IManageableComponent)context.getActivationCollection().getTargets().get(0)).getRelatedComponents(relTypes, resTypes);
        // The OID property text is parsed as a long; non-numeric text throws
        // NumberFormatException.
        long ensembleOID = new Long(ensembles.get(0).getProperty("OID",  ThreadContextService.getLocale()).getValue());
        Activator.getServerEnsembleManager().getEnsemble(ensembleOID).removeHost(getTarget().getId());
        
        logger.exiting(sourceClass, "doExecute");
        return true;
    }
    
    

}
