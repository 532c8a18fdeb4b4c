/*
 * Contract for one ensemble: its name, description, properties, state, status, type, stem URI,
 * hosts and workloads, plus host membership changes, deploy planning and metric queries.
 * EMException and MetricException are unchecked, so any method here may throw them.
 */
package com.ibm.ensemble.server.core.api;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.usmi.services.task.IActivationContext;

import java.net.URI;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public interface ServerEnsemble {

	public String getDescription() throws EMException;

	public void setDescription(String description) throws EMException;

	public abstract long getId();
	
	public abstract void setProperties(Properties properties) throws EMException;

	public abstract Properties getProperties() throws EMException;
	
	public abstract List<String> getSupportedProperties() throws EMException;

	public String getName() throws EMException;

	public void setName(String name) throws EMException;

	public List<Host> getHosts() throws EMException;

	/**
	 * The isNewEnsemble flag is also taken by computeDeployPlan; the one-argument overload leaves
	 * the choice to the implementation.
	 */
	public void addNewHost(long hostId, boolean isNewEnsemble) throws EMException;
	
	public void addNewHost(long hostId) throws EMException;

	public void removeHost(long hostId) throws EMException;
	
	/**
	 * Unlike removeHost, this takes a set of host ids and the task activation context.
	 */
	public void removeHosts(Set<Long> hostIds, IActivationContext context) throws EMException;

	public EMConstants.EnsembleState getState() throws EMException;

	public void setState(EMConstants.EnsembleState state) throws EMException;

	public EMConstants.EnsembleType getType() throws EMException;

	/**
	 * The PlanResult returned here is the input that executePlan takes, so a plan is computed
	 * first and then executed.
	 */
	PlanResult computeDeployPlan(String name, String description, String stemUri, 
			boolean isFirstHost, boolean isNewEnsemble,
			String ipAddress, String userName,
			IActivationContext context);

	public long executePlan(PlanResult planResult, Long rollbackTimeout, 
			CustomizationCollection collection, IActivationContext context);

	public URI getStemUri();

	/**
	 * Status is one of the EnsembleStatus values, each tied to a severity from Healthy at -1 to
	 * Unknown at 5.
	 */
	public EMConstants.EnsembleStatus getStatus() throws EMException;

	/**
	 * Gets a Metric for the ensemble and the data type
	 * 
	 * @param type
	 * @return
	 */
	public MetricData getMetricData(EMConstants.MetricDataType type) throws MetricException;
	
	public List<Workload> getWorkloads() throws EMException;
	
	public String getDisplayName() throws EMException;

	}
