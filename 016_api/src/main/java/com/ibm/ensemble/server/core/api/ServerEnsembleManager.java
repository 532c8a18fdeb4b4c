/*
 * Contract for creating, deleting, finding and filtering ensembles, listing workloads, and
 * handling host evacuation and maintenance mode. Evacuation is split into generating a PlanResult,
 * executing it and cancelling it, each offered for a single host id or a set of ids. The
 * single-host overloads take either a PlanResult or a log statement provider name, while the set
 * overloads take only the provider name.
 */
package com.ibm.ensemble.server.core.api;

import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.server.core.api.query.Filter;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.List;
import java.util.Set;

public interface ServerEnsembleManager {
	

	public ServerEnsemble createEnsemble(String name, String description, 
			Long stemUri, boolean isNewEnsemble, Long HostId,
			boolean isIVMAuto) throws EMException;

	public void deleteEnsemble(long ensembleID) throws EMException;

	public ServerEnsemble getEnsemble(long ensembleID) throws EMException;

	public List<ServerEnsemble> getEnsembles() throws EMException;

	public HostFinder getHostFinder() throws EMException;
	
	/**
	 * Returns only the ensembles that the given Filter accepts, as opposed to getEnsembles with no
	 * argument.
	 */
	public List<ServerEnsemble> getEnsembles(Filter<ServerEnsemble> filter) throws EMException;

	/**
	 * Retrieves the list of workloads
	 * @return List<Workload>
	 */
	public List<Workload> getWorkloads();

	public Workload getWorkload(long wlId);
	
	public PlanResult generateEvacuationPlan(long hostId) throws EMException;
	public PlanResult generateEvacuationPlan(long hostId, String logStatementProvider) throws EMException;
	public PlanResult generateEvacuationPlan(Set<Long> hostIds, String logStatementProvider) throws EMException;
	/**
	 * The PlanResult passed here is of the type returned by generateEvacuationPlan.
	 */
	public void executeEvacuation(long hostId, PlanResult plan, IActivationContext context) throws EMException;
	public void executeEvacuation(long hostId, String logStatementProvider, IActivationContext context) throws EMException;
	public void executeEvacuation(Set<Long> hostIds, String logStatementProvider, IActivationContext context) throws EMException;
	/**
	 * Cancellation also has a PlanResult form for one host and a provider-name form for one host
	 * or a set.
	 */
	public void cancelEvacuation(long hostId, PlanResult plan) throws EMException;
	public void cancelEvacuation(long hostId, String logStatementProvider) throws EMException;
	public void cancelEvacuation(Set<Long> hostIds, String logStatementProvider) throws EMException;
	public void exitMaintenanceMode(long hostId, IActivationContext activationContext) throws EMException;

	/**
	 * Both policy setters take the ensemble id and the policy as a plain String.
	 */
	public void setAvailabiltyPolicy(long ensembleId, String policy) throws EMException;
	public void setAutomationPolicy(long ensembleId, String policy) throws EMException;
	
	/**
	 * Declares no exception; eventCode and resourceID are passed in as raw numbers.
	 */
	public void processMaintenanceModeEvent(int eventCode, long resourceID);

	/**
	 * Removes hosts at the manager level with an activation context, either one id or a set of
	 * ids.
	 */
	public void removeHost(long hostID, IActivationContext activationContext) throws EMException;
	public void removeHost(Set<Long> hostIDs, IActivationContext activationContext) throws EMException;
}
