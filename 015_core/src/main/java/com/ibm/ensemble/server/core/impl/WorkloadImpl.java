/*
 * Represents a deployed workload by the deployed id taken from its collection description. State
 * and relations are looked up through ServerEnsembleDataLayer on each call, not cached. Ensembles
 * and virtual servers are rebuilt as new implementation objects from stored ids. undeploy removes
 * each virtual server through the virtualization service and then deletes the workload record.
 * suspend and resume run a power task over the workload's virtual servers and then record the new
 * workload state.
 */
package com.ibm.ensemble.server.core.impl;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.VirtualServer;
import com.ibm.ensemble.server.core.api.VirtualSystemCollectionDescription;
import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.usmi.services.task.ITask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class WorkloadImpl implements Workload {
    private static final Logger logger = Activator.getLogger();
    private static final String className = WorkloadImpl.class.getName();

    private VirtualSystemCollectionDescription description = null;

    /**
     * Task ids that suspend and resume look up in the task service.
     */
    private static final String POWER_TASK_SUSPEND = "com.ibm.sysmgt.powermgt.powerservice.Suspend";
    private static final String POWER_TASK_RESUME = "com.ibm.sysmgt.powermgt.powerservice.Resume";

    public WorkloadImpl(VirtualSystemCollectionDescription description) {
        super();
        this.description = description;
    }

    public long getDeployedId() {
        return description.getDeployedId();
    }

    public String getDeployState() {
        return ServerEnsembleDataLayer.getWorkloadState(getDeployedId());
    }

    public VirtualSystemCollectionDescription getVirtualSystemCollectionDescription() {
        return description;
    }

    public List<ServerEnsemble> getServerEnsembles() {
        logger.entering(className, "getServerEnsembles");
        // may be multiple ensembles attached to a workload
        List<Long> ensembleIds = ServerEnsembleDataLayer.getEnsemblesForWorkload(getDeployedId());
        // A new ServerEnsembleImpl is built for every stored ensemble id on each call, so callers
        // get fresh objects each time.
        List<ServerEnsemble> result = new ArrayList<ServerEnsemble>();
        for (Long ensembleId : ensembleIds)
            result.add(new ServerEnsembleImpl(ensembleId));
        logger.exiting(className, "getServerEnsembles", result);
        return result;
    }

    public List<VirtualServer> getVirtualServers() {
        logger.entering(className, "getVirtualServers");
        List<String> serverIds = ServerEnsembleDataLayer.getVirtualServerIdList(getDeployedId());
        List<VirtualServer> result = new ArrayList<VirtualServer>();
        if (serverIds != null) {
            for (String serverId : serverIds) {
                // Server ids are stored as strings and parsed to Long here; a null id list gives
                // an empty result.
                result.add(new VirtualServerImpl(new Long(serverId)));
            }
        }
        logger.exiting(className, "getVirtualServers");
        return result;
    }

    public List<VirtualServer> getVirtualServersForEnsemble(long ensembleId) {
        logger.entering(className, "getVirtualServersForEnsemble", ensembleId);
        /*
         * Return the full list of workload virtual servers if the first ensemble of this
         * workload is the requested one.
         */
        List<ServerEnsemble> ensembles = getServerEnsembles();
        if (ensembles != null && !ensembles.isEmpty()) {
            // Only the first attached ensemble is compared. With ensembles [7, 9], a request for 7
            // returns all of the workload's servers, while a request for 9 returns an empty list.
            if (ensembles.get(0).getId() == ensembleId) {
                logger.exiting(className, "getVirtualServersForEnsemble");
                return getVirtualServers();
            }
        }
        logger.exiting(className, "getVirtualServersForEnsemble");
        return new ArrayList<VirtualServer>();
    }

    public void undeploy() {
        logger.entering(className, "undeploy");

        List<String> virtualServerIdList = ServerEnsembleDataLayer.getVirtualServerIdList(getDeployedId());

        // Delete the virtual servers of this workload

        for (String vsIdString : virtualServerIdList != null ? virtualServerIdList : new ArrayList<String>()) {
            Long vsId = Long.parseLong(vsIdString);
            // Each removal needs the host the virtual server runs on, which is looked up from the
            // data layer before calling removeVS.
            Long hostId = ServerEnsembleDataLayer.getHostRelatedToVirtualServer(vsId);

            try {
                Activator.getVirtualizationService().removeVS(vsId, hostId, null, Locale.ENGLISH, 0);
            } catch (Exception e) {
                // Failures go to friendlyThrow under ERROR_VS_REMOVE, with the deployed id as the
                // message argument.
                EMException.friendlyThrow(e, "ERROR_VS_REMOVE",
                                new Object[] { Long.valueOf(getDeployedId()) });
            }
        }

        // Delete entry in the database
        ServerEnsembleDataLayer.deleteWorkload(this.getDeployedId());
        logger.exiting(className, "undeploy");
    }

    @Override
    public String toString() {
        return "Workload: " + getDeployedId();
    }

    @Override
    public int hashCode() {
        // The long id is narrowed to int, so ids that differ only above the low 32 bits collide:
        // 4294967297 and 1 both hash to 1, and equals still tells them apart.
        return (int) getDeployedId();
    }

    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class, so another Workload implementation with the same id is
        // never equal.
        if (o != null && this.getClass().equals(o.getClass()))
            return getDeployedId() == ((Workload) o).getDeployedId();

        return false;
    }

	public void resume() throws EMException {
		logger.entering(className, "resume");
		
		List<VirtualServer> virtualServerList = getVirtualServers();
		ITask resumeTask = Activator.getTaskService().getByTaskID(POWER_TASK_RESUME);
		ServerEnsembleDataLayer.activateNonInteractiveTask(resumeTask, virtualServerList);
		// The state is written only after the task activation call returns, so an exception from
		// activation leaves the stored state as it was.
		ServerEnsembleDataLayer.updateWorkloadState(getDeployedId(), EMConstants.WorkloadState.Active);
		
		logger.exiting(className, "resume");
	}

	public void suspend() throws EMException {
		logger.entering(className, "suspend");
		
		List<VirtualServer> virtualServerList = getVirtualServers();
		ITask suspendTask = Activator.getTaskService().getByTaskID(POWER_TASK_SUSPEND);
		ServerEnsembleDataLayer.activateNonInteractiveTask(suspendTask, virtualServerList);
		// As in resume, the Suspended state is recorded only after the suspend task has been
		// activated for every listed server.
		ServerEnsembleDataLayer.updateWorkloadState(getDeployedId(), EMConstants.WorkloadState.Suspended);
		
		logger.exiting(className, "suspend");
	}
}
