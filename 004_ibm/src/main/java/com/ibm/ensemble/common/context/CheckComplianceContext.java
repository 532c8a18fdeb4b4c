/*
 * Context for a compliance check that adds nothing to the base ensemble context except its own
 * string form. The constructor passes both arguments up, and the ensemble ID is read from the job
 * there.
 */
package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * The context for <i>checkCompliance</i>.
 * 
 **/
public class CheckComplianceContext extends EnsembleContext {
	
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, " +
    "(C) COPYRIGHT 2009 All Rights Reserved. " +
    "US Government Users restricted Rights - Use, Duplication or Disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corporation.";
    
	/**
	 * The base constructor throws if the job context or its job is null.
	 */
	public CheckComplianceContext(IJobContext jobContext, PEEvacuationPlan evacPlan) throws PlacementServiceException {
		super(jobContext, evacPlan);
	}
	
	/**
	 * Returns a string representation of the reference implementation of this context.
	 * 
	 * {@inheritDoc}
	 */
	@Override
    public String toString()
    {
		StringBuffer buff = new StringBuffer();
		
		buff.append(CheckComplianceContext.class.getName());
		
		// Unlike the base class output, this summary leaves out the qualifiers and the computation
		// lock flag.
		buff.append("\n Ensemble Id: " + getEnsembleId());

		IJobContext jobContext = getJobContext();

		if (jobContext != null) {
			String jobContextValue = jobContext.toString();
			buff.append("\n CheckCompliance Job Context: " + jobContextValue);
		}
		
		buff.append("\n");
		
        return buff.toString(); 	
	}
}
