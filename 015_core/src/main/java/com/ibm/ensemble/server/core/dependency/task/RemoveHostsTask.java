/*
 * Evacuates every resolved host target with the one plan named by PLAN_ID, then removes the same
 * set of hosts from an ensemble found through the first target. Exceptions go up to
 * TaskBase.execute, which logs them and reports failure.
 */
package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Removes a host or hosts from management. If the host has any VS, they
 * are relocated to other hosts according to the given plan.
 * 
 *  
 */
public class RemoveHostsTask extends HostTargetTask
{
    private static Logger logger = Activator.getLogger();
    private static String sourceClass = RemoveHostsTask.class.getName();    
    
    @Override
    public boolean doExecute(IActivationContext context)
    {
        // Only the first target is logged, though several may be removed.
        logger.entering(sourceClass, "doExecute",  new Object[] { getTarget(), getData("PLAN_ID") });

        List<Long> hostOIDs = new ArrayList<Long>();
        List<Host> hostsToRemove = getTargets();
        // Targets that getObject resolved to null are skipped, so they are neither evacuated nor
        // removed.
        for(int i = 0; i < hostsToRemove.size(); i++){
            if(hostsToRemove.get(i) != null)
                hostOIDs.add(hostsToRemove.get(i).getId());
        }
        
        // The set drops duplicate OIDs, so a host listed twice is evacuated and removed once.
        Set<Long> targetHosts = new HashSet<Long>(hostOIDs);
        ServerEnsembleManager manager = Activator.getServerEnsembleManager();
        manager.executeEvacuation(targetHosts, getData("PLAN_ID"), context);
        
        List<String> relTypes = new ArrayList<String>();
        List<String> resTypes = new ArrayList<String>();
        relTypes.add("federates");
        resTypes.add("SystemPool");
        
        // Only the first target's ensemble is looked up, so all hosts are removed from that single
        // ensemble; an empty relation list throws IndexOutOfBoundsException.
        List<IManageableComponent> ensembles = ((IManageableComponent)context.getActivationCollection().getTargets().get(0)).getRelatedComponents(relTypes, resTypes);
        long ensembleOID = new Long(ensembles.get(0).getProperty("OID",  ThreadContextService.getLocale()).getValue());
        Activator.getServerEnsembleManager().getEnsemble(ensembleOID).removeHosts(targetHosts, context);
        
        logger.exiting(sourceClass, "doExecute");
        return true;
    }
    
    

}
