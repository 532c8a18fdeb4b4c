package com.ibm.ensemble.local.data;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The <code>EnsembleDataLayer</code> interface defines the functionality provided by the LR-TM
 * data layer. The data layer consists of logical entities that are persisted into
 * the underlying database during normal processing.
 */
public interface EnsembleDataLayer
{
	/**
	 * Interface fields are implicitly public, static and final.
	 */
	public static final String COPYRIGHT                       =
		"\n\n(C) Copyright Sample Vendor Inc. 2009, 2013.\n\n";


	/**
	 * Creates a new <code>Ensemble</code> from the specified parameters.
	 *
	 * @param name This specifies the name of the <code>Ensemble</code> to create.
	 * @param description This is the description of this <code>Ensemble</code>.
	 * @param policy This is the policy for this <code>Ensemble</code>.
	 *
	 * @return This returns the <code>Ensemble</code> created by this method.
	 *
	 * @throws LocalEnsembleException This exception is thrown if the <code>Ensemble</code>
	 * cannot be created.
	 */
	public Ensemble createEnsemble(String name,
			                       String description,
			                       String policy,
			                       IJobContext jobContext)
	throws LocalEnsembleException;



	/**
	 * Create a new <code>Member</code> from the specified parameters.
	 *
	 * @param id This specifies the ID of the <code>Member</code> to create.
	 * @param name This specifies the name of the <code>Member</code> to create.
	 * @param description This specifies the description of the <code>Member</code> to create.
	 *
	 * @return This returns the <code>Member</code> created by this method.
	 *
	 * @throws LocalEnsembleException This exception is thrown if the <code>Member</code>
	 * cannot be created.
	 */
	public Member createMember(Long id, String name, String description)
	throws LocalEnsembleException;


	/**
	 * Removes the specified <code>Ensemble</code>.
	 *
	 * @param ensembleId This is the ID of the <code>Ensemble</code> to remove.
	 *
	 * @throws LocalEnsembleException This exception is thrown if the <code>Ensemble</code>
	 * cannot be removed.
	 */
	public void deleteEnsemble(String ensembleId, IJobContext jobcontext)
	throws LocalEnsembleException;


	/**
	 * Remove the <code>Member</code> specified by id.
	 *
	 * @param id This is the id of the <code>Member</code> to remove.
	 *
	 * @throws LocalEnsembleException This exception is thrown if the <code>Member</code>
	 * cannot be removed.
	 */
	public void deleteMember(long id) 
	throws LocalEnsembleException;



	/**
	 * Returns the <code>Ensemble</code> with the specified ID.
	 *
	 * @param id This is the ID of the <code>Ensemble</code> to get.
	 *
	 * @return This returns the <code>Ensemble</code> specified by id, if it exists, otherwise null.
	 */
	public Ensemble getEnsemble(String id);

	/**
	 * Looks a member up by its numeric oid, while getEnsemble takes a String id.
	 */
	public Member getMember(long oid);

	public VirtualSystemCollection getVirtualSystemCollection(long oid);

	public VirtualServer getVirtualServer(long oid);

	/**
	 * Returns the list of <code>Ensemble</code> IDs.
	 *
	 * @return This returns an iterator of ensemble IDs.
	 *
	 * @throws Exception This exception is thrown if the <code>Ensemble</code>
	 * IDs cannot be retrieved.
	 */
	public Iterator<String> listEnsembles()
	throws Exception;


	/**
	 * Returns a Collection, while the other listing methods here return iterators.
	 */
	public Collection<Long> getAllMemberIds();
	
	public Iterator<Long> listVirtualSystemCollections();
	
	public Iterator<Long> listVirtualServers();


	/**
	 * Creates a new <code>IDeployItemPlan</code> from the specified parameters.
	 *
	 * @param planData This method creates a new <code>IDeployItemPlan</code> from this byte[].
	 *
	 * @return This returns the plan created by this method.
	 */
	public PlanResult createDeployPlan(String ensembleId,
			                           byte[] planData,
			                           IJobContext jobContext)
	throws LocalEnsembleException;


	/**
	 * The virtual server is named by UUID and the ensemble by its String id; jobContext is passed
	 * through as in createDeployPlan.
	 */
	public PlanResult createRemovePlan(String virtualServerUUID, 
			                                           String ensembleId, 
			                                           IJobContext jobContext) 
	throws LocalEnsembleException;

	/**
	 * This method executes the specified plan.
	 *
	 * @param planId This is the ID of the plan to execute.
	 *
	 * @return This returns a new PlanExecutionResult object.
	 *
	 * @throws LocalEnsembleException This exception is thrown if an error occurs attempting
	 * to execute the plan.
	 * @throws PlanExecutionException
	 */
	public PlanExecutionResult executePlan(String planId,
			                               Long ensembleId,
			                               List<CustomizationCollection> intentList,
			                               IJobContext jobContext)
	throws LocalEnsembleException, PlanExecutionException;


	/**
	 * Takes both a String id and a long oid, and reports the outcome as a boolean as well as
	 * through LocalEnsembleException.
	 */
	public boolean removeVirtualSystemCollection(String id, long oid, IJobContext jobContext) throws LocalEnsembleException;
}
