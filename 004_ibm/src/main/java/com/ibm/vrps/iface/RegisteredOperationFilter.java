package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.mobility.framework.MOperation;

import java.util.List;
import java.util.Set;

/**
 * Uses the same RegisteredDomainApplicability as advisors. filterReadySet takes the candidates as
 * a list, which may be empty. It takes the completed and in-progress operations as sets, so
 * duplicates among those collapse.
 */
public interface RegisteredOperationFilter {

	/**
	 * Provides string description of the registered filter
	 */
	String toString();

	/**
	 * Determines if the filter is applicable.
	 * @param theJobToCheck the job to which the filter is checked for eligibility
	 * @return a decision (eligible/not eligible and why not..)
	 */
	RegisteredDomainApplicability getOperationFilterApplicability(IJobContext theJobToCheck);

	/**
	 * Provides ID for specific registered operation filter
	 * This ID is unique for each operation filter
	 * @return id for specific registered operation filter
	 */
	OperationFilterID getFilterID();

	/**
	 * Provides the domain of an operation filter
	 * @return the domain of the operation filter
	 */
	OperationFilterDomainType getOperationFilterDomain();
	
	/**
	 * Clones and filters the passed in set of operations (should exist in some plan) in a way that will pass valiation and lead to an executable plan
	 * @param opList - list of operations can be empty
	 * @param completedOps - the operations that are done already 
	 * @param mopsInProgress - the operations that are currently being performed 
	 * @return filtered (and cloned set of operation)
	 */
	List<MOperation> filterReadySet(List<MOperation> opList,Set<MOperation> completedOps,Set<MOperation> mopsInProgress);
	
}
